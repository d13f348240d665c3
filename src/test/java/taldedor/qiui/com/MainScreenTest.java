package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppPreferences;
import app.fragments.MainFragment;
import mqtt.MqttManager;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.im.websocketapp.AppManager;

/** The main screen, its start-up sync and its connections, the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
        Tap.tap(Tap.root(main), "Messages");
        assertEquals(3, main.binding.pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFragment));
        assertTrue(Host.waitFor(() -> EMClient.isOnline("acme" + prefs.getUserId()), 10000));
        Host.waitFor(() -> false, 1500); // the Messages page's first (empty) load lands before the message
        FriendChatTest.send("13800000002", prefs.getUserId(), "Hello Alice");
        assertTrue(Host.waitFor(() -> main.binding.tabIconOne.isShown(), 10000));
        Tap.shown(Tap.root(main), "id_7f0a0341"); // the Messages tab's dot
    }

    /** A second login's main screen starts the socket service again; its new connection replaces the old, so a push comes once. */
    @Test
    public void aPushAfterLoggingInAgainArrivesOnce() throws Exception {
        int uid = Integer.parseInt(Host.signIn("13800000001").getUserId());
        openMain();
        assertTrue(Host.waitFor(() -> AppServer.get().chat.connected(uid), 10000));
        Host.signIn("13800000001");
        openMain();
        assertTrue(Host.waitFor(() -> AppManager.getInstance().service.socketClient.isOpen(), 10000));
        JsonObject push = new JsonObject();
        push.addProperty("pushCode", "toy_push_100001");
        push.addProperty("userId", uid);
        AppServer.get().chat.push(uid, push);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Host.waitFor(() -> shadowOf(notifications).size() > 0, 10000));
        assertFalse(Host.waitFor(() -> shadowOf(notifications).size() > 1, 1500));
    }

    /** A gift to Bob, given in chat while he was away, pops up (chargeMoney/remind) when he enters the main screen (+86: the Chinese name). */
    @Test
    public void giftReceivedWhileAwayPopsUpOnEnteringMain() throws Exception {
        JsonObject gift = new JsonObject(); // given in chat, on no post
        gift.addProperty("giftId", 1);
        gift.addProperty("receiveId", AppServer.get().find("users", "userName", "13800000002").get("id").getAsInt());
        assertEquals("success", FriendChatTest.call("13800000001", "/feign/gif/giveGift", gift).get("state").getAsString());
        Host.signIn("13800000002");
        openMain();
        assertTrue(Host.waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> FriendChatTest.texts(d.getWindow().getDecorView()).contains("Alice: 玫瑰|")), 10000));
    }

    /** The Me tab's page once shown, with its texts. */
    static androidx.fragment.app.Fragment me(String userName, Class<? extends androidx.fragment.app.Fragment> type) throws Exception {
        Host.signIn(userName);
        MainActivity main = openMain();
        Tap.tap(Tap.root(main), "Me");
        assertEquals(4, main.binding.pager.getCurrentItem());
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** A member's Me tab shows their own profile (getUserInfoDetail): nickname and ID. */
    @Test
    public void meTabShowsMyProfile() throws Exception {
        View page = me("13800000001", app.fragments.MineFragment.class).getView();
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(page, "Alice|") && FriendChatTest.shows(page, "1001|"), 10000));
    }

    /** A merchant account's Me tab is the merchant page: nickname, ID and fans (getMerchantInfo); "My shop" opens the shop. */
    @Test
    public void merchantMeTabShowsTheShopOwnersPage() throws Exception {
        View page = me("13700000005", app.fragments.ProfileFragment.class).getView();
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(page, "Dana|ID:1003|") && FriendChatTest.shows(page, "0|Fans|"), 10000));
        MessagesTabTest.open(page, "My shop", null);
        android.content.Intent shop = org.robolectric.Shadows.shadowOf((android.app.Activity) page.getContext()).getNextStartedActivity();
        assertEquals("taldedor.qiui.com.activity.shopping.shop.ShopActivity", shop.getComponent().getClassName());
        assertEquals("2", shop.getStringExtra("ShopId"));
    }
}
