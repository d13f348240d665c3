// Part of the servers' replacement (stubs/server): the plug and pad routes: the anal
// plug (token, command frames and their replies, roles, instant and timed shock and vibration, stop)
// and the strike pad (token, strength, state, clock, volt, stored strikes), its games, templates,
// use records, music and rankings.
// Data-file keys: "p9Music": the operator's music, [{"musicId", "musicName", "musicSinger",
// "musicUrl", "musicImgUrl", "musicTime" (seconds)}]; the toys are ToyRoutes' "toyInventory" rows (typeId 9
// plug, 5 pad) and the Bluetooth stand-in's "bluetooth" rows (their "reply" frames are those below).
// Tables: ToyRoutes' "toy_bindings" (this class adds token, volt, and shockRole / jitterRole: who holds that
// control in hardcore mode, 1 the wearer, 2 the master (default), as the app reads them); Gen2LockRoutes serves
// the invitations. Own: "p9_timers" {id, toyUid, timerType (1 shock, 2 vibration), timerModel,
// timerLevel, continueTime (seconds), fireAt (ms), createTime}; "p9_games" (games and the templates
// they make) {id, userId, templateName, musicId, downloadUrl, isPublic, fatherId, otherUserId, score,
// type (0 created, 1 played on a template), createTime}; "p9_records" (use records) {id, userId,
// toyUid, beatpatTemplateId, downloadUrl, hitNum, bigStrength, type, createTime}; "p9_collections"
// {id, userId, kind (music|game), targetId}.
// Plug frames (hex): server to plug = command byte, the session token's four bytes, arguments,
// zeros to 16 bytes; plug to app = command byte, battery percent. Commands: 01 token, 04 shock
// (mode, level, seconds hi, lo, delay hi, lo), 05 clear shock timer, 06 vibrate (mode, seconds hi,
// lo, delay hi, lo), 07 clear vibration timer, 08 stop all. Pad frames: server to pad as the plug's
// (01 token, 02 volt, 05 state, 06 start strength, 07 stop strength, 08 clock (year-2000, month,
// day, hour, minute, second), 0A-0D stored-strike read: first, next, again, end); pad to app = A5,
// command byte, kind (01 reply with battery percent next, 03 a strike: strength hi lo at bytes 4-5,
// 04 a stored strike: status (00 one record, CC none left), strength, month, day, hour, minute,
// second, index, total).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Locale;

import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.EncryptUtil.Encrypt;

final class PlugPadRoutes {

    private static final String PLUG = "/feign/toyPearflowerBluetooth/";
    private static final String PAD = "/feign/toyBeatPatBluetooth/";

    private PlugPadRoutes() {
    }

