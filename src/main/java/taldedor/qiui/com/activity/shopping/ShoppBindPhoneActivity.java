/*
 * Binds a phone number to the shopping account through a chain of network calls whose results come
 * back as LiveData. A valid phone number first fetches a captcha; its codeId is kept and a dialog
 * asks for the captcha, whose text returns as a Payload event and triggers the SMS request with
 * both values. A successful SMS send disables the send button and starts CodeTimerService, whose
 * broadcasts on the action "ShoppBindPhoneActivity_sendCode" re-enable the button, set its text
 * and show or hide the voice button. A "ImitationIOS0" event sends the bind request; its success
 * triggers logout, and the logout result closes AppManager and opens the login screen.
 * registerCodeReceiver must run before any SMS result arrives, because it creates serviceIntent.
 */
package taldedor.qiui.com.activity.shopping;

import app.util.DialogUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityShoppBindPhoneBinding;
import app.model.Payload;
import app.user.UserRepository;
import app.util.CommonUtils;
import app.util.DialogHelper;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.activity.register.AreaCodeActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.login.GetSmsVerificationCodeModel;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.service.CodeTimerService;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城绑定手机
 */

public class ShoppBindPhoneActivity extends ToyActivityBase {


    public ActivityShoppBindPhoneBinding binding;
    /**
     * Scoped to this activity; every request goes through it, and its results reach the handlers
     * registered in observeViewModel.
     */
    public UserRepository viewModel;
    /**
     * Captcha text typed in the captcha dialog, copied from the Payload event and sent as "code"
     * by sendSmsCode.
     */
    public String code = "";
    /**
     * Captcha id from the last captcha response; it stays 0 until onCodeIdReceived runs and is
     * sent as "codeId" with the SMS request.
     */
    public int codeId;
    /**
     * Built in registerCodeReceiver and started in onSmsCodeSent each time an SMS code is sent.
     */
    public Intent serviceIntent;

