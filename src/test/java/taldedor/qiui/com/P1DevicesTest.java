package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppPreferences;
import app.message.DeviceMessageFragment;
import server.AppServer;
import taldedor.qiui.com.util.EncryptUtil;

/** P1.07 and P1.18: the master answers a wearer's unlock request; the device messages it leaves. */
@RunWith(RobolectricTestRunner.class)
public class P1DevicesTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        P1MainTest.closeMains();
        Host.stop();
    }

    /** A lock Alice (master) controls and Bob wears, as binding and inviting leave it. */
    static void lock() {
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
        body.addProperty("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, "P1T0001_" + System.currentTimeMillis()));
        assertEquals("success", P1ChatTest.call("13800000002", "/feign/toyBluetooth/requestNnLockToy", body).get("state").getAsString());
    }

    @Test
    public void masterAllowsTheWearersUnlockRequest() throws Exception {
        lock();
        Host.signIn("13800000001");
        P1MainTest.openMain();
        assertTrue(Host.waitFor(() -> AppServer.get().chat.connected(1001), 10000));
        bobAsksToUnlock();
        assertTrue(Host.waitFor(() -> allow() != null, 10000));
        allow().performClick();
        assertTrue(Host.waitFor(() -> AppServer.get().table("p1_toy_messages").stream()
                .anyMatch(m -> m.get("content").getAsString().equals("unlock allowed")), 10000));
    }

    /** The Allow button of the newest unlock request dialog (the main screen's, which hears the push last). */
    static View allow() {
        return ShadowDialog.getShownDialogs().stream().map(d -> (View) d.findViewById(R.id.id_7f0a00ee))
                .filter(v -> v != null && v.isShown()).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void deviceMessagesListTheMastersAnswer() throws Exception {
        lock();
        bobAsksToUnlock();
        JsonObject body = new JsonObject();
        body.addProperty("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, "P1T0001_" + System.currentTimeMillis()));
        body.addProperty("type", "2");
        assertEquals("2", P1ChatTest.call("13800000001", "/feign/toyBluetooth/ownerUnlock", body).get("data").getAsString());
        Host.signIn("13800000002");
        DeviceMessageFragment devices = P1MessagesTest.page(DeviceMessageFragment.class);
        View root = devices.getView();
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(root, "Alice|"), 10000));
    }
}
