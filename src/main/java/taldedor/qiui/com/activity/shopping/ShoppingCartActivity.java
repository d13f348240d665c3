/*
 * Shows the user's shopping cart and lets them change quantities, delete selected items and start
 * a pre-order for the selected items. onCreate wires a data-binding layout, a ShopViewModel and a
 * ShoppingCartAdapter, then requests the cart list and the default address. Results arrive through
 * LiveData observers that replace the list, redraw the animated total, cache the address or open
 * the pre-order screen. Selection lives in the adapter's per-group boolean lists, which are read
 * by the same indexes as cartList, so both must line up group by group and item by item. A
 * quantity change only sends a request, and its response triggers a full reload of the list.
 */
package taldedor.qiui.com.activity.shopping;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.ShoppingCartAdapter;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.bean.local.shopp.CartDeleteBean;
import taldedor.qiui.com.bean.local.shopp.PreOrderBean;
import taldedor.qiui.com.bean.local.shopp.ShoppingCartBean;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.address.DefaultAddressModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;

import com.google.gson.Gson;

import app.ui.counter.NumberCounter;

import app.binding.ActivityShoppingCartBinding;

import app.model.Payload;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.CommonUtils;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import app.shop.ShopViewModel;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.Subscribe;

public class ShoppingCartActivity extends ToyActivityBase {

    // 是否是管理状态
    public Boolean editMode = false;
    /**
     * Drives the select-all icon. It is set by toggleSelectAll and by the ShoppingCartSelectAll
     * event, and it is reset to false by deselectAll after every list load.
     */
    public Boolean selectAll = false;

    /**
     * These address fields stay empty, or 0 for the id, until a default address arrives. They are
     * handed unchanged to the pre-order screen in onOrderCreated.
     */
    public String addressText = "";
    public String receiverName = "";
    public String phoneNumber = "";
    /**
     * Last group index touched by a quantity change, recorded before the item is looked up.
     */
    public int groupPosition;
    public int addressId = 0;

    public ShoppingCartAdapter cartAdapter;
    public ShopViewModel viewModel;
    /**
     * Cart groups from the server, given to the adapter as this same instance. It is refilled in
     * place, never reassigned, so the adapter's reference stays valid.
     */
    public final List<CartListModel.DataBean> cartList = new ArrayList<>();

    /**
     * Rebuilt on every updateTotalPrice call with one entry per selected item, possibly with
     * repeats. Only the first entry is used, to pick the currency symbol.
     */
    public final List<String> currencyCodes = new ArrayList<>();

