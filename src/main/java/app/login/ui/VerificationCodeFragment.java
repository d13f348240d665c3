/*
 * Drives a code-based sign-in screen where the user types a phone number or an email, passes an
 * image code challenge, and then gets an SMS, email or voice code sent by the server. A send tap
 * validates the input and fetches an image code. A later EventBus Payload carries the typed code,
 * which triggers an existence check and, for a registered account, the matching send request. Each
 * request body is a JSON map encrypted with EncryptUtil, and each reply is decrypted, parsed with
 * Gson and switched on its state string. After a successful SMS or email send, CodeTimerService is
 * started, and its broadcasts drive the send button and the voice link. The fields accountType,
 * sendType, codeId and code carry state between these asynchronous steps.
 */
package app.login.ui;

import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base2.ToyFragmentBase;
import app.config.AppPreferences;
import app.model.Payload;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.AreaCodeActivity;
import taldedor.qiui.com.activity.register.RegisterNewActivity01;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.CheckExistModel;
import taldedor.qiui.com.bean.network.login.GetSmsVerificationCodeModel;
import taldedor.qiui.com.service.CodeTimerService;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The click handler, the text watcher and the network callbacks all read and write the same public
 * fields. A field changed between a tap and its reply therefore changes which branch the reply
 * takes.
 */
public class VerificationCodeFragment extends ToyFragmentBase implements View.OnClickListener {

    public View rootView;
    public EditText phoneEditText;
    public EditText secondInputEditText;
    public TextView countryCodeView;
    public TextView getCodeTextView2;
    public LinearLayout areaCodeLayout;
    public LinearLayout voiceCodeLayout;

    /**
     * Built in init with the action that codeReceiver listens for. The SMS and email success
     * branches start the service with it, so it is null until init has run.
     */
    public Intent timerIntent;
    /**
     * Id of the image code from the last fetch. sendSmsCode sends it as text, so 42 becomes "42".
     */
    public int codeId;
    /**
     * Code taken from the GetVerificationCode0 event param. It stays empty until that event
     * arrives and is sent as "code" in the SMS request.
     */
    public String code = "";
    /**
     * "0" means phone and "1" means email. afterTextChanged sets it from whether the input
     * contains '@', and the request builders branch on it.
     */
    public String accountType = "0";
    /**
     * "0" asks for an SMS or email code and "1" asks for a voice code. onClick sets it, and it is
     * read only when the existence check reports a registered account.
     */
    public String sendType = "0";

