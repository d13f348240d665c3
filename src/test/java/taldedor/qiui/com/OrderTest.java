package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import taldedor.qiui.com.activity.personal.customerServiceActivity;
import taldedor.qiui.com.activity.shopping.order.OrderActivity;
import taldedor.qiui.com.activity.shopping.order.OrderInfoActivity;
import taldedor.qiui.com.activity.shopping.order.PreOrderActivity;
import taldedor.qiui.com.activity.shopping.order.SearchOrdersActivity;
import taldedor.qiui.com.activity.shopping.CommodityInfoActivity;
import taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity;
import taldedor.qiui.com.activity.shopping.stripe.StripeActivity;
import taldedor.qiui.com.activity.shopping.stripe.StripePaymentFailActivity;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends PurchaseBaseTest {

    /** Product › Buy now for two makes the pre-order, which shows its goods and total; submitting creates the order and opens it. */
    @Test
    public void placeOrderFromPreOrder() throws Exception {
        address();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class).putExtra("id", "101");
        CommodityInfoActivity product = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> product.product != null, 10000));
        Tap.on(product, "Buy now");
        ShopSkuActivity sku = Robolectric.buildActivity(ShopSkuActivity.class, next(product)).setup().get();
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(sku), "Alice") != null, 10000)); // the default address
        Tap.scrollTo(Tap.root(sku), "+");
        Tap.on(sku, "+");
        Tap.on(sku, "Buy now");
        PreOrderActivity activity = Robolectric.buildActivity(PreOrderActivity.class, next(sku)).setup().get();
        assertTrue(Host.waitFor(() -> activity.binding.payFeeText.getText().toString().contains("178"), 10000));
        Tap.on(activity, "Submit order");
        Intent next = next(activity);
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = server.find("p5_orders", "orderNo", next.getStringExtra("orderNo"));
        assertEquals("178.00", order.get("payPrice").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }

    /** The order tabs show how many orders wait for payment; the list shows the order with its Pay now in the window, and the order opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a common phone's window
    public void orderTabsShowCountsAndTheOrderOpens() throws Exception {
        String orderNo = order();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 1);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().resume().get();
        assertTrue(Host.waitFor(() -> activity.menuItems.get(1).getNumber() == 1, 10000));
        assertEquals(1, activity.menuItems.get(3).getNumber());
        assertEquals(1, activity.menuItems.get(4).getNumber());
        assertTrue(Host.waitFor(() -> Tap.shown(activity, "Official Store") != null, 10000));
        assertNotNull(Tap.shown(activity, "Pay now")); // the unpaid row's Pay now, within the window
        Tap.on(activity, "Official Store");
        Intent next = next(activity);
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderNo, next.getStringExtra("orderNo"));
    }

    /** An unpaid order opens from the list; its detail counts the items and offers only an unpaid order's actions; Cancel order cancels it. */
    @Test
    public void unpaidOrderDetailShowsItsActions() throws Exception {
        String orderNo = order();
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderActivity.class).putExtra("type", 1)).setup().resume().get();
        assertTrue(Host.waitFor(() -> Tap.shown(list, orderNo) != null, 10000));
        Tap.on(list, orderNo);
        OrderInfoActivity activity = Robolectric.buildActivity(OrderInfoActivity.class, next(list)).setup().get();
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(activity), "Total 2 items") != null, 10000));
        assertTrue(activity.binding.amountText.getText().toString().contains("1 Road"));
        assertNull(Tap.find(Tap.root(activity), "Confirm receipt"));
        Tap.scrollTo(Tap.root(activity), "Cancel order");
        Tap.on(activity, "Cancel order");
        assertTrue(Host.waitFor(activity::isFinishing, 10000));
        assertEquals(6, server.find("p5_orders", "orderNo", orderNo).get("status").getAsInt());
    }

    /** An unpaid order paid meanwhile: back on its detail, the reload no longer offers the unpaid order's Cancel and Delete order. */
    @Test
    public void paidOrderReloadDropsUnpaidSections() throws Exception {
        String orderNo = order();
        ActivityController<OrderInfoActivity> screen = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("orderNo", orderNo)).setup();
        OrderInfoActivity activity = screen.get();
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(activity), "Cancel order") != null, 10000));
        server.find("p5_orders", "orderNo", orderNo).addProperty("status", 1); // paid, to ship
        screen.pause().resume();
        assertTrue(Host.waitFor(() -> activity.order.getStatus() == 1, 10000));
        assertNull(Tap.scrollTo(Tap.root(activity), "Cancel order"));
        assertNull(Tap.scrollTo(Tap.root(activity), "Delete order"));
        Thread.sleep(1200); // a tick of the unpaid order's payment countdown
        Host.idle();
        assertEquals("", activity.binding.payDeadlineText.getText().toString());
    }

    /** The order list's Pay now goes to the card payment, which fails; the order stays unpaid. */
    @Test
    public void cardPaymentFromTheListFails() throws Exception {
        String orderNo = order();
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderActivity.class).putExtra("type", 1)).setup().resume().get();
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(list), "Pay now") != null, 10000));
        Tap.on(list, "Pay now");
        Intent pay = next(list);
        assertEquals(orderNo, pay.getStringExtra("chargeId"));
        StripeActivity stripe = Robolectric.buildActivity(StripeActivity.class, pay).setup().get();
        Tap.on(stripe, "Pay now");
        assertEquals(StripePaymentFailActivity.class.getName(), next(stripe).getComponent().getClassName());
        assertFalse(server.find("p5_orders", "orderNo", orderNo).get("paid").getAsBoolean());
    }

    /** A shipped order's detail offers its logistics but no cancel: the status decides which actions show. */
    @Test
    public void shippedOrderOffersNoCancel() throws Exception {
        OrderInfoActivity activity = info("SO-P5-SHIPPED");
        assertTrue(Host.waitFor(() -> Tap.shown(activity, "Logistics") != null, 10000));
        assertNull(Tap.find(Tap.root(activity), "Cancel order"));
        assertNull(Tap.find(Tap.root(activity), "Pay now"));
    }

    /** A shipped order found by its number offers Confirm receipt, which marks it received. */
    @Test
    public void confirmReceiptOfShippedOrder() throws Exception {
        SearchOrdersActivity activity = Robolectric.buildActivity(SearchOrdersActivity.class).setup().get();
        Tap.type(activity, "Order number", "P5-SHIPPED");
        Tap.on(activity, "Search");
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(activity), "Confirm receipt") != null, 10000));
        Tap.shown(Tap.root(activity), "Out for delivery"); // the latest tracking event
        Tap.on(activity, "Confirm receipt");
        assertTrue(Host.waitFor(() -> num("SO-P5-SHIPPED") == 5, 10000));
    }

    /** A paid order waiting to ship, found by its number: Remind to ship does not open its payment again. */
    @Test
    public void remindToShipOpensNoPayment() throws Exception {
        server.find("p5_orders", "orderNo", "SO-P5-SHIPPED").addProperty("status", 1); // paid, to ship
        SearchOrdersActivity activity = Robolectric.buildActivity(SearchOrdersActivity.class).setup().get();
        Tap.type(activity, "Order number", "P5-SHIPPED");
        Tap.on(activity, "Search");
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(activity), "Remind to ship") != null, 10000));
        Tap.on(activity, "Remind to ship");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An order's Help opens the app's customer service chat. */
    @Test
    public void orderHelpOpensCustomerService() throws Exception {
        OrderInfoActivity activity = info("SO-P5-SHIPPED");
        assertTrue(Host.waitFor(() -> Tap.scrollTo(Tap.root(activity), "Help") != null, 10000));
        Tap.on(activity, "Help");
        assertEquals(customerServiceActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    private int num(String orderNo) {
        return server.find("p5_orders", "orderNo", orderNo).get("status").getAsInt();
    }

    private OrderInfoActivity info(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                .putExtra("orderNo", orderNo).putExtra("orderFGType", "");
        return Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
    }
}
