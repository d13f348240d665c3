/*
 * Runs a bottom-sheet dialog, opened from a chat, that lists the user's orders page by page and
 * posts the chosen one back through EventBus. onCreateDialog inflates the view and then binds the
 * views, creates the preferences, builds the adapter and loads page 1, in that order. The page
 * field is shared by the refresh handlers and the OkHttp callback. The callback decrypts and
 * parses each response, then replaces the list on page 1 or appends to it on later pages. Tapping
 * an order row opens its detail screen, while the adapter's button packs a summary into a Payload
 * and closes the sheet.
 */
package app.chatselect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.ChatSelectOrderBean;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppPreferences;
import app.model.Payload;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import order.adapter.OrderListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天中发起：选择订单 底部弹窗 Fragment
 */
public class ChatSelectOrderSheet extends BottomSheetDialogFragment {
    public final String TAG = "ChatSelectOrderFG ";
    /**
     * Set only in onCreateDialog, so dismissSheet must not run before the dialog has been created.
     */
    public BottomSheetDialog dialog;
    public View rootView;
    public AppPreferences userSession;
    /**
     * The 1-based page of the next request. Refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    public int page = 1;
    public SmartRefreshLayout refreshLayout;
    public OrderListAdapter orderAdapter;
    public final List<OrderListModel.DataBean.ListBean> orders = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style resource id is passed as a raw number and not through R.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, 2132017161);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(2131558724, null);
        dialog.setContentView(rootView);
        // bindViews must run before setupRecycler, which needs the recycler and refresh views.
        // init must run before it too, because the adapter is built with userSession.
        bindViews();
        init();
        setupRecycler();
        loadOrders();
        return dialog;
    }
    public void bindViews() {
        View btnClose = rootView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this::onCloseClick);
        NestedScrollView scrollView = rootView.findViewById(R.id.act_productdetailnestedscrollview);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        emptyView = rootView.findViewById(R.id.act_shoppingcart_noorder);
        swipeRefresh = rootView.findViewById(R.id.sr_act_orderdetail);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rv_recentlyviewed);
    }
    private void onCloseClick(View view) {
        dismissSheet();
    }
    public void setupRecycler() {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        // The adapter receives userSession, which stays null if init returned early because there
        // was no context.
        orderAdapter = new OrderListAdapter(getContext(), orders, userSession);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setItemClickListener(this::openOrderDetail);
        orderAdapter.setOrderActionListener(this::openOrderDetailByNo);
        orderAdapter.setButtonClickListener(this::sendOrderToChat);

        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        refreshLayout.setOnRefreshListener(this::onRefreshLoad);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }
    private void onSwipeRefresh() {
        // Stops the swipe spinner at once, since progress is then shown only by the refresh
        // layout, and restarts from the first page.
        swipeRefresh.setRefreshing(false);
        page = 1;
        loadOrders();
    }
    private void onRefreshLoad(RefreshLayout refreshLayout) {
        page = 1;
        loadOrders();
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Increments before the request so the callback's page check sees the page being loaded.
        // For example, with 20 rows shown, page becomes 2 and the response is appended.
        page++;loadOrders();
    }
    private void openOrderDetail(View view, int position) {
        try {
            // Looks up the order number by row position. The action listener below instead
            // receives the number directly from the adapter.
            String orderNo = orders.get(position).getOrderNo();
            NavigationUtil.openOrderInfo(getContext(),orderNo);
        }catch (Exception e){
            LogUtil.logError(TAG + "单击这一列 错误：" + e);
        }
    }
    private void openOrderDetailByNo(View view, int position, String orderNo) {
        NavigationUtil.openOrderInfo(getContext(),orderNo);
    }
    private void sendOrderToChat(View view, int position) {
        try {
            OrderListModel.DataBean.ListBean listBean = orders.get(position);
            List<OrderListModel.DataBean.ListBean.OrderInfoListBean> orderInfoList = listBean.getOrderInfoList();
            String imageUrl = "";
            // An order with no items is sent with an empty image URL, and otherwise the first
            // item's image is used.
            if (orderInfoList.size() > 0) {
                OrderListModel.DataBean.ListBean.OrderInfoListBean orderInfoListBean = orderInfoList.get(0);
                imageUrl = orderInfoListBean.getImage();
            }
            // The boolean argument is always false here, and every other field is copied from the
            // list entry.
            ChatSelectOrderBean orderBean = new ChatSelectOrderBean(listBean.getId(), listBean.getOrderNo(), listBean.getMerId(),
                    listBean.isPaid(), listBean.getPayTime(), listBean.getPayPrice(), listBean.getStatus(), listBean.getCancelStatus(),
                    listBean.getTotalNum(), listBean.getProTotalPrice(), listBean.getTotalPrice(), listBean.getPayPostage(),
                    listBean.getMerName(), imageUrl, false, listBean.getCurrencyCode());
            String json = new Gson().toJson(orderBean);
            Map<String, Object> payload = new HashMap<>();
            payload.put("OrderData", json);
            Payload orderPayload = new Payload(payload);
            // The summary travels as JSON under the "OrderData" key of a Payload on the default
            // EventBus, so only subscribers registered there receive it. The sheet closes after
            // posting.
            EventBus.getDefault().post(orderPayload);
            dismissSheet();
        }catch (Exception e){
            LogUtil.logError(TAG + "发送 错误:" + e);
        }
    }


    public void init() {
        // Without a context no preferences object can be built, and userSession stays null.
        if (getContext() == null) {
            return;
        }
        userSession = new AppPreferences(getContext());
    }

    public void dismissSheet() {
        dialog.dismiss();
    }

    public void loadOrders() {
        // Returns silently when detached, so neither the request nor the refresh-layout cleanup
        // happens.
        if (getContext() == null) {
            return;
        }
        try {
            // 构建URL（全部订单）
            String url = userSession.getShopApiUrl() +
                    "/api/front/order/list" +
                    "?status=-1" +
                    "&page=" + page +
                    "&limit=20";

            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(getContext()).getToken())
                    .tag(getContext())
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        @SuppressLint("NotifyDataSetChanged")
                        public void onResponse(String response, int id) {
                            try {
                                if (getActivity() != null) {
                                    // The refresh and load-more animations are ended on the UI
                                    // thread before parsing, so they stop even if decryption or
                                    // parsing fails.
                                    getActivity().runOnUiThread(this::finishLoading);
                                }
                                // The response body is decrypted before it is parsed, and a null
                                // result ends the handler with the list left unchanged.
                                String decryptedResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptedResponse == null) {
                                    return;
                                }
                                LogUtil.logError("订单列表" + "decryptKey：" + decryptedResponse);
                                OrderListModel orderListModel = new Gson().fromJson(decryptedResponse, OrderListModel.class);
                                // Codes 200 and 401 both take the list path. Any other code shows
                                // "code:message" as a toast, but only when a message is present.
                                if (orderListModel.getCode() == 200 || orderListModel.getCode() == 401) {
                                    try {
                                        emptyView.setVisibility(View.GONE);
                                        if (orderListModel.getData() == null) {
                                            return;
                                        }
                                        // The swipe layout doubles as the empty state and is
                                        // visible only when the server reports a total of zero.
                                        swipeRefresh.setVisibility(orderListModel.getData().getTotal() <= 0 ? View.VISIBLE : View.GONE);
                                        if (orderListModel.getData().getList() == null) {
                                            return;
                                        }
                                        if (orderListModel.getData().getList() != null) {
                                            // Page 1 replaces the list. Later pages append and
                                            // notify only the new range: with 20 rows and 15 new
                                            // ones, rows 20 to 34 are inserted.
                                            if (page == 1) {
                                                orders.clear();
                                                orders.addAll(orderListModel.getData().getList());
                                                orderAdapter.notifyDataSetChanged();
                                            } else {
                                                int historyCount = orders.size();
                                                orders.addAll(orderListModel.getData().getList());
                                                orderAdapter.notifyItemRangeInserted(historyCount, orders.size() - historyCount);
                                            }
                                        } else {
                                            ToastUtil.showToastCenter(getString(2131952016));
                                        }
                                        // When more pages remain, load-more stays on with no
                                        // footer. On the last page, for example page 3 of 3,
                                        // load-more is turned off and one footer row is shown.
                                        if (page < orderListModel.getData().getTotalPage()) {
                                            orderAdapter.setFooterCount(0);
                                            refreshLayout.setEnableLoadMore(true);
                                        } else {
                                            orderAdapter.setFooterCount(1);
                                            refreshLayout.setEnableLoadMore(false);
                                        }
                                    }catch (Exception e){
                                        LogUtil.logError(TAG + "订单列表(全部订单) 错误：" + e);
                                    }
                                }else if(orderListModel.getMessage() != null){
                                    ToastUtil.showToastCenter(orderListModel.getCode() + ":" + orderListModel.getMessage());
                                }
                            }catch (Exception e){
                                LogUtil.logError("订单列表" + "onResponse：" + e);
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Rolls back the increment made by load-more, so the next pull asks
                            // for the same page again. For example, if page 3 fails, page becomes
                            // 2 and the next load-more requests 3 once more.
                            if (page > 1) {
                                page--;
                            }
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> handleError("订单列表", e));
                            }
                        }
                        // 共用方法放在HttpCallback内部
                        private void finishLoading() {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        private void handleError(String requestKey, Exception e) {
                            try {
                                // The toast shows the request label joined with the exception
                                // text.
                                ToastUtil.showToastCenter(requestKey + e.toString());
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }catch (Exception e1){
                                LogUtil.logError(requestKey + "onError：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }catch (Exception e){
                                LogUtil.logError("订单列表onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("订单列表网络异常信息：" + e);
        }
    }
}
