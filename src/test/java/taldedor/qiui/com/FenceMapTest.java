/*
 * Tests the electronic fence screens against a server loaded from example.json. start signs in Bob
 * and binds a type-10 lock with uid "70010", with Bob as controller and Alice as wearer. The lock
 * object is the one the server stores, so tests read and change that row through it. map builds
 * the extras the master's map screen receives. The tests place a fence through the WebView's
 * JavaScript bridge, list and delete fence records, and locate the lock through MQTT.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mqtt.MqttManager;
import server.AppServer;
import taldedor.qiui.com.activity.map.LocateSearchRecordActivity;
import taldedor.qiui.com.activity.map.gaudmap.GaudMapH5Activity;
import taldedor.qiui.com.activity.map.gaudmap.GetLocationAmapH5Activity;

/** The electronic fence map and its records, against the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class FenceMapTest {

    AppServer server;
    int alice;
    int bob;
    JsonObject lock;

    @Before
    public void start() throws Exception {
        server = Host.start(AppServer.DIR + "/example.json");
        // Bob's id comes from his sign-in; Alice's is read from the users table, since she does
        // not sign in here.
        bob = Integer.parseInt(Host.signIn("13800000002").getUid());
        alice = server.find("users", "userName", "13800000001").get("id").getAsInt();
        lock = new JsonObject();
        lock.addProperty("toyUid", "70010");
        lock.addProperty("bluetoothAddress", "C8:FD:19:00:07:10");
        lock.addProperty("typeId", 10);
        lock.addProperty("controllerId", bob);
        lock.addProperty("wearerId", alice);
        server.insert("toy_bindings", lock);
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** The extras Gen3LockActivity.onOpenFenceLockPage gives the map (ActivityNavigator.openMap), for the master. */
    Intent map(int closeFlag, int allowMasterView) {
        // myToyRole 1 with masterId Bob opens the map as the master. closeFlag and allowMasterView
        // are passed in; with both set to 1, the third test expects the search bar to show.
        return new Intent().putExtra("myToyRole", 1).putExtra("isOpenElectricFences", 0)
                .putExtra("toyUid", "70010").putExtra("closeFlag", closeFlag).putExtra("allowMasterView", allowMasterView)
                .putExtra("isConnType", "0").putExtra("wearerId", alice).putExtra("masterId", bob);
    }

    /** The master places a fence where the map page says and opens location unlock. */
    @Test
    public void masterPlacesAndOpensFence() throws Exception {
        // The bridge registered under "Android" receives the place's address, its coordinates and
        // a radius of 150.
        GaudMapH5Activity screen = Robolectric.buildActivity(GaudMapH5Activity.class, map(0, 0)).setup().get();
        // the map page, where the user placed the fence, calls the bridge the screen gave its WebView
        WebView web = screen.findViewById(R.id.id_7f0a0b5f);
        ((GaudMapH5Activity.JsBridge) shadowOf(web).getJavascriptInterface("Android"))
                .getLocationAndroid("{\"address\":\"Central Park\",\"lat\":\"22.54\",\"lng\":\"114.05\",\"myRadius\":150}");
        // The screen finishes once the fence is saved, and its result reports
        // "isOpenElectricFences" as "1".
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        assertEquals("1", shadowOf(screen).getResultIntent().getStringExtra("isOpenElectricFences"));
        // The server changed the stored binding itself, which this test sees through the shared
        // lock object.
        assertEquals(1, lock.get("isOpenElectricFences").getAsInt());
        JsonObject fence = server.find("p7_fences", "toyUid", "70010");
        assertEquals("Central Park", fence.get("placeName").getAsString());
        // A myRadius of 150 is stored as a distance of 300.
        assertEquals(300, fence.get("distance").getAsInt());
    }

    /** The fence records list the toy's fences, and a row's delete removes it. */
    @Test
    public void fenceRecordsListAndDelete() throws Exception {
        for (String place : new String[]{"Home", "Office"}) {
            JsonObject f = new JsonObject();
            f.addProperty("toyUid", "70010");
            f.addProperty("placeName", place);
            f.addProperty("distance", 200);
            // insert returns the stored row, which now has an id, and the same value is also put
            // under "uid".
            server.insert("p7_fences", f).addProperty("uid", f.get("id").getAsString());
        }
        LocateSearchRecordActivity screen = Robolectric.buildActivity(LocateSearchRecordActivity.class,
                new Intent().putExtra("toyUid", "70010")).setup().get();
        assertTrue(Host.waitFor(() -> screen.items.size() == 2, 10000));
        // The first shown place text is "Office", the row inserted second.
        assertEquals("Office", ((TextView) Tap.shown(screen, "placeText")).getText().toString());
        Tap.on(screen, screen.getString(R.string.string_7f130178)); // the first row's Delete
        assertTrue(Host.waitFor(() -> screen.items.size() == 1, 10000));
        assertEquals(1, server.table("p7_fences").size());
        // Only "Home", the row inserted first, is left after the first row's delete.
        assertEquals("Home", server.table("p7_fences").get(0).get("placeName").getAsString());
    }

    /** The master asks the 4G lock where it is; the position its modem sends goes on the map. */
    @Test
    public void masterLocatesLockOver4G() throws Exception {
        // These values are set on the binding the server holds, so the map and lock screens read
        // them from there.
        lock.addProperty("closeFlag", 1);
        lock.addProperty("allowMasterView", 1);
        lock.addProperty("token", "0a1b2c3d"); // the lock's 4G session, as Gen3LockActivity leaves it
        // MQTT is started and connected as Bob, with client id "<bob>_Android_1" and "user/<bob>",
        // before the map opens.
        MqttManager.Companion.init();
        MqttManager.Companion.connect(null, bob + "_Android_1", "user/" + bob);
        GaudMapH5Activity map = Robolectric.buildActivity(GaudMapH5Activity.class, map(1, 1)).setup().get();
        assertEquals(View.VISIBLE, map.binding.searchLayout.getVisibility());
        Tap.on(map, map.getString(R.string.locate_device));
        Intent next = shadowOf(map).getNextStartedActivity();
        GetLocationAmapH5Activity screen = Robolectric.buildActivity(GetLocationAmapH5Activity.class, next).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        // Robolectric's WebView loads no page, so onPageFinished is called by hand to run the
        // screen's page-ready code. The position the lock sends must then appear in the JavaScript
        // the screen evaluates.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(Host.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("22.5431, 114.0579"), 10000));
    }
}
