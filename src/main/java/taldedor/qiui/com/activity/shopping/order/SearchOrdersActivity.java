/*
 * Searches the user's orders by order number and lists the matches, with actions on each row. The
 * typed keyword is sent through ShopViewModel, whose search LiveData feeds showOrderList. That
 * method refills orderList, which the OrderListAdapter shares, and switches between the results
 * and scrollView, which is shown when nothing matches. Row buttons reach this class as adapter
 * callbacks with a position; the handlers store it in the position field and read the row from
 * orderList, and submitBuyNowOrder relies on that stored position. Cancel, delete, receipt
 * confirmation and the pre-order are requests sent through the ViewModel, each with a loading
 * dialog.
 */
package taldedor.qiui.com.activity.shopping.order;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import app.binding.ActivitySearchOrdersBinding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.PreOrderBean;
import taldedor.qiui.com.bean.local.shopp.SelectEvaluationBean;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import app.order.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

import util.NavigationUtil;
import app.util.LogUtil;

public class SearchOrdersActivity extends ToyActivityBase {
    public final String logPrefix = "SearchOrdersActivity ";
    public ActivitySearchOrdersBinding binding;
    public ShopViewModel viewModel;

    /**
     * The adapter holds this same instance, so results must be changed in place with clear and
     * addAll, followed by a notify.
     */
    public final List<SearchOrderByOrderNoModel.DataBean> orderList = new ArrayList<>();
    /**
     * Index of the row whose action ran last; submitBuyNowOrder reads it instead of taking a
     * parameter.
     */
    public int position;
    public OrderListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySearchOrdersBinding) androidx.databinding.DataBindingUtil.setContentView(SearchOrdersActivity.this, R.layout.activity_search_orders);
        viewModel = new ViewModelProvider(SearchOrdersActivity.this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new SearchActionHandler());

        hideSystemUi(0);

        init();
        // setupRecyclerView has to run before the observer is registered, because showOrderList
        // calls adapter.notifyDataSetChanged and adapter is null until then.
        setupRecyclerView();
        observeOrderList();

        // 打开软键盘
        showKeyboard();
    }
    /************************************************* 观察订单详情数据 *************************************************/
    @SuppressLint("NotifyDataSetChanged")
    public void observeOrderList() {
        viewModel.getSearchOrderLiveData().observe(this, searchOrderByOrderNoModel -> showOrderList(searchOrderByOrderNoModel));
    }
    public void init() {
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /************************************************* 展示订单详情数据 *************************************************/
    private void showOrderList(SearchOrderByOrderNoModel searchOrderByOrderNoModel) {
        try {
            // A true result from the base-class handleUnauthorized skips the update entirely,
            // leaving the previous list on screen.
            if (handleUnauthorized(searchOrderByOrderNoModel.getCode())) return;

            // Hidden on every response that passes the authorization check, whether or not it
            // found orders.
            binding.contentLayout.setVisibility(View.GONE);

            // Null data and an empty list both show scrollView. The previous rows in orderList are
            // cleared.
            if (searchOrderByOrderNoModel.getData() == null) {
                orderList.clear();
                adapter.notifyDataSetChanged();
                binding.scrollView.setVisibility(View.VISIBLE);
                return;
            }

            // A non-empty result replaces the previous rows; for example, two matches after an
            // earlier three leaves exactly two rows.
            if (searchOrderByOrderNoModel.getData() != null && searchOrderByOrderNoModel.getData().size() > 0) {
                orderList.clear();
                binding.scrollView.setVisibility(View.GONE);
                orderList.addAll(searchOrderByOrderNoModel.getData());
                adapter.notifyDataSetChanged();
            } else {
                orderList.clear();
                adapter.notifyDataSetChanged();
                binding.scrollView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "订单列表(全部订单) 错误：" + e);
        }
    }
    /************************************************* RecyclerView的按钮点击事件 *************************************************/
    // 查看订单详情
    private void onOrderClick(View view, int position) {
        try {
            this.position = position;
            // An out-of-range position throws IndexOutOfBoundsException, which the catch only
            // logs.
            NavigationUtil.openOrderInfo(SearchOrdersActivity.this, orderList.get(position).getOrderNo());
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "setOnItemClickListener 错误：" + e);
        }
    }

    // 订单号
    private void onOrderNoClick(View view, int position, String orderNo) {
        // Uses the order number supplied by the adapter callback rather than looking the row up in
        // orderList.
        NavigationUtil.openOrderInfo(SearchOrdersActivity.this, orderNo);
    }

    // 取消订单
    private void onCancelClick(View view, int position) {
        try {
            this.position = position;
            cancelOrder(orderList.get(position).getOrderNo());
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "取消订单 错误：" + e);
        }
    }

    // 评价
    private void onReviewClick(View view, int position) {
        // Review goes through onPayNowClick, which builds the evaluation targets from the row's
        // items.
        onPayNowClick(view, position);
    }

    // 提醒发货: no reminder request exists; on an unpaid order the button opens its payment, as the
    // order list's remind button does, and on a paid order it does nothing.
    private void onRemindClick(View view, int position) {
        if (orderList.get(position).getStatus() == 0) onPayClick(view, position);
    }


    // 再次购买
    private void onBuyAgainClick(View view, int position) {
        // Buying again sends the same pre-order request as buy now, built from all items in the
        // row.
        onBuyNowClick(view, position);
    }

    // 更多
    public static void onMoreClick(View view, int position) {

    }

    // 立即支付
    private void onPayClick(View view, int position) {
        try {
            this.position = position;
            // Opens payment for the whole order, passing "3" and an empty string as they are, plus
            // the row's currency code and pay price.
            NavigationUtil.openStripePaymentCurrency(SearchOrdersActivity.this, "3", orderList.get(position).getOrderNo(), "", orderList.get(position).getCurrencyCode(), orderList.get(position).getPayPrice());
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "立即支付 错误：" + e);
        }
    }

    // 确认收货
    private void onConfirmReceiptClick(View view, int position) {
        try {
            this.position = position;
            confirmDelivery(orderList.get(position).getOrderNo());
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "确认收货 错误：" + e);
        }
    }

    // 删除订单
    private void onDeleteClick(View view, int position) {
        try {
            this.position = position;
            deleteOrder(orderList.get(position).getOrderNo());
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "删除订单 错误：" + e);
        }
    }

    // 立即购买
    private void onBuyNowClick(View view, int position) {
        this.position = position;
        submitBuyNowOrder();
    }

    // 去评价
    private void onPayNowClick(View view, int position) {
        try {
            this.position = position;
            SearchOrderByOrderNoModel.DataBean bean = orderList.get(position);
            String orderNo = bean.getOrderNo();
            String itemsJson = "";
            List<SearchOrderByOrderNoModel.DataBean.OrderInfoListBean> orderInfoList = bean.getOrderInfoList();
            List<SelectEvaluationBean.DataBean> evaluationItems = new ArrayList<>();
            // itemsJson is serialized again on each pass, so after the loop it holds every item.
            // With three items, the JSON array has three entries and the select screen opens.
            for (int i = 0; i < orderInfoList.size(); i++) {
                SearchOrderByOrderNoModel.DataBean.OrderInfoListBean detailBean = orderInfoList.get(i);
                evaluationItems.add(new SelectEvaluationBean.DataBean(detailBean.getApplyRefundNum(), detailBean.getAttrValueId(), detailBean.getDeliveryNum(), detailBean.getId(), detailBean.getImage(), detailBean.getMerId(), detailBean.getPayNum(), detailBean.getPayPrice(), detailBean.getPrice(), detailBean.getProductId(),
                        detailBean.getProductName(), detailBean.getRefundNum(), detailBean.getSku(), detailBean.getCurrencyCode()));
                itemsJson = JSON.toJSONString(evaluationItems);
            }
            // More than one item opens the screen for choosing which item to evaluate; exactly one
            // goes straight to that item's evaluation. With no items, get(0) throws and the catch
            // only logs.
            if (evaluationItems.size() > 1) {
                NavigationUtil.openSelectEvaluation(SearchOrdersActivity.this, orderNo, itemsJson, "0");
            } else {
                NavigationUtil.openCommodityEvaluation(SearchOrdersActivity.this, orderNo, evaluationItems.get(0).getId());
            }
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "立即支付 错误：" + e);
        }
    }

    /************************************************* 搜索 *************************************************/
    // 搜索
    public class SearchActionHandler {
        /**
         * Called from the layout through the binding listener set in onCreate; the same search
         * runs from the keyboard's search key.
         */
        public void onSearch() {
            search();
        }

        public void onBack() {
            SearchOrdersActivity.this.finish();
        }
    }
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 搜索键事件
            search();
            // Returning true consumes the search action; any other action returns false so the
            // default editor handling still happens.
            return true;
        }
        return false;
    }
    // 发起搜索
    public void search() {
        // For example, "  A1 " becomes "A1" and is requested as
        // ".../api/front/order/searchOrderByOrderNo/A1". A blank entry sends nothing and leaves
        // the current rows as they are.
        String keyWord = binding.searchInput.getText().toString().trim();
        if (keyWord.length() > 0) {
            viewModel.loadOrderList(this, AppConfig.getShopBaseUrl() + "/api/front/order/searchOrderByOrderNo/" + keyWord);
            closeSoftKeyboard();
        } else {
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }
    public void closeSoftKeyboard() {
        try {
            // Focus is moved back to the search box before the keyboard is hidden through that
            // view's window token.
            focusSearchBox();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.logError(logPrefix + "closeSoftKeyboard 错误：" + e);
        }
    }
    public void focusSearchBox() {
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
    }
    public void showKeyboard() {
        // The field is made focusable and focused first, because showSoftInput acts on the view
        // that currently has focus.
        focusSearchBox();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchInput, 1);
    }
    public void setupRecyclerView() {
        adapter = new OrderListAdapter(this, orderList, prefs);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);
        // Action numbers map as follows: one cancel, two review, three remind, four pay, five buy
        // again, six more, seven confirm receipt, eight delete, nine buy now, ten onPayNowClick,
        // which opens evaluation.
        adapter.setOnItemClickListener((v, position) -> onOrderClick(v, position));
        adapter.setOrderNoListener((v, position, orderNo) -> onOrderNoClick(v, position, orderNo));
        adapter.setActionOneListener((v, position) -> onCancelClick(v, position));
        adapter.setActionTwoListener(((v, position) -> onReviewClick(v, position)));
        adapter.setActionThreeListener((v, position) -> onRemindClick(v, position));
        adapter.setActionFourListener((v, position) -> onPayClick(v, position));
        adapter.setActionFiveListener((v, position) -> onBuyAgainClick(v, position));
        adapter.setActionSixListener((v, position) -> onMoreClick(v, position));
        adapter.setActionSevenListener((v, position) -> onConfirmReceiptClick(v, position));
        adapter.setActionEightListener((v, position) -> onDeleteClick(v, position));
        adapter.setActionNineListener((v, position) -> onBuyNowClick(v, position));
        adapter.setActionTenListener((v, position) -> onPayNowClick(v, position));
    }
    public void submitBuyNowOrder() {
        // Relies on position having been set by the calling handler just before.
        SearchOrderByOrderNoModel.DataBean bean = orderList.get(position);
        PreOrderBean preOrderBean = new PreOrderBean();
        List<PreOrderBean.OrderDetailsBean> orderInfoList = new ArrayList<>();

        List<SearchOrderByOrderNoModel.DataBean.OrderInfoListBean> orderDetails = bean.getOrderInfoList();
        // Each line item becomes one pre-order entry carrying its attribute value id, product id,
        // language type and paid quantity as the product count.
        for (int i = 0; i < orderDetails.size(); i++) {
            SearchOrderByOrderNoModel.DataBean.OrderInfoListBean detailBean = orderDetails.get(i);
            // 为当前商品创建并填充orderInfoBean数据
            PreOrderBean.OrderDetailsBean orderInfoBean = new PreOrderBean.OrderDetailsBean();
            orderInfoBean.setAttrValueId(detailBean.getAttrValueId());
            orderInfoBean.setProductId(detailBean.getProductId());
            orderInfoBean.setProductNum(detailBean.getPayNum());
            orderInfoBean.setLangType(detailBean.getLangType());
            // 将orderInfoBean添加到orderInfoList中
            orderInfoList.add(orderInfoBean);
        }
        preOrderBean.setOrderDetails(orderInfoList);
        preOrderBean.setPreOrderType("buyNow");

        Gson gson = new Gson();
        // Gson serializes the pre-order request here, while onPayNowClick uses fastjson for the
        // evaluation JSON.
        String jsonRequest = gson.toJson(preOrderBean); // 将preOrderBean对象转换为JSON字符串
        // The loading dialog text is the buyNow3 string followed by "...".
        viewModel.createPreOrder(this, AppConfig.getShopBaseUrl() + "/api/front/order/pre/order", jsonRequest, DialogUtil.createLoadingDialog(this, getString(R.string.buyNow3) + "..."));
    }
    /************************************************* 网络请求 *************************************************/
    // 取消订单
    public void cancelOrder(String orderNo) {
        // The order number is appended to the path; the delete and take-delivery requests below
        // follow the same pattern.
        String url = AppConfig.getShopBaseUrl() + "/api/front/order/cancel/" + orderNo;
        viewModel.requestCancelOrder(this, url, DialogUtil.createLoadingDialog(this));
    }

    // 删除订单
    public void deleteOrder(String orderNo) {
        String url = AppConfig.getShopBaseUrl() + "/api/front/order/delete/" + orderNo;
        viewModel.deleteOrder(this, url, DialogUtil.createLoadingDialog(this));
    }

    // 确认收货
    public void confirmDelivery(String orderNo) {
        String url = AppConfig.getShopBaseUrl() + "/api/front/order/take/delivery/" + orderNo;
        viewModel.confirmReceipt(this, url, DialogUtil.createLoadingDialog(this));
    }

}
