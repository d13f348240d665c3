/*
 * Shows a pending order before it is placed and turns it into a real order. On create it reads the
 * delivery address and pre-order number from the launching intent, registers three observers on a
 * ShopViewModel and asks the server for the pre-order. That reply fills the merchant list, the
 * totals and the per-merchant request list. Picking a new address rebuilds the pre-order from the
 * loaded items, and the fresh pre-order number triggers another load. A successful submit, sending
 * the current pre-order number, merchant requests and address id, opens the order details and
 * closes this screen with a result.
 */
package taldedor.qiui.com.activity.shopping.order;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityPreOrderBinding;
import app.order.adapter.PreOrderAdapter;
import app.shop.ShopViewModel;
import app.util.CommonUtils;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.local.shopp.OrderCreateBean;
import taldedor.qiui.com.bean.local.shopp.PreOrderBean;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订单
 */
public class PreOrderActivity extends ToyActivityBase {

    public final String logTag = "预订单页面 ";
    public ActivityPreOrderBinding binding;
    public ShopViewModel viewModel;
    public PreOrderAdapter adapter;

    /**
     * Current receiver details; they are handed to the address picker in onAddressClick and
     * replaced by whatever it returns.
     */
    private String address = "";
    private String receiverName = "";
    private String phone = "";
    private String preOrderNo = "";
    /**
     * -1 means no address is chosen: updateAddressVisibility then shows the empty-address layout,
     * and the same -1 is still sent as the address id in requests.
     */
    private int addressId = -1;

    /**
     * One entry per merchant (id, name, shipping type, coupon id), rebuilt on each pre-order load
     * that has a merchant list and sent as is on submit; being final, it is cleared and refilled
     * rather than replaced.
     */
    private final List<OrderCreateBean.OrderMerchantRequestListBean> merchantRequestList = new ArrayList<>();
    /**
     * Replaced by the server's list on each load rather than copied into; the adapter gets the new
     * reference through updateData, and requestPreOrder reads its items to rebuild the pre-order.
     */
    public List<LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean> merchantOrderList = new ArrayList<>();

    /**
     * The number is appended to the path; the reply arrives through getLoadPreOrderData and is
     * rendered by showPreOrder, and a new loading dialog is created for each call and handed to
     * the view model.
     */
    public void loadPreOrder() {
        viewModel.loadPreOrder(this,
                AppConfig.getBaseUrl() + "/api/front/order/load/pre/" + preOrderNo,
                DialogUtil.createLoadingDialog(this, getString(2131953033) + "..."));
    }

    // 订单确定
    public void submitOrder(String orderInfoString) {
        String url = AppConfig.getBaseUrl() + "/api/front/order/create";
        viewModel.createOrder(this, url, orderInfoString, DialogUtil.createLoadingDialog(this, "创建订单..."));
    }

    // 更新收货地址后，更新订单信息（创建预下单）
    public void requestPreOrder() {
        // Each item of each merchant becomes one detail entry, so two merchants holding 2 and 1
        // items give 3 entries; if nothing has loaded yet the list is empty.
        List<PreOrderBean.OrderDetailsBean> detail = new ArrayList<>();

        PreOrderBean bean = new PreOrderBean();

        for (int i = 0; i < merchantOrderList.size(); i++) {
            List<LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean.OrderInfoListBean> infoList =
                    merchantOrderList.get(i).getOrderInfoList();

            for (int j = 0; j < infoList.size(); j++) {
                PreOrderBean.OrderDetailsBean detailsBean = new PreOrderBean.OrderDetailsBean();
                detailsBean.setAttrValueId(infoList.get(j).getAttrValueId());
                detailsBean.setProductId(infoList.get(j).getProductId());
                detailsBean.setProductNum(infoList.get(j).getPayNum());
                detailsBean.setLangType(infoList.get(j).getLangType());
                detail.add(detailsBean);
            }
        }
        bean.setOrderDetails(detail);
        // The type is fixed to "buyNow" and the current addressId is sent as is, including -1 when
        // no address is set.
        bean.setPreOrderType("buyNow");
        bean.setUserAddressId(addressId);
        String orderInfo = new Gson().toJson(bean);
        String url = AppConfig.getBaseUrl() + "/api/front/order/pre/order";

        // The reply arrives through getOrderCreateLive and handleAddressUpdated, not through the
        // create-order observer used by submitOrder.
        viewModel.createPreOrder(this, url, orderInfo,
                DialogUtil.createLoadingDialog(this, getString(2131953226) + "..."));
    }

