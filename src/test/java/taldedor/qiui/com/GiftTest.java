package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

import taldedor.qiui.com.activity.shopping.stripe.StripeActivity;
import taldedor.qiui.com.activity.transparent.GiveGiftActivity;
import taldedor.qiui.com.activity.transparent.PaymentAmountActivity;
import taldedor.qiui.com.activity.vip.MyGoldCoinActivity;
import taldedor.qiui.com.activity.vip.OpenVipActivity;

@RunWith(RobolectricTestRunner.class)
public class GiftTest extends PurchaseBaseTest {

    /** Giving a rose to Bob costs its price in coins and closes the gift screen. */
    @Test
    public void giveGiftLowersTheBalance() throws Exception {
        GiveGiftActivity activity = giftScreen();
        Tap.on(activity, "玫瑰"); // Alice signed up with +86, so gifts show their Chinese names
        Tap.on(activity, "Give");
        assertTrue(Host.waitFor(activity::isFinishing, 10000));
        assertEquals(110, coins());
        assertEquals(1, server.table("p5_gifts").size());
    }

    /** A gift dearer than the balance is refused; the screen stays and its Recharge opens the coin page. */
    @Test
    public void giftBeyondTheBalanceIsRefused() throws Exception {
        GiveGiftActivity activity = giftScreen();
        Tap.on(activity, "钻戒");
        Tap.on(activity, "Give");
        Host.waitFor(() -> false, 1500);
        assertFalse(activity.isFinishing());
        assertEquals(120, coins());
        Tap.on(activity, "Recharge");
        assertEquals(PaymentAmountActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** The coin page shows the balance the run's data gives. */
    @Test
    public void coinPageShowsTheBalance() throws Exception {
        MyGoldCoinActivity activity = Robolectric.buildActivity(MyGoldCoinActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> activity.binding.titleText.getText().toString().equals("120"), 10000));
    }

    /** The recharge page lists the coin packages; paying goes to the card stand-in, no coins come. */
    @Test
    public void rechargeListsPackagesAndPaysByCard() throws Exception {
        PaymentAmountActivity activity = Robolectric.buildActivity(PaymentAmountActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> activity.chargeItems.size() == 2, 10000));
        assertEquals("120", activity.balanceText.getText().toString());
        Tap.on(activity, "button_pay");
        Intent pay = next(activity);
        assertEquals(StripeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("coins_60", pay.getStringExtra("chargeId"));
        assertEquals(120, coins());
    }

    /** The VIP page lists the VIP packages and buying for oneself opens the card payment. */
    @Test
    public void vipPageListsPackagesAndPaysByCard() throws Exception {
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> activity.vipItems.size() == 2, 10000));
        assertNotNull(Tap.shown(activity, "1 month"));
        assertNotNull(Tap.shown(activity, "1 year"));
        Tap.on(activity, "Pay now");
        Tap.on(activity, "Open VIP for myself");
        Intent pay = next(activity);
        assertEquals("vip_1m", pay.getStringExtra("chargeId"));
        assertEquals("2", pay.getStringExtra("type"));
    }

    /** Turning the phone re-creates the VIP page: the kept reply and the new one show each package once. */
    @Test
    public void turnedVipPageListsEachPackageOnce() throws Exception {
        int[] asked = {0};
        AppServer.Route list = server.routeOf("/feign/chargeMoney/queryChargeList");
        server.route("/feign/chargeMoney/queryChargeList", req -> {
            asked[0]++;
            return list.handle(req);
        });
        ActivityController<OpenVipActivity> page = Robolectric.buildActivity(OpenVipActivity.class).setup();
        assertTrue(Host.waitFor(() -> page.get().vipItems.size() == 2, 10000));
        page.recreate();
        assertTrue(Host.waitFor(() -> asked[0] == 2, 10000));
        assertFalse(Host.waitFor(() -> page.get().vipItems.size() != 2, 3000));
    }

    private GiveGiftActivity giftScreen() throws Exception {
        String bob = server.find("users", "userName", "13800000002").get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiveGiftActivity.class)
                .putExtra("giftType", "0").putExtra("receiveId", bob).putExtra("topicId", "");
        GiveGiftActivity activity = Robolectric.buildActivity(GiveGiftActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> activity.gifts.size() == 2, 10000));
        return activity;
    }

    private int coins() {
        return server.find("users", "userName", "13800000001").get("coins").getAsInt();
    }
}
