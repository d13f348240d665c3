/*
 * Shows one shop order and lets the user act on it. onCreate binds the layout, gets a
 * ShopViewModel and registers one observer per request type. onResume then requests the order
 * detail by the intent's orderNo on every return to the page. The detail result reaches bindOrder,
 * which shows the views for the order's status and fills the price, address, courier and time
 * fields. Buttons in the layout call OrderActionHandler, which starts cancel, delete,
 * confirm-receipt, extend-receipt or buy-again requests, or opens payment, review, chat and
 * logistics pages. Most result handlers show a toast and close through finishPage, which stops the
 * payment countdown and reports an operateType to the caller.
 */
package taldedor.qiui.com.activity.shopping.order;

import app.util.DialogUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.order.adapter.MerchantOrderAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityOrderEvaluationBinding;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;
import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.LogisticsBean;
import taldedor.qiui.com.bean.local.shopp.PreOrderBean;
import taldedor.qiui.com.bean.local.shopp.SelectEvaluationBean;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderDetailModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the bound order, the receiver details copied from it and the countdown timer as shared
 * state between bindOrder, the result handlers and OrderActionHandler.
 */
public class OrderInfoActivity extends ToyActivityBase {
    /*------------------------- 标签与常量 -------------------------*/
    public final String logTag = "订单详情 ";
    private static final String STR_EMPTY = "";

    /*------------------------- 界面 -------------------------*/
    public ActivityOrderEvaluationBinding binding;
    /**
     * Null until the first detail response is bound. Most handlers reach it inside try blocks, and
     * the title bar chat click checks it for null.
     */
    public OrderDetailModel.DataBean order;

    /*------------------------- 数据 -------------------------*/
    public String orderNo = STR_EMPTY;
    /**
     * Read from the launching intent and returned in finishPage's result intent only when it is
     * non-null and non-empty.
     */
    public String orderFGType = STR_EMPTY;
    /**
     * Replaced by a new Timer in startCountdown and set to null in finishPage, so every user of
     * this field checks it for null first.
     */
    public Timer countdownTimer = new Timer();
    /**
     * This and the next two fields are copied from the first merchant order in bindOrder and
     * passed to the preview-order page when a buy-again preview succeeds.
     */
    public String receiverAddress = STR_EMPTY;
    public String receiverName = STR_EMPTY;
    public String receiverPhone = STR_EMPTY;
    /**
     * bindOrder resets this to -1 and submitPreOrder sends it as the user address id. The receiver
     * text goes separately to the preview page.
     */
    public int addressId = -1;
    /**
     * Replaced by the order's currency in bindOrder; payNow passes it to the payment page.
     */
    public String currencyCode = "cny";

    /*------------------------- ViewModel -------------------------*/
    public ShopViewModel viewModel;

    /**
     * 处理订单详情结果
     *
     * @param data 订单详情模型
     * @return void
     */
    private void handleOrderDetail(OrderDetailModel data) {
        try {
            // When handleUnauthorized returns true for the response code, nothing is bound.
            if (handleUnauthorized(data.getCode())) return;
            // A response without data leaves the page showing whatever an earlier load bound.
            if (data.getData() == null) return;
            // 绑定订单数据
            bindOrder(data.getData());
        } catch (Exception e) {
            LogUtil.logError(logTag + "获取订单详情 错误：" + e);
        }
    }

    /**
     * 处理取消订单结果
     *
     * @param data 返回模型
     * @return void
     */
    private void handleCancelResult(CurrencyModelShopp data) {
        try {
            if (handleUnauthorized(data.getCode())) return;
            // Only the code is checked here, not the payload. Any response that handleUnauthorized
            // lets through is treated as a successful cancel, and the page closes with operateType
            // "0".
            ToastUtil.showToastCenter(getString(R.string.cancel_order_success) + "!");
            // 关闭当前页面
            finishPage(0, "0");
        } catch (Exception e) {
            LogUtil.logError(logTag + "取消订单成功 错误：" + e);
        }
    }

    /**
     * 处理确认收货结果
     *
     * @param data 返回模型
     * @return void
     */
    private void handleReceiveResult(CurrencyDataModelShopp data) {
        try {
            if (handleUnauthorized(data.getCode())) return;
            if (data.getData() == null) return;
            // Unlike cancel and delete, a confirm-receipt response needs non-null data before the
            // toast and the close with operateType "1".
            ToastUtil.showToastCenter(getString(R.string.operation_suc16) + "!");
            // 关闭当前页面
            finishPage(0, "1");
        } catch (Exception e) {
            LogUtil.logError(logTag + "确认收货 错误：" + e);
        }
    }

