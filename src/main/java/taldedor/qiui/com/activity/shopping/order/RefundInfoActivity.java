/*
 * Shows the detail of one refund request, identified by the "refundOrderNo" intent extra. onCreate
 * wires the data binding and a ShopViewModel, and registers the observer on the refund-detail
 * LiveData before it starts the network load, so the response lands in bindRefundDetail. That
 * method fills the views one section at a time, each in its own try block, so a bad field only
 * logs an error and the other sections are still shown. It also stores merId, which
 * ContactMerchantListener reads later when the layout asks to open the merchant chat.
 */
package taldedor.qiui.com.activity.shopping.order;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;

import app.binding.ActivityRefundInfoBinding;

import app.shop.ShopViewModel;

import shop.adapter.ReviewImageAdapter;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

public class RefundInfoActivity extends ToyActivityBase {
    public final String logPrefix = "RefundInfoActivity 退款订单详情 ";
    public ActivityRefundInfoBinding binding;
    public ShopViewModel viewModel;

    /**
     * Read once in init; if the extra is absent this is null and string concatenation puts the
     * literal text "null" at the end of the request URL.
     */
    public String refundOrderNo;
    /**
     * Starts empty, so tapping contact before a response arrives shows the toast instead of
     * opening a chat. Each bindRefundDetail call that reaches its last step overwrites it.
     */
    public String merId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setLifecycleOwner and setHandler below; the handler
        // instance is what the layout calls for the contact action.
        binding = (ActivityRefundInfoBinding) androidx.databinding.DataBindingUtil.setContentView(RefundInfoActivity.this, R.layout.activity_refund_info);
        viewModel = new ViewModelProvider(RefundInfoActivity.this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new ContactMerchantListener());

        hideSystemUi(0);

