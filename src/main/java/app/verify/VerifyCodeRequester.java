/*
 * Runs the verification-code requests: fetching a graphic code, sending an SMS or voice code, and
 * checking an SMS code. Each request posts a JSON body, which is either the encrypted parameter
 * map or an empty string for the graphic code. It decrypts the reply with EncryptUtil, parses it
 * with Gson and stores it in the matching result field. Replies with state "success" or
 * "authFailed" go to the matching LiveData, and "failed" replies only show their message as a
 * toast. Each getter creates its holder lazily and seeds it with any stored result. The graphic,
 * send-SMS and verify-SMS callbacks set their LiveData without a null check, so those getters must
 * run before the reply; the voice callback skips delivery instead.
 */
package app.verify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.login.GetSmsVerificationCodeModel;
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

public class VerifyCodeRequester extends ViewModel {
    /**
     * Each request holder is created by its getter and receives only "success" and "authFailed"
     * replies.
     */
    public MutableLiveData<CurrencyModel> sendSmsLiveData;
    public MutableLiveData<CurrencyModel> verifySmsLiveData;
    public MutableLiveData<GetSmsVerificationCodeModel> graphicCodeLiveData;
    public MutableLiveData<CurrencyModel> voiceCodeLiveData;

    /**
     * Each result field keeps the last parsed reply of its request and seeds the matching holder
     * when its getter runs after that reply.
     */
    public CurrencyModel sendSmsResult;
    public CurrencyModel verifySmsResult;
    public GetSmsVerificationCodeModel graphicCodeResult;
    public CurrencyModel voiceCodeResult;

    /**
     * Created lazily by getBindLiveData, which seeds it from bindResult when that field is
     * non-null.
     */
    public MutableLiveData<CurrencyModel> bindLiveData;

    public CurrencyModel bindResult;

    /**
     * sendVoiceCode checks this holder for null, so a reply that arrives before this getter runs
     * stays only in voiceCodeResult and is delivered here when the holder is first created.
     */
    public MutableLiveData<CurrencyModel> getVoiceCodeLiveData() {
        if (voiceCodeLiveData == null) {
            voiceCodeLiveData = new MutableLiveData<>();
            if (voiceCodeResult != null) {
                voiceCodeLiveData.setValue(voiceCodeResult);
            }
        }
        return voiceCodeLiveData;
    }

    /**
     * Same lazy pattern: the first call creates the holder and copies in bindResult if it is set,
     * and later calls return that same holder.
     */
    public MutableLiveData<CurrencyModel> getBindLiveData() {
        if (bindLiveData == null) {
            bindLiveData = new MutableLiveData<>();
            if (bindResult != null) {
                bindLiveData.setValue(bindResult);
            }
        }
        return bindLiveData;
    }

    /**
     * Must be called before sendSmsCode gets a "success" or "authFailed" reply, because that
     * callback writes to sendSmsLiveData directly.
     */
    public MutableLiveData<CurrencyModel> getSendSmsLiveData() {
        if (sendSmsLiveData == null) {
            sendSmsLiveData = new MutableLiveData<>();
            if (sendSmsResult != null) {
                sendSmsLiveData.setValue(sendSmsResult);
            }
        }
        return sendSmsLiveData;
    }

    /**
     * Must be called before verifySmsCode gets a "success" or "authFailed" reply, because that
     * callback writes to verifySmsLiveData directly.
     */
    public MutableLiveData<CurrencyModel> getVerifySmsLiveData() {
        if (verifySmsLiveData == null) {
            verifySmsLiveData = new MutableLiveData<>();
            if (verifySmsResult != null) {
                verifySmsLiveData.setValue(verifySmsResult);
            }
        }
        return verifySmsLiveData;
    }

    /**
     * Must be called before fetchGraphicCode gets a "success" or "authFailed" reply, because that
     * callback writes to graphicCodeLiveData directly.
     */
    public MutableLiveData<GetSmsVerificationCodeModel> getGraphicCodeLiveData() {
        if (graphicCodeLiveData == null) {
            graphicCodeLiveData = new MutableLiveData<>();
            if (graphicCodeResult != null) {
                graphicCodeLiveData.setValue(graphicCodeResult);
            }
        }
        return graphicCodeLiveData;
    }

