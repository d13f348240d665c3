// Part of the servers' replacement (stubs/server): the messaging routes: start-up
// uploads, IM token and status, chat and its sessions, friends and friend requests, notifications,
// personal and device messages, the device list and the master's answer to an unlock request.
// Data-file keys: "notifications": system notices [{"title", "content"}]; "userMessages": personal
// messages [{"userName", "title", "content"}] (loaded into "p1_user_messages" on first read).
// Tables: "p1_messages" chat {uid, userId, receiveId, content, type (0 text, 1 image, 6 recalled),
// status (0 unread, 1 read), createTime}; "p1_sessions" {userId, receiveId, topFlag, createTime};
// "p1_applies" friend requests {userId asks friendId, status 0 pending 1 agreed 2 refused};
// "p1_apply_messages" greetings {userId, receiveId, content, createTime};
// "p1_toy_messages" device messages {userId, receiveId, toyUid, content, type, status, createTime};
// "p1_risk_reports" the risk SDK's black box posted at start-up {userId, deviceType, blackBox, invokeNode, token}.
// The master's answer to an unlock request (type 1 allow, 2 refuse) pushes toy_push_100016 / 100020 to
// the wearer and leaves a device message. Writes the shared "friends" ({userId, friendId}, one row per
// direction); reads ToyRoutes' "toy_bindings", ShopRoutes' "p4_chat" and CommunityRoutes' "p3_topics", "p3_likes", "p3_comments"
// (the @me, likes and comments shortcuts); a handled toy push sets the status of Gen2LockRoutes' "toy_invites" from its sender.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.hyphenate.chat.EMClient;

import taldedor.qiui.com.util.EncryptUtil;

final class MessagingRoutes {

    /** How long a sender may recall a chat message (ms). */
    static final long REVOKE_MS = 120_000;

    private MessagingRoutes() {
    }

    static void register(AppServer s) {
        s.route(req -> {
            JsonObject user = req.user();
            for (String f : new String[]{"appLanguage", "registrationId", "appSystemVersion", "address"}) {
                if (req.params.has(f)) {
                    user.addProperty(f, req.str(f));
                }
            }
            return true;
        }, "/feign/userDetail/updateUserAppLanguage", "/feign/userDetail/updateUserRegistrationId");
        s.route("/feign/userInfo/cancelUserDeleteStatus", req -> {
            req.user().addProperty("deleteFlag", 0);
            return true;
        });
        s.route("/user/trust/profile/identityDefense", req -> {
            JsonObject report = req.params.deepCopy();
            report.addProperty("userId", req.uid());
            return s.insert("p1_risk_reports", report) != null;
        });
        s.route("/feign/userDetail/saveUserToysConnectionFail", req -> {
            JsonObject fail = req.params.deepCopy();
            fail.addProperty("userId", req.uid());
            return s.insert("p1_connection_fails", fail) != null;
        });
        s.route("/feign/im/getImToken", req -> {
            String token = java.util.UUID.randomUUID().toString();
            req.user().addProperty("imToken", token);
            return token;
        });
        s.route("/feign/im/getUserOnlineStatus", req -> EMClient.isOnline("acme" + req.uid()) ? "1" : "0");
        s.route("/feign/toyUserBinding/getUserBindingToyDevices", req -> {
            int uid = req.uid();
            JsonArray out = new JsonArray(); // the toy's uid and address go out encrypted, as the screens decrypt them
            for (JsonObject b : rows(s, "toy_bindings", t -> num(t, "controllerId") == uid || num(t, "wearerId") == uid)) {
                JsonObject toy = b.deepCopy();
                toy.addProperty("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, b.get("toyUid").getAsString()));
                if (b.has("bluetoothAddress")) {
                    toy.addProperty("bluetoothAddress", EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_ADDRESS,
                            b.get("bluetoothAddress").getAsString()));
                }
                out.add(toy);
            }
            return out;
        });
        chat(s);
        friends(s);
        notices(s);
        devices(s);
        interactions(s);
    }

