package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPreferences;
import app.fragments.MainFragment;
import mqtt.MqttManager;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;

/** P1.01-P1.03: the main screen, its start-up sync and its connections. */
@RunWith(RobolectricTestRunner.class)
public class P1MainTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        closeMains();
        Host.stop();
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> mains = new java.util.ArrayList<>();

    /** Opens the main screen as login does; closeMains() ends it, so no old screen hears the next test's events. */
    static MainActivity openMain() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        mains.add(c);
        return c.get();
    }

    static void closeMains() {
        for (org.robolectric.android.controller.ActivityController<MainActivity> c : mains) {
            c.pause().stop().destroy();
        }
        mains.clear();
    }

    @Test
    public void startUpUploadsAndConnectsImWebSocketAndMqtt() throws Exception {
        AppPreferences prefs = Host.signIn("13800000001");
        openMain();
        JsonObject user = AppServer.get().find("users", "userName", "13800000001");
        String uid = prefs.getUserId();
        assertTrue(Host.waitFor(() -> user.has("appLanguage") && user.has("appSystemVersion")
                && EMClient.isOnline("acme" + uid) && AppServer.get().chat.connected(Integer.parseInt(uid))
                && MqttManager.INSTANCE.client != null && MqttManager.INSTANCE.client.isConnected(), 10000));
        assertEquals("user/" + uid, MqttManager.INSTANCE.subscribeTopic);
    }

    @Test
    public void tabsSwitchAndAMessageLightsTheDot() throws Exception {
        AppPreferences prefs = Host.signIn("13800000001");
        MainActivity main = openMain();
        main.binding.tabThree.performClick();
        Host.idle();
        assertEquals(3, main.binding.pager.getCurrentItem());
        assertEquals("Messages", main.binding.tabThreeText.getText().toString());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment));
        assertTrue(Host.waitFor(() -> EMClient.isOnline("acme" + prefs.getUserId()), 10000));
        Host.waitFor(() -> false, 1500); // the Messages page's first (empty) load lands before the message
        P1ChatTest.send("13800000002", prefs.getUserId(), "Hello Alice");
        assertTrue(Host.waitFor(() -> main.binding.tabIconOne.getVisibility() == View.VISIBLE, 10000));
    }
}
