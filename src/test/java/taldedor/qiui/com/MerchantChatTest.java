/*
 * Tests merchant chat: sending and recalling a text, sending a picked product or order as a card,
 * the session list's order and pinning, and the customer service and settings screens. Before each
 * test the host starts and a member signs in, and the server and that member's uid are kept so
 * tests can insert or find rows by uid. texts and words collect the shown texts of a screen in
 * layout order, which lets tests compare positions with indexOf. chat opens the chat with shop 1
 * and waits until the shop name has loaded before a test uses it.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import app.chatselect.MerchantProductFragment;
import server.AppServer;
import taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity;
import taldedor.qiui.com.activity.shopping.chat.ShopCustomerServiceActivity;
import taldedor.qiui.com.activity.shopping.chat.ShopCustomerServiceSetUpActivity;
import taldedor.qiui.com.activity.shopping.chat01.ShopChat01Activity;
import taldedor.qiui.com.activity.shopping.chat01.ShopCustomerService01Activity;

/** Merchant chat and its session list. */
@RunWith(RobolectricTestRunner.class)
public class MerchantChatTest {

    private AppServer server;
    private int uid;

    @Before
    public void start() throws Exception {
        server = Host.start();
        // The uid is parsed from the stored session so that server rows can be inserted and
        // matched by it.
        uid = Integer.parseInt(Host.signIn("13800000001").getUid());
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** The shown TextViews, in layout order. */
    static List<TextView> texts(View view, List<TextView> out) {
        // isShown is false if the view or any ancestor is hidden, so text in hidden parts is left
        // out.
        if (view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        // Each view is added before its children, so list order follows the view tree and, in a
        // list, earlier rows come first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    static List<String> words(Activity activity) {
        List<String> out = new ArrayList<>();
        for (TextView t : texts(activity.getWindow().getDecorView(), new ArrayList<>())) {
            out.add(t.getText().toString());
        }
        return out;
    }

    private ShopChat01Activity chat() throws Exception {
        // Shop 1 with empty ShopData; the screen loads the shop from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopChat01Activity.class)
                .putExtra("ShopId", "1").putExtra("ShopData", "");
        ShopChat01Activity chat = Robolectric.buildActivity(ShopChat01Activity.class, intent).setup().get();
        // The shop name "Official Store" shows once the shop has loaded, so sending waits for it.
        assertTrue(Host.waitFor(() -> chat.binding.textSecond.getText().toString().equals("Official Store"), 10000));
        return chat;
    }

    @Test
    public void chatSendsAndRecallsAText() throws Exception {
        ShopChat01Activity chat = chat();
        Tap.type(chat, "Message", "Is it in stock?");
        Tap.on(chat, "chat_send"); // the text's Send, beside the field (the product card above has its own)
        assertTrue(Host.waitFor(() -> chat.messageList.size() == 1, 10000));
        Tap.hold(chat, "Is it in stock?");
        Tap.on(chat, "Recall");
        // Type "6" marks a recalled message; the test checks it both in the screen's list and in
        // the server's chat row.
        assertTrue(Host.waitFor(() -> chat.messageList.get(0).getType().equals("6"), 10000));
        assertEquals("6", server.find("p4_chat", "uid", String.valueOf(uid)).get("type").getAsString());
    }

    /** More › Product opens the picker; the product picked is sent as a card. */
    @Test
    public void productPickedForChatIsSent() throws Exception {
        ShopChat01Activity chat = chat();
        Tap.on(chat, "More");
        Tap.on(chat, "Product");
        Intent pick = shadowOf(chat).getNextStartedActivity();
        ChatSelectProductActivity select = Robolectric.buildActivity(ChatSelectProductActivity.class, pick).setup().get();
        assertTrue(Host.waitFor(() -> Tap.find(select.getWindow().getDecorView(), "Key Box") != null, 10000));
        Tap.on(select, "Key Box");
        // Robolectric does not return activity results by itself, so the picker's result code and
        // intent are handed back to the chat.
        shadowOf(chat).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(Host.waitFor(() -> chat.messageList.size() == 1, 10000));
        // Type "8" is the product card; the order test expects "9" for an order card.
        assertEquals("8", chat.messageList.get(0).getType());
        assertTrue(chat.messageList.get(0).getContent().contains("Key Box"));
    }

    /** More › Order opens the order sheet; an order row's Send, within the window, sends it as a card. */
    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's height: in the default 470dp the sheet's peek leaves the first row's Send below the window
    public void orderPickedForChatIsSent() throws Exception {
        ShopChat01Activity chat = chat();
        Tap.on(chat, "More");
        Tap.on(chat, "Order");
        assertTrue(Host.waitFor(() -> Tap.shown(chat, "Order number:SO-P5-DONE") != null, 10000));
        Tap.on(chat, "Send");
        assertTrue(Host.waitFor(() -> chat.messageList.size() == 1, 10000));
        assertEquals("9", chat.messageList.get(0).getType());
        assertTrue(chat.messageList.get(0).getContent().contains("SO-P5-DONE"));
    }

    @Test
    public void sessionsListAndPin() throws Exception {
        // Two unpinned sessions are inserted, one for merchant 1 and one for merchant 2.
        for (int merId : new int[]{1, 2}) {
            JsonObject session = new JsonObject();
            session.addProperty("uid", uid);
            session.addProperty("merId", merId);
            session.addProperty("top", "0");
            server.insert("p4_sessions", session);
        }
        ShopCustomerService01Activity list = Robolectric.buildActivity(ShopCustomerService01Activity.class).setup().get();
        assertTrue(Host.waitFor(() -> words(list).contains("Leather Workshop"), 10000));
        // Before pinning, Official Store is listed above Leather Workshop.
        assertTrue(words(list).indexOf("Official Store") < words(list).indexOf("Leather Workshop"));
        View row = Tap.shown(list, "Leather Workshop");
        // The climb stops at the direct child of the RecyclerView, so Pin is looked up in that row
        // alone.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        Tap.in(row, "Pin");
        // Once pinned, Leather Workshop moves above Official Store.
        assertTrue(Host.waitFor(() -> words(list).indexOf("Leather Workshop") < words(list).indexOf("Official Store"), 10000));
    }

    /** The customer service screen's Back closes it. */
    @Test
    public void customerServiceBackCloses() throws Exception {
        ShopCustomerServiceActivity screen = Robolectric.buildActivity(ShopCustomerServiceActivity.class).setup().get();
        Tap.on(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsOpenFromSessions() throws Exception {
        ShopCustomerService01Activity list = Robolectric.buildActivity(ShopCustomerService01Activity.class).setup().get();
        Tap.on(list, "Settings");
        Intent next = shadowOf(list).getNextStartedActivity();
        ShopCustomerServiceSetUpActivity setUp = Robolectric.buildActivity(ShopCustomerServiceSetUpActivity.class, next).setup().get();
        // Tapping this switch on the settings screen sets firstSwitchOn.
        Tap.on(setUp, "id_7f0a068b");
        assertTrue(setUp.firstSwitchOn);
    }
}
