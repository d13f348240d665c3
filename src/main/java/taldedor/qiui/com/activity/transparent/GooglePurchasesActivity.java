/*
 * Lists Google Play one-time products in a three-column grid, lets the user pick and buy one, then
 * consumes the purchase and reports it, encrypted, to a backend for verification. onCreate wires
 * the views and adapter, then opens a BillingClient connection; once connected, details for the
 * product ids chosen from the "buyType" extra are queried and fed to the adapter. Purchase updates
 * run from the client listener through consumePurchases, handlePurchaseResult and
 * sendPurchaseToServer into verifyPurchaseWithServer, whose decrypted reply opens a success or
 * failure screen. Item clicks store the selected index, amount and currency, which the purchase
 * button and the server request read later. The back button, onDestroy and a finished success
 * screen all leave through finishWithResult, which ends the billing connection.
 */
package taldedor.qiui.com.activity.transparent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vip.adapter.PurchaseListAdapter;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClient;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.activity.vip.paymentresults.GooglePaymentFailedActivity;
import taldedor.qiui.com.activity.vip.paymentresults.PurchaseSucceededActivity;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.network.vip.GooglePayBuy;
import taldedor.qiui.com.util.EncryptUtil;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.config.AppPreferences;

import app.util.DialogHelper;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.MessageResolver;
import app.util.ToastUtil;

public class GooglePurchasesActivity extends Activity {

    /**
     * Shown while connecting and querying; showProductList hides it once products arrive.
     */
    public LinearLayout loadingLayout;
    public ImageView loadingImageView;
    /**
     * Made visible by showConnectionError in place of the loading image.
     */
    public ImageView errorImageView;
    public TextView statusText;
    public RecyclerView recyclerView;
    public PurchaseListAdapter adapter;
    public TextView purchaseButton;
    public LinearLayout helpLayout;

    public AppPreferences appPreferences;
    public DialogHelper dialogHelper;

    public BillingClient billingClient;
    /**
     * Filled once in initViews from the buyType extra; each id becomes one product in the details
     * query.
     */
    public final List<String> productIds = new ArrayList<>();
    /**
     * Replaced by the query result in showProductList, so adapter positions and selectedIndex
     * index the same list.
     */
    public List<ProductDetails> productDetails = new ArrayList<>();

    /**
     * -1 means nothing has been picked yet; onPurchaseClick refuses to start a purchase while it
     * stays -1.
     */
    public int selectedIndex = -1;
    /**
     * amount and currency hold the formatted price and currency code of the selected one-time
     * offer; they stay "" until an item with an offer is picked, and are sent as they stand to the
     * server.
     */
    public String amount = "";
    public String currency = "";
    /**
     * Raw buyType extra: "1" selects the eight-product list, and the same value is sent to the
     * server as productType.
     */
    public String productType = "";
    /**
     * When null or empty, the server request falls back to the uid stored in AppPreferences.
     */
    public String receiveUserId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views and the adapter must exist before the billing connection starts, because its
        // callbacks update them.
        super.onCreate(savedInstanceState);
        setContentView(2131558499);
        initViews();
        setupRecyclerView();

