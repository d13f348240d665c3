/*
 * Fetches wallet data (recharge options, recharge records, balance, coin spending records and
 * profile details) from encrypted endpoints and publishes each parsed reply through its own
 * LiveData. Every query method takes the same path: encrypt the parameter map, post it with the
 * stored token, decrypt the reply, and parse it with Gson into the matching model field. The reply
 * is then published when its state is "success" or "authFailed". A reply is published only to a
 * LiveData that its getter has already created, and that getter seeds a new LiveData from the
 * cached model. The context passed to each query must be an Activity, because the callbacks cast
 * it to run UI work.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.bean.network.vip.CoinUseRecordModel;
import taldedor.qiui.com.bean.network.vip.GetChargeRecordModel;
import taldedor.qiui.com.bean.network.vip.QueryBalanceModel;
import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Holds five model and LiveData pairs, one per endpoint. Each query method touches only its own
 * pair, so the queries share no state and can run in any order.
 */
public class WalletViewModel extends ViewModel {

    /**
     * Holds the last parsed profile reply. It is kept even when the state was not published, so a
     * later getUserInfoLiveData call can seed from it.
     */
    public UserInfoDetailModel userInfoModel;
    public MutableLiveData<UserInfoDetailModel> userInfoLiveData;

    public QueryChargeListModel chargeListModel;
    public MutableLiveData<QueryChargeListModel> chargeListLiveData;

    public GetChargeRecordModel chargeRecordModel;
    public MutableLiveData<GetChargeRecordModel> chargeRecordLiveData;

    public QueryBalanceModel balanceModel;
    public MutableLiveData<QueryBalanceModel> balanceLiveData;

    /**
     * Each queryCoinUseRecords reply replaces this value outright; nothing is merged with an
     * earlier reply.
     */
    public CoinUseRecordModel coinUseRecordModel;
    public MutableLiveData<CoinUseRecordModel> coinUseRecordLiveData;

    /**
     * Lazily creates the LiveData; only the first call seeds it from userInfoModel, and later
     * calls return the same instance unchanged. Example: if queryUserInfo parsed a "success" reply
     * before any getter call, that reply is stored but not published, and the first call here
     * publishes it.
     */
    public MutableLiveData<UserInfoDetailModel> getUserInfoLiveData() {
        if (this.userInfoLiveData == null) {
            this.userInfoLiveData = new MutableLiveData<>();
            if (this.userInfoModel != null)
                this.userInfoLiveData.setValue(this.userInfoModel);
        }
        return this.userInfoLiveData;
    }

    public MutableLiveData<QueryChargeListModel> getChargeListLiveData() {
        if (this.chargeListLiveData == null) {
            this.chargeListLiveData = new MutableLiveData<>();
            if (this.chargeListModel != null)
                this.chargeListLiveData.setValue(this.chargeListModel);
        }
        return this.chargeListLiveData;
    }

    public MutableLiveData<GetChargeRecordModel> getChargeRecordLiveData() {
        if (this.chargeRecordLiveData == null) {
            this.chargeRecordLiveData = new MutableLiveData<>();
            if (this.chargeRecordModel != null)
                this.chargeRecordLiveData.setValue(this.chargeRecordModel);
        }
        return this.chargeRecordLiveData;
    }

    /**
     * Follows the same lazy pattern as the other getters. Calling it before queryBalance lets
     * balance replies be published as they arrive instead of only being cached.
     */
    public MutableLiveData<QueryBalanceModel> getBalanceLiveData() {
        if (this.balanceLiveData == null) {
            this.balanceLiveData = new MutableLiveData<>();
            if (this.balanceModel != null)
                this.balanceLiveData.setValue(this.balanceModel);
        }
        return this.balanceLiveData;
    }

    public MutableLiveData<CoinUseRecordModel> getCoinUseRecordLiveData() {
        if (this.coinUseRecordLiveData == null) {
            this.coinUseRecordLiveData = new MutableLiveData<>();
            if (this.coinUseRecordModel != null)
                this.coinUseRecordLiveData.setValue(this.coinUseRecordModel);
        }
        return this.coinUseRecordLiveData;
    }