    // ---- chat

    static void chat(AppServer s) {
        s.route("/feign/im/sendMessage", req -> {
            int uid = req.uid();
            JsonArray out = new JsonArray();
            JsonElement to = req.params.get("toUserId");
            for (JsonElement t : to != null && to.isJsonArray() ? to.getAsJsonArray() : new JsonArray()) {
                int receiver = Integer.parseInt(t.getAsString().replaceAll("\\D", ""));
                if (s.user(receiver) == null) {
                    throw new AppServer.Fail("no such user");
                }
                JsonObject m = new JsonObject();
                m.addProperty("userId", String.valueOf(uid));
                m.addProperty("receiveId", String.valueOf(receiver));
                m.addProperty("content", req.str("msgContent"));
                m.addProperty("type", req.str("msgType"));
                m.addProperty("status", "0");
                m.addProperty("createTime", System.currentTimeMillis());
                s.insert("p1_messages", m).addProperty("uid", m.get("id").getAsString());
                session(s, uid, receiver);
                session(s, receiver, uid);
                JsonObject shown = message(m);
                EMClient.deliver("acme" + receiver, "acme" + uid, shown.toString());
                out.add(shown);
            }
            return out;
        });
        s.route("/feign/im/getUserChatImMessageList", req -> {
            int uid = req.uid();
            String peer = req.str("receiverUserId");
            long before = Long.parseLong(req.str("uid").isEmpty() ? "-1" : req.str("uid"));
            List<JsonObject> all = rows(s, "p1_messages", m -> between(m, uid, peer)
                    && (before < 0 || m.get("id").getAsLong() < before));
            JsonArray out = new JsonArray();
            for (JsonObject m : all.subList(Math.max(0, all.size() - req.num("pageSize", 20)), all.size())) {
                out.add(message(m));
            }
            return out;
        });
        s.route("/feign/im/updateUserReadMessage", req -> {
            int uid = req.uid();
            for (JsonObject m : rows(s, "p1_messages", m -> num(m, "receiveId") == uid
                    && str(m, "userId").equals(req.str("toUserId")))) {
                m.addProperty("status", "1");
            }
            return true;
        });
        s.route("/feign/im/saveUserSessionRecord", req -> session(s, req.uid(), Integer.parseInt(req.str("toUserId"))) != null);
        s.route("/feign/im/revokeMsg", req -> {
            JsonObject m = s.find("p1_messages", "id", req.str("imUid"));
            if (m == null) {
                return "2";
            }
            if (num(m, "userId") != req.uid()) {
                return "3";
            }
            if (System.currentTimeMillis() - m.get("createTime").getAsLong() > REVOKE_MS) {
                return "4";
            }
            m.addProperty("type", "6");
            EMClient.deliver("acme" + str(m, "receiveId"), "acme" + str(m, "userId"), message(m).toString());
            return "1";
        });
        s.route("/feign/im/getUserSessionRecords", req -> sessions(s, req.uid(), ""));
        s.route("/feign/im/getUserSessionRecordsPages", req -> page(sessions(s, req.uid(), req.str("nickName")),
                req.num("pageNum", 1), req.num("pageSize", 20)));
        s.route("/feign/im/updateSessionToTop", req -> {
            session(s, req.uid(), Integer.parseInt(req.str("receiveId"))).addProperty("topFlag", req.str("topFlag"));
            return true;
        });
        s.route("/feign/im/removeUserSessionRecord", req -> {
            int uid = req.uid();
            return s.table("p1_sessions").removeIf(x -> num(x, "userId") == uid && str(x, "receiveId").equals(req.str("receiveId")));
        });
        // The shop dot: per merchant, the merchant's messages the user has not read (ShopRoutes' "p4_chat").
        s.route("/api/front/im/getUserSessionRecords", req -> {
            int uid = req.uid();
            JsonArray out = new JsonArray();
            for (JsonObject c : rows(s, "p4_chat", c -> num(c, "uid") == uid && str(c, "from").equals("merchant")
                    && num(c, "readStatus") == 0)) {
                JsonObject row = new JsonObject();
                row.add("merId", c.get("merId"));
                row.addProperty("unReadCount", 1);
                out.add(row);
            }
            return out;
        });
    }

