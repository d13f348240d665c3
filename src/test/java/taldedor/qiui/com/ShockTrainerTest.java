/*
 * Exercises the type-3 toy 80003 on the product screen against the local test server. Before each
 * test the host starts, the user with phone 13800000001 signs in, ToyLockTest.bound binds the toy,
 * and its toy_bindings row is kept in toy. The record and settings tests open the screen by uid,
 * type and Bluetooth address through ToyLockTest.open. The remote tests first call wearer() to
 * listen on the chat socket as the second user, then remote() to open the screen in remote
 * control. They then act on controls and search the decrypted messages the wearer received. Every
 * remote test closes the wearer socket at its end.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.toy2.ElectricShockRecordsFragment;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.ProductActivity;

@RunWith(RobolectricTestRunner.class)
public class ShockTrainerTest {

    /**
     * The binding row for 80003. Tests read controllerId and wearerId from it, and one of them
     * changes wearerId.
     */
    private JsonObject toy;

    @Before
    public void start() throws Exception {
        Host.start();
        Host.signIn("13800000001");
        ToyLockTest.bound("80003");
        // Looked up only after bound, so the row for 80003 exists.
        toy = AppServer.get().find("toy_bindings", "toyUid", "80003");
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** The shock records page lists a session; the master deletes them all from the title. */
    @Test
    public void masterDeletesShockRecords() throws Exception {
        // A shock session owned by the controller is inserted before the screen opens, so the
        // records tab has exactly one row to load.
        JsonObject r = new JsonObject();
        r.addProperty("toyUid", "80003");
        r.addProperty("userId", toy.get("controllerId").getAsInt());
        r.addProperty("freeElectricNumber", 3);
        r.addProperty("locationName", "Training Collar");
        r.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p8_shocks", r);
        ProductActivity product = ToyLockTest.open("80003", 3, "C8:FD:19:00:08:03");
        // The records tab is opened only once the screen reports toy role 1.
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getToyRole() == 1, 10000));
        Tap.on(product, product.getString(R.string.tab_records));
        ElectricShockRecordsFragment records = ToyLockTest.fragment(product, ElectricShockRecordsFragment.class);
        // A count of 1 is the inserted session.
        assertTrue(ToyLockTest.waitFor(() -> records.getRecordCount() == 1, 10000));
        Tap.on(product, product.getString(R.string.delete_all));
        // The delete-all title opens a confirmation, and its confirmButton sends the delete.
        Tap.on(product, "confirmButton");
        // Success is judged on the server: the p8_shocks table must become empty.
        assertTrue(ToyLockTest.waitFor(() -> AppServer.get().table("p8_shocks").isEmpty(), 10000));
    }

    /** A shock record's row shows its user's orientation badge, as other rows with a user do. */
    @Test
    public void shockRecordShowsTheOrientationBadge() throws Exception {
        // This record has only a toy, a user and a time, and that is enough for its row to show
        // the user's badge.
        JsonObject r = new JsonObject();
        r.addProperty("toyUid", "80003");
        r.addProperty("userId", toy.get("controllerId").getAsInt());
        r.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p8_shocks", r);
        ProductActivity product = ToyLockTest.open("80003", 3, "C8:FD:19:00:08:03");
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getToyRole() == 1, 10000));
        Tap.on(product, product.getString(R.string.tab_records));
        ElectricShockRecordsFragment records = ToyLockTest.fragment(product, ElectricShockRecordsFragment.class);
        assertTrue(ToyLockTest.waitFor(() -> records.getRecordCount() == 1, 10000));
        android.widget.ImageView badge = (android.widget.ImageView) Tap.shown(product, "sex_orientation_image");
        // The controller's stored orientation is 1.
        assertEquals(1, AppServer.get().user(toy.get("controllerId").getAsInt()).get("sexOrientation").getAsInt());
        // Drawables are compared by constant state, because separate getDrawable calls give
        // separate objects that share one state. Orientation 1 is expected to show bd_head_1.
        assertSame(androidx.core.content.ContextCompat.getDrawable(product, R.mipmap.bd_head_1).getConstantState(),
                badge.getDrawable().getConstantState());
    }

    /** On the type-3 settings page the master leaves the shock trainer. */
    @Test
    public void masterUnbindsTheShockTrainer() throws Exception {
        ProductActivity product = ToyLockTest.open("80003", 3, "C8:FD:19:00:08:03");
        // The settings page is opened only once binding status reads 3.
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getBindingStatus() == 3, 10000));
        Tap.on(product, product.getString(R.string.tab_settings));
        Tap.on(product, product.getString(R.string.toy_unbind));
        Tap.on(product, "confirm");
        // The test reads controllerId from the same toy object it got in start and waits for it to
        // become 0.
        assertTrue(ToyLockTest.waitFor(() -> toy.get("controllerId").getAsInt() == 0, 10000));
    }

    /** The master invites a friend to wear the shock trainer; the invitation is stored. */
    @Test
    public void masterInvitesAWearer() throws Exception {
        // The wearer's id is saved before wearerId is cleared to 0, which leaves the wearer place
        // empty. The screen then reports binding status 1.
        int bob = toy.get("wearerId").getAsInt();
        toy.addProperty("wearerId", 0);
        // A friendship from the controller to the former wearer gives the friends list exactly one
        // entry to pick.
        JsonObject friend = new JsonObject();
        friend.addProperty("userId", toy.get("controllerId").getAsInt());
        friend.addProperty("friendId", bob);
        AppServer.get().table("friends").add(friend);
        ProductActivity product = ToyLockTest.open("80003", 3, "C8:FD:19:00:08:03");
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getBindingStatus() == 1, 10000));
        Tap.on(product, product.getString(R.string.toy_wearer)); // the empty wearer place, beside its "Wearer" hint
        // The empty wearer place starts the friends list for a result.
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(product).getNextStartedActivityForResult().intent;
        FriendsListActivity friends = org.robolectric.Robolectric.buildActivity(FriendsListActivity.class, pick).setup().get();
        assertTrue(ToyLockTest.waitFor(() -> friends.friendList.size() == 1, 10000));
        Tap.on(friends, "Bob");
        // Picking the friend opens a dialog, and dialog_confirm_private confirms the invitation.
        Tap.on(friends, "dialog_confirm_private");
        // The friends list's result is handed to the product screen by hand as RESULT_OK.
        org.robolectric.Shadows.shadowOf(product).receiveResult(pick, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(friends).getResultIntent());
        // The invitation is found by receiveId, which is stored as the wearer id in string form.
        assertTrue(ToyLockTest.waitFor(() -> AppServer.get().find("toy_invites", "receiveId", String.valueOf(bob)) != null, 10000));
    }

    /** Controlling remotely, the master moves the sensitivity; the wearer's phone gets it. */
    @Test
    public void remoteSensitivityReachesTheWearer() throws Exception {
        // The socket's callback thread adds to this list while the test thread streams over it, so
        // a copy-on-write list is used.
        java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        org.java_websocket.client.WebSocketClient wearer = wearer(received);
        ProductActivity product = remote();
        Tap.scrollTo(Tap.root(product), product.getString(R.string.mode_2));
        Tap.on(product, product.getString(R.string.mode_2));
        Tap.scrollTo(Tap.root(product), "view_pager");
        Tap.scrollTo(ToyLockTest.shownPage(product, "view_pager"), "id_7f0a0b02");
        taldedor.qiui.com.view.VerticalSeekBar bar = (taldedor.qiui.com.view.VerticalSeekBar) Tap.shown(ToyLockTest.shownPage(product, "view_pager"), "id_7f0a0b02");
        long down = android.os.SystemClock.uptimeMillis(); // a finger drags the slider from its value to 45
        // progressToY turns a progress value into the slider's y coordinate. The drag therefore
        // starts at the current value and ends at the point for 45.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.progressToY(bar.getProgress()), 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 40, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, bar.progressToY(45), 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 80, android.view.MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.progressToY(45), 0));
        // The wearer must get a toy_push_900022 message carrying 0.45 for the progress of 45.
        assertTrue(ToyLockTest.waitFor(() -> received.stream().anyMatch(m -> m.contains("toy_push_900022") && m.contains("0.45")), 10000));
        wearer.closeBlocking();
    }

    /** Controlling remotely, the master gives one shock in the first mode and turns to the second; the report carries that count. */
    @Test
    public void remoteReportCarriesTheFirstModesShocks() throws Exception {
        java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        org.java_websocket.client.WebSocketClient wearer = wearer(received);
        ProductActivity product = remote();
        Tap.scrollTo(Tap.root(product), product.getString(R.string.toy_shock));
        android.view.View shock = Tap.shown(Tap.root(product), product.getString(R.string.toy_shock));
        long down = android.os.SystemClock.uptimeMillis(); // a finger put on the shock button and lifted
        // The shock button is pressed with touch events rather than a click: down, then up 200 ms
        // later, at its centre.
        shock.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, shock.getWidth() / 2f, shock.getHeight() / 2f, 0));
        shock.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 200, android.view.MotionEvent.ACTION_UP, shock.getWidth() / 2f, shock.getHeight() / 2f, 0));
        // The test idles so the shock is handled before the mode changes.
        Host.idle();
        Tap.scrollTo(Tap.root(product), product.getString(R.string.mode_2));
        Tap.on(product, product.getString(R.string.mode_2));
        // Turning to the second mode sends a report whose crawlElectricShockCount is the string 1,
        // the single press above.
        assertTrue(ToyLockTest.waitFor(() -> received.stream().anyMatch(m -> m.contains("\"crawlElectricShockCount\":\"1\"")), 10000));
        wearer.closeBlocking();
    }

    /** Controlling remotely, the master picks the second mode's sensitivity; the wearer's phone gets it, and the report on turning to the first mode carries it too. */
    @Test
    public void remoteSecondModesSensitivityReachesTheWearer() throws Exception {
        java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        org.java_websocket.client.WebSocketClient wearer = wearer(received);
        ProductActivity product = remote();
        Tap.scrollTo(Tap.root(product), product.getString(R.string.mode_2));
        Tap.on(product, product.getString(R.string.mode_2));
        // Two pushes reach the controller's phone: first the resting angles 10, 20, 30 under
        // 900013, then the tilt 15, 18, 31 under 900014.
        for (String[] angles : new String[][] {{"toy_push_900013", "10", "20", "30"}, {"toy_push_900014", "15", "18", "31"}}) {
            JsonObject push = new JsonObject(); // the wearer's phone gives its resting angles, then a tilt
            push.addProperty("pushCode", angles[0]);
            push.addProperty("angleX", angles[1]);
            push.addProperty("angleY", angles[2]);
            push.addProperty("angleZ", angles[3]);
            AppServer.get().chat.push(toy.get("controllerId").getAsInt(), push);
        }
        // The second page's painReceived flag shows the screen handled those pushes; the test
        // waits for it before choosing a sensitivity.
        assertTrue(ToyLockTest.waitFor(() -> product.controlFragment.secondPageFragment.painReceived, 10000));
        Tap.scrollTo(Tap.root(product), "view_pager");
        // The sensitivity0 label opens a popup, and the sensitivity3 entry is tapped inside the
        // latest popup window.
        Tap.in(ToyLockTest.shownPage(product, "view_pager"), product.getString(R.string.pleasure_sensitivity0));
        Tap.tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                product.getString(R.string.pleasure_sensitivity3));
        // The chosen sensitivity reaches the wearer as the string 0F.
        assertTrue(ToyLockTest.waitFor(() -> received.stream().anyMatch(m -> m.contains("\"sensitive\":\"0F\"")), 10000));
        Tap.scrollTo(Tap.root(product), product.getString(R.string.mode_1));
        Tap.on(product, product.getString(R.string.mode_1));
        // Turning back to the first mode sends a report marked devilModel 1. Its devilModel2Data
        // must still carry the sensitivity 0F.
        assertTrue(ToyLockTest.waitFor(() -> received.stream().anyMatch(m -> m.contains("\"devilModel\":\"1\"")), 10000));
        String report = received.stream().filter(m -> m.contains("\"devilModel\":\"1\"")).findFirst().get();
        assertEquals("0F", com.google.gson.JsonParser.parseString(report).getAsJsonObject()
                .getAsJsonObject("devilModel2Data").get("sensitive").getAsString());
        wearer.closeBlocking();
    }

    /** The wearer's phone on the chat socket, keeping what reaches it. */
    private org.java_websocket.client.WebSocketClient wearer(java.util.List<String> received) throws Exception {
        // The wearer is the user 13800000002, and the server issues a fresh token for that user to
        // put in the socket path.
        String bobToken = AppServer.get().newToken(AppServer.get().find("users", "userName", "13800000002"));
        org.java_websocket.client.WebSocketClient wearer = new org.java_websocket.client.WebSocketClient(
                java.net.URI.create("wss://localhost:" + AppServer.CHAT_PORT + "/v400/webSocket/app/" + bobToken)) {
            @Override public void onOpen(org.java_websocket.handshake.ServerHandshake h) { }
            @Override public void onMessage(String m) {
                // Each message is decrypted with the MESSAGE type before it is kept, so tests
                // match plain JSON text.
                received.add(taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.MESSAGE, m));
            }
            @Override public void onClose(int c, String r, boolean remote) { }
            @Override public void onError(Exception e) { }
        };
        // The default SSL socket factory lets the client open the wss connection.
        wearer.setSocketFactory(javax.net.ssl.SSLContext.getDefault().getSocketFactory());
        // The test fails unless the socket connects within 10 seconds.
        assertTrue(wearer.connectBlocking(10, java.util.concurrent.TimeUnit.SECONDS));
        return wearer;
    }

    /** The master's phone controls the shock trainer remotely. */
    private ProductActivity remote() throws Exception {
        // The app's socket manager is started with the application, which opens the controller's
        // chat socket.
        taldedor.qiui.com.im.websocketapp.AppManager.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        // The test waits for both ends: the server must see the controller connected, and the
        // app's client must report open.
        assertTrue(ToyLockTest.waitFor(() -> AppServer.get().chat.connected(toy.get("controllerId").getAsInt()), 10000));
        assertTrue(ToyLockTest.waitFor(() -> taldedor.qiui.com.im.websocketapp.AppManager.getInstance().getSocketClient() != null
                && taldedor.qiui.com.im.websocketapp.AppManager.getInstance().getSocketClient().isOpen(), 10000));
        // The extras open the screen for the toy with isConnType 1 and the wearer's id as
        // receiveId.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("title", "Training Collar").putExtra("bluetoothAddress", "C8:FD:19:00:08:03").putExtra("toyUid", "80003")
                .putExtra("typeId", 3).putExtra("isConnType", "1").putExtra("receiveId", toy.get("wearerId").getAsString());
        ProductActivity product = org.robolectric.Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // The screen is returned only once binding status reads 3.
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getBindingStatus() == 3, 10000));
        return product;
    }
}
