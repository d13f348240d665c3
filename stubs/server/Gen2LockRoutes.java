// Part of the servers' replacement (stubs/server): the Gen2 lock routes: the Gen2
// lock and the key box (binding detail, BLE command frames and their replies, unlock and lock), remote
// requests and invitations, the timing records and timing locks the device screens share, timed and
// instant shocks, settings, unlock records and the hardcore agreement.
// Tables: ToyRoutes' "toy_bindings" (this class adds hardcoreMode (0 none, 1 master
// agreed, 2 wearer agreed, 3 on) and hardcoreCancel (1 or 2: the side that asked to end it), token =
// the lock's session token; timingEnd/timingId/timingType as ToyRoutes names them) and "p8_unlocks". Own:
// "p6_timings" {id (the record's uid), toyUid, userId, kind (1 manual, 2 random, 3 referendum: the
// app's "type" codes), timingTime (seconds), shockVolt, status (0 unused, 1 used), state, createTime},
// "p6_shocks" {id (the record's uid), toyUid, electricMode, shockVolt, electricShockTime (seconds),
// beginElectricTime (seconds from saving), fireAt (ms when it fires; lastTime = seconds left),
// createTime}; shared: "toy_invites" {id, toyUid, senderId, receiveId, type (1 controller, 2 wearer),
// status (0 open), createTime}, for the invitee's messages.
// Data-file keys: these toys are entries of ToyRoutes' "toyInventory" (60004 Gen2 lock, 60006 key box; numeric
// uids, which the agreement screens need) with their "bluetooth" devices, whose "notify" replies follow
// the frames below in the order the screens write.
// Lock frames (hex, BLUETOOTH_COMMAND-encrypted on the wire): server to lock = command byte then
// the session token's four bytes then arguments; lock to server = command byte, battery percent,
// lock state (1 open, 2 closed). Commands: 01 token, 04 unlock, 05 lock, 06 shock (mode, strength),
// 09 clear timed shocks, 0A clear timing lock, 0B timed shock (record id, mode, strength, seconds).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.EncryptUtil.Encrypt;

final class Gen2LockRoutes {

    private Gen2LockRoutes() {
    }

