package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.AppServer;
import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity;

/** The Gen2 lock and the key box, over the BluetoothKit stand-in and the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class Gen2LockTest extends AliceAndBobTest {

    static final String GEN2 = "60004";
    static final String GEN2_ADDRESS = "C8:FD:19:00:06:04";

    @After
    public void closeScreens() {
        Gen2LockTest.closeAll();
    }

    static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts a screen as its caller does (setup: created, started, resumed). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Destroys the test's screens, so their timers stop before the next test. */
    static void closeAll() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** A toy of the inventory bound as the add-device binding step leaves it. */
    static JsonObject bind(AppServer server, String toyUid, int controllerId, int wearerId) {
        JsonObject b = new JsonObject();
        for (com.google.gson.JsonElement e : server.data("toyInventory")) {
            if (e.getAsJsonObject().get("toyUid").getAsString().equals(toyUid)) {
                b = e.getAsJsonObject().deepCopy();
            }
        }
        b.addProperty("controllerId", controllerId);
        b.addProperty("wearerId", wearerId);
        b.addProperty("toyPublic", 0);
        b.addProperty("roleFlag", 0);
        b.addProperty("expiredLockTime", 0);
        return server.insert("toy_bindings", b);
    }

    static Intent device(String toyUid, String address, int typeId) {
        return new Intent().putExtra("title", "Lock").putExtra("bluetoothAddress", address)
                .putExtra("toyUid", toyUid).putExtra("typeId", typeId).putExtra("isConnType", "0");
    }

    /** Idles until the condition holds, moving the main looper's clock on so posted writes run. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        return await(condition, 10000);
    }

    static boolean await(BooleanSupplier condition, long ms) throws InterruptedException {
        return Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, ms);
    }

    /** The intent with which the screen started the given activity (skipping permission requests). */
    static Intent started(android.app.Activity from, Class<?> to) {
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(to.getName())) {
                return next;
            }
        }
        throw new AssertionError(to.getSimpleName() + " not started");
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    /** Whether any toast so far showed the text (a later one may cover it). */
    static boolean toasted(String text) {
        for (android.widget.Toast t : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && text.equals(((TextView) t.getView().findViewById(R.id.message)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** Turns the wheel of the showing time picker that its label (D, H, M) names to the item at the index. */
    static void pick(String label, int index) throws InterruptedException {
        assertTrue(await(() -> Tap.find(Tap.dialog(), label) != null)); // a loading dialog over it goes first
        View word = Tap.find(Tap.dialog(), label);
        android.view.ViewGroup row = (android.view.ViewGroup) word.getParent();
        ((android.widget.NumberPicker) row.getChildAt(row.indexOfChild(word) - 1)).setValue(index);
    }

    /** A finger's drag along the slider found on the screen, from its start to the share of its track. */
    static void slide(View bar, float share) {
        float y = bar.getHeight() / 2f;
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0);
        touch(bar, MotionEvent.ACTION_MOVE, x, y, 100);
        touch(bar, MotionEvent.ACTION_UP, x, y, 200);
    }

    /** A finger's slow drag up the wheel found on the screen, by the number of items, then lifted. */
    static void turn(View wheel, int items) throws InterruptedException {
        float y = wheel.getHeight() / 2f;
        float to = y - items * ((taldedor.qiui.com.view.control.wheelview.view.WheelView) wheel).getItemHeight();
        touch(wheel, MotionEvent.ACTION_DOWN, 10, y, 0);
        touch(wheel, MotionEvent.ACTION_MOVE, 10, to, 400);
        touch(wheel, MotionEvent.ACTION_MOVE, 10, to, 900);
        touch(wheel, MotionEvent.ACTION_UP, 10, to, 1000);
        await(() -> false, 500); // the wheel settles on the item
    }

    static void touch(View view, int action, float x, float y, long at) {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, y, 0));
    }

    /** The lock connects, shows its owner and idle state, and unlocks on a tap. */
    @Test
    public void gen2LockConnectsAndUnlocks() throws Exception {
        bind(server, GEN2, bob, alice);
        Gen2LockActivity screen = open(Gen2LockActivity.class, device(GEN2, GEN2_ADDRESS, 4));
        assertTrue(await(() -> screen.connectState == 2 && screen.pendingOperation == 10));
        await(() -> false, 1500); // the lock answers the last step of the connect chain
        assertEquals(screen.getString(R.string.Idle_state), screen.binding.textTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.imageShare.getVisibility()); // the battery it reported
        assertEquals("Bob", screen.binding.textAction.getText().toString());
        Tap.on(screen, screen.getString(R.string.gen2_unlock));
        assertTrue(await(() -> screen.lockMode == 1));
        assertEquals(screen.getString(R.string.unlock_succ), toast());
        assertEquals(alice, server.find("p8_unlocks", "toyUid", GEN2).get("userId").getAsInt());
    }

    /** When the minute after an unlock runs out, the lock is closed once, though its reply is slow to come. */
    @Test
    public void gen2CountdownClosesOnce() throws Exception {
        bind(server, GEN2, bob, alice);
        AtomicInteger closes = new AtomicInteger();
        AppServer.Route close = server.routeOf("/feign/toyTaldedorBluetooth/toyCloseLock");
        server.route("/feign/toyTaldedorBluetooth/toyCloseLock", req -> {
            closes.incrementAndGet();
            return close.handle(req);
        });
        Gen2LockActivity screen = open(Gen2LockActivity.class, device(GEN2, GEN2_ADDRESS, 4));
        assertTrue(await(() -> screen.connectState == 2 && screen.pendingOperation == 10));
        await(() -> false, 1500); // the lock answers the last step of the connect chain
        Tap.on(screen, screen.getString(R.string.gen2_unlock));
        assertTrue(await(() -> screen.lockMode == 1));
        screen.lockOffTime = 0; // the minute has passed
        Thread.sleep(3500); // the screen is busy: the close reply waits
        assertTrue(await(() -> screen.lockMode == 2));
        assertEquals(1, closes.get());
    }

    /** In relay mode with the message link down, an unlock tap that sends nothing is not shown as done. */
    @Test
    public void gen2RelayUnlockUnsentIsNotShownAsDone() throws Exception {
        bind(server, GEN2, alice, bob);
        Gen2LockActivity screen = open(Gen2LockActivity.class, device(GEN2, "C8:FD:19:00:06:99", 4)); // the lock is with the wearer
        assertTrue(await(() -> "Alice".equals(screen.binding.textAction.getText().toString())));
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.model.Payload("BluetoothNotification")); // the wearer's phone relays the lock
        Tap.on(screen, screen.getString(R.string.gen2_unlock));
        assertEquals(0, screen.lockMode);
        assertTrue(!toasted(screen.getString(R.string.unlock_succ)));
    }

    /** The key box connects and unlocks; the wearer's unlock is kept as an unlock record; a second tap locks it. */
    @Test
    public void keyBoxConnectsAndUnlocks() throws Exception {
        bind(server, "60006", 0, alice);
        KeyBoxActivity screen = open(KeyBoxActivity.class, device("60006", "C8:FD:19:00:06:06", 6));
        assertTrue(await(() -> screen.connectState == 2 && screen.pendingOperation == 3));
        await(() -> false, 1000);
        Tap.on(screen, screen.getString(R.string.unlock_lock));
        assertTrue(await(() -> screen.lockStep == 1));
        assertEquals(screen.getString(R.string.item_opening), screen.binding.textSubtitle.getText().toString());
        assertEquals(alice, server.find("p8_unlocks", "toyUid", "60006").get("userId").getAsInt());
        Tap.on(screen, screen.getString(R.string.unlock_lock));
        assertTrue(await(() -> screen.lockStep == 2));
        assertEquals(screen.getString(R.string.padtip003), toast()); // the box says it locked
    }

    /** A wearer without control asks the master to unlock, after confirming. */
    @Test
    public void gen2WearerAsksTheMasterToUnlock() throws Exception {
        bind(server, GEN2, bob, alice).addProperty("roleFlag", 1);
        Gen2LockActivity screen = open(Gen2LockActivity.class, device(GEN2, GEN2_ADDRESS, 4));
        assertTrue(await(() -> screen.connectState == 2 && screen.pendingOperation == 10));
        Tap.on(screen, screen.getString(R.string.gen2_unlock));
        Tap.on(screen, screen.getString(R.string.confirm));
        assertTrue(await(() -> screen.pendingOperation == 8 && toast().endsWith(screen.getString(R.string.Please_wait))));
        assertEquals(0, screen.lockMode);
    }

    /** On the shock page the master picks a mode and presses the shock button. */
    @Test
    public void gen2InstantShock() throws Exception {
        bind(server, GEN2, alice, bob);
        Gen2LockActivity screen = open(Gen2LockActivity.class, device(GEN2, GEN2_ADDRESS, 4));
        assertTrue(await(() -> screen.connectState == 2 && screen.pendingOperation == 10));
        Tap.on(screen, screen.getString(R.string.gen2_shock));
        assertTrue(await(() -> screen.shockFragment.isDataLoaded));
        View page = screen.shockFragment.getView();
        Tap.on(screen, screen.getString(R.string.mode1));
        slide(Tap.shown(page, "rangeSeekBar"), 0.6f);
        await(() -> false, 1100); // the page takes presses from one second after it opens
        Tap.scrollTo(page, screen.getString(R.string.gen2_shock));
        View button = Tap.shown(page, screen.getString(R.string.gen2_shock));
        touch(button, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(await(() -> screen.pendingOperation == 6));
        touch(button, MotionEvent.ACTION_UP, 1, 1, 100);
    }

    /** Rule: while a timing lock runs, the wearer's unlock is refused by the server and the lock stays shut. */
    @Test
    public void wearerCannotUnlockDuringTimingLock() throws Exception {
        bind(server, GEN2, bob, alice).addProperty("timingEnd", System.currentTimeMillis() + 3_600_000);
        Gen2LockActivity screen = open(Gen2LockActivity.class, device(GEN2, GEN2_ADDRESS, 4));
        assertTrue(await(() -> screen.connectState == 2 && screen.pendingOperation == 10));
        await(() -> false, 1500); // the lock answers the last step of the connect chain
        Tap.on(screen, screen.getString(R.string.gen2_unlock));
        assertTrue(await(() -> "timing lock running".equals(toast())));
        assertEquals(0, screen.lockMode);
        assertEquals(null, server.find("p8_unlocks", "toyUid", GEN2));
    }
}
