// Part of the servers' replacement (stubs/server): the Gen3 routes: the Gen3
// lock over BLE and 4G (token, work status, record sync, 4G commands), its 4G plan and permissions,
// electronic fences and the lock's location. The Gen3 shares the Gen2 lock routes (binding detail,
// decryBluetoothCommand, unlock, close, clear, timed shocks) and their frame form (Gen2LockRoutes top);
// its own frame commands: 0C work status (status), 0D location, 0E display direction (direction).
// Data-file key "p7_4g": the operator's 4G plans, [{"toyUid", "isOpen4G" (1 = plan running),
// "online" (1 = the lock's modem answers over the broker), "battery", "lat", "lon" (where it is)}].
// Fields this class adds to ToyRoutes' "toy_bindings": closeFlag (1 = 4G mode on), workStatus (0 off, 1, 2) (both
// taken from the lock's "toyInventory" entry at binding, then set as the app switches them),
// allowMasterView, masterAllowWearerOpenOrCloseFlag, isOpenElectricFences (0/1), displayDirection.
// Table "p7_fences": the electronic fences {uid (= id), toyUid, userId, placeName, lat, lon,
// distance (m), createTime}. Timed shocks set over 4G go to Gen2LockRoutes' "p6_shocks".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.EncryptUtil.Encrypt;

final class Gen3Routes {

    static final String DEVICE = "device/hardware/caginkPro/";
    static final String FENCES = "p7_fences";
    /** The modem's report on a frame the server sends: token (connected), opened, closed, shocked, status, location. */
    static final Map<String, String> ANSWERS = Map.of("01", "mqtt_h00012", "04", "mqtt_h00002", "05", "mqtt_h00003",
            "06", "mqtt_h00008", "0C", "mqtt_h00011", "0D", "mqtt_h00014");
    /** Its acknowledgement of a frame the app queues to it: open, close or clear timing, work status. */
    static final Map<String, String> ACKS = Map.of("04", "mqtt_h00004", "05", "mqtt_h00005", "0A", "mqtt_h00005",
            "0C", "mqtt_h00011");

    private Gen3Routes() {
    }