    // 处理订单创建结果
    private void handleOrderSubmitted(OrderCreateModel stringBaseResult) {
        try {
            // When handleUnauthorized returns true the reply is dropped; otherwise a reply with
            // data carries the new order number.
            if (handleUnauthorized(stringBaseResult.getCode())) { return; }
            if (stringBaseResult.getData() != null) {
                String orderNo = stringBaseResult.getData().getOrderNo();
                NavigationUtil.openOrderInfo(this, orderNo);
                // Passing 0 makes the caller receive RESULT_OK with respond set to "finish".
                finishWithResult(0);
            } else {
                // A reply without data only shows a toast and the screen stays open.
                ToastUtil.showToastCenter(getString(2131953028));
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "加载预订单 错误：" + e);
        }
    }

    // 更新收货地址-新的预下单
    private void handleAddressUpdated(OrderCreateModel model) {
        try {
            if (handleUnauthorized(model.getCode())) { return; }
            if (model.getData() != null) {
                // The new pre-order number replaces the old one before reloading, so a later
                // submit sends the number created for the new address.
                preOrderNo = model.getData().getOrderNo();
                loadPreOrder();
            } else {
                // Without data the old preOrderNo is kept, and the page keeps its earlier
                // contents.
                ToastUtil.showToastCenter(getString(2131953227));
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "修改地址(创建预下单) 错误：" + e);
        }
    }