    /**
     * Sends an empty, unencrypted body; only the token header carries input. The request is tagged
     * with this ViewModel, whereas the other requests use the Context as their tag.
     */
    public void fetchGraphicCode(Context context, String url, Dialog loadingDialog) {
        try {
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int i) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(final String s, int i) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                            LogUtil.logDebug("获取图形验证码：" + decryptKey);
                            // The parsed value is stored before it is checked, so a reply that is
                            // empty or has no state still replaces the previous graphicCodeResult,
                            // possibly with null.
                            graphicCodeResult = new Gson().fromJson(decryptKey, GetSmsVerificationCodeModel.class);
                            // For example, a decrypted reply with no "state" field parses to a
                            // model whose getState is null, and handling stops here with no toast
                            // and no LiveData update.
                            if (graphicCodeResult == null || graphicCodeResult.getState() == null) return;
                            switch (graphicCodeResult.getState()) {
                                case "authFailed":
                                case "success":
                                    // Throws if getGraphicCodeLiveData has not yet created the
                                    // holder.
                                    graphicCodeLiveData.setValue(graphicCodeResult);
                                    break;
                                case "failed":
                                    if (graphicCodeResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(graphicCodeResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public void onError(Call call, final Exception e, int i) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 发送语音验证码
     */
    public void sendVoiceCode(Context context, String url, Map<String, String> properties, Dialog loadingDialog) {
        // Sends the encrypted parameter map with the token header, and every callback step is
        // wrapped in its own try, so failures are only logged.
        try {
            JSONObject jsonObject = new JSONObject(properties);
            LogUtil.logDebug("发送语音验证码 jsonObject:" + jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptKey).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int i) {
                    try {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug("发送语音验证码 " + "onAfter：" + e);
                    }
                }

                @Override
                public void onBefore(Request request, int i) {
                    try {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug("发送语音验证码 " + "onBefore：" + e);
                    }
                }

                @Override
                public void onResponse(final String content, int i) {
                    // This try covers the Activity cast, decrypting, parsing and routing, so any
                    // failure in them is logged and the reply is dropped.
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, content);
                        // A null decrypt result returns before parsing, so voiceCodeResult keeps
                        // its previous value in that case.
                        if (decryptKey == null) return;
                        LogUtil.logDebug("发送语音验证码 " + "decryptKey：" + decryptKey);
                        voiceCodeResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                        // A reply with no state makes this String switch throw; the catch below
                        // logs it instead of updating the UI.
                        switch (voiceCodeResult.getState()) {
                            case "failed":
                                if (voiceCodeResult.getMessage() != null) {
                                    ToastUtil.showToastCenter(voiceCodeResult.getMessage());
                                }
                                break;
                            case "authFailed":
                            case "success":
                                // Delivered only if getVoiceCodeLiveData has already run;
                                // otherwise the getter seeds the holder from voiceCodeResult
                                // later.
                                if (voiceCodeLiveData != null) {
                                    voiceCodeLiveData.setValue(voiceCodeResult);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.logDebug("发送语音验证码 " + "onResponse：" + e);
                    }
                }

                @Override
                public void onError(Call call, final Exception e, int i) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If dismissing or toasting fails, the log line records the original
                            // network error e, not the new exception e1.
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception e1) {
                                LogUtil.logDebug("发送语音验证码 " + "onError：" + e);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            LogUtil.logDebug("发送语音验证码 网络异常信息：" + e);
        }
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(Context context, String url, Map<String, String> properties, Dialog loadingDialog) {
        // Unlike the voice and graphic requests, this one sends no token header.
        try {
            JSONObject jsonObject = new JSONObject(properties);
            LogUtil.logDebug("json:" + jsonObject.toString());
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).content(encryptKey).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int i) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onResponse(String s, int i) {
                    // A null decrypt result is not stopped here; Gson turns it into a null model,
                    // and the check after parsing ends handling.
                    String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                    LogUtil.logDebug("调用后台发送短信验证码：" + decryptKey);
                    sendSmsResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                    // Passing this check means the reply had a state; for example "failed" with
                    // message null still ends with no toast.
                    if (sendSmsResult == null || sendSmsResult.getState() == null) return;
                    switch (sendSmsResult.getState()) {
                        case "authFailed":
                        case "success":
                            // Throws if getSendSmsLiveData has not yet been called, since the
                            // holder is still null then.
                            sendSmsLiveData.setValue(sendSmsResult);
                            break;
                        case "failed":
                            if (sendSmsResult.getMessage() != null) {
                                ToastUtil.showToastCenter(sendSmsResult.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Unlike sendVoiceCode, this error path calls the dialog and the toast
                    // directly without posting to the UI thread.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 校验短信验证码
     */
    public void verifySmsCode(Context context, String url, Map<String, String> properties, Dialog loadingDialog) {
        // Follows the same flow as sendSmsCode, also without a token header, and writes its reply
        // to verifySmsResult and verifySmsLiveData.
        try {
            JSONObject jsonObject = new JSONObject(properties);
            LogUtil.logDebug("json:" + jsonObject.toString());
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).content(encryptKey).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int i) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onResponse(String s, int i) {
                    String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                    LogUtil.logDebug("调用后台校验短信验证码：" + decryptKey);
                    // The reply is stored before its state is checked, so even an unparsable reply
                    // replaces the previous verifySmsResult.
                    verifySmsResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                    if (verifySmsResult == null || verifySmsResult.getState() == null) return;
                    switch (verifySmsResult.getState()) {
                        case "authFailed":
                        case "success":
                            // Throws if getVerifySmsLiveData has not yet been called, since the
                            // holder is still null then.
                            verifySmsLiveData.setValue(verifySmsResult);
                            break;
                        case "failed":
                            if (verifySmsResult.getMessage() != null) {
                                ToastUtil.showToastCenter(verifySmsResult.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The toast shows the exception's own text rather than a server message.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            // Only failures while building the JSON, encrypting or starting the request reach this
            // catch; failures inside the callbacks are handled there.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }
}
