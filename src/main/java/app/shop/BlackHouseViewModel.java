/*
 * Loads a list of topics by posting an encrypted JSON request, then publishes the decrypted,
 * Gson-parsed reply through a LiveData that is created lazily. The reply is cached in a field
 * first, so the getter can seed a LiveData created after the response arrives. A reply that
 * arrives before the getter's first call is kept but not pushed. The request callbacks drive the
 * loading dialog and refresh layout around the call.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.network.AllBlackHouseTopicsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ToastUtil;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.appcompat.app.AlertDialog;

public class BlackHouseViewModel extends ViewModel {
    /**
     * Last parsed reply, overwritten on each response, including with null when parsing yields
     * nothing.
     */
    private AllBlackHouseTopicsModel blackHouseTopics;
    private MutableLiveData<AllBlackHouseTopicsModel> blackHouseLiveData;

    /**
     * Follows the album detail request: map to JSON, encrypt, then post with the token header.
     * isRefreshing must be non-null. A value of "0" shows the dialog, and any other value, e.g.
     * "1", leaves it hidden. mContext must be an Activity for the UI-thread cast in the callbacks.
     */
    public void loadBlackHouseTopics(Context mContext, String method, Map<String, String> map,
                                     AlertDialog loadingDialog, RefreshLayout refreshLayout, String isRefreshing) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(method)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    // the loading dialog is only shown when the flag is "0"
                    if (isRefreshing.equals("0")) {
                        // Here the dialog may be null even when the flag is "0".
                        if (loadingDialog != null) loadingDialog.show();
                    }
                }

                @Override
                public void onResponse(final String result, int id) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        // Cleanup is queued on the UI thread before decryption, so the indicators
                        // stop whatever the parse outcome.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                    });
                    String responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                    LogUtil.logError("小黑屋：" + responseStr);
                    blackHouseTopics = new Gson().fromJson(responseStr, AllBlackHouseTopicsModel.class);
                    if (blackHouseTopics == null || blackHouseTopics.getState() == null) {
                        return;
                    }
                    // success and authFailed both reach observers, which must check the state.
                    // failed toasts the server message if there is one, and any other state is
                    // dropped.
                    switch (blackHouseTopics.getState()) {
                        case "success":
                        case "authFailed":
                            // Nothing is posted when the getter was never called, but the cached
                            // field still holds the reply.
                            if (blackHouseLiveData != null) {
                                blackHouseLiveData.setValue(blackHouseTopics);
                            }
                            break;
                        case "failed":
                            if (blackHouseTopics.getMessage() != null) {
                                ToastUtil.showToastCenter(blackHouseTopics.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        // On failure the indicators are stopped and the exception is toasted. The
                        // cached topics stay as they were after the previous reply.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    });
                }

                @Override
                public void onAfter(int id) {
                    // Runs after either callback and repeats the cleanup outside the runOnUiThread
                    // path.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or encrypting are only logged, and no callback runs.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * The first call creates the LiveData and seeds it from the cached reply. The response handler
     * only pushes updates once this call has happened.
     */
    public MutableLiveData<AllBlackHouseTopicsModel> getBlackHouseLiveData() {
        if (blackHouseLiveData == null) {
            blackHouseLiveData = new MutableLiveData<>();
            if (blackHouseTopics != null) {
                blackHouseLiveData.setValue(blackHouseTopics);
            }
        }
        return blackHouseLiveData;
    }
}
