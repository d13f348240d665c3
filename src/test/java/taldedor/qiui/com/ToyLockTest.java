/*
 * Robolectric tests of the lock's device screen, plus helpers that the other toy test classes
 * reuse. Each test starts the host and signs in the first test user. It then stores a binding with
 * bound, opens ProductActivity the way the device list does, drives it with Tap and polls with
 * waitFor, which moves the main looper's clock on so that scans and timers run. Results are read
 * both from the screen (texts, toast, fragment fields) and from the rows AppServer holds, so one
 * test checks what was shown as well as what was sent. bound looks both test users up by name, so
 * it only works once the host is running.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.toy2.ToyControlFragment;
import app.util.BluetoothHelper;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.ProductActivity;

@RunWith(RobolectricTestRunner.class)
public class ToyLockTest {

    @Before
    public void start() throws Exception {
        Host.start();
        Host.signIn("13800000001");
        // Location and the Bluetooth scan, advertise and connect permissions are granted before
        // any screen opens, so the BLE path does not stop at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        // Both the default adapter and the helper's own adapter are switched on, because they can
        // be different objects; enabling only one would leave the other reporting Bluetooth as
        // off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothHelper.adapter).setEnabled(true); // the adapter the helper took when first loaded
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** The state add-device leaves: the toy bound, Alice its master, Bob its wearer. */
    static void bound(String toyUid) {
        // If the inventory has no such toy, the row holds only toyUid. A matching inventory entry
        // replaces it, and the last match wins because the loop does not stop early.
        JsonObject b = new JsonObject();
        b.addProperty("toyUid", toyUid);
        for (com.google.gson.JsonElement e : AppServer.get().data("toyInventory")) {
            if (e.getAsJsonObject().get("toyUid").getAsString().equals(toyUid)) {
                // deepCopy keeps the properties added below out of the inventory entry itself.
                b = e.getAsJsonObject().deepCopy();
            }
        }
        // The first test user becomes the master and the second the wearer, so a test that signs
        // in as the second user acts as the wearer.
        b.addProperty("controllerId", AppServer.get().find("users", "userName", "13800000001").get("id").getAsInt());
        b.addProperty("wearerId", AppServer.get().find("users", "userName", "13800000002").get("id").getAsInt());
        // The binding starts private, with role flag 0, expiredLockTime 0 and createTime set to
        // the current wall clock.
        b.addProperty("toyPublic", 0);
        b.addProperty("roleFlag", 0);
        b.addProperty("expiredLockTime", 0);
        b.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("toy_bindings", b);
    }

    /** Opens the device as the device list does (T0 › device). */
    static ProductActivity open(String toyUid, int typeId, String address) {
        // The extras copy what the device list sends; every caller in these tests passes typeId 1
        // and the same Bluetooth address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("title", "Chastity Lock").putExtra("bluetoothAddress", address)
                .putExtra("toyUid", toyUid).putExtra("typeId", typeId).putExtra("isConnType", "0");
        // setup takes the activity through create, start and resume, so its fragments exist by the
        // time the test looks for them.
        return Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
    }

    /** The lock connects over BLE, the master unlocks it, the unlock is recorded, and the master clears the records. */
    @Test
    public void masterUnlocksTheLock() throws Exception {
        bound("80001");
        ProductActivity product = open("80001", 1, "C8:FD:19:00:08:01");
        ToyControlFragment control = fragment(product, ToyControlFragment.class);
        // The lock must be verified and must report a 100% battery before anything is tapped.
        assertTrue(waitFor(() -> control.verified && "100%".equals(control.binding.batteryText.getText().toString()), 10000));
        // The wearer's name on screen shows that the binding was loaded from the server.
        assertTrue(texts(product).contains("Bob"));
        Tap.on(product, "unlock_icon");
        // One local record and one p8_unlocks row on the server show that the unlock was both
        // shown and sent.
        assertTrue(waitFor(() -> control.records.size() == 1, 10000));
        assertEquals(1, AppServer.get().table("p8_unlocks").size());
        Tap.on(product, product.getString(R.string.clear_unlocks));
        Tap.shown(Tap.dialog(), product.getString(R.string.clear_unlocks_ask)); // the dialog says what it deletes
        Tap.on(product, product.getString(R.string.confirm));
        // Clearing is checked on the server table, not on the screen.
        assertTrue(waitFor(() -> AppServer.get().table("p8_unlocks").isEmpty(), 10000));
    }

    /** The master picks a friend to wear the toy; the pick goes back and the invitation is sent. */
    @Test
    public void masterPicksAFriendToInvite() throws Exception {
        bound("80001");
        // The stored binding is changed in place so the toy has a master but no wearer; the old
        // wearerId is kept to check what the pick returns.
        JsonObject b = AppServer.get().find("toy_bindings", "toyUid", "80001");
        int bob = b.get("wearerId").getAsInt();
        b.addProperty("wearerId", 0);
        // A friends row from the master to the former wearer is the one entry the friend list
        // should load.
        JsonObject friend = new JsonObject();
        friend.addProperty("userId", b.get("controllerId").getAsInt());
        friend.addProperty("friendId", bob);
        AppServer.get().table("friends").add(friend);
        ProductActivity product = open("80001", 1, "C8:FD:19:00:08:01");
        ToyControlFragment control = fragment(product, ToyControlFragment.class);
        // Binding status 1 is what the screen reports for this master-only binding.
        assertTrue(waitFor(() -> product.toyState.getBindingStatus() == 1, 10000));
        Tap.on(product, "id_7f0a0951"); // the empty wearer place, beside its "Wearer" hint
        // The tap starts the friend picker for a result. Robolectric only records that start, so
        // the test builds the picker from the recorded intent and hands its result back itself.
        Intent pick = shadowOf(control.requireActivity()).getNextStartedActivityForResult().intent;
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class, pick).setup().get();
        assertTrue(waitFor(() -> friends.friendList.size() == 1, 10000));
        assertTrue(texts(friends).contains("Bob"));
        Tap.on(friends, "Bob");
        Tap.on(friends, "dialog_confirm_private");
        // receiveId carries the picked user's id as a string.
        assertEquals(String.valueOf(bob), shadowOf(friends).getResultIntent().getStringExtra("receiveId"));
        shadowOf(control.requireActivity()).receiveResult(pick, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        assertTrue(waitFor(() -> product.getString(2131953619).equals(toast()), 10000)); // the invitation is sent, no authority changes
    }

    /** Unlock rule: while a timing lock runs, the wearer's unlock is refused. */
    @Test
    public void timingLockBlocksTheWearer() throws Exception {
        bound("80001");
        // A timingEnd one hour ahead (3,600,000 ms) puts a running timing lock on the stored
        // binding before the screen loads it.
        AppServer.get().find("toy_bindings", "toyUid", "80001").addProperty("timingEnd", System.currentTimeMillis() + 3_600_000);
        // Signing in again as the second user makes this session the wearer.
        Host.signIn("13800000002");
        ProductActivity product = open("80001", 1, "C8:FD:19:00:08:01");
        ToyControlFragment control = fragment(product, ToyControlFragment.class);
        assertTrue(waitFor(() -> product.toyState.getTimingTime() > 0, 10000));
        Tap.on(product, "unlock_icon");
        // Idling lets the refusal's toast post before it is read.
        Host.idle();
        assertEquals(product.getString(2131953496), toast());
        assertTrue(AppServer.get().table("p8_unlocks").isEmpty());
    }

    // ---- what the toy tests read off a screen

    /** Host.waitFor, with the main looper's clock moving on 100 ms a round (scans, timers). */
    static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        // Before each check, the main looper is advanced by 100 ms of virtual time, so delayed
        // posts and timers that the condition depends on get to run; the deadline ms is passed on
        // unchanged.
        return Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, ms);
    }

    /** The page of the pager that the screen shows, once its scroll has run. */
    static View shownPage(Activity activity, String pager) {
        // Animations are run out first so the pager's scroll has settled. The page shown is the
        // child whose left edge equals scrollX: with 1080-pixel pages, a scrollX of 2160 picks the
        // third child.
        Tap.animate(activity);
        ViewGroup pages = (ViewGroup) Tap.shown(Tap.root(activity), pager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page of " + pager + " shows");
    }

    /** The activity's fragment of this type. */
    static <T> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** The child fragment of this type. */
    static <T> T fragment(androidx.fragment.app.Fragment parent, Class<T> type) {
        return fragment(parent.getChildFragmentManager(), type);
    }

    /**
     * Only the manager's own fragments are searched, not their children, so a nested fragment has
     * to be reached through the parent overload; the first instance in the list wins.
     */
    private static <T> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the last toast (the app's toasts carry it in a custom view). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it reads the text of the
        // R.id.message view inside the toast's view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /**
     * Lists the text of every visible TextView in the window, buttons and edit fields included,
     * because they extend TextView. The decor view is first laid out at 1080 by 1920 so that views
     * in a window never measured still get a place. When the window already had a width, it is
     * laid out again at its own size, so later taps see the real layout.
     */
    static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth();
        int height = root.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        collect(root, out);
        if (width > 0) { // back to the window's size
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An INVISIBLE or GONE view hides its whole subtree, so the walk returns without visiting
        // its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are visited depth first in child-index order, so texts come out in tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
