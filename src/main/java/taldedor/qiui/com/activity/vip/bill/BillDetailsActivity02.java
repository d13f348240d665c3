/*
 * Lets the user ask the server for the final result of a charge order whose outcome is in doubt.
 * init reads the record from the intent, keeps its order id and payment channel as strings, and
 * shows the amount and product type. A tap on the check button shows a loading dialog and posts an
 * encrypted JSON body holding those two fields. The reply is decrypted, parsed and sent to a
 * success page, a failure page with a reason, or a toast; both result pages are started with
 * request code 1259.
 */
package taldedor.qiui.com.activity.vip.bill;

import app.util.DialogUtil;
import app.config.AppConfig;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.ActivityRechargeDetailsInfoDoubtBinding;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.activity.vip.paymentresults.PurchaseFailedActivity;
import taldedor.qiui.com.activity.vip.paymentresults.PurchaseSucceededActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.network.vip.GetChargeRecordModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class BillDetailsActivity02 extends ToyActivityBase {

    public ActivityRechargeDetailsInfoDoubtBinding binding;
    /**
     * Empty defaults keep both keys in the request even when the intent record is missing or
     * unreadable.
     */
    public String orderId ="";
    public String chargeType="";
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this,2131558551);
        binding.setLifecycleOwner(this);

        hideSystemUi(1);
        init();
        setupViews();
    }

    public void init(){
        GetChargeRecordModel.DataBean.DetailBean detail =(GetChargeRecordModel.DataBean.DetailBean)getIntent().getSerializableExtra("bean");
        try {
            orderId=detail.getOrderId();
            // The int channel becomes text, e.g. 2 becomes "2", which is what the request sends as
            // chargeType.
            chargeType=String.valueOf(detail.getPaymentChannels());
        }catch (Exception e){
            LogUtil.logError("疑惑订单 获取跳转数据 错误："+e.toString());
        }

        try {
            binding.textView1.setText(detail.getPayNum());
        }catch (Exception s){
            LogUtil.logError("疑惑订单 支付金额 错误："+s.toString());
        }

        try {
            switch (detail.getPayType()){
                case 0:
                    binding.textView3.setText(getString(2131952802));
                    break;
                case 1:
                    binding.textView3.setText(getString(2131952803));
                    break;
                case 2:
                    binding.textView3.setText(getString(2131952804));
                    break;
            }
        }catch (Exception s){
            LogUtil.logError("我的账单详情 商品 错误："+s.toString());
        }
    }

    public void setupViews(){

        // Built once here and reused on every check; onCheckClicked guards against null before
        // showing it.
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(2131952630));

        binding.titlebarView1.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                closeActivity();
            }
        });

        // Each tap sends a fresh query; the loading dialog shown first is the only thing between
        // taps.
        binding.textView8.setOnClickListener(this::onCheckClicked);


    }

    /**
     * 疑惑订单点击获取支付结果
     */
    private void onCheckClicked(View view){
        // Shown before the request goes out. It is dismissed in handleQueryResult and in the
        // error callback.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        checkChargeStatus();
    }

    public void checkChargeStatus(){
        try {
            Map<String, Object> requestData=new HashMap<>();
            requestData.put("orderId", orderId);
            requestData.put("chargeType", chargeType);

            // Builds a body such as {"orderId":"…","chargeType":"2"}, with key order left to the
            // map.
            JSONObject jsonObject = new JSONObject(requestData);

            // The plain JSON is encrypted in API_SECRET_STR mode; handleQueryResult decrypts the
            // reply with the same mode.
            String reqData= EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            // Tagged with this activity, with the token header read from AppConfig at send time.
            com.zhy.http.okhttp.OkHttpUtils.postString()
                    .url(AppConfig.getBaseUrl()+"/feign/chargeMoney/checkChargeStatus")
                    .addHeader("token", AppConfig.getToken())
                    .content(reqData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(this)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Posted to the UI thread because the dialog is closed and a toast is shown.
                            runOnUiThread(() -> {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                showErrorMessage(e);
                            });
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            // Parsing and starting result screens happen on the UI thread, so the
                            // decrypted reply is handled there.
                            runOnUiThread(() -> handleQueryResult(s));
                        }
                    });

        }catch (Exception e){
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }

    /**
     * Static, so it needs no activity instance; it shows the exception text as a centered toast.
     */
    public static void showErrorMessage(Exception e){
        ToastUtil.showToastCenter(e.toString());
    }

    private void handleQueryResult(String str) {
        try {

            // Closed before decryption so it goes away even when decryption or parsing later
            // throws.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            str = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, str);
            LogUtil.logError("支付结果查询：" + str);
            CurrencyDataModel dataModel = new Gson().fromJson(str, CurrencyDataModel.class);

            // "success" reads the data code, "authFailed" and "failed" show the server message
            // when present, and any other state only closes the dialog; a null state throws and
            // lands in the outer catch.
            switch (dataModel.getState()){
                case "success":
                    try {
                        // Codes "0" and "4" open the failure page with a string reason, "1" and
                        // "2" open the success page with the order number, "3" opens the failure
                        // page with a waiting text, and any other code does nothing; a null code
                        // throws into the catch below.
                        switch (dataModel.getData()){
                            case "0":
                                openFailedPage(getString(2131952786));
                                break;
                            case "1"://支付成功
                            case "2"://支付成功
                                Intent intent = new Intent(this, PurchaseSucceededActivity.class);
                                intent.putExtra("orderNumber", orderId);
                                startActivityForResult(intent, 1259);
                                break;
                            case "3"://等待支付
                                openFailedPage("等待支付");
                                break;
                            case "4":
                                openFailedPage(getString(2131952787));
                                break;
                        }
                    } catch (Exception e) {
                        openFailedPage("疑惑订单 订单 错误："+e.toString());
                    }
                    break;
                case "authFailed":
                case "failed":
                    if (dataModel.getMessage() != null) {
                        ToastUtil.showToastCenter(dataModel.getMessage());
                    }
                    break;

            }

        } catch (Exception e) {
            // A decryption or JSON failure opens the failure page with the exception text as its
            // reason.
            openFailedPage("疑惑订单 查询支付结果 错误："+e.toString());
        }
    }

    public void openFailedPage(String reason){
        // The reason travels under the "errorMessage" key; the same request code 1259 is used as
        // for the success page.
        Intent intent = new Intent(this, PurchaseFailedActivity.class);
        intent.putExtra("errorMessage", reason);
        startActivityForResult(intent, 1259);
    }

    /**
     * Called by the title bar's left button.
     */
    public void closeActivity(){
        this.finish();
    }
}