    static boolean between(JsonObject m, int uid, String peer) {
        return num(m, "userId") == uid && str(m, "receiveId").equals(peer)
                || num(m, "receiveId") == uid && str(m, "userId").equals(peer);
    }

    static JsonObject message(JsonObject m) {
        JsonObject out = Routes.pick(m, "uid", "userId", "receiveId", "content", "type", "status", "createTime");
        out.addProperty("successFlag", "1");
        out.addProperty("encryption", "0");
        out.addProperty("typeMark", "0");
        out.addProperty("presetRevokeDuration", REVOKE_MS);
        out.addProperty("nowTime", System.currentTimeMillis());
        return out;
    }

    static JsonObject session(AppServer s, int uid, int peer) {
        synchronized (s.table("p1_sessions")) {
            for (JsonObject x : s.table("p1_sessions")) {
                if (num(x, "userId") == uid && num(x, "receiveId") == peer) {
                    return x;
                }
            }
            JsonObject x = new JsonObject();
            x.addProperty("userId", uid);
            x.addProperty("receiveId", peer);
            x.addProperty("topFlag", "0");
            x.addProperty("createTime", System.currentTimeMillis());
            return s.insert("p1_sessions", x);
        }
    }

    /** The user's chat sessions, pinned first then newest, with the last message and unread count. */
    static List<JsonObject> sessions(AppServer s, int uid, String nickName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows(s, "p1_sessions", x -> num(x, "userId") == uid)) {
            String peer = str(x, "receiveId");
            JsonObject row = person(s, num(x, "receiveId"));
            if (!str(row, "nickName").contains(nickName)) {
                continue;
            }
            row.addProperty("receiveId", num(x, "receiveId"));
            row.add("topFlag", x.get("topFlag"));
            List<JsonObject> talk = rows(s, "p1_messages", m -> between(m, uid, peer));
            JsonObject last = talk.isEmpty() ? x : talk.get(talk.size() - 1);
            row.addProperty("content", str(last, "content"));
            row.addProperty("type", num(last, "type"));
            row.addProperty("imUid", num(last, "id"));
            row.add("createTime", last.get("createTime"));
            row.addProperty("unReadCount", talk.stream().filter(m -> num(m, "receiveId") == uid
                    && str(m, "status").equals("0")).count());
            out.add(row);
        }
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "topFlag")).reversed()
                .thenComparing(r -> -r.get("createTime").getAsLong()));
        return out;
    }

    // ---- friends

    static void friends(AppServer s) {
        s.route("/feign/userFriend/deleteMyFriend/*", req -> {
            int uid = req.uid();
            String other = req.rest.isEmpty() ? "" : req.rest.get(0);
            return s.table("friends").removeIf(f -> num(f, "userId") == uid && str(f, "friendId").equals(other)
                    || num(f, "friendId") == uid && str(f, "userId").equals(other));
        });
        // The key (sent as userId when it is a small number, else as nickName): an ID, a phone number or part of a nickname.
        s.route("/feign/userInfo/searchUser", req -> {
            String key = req.str("userId").isEmpty() ? req.str("nickName") : req.str("userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : rows(s, "users", u -> !key.isEmpty() && (str(u, "id").equals(key)
                    || str(u, "userName").equals(key) || str(u, "nickname").contains(key)))) {
                out.add(person(s, num(u, "id")));
            }
            return page(out, req.num("pageNum", 1), req.num("pageSize", 8));
        });
        s.route(req -> {
            int uid = req.uid();
            String key = req.str("nickName").isEmpty() ? req.str("keyword") : req.str("nickName");
            JsonArray out = new JsonArray();
            for (JsonObject u : rows(s, "users", u -> num(u, "id") != uid && !"1".equals(str(u, "showNearby"))
                    && (str(u, "nickname") + "|" + str(u, "id")).contains(key) && picked(req, u))) {
                out.add(person(s, num(u, "id")));
            }
            return page(toList(out), req.num("pageNum", 1), req.num("pageSize", 20));
        }, "/feign/userSearch/querySearchUsers", "/feign/userSearch/queryAllNearUsers");
        s.route("/feign/applyUserFriend/saveUserFriend", req -> {
            int uid = req.uid();
            int friend = Integer.parseInt(req.str("friendId").isEmpty() ? req.str("userId") : req.str("friendId"));
            if (friend == uid || s.user(friend) == null) {
                throw new AppServer.Fail("user not found");
            }
            if (!rows(s, "friends", f -> num(f, "userId") == uid && num(f, "friendId") == friend).isEmpty()) {
                throw new AppServer.Fail("already friends");
            }
            s.table("p1_applies").removeIf(a -> num(a, "userId") == uid && num(a, "friendId") == friend);
            JsonObject a = new JsonObject();
            a.addProperty("userId", uid);
            a.addProperty("friendId", friend);
            a.addProperty("status", 0);
            a.addProperty("createTime", System.currentTimeMillis());
            s.insert("p1_applies", a);
            return "1";
        });
        // A greeting or temporary-session request: kept for the receiver's request list, and a session opened.
        s.route("/feign/applyUserMessage/saveApplyUserMessage", req -> {
            JsonObject m = new JsonObject();
            m.addProperty("userId", req.uid());
            m.addProperty("receiveId", Integer.parseInt(req.str("receiveId")));
            m.addProperty("content", req.str("content"));
            m.addProperty("createTime", System.currentTimeMillis());
            s.insert("p1_apply_messages", m).addProperty("uid", num(m, "id"));
            return session(s, req.uid(), num(m, "receiveId")) != null;
        });
        s.route("/feign/applyUserFriend/getApplyFriendsByUser", req -> {
            int uid = req.uid();
            JsonArray out = new JsonArray();
            for (JsonObject a : rows(s, "p1_applies", a -> num(a, "friendId") == uid)) {
                JsonObject row = Routes.pick(a, "userId", "friendId", "status", "createTime");
                row.addProperty("uid", num(a, "id"));
                row.add("friendInfo", person(s, num(a, "userId")));
                row.add("applyUserMessageList", list(s, "p1_apply_messages", m -> num(m, "receiveId") == uid
                        && num(m, "userId") == num(a, "userId")));
                out.add(row);
            }
            return out;
        });
        s.route("/feign/applyUserFriend/*", req -> {
            int uid = req.uid();
            return s.table("p1_applies").removeIf(a -> num(a, "friendId") == uid && str(a, "id").equals(req.rest.get(0)));
        });
        s.route(req -> {
            int uid = req.uid();
            String from = req.str("friendId");
            boolean agree = req.path.endsWith("updateAgreeUserApply");
            List<JsonObject> pending = rows(s, "p1_applies", a -> num(a, "friendId") == uid
                    && str(a, "userId").equals(from) && num(a, "status") == 0);
            if (pending.isEmpty()) {
                throw new AppServer.Fail("no such request");
            }
            pending.forEach(a -> a.addProperty("status", agree ? 1 : 2));
            if (agree) {
                for (int[] pair : new int[][]{{uid, Integer.parseInt(from)}, {Integer.parseInt(from), uid}}) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", pair[0]);
                    f.addProperty("friendId", pair[1]);
                    s.insert("friends", f);
                }
            }
            return true;
        }, "/feign/applyUserFriend/updateAgreeUserApply", "/feign/applyUserFriend/updateRefuseUserApply");
    }

    // ---- notifications and personal messages

    static void notices(AppServer s) {
        s.route("/feign/notification/getAllNotification", req -> {
            req.user();
            JsonArray out = new JsonArray();
            int id = 1;
            for (JsonElement n : s.data("notifications")) {
                JsonObject row = n.getAsJsonObject().deepCopy();
                row.addProperty("uid", id++);
                out.add(row);
            }
            return out;
        });
        s.route("/feign/userMessage/getUserMessages", req -> {
            JsonObject user = req.user();
            synchronized (s.table("p1_user_messages")) {
                if (s.table("p1_user_messages").isEmpty()) {
                    for (JsonElement e : s.data("userMessages")) {
                        JsonObject m = e.getAsJsonObject().deepCopy();
                        JsonObject to = s.find("users", "userName", str(m, "userName"));
                        m.addProperty("userId", to == null ? 0 : num(to, "id"));
                        m.addProperty("readStatus", 0);
                        m.addProperty("createTime", System.currentTimeMillis());
                        s.insert("p1_user_messages", m).addProperty("uid", num(m, "id"));
                    }
                }
            }
            int uid = num(user, "id");
            return list(s, "p1_user_messages", m -> num(m, "userId") == uid && num(m, "readStatus") == 0);
        });
        s.route("/feign/userMessage/updateUserMessageRead", req -> {
            JsonObject m = s.find("p1_user_messages", "id", req.str("uid"));
            if (m == null || num(m, "userId") != req.uid()) {
                throw new AppServer.Fail("no such message");
            }
            m.addProperty("readStatus", 1);
            return true;
        });
    }

    // ---- the Messages tab's shortcuts over CommunityRoutes' tables: posts that @-mention me, likes and comments on my posts

    static void interactions(AppServer s) {
        s.route("/feign/community/getAtMeCommunityTopics", req -> {
            int me = req.uid();
            List<JsonObject> at = rows(s, "p3_topics", t -> seen(s, t, me) && t.has("atUserIds")
                    && t.get("atUserIds").toString().matches(".*\\b" + me + "\\b.*"));
            java.util.Collections.reverse(at);
            return CommunityRoutes.page(req, at, t -> {
                JsonObject post = CommunityRoutes.topicOut(s, t, me);
                JsonObject row = Routes.pick(post, "uid", "topicAtUsers");
                row.addProperty("topicId", num(t, "id"));
                row.add("topicUser", post.get("userDetail"));
                row.add("topicDetail", Routes.pick(post, "topicContent"));
                return row;
            });
        });
        s.route("/feign/community/getNewLikeMePostTopics", req -> {
            int me = req.uid();
            List<JsonObject> likes = rows(s, "p3_likes", l -> num(l, "userId") != me && mine(s, l, me) != null);
            java.util.Collections.reverse(likes);
            return CommunityRoutes.page(req, likes, l -> {
                JsonObject post = CommunityRoutes.topicOut(s, mine(s, l, me), me);
                JsonObject row = Routes.pick(post, "topicContent", "topicContentText", "topicAtUsers");
                row.addProperty("uid", num(l, "id"));
                row.addProperty("topicId", num(post, "id"));
                row.addProperty("commentId", num(l, "commentId"));
                JsonObject c = s.find("p3_comments", "id", str(l, "commentId"));
                row.addProperty("commentContent", c == null ? "" : str(c, "commentContent"));
                row.add("likeUser", CommunityRoutes.userDetail(s, s.user(num(l, "userId")), me));
                return row;
            });
        });
        s.route("/feign/community/getMyPostTopicComments", req -> {
            int me = req.uid();
            List<JsonObject> comments = rows(s, "p3_comments", c -> num(c, "commentUserId") != me
                    && s.find("p3_topics", "id", str(c, "topicId")) != null
                    && num(s.find("p3_topics", "id", str(c, "topicId")), "userId") == me);
            java.util.Collections.reverse(comments);
            return CommunityRoutes.page(req, comments, c -> {
                JsonObject row = new JsonObject();
                row.addProperty("topicId", str(c, "topicId"));
                row.addProperty("commentContentText", str(c, "commentContent"));
                row.add("commentSmallUser", CommunityRoutes.userDetail(s, s.user(num(c, "commentUserId")), me));
                return row;
            });
        });
    }

    /** Whether the post is one the user may see (CommunityRoutes' view types: 0 all, 1 the author's fans, 2 the author only). */
    static boolean seen(AppServer s, JsonObject t, int me) {
        int author = num(t, "userId");
        return author == me || num(t, "viewType") == 0 || num(t, "viewType") == 1 && CommunityRoutes.follows(s, me, author);
    }

    /** The user's post a like is on (a like of a post, or of a comment on it, that the user wrote), else null. */
    static JsonObject mine(AppServer s, JsonObject like, int me) {
        JsonObject c = like.has("commentId") ? s.find("p3_comments", "id", str(like, "commentId")) : null;
        if (c != null && num(c, "commentUserId") != me) {
            return null;
        }
        JsonObject t = s.find("p3_topics", "id", c == null ? str(like, "topicId") : str(c, "topicId"));
        return t != null && (c != null || num(t, "userId") == me) ? t : null;
    }

    // ---- device messages and the master's answer to an unlock request

    static void devices(AppServer s) {
        s.route("/feign/toyBluetooth/ownerUnlock", req -> {
            int uid = req.uid();
            JsonObject b = s.find("toy_bindings", "toyUid", ToyRoutes.toyUid(req));
            if (b == null || num(b, "controllerId") != uid) {
                throw new AppServer.Fail("not the master of this toy");
            }
            boolean allow = req.str("type").equals("1");
            JsonObject m = new JsonObject();
            m.addProperty("userId", uid);
            m.addProperty("receiveId", num(b, "wearerId"));
            m.addProperty("toyUid", str(b, "toyUid"));
            m.addProperty("content", allow ? "unlock allowed" : "unlock refused");
            m.addProperty("type", allow ? 1 : 2);
            m.addProperty("status", 0);
            m.addProperty("createTime", System.currentTimeMillis());
            s.insert("p1_toy_messages", m);
            toySession(s, uid, num(b, "wearerId"));
            toySession(s, num(b, "wearerId"), uid);
            s.chat.push(num(b, "wearerId"), Gen2LockRoutes.push(b, allow ? "toy_push_100016" : "toy_push_100020", uid));
            s.broker.publish("user/" + num(b, "wearerId"), "mqtt_h2001");
            return allow ? "1" : "2";
        });
        // A toy push handled: the app sends the sender's id as "uid"; the invitations (Gen2LockRoutes' "toy_invites") that
        // user sent the receiver take the status sent.
        s.route("/feign/toySocketMessage/updateToysSocketMessage", req -> {
            int uid = req.uid();
            rows(s, "toy_invites", i -> num(i, "receiveId") == uid && str(i, "senderId").equals(req.str("uid")))
                    .forEach(i -> i.addProperty("status", req.num("status", 0)));
            return true;
        });
        s.route("/feign/toyMessage/getToySessionRecordsPages", req -> {
            int uid = req.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : rows(s, "p1_sessions", x -> num(x, "userId") == uid && x.has("toy"))) {
                if (toyTalk(s, uid, num(x, "receiveId")).isEmpty()) {
                    continue;
                }
                int peer = num(x, "receiveId");
                List<JsonObject> talk = toyTalk(s, uid, peer);
                JsonObject row = person(s, peer);
                row.addProperty("receiveId", peer);
                row.add("topFlag", x.get("topFlag"));
                JsonObject last = talk.get(talk.size() - 1);
                row.add("content", last.get("content"));
                row.add("createTime", last.get("createTime"));
                row.addProperty("imUid", num(last, "id"));
                row.addProperty("unReadCount", talk.stream().filter(m -> num(m, "receiveId") == uid
                        && num(m, "status") == 0).count());
                if (str(row, "nickName").contains(req.str("nickName"))) {
                    out.add(row);
                }
            }
            out.sort(Comparator.comparing((JsonObject r) -> str(r, "topFlag")).reversed());
            return page(out, req.num("pageNum", 1), req.num("pageSize", 20));
        });
        s.route("/feign/toyMessage/getToyMessageList", req -> {
            int uid = req.uid();
            List<JsonObject> talk = toyTalk(s, uid, Integer.parseInt(req.str("receiveId")));
            talk.forEach(m -> {
                if (num(m, "receiveId") == uid) {
                    m.addProperty("status", 1);
                }
            });
            int size = req.num("pageSize", 20);
            int end = Math.max(0, talk.size() - (req.num("pageNum", 1) - 1) * size);
            return talk.subList(Math.max(0, end - size), end);
        });
        s.route("/feign/toyMessage/updateToySessionToTop", req -> {
            toySession(s, req.uid(), Integer.parseInt(req.str("receiveId"))).addProperty("topFlag", req.str("topFlag"));
            return true;
        });
        s.route("/feign/toyMessage/removeToySessionRecord", req -> {
            int uid = req.uid();
            return s.table("p1_sessions").removeIf(x -> x.has("toy") && num(x, "userId") == uid
                    && str(x, "receiveId").equals(req.str("receiveId")));
        });
    }

    /** The device messages between two users, oldest first. */
    static List<JsonObject> toyTalk(AppServer s, int uid, int peer) {
        return rows(s, "p1_toy_messages", m -> num(m, "userId") == uid && num(m, "receiveId") == peer
                || num(m, "receiveId") == uid && num(m, "userId") == peer);
    }

    static JsonObject toySession(AppServer s, int uid, int peer) {
        for (JsonObject x : rows(s, "p1_sessions", x -> x.has("toy") && num(x, "userId") == uid && num(x, "receiveId") == peer)) {
            return x;
        }
        JsonObject x = new JsonObject();
        x.addProperty("userId", uid);
        x.addProperty("receiveId", peer);
        x.addProperty("topFlag", "0");
        x.addProperty("toy", true);
        return s.insert("p1_sessions", x);
    }

    // ---- helpers

    static JsonObject person(AppServer s, int id) {
        JsonObject u = s.user(id);
        JsonObject out = u == null ? new JsonObject()
                : Routes.pick(u, "avatar", "sex", "age", "attribute", "sexOrientation", "isVip", "giftRank", "country");
        out.addProperty("userId", String.valueOf(id));
        out.addProperty("nickName", u == null ? "" : str(u, "nickname"));
        return out;
    }

    /** The filter's choices (sex, sexOrientation, attribute codes: none picked keeps all; age: [min, max], for a known age). */
    static boolean picked(Req req, JsonObject u) {
        for (String field : new String[]{"sex", "sexOrientation", "attribute"}) {
            JsonElement codes = req.params.get(field);
            if (codes != null && codes.isJsonArray() && codes.getAsJsonArray().size() > 0
                    && !codes.getAsJsonArray().contains(new JsonPrimitive(num(u, field)))) {
                return false;
            }
        }
        JsonElement age = req.params.get("age");
        int years = num(u, "age");
        return age == null || !age.isJsonArray() || age.getAsJsonArray().size() != 2 || years <= 0
                || years >= age.getAsJsonArray().get(0).getAsInt() && years <= age.getAsJsonArray().get(1).getAsInt();
    }

    static List<JsonObject> rows(AppServer s, String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s.table(table)) {
            for (JsonObject row : s.table(table)) {
                if (keep.test(row)) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    static JsonArray list(AppServer s, String table, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        rows(s, table, keep).forEach(out::add);
        return out;
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** One page in the PageHelper form the app parses. */
    static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonObject p = new JsonObject();
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        JsonArray list = new JsonArray();
        all.subList(from, Math.min(all.size(), from + pageSize)).forEach(list::add);
        int pages = (all.size() + pageSize - 1) / pageSize;
        p.addProperty("pageNum", pageNum);
        p.addProperty("pageSize", pageSize);
        p.addProperty("size", list.size());
        p.addProperty("total", all.size());
        p.addProperty("pages", pages);
        p.addProperty("isLastPage", pageNum >= pages);
        p.addProperty("hasNextPage", pageNum < pages);
        p.add("list", list);
        return p;
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String f) {
        try {
            return Integer.parseInt(str(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
