/*
 * Opens the hardcore-mode screen against the server replacement and checks that the oath code
 * appears and that a cancel request resets the toy's hardcore mode. Each test starts the Host,
 * signs in, and binds toy 80010 first, then stops the Host afterwards.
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

import server.AppServer;
import taldedor.qiui.com.activity.equipment.currency.HardcoreModeActivity;

@RunWith(RobolectricTestRunner.class)
public class HardcoreTest {

    @Before
    public void start() throws Exception {
        Host.start();
        // This reads AppServer.get(), so it has to come after Host.start.
        Host.signIn("13800000001");
        ToyLockTest.bound("80010");
    }

    @After
    public void stop() {
        // Host.stop destroys the created services and stops the server, so each test begins fresh.
        Host.stop();
    }

    /** The Gen3 menu opens hardcore mode; the oath code arrives; the master withdraws his request. */
    @Test
    public void hardcoreCodeThenCancel() throws Exception {
        JsonObject toy = AppServer.get().find("toy_bindings", "toyUid", "80010");
        // The binding record is changed in place, so the server already sees hardcore mode on, and
        // the final assertion reads this same object.
        toy.addProperty("hardcoreMode", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HardcoreModeActivity.class)
                .putExtra("toyUid", "80010").putExtra("ToyRole", 1).putExtra("hardcoreMode", 1)
                .putExtra("hardcoreCancel", 0).putExtra("wearerUserId", toy.get("wearerId").getAsInt())
                .putExtra("controllerUserId", toy.get("controllerId").getAsInt());
        HardcoreModeActivity hardcore = Robolectric.buildActivity(HardcoreModeActivity.class, intent).setup().get();
        // Passes once some text on screen ends with ": " and the code the server handed out last.
        assertTrue(ToyLockTest.waitFor(() -> ToyLockTest.texts(hardcore).stream().anyMatch(t -> t.endsWith(": " + AppServer.lastCode())), 10000));
        Tap.on(hardcore, hardcore.getString(R.string.hardcore_request));
        assertTrue(ToyLockTest.waitFor(hardcore::isFinishing, 10000));
        assertEquals(0, toy.get("hardcoreMode").getAsInt());
    }
}
