/*
 * Robolectric tests that drive the shopping screens against the in-process AppServer that start
 * brings up and stop shuts down around each test. Each test signs in, seeds the favourites tables
 * through keep when it needs rows of its own, and builds a screen. Because loading runs
 * asynchronously, each test polls with Host.waitFor (ten seconds at most) before it asserts on
 * fragment fields, on server rows the app wrote, or on the intent the screen queued. The fragment
 * and dialogWith helpers locate what a test inspects, and shop builds the shop screen on a chosen
 * tab.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.binding.FgShoppingBindingImpl;
import app.fragments.ShopHomeFragment;
import app.merchant.MerchantProListFragment;
import app.shop.ui2.MerchantFragment;
import app.shop.ui2.ShopCategoryFragment;
import com.google.gson.JsonObject;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.shopping.ShoppBindPhoneActivity;
import taldedor.qiui.com.activity.shopping.ShoppingCartActivity;
import taldedor.qiui.com.activity.shopping.shop.CollectShopActivity;
import taldedor.qiui.com.activity.shopping.shop.ShopActivity;
import taldedor.qiui.com.activity.shopping.shop.ShopSearchActivity;
import ui.shop.CollectMerchantFragment;
import ui.shop.CollectProductFragment;

/** The shop tab, favourites, a merchant's shop, its categories and search. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Server handle from Host.start; tests insert the rows they need through it and poll it for
     * rows the app writes.
     */
    private AppServer server;
    /**
     * The signed-in account's id, parsed from its uid string; parseInt throws on a non-numeric
     * uid, which fails setup before any test runs.
     */
    private int uid;

    @Before
    public void start() throws Exception {
        // The server is started before signing in, so the account and uid come from this test's
        // server.
        server = Host.start();
        uid = Integer.parseInt(Host.signIn("13800000001").getUid());
    }

    @After
    public void stop() {
        // Paired with Host.start in start, so every test, passing or failing, shuts its server
        // down.
        Host.stop();
    }

    /**
     * Only fragments added directly to the activity's support fragment manager are scanned, not
     * child fragments, and the first instance of the type wins. It returns null when none matches,
     * and callers dereference the result directly, so a missing fragment shows up as a
     * NullPointerException.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Looks through every dialog Robolectric recorded as shown, skips those already dismissed via
     * isShowing, and returns the first whose view tree holds the id, or null.
     */
    private static Dialog dialogWith(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Builds a row owned by this user, for example keep("p4_collect", "productId", 102) inserts
     * {"uid": uid, "productId": 102}.
     */
    private void keep(String table, String field, int value) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty(field, value);
        server.insert(table, row);
    }

    /**
     * Opens shop "1" with its id passed as a String extra and the starting tab in "type": tab 0
     * gives the MerchantFragment home page and tab 1 the ShopCategoryFragment page. setup runs
     * create, start and resume before the activity is returned.
     */
    private ShopActivity shop(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)
                .putExtra("ShopId", "1").putExtra("type", tab);
        return Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
    }

    @Test
    public void shopTabOpensTheCart() throws Exception {
        // The finally block closes the main screens even when the tap or the assertion fails.
        try {
            MainActivity main = MainScreenTest.openMain();
            Tap.on(main, "Shop");
            Tap.on(main, "Cart");
            // Robolectric does not launch the started activity; the intent is queued on the shadow
            // and read back here.
            assertEquals(ShoppingCartActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            MainScreenTest.closeMains();
        }
    }

    @Test
    public void phoneIsBoundForShopping() throws Exception {
        ShoppBindPhoneActivity bind = Robolectric.buildActivity(ShoppBindPhoneActivity.class).setup().get();
        Tap.type(bind, "Phone number", "13800000009");
        Tap.on(bind, "Send code");
        // Requesting a code first shows a dialog, found by its view id, where a picture code must
        // be entered.
        assertTrue(Host.waitFor(() -> dialogWith(2131362326) != null, 10000));
        // The code the server issued last is the picture code, which is typed into that dialog.
        String pictureCode = AppServer.lastCode();
        Tap.type(bind, "Please enter the verification code", pictureCode);
        Tap.on(bind, "Confirm");
        // The second code, the one the bind form asks for, exists only once lastCode differs from
        // the picture code.
        assertTrue(Host.waitFor(() -> !AppServer.lastCode().equals(pictureCode), 10000));
        Tap.type(bind, "Verification code", AppServer.lastCode());
        Tap.on(bind, "Bind phone");
        Tap.on(bind, "Confirm");
        // Binding is proven on the server side by a users row whose userName is the new phone
        // number.
        assertTrue(Host.waitFor(() -> server.find("users", "userName", "13800000009") != null, 10000));
        assertTrue(Host.waitFor(() -> shadowOf(bind).getNextStartedActivity() != null, 10000));
    }

    @Test
    public void favouritesListProductsAndShops() throws Exception {
        // One favourite product and one favourite shop for this user; the names asserted below are
        // the ones the server holds for ids 102 and 2.
        keep("p4_collect", "productId", 102);
        keep("p4_collect_merchant", "merId", 2);
        CollectShopActivity activity = Robolectric.buildActivity(CollectShopActivity.class).setup().get();
        CollectProductFragment products = fragment(activity, CollectProductFragment.class);
        CollectMerchantFragment shops = fragment(activity, CollectMerchantFragment.class);
        assertTrue(Host.waitFor(() -> products.items.size() == 1, 10000));
        // The shops tab is tapped before its list is awaited, so that list is checked only after
        // its page has been opened.
        Tap.on(activity, "Shops");
        assertTrue(Host.waitFor(() -> shops.items.size() == 1, 10000));
        assertEquals("Key Box", products.items.get(0).getName());
        assertEquals("Leather Workshop", shops.items.get(0).getName());
    }

    @Test
    public void shopShowsAndIsFavourited() throws Exception {
        MerchantFragment home = fragment(shop(0), MerchantFragment.class);
        // The header text reading the shop's name shows the shop info has loaded, and the list
        // then holds two products.
        assertTrue(Host.waitFor(() -> home.binding.emptyText.getText().toString().equals("Official Store"), 10000));
        assertEquals(2, home.binding.recyclerView.getAdapter().getItemCount());
        Tap.on(home.getActivity(), "Favourite");
        // The favourite shows as a p4_collect_merchant row whose merId is the string "1", the same
        // id the intent carried.
        assertTrue(Host.waitFor(() -> server.find("p4_collect_merchant", "merId", "1") != null, 10000));
        Tap.scrollTo(Tap.root(home.getActivity()), "Key Box"); // below the shop's banner
        Tap.on(home.getActivity(), "Key Box");
        // The product screen receives the product id as a String extra named "id".
        assertEquals("102", shadowOf(home.getActivity()).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void categoryFiltersProducts() throws Exception {
        ShopCategoryFragment category = fragment(shop(1), ShopCategoryFragment.class);
        // Waiting for the unfiltered list of 2 first means the later size of 1 can only come from
        // the category filter.
        assertTrue(Host.waitFor(() -> category.categories.size() == 1 && category.productsTab.beans.size() == 2, 10000));
        Tap.on(category.getActivity(), "All categories");
        // The category drawer slides in; animate lets a second pass and redraws, so "Cages" is on
        // screen before Tap.on looks for it.
        Tap.animate(category.getActivity());
        Tap.on(category.getActivity(), "Cages");
        // Copied to a local so the polling lambda reads the same list fragment.
        MerchantProListFragment list = category.productsTab;
        assertTrue(Host.waitFor(() -> list.beans.size() == 1, 10000));
        assertEquals("Smart Cage", list.beans.get(0).getName());
    }

    @Test
    public void shopScreenIsRecreatedWithItsShop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class)
                .putExtra("ShopId", "1").putExtra("type", 1);
        // The controller is kept, unlike in shop, so the activity can be recreated below.
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class, intent).setup();
        ShopCategoryFragment category = fragment(controller.get(), ShopCategoryFragment.class);
        assertTrue(Host.waitFor(() -> category.productsTab.beans.size() == 2, 10000));
        // recreate destroys and rebuilds the activity, so controller.get then returns a new
        // instance and the fragment is looked up again.
        controller.recreate();
        // The rebuilt MerchantFragment must recover shop id "1", not lose it across recreation.
        assertEquals("1", fragment(controller.get(), MerchantFragment.class).shopId);
    }

    @Test
    public void shopSearchFindsByKeyword() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchActivity.class).putExtra("ShopId", "1");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, intent).setup().get();
        Tap.type(search, "Search in this shop", "box");
        // Typing alone runs no search; the keyboard's search action is fired on the field to start
        // it.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> search.items.size() == 1, 10000));
        assertEquals("Key Box", search.items.get(0).getName());
        Tap.on(search, "Key Box");
        // Tapping the result queues the product screen with id "102" as a String extra.
        assertEquals("102", shadowOf(search).getNextStartedActivity().getStringExtra("id"));
    }
}
