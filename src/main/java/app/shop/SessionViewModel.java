/*
 * Sends two encrypted requests about chat sessions, one opening a temporary session and one
 * performing a friend operation, and exposes each CurrencyModel reply through its own LiveData.
 * Each method turns its map into JSON, encrypts it, and posts it with the token header. The
 * optional dialog is shown in onBefore and dismissed on error and in onAfter. Replies are cached
 * in a field and then set on the LiveData directly, so the matching getter must have been called
 * first to create the holder.
 */
package app.shop;

import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

public class SessionViewModel extends ViewModel {
    public MutableLiveData<CurrencyModel> friendOperationLiveData;
    public CurrencyModel friendOperation;
    public MutableLiveData<CurrencyModel> tempSessionLiveData;
    public CurrencyModel tempSession;

    /**
     * Lazily creates the holder, seeding it with the cached friendOperation if a reply arrived
     * before the first call.
     */
    public MutableLiveData<CurrencyModel> getFriendOperationLiveData() {
        if (friendOperationLiveData == null) {
            friendOperationLiveData = new MutableLiveData<>();
            if (friendOperation != null) {
                friendOperationLiveData.setValue(friendOperation);
            }
        }
        return friendOperationLiveData;
    }

    /**
     * Same lazy creation for temporary session replies; the holder is seeded only once, from
     * tempSession.
     */
    public MutableLiveData<CurrencyModel> getTempSessionLiveData() {
        if (tempSessionLiveData == null) {
            tempSessionLiveData = new MutableLiveData<>();
            if (tempSession != null) {
                tempSessionLiveData.setValue(tempSession);
            }
        }
        return tempSessionLiveData;
    }

    /**
     * Requests a temporary session. The decrypted reply replaces tempSession and is pushed to
     * tempSessionLiveData without any state filtering.
     */
    public void requestTempSession(Context context, String url, Map<String, String> data, AlertDialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Unlike the post and chat requests, errors here toast only the
                            // exception message rather than its full toString.
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("临时会话窗口：" + result);
                            tempSession = new Gson().fromJson(result, CurrencyModel.class);
                            // Observers receive every parsed reply, whatever its state, and must
                            // check it themselves.
                            tempSessionLiveData.setValue(tempSession);
                        }

                        @Override
                        public void onAfter(int id) {
                            // Dismissing here covers the success path, where onResponse itself
                            // leaves the dialog open.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same request shape as requestTempSession, posting to a friend-operation url and feeding
     * friendOperation.
     */
    public void requestFriendOperation(Context context, String url, Map<String, String> data, AlertDialog dialog) {
        JSONObject jsonObject = new JSONObject(data);
        // Building and encrypting happen before the try, so an exception here reaches the caller
        // instead of being logged.
        String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        try {
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("操作好友请求：" + result);
                            friendOperation = new Gson().fromJson(result, CurrencyModel.class);
                            // The reply is cached before it is set, so a later call to
                            // getFriendOperationLiveData still sees the latest value.
                            friendOperationLiveData.setValue(friendOperation);
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
