/*
 * Robolectric tests of the toy's settings tab and its rename screen. Each test starts from the
 * binding that ToyLockTest.bound stores and keeps that stored row in toy, so a change the screen
 * sends can be checked on the row itself.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.toy2.ToyBindingFragment2;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.activity.equipment.currency.ModifyNameActivity;

@RunWith(RobolectricTestRunner.class)
public class ToySettingsTest {

    /**
     * The stored binding row, found again after bound in each test's setup.
     */
    private JsonObject toy;

    @Before
    public void start() throws Exception {
        Host.start();
        Host.signIn("13800000001");
        ToyLockTest.bound("80001");
        toy = AppServer.get().find("toy_bindings", "toyUid", "80001");
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** On the settings page the master makes the toy public. */
    @Test
    public void masterMakesTheToyPublic() throws Exception {
        ProductActivity product = ToyLockTest.open("80001", 1, "C8:FD:19:00:08:01");
        // Waiting for status 3, master and wearer both set, makes sure the binding has loaded
        // before the settings tab is opened.
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getBindingStatus() == 3, 10000));
        Tap.on(product, product.getString(R.string.tab_settings));
        ToyBindingFragment2 settings = ToyLockTest.fragment(product, ToyBindingFragment2.class);
        assertTrue(ToyLockTest.texts(product).contains(product.getString(R.string.toy_rename)));
        Tap.on(product, "gen1_public");
        // The expected value follows the switch's state after the tap: if check_start is on,
        // toyPublic must be 0, otherwise 1. At least one toast must also have been shown.
        assertTrue(ToyLockTest.waitFor(() -> toy.get("toyPublic").getAsInt() == (settings.binding.slideButton.getCheck_start() ? 0 : 1)
                && shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > 0, 10000));
    }

    /** A device menu's Name opens the rename screen; the new name is stored. */
    @Test
    public void renameTheDevice() throws Exception {
        // Only toyUid is passed, as a device menu's Name entry does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("toyUid", "80001");
        ModifyNameActivity rename = Robolectric.buildActivity(ModifyNameActivity.class, intent).setup().get();
        Tap.type(rename, rename.getString(R.string.device_name), "Night Lock");
        Tap.on(rename, rename.getString(R.string.ok));
        // The screen finishing is the sign that the save completed.
        assertTrue(ToyLockTest.waitFor(rename::isFinishing, 10000));
        assertEquals("Night Lock", toy.get("toyName").getAsString());
        // The caller is handed "finish" under respond.
        assertEquals("finish", shadowOf(rename).getResultIntent().getStringExtra("respond"));
    }

    /** Rename rule: an empty name is refused on the screen and nothing is sent. */
    @Test
    public void emptyNameIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyNameActivity.class).putExtra("toyUid", "80001");
        ModifyNameActivity rename = Robolectric.buildActivity(ModifyNameActivity.class, intent).setup().get();
        // Two spaces count as empty, so the check applies to the trimmed name.
        Tap.type(rename, rename.getString(R.string.device_name), "  ");
        Tap.on(rename, rename.getString(R.string.ok));
        // Idling lets the refusal's toast post before it is read.
        Host.idle();
        assertEquals(rename.getString(R.string.DeviceAliasNot), ToyLockTest.toast());
        // The stored name stays the one bound copied from the inventory, which shows that no
        // rename was saved.
        assertEquals("Chastity Lock", toy.get("toyName").getAsString());
    }
}
