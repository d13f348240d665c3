/*
 * Sends encrypted login and logout requests and publishes the decoded replies to observers through
 * LiveData. Each request turns the parameter map into JSON, encrypts that text with EncryptUtil
 * and posts it as a JSON body. The reply is decrypted, parsed with Gson into a model kept in a
 * public result field, then routed by its state string: "success" and "authFailed" go to the
 * LiveData, while "failed" only shows the server message as a toast. Login also shows the caller's
 * dialog while the request runs and needs the Context to be an Activity. A reply that arrives
 * before its LiveData exists is kept only in the result field.
 */
package app.verify;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.LoginModel;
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
import androidx.appcompat.app.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;

public class LoginRequester extends ViewModel {
    /**
     * Created lazily by getLoginLiveData; while it is null, login replies are stored only in
     * loginResult.
     */
    public MutableLiveData<LoginModel> loginLiveData;

    /**
     * Last parsed login reply of any state; getLoginLiveData uses it to seed the LiveData when
     * that is created after the reply.
     */
    public LoginModel loginResult;

    /**
     * No method in this class creates this holder, so logout replies reach observers only after it
     * has been assigned.
     */
    public MutableLiveData<CurrencyModel> exitLiveData;

    /**
     * Last parsed logout reply, including "failed" ones, because it is assigned before the state
     * is checked.
     */
    public CurrencyModel exitResult;

    /**
     * 用户下线
     *
     * @param url        接口url
     * @param properties 参数
     */
    public void exitLogin(final Context context, String url, Map<String, String> properties) {
        // Any exception while building the JSON, encrypting or building the request is logged
        // here, and the caller gets no other signal.
        try {
            JSONObject jsonObject = new JSONObject(properties);
            LogUtil.logDebug("jsonObject:" + jsonObject);
            // The whole JSON text is encrypted and sent as the raw body; unlike login, this
            // request carries no token header.
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).content(encryptKey).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String s, int i) {
                    try {
                        // A null decrypt result ends handling with no toast and no LiveData
                        // update.
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                        if (decryptKey == null) return;
                        LogUtil.logDebug("退出环信登录：" + decryptKey);
                        exitResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                        // A String switch on a null state throws, and the catch below logs it; any
                        // state other than the three listed is ignored.
                        switch (exitResult.getState()) {
                            case "failed":
                                if (exitResult.getMessage() != null) {
                                    ToastUtil.showToastCenter(exitResult.getMessage());
                                }
                                break;
                            case "authFailed":
                            case "success":
                                // Delivered only if exitLiveData has been set; otherwise the reply
                                // remains only in exitResult.
                                if (exitLiveData != null) {
                                    exitLiveData.setValue(exitResult);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug("退出环信登录 " + "接口解析数据 错误：" + e);
                    }
                }

                // Network errors on logout produce no toast and no log.
                @Override
                public void onError(Call call, Exception e, int i) {
                }
            });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e);
        }
    }

    /**
     * Creates the holder on the first call and, if a login reply has already arrived, seeds it
     * with that reply so a late observer still sees it; later calls return the same instance.
     */
    public MutableLiveData<LoginModel> getLoginLiveData() {
        if (loginLiveData == null) {
            loginLiveData = new MutableLiveData<>();
            if (loginResult != null) {
                loginLiveData.setValue(loginResult);
            }
        }
        return loginLiveData;
    }

    /**
     * 用户登录
     *
     * @param url        登录地址
     * @param properties 参数
     */
    public void login(Context activity, String url, Map<String, String> properties, AlertDialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject(properties);
            LogUtil.logDebug("登录 jsonObject:" + jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token from AppPreferences is sent as a header, and the Context also serves as
            // the request tag.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(activity).getToken()).content(encryptKey).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(activity).build().execute(new StringCallback() {
                @Override
                public void onAfter(int i) {
                    dismissDialog("登录 ", dialog);
                }

                @Override
                public void onResponse(final String s, int i) {
                    // The Activity cast sits inside this try, so a non-Activity Context is logged
                    // by the catch and the reply is never parsed.
                    try {
                        ((Activity) activity).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                        if (decryptKey == null) return;
                        LogUtil.logDebug("登录 " + "decryptKey:" + decryptKey);
                        loginResult = new Gson().fromJson(decryptKey, LoginModel.class);
                        // Routing: "failed" with a null message does nothing visible, "failed"
                        // with a message shows a toast, "success" and "authFailed" reach
                        // loginLiveData if it exists, and a null state throws and is logged.
                        switch (loginResult.getState()) {
                            case "failed":
                                if (loginResult.getMessage() != null) {
                                    ToastUtil.showToastCenter(loginResult.getMessage());
                                }
                                break;
                            case "authFailed":
                            case "success":
                                if (loginLiveData != null) {
                                    loginLiveData.setValue(loginResult);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug("登录 " + "onResponse:" + e);
                    }
                }

                @Override
                public void onBefore(Request request, int i) {
                    showDialog("登录 ", dialog);
                }

                @Override
                public void onError(Call call, final Exception e, int i) {
                    // Hands the dialog dismissal and the error toast to the UI thread through
                    // handleLoginFailure.
                    handleLoginFailure("登录 ", dialog, e, activity);
                }
            });
        } catch (Exception e) {
            LogUtil.logDebug("登录 网络异常信息:" + e);
        }
    }

    /**
     * The Context must be an Activity; the cast is not guarded here, so any other Context throws
     * inside the network callback.
     */
    public void handleLoginFailure(String msg, AlertDialog dialog, final Exception e, Context activity) {
        ((Activity) activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissAndReportError(dialog, e, msg);
            }
        });
    }

    /**
     * Dismisses the dialog if one is given and toasts the exception text; if either step throws,
     * the log line shows msg and the original exception e, not the new one.
     */
    public static void dismissAndReportError(AlertDialog dialog, Exception e, String msg) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtil.showToastCenter(e.toString());
        } catch (Exception ex) {
            LogUtil.logDebug(msg + "onError：" + e);
        }
    }

    /**
     * Used by onAfter; a failure while dismissing is logged with msg as its prefix instead of
     * being thrown.
     */
    public void dismissDialog(String msg, AlertDialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtil.logDebug(msg + "onAfter：" + e);
            }
        }
    }

    /**
     * Used by onBefore so the dialog appears as the request starts; with a null dialog the request
     * runs with no progress UI.
     */
    public void showDialog(String msg, AlertDialog dialog) {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            LogUtil.logDebug(msg + "onBefore：" + e);
        }
    }
}
