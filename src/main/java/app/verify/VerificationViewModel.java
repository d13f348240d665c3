/*
 * Sends verification requests for email, SMS and language codes, the image code, the account
 * existence check and the code check, and hands the parsed replies to the UI. Each send method
 * builds a request body, which is JSON encrypted with EncryptUtil except for the image code's
 * empty body, and posts it. The caller's dialog is shown in onBefore and dismissed on error, on
 * completion and on response. The reply is decrypted, parsed with Gson into a model field and
 * routed by its state string: success and authFailed go to a LiveData, and failed shows a toast.
 * Each LiveData is created lazily by its getter, which seeds it with any reply already stored in
 * the matching model field.
 */
package app.verify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.CheckExistModel;
import taldedor.qiui.com.bean.network.login.GetSmsVerificationCodeModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.config.AppPreferences;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

public class VerificationViewModel extends ViewModel {
    /**
     * Each model field is overwritten with its send method's latest parsed reply whatever its
     * state, and later seeds its LiveData when the getter runs for the first time.
     */
    public CurrencyModel emailCodeModel;//发送邮箱验证码
    public CurrencyModel verifyCodeModel;//验证验证码是否正确
    public CurrencyModel smsSendModel;//发送短信验证码
    public CurrencyModel languageCodeModel;//发送语言验证码
    /**
     * Read through getState and getMessage exactly like the CurrencyModel replies.
     */
    public CheckExistModel accountExistModel;//检测账号是否有注册
    public GetSmsVerificationCodeModel imageCodeModel;//获取图形验证码

    /**
     * Each LiveData stays null until its getter is first called. The response handlers skip a
     * LiveData that does not exist yet.
     */
    public MutableLiveData<CurrencyModel> emailCodeResult;
    public MutableLiveData<CurrencyModel> verifyCodeResult;
    public MutableLiveData<CurrencyModel> smsSendResult;
    public MutableLiveData<CurrencyModel> languageCodeResult;
    public MutableLiveData<CheckExistModel> accountExistResult;
    public MutableLiveData<GetSmsVerificationCodeModel> imageCodeResult;

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards. If a reply
     * arrived earlier, emailCodeModel already holds it and is set here. For example, a success
     * reply that came before any observer existed is delivered by this setValue instead of by the
     * response handler. setValue is a main-thread LiveData call.
     */
    public MutableLiveData<CurrencyModel> getEmailCodeResult() {
        if (emailCodeResult == null) {
            emailCodeResult = new MutableLiveData<>();
            if (emailCodeModel != null)
                emailCodeResult.setValue(emailCodeModel);
        }
        return emailCodeResult;
    }

    /**
     * Uses the same lazy pattern. smsSendModel keeps every parsed reply, so a stored failed reply
     * also seeds the new LiveData, even though the handler itself only forwards success and
     * authFailed.
     */
    public MutableLiveData<CurrencyModel> getSmsSendResult() {
        if (smsSendResult == null) {
            smsSendResult = new MutableLiveData<>();
            if (smsSendModel != null)
                smsSendResult.setValue(smsSendModel);
        }
        return smsSendResult;
    }

    /**
     * Lazily created and seeded from imageCodeModel, like the other getters.
     */
    public MutableLiveData<GetSmsVerificationCodeModel> getImageCodeResult() {
        if (imageCodeResult == null) {
            imageCodeResult = new MutableLiveData<>();
            if (imageCodeModel != null)
                imageCodeResult.setValue(imageCodeModel);
        }
        return imageCodeResult;
    }

