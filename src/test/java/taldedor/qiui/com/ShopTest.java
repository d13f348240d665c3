/*
 * Runs the shop screens under Robolectric against a local AppServer that is started before each
 * test and stopped after it. Each test signs in the same phone number, so uid is the id of the
 * current user. Tests tap views by their labels through Tap, and use Host.waitFor to poll for up
 * to ten seconds while server replies arrive. They then check view state or the rows the server
 * recorded in p4_collect and p4_cart. Cart tests first insert rows into p4_cart, then build
 * ShoppingCartActivity so that it loads those rows.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import fragments.GuaranteeSheetFragment;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.shopping.CommodityInfoActivity;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.activity.shopping.ShoppingCartActivity;
import taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity;

/** The shop tab's products, product, SKU choice, cart. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private AppServer server;
    /**
     * Kept as a string for server.find lookups and parsed to an int when cart rows are inserted.
     */
    private String uid;

    @Before
    public void start() throws Exception {
        server = Host.start();
        // Signing in needs the server that the line above has just started.
        uid = Host.signIn("13800000001").getUid();
    }

    /**
     * JUnit runs this after every test, including one whose assertion failed.
     */
    @After
    public void stop() {
        Host.stop();
    }

    /** The shop tab lists the shops' products; tapping one opens it. */
    @Test
    public void shopTabListsProducts() throws Exception {
        // The finally block closes the opened main screens even when an assertion fails.
        try {
            MainActivity main = MainScreenTest.openMain();
            Tap.on(main, "Shop");
            // The list arrives from the server, so this waits until the collar row can be scrolled
            // into view before tapping another product.
            assertTrue(Host.waitFor(() -> Tap.scrollTo(main.getWindow().getDecorView(), "Leather Collar") != null, 10000));
            Tap.on(main, "Smart Cage");
            // Robolectric only records the started intent, so the test checks the intent instead
            // of a live screen.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(CommodityInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("101", next.getStringExtra("id"));
        } finally {
            MainScreenTest.closeMains();
        }
    }

    /**
     * Builds the product screen for this id through setup, then waits for the server's reply to
     * fill product; the waiting assertion fails after ten seconds.
     */
    private CommodityInfoActivity product(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class).putExtra("id", id);
        CommodityInfoActivity activity = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> activity.product != null, 10000));
        return activity;
    }

    @Test
    public void productShowsAndIsFavourited() throws Exception {
        CommodityInfoActivity activity = product("101");
        assertEquals("Smart Cage", activity.binding.nameText.getText().toString());
        assertEquals("Official Store", activity.binding.shopNameText.getText().toString());
        Tap.on(activity, "Favourite");
        // The favourite tap reaches the server asynchronously, so the test waits for the
        // p4_collect row rather than reading it at once.
        assertTrue(Host.waitFor(() -> server.find("p4_collect", "productId", "101") != null, 10000));
    }

    @Test
    public void skuAddsToCart() throws Exception {
        CommodityInfoActivity activity = product("101");
        Tap.on(activity, "Add to cart");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The recorded intent is launched by hand, because Robolectric does not start the next
        // activity itself.
        ShopSkuActivity sku = Robolectric.buildActivity(ShopSkuActivity.class, next).setup().get();
        Tap.on(sku, "Add to cart");
        // The SKU screen finishes once the cart request succeeds, and only after that is the
        // p4_cart row read.
        assertTrue(Host.waitFor(() -> sku.isFinishing(), 10000));
        JsonObject line = server.find("p4_cart", "uid", uid);
        assertEquals("1011", line.get("attrId").getAsString());
    }

    @Test
    public void cartListsAndDeletes() throws Exception {
        // A cart line for product 102 with attribute 1021 and quantity 2.
        JsonObject line = new JsonObject();
        line.addProperty("uid", Integer.parseInt(uid));
        line.addProperty("productId", 102);
        line.addProperty("attrId", 1021);
        line.addProperty("cartNum", 2);
        server.insert("p4_cart", line);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> cart.cartList.size() == 1, 10000));
        Tap.on(cart, "Select all");
        // Advances the main looper's clock so that posted work, such as the total update, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(cart.binding.fifthText.getText().toString().contains("78"));
        Tap.on(cart, "Delete");
        // The server row goes first; the rows on screen clear only after the cart reloads as
        // empty.
        assertTrue(Host.waitFor(() -> server.table("p4_cart").isEmpty(), 10000));
        assertTrue(Host.waitFor(() -> cart.cartAdapter.getItemCount() == 0, 10000)); // the empty reload clears the rows
    }

    /**
     * Returns an empty string when no toast has shown, so the comparison fails on text instead of
     * throwing; the text is read from the message view of the toast's layout.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void buyNowNeedsAnAddress() throws Exception {
        CommodityInfoActivity activity = product("102");
        Tap.on(activity, "Buy now");
        ShopSkuActivity sku = Robolectric.buildActivity(ShopSkuActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Waits until linearLayout1 is gone, so the tap lands on the loaded SKU screen.
        assertTrue(Host.waitFor(() -> sku.binding.linearLayout1.getVisibility() == View.GONE, 10000));
        Tap.on(sku, "Buy now");
        assertEquals(sku.getString(R.string.shopping_cart_29), toast());
        // A refused purchase shows the toast and leaves the screen open.
        assertTrue(!sku.isFinishing());
    }

    @Test
    public void checkoutNeedsASelection() throws Exception {
        // This line has no productId, only an attribute and a quantity.
        JsonObject line = new JsonObject();
        line.addProperty("uid", Integer.parseInt(uid));
        line.addProperty("attrId", 2011);
        line.addProperty("cartNum", 1);
        server.insert("p4_cart", line);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> cart.cartList.size() == 1, 10000));
        // No line is selected yet, so the checkout must be refused with a toast.
        Tap.on(cart, "Checkout");
        assertEquals(cart.getString(2131953049) + "!", toast());
    }

    /** A product's guarantee sheet that the system recreates still lists its guarantees. */
    @Test
    public void guaranteeSheetIsRecreatedWithItsList() throws Exception {
        ProductDetailModel.DataBean.GuaranteeListBean guarantee = new ProductDetailModel.DataBean.GuaranteeListBean();
        guarantee.setName("Free returns");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityInfoActivity.class).putExtra("id", "101");
        ActivityController<CommodityInfoActivity> controller = Robolectric.buildActivity(CommodityInfoActivity.class, intent).setup();
        // The tag lets the test look the sheet up again after the activity is recreated.
        new GuaranteeSheetFragment(Collections.singletonList(guarantee)).show(controller.get().getSupportFragmentManager(), "guarantees");
        Host.idle();
        // recreate destroys the activity and builds a new one, whose fragment manager restores the
        // sheet.
        controller.recreate();
        Host.idle();
        // controller.get() now returns the new activity, so the sheet is the restored instance,
        // and its list must still hold the one guarantee.
        GuaranteeSheetFragment sheet = (GuaranteeSheetFragment) controller.get().getSupportFragmentManager().findFragmentByTag("guarantees");
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(1, sheet.recyclerView.getAdapter().getItemCount());
    }
}
