/*
 * Robolectric tests of the toy's records screen, EquipmentRecordsActivity, opened directly with
 * the extras ProductActivity would pass. Each test builds on the binding from ToyLockTest.bound,
 * stores a record row and waits for the page's fragment to load it. It then taps the row's action
 * and checks the very JsonObject it inserted, expecting the server to update that row.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.toy2.ApplyMasterRecordsFragment;
import app.toy2.DeviceRecordsFragment;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;

@RunWith(RobolectricTestRunner.class)
public class ToyRecordsTest {

    @Before
    public void start() throws Exception {
        Host.start();
        Host.signIn("13800000001");
        // Every test here starts from the same binding, with the first user as master and the
        // second as wearer.
        ToyLockTest.bound("80001");
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Records as ProductActivity's title button opens them, for the given binding status and role (1 master, 2 wearer). */
    private static EquipmentRecordsActivity records(String status, String toyRole) {
        // status and toyRole travel as strings; for example "3" with "1" is the bound toy seen by
        // its master.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentRecordsActivity.class)
                .putExtra("title", "Chastity Lock").putExtra("toyUid", "80001")
                .putExtra("status", status).putExtra("toyRole", toyRole);
        return Robolectric.buildActivity(EquipmentRecordsActivity.class, intent).setup().get();
    }

    /** The master sees the toy's records and hides one. */
    @Test
    public void masterHidesADeviceRecord() throws Exception {
        JsonObject user = AppServer.get().find("users", "userName", "13800000002");
        // The record names the wearer as both userId and receiveId and carries the toy's uid, so
        // the page for this toy lists it.
        JsonObject r = new JsonObject();
        r.addProperty("toyUid", "80001");
        r.addProperty("userId", user.get("id").getAsInt());
        r.addProperty("receiveId", user.get("id").getAsInt());
        r.addProperty("type", 3);
        r.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p8_records", r);
        EquipmentRecordsActivity activity = records("3", "1");
        // DeviceRecordsFragment is found directly in the activity's own fragment manager.
        DeviceRecordsFragment page = ToyLockTest.fragment(activity, DeviceRecordsFragment.class);
        assertTrue(ToyLockTest.waitFor(() -> page.records.size() == 1, 10000));
        assertTrue(ToyLockTest.texts(activity).contains("Bob"));
        Tap.hold(activity, "layout_send_device_log_root"); // the record's row, held
        Tap.on(activity, "setBtn");
        // Hiding is per user: the inserted row must gain a key made of hiddenBy and the master's
        // id, for example hiddenBy7 for id 7.
        assertTrue(ToyLockTest.waitFor(() -> r.has("hiddenBy" + AppServer.get().find("users", "userName", "13800000001").get("id").getAsString()), 10000));
    }

    /** The wearer alone, who asked for a master, agrees to an application stored from a toy topic; the applicant becomes the master. */
    @Test
    public void wearerAgreesToAnApplication() throws Exception {
        JsonObject toy = AppServer.get().find("toy_bindings", "toyUid", "80001");
        // The binding is rewritten so the first user wears the toy, and controllerId 0 leaves it
        // without a master.
        toy.addProperty("wearerId", toy.get("controllerId").getAsInt()); // Alice wears it, with no master
        toy.addProperty("controllerId", 0);
        JsonObject carol = new JsonObject();
        // The applicant is added straight to the users table with the server's next id, so the
        // application can show a name.
        carol.addProperty("id", AppServer.get().nextId());
        carol.addProperty("userName", "13800000003");
        carol.addProperty("nickname", "Carol");
        AppServer.get().table("users").add(carol);
        JsonObject a = new JsonObject();
        // The application links to toy topic 1 and to the toy; voteUserId is the applicant.
        a.addProperty("toyTopicId", 1);
        a.addProperty("voteUserId", carol.get("id").getAsInt());
        a.addProperty("toyUid", "80001");
        a.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("master_applications", a);
        // Status "2" with role "2" opens the screen as the wearer of a toy that has no master.
        EquipmentRecordsActivity activity = records("2", "2");
        // The applications tab must be chosen before its fragment's records are looked for.
        Tap.on(activity, activity.getString(R.string.master_applications));
        ApplyMasterRecordsFragment page = ToyLockTest.fragment(activity, ApplyMasterRecordsFragment.class);
        assertTrue(ToyLockTest.waitFor(() -> page.records.size() == 1, 10000));
        assertTrue(ToyLockTest.texts(activity).contains("Carol"));
        Tap.on(activity, activity.getString(R.string.agree)); // beside the application's tick
        // Agreeing makes the applicant the master on the stored binding; the application's status
        // must then be 2, and the screen must show it as accepted.
        assertTrue(ToyLockTest.waitFor(() -> toy.get("controllerId").getAsInt() == carol.get("id").getAsInt(), 10000));
        assertEquals(2, a.get("status").getAsInt());
        assertTrue(ToyLockTest.waitFor(() -> ToyLockTest.texts(activity).contains(activity.getString(R.string.status_accepted)), 10000));
    }
}
