/*
 * Tests the one-to-one chat screen and holds helpers that other tests use. call sends a POST as a
 * named user over HTTPS to the local AppServer, with a fresh token and a body encrypted with the
 * API secret, and returns the decrypted JSON reply; send builds an IM text message on top of it.
 * open and fromChats start Chat01Activity and keep its controller in opened, so stop can end it
 * before Main screens close and the server stops. texts renders a view tree as one string, letting
 * "Hi Alice|" match a whole text.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import app.config.AppPreferences;
import server.AppServer;
import taldedor.qiui.com.activity.chat.Chat01Activity;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.util.EncryptUtil;

/** Chat with a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendChatTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    /**
     * Static so that the static helpers open and fromChats can hand the controller to stop; it is
     * null when no chat was opened in a test.
     */
    private static org.robolectric.android.controller.ActivityController<Chat01Activity> opened;

    @After
    public void stop() {
        if (opened != null) {
            // The chat is paused, stopped and destroyed before Main screens close and the server
            // stops, then forgotten for the next test.
            opened.pause().stop().destroy();
            opened = null;
        }
        MainScreenTest.closeMains();
        Host.stop();
    }

    @Test
    public void historySendAndLiveMessage() throws Exception {
        AppPreferences alice = Host.signIn("13800000001");
        // Bob sends before Alice opens the chat, so this message has to arrive as history.
        send("13800000002", alice.getUserId(), "Hi Alice");
        Chat01Activity chat = fromChats("Bob");
        assertTrue(Host.waitFor(() -> shows(chat.binding.recyclerView, "Hi Alice|"), 10000));
        assertEquals("Bob", chat.binding.nickName.getText().toString());
        // No Send view is shown while the input is empty; once text is set, Send is tapped.
        assertNull("Send shows under the empty field", Tap.shown(chat, "Send"));
        ((android.widget.EditText) Tap.shown(Tap.root(chat), "id_7f0a035e")).setText("Hello Bob");
        Tap.tap(Tap.root(chat), "Send");
        assertTrue(Host.waitFor(() -> shows(chat.binding.recyclerView, "Hello Bob|"), 10000));
        // Logs in to EMClient with "acme" plus Alice's id and her IM token, then waits until that
        // id is online. Bob's third message should then appear in the open chat without reopening
        // it.
        EMClient.getInstance().loginWithToken("acme" + alice.getUserId(), alice.getImToken(), new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String error) { }
        });
        assertTrue(Host.waitFor(() -> EMClient.isOnline("acme" + alice.getUserId()), 5000));
        send("13800000002", alice.getUserId(), "Are you there?");
        assertTrue(Host.waitFor(() -> shows(chat.binding.recyclerView, "Are you there?|"), 10000));
    }

    /** The chat warns about a peer the operator marks as risky (riskLevel 1: the red warning). */
    @Test
    public void riskyPeerShowsTheWarning() throws Exception {
        Host.signIn("13800000001");
        JsonObject bob = AppServer.get().find("users", "userName", "13800000002");
        // riskLevel is set directly on the server's user row before the chat opens.
        bob.addProperty("riskLevel", 1);
        Chat01Activity chat = open(bob.get("id").getAsString());
        assertTrue(Host.waitFor(() -> chat.binding.riskText.isShown()
                && chat.getString(R.string.text11).contentEquals(chat.binding.riskText.getText()), 10000));
    }

    /** Opens the chat as the friend list does, with the friend's info as the "bean" extra. */
    static Chat01Activity open(String peer) {
        JsonObject u = AppServer.get().user(Integer.parseInt(peer));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Chat01Activity.class);
        // The bean carries the peer's id and nickname; every other field is zero or empty.
        intent.putExtra("bean", new MainListModel.DataBean.FriendInfoBean(peer, "", u.get("nickname").getAsString(),
                0, 0, 0, 0, "", 0, 0));
        opened = Robolectric.buildActivity(Chat01Activity.class, intent).setup();
        return opened.get();
    }

    /** Opens the chat as its user does: Main › Messages › Chats, a tap on the peer's session row. */
    static Chat01Activity fromChats(String nickname) throws Exception {
        android.app.Activity main = MessagesTabTest.page(app.message.MessageListFragment.class).requireActivity();
        Tap.on(main, nickname);
        Intent next;
        do { // past any screen Main started before
            next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        } while (next != null && !Chat01Activity.class.getName().equals(next.getComponent().getClassName()));
        opened = Robolectric.buildActivity(Chat01Activity.class, next).setup();
        return opened.get();
    }

    /** Another user's app sends a text message through the server. */
    static JsonObject send(String fromUserName, String to, String text) throws Exception {
        JsonObject body = new JsonObject();
        JsonArray toIds = new JsonArray();
        // Recipients go as a JSON array, each id prefixed with "qiui"; msgType "0" marks a text
        // message.
        toIds.add("qiui" + to);
        body.add("toUserId", toIds);
        body.addProperty("msgType", "0");
        body.addProperty("msgContent", text);
        return call(fromUserName, "/feign/im/sendMessage", body);
    }

    /** A request as the named user's app sends it (encrypted body, its token); the decrypted reply. */
    static JsonObject call(String userName, String path, JsonObject body) throws Exception {
        AppServer s = AppServer.get();
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + AppServer.HOST + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Each call mints a new token for the user found by userName. If the server answers with
        // an error status, getInputStream throws an IOException, which fails the calling test.
        c.setRequestProperty("token", s.newToken(s.find("users", "userName", userName)));
        c.getOutputStream().write(EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, body.toString())
                .getBytes(StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return com.google.gson.JsonParser.parseString(EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, reply))
                .getAsJsonObject();
    }

    /** Whether the view shows the text, after letting the screen's frames and posted work run. */
    static boolean shows(View v, String text) {
        // Each call moves the main looper on 50 ms, so a Host.waitFor that polls shows lets the
        // screen's posted work run between checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return texts(v).contains(text);
    }

    /** The texts a view shows (visible text views), each followed by "|". */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // An invisible view hides its whole subtree, so nothing below it is visited. Buttons and
        // edit fields are TextViews, so their text counts too.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
