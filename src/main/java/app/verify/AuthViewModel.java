/*
 * Runs the network calls of a sign-in and verification flow and hands the parsed replies to the UI
 * through LiveData. Most request methods show the passed dialog before the call and dismiss it
 * afterwards. They send the request with OkHttpUtils tagged with the given Context, decrypt the
 * reply with EncryptUtil and parse it with Gson into a model field. The model is then published on
 * the matching LiveData. The callbacks call setValue on those LiveData fields directly, so each
 * lazy getter must have run before its response arrives. loadServerUrls instead writes server
 * addresses into AppPreferences.
 */
package app.verify;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.CheckExistModel;
import taldedor.qiui.com.bean.network.GetBaseVerificationCode;
import taldedor.qiui.com.bean.network.LoginModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Keeps one model field and one LiveData per request kind. The model field holds the latest parsed
 * reply even when nothing observes it yet.
 */
public class AuthViewModel extends ViewModel {
    
    /**
     * Latest reply of checkAccountExists; assigned before its state is checked, so it can also
     * hold a reply that was never published.
     */
    public CheckExistModel checkExistModel;
    public MutableLiveData<CheckExistModel> checkExistLiveData;
    /**
     * Creates the LiveData on the first call and seeds it with any reply already stored, so a late
     * observer still gets it. Later calls return the same instance without seeding again.
     */
    public MutableLiveData<CheckExistModel> getCheckExistLiveData() {
        if (checkExistLiveData == null) {
            checkExistLiveData = new MutableLiveData<>();
            if (checkExistModel != null){
                checkExistLiveData.setValue(checkExistModel);
            }
        }
        return checkExistLiveData;
    }

    public LoginModel loginModel;
    public MutableLiveData<LoginModel> loginLiveData;
    /**
     * Same lazy pattern for login replies; login's onResponse publishes on loginLiveData, so this
     * getter has to be called before a login reply comes back.
     */
    public MutableLiveData<LoginModel> getLoginLiveData() {
        if (loginLiveData == null) {
            loginLiveData = new MutableLiveData<>();
            if (loginModel != null){
                loginLiveData.setValue(loginModel);
            }
        }
        return loginLiveData;
    }