    static void register(AppServer s) {
        s.route("/feign/toyUserBinding/getToyBindingInfoDetail", req -> detail(s, req, bound(s, req)));
        for (String family : new String[]{"/feign/toyTaldedorBluetooth/", "/feign/toyKeyPodBluetooth/"}) {
            s.route(family + "getToyToken", req -> {
                JsonObject b = party(s, req);
                b.addProperty("token", String.format("%08x", s.nextId() * 2654435761L & 0xffffffffL));
                return frame(b, 0x01);
            });
            s.route(family + "decryBluetoothCommand", req -> {
                bound(s, req);
                String hex = EncryptUtil.decryptByType(Encrypt.BLUETOOTH_COMMAND, req.str("lockCommand"));
                if (hex == null || hex.length() < 6) {
                    throw new AppServer.Fail("bad command");
                }
                JsonObject out = new JsonObject();
                out.addProperty("commandCode", hex.substring(0, 2));
                out.addProperty("battery", Integer.parseInt(hex.substring(2, 4), 16));
                out.addProperty("lockState", Integer.parseInt(hex.substring(4, 6), 16));
                if (hex.length() >= 22) { // a Gen3 position report: latitude, longitude in millionths of a degree
                    out.addProperty("latitude", String.valueOf((int) Long.parseLong(hex.substring(6, 14), 16) / 1e6));
                    out.addProperty("longitude", String.valueOf((int) Long.parseLong(hex.substring(14, 22), 16) / 1e6));
                }
                return out;
            });
        }
        // ToyRoutes serves /feign/toyBluetooth/unlockToy and hands the Gen2 lock (type > 2) to unlock() below.
        s.route("/feign/toyKeyPodBluetooth/toyUnlock", req -> unlock(s, req));
        s.route(req -> frame(party(s, req), 0x05), "/feign/toyTaldedorBluetooth/toyCloseLock",
                "/feign/toyKeyPodBluetooth/toyLock");
        s.route("/feign/toyTaldedorBluetooth/clearToyTimingElectricShock", req -> frame(party(s, req), 0x09));
        // An instant shock: mode 1-3 and strength 1-4, as the lock's shock frame.
        s.route("/feign/toyTaldedorBluetooth/getToyShockImmediately", req -> {
            int mode = req.num("shockModel", 0);
            int volt = req.num("shockVolt", 0);
            if (mode < 1 || mode > 3 || volt < 1) {
                throw new AppServer.Fail("choose a mode and a strength");
            }
            return frame(party(s, req), 0x06, mode, volt);
        });
        s.route("/feign/toyTaldedorBluetooth/clearToyUnlockTimingTime", req -> frame(party(s, req), 0x0A));
        // Remote control: the wearer asks the master to unlock, a party invites a friend to the free
        // role (ToyRoutes serves revokeToyPermissions).
        s.route("/feign/toyBluetooth/requestNnLockToy", req -> {
            JsonObject b = party(s, req);
            if (role(b, req.uid()) != 2 || b.get("controllerId").getAsInt() == 0) {
                throw new AppServer.Fail("no master to ask");
            }
            s.chat.push(b.get("controllerId").getAsInt(), push(b, "toy_push_100005", req.uid()));
            return null;
        });
        s.route("/feign/inviteUser/saveToyInviteUser", req -> {
            JsonObject b = party(s, req);
            int to = req.num("receiveId", 0);
            String role = req.num("type", 0) == 1 ? "controllerId" : "wearerId";
            if (s.user(to) == null || to == req.uid() || b.get(role).getAsInt() != 0) {
                throw new AppServer.Fail("cannot invite this user");
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("toyUid", b.get("toyUid").getAsString());
            invite.addProperty("senderId", req.uid());
            invite.addProperty("receiveId", to);
            invite.addProperty("type", req.num("type", 0));
            invite.addProperty("status", 0);
            invite.addProperty("createTime", System.currentTimeMillis());
            s.insert("toy_invites", invite);
            s.chat.push(to, push(b, "toy_push_100003", req.uid()));
            if (num(b, "typeId", 0) == 3) { // the type-3 screen's invitation to control it now
                JsonObject control = push(b, "toy_push_900004", req.uid());
                control.addProperty("senderID", String.valueOf(req.uid()));
                control.addProperty("bluetoothAddress", b.has("bluetoothAddress") ? b.get("bluetoothAddress").getAsString() : "");
                s.chat.push(to, control);
            }
            return null;
        });
        // Timing records: saved by the master, listed unused per kind, used to start (or extend) the
        // toy's timing lock, which the master may cancel.
        s.route("/feign/toyManualTimingRecord/saveManualTimingRecord", req -> saveTiming(s, req, 1));
        s.route("/feign/toyRandomTimingRecord/saveRandomTimingRecord", req -> saveTiming(s, req, 2));
        s.route("/feign/toyManualTimingRecord/getManualTimingRecords", req -> timings(s, bound(s, req), 1));
        s.route("/feign/toyRandomTimingRecord/getRandomTimingRecords", req -> timings(s, bound(s, req), 2));
        s.route("/feign/toyReferendumTimingRecord/getReferendumTimingRecords", req -> timings(s, bound(s, req), 3));
        s.route("/feign/toyReferendumTimingRecord/getToyTimingRecordNum", req -> {
            JsonObject b = bound(s, req);
            JsonObject out = new JsonObject();
            out.addProperty("manualTimingNum", timings(s, b, 1).size());
            out.addProperty("randomTimingNum", timings(s, b, 2).size());
            out.addProperty("referendumTimingNum", timings(s, b, 3).size());
            out.addProperty("referendumStatus", timings(s, b, 3).size() > 0 ? 1 : 0);
            return out;
        });
        s.route("/feign/toyUserBinding/toyUseTimingRecord", req -> {
            JsonObject b = party(s, req);
            JsonObject record = s.find("p6_timings", "id", req.str("timingUid"));
            if (record == null || !record.get("toyUid").getAsString().equals(b.get("toyUid").getAsString())
                    || record.get("status").getAsInt() != 0) {
                throw new AppServer.Fail("timing record not found");
            }
            long now = System.currentTimeMillis();
            long end = Math.max(now, b.has("timingEnd") ? b.get("timingEnd").getAsLong() : 0);
            b.addProperty("timingEnd", end + record.get("timingTime").getAsLong() * 1000);
            b.addProperty("timingId", record.get("id").getAsString());
            b.addProperty("timingType", req.str("type"));
            record.addProperty("status", 1);
            return null;
        });
        s.route("/feign/toyCancelTimingRecord/cancelTimingLock", req -> {
            JsonObject b = party(s, req);
            if (role(b, req.uid()) != 1 && b.get("controllerId").getAsInt() != 0) {
                throw new AppServer.Fail("only the master may cancel the timing lock");
            }
            b.addProperty("timingEnd", 0);
            b.addProperty("timingId", "");
            b.addProperty("timingType", "");
            return null;
        });
        // Timed shocks: the master plans a shock (mode, strength, seconds) at an offset from now.
        s.route("/feign/toyElectricTimingRecord/saveElectricTimingRecord", req -> {
            saveShock(s, req, party(s, req));
            return null;
        });
        s.route("/feign/toyElectricTimingRecord/deleteElectricTimingRecord", req -> {
            deleteShock(s, req, party(s, req));
            return null;
        });
        // The hardcore agreement: a code both read into their oaths, each side agrees (mode 1 master,
        // 2 wearer, 3 both) or withdraws; once on, it ends when both ask (hardcoreCancel holds the first).
        s.route("/feign/toyTaldeDorTwo/getVerifyHardcoreModeCode", req -> {
            JsonObject b = party(s, req);
            if (!b.has("hardcoreCode")) {
                b.addProperty("hardcoreCode", s.sendCode("hardcore:" + b.get("toyUid").getAsString()));
            }
            return b.get("hardcoreCode").getAsString();
        });
        s.route("/feign/toyTaldeDorTwo/saveHardcoreMode", req -> {
            JsonObject b = party(s, req);
            int side = role(b, req.uid());
            int mode = num(b, "hardcoreMode", 0);
            if (ToyRoutes.status(b) != 3 || mode == 3 || mode == side) {
                throw new AppServer.Fail("nothing to agree to");
            }
            b.addProperty("hardcoreMode", mode == 0 ? side : 3);
            b.addProperty("hardcoreCancel", 0);
            return null;
        });
        s.route("/feign/toyTaldeDorTwo/closeHardcoreMode", req -> {
            JsonObject b = party(s, req);
            if (num(b, "hardcoreMode", 0) != role(b, req.uid())) {
                throw new AppServer.Fail("nothing to withdraw");
            }
            b.addProperty("hardcoreMode", 0);
            return null;
        });
        s.route("/feign/toyTaldeDorTwo/updateHardCoreCancel", req -> {
            JsonObject b = party(s, req);
            int side = role(b, req.uid());
            int asked = num(b, "hardcoreCancel", 0);
            if (num(b, "hardcoreMode", 0) != 3) {
                throw new AppServer.Fail("hardcore mode is not on");
            }
            if (req.num("status", 1) == 2) {
                b.addProperty("hardcoreCancel", asked == side ? 0 : asked);
            } else if (asked != 0 && asked != side) {
                b.addProperty("hardcoreMode", 0);
                b.addProperty("hardcoreCancel", 0);
                b.remove("hardcoreCode");
            } else {
                b.addProperty("hardcoreCancel", side);
            }
            return null;
        });
        s.route("/feign/toyElectricTimingRecord/getAllToyElectricTimingRecords", req -> shocks(s, bound(s, req), false));
        s.route("/feign/toyElectricTimingRecord/synchronizeElectricTimingRecord", req -> shocks(s, party(s, req), true));
    }

    // ---- the lock

    /** The binding of the request's toy (plain uid in "toyUid", encrypted "uid_time"). */
    static JsonObject bound(AppServer s, Req req) {
        JsonObject b = ToyRoutes.binding(s, req);
        if (b == null) {
            throw new AppServer.Fail("toy not found");
        }
        return b;
    }

    /** The binding of a toy the requesting user wears or controls. */
    static JsonObject party(AppServer s, Req req) {
        JsonObject b = bound(s, req);
        if (role(b, req.uid()) == 0) {
            throw new AppServer.Fail("not your toy");
        }
        return b;
    }

    /** 1 controller, 2 wearer, 0 neither. */
    static int role(JsonObject b, int uid) {
        return b.get("controllerId").getAsInt() == uid ? 1 : b.get("wearerId").getAsInt() == uid ? 2 : 0;
    }

    static int num(JsonObject o, String field, int fallback) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : fallback;
    }

