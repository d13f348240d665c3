/*
 * Drives device flows through the app's own screens against the AppServer that Host starts. The
 * tests cover a wearer's unlock request shown to the master, an invitation to control a toy that
 * is accepted or refused, the toy list on Main, and the device-message page. lock and
 * bobAsksToUnlock seed the toy_bindings table and act as Bob through FriendChatTest.call.
 * Host.waitFor polls each expected outcome for up to the given milliseconds. Main screens are
 * closed before the server stops in every test.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppPreferences;
import app.fragments.ToyListFragment;
import app.message.DeviceMessageFragment;
import permission.PermissionUtils;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.util.EncryptUtil;

/** Remote requests and invitations over the WebSocket, the device list, device messages. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMessagesTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        // Main screens are closed while the server is still running, before Host.stop.
        MainScreenTest.closeMains();
        Host.stop();
    }

    /** A lock Alice (master) controls and Bob wears, as binding and inviting leave it. */
    static void lock() {
        // Both users are looked up by userName, so controllerId and wearerId hold the ids the
        // server actually gave Alice and Bob.
        AppServer s = AppServer.get();
        JsonObject b = new JsonObject();
        b.addProperty("toyUid", "P1T0001");
        b.addProperty("toyName", "Lock");
        b.addProperty("typeId", 4);
        b.addProperty("bluetoothAddress", "C8:FD:19:00:01:01");
        b.add("controllerId", s.find("users", "userName", "13800000001").get("id"));
        b.add("wearerId", s.find("users", "userName", "13800000002").get("id"));
        s.insert("toy_bindings", b);
    }

    static void bobAsksToUnlock() throws Exception {
        JsonObject body = new JsonObject();
        // The uid is sent as "P1T0001_<current millis>", encrypted with the time-stamp key; Bob's
        // request must come back with state "success".
        body.addProperty("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, "P1T0001_" + System.currentTimeMillis()));
        assertEquals("success", FriendChatTest.call("13800000002", "/feign/toyBluetooth/requestNnLockToy", body).get("state").getAsString());
    }

    @Test
    public void masterAllowsTheWearersUnlockRequest() throws Exception {
        lock();
        Host.signIn("13800000001");
        MainScreenTest.openMain();
        // Waits until the server's chat holds a connection for user 1001, the signed-in Alice,
        // before Bob asks; otherwise the pushed request could not reach her.
        assertTrue(Host.waitFor(() -> AppServer.get().chat.connected(1001), 10000));
        bobAsksToUnlock();
        assertTrue(Host.waitFor(() -> shown(R.id.id_7f0a00ee) != null, 10000));
        // Tapping Allow makes the app answer the request. The outcome is checked on the server, as
        // a p1_toy_messages row whose content is "unlock allowed".
        Tap.tap(Tap.dialog(), "Allow");
        assertTrue(Host.waitFor(() -> AppServer.get().find("p1_toy_messages", "content", "unlock allowed") != null, 10000));
    }

    /** The button of the newest shown dialog (the main screen's, which hears a push last). */
    static View shown(int id) {
        // Maps every shown dialog to its view with this id and keeps only views that exist and are
        // shown. reduce((a, b) -> b) then keeps the last match in dialog order, and the result is
        // null when no dialog has the view.
        return ShadowDialog.getShownDialogs().stream().map(d -> (View) d.findViewById(id))
                .filter(v -> v != null && v.isShown()).reduce((a, b) -> b).orElse(null);
    }

    /** Bob's app invites Alice to control his type-3 toy (the server pushes toy_push_900004); she opens it, then refuses a second one. */
    @Test
    public void invitationToControlOpensTheToyOrIsRefused() throws Exception {
        String alice = Host.signIn("13800000001").getUserId();
        MainActivity main = MainScreenTest.openMain();
        assertTrue(Host.waitFor(() -> AppServer.get().chat.connected(Integer.parseInt(alice)), 10000));
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Bob connects as a plain WebSocket client with a fresh token for user 1002, so the test
        // can see what the server pushes to him. Each message is decrypted with the MESSAGE key
        // before it is stored. heard is a copy-on-write list because onMessage runs on the
        // client's thread while the test reads the list.
        org.java_websocket.client.WebSocketClient bob = new org.java_websocket.client.WebSocketClient(java.net.URI.create("wss://"
                + AppServer.HOST + ":" + AppServer.CHAT_PORT + "/webSocket/app/" + AppServer.get().newToken(AppServer.get().user(1002)))) {
            public void onOpen(org.java_websocket.handshake.ServerHandshake h) { }
            public void onMessage(String m) { heard.add(EncryptUtil.decryptByType(EncryptUtil.Encrypt.MESSAGE, m)); }
            public void onClose(int code, String reason, boolean remote) { }
            public void onError(Exception e) { }
        };
        assertTrue(bob.connectBlocking());
        JsonObject toy = new JsonObject();
        toy.addProperty("toyUid", "P1T0003");
        toy.addProperty("toyName", "Trainer");
        toy.addProperty("typeId", 3);
        toy.addProperty("bluetoothAddress", "C8:FD:19:00:03:03");
        // The binding has controller 0 and Bob (1002) as wearer; the invitation below names this
        // toy by uid.
        toy.addProperty("controllerId", 0);
        toy.addProperty("wearerId", 1002);
        AppServer.get().insert("toy_bindings", toy);
        JsonObject invite = new JsonObject(); // as the type-3 screen's invitation (ProductControlFragment.saveInviteUser) sends it
        invite.addProperty("receiveId", alice);
        invite.addProperty("type", "1");
        invite.addProperty("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, "P1T0003_" + System.currentTimeMillis()));
        assertEquals("success", FriendChatTest.call("13800000002", "/feign/inviteUser/saveToyInviteUser", invite).get("state").getAsString());
        // The invitation reaches Alice's Main as a dialog. Accepting it should start
        // ProductActivity with isConnType "1" and the toy's plain uid and address.
        assertTrue(Host.waitFor(() -> shown(R.id.id_7f0a00ee) != null, 10000));
        Tap.tap(Tap.dialog(), "Accept");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isConnType"));
        assertEquals("P1T0003", next.getStringExtra("toyUid"));
        assertEquals("C8:FD:19:00:03:03", next.getStringExtra("bluetoothAddress"));
        // Sending the same invitation again brings a second dialog, found by a different button
        // id. Refusing it must make the server push toy_push_900005 to Bob.
        FriendChatTest.call("13800000002", "/feign/inviteUser/saveToyInviteUser", invite);
        assertTrue(Host.waitFor(() -> shown(R.id.id_7f0a0809) != null, 10000));
        Tap.tap(Tap.dialog(), "Refuse");
        assertTrue(Host.waitFor(() -> heard.stream().anyMatch(m -> m.contains("toy_push_900005")), 10000));
        // Bob's socket is closed before the test ends so it does not outlive the server.
        bob.closeBlocking();
    }

    /**
     * T0 lists the toys I am bound to; a row opens the screen its type names, with the toy's plain uid and
     * address.
     */
    @Test
    public void deviceListShowsMyToyAndOpensIt() throws Exception {
        lock();
        Host.signIn("13800000001");
        MainActivity main = MainScreenTest.openMain();
        // get() throws if Main holds no ToyListFragment, which fails the test at this step.
        ToyListFragment toys = (ToyListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ToyListFragment).findFirst().get();
        // The "|" after the name matches "Lock" as the whole text of a view, since
        // FriendChatTest.texts ends each text with "|".
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(toys.binding.recyclerView, "Lock|"), 10000));
        // Every permission in list 0 is granted, and Bluetooth and GPS are switched on, so the tap
        // on the row starts the toy screen itself.
        shadowOf(main.getApplication()).grantPermissions(PermissionUtils.getPermissionList(0).toArray(new String[0]));
        shadowOf(app.util.BluetoothHelper.adapter).setEnabled(true); // the adapter the helper took when first loaded
        shadowOf((android.location.LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Tap.tap(Tap.root(main), "Lock");
        Intent next = shadowOf(main).getNextStartedActivity();
        // A typeId 4 binding opens Gen2LockActivity.
        assertEquals(Gen2LockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1T0001", next.getStringExtra("toyUid"));
        assertEquals("C8:FD:19:00:01:01", next.getStringExtra("bluetoothAddress"));
    }

    @Test
    public void deviceMessagesListTheMastersAnswer() throws Exception {
        lock();
        // Bob asks first; Alice then answers with ownerUnlock type "2", and the reply's data
        // echoes "2". After that, Bob's device messages should show a row with Alice's name.
        bobAsksToUnlock();
        JsonObject body = new JsonObject();
        body.addProperty("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, "P1T0001_" + System.currentTimeMillis()));
        body.addProperty("type", "2");
        assertEquals("2", FriendChatTest.call("13800000001", "/feign/toyBluetooth/ownerUnlock", body).get("data").getAsString());
        Host.signIn("13800000002");
        DeviceMessageFragment devices = MessagesTabTest.page(DeviceMessageFragment.class);
        View root = devices.getView();
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Alice|"), 10000));
    }
}
