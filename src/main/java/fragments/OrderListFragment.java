/*
 * Shows one tab of shop orders, filtered by a status string, as a paged list in which each row's
 * buttons act on that order. fetchData wires the view, the RecyclerView listeners and the LiveData
 * observers in that order, then requests page 1. Every row action first stores its index in
 * selectedPosition and then calls a ShopViewModel request or opens another screen. The result
 * observers, and onActivityResult, apply the outcome to the row at that index: status 9, status 5,
 * or removal. The orders list is shared with the adapter, so each change to it is followed by an
 * adapter notify call.
 */
package fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.binding.FgShoppingOrder01Binding;
import app.model.Payload;
import app.order.adapter.OrderListAdapter2;
import app.shop.ShopViewModel;
import app.util.DialogUtil;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.LogisticsBean;
import taldedor.qiui.com.bean.local.shopp.PreOrderBean;
import taldedor.qiui.com.bean.local.shopp.SelectEvaluationBean;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends LazyFragment {

    private FgShoppingOrder01Binding binding;
    private final String logTag ="OrderFG ";

    private OrderListAdapter2 adapter;
    private MyLinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled in place,
     * never reassigned.
     */
    private final List<OrderListModel.DataBean.ListBean> orders =new ArrayList<>();
    private ShopViewModel viewModel;
    /**
     * The 1-based page number sent as the query's page value. refreshOrders resets it to 1, and
     * both the scroll prefetch and load-more increment it before calling loadOrders.
     */
    private int page = 1;
    /**
     * Set to true both once the final page has arrived and while a prefetch is pending, which
     * stops the scroll listener from firing again. Every order-list response clears it, and the
     * footer check sets it again on the final page.
     */
    private boolean lastPage = false;
    /**
     * Used only as the scroll-ahead threshold for prefetching; loadOrders asks for 20 rows per
     * page.
     */
    private final int pageSize = 10;
    private String status;
    /**
     * Index of the row whose action is in progress. Result observers and onActivityResult update
     * or remove this index, so each click handler sets it before starting its request.
     */
    private int selectedPosition;
    private int itemCount;
    private int lastVisiblePos;

    /**
     * Sent as the status query value and compared with the orderFGType returned from the detail
     * screen; "-1" shows the empty layout instead of the list.
     */
    public OrderListFragment(String status) {
        this.status = status;
    }

    /**
     * Leaves status empty until onCreateView restores it from saved state.
     */
    public OrderListFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a fragment recreated through the no-argument constructor get its filter back in
        // onCreateView.
        outState.putString("status", status);
    }


    @Override
    public void fetchData() {
        // init and initRecyclerView dereference binding, and the observers notify the adapter, so
        // this order needs onCreateView to have already set binding and viewModel.
        init();
        initRecyclerView();
        observeViewModel();
        loadOrders();
    }

    public void init(){
        // Here the filter value "-1" is used to show only the empty layout.
        if (status.equals("-1")){
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
        }else {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
        }

        binding.titleText.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies results only when respond is "finish" and orderFGType equals this fragment's
        // status, so tabs with another status ignore them. operateType "0" sets status 9, "1" sets
        // status 5, and "2" removes the row at selectedPosition.
        if (requestCode == 1259) {
            if (data == null){
                return;
            }
            if (data.getStringExtra("respond")!=null){
                if (data.getStringExtra("respond").equals("finish")){
                    if (data.getStringExtra("operateType") !=null){
                        if (data.getStringExtra("operateType") !=null){
                            String strType = data.getStringExtra("operateType");
                            String orderFGType = data.getStringExtra("orderFGType");
                            LogUtil.logError("stringExtra2:"+orderFGType+"  type:"+status);
                            if (strType.equals("0")&&orderFGType.equals(status)){
                                //已取消
                                updateOrderStatus(9);
                            }
                            if (strType.equals("1")&&orderFGType.equals(status)){
                                //已收货
                                updateOrderStatus(5);
                            }
                            if (strType.equals("2")&&orderFGType.equals(status)){
                                //删除
                                removeOrderItem();
                            }
                        }
                    }
                }
            }
        }
    }

    public void initRecyclerView() {
        // Gives the adapter the shared orders list, so the rows always show its current contents.
        adapter = new OrderListAdapter2(getContext(), orders, prefs);
        layoutManager = new MyLinearLayoutManager(getContext());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.listView.setAdapter(adapter);

        // Prefetches the next page once the last visible row is within pageSize of the end.
        // Example: 20 items with last visible position 11 gives 20 <= 21, so page goes up and a
        // load starts. Setting lastPage first blocks repeat triggers until the response clears it.
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    itemCount = layoutManager.getItemCount();
                    lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                    if (!lastPage && itemCount <= (lastVisiblePos + pageSize)) {
                        lastPage = true;
                        page++;
                        loadOrders();
                    }
                } catch (Exception ee) {
                    LogUtil.logError(logTag+"静默加载下一页数据 错误：" + ee);
                }

            }
        });



        // The row positions come from the adapter and index straight into orders; the catch logs
        // an out-of-range index.
        adapter.setRowClickListener((view, position) -> {
            //查看订单
            try {
                selectedPosition = position;
                NavigationUtil.openOrderInfoWithType(getContext(), orders.get(position).getOrderNo(),status);
            } catch (Exception e) {
                LogUtil.logError("订单Fragment setOnItemClickListener 错误：" + e);
            }
        });

        adapter.setOrderNoClickListener((view, position, ordNo) -> {
            selectedPosition = position;
            NavigationUtil.openOrderInfoWithType(getContext(), ordNo,status);
        });

        adapter.setCancelListener((view, position) -> {
            try {
                selectedPosition = position;
                cancelOrder(orders.get(position).getOrderNo());
            } catch (Exception e) {
                LogUtil.logError("订单Fragment 取消订单 错误：" + e);
            }
        });

        // Both refund buttons go to the empty static handlers at the end of the class.
        adapter.setApplyRefundListener((view, position) -> onPlaceholderClick(view, position));

        // Turns each item of the order into an evaluation bean. With more than one item, the
        // selection screen gets the JSON list and "0". Otherwise the single item's id (not its
        // productId) opens the direct evaluation screen. An empty item list throws at get(0), and
        // the catch logs it.
        adapter.setRateListener((view, position) -> {
            try {
                selectedPosition = position;
                OrderListModel.DataBean.ListBean o = orders.get(position);
                String orderNo = o.getOrderNo();
                List<OrderListModel.DataBean.ListBean.OrderInfoListBean> orderList = o.getOrderInfoList();
                List<SelectEvaluationBean.DataBean> list = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++) {
                    OrderListModel.DataBean.ListBean.OrderInfoListBean orderInfo = orderList.get(i);
                    list.add(new SelectEvaluationBean.DataBean(orderInfo.getApplyRefundNum(),orderInfo.getAttrValueId(),
                            orderInfo.getDeliveryNum(),orderInfo.getId(),orderInfo.getImage(),orderInfo.getMerId(),
                            orderInfo.getPayNum(),orderInfo.getPayPrice(),orderInfo.getPrice(),orderInfo.getProductId(),
                            orderInfo.getProductName(),orderInfo.getRefundNum(),orderInfo.getSku(),orderInfo.getCurrencyCode()));
                }
                String toJSONString = JSON.toJSONString(list);
                if (list.size() > 1) {
                    NavigationUtil.openSelectEvaluation(getContext(), orderNo, toJSONString, "0");
                } else {
                    int productId = list.get(0).getId();
                    NavigationUtil.openCommodityEvaluation(getContext(), orderNo, productId);
                }
            } catch (Exception e) {
                LogUtil.logError("订单Fragment 立即支付 错误：" + e);
            }
        });

        // The buy-again button calls extendReceiveTime; re-ordering is bound to the contact button
        // below.
        adapter.setBuyAgainListener((view, position) -> {
            try {
                selectedPosition = position;
                extendReceiveTime(orders.get(position).getOrderNo());
            } catch (Exception e) {
                LogUtil.logError("订单Fragment 延长收货 错误：" + e);
            }
        });

        // Copies the order's courier fields into a LogisticsBean and passes it to the logistics
        // screen as a Gson JSON string.
        adapter.setViewLogisticsListener((view, position) -> {
            try {
                selectedPosition = position;
                OrderListModel.DataBean.ListBean data = orders.get(position);
                LogisticsBean logisticsBean = new LogisticsBean();
                logisticsBean.setExpressName(data.getExpressName());
                logisticsBean.setCarrierCode(data.getCarrierCode());
                logisticsBean.setImg(data.getImg());
                logisticsBean.setTel(data.getTel());
                logisticsBean.setLatestStatus(data.getLatestStatus());
                logisticsBean.setTrackingNumber(data.getTrackingNumber());

                Gson gson = new Gson();
                String logisticsJson = gson.toJson(logisticsBean);
                NavigationUtil.openLogisticsInfo(getContext(), logisticsJson);
            } catch (Exception e) {
                LogUtil.logError("订单适配器 进入快递详情 错误：" + e);
            }
        });

        // Opens the Stripe payment screen with type "3", the order number, an empty string, and
        // the order's currency code and pay price.
        adapter.setRemindListener((view, position) -> {
            try {
                selectedPosition = position;
                String ordNo = orders.get(position).getOrderNo();
                String currencyStr =  orders.get(position).getCurrencyCode();
                String payPrice = orders.get(position).getPayPrice();
                NavigationUtil.openStripePaymentCurrency(getContext(), "3", ordNo, "",currencyStr,payPrice);
            } catch (Exception e) {
                LogUtil.logError("订单Fragment 立即支付 错误：" + e);
            }
        });

        adapter.setRefundListener((view, position) -> onPlaceholderAction(view, position));

        // requestPreOrder reads the row through selectedPosition instead of taking a parameter, so
        // the index is stored first.
        adapter.setContactListener((view, position) -> {
            selectedPosition = position;
            requestPreOrder();
        });

        adapter.setDeleteListener((view, position) -> {
            try {
                selectedPosition = position;
                deleteOrder(orders.get(position).getOrderNo());
            } catch (Exception e) {
                LogUtil.logError("订单Fragment 删除订单 错误：" + e);
            }
        });

        adapter.setConfirmListener((view, position) -> {
            try {
                selectedPosition = position;
                String ordNo = orders.get(position).getOrderNo();
                confirmReceipt(ordNo);
            } catch (Exception e) {
                LogUtil.logError("订单Fragment 确认收货 错误：" + e);
            }
        });

        // SwipeRefreshLayout 下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the spinner at once; it is not tied to the result of the reload.
            binding.swipeRefreshLayout.setRefreshing(false);
            refreshOrders();
        });

        // 刷新和加载更多监听
        binding.refreshLayout.setOnRefreshListener(this::onFirstPageRefreshUnused);
        // Load-more requests the following page; the list observer appends it and turns load-more
        // off on the final page.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadOrders();
        });

    }
    private void onFirstPageRefreshUnused(RefreshLayout refreshLayout) {
        refreshOrders();
    }

    public void cancelOrder(String orderNo) {
        // Each order action builds its URL as shop API base + path + order number and hands a
        // loading dialog to the view model. The outcome arrives through the matching observer in
        // observeViewModel.
        viewModel.requestCancelOrder(getContext(), prefs.getShopApiUrl() + "/api/front/order/cancel/" + orderNo, DialogUtil.createLoadingDialog(getContext()));
    }

    public void deleteOrder(String orderNo) {
        viewModel.deleteOrder(getContext(), prefs.getShopApiUrl() + "/api/front/order/delete/" + orderNo, DialogUtil.createLoadingDialog(getContext()));
    }

    public void confirmReceipt(String ordNo) {
        viewModel.confirmReceipt(getContext(), prefs.getShopApiUrl() + "/api/front/order/take/delivery/" + ordNo, DialogUtil.createLoadingDialog(getContext()));
    }

    public void extendReceiveTime(String ordNo) {
        viewModel.requestCurrencyData(getContext(), prefs.getShopApiUrl() + "/api/front/order/take/extendedReceiptOrder/" + ordNo, DialogUtil.createLoadingDialog(getContext()));
    }

    public void requestPreOrder() {
        // Rebuilds the order's items as a "buyNow" pre-order, with attribute id, product id, paid
        // quantity as the product number, and language. It posts the order as JSON; the
        // getOrderCreateLive observer then opens the pre-order screen.
        OrderListModel.DataBean.ListBean data = orders.get(selectedPosition);
        PreOrderBean preOrderBean = new PreOrderBean();
        List<PreOrderBean.OrderDetailsBean> orderDetailsBeans = new ArrayList<>();
        List<OrderListModel.DataBean.ListBean.OrderInfoListBean> orderInfoList = data.getOrderInfoList();
        for (int i = 0; i< orderInfoList.size(); i++) {
            OrderListModel.DataBean.ListBean.OrderInfoListBean orderInfoListBean = orderInfoList.get(i);
            PreOrderBean.OrderDetailsBean orderDetailsBean = new PreOrderBean.OrderDetailsBean();
            orderDetailsBean.setAttrValueId(orderInfoListBean.getAttrValueId());
            orderDetailsBean.setProductId(orderInfoListBean.getProductId());
            orderDetailsBean.setProductNum(orderInfoListBean.getPayNum());
            orderDetailsBean.setLangType(orderInfoListBean.getLangType());
            orderDetailsBeans.add(orderDetailsBean);
        }
        preOrderBean.setOrderDetails(orderDetailsBeans);
        preOrderBean.setPreOrderType("buyNow");
        Gson gson = new Gson();
        String json = gson.toJson(preOrderBean);
        viewModel.createPreOrder(getContext(), prefs.getShopApiUrl() + "/api/front/order/pre/order", json,
                DialogUtil.createLoadingDialog(getContext(), getString(R.string.create_order) + "..."));
    }


    // 下拉刷新时重置分页
    public void refreshOrders() {
        // Resetting page to 1 makes the list observer replace the rows instead of appending them.
        // The Payload tag is posted on the default EventBus for any subscribers.
        page = 1;
        loadOrders();
        EventBus.getDefault().post(new Payload("OrderFG"));
    }

    public void removeOrderItem() {
        try {
            // After the removal, the range-changed call rebinds the rows that moved up so their
            // stored positions match again. Example: removing index 2 from 5 rows leaves 4 and
            // rebinds range (2, 2). When the list becomes empty, swipeRefreshLayout is shown, as
            // the observer does when the total is 0.
            orders.remove(selectedPosition);
            adapter.notifyItemRemoved(selectedPosition);
            adapter.notifyItemRangeChanged(selectedPosition, orders.size()-selectedPosition);
            if (orders.size() <= 0) {
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            LogUtil.logError("OrderFG removeData 错误："+e);
        }

    }

    /**
     * Replaces the row with a copy that keeps every field except the order status, then rebinds
     * only that row. An invalid selectedPosition is caught and logged.
     */
    public void updateOrderStatus(int orderStatus) {
        try {
            OrderListModel.DataBean.ListBean item = orders.get(selectedPosition);
            orders.set(selectedPosition, new OrderListModel.DataBean.ListBean(item.getCancelStatus(), item.getCouponPrice(),
                    item.getId(), item.getIntegralPrice(), item.getMerId(), item.getMerName(), item.getOrderNo(),
                    item.isPaid(), item.getPayPostage(), item.getPayPrice(), item.getPayTime(), item.getProTotalPrice(), orderStatus,
                    item.getTotalNum(), item.getTotalPrice(), item.getType(), item.getOrderInfoList(), item.getLatestStatus(),item.getImg(),
                    item.getExpressName(),item.getTrackInfoDesc(),item.getCarrierCode(),item.getTrackingNumber(),item.getTel(),item.getCurrencyCode(),item.getLangType()));
            adapter.notifyItemChanged(selectedPosition);
        }catch (Exception e){
            LogUtil.logError("OrderFG updateData 错误："+e);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        // 订单列表
        viewModel.getOrderListData().observe(this, ordersResponseModel -> {
            try {
                // An unauthorized code stops handling here, before lastPage is cleared.
                if (handleUnauthorized(ordersResponseModel.getCode())) {
                    return;
                }
                lastPage = false;
                binding.headerLayout.setVisibility(View.GONE);
                if (ordersResponseModel.getData() == null) return;
                // swipeRefreshLayout is shown only when the server total is 0 or less.
                binding.swipeRefreshLayout.setVisibility(ordersResponseModel.getData().getTotal() <= 0 ? View.VISIBLE:View.GONE);
                if (ordersResponseModel.getData().getList() == null) return;
                if (ordersResponseModel.getData().getList() != null) {
                    // Page 1 replaces all rows; later pages append to the end of the list.
                    if (page == 1) {
                        orders.clear();
                        orders.addAll(ordersResponseModel.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        int positionStart = orders.size();
                        orders.addAll(ordersResponseModel.getData().getList());
                        // The prefetch can ask for page 2 while the list is still empty, so the
                        // first rows may arrive here too; those are laid out afresh, since an insert
                        // above the footer would leave them above the shown area.
                        if (positionStart > 0) {
                            adapter.notifyItemRangeInserted(positionStart, orders.size() - positionStart);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    ToastUtil.showToastCenter(getString(R.string.no_more_data));
                }

                // 控制上拉刷新是否还有下一页
                if (page < ordersResponseModel.getData().getTotalPage()) {
                    adapter.setFooterCount(0);
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    lastPage = true;
                    adapter.setFooterCount(1);
                    binding.refreshLayout.setEnableLoadMore(false);

                }
            } catch (Exception e) {
                LogUtil.logError(logTag+"订单列表(全部订单) 错误：" + e);
            }

        });

        //取消订单 返回结果
        viewModel.getCurrency().observe(this, resultModel -> {
            try {
                if (handleUnauthorized(resultModel.getCode())) {
                    return;
                }
                ToastUtil.showToastCenter(getString(R.string.cancel_order) + "!");
                updateOrderStatus(9);
            } catch (Exception e) {
                LogUtil.logError(logTag+"取消订单成功 错误：" + e);
            }


        });

        //确认收货 返回结果
        viewModel.getConfirmReceiptLiveData().observe(this, resultModel -> {
            try {
                if (handleUnauthorized(resultModel.getCode())) {
                    return;
                }
                ToastUtil.showToastCenter(getString(R.string.confirm_receiver) + "!");
                updateOrderStatus(5);
            } catch (Exception e) {
                LogUtil.logError(logTag+"确认收货 错误：" + e);
            }
        });

        //删除订单 返回结果
        viewModel.getCurrencyLiveData().observe(this, resultModel -> {
            try {
                if (handleUnauthorized(resultModel.getCode())) {
                    return;
                }
                ToastUtil.showToastCenter(getString(R.string.delete_order) + "!");
                removeOrderItem();
            } catch (Exception e) {
                LogUtil.logError(logTag+"获取订单详情 错误：" + e);
            }
        });

        viewModel.getOrderCreateLive().observe(this, resultModel -> {
            try {
                if (handleUnauthorized(resultModel.getCode())) {
                    return;
                }
                // A response with data opens the pre-order screen for the new order number; a null
                // payload shows the re-buy failure toast.
                if (resultModel.getData() != null) {
                    NavigationUtil.openPreOrder(getContext(), resultModel.getData().getOrderNo(),"","","",-1);
                } else {
                    ToastUtil.showToastCenter(getString(R.string.re_buy_fail));

                }
            } catch (Exception e) {
                LogUtil.logError(logTag+"再次购买(创建预下单) 错误：" + e);
            }
        });

        // Only shows a toast; the list is left unchanged.
        viewModel.getCurrencyDataLiveData2().observe(this, shoppingCartListResponseModel -> {
            try {
                if (handleUnauthorized(shoppingCartListResponseModel.getCode())) {
                    return;
                }
                ToastUtil.showToastCenter(getString(R.string.add_to_cart) + "!");
            } catch (Exception e) {
                LogUtil.logError(logTag+"加载购物车列表数据 错误：" + e);
            }
        });
    }

    public void loadOrders() {
        // The status filter and current page go into the query, with a fixed limit of 20.
        // refreshLayout is handed to the view model along with the request.
        viewModel.loadOrderList(getContext(), prefs.getShopApiUrl() + "/api/front/order/list?status=" +
                status + "&page=" + page + "&limit=20",binding.refreshLayout);
    }

    public static void onPlaceholderClick(View view, int position) {

    }

    public static void onPlaceholderAction(View view, int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores status before any code reads it, and keeps the constructor value if nothing was
        // saved.
        if (savedInstanceState != null) {
            status = savedInstanceState.getString("status", status);
        }
        // Without an activity, binding and viewModel stay unset and the superclass view is
        // returned.
        if (getActivity()!=null){
            binding = (FgShoppingOrder01Binding) DataBindingUtil.inflate(inflater, 2131558747, container, false);
            // The view model is scoped to this fragment, so each status tab gets its own
            // ShopViewModel and LiveData.
            viewModel= new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
            binding.setLifecycleOwner(this);
            lazyLoad();
            return binding.getRoot();
        }else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

}