    /** A command frame for the toy's lock, encrypted as the app decrypts it before the BLE write. */
    static String frame(JsonObject b, int command, int... args) {
        if (!b.has("token")) {
            throw new AppServer.Fail("connect the toy first");
        }
        StringBuilder hex = new StringBuilder(String.format("%02X", command))
                .append(b.get("token").getAsString().toUpperCase(Locale.ROOT));
        for (int arg : args) {
            hex.append(String.format("%02X", arg & 0xff));
        }
        return EncryptUtil.encryptByType(Encrypt.BLUETOOTH_COMMAND, hex.toString());
    }

    static Object unlock(AppServer s, Req req) {
        JsonObject b = party(s, req);
        int uid = req.uid();
        if (role(b, uid) == 2 && ToyRoutes.status(b) == 3 && num(b, "roleFlag", 0) == 1) {
            throw new AppServer.Fail("ask the master to unlock");
        }
        long end = b.has("timingEnd") ? b.get("timingEnd").getAsLong() : 0;
        if (end > System.currentTimeMillis() && role(b, uid) == 2) {
            throw new AppServer.Fail("timing lock running");
        }
        JsonObject r = new JsonObject();
        r.addProperty("toyUid", b.get("toyUid").getAsString());
        r.addProperty("userId", uid);
        r.addProperty("unLockType", req.num("unLockType", 0));
        r.addProperty("lat", req.str("lat"));
        r.addProperty("lon", req.str("lon"));
        r.addProperty("localName", req.str("localName"));
        r.addProperty("createTime", System.currentTimeMillis());
        s.insert("p8_unlocks", r);
        return frame(b, 0x04);
    }