    static void register(AppServer s) {
        for (String family : new String[]{PLUG, PAD}) {
            s.route(family + "getToyToken", req -> {
                JsonObject b = Gen2LockRoutes.party(s, req);
                b.addProperty("token", String.format("%08x", s.nextId() * 2654435761L & 0xffffffffL));
                return frame(b, 0x01);
            });
        }
        s.route(PLUG + "decryBluetoothCommand", req -> {
            String hex = reply(s, req, 4);
            JsonObject out = new JsonObject();
            out.addProperty("commentType", hex.substring(0, 2));
            out.addProperty("battery", Integer.parseInt(hex.substring(2, 4), 16));
            return out;
        });
        s.route(PAD + "decryBluetoothCommand", req -> {
            String hex = reply(s, req, 8);
            JsonObject out = new JsonObject();
            out.addProperty("commandCode", hex.substring(2, 4));
            out.addProperty("battery", Integer.parseInt(hex.substring(6, 8), 16));
            return out;
        });
        // The plug: who holds shock and vibration control, instant commands, timers.
        s.route(PLUG + "getRole", req -> {
            JsonObject b = Gen2LockRoutes.party(s, req);
            JsonObject out = new JsonObject();
            out.addProperty("shockRole", Gen2LockRoutes.num(b, "shockRole", 2));
            out.addProperty("jitterRole", Gen2LockRoutes.num(b, "jitterRole", 2));
            return out;
        });
        s.route(PLUG + "updateRole", req -> {
            JsonObject b = Gen2LockRoutes.party(s, req);
            int type = req.num("roleType", 0);
            if (Gen2LockRoutes.role(b, req.uid()) != 1 || type < 1 || type > 2 || req.num("roleNum", 0) < 1 || req.num("roleNum", 0) > 2) {
                throw new AppServer.Fail("only the master hands over control");
            }
            b.addProperty(req.num("roleNum", 0) == 1 ? "shockRole" : "jitterRole", type);
            return null;
        });
        s.route(PLUG + "requestNnLockToy", req -> {
            JsonObject b = Gen2LockRoutes.party(s, req);
            int type = req.num("type", 0); // 1 shock, 2 vibration: the wearer asks the master for it
            if (Gen2LockRoutes.role(b, req.uid()) != 2 || b.get("controllerId").getAsInt() == 0 || type < 1 || type > 2) {
                throw new AppServer.Fail("no master to ask");
            }
            s.chat.push(b.get("controllerId").getAsInt(), Gen2LockRoutes.push(b, type == 1 ? "toy_push_100044" : "toy_push_100045", req.uid()));
            return null;
        });
        s.route(PLUG + "getInstantShock", req -> shock(s, req, Gen2LockRoutes.party(s, req), 0));
        s.route(PLUG + "getInstantJitter", req -> jitter(s, req, Gen2LockRoutes.party(s, req), 0));
        s.route(PLUG + "getStopAll", req -> frame(Gen2LockRoutes.party(s, req), 0x08));
        s.route(PLUG + "setTimingShock", req -> timer(s, req, 1));
        s.route(PLUG + "setTimingJitter", req -> timer(s, req, 2));
        s.route(PLUG + "queryToyTimer", req -> {
            JsonObject b = Gen2LockRoutes.party(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject t : s.table("p9_timers")) {
                long left = (t.get("fireAt").getAsLong() - System.currentTimeMillis()) / 1000;
                if (t.get("toyUid").getAsString().equals(b.get("toyUid").getAsString()) && left > 0) {
                    JsonObject row = Routes.pick(t, "timerType", "timerModel", "timerLevel", "continueTime");
                    row.addProperty("uid", t.get("id").getAsInt());
                    row.addProperty("timerTime", left);
                    row.addProperty("timerCommand", command(b, t, (int) left));
                    out.add(row);
                }
            }
            return out;
        });
        s.route(PLUG + "cancelToyTimer", req -> {
            JsonObject b = Gen2LockRoutes.party(s, req);
            JsonObject t = s.find("p9_timers", "id", req.str("timerId"));
            if (t == null || !t.get("toyUid").getAsString().equals(b.get("toyUid").getAsString())) {
                throw new AppServer.Fail("timer not found");
            }
            if (req.num("isAuto", 0) == 1) { // a user's cancel; otherwise the app clears it to write it again
                s.table("p9_timers").remove(t);
            }
            return frame(b, t.get("timerType").getAsInt() == 1 ? 0x05 : 0x07);
        });
        // The pad.
        s.route(PAD + "setVolt", req -> {
            JsonObject b = Gen2LockRoutes.party(s, req);
            int volt = req.num("volt", -1);
            if (volt < 0 || volt > 100) {
                throw new AppServer.Fail("volt out of range");
            }
            b.addProperty("volt", volt);
            return frame(b, 0x02, volt);
        });
        s.route(PAD + "queryToyState", req -> frame(Gen2LockRoutes.party(s, req), 0x05));
        s.route(PAD + "getNewStrength", req -> frame(Gen2LockRoutes.party(s, req), 0x06));
        s.route(PAD + "getNewStrengthClose", req -> frame(Gen2LockRoutes.party(s, req), 0x07));
        s.route(PAD + "restDeviceTime", req -> {
            LocalDateTime t = LocalDateTime.now();
            return frame(Gen2LockRoutes.party(s, req), 0x08, t.getYear() - 2000, t.getMonthValue(), t.getDayOfMonth(),
                    t.getHour(), t.getMinute(), t.getSecond());
        });
        s.route(PAD + "getStorageStrength", req -> {
            JsonObject b = Gen2LockRoutes.party(s, req);
            JsonArray out = new JsonArray();
            for (int c = 0x0A; c <= 0x0D; c++) {
                out.add(frame(b, c));
            }
            return out;
        });
        games(s);
    }

