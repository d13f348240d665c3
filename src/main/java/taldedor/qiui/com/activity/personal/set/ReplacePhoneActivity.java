/*
 * Rebinds the account to a new phone number through a shared UserRepository view model. Each
 * request posts a map through the view model, and observeViewModel routes the LiveData results to
 * handlers here. The SMS path first fetches an image code and shows it in a dialog; the code the
 * user types comes back as an event and is then sent with the SMS request. The voice path skips
 * the image code. A confirm dialog leads to the update call, after which logout closes the
 * long-lived connection and opens the login screen. A timer service is started with the same
 * action as a not-exported broadcast filter, and broadcasts on that action toggle the submit
 * control.
 */
package taldedor.qiui.com.activity.personal.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityReplacePhoneBinding;
import app.model.Payload;
import app.user.UserRepository;
import app.util.CommonUtils;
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

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ReplacePhoneActivity extends ToyActivityBase {
    /**
     * Created in onCreate; the handlers, the receiver and the click checks all read the views
     * through it.
     */
    public ActivityReplacePhoneBinding binding;
    /**
     * Obtained from ViewModelProvider scoped to this activity, so the LiveData observed here
     * belongs to the activity's view model store.
     */
    public UserRepository viewModel;

    /**
     * Filled from the image-code event in onMessageEvent and sent as the code field of the SMS
     * request; it stays empty until then.
     */
    public String verificationCode = ""; // 验证码
    /**
     * Built in registerSendCodeReceiver with the same action as the broadcast filter, and started
     * by onSmsCodeSent.
     */
    public Intent serviceIntent;
    /**
     * Set from the image-code reply by handleCodeIdResponse and sent as codeId with the SMS
     * request; it stays 0 until a reply arrives.
     */
    public int codeId;

    /**
     * If the inherited handleAuthFailure returns true, handling stops; otherwise the phone-change
     * result, whatever its state, leads to a logout request.
     */
    private void handleLogOutCheck(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        requestLogOut();
    }


    private void handleCodeIdResponse(GetSmsVerificationCodeModel model) {
        codeId = model.getData().getCodeId();
        // The dialog is shown with tag "4", and onMessageEvent listens for the events whose names
        // end in 4.
        dialogHelper.showBindCodeDialog(this, model.getData().getCodeImage(), "4");
    }


    /**
     * Disables submitText and starts the timer service; codeSentReceiver later sets the enabled
     * state from is_enable in each broadcast.
     */
    private void onSmsCodeSent(GetSmsVerificationCodeModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        binding.submitText.setEnabled(false);
        startService(serviceIntent);
        ToastUtil.showToastCenter(getString(2131953630));
    }


    /**
     * Runs for any logout result, since the state is not examined.
     */
    private void onLogOutSuccess(CurrencyModel model) {
        // 关闭长链接
        AppManager.getInstance().close();

        nextIntent = new Intent(ReplacePhoneActivity.this, LoginActivity01.class);
        nextIntent.putExtra("type", "0");
        startActivity(nextIntent);
    }


    /**
     * On success the code layout is hidden; any exception raised while handling the reply is only
     * logged.
     */
    private void onVoiceCodeSent (CurrencyModel model) {
        try {

            if (handleAuthFailure(model.getState())) {
                return;
            }
            ToastUtil.showToastCenter(getString(2131953630));
            binding.codeLayout.setVisibility(View.GONE);

        } catch (Exception e) {
            LogUtil.logError("发送语音验证码 错误：" + e);
        }
    }



    /**
     * @apiNote 获取图形验证码
     */
    public void requestSmsCode () {
        // An empty map is posted; the codeId and image arrive through getCaptchaLive.
        Map<String, String> map = new HashMap<>();
        viewModel.fetchCaptcha(this, prefs.getBaseUrl() + "/feign/sendSMS/getSmsVerificationCode", map, dialogHelper.createBlankDialog(this));
    }

    /**
     * Every observer is tied to this activity's lifecycle, so each handler runs only while the
     * activity is at least started.
     */
    public void observeViewModel () {
        viewModel.getChangePhoneLive().observe(this, this::handleLogOutCheck);
        viewModel.getCaptchaLive().observe(this, this::handleCodeIdResponse);
        // 获取短信
        viewModel.getSmsLive().observe(this, this::onSmsCodeSent);
        // 登出
        viewModel.getLogoutLive().observe(this, this::onLogOutSuccess);
        // 发送语音验证码
        viewModel.getLanguageCodeLive().observe(this, this::onVoiceCodeSent);
    }


    /**
     * Broadcasts with other actions are ignored. For is_enable true, submitText is enabled, shows
     * the sent message and codeLayout appears; a missing or false extra disables it and hides the
     * layout.
     */
    public final BroadcastReceiver codeSentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ReplacePhoneActivity_sendCode".equals(intent.getAction())) {
                final boolean isEnableCode = intent.getBooleanExtra("is_enable", false);
                final String message = intent.getStringExtra("message");
                binding.submitText.setEnabled(isEnableCode);
                binding.submitText.setText(message);
                binding.codeLayout.setVisibility(isEnableCode == true ? View.VISIBLE : View.GONE);
            }
        }
    };

    public void registerSendCodeReceiver () {
        serviceIntent = new Intent(this, CodeTimerService.class);
        serviceIntent.setAction("ReplacePhoneActivity_sendCode");
        IntentFilter sendCodeFilter = new IntentFilter("ReplacePhoneActivity_sendCode");
        // From Tiramisu on, the not-exported flag is passed at registration; older versions use
        // the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(codeSentReceiver, sendCodeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(codeSentReceiver, sendCodeFilter);
        }
    }


    /**
     * @apiNote 登出
     */
    public void requestLogOut() {
        Map<String, String> map = new HashMap<>();
        // The dialog text is a string resource followed by "...".
        viewModel.logout(this, prefs.getBaseUrl() + "/feign/userInfo/logOut", map, dialogHelper.createMessageDialog(this, getString(2131953374) + "..."));
    }


    /**
     * @apiNote 发送语音验证码,出境方式
     */
    public void requestVoiceCode () {
        // 国家码
        String nationCode = binding.titleText.getText().toString().trim().replace("+", "");
        // 抽离 请求参数
        Map<String, String> map = new HashMap<>();
        // The pattern \s* strips every whitespace character, so "138 0013 8000" is sent as
        // "13800138000".
        map.put("phone", binding.phoneInput.getText().toString().replaceAll("\\s*",""));
        map.put("countryCode", nationCode);
        map.put("showPhone", "");
        map.put("lang", CommonUtils.getLanguageCode(prefs));
        // 发送语音验证码 语音
        viewModel.sendLanguageCode(this, prefs.getBaseUrl() + "/feign/sendSMS/outLandVoiceCode",map, dialogHelper.createBlankDialog(this));
    }


    /**
     * @apiNote 发送短信验证码
     */
    public void submitSmsCode () {
        // The country code is the title text trimmed, with "+" removed: "+86 " becomes "86".
        String nationCode = binding.titleText.getText().toString().trim().replace("+", "");
        Map<String, String> map = new HashMap<>();
        map.put("phone", binding.phoneInput.getText().toString().replaceAll("\\s*",""));
        map.put("restType", "2");
        // Zone 86 selects type "2"; any other zone, such as "44", selects type "3".
        map.put("type", nationCode.equals("86") ? "2" : "3");
        map.put("zone", nationCode);
        // Sends the id and the typed text of the latest image code together.
        map.put("codeId", codeId + "");
        map.put("code", verificationCode);
        viewModel.sendSms(this, prefs.getBaseUrl() + "/feign/sendSMS/sendSmsCode", map, dialogHelper.createBlankDialog(this));
    }


    /**
     * @apiNote 更换绑定手机
     */
    public void submitPhoneChange() {
        String nationCode = binding.titleText.getText().toString().trim().replace("+", "");
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", binding.phoneInput.getText().toString().replaceAll("\\s*",""));
        // The SMS code is only trimmed, while the phone number loses all whitespace, as in the
        // code requests.
        map.put("smsCode", binding.codeInput.getText().toString().trim());
        map.put("type", "1");
        map.put("zone", nationCode);
        // 改绑手机号
        viewModel.updatePhoneNumber(this, prefs.getBaseUrl() + "/feign/userInfo/updatePhoneNumber", map, dialogHelper.createBlankDialog(this));
    }


    public void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // 获取验证码
        binding.sendCodeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    /**
     * Set as the layout's event handler in onCreate; its checks gate each request.
     */
    public class PhoneActionHandler {
        // 发送短信验证码
        public void onSendSmsClick() {
            // The numeric check uses the stripped number, while both length checks count the raw
            // text, spaces included; e.g. "12 34" has four digits but passes the five-character
            // check.
            if (!CommonUtils.isNumeric(binding.phoneInput.getText().toString().replaceAll("\\s*",""))) {
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            if (binding.phoneInput.getText().toString().length() <= 0) {
                ToastUtil.showToastCenter(getString(2131953527));
                return;
            }
            if (binding.phoneInput.getText().toString().length() < 5) {
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            requestSmsCode();
        }

        // 发送语音验证码
        public void onSendVoiceClick() {
            // The same three checks as onSendSmsClick, but success goes straight to the voice code
            // with no image code.
            if (!CommonUtils.isNumeric(binding.phoneInput.getText().toString().replaceAll("\\s*",""))) {
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            if (binding.phoneInput.getText().toString().length() <= 0) {
                ToastUtil.showToastCenter(getString(2131953527));
                return;
            }
            if (binding.phoneInput.getText().toString().length() < 5) {
                ToastUtil.showToastCenter(getString(2131953615));
                return;
            }
            requestVoiceCode();
        }

        // 国家码
        public void onAreaCodeClick() {
            Intent intent = new Intent(ReplacePhoneActivity.this, AreaCodeActivity.class);
            intent.putExtra("type", "3");
            // Request code 1259 is matched in onActivityResult.
            startActivityForResult(intent, 1259);
        }

        // 提交
        public void onConfirmClick() {
            // Only emptiness of the trimmed code is checked. The confirm dialog gets tag "0", and
            // the ImitationIOS0 event in onMessageEvent submits the change.
            if (binding.codeInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(2131953537));
                return;
            }
            dialogHelper.showNotifyDialog(ReplacePhoneActivity.this, getString(2131952848), "0");
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The zone replaces the title text only when respond is "finish"; a null intent or a
        // missing zone leaves it unchanged.
        if (requestCode == 1259) {
            if (data == null) { return; }
            if (data.getStringExtra("zone") != null) {
                if (data.getStringExtra("respond").equals("finish")) {
                    binding.titleText.setText(data.getStringExtra("zone"));
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the rest of setup, because every later step reads views
        // through it.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, 2131558560);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        binding.setEventHandler(new PhoneActionHandler());
        hideSystemUi(0);
        // 注册接收广播
        registerSendCodeReceiver();
        init();
        // Observers are attached after registerSendCodeReceiver has built serviceIntent, which
        // onSmsCodeSent starts.
        observeViewModel();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made during onCreate.
        unregisterReceiver(codeSentReceiver);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // The three checks are independent, so one payload can trigger more than one step; each
        // name or params read is null-checked first.
        if (payload.getName() != null && payload.getName().equals("RefreshVerificationCode4")) { // 获取图形验证码
            requestSmsCode();
        }
        if (payload.getParams() != null && payload.getParams().get("GetVerificationCode4") != null) { // 图形验证码 输入完成
            // The image code is stored first because submitSmsCode reads it from the field.
            verificationCode = payload.getParams().get("GetVerificationCode4").toString();
            submitSmsCode();
        }
        if (payload.getName() != null && payload.getName().equals("ImitationIOS0")) { // 提交
            submitPhoneChange();
        }
    }



}