    /**
     * 处理删除订单结果
     *
     * @param data 返回模型
     * @return void
     */
    private void handleDeleteResult(CurrencyModelShopp data) {
        try {
            if (handleUnauthorized(data.getCode())) return;
            // On success the page closes with operateType "2", so the caller can tell a delete
            // apart from a cancel ("0") or a receipt ("1").
            ToastUtil.showToastCenter(getString(R.string.delete_order_success) + "!");
            // 关闭当前页面
            finishPage(0, "2");
        } catch (Exception e) {
            LogUtil.logError(logTag + "获取订单详情 错误：" + e);
        }
    }

    /**
     * 处理预览订单结果
     *
     * @param data 返回模型
     * @return void
     */
    private void handlePreOrderCreated(OrderCreateModel data) {
        try {
            if (handleUnauthorized(data.getCode())) return;
            if (data.getData() != null) {
                // The new order number comes from the response. The receiver fields and addressId
                // are the values bindOrder stored from the current order.
                NavigationUtil.openPreOrder(this, data.getData().getOrderNo(), receiverAddress, receiverName, receiverPhone, addressId
                );
            } else {
                // A response with no data shows the merchant_store_va message instead of opening
                // the preview page.
                ToastUtil.showToastCenter(getString(R.string.merchant_store_va));
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "加载购物车列表数据 错误：" + e);
        }
    }

    /**
     * 处理购物车请求结果
     *
     * @param data 返回的请求模型
     * @return void
     */
    private void handleCartResult(CurrencyDataModelShopp data) {
        try {
            if (handleUnauthorized(data.getCode())) return;
            // Shows the add-success toast after the code check, and the page stays open.
            ToastUtil.showToastCenter(getString(R.string.merchant_store_addSuccess) + "!");
        } catch (Exception e) {
            LogUtil.logError(logTag + "加载购物车列表数据 错误：" + e);
        }
    }

