/*
 * onCreate reads the giftType, receiveId and topicId extras, builds the grid, wires four buttons
 * and requests the gift list right away. A list reply replaces the gifts field and hands it to the
 * adapter, which also tracks the current selection. The send button checks that selection, then
 * sendGift posts the selected id together with the extras and the optional location, under a
 * progress dialog. Both requests encrypt the JSON body, send the token header and decrypt the
 * reply before Gson reads its state.
 */
package taldedor.qiui.com.activity.transparent;

import adapter.GiftAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.community.QueryAllGiftsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Payload;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.DialogHelper;
import app.util.LogUtil;
import app.util.ToastUtil;

/**
 * Gift picker overlay. It loads the gift list into a four-column grid and sends the selected gift
 * to receiveId for topicId. On success it posts an event on EventBus and closes.
 */
public class GiveGiftActivity extends Activity {
    /**
     * Checked against -99 twice in sendGift: once to set the value sent, and once to choose which
     * success event is posted. A null extra makes both equals calls throw.
     */
    public String giftType = "";
    public String receiveId = "";
    /**
     * receiveId and topicId are sent unchanged. A missing extra turns either one into null.
     */
    public String topicId = "";
    public AppPreferences session;
    public LinearLayout loadingLayout;
    public SwipeRefreshLayout swipeRefresh;
    public GiftAdapter giftAdapter;
    /**
     * Starts empty and is the list given to the adapter's constructor. A successful load assigns a
     * new list here and passes it on through setGifts.
     */
    public List<QueryAllGiftsModel.DataBean> gifts = new ArrayList();