        // Order matters: init reads refundOrderNo, which loadRefundDetail needs for its URL, and
        // the observer is registered before the load so the response has a receiver.
        init();
        setupTitleBar();
        observeRefundDetail();
        loadRefundDetail();

    }
    public void init() {
        refundOrderNo = getIntent().getStringExtra("refundOrderNo");
    }
    public void setupTitleBar() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                closePage();
            }

            @Override
            public void onRightClick() {
            }
        });
    }
    /************************************************* 观察退款详情数据*************************************************/
    @SuppressLint("NotifyDataSetChanged")
    public void observeRefundDetail() {
        // Tied to this activity's lifecycle, so the callback runs only while the activity is
        // active, and LiveData stops delivering after it is destroyed.
        viewModel.getRefundDetailLiveData().observe(this, refundDetailModel -> bindRefundDetail(refundDetailModel));
    }
    /************************************************* 加载退款详情数据 *************************************************/
    public void loadRefundDetail() {
        // For example, refundOrderNo "R1" gives the shop base URL followed by
        // "/api/front/order/refund/detail/R1".
        String url = AppConfig.getShopBaseUrl() + "/api/front/order/refund/detail/" + refundOrderNo;
        // A new loading dialog is created on every call and handed to the ViewModel together with
        // the URL.
        viewModel.loadRefundDetail(this, url, DialogUtil.createLoadingDialog(RefundInfoActivity.this));
    }
    /************************************************* 加载退款详情数据 *************************************************/
    private void bindRefundDetail(RefundDetailModel refundDetailModel) {
        try {
            // handleUnauthorized comes from the base class; a true result stops all binding. A
            // null model throws here and lands in the outer catch at the end.
            if (handleUnauthorized(refundDetailModel.getCode())) return;

            // With no data, every view keeps whatever the layout or an earlier response set.
            if (refundDetailModel.getData() == null) return;

            /************************************************* 订单状态 *************************************************/
            try {
                int refundStatus = refundDetailModel.getData().getRefundStatus();
                // Status values 0 to 3 each pick a status and reason text. Any other value leaves
                // both views unchanged. For example, status 1 with an empty or null refundReason
                // falls back to a string resource.
                if (refundStatus == 0) {
                    binding.statusText.setText(getString(R.string.refundStatus1));
                    binding.reasonText.setText(getString(2131953191));
                } else if (refundStatus == 1) {
                    try {
                        binding.statusText.setText(getString(R.string.refundStatus2));
                        String refundReason = refundDetailModel.getData().getRefundReason();
                        if (refundReason != null && refundReason.length()>0) {
                            binding.reasonText.setText(refundReason);
                        }else {
                            binding.reasonText.setText(getString(2131953189));
                        }
                    } catch (Exception e) {
                        LogUtil.logError(logPrefix + "加载 审核未通过 错误：" + e);
                    }
                } else if (refundStatus == 2) {
                    binding.statusText.setText(getString(R.string.refundStatus3));
                    binding.reasonText.setText(getString(2131953190));
                } else if (refundStatus == 3) {
                    binding.statusText.setText(getString(R.string.refundStatus4));
                    binding.reasonText.setText(getString(2131953190));
                }

                // Every positive status, including values above 3, swaps the badge text, the badge
                // colour to R.color.main, and the textView1 background. Status 0 and negative
                // values keep the layout defaults.
                if (refundStatus > 0) {
                    binding.badgeText.setText(getString(R.string.changeReasonDetail));
                    binding.badgeLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(RefundInfoActivity.this, R.color.main));
                    binding.textView1.setBackgroundResource(2131231123);
                }
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 订单状态 错误：" + e);
            }

            /************************************************* 货币种类 *************************************************/
            try {
                String currencyCode = refundDetailModel.getData().getCurrencyCode();
                // The same symbol goes into all three currency labels next to the amounts below.
                binding.currencyText1.setText(CommonUtils.getCurrencySymbol(currencyCode));
                binding.currencyText2.setText(CommonUtils.getCurrencySymbol(currencyCode));
                binding.currencyText3.setText(CommonUtils.getCurrencySymbol(currencyCode));
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 货币种类 错误：" + e);
            }

            /************************************************* 退款金额 *************************************************/
            try {
                String refundPrice = refundDetailModel.getData().getRefundPrice();
                // getRefundPrice is the source for this view and also for applyRefundAmountText
                // and totalRefundText below.
                binding.refundPriceText.setText(refundPrice);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 退款金额 错误：" + e);
            }

            /************************************************* 商品图片 *************************************************/
            try {
                String url = AppConfig.getAccountType() + refundDetailModel.getData().getImage();
                ImageLoader.loadRoundedImageWithRadius(RefundInfoActivity.this, url, binding.imageSection, 20);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 商品图片 错误：" + e);
            }

            /************************************************* 商品名称 *************************************************/
            try {
                String productName = refundDetailModel.getData().getProductName();
                binding.productNameText.setText(productName);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 商品名称 错误：" + e);
            }

            /************************************************* sku *************************************************/
            try {
                String sku = refundDetailModel.getData().getSku();
                binding.skuText.setText(sku);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 sku 错误：" + e);
            }

            /************************************************* 申请退款数量 *************************************************/
            try {
                String refundNum = refundDetailModel.getData().getApplyRefundNum();
                // For example, an applyRefundNum of "2" becomes the confirmNum2 text followed by
                // ": x2".
                refundNum = getString(R.string.confirmNum2) + ": x" + refundNum;
                binding.quantityText.setText(refundNum);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 申请退款数量 错误：" + e);
            }

            /************************************************* 申请退款金额 *************************************************/
            try {
                String applyPayPrice = refundDetailModel.getData().getRefundPrice();
                binding.applyRefundAmountText.setText(applyPayPrice);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 申请退款金额 错误：" + e);
            }

            /************************************************* 合计退款 *************************************************/
            try {
                String refundPrice = refundDetailModel.getData().getRefundPrice();
                binding.totalRefundText.setText(refundPrice);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 合计退款 错误：" + e);
            }

            /************************************************* 退款订单号 *************************************************/
            try {
                String orderNo = refundDetailModel.getData().getRefundOrderNo();
                binding.refundOrderNoText.setText(orderNo);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 退款订单号 错误：" + e);
            }

            /************************************************* 退款原因 *************************************************/
            try {
                String refundReasonWap = refundDetailModel.getData().getRefundReasonWap();
                binding.refundReasonText.setText(refundReasonWap);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 退款原因 错误：" + e);
            }

            /************************************************* 退款备注 *************************************************/
            try {
                String refundReasonWapExplain = refundDetailModel.getData().getRefundReasonWapExplain();
                binding.refundReasonExplainText.setText(refundReasonWapExplain);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 退款备注 错误：" + e);
            }

            /************************************************* 申请退款时间 *************************************************/
            try {
                // The time arrives as a numeric string. A null or non-numeric value throws
                // NumberFormatException, which is caught, so applyTimeText keeps its previous
                // text. The output uses the pattern yyyy-MM-dd HH:mm:ss followed by the fixed
                // suffix " (GMT+8)".
                long createTime = Long.parseLong(refundDetailModel.getData().getCreateTime());
                String time = DateUtils2.formatWithPattern(createTime, "yyyy-MM-dd HH:mm:ss") + " (GMT+8)";
                binding.applyTimeText.setText(time);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 申请退款时间 错误：" + e);
            }

            /************************************************* 退款时间 *************************************************/
            try {
                // Parsed and formatted the same way as the apply time; a missing refund time
                // leaves refundTimeText unchanged.
                long refundTime = Long.parseLong(refundDetailModel.getData().getRefundTime());
                String time = DateUtils2.formatWithPattern(refundTime, "yyyy-MM-dd HH:mm:ss") + " (GMT+8)";
                binding.refundTimeText.setText(time);
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 退款时间 错误：" + e);
            }

            /************************************************* 跳转商品详情 *************************************************/
            try {
                // The lambda captures this response, so each new response replaces the listener
                // and a click uses the newest productId.
                binding.contactButton.setOnClickListener(v -> onContactProductClick(refundDetailModel, v));
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "加载 跳转商品详情 错误：" + e);
            }

            /************************************************* 退款凭证图片 *************************************************/
            try {
                // The images arrive as one comma-separated string. For example, "a.jpg,b.jpg"
                // becomes a two-item list. String.split drops trailing empty pieces, but an empty
                // piece between commas stays in the list.
                if (refundDetailModel.getData().getRefundReasonWapImg() != null && refundDetailModel.getData().getRefundReasonWapImg().length() > 0) {
                    binding.linearLayout1.setVisibility(View.VISIBLE);
                    String[] imagesArr = refundDetailModel.getData().getRefundReasonWapImg().split(",");
                    List<String> imageList = new ArrayList<>();
                    Collections.addAll(imageList, imagesArr);

                    // prefs comes from the base class; "1" is passed on to the adapter as it is.
                    ReviewImageAdapter imageAdapter = new ReviewImageAdapter(RefundInfoActivity.this, imageList, prefs, "1");
                    LinearLayoutManager layoutManager = new LinearLayoutManager(RefundInfoActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    binding.imageRecycler.setLayoutManager(layoutManager);
                    binding.imageRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    binding.imageRecycler.setAdapter(imageAdapter);

                    // A tap opens the viewer on the whole list, starting at the tapped index.
                    imageAdapter.setFirstClickListener((v, position) -> openImagePreview(imageList, v, position));
                } else {
                    binding.linearLayout1.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure while building the image row hides the whole section rather than
                // showing it half set up.
                binding.linearLayout1.setVisibility(View.GONE);
                LogUtil.logError(logPrefix + "加载 退款凭证图片 错误：" + e);
            }

            /************************************************* 获取店铺ID *************************************************/
            try {
                merId = refundDetailModel.getData().getMerId();
            } catch (Exception e) {
                LogUtil.logError(logPrefix + "获取店铺ID 错误：" + e);
            }
        } catch (Exception e) {
            // Catches what the inner blocks do not cover, such as a null model or an exception
            // from handleUnauthorized.
            LogUtil.logError(logPrefix + "加载 退款订单号 错误：" + e);
        }
    }
    /************************************************* 跳转其他页面 *************************************************/
    private void openImagePreview(List<String> images, View v, int position) {
        // Passes the same AppConfig.getAccountType() value that bindRefundDetail prepends to the
        // product image path.
        NavigationUtil.openImageViewerList(RefundInfoActivity.this, images, position, AppConfig.getAccountType());
    }
    /**
     * Set as the binding handler in onCreate. merId is read at click time, so the result depends
     * on whether a response has been bound yet.
     */
    public class ContactMerchantListener {
        public void contactMerchant() {
            if (merId != null && merId.length() > 0) {
                NavigationUtil.openShopChat(RefundInfoActivity.this, merId, "");
            } else {
                ToastUtil.showToastCenter("merId为null");
            }
        }
    }
    private void onContactProductClick(RefundDetailModel refundDetailModel, View v) {
        // getData() is non-null here, because the button listener is only set after the null check
        // in bindRefundDetail.
        NavigationUtil.openCommodityInfo(RefundInfoActivity.this, refundDetailModel.getData().getProductId());
    }
    /************************************************* 关闭页面 *************************************************/
    public void closePage() {
        RefundInfoActivity.this.finish();
    }
}
