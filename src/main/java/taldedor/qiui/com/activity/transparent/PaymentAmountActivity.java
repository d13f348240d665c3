/*
 * Shows a pop-up for picking a charge amount, with the user's balance and a pay button whose label
 * carries the chosen price. onCreate binds views and wires the adapter, then branches. It either
 * forwards to GooglePurchasesActivity under request code 1259, or sends two server requests: one
 * for the balance and one for the charge list. Both requests are tagged with this activity so
 * onDestroy can cancel them. selectedIndex and selectedPrice are shared state: a tap sets the
 * index, updatePriceText derives the price from it, and the pay click reads both.
 */
package taldedor.qiui.com.activity.transparent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.network.vip.QueryBalanceModel;
import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppVersionUtils;
import app.util.DensityUtil;
import app.util.DialogHelper;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import app.vip.adapter.CoinListAdapter;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.config.AppPreferences;

/**
 * 充值页中的金额选择弹窗
 */

public class PaymentAmountActivity extends Activity {
    public RecyclerView amountList;
    public TextView payButton;
    public TextView balanceText;
    public LinearLayout helpLayout;
    /**
     * Filled only by loadChargeList; the adapter holds this same list, so selectedIndex always
     * indexes into it.
     */
    public final List<QueryChargeListModel.DataBean> chargeItems;
    public AppPreferences userSession;
    public CoinListAdapter amountAdapter;
    /**
     * Defaults to 0, so once the list loads the first item is preselected and its price shown.
     */
    public int selectedIndex;
    /**
     * "0" means no price has been derived yet, and onPayClick refuses to continue while it holds
     * that value.
     */
    public String selectedPrice;
    public DialogHelper dialogHelper;
    /**
     * Kept in a field so onDestroy can dismiss the loading dialog if it is still showing.
     */
    private AlertDialog chargeListDialog;

    public PaymentAmountActivity() {

        chargeItems = new ArrayList<QueryChargeListModel.DataBean>();
        selectedIndex = 0;
        selectedPrice = "0";
    }

    /**
     * Opens WebViewActivity on a fixed help document, passing type "6".
     */
    private void openHelpPage(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://www.toyshop.example/doc/pdf/web/viewer.html?file=https://www.toyshop.example/doc/pdf/Android_vendor_bi_chon_zhi.pdf");
        intent.putExtra("type", "6");
        startActivity(intent);
    }

    /**
     * Code 1 finishes without setting a result.
     */
    private void onCloseClick(View view) {
        finishWithResult(1);
    }

    /**
     * The index is stored before updatePriceText runs, because that method reads
     * chargeItems.get(selectedIndex); any failure is only logged.
     */
    private void onAmountSelected(View view, int position) {
        try {
            selectedIndex=position;
            amountAdapter.selectItem(position);
            updatePriceText();
        } catch (Exception e) {
            LogUtil.logError("选择充值的金额 错误：" + e);
        }
    }

    /**
     * Catches the case where the list is still empty or failed to load, so no price exists.
     * Otherwise it passes "1", the selected item's uid, an empty string and the price on to
     * NavigationUtil.
     */
    private void onPayClick(View view) {
        try {
            if(selectedPrice.equals("0"))
            {
                ToastUtil.showToastCenter(getString(R.string.fail_please_select_amount));
                return;
            }
            NavigationUtil.openStripePayment(this,"1",chargeItems.get(selectedIndex).getUid(),"", selectedPrice);
        } catch (Exception e) {
            LogUtil.logError("电击充值 错误：" + e);
        }
    }