    // 显示页面信息
    private void showPreOrder(LoadPreOrderModel model) {
        // Replies with an unauthorized code, no data or no order info leave the screen unchanged.
        try {
            if (handleUnauthorized(model.getCode())) { return; }
            if (model.getData() == null) {
                return;
            }
            if (model.getData().getOrderInfoVo() == null) {
                return;
            }
            LoadPreOrderModel.DataBean.OrderInfoVoBean infoBean = model.getData().getOrderInfoVo();

            // 1 商户订单
            if (infoBean.getMerchantOrderVoList() != null) {
                // merchantRequestList is cleared and rebuilt in the same order as
                // merchantOrderList, one entry per merchant, so entries from an earlier load do
                // not carry over; if the list is null both keep their old contents.
                merchantOrderList = infoBean.getMerchantOrderVoList();
                adapter.updateData(merchantOrderList);
                merchantRequestList.clear();
                for (int i = 0; i < merchantOrderList.size(); i++) {
                    merchantRequestList.add(new OrderCreateBean.OrderMerchantRequestListBean(
                            merchantOrderList.get(i).getMerId(),
                            merchantOrderList.get(i).getMerName(),
                            merchantOrderList.get(i).getShippingType(),
                            merchantOrderList.get(i).getUserCouponId())
                    );
                }
            }
            // 2 订单商品数量
            try {
                // Each field below sits in its own try, so a failure in one leaves the others to
                // render and is only logged.
                int orderProNum = infoBean.getOrderProNum();
                // For 3 products the text is the first resource string, then "3", then the second
                // resource string.
                String orderProductNum = getString(2131952908) + orderProNum + getString(2131953232);
                binding.productCountText.setText(orderProductNum);
            } catch (Exception e) {
                LogUtil.logError(logTag + "订单商品数量 加载错误：" + e);
            }
            // 3 商品总计金额
            try {
                String proFee = infoBean.getProTotalFee();
                binding.productTotalFeeText.setText(CommonUtils.buildPriceString(proFee), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError(logTag + "商品总计金额 加载错误：" + e);
            }
            // 4 运费金额
            try {
                String freightFee = infoBean.getFreightFee();
                binding.freightFeeText.setText(CommonUtils.buildPriceString(freightFee), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError(logTag + "运费金额 加载错误：" + e);
            }
            // 5 实际支付金额
            try {
                String payFee = infoBean.getPayFee();
                binding.payFeeText.setText(CommonUtils.buildPriceString(payFee), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError(logTag + "实际支付金额 加载错误：" + e);
            }
            // 6 币种
            try {
                // One symbol derived from the currency code is shown next to all three amounts.
                String currency = CommonUtils.getCurrencySymbol(infoBean.getCurrencyCode());
                binding.currencySymbolFirst.setText(currency);
                binding.currencySymbolSecond.setText(currency);
                binding.currencySymbolThird.setText(currency);
            } catch (Exception e) {
                LogUtil.logError(logTag + "币种 加载错误：" + e);
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "加载预订单 错误：" + e);
        }
    }

    // 关闭页面，respond 为 0 时带上返回值
    public void finishWithResult(int respond) {
        // Only 0 sets a result; any other value finishes with whatever result was set before,
        // which is RESULT_CANCELED if none was.
        if (respond == 0) {
            Intent data = new Intent();
            data.putExtra("respond", "finish");
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1259 that carry an intent are handled; others stop after
        // the base call.
        if (requestCode != 1259) {
            return;
        }
        if (data == null) {
            return;
        }
        // Only a reply whose "respond" extra equals "finish" updates the address; each text is
        // replaced only when its extra is present, but addressId is reset each time, to -1 when
        // "addressID" is absent.
        try {
            // 更新地址
            if (data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
                if (data.getStringExtra("address") != null) {
                    address = data.getStringExtra("address");
                    binding.addressText.setText(data.getStringExtra("address"));
                }
                if (data.getStringExtra("name") != null) {
                    receiverName = data.getStringExtra("name");
                    binding.nameText.setText(data.getStringExtra("name"));
                }
                if (data.getStringExtra("phone") != null) {
                    phone = data.getStringExtra("phone");
                    binding.phoneText.setText(data.getStringExtra("phone"));
                }
                addressId = (data.getIntExtra("addressID", -1));
                // Visibility follows the new id before requestPreOrder, so the layout matches even
                // if the new pre-order request fails.
                updateAddressVisibility();
                // 根据新地址创建新的预下单号
                requestPreOrder();
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "选择地址后的返回 错误：" + e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558542);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        ClickHandler clickHandler = new ClickHandler();
        binding.setPreOrderHandler(clickHandler);
        hideSystemUi(0);
        // init must run before observers and loading because it sets preOrderNo and the adapter
        // that showPreOrder uses, and observeViewModel runs before loadPreOrder so the reply has
        // handlers.
        init();
        setupViews();
        observeViewModel();
        loadPreOrder();
    }

    public void init() {
        try {
            // The phone is read from the "number" extra here, while an address result carries it
            // in "phone".
            address = getIntent().getStringExtra("address");
            binding.addressText.setText(address);
            receiverName = getIntent().getStringExtra("name");
            binding.nameText.setText(receiverName);
            phone = getIntent().getStringExtra("number");
            binding.phoneText.setText(phone);
            addressId = getIntent().getIntExtra("addressID", -1);
            updateAddressVisibility();
        } catch (Exception e) {
            LogUtil.logError(logTag + "初始化配送位置 错误：" + e);
        }

        // A missing number becomes "" and shows a toast, yet onCreate still calls loadPreOrder.
        preOrderNo = getIntent().getStringExtra("preOrderNo");
        if (preOrderNo == null) { preOrderNo = ""; }
        if (preOrderNo.length() <= 0) {
            ToastUtil.showToastCenter(getString(2131953032));
        }

        // The adapter starts with the empty merchantOrderList and is refreshed through updateData
        // once data loads.
        adapter = new PreOrderAdapter(this, merchantOrderList, prefs);
        binding.merchantRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.merchantRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.merchantRecyclerView.setAdapter(adapter);
    }

    public void setupViews() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
                // The right title button closes with 1, so no result is set; the left button does
                // nothing.
                finishWithResult(1);
            }
            @Override
            public void onLeftClick() {

            }
        });
        binding.contentScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void observeViewModel() {
        // The pre-order load, the final order creation and the re-created pre-order after an
        // address change each go to their own handler.
        viewModel.getLoadPreOrderData().observe(this, this::showPreOrder);
        viewModel.getOrderCreateData().observe(this, this::handleOrderSubmitted);
        // 重新预下单
        viewModel.getOrderCreateLive().observe(this, this::handleAddressUpdated);
    }

    public void updateAddressVisibility() {
        // -1 shows the empty-address layout and hides the address layout; any other id does the
        // reverse.
        binding.addressLayout.setVisibility(addressId == -1 ? View.GONE : View.VISIBLE);
        binding.emptyAddressLayout.setVisibility(addressId == -1 ? View.VISIBLE : View.GONE);
    }

    public class ClickHandler {
        // 确定下单
        public void onSubmitClick() {
            // The order sends the current preOrderNo, points use switched off, the merchant list
            // from the last load and addressId; the reply goes to handleOrderSubmitted.
            OrderCreateBean orderInfo = new OrderCreateBean();
            orderInfo.setPreOrderNo(preOrderNo);//订单预下单号
            orderInfo.setIsUseIntegral(false);//是否使用积分
            orderInfo.setOrderMerchantRequestList(merchantRequestList);
            orderInfo.setAddressId(addressId);
            String orderInfoString = new Gson().toJson(orderInfo);
            submitOrder(orderInfoString);
        }

        // 跳转收货地址选择
        public void onAddressClick() {
            // Passes the current receiver details; the chosen address comes back through
            // onActivityResult.
            NavigationUtil.openAddressSelect(PreOrderActivity.this, address, receiverName, phone);
        }
    }
}
