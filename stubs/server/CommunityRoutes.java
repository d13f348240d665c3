// Part of the servers' replacement (stubs/server): the community routes:
// posts, comments, likes, toy topics and votes, and social profiles. Tables (records are JsonObjects; "id" assigned by insert, "uid" = "id"):
// - "follows" (shared): userId (follower), followUserId (followed), createTime.
// - "p3_topics": community posts as the app sends them (topicContent, topicImages [{orders, topicImgUrl}],
//   atUserIds, audioUrl, videoUrl, videoType, viewType 0 all / 1 fans / 2 only me, lat, lon, localName,
//   templateId, musicId, score) plus userId (author), createTime, viewCount.
// - "p3_comments": topicId, commentUserId, replyUserId, parentId (0 or the thread's first comment), commentContent, createTime.
// - "p3_likes": userId and topicId, commentId, toyTopicId or toyCommentId. "p3_reports": userId, uid, type (1 user,
//   2 post), reportType, content. "p3_photos": userId, photoImgUrl, status, createTime (one upload shares it).
// - "p3_toy_topics": toy posts as the app sends them (type 0 vote, 1 master wanted, 2 vote with visitors,
//   playCondition {voteEndTime (minutes), voteLockTime, voteReduceLockTime, ...}) plus toyUid (plain), toyType,
//   wearerId, userId, createTime, endTime (ms). "p3_toy_comments": like p3_comments with toyTopicId.
// - "p3_votes": toyTopicId, voteUserId, reduceFlag (1 = cut time) or, for master applications, toyUid, wearerId.
// - "master_applications" (ToyRoutes answers them): toyTopicId, voteUserId (the applicant), toyUid, wearerId, createTime.
// Data-file key "p3SharedTopics": the operator's shared-topic campaigns, [{"uid", "userName" (the posting
// account), "topicContent", "topicExplain", "activeStatus" (1 running), "lang" (optional language index),
// "visits": [{"userName", "visitCount"}] (the visits each user's shares brought, for the leaderboard)}].
// Reads: the data file's "shopProducts" (ShopRoutes: merId) for a merchant's goods count; "p2_blacklist" (userId
// blocks blackUserId; block adds to it), "friends" (userId, friendId), "toy_bindings" (ToyRoutes). The black
// house lists posts of accounts with "status": 2 in the data file. getUserInfoDetail is AccountRoutes': this class adds
// isFriend and trends to its answer.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(AppServer s) {
        community(s);
        follows(s);
        toyTopics(s);
        profiles(s);
        notices(s);
        rankings(s);
    }

    // ---- community posts, comments, likes, reports

    private static void community(AppServer s) {
        s.route("/feign/community/addCommunityTopic", req -> {
            if (req.str("topicContent").isBlank() && !req.params.has("topicImages")
                    && req.str("videoUrl").isEmpty() && req.str("audioUrl").isEmpty()) {
                throw new AppServer.Fail("Content cannot be empty");
            }
            JsonObject topic = req.params.deepCopy();
            topic.addProperty("userId", req.uid());
            topic.addProperty("createTime", System.currentTimeMillis());
            topic.addProperty("viewCount", 0);
            s.insert("p3_topics", topic).addProperty("uid", topic.get("id").getAsInt());
            return topic.get("id").getAsInt();
        });
        // A strike-pad game result: the feed shows type 1 posts with their score and music.
        s.route("/feign/beatPatGame/addCommunityTopic", req -> {
            if (req.str("score").isEmpty() || req.str("templateId").isEmpty()) {
                throw new AppServer.Fail("No game result");
            }
            JsonObject topic = req.params.deepCopy();
            topic.addProperty("type", 1);
            topic.addProperty("userId", req.uid());
            topic.addProperty("createTime", System.currentTimeMillis());
            topic.addProperty("viewCount", 0);
            s.insert("p3_topics", topic).addProperty("uid", topic.get("id").getAsInt());
            return topic.get("id").getAsInt();
        });
        s.route("/feign/community/queryAllCommunityTopics", req -> {
            int me = req.uid();
            String userId = req.str("userId");
            return page(req, topics(s, me, t -> userId.isEmpty() || str(t, "userId").equals(userId)), me);
        });
        s.route("/feign/community/queryAllFollowCommunityTopic", req -> {
            int me = req.uid();
            return page(req, topics(s, me, t -> follows(s, me, num(t, "userId"))), me);
        });
        s.route("/feign/community/queryAllNearbyCommunityTopic", req -> {
            int me = req.uid();
            double lat = Double.parseDouble(or(req.str("lat"), "0"));
            double lon = Double.parseDouble(or(req.str("lon"), "0"));
            List<JsonObject> near = topics(s, me, t -> !str(t, "lat").isEmpty() && !str(t, "lon").isEmpty());
            for (JsonObject t : near) {
                t.addProperty("distance", km(lat, lon, t.get("lat").getAsDouble(), t.get("lon").getAsDouble()));
            }
            near.sort(Comparator.comparingDouble(t -> t.get("distance").getAsDouble()));
            return page(req, near, me);
        });
        s.route("/feign/community/getCommunityTopicDetail", req -> {
            int me = req.uid();
            JsonObject topic = visibleTopic(s, req.str("topicId"), me);
            topic.addProperty("viewCount", num(topic, "viewCount") + 1);
            return topicOut(s, topic, me);
        });
        s.route("/feign/community/getTopicCommentPageInfo", req -> {
            int me = req.uid();
            String topicId = req.str("topicId");
            return page(req, rows(s, "p3_comments", c -> str(c, "topicId").equals(topicId) && num(c, "parentId") == 0), c -> {
                JsonObject out = commentOut(s, c, me);
                List<JsonObject> subs = rows(s, "p3_comments", x -> num(x, "parentId") == num(c, "id"));
                out.addProperty("subCommentCount", subs.size());
                JsonArray first = new JsonArray();
                subs.forEach(x -> first.add(commentOut(s, x, me)));
                out.add("commentDetailSubRes", first);
                return out;
            });
        });
        s.route("/feign/community/getSubCommentPageInfo", req -> {
            int me = req.uid();
            String parent = req.str("parentCommentId");
            return page(req, rows(s, "p3_comments", c -> str(c, "parentId").equals(parent)), c -> commentOut(s, c, me));
        });
        s.route("/feign/community/saveTopicComment", req -> {
            int me = req.uid();
            JsonObject topic = visibleTopic(s, req.str("topicUid"), me);
            if (req.str("commentContent").isBlank()) {
                throw new AppServer.Fail("Content cannot be empty");
            }
            JsonObject parent = s.find("p3_comments", "id", req.str("parentId"));
            JsonObject c = new JsonObject();
            c.addProperty("topicId", num(topic, "id"));
            c.addProperty("commentUserId", me);
            c.addProperty("replyUserId", req.num("replyUserId", num(topic, "userId")));
            c.addProperty("parentId", parent == null ? 0 : num(parent, "parentId") == 0 ? num(parent, "id") : num(parent, "parentId"));
            c.addProperty("commentContent", req.str("commentContent"));
            c.addProperty("createTime", System.currentTimeMillis());
            s.insert("p3_comments", c).addProperty("uid", num(c, "id"));
            return num(c, "id");
        });
        s.route("/feign/community/likeTopic", req -> {
            int me = req.uid();
            String key = req.params.has("commentId") ? "commentId" : "topicId";
            if (("topicId".equals(key) ? s.find("p3_topics", "id", req.str(key)) : s.find("p3_comments", "id", req.str(key))) == null) {
                throw new AppServer.Fail("The post does not exist");
            }
            JsonObject like = like(s, me, key, req.str(key));
            if (like != null) {
                s.table("p3_likes").remove(like);
                return 0;
            }
            like = new JsonObject();
            like.addProperty("userId", me);
            like.addProperty(key, req.str(key));
            s.insert("p3_likes", like);
            return 1;
        });
        // DELETE /feign/community/{id}, .../{id}/deleteTopic, .../{a}/{b}/deleteComment (the callers differ in the order of a and b)
        s.route("/feign/community/*", req -> {
            int me = req.uid();
            List<String> rest = req.rest;
            if (rest.size() == 3 && rest.get(2).equals("deleteComment")) {
                JsonObject c = comment(s, rest.get(0), rest.get(1)) != null ? comment(s, rest.get(0), rest.get(1))
                        : comment(s, rest.get(1), rest.get(0));
                JsonObject topic = c == null ? null : s.find("p3_topics", "id", str(c, "topicId"));
                if (c == null || (num(c, "commentUserId") != me && (topic == null || num(topic, "userId") != me))) {
                    throw new AppServer.Fail("The comment does not exist");
                }
                s.table("p3_comments").removeIf(x -> x == c || num(x, "parentId") == num(c, "id"));
                return null;
            }
            if (rest.size() == 1 || rest.size() == 2 && rest.get(1).equals("deleteTopic")) {
                JsonObject topic = s.find("p3_topics", "id", rest.get(0));
                if (topic == null || num(topic, "userId") != me) {
                    throw new AppServer.Fail("The post does not exist");
                }
                s.table("p3_topics").remove(topic);
                s.table("p3_comments").removeIf(x -> str(x, "topicId").equals(rest.get(0)));
                return null;
            }
            throw new AppServer.Fail("Unknown request");
        });
        s.route("/feign/userReport/saveReportRecord", req -> {
            if (req.str("uid").isEmpty() || req.str("reportType").isEmpty()) {
                throw new AppServer.Fail("Please choose a reason");
            }
            JsonObject report = Routes.pick(req.params, "uid", "type", "reportType", "content");
            report.addProperty("userId", req.uid());
            report.addProperty("createTime", System.currentTimeMillis());
            return s.insert("p3_reports", report).get("id").getAsInt();
        });
    }

    // ---- follows

    private static void follows(AppServer s) {
        s.route("/feign/userFollow/addFollow", req -> {
            int me = req.uid();
            JsonObject other = s.find("users", "id", req.str("userId"));
            if (other == null || num(other, "id") == me) {
                throw new AppServer.Fail("The user does not exist");
            }
            if (!follows(s, me, num(other, "id"))) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty("followUserId", num(other, "id"));
                f.addProperty("createTime", System.currentTimeMillis());
                s.insert("follows", f);
            }
            return null;
        });
        // DELETE /feign/userFollow/{id} and /feign/userFollow/{id}/cancelFollow: stop following that user
        s.route("/feign/userFollow/*", req -> {
            int me = req.uid();
            int other = Integer.parseInt(req.rest.get(0));
            if (!s.table("follows").removeIf(f -> num(f, "userId") == me && num(f, "followUserId") == other)) {
                throw new AppServer.Fail("Not followed");
            }
            return null;
        });
        s.route("/feign/userFollow/getAllFansUsers", req -> {
            int user = req.num("userId", req.uid());
            return page(req, rows(s, "follows", f -> num(f, "followUserId") == user), f -> userDetail(s, s.user(num(f, "userId")), req.uid()));
        });
        s.route("/feign/userFollow/getFollowUsers", req -> {
            int user = req.num("userId", req.uid());
            return page(req, rows(s, "follows", f -> num(f, "userId") == user), f -> userDetail(s, s.user(num(f, "followUserId")), req.uid()));
        });
    }

    // ---- toy topics (lock-time votes, play conditions), master applications

    private static void toyTopics(AppServer s) {
        s.route("/feign/toyTopic/addToyTopic", req -> {
            JsonObject topic = req.params.deepCopy();
            String plain = taldedor.qiui.com.util.EncryptUtil.decryptByType(
                    taldedor.qiui.com.util.EncryptUtil.Encrypt.TIME_STAMP, req.str("toyUid"));
            String toyUid = plain == null ? "" : plain.substring(0, Math.max(0, plain.lastIndexOf('_')));
            JsonObject toy = s.find("toy_bindings", "toyUid", toyUid);
            if (toy == null || num(toy, "wearerId") != req.uid() && num(toy, "controllerId") != req.uid()) {
                throw new AppServer.Fail("The device is not bound");
            }
            JsonObject cond = topic.has("playCondition") ? topic.getAsJsonObject("playCondition") : new JsonObject();
            topic.addProperty("toyUid", toyUid);
            topic.addProperty("toyType", num(toy, "typeId"));
            topic.addProperty("wearerId", num(toy, "wearerId"));
            topic.addProperty("userId", req.uid());
            topic.addProperty("createTime", System.currentTimeMillis());
            topic.addProperty("endTime", System.currentTimeMillis() + 60_000L * num(cond, "voteEndTime"));
            s.insert("p3_toy_topics", topic).addProperty("uid", num(topic, "id"));
            return num(topic, "id");
        });
        s.route("/feign/toyTopic/queryAllToyTopics", req -> {
            int me = req.uid();
            String user = req.str("userId");
            List<JsonObject> all = rows(s, "p3_toy_topics", t -> user.isEmpty() || str(t, "userId").equals(user));
            all.sort(Comparator.comparingLong((JsonObject t) -> t.get("createTime").getAsLong()).reversed());
            return page(req, all, t -> toyTopicOut(s, t, me));
        });
        s.route("/feign/toyTopic/getToyTopicDetail", req -> {
            int me = req.uid();
            JsonObject t = toyTopic(s, req.str("uid"));
            t.addProperty("viewCount", num(t, "viewCount") + 1);
            JsonObject out = toyTopicOut(s, t, me);
            JsonArray comments = new JsonArray();
            for (JsonObject c : rows(s, "p3_toy_comments", c -> num(c, "toyTopicId") == num(t, "id"))) {
                JsonObject o = commentOut(s, c, me);
                o.add("toyCommentDetailSubRes", new JsonArray());
                comments.add(o);
            }
            out.add("toyTopicComments", comments);
            out.add("toyTopicImages", t.has("topicImages") ? t.get("topicImages") : new JsonArray());
            return out;
        });
        s.route("/feign/toyVoteRecord/saveTopicVoteRecord", req -> {
            int me = req.uid();
            JsonObject t = toyTopic(s, req.str("toyTopicId"));
            if (status(t) != 1) {
                throw new AppServer.Fail("The vote has ended");
            }
            if (num(t, "userId") == me || num(t, "wearerId") == me) {
                throw new AppServer.Fail("You cannot vote on your own post");
            }
            if (!rows(s, "p3_votes", v -> num(v, "toyTopicId") == num(t, "id") && num(v, "voteUserId") == me).isEmpty()) {
                throw new AppServer.Fail("You have voted");
            }
            JsonObject v = new JsonObject();
            v.addProperty("toyTopicId", num(t, "id"));
            v.addProperty("voteUserId", me);
            v.addProperty("reduceFlag", req.num("reduceFlag", 0));
            v.addProperty("createTime", System.currentTimeMillis());
            return s.insert("p3_votes", v).get("id").getAsInt();
        });
        s.route("/feign/applyMasterRecord/saveApplyMasterUser", req -> {
            int me = req.uid();
            JsonObject t = toyTopic(s, req.str("toyTopicId"));
            if (num(t, "userId") == me || num(t, "wearerId") == me) {
                throw new AppServer.Fail("You cannot apply on your own post");
            }
            if (!rows(s, "p3_votes", v -> num(v, "toyTopicId") == num(t, "id") && num(v, "voteUserId") == me).isEmpty()) {
                throw new AppServer.Fail("You have applied");
            }
            JsonObject v = new JsonObject();
            v.addProperty("toyTopicId", num(t, "id"));
            v.addProperty("voteUserId", me);
            v.addProperty("toyUid", str(t, "toyUid"));
            v.addProperty("wearerId", num(t, "wearerId"));
            v.addProperty("createTime", System.currentTimeMillis());
            s.insert("p3_votes", v);
            return s.insert("master_applications", v.deepCopy()).get("id").getAsInt();
        });
        s.route("/feign/toyTopic/saveToyTopicComment", req -> {
            int me = req.uid();
            JsonObject t = toyTopic(s, req.str("topicUid"));
            if (req.str("commentContent").isBlank()) {
                throw new AppServer.Fail("Content cannot be empty");
            }
            JsonObject c = new JsonObject();
            c.addProperty("toyTopicId", num(t, "id"));
            c.addProperty("commentUserId", me);
            c.addProperty("replyUserId", req.num("replyUserId", num(t, "userId")));
            c.addProperty("parentId", req.num("parentId", 0));
            c.addProperty("commentContent", req.str("commentContent"));
            c.addProperty("createTime", System.currentTimeMillis());
            s.insert("p3_toy_comments", c).addProperty("uid", num(c, "id"));
            return num(c, "id");
        });
        s.route("/feign/toyTopic/likeToyTopic", req -> {
            int me = req.uid();
            String key = req.params.has("commentId") ? "toyCommentId" : "toyTopicId";
            String id = req.params.has("commentId") ? req.str("commentId") : req.str("toyTopicId");
            JsonObject like = like(s, me, key, id);
            if (like != null) {
                s.table("p3_likes").remove(like);
                return 0;
            }
            like = new JsonObject();
            like.addProperty("userId", me);
            like.addProperty(key, id);
            s.insert("p3_likes", like);
            return 1;
        });
        // DELETE /feign/toyTopic/{id}; /feign/toyTopic/{commentId}/{topicId}/deleteToyTopicComment
        s.route("/feign/toyTopic/*", req -> {
            int me = req.uid();
            List<String> rest = req.rest;
            if (rest.size() == 3 && rest.get(2).equals("deleteToyTopicComment")) {
                JsonObject c = s.find("p3_toy_comments", "id", rest.get(0));
                if (c == null || num(c, "commentUserId") != me) {
                    throw new AppServer.Fail("The comment does not exist");
                }
                s.table("p3_toy_comments").remove(c);
                return null;
            }
            JsonObject t = s.find("p3_toy_topics", "id", rest.get(0));
            if (rest.size() != 1 || t == null || num(t, "userId") != me) {
                throw new AppServer.Fail("The post does not exist");
            }
            s.table("p3_toy_topics").remove(t);
            return null;
        });
    }

    private static JsonObject toyTopic(AppServer s, String id) {
        JsonObject t = s.find("p3_toy_topics", "id", id);
        if (t == null) {
            throw new AppServer.Fail("The post does not exist");
        }
        return t;
    }

    /** 1 while the vote runs, 2 once its end time has passed. */
    private static int status(JsonObject t) {
        return System.currentTimeMillis() < t.get("endTime").getAsLong() ? 1 : 2;
    }

    private static JsonObject toyTopicOut(AppServer s, JsonObject t, int me) {
        int id = num(t, "id");
        JsonObject out = Routes.pick(t, "uid", "userId", "topicContent", "type", "toyType", "videoType", "videoUrl", "audioUrl", "viewType", "createTime");
        out.addProperty("status", status(t));
        out.addProperty("postTime", ToyRoutes.ago(t.get("createTime").getAsLong()));
        out.add("userDetail", userDetail(s, s.user(num(t, "userId")), me));
        out.add("wearerUser", userDetail(s, s.user(num(t, "wearerId")), me));
        JsonObject c = t.has("playCondition") ? t.getAsJsonObject("playCondition") : new JsonObject();
        JsonObject cond = Routes.pick(c, "authorityTiming", "voteEndTime", "voteLockTime", "voteReduceLockTime");
        for (String[] f : new String[][]{{"ages", "ageIds"}, {"attributes", "attributeIds"}, {"countrys", "countryIds"}, {"sexOrientations", "sexOrientationIds"}, {"sexs", "sexIds"}}) {
            cond.add(f[0], c.has(f[1]) ? c.get(f[1]) : new JsonArray());
        }
        cond.addProperty("uid", id);
        cond.addProperty("topicType", num(t, "type"));
        cond.addProperty("createTime", t.get("createTime").getAsLong());
        List<JsonObject> votes = rows(s, "p3_votes", v -> num(v, "toyTopicId") == id);
        cond.addProperty("voteNumber", votes.size());
        out.add("toyPlayConditionDetail", cond);
        JsonArray users = new JsonArray();
        for (JsonObject v : votes) {
            JsonObject u = Routes.pick(v, "createTime", "toyTopicId", "voteUserId");
            u.addProperty("postTime", ToyRoutes.ago(v.get("createTime").getAsLong()));
            u.add("voteSmallUser", userDetail(s, s.user(num(v, "voteUserId")), me));
            users.add(u);
        }
        out.add("toyTopicVoteUsers", users);
        out.addProperty("userPlusVoteCount", (int) votes.stream().filter(v -> num(v, "reduceFlag") == 0).count());
        out.addProperty("userReduceVoteCount", (int) votes.stream().filter(v -> num(v, "reduceFlag") == 1).count());
        out.addProperty("voteFlag", votes.stream().anyMatch(v -> num(v, "voteUserId") == me) ? 1 : 0);
        out.addProperty("voteLastTime", Math.max(0, (int) ((t.get("endTime").getAsLong() - System.currentTimeMillis() + 59_999) / 60_000)));
        out.addProperty("isLike", like(s, me, "toyTopicId", String.valueOf(id)) == null ? 0 : 1);
        JsonObject count = new JsonObject();
        count.addProperty("toyTopicId", id);
        count.addProperty("likeCount", rows(s, "p3_likes", l -> str(l, "toyTopicId").equals(String.valueOf(id))).size());
        count.addProperty("commentCount", rows(s, "p3_toy_comments", x -> num(x, "toyTopicId") == id).size());
        count.addProperty("viewCount", num(t, "viewCount"));
        count.addProperty("collectionCount", 0);
        count.addProperty("createTime", t.get("createTime").getAsLong());
        out.add("toyTopicCount", count);
        return out;
    }

    // ---- profiles: the profile's social fields, block, album, public toys, merchant info

    private static void profiles(AppServer s) {
        AppServer.Route detail = s.routeOf("/feign/userInfo/getUserInfoDetail");
        if (detail != null) {
            s.route("/feign/userInfo/getUserInfoDetail", req -> {
                JsonElement out = s.gson.toJsonTree(detail.handle(req));
                JsonObject user = s.find("users", "id", or(req.str("userId"), String.valueOf(req.uid())));
                if (out != null && out.isJsonObject() && user != null) {
                    JsonObject extra = new JsonObject();
                    social(s, extra, num(user, "id"), req.uid());
                    out.getAsJsonObject().add("isFriend", extra.get("isFriend"));
                    out.getAsJsonObject().add("trends", extra.get("trends"));
                }
                return out;
            });
        }
        s.route("/feign/userInfo/getMerchantInfo", req -> {
            JsonObject user = s.find("users", "id", or(req.str("userId"), String.valueOf(req.uid())));
            if (user == null || str(user, "merchantId").isEmpty()) {
                throw new AppServer.Fail("The merchant does not exist");
            }
            JsonObject out = userDetail(s, user, req.uid());
            out.addProperty("merchantId", num(user, "merchantId"));
            int prods = 0;
            for (JsonElement e : s.data("shopProducts")) {
                prods += str(e.getAsJsonObject(), "merId").equals(str(user, "merchantId")) ? 1 : 0;
            }
            out.addProperty("prodNum", prods);
            social(s, out, num(user, "id"), req.uid());
            return out;
        });
        s.route("/feign/userInfo/addUserBlackName", req -> {
            int me = req.uid();
            JsonObject other = s.find("users", "id", req.str("userId"));
            if (other == null || num(other, "id") == me) {
                throw new AppServer.Fail("The user does not exist");
            }
            if (!blocked(s, me, num(other, "id"))) {
                JsonObject b = new JsonObject();
                b.addProperty("userId", me);
                b.addProperty("blackUserId", num(other, "id"));
                b.addProperty("createTime", System.currentTimeMillis());
                s.insert("p2_blacklist", b);
            }
            return null;
        });
        s.route("/feign/userPhoto/saveUserPhoto", req -> {
            JsonArray urls = req.params.has("photoImagesUrl") ? req.params.getAsJsonArray("photoImagesUrl") : new JsonArray();
            if (urls.isEmpty()) {
                throw new AppServer.Fail("Please choose a photo");
            }
            long now = System.currentTimeMillis();
            for (JsonElement u : urls) {
                JsonObject photo = new JsonObject();
                photo.addProperty("userId", req.uid());
                photo.addProperty("photoImgUrl", u.isJsonObject() ? str(u.getAsJsonObject(), "photoImgUrl") : u.getAsString());
                photo.addProperty("status", "1");
                photo.addProperty("createTime", now);
                s.insert("p3_photos", photo).addProperty("uid", num(photo, "id"));
            }
            return urls.size();
        });
        s.route("/feign/userPhoto/queryUserPhotoDetails", req -> {
            int user = req.num("userId", req.uid());
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject p : rows(s, "p3_photos", p -> num(p, "userId") == user)) {
                JsonObject g = groups.isEmpty() ? null : groups.get(groups.size() - 1);
                if (g == null || g.get("createTime").getAsLong() != p.get("createTime").getAsLong()) {
                    g = new JsonObject();
                    g.addProperty("createTime", p.get("createTime").getAsLong());
                    g.add("photoImagesUrl", new JsonArray());
                    groups.add(g);
                }
                g.getAsJsonArray("photoImagesUrl").add(Routes.pick(p, "photoImgUrl", "status", "uid"));
            }
            java.util.Collections.reverse(groups);
            return page(req, groups, g -> g);
        });
        s.route("/feign/userPhoto/deleteUserPhoto/*", req -> {
            int me = req.uid();
            if (!s.table("p3_photos").removeIf(p -> str(p, "id").equals(req.rest.get(0)) && num(p, "userId") == me)) {
                throw new AppServer.Fail("The photo does not exist");
            }
            return null;
        });
        s.route("/feign/toyUserBinding/getUserPublicBindingToyDevices", req -> {
            int user = req.num("userId", req.uid());
            JsonArray out = new JsonArray();
            for (JsonObject b : rows(s, "toy_bindings", b -> num(b, "toyPublic") == 0 && (num(b, "wearerId") == user || num(b, "controllerId") == user))) {
                out.add(Routes.pick(b, "toyName", "toyUid", "typeId", "bluetoothAddress", "hardcoreMode"));
            }
            return out;
        });
    }

    /** Adds the counts and relations a profile shows: follows, fans, posts, isFollow, isFriend (2 = myself), isBlack (viewer blocked user, as AccountRoutes' detail). */
    static void social(AppServer s, JsonObject out, int user, int viewer) {
        out.addProperty("followNum", rows(s, "follows", f -> num(f, "userId") == user).size());
        out.addProperty("fansNum", rows(s, "follows", f -> num(f, "followUserId") == user).size());
        out.addProperty("trends", rows(s, "p3_topics", t -> num(t, "userId") == user).size());
        out.addProperty("isFollow", follows(s, viewer, user) ? 1 : 0);
        boolean friend = !rows(s, "friends", f -> num(f, "userId") == viewer && num(f, "friendId") == user
                || num(f, "userId") == user && num(f, "friendId") == viewer).isEmpty();
        out.addProperty("isFriend", user == viewer ? 2 : friend ? 1 : 0);
        out.addProperty("isBlack", blocked(s, viewer, user) ? 1 : 0);
    }

    /** Whether user a has blocked user b. */
    static boolean blocked(AppServer s, int a, int b) {
        return !rows(s, "p2_blacklist", x -> num(x, "userId") == a && num(x, "blackUserId") == b).isEmpty();
    }

    // ---- my interaction notices, the black house

    private static void notices(AppServer s) {
        // Settings › Notice: the posts I liked (or that @-mention me), the posts I commented, the toy topics I voted on.
        s.route("/feign/community/countTopicInfoByUserId", req -> {
            int me = req.uid();
            JsonObject out = new JsonObject();
            out.addProperty("likeCount", topics(s, me, t -> like(s, me, "topicId", str(t, "id")) != null).size());
            out.addProperty("commentCount", topics(s, me, t -> commented(s, t, me)).size());
            out.addProperty("voteCount", rows(s, "p3_toy_topics", t -> voted(s, t, me)).size());
            return out;
        });
        s.route("/feign/community/getAtMeCommunityTopicDetails", req -> {
            int me = req.uid();
            return page(req, topics(s, me, t -> like(s, me, "topicId", str(t, "id")) != null
                    || t.has("atUserIds") && t.get("atUserIds").toString().matches(".*\\b" + me + "\\b.*")), me);
        });
        s.route("/feign/community/getCommentByUserId", req -> {
            int me = req.uid();
            return page(req, topics(s, me, t -> commented(s, t, me)), me);
        });
        s.route("/feign/toyVoteRecord/getTopicVotePersonal", req -> {
            int me = req.uid();
            return page(req, rows(s, "p3_toy_topics", t -> voted(s, t, me)), t -> toyTopicOut(s, t, me));
        });
        // The black house: posts of users the operator banned ("status" 2 in the accounts), newest first.
        s.route("/feign/community/blackHouse/getAllBlackHouseTopics", req -> {
            List<JsonObject> all = rows(s, "p3_topics", t -> s.user(num(t, "userId")) != null && num(s.user(num(t, "userId")), "status") == 2);
            java.util.Collections.reverse(all);
            return page(req, all, t -> {
                JsonObject out = topicOut(s, t, 0);
                out.addProperty("content", str(out, "topicContentText"));
                JsonArray images = new JsonArray();
                for (JsonElement i : out.getAsJsonArray("topicImages")) {
                    images.add(str(i.getAsJsonObject(), "topicImgUrl"));
                }
                out.add("imagesUrl", images);
                return out;
            });
        });
    }

    // ---- shared-topic campaigns and their leaderboards (operator data "p3SharedTopics")

    private static void rankings(AppServer s) {
        s.route("/feign/toyTopic/getActiveSharedTopicList/*", req -> {
            int me = req.uid();
            String lang = req.rest.isEmpty() ? "" : req.rest.get(0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("p3SharedTopics")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.has("lang") || str(t, "lang").equals(lang)) {
                    JsonObject o = Routes.pick(t, "uid", "topicContent", "topicExplain", "activeStatus", "type");
                    JsonObject author = s.find("users", "userName", str(t, "userName"));
                    o.addProperty("userId", author == null ? 0 : num(author, "id"));
                    o.addProperty("topicContentText", str(t, "topicContent"));
                    o.add("userDetail", userDetail(s, author, me));
                    out.add(o);
                }
            }
            return out;
        });
        s.route("/feign/toyTopic/getShardLeaderboardList", req -> {
            int me = req.uid();
            JsonObject topic = null;
            for (JsonElement e : s.data("p3SharedTopics")) {
                topic = str(e.getAsJsonObject(), "uid").equals(req.str("topicId")) ? e.getAsJsonObject() : topic;
            }
            if (topic == null) {
                throw new AppServer.Fail("The activity does not exist");
            }
            List<JsonObject> visits = new ArrayList<>();
            for (JsonElement e : topic.has("visits") ? topic.getAsJsonArray("visits") : new JsonArray()) {
                visits.add(e.getAsJsonObject());
            }
            visits.sort(Comparator.comparingInt((JsonObject v) -> num(v, "visitCount")).reversed());
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            int rank = 0;
            for (JsonObject v : visits) {
                JsonObject user = s.find("users", "userName", str(v, "userName"));
                JsonObject row = new JsonObject();
                row.add("smallUser", userDetail(s, user, me));
                row.addProperty("visitCount", num(v, "visitCount"));
                list.add(row);
                rank = user != null && num(user, "id") == me ? list.size() : rank;
            }
            out.add("list", list);
            out.addProperty("currentUserRank", rank);
            return out;
        });
    }

    private static boolean commented(AppServer s, JsonObject t, int me) {
        return !rows(s, "p3_comments", c -> num(c, "topicId") == num(t, "id") && num(c, "commentUserId") == me).isEmpty();
    }

    private static boolean voted(AppServer s, JsonObject t, int me) {
        return !rows(s, "p3_votes", v -> num(v, "toyTopicId") == num(t, "id") && num(v, "voteUserId") == me).isEmpty();
    }

    // ---- helpers other route classes may read

    /** Whether user a follows user b. */
    static boolean follows(AppServer s, int a, int b) {
        return !rows(s, "follows", f -> num(f, "userId") == a && num(f, "followUserId") == b).isEmpty();
    }

    /** A user as the app's "userDetail" beans read one (numbers where they hold Ints), seen by viewer. */
    static JsonObject userDetail(AppServer s, JsonObject u, int viewer) {
        JsonObject d = new JsonObject();
        if (u == null) {
            return d;
        }
        int id = num(u, "id");
        d.addProperty("userId", id);
        d.addProperty("uid", id);
        d.addProperty("nickName", or(str(u, "nickname"), str(u, "nickName")));
        d.addProperty("avatar", str(u, "avatar"));
        for (String f : new String[]{"age", "attribute", "sex", "sexOrientation", "zone", "country", "isVip", "giftRank", "status", "vipLevel"}) {
            d.addProperty(f, num(u, f));
        }
        if (!str(u, "merchantId").isEmpty()) { // the app takes any merchantId, even "", for a merchant
            d.addProperty("merchantId", str(u, "merchantId"));
        }
        d.addProperty("vipEndTime", 0);
        d.addProperty("isFollow", follows(s, viewer, id) ? 1 : 0);
        return d;
    }

    private static List<JsonObject> topics(AppServer s, int me, Predicate<JsonObject> filter) {
        List<JsonObject> out = rows(s, "p3_topics", t -> visible(s, t, me) && filter.test(t));
        out.sort(Comparator.comparingLong((JsonObject t) -> t.get("createTime").getAsLong()).reversed());
        return out;
    }

    private static boolean visible(AppServer s, JsonObject t, int me) {
        int author = num(t, "userId");
        int view = num(t, "viewType");
        return author == me || view == 0 || view == 1 && follows(s, me, author);
    }

    private static JsonObject visibleTopic(AppServer s, String id, int me) {
        JsonObject topic = s.find("p3_topics", "id", id);
        if (topic == null || !visible(s, topic, me)) {
            throw new AppServer.Fail("The post does not exist");
        }
        return topic;
    }

    /** A post as the feed and detail beans read it. */
    static JsonObject topicOut(AppServer s, JsonObject t, int me) {
        JsonObject out = t.deepCopy();
        int id = num(t, "id");
        JsonObject author = s.user(num(t, "userId"));
        out.add("userDetail", userDetail(s, author, me));
        for (String f : new String[]{"type", "videoType", "viewType", "topFlag", "recommendFlag", "musicId", "templateId", "score"}) {
            out.addProperty(f, num(t, f));
        }
        String content = str(t, "topicContent");
        JsonArray at = new JsonArray();
        JsonArray ids = t.has("atUserIds") && t.get("atUserIds").isJsonArray() ? t.getAsJsonArray("atUserIds") : new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject u = s.user(ids.get(i).getAsInt());
            JsonObject a = new JsonObject();
            a.addProperty("uid", s.nextId());
            a.addProperty("atUserId", ids.get(i).getAsInt());
            a.addProperty("nickname", u == null ? "" : or(str(u, "nickname"), str(u, "nickName")));
            a.addProperty("topicId", id);
            a.addProperty("orders", i);
            a.addProperty("createTime", t.get("createTime").getAsLong());
            at.add(a);
            content = content.replace("[[at_-" + i + "-@]]", "@" + a.get("nickname").getAsString());
        }
        out.add("topicAtUsers", at);
        out.addProperty("topicContent", content);
        out.addProperty("topicContentText", content);
        if (!out.has("topicImages")) {
            out.add("topicImages", new JsonArray());
        }
        out.add("hyperlink", new JsonArray());
        out.addProperty("postTime", ToyRoutes.ago(t.get("createTime").getAsLong()));
        JsonObject count = new JsonObject();
        count.addProperty("topicId", id);
        count.addProperty("uid", id);
        count.addProperty("likeCount", rows(s, "p3_likes", l -> str(l, "topicId").equals(String.valueOf(id))).size());
        count.addProperty("commentCount", rows(s, "p3_comments", c -> num(c, "topicId") == id).size());
        count.addProperty("viewCount", num(t, "viewCount"));
        count.addProperty("collectionCount", 0);
        count.addProperty("createTime", t.get("createTime").getAsLong());
        out.add("topicCount", count);
        out.addProperty("isLike", like(s, me, "topicId", String.valueOf(id)) == null ? 0 : 1);
        out.addProperty("isCollection", 0);
        return out;
    }

    private static JsonObject commentOut(AppServer s, JsonObject c, int me) {
        JsonObject out = c.deepCopy();
        int id = num(c, "id");
        out.addProperty("commentId", num(c, "parentId"));
        out.add("commentUserDetail", userDetail(s, s.user(num(c, "commentUserId")), me));
        out.add("replyUserDetail", userDetail(s, s.user(num(c, "replyUserId")), me));
        out.addProperty("likeCount", rows(s, "p3_likes", l -> str(l, "commentId").equals(String.valueOf(id))).size());
        out.addProperty("isLike", like(s, me, "commentId", String.valueOf(id)) == null ? 0 : 1);
        out.addProperty("postTime", ToyRoutes.ago(c.get("createTime").getAsLong()));
        return out;
    }

    private static JsonObject comment(AppServer s, String id, String topicId) {
        JsonObject c = s.find("p3_comments", "id", id);
        return c != null && str(c, "topicId").equals(topicId) ? c : null;
    }

    private static JsonObject like(AppServer s, int me, String key, String id) {
        List<JsonObject> l = rows(s, "p3_likes", x -> num(x, "userId") == me && str(x, key).equals(id));
        return l.isEmpty() ? null : l.get(0);
    }

    private static Object page(Req req, List<JsonObject> all, int me) {
        return page(req, all, t -> topicOut(req.server, t, me));
    }

    /** One page (pageNum from 1, pageSize) of the rows, in the list-page form the app reads. */
    static JsonObject page(Req req, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> out) {
        int num = Math.max(1, req.num("pageNum", 1));
        int size = Math.max(1, req.num("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(out.apply(all.get(i)));
        }
        int pages = (all.size() + size - 1) / size;
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("size", list.size());
        p.addProperty("total", all.size());
        p.addProperty("pages", pages);
        p.addProperty("isFirstPage", num == 1);
        p.addProperty("isLastPage", num >= pages);
        p.addProperty("hasPreviousPage", num > 1);
        p.addProperty("hasNextPage", num < pages);
        p.addProperty("nextPage", num < pages ? num + 1 : 0);
        p.addProperty("prePage", num - 1);
        return p;
    }

    static List<JsonObject> rows(AppServer s, String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s.table(table)) {
            for (JsonObject r : s.table(table)) {
                if (filter.test(r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }
}