    /**
     * 查询充值列表
     */
    public void queryChargeList(final Context context, String url, Map<String, String> params, final AlertDialog progressDialog) {
        // Shows the dialog for the length of the request and publishes the recharge options.
        // Unlike the other queries, a parsing error here is also shown as a toast, not just
        // logged.
        try {
            JSONObject paramJson = new JSONObject(params);
            final String encryptData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramJson.toString());
            // The token header is read from a new AppPreferences on each call, so a token saved
            // after this ViewModel was created is still sent.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    if (progressDialog != null) progressDialog.show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The context is cast to Activity for runOnUiThread. A non-Activity context
                    // throws ClassCastException here, and the catch below turns it into a log
                    // entry and a toast.
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dismissal is queued before decryption, so the dialog closes
                                // even when decryption yields null and the method returns early.
                                if (progressDialog != null) progressDialog.dismiss();
                            }
                        });
                        String value = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        // A null decrypt result drops the reply without a toast. Nothing is
                        // published and chargeListModel keeps its previous value.
                        if (value == null) return;
                        LogUtil.logError("获取充值列表：" + value);
                        // The model is stored before the state check. A "failed" or unknown reply
                        // therefore still replaces the cached value that a later
                        // getChargeListLiveData call would seed from.
                        chargeListModel = new Gson().fromJson(value, QueryChargeListModel.class);
                        // "success" and "authFailed" are both published, so observers must check
                        // the state themselves. "failed" only shows its message, and any other
                        // state is dropped. A null state throws a NullPointerException from the
                        // String switch, which the catch below logs and shows as a toast.
                        switch (chargeListModel.getState()) {
                            case "success":
                            case "authFailed":
                                if (chargeListLiveData != null)
                                    chargeListLiveData.setValue(chargeListModel);
                                break;
                            case "failed":
                                if (chargeListModel.getMessage() != null)
                                    ToastUtil.showToastCenter(chargeListModel.getMessage());
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.logError("获取充值列表数据 错误：" + e.toString());
                        ToastUtil.showToastCenter(e.toString());
                    }
                }

                @Override
                public void onAfter(int id) {
                    // Dismisses again in case onResponse threw before its own dismissal was
                    // queued; dismissing a dialog that is not showing has no effect.
                    if (progressDialog != null) progressDialog.dismiss();
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) progressDialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

                }
            });
        } catch (Exception e) {
            // Catches failures while building the request, such as JSON conversion, encryption or
            // reading preferences. These are only logged, with no toast.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 查询充值记录
     */
    public void queryChargeRecords(final Context context, String url, Map<String, String> params, final RefreshLayout refreshLayout) {
        try {
            JSONObject paramJson = new JSONObject(params);
            final String encryptData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramJson.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // finishRefresh() and finishLoadMore() are called on every outcome: here, in onAfter and in
                                // onError.
                                if (refreshLayout != null) refreshLayout.finishRefresh();
                                if (refreshLayout != null) refreshLayout.finishLoadMore();
                            }
                        });
                        String value = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        // Returns early with nothing published and no toast; the layout has
                        // already been told to finish above.
                        if (value == null) return;
                        LogUtil.logError("充值记录：" + value);
                        chargeRecordModel = new Gson().fromJson(value, GetChargeRecordModel.class);
                        // Uses the same state handling as queryChargeList. For example,
                        // "authFailed" is published while "pending" or any other unlisted state is
                        // ignored but still cached. A null state throws and is only logged here,
                        // without a toast.
                        switch (chargeRecordModel.getState()) {
                            case "success":
                            case "authFailed":
                                if (chargeRecordLiveData != null)
                                    chargeRecordLiveData.setValue(chargeRecordModel);
                                break;
                            case "failed":
                                if (chargeRecordModel.getMessage() != null)
                                    ToastUtil.showToastCenter(chargeRecordModel.getMessage());
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.logError("获取充值记录 错误:" + e.toString());
                    }
                }

                @Override
                public void onAfter(int id) {
                    // Both finish calls run because the method takes no flag saying whether a
                    // refresh or a load-more started the request.
                    if (refreshLayout != null) refreshLayout.finishRefresh();
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshLayout != null) refreshLayout.finishRefresh();
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 查询余额
     */
    public void queryBalance(final Context context, String url, Map<String, String> params, final AlertDialog progressDialog) {
        try {
            JSONObject paramJson = new JSONObject(params);
            final String encryptData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramJson.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    if (progressDialog != null) progressDialog.show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) progressDialog.dismiss();
                            }
                        });
                        String value = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (value == null) return;
                        LogUtil.logError("获取余额：" + value);
                        // Example: a reply with state "failed" and a message shows that message.
                        // balanceLiveData keeps its old value, while balanceModel already holds
                        // the failed reply.
                        balanceModel = new Gson().fromJson(value, QueryBalanceModel.class);
                        switch (balanceModel.getState()) {
                            case "success":
                            case "authFailed":
                                if (balanceLiveData != null)
                                    balanceLiveData.setValue(balanceModel);
                                break;
                            case "failed":
                                if (balanceModel.getMessage() != null)
                                    ToastUtil.showToastCenter(balanceModel.getMessage());
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.logError("获取余额数据 错误：" + e.toString());
                    }
                }

                @Override
                public void onAfter(int id) {
                    if (progressDialog != null) progressDialog.dismiss();
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) progressDialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 查询金币消费记录
     */
    public void queryCoinUseRecords(final Context context, String url, Map<String, String> params, final RefreshLayout refreshLayout) {
        try {
            JSONObject paramJson = new JSONObject(params);
            final String encryptData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramJson.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (refreshLayout != null) refreshLayout.finishRefresh();
                                if (refreshLayout != null) refreshLayout.finishLoadMore();
                            }
                        });
                        String value = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        // As in the other queries, a null decrypt result leaves coinUseRecordModel
                        // unchanged and publishes nothing.
                        if (value == null) return;
                        LogUtil.logError("消费记录：" + value);
                        coinUseRecordModel = new Gson().fromJson(value, CoinUseRecordModel.class);
                        switch (coinUseRecordModel.getState()) {
                            case "success":
                            case "authFailed":
                                if (coinUseRecordLiveData != null)
                                    coinUseRecordLiveData.setValue(coinUseRecordModel);
                                break;
                            case "failed":
                                if (coinUseRecordModel.getMessage() != null)
                                    ToastUtil.showToastCenter(coinUseRecordModel.getMessage());
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.logError("消费记录数据 错误：" + e.toString());
                    }
                }

                @Override
                public void onAfter(int id) {
                    if (refreshLayout != null) refreshLayout.finishRefresh();
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshLayout != null) refreshLayout.finishRefresh();
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo(final Context context, String url, Map<String, String> params, final SwipeRefreshLayout refreshLayout) {
        try {
            JSONObject paramJson = new JSONObject(params);
            final String encryptData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramJson.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    // Setting refreshing here shows the spinner even when the load was started
                    // from code rather than by a swipe.
                    if (refreshLayout != null) refreshLayout.setRefreshing(true);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Queued before decryption so the spinner stops even if the reply
                                // is dropped or parsing throws below.
                                if (refreshLayout != null) refreshLayout.setRefreshing(false);
                            }
                        });
                        String value = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (value == null) return;
                        LogUtil.logError("查询到的个人信息：" + value);
                        userInfoModel = new Gson().fromJson(value, UserInfoDetailModel.class);
                        // "authFailed" replies reach observers too, so the profile screen can
                        // react to an auth failure from the same stream it reads profile data
                        // from.
                        switch (userInfoModel.getState()) {
                            case "success":
                            case "authFailed":
                                if (userInfoLiveData != null)
                                    userInfoLiveData.setValue(userInfoModel);
                                break;
                            case "failed":
                                if (userInfoModel.getMessage() != null)
                                    ToastUtil.showToastCenter(userInfoModel.getMessage());
                                break;
                        }
                    } catch (Exception e) {
                        // A null state or malformed JSON ends here and is only logged. The spinner
                        // was already stopped, so the screen simply shows no change.
                        LogUtil.logError("查询到的个人信息 错误：" + e.toString());
                    }
                }

                @Override
                public void onAfter(int id) {
                    // Repeats the stop on completion. Setting refreshing to false when the spinner
                    // is already off changes nothing.
                    if (refreshLayout != null) refreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshLayout != null) refreshLayout.setRefreshing(false);
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Request setup failures for the profile query end here and are only logged, like
            // those of the other queries.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