        startBillingConnection();
    }

    public void initViews() {
        try {
            Intent intent = getIntent();
            // If buyType is missing, the equals call below throws, the catch only logs it, and
            // productIds stays empty for the later query.
            receiveUserId = intent.getStringExtra("receiveUserId");
            productType = intent.getStringExtra("buyType");

            // Exactly "1" queries eight products; any other non-null value queries three.
            if (productType.equals("1")) {
                productIds.add("vip2022512_1");
                productIds.add("vip2022512_2");
                productIds.add("vip2022512_3");
                productIds.add("vip2022512_4");
                productIds.add("vip2022512_5");
                productIds.add("vip2022512_6");
                productIds.add("vip2022512_7");
                productIds.add("vip2022512_8");
            } else {
                productIds.add("vip2022512_001");
                productIds.add("vip2022512_002");
                productIds.add("vip2022512_004");
            }

        } catch (Exception e) {
            LogUtil.logError("判断谷歌购买商品类型出错：" + e);
        }

        // Created outside the try so preferences and dialogs are available even when reading the
        // extras failed.
        appPreferences = new AppPreferences(this);
        dialogHelper = new DialogHelper();
        // 返回按钮
        findViewById(2131362312).setOnClickListener(this::onBackClick);

        loadingLayout = findViewById(2131363142);
        loadingImageView = findViewById(2131363141);
        ImageLoader.loadResourceImage(this, 2131231247, loadingImageView);
        // 加载错误
        errorImageView = findViewById(2131362720);

        // 状态文本
        statusText = findViewById(2131363143);

        recyclerView = findViewById(2131363340);

        // 购买按钮
        purchaseButton = findViewById(2131361879);
        // 帮助/充值引导
        helpLayout = findViewById(2131362628);
    }

    public void setupRecyclerView() {
        // Three columns, so eight products fill three rows and three products fill one.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new PurchaseListAdapter(this, productDetails);
        recyclerView.setAdapter(adapter);
        // Item clicks record the selection, the help layout opens the PDF guide, and the purchase
        // button starts the billing flow.
        adapter.setOnItemClickListener(this::onItemSelected);
        helpLayout.setOnClickListener(this::openHelpPdf);
        purchaseButton.setOnClickListener(this::onPurchaseClick);

    }

    public final void startBillingConnection() {
        // Every purchase result from launchBillingFlow, including cancellations with a null list,
        // arrives in this listener.
        billingClient =
                BillingClient.newBuilder(this)
                        .enablePendingPurchases()
                        .setListener(
                                (billingResult, purchases) -> {
                                    // 购买回调
                                    handlePurchaseUpdate(billingResult, purchases);
                                })
                        .build();

        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {//初始化连接
                        int responseCode = billingResult.getResponseCode();
                        // 0 is the BillingClient OK response code; any other code shows the
                        // connection error with code and debug message.
                        if (responseCode == 0) {
                            // 连接成功
                            LogUtil.logError("连接到GooglePay成功");
                            // 查询商品信息
                            List<QueryProductDetailsParams.Product> list = new ArrayList<>();
                            for (String productId : productIds) {
                                list.add(
                                        QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                                                .setProductType("inapp")
                                                .build());
                            }

                            QueryProductDetailsParams params =
                                    QueryProductDetailsParams.newBuilder().setProductList(list).build();

                            // The setup code and result are passed along so a query failure can
                            // report them.
                            billingClient.queryProductDetailsAsync(
                                    params,
                                    (productDetailsResult, productDetails) -> onProductDetailsResponse(
                                            responseCode, billingResult, productDetailsResult, productDetails));

                        } else {
                            // The shown text is the resource string plus two lines, for example
                            // "...\ncode:3\nmsg:<debug message>".
                            try {
                                // Google服务连接异常
                                runOnUiThread(
                                        () -> {
                                            String msg = GooglePurchasesActivity.this.getString(2131952702);
                                            msg += "\ncode:" + responseCode + "\n" + "msg:" + billingResult.getDebugMessage();
                                            showConnectionError(msg);
                                        });
                            } catch (Exception e) {
                                LogUtil.logError("连接到GooglePay失败B：" + e);
                            }
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        try {
                            // A later disconnection shows the same resource string but without a
                            // code or debug message.
                            runOnUiThread(() -> showConnectionError(getString(2131952702)));
                        } catch (Exception e) {
                            LogUtil.logError("连接到GooglePay失败B：" + e);
                        }
                    }

                    // Success is decided by productDetailsResult, while the failure text is built
                    // from the setup responseCode and billingResult passed in.
                    private void onProductDetailsResponse(
                            int responseCode, BillingResult billingResult, BillingResult productDetailsResult,
                            List<ProductDetails> productDetails) {
                        if (productDetailsResult.getResponseCode() == 0) {
                            // 商品组装成功
                            runOnUiThread(() -> showProductList(productDetails));
                        } else {
                            try {
                                // 商品组装失败
                                runOnUiThread(
                                        () -> {
                                            String msg = GooglePurchasesActivity.this.getString(2131952794);
                                            msg += "\ncode:" + responseCode + "\n" + "msg:" + billingResult.getDebugMessage();

                                            showConnectionError(msg);
                                        });
                            } catch (Exception e) {
                                LogUtil.logError("查询商品失败：" + e);
                            }
                        }
                    }

                    private void showProductList(List<ProductDetails> productDetails) {
                        loadingLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Storing the list on the activity keeps onItemSelected and
                        // onPurchaseClick indexing the same items the adapter displays.
                        GooglePurchasesActivity.this.productDetails = productDetails;
                        adapter.setItems(productDetails);
                    }
                });
    }

    private void handlePurchaseUpdate(BillingResult billingResult, List<Purchase> purchases) {
        try {
            // A null or empty list, such as after a cancelled flow, ends here without consuming or
            // contacting the server.
            if (purchases == null) {
                return;
            }
            if (purchases.size() == 0) {
                return;
            }
            LogUtil.logError("购买成功 result：" + billingResult);
            LogUtil.logError("购买成功 purchases：" + purchases);
            consumePurchases(purchases);
        } catch (Exception e) {
            LogUtil.logError("监听购买回调 错误：" + e);
        }
    }

    /**
     * Each purchase is consumed by its token in a separate async call; consuming releases the
     * one-time product so it can be bought again.
     */
    public void consumePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // Each consume callback receives the full purchase list, not only the purchase it
            // belongs to.
            ConsumeResponseListener listener = (consumeResult, token1) -> handlePurchaseResult(purchases, consumeResult, token1);

            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    private void handlePurchaseResult(List<Purchase> purchases, BillingResult consumeResult, String token1) {
        // On a 0 response every purchase in the list is posted to the UI thread for a server
        // report; otherwise a toast shows the resolved code and debug message.
        if (consumeResult.getResponseCode() == 0) {
            LogUtil.logError("消费成功，处理自己的业务逻辑~~~");
            LogUtil.logError("billingResult：" + consumeResult);
            for (int i = 0; i < purchases.size(); i++) {
                int finalI = i;
                runOnUiThread(() -> sendPurchaseToServer(purchases, finalI));
            }
        } else {
            try {
                LogUtil.logError("消费失败");
                runOnUiThread(() -> showConsumeFailure(consumeResult));
            } catch (Exception e) {
                LogUtil.logError("消费失败 错误：" + e);
            }
        }
    }

    private void sendPurchaseToServer(List<Purchase> purchases, int finalI) {

        try {
            Gson gson = new Gson();
            // The purchase's original JSON is parsed into GooglePayBuy to obtain orderId,
            // productId and purchaseToken for the server request.
            GooglePayBuy googlePayBuy = gson.fromJson(purchases.get(finalI).getOriginalJson(), GooglePayBuy.class);
            String orderId = googlePayBuy.getOrderId();
            String productId = googlePayBuy.getProductId();
            String purchaseToken = googlePayBuy.getPurchaseToken();
            verifyPurchaseWithServer(orderId, productId, purchaseToken);
        } catch (Exception e) {
            LogUtil.logError("请求后台的时候报错：" + e);
        }
    }

    /**
     * Builds a flat string map, turns it into JSON, encrypts it with the API_SECRET_STR key type
     * and posts it with the stored token header; tag(this) ties the request to this activity.
     */
    public void verifyPurchaseWithServer(String orderId, String productId, String purchaseToken) {//购买完成后给后台发送信息
        try {
            // Created before the request; onBefore shows it and onAfter, showFailure and
            // handleResponse each dismiss it.
            AlertDialog progressDialog = dialogHelper.createAlertMessageDialog(this, getString(2131952630));
            final Gson gson = new Gson();
            Map<String, String> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("amount", amount);
            map.put("currency", currency);
            if (receiveUserId != null && receiveUserId.length() > 0) {
                map.put("receiveUserId", receiveUserId);
            } else {
                map.put("receiveUserId", appPreferences.getUid());
            }
            map.put("productType", productType);
            map.put("productId", productId);
            map.put("purchaseToken", purchaseToken);
            // chargeType is always "3" for this screen's requests.
            map.put("chargeType", "3");
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObject);
            String encryption = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            LogUtil.logError("encryption:" + encryption);
            // 将加密后的订单信息发送给后台校验
            OkHttpUtils.postString().url("https://appapinaction.vendor.example/feign/chargeMoney/checkChargeResult")
                    .addHeader("token", appPreferences.getToken())
                    .content(encryption)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        // Called after either onResponse or onError, so the progress dialog is
                        // closed on both paths.
                        @Override
                        public void onAfter(int arg0) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request arg0, int arg1) {
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }

                        @Override
                        public void onError(Call arg0, Exception e, int arg2) {
                            // Network failures only close the dialog and toast the exception text;
                            // no result screen opens.
                            runOnUiThread(() -> showFailure(progressDialog, e));
                        }

                        @Override
                        public void onResponse(String s, int arg1) {
                            try {
                                runOnUiThread(() -> handleResponse(progressDialog, s, orderId));
                            } catch (Exception e) {
                                LogUtil.logError("告诉后台购买信息后 错误：" + e);
                            }
                        }

                        public void showFailure(AlertDialog progressDialog, Exception e) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        private void handleResponse(AlertDialog progressDialog, String s, String finalOrderId) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            // The reply is decrypted with the same key type used for the request,
                            // then parsed as CurrencyDataModel whose state picks the next screen.
                            String targetInfo = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                            LogUtil.logError("告诉后台购买信息后  后台返回信息：" + targetInfo);
                            CurrencyDataModel currencyDataModel = gson.fromJson(targetInfo,
                                    CurrencyDataModel.class);
                            String resultState = currencyDataModel.getState();

                            // "success" opens the success screen with request code 1259, read back
                            // in onActivityResult; "failed" and "authFailed" open the failure
                            // screen; any other state leaves this screen as it is.
                            switch (resultState) {
                                case "success":
                                    // 成功跳转到 花币充值成功提示页面
                                    Intent intent = new Intent(GooglePurchasesActivity.this, PurchaseSucceededActivity.class);
                                    intent.putExtra("orderNumber", finalOrderId);
                                    startActivityForResult(intent, 1259);
                                    break;
                                case "failed":
                                case "authFailed":
                                    Intent intent2 = new Intent(GooglePurchasesActivity.this, GooglePaymentFailedActivity.class);
                                    intent2.putExtra("orderId", finalOrderId);
                                    // The failure screen gets an empty message when the server
                                    // sent none.
                                    intent2.putExtra("message", currencyDataModel.getMessage() != null ? currencyDataModel.getMessage() + "  ~" + appPreferences.getToken() : "");
                                    startActivity(intent2);
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishWithResult(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the success screen (request 1259) returning respond "finish" closes this screen
        // with a result; any other return keeps it open.
        if (data == null) return;
        // 充值成功页返回 finish 时关闭本页并回传结果
        if (requestCode == 1259) {
            if (data.getStringExtra("respond") != null) {
                String respondValue = data.getStringExtra("respond");
                if (respondValue.equals("finish")) {
                    finishWithResult(0);
                }
            }
        }
    }

    /**
     * 0 sets RESULT_OK with respond "finish" so the caller can close as well; any other value just
     * finishes.
     */
    public void finishWithResult(int processType) {
        // 释放资源
        if (billingClient != null) {
            billingClient.endConnection();
        }
        if (processType == 0) {
            Intent intent = new Intent();
            intent.putExtra("respond", "finish");
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Replaces the status text and swaps the loading image for the error image; the loading layout
     * itself stays visible.
     */
    public void showConnectionError(String msg) {
        try {
            statusText.setText(msg);
            loadingImageView.setVisibility(View.GONE);
            errorImageView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtil.logError("连接谷歌过程中出现错误 显示图标 错误：" + e);
        }
    }

    // 购买按钮点击事件处理
    private void onPurchaseClick(View v) {
        try {
            // Shows a prompt toast instead of launching a flow when nothing has been picked.
            if (selectedIndex == -1) {
                ToastUtil.showToastCenter(getString(2131952713));
                return;
            }

            // The flow is built for one product, the one at selectedIndex in productDetails.
            List<BillingFlowParams.ProductDetailsParams> billingParams = new ArrayList<>();
            billingParams.add(
                    BillingFlowParams.ProductDetailsParams
                            .newBuilder()
                            // 传入商品详情
                            .setProductDetails(productDetails.get(selectedIndex))
                            .build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(billingParams)
                    .build();

            // launchBillingFlow returns only whether the flow could start; the purchase outcome
            // comes later through handlePurchaseUpdate, so only a non-zero launch code is reported
            // here.
            BillingResult result = billingClient.launchBillingFlow(this, billingFlowParams);
            int responseCode = result.getResponseCode();
            if (responseCode != 0) {
                String debugMessage = result.getDebugMessage();
                runOnUiThread(() -> showPurchaseFailure(responseCode, debugMessage));
                LogUtil.logError("购买商品失败    code = " + responseCode + "    msg = " + debugMessage);
            }
        } catch (Exception e) {
            LogUtil.logError("购买商品 错误：" + e);
        }
    }

    private void showConsumeFailure(BillingResult consumeResult) {
        ToastUtil.showToastCenter("消费失败:" + MessageResolver.resolveIntCode(this, consumeResult.getResponseCode()) + "message:" + consumeResult.getDebugMessage());
    }

    /**
     * Static because it uses nothing from the activity; it only formats code and message into a
     * toast.
     */
    public static void showPurchaseFailure(int responseCode, String debugMessage) {
        ToastUtil.showToastCenter("购买商品失败,code:" + responseCode + ",msg:" + debugMessage);
    }

    // 选择充值金额
    private void onItemSelected(View view, int selectedIndex) {
        try {
            this.selectedIndex = selectedIndex;
            // The adapter highlights the chosen item while the index is also kept for
            // onPurchaseClick.
            adapter.selectItem(selectedIndex);
            ProductDetails productDetails = this.productDetails.get(selectedIndex);
            // Without a one-time offer, amount and currency keep their previous values; with one,
            // amount becomes a display string such as "$4.99" and currency a code such as "USD".
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                this.amount = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice(); // 单价
                this.currency = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(); // 币种
            }
        } catch (Exception e) {
            LogUtil.logError("选择充值的金额 错误：" + e);
        }
    }

    // 帮助按钮点击事件处理
    private void openHelpPdf(View v) {
        // 跳转到帮助PDF
        Intent pdfIntent = new Intent(this, WebViewActivity.class);
        // The web screen receives the viewer URL with the PDF file as its query parameter, plus
        // type "6".
        pdfIntent.putExtra("url",
                "https://www.vendor.example/doc/pdf/web/viewer.html?file=https://www.vendor.example/doc/pdf/Android_bi_chon_zhi.pdf");
        pdfIntent.putExtra("type", "6");
        startActivity(pdfIntent);

    }

    // 返回按钮点击事件处理
    private void onBackClick(View v) {
        // Leaves without setting a result, same as onDestroy.
        finishWithResult(1);
    }

}