    public ActivityShoppingCartBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, 2131558583);

        // The factory is scoped to this activity, so the ViewModel and its LiveData can outlive a
        // configuration change.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new ClickHandler());

        hideSystemUi(0);

        // init runs before observeViewModel because a retained LiveData value may be delivered as
        // soon as observation starts, and the handlers use cartAdapter.
        init();

        setListeners();

        observeViewModel();

        // Both loads are asynchronous, so the address may arrive after the list. Checkout reads
        // the cached address only when the order response comes back.
        loadCartList();

        loadDefaultAddress();
    }


    public void init() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter holds this activity and the shared cartList, so index-based lookups here and
        // in the adapter see the same groups.
        cartAdapter = new ShoppingCartAdapter(this, cartList, prefs);
        binding.recyclerView.setAdapter(cartAdapter);

        // 设置减少、增加的监听
        cartAdapter.setOnDecreaseListener((v, groupPosition, childPosition) -> decreaseCartNum(v, groupPosition, childPosition));
        // Both callbacks pass group and child positions, which index cartList directly.
        cartAdapter.setOnIncreaseListener((v, groupPosition, childPosition) -> increaseCartNum(v, groupPosition, childPosition));
    }

    public void observeViewModel() {
        // All five observers run on the main thread through this lifecycle owner. A quantity
        // update response is routed to onCurrencyModelLoaded, which only reloads the list.
        viewModel.getCartListLive().observe(this, this::onCartListLoaded);
        viewModel.getCurrencyDataLive().observe(this, this::onCurrencyDataLoaded);
        viewModel.getOrderCreateLive().observe(this, this::onOrderCreated);
        viewModel.getDefaultAddressLive().observe(this, this::onDefaultAddressLoaded);
        viewModel.getCartQuantityLiveData().observe(this, this::onCurrencyModelLoaded);
    }

    public void setListeners() {
        // Two refresh paths exist: swipeRefreshLayout is visible when the cart is empty, and
        // refreshLayout serves the filled cart. Both reload the whole list.
        binding.swipeRefreshLayout.setOnRefreshListener(this::onPullRefresh);
        binding.refreshLayout.setOnRefreshListener(this::onLoadMoreRequested);
        // With load-more off, refreshLayout only triggers a full reload, never paging.
        binding.refreshLayout.setEnableLoadMore(false);
    }


    // 返回结果为 finish 时刷新购物车列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 1259 alone are handled. A null intent is ignored.
        if (requestCode == 1259) {
            if (data == null) return;
            String result = data.getStringExtra("respond");
            if ("finish".equals(result)) {
                loadCartList();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        // Unlike toggleSelectAll, this path does not call setAllSelected. The total is recomputed
        // from whatever selection flags the adapter already holds.
        if (event.getName() != null && event.getName().equals("ShoppingCartSelectAll")) {
            selectAll = true;
            binding.firstIcon.setImageResource(2131755719);
            updateTotalPrice();
        }
        if (event.getName() != null && event.getName().equals("ShoppingCartNoSelectAll")) {
            deselectAll();
        }
    }

    public class ClickHandler {
        public void onBackClick() {
            closeActivity();
        }

        public void onDeleteClick() {
            deleteSelectedCarts();
        }

        public void onCheckoutClick() {
            submitPreOrder();
        }

        public void toggleEditMode() {
            // The edit-mode label text is swapped before the visibility changes. Checkout and
            // price are hidden while the delete button is shown, and the reverse when leaving edit
            // mode.
            editMode = !editMode;
            binding.fourthText.setText(editMode ? getString(2131953046) : getString(2131953047));

            if (editMode) {
                // 隐藏结算按钮
                appState.hideView(binding.sixthLayout, 4);
                // 隐藏价格
                appState.hideView(binding.sixthText, 4);
                // 显示删除按钮
                appState.showView(binding.secondText, 2);
            } else {
                // 显示结算按钮
                appState.showView(binding.sixthLayout, 2);
                // 显示价格
                appState.showView(binding.sixthText, 2);
                // 隐藏删除按钮
                appState.hideView(binding.secondText, 4);
            }
        }

        public void toggleSelectAll() {
            // The new flag is pushed into the adapter first, because updateTotalPrice reads the
            // adapter's per-item flags, not selectAll.
            selectAll = !selectAll;
            cartAdapter.setAllSelected(selectAll);
            binding.firstIcon.setImageResource(selectAll ? 2131755719 : 2131755293);
            updateTotalPrice();
        }
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        loadCartList();
    }

    private void onPullRefresh() {
        // The spinner stops at once instead of waiting for the reload response.
        binding.swipeRefreshLayout.setRefreshing(false);
        loadCartList();
    }

    private void onCartListLoaded(CartListModel model) {
        try {
            // When handleUnauthorized returns true for the response code, the layout and list are
            // left untouched.
            if (handleUnauthorized(model.getCode())) {
                return;
            }

            binding.emptyLayout.setVisibility(View.GONE);
            // A non-empty list shows the bottom bar and hides the empty-state swipe layout.
            // Otherwise the reverse happens and the list is cleared. Either way, select-all is
            // reset and the total recomputed.
            if (model.getData() != null && model.getData().size() > 0) {
                binding.bottomMarginLayout.setVisibility(View.VISIBLE);
                binding.fifthLayout.setVisibility(View.VISIBLE);
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                cartList.clear();
                cartList.addAll(model.getData());
                cartAdapter.setData(cartList);
                deselectAll(); // 默认不全选
            } else {
                binding.bottomMarginLayout.setVisibility(View.GONE);
                binding.fifthLayout.setVisibility(View.GONE);
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                cartList.clear();
                cartAdapter.setData(cartList);
                deselectAll();
            }
        } catch (Exception e) {
            LogUtil.error("加载购物车列表数据 错误：" + e);
        }
    }

    /**
     * The response content is ignored, and the new counts and totals come from reloading the list.
     */
    private void onCurrencyModelLoaded(CurrencyModelShopp currencyModel) {
        loadCartList();
    }

    private void onCurrencyDataLoaded(CurrencyDataModelShopp currencyDataModel) {
        try {
            if (handleUnauthorized(currencyDataModel.getCode())) {
                return;
            }

            loadCartList();
        } catch (Exception e) {
            LogUtil.error("加载购物车列表数据 错误：" + e);
        }
    }

    private void onOrderCreated(OrderCreateModel orderModel) {
        try {
            if (handleUnauthorized(orderModel.getCode())) {
                return;
            }

            // A null data field means no order was created, so a toast is shown instead of
            // navigating.
            if (orderModel.getData() != null) {
                NavigationUtil.openPreOrder(this, orderModel.getData().getOrderNo(), addressText, receiverName, phoneNumber, addressId);
            } else {
                ToastUtil.showToastCenter(getString(2131953227));
            }
        } catch (Exception e) {
            LogUtil.error("加载购物车列表数据 错误：" + e);
        }
    }

    private void onDefaultAddressLoaded(DefaultAddressModel addressModel) {
        try {
            if (handleUnauthorized(addressModel.getCode())) {
                return;
            }

            if (addressModel.getData() != null) {
                DefaultAddressModel.DataBean data = addressModel.getData();

                // Parts are joined with no separators, and Java string concatenation writes any
                // null part as the text "null".
                addressText = data.getCountry() + data.getProvince() + data.getCity() + data.getDistrict() + data.getStreet() + data.getDetail();
                receiverName = data.getRealName();
                phoneNumber = data.getPhone();
                addressId = data.getId();
            }
        } catch (Exception e) {
            LogUtil.error("加载购物车列表数据 错误：" + e);
        }
    }

    public void loadCartList() {
        // The refresh layout is passed along with the URL that requests only valid cart entries.
        String cartListUrl = AppConfig.getBaseUrl() + "/api/front/cart/list?isValid=true";
        viewModel.loadCartList(this, cartListUrl, binding.refreshLayout);
    }

    public void loadDefaultAddress() {
        String addressUrl = AppConfig.getBaseUrl() + "/api/front/address/get/default";
        // A new loading dialog is created for each call and handed to the ViewModel.
        viewModel.loadDefaultAddress(this, addressUrl, DialogUtil.createLoadingDialog(this));
    }

    public void closeActivity() {
        finish();
    }

    private void decreaseCartNum(View view, int groupPosition, int childPosition) {
        try {
            this.groupPosition = groupPosition;
            // A stale position throws IndexOutOfBoundsException, which is caught below and logged,
            // and no request is sent.
            CartListModel.DataBean.CartInfoListBean cartInfoListBean = cartList.get(groupPosition).getCartInfoList().get(childPosition);
            int cartId = cartInfoListBean.getId();
            int cartNum = cartInfoListBean.getCartNum();

            // 输入的数量最小为1
            if (cartNum > 1) {
                cartNum -= 1;
            }

            // The request is sent even when the count did not change. For example, a count of 1 is
            // sent again as "1".
            updateCartNum(String.valueOf(cartId), String.valueOf(cartNum));
        } catch (Exception e) {
            LogUtil.error("减少购物车数量 错误：" + e);
        }
    }

    private void increaseCartNum(View view, int groupPosition, int childPosition) {
        try {
            this.groupPosition = groupPosition;
            CartListModel.DataBean.CartInfoListBean cartInfoListBean = cartList.get(groupPosition).getCartInfoList().get(childPosition);
            int cartId = cartInfoListBean.getId();
            int cartNum = cartInfoListBean.getCartNum();
            int stock = cartInfoListBean.getStock();

            // 如果增加一个库存大于 商品库存量，则不能再增加。
            if (stock >= (cartNum + 1)) {
                cartNum += 1;
            }

            updateCartNum(String.valueOf(cartId), String.valueOf(cartNum));
        } catch (Exception e) {
            LogUtil.error("增加购物车数量 错误：" + e);
        }
    }

    public void updateCartNum(String cartId, String num) {
        // The server receives the cart id and the new absolute count as strings, not as a delta.
        Map<String, String> map = new HashMap<>();
        map.put("id", cartId);
        map.put("number", num);
        String updateCartNumUrl = AppConfig.getBaseUrl() + "/api/front/cart/num";
        viewModel.updateCartQuantity(this, updateCartNumUrl, map, DialogUtil.createLoadingDialog(this));
    }

    public List<Integer> getSelectedCartIds() {
        List<Integer> selectedIds = new ArrayList<>();
        try {
            // Flag j of adapter group i is matched to item j of cartList group i. If an exception
            // occurs, the ids collected before it are still returned.
            List<ShoppingCartBean> groups = cartAdapter.getItems();
            for (int i = 0; i < groups.size(); i++) {
                List<Boolean> childList = groups.get(i).getIsClicks();
                for (int j = 0; j < childList.size(); j++) {
                    if (childList.get(j)) {
                        selectedIds.add(cartList.get(i).getCartInfoList().get(j).getId());
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error("获取选中的购物车商品 错误：" + e);
        }
        return selectedIds;
    }

    public void deleteSelectedCarts() {
        List<Integer> selectedIds = getSelectedCartIds();
        // With nothing selected, no request is made and a toast is shown.
        if (selectedIds.size() > 0) {
            CartDeleteBean cartDeleteBean = new CartDeleteBean();
            cartDeleteBean.setIds(getSelectedCartIds());
            Gson gson = new Gson();
            // Gson turns the id list into the JSON body of the delete request.
            String cartDel = gson.toJson(cartDeleteBean);
            String deleteCartUrl = AppConfig.getBaseUrl() + "/api/front/cart/delete";
            viewModel.deleteCartItems(this, deleteCartUrl, cartDel, DialogUtil.createLoadingDialog(this));
        } else {
            ToastUtil.showToastCenter(getString(2131953048) + "!");
        }
    }

    public void submitPreOrder() {
        try {
            List<Integer> selectedIds = getSelectedCartIds();
            if (selectedIds.size() > 0) {
                PreOrderBean preOrderBean = new PreOrderBean();

                List<PreOrderBean.OrderDetailsBean> orderDetailsBeans = new ArrayList<>();

                int i, k;
                List<ShoppingCartBean> groups = cartAdapter.getItems();
                // The same index pairing as getSelectedCartIds is used. Each selected item becomes
                // one detail with its attribute id, product id, count, cart id and language type.
                for (i = 0; i < groups.size(); i++) {
                    List<Boolean> childList = groups.get(i).getIsClicks();
                    for (k = 0; k < childList.size(); k++) {
                        // 如果要结算的时候
                        if (childList.get(k)) {
                            CartListModel.DataBean.CartInfoListBean cartInfo = cartList.get(i).getCartInfoList().get(k);
                            PreOrderBean.OrderDetailsBean orderDetailsBean = new PreOrderBean.OrderDetailsBean();
                            orderDetailsBean.setAttrValueId(cartInfo.getAttrId());
                            orderDetailsBean.setProductId(cartInfo.getProductId());
                            orderDetailsBean.setProductNum(cartInfo.getCartNum());
                            orderDetailsBean.setShoppingCartId(cartInfo.getId());
                            orderDetailsBean.setLangType(cartInfo.getLangType());

                            orderDetailsBeans.add(orderDetailsBean);
                        }
                    }
                }

                preOrderBean.setOrderDetails(orderDetailsBeans);
                // The fixed type "shoppingCart" is sent with the details, which are serialized to
                // JSON by Gson.
                preOrderBean.setPreOrderType("shoppingCart");

                Gson gson = new Gson();
                String preOrder = gson.toJson(preOrderBean);
                String preOrderUrl = AppConfig.getBaseUrl() + "/api/front/order/pre/order";
                viewModel.createPreOrder(this, preOrderUrl, preOrder, dialogHelper.createMessageDialog(this, getString(2131953226) + "..."));
            } else {
                ToastUtil.showToastCenter(getString(2131953049) + "!");
            }
        } catch (Exception e) {
            LogUtil.error("创建预下单 接口调用 参数 异常：" + e);
        }
    }

    public void deselectAll() {
        // Only the flag and icon are reset here, and the adapter's per-item flags are left as they
        // are. The recomputed total therefore still reflects any items the adapter reports as
        // selected.
        selectAll = false;
        binding.firstIcon.setImageResource(2131755293);
        updateTotalPrice();
    }

    public void updateTotalPrice() {
        // BigDecimal keeps the sum exact. For example, a price of "12.50" with quantity 3 adds
        // 37.50. Prices with different currency codes are summed into one number.
        BigDecimal total = BigDecimal.ZERO;
        try {
            currencyCodes.clear();
            int i, k;
            List<ShoppingCartBean> groups = cartAdapter.getItems();
            for (i = 0; i < groups.size(); i++) {
                List<Boolean> childList = groups.get(i).getIsClicks();
                for (k = 0; k < childList.size(); k++) {
                    if (childList.get(k)) {
                        // 购物车展示货币类型
                        String currencyCode = cartList.get(i).getCartInfoList().get(k).getCurrencyCode();
                        currencyCodes.add(currencyCode);

                        String price = cartList.get(i).getCartInfoList().get(k).getPrice();
                        int quantity = cartList.get(i).getCartInfoList().get(k).getCartNum();

                        total = total.add(new BigDecimal(price).multiply(new BigDecimal(quantity)));
                    }
                }
            }

            // The animation starts from the number currently shown. If that text does not parse,
            // or any price string is not numeric, the catch writes the total directly with no
            // animation.
            BigDecimal startPrice = new BigDecimal(binding.fifthText.getText().toString());
            NumberCounter.startAnimation(binding.fifthText, startPrice, total, 500);
        } catch (Exception e) {
            LogUtil.error("计算购物车商品价格 错误：" + e);
            binding.fifthText.setText(CommonUtils.buildPriceString(String.valueOf(total)), TextView.BufferType.SPANNABLE);
        }


        try {
            // With nothing selected, the previously shown currency symbol is left in place.
            if (currencyCodes.size() > 0) {
                // 以第一个选中商品的货币类型展示货币符号
                binding.firstText.setText(CommonUtils.getCurrencySymbol(currencyCodes.get(0)));
            }
        } catch (Exception e) {
            LogUtil.error("购物车展示货币类型 错误：" + e);
        }
    }
}
