package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.AfterSalesBindingImpl;
import app.binding.CommodityEvaluationBinding;
import taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity;
import taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity;
import taldedor.qiui.com.activity.shopping.order.AfterSalesActivity;
import taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity;
import taldedor.qiui.com.activity.shopping.order.OrderInfoActivity;
import taldedor.qiui.com.activity.shopping.order.RefundActivity;
import taldedor.qiui.com.activity.shopping.order.RefundInfoActivity;
import taldedor.qiui.com.activity.shopping.order.SearchOrdersActivity;

@RunWith(RobolectricTestRunner.class)
public class P5AfterSaleTest extends P5BaseTest {

    /** P5.07: the shipment page lists the carrier's tracking events. */
    @Test
    public void trackShipment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity.class).putExtra("data",
                "{\"trackingNumber\":\"YT1234567890\",\"carrierCode\":\"190008\",\"expressName\":\"YTO Express\"}");
        LogisticsInfoActivity activity = Robolectric.buildActivity(LogisticsInfoActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> activity.events.size() == 2, 10000));
        assertEquals("Out for delivery", activity.events.get(1).getDescription());
    }

    /** P5.08: searching by part of an order number finds the order. */
    @Test
    public void searchOrdersByNumber() throws Exception {
        SearchOrdersActivity activity = Robolectric.buildActivity(SearchOrdersActivity.class).setup().get();
        activity.binding.searchInput.setText("P5-DONE");
        activity.binding.emptyText.performClick();
        assertTrue(Host.waitFor(() -> activity.orderList.size() == 1, 10000));
        assertEquals("SO-P5-DONE", activity.orderList.get(0).getOrderNo());
    }

    /** P5.09: a received item is reviewed with stars and text; the review page closes. */
    @Test
    public void reviewReceivedItem() throws Exception {
        CommodityEvaluationActivity activity = Robolectric.buildActivity(CommodityEvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommodityEvaluationActivity.class)
                        .putExtra("orderNumber", "SO-P5-DONE").putExtra("id", lineId())).setup().get();
        activity.binding.commentInput.setText("Fits well");
        activity.binding.closeIcon.performClick();
        activity.binding.ratingBarOverall.onStarChangeListener.onStarChange(4, 3);
        activity.binding.ratingBarService.onStarChangeListener.onStarChange(5, 4);
        ((CommodityEvaluationBinding) activity.binding).titleText3.performClick();
        assertTrue(Host.waitFor(activity::isFinishing, 10000));
        assertEquals(5, server.table("p5_replies").get(0).get("star").getAsInt());
    }

    /** P5.10: a product's review page counts its reviews. */
    @Test
    public void productReviewCounts() throws Exception {
        api("/api/front/order/reply/product", "{\"orderNo\":\"SO-P5-DONE\",\"orderDetailId\":" + lineId()
                + ",\"star\":2,\"comment\":\"Too small\"}");
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("id", "201"))
                .setup().get();
        assertTrue(Host.waitFor(() -> activity.binding.sumCountText.getText().toString().equals("(1)"), 10000));
    }

    /** P5.11: after-sales from the order detail files a refund and opens the refund list. */
    @Test
    public void askForRefund() throws Exception {
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class)
                        .putExtra("orderNo", "SO-P5-DONE").putExtra("orderFGType", "")).setup().get();
        assertTrue(Host.waitFor(() -> info.order != null, 10000));
        info.binding.orderStatusText.performClick();
        AfterSalesActivity activity = Robolectric.buildActivity(AfterSalesActivity.class, next(info)).setup().get();
        activity.binding.nameInput.setText("Wrong colour");
        ((AfterSalesBindingImpl) activity.binding).textView.performClick();
        assertEquals(RefundActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(-2, server.find("p5_orders", "orderNo", "SO-P5-DONE").get("status").getAsInt());
        assertEquals("Wrong colour", server.table("p5_refunds").get(0).get("refundReasonWap").getAsString());
    }

    /** P5.12: a refund's detail shows its status. */
    @Test
    public void refundDetailShowsStatus() throws Exception {
        String refundNo = api("/api/front/order/refund", "{\"orderNo\":\"SO-P5-DONE\",\"orderDetailId\":" + lineId()
                + ",\"num\":1,\"text\":\"Broken\"}").get("data").getAsString();
        RefundInfoActivity activity = Robolectric.buildActivity(RefundInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundInfoActivity.class)
                        .putExtra("refundOrderNo", refundNo)).setup().get();
        assertTrue(Host.waitFor(() -> activity.binding.statusText.getText().toString()
                .equals(activity.getString(R.string.refundStatus1)), 10000));
    }

    private int lineId() {
        JsonObject order = server.find("p5_orders", "orderNo", "SO-P5-DONE");
        return order.getAsJsonArray("orderInfoList").get(0).getAsJsonObject().get("id").getAsInt();
    }
}