    /**
     * Only code 0 sets RESULT_OK with respond "finish"; any other code just finishes, leaving the
     * previously set result, which by default is RESULT_CANCELED.
     */
    public void finishWithResult(int resultCode) {
        if (resultCode == 0) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("respond", "finish");
            setResult(RESULT_OK, resultIntent);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity can return no data, for example when the user backs out.
        if (data == null)
            return;
        // 1259 matches the request code used in onCreate, so a "finish" from
        // GooglePurchasesActivity closes this activity too and relays RESULT_OK with "finish" to
        // its caller.
        if (requestCode == 1259 && data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
            finishWithResult(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // bindViews must run first, since setupViews and the branch below use userSession and the
        // views it assigns.
        setContentView(R.layout.activity_purchase_coin);
        this.bindViews();
        this.setupViews();
        // Users whose number is "86", or devices without Google services, load the list here;
        // everyone else is sent to GooglePurchasesActivity with buyType "1" and no receiver.
        if(!userSession.getUserNumber().equals("86") && AppVersionUtils.hasGoogleServices(PaymentAmountActivity.this)){
            Intent intent = new Intent(this, GooglePurchasesActivity.class);
            intent.putExtra("buyType","1");
            intent.putExtra("receiveUserId","");
            startActivityForResult(intent, 1259);
        }else {
            loadBalance();
            loadChargeList();
        }

    }

    @Override
    public void onDestroy() {

        // Cancels every request tagged with this activity, so late callbacks do not write into
        // views of a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(PaymentAmountActivity.this);
        if (chargeListDialog != null && chargeListDialog.isShowing()) {
            chargeListDialog.dismiss();
        }
        super.onDestroy();
        finishWithResult(1);
    }

    public void bindViews() {

        this.findViewById(R.id.button_close).setOnClickListener(v -> PaymentAmountActivity.this.onCloseClick(v));
        this.userSession = new AppPreferences(PaymentAmountActivity.this);
        dialogHelper=new DialogHelper();
        this.helpLayout = this.findViewById(R.id.help_layout);
        this.amountList = this.findViewById(R.id.recycler_amounts);
        this.payButton = this.findViewById(R.id.button_pay);
        this.balanceText = this.findViewById(R.id.text_balance);
    }

    public void setupViews() {

        // Three columns per row; 2 is View.OVER_SCROLL_NEVER.
        this.amountList.setLayoutManager(new GridLayoutManager(this, 3));
        this.amountList.setOverScrollMode(2);
        // The adapter gets the chargeItems list itself, so later additions to it are what setItems
        // displays.
        this.amountAdapter = new CoinListAdapter(this, chargeItems, this.userSession);
        this.amountList.setAdapter(this.amountAdapter);
        this.helpLayout.setOnClickListener(v -> openHelpPage(v));
        this.amountAdapter.setOnItemClickListener((v, position) -> PaymentAmountActivity.this.onAmountSelected(v, position));
        this.payButton.setOnClickListener(v -> onPayClick(v));
    }

    //获取余额
    public void loadBalance() {
        // Posts an empty body with the token header, decrypts the reply with API_SECRET_STR and
        // parses it with Gson. "authFailed" shares the success branch and writes data into
        // balanceText. "failed" toasts the message if there is one, other states are ignored, and
        // parse errors are only logged.
        try {
            OkHttpUtils.postString().
                    url(this.userSession.getServerUrl()+"/feign/chargeMoney/queryBalance").
                    addHeader("token", this.userSession.getToken()).
                    content("").
                    mediaType(MediaType.parse("application/json; charset=utf-8")).
                    tag(PaymentAmountActivity.this).
                    build().
                    execute(new StringCallback() {
                        @Override
                        public void onResponse(String str, int id) {
                            try {
                                String decryptResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, str);
                                LogUtil.logError("获取余额：" + decryptResult);
                                QueryBalanceModel payModel = new Gson().fromJson(decryptResult, QueryBalanceModel.class);
                                switch (payModel.getState()) {
                                    case "authFailed":
                                    case "success":
                                        PaymentAmountActivity.this.balanceText.setText(String.valueOf(payModel.getData()));
                                        break;
                                    case "failed":
                                        if (payModel.getMessage() != null)
                                            ToastUtil.showToastCenter(payModel.getMessage());
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("充值页面 展示余额  错误：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception ex, int id) {
                            // Shows the exception text on the UI thread.
                            PaymentAmountActivity.this.runOnUiThread(() -> showToastError(ex));
                        }

                        public static void showToastError(Exception ex) {
                            ToastUtil.showToastCenter(ex.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }


    //获取充值列表
    public void loadChargeList() {
        try {
            // One dialog per call: onBefore shows it, and onAfter, onResponse and onError each
            // dismiss it.
            final AlertDialog loadingDialog=dialogHelper.createAlertDialog(PaymentAmountActivity.this);
            chargeListDialog = loadingDialog;
            Map<String, String> paySendMap = new HashMap<>();
            paySendMap.put("chargeType", "1");
            JSONObject jsonInfo=new JSONObject(paySendMap);
            // The request body is the JSON {"chargeType":"1"}, encrypted with the same key used to
            // decrypt replies.
            String encryptParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonInfo.toString());

            OkHttpUtils.postString().
                    url(this.userSession.getServerUrl()+"/feign/chargeMoney/queryChargeList").
                    addHeader("token", this.userSession.getToken()).
                    content(encryptParams).
                    mediaType(MediaType.parse("application/json; charset=utf-8")).
                    tag(PaymentAmountActivity.this).
                    build().
                    execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            if(loadingDialog!=null){
                                loadingDialog.show();
                            }
                        }
                        @Override
                        public void onAfter(int id) {
                            if(loadingDialog!=null){
                                loadingDialog.dismiss();
                            }
                        }
                        @Override
                        public void onResponse(String str, int id) {
                            try {
                                PaymentAmountActivity.this.runOnUiThread(() ->dismissDialog(loadingDialog));
                                String decryptResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, str);
                                // A null decryption ends handling silently, leaving the list empty
                                // and selectedPrice at "0".
                                if (decryptResult == null) return;
                                LogUtil.logError("获取充值列表：" + decryptResult);
                                QueryChargeListModel queryListModel = new Gson().fromJson(decryptResult, QueryChargeListModel.class);
                                switch (queryListModel.getState()) {
                                    case "authFailed":
                                    case "success":
                                        // Keeps only entries whose itemType is 0 and appends them
                                        // without clearing, so each successful call adds to what
                                        // is already in chargeItems.
                                        for (int i = 0; i < queryListModel.getData().size(); i++) {
                                          if(queryListModel.getData().get(i).getItemType()==0) {
                                              chargeItems.add(queryListModel.getData().get(i));
                                          }
                                        }
                                        amountAdapter.setItems(chargeItems);
                                        // Recomputes the price for the current index (0 at first).
                                        // With items priced "6" and "30", the button shows "6" and
                                        // paying becomes possible.
                                        PaymentAmountActivity.this.updatePriceText();
                                        try {
                                            int rowCount;

                                            //是否超过指定数量，动态设定列表高度。
                                            rowCount = chargeItems.size();
                                            // Twelve items fill four rows of three. Beyond that
                                            // the list is pinned to 400dp so it scrolls; otherwise
                                            // it keeps its layout height and the scrollbar size is
                                            // set to 0.
                                            if (rowCount > 12) {//超过12需要动态设置高度
                                                ViewGroup.LayoutParams listParams = amountList.getLayoutParams();
                                                listParams.height = DensityUtil.dpToPx(PaymentAmountActivity.this, 400f); // 设置为需要的高度
                                                amountList.setLayoutParams(listParams);
                                            } else {
                                                amountList.setScrollBarSize(0);
                                            }
                                        } catch (Exception e) {
                                            LogUtil.logError("动态设置 充值列表的高度 错误：" + e);
                                        }
                                        break;
                                    case "failed":
                                        if (queryListModel.getMessage() != null)
                                            ToastUtil.showToastCenter(queryListModel.getMessage());
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取充值列表 错误：" + e);
                            }
                        }
                        @Override
                        public void onError(Call call, Exception ex, int id) {
                            // On failure the dialog is closed and the exception text is toasted on
                            // the UI thread.
                            PaymentAmountActivity.this.runOnUiThread(() -> dismissWithError(loadingDialog, ex));
                        }

                        public static void dismissDialog(AlertDialog loadingDialog){
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        public static void dismissWithError(AlertDialog loadingDialog, Exception ex){
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(ex.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }


    /**
     * If chargeItems is empty, get throws and is only logged, so selectedPrice keeps its old value
     * ("0" before any load). The label is a prefix string, the price, then a suffix string.
     */
    public void updatePriceText() {
        try {
            this.selectedPrice = chargeItems.get(selectedIndex).getPriceNow();
            String buttonTitle = this.getString(R.string.newharemsg_merchantshop_qsi3yk) + this.selectedPrice + this.getString(R.string.string_tjk00147);
            this.payButton.setText(buttonTitle);
        } catch (Exception e) {
            LogUtil.logError("显示选中的金额 错误：" + e);
        }
    }

}