    public void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Adds the underline flag to the existing paint of the link text.
        binding.linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558582);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new ClickHandler());
        hideSystemUi(0);
        // Must run before observeViewModel can deliver an SMS result, since onSmsCodeSent starts
        // serviceIntent.
        registerCodeReceiver();
        init();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the receiver updates views of this activity.
        unregisterReceiver(codeReceiver);
    }

    /**
     * 处理 Payload 事件，根据不同的事件名称执行相应的操作
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // The three checks are independent, so one payload matching several of them triggers each
        // matching step; the suffix "4" is the same value passed to showBindCodeDialog.
        if (payload.getName() != null && payload.getName().equals("RefreshVerificationCode4")) {//刷新验证码

            requestSmsCode();
        }
        if (payload.getParams() != null && payload.getParams().get("GetVerificationCode4") != null) {//验证码

            code = payload.getParams().get("GetVerificationCode4").toString();
            // code is set first because sendSmsCode reads the field.
            sendSmsCode();
        }

        if (payload.getName() != null && payload.getName().equals("ImitationIOS0")) {//绑定手机

            updatePhoneNumber();
        }

    }

    /*
     * 获取短信验证码
     * */
    public void requestSmsCode() {
        Map<String, String> getMap = new HashMap<>();
        // Sends no parameters; the captcha reply reaches onCodeIdReceived.
        viewModel.fetchCaptcha(this, prefs.getBaseUrl() + "/feign/sendSMS/getSmsVerificationCode", getMap, DialogUtil.createLoadingDialog(this));
    }

    /**
     * 监听视图数据变化
     */
    public void observeViewModel() {
        // Result chain: the captcha reply leads to the dialog, the SMS reply to the timer, a
        // change-phone reply to logOut, and the logout reply to navigateToLogin.
        viewModel.getChangePhoneLive().observe(this, this::handleLogOutResult);
        viewModel.getCaptchaLive().observe(this, this::onCodeIdReceived);
        viewModel.getSmsLive().observe(this, this::onSmsCodeSent);
        viewModel.getLogoutLive().observe(this, this::navigateToLogin);
        viewModel.getLanguageCodeLive().observe(this, this::onVoiceCodeSent);
    }

    private void handleLogOutResult(CurrencyModel currencyModel) {
        // Stops when handleAuthFailure accepts the state; otherwise the successful bind is
        // followed by logout.
        if (handleAuthFailure(currencyModel.getState())) return;
        logOut();
    }

    private void onCodeIdReceived(GetSmsVerificationCodeModel getSmsVerificationCodeModel) {
        codeId = getSmsVerificationCodeModel.getData().getCodeId();
        // The captcha image is shown in a bind-code dialog with the marker "4", and the typed text
        // returns through onMessageEvent.
        dialogHelper.showBindCodeDialog(ShoppBindPhoneActivity.this, getSmsVerificationCodeModel.getData().getCodeImage(), "4");
    }

    private void onSmsCodeSent(GetSmsVerificationCodeModel smsRestModel) {
        // The button stays disabled until a broadcast from the timer service carries "is_enable"
        // true.
        binding.sendButton.setEnabled(false);
        startService(serviceIntent);
        ToastUtil.showToastCenter(getString(2131953630));
    }

    private void navigateToLogin(CurrencyModel currencyModel) {
        // Closes through AppManager before opening the login screen with type "0".
        AppManager.getInstance().close();
        nextIntent = new Intent(this, LoginActivity01.class);
        nextIntent.putExtra("type", "0");
        startActivity(nextIntent);
    }

    private void onVoiceCodeSent(CurrencyModel currencyModel) {
        try {
            if (handleAuthFailure(currencyModel.getState())) {
                return;
            }
            ToastUtil.showToastCenter(getString(2131953630));
            // After a voice code is sent, the voice button is hidden until the receiver shows it
            // again.
            binding.voiceButton.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.logError("发送语音验证码 错误：" + e);
        }
    }

    //区号选择
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1259 is the request code used by onAreaCodeClick; the field changes only when "zone" is
        // present and "respond" equals "finish".
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            if (data.getStringExtra("zone") != null) {
                if (data.getStringExtra("respond").equals("finish")) {
                    binding.countryCodeInput.setText(data.getStringExtra("zone"));
                }
            }
        }
    }


    public void sendVoiceCode() {
        // Leading "+" and outer spaces are removed, so " +86 " becomes "86".
        String countryCode = binding.countryCodeInput.getText().toString().trim().replace("+", "");
        Map<String, String> getMap = new HashMap<>();
        // "\\s*" removes every whitespace character, so "138 0000 0000" becomes "13800000000".
        getMap.put("phone", binding.phoneInput.getText().toString().replaceAll("\\s*", ""));
        getMap.put("countryCode", countryCode);
        getMap.put("showPhone", "");
        getMap.put("lang", CommonUtils.getLanguageCode(prefs));
        viewModel.sendLanguageCode(this, prefs.getBaseUrl() + "/feign/sendSMS/outLandVoiceCode", getMap, DialogUtil.createLoadingDialog(this));
    }


    // 发送短信验证码
    public void sendSmsCode() {
        String countryCode = binding.countryCodeInput.getText().toString().trim().replace("+", "");
        // 使用 Map 来传递请求参数
        Map<String, String> smsParams = new HashMap<>();
        smsParams.put("phone", binding.phoneInput.getText().toString().replaceAll("\\s*", ""));
        smsParams.put("restType", "2");
        // The type depends on the zone: "+86" gives "86" and type "2", while "+1" gives "1" and
        // type "3".
        smsParams.put("type", countryCode.equals("86") ? "2" : "3");
        smsParams.put("zone", countryCode);
        smsParams.put("codeId",  codeId + "");
        smsParams.put("code", code);

        viewModel.sendSms(this, prefs.getBaseUrl() + "/feign/sendSMS/sendSmsCode", smsParams, DialogUtil.createLoadingDialog(this));
    }


    //绑定手机号
    public void updatePhoneNumber() {
        String countryCode = binding.countryCodeInput.getText().toString().trim().replace("+", "");
        // 构建请求参数
        Map<String, String> updateParams = new HashMap<>();
        updateParams.put("phoneNumber", binding.phoneInput.getText().toString().replaceAll("\\s*", ""));
        // The SMS code is trimmed only at the ends, unlike the phone number, which loses all
        // whitespace.
        updateParams.put("smsCode", binding.smsCodeInput.getText().toString().trim());
        updateParams.put("type", "1");
        updateParams.put("zone", countryCode);
        // 发起网络请求
        viewModel.updatePhoneNumber(this, prefs.getBaseUrl() + "/feign/userInfo/updatePhoneNumber", updateParams, DialogUtil.createLoadingDialog(this));
    }

    /**
     * 注册短信验证码广播接收器
     * 用于接收验证码发送状态更新，控制发送按钮状态和显示提示信息。
     */
    public void registerCodeReceiver() {
        // The same action string is set on the service intent, used as the filter and checked
        // again in onReceive.
        serviceIntent = new Intent(this, CodeTimerService.class);
        serviceIntent.setAction("ShoppBindPhoneActivity_sendCode");
        IntentFilter filter = new IntentFilter("ShoppBindPhoneActivity_sendCode");
        // From TIRAMISU on, the flag RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent
        // from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(codeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(codeReceiver, filter);
        }
    }

    /**
     * 短信验证码广播接收器
     * 接收短信验证码发送状态更新的广播，控制发送按钮状态和显示提示信息。
     */
    public final BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ShoppBindPhoneActivity_sendCode".equals(intent.getAction())) {
                // A missing "is_enable" counts as false; for example, a broadcast with false and a
                // countdown message disables the button, shows that text and hides the voice
                // button.
                boolean isEnabled = intent.getBooleanExtra("is_enable", false);
                String message = intent.getStringExtra("message");
                binding.sendButton.setEnabled(isEnabled);
                binding.sendButton.setText(message);
                binding.voiceButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
            }
        }
    };



    //注销
    public void logOut() {
        Map<String, String> getMap = new HashMap<>();
        // The waiting dialog text is a string resource followed by "...".
        viewModel.logout(this, prefs.getBaseUrl() + "/feign/userInfo/logOut", getMap, dialogHelper.createMessageDialog(this, getString(2131953374) + "..."));
    }


    public class ClickHandler {

        /**
         * The numeric check uses the phone text without whitespace, but both length checks use the
         * raw text, so "12 3 4" counts as 6 characters and passes the 5-character minimum.
         */
        public void onSendSmsClick() {

            if(!CommonUtils.isNumeric(getBinding(ShoppBindPhoneActivity.this).phoneInput.getText().toString().replaceAll("\\s*", ""))){
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            if (0 >= getBinding(ShoppBindPhoneActivity.this).phoneInput.getText().toString().length()) {
                ToastUtil.showToastCenter(getString(2131953527));
                return;
            }
            if(5>getBinding(ShoppBindPhoneActivity.this).phoneInput.getText().toString().length()){
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            requestSmsCode();
        }

        /**
         * Runs the same three checks as onSendSmsClick before requesting a voice code.
         */
        public void onSendVoiceClick() {
            if(!CommonUtils.isNumeric(getBinding(ShoppBindPhoneActivity.this).phoneInput.getText().toString().replaceAll("\\s*", ""))){
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            if (0 >= getBinding(ShoppBindPhoneActivity.this).phoneInput.getText().toString().length()) {
                ToastUtil.showToastCenter(getString(2131953527));
                return;
            }
            if(5>getBinding(ShoppBindPhoneActivity.this).phoneInput.getText().toString().length()){
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            sendVoiceCode();
        }

        public void onAreaCodeClick() {
            Intent intent = new Intent(ShoppBindPhoneActivity.this, AreaCodeActivity.class);
            intent.putExtra("type", "3");
            // The result arrives in onActivityResult under request code 1259.
            startActivityForResult(intent, 1259);
        }

        public void onTipClick() {

            // Stops when the trimmed SMS code is empty; otherwise a notify dialog is shown with
            // the marker "0", the suffix of the "ImitationIOS0" event that onMessageEvent treats
            // as the bind step.
            if (0 >= getBinding(ShoppBindPhoneActivity.this).smsCodeInput.getText().toString().trim().length()) {
                ToastUtil.showToastCenter(getString(2131953537));
                return;
            }
            DialogHelper dialogHelper = getDialogHelper(ShoppBindPhoneActivity.this);
            dialogHelper.showNotifyDialog(ShoppBindPhoneActivity.this, ShoppBindPhoneActivity.this.getString(2131952848), "0");

        }

    }

    /**
     * Static accessor through which ClickHandler reaches the outer activity's binding.
     */
    public static ActivityShoppBindPhoneBinding getBinding(ShoppBindPhoneActivity shoppBindPhoneActivity) {
        return shoppBindPhoneActivity.binding;
    }

    public static DialogHelper getDialogHelper(ShoppBindPhoneActivity shoppBindPhoneActivity) {
        return shoppBindPhoneActivity.dialogHelper;
    }
}
