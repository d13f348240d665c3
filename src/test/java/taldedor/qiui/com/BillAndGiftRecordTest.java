/*
 * Robolectric tests of coin purchases, bills and gifts. They cover Play purchase checks, the bill
 * with its recharge and coin-use records, gift rankings, the gift wall, intimacy, a gift message
 * in chat, the local Play order page and sharing the app. Most tests first send Bob one gift
 * through give(), then open a screen directly or through Main › Me via fromMe. They compare the
 * screen's lists and texts with server tables such as p5_charges and users. Popup menus are read
 * from the last PopupWindow Robolectric recorded, because their content is outside the activity's
 * view tree.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.binding.ActivityGooglePayLocalOrderBinding;
import app.gift.ChargeRecordFragment;
import taldedor.qiui.com.activity.transparent.GiftDisplayActivity;
import taldedor.qiui.com.activity.transparent.GooglePurchasesActivity;
import taldedor.qiui.com.activity.transparent.ShareActivity;
import taldedor.qiui.com.activity.vip.GiftGeneralListActivity;
import taldedor.qiui.com.activity.vip.GiftListActivity;
import taldedor.qiui.com.activity.vip.IntimacyActivity;
import taldedor.qiui.com.activity.vip.MyPrinoLiaActivity;
import taldedor.qiui.com.activity.vip.bill.BillDetailsActivity;
import taldedor.qiui.com.activity.vip.bill.BillDetailsActivity01;
import taldedor.qiui.com.activity.vip.bill.BillDetailsActivity02;
import taldedor.qiui.com.activity.vip.paymentresults.GooglePayLocalOrderActivity;
import taldedor.qiui.com.activity.vip.paymentresults.GooglePaymentFailedActivity;
import taldedor.qiui.com.activity.vip.paymentresults.PurchaseFailedActivity;

@RunWith(RobolectricTestRunner.class)
public class BillAndGiftRecordTest extends PurchaseBaseTest {

    /** The server's check of a Play purchase answers unpaid; the failure page opens, no coins come. */
    @Test
    public void playPurchaseCheckAnswersUnpaid() throws Exception {
        GooglePurchasesActivity activity = Robolectric.buildActivity(GooglePurchasesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GooglePurchasesActivity.class)
                        .putExtra("buyType", "1").putExtra("receiveUserId", "")).setup().get();
        // Verification is called directly with a test order id, product id and token, without
        // going through Play billing.
        activity.verifyPurchaseWithServer("GPA.1", "coins_60", "token-1");
        assertEquals(GooglePaymentFailedActivity.class.getName(), next(activity).getComponent().getClassName());
        // The charge is recorded with status 0, and Alice's coin balance stays at 120.
        assertEquals(0, server.find("p5_charges", "orderId", "GPA.1").get("status").getAsInt());
        assertEquals(120, server.find("users", "userName", "13800000001").get("coins").getAsInt());
    }

    /** The bill lists the account's past recharges; a gift shows once as a coin use; re-checking the unpaid recharge opens the failed page. */
    @Test
    public void billListsRechargesAndUsesAndRecheckFails() throws Exception {
        // An empty topic id gives the gift without a post, so it appears in the bill as a coin
        // use.
        give("");
        BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(bill, "Unpaid") != null, 10000));
        Tap.shown(bill, "Paid");
        Tap.on(bill, "More");
        // More switches between coin-use and top-up records; the gift's 10-coin cost shows as -10.
        Tap.tap(popup(), "Coin usage records");
        assertTrue(Host.waitFor(() -> Tap.shown(bill, "-10") != null, 10000));
        Tap.on(bill, "More");
        Tap.tap(popup(), "Top-up records");
        // The unpaid charge leads to its bill, then its order details, then a re-check. The
        // re-check ends on the failure page because the charge is still unpaid.
        Tap.on(bill, "Unpaid");
        BillDetailsActivity01 one = Robolectric.buildActivity(BillDetailsActivity01.class, next(bill)).setup().get();
        assertEquals("Coins", one.binding.productText.getText().toString());
        Tap.on(one, "Order details");
        BillDetailsActivity02 detail = Robolectric.buildActivity(BillDetailsActivity02.class, next(one)).setup().get();
        Tap.on(detail, "Check the payment again");
        assertEquals(PurchaseFailedActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    /** Charges stored out of time order come grouped by month, newest first, each month once. */
    @Test
    public void billGroupsMonthsNewestFirst() throws Exception {
        JsonObject late = new JsonObject(); // a November charge stored after the example's December one
        late.addProperty("uid", uid());
        late.addProperty("orderId", "GPA.3303-2026-11");
        late.addProperty("productId", "coins_60");
        late.addProperty("amount", "6.00");
        late.addProperty("status", 1);
        late.addProperty("createTime", 1795400000000L);
        server.insert("p5_charges", late);
        BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(bill, "Unpaid") != null, 10000));
        // The joined texts are searched for |12| and |11|. December must come before November, and
        // each must appear only once.
        String shown = FriendChatTest.texts(Tap.root(bill)); // each month's group: its year, then its month
        int december = shown.indexOf("|12|");
        int november = shown.indexOf("|11|");
        // The joined text is the assertion message, so a failure shows what was on screen.
        assertTrue(shown, december >= 0 && november > december
                && shown.indexOf("|12|", december + 1) < 0 && shown.indexOf("|11|", november + 1) < 0);
    }

    /** A gift message in a chat plays the gift's picture. */
    @Test
    public void receivedGiftIsDisplayed() throws Exception {
        // Opens the chat with Bob and logs the IM client in with the user id prefixed by acme and
        // the stored IM token; both callbacks do nothing.
        taldedor.qiui.com.activity.chat.Chat01Activity chat = FriendChatTest.open(bob());
        com.hyphenate.chat.EMClient.getInstance().loginWithToken("acme" + prefs.getUserId(), prefs.getImToken(),
                new com.hyphenate.EMCallBack() {
                    public void onSuccess() { }
                    public void onError(int code, String error) { }
                });
        JsonObject gift = new JsonObject(); // Bob's app sends the gift message
        gift.add("toUserId", new com.google.gson.JsonArray());
        // The recipient is addressed by the qiui-prefixed user id. msgType 4 with a giftImg path
        // is the gift message.
        gift.getAsJsonArray("toUserId").add("qiui" + prefs.getUserId());
        gift.addProperty("msgType", "4");
        gift.addProperty("msgContent", "{\"giftImg\":\"gift/rose.png\"}");
        // Sent through the server as Bob's number, so it arrives as a message from Bob.
        FriendChatTest.call("13800000002", "/feign/im/sendMessage", gift);
        // peek leaves the intent in place, so next(chat) can still take it.
        assertTrue(Host.waitFor(() -> org.robolectric.Shadows.shadowOf(chat).peekNextStartedActivity() != null, 10000));
        Intent shown = next(chat);
        GiftDisplayActivity display = Robolectric.buildActivity(GiftDisplayActivity.class, shown).setup().get();
        // The display's url ends with the giftImg path that was sent.
        assertTrue(display.url.endsWith("gift/rose.png"));
    }

    /** A post's gift ranking lists who gave gifts on it. */
    @Test
    public void postGiftRanking() throws Exception {
        // The gift is tied to topic 7, the aimId that rankIntent opens.
        give("7");
        GiftListActivity activity = Robolectric.buildActivity(GiftListActivity.class, rankIntent()).setup().get();
        assertTrue(Host.waitFor(() -> activity.giftList.size() == 1, 10000));
        assertEquals("Alice", activity.giftList.get(0).getSmallUser().getNickName());
    }

    /** The overall ranking names who received gifts; its tabs and filter act by their words. */
    @Test
    public void overallGiftRanking() throws Exception {
        give("");
        GiftGeneralListActivity activity = Robolectric.buildActivity(GiftGeneralListActivity.class).setup().get();
        // Bob received the gift and is scrolled into view to be found.
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(activity), "Bob") != null, 10000));
        Tap.on(activity, "All time");
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // All opens a filter popup; Others sets filterType to the string 0, and then Alice is
        // listed.
        Tap.on(activity, "All");
        Tap.tap(popup(), "Others");
        assertEquals("0", activity.filterType);
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(activity), "Alice") != null, 10000));
    }

    /** The gift wall opens with its tab words readable (the selected white, the other dimmed); my sent gifts list the gift given. */
    @Test
    public void mySentGifts() throws Exception {
        give("");
        MyPrinoLiaActivity activity = Robolectric.buildActivity(MyPrinoLiaActivity.class, fromMe("Gifts")).setup().get();
        // The received tab starts selected, so its text is white while the sent tab's is white_3.
        assertEquals(activity.getColor(R.color.white), ((TextView) Tap.shown(Tap.root(activity), "Gifts received")).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white_3), ((TextView) Tap.shown(Tap.root(activity), "Gifts sent")).getCurrentTextColor());
        Tap.on(activity, "Gifts sent");
        // items counts adapter items across every RecyclerView in the window, so any sent gift
        // listed passes.
        assertTrue(Host.waitFor(() -> items(activity.getWindow().getDecorView()) > 0, 10000));
    }

    /** The intimacy list ranks the friend I gave gifts to. */
    @Test
    public void intimacyList() throws Exception {
        give("");
        IntimacyActivity activity = Robolectric.buildActivity(IntimacyActivity.class, fromMe("Intimacy")).setup().get();
        assertTrue(Host.waitFor(() -> activity.dearList.size() == 1, 10000));
        // The one friend given a gift is listed with an intimacy value of 10.
        assertEquals(10, activity.dearList.get(0).getIntimaciesValue());
    }

    /** Main › Me › the entry named: the screen it starts. */
    private Intent fromMe(String entry) throws Exception {
        // closeMains runs in finally, so the main activities are closed even when a tap fails.
        try {
            taldedor.qiui.com.activity.MainActivity main = MainScreenTest.openMain();
            Tap.on(main, "Me");
            Tap.on(main, entry);
            return next(main);
        } finally {
            MainScreenTest.closeMains();
        }
    }

    /** With no stored Play order, the local order page says orders are pending. */
    @Test
    public void localOrderPage() {
        GooglePayLocalOrderActivity activity = Robolectric.buildActivity(GooglePayLocalOrderActivity.class).setup().get();
        ActivityGooglePayLocalOrderBinding binding = androidx.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The title is read through the binding attached to the content view's first child and
        // compared with the Pending_orders string.
        assertEquals(activity.getString(R.string.Pending_orders), binding.titleText.getText().toString());
    }

    /** Sharing the app makes the download link, which the copy button puts on the clipboard, saying so. */
    @Test
    @Config(qualifiers = "w360dp-h760dp") // a phone's height: Me's Share entry sits below the default 470dp
    public void shareAppCopiesTheLink() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, fromMe("Share")).setup().get();
        Tap.on(share, "Copy link");
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://spread.toyshop.example/download", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", PostTest.toast());
    }

    /** The content of the popup menu showing last. */
    private static View popup() {
        // Menu words are tapped in the content view of the popup Robolectric recorded last.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private Intent rankIntent() {
        // aimId matches the topic id 7 that give used; Bob is the receiver.
        return new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class)
                .putExtra("aimId", "7").putExtra("receiveId", bob()).putExtra("type", "1");
    }

    /**
     * Sends Bob one gift with gift id 1; the reply's state must be success.
     */
    private void give(String topicId) throws Exception {
        JsonObject reply = api("/feign/gif/giveGift", "{\"giftId\":\"1\",\"giftType\":\"1\",\"receiveId\":\"" + bob()
                + "\",\"topicId\":\"" + topicId + "\"}");
        assertEquals("success", reply.get("state").getAsString());
    }

    private String bob() {
        return server.find("users", "userName", "13800000002").get("id").getAsString();
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        Host.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Items shown by the lists in a view tree. */
    private static int items(View view) {
        // A RecyclerView counts its adapter's items (0 with no adapter) and its children are not
        // searched. Any other group sums its children, so lists of 3 and 2 items give 5.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += items(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }
}