    public GiveGiftActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558496);
        // initData must come before bindViews and loadGiftList. It sets loadingLayout,
        // swipeRefresh and giftAdapter, which the callbacks and the send button use.
        this.initData();
        this.bindViews();
        this.loadGiftList();
    }

    public void initData() {
        this.giftType = this.getIntent().getStringExtra("giftType");
        this.receiveId = this.getIntent().getStringExtra("receiveId");
        this.topicId = this.getIntent().getStringExtra("topicId");
        this.session = new AppPreferences(this);
        // initData also looks up views, so it depends on setContentView having already run.
        this.loadingLayout = this.findViewById(2131363142);
        this.swipeRefresh = this.findViewById(2131364296);
        SmartRefreshLayout smartRefreshLayout = this.findViewById(2131364201);
        RecyclerView recyclerView = this.findViewById(2131363340);
        // Pull-to-refresh and load-more are turned off on both refresh layouts. The list is
        // fetched only once, from onCreate.
        this.swipeRefresh.setEnabled(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        this.giftAdapter = new GiftAdapter(this, this.gifts, this.session);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        // The grid shows four gifts per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(this.giftAdapter);
    }

    public void bindViews() {
        this.findViewById(2131362312).setOnClickListener(this::onBackClicked);
        this.findViewById(2131362627).setOnClickListener(this::onGiveDoubtClicked);
        this.findViewById(2131363816).setOnClickListener(this::onRechargeClicked);
        this.findViewById(2131362848).setOnClickListener(this::onSendGiftClicked);
    }

    public void loadGiftList() {
        try {
            // No parameters are sent: the body is the encrypted text of an empty JSON object, {}.
            Map<String, Object> params = new ArrayMap();
            JSONObject jsonObject = new JSONObject(params);
            String finalData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url((new AppPreferences(this)).getHttpUrl() + "/feign/gif/queryAllGifts")
                    .addHeader("token", (new AppPreferences(this)).getToken())
                    .content(finalData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(this).build().execute(new StringCallback() {
                // Used by the error path. It hides the loading view and shows the exception text,
                // and runs on the UI thread through onError.
                private void onLoadFailed(Exception exception) {
                    GiveGiftActivity.this.loadingLayout.setVisibility(View.GONE);
                    ToastUtil.showToastCenter(exception.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // If decryption returns null, the loading view stays visible and nothing
                        // is shown.
                        String finalResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (null != finalResponse) {
                            GiveGiftActivity.this.loadingLayout.setVisibility(View.GONE);
                            LogUtil.logDebug("获取礼物列表：" + finalResponse);
                            QueryAllGiftsModel model = new Gson().fromJson(finalResponse, QueryAllGiftsModel.class);
                            String state = model.getState();
                            // Uses the same state mapping as sendGift: failed 0, authFailed 1,
                            // success 2. Any other state stays at -1 and does nothing.
                            byte stateIndex = -1;
                            switch(state.hashCode()) {
                                case -1867169789:
                                    if (state.equals("success")) {
                                        stateIndex = 2;
                                    }
                                    break;
                                case -1281977283:
                                    if (state.equals("failed")) {
                                        stateIndex = 0;
                                    }
                                    break;
                                case 1604747269:
                                    if (state.equals("authFailed")) {
                                        stateIndex = 1;
                                    }
                            }

                            switch(stateIndex) {
                                case 0:
                                    // A failed state with no message returns silently.
                                    if (model.getMessage() == null) {
                                        return;
                                    }

                                    ToastUtil.showToastCenter(model.getMessage());
                                    return;
                                case 1:
                                    // On authFailed the list stays empty and the screen stays
                                    // open.
                                    ToastUtil.showToastCenter(GiveGiftActivity.this.getString(2131951812));
                                    return;
                                case 2:
                                    // Only a non-empty list is applied: swipeRefresh is hidden and
                                    // the adapter gets the data. A null or empty data list leaves
                                    // the grid empty and swipeRefresh visible.
                                    if (model.getData() != null && model.getData().size() > 0) {
                                        GiveGiftActivity.this.swipeRefresh.setVisibility(View.GONE);
                                        GiveGiftActivity.this.gifts = model.getData();
                                        GiveGiftActivity.this.giftAdapter.setGifts(GiveGiftActivity.this.gifts);
                                        return;
                                    }
                            }
                        }

                    } catch (Exception exception) {
                        // Errors such as a null state or malformed JSON are only logged, and the
                        // loading view may stay visible.
                        LogUtil.logDebug("获取礼物列表 错误：" + exception.toString());
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Hands the error to onLoadFailed on the UI thread.
                    GiveGiftActivity.this.runOnUiThread(() -> {
                        this.onLoadFailed(e);
                    });
                }
            });
        } catch (Exception exception) {
            // Failures while the request is being built are only logged, and the loading view
            // stays visible.
            LogUtil.logDebug("网络异常信息：" + exception.toString());
        }

    }

    private void onBackClicked(View view) {
        this.closeActivity();
    }

    private void onGiveDoubtClicked(View view) {
        // Opens the doubt screen on top, while this picker stays open underneath.
        this.startActivity(new Intent(this, GiveDoubtActivity.class));
    }

    private void onRechargeClicked(View view) {
        // The fragment manager is checked but never used. A null result shows an error toast
        // instead of opening PaymentAmountActivity.
        if (this.getFragmentManager() == null) {
            ToastUtil.showToastCenter("点击充值报错： null == getFragmentManager()");
        } else {
            this.startActivity(new Intent(this, PaymentAmountActivity.class));
        }

    }

    private void onSendGiftClicked(View view) {
        // -1 means no gift is selected
        if (this.giftAdapter.getSelectedGiftId() == -1) {
            ToastUtil.showToastCenter(this.getString(2131952546));
        } else {
            this.sendGift();
        }

    }

    public void sendGift() {
        try {
            // A new dialog is made for each send. It is shown in onBefore and dismissed after
            // parsing, in onError and again in onAfter.
            AlertDialog dialog = (new DialogHelper()).createAlertDialog(this);
            Map<String, Object> params = new ArrayMap();
            // The id is sent as text, so a selected id of 12 becomes "12".
            params.put("giftId", String.valueOf(this.giftAdapter.getSelectedGiftId()));
            // Gifts given from a chat ("-99") are sent as gift type 0
            if (this.giftType.equals("-99")) {
                params.put("giftType", "0");
            } else {
                params.put("giftType", this.giftType);
            }

            params.put("receiveId", this.receiveId);
            params.put("topicId", this.topicId);
            // localName is added only for a non-empty location, and an empty one leaves the key
            // out. A null location throws here and is caught below.
            if (this.session.getAppLocation().length() > 0) {
                params.put("localName", this.session.getAppLocation());
            }

            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("赠送礼物发送给后台的数据：" + jsonObject);
            // The whole JSON text is encrypted and sent as the body.
            String finalData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url((new AppPreferences(this)).getHttpUrl() + "/feign/gif/giveGift")
                    .addHeader("token", (new AppPreferences(this)).getToken())
                    .content(finalData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(this).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    try {
                        String finalResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (null != finalResponse) {
                            LogUtil.logDebug("赠送礼物返回：" + finalResponse);
                            CurrencyModel model = new Gson().fromJson(finalResponse, CurrencyModel.class);
                            // The dialog is dismissed only after the reply has been decrypted and
                            // parsed. When decryption gives null, onAfter is what closes it.
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            String state = model.getState();
                            byte stateIndex = -1;
                            switch(state.hashCode()) {
                                case -1867169789:
                                    if (state.equals("success")) {
                                        stateIndex = 2;
                                    }
                                    break;
                                case -1281977283:
                                    if (state.equals("failed")) {
                                        stateIndex = 0;
                                    }
                                    break;
                                case 1604747269:
                                    if (state.equals("authFailed")) {
                                        stateIndex = 1;
                                    }
                            }

                            // Here authFailed shows its toast and keeps the screen open. Only
                            // success closes it.
                            switch(stateIndex) {
                                case 0:
                                    if (model.getMessage() != null) {
                                        ToastUtil.showToastCenter(model.getMessage());
                                    }
                                    break;
                                case 1:
                                    ToastUtil.showToastCenter(GiveGiftActivity.this.getString(2131951812));
                                    break;
                                case 2:
                                    try {
                                        ToastUtil.showToastCenter(GiveGiftActivity.this.getString(2131952557));
                                        // In the chat case a map is posted: a marker key holding
                                        // itself as its value, plus the selected gift's id, image
                                        // and both names read from the adapter. The selection must
                                        // therefore still be set at this point.
                                        if (giftType.equals("-99")) {
                                            Map<String, Object> map = new HashMap();
                                            map.put("SuccessfulGiftGiving_Chat", "SuccessfulGiftGiving_Chat");
                                            map.put("giftId", String.valueOf(GiveGiftActivity.this.giftAdapter.getSelectedGiftId()));
                                            map.put("giftImg", GiveGiftActivity.this.giftAdapter.getSelectedGiftImg());
                                            map.put("giftName_ch", GiveGiftActivity.this.giftAdapter.getSelectedGiftNameCh());
                                            map.put("giftName_en", GiveGiftActivity.this.giftAdapter.getSelectedGiftNameEn());
                                            EventBus.getDefault().post(new Payload(map));
                                        } else {
                                            // Other gift types post only a plain name.
                                            EventBus.getDefault().post(new Payload("SuccessfulGiftGiving"));
                                        }

                                        // Closing comes after the post. If building the event
                                        // throws, the screen stays open and the error is logged
                                        // below.
                                        GiveGiftActivity.this.closeActivity();
                                    } catch (Exception exception) {
                                        LogUtil.logDebug("送礼物 成功状态处理 错误：" + exception);
                                    }
                            }
                        }

                    } catch (Exception exception) {
                        LogUtil.logDebug("赠送礼物返回数据 错误：" + exception.toString());
                    }
                }

                @Override
                public void onAfter(int id) {
                    // Runs after onResponse or onError, so the dialog closes even when the reply
                    // is skipped.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onBefore(Request request, int id) {
                    // Shows the dialog just before the request goes out.
                    if (dialog != null) {
                        dialog.show();
                    }

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    GiveGiftActivity.this.runOnUiThread(() -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // On a network error the raw exception text is shown and the picker stays
                        // open.
                        ToastUtil.showToastCenter(e.toString());
                    });
                }
            });
        } catch (Exception exception) {
            // Failures while the request is being built, such as a null giftType or location, are
            // only logged, and the dialog is never shown.
            LogUtil.logDebug("网络异常信息：" + exception.toString());
        }

    }

    public void closeActivity() {
        this.finish();
    }
}
