/*
 * Robolectric tests of order after-sales screens: logistics tracking, order search, product
 * reviews and refunds. Each test opens a screen with the extras the app would send, or first seeds
 * data through api. It then acts on visible words with Tap and polls with Host.waitFor until
 * asynchronous loads land. Navigation is followed through next(...), whose Intent builds the
 * following activity. Results are checked on the activities' public fields and bindings and on the
 * server tables p5_orders, p5_replies and p5_refunds, using the orders SO-P5-SHIPPED and
 * SO-P5-DONE.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity;
import taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity;
import taldedor.qiui.com.activity.shopping.order.AfterSalesActivity;
import taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity;
import taldedor.qiui.com.activity.shopping.order.OrderInfoActivity;
import taldedor.qiui.com.activity.shopping.order.RefundActivity;
import taldedor.qiui.com.activity.shopping.order.RefundInfoActivity;
import taldedor.qiui.com.activity.shopping.order.SearchOrdersActivity;

/**
 * server, api and next are inherited from PurchaseBaseTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends PurchaseBaseTest {

    /** A shipped order's Logistics opens the shipment page, which lists the carrier's tracking events. */
    @Test
    public void trackShipment() throws Exception {
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                        .putExtra("orderNo", "SO-P5-SHIPPED").putExtra("orderFGType", "")).setup().get();
        // info.order is set once the order has loaded; waiting on it keeps Logistics from being
        // tapped too early.
        assertTrue(Host.waitFor(() -> info.order != null, 10000));
        Tap.on(info, "Logistics");
        LogisticsInfoActivity activity = Robolectric.buildActivity(LogisticsInfoActivity.class, next(info)).setup().get();
        // The shipped order's tracking has exactly two events.
        assertTrue(Host.waitFor(() -> activity.events.size() == 2, 10000));
        Tap.shown(activity, "Out for delivery"); // the events' list has height on the screen
    }

    /** Searching by part of an order number finds the order. */
    @Test
    public void searchOrdersByNumber() throws Exception {
        SearchOrdersActivity activity = Robolectric.buildActivity(SearchOrdersActivity.class).setup().get();
        // Only part of the number is typed, and the one match expected is SO-P5-DONE.
        Tap.type(activity, "Order number", "P5-DONE");
        Tap.on(activity, "Search");
        assertTrue(Host.waitFor(() -> activity.orderList.size() == 1, 10000));
        assertEquals("SO-P5-DONE", activity.orderList.get(0).getOrderNo());
    }

    /** A search that finds nothing no longer lists the order an earlier search found. */
    @Test
    public void searchFindingNothingClearsEarlierResults() throws Exception {
        SearchOrdersActivity activity = Robolectric.buildActivity(SearchOrdersActivity.class).setup().get();
        Tap.type(activity, "Order number", "P5-DONE");
        Tap.on(activity, "Search");
        // The first result must be on screen before the second search; otherwise its later absence
        // would prove nothing.
        assertTrue(Host.waitFor(() -> Tap.shown(activity, "SO-P5-DONE") != null, 10000));
        Tap.type(activity, "Order number", "NO-SUCH-ORDER");
        Tap.on(activity, "Search");
        assertTrue(Host.waitFor(() -> Tap.shown(activity, "SO-P5-DONE") == null, 10000));
    }

    /** A received item is reviewed with stars and text; the review page closes. */
    @Test
    public void reviewReceivedItem() throws Exception {
        // The review screen takes the order number and the order line id from lineId().
        CommodityEvaluationActivity activity = Robolectric.buildActivity(CommodityEvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityEvaluationActivity.class)
                        .putExtra("orderNumber", "SO-P5-DONE").putExtra("id", lineId())).setup().get();
        Tap.type(activity, "How was the product?", "Fits well");
        Tap.on(activity, "Very satisfied");
        // Two rating bars, found by their id names, are given 4 and 5 stars. The star stored is 5,
        // from the second bar.
        touchStar(activity, "id_7f0a0570", 4);
        touchStar(activity, "id_7f0a05be", 5);
        Tap.on(activity, "Submit");
        assertTrue(Host.waitFor(activity::isFinishing, 10000));
        assertEquals(5, server.table("p5_replies").get(0).get("star").getAsInt());
    }

    /** A product's review page counts its reviews and shows each with its writer and text; Poor filters them. */
    @Test
    public void productReviewsShowAndFilter() throws Exception {
        // A 2-star review is posted through the API first, so the page has one review to count and
        // show.
        api("/api/front/order/reply/product", "{\"orderNo\":\"SO-P5-DONE\",\"orderDetailId\":" + lineId()
                + ",\"star\":2,\"comment\":\"Too small\"}");
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("id", "201"))
                .setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(activity, "Too small") != null, 10000));
        // The count label reads (1) for the single review.
        assertEquals("(1)", activity.binding.sumCountText.getText().toString());
        Tap.shown(activity, "Alice");
        // Poor moves the pager to page index 3.
        Tap.on(activity, "Poor");
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
    }

    /** After-sales from the order detail files a refund and opens the refund list. */
    @Test
    public void askForRefund() throws Exception {
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                        .putExtra("orderNo", "SO-P5-DONE").putExtra("orderFGType", "")).setup().get();
        assertTrue(Host.waitFor(() -> info.order != null, 10000));
        // The after-sales button is found by its string resource rather than by fixed words.
        Tap.on(info, info.getString(R.string.after_sales));
        AfterSalesActivity activity = Robolectric.buildActivity(AfterSalesActivity.class, next(info)).setup().get();
        Tap.type(activity, "Reason for the refund", "Wrong colour");
        Tap.on(activity, "Submit");
        assertEquals(RefundActivity.class.getName(), next(activity).getComponent().getClassName());
        // Filing the refund sets the server order's status to -2.
        assertEquals(-2, server.find("p5_orders", "orderNo", "SO-P5-DONE").get("status").getAsInt());
        assertEquals("Wrong colour", server.table("p5_refunds").get(0).get("refundReasonWap").getAsString());
    }

    /** The refund list shows the refund; its Details opens the refund with its status. */
    @Test
    public void refundListedAndItsDetailShowsStatus() throws Exception {
        // A refund for one unit of the order's first line is filed directly, so the refund list
        // has a row.
        api("/api/front/order/refund", "{\"orderNo\":\"SO-P5-DONE\",\"orderDetailId\":" + lineId()
                + ",\"num\":1,\"text\":\"Broken\"}");
        RefundActivity list = Robolectric.buildActivity(RefundActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(list, "Details") != null, 10000));
        Tap.on(list, "Details");
        Intent next = next(list);
        assertEquals(RefundInfoActivity.class.getName(), next.getComponent().getClassName());
        RefundInfoActivity activity = Robolectric.buildActivity(RefundInfoActivity.class, next).setup().get();
        // The status text is polled until it equals the refundStatus1 string.
        assertTrue(Host.waitFor(() -> activity.binding.statusText.getText().toString()
                .equals(activity.getString(R.string.refundStatus1)), 10000));
    }

    /** A finger lifted over the given star of a rating bar. */
    private static void touchStar(Activity activity, String id, int star) {
        // Scrolled into view first, because the assertion below needs the bar shown with a real
        // width.
        Tap.scrollTo(Tap.root(activity), id);
        View bar = Tap.shown(activity, id);
        assertTrue(bar.isShown() && bar.getWidth() > 0);
        // x is the centre of the chosen star on a five-star bar. For star 4 on a 500 px bar: 500 ×
        // 3.5 / 5 = 350.
        float x = bar.getWidth() * (star - 0.5f) / 5;
        // A down and then an up at the same point, at half the bar's height, make up the touch on
        // that star.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
    }

    /**
     * Id of the first line in SO-P5-DONE's orderInfoList as the server stores it; reviews and
     * refunds are filed against this id.
     */
    private int lineId() {
        JsonObject order = server.find("p5_orders", "orderNo", "SO-P5-DONE");
        return order.getAsJsonArray("orderInfoList").get(0).getAsJsonObject().get("id").getAsInt();
    }
}