    /**
     * 关闭页面
     *
     * @param respondCode 返回结果码
     * @return void
     */
    public void finishPage(int respondCode, String operateType) {
        // Stops the countdown first so no timer task touches the views after finish. Setting the
        // field to null makes a second call, for example from onDestroy after a back click, skip
        // the cancel.
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
                countdownTimer = null;
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "退出页面 错误：" + e);
        }
        // Only code 0 sets RESULT_OK with respond "finish" and the operateType. onActivityResult
        // passes 1, so that path finishes without setting a result here.
        if (respondCode == 0) {
            try {
                Intent intent = new Intent();
                intent.putExtra("respond", "finish");
                intent.putExtra("operateType", operateType);
                LogUtil.logError("orderFGType:" + orderFGType);
                // orderFGType is null when the launching intent had no such extra, so the check
                // guards against both null and empty.
                if (orderFGType != null && orderFGType.length() > 0) {
                    intent.putExtra("orderFGType", orderFGType);
                }
                setResult(RESULT_OK, intent);
            } catch (Exception e) {
                LogUtil.logError(logTag + "带参退出页面 错误：" + e);
            }
        }
        // Reached for every respondCode, even when building the result intent failed.
        finish();
    }

    /**
     * 观察 ViewModel 结果
     *
     * @return void
     */
    public void observeViewModel() {
        //获取订单详情
        viewModel.getOrderDetailLive().observe(this, this::handleOrderDetail);
        //取消订单
        viewModel.getOrderStrLive().observe(this, this::handleCancelResult);
        //确认收货
        viewModel.getConfirmReceiptLiveData().observe(this, this::handleReceiveResult);
        //删除订单
        viewModel.getCurrencyLiveData().observe(this, this::handleDeleteResult);
        //立即购买 - 预览订单
        viewModel.getOrderCreateLive().observe(this, this::handlePreOrderCreated);
        // Result of the request behind handleCartResult, which only shows a toast.
        viewModel.getCurrencyDataLiveData2().observe(this, this::handleCartResult);
    }

    /**
     * 填充订单信息
     *
     * @param order 返回订单实体类
     * @return void
     */
    public void bindOrder(OrderDetailModel.DataBean order) {
        // Stored before the try, so action handlers see the new order even if updating the views
        // below throws.
        this.order = order;
        try {
            // The views any status shows are hidden, and the status text and the payment countdown
            // cleared first, so a reload after the status changed keeps none of the old status.
            // The switch then makes the current status's views VISIBLE, and status 0 starts the
            // countdown again. Statuses without a case (7, 8 and any other value) show none of
            // them.
            for (View view : new View[]{binding.logisticsLayout, binding.orderTimeText, binding.logisticsTimeText,
                    binding.orderStatusText, binding.trackingLayout, binding.courierLayout, binding.headerLayout,
                    binding.tipLayout, binding.productLayout, binding.productNameText, binding.tipActionText,
                    binding.payTypeText, binding.addressText, binding.orderNumberText, binding.refundText}) {
                view.setVisibility(View.GONE);
            }
            binding.logisticsText.setText(STR_EMPTY);
            // The field is cancelled but not set to null. Only status 0 creates a new Timer, so
            // for any other status the countdown stays stopped.
            if (countdownTimer != null) countdownTimer.cancel();
            binding.payDeadlineText.setText(STR_EMPTY);
            binding.footerLeftText.setText(STR_EMPTY);
            binding.footerRightText.setText(STR_EMPTY);
            // Each case shows only the views for that status on top of the reset above. For
            // example, status 4 shows the header, tracking, courier, tip, product, product name,
            // tip action and pay type views.
            switch (order.getStatus()) {
                //待支付
                case 0:
                    binding.logisticsText.setText(getString(R.string.waiting_for_payment));
                    binding.logisticsLayout.setVisibility(View.VISIBLE);
                    binding.orderTimeText.setVisibility(View.VISIBLE);
                    binding.logisticsTimeText.setVisibility(View.VISIBLE);
                    // Only the second argument, cancelTime, is used by startCountdown. createTime
                    // is passed but ignored there.
                    startCountdown(order.getCreateTime(), order.getCancelTime());
                    break;
                //待发货
                //待收货
                case 1:
                // Waiting for shipment and waiting for receipt share the same text and the same
                // tracking and courier views.
                case 2:
                    binding.logisticsText.setText(getString(R.string.repl_goods));
                    binding.orderStatusText.setVisibility(View.VISIBLE);
                    //物流轨迹
                    binding.trackingLayout.setVisibility(View.VISIBLE);
                    binding.courierLayout.setVisibility(View.VISIBLE);
                    break;
                //待核销
                case 3:
                    // This status text is a fixed string rather than a string resource.
                    binding.logisticsText.setText("待核销");
                    break;
                //待评价
                case 4:
                    binding.logisticsText.setText(getString(R.string.pending_appraise));
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.orderStatusText.setVisibility(View.VISIBLE);
                    //物流轨迹
                    binding.trackingLayout.setVisibility(View.VISIBLE);
                    binding.courierLayout.setVisibility(View.VISIBLE);
                    binding.tipLayout.setVisibility(View.VISIBLE);
                    binding.productLayout.setVisibility(View.VISIBLE);
                    binding.productNameText.setVisibility(View.VISIBLE);
                    binding.tipActionText.setVisibility(View.VISIBLE);
                    binding.payTypeText.setVisibility(View.VISIBLE);
                    break;
                // Statuses 5 and 6 share every view below. Only status 5 also shows
                // orderStatusText, and each status sets its own status text.
                case 5:
                case 6:
                    //status = 5
                    if (order.getStatus() == 5) {
                        binding.orderStatusText.setVisibility(View.VISIBLE);
                        binding.logisticsText.setText(getString(R.string.expired_not_paid));
                    }
                    //status = 6
                    if (order.getStatus() == 6) {
                        binding.logisticsText.setText(getString(R.string.refunded));
                    }
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    //物流轨迹
                    binding.trackingLayout.setVisibility(View.VISIBLE);
                    binding.courierLayout.setVisibility(View.VISIBLE);
                    binding.tipLayout.setVisibility(View.VISIBLE);
                    //商品详情
                    binding.productLayout.setVisibility(View.VISIBLE);
                    binding.addressText.setVisibility(View.VISIBLE);
                    binding.orderNumberText.setVisibility(View.VISIBLE);
                    binding.refundText.setVisibility(View.VISIBLE);
                    break;
                //已完成
                case 9:
                    binding.logisticsText.setText(getString(R.string.completed));
                    binding.addressText.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("加载订单状态 错误：" + e);
        }

        /*----------订单适配器数据----------*/
        //物流图片
        try {
            // The image is loaded only when a path is present, and the path is appended to
            // prefs.getAccelerateUrl(). Otherwise productPicImage keeps any earlier image.
            if (order.getImg() != null && order.getImg().length() > 0) {
                ImageLoader.loadRoundedImage(this, prefs.getAccelerateUrl() + order.getImg(),
                        binding.productPicImage, 20
                );
            }
        } catch (Exception e) {
            LogUtil.logError("订单适配器 物流图片 错误：" + e);
        }
        //物流状态
        try {
            String status = order.getLatestStatus();
            // A null latest status leaves productCountText as it was.
            if (status != null) {
                CommonUtils.setLogisticsStatus(this, binding.productCountText, status);
            }
        } catch (Exception e) {
            LogUtil.logError("订单适配器 物流状态 错误：" + e);
        }
        //快递公司
        //最新物流数据
        try {
            binding.productSpecText.setText(order.getExpressName());
            // An empty or null track description shows the courier_wait text instead.
            if (order.getTrackInfoDesc() != null && order.getTrackInfoDesc().length() > 0) {
                binding.trackingText.setText(order.getTrackInfoDesc());
            } else {
                binding.trackingText.setText(getString(R.string.courier_wait));
            }
        } catch (Exception e) {
            LogUtil.logError("订单适配器 快递公司+最新物流数据 错误：" + e);
        }
        //加载收货地址
        try {
            List<OrderDetailModel.DataBean.MerchantOrderListBean> merchantOrderList = order.getMerchantOrderList();
            // Only the first merchant order supplies the receiver. An empty list leaves the
            // earlier receiver values, and a null list throws and is logged here.
            if(merchantOrderList.size()>0){
                OrderDetailModel.DataBean.MerchantOrderListBean merchantOrderListBean = merchantOrderList.get(0);
                binding.priceText.setText(merchantOrderListBean.getRealName());
                binding.discountText.setText(merchantOrderListBean.getUserPhone());
                binding.amountText.setText(merchantOrderListBean.getUserAddress());
                receiverAddress = merchantOrderListBean.getUserAddress();
                receiverName = merchantOrderListBean.getRealName();
                receiverPhone = merchantOrderListBean.getUserPhone();
                // The receiver comes from the order's text fields, not from a saved address, so no
                // address id is sent with buy-again.
                addressId = -1;
            }
        } catch (Exception e) {
            LogUtil.logError("加载收货地址 错误：" + e);
        }
        //订单商品详情
        try {
            List<OrderDetailModel.DataBean.MerchantOrderListBean> merchantOrderList = order.getMerchantOrderList();
            // A new adapter is built on every bind, and onResume binds again each time the page
            // returns.
            MerchantOrderAdapter merchantOrderAdapter = new MerchantOrderAdapter(
                    this, merchantOrderList, prefs
            );
            binding.productList.setLayoutManager(new MyLinearLayoutManager(this));
            binding.productList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            binding.productList.setAdapter(merchantOrderAdapter);
        } catch (Exception e) {
            LogUtil.logError("订单商品详情 错误：" + e);
        }
        //订单总数
        try {
            int totalNum = order.getTotalNum();
            // The count sits between two string resources. For example, totalNum 3 gives the
            // commodity text, then "3", then the pieces text.
            binding.remainingText.setText(getString(R.string.commodity) + totalNum + getString(R.string.pieces));
        } catch (Exception e) {
            LogUtil.logError("订单总数 错误：" + e);
        }
        //货币
        try {
            // The same currency symbol goes into two views. refundReasonText is also shown or
            // hidden by the postage block below.
            currencyCode = order.getCurrencyCode();
            binding.shippingText.setText(
                    CommonUtils.getCurrencySymbol(currencyCode)
            );
            binding.refundReasonText.setText(
                    CommonUtils.getCurrencySymbol(currencyCode)
            );
        } catch (Exception e) {
            LogUtil.logError("订单实付款 错误：" + e);
        }
        //实付款
        try {
            String payPrice = order.getPayPrice();
            binding.refundAmountText.setText(
                    CommonUtils.buildPriceString(payPrice),
                    TextView.BufferType.SPANNABLE
            );
        } catch (Exception e) {
            LogUtil.logError("订单实付款 错误：" + e);
        }
        //订单邮费
        try {
            String money = order.getTotalPostage();
            // Postage counts only when it parses to a float above zero. For example, "5.00" shows
            // the price at 14sp in orange, while "0.00", null or empty shows the free_postage text
            // at 12sp in black. A non-numeric value throws NumberFormatException, which is logged
            // and leaves both views as they were.
            if (money != null && money.length() > 0 && Float.parseFloat(money) > 0) {
                binding.refundReasonText.setVisibility(View.VISIBLE);
                binding.refundTimeText.setTextSize(14);
                binding.refundTimeText.setText(
                        CommonUtils.buildPriceString(money),
                        TextView.BufferType.SPANNABLE
                );
                binding.refundTimeText.setTextColor(getResources().getColor(R.color.orange_color_5));
            } else {
                binding.refundReasonText.setVisibility(View.GONE);
                binding.refundTimeText.setTextSize(12);
                binding.refundTimeText.setText(getString(R.string.free_postage));
                binding.refundTimeText.setTextColor(getResources().getColor(R.color.color_black_3));
            }
        } catch (Exception e) {
            LogUtil.logError("订单邮费 错误：" + e);
        }
        //订单编号
        try {
            // The order number is shown here and again in backText below.
            String orderNO = order.getOrderNo();
            binding.payMethodText.setText(orderNO);
        } catch (Exception e) {
            LogUtil.logError("订单编号 错误：" + e);
        }
        //订单下单时间
        try {
            // createTime is parsed as a long before formatting. A null or non-numeric value throws
            // and is logged, and the view keeps its old text. " (GMT+8)" is appended as plain
            // text.
            String time = DateUtils2.formatWithPattern(
                    Long.parseLong(order.getCreateTime()),
                    "yyyy-MM-dd HH:mm:ss"
            ) + " (GMT+8)";
            binding.payRefText.setText(time);
        } catch (Exception e) {
            LogUtil.logError("订单下单时间 错误：" + e);
        }
        //订单支付方式
        try {
            String payType_ = order.getPayType();
            // A null pay type throws on equals and is logged. Only the exact value "stripe" is
            // replaced by a localized label, and any other value is shown as it is.
            if (payType_.equals("stripe")) payType_ = getString(R.string.stripe_pay);
            binding.payNoteText.setText(payType_);
        } catch (Exception e) {
            LogUtil.logError("订单支付方式 错误：" + e);
        }
        //订单付款时间
        try {
            // The pay time row is set only when a pay time exists. For an unpaid order it keeps
            // any earlier text.
            if (order.getPayTime() != null && order.getPayTime().length() > 0) {
                String time = DateUtils2.formatWithPattern(
                        Long.parseLong(order.getPayTime()),
                        "yyyy-MM-dd HH:mm:ss"
                ) + " (GMT+8)";
                binding.courierText.setText(time);
            }
        } catch (Exception e) {
            LogUtil.logError("订单付款时间 错误：" + e);
        }
        //订单交易号
        try {
            String orderNO = order.getOrderNo();
            binding.backText.setText(orderNO);

        } catch (Exception e) {
            LogUtil.logError("订单交易号 错误：" + e);
        }
        //订单发货时间
        try {
            // This row is filled from createTime, so it shows the same value as the order time row
            // above.
            String time = DateUtils2.formatWithPattern(
                    Long.parseLong(order.getCreateTime()),
                    "yyyy-MM-dd HH:mm:ss"
            ) + " (GMT+8)";
            binding.remarkText.setText(time);
        } catch (Exception e) {
            LogUtil.logError("订单发货时间 错误：" + e);
        }
    }

    /**
     * 页面初始化
     *
     * @return void
     */
    public void init() {
        //获取订单号
        orderNo = getIntent().getStringExtra("orderNo");
        //获取订单来源标识
        orderFGType = getIntent().getStringExtra("orderFGType");
        //关闭滚动回弹效果
        binding.contentScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * 创建预览订单
     *
     * @return void
     */
    public void submitPreOrder() {
        // Builds a buy-now preview order from every item of every merchant order. The response
        // arrives at handlePreOrderCreated. This needs order to be bound already, because the
        // loops read it with no null check.
        PreOrderBean preOrderBean = new PreOrderBean();
        List<PreOrderBean.OrderDetailsBean> infoList = new ArrayList<>();
        //加载订单详细信息数据
        List<OrderDetailModel.DataBean.MerchantOrderListBean> merchantList = order.getMerchantOrderList();
        // The items of all merchants are flattened into one list. For example, two merchants with
        // 2 and 1 items give three OrderDetailsBean entries, each carrying its own attribute,
        // product, quantity and language.
        for (int i = 0; i < merchantList.size(); i++) {
            //订单详情
            List<OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean> orderInfos = merchantList.get(i).getOrderInfoList();
            for (int j = 0; j < orderInfos.size(); j++) {
                OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean orderInfoListBean = orderInfos.get(j);
                PreOrderBean.OrderDetailsBean orderDetailsBean = new PreOrderBean.OrderDetailsBean();
                //商品参数id
                orderDetailsBean.setAttrValueId(orderInfoListBean.getAttrValueId());
                //商品id
                orderDetailsBean.setProductId(orderInfoListBean.getProductId());
                //商品数量
                orderDetailsBean.setProductNum(orderInfoListBean.getPayNum());
                //语言类型
                orderDetailsBean.setLangType(orderInfoListBean.getLangType());
                //添加数据
                infoList.add(orderDetailsBean);
            }
        }
        //商品集合
        preOrderBean.setOrderDetails(infoList);
        //预览订单类型
        preOrderBean.setPreOrderType("buyNow");
        //收货地址 id
        preOrderBean.setUserAddressId(addressId);
        //格式化JSON
        String preOrder = new Gson().toJson(preOrderBean);
        //创建预览订单
        viewModel.createPreOrder(this, prefs.getBaseUrl() + "/api/front/order/pre/order",
                preOrder, DialogUtil.createLoadingDialog(this, getString(R.string.refund_reason_search2) + "...")
        );
    }

    /**
     * 订单倒计时
     *
     * @return void
     */
    public void startCountdown(String createTime, String limitTime) {
        try {
            // cancelTime is taken as seconds and the current time as milliseconds, so the current
            // time is divided by 1000 first. For example, a current time of 5000000 ms gives
            // 5000 s, and cancelTime "6800" then gives 1800 s, which shows as 00:30:00. The
            // one-element array lets the anonymous TimerTask change a value captured from this
            // method, because captured locals must be effectively final. If cancelTime is null or
            // not a number, the exception is logged and no countdown starts.
            long[] result = {(Long.parseLong(limitTime) - (System.currentTimeMillis() / 1000))};
            // A countdown from an earlier load is stopped so only one task updates the views.
            if (countdownTimer != null) countdownTimer.cancel();
            // A cancelled Timer cannot take new tasks, so every countdown needs a fresh Timer.
            countdownTimer = new Timer();
            // Runs at once and then every 1000 ms on the Timer's own thread.
            countdownTimer.schedule(new TimerTask() {
                public void run() {
                    // The views are changed on the UI thread because the TimerTask runs on the
                    // Timer's background thread.
                    runOnUiThread(() -> {
                        try {
                            // The count goes down before it is shown, so the first tick already
                            // shows one second less. For example, 1800 shows as 00:29:59. Indexes
                            // 1 to 3 of splitDuration's result fill the three fields.
                            if (result[0] > 0) {
                                result[0] = result[0] - 1;
                                long[] res = TimeUtils.splitDuration(result[0]);
                                binding.payDeadlineText.setText(CommonUtils.formatTwoDigitsLong(res[1]));
                                binding.footerLeftText.setText(CommonUtils.formatTwoDigitsLong(res[2]));
                                binding.footerRightText.setText(CommonUtils.formatTwoDigitsLong(res[3]));
                            } else {
                                // At zero or below, all fields show "00". The timer keeps firing
                                // each second until it is cancelled by bindOrder, startCountdown
                                // or finishPage.
                                binding.payDeadlineText.setText("00");
                                binding.footerLeftText.setText("00");
                                binding.footerRightText.setText("00");
                            }
                        } catch (Exception e) {
                            LogUtil.logError("支付倒计时 错误：" + e);
                        }
                    });
                }
            }, 0, 1000);
        } catch (Exception e) {
            LogUtil.logError("待支付订单 支付倒计时 错误：" + e);
        }
    }

    /**
     * 页面返回结果处理
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     * @return void
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the page opened with this request code returns respond "finish", this page closes
        // with code 1, so finishPage sets no result of its own.
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond") != null &&
                    data.getStringExtra("respond").equals("finish")
            ) {
                finishPage(1, "-1");
            }
        }
    }

    /**
     * 页面创建
     *
     * @param savedInstanceState 系统保存的数据
     * @return void
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps run in this order because init and the observers need the binding and the
        // viewModel. The observers are in place before onResume starts the first detail request.
        super.onCreate(savedInstanceState);
        // 绑定布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_evaluation);
        // 绑定事件（ViewModel）
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        // 设置 ViewModel 生命周期
        binding.setLifecycleOwner(this);
        // 绑定事件
        binding.setOrderInfo(new OrderActionHandler());
        // 全面屏适配
        hideSystemUi(0);
        // 初始化（所需数据与控件）
        init();
        // 标题栏事件
        bindTitleBar();
        // 观察 ViewModel
        observeViewModel();
    }

    /**
     * 页面销毁
     *
     * @return void
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes sure the countdown timer is stopped however the page is destroyed.
        finishPage(0, "-1");
    }

    /**
     * 视图即将重新加载时刷新
     *
     * @return void
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a return from the payment, review or logistics pages shows
        // the current status. bindOrder first resets the views the previous status showed.
        loadOrderDetail();
    }

    /**
     * 申请延长收货
     *
     * @return void
     */
    public void extendReceipt() {
        // orderNo is appended to the path. Each request opens a loading dialog that is handed to
        // the viewModel.
        viewModel.requestCurrencyData(this, prefs.getBaseUrl() + "/api/front/order/take/extendedReceiptOrder/" + orderNo,
                DialogUtil.createLoadingDialog(this)
        );
    }

    /**
     * 加载订单详情
     *
     * @return void
     */
    public void loadOrderDetail() {
        // The response reaches handleOrderDetail through the observer registered in
        // observeViewModel.
        viewModel.loadOrderDetail(this, prefs.getBaseUrl() + "/api/front/order/detail/" + orderNo,
                DialogUtil.createLoadingDialog(this)
        );
    }

    /**
     * 绑定 TitleBar
     *
     * @return void
     */
    public void bindTitleBar() {
        // 设定事件（回调）
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            /**
             * 回调 - 点击 - 自定义区域
             */
            @Override
            public void onRightClick() {
                // Before the first detail load there is no merchant to chat with, so the click is
                // ignored.
                if (order == null) return;
                // Uses the order-level merchant id, while contactMerchant first tries the merchant
                // id of the first item.
                NavigationUtil.openShopChat(OrderInfoActivity.this, String.valueOf(order.getMerId()), "");
            }

            /**
             * 回调 - 点击 - 返回
             */
            @Override
            public void onLeftClick() {
                // Back closes with RESULT_OK and operateType "-1", which is the same as closing
                // without any operation.
                finishPage(0, "-1");
            }
        });
    }

    /**
     * 取消订单
     *
     * @return void
     */
    public void cancelOrder() {
        // The result is handled by handleCancelResult, which closes the page with operateType "0".
        viewModel.requestCancelOrder(this, prefs.getBaseUrl() + "/api/front/order/cancel/" + orderNo,
                DialogUtil.createLoadingDialog(this)
        );
    }

    /**
     * 删除订单
     *
     * @return void
     */
    public void deleteOrder() {
        // The result is handled by handleDeleteResult, which closes the page with operateType "2".
        viewModel.deleteOrder(this, prefs.getBaseUrl() + "/api/front/order/delete/" + orderNo,
                DialogUtil.createLoadingDialog(this)
        );
    }

    /**
     * 点击确认收货
     *
     * @return void
     */
    public void confirmDelivery() {
        // The result is handled by handleReceiveResult, which closes the page with operateType "1"
        // only when data is present.
        viewModel.confirmReceipt(this, prefs.getBaseUrl() + "/api/front/order/take/delivery/" + orderNo,
                DialogUtil.createLoadingDialog(this)
        );
    }

    /**
     * 绑定事件处理（DataBinding）
     */
    public class OrderActionHandler {

        /**
         * The layout calls these methods through the handler set with binding.setOrderInfo in
         * onCreate.
         */
        public void onExtendClick() {
            extendReceipt();
        }

        public void contactMerchant() {
            try {
                // The inner catch falls back to the order's merchant id on any failure, such as an
                // empty merchant or item list. If order itself is null, the fallback also throws
                // and the outer catch logs it.
                int merId = 0;
                //取第一件商品的商户 id
                try {
                    merId = order.getMerchantOrderList().get(0).getOrderInfoList().get(0).getMerId();
                } catch (Exception ignore) {
                    //失败时取订单的商户 id
                    merId = order.getMerId();
                }
                NavigationUtil.openShopChat(OrderInfoActivity.this, String.valueOf(merId), "");
            } catch (Exception e) {
                LogUtil.logError(logTag + "跳转到商户客服 错误：" + e);
            }
        }

        //再次购买
        public void buyAgain() {
            // The preview result goes to handlePreOrderCreated, which opens the preview page with
            // the receiver stored by bindOrder.
            submitPreOrder();
        }

        public void onIgnoreFirst() {
        }

        public void onIgnoreSecond() {
        }

        //取消订单
        public void onCancelClick() {
            cancelOrder();
        }

        //删除订单
        public void onDeleteClick() {
            deleteOrder();
        }

        //确认收货
        public void onConfirmClick() {
            confirmDelivery();
        }

        //立即支付
        public void payNow() {
            try {
                // The currency code comes from bindOrder and defaults to "cny" if no order has
                // been bound.
                String payPice = order.getPayPrice();
                NavigationUtil.openStripePaymentCurrency(OrderInfoActivity.this, "3", orderNo, "", currencyCode, payPice);
            } catch (Exception e) {
                LogUtil.logError(logTag + "立即支付 错误：" + e);
            }
        }

        //发表评价
        public void publishReview() {
            try {
                // Flattens every item of every merchant order into one list. The JSON is rebuilt
                // after each merchant, so it holds the whole list after the last one.
                String merchantListBeans = "";
                //获取订单详情
                List<OrderDetailModel.DataBean.MerchantOrderListBean> merchantOrderList_ = order.getMerchantOrderList();
                //数据集合
                List<SelectEvaluationBean.DataBean> dataList = new ArrayList<>();
                //所有订单商品集合
                for (int j = 0; j < merchantOrderList_.size(); j++) {
                    //获取商品详情集合
                    List<OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean> orderInfoList_
                            = order.getMerchantOrderList().get(j).getOrderInfoList();
                    //加载商品详情
                    for (int i = 0; i < orderInfoList_.size(); i++) {
                        //订单商品
                        OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean bean = orderInfoList_.get(i);
                        //商品详情
                        SelectEvaluationBean.DataBean dataBean = new SelectEvaluationBean.DataBean(
                                bean.getApplyRefundNum(),
                                bean.getAttrValueId(),
                                bean.getDeliveryNum(),
                                bean.getId(),
                                bean.getImage(),
                                bean.getMerId(),
                                bean.getPayNum(),
                                bean.getPayPrice(),
                                bean.getPrice(),
                                bean.getProductId(),
                                bean.getProductName(),
                                bean.getRefundNum(),
                                bean.getSku(),
                                bean.getCurrencyCode()
                        );
                        dataList.add(dataBean);
                    }
                    //格式化
                    merchantListBeans = JSON.toJSONString(dataList);
                }
                // More than one item opens the selection page in mode "0". Exactly one item opens
                // that product's review by its id. An empty list throws on get(0) and is logged,
                // so no page opens.
                if(dataList.size()> 1) {
                    //多商品
                    NavigationUtil.openSelectEvaluation(OrderInfoActivity.this, orderNo, merchantListBeans, "0");
                } else {
                    //单个商品
                    int id = dataList.get(0).getId();
                    NavigationUtil.openCommodityEvaluation(OrderInfoActivity.this, orderNo, id);
                }
            } catch (Exception e) {
                LogUtil.logError(logTag + "发表评价 错误：" + e);
            }
        }

        //发表评价
        public void publishReviews() {
            // Builds the same flattened item list as publishReview, but sends it to a different
            // pair of pages.
            try {
                String merchantListBeans = "";
                //获取订单详情
                List<OrderDetailModel.DataBean.MerchantOrderListBean> merchantOrderList_ = order.getMerchantOrderList();
                //数据集合
                List<SelectEvaluationBean.DataBean> dataList = new ArrayList<>();
                //所有订单商品集合
                for (int j = 0; j < merchantOrderList_.size(); j++) {
                    //获取商品详情集合
                    List<OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean> orderInfoList_
                            = order.getMerchantOrderList().get(j).getOrderInfoList();
                    //加载商品详情
                    for (int i = 0; i < orderInfoList_.size(); i++) {
                        //订单商品
                        OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean bean = orderInfoList_.get(i);
                        //商品详情
                        SelectEvaluationBean.DataBean dataBean = new SelectEvaluationBean.DataBean(
                                bean.getApplyRefundNum(),
                                bean.getAttrValueId(),
                                bean.getDeliveryNum(),
                                bean.getId(),
                                bean.getImage(),
                                bean.getMerId(),
                                bean.getPayNum(),
                                bean.getPayPrice(),
                                bean.getPrice(),
                                bean.getProductId(),
                                bean.getProductName(),
                                bean.getRefundNum(),
                                bean.getSku(),
                                bean.getCurrencyCode()
                        );
                        dataList.add(dataBean);
                    }
                    //格式化
                    merchantListBeans = JSON.toJSONString(dataList);
                }
                // More than one item opens the selection page in mode "1". Otherwise the
                // after-sales page gets the JSON of the single item, or of an empty list.
                if(dataList.size()> 1) {
                    //多商品评价
                    NavigationUtil.openSelectEvaluation(OrderInfoActivity.this, orderNo, merchantListBeans, "1");
                } else {
                    //单个商品
                    NavigationUtil.openAfterSales(OrderInfoActivity.this, orderNo, merchantListBeans);
                }
            } catch (Exception e) {
                LogUtil.logError(logTag + "发表评价 错误：" + e);
            }
        }

        /**
         * 跳转到帮助中心页面
         *
         * @return void
         */
        public void openHelpCenter() {
            // Opens the app-wide customer service page, not a page for this order's merchant.
            NavigationUtil.openAppCustomerService(OrderInfoActivity.this);
        }

        //订单适配器 - 进入快递详情
        public void openLogistics() {
            try {
                // Copies the courier fields of the bound order into a LogisticsBean. Gson turns it
                // into a string for the logistics page, and a null order is caught and logged.
                LogisticsBean logisticsBean = new LogisticsBean();
                logisticsBean.setExpressName(order.getExpressName());
                logisticsBean.setCarrierCode(order.getCarrierCode());
                logisticsBean.setImg(order.getImg());
                logisticsBean.setTel(order.getTel());
                logisticsBean.setLatestStatus(order.getLatestStatus());
                logisticsBean.setTrackingNumber(order.getTrackingNumber());
                String logisticsStr = new Gson().toJson(logisticsBean);
                NavigationUtil.openLogisticsInfo(OrderInfoActivity.this, logisticsStr);
            } catch (Exception e) {
                LogUtil.logError(logTag + "订单适配器 进入快递详情 错误：" + e);
            }
        }
    }
}