    static void register(AppServer s) {
        s.route("/charge/4G/get4GDeviceIsEffective", req -> {
            JsonObject b = gen3(s, req);
            JsonObject out = new JsonObject();
            out.addProperty("isOpen4G", Gen2LockRoutes.num(plan(s, b), "isOpen4G", 0));
            out.addProperty("closeFlag", Gen2LockRoutes.num(b, "closeFlag", 0));
            out.addProperty("workStatus", Gen2LockRoutes.num(b, "workStatus", 0));
            out.addProperty("allowMasterView", Gen2LockRoutes.num(b, "allowMasterView", 0));
            out.addProperty("masterAllowWearerOpenOrCloseFlag", Gen2LockRoutes.num(b, "masterAllowWearerOpenOrCloseFlag", 1));
            return out;
        });
        s.route("/mqtt/cmd/getDeviceBluetoothToken", req -> token(s, party(s, req)));
        s.route("/mqtt/cmd/getLatLocationBlueToothCmd", req -> Gen2LockRoutes.frame(party(s, req), 0x0D));
        s.route("/mqtt/cmd/getBluetoothCmdOfWorkStatus", req -> workStatus(s, req));
        fences(s);
        // The wearer shares the lock's location with the master; the master lets the wearer switch 4G.
        // Another user's try answers "false", which the menu shows as no permission.
        s.route("/charge/4G/allowOrRefuseMasterView",
                req -> permit(s, req, 2, "allowMasterView", req.num("allowMasterView", 0)));
        s.route("/charge/4G/masterAllowWearerOpenOrCloseFlag",
                req -> permit(s, req, 1, "masterAllowWearerOpenOrCloseFlag", req.num("closeFlag", 0)));
        s.route("/mqtt/cmd/getDisplayDirectionCmd", req -> {
            JsonObject b = party(s, req);
            b.addProperty("displayDirection", req.num("direction", 0));
            return Gen2LockRoutes.frame(b, 0x0E, req.num("direction", 0));
        });
        // 4G: the server sends the lock's frame to its modem over the broker; the modem answers the users.
        s.broker.listen((topic, text) -> {
            JsonObject b = topic.startsWith(DEVICE)
                    ? s.find(ToyRoutes.BINDINGS, "bluetoothAddress", topic.substring(DEVICE.length())) : null;
            if (b != null) {
                modem(s, b, text, ACKS);
            }
        });
        s.route("/mqtt/cmd/getDeviceToken", req -> {
            JsonObject b = party(s, req);
            return send(s, b, token(s, b));
        });
        s.route("/mqtt/cmd/unlockToy", req -> send(s, party(s, req), (String) Gen2LockRoutes.unlock(s, req)));
        s.route("/mqtt/cmd/toyCloseLock", req -> {
            JsonObject b = party(s, req);
            return send(s, b, Gen2LockRoutes.frame(b, 0x05));
        });
        s.route("/mqtt/cmd/updateDeviceWorkStatus", req -> send(s, party(s, req), workStatus(s, req)));
        s.route("/mqtt/cmd/getToyShockImmediately", req -> {
            JsonObject b = party(s, req);
            return send(s, b, Gen2LockRoutes.frame(b, 0x06, req.num("shockModel", 1), req.num("shockVolt", 1)));
        });
        // The master sees where the lock is only while the wearer allows it.
        s.route("/mqtt/cmd/queryLatLocationCmd", req -> {
            JsonObject b = party(s, req);
            if (Gen2LockRoutes.role(b, req.uid()) == 1 && Gen2LockRoutes.num(b, "allowMasterView", 0) != 1) {
                throw new AppServer.Fail("the wearer does not share the location");
            }
            return send(s, b, Gen2LockRoutes.frame(b, 0x0D));
        });
        // The frame that clears the lock's timing lock, queued by the app to the modem.
        s.route("/mqtt/cmd/clearToyUnlockTimingTime", req -> {
            JsonArray out = new JsonArray();
            out.add(command4G(2, Gen2LockRoutes.frame(party(s, req), 0x0A)));
            return out;
        });
        // Timed shocks set over 4G: saved as Gen2LockRoutes saves them, and their frame sent on by the app.
        s.route("/mqtt/cmd/saveToyTimingElectricShock", req -> {
            JsonObject b = party(s, req);
            String id = Gen2LockRoutes.saveShock(s, req, b).get("id").getAsString();
            JsonObject out = new JsonObject();
            for (JsonElement e : Gen2LockRoutes.shocks(s, b, true)) {
                if (e.getAsJsonObject().get("uid").getAsString().equals(id)) {
                    out.addProperty("command_4G", command(e.getAsJsonObject().get("lockCommand").getAsString()));
                }
            }
            return out;
        });
        // Deleting one over 4G: the lock's shocks are cleared and the rest sent again.
        s.route("/mqtt/cmd/deleteElectricTimingRecord", req -> {
            JsonObject b = party(s, req);
            Gen2LockRoutes.deleteShock(s, req, b);
            JsonArray out = new JsonArray();
            out.add(command4G(0, Gen2LockRoutes.frame(b, 0x09)));
            for (JsonElement e : Gen2LockRoutes.shocks(s, b, true)) {
                out.add(command4G(0, e.getAsJsonObject().get("lockCommand").getAsString()));
            }
            return out;
        });
        // The timed shocks the lock still lacks, as 4G commands the app queues to the modem.
        s.route("/feign/toyElectricTimingRecord/synchronizeElectricTimingRecord/pro_4g", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Gen2LockRoutes.shocks(s, party(s, req), true)) {
                out.add(command4G(0, e.getAsJsonObject().get("lockCommand").getAsString()));
            }
            return out;
        });
        s.route("/feign/toyElectricTimingRecord/synchronizeElectricTimingRecord/pro",
                req -> Gen2LockRoutes.shocks(s, party(s, req), true));
        // The timing lock the server runs for the toy (the lock keeps none itself, so it is always in sync).
        s.route("/feign/toyElectricTimingRecord/getAllToyUnlockTimingRecords", req -> {
            JsonObject b = gen3(s, req);
            JsonArray out = new JsonArray();
            long left = (b.has("timingEnd") ? b.get("timingEnd").getAsLong() : 0) - System.currentTimeMillis();
            if (left > 0) {
                JsonObject row = Routes.pick(b, "toyUid", "timingId");
                row.addProperty("lastTime", String.valueOf(left / 1000));
                row.addProperty("status", 1);
                out.add(row);
            }
            return out;
        });
    }

    // ---- electronic fences

    static void fences(AppServer s) {
        s.route("/feign/electronicFences/updateLocation", req -> {
            JsonObject b = party(s, req);
            JsonObject f = Routes.pick(req.params, "placeName", "lat", "lon");
            f.addProperty("distance", req.num("distance", 0));
            f.addProperty("toyUid", b.get("toyUid").getAsString());
            f.addProperty("userId", req.uid());
            f.addProperty("createTime", System.currentTimeMillis());
            s.insert(FENCES, f).addProperty("uid", f.get("id").getAsString());
            return null;
        });
        s.route("/feign/electronicFences/open", req -> {
            JsonObject b = party(s, req);
            if (s.find(FENCES, "toyUid", b.get("toyUid").getAsString()) == null) {
                throw new AppServer.Fail("place the fence first");
            }
            b.addProperty("isOpenElectricFences", 1);
            return null;
        });
        s.route("/feign/electronicFences/close", req -> {
            party(s, req).addProperty("isOpenElectricFences", 0);
            return null;
        });
        // The toy's fences, newest first, a page at a time.
        s.route("/feign/electronicFences/getNowFences", req -> {
            String toy = party(s, req).get("toyUid").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            synchronized (s.table(FENCES)) {
                for (JsonObject f : s.table(FENCES)) {
                    if (f.get("toyUid").getAsString().equals(toy)) {
                        mine.add(0, f);
                    }
                }
            }
            int size = Math.max(1, req.num("pageSize", 20));
            int from = Math.max(0, req.num("pageNum", 1) - 1) * size;
            JsonArray list = new JsonArray();
            mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())).forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("list", list);
            out.addProperty("pages", (mine.size() + size - 1) / size);
            out.addProperty("hasNextPage", from + size < mine.size());
            return out;
        });
        // DELETE .../deleteNowFences/{uid}/{encrypted toyUid_time} (the Base64 may hold "/").
        s.route("/feign/electronicFences/deleteNowFences/*", req -> {
            if (req.rest.size() < 2) {
                throw new AppServer.Fail("no fence");
            }
            req.params.addProperty("toyUid", String.join("/", req.rest.subList(1, req.rest.size())));
            JsonObject b = party(s, req);
            JsonObject f = s.find(FENCES, "uid", req.rest.get(0));
            if (f == null || !f.get("toyUid").getAsString().equals(b.get("toyUid").getAsString())) {
                throw new AppServer.Fail("no fence");
            }
            s.table(FENCES).remove(f);
            return null;
        });
    }

    /** A new session token for the lock, and the frame that gives it to the lock. */
    static String token(AppServer s, JsonObject b) {
        b.addProperty("token", String.format("%08x", s.nextId() * 2654435761L & 0xffffffffL));
        return Gen2LockRoutes.frame(b, 0x01);
    }

    static String permit(AppServer s, Req req, int role, String field, int value) {
        JsonObject b = gen3(s, req);
        if (Gen2LockRoutes.role(b, req.uid()) != role) {
            return "false";
        }
        b.addProperty(field, value == 1 ? 1 : 0);
        return "true";
    }

    /** The frame that puts the lock's modem in a work status; 00 turns 4G mode off, 01/02 need the plan. */
    static String workStatus(AppServer s, Req req) {
        JsonObject b = party(s, req);
        int status = req.num("workStatus", 0);
        if (status != 0 && Gen2LockRoutes.num(plan(s, b), "isOpen4G", 0) != 1) {
            throw new AppServer.Fail("4G not open");
        }
        b.addProperty("workStatus", status);
        b.addProperty("closeFlag", status == 0 ? 0 : 1);
        return Gen2LockRoutes.frame(b, 0x0C, status);
    }

    /** A frame (encrypted, as Gen2LockRoutes.frame makes it) as the modem's command text: "4G_CMD=01 AB ...". */
    static String command(String frame) {
        String hex = EncryptUtil.decryptByType(Encrypt.BLUETOOTH_COMMAND, frame);
        return "4G_CMD=" + hex.replaceAll("(..)(?!$)", "$1 ");
    }

    /** One entry of a 4G command list: {cmdType (0 clock, 1 open, 2 close, 3 setting), command_4G}. */
    static JsonObject command4G(int type, String frame) {
        JsonObject row = new JsonObject();
        row.addProperty("cmdType", type);
        row.addProperty("command_4G", command(frame));
        return row;
    }

    /** Publishes a frame to the toy's modem, which answers as the lock would. */
    static Object send(AppServer s, JsonObject b, String frame) {
        String text = command(frame);
        s.broker.publish(DEVICE + b.get("bluetoothAddress").getAsString(), text);
        modem(s, b, text, ANSWERS);
        return null;
    }

    /**
     * The lock's 4G modem (online per its plan): a wake-up (all zero, then FF) asks for a token; other
     * frames are answered from the table given, each as the MQTT message the device screens read, to
     * both bound users.
     */
    static void modem(AppServer s, JsonObject b, String text, Map<String, String> answers) {
        JsonObject plan = plan(s, b);
        if (Gen2LockRoutes.num(plan, "online", 0) != 1 || !text.startsWith("4G_CMD=")) {
            return;
        }
        String hex = text.substring(7).replace(" ", "").toUpperCase(Locale.ROOT);
        String type = hex.matches("(00)+FF") ? "mqtt_h00001" : answers.get(hex.substring(0, Math.min(2, hex.length())));
        if (type == null) {
            return;
        }
        for (String role : new String[]{"controllerId", "wearerId"}) {
            int uid = b.get(role).getAsInt();
            if (uid != 0) {
                JsonObject msg = new JsonObject();
                msg.addProperty("senID", "0");
                msg.addProperty("receiverID", String.valueOf(uid));
                msg.addProperty("toyUid", b.get("toyUid").getAsString());
                msg.addProperty("mqttType", type);
                msg.addProperty("battery", String.valueOf(Gen2LockRoutes.num(plan, "battery", 100)));
                msg.addProperty("latitude", plan.has("lat") ? plan.get("lat").getAsString() : "");
                msg.addProperty("longitude", plan.has("lon") ? plan.get("lon").getAsString() : "");
                s.broker.publish("user/" + uid, msg.toString());
            }
        }
    }

    /** The Gen3 binding of a request naming its toy as "toyUid" or "toyId" (encrypted uid_time). */
    static JsonObject gen3(AppServer s, Req req) {
        String plain = ToyRoutes.decrypt(Encrypt.TIME_STAMP, req.str(req.str("toyId").isEmpty() ? "toyUid" : "toyId"));
        String toyUid = plain.contains("_") ? plain.substring(0, plain.indexOf('_')) : plain;
        JsonObject b = s.find(ToyRoutes.BINDINGS, "toyUid", toyUid);
        if (b == null) {
            throw new AppServer.Fail("toy not found");
        }
        return b;
    }

    static JsonObject party(AppServer s, Req req) {
        JsonObject b = gen3(s, req);
        if (Gen2LockRoutes.role(b, req.uid()) == 0) {
            throw new AppServer.Fail("not your toy");
        }
        return b;
    }

    /** The operator's 4G plan of the toy (empty when it has none). */
    static JsonObject plan(AppServer s, JsonObject b) {
        for (JsonElement e : s.data("p7_4g")) {
            if (e.getAsJsonObject().get("toyUid").getAsString().equals(b.get("toyUid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }
}