    /** A WebSocket push about the toy, as APPClientService reads it (toyUid encrypted as sent). */
    static JsonObject push(JsonObject b, String code, int from) {
        JsonObject m = new JsonObject();
        m.addProperty("pushCode", code);
        m.addProperty("toyUid", EncryptUtil.encryptByType(Encrypt.TIME_STAMP, b.get("toyUid").getAsString()));
        m.addProperty("toyName", b.get("toyName").getAsString());
        m.addProperty("userId", from);
        return m;
    }

    /** The binding as the device screens show it, for the requesting user. */
    static JsonObject detail(AppServer s, Req req, JsonObject b) {
        int uid = req.uid();
        JsonObject out = Routes.pick(b, "toyName", "typeId", "toyPublic", "roleFlag", "timingId", "timingType",
                "isOpenElectricFences", "displayDirection");
        out.addProperty("toyUid", b.get("toyUid").getAsString());
        out.addProperty("status", ToyRoutes.status(b));
        out.addProperty("toyRole", role(b, uid));
        out.addProperty("hardcoreMode", num(b, "hardcoreMode", 0));
        out.addProperty("hardcoreCancel", num(b, "hardcoreCancel", 0));
        out.addProperty("hardcoreOpen", true); // every lock of these families offers the agreement
        out.add("wearerUser", person(s, b.get("wearerId").getAsInt()));
        out.add("controllerUser", person(s, b.get("controllerId").getAsInt()));
        long expired = b.has("expiredLockTime") ? b.get("expiredLockTime").getAsLong() : 0;
        if (expired > System.currentTimeMillis()) {
            out.addProperty("expiredLockDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(expired)));
        }
        long left = ((b.has("timingEnd") ? b.get("timingEnd").getAsLong() : 0) - System.currentTimeMillis()) / 1000;
        if (left > 0) {
            out.addProperty("timingTimeMillis", String.valueOf(left));
        }
        return out;
    }

    /** ToyRoutes' user view, its country given as the numeric area code the device beans read. */
    static JsonObject person(AppServer s, int id) {
        JsonObject p = ToyRoutes.person(s, id);
        p.remove("country");
        if (id != 0 && s.user(id).has("areaCode")) {
            p.add("country", s.user(id).get("areaCode"));
        }
        return p;
    }

    // ---- timing records

    static Object saveTiming(AppServer s, Req req, int kind) {
        JsonObject b = party(s, req);
        int minutes = req.num("timingTime", 0);
        if (minutes <= 0) {
            throw new AppServer.Fail("time cannot be empty");
        }
        JsonObject r = new JsonObject();
        r.addProperty("toyUid", b.get("toyUid").getAsString());
        r.addProperty("userId", req.uid());
        r.addProperty("kind", kind);
        r.addProperty("timingTime", minutes * 60);
        r.addProperty("shockVolt", req.num("shockVolt", 0));
        r.addProperty("status", 0);
        r.addProperty("state", 0);
        r.addProperty("createTime", System.currentTimeMillis());
        s.insert("p6_timings", r);
        JsonObject out = new JsonObject();
        out.addProperty("uid", r.get("id").getAsInt());
        out.addProperty("timingTime", minutes * 60);
        return out;
    }

    /** The toy's unused timing records of one kind (1 manual, 2 random, 3 referendum), in list form. */
    static JsonArray timings(AppServer s, JsonObject b, int kind) {
        JsonArray out = new JsonArray();
        for (JsonObject r : s.table("p6_timings")) {
            if (r.get("toyUid").getAsString().equals(b.get("toyUid").getAsString()) && r.get("kind").getAsInt() == kind
                    && r.get("status").getAsInt() == 0) {
                JsonObject row = Routes.pick(r, "timingTime", "status", "state", "createTime", "shockVolt");
                row.addProperty("uid", r.get("id").getAsInt());
                out.add(row);
            }
        }
        return out;
    }

    // ---- timed shocks

    /** A new timed shock for the toy, from the request's fields (Gen3Routes saves the 4G ones here too). */
    static JsonObject saveShock(AppServer s, Req req, JsonObject b) {
        if (req.num("electricShockTime", 0) <= 0 || req.num("shockVolt", 0) <= 0 || req.num("beginElectricTime", 0) <= 0) {
            throw new AppServer.Fail("time, strength and duration are needed");
        }
        JsonObject shock = Routes.pick(req.params, "electricMode", "shockVolt", "electricShockTime", "beginElectricTime");
        shock.addProperty("toyUid", b.get("toyUid").getAsString());
        shock.addProperty("createTime", System.currentTimeMillis());
        shock.addProperty("fireAt", System.currentTimeMillis() + req.num("beginElectricTime", 0) * 1000L);
        return s.insert("p6_shocks", shock);
    }

    /** Removes the toy's timed shock the request names by "uid". */
    static void deleteShock(AppServer s, Req req, JsonObject b) {
        JsonObject shock = s.find("p6_shocks", "id", req.str("uid"));
        if (shock == null || !shock.get("toyUid").getAsString().equals(b.get("toyUid").getAsString())) {
            throw new AppServer.Fail("record not found");
        }
        s.table("p6_shocks").remove(shock);
    }

    /** The toy's timed shocks (status 0 until their time has come); a sync also hands each its lock command. */
    static JsonArray shocks(AppServer s, JsonObject b, boolean sync) {
        JsonArray out = new JsonArray();
        for (JsonObject shock : s.table("p6_shocks")) {
            if (!shock.get("toyUid").getAsString().equals(b.get("toyUid").getAsString())) {
                continue;
            }
            JsonObject row = Routes.pick(shock, "electricMode", "shockVolt", "electricShockTime", "beginElectricTime", "createTime");
            long at = shock.get("fireAt").getAsLong();
            row.addProperty("uid", shock.get("id").getAsString());
            row.addProperty("toyId", b.get("toyUid").getAsString());
            row.addProperty("lastTime", Math.max(0, (at - System.currentTimeMillis()) / 1000));
            row.addProperty("status", at > System.currentTimeMillis() ? 0 : 1);
            if (sync) {
                long wait = row.get("lastTime").getAsLong();
                row.addProperty("shockModel", shock.get("electricMode").getAsString());
                row.addProperty("toyUid", b.get("toyUid").getAsString());
                row.addProperty("lockCommand", frame(b, 0x0B, shock.get("id").getAsInt(), shock.get("electricMode").getAsInt(),
                        shock.get("shockVolt").getAsInt(), shock.get("electricShockTime").getAsInt(),
                        (int) (wait >> 16), (int) (wait >> 8), (int) wait));
            }
            out.add(row);
        }
        return out;
    }
}
