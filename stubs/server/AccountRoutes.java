// Part of the servers' replacement (stubs/server): the account routes: codes,
// login, registration, password reset, log out and the account's own records.
// Codes: SMS and voice codes are kept for the phone number, e-mail codes for the address, the login
// picture code under "picture" (its request names no one), the SMS picture codes under "picture:"+codeId.
// Users (table "users", shared): userName (phone), areaCode, email, passWord (plain), nickname, sex,
// country, avatar, avatarBackgroundImage, birthday (ms), age, height, weight, sexOrientation, attribute,
// signature, appLanguage, isVip (1 = VIP), showLocation, showNearby, toyUnlockLocation (0 = on),
// riskLevel (the operator's: 0 none, 1 high, 2 some; the chat and profile show a warning).
// Data-file key "helpQuestions": [{question, answer, hot (higher first), createTime}].
// Own tables: "p2_blacklist" {userId blocks blackUserId} (CommunityRoutes adds to it), "p2_invisible" {userId
// visits receiveId unseen}, "p2_visits" {userId visited visitedUserId, comeTimes, createTime: written
// when a user opens another's profile detail}, "p2_feedback" {userId, content, photoImagesUrl, createTime},
// "p2_service_chat" {memberCode (the user), chatType, chatContent, memberCodeOp (set on the operator's answers), createTime}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import taldedor.qiui.com.util.EncryptUtil;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(AppServer s) {
        Map<String, String> zones = new ConcurrentHashMap<>();
        s.route("/feign/userInfo/checkExistPhone", req -> s.find("users", "userName", req.str("phoneNumber")) != null);
        s.route("/feign/userInfo/checkExistEmail", req -> s.find("users", "email", req.str("email")) != null);
        s.route("/feign/userInfo/getBaseVerificationCode", req -> picture(s.sendCode("picture")));
        s.route("/feign/userInfo/validatedVerificationCode", req -> check(s, "picture", req.str("verificationCode")));
        s.route("/feign/sendSMS/getSmsVerificationCode", req -> {
            JsonObject code = new JsonObject();
            int id = s.nextId();
            code.addProperty("codeId", id);
            code.addProperty("codeImage", picture(s.sendCode("picture:" + id)));
            code.addProperty("createTime", System.currentTimeMillis());
            return code;
        });
        s.route("/feign/sendSMS/sendSmsCode", req -> {
            check(s, "picture:" + req.str("codeId"), req.str("code"));
            zones.put(req.str("phone"), req.str("zone"));
            return sent(s.sendCode(phone(req.str("phone"))));
        });
        s.route("/feign/sendSMS/outLandVoiceCode", req -> {
            zones.put(req.str("phone"), req.str("countryCode"));
            return sent(s.sendCode(phone(req.str("phone"))));
        });
        s.route("/feign/email/sendEmailCode", req -> sent(s.sendCode(email(req.str("emailAddress")))));
        s.route("/feign/sendSMS/checkSmsCode", req -> check(s, req.str("phoneNumber"), req.str("smsCode")));
        s.route("/feign/email/checkEmailCode", req -> check(s, req.str("emailAddress"), req.str("verificationCode")));
        s.route("/feign/userInfo/login", req -> login(s, req));
        s.route("/feign/userInfo/register", req -> {
            String phone = req.str("phoneNumber");
            check(s, phone, req.str("verificationCode"));
            if (s.find("users", "userName", phone) != null) {
                throw new AppServer.Fail("The phone has been registered");
            }
            JsonObject user = Routes.pick(req.params, "age", "birthday", "attribute", "avatar", "country", "height",
                    "sex", "sexOrientation", "weight");
            user.addProperty("userName", phone);
            user.addProperty("areaCode", zones.getOrDefault(phone, ""));
            user.addProperty("nickname", req.str("nickName"));
            user.addProperty("signature", req.str("signatureContent"));
            user.addProperty("passWord", password(req.str("passWord")));
            return s.insert("users", user).get("id");
        });
        s.route("/feign/userInfo/resetUserPass", req -> {
            String name = req.str("userName");
            JsonObject user = s.find("users", req.str("type").equals("2") ? "email" : "userName", name);
            check(s, name, req.str("verificationCode"));
            if (user == null) {
                throw new AppServer.Fail("This account is not registered");
            }
            user.addProperty("passWord", password(req.str("newPassWord")));
            return true;
        });
        s.route("/feign/userInfo/getUserInfoDetail", req -> {
            JsonObject viewer = req.user();
            JsonObject user = req.str("userId").isEmpty() ? viewer : s.user(req.num("userId", 0));
            if (user == null) {
                throw new AppServer.Fail("This user does not exist");
            }
            if (user != viewer) {
                visit(s, viewer.get("id").getAsString(), user.get("id").getAsString());
            }
            return detail(s, user, viewer.get("id").getAsString());
        });
        s.route("/feign/userInfo/getSmallUserInfo", req -> {
            JsonObject user = req.user();
            JsonObject data = detail(s, user, user.get("id").getAsString());
            for (String f : new String[]{"appLanguage", "showLocation", "showNearby", "toyUnlockLocation", "zone"}) {
                data.addProperty(f, num(user, f.equals("zone") ? "areaCode" : f));
            }
            return data;
        });
        s.route(req -> {
            JsonObject user = req.user();
            for (String f : new String[]{"avatar", "avatarBackgroundImage", "age", "birthday", "country", "height",
                    "weight", "sex", "sexOrientation", "attribute"}) {
                if (req.params.has(f)) {
                    user.addProperty(f, req.str(f));
                }
            }
            if (req.params.has("nickName")) {
                user.addProperty("nickname", req.str("nickName"));
            }
            if (req.params.has("signatureContent")) {
                user.addProperty("signature", req.str("signatureContent"));
            }
            return true;
        }, "/feign/userInfo/updateUserInfo", "/feign/userSignature/saveUserSignature", "/feign/userSignature/updateUserSignature");
        // type 0 shows the location, 1 locates unlocks, 2 appears in nearby; status 0 is on.
        s.route("/feign/userDetail/updateLockLocation", req -> {
            String[] fields = {"showLocation", "toyUnlockLocation", "showNearby"};
            int type = req.num("type", -1);
            if (type < 0 || type > 2) {
                throw new AppServer.Fail("Unknown setting");
            }
            req.user().addProperty(fields[type], req.num("status", 0));
            return true;
        });
        s.route("/feign/userInfo/updateUserPassWord", req -> {
            JsonObject user = req.user();
            if (!user.get("passWord").getAsString().equals(password(req.str("oldPassWord")))) {
                throw new AppServer.Fail("Invalid old password");
            }
            user.addProperty("passWord", password(req.str("newPassWord")));
            return true;
        });
        s.route("/feign/userInfo/updatePhoneNumber", req -> {
            JsonObject user = req.user();
            String phone = req.str("phoneNumber");
            check(s, phone, req.str("smsCode"));
            if (s.find("users", "userName", phone) != null) {
                throw new AppServer.Fail("The phone has been registered");
            }
            user.addProperty("userName", phone);
            user.addProperty("areaCode", req.str("zone"));
            return true;
        });
        // The account leaves the users table; its sessions end with it.
        s.route("/feign/userInfo/cancelUserAccount", req -> {
            JsonObject user = req.user();
            user.addProperty("cancelReason", req.str("cancelReason"));
            s.table("users").remove(user);
            s.dropToken(req.token);
            return true;
        });
        privacy(s);
        // The app's customer service: the user's messages, and the operator's answers (memberCodeOp set).
        s.route("/feign/memberServiceChat/sendMessage", req -> {
            if (req.str("chatContent").isEmpty()) {
                throw new AppServer.Fail("Please enter a message");
            }
            JsonObject m = Routes.pick(req.params, "chatType", "chatContent");
            m.addProperty("memberCode", String.valueOf(req.uid()));
            m.addProperty("createTime", System.currentTimeMillis());
            return s.insert("p2_service_chat", m).get("id");
        });
        s.route("/feign/memberServiceChat/getAllServiceMessage", req -> {
            java.util.List<JsonObject> mine = rows(s, "p2_service_chat", "memberCode", String.valueOf(req.uid()));
            JsonArray out = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                out.add(mine.get(i));
            }
            return page(out, req);
        });
        // Feedback and appeals, kept for the operator (table p2_feedback).
        s.route("/feign/userFeedBack/saveFeedBack", req -> {
            if (req.str("content").trim().isEmpty()) {
                throw new AppServer.Fail("Please describe the problem");
            }
            JsonObject f = Routes.pick(req.params, "content", "photoImagesUrl");
            f.addProperty("userId", req.uid());
            f.addProperty("createTime", System.currentTimeMillis());
            return s.insert("p2_feedback", f).get("id");
        });
        // The user's charges not credited yet (OrderRoutes' "p5_charges", status 0), newest first.
        s.route("/checkChargeResult", req -> {
            String me = String.valueOf(req.uid());
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> charges = rows(s, "p5_charges", "uid", me);
            charges.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            for (JsonObject c : charges) {
                if (num(c, "status") == 0) {
                    String owner = text(c, "receiveUserId").isEmpty() ? me : text(c, "receiveUserId");
                    JsonObject item = Routes.pick(c, "createTime");
                    item.addProperty("userId", num(c, "uid"));
                    JsonObject user = s.user(Integer.parseInt(owner));
                    item.add("smallUser", user == null ? null : person(user));
                    out.add(item);
                }
            }
            return page(out, req);
        });
        // The operator's help questions, hottest first (data file "helpQuestions": question, answer, hot).
        s.route("/feign/userQuestion/queryHotQuestion", req -> {
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            s.data("helpQuestions").forEach(q -> all.add(q.getAsJsonObject()));
            all.sort((a, b) -> num(b, "hot") - num(a, "hot"));
            JsonArray out = new JsonArray();
            for (JsonObject q : all) {
                JsonObject item = Routes.pick(q, "question", "answer", "createTime");
                out.add(item);
            }
            return out;
        });
        s.route("/feign/userInfo/logOut", req -> {
            req.user();
            s.dropToken(req.token);
            return true;
        });
    }

    private static JsonObject login(AppServer s, Req req) {
        String type = req.str("loginType");
        String name = req.str("userName");
        boolean byPhone = type.equals("0") || type.equals("2") && !name.contains("@");
        JsonObject user = s.find("users", byPhone ? "userName" : "email", name);
        if (user == null) {
            throw new AppServer.Fail(byPhone ? "This phone number is not registered" : "This e-mail is not registered");
        }
        if (type.equals("0") || type.equals("1")) {
            check(s, name, req.str("verificationCode"));
        } else if (!user.get("passWord").getAsString().equals(password(req.str("passWord")))) {
            throw new AppServer.Fail("Wrong account or password");
        }
        if (!req.str("appLanguage").isEmpty()) {
            user.addProperty("appLanguage", req.str("appLanguage"));
        }
        JsonObject data = Routes.pick(user, "nickname", "avatar", "merchantId", "deleteFlag");
        data.addProperty("token", s.newToken(user));
        data.addProperty("uid", user.get("id").getAsString());
        // The app keeps this as the user's area code (the server list's region reads it).
        data.addProperty("country", user.has("areaCode") ? user.get("areaCode").getAsString() : "");
        return data;
    }

    /** Blacklist, invisible visits and visit records (tables p2_blacklist, p2_invisible, p2_visits). */
    private static void privacy(AppServer s) {
        s.route("/feign/UserBlackList/getMyBlackList", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : rows(s, "p2_blacklist", "userId", String.valueOf(req.uid()))) {
                JsonObject other = s.user(num(b, "blackUserId"));
                if (other != null) {
                    out.add(person(other));
                }
            }
            return out;
        });
        // POST /feign/UserBlackList/{userId}/deleteUserBlack
        s.route("/feign/UserBlackList/*", req -> {
            String me = String.valueOf(req.uid());
            return s.table("p2_blacklist").removeIf(b -> text(b, "userId").equals(me)
                    && text(b, "blackUserId").equals(req.rest.get(0)));
        });
        s.route("/feign/chargeMoney/addInvisibleRecord", req -> {
            JsonObject me = req.user();
            if (num(me, "isVip") != 1) {
                throw new AppServer.Fail("Please open VIP first");
            }
            String receiver = req.str("receiveId");
            if (count(s, "p2_invisible", "userId", text(me, "id"), "receiveId", receiver) == 0) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", text(me, "id"));
                row.addProperty("receiveId", receiver);
                row.addProperty("createTime", System.currentTimeMillis());
                s.insert("p2_invisible", row);
            }
            return true;
        });
        // A VIP code is a licence-like check; no code is ever valid here
        s.route("/feign/chargeMoney/convertCoupon", req -> {
            throw new AppServer.Fail("This VIP code is invalid");
        });
        s.route("/feign/chargeMoney/deleteInvisibleRecord", req -> {
            String me = String.valueOf(req.uid());
            return s.table("p2_invisible").removeIf(r -> text(r, "userId").equals(me)
                    && text(r, "receiveId").equals(req.str("receiveId")));
        });
        s.route("/feign/chargeMoney/getInvisibleRecord", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : rows(s, "p2_invisible", "userId", String.valueOf(req.uid()))) {
                JsonObject item = Routes.pick(r, "createTime");
                item.addProperty("uid", num(r, "receiveId"));
                JsonObject other = s.user(num(r, "receiveId"));
                item.add("invisbleUserInfo", other == null ? null : person(other));
                out.add(item);
            }
            return page(out, req);
        });
        s.route("/feign/visitRecord/queryAllVisitRecord", req -> {
            String me = String.valueOf(req.uid());
            JsonArray out = new JsonArray();
            for (JsonObject v : rows(s, "p2_visits", "userId", me)) {
                JsonObject other = s.user(num(v, "visitedUserId"));
                if (other != null) {
                    JsonObject item = Routes.pick(v, "comeTimes");
                    item.add("smallUser", person(other));
                    item.getAsJsonObject("smallUser").add("createTime", v.get("createTime"));
                    item.addProperty("invisible", count(s, "p2_invisible", "userId", me, "receiveId", text(v, "visitedUserId")));
                    out.add(item);
                }
            }
            return page(out, req);
        });
        s.route("/feign/fromRecord/queryAllFromRecords", req -> {
            String me = String.valueOf(req.uid());
            JsonArray out = new JsonArray();
            for (JsonObject v : rows(s, "p2_visits", "visitedUserId", me)) {
                JsonObject other = s.user(num(v, "userId"));
                if (other != null && count(s, "p2_invisible", "userId", text(v, "userId"), "receiveId", me) == 0) {
                    JsonObject item = Routes.pick(v, "comeTimes", "createTime");
                    item.addProperty("userId", num(v, "userId"));
                    item.add("smallUser", person(other));
                    out.add(item);
                }
            }
            return page(out, req);
        });
    }

    /** One record per visitor and visited user, counting the visits. */
    private static void visit(AppServer s, String visitor, String visited) {
        for (JsonObject v : rows(s, "p2_visits", "userId", visitor)) {
            if (text(v, "visitedUserId").equals(visited)) {
                v.addProperty("comeTimes", num(v, "comeTimes") + 1);
                v.addProperty("createTime", System.currentTimeMillis());
                return;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("userId", visitor);
        v.addProperty("visitedUserId", visited);
        v.addProperty("comeTimes", 1);
        v.addProperty("createTime", System.currentTimeMillis());
        s.insert("p2_visits", v);
    }

    /** A user as the lists show one (the small user beans; their country is a number, left out). */
    static JsonObject person(JsonObject user) {
        JsonObject p = Routes.pick(user, "avatar", "avatarBackgroundImage");
        p.addProperty("userId", num(user, "id"));
        p.addProperty("uid", num(user, "id"));
        p.addProperty("nickName", text(user, "nickname"));
        for (String f : new String[]{"age", "sex", "sexOrientation", "attribute", "isVip", "status"}) {
            p.addProperty(f, num(user, f));
        }
        p.addProperty("zone", num(user, "areaCode"));
        return p;
    }

    /** The page pageNum (from 1) of pageSize rows, in the app's page envelope. */
    static JsonObject page(JsonArray all, Req req) {
        int size = Math.max(1, req.num("pageSize", 20));
        int num = Math.max(1, req.num("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            list.add(all.get(i));
        }
        int pages = (all.size() + size - 1) / size;
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("size", list.size());
        out.addProperty("total", all.size());
        out.addProperty("pages", pages);
        out.addProperty("isFirstPage", num == 1);
        out.addProperty("isLastPage", num >= pages);
        out.addProperty("hasNextPage", num < pages);
        out.addProperty("hasPreviousPage", num > 1);
        return out;
    }

    static java.util.List<JsonObject> rows(AppServer s, String table, String field, String value) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        synchronized (s.table(table)) {
            for (JsonObject row : s.table(table)) {
                if (text(row, field).equals(value)) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** A user's profile as the detail replies give it, seen by the viewer (follows: CommunityRoutes' table). */
    static JsonObject detail(AppServer s, JsonObject user, String viewer) {
        String id = user.get("id").getAsString();
        JsonObject d = Routes.pick(user, "avatar", "avatarBackgroundImage", "country", "vipEndTime");
        d.addProperty("userId", user.get("id").getAsInt());
        d.addProperty("nickName", text(user, "nickname"));
        d.addProperty("signatureContent", text(user, "signature"));
        for (String f : new String[]{"age", "sex", "sexOrientation", "attribute", "height", "weight", "giftRank"}) {
            d.addProperty(f, num(user, f));
        }
        try {
            d.addProperty("birthday", Long.parseLong(text(user, "birthday")));
        } catch (NumberFormatException e) {
            d.addProperty("birthday", 0);
        }
        d.addProperty("isVip", String.valueOf(num(user, "isVip")));
        d.addProperty("riskLevel", String.valueOf(num(user, "riskLevel")));
        d.addProperty("wallet_money", String.valueOf(num(user, "coins")));
        d.addProperty("followNum", count(s, "follows", "userId", id, null, null));
        d.addProperty("fansNum", count(s, "follows", "followUserId", id, null, null));
        d.addProperty("isFollow", count(s, "follows", "userId", viewer, "followUserId", id));
        d.addProperty("isBlack", count(s, "p2_blacklist", "userId", viewer, "blackUserId", id));
        d.addProperty("isFriend", count(s, "friends", "userId", viewer, "friendId", id) > 0 ? 1 : 0);
        d.addProperty("fromNum", count(s, "p2_visits", "visitedUserId", id, null, null));
        return d;
    }

    /** The rows whose field a equals va (and field b equals vb when b is given). */
    static int count(AppServer s, String table, String a, String va, String b, String vb) {
        int n = 0;
        synchronized (s.table(table)) {
            for (JsonObject row : s.table(table)) {
                if (text(row, a).equals(va) && (b == null || text(row, b).equals(vb))) {
                    n++;
                }
            }
        }
        return n;
    }

    static String text(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    static int num(JsonObject o, String f) {
        try {
            return Integer.parseInt(text(o, f));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The reply to a code sent: when (the code itself goes only to the phone or mailbox). */
    private static JsonObject sent(String code) {
        JsonObject out = new JsonObject();
        out.addProperty("createTime", System.currentTimeMillis());
        return out;
    }

    /** True when the code is the one sent to the target; refused otherwise. */
    static boolean check(AppServer s, String target, String code) {
        if (!s.checkCode(target, code)) {
            throw new AppServer.Fail("Wrong verification code");
        }
        return true;
    }

    /** A password as the app sends it (PWD_STR), in plain. */
    static String password(String sent) {
        String plain = EncryptUtil.decryptByType(EncryptUtil.Encrypt.PWD_STR, sent);
        if (plain == null || plain.isEmpty()) {
            throw new AppServer.Fail("Please set password");
        }
        return plain;
    }

    private static String phone(String phone) {
        if (phone.isEmpty()) {
            throw new AppServer.Fail("Please enter your phone number");
        }
        return phone;
    }

    private static String email(String email) {
        if (!email.contains("@")) {
            throw new AppServer.Fail("Please enter a valid e-mail address");
        }
        return email;
    }

    /** The code drawn as a PNG, in Base64 as the app decodes it. */
    private static String picture(String code) throws Exception {
        BufferedImage image = new BufferedImage(160, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 60);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 12, 40);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
