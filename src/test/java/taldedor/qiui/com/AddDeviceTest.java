package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.BluetoothHelper;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity01;
import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity02;
import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity03;
import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity04;
import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity05;
import taldedor.qiui.com.activity.equipment.add.ResetStatementActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @Before
    public void start() throws Exception {
        Host.start();
        Host.signIn("13800000001");
        // The device's part: the permissions allowed, Bluetooth and location on.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothHelper.adapter).setEnabled(true); // the adapter the helper took when first loaded
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Choose the lock, pass the checks, scan; the server names the toy found nearby. */
    @Test
    public void scanListsTheToyTheServerKnows() throws Exception {
        AddDeviceActivity01 step1 = Robolectric.buildActivity(AddDeviceActivity01.class).setup().get();
        Tap.on(step1, "image1");
        AddDeviceActivity02 step2 = Robolectric.buildActivity(AddDeviceActivity02.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        Tap.on(step2, step2.getString(R.string.search_devices));
        Intent next = shadowOf(step2).getNextStartedActivity();
        AddDeviceActivity03 step3 = Robolectric.buildActivity(AddDeviceActivity03.class, next).setup().get();
        assertTrue(ToyLockTest.waitFor(() -> step3.toys.size() == 1, 10000));
        Host.idle();
        assertTrue(ToyLockTest.texts(step3).contains("Chastity Lock"));
        assertEquals("SN-P8-0001", step3.toys.get(0).getSerialNumber());
    }

    /** Pick the toy, wait out the statement, bind as wearer; the binding shows on step 5. */
    @Test
    public void bindAsWearer() throws Exception {
        AddDeviceActivity05 step5 = stepFive();
        assertTrue(ToyLockTest.texts(step5).contains(step5.getString(R.string.device_status_unbind)));
        Tap.on(step5, step5.getString(R.string.bind));
        Tap.on(step5, step5.getString(R.string.ok));
        assertTrue(ToyLockTest.waitFor(() -> step5.status == 2, 10000));
        assertTrue(ToyLockTest.texts(step5).contains("Alice"));
        JsonObject bound = AppServer.get().find("toy_bindings", "toyUid", "80001");
        assertEquals(AppServer.get().find("users", "userName", "13800000001").get("id"), bound.get("wearerId"));
    }

    /** After the reset statement, the toy's bindings are cleared. */
    @Test
    public void resetUnbindsTheToy() throws Exception {
        AddDeviceActivity05 step5 = stepFive();
        Tap.on(step5, step5.getString(R.string.bind));
        Tap.on(step5, step5.getString(R.string.ok));
        assertTrue(ToyLockTest.waitFor(() -> step5.status == 2, 10000));
        Host.signIn("13800000002"); // Bob, holding the toy, reaches step 5 too
        AddDeviceActivity05 bobs = Robolectric.buildActivity(AddDeviceActivity05.class, step5.getIntent()).setup().get();
        assertTrue(ToyLockTest.waitFor(() -> ToyLockTest.texts(bobs).contains(bobs.getString(R.string.you_has_been_binding_weard)), 10000));
        Tap.on(bobs, bobs.getString(R.string.reset));
        ResetStatementActivity reset = Robolectric.buildActivity(ResetStatementActivity.class,
                shadowOf(bobs).getNextStartedActivity()).setup().get();
        assertTrue(ToyLockTest.waitFor(() -> reset.countdownSeconds <= 0, 8000));
        Tap.on(reset, reset.getString(R.string.reset));
        assertTrue(ToyLockTest.waitFor(reset::isFinishing, 10000));
        assertEquals(0, AppServer.get().find("toy_bindings", "toyUid", "80001").get("wearerId").getAsInt());
    }

    private AddDeviceActivity05 stepFive() throws Exception {
        Intent pick = new Intent().putExtra("ChooseProducts", "1");
        // No frames moving the clock on their own: the scan's finds (100 ms apart) then come with real
        // time between, as on a phone, so the real-clock stamps step 3 pairs replies and addresses by differ.
        ShadowChoreographer.setPaused(true);
        AddDeviceActivity03 step3 = Robolectric.buildActivity(AddDeviceActivity03.class, pick).setup().get();
        assertTrue(ToyLockTest.waitFor(() -> step3.toys.size() == 1, 10000));
        ToyLockTest.texts(step3);
        Tap.on(step3, "item_layout"); // the toy's row, as shown
        AddDeviceActivity04 step4 = Robolectric.buildActivity(AddDeviceActivity04.class,
                shadowOf(step3).getNextStartedActivity()).setup().get();
        assertTrue(ToyLockTest.waitFor(() -> step4.countdown <= 0, 8000));
        Tap.on(step4, step4.getString(R.string.next));
        AddDeviceActivity05 step5 = Robolectric.buildActivity(AddDeviceActivity05.class,
                shadowOf(step4).getNextStartedActivity()).setup().get();
        assertTrue(ToyLockTest.waitFor(() -> ToyLockTest.texts(step5).contains(step5.getString(R.string.device_status_unbind)), 10000));
        return step5;
    }
}