    public CurrencyModel smsCheckModel;
    public MutableLiveData<CurrencyModel> smsCheckLiveData;
    /**
     * Lazy holder for checkSmsCode replies, seeded from smsCheckModel on creation.
     */
    public MutableLiveData<CurrencyModel> getSmsCheckLiveData() {
        if (smsCheckLiveData == null) {
            smsCheckLiveData = new MutableLiveData<>();
            if (smsCheckModel != null){
                smsCheckLiveData.setValue(smsCheckModel);
            }
        }
        return smsCheckLiveData;
    }
    public GetBaseVerificationCode captchaModel;
    public MutableLiveData<GetBaseVerificationCode> captchaLiveData;
    /**
     * Lazy holder for requestCaptcha replies, seeded from captchaModel on creation.
     */
    public MutableLiveData<GetBaseVerificationCode> getCaptchaLiveData() {
        if (captchaLiveData == null) {
            captchaLiveData = new MutableLiveData<>();
            if (captchaModel != null){
                captchaLiveData.setValue(captchaModel);
            }
        }
        return captchaLiveData;
    }
    public CurrencyModel captchaCheckModel;
    public MutableLiveData<CurrencyModel> captchaCheckLiveData;
    /**
     * Lazy holder for checkCaptcha replies, seeded from captchaCheckModel on creation.
     */
    public MutableLiveData<CurrencyModel> getCaptchaCheckLiveData() {
        if (captchaCheckLiveData == null) {
            captchaCheckLiveData = new MutableLiveData<>();
            if (captchaCheckModel != null){
                captchaCheckLiveData.setValue(captchaCheckModel);
            }
        }
        return captchaCheckLiveData;
    }
    /**
     * No getter creates logoutLiveData; logout null-checks it before publishing, so logout replies
     * reach observers only after some caller has assigned this field.
     */
    public CurrencyModel logoutModel;
    public MutableLiveData<CurrencyModel> logoutLiveData;
    /**
     * Fetches a captcha with a plain GET to url, with no body and no token header; dialog may be
     * null because every callback checks it.
     */
    public void requestCaptcha(Context context, String url, AlertDialog dialog) {
        try {
            OkHttpUtils.get()
                    .url(url)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Runs once the request has finished and closes the loading dialog.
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

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The toast shows the exception's full toString text, class name
                            // included.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            // The reply body is ciphertext and is decrypted with the shared API
                            // secret before Gson sees it.
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                            LogUtil.logError("获取图形验证码："+result);
                            captchaModel = new Gson().fromJson(result, GetBaseVerificationCode.class);
                            // A reply that does not parse or has no state is dropped: nothing is
                            // published and no toast is shown.
                            if (captchaModel == null || captchaModel.getState() == null) return;
                            // success and authFailed both go to observers, which must tell them
                            // apart by state; failed only shows the server's message; any other
                            // state is ignored.
                            switch (captchaModel.getState()) {
                                case "success":
                                case "authFailed":
                                    captchaLiveData.setValue(captchaModel);
                                    break;
                                case "failed":
                                    if (captchaModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(captchaModel.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while the request is set up are only logged, so the caller gets no
            // error back.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
    /**
     * Posts json unchanged, with no encryption and no token header, so the caller must pass the
     * body already in the form the server expects.
     */
    public void login(Context context, String url, String json, AlertDialog dialog){
        try {
            OkHttpUtils.postString()
                    .url(url)
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // The dialog is not dismissed here. After a successful response it stays
                        // up until the caller closes it; only onError and a reply without a
                        // state dismiss it.
                        @Override
                        public void onAfter(int id) {
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // Shows the dialog without a null check, so dialog must not be null
                            // for this method.
                            dialog.show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            // Same decryption step as the other calls; the server encrypts this
                            // reply even though the request body is sent as given.
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                            LogUtil.logError("返回的数据："+result);
                            loginModel = new Gson().fromJson(result, LoginModel.class);
                            // A reply that does not decrypt or has no state closes the dialog and
                            // publishes nothing. Every other response is published whatever its
                            // state. Observers must check the state themselves.
                            if (loginModel == null || loginModel.getState() == null) {
                                if (dialog != null)
                                    dialog.dismiss();
                                return;
                            }
                            loginLiveData.setValue(loginModel);
                        }
                    });
        }catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
    /**
     * Turns map into a JSON object, encrypts its text and posts it with the stored token header.
     * For example, the map {code=ab12} becomes {"code":"ab12"}, and the encrypted form of that
     * string is the request body.
     */
    public void checkCaptcha(Context context,String url, Map<String, String> map, AlertDialog dialog){
        try {
            JSONObject jsonObject = new JSONObject(map);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // Shows the dialog without a null check, so dialog must be non-null
                            // even though the other callbacks test it.
                            dialog.show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                            LogUtil.logError("校验图形验证码："+result);
                            captchaCheckModel = new Gson().fromJson(result, CurrencyModel.class);
                            // An unparseable reply or one without a state is dropped silently, as
                            // in requestCaptcha.
                            if (captchaCheckModel == null || captchaCheckModel.getState() == null) return;
                            switch (captchaCheckModel.getState()) {
                                case "success":
                                case "authFailed":
                                    // Observers of captchaCheckLiveData receive both success and
                                    // authFailed replies.
                                    captchaCheckLiveData.setValue(captchaCheckModel);
                                    break;
                                case "failed":
                                    if (captchaCheckModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(captchaCheckModel.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
    /**
     * requestCode is used as the request URL. The params map is sent as an encrypted JSON object
     * with the token header, and the dialog is optional.
     */
    public void checkAccountExists(Context context, String requestCode, Map<String, String> params, Dialog loadingDialog){
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the request URL, not the JSON body.
            LogUtil.logError("jsonObject:" + requestCode);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(requestCode)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (loadingDialog != null)
                                loadingDialog.show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                            LogUtil.logError("检验账号是否有注册："+result);
                            // The parsed reply is stored before the state checks, so
                            // checkExistModel can hold a failed reply that was never published.
                            checkExistModel = new Gson().fromJson(result, CheckExistModel.class);
                            if (checkExistModel == null || checkExistModel.getState() == null) return;
                            switch (checkExistModel.getState()) {
                                case "success":
                                case "authFailed":
                                    // Publishing needs checkExistLiveData to exist already, so
                                    // getCheckExistLiveData must have been called.
                                    checkExistLiveData.setValue(checkExistModel);
                                    break;
                                case "failed":
                                    if (checkExistModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(checkExistModel.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        }catch (Exception e){
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }
    /**
     * Takes an already serialised JSON string and only encrypts it. Unlike checkAccountExists, it
     * sends no token header.
     */
    public void checkSmsCode(Context context, String requestCode, String json, Dialog loadingDialog){
        try {
            String strJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
            OkHttpUtils.postString()
                    .url(requestCode)
                    .content(strJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (loadingDialog != null)
                                loadingDialog.show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                            LogUtil.logError("验证码校验返回："+result);
                            smsCheckModel = new Gson().fromJson(result, CurrencyModel.class);
                            // Unparseable replies or replies without a state are dropped without
                            // feedback.
                            if (smsCheckModel == null || smsCheckModel.getState() == null) return;
                            switch (smsCheckModel.getState()) {
                                case "success":
                                case "authFailed":
                                    // success and authFailed go to smsCheckLiveData; observers
                                    // decide between them by state.
                                    smsCheckLiveData.setValue(smsCheckModel);
                                    break;
                                case "failed":
                                    if (smsCheckModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(smsCheckModel.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        }catch (Exception e){
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }

    //退出
    public void logout(Context context, String logoutRequestCode,Map<String, String> map) {
        // Sends the map as an encrypted JSON object without a dialog or token header. onError is
        // empty, so network failures of this call give no feedback.
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObject);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(logoutRequestCode)
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            try {
                                String strJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                                // A reply that fails to decrypt stops here before Gson is called.
                                if (strJson == null) {
                                    return;
                                }
                                LogUtil.logError("退出环信登录：" + strJson);
                                logoutModel = new Gson().fromJson(strJson, CurrencyModel.class);
                                // If the reply parses to null or has no state, this switch throws;
                                // the surrounding catch only logs it, and nothing is published.
                                switch (logoutModel.getState()) {
                                    case "failed":
                                        if (logoutModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(logoutModel.getMessage());
                                        }
                                        break;
                                    case "success":
                                    case "authFailed":
                                        // Publishes only when logoutLiveData has been assigned
                                        // elsewhere; otherwise the reply stays in logoutModel.
                                        if (logoutLiveData != null) {
                                            logoutLiveData.setValue(logoutModel);
                                        }
                                        break;
                                }
                            }catch (Exception e){
                                LogUtil.logError("退出环信登录 接口解析数据 错误：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Fetches a server list with a GET to a fixed address. The decrypted reply is a
     * comma-separated list of key=value pairs, and the matching values overwrite the HTTP, image
     * and chat base addresses in preferences.
     */
    public void loadServerUrls(Context context, AlertDialog loadingDialog,AppPreferences preferences) {
        try {
            OkHttpUtils.get()
                    .addHeader("Connection", "keep-alive")
                    .url("https://server-list.example/file/urlList/api.html")
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // Shows loadingDialog without a null check, so it must be non-null
                            // here although the other callbacks test it.
                            loadingDialog.show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            LogUtil.logError("基类返回的数据,未解密："+ key);
                            key = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                            LogUtil.logError("基类返回的数据："+ key);
                            // If decryption yields null, the stored addresses stay as they were.
                            if (key != null) {
                                // Each pair is split at every '=' and entry[1] is used, so every
                                // pair needs at least one '=' after its key.
                                String[] keyValuePairs = key.split(",");
                                for (String pair : keyValuePairs) {
                                    String[] entry = pair.split("=");
                                    // When the stored user number equals "86" the CH_ keys are
                                    // read, otherwise the US_ keys; getUserNumber must not return
                                    // null.
                                    boolean chinaMainlandUsers = preferences.getUserNumber().equals("86");
                                    if (chinaMainlandUsers) {
                                        switch (entry[0]) {
                                            case "CH_HTTP_URL":
                                                preferences.setHttpUrl("https://" + entry[1].substring(1, entry[1].length() - 1));
                                                break;
                                            case "CH_HTTP_IMAGE":
                                                // The image base gets a trailing slash so that image
                                                // paths can be appended straight to it.
                                                preferences.setHttpImage("https://" + entry[1].substring(1, entry[1].length() - 1) + "/");
                                                break;
                                            case "CH_HTTP_CHAT":
                                                // The chat address uses the wss scheme for a secure
                                                // WebSocket instead of https.
                                                preferences.setHttpChat("wss://" + entry[1].substring(1, entry[1].length() - 1));
                                                break;
                                        }
                                    } else {
                                        // Keys of the other region, and any key not listed, are
                                        // ignored. A listed key that is missing from the reply
                                        // leaves its preference unchanged.
                                        switch (entry[0]) {
                                            case "US_HTTP_URL":
                                                preferences.setHttpUrl("https://" + entry[1].substring(1, entry[1].length() - 1));
                                                break;
                                            case "US_HTTP_IMAGE":
                                                preferences.setHttpImage("https://" + entry[1].substring(1, entry[1].length() - 1) + "/");
                                                break;
                                            case "US_HTTP_CHAT":
                                                preferences.setHttpChat("wss://" + entry[1].substring(1, entry[1].length() - 1));
                                                break;
                                        }
                                    }
                                }
                                // Logs the addresses now in preferences, whether or not this reply
                                // changed them.
                                LogUtil.logError("HTTP_URL: " + preferences.getHttpUrl());
                                LogUtil.logError("HTTP_IMAGE: " + preferences.getHttpImage());
                                LogUtil.logError("HTTP_CHAT: " + preferences.getHttpChat());
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
