package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.NumberPicker;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.timing2.TimingFragment2;
import mqtt.MqttManager;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3LockActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3MenuActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeElectricActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeElectricAddActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity;
import taldedor.qiui.com.activity.vip.OpenVipActivity;
import taldedor.qiui.com.util.EncryptUtil;

/** The Gen3 lock over the BluetoothKit stand-in and over 4G, against the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class Gen3Test extends AliceAndBobTest {

    static final String GEN3 = "70010";
    static final String GEN3_ADDRESS = "C8:FD:19:00:07:10";

    /** A toy of the inventory bound as the add-device binding step leaves it (bob master, alice wearer). */
    JsonObject bind(String toyUid) {
        JsonObject b = new JsonObject();
        for (JsonElement e : server.data("toyInventory")) {
            if (e.getAsJsonObject().get("toyUid").getAsString().equals(toyUid)) {
                b = e.getAsJsonObject().deepCopy();
            }
        }
        b.addProperty("controllerId", bob);
        b.addProperty("wearerId", alice);
        b.addProperty("roleFlag", 0);
        return server.insert("toy_bindings", b);
    }

    /** Idles until the condition holds, moving the main looper's clock on so posted writes run. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        return Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, 10000);
    }

    /** T0's device row for the toy, as ToyListFragment.openDeviceDetail starts its screen. */
    static Intent device(String toyUid, String address) {
        return new Intent().putExtra("title", "Gen3 Lock").putExtra("bluetoothAddress", address)
                .putExtra("toyUid", toyUid).putExtra("typeId", 10).putExtra("isConnType", "0");
    }

    /** Opens the Gen3 screen and waits until the lock is connected and its records synced. */
    static Gen3LockActivity connected(String toyUid, String address) throws Exception {
        Gen3LockActivity screen = Robolectric.buildActivity(Gen3LockActivity.class, device(toyUid, address)).setup().get();
        assertTrue(await(() -> screen.connectionState == 2 && "065a02".equals(screen.decryptedCommand)));
        return screen;
    }

    /** The lock connects over BLE, shows its master, and unlocks on a tap. */
    @Test
    public void gen3ConnectsAndUnlocks() throws Exception {
        bind(GEN3);
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        assertEquals("Bob", screen.binding.recordText.getText().toString());
        assertEquals(screen.getString(2131953244), screen.binding.priceText.getText().toString());
        Tap.on(screen, screen.getString(R.string.unlock_lock));
        assertTrue(await(() -> screen.operationState == 1));
        assertEquals(alice, server.find("p8_unlocks", "toyUid", GEN3).get("userId").getAsInt());
    }

    /** On connecting, a timed shock the lock lacks is written to it after the lock is cleared. */
    @Test
    public void connectSyncsTimedShockToLock() throws Exception {
        bind(GEN3);
        JsonObject shock = new JsonObject();
        shock.addProperty("toyUid", GEN3);
        shock.addProperty("electricMode", 2);
        shock.addProperty("shockVolt", 3);
        shock.addProperty("electricShockTime", 5);
        shock.addProperty("fireAt", System.currentTimeMillis() + 600_000);
        server.insert("p6_shocks", shock); // as Gen2LockRoutes' saveElectricTimingRecord leaves it
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        assertTrue(await(() -> "0b5a02".equals(screen.decryptedCommand))); // the lock's reply to the shock's frame
        assertEquals(screen.getString(2131952324), screen.binding.countText.getText().toString());
    }

    /** The wearer whose master took back unlocking asks the master to unlock. */
    @Test
    public void wearerAsksMasterToUnlock() throws Exception {
        bind(GEN3).addProperty("roleFlag", 1);
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        Tap.on(screen, screen.getString(R.string.unlock_lock));
        Tap.on(screen, screen.getString(R.string.confirm));
        String sent = screen.getString(2131953520) + screen.getString(2131952344);
        assertTrue(await(() -> sent.equals(toast())));
    }

    /** Over BLE: the master asks the wearer's phone where the lock is; it reads the lock's position. */
    @Test
    public void wearerPhoneLocatesLockForMaster() throws Exception {
        bind(GEN3);
        MqttManager.Companion.init();
        MqttManager.Companion.connect(null, alice + "_Android_1", "user/" + alice);
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        JsonObject ask = new JsonObject(); // what the master's GetLocationAmapH5Activity sends (isConnType 1)
        ask.addProperty("senID", String.valueOf(bob));
        ask.addProperty("receiverID", String.valueOf(alice));
        ask.addProperty("toyUid", GEN3);
        ask.addProperty("mqttType", "mqtt_100011");
        server.broker.publish("user/" + alice, ask.toString());
        assertTrue(await(() -> "22.5431".equals(screen.latitude)));
        assertEquals("114.0579", screen.longitude);
    }

    /** On a lock already in 4G mode (its 4G switch shows only then), the wearer sets its 4G work mode to the power-saving one. */
    @Test
    public void gen3SwitchesItsWorkModeOver4G() throws Exception {
        JsonObject b = bind("70012");
        b.addProperty("closeFlag", 1);
        b.addProperty("workStatus", 1);
        MqttManager.Companion.init();
        MqttManager.Companion.connect(null, alice + "_Android_1", "user/" + alice);
        Gen3LockActivity screen = Robolectric.buildActivity(Gen3LockActivity.class, device("70012", "C8:FD:19:00:07:12")).setup().get();
        assertTrue(await(() -> screen.mqttConnectionState == 2));
        Tap.on(screen, screen.getString(R.string.work_mode));
        Tap.on(screen, screen.getString(R.string.low_frequency));
        Tap.on(screen, screen.getString(R.string.confirm));
        assertTrue(await(() -> b.get("workStatus").getAsInt() == 2));
        assertEquals(1, b.get("closeFlag").getAsInt());
    }

    /**
     * Over 4G: the lock is away and in 4G mode as the data file gives it; once bound (as adding the device
     * sends it), its modem wakes, connects over MQTT, and unlocks on a tap.
     */
    @Test
    public void gen3UnlocksOver4G() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, "70012_" + System.currentTimeMillis()));
        body.addProperty("type", "2");
        assertEquals("success", FriendChatTest.call("13800000001", "/feign/toyUserBinding/saveToyUserBinding", body).get("state").getAsString());
        MqttManager.Companion.init();
        MqttManager.Companion.connect(null, alice + "_Android_1", "user/" + alice);
        Gen3LockActivity screen = Robolectric.buildActivity(Gen3LockActivity.class, device("70012", "C8:FD:19:00:07:12")).setup().get();
        assertTrue(await(() -> screen.mqttConnectionState == 2));
        assertEquals(screen.getString(2131953328), screen.binding.priceText.getText().toString());
        Tap.on(screen, screen.getString(R.string.unlock_lock));
        assertTrue(await(() -> screen.operationState == 1));
        assertEquals(alice, server.find("p8_unlocks", "toyUid", "70012").get("userId").getAsInt());
    }

    /** In the Gen3 menu the wearer lets the master see the lock's location. */
    @Test
    public void menuSharesLocationWithMaster() throws Exception {
        JsonObject b = bind(GEN3);
        Gen3MenuActivity menu = Robolectric.buildActivity(Gen3MenuActivity.class, menu()).setup().get();
        assertTrue(await(() -> menu.binding.slideFirst.onclick));
        Tap.on(menu, "gen3_master_view");
        assertTrue(await(() -> b.has("allowMasterView") && b.get("allowMasterView").getAsInt() == 1));
        assertTrue(menu.binding.slideFirst.getCheck_start());
    }

    /** In the Gen3 menu the master's public switch makes the lock public. */
    @Test
    public void masterMakesTheLockPublic() throws Exception {
        JsonObject b = bind(GEN3);
        Host.signIn("13800000002");
        Gen3MenuActivity menu = Robolectric.buildActivity(Gen3MenuActivity.class, menu()).setup().get();
        assertTrue(await(() -> menu.status == 3 && menu.binding.slideFourth.onclick));
        Tap.scrollTo(Tap.root(menu), "gen3_public");
        Tap.on(menu, "gen3_public");
        assertTrue(await(() -> b.has("toyPublic") && b.get("toyPublic").getAsInt() == 1));
    }

    /** The Gen3 menu's rule: only the wearer shares the location; the master's try is refused. */
    @Test
    public void masterCannotShareTheLocation() throws Exception {
        JsonObject b = bind(GEN3);
        Host.signIn("13800000002");
        Gen3MenuActivity menu = Robolectric.buildActivity(Gen3MenuActivity.class, menu()).setup().get();
        assertTrue(await(() -> menu.binding.slideFirst.onclick));
        Tap.on(menu, "gen3_master_view");
        assertTrue(await(() -> menu.getString(R.string.yiwuquan).equals(toast())));
        assertFalse(b.has("allowMasterView"));
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** Gen3LockActivity.onBindClick's extras for the menu (ActivityNavigator.openGen3Menu). */
    static Intent menu() {
        return new Intent().putExtra("toyUid", GEN3).putExtra("MAC", GEN3_ADDRESS).putExtra("isConn", 2);
    }

    /** Over 4G: the master adds a timed shock; the lock's modem gets it and the screen closes. */
    @Test
    public void masterAddsTimedShockOver4G() throws Exception {
        away("13800000002");
        Intent intent = new Intent().putExtra("toyUid", "70012").putExtra("type", "0").putExtra("isConn", 0)
                .putExtra("isConn4G", 2).putExtra("MAC", "C8:FD:19:00:07:12");
        Gen3TimeElectricAddActivity add = Robolectric.buildActivity(Gen3TimeElectricAddActivity.class, intent).setup().get();
        Tap.on(add, add.getString(R.string.shock_after));
        pick(add, 2, "30"); // minutes
        Tap.on(add, add.getString(R.string.string_7f13028d));
        assertTrue(await(add::isFinishing));
        JsonObject shock = server.find("p6_shocks", "toyUid", "70012");
        assertEquals(1800, shock.get("beginElectricTime").getAsInt());
        assertEquals(1, shock.get("electricShockTime").getAsInt());
    }

    /** Drags the showing picker's wheel up, as a finger does, until it shows the value, holds it still, lifts, and taps OK. */
    static void pick(Activity screen, int wheel, String value) {
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(Tap.dialog(), wheels);
        NumberPicker picker = wheels.get(wheel);
        assertTrue(picker.isShown() && picker.getHeight() > 0);
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 3000 && !value.equals(picker.getDisplayedValues()[picker.getValue()]); i++) {
            y -= 2;
            t += 10;
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(value, picker.getDisplayedValues()[picker.getValue()]);
        Tap.on(screen, screen.getString(android.R.string.ok));
    }

    static void wheels(View view, java.util.List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** A Gen3 lock away from the phone, connected over 4G as Gen3LockActivity leaves it, for this user's MQTT. */
    JsonObject away(String userName) {
        JsonObject b = bind("70012");
        b.addProperty("token", "0a1b2c3d");
        String uid = Host.signIn(userName).getUid();
        MqttManager.Companion.init();
        MqttManager.Companion.connect(null, uid + "_Android_1", "user/" + uid);
        return b;
    }

    /** Over 4G: the master holds the shock button; the lock's modem reports the shock on the chart. */
    @Test
    public void masterShocksOver4G() throws Exception {
        away("13800000002");
        Intent intent = new Intent().putExtra("toyUid", "70012").putExtra("MAC", "C8:FD:19:00:07:12")
                .putExtra("isConnType", "0").putExtra("isConn", 0).putExtra("isConn4G", 2);
        Gen3ElectricActivity shock = Robolectric.buildActivity(Gen3ElectricActivity.class, intent).setup().get();
        Tap.on(shock, shock.getString(R.string.string_7f13028a));
        Thread.sleep(1100); // the screen sends at most once a second, counted from its opening
        press(shock, MotionEvent.ACTION_DOWN);
        assertTrue(await(() -> shock.pointCount == 2));
    }

    /** A finger put down on (or lifted from) the shown shock button. */
    static void press(Gen3ElectricActivity shock, int action) {
        Tap.shown(Tap.root(shock), shock.getString(R.string.instant_shock))
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /** Over 4G: the wearer uses a manual timing record; the lock's modem clears its timer. */
    @Test
    public void wearerUsesTimingRecordOver4G() throws Exception {
        JsonObject b = away("13800000001");
        JsonObject record = new JsonObject();
        record.addProperty("toyUid", "70012");
        record.addProperty("userId", bob);
        record.addProperty("kind", 1);
        record.addProperty("timingTime", 3600);
        record.addProperty("status", 0);
        server.insert("p6_timings", record);
        Intent intent = new Intent().putExtra("toyUid", "70012").putExtra("MAC", "C8:FD:19:00:07:12").putExtra("Status", 3)
                .putExtra("myToyRole", 2).putExtra("isConn", 0).putExtra("isConn4G", 2);
        Gen3TimeLockActivity timing = Robolectric.buildActivity(Gen3TimeLockActivity.class, intent).setup().get();
        assertTrue(await(() -> timing.manualRecords.size() == 1));
        Tap.on(timing, "00D:01H:00M");
        assertTrue(await(timing::isFinishing));
        assertEquals(timing.getString(R.string.under_development), toast()); // the lock took it
        assertTrue(b.get("timingEnd").getAsLong() > System.currentTimeMillis() + 3_500_000);
    }

    /** Over 4G: the master opens the Manual tab and sets a one-hour manual timing lock that starts now; the lock's modem takes it. */
    @Test
    public void masterSetsTimingLockOver4G() throws Exception {
        JsonObject b = away("13800000002");
        Intent intent = new Intent().putExtra("toyUid", "70012").putExtra("Status", 3).putExtra("isConn", 0)
                .putExtra("isConn4G", 2).putExtra("MAC", "C8:FD:19:00:07:12");
        Gen3TimeLockSetActivity set = Robolectric.buildActivity(Gen3TimeLockSetActivity.class, intent).setup().get();
        Tap.on(set, set.getString(R.string.gen3_random)); // each tab opens its own page
        assertEquals(0, set.binding.pager.getCurrentItem());
        Tap.on(set, set.getString(R.string.gen3_manual));
        assertEquals(1, set.binding.pager.getCurrentItem());
        TimingFragment2 manual = set.manualTimingFragment;
        assertTrue(await(() -> manual.deviceType == 2));
        Tap.in(manual.getView(), set.getString(R.string.lock_time));
        pick(set, 1, "01"); // hours
        Tap.in(manual.getView(), set.getString(R.string.start_now));
        Tap.scrollTo(manual.getView(), set.getString(R.string.string_7f13028d));
        Tap.in(manual.getView(), set.getString(R.string.string_7f13028d));
        assertTrue(await(() -> !set.command4GType2.isEmpty() && set.pendingCommands.isEmpty()));
        assertTrue(b.get("timingEnd").getAsLong() > System.currentTimeMillis() + 3_500_000);
    }

    /** Picks the only friend on the friend list the screen opened, as the user does, and hands the pick back. */
    static void pickFriend(Activity screen, int userId, int friendId) throws Exception {
        JsonObject friend = new JsonObject();
        friend.addProperty("userId", userId);
        friend.addProperty("friendId", friendId);
        AppServer.get().table("friends").add(friend);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class, pick).setup().get();
        assertTrue(await(() -> friends.friendList.size() == 1));
        Tap.on(friends, "nickname");
        if (!friends.isFinishing()) {
            Tap.on(friends, "dialog_confirm_private");
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
    }

    /** The wearer of a lock with no master taps the empty master seat and invites a friend. */
    @Test
    public void wearerInvitesAFriendAsMaster() throws Exception {
        bind(GEN3).addProperty("controllerId", 0);
        Gen3LockActivity screen = Robolectric.buildActivity(Gen3LockActivity.class, device(GEN3, GEN3_ADDRESS)).setup().get();
        assertTrue(await(() -> screen.status == 2));
        Tap.on(screen, "id_7f0a0944");
        pickFriend(screen, alice, bob);
        assertTrue(await(() -> screen.getString(2131953619).equals(toast())));
        assertEquals(1, server.find("toy_invites", "receiveId", String.valueOf(bob)).get("type").getAsInt());
    }

    /** On a lock in 4G mode (where the button shows), the master takes back the wearer's own unlocking. */
    @Test
    public void masterRevokesWearersUnlocking() throws Exception {
        JsonObject b = bind("70012");
        b.addProperty("closeFlag", 1);
        b.addProperty("workStatus", 1);
        Host.signIn("13800000002");
        Gen3LockActivity screen = Robolectric.buildActivity(Gen3LockActivity.class, device("70012", "C8:FD:19:00:07:12")).setup().get();
        assertTrue(await(() -> screen.status == 3 && screen.closeFlag == 1)); // the 4G answer, which shows the button
        Tap.scrollTo(Tap.root(screen), screen.getString(R.string.permissions));
        Tap.on(screen, screen.getString(R.string.permissions));
        Tap.on(screen, screen.getString(R.string.confirm));
        assertTrue(await(() -> screen.getString(2131951962).equals(toast())));
        assertEquals(1, b.get("roleFlag").getAsInt());
    }

    /** Over BLE: a press on the shock page reaches the connected lock, which reports the shock. */
    @Test
    public void shockOverBluetooth() throws Exception {
        bind(GEN3);
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        Tap.on(screen, screen.getString(R.string.instant_shock));
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        Gen3ElectricActivity shock = Robolectric.buildActivity(Gen3ElectricActivity.class, intent).setup().get();
        Tap.on(shock, shock.getString(R.string.string_7f13028a));
        Thread.sleep(1100); // the screen sends at most once a second, counted from its opening
        press(shock, MotionEvent.ACTION_DOWN);
        assertTrue(await(() -> "075a02".equals(screen.decryptedCommand)));
        press(shock, MotionEvent.ACTION_UP);
        assertTrue(shock.pointCount >= 2);
    }

    /** Over BLE, continuous sending goes on each second; the chart changes only on the main thread. */
    @Test
    public void continuousShockOverBluetooth() throws Exception {
        bind(GEN3);
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        Tap.on(screen, screen.getString(R.string.instant_shock));
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        Gen3ElectricActivity shock = Robolectric.buildActivity(Gen3ElectricActivity.class, intent).setup().get();
        Tap.on(shock, shock.getString(R.string.string_7f13028a));
        Tap.on(shock, "gen3_continuous");
        assertTrue(await(() -> shock.pointCount >= 3));
        int drawn = shock.pointCount;
        Thread.sleep(2500); // the main thread is busy meanwhile
        assertEquals(drawn, shock.pointCount);
        assertTrue(await(() -> shock.pointCount >= drawn + 2));
        Tap.on(shock, "gen3_continuous");
    }

    /** Connected over BLE and 4G at once, a press sends the lock's command once each way. */
    @Test
    public void shockOverBluetoothAnd4G() throws Exception {
        bind(GEN3).addProperty("token", "0a1b2c3d"); // as the lock's connection leaves it
        Host.signIn("13800000002");
        AtomicInteger sent4G = new AtomicInteger();
        AppServer.Route shock4G = server.routeOf("/mqtt/cmd/getToyShockImmediately");
        server.route("/mqtt/cmd/getToyShockImmediately", req -> {
            sent4G.incrementAndGet();
            return shock4G.handle(req);
        });
        Intent intent = new Intent().putExtra("toyUid", GEN3).putExtra("MAC", GEN3_ADDRESS)
                .putExtra("isConnType", "0").putExtra("isConn", 2).putExtra("isConn4G", 2);
        Gen3ElectricActivity shock = Robolectric.buildActivity(Gen3ElectricActivity.class, intent).setup().get();
        Tap.on(shock, shock.getString(R.string.string_7f13028a));
        Thread.sleep(1100); // the screen sends at most once a second, counted from its opening
        press(shock, MotionEvent.ACTION_DOWN);
        press(shock, MotionEvent.ACTION_UP);
        assertTrue(Gen2LockTest.await(() -> sent4G.get() >= 1 && shock.pointCount >= 2)); // the command's reply was sent both ways
        Gen2LockTest.await(() -> false, 1500); // a second 4G request would have come by now
        assertEquals(1, sent4G.get());
        assertEquals(2, shock.pointCount);
    }

    /** With only a master bound, the timed shocks' icon is hidden, and its word with it: a finger reaches neither. */
    @Test
    public void timedShockHidesWithoutAWearer() throws Exception {
        bind(GEN3).addProperty("wearerId", 0);
        Host.signIn("13800000002");
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        assertNull(Tap.scrollTo(Tap.root(screen), "gen3_timed_shock"));
        // the word sits beside the icon (the timing rows' own titles may say the same word elsewhere)
        View word = ((android.view.ViewGroup) screen.findViewById(R.id.gen3_timed_shock).getParent()).getChildAt(1);
        assertEquals(screen.getString(R.string.gen3_timed_shock), ((android.widget.TextView) word).getText().toString());
        assertFalse(Tap.reached(word));
    }

    /** The master opens a planned timed shock from the lock's Timed shock and deletes it. */
    @Test
    public void masterDeletesTimedShock() throws Exception {
        bind(GEN3);
        Host.signIn("13800000002");
        JsonObject planned = new JsonObject(); // as Gen2LockRoutes' saveElectricTimingRecord leaves it
        planned.addProperty("toyUid", GEN3);
        planned.addProperty("electricMode", 2);
        planned.addProperty("shockVolt", 3);
        planned.addProperty("electricShockTime", 5);
        planned.addProperty("fireAt", System.currentTimeMillis() + 600_000);
        server.insert("p6_shocks", planned);
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        Tap.on(screen, screen.getString(R.string.gen3_timed_shock));
        Gen3TimeElectricActivity list = Robolectric.buildActivity(Gen3TimeElectricActivity.class,
                Gen2LockTest.started(screen, Gen3TimeElectricActivity.class)).setup().get();
        assertTrue(await(() -> list.records.size() == 1));
        Tap.on(list, "linear");
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        Gen3TimeElectricAddActivity edit = Robolectric.buildActivity(Gen3TimeElectricAddActivity.class, open).setup().get();
        Tap.on(edit, edit.getString(R.string.string_7f130283));
        assertTrue(await(edit::isFinishing));
        assertTrue(server.table("p6_shocks").isEmpty());
    }

    /** A planned timed shock's countdown shows 00 hours once its hour part runs out. */
    @Test
    public void timedShockCountdownShowsZeroHours() throws Exception {
        bind(GEN3);
        Host.signIn("13800000002");
        JsonObject planned = new JsonObject();
        planned.addProperty("toyUid", GEN3);
        planned.addProperty("electricMode", 2);
        planned.addProperty("shockVolt", 3);
        planned.addProperty("electricShockTime", 5);
        Gen3LockActivity screen = connected(GEN3, GEN3_ADDRESS);
        planned.addProperty("fireAt", System.currentTimeMillis() + 3_620_000); // one hour and twenty seconds
        server.insert("p6_shocks", planned);
        Tap.on(screen, screen.getString(R.string.gen3_timed_shock));
        Gen3TimeElectricActivity list = Robolectric.buildActivity(Gen3TimeElectricActivity.class,
                Gen2LockTest.started(screen, Gen3TimeElectricActivity.class)).setup().get();
        assertTrue(await(() -> list.records.size() == 1));
        Tap.on(list, "linear");
        Gen3TimeElectricAddActivity edit = Robolectric.buildActivity(Gen3TimeElectricAddActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(await(() -> "1".equals(edit.binding.fifthText.getText().toString())));
        assertTrue(Gen2LockTest.await(() -> "59".equals(edit.binding.sixthText.getText().toString()), 45000));
        assertEquals("00", edit.binding.fifthText.getText().toString());
    }

    /** From the menu the master hands the lock to a friend for seven days. */
    @Test
    public void masterTransfersTheLockForSevenDays() throws Exception {
        bind(GEN3);
        Host.signIn("13800000002");
        JsonObject carol = new JsonObject();
        carol.addProperty("nickname", "Carol");
        server.insert("users", carol);
        Gen3MenuActivity menu = Robolectric.buildActivity(Gen3MenuActivity.class, menu()).setup().get();
        assertTrue(await(() -> menu.status == 3));
        Tap.on(menu, menu.getString(R.string.gen3_transfer));
        Tap.on(menu, menu.getString(R.string.choose_friend));
        pickFriend(menu, bob, carol.get("id").getAsInt());
        Tap.on(menu, menu.getString(R.string.gen3_seven_days));
        Tap.on(menu, menu.getString(R.string.gen3_transfer));
        assertTrue(await(() -> menu.getString(R.string.the_transfer_was_applied_for).equals(toast())));
        JsonObject request = server.find("p8_requests", "receiveId", carol.get("id").getAsString());
        assertEquals(7 * 24 * 60, request.get("timingTime").getAsInt());
    }

    /** The master unbinds the lock from the menu, which closes. */
    @Test
    public void masterUnbindsFromTheMenu() throws Exception {
        JsonObject b = bind(GEN3);
        Host.signIn("13800000002");
        Gen3MenuActivity menu = Robolectric.buildActivity(Gen3MenuActivity.class, menu()).setup().get();
        assertTrue(await(() -> menu.status == 3));
        Tap.on(menu, menu.getString(R.string.gen3_unbind));
        Tap.on(menu, "txt_option1");
        Tap.on(menu, "tv_sure");
        assertTrue(await(menu::isFinishing));
        assertEquals(0, b.get("controllerId").getAsInt());
    }
}