    //获取图形验证码
    public void sendImageCode(Context context, String url, final Dialog dialog) {
        // Catches only what is thrown while the request is built and started. Such errors are
        // logged and nothing reaches the caller or the dialog.
        try {
            // Posts an empty body with the stored token header. It is tagged with this ViewModel,
            // whereas the other requests are tagged with the context.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())//添加token
                    .content("")//添加发送参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))//设置网络请求为Json格式的方式
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        // The context is cast to Activity, so this method needs an Activity. Any
                        // other Context throws ClassCastException here. The dismissal and the
                        // toast run through runOnUiThread.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //监听错误，请求失败
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null)
                                    dialog.dismiss();
                                ToastUtil.showToastCenter(e.toString());
                            });

                        }

                        // Dismisses again after completion. Together with onError or onResponse,
                        // dismiss can be called twice for one request.
                        @Override
                        public void onAfter(int id) {
                            //请求完成后关闭对话框
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        // Shows the caller's dialog before the request goes out. A null dialog
                        // means no progress UI at all.
                        @Override
                        public void onBefore(Request request, int id) {
                            //请求开始前显示对话框
                            if (dialog != null)
                                dialog.show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //监听成功的返回,返回的为String类型
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null)
                                    dialog.dismiss();
                            });

                            // Decrypts with the same API_SECRET_STR type that the other methods
                            // use to encrypt their bodies, and logs the plain text before parsing.
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);//必须解密收到的返回消息
                            LogUtil.logError("获取图形验证码：" + decryptKey);
                            Gson mGson = new Gson();
                            // The field is replaced even by a failed reply, so a getter created
                            // later seeds with whatever arrived last.
                            imageCodeModel = mGson.fromJson(decryptKey, GetSmsVerificationCodeModel.class);
                            // Gson yields null for empty input, and a reply without a state cannot
                            // be routed, so either case ends handling silently.
                            if (imageCodeModel == null || imageCodeModel.getState() == null) return;
                            //上传返回值
                            switch (imageCodeModel.getState()) {
                                // success and authFailed take the same path, so an observer has to
                                // check getState itself to tell them apart.
                                case "success":
                                case "authFailed":
                                    // The LiveData is not created here; until getImageCodeResult
                                    // is called the reply waits in imageCodeModel for seeding.
                                    if (imageCodeResult != null)
                                        imageCodeResult.setValue(imageCodeModel);
                                    break;
                                // A failed reply only shows its message as a toast, and the
                                // LiveData is left unchanged. A state other than these three is
                                // ignored.
                                case "failed":
                                    if (imageCodeModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(imageCodeModel.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            //监听网络请求异常
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public MutableLiveData<CurrencyModel> getLanguageCodeResult() {
        if (languageCodeResult == null) {
            languageCodeResult = new MutableLiveData<>();
            if (languageCodeModel != null)
                languageCodeResult.setValue(languageCodeModel);
        }
        return languageCodeResult;
    }

    public MutableLiveData<CurrencyModel> getVerifyCodeResult() {
        if (verifyCodeResult == null) {
            verifyCodeResult = new MutableLiveData<>();
            if (verifyCodeModel != null)
                verifyCodeResult.setValue(verifyCodeModel);
        }
        return verifyCodeResult;
    }

    public MutableLiveData<CheckExistModel> getAccountExistResult() {
        if (accountExistResult == null) {
            accountExistResult = new MutableLiveData<>();
            if (accountExistModel != null)
                accountExistResult.setValue(accountExistModel);
        }
        return accountExistResult;
    }

    //发送语言验证码
    public void sendLanguageVerifyCode(Context context, String url, final Map<String, String> map, final AlertDialog dialog) {
        // The outer try covers body building, encryption and starting the request. Each callback
        // has its own try below.
        try {
            // Turns each map entry into a JSON field before the text is encrypted as the request
            // body.
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("发送语言验证码 jsonObject:" + jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());//使用加密接口对json数据进行加密

            // Sends the stored token header and is tagged with the context.
            OkHttpUtils.postString()
                    .url(url)//初始化网络请求的URL
                    .addHeader("token", new AppPreferences(context).getToken())//添加token
                    .content(encryptKey)//添加发送参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))//设置网络请求为Json格式的方式
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Every callback body here is wrapped in try/catch, so a failure while
                        // dismissing, showing or toasting is logged instead of thrown. The context
                        // is still cast to Activity.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //监听错误，请求失败
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError("发送语言验证码 " + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onAfter(int id) {
                            //请求完成后关闭对话框
                            try {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("发送语言验证码 " + "onAfter：" + e);
                            }

                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            //请求开始前显示对话框
                            try {
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("发送语言验证码 " + "onBefore：" + e);
                            }
                        }

                        // Parsing and routing sit inside the same try as the dismissal, so any
                        // parse error is logged under the onResponse label.
                        @Override
                        public void onResponse(String response, int id) {
                            //监听成功的返回,返回的为String类型

                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);//必须解密收到的返回消息
                                // A null decryption result stops here, before Gson runs.
                                if (decryptKey == null) return;
                                LogUtil.logError("发送语言验证码 " + "decryptKey：" + decryptKey);
                                Gson mGson = new Gson();
                                // There is no null check on the model or its state. A switch on a
                                // null String throws NullPointerException, and the catch below
                                // logs it.
                                languageCodeModel = mGson.fromJson(decryptKey, CurrencyModel.class);
                                //上传返回值
                                switch (languageCodeModel.getState()) {
                                    case "success":
                                    case "authFailed":
                                        // Forwarded only once getLanguageCodeResult has created
                                        // the LiveData. Until then the reply waits in
                                        // languageCodeModel.
                                        if (languageCodeResult != null) {
                                            languageCodeResult.setValue(languageCodeModel);
                                        }
                                        break;
                                    // A failed reply only shows its message. The LiveData is left
                                    // unchanged.
                                    case "failed":
                                        if (languageCodeModel.getMessage() != null)
                                            ToastUtil.showToastCenter(languageCodeModel.getMessage());
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("发送语言验证码 " + "onResponse：" + e);
                            }

                        }
                    });
        } catch (Exception e) {
            //监听网络请求异常
            LogUtil.logError("发送语言验证码 网络异常信息：" + e);
        }
    }

    //发送邮箱验证码
    public void sendEmailVerifyCode(Context context, String url, final Map<String, String> map, final Dialog dialog) {
        // Same request pattern as the language code, but without the Activity cast or
        // runOnUiThread, so any Context can be passed here.
        try {
            JSONObject jsonObject = new JSONObject(map);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());//使用加密接口对json数据进行加密
            // Sends the stored token header with the encrypted JSON body.
            OkHttpUtils.postString()
                    .url(url)//初始化网络请求的URL
                    .addHeader("token", new AppPreferences(context).getToken())//添加token
                    .content(encryptKey)//添加发送参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))//设置网络请求为Json格式的方式
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Dismisses and shows the exception text directly in the callback, with no
                        // try/catch around it.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //监听错误，请求失败
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int id) {
                            //请求完成后关闭对话框
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            //请求开始前显示对话框
                            if (dialog != null)
                                dialog.show();
                        }

                        // Decrypts, logs and parses the reply into emailCodeModel, which keeps it
                        // even when no LiveData exists yet.
                        @Override
                        public void onResponse(String response, int id) {
                            //监听成功的返回,返回的为String类型
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);//必须解密收到的返回消息
                            LogUtil.logError("邮箱验证码发送：" + decryptKey);
                            Gson mGson = new Gson();
                            // Gson returns null for null or empty input, so a blank decrypted
                            // reply, or one without a state, ends handling here.
                            emailCodeModel = mGson.fromJson(decryptKey, CurrencyModel.class);
                            if (emailCodeModel == null || emailCodeModel.getState() == null) return;
                            //上传返回值
                            switch (emailCodeModel.getState()) {
                                case "success":
                                case "authFailed":
                                    // Until getEmailCodeResult is called the reply waits in
                                    // emailCodeModel; this handler does not create the LiveData.
                                    if (emailCodeResult != null)
                                        emailCodeResult.setValue(emailCodeModel);
                                    break;
                                case "failed":
                                    if (emailCodeModel.getMessage() != null)
                                        ToastUtil.showToastCenter(emailCodeModel.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            //监听网络请求异常
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //发送短信验证码给后台
    public void sendSmsCode(Context context, String url, final Map<String, String> map, final Dialog dialog) {
        // Builds the body from the map the same way as the email request.
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the plain JSON before it is encrypted.
            LogUtil.logError("json:" + jsonObject.toString());
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());//使用加密接口对json数据进行加密
            // No token header is added to this request.
            OkHttpUtils.postString()
                    .url(url)//初始化网络请求的URL
                    .content(encryptKey)//添加发送参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))//设置网络请求为Json格式的方式
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //监听错误，请求失败
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int id) {
                            //请求完成后关闭对话框
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            //请求开始前显示对话框
                            if (dialog != null)
                                dialog.show();
                        }

                        // The handler routes success and authFailed to smsSendResult only if it
                        // exists, and shows a toast for failed.
                        @Override
                        public void onResponse(String response, int id) {
                            //监听成功的返回,返回的为String类型
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);//必须解密收到的返回消息
                            LogUtil.logError("调用后台发送短信验证码：" + decryptKey);
                            Gson mGson = new Gson();
                            smsSendModel = mGson.fromJson(decryptKey, CurrencyModel.class);
                            if (smsSendModel == null || smsSendModel.getState() == null) return;
                            //上传返回值
                            switch (smsSendModel.getState()) {
                                case "success":
                                case "authFailed":
                                    // Until getSmsSendResult is called the reply waits in
                                    // smsSendModel.
                                    if (smsSendResult != null)
                                        smsSendResult.setValue(smsSendModel);
                                    break;
                                case "failed":
                                    if (smsSendModel.getMessage() != null)
                                        ToastUtil.showToastCenter(smsSendModel.getMessage());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            //监听网络请求异常
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //检测账号是否存在
    public void checkAccountExists(Context context, String url, final Map<String, String> map, final Dialog dialog) {
        // Same flow as the email request, but the reply is parsed into CheckExistModel.
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Only the URL is logged here, not the body.
            LogUtil.logError("jsonObject:" + url);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());//使用加密接口对json数据进行加密

            // Sends the stored token header and is tagged with the context.
            OkHttpUtils.postString()
                    .url(url)//初始化网络请求的URL
                    .addHeader("token", new AppPreferences(context).getToken())//添加token
                    .content(encryptKey)//添加发送参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))//设置网络请求为Json格式的方式
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        //监听错误，请求失败
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int i) {
                            //请求完成后关闭对话框
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            //请求开始前显示对话框
                            if (dialog != null)
                                dialog.show();
                        }

                        // The reply is always stored in accountExistModel before routing, whatever
                        // its state.
                        @Override
                        public void onResponse(String response, int id) {
                            //监听成功的返回,返回的为String类型
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);//必须解密收到的返回消息
                            LogUtil.logError("检验账号是否有注册：" + decryptKey);
                            Gson mGson = new Gson();
                            // CheckExistModel is read through the same state and message fields as
                            // the other replies. Only success and authFailed reach
                            // accountExistResult, once it exists.
                            accountExistModel = mGson.fromJson(decryptKey, CheckExistModel.class);
                            if (accountExistModel == null || accountExistModel.getState() == null) return;
                            //上传返回值
                            switch (accountExistModel.getState()) {
                                case "success":
                                case "authFailed":
                                    if (accountExistResult != null)
                                        accountExistResult.setValue(accountExistModel);
                                    break;
                                case "failed":
                                    if (accountExistModel.getMessage() != null)
                                        ToastUtil.showToastCenter(accountExistModel.getMessage());
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            //监听网络请求异常
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //发送验证码检测给后台验证是否正确
    public void verifyCode(Context context, String url, String requestStr, final Dialog dialog) {
        // The caller passes the request text itself. Unlike the map-based methods, no JSONObject
        // is built here.
        try {
            // requestStr is encrypted as given, so it must already be in the form the server
            // expects.
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, requestStr);//使用加密接口对json数据进行加密
            // No token header is added to this request.
            OkHttpUtils.postString()
                    .url(url)//初始化网络请求的URL
                    .content(encryptKey)//添加发送参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))//设置网络请求为Json格式的方式
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //监听错误，请求失败
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int id) {
                            //请求完成后关闭对话框
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            //请求开始前显示对话框
                            if (dialog != null)
                                dialog.show();
                        }

                        // Stores the parsed reply in verifyCodeModel. It is forwarded only on
                        // success or authFailed, and only once getVerifyCodeResult has created the
                        // LiveData.
                        @Override
                        public void onResponse(String response, int id) {
                            //监听成功的返回,返回的为String类型
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);//必须解密收到的返回消息
                            LogUtil.logError("验证码校验返回：" + decryptKey);
                            Gson mGson = new Gson();
                            verifyCodeModel = mGson.fromJson(decryptKey, CurrencyModel.class);
                            if (verifyCodeModel == null || verifyCodeModel.getState() == null) return;
                            //上传返回值
                            switch (verifyCodeModel.getState()) {
                                case "success":
                                case "authFailed":
                                    // Until getVerifyCodeResult is called the reply waits in
                                    // verifyCodeModel.
                                    if (verifyCodeResult != null)
                                        verifyCodeResult.setValue(verifyCodeModel);
                                    break;
                                // A failed check only shows the server's message, if it has one.
                                case "failed":
                                    if (verifyCodeModel.getMessage() != null)
                                        ToastUtil.showToastCenter(verifyCodeModel.getMessage());
                                    break;
                            }
                        }
                    });

        } catch (Exception e) {
            //监听网络请求异常
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