    /** Games (templates), use records, music and rankings. */
    static void games(AppServer s) {
        s.route("/feign/beatPatGame/checkName", req -> {
            String name = req.str("templateName").trim(); // the answer: how many games have the name
            if (name.isEmpty()) {
                throw new AppServer.Fail("name cannot be empty");
            }
            return String.valueOf(s.table("p9_games").stream().filter(g -> g.get("templateName").getAsString().equals(name)).count());
        });
        s.route("/feign/beatPatGame/saveGameInfo", req -> {
            if (req.str("templateName").trim().isEmpty() || music(s, req.num("musicId", 0)) == null || req.str("downloadUrl").isEmpty()) {
                throw new AppServer.Fail("name, music and data are needed");
            }
            JsonObject g = Routes.pick(req.params, "templateName", "downloadUrl", "isPublic", "fatherId", "otherUserId");
            g.addProperty("userId", req.uid());
            g.addProperty("musicId", req.num("musicId", 0));
            g.addProperty("score", req.num("score", 0));
            g.addProperty("type", req.num("type", 0));
            g.addProperty("createTime", System.currentTimeMillis());
            return s.insert("p9_games", g).get("id").getAsString();
        });
        s.route("/feign/beatPatGame/saveUseRecord", req -> {
            JsonObject r = Routes.pick(req.params, "downloadUrl", "beatpatTemplateId");
            r.addProperty("userId", req.uid());
            r.addProperty("toyUid", ToyRoutes.toyUid(req));
            r.addProperty("hitNum", req.num("hitNum", 0));
            r.addProperty("bigStrength", req.num("bigStrength", 0));
            r.addProperty("type", req.num("type", 0));
            r.addProperty("createTime", System.currentTimeMillis());
            s.insert("p9_records", r);
            return null;
        });
        s.route("/feign/beatPatGame/queryUseRecord", req -> {
            String toy = ToyRoutes.toyUid(req);
            JsonArray rows = new JsonArray();
            for (JsonObject r : s.table("p9_records")) {
                if (r.get("userId").getAsInt() == req.uid() && r.get("toyUid").getAsString().equals(toy)) {
                    JsonObject row = Routes.pick(r, "createTime", "hitNum", "bigStrength", "downloadUrl");
                    row.addProperty("uid", r.get("id").getAsString());
                    rows.add(row);
                }
            }
            return page(req, rows);
        });
        s.route("/feign/beatPatGame/delete/*", req -> {
            JsonObject r = req.rest.size() < 2 ? null : s.find("p9_records", "id", req.rest.get(1));
            if (r == null || r.get("userId").getAsInt() != req.uid()) {
                throw new AppServer.Fail("record not found");
            }
            s.table("p9_records").remove(r);
            return null;
        });
        s.route("/feign/beatPatGame/queryGameRanking", req -> {
            JsonArray out = new JsonArray();
            s.table("p9_games").stream().filter(g -> g.get("musicId").getAsInt() == req.num("musicId", -1))
                    .sorted((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt()).forEach(g -> out.add(game(s, req, g)));
            return out;
        });
        s.route("/feign/beatPatGame/queryTemplate", req -> {
            String text = req.str("searchText");
            JsonArray rows = new JsonArray();
            for (JsonObject g : s.table("p9_games")) {
                boolean mine = g.get("userId").getAsInt() == req.uid();
                if ((req.num("isGetOwnsList", 0) == 1 ? mine : mine || "1".equals(g.has("isPublic") ? g.get("isPublic").getAsString() : "0"))
                        && g.get("templateName").getAsString().contains(text)
                        && (req.num("isGetCollectionList", 0) == 0 || collected(s, req.uid(), "game", g.get("id").getAsInt()))) {
                    rows.add(game(s, req, g));
                }
            }
            return page(req, rows);
        });
        s.route("/feign/toyMusic/queryAllMusic", req -> {
            JsonArray rows = new JsonArray();
            for (com.google.gson.JsonElement e : s.data("p9Music")) {
                JsonObject m = musicRow(s, req, e.getAsJsonObject().get("musicId").getAsInt());
                if (m.get("musicName").getAsString().contains(req.str("searchText"))
                        && (req.num("isGetCollectionList", 0) == 0 || m.get("isCollection").getAsInt() == 1)) {
                    rows.add(m);
                }
            }
            String by = req.str("order").startsWith("collect") ? "collectionCount" : "useCount";
            java.util.List<com.google.gson.JsonElement> sorted = new java.util.ArrayList<>();
            rows.forEach(sorted::add);
            sorted.sort((a, b) -> count(b, by) - count(a, by));
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            return page(req, out);
        });
        // Collections of music (type 2) and games (type 3).
        s.route("/feign/userCollection/addCollection", req -> {
            String kind = kind(req.num("type", 0));
            int id = req.num("collectionUid", 0);
            if (kind.equals("music") ? music(s, id) == null : s.find("p9_games", "id", String.valueOf(id)) == null) {
                throw new AppServer.Fail("nothing to collect");
            }
            if (!collected(s, req.uid(), kind, id)) {
                JsonObject c = new JsonObject();
                c.addProperty("userId", req.uid());
                c.addProperty("kind", kind);
                c.addProperty("targetId", id);
                s.insert("p9_collections", c);
            }
            return null;
        });
        s.route("/feign/beatPatGame/cancelCollection", req -> {
            String kind = kind(req.num("typeId", 0));
            int id = req.num("collectionId", 0);
            if (!s.table("p9_collections").removeIf(c -> c.get("userId").getAsInt() == req.uid()
                    && c.get("kind").getAsString().equals(kind) && c.get("targetId").getAsInt() == id)) {
                throw new AppServer.Fail("not collected");
            }
            return null;
        });
    }

    static String kind(int type) {
        if (type != 2 && type != 3) {
            throw new AppServer.Fail("unknown collection type");
        }
        return type == 2 ? "music" : "game";
    }

    static int count(com.google.gson.JsonElement m, String field) {
        return m.getAsJsonObject().getAsJsonObject("musicCount").get(field).getAsInt();
    }

    static JsonObject music(AppServer s, int id) {
        for (com.google.gson.JsonElement e : s.data("p9Music")) {
            if (e.getAsJsonObject().get("musicId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A song with its counts (games made on it, collections) and whether the user collected it. */
    static JsonObject musicRow(AppServer s, Req req, int id) {
        JsonObject m = music(s, id).deepCopy();
        JsonObject counts = new JsonObject();
        counts.addProperty("useCount", s.table("p9_games").stream().filter(g -> g.get("musicId").getAsInt() == id).count());
        counts.addProperty("collectionCount", s.table("p9_collections").stream()
                .filter(c -> c.get("kind").getAsString().equals("music") && c.get("targetId").getAsInt() == id).count());
        counts.addProperty("likeCount", 0);
        m.add("musicCount", counts);
        m.addProperty("isCollection", collected(s, req.uid(), "music", id) ? 1 : 0);
        return m;
    }

    static boolean collected(AppServer s, int uid, String kind, int id) {
        return s.table("p9_collections").stream().anyMatch(c -> c.get("userId").getAsInt() == uid
                && c.get("kind").getAsString().equals(kind) && c.get("targetId").getAsInt() == id);
    }

    /** A game as the ranking and template lists show it. */
    static JsonObject game(AppServer s, Req req, JsonObject g) {
        JsonObject out = Routes.pick(g, "templateName", "downloadUrl", "musicId", "score", "type", "userId", "createTime");
        out.addProperty("uid", g.get("id").getAsInt());
        out.add("userDetail", Gen2LockRoutes.person(s, g.get("userId").getAsInt()));
        out.add("musicDetail", musicRow(s, req, g.get("musicId").getAsInt()));
        out.addProperty("isCollection", collected(s, req.uid(), "game", g.get("id").getAsInt()) ? 1 : 0);
        return out;
    }

    /** One page (pageNum from 1, pageSize) of rows, newest last as stored. */
    static JsonObject page(Req req, JsonArray rows) {
        int size = Math.max(1, req.num("pageSize", 10));
        int num = Math.max(1, req.num("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("total", rows.size());
        out.addProperty("pages", (rows.size() + size - 1) / size);
        out.addProperty("hasNextPage", num * size < rows.size());
        return out;
    }

    /** A 16-byte command frame (zero-filled), encrypted as the app decrypts it before the BLE write. */
    static String frame(JsonObject b, int command, int... args) {
        if (!b.has("token")) {
            throw new AppServer.Fail("connect the toy first");
        }
        StringBuilder hex = new StringBuilder(String.format("%02X", command)).append(b.get("token").getAsString().toUpperCase(Locale.ROOT));
        for (int arg : args) {
            hex.append(String.format("%02X", arg & 0xff));
        }
        while (hex.length() < 32) {
            hex.append('0');
        }
        return EncryptUtil.encryptByType(Encrypt.BLUETOOTH_COMMAND, hex.toString());
    }

    /** The plain hex of a device reply the app sends to be read (at least min hex digits). */
    static String reply(AppServer s, Req req, int min) {
        Gen2LockRoutes.bound(s, req);
        String hex = EncryptUtil.decryptByType(Encrypt.BLUETOOTH_COMMAND, req.str("lockCommand"));
        if (hex == null || hex.length() < min) {
            throw new AppServer.Fail("bad command");
        }
        return hex;
    }

    /** The shock frame, for a role holding shock control; level 1-5, mode 1-5, seconds > 0. */
    static String shock(AppServer s, Req req, JsonObject b, int delay) {
        allowed(b, req, "shockRole");
        int level = req.num("shockLevel", 0);
        int mode = req.num("shockModel", 0);
        int seconds = req.num("shockTime", 0);
        if (level < 1 || level > 5 || mode < 1 || seconds <= 0) {
            throw new AppServer.Fail("mode, level and time are needed");
        }
        return frame(b, 0x04, mode, level, seconds >> 8, seconds, delay >> 8, delay);
    }

    static String jitter(AppServer s, Req req, JsonObject b, int delay) {
        allowed(b, req, "jitterRole");
        int mode = req.num("jitterModel", 0);
        int seconds = req.num("jitterTime", 0);
        if (mode < 1 || seconds <= 0) {
            throw new AppServer.Fail("mode and time are needed");
        }
        return frame(b, 0x06, mode, seconds >> 8, seconds, delay >> 8, delay);
    }

    /** In hardcore mode the side that does not hold the control (the field's 1 wearer, 2 master) may not send it. */
    static void allowed(JsonObject b, Req req, String field) {
        int role = Gen2LockRoutes.role(b, req.uid());
        if (Gen2LockRoutes.num(b, "hardcoreMode", 0) == 3 && role != 3 - Gen2LockRoutes.num(b, field, 2)) {
            throw new AppServer.Fail("the other side holds this control");
        }
    }

    /** A timed shock (1) or vibration (2): kept, and its frame sent back for the plug. */
    static Object timer(AppServer s, Req req, int type) {
        JsonObject b = Gen2LockRoutes.party(s, req);
        int delay = req.num("timingTime", 0);
        if (delay <= 0) {
            throw new AppServer.Fail("time cannot be empty");
        }
        String frame = type == 1 ? shock(s, req, b, delay) : jitter(s, req, b, delay);
        JsonObject t = new JsonObject();
        t.addProperty("toyUid", b.get("toyUid").getAsString());
        t.addProperty("timerType", type);
        t.addProperty("timerModel", req.num(type == 1 ? "shockModel" : "jitterModel", 0));
        t.addProperty("timerLevel", req.num("shockLevel", 0));
        t.addProperty("continueTime", req.str(type == 1 ? "shockTime" : "jitterTime"));
        t.addProperty("fireAt", System.currentTimeMillis() + delay * 1000L);
        t.addProperty("createTime", System.currentTimeMillis());
        s.insert("p9_timers", t);
        JsonObject out = new JsonObject();
        out.addProperty("uid", t.get("id").getAsInt());
        out.addProperty("timerCommand", frame);
        return out;
    }

    /** A kept timer's frame with the seconds left until it fires. */
    static String command(JsonObject b, JsonObject t, int left) {
        int seconds = t.get("continueTime").getAsInt();
        int mode = t.get("timerModel").getAsInt();
        return t.get("timerType").getAsInt() == 1
                ? frame(b, 0x04, mode, t.get("timerLevel").getAsInt(), seconds >> 8, seconds, left >> 8, left)
                : frame(b, 0x06, mode, seconds >> 8, seconds, left >> 8, left);
    }
}
