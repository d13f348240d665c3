/*
 * Drives the forgotten-password flow for a phone number or an email address, up to checking the
 * reset code, then hands off to the next screen. Typing sets accountType and account. The
 * send-code action fetches an image code, and an EventBus payload carrying the entered image code
 * triggers an account-existence check. Only an existing account gets an SMS or email code, after
 * which CodeTimerService updates the resend label through broadcasts. The six code boxes are
 * joined into smsCode and verified, and success opens ForgetPasswordTowActivity. Request code 1259
 * serves both the area-code picker and that screen, and their results are told apart by their
 * extras.
 */
package taldedor.qiui.com.activity.register;

import app.util.DialogUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import app.binding.ActivityForgetPasswordBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.model.Payload;
import app.ui2.BackspaceFocusListener;
import app.ui2.FocusAdvanceWatcher;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;
import app.verify.VerificationViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.interfacebean.CheckEmailCode;
import taldedor.qiui.com.bean.network.CheckExistModel;
import taldedor.qiui.com.bean.network.login.GetSmsVerificationCodeModel;
import taldedor.qiui.com.service.CodeTimerService;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ForgetPasswordActivity extends ToyActivityBase {
    /**
     * The six code boxes in entry order, filled by setupCodeInputs. Their joined text becomes
     * smsCode.
     */
    public EditText[] codeEditTexts;


    /**
     * "0" for a phone number and "1" for an email address. It is recomputed on every edit of
     * phoneInput from whether the text contains "@".
     */
    public String accountType = "0";
    /**
     * phoneInput text with all whitespace removed, e.g. "12 34 56" becomes "123456".
     */
    public String account = "";
    /**
     * The code typed into the six boxes. It is verified first and then passed to the next screen
     * as "SmsCode".
     */
    public String smsCode = "";
    /**
     * The image code received through EventBus. sendSmsCode sends it as "code" together with
     * codeId.
     */
    public String verificationCode = "";

    public ActivityForgetPasswordBinding binding;
    public VerificationViewModel viewModel;
    /**
     * Created in registerCodeReceiver, before any view-model callback can start the timer service
     * with it.
     */
    public Intent serviceIntent;
    /**
     * Id of the last fetched image code, sent alongside verificationCode when the SMS is
     * requested.
     */
    public int codeId;


    /**
     * An existing account gets an SMS code if it is a phone number, or an email code otherwise. A
     * missing account only shows a toast, and no code is sent.
     */
    private void onCheckExistResult(CheckExistModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        if (model.isData()) {
            if (accountType.equals("0")) {
                sendSmsCode();
            } else {
                sendEmailCode();
            }
        } else {
            if (accountType.equals("0")) {
                ToastUtil.showToastCenter(getString(R.string.toast_phone_no_exists));
            } else {
                ToastUtil.showToastCenter(getString(R.string.toast_email_no_exists));
            }
        }
    }

    /**
     * Observed on the email-code result. It disables the code label and starts CodeTimerService,
     * whose broadcasts re-enable the label through codeReceiver.
     */
    private void onCountdownStart(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        binding.codeLabel.setEnabled(false);
        this.startService(serviceIntent);
        ToastUtil.showToastCenter(getString(R.string.account_reset_code_sent));
    }

    /**
     * Observed on the code-verification result. The next screen's result comes back through
     * onActivityResult under 1259.
     */
    private void navigateToNextStep(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }

        nextIntent = new Intent(this, ForgetPasswordTowActivity.class);
        nextIntent.putExtra("accountNumber", account);
        nextIntent.putExtra("SmsCode", smsCode);
        nextIntent.putExtra("isPhone", accountType);
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Observed on the SMS-send result and does the same as onCountdownStart.
     */
    private void onVoiceCodeSent(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        binding.codeLabel.setEnabled(false);
        this.startService(serviceIntent);
        ToastUtil.showToastCenter(getString(R.string.account_reset_code_sent));
    }

    /**
     * Observed on the image-code result. codeId is kept because sendSmsCode must send it with the
     * code the user enters in the dialog.
     */
    private void onVerificationCodeFetched(GetSmsVerificationCodeModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        codeId = model.getData().getCodeId();
        dialogHelper.showBindCodeDialog(this, model.getData().getCodeImage(), "1");
    }

    /**
     * Observed on the voice-code result. On success the form is hidden, and any exception thrown
     * here is only logged.
     */
    private void onVoiceCodeResult(CurrencyModel model) {
        try {
            if (handleAuthFailure(model.getState())) {
                return;
            }
            ToastUtil.showToastCenter(getString(R.string.account_reset_code_sent));
            binding.formLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.logError("发送语音验证码 错误：" + e);
        }
    }

    /**
     * The zone is read from sendCodeButton's text, which onActivityResult sets from the area-code
     * picker. Phone and email use different endpoints but share one result handler.
     */
    public void checkAccountExists() {
        Map<String, String> params = new HashMap<>();
        if (accountType.equals("0")) {
            params.put("phoneNumber", account);
            params.put("zone", binding.sendCodeButton.getText().toString());
            viewModel.checkAccountExists(this, prefs.getBaseUrl() + "/feign/userInfo/checkExistPhone", params, DialogUtil.createLoadingDialog(this));
        } else {
            params.put("email", account);
            viewModel.checkAccountExists(this, prefs.getBaseUrl() + "/feign/userInfo/checkExistEmail", params, DialogUtil.createLoadingDialog(this));
        }
    }


    /**
     * The phone branch builds JSON from a map, and the email branch serialises a CheckEmailCode
     * with Gson. Both send type 1, and both results reach navigateToNextStep.
     */
    public void verifyCode() {
        if (accountType.equals("0")) {
            Map<String, String> params = new HashMap<>();
            params.put("phoneNumber", account);
            params.put("smsCode", smsCode);
            params.put("type", "1");
            params.put("zone", binding.sendCodeButton.getText().toString());
            JSONObject jsonObject = new JSONObject(params);
            viewModel.verifyCode(this, prefs.getBaseUrl() + "/feign/sendSMS/checkSmsCode", jsonObject.toString(), DialogUtil.createLoadingDialog(this));
        } else {
            CheckEmailCode checkEmailCode = new CheckEmailCode();
            checkEmailCode.setEmailAddress(account);
            checkEmailCode.setVerificationCode(smsCode);
            checkEmailCode.setType(1);
            Gson gson = new Gson();
            String jsonString = gson.toJson(checkEmailCode);
            viewModel.verifyCode(this, prefs.getBaseUrl() + "/feign/email/checkEmailCode", jsonString, DialogUtil.createLoadingDialog(this));
        }
    }


    /**
     * The numeric check applies only to phones, while an empty account fails for either type.
     * Passing both checks only fetches an image code; the reset code itself is sent after the
     * existence check.
     */
    public void validateAccountAndProceed() {
        if (accountType.equals("0") && !CommonUtils.isNumeric(account)) {
            ToastUtil.showToastCenter(getString(R.string.login_enter_valid_phone_js));
            return;
        }
        if (account.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.excel_hint));
            return;
        }
        requestSmsCode();
    }

    /**
     * Every box must be non-empty, otherwise a toast is shown and nothing is sent. The joined text
     * then replaces smsCode before verification.
     */
    public void onCodeComplete() {
        for (EditText editText : codeEditTexts) {
            if (editText.getText().toString().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.dev_test));
                return;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText editText : codeEditTexts) {
            stringBuilder.append(editText.getText().toString());
        }
        smsCode = stringBuilder.toString();
        verifyCode();
    }

    public void observeViewModel() {
        this.viewModel.getAccountExistResult().observe(this, this::onCheckExistResult);
        this.viewModel.getEmailCodeResult().observe(this, this::onCountdownStart);
        this.viewModel.getVerifyCodeResult().observe(this, this::navigateToNextStep);
        this.viewModel.getSmsSendResult().observe(this, this::onVoiceCodeSent);
        this.viewModel.getImageCodeResult().observe(this, this::onVerificationCodeFetched);
        this.viewModel.getLanguageCodeResult().observe(this, this::onVoiceCodeResult);
    }

    /**
     * The label's enabled state and text come from the "is_enable" and "message" extras, and
     * "is_enable" defaults to false when missing. The form stays visible only while resending is
     * enabled.
     */
    public final BroadcastReceiver codeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action must match the one set on serviceIntent and on the filter in
            // registerCodeReceiver, which are built from the same class name plus "_sendCode".
            if ((ForgetPasswordActivity.class.getSimpleName() + "_sendCode").equals(intent.getAction())) {
                boolean isEnable = intent.getBooleanExtra("is_enable", false);
                String message = intent.getStringExtra("message");
                binding.codeLabel.setEnabled(isEnable);
                binding.codeLabel.setText(message);
                binding.formLayout.setVisibility(isEnable ? View.VISIBLE : View.GONE);
            }
        }
    };

    public void registerCodeReceiver() {
        serviceIntent = new Intent(this, CodeTimerService.class);
        serviceIntent.setAction(ForgetPasswordActivity.class.getSimpleName() + "_sendCode");
        IntentFilter intentFilter = new IntentFilter(ForgetPasswordActivity.class.getSimpleName() + "_sendCode");
        // On Android 13 and later the receiver is registered as not exported, so broadcasts from
        // other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(codeReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(codeReceiver, intentFilter);
        }
        // Also sets up the code boxes and underlines the submit button, so it must run after the
        // binding is created.
        setupCodeInputs();
        binding.submitButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    
    /**
     * The phone and country code are read from the views rather than from account. Whitespace is
     * stripped from the phone and the zone is trimmed, "showPhone" is sent empty, and "lang" comes
     * from the stored preferences.
     */
    public void requestVoiceCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.phoneInput.getText().toString().replaceAll("\\s*", ""));
        params.put("countryCode", binding.sendCodeButton.getText().toString().trim());
        params.put("showPhone", "");
        params.put("lang", CommonUtils.getLanguageCode(prefs));
        viewModel.sendLanguageVerifyCode(this, prefs.getBaseUrl() + "/feign/sendSMS/outLandVoiceCode", params, DialogUtil.createLoadingDialog(this));
    }

    /**
     * Fetches the image code, and its result goes to onVerificationCodeFetched.
     */
    public void requestSmsCode() {
        viewModel.sendImageCode(this, prefs.getBaseUrl() + "/feign/sendSMS/getSmsVerificationCode", DialogUtil.createLoadingDialog(this));
    }

    public void sendEmailCode() {
        Map<String, String> params = new HashMap<>();
        params.put("emailAddress", account);
        viewModel.sendEmailVerifyCode(this, prefs.getBaseUrl() + "/feign/email/sendEmailCode", params, DialogUtil.createLoadingDialog(this));
    }
    

    

    public void sendSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", account);
        params.put("restType", "1");
        // The type depends on the zone text: zone "86" sends type "2", and any other zone, such as
        // "1", sends "3".
        params.put("type", binding.sendCodeButton.getText().toString().equals("86") ? "2" : "3");
        params.put("zone", binding.sendCodeButton.getText().toString());
        params.put("codeId", codeId + "");
        params.put("code", verificationCode);
        viewModel.sendSmsCode(this, prefs.getBaseUrl() + "/feign/sendSMS/sendSmsCode", params, DialogUtil.createLoadingDialog(this));
    }

    /**
     * Set as the layout's presenter in onCreate; the send-code and submit actions only start the
     * flows above.
     */
    public class ForgetPasswordActions {
        public void openAreaCodePicker() {
            nextIntent = new Intent(ForgetPasswordActivity.this, AreaCodeActivity.class);
            // Type "3" makes AreaCodeActivity return the chosen zone, which onActivityResult
            // writes into sendCodeButton.
            nextIntent.putExtra("type", "3");
            startActivityForResult(nextIntent, 1259);
        }
        
        public void onSubmitClicked() {
            onCodeComplete();
        }
        
        public void onNextClicked() {
            // The numeric test uses the text with whitespace stripped, but the length tests use
            // the raw text, so spaces count toward the five-character minimum.
            if (!CommonUtils.isNumeric(binding.phoneInput.getText().toString().replaceAll("\\s*", ""))) {
                ToastUtil.showToastCenter(getString(R.string.login_enter_valid_phone_js));
                return;
            }
            if (binding.phoneInput.getText().toString().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.login_enter_phone));
                return;
            }
            if (binding.phoneInput.getText().toString().length() < 5) {
                ToastUtil.showToastCenter(getString(R.string.login_enter_valid_phone_js));
                return;
            }
            requestVoiceCode();
        }
        
        public void onBackClicked() {
            finish();
        }
        
        public void onSendCodeClicked() {
            validateAccountAndProceed();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A "zone" extra updates the zone shown on sendCodeButton. Both "telephoneNumber" and
        // "passWord" being present means the reset finished, so they are passed up to this
        // screen's caller and this screen closes.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            String respond = data.getStringExtra("respond");
            if (respond.equals("finish")) {
                if (data.getStringExtra("zone") != null) {
                    binding.sendCodeButton.setText(data.getStringExtra("zone"));
                }
                if (data.getStringExtra("telephoneNumber") != null && data.getStringExtra("passWord") != null) {
                    nextIntent = new Intent();
                    nextIntent.putExtra("respond", "finish");
                    nextIntent.putExtra("telephoneNumber", data.getStringExtra("telephoneNumber"));
                    nextIntent.putExtra("passWord", data.getStringExtra("passWord"));
                    setResult(RESULT_OK, nextIntent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding, view model and presenter are created before registerCodeReceiver, init and
        // observeViewModel, because all three use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        ViewModelProvider.AndroidViewModelFactory viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(VerificationViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new ForgetPasswordActions());
        StatusBarHelper.create(this).apply();
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        
        registerCodeReceiver();
        init();
        observeViewModel();
        
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are undone so neither the bus nor the receiver delivers to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        if (codeReceiver != null) {
            unregisterReceiver(codeReceiver);
        }
    }
    


    /**
     * "RefreshVerificationCode1" fetches a new image code. A "GetVerificationCode1" param stores
     * the entered image code and starts the existence check that leads to sending the reset code.
     * The two checks are independent, so one payload can trigger both.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        if (event.getName() != null) {
            if (event.getName().equals("RefreshVerificationCode1")) {
                requestSmsCode();
            }
        }
        if (event.getParams() != null) {
            if (event.getParams().get("GetVerificationCode1") != null) {
                verificationCode = event.getParams().get("GetVerificationCode1").toString();
                checkAccountExists();
            }
        }
    }

    public void init() {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any "@" switches to email mode and hides rootLayout; text without one switches
                // back to phone mode and shows it.
                accountType = binding.phoneInput.getText().toString().contains("@") ? "1" : "0";
                if (accountType.equals("0")) {
                    binding.rootLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.rootLayout.setVisibility(View.GONE);
                }
                account = binding.phoneInput.getText().toString().replaceAll("\\s*","");
            }
        });
    }
    
    /**
     * Called from registerCodeReceiver. The array order is the order in which the code is read,
     * and codeEditTexts[5], the last box, is the only one that can trigger auto-submission.
     */
    public void setupCodeInputs() {
        // 设置验证码输入框
        codeEditTexts = new EditText[]{
            binding.passwordInput,
            binding.confirmInput,
            binding.emailInput,
            binding.nicknameInput,
            binding.addressInput,
            binding.remarkInput,
        };
        
        // 为每个输入框设置焦点切换监听器
        for (int i = 0; i < codeEditTexts.length - 1; i++) {
            // Five pairs for six boxes: the watcher goes on the earlier box of each pair and the
            // key listener on the later one.
            EditText currentEditText = codeEditTexts[i];
            EditText nextEditText = codeEditTexts[i + 1];
            
            currentEditText.addTextChangedListener(new FocusAdvanceWatcher(currentEditText, nextEditText));
            
            nextEditText.setOnKeyListener(
                    new BackspaceFocusListener(currentEditText, nextEditText)
            );
        }
        
        // 最后一个输入框监听文本变化，检查输入完成
        codeEditTexts[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                StringBuilder stringBuilder = new StringBuilder();
                for (EditText editText : codeEditTexts) {
                    stringBuilder.append(editText.getText().toString());
                }
                smsCode = stringBuilder.toString();
                
                // 如果6位验证码都已输入，可以自动提交
                if (smsCode.length() == codeEditTexts.length) {
                    // Six boxes give a target length of 6. For example, digits 1 to 6 join to
                    // "123456" and call onCodeComplete, which checks each box again before
                    // verifying.
                    onCodeComplete();
                }
            }
        });
    }
}