    /**
     * Handles the countdown broadcasts. Each one carries whether the send button may be enabled
     * and the text to put on it.
     */
    public final BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("LgFragment02_sendCode".equals(intent.getAction())) {
                    boolean isEnable = intent.getBooleanExtra("is_enable", false);
                    String message = intent.getStringExtra("message");
                    getCodeTextView2.setEnabled(isEnable);
                    getCodeTextView2.setText(message);
                    // The voice link shows only when the button is enabled and the zone is not 86.
                    // For example, is_enable false gives GONE, true with zone 86 gives GONE, and
                    // true with zone 44 gives VISIBLE.
                    voiceCodeLayout.setVisibility(!isEnable || countryCodeView.getText().toString().equals("86") ? View.GONE : View.VISIBLE);
                }
            } catch (Exception e) {
                // Exceptions raised while updating the views are logged instead of propagating out
                // of onReceive.
                LogUtil.logDebug("登录发送验证码 验证码倒计时的广播 错误：" + e);
            }
        }
    };

    /**
     * Runs once the image code is entered. It asks the server whether the account exists, and only
     * a registered account gets a code sent. For phone accounts the zone sent here follows
     * countryCodeView.
     */
    public void checkPhoneExists() {
        Map<String, String> params = new HashMap<>();
        if (accountType.equals("0")) {
            params.put("phoneNumber", getPhoneNumber());
            params.put("zone", countryCodeView.getText().toString());
            String url = AppConfig.getBaseUrl() + "/feign/userInfo/checkExistPhone";
            requestCheckExist(getContext(), url, params);
        } else { // 用邮箱登录
            params.put("email", phoneEditText.getText().toString());
            String url = AppConfig.getBaseUrl() + "/feign/userInfo/checkExistEmail";
            requestCheckExist(getContext(), url, params);
        }
    }

    /**
     * Encrypts the params as JSON and posts them with the stored token. A "success" reply with
     * data true dispatches on sendType and accountType to the SMS, email or voice sender. The
     * shared alertDialog is shown in onBefore and dismissed in onAfter and onError.
     */
    public void requestCheckExist(Context context, String url, Map<String, String> params) {
        try {
            JSONObject json = new JSONObject(params);
            String encryptedBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptedBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logDebug("账号是否已经注册：" + decrypted);
                            CheckExistModel checkExistModel = new Gson().fromJson(decrypted, CheckExistModel.class);
                            String state = checkExistModel.getState();
                            // A state other than the three listed cases is ignored and gives the
                            // user no message.
                            switch (state) {
                                case "success":
                                    if (checkExistModel.isData()) { // 已经注册
                                        if (sendType.equals("0")) {
                                            if (accountType.equals("0")) {
                                                sendSmsCode();
                                            } else {
                                                sendEmailCode();
                                            }
                                        } else { // sendType==1，发送语言验证码
                                            // The voice send gets its own blank dialog from
                                            // dialogHelper rather than the shared alertDialog.
                                            sendVoiceCode(getContext(), dialogHelper.createBlankDialog(getContext()));
                                        }
                                    } else if (accountType.equals("0")) { // 未注册,用的手机号登录
                                        ToastUtil.showToastCenter(getString(R.string.str_this_phone_number_have_not_been_registered));
                                        // Request code 1259 is shared with the area code picker,
                                        // so onActivityResult reads the zone from whichever screen
                                        // returns.
                                        nextIntent = new Intent(getContext(), RegisterNewActivity01.class);
                                        // Passes the raw text with its spaces, not the stripped
                                        // number sent to the server.
                                        nextIntent.putExtra("phoneNumber", phoneEditText.getText().toString());
                                        startActivityForResult(nextIntent, 1259);
                                    } else {
                                        ToastUtil.showToastCenter(getString(R.string.str_this_email_have_not_been_registered));
                                    }
                                    break;
                                case "failed":
                                    if (checkExistModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(checkExistModel.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    // An "authFailed" state hands control to openLoginScreen.
                                    openLoginScreen();
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or encrypting the request is only logged. The user sees
            // no message, and the call never starts.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * Lint flags a switch on R.id values because resource ids are not compile-time constants in
     * library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        // Both send taps set sendType before entering the shared flow, so the later existence
        // check knows which channel to use.
        switch (v.getId()) {
            case R.id.areaCodeLayout:
                intent = new Intent(getActivity(), AreaCodeActivity.class);
                // Type "3" is passed to the picker, and its result comes back under request code
                // 1259.
                intent.putExtra("type", "3");
                startActivityForResult(intent, 1259);
                break;
            case R.id.getCodeTextView2: // 自动发送短信还是邮件
                sendType = "0";
                onSendCodeClicked();
                break;
            case R.id.voiceLayout:
                sendType = "1";
                onSendCodeClicked();
                break;
        }
    }

    /**
     * Requests an image code with an empty body. The reply's codeId is kept and its image is
     * handed to dialogHelper.showBindCodeDialog. The next step arrives in onMessageEvent as a
     * GetVerificationCode0 event.
     */
    public void fetchImageVerificationCode() {
        String url = AppConfig.getBaseUrl() + "/feign/sendSMS/getSmsVerificationCode";
        try {
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(getContext()).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(getContext())
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) getContext()).runOnUiThread(() -> {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) getContext()).runOnUiThread(() -> {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            });

                            String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logDebug("获取图形验证码：" + decrypted);
                            GetSmsVerificationCodeModel model = new Gson().fromJson(decrypted, GetSmsVerificationCodeModel.class);
                            // A null model or null state ends handling without any message.
                            if (model == null || model.getState() == null) return;
                            switch (model.getState()) {
                                case "success":
                                // "authFailed" is handled exactly like "success" here: codeId and
                                // the image are still read from data.
                                case "authFailed":
                                    codeId = model.getData().getCodeId();
                                    dialogHelper.showBindCodeDialog(getContext(), model.getData().getCodeImage(), "0");
                                    break;
                                case "failed":
                                    if (model.getMessage() != null) {
                                        ToastUtil.showToastCenter(model.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * Validates the input before any network call. A phone must be all digits once whitespace is
     * removed, so "138 0000" passes and "138-0000" fails. Phone and email both need at least 5
     * characters, counted on the raw text including spaces. Email input skips the digit test, and
     * both rejections show the same phone-format message.
     */
    public void onSendCodeClicked() {
        if (accountType.equals("0") && !CommonUtils.isNumeric(phoneEditText.getText().toString().replaceAll("\\s*", ""))) {
            ToastUtil.showToastCenter(getString(R.string.str_phone_number_format_incorrect));
        } else {
            if (phoneEditText.getText().toString().length() < 5) {
                ToastUtil.showToastCenter(getString(R.string.str_phone_number_format_incorrect));
            } else {
                fetchImageVerificationCode();
            }
        }
    }

    /**
     * Finds the views in rootView and wires up the listeners. It must run after inflation and
     * before init registers codeReceiver, because the receiver writes to these views.
     */
    public void bindViews() {
        getCodeTextView2 = rootView.findViewById(R.id.getCodeTextView2);
        phoneEditText = rootView.findViewById(R.id.phoneEditText);
        secondInputEditText = rootView.findViewById(R.id.secondInputEditText);
        areaCodeLayout = rootView.findViewById(R.id.areaCodeLayout);
        countryCodeView = rootView.findViewById(R.id.countryCodeView);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                accountType = phoneEditText.getText().toString().contains("@") ? "1" : "0";
                if (accountType.equals("0")) {
                    areaCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    areaCodeLayout.setVisibility(View.GONE);
                }
            }
        });
        areaCodeLayout.setOnClickListener(this);
        getCodeTextView2.setOnClickListener(this);
        // The voice views are looked up inside try. If the layout lacks them, the exception is
        // logged and voiceCodeLayout stays null.
        try {
            TextView getVoiceTextView = rootView.findViewById(R.id.getVoiceTextView);
            // setFlags replaces all of the paint's flags with the underline flag alone.
            getVoiceTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            voiceCodeLayout = rootView.findViewById(R.id.voiceLayout);
            voiceCodeLayout.setOnClickListener(this);
        } catch (Exception e) {
            LogUtil.logDebug("验证码登录 语言验证码 错误：" + e);
        }
    }

    /**
     * 发送语言验证码
     *
     * @param dialog alertDialog
     */
    public void sendVoiceCode(Context mContext, AlertDialog dialog) {
        // Sends the country code as displayed, like checkPhoneExists. showPhone is always sent
        // empty.
        try {
            // The phone is stripped of whitespace. lang comes from the stored preferences through
            // CommonUtils.
            Map<String, String> params = new HashMap<>();
            params.put("phone", getPhoneNumber());
            params.put("countryCode", countryCodeView.getText().toString());
            params.put("showPhone", "");
            params.put("lang", CommonUtils.getLanguageCode(AppConfig.getPreferences()));
            JSONObject json = new JSONObject(params);
            LogUtil.logDebug("发送语言验证码 jsonObject:" + params);
            String body = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(AppConfig.getBaseUrl() + "/feign/sendSMS/outLandVoiceCode")
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(body)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) mContext).runOnUiThread(() -> {
                                try {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception ex) {
                                    LogUtil.logDebug("发送语言验证码 onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) mContext).runOnUiThread(() -> dismissDialog(dialog));
                                String key = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (key == null) {
                                    return;
                                }
                                LogUtil.logDebug("发送语言验证码 decryptKey：" + key);
                                CurrencyModel ksmModel = new Gson().fromJson(key, CurrencyModel.class);
                                switch (ksmModel.getState()) {
                                    case "success":
                                    // Success reports the code as sent and hides the voice
                                    // option. It comes back only when a timer broadcast shows it
                                    // again.
                                        ToastUtil.showToastCenter(getString(R.string.str_security_code_hase_send));
                                        voiceCodeLayout.setVisibility(View.GONE);
                                        break;
                                    case "failed":
                                        if (ksmModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(ksmModel.getMessage());
                                        }
                                        break;
                                    case "authFailed": // 失败
                                        openLoginScreen();
                                        break;
                                }
                            } catch (Exception ex) {
                                // Any exception while handling the reply, including a null state
                                // reaching the switch, is logged and dropped.
                                LogUtil.logDebug("发送语言验证码 onResponse：" + ex);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logDebug("发送语言验证码 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logDebug("发送语言验证码 " + "onBefore：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("发送语言验证码 网络异常信息：" + e);
        }
    }

    /**
     * Dismisses a dialog if one exists; the UI-thread task posted by the voice reply uses it.
     */
    private static void dismissDialog(AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds timerIntent and registers codeReceiver for the same action, so broadcasts for that
     * action reach this screen. onDestroy unregisters the receiver.
     */
    public void init() {
        try {
            timerIntent = new Intent(getContext(), CodeTimerService.class);
            timerIntent.setAction("LgFragment02_sendCode");
            IntentFilter filter = new IntentFilter("LgFragment02_sendCode");
            // Without a context the registration is skipped, and countdown broadcasts then never
            // reach this screen.
            if (getContext() != null) {
                // From Android 13 on, an export flag is passed. RECEIVER_NOT_EXPORTED stops other
                // apps from delivering this action to the receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getContext().registerReceiver(codeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    getContext().registerReceiver(codeReceiver, filter);
                }
            }
        } catch (Exception e) {
            LogUtil.logDebug("错误：" + e);
        }
    }

    /**
     * 发送邮箱验证码
     */
    public void sendEmailCode() {
        Map<String, String> params = new HashMap<>();
        // The email is sent as typed, without the whitespace stripping applied to phone numbers.
        params.put("emailAddress", phoneEditText.getText().toString());
        String url = AppConfig.getBaseUrl() + "/feign/email/sendEmailCode";
        requestEmailCode(getContext(), url, params);
    }

    /**
     * Uses the same encrypted POST and shared alertDialog as requestCheckExist. On "success" it
     * disables the send button and starts the countdown service through the given context; only a
     * codeReceiver broadcast can re-enable the button.
     */
    public void requestEmailCode(Context context, String url, Map<String, String> params) {
        try {
            JSONObject json = new JSONObject(params);
            String body = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(body).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logDebug("邮箱验证码发送：" + decrypted);
                            CurrencyModel currencyModel = new Gson().fromJson(decrypted, CurrencyModel.class);
                            if (currencyModel == null || currencyModel.getState() == null) return;
                            switch (currencyModel.getState()) {
                                case "success":
                                    getCodeTextView2.setEnabled(false); //按钮不可用
                                    // timerIntent comes from init, so init must have run before a
                                    // send succeeds.
                                    context.startService(timerIntent);
                                    ToastUtil.showToastCenter(getString(R.string.str_security_code_hase_send));
                                    break;
                                case "failed":
                                    if (currencyModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(currencyModel.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    openLoginScreen();
                                    // 登陆秘钥过期
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 发送短信验证码
     * <p>
     * phone：要发送的手机号
     * zone：国际区号
     * code：验证码
     */
    public void sendSmsCode() {
        // Builds the SMS request from the stripped phone, the zone as shown, and the image
        // challenge pair.
        Map<String, String> params = new HashMap<>();
        params.put("phone", getPhoneNumber());
        params.put("restType", "1");
        // Zone 86 maps to type "2" and any other zone to "3", so zone 44 gives "3".
        params.put("type", countryCodeView.getText().toString().equals("86") ? "2" : "3");
        params.put("zone", countryCodeView.getText().toString());
        // codeId and code tie this request to the image challenge the user just answered.
        params.put("codeId", codeId + "");
        params.put("code", code);
        // Each call creates a fresh blank dialog, which requestSmsCode shows in onBefore and
        // dismisses in onAfter or onError.
        final Dialog loadingDialog = dialogHelper.createBlankDialog(getContext());
        String url = AppConfig.getBaseUrl() + "/feign/sendSMS/sendSmsCode";
        requestSmsCode(url, params, loadingDialog);
    }

    /**
     * Encrypts the params and posts them while showing the given dialog. On "success" it disables
     * the send button and, if the fragment still has an activity, starts the countdown service.
     */
    public void requestSmsCode(String url, Map<String, String> params, Dialog dialog) {
        try {
            JSONObject json = new JSONObject(params);
            LogUtil.logDebug("json:" + json.toString());
            String body = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .content(body)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(getContext())
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logDebug("调用后台发送短信验证码：" + decrypted);
                            CurrencyModel currencyModel = new Gson().fromJson(decrypted, CurrencyModel.class);
                            // A null model or null state ends handling without any message.
                            if (currencyModel == null || currencyModel.getState() == null) return;
                            switch (currencyModel.getState()) {
                                case "success":
                                    getCodeTextView2.setEnabled(false); //按钮不可用
                                    if (getActivity() != null) {
                                        getActivity().startService(timerIntent);
                                    }
                                    ToastUtil.showToastCenter(getString(R.string.str_security_code_hase_send));
                                    break;
                                case "failed":
                                    if (currencyModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(currencyModel.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    openLoginScreen();
                                    // 登陆秘钥过期
                                    break;

                            }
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
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * Handles both the area code picker and the registration screen, which share request code
     * 1259. countryCodeView changes only when respond is "finish" and a zone extra is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            // Returning without a result intent leaves the zone unchanged.
            if (null == data) return;
            String respond = data.getStringExtra("respond");
            if (respond.equals("finish") && data.getStringExtra("zone") != null) {
                this.countryCodeView.setText(data.getStringExtra("zone"));
            }
        }
    }

    /**
     * Inflates the layout, binds the views, and then lets init register the receiver. EventBus
     * registration is guarded because registering the same subscriber twice throws, and the view
     * can be created again for the same fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bb_fragment_lg02, container, false);
        bindViews();
        init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreateView.
        EventBus.getDefault().unregister(this);
        if (getActivity() != null) {
            // Unregisters codeReceiver through the host activity, and only while one is attached.
            getActivity().unregisterReceiver(codeReceiver);
        }
    }

    /**
     * Main-thread subscriber for Payload events. Its two checks are independent, so a single event
     * can both refresh the image code and start the existence check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) { // 用@Subscribe注解，是的这个本方法变成订阅者方法。
        if (event.getName() != null && event.getName().equals("RefreshVerificationCode0")) {
            // Repeats the validate-and-fetch step, which produces a new image code and a new
            // codeId.
            onSendCodeClicked();
        }

        if (event.getParams() != null && event.getParams().get("GetVerificationCode0") != null) {
            // The param is stored as text before checkPhoneExists runs, because sendSmsCode reads
            // code later in that chain.
            code = event.getParams().get("GetVerificationCode0").toString();
            checkPhoneExists();
        }
    }


    public String getCountryCode() {
        return countryCodeView.getText().toString();
    }

    public String getPhoneNumber() {
        // The pattern "\\s*" removes every whitespace character, so "138 0000 0000" becomes
        // "13800000000". Every phone request uses this form.
        return phoneEditText.getText().toString().replaceAll("\\s*", "");
    }

    public String getSecondInputText() {
        // Applies the same whitespace stripping to the second input field.
        return secondInputEditText.getText().toString().replaceAll("\\s*", "");
    }

}
