/*
 * Second registration step: shows the area code and number passed in by RegisterNewActivity01,
 * gets an SMS code sent, and checks the six digits the user types. An image code is fetched first
 * and shown in a dialog. The text typed into that dialog comes back as an EventBus Payload, which
 * triggers sendSmsCode. A successful send starts CodeTimerService, and its broadcasts drive the
 * resend button and the voice-code row. When all six boxes are filled, checkSmsCode runs, and
 * success opens RegisterNewActivity03 under request code 1259. That step's credentials are relayed
 * back up the chain.
 */
package taldedor.qiui.com.activity.register;

import app.util.DialogUtil;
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
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityRegisterNew02Binding;
import androidx.databinding.DataBindingUtil;
import app.model.Payload;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.verify.VerifyCodeRequester;
import app.ui2.BackspaceFocusListener;
import app.ui2.FocusAdvanceWatcher;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.login.GetSmsVerificationCodeModel;
import taldedor.qiui.com.service.CodeTimerService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class RegisterNewActivity02 extends ToyActivityBase {

    public ActivityRegisterNew02Binding binding;
    public VerifyCodeRequester viewModel;
    /**
     * Set from the image-code response and sent back as "codeId" in sendSmsCode; it stays 0 until
     * an image-code response has arrived.
     */
    public int codeId;
    public String areaCode = "";
    public String phoneNumber = "";
    /**
     * Text typed into the image-code dialog, delivered by onMessageEvent just before sendSmsCode
     * uses it.
     */
    public String verificationCode = "";
    /**
     * Concatenation of the six boxes in codeInputs order, rebuilt both on each edit of the last
     * box and in submitCode.
     */
    public String smsCode = "";
    public EditText[] codeInputs;
    public String sendType = "0";
    /**
     * Sent as "type" by checkSmsCode; onSendCodeSuccess resets it to 1 and both check-success
     * callbacks set it to 2.
     */
    public int smsType = 1; // 1 发送短信 2 检查验证码

    public Intent timerIntent;
    /**
     * Handles countdown broadcasts. While is_enable is false the resend text is disabled and shows
     * the message. The voice row appears only once resend is enabled and the area code is not
     * "86"; for example, area code "1" with is_enable true shows it, and "86" always hides it.
     */
    public final BroadcastReceiver codeTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Exceptions are logged rather than thrown, so a faulty broadcast cannot crash the
            // screen.
            try {
                String action = intent.getAction();
                if ("RegisterNewActivity02_sendCode".equals(action)) {
                    boolean isEnable = intent.getBooleanExtra("is_enable", false);
                    String message = intent.getStringExtra("message");
                    binding.textView4.setEnabled(isEnable);
                    binding.textView4.setText(message);
                    binding.linearLayout.setVisibility(!isEnable ||
                            areaCode.equals("86")? View.GONE : View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtil.logError("注册的时候 验证码倒计时的广播 错误:" + e);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RegisterNewActivity03 is started with 1259 here; its number and password are passed
        // up with RESULT_OK so each earlier step can finish in turn.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            String respond = data.getStringExtra("respond");
            if (respond.equals("finish")) {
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_new02);
        viewModel    = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
        ).get(VerifyCodeRequester.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new ButtonHandler());

        hideSystemUi(0);


        // initViews already fires the image-code request; its response comes through LiveData,
        // which hands the latest value to observers attached by observeViewModel afterwards.
        initViews();

        init();

        observeViewModel();

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void init(){}

    /**
     * 初始化页面视图
     */
    public void initViews() {
        // 初始化界面数据
        nextIntent = getIntent();
        // These extras are the ones put by RegisterNewActivity01.handleCheckExist, and areaCode is
        // the text of that screen's submitText.
        areaCode = nextIntent.getStringExtra("areaCode");
        phoneNumber = nextIntent.getStringExtra("telephoneNumber");

        binding.areaCodeText.setText(areaCode);
        binding.phoneText.setText(phoneNumber);

        // 设置链接下划线
        binding.textView2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // 设置验证码输入框
        setupCodeInputs();
        // Its action matches the receiver's filter, so the service started with this intent and
        // the receiver below use the same action string.
        timerIntent = new Intent(this, CodeTimerService.class);
        timerIntent.setAction("RegisterNewActivity02_sendCode");

        // 注册广播接收器
        IntentFilter intentFilter = new IntentFilter("RegisterNewActivity02_sendCode");
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(codeTimerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(codeTimerReceiver, intentFilter);
        }
        // 请求验证码获取
        requestVerificationCode();
    }
    /**
     * 观察ViewModel中的数据
     */
    public void observeViewModel() {
        // The bind and verify-SMS responses lead to the same navigation to RegisterNewActivity03.
        viewModel.getBindLiveData().observe(this, model -> onCheckSmsCodeSuccess(model));
        viewModel.getSendSmsLiveData().observe(this, model -> onSendCodeSuccess(model));
        viewModel.getVerifySmsLiveData().observe(this, model -> onCheckCodeNavigate(model));
        viewModel.getGraphicCodeLiveData().observe(this, model -> onVerificationCodeLoaded(model));
        viewModel.getVoiceCodeLiveData().observe(this, model -> onVoiceCodeSent(model));

    }

    /**
     * If handleAuthFailure returns true, the callback stops there; otherwise the checked code is
     * forwarded to the next step.
     */
    private void onCheckSmsCodeSuccess(CurrencyModel response) {
        boolean isInvalid = handleAuthFailure(response.getState());
        if (isInvalid) return;
        smsType = 2;
        nextIntent = new Intent(RegisterNewActivity02.this, RegisterNewActivity03.class);
        nextIntent.putExtra("telephoneNumber", phoneNumber);
        nextIntent.putExtra("SmsCode", smsCode);
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Resend is disabled at once; the countdown service later re-enables it through the broadcast
     * receiver.
     */
    private void onSendCodeSuccess(CurrencyModel response) {
        boolean isInvalid = handleAuthFailure(response.getState());
        if (isInvalid) return;
        smsType = 1;
        binding.textView4.setEnabled(false);
        startService(timerIntent);
        ToastUtil.showToastCenter(getString(R.string.code_sended));
    }

    private void onCheckCodeNavigate(CurrencyModel response) {
        boolean isInvalid = handleAuthFailure(response.getState());
        if (isInvalid) return;
        smsType = 2;
        nextIntent = new Intent(RegisterNewActivity02.this, RegisterNewActivity03.class);
        nextIntent.putExtra("telephoneNumber", phoneNumber);
        nextIntent.putExtra("SmsCode", smsCode);
        startActivityForResult(nextIntent, 1259);
    }

    private void onVerificationCodeLoaded(GetSmsVerificationCodeModel response) {
        boolean isInvalid = handleAuthFailure(response.getState());
        if (isInvalid) return;
        // codeId is stored for sendSmsCode; the "2" dialog's typed result returns via
        // onMessageEvent under the "GetVerificationCode2" key.
        codeId = response.getData().getCodeId();
        dialogHelper.showBindCodeDialog(RegisterNewActivity02.this, response.getData().getCodeImage(), "2");
    }

    private void onVoiceCodeSent(CurrencyModel response) {
        try {
            boolean isInvalid = handleAuthFailure(response.getState());
            if (isInvalid) return;
            ToastUtil.showToastCenter(getString(R.string.code_sended));
            // After a voice code is sent, the voice row is hidden until the next countdown
            // broadcast shows it again.
            binding.linearLayout.setVisibility(View.GONE);
        }catch (Exception e){
            LogUtil.logError("发送语音验证码 错误："+e);
        }
    }
    /**
     * 设置验证码输入框的自动跳转和删除逻辑
     */
    public void setupCodeInputs() {
        // The array order fixes the digit order in smsCode and the count (6) that afterTextChanged
        // compares against.
        codeInputs = new EditText[]{
                binding.codeInput1, binding.codeInput2, binding.codeInput3,
                binding.codeInput4, binding.codeInput5, binding.codeInput6
        };
        // Each box is linked forward to the next by a FocusAdvanceWatcher and back to the previous
        // by a BackspaceFocusListener; the sixth box instead gets the auto-submit watcher below.
        binding.codeInput1.addTextChangedListener(new FocusAdvanceWatcher(binding.codeInput1, binding.codeInput2));
        binding.codeInput2.setOnKeyListener(new BackspaceFocusListener(binding.codeInput1, binding.codeInput2));
        binding.codeInput2.addTextChangedListener(new FocusAdvanceWatcher(binding.codeInput2, binding.codeInput3));
        binding.codeInput3.setOnKeyListener(new BackspaceFocusListener(binding.codeInput2, binding.codeInput3));
        binding.codeInput3.addTextChangedListener(new FocusAdvanceWatcher(binding.codeInput3, binding.codeInput4));
        binding.codeInput4.setOnKeyListener(new BackspaceFocusListener(binding.codeInput3, binding.codeInput4));
        binding.codeInput4.addTextChangedListener(new FocusAdvanceWatcher(binding.codeInput4, binding.codeInput5));
        binding.codeInput5.setOnKeyListener(new BackspaceFocusListener(binding.codeInput4, binding.codeInput5));
        binding.codeInput5.addTextChangedListener(new FocusAdvanceWatcher(binding.codeInput5, binding.codeInput6));
        binding.codeInput6.setOnKeyListener(new BackspaceFocusListener(binding.codeInput5, binding.codeInput6));
        binding.codeInput6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Joins all boxes on each change to the sixth; submission happens only when the
                // joined length equals 6, for example five digits plus one in the last box.
                StringBuilder sb = new StringBuilder();
                for (EditText et : codeInputs) {
                    sb.append(et.getText().toString());
                }
                smsCode = sb.toString();
                if (smsCode.length() == codeInputs.length) {
                    submitCode();
                }
            }
        });
    }

    /**
     * 处理来自EventBus的消息事件
     *
     * @param event 包含验证码数据的事件对象
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        // A refresh request fetches a new image code, which reopens the dialog through
        // onVerificationCodeLoaded.
        if (event.getName() != null && event.getName().equals("RefreshVerificationCode2")) {
            requestVerificationCode();
        }
        // The key's presence alone triggers sendSmsCode with the typed image code and the stored
        // codeId.
        if(event.getParams() != null && event.getParams().get("GetVerificationCode2") != null) {
            //获取到图形验证码的字符串结果
            verificationCode = event.getParams().get("GetVerificationCode2").toString();
            sendSmsCode();
        }
    }

    /**
     * 请求验证码
     */
    public void requestVerificationCode() {
        Dialog dialog = DialogUtil.createLoadingDialog(this);
        viewModel.fetchGraphicCode(this, prefs.getBaseUrl() + "/feign/sendSMS/getSmsVerificationCode", dialog);
    }
    /**
     * 请求语音验证码
     */
    public void requestVoiceCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("countryCode", areaCode);
        params.put("showPhone", "");
        params.put("lang", CommonUtils.getLanguageCode(prefs));
        Dialog dialog = DialogUtil.createLoadingDialog(this);
        viewModel.sendVoiceCode(this, prefs.getBaseUrl() + "/feign/sendSMS/outLandVoiceCode", params, dialog);
    }
    /**
     * 发送短信验证码
     */
    public void sendSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        // Area code "86" sends type "0", and every other zone sends "1"; codeId is turned into a
        // string by concatenation.
        params.put("type", areaCode.equals("86") ? "0" : "1");
        params.put("zone", areaCode);
        params.put("codeId", codeId + "");
        params.put("code", verificationCode);
        Dialog dialog = DialogUtil.createLoadingDialog(this);
        viewModel.sendSmsCode(this, prefs.getBaseUrl() + "/feign/sendSMS/sendSmsCode", params, dialog);
    }
    /**
     * 检查短信验证码
     */
    public void checkSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("smsCode", smsCode);
        params.put("type", String.valueOf(smsType));
        params.put("zone", areaCode);
        Dialog dialog = DialogUtil.createLoadingDialog(this);
        viewModel.verifySmsCode(this, prefs.getBaseUrl() + "/feign/sendSMS/checkSmsCode", params, dialog);
    }
    /**
     * 提交验证码
     */
    public void submitCode() {
        // submitCode can be reached from onSubmitClick while boxes are still empty, so any empty
        // box aborts with a toast before any request.
        for (EditText et : codeInputs) {
            if (et.getText().toString().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.Please_enter_the));
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (EditText et : codeInputs) {
            sb.append(et.getText().toString());
        }
        smsCode = sb.toString();
        checkSmsCode();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreate and the receiver registration from
        // initViews.
        EventBus.getDefault().unregister(this);

        if (codeTimerReceiver!=null) {
            unregisterReceiver(codeTimerReceiver);
        }
    }
    /**
     * Methods bound from the layout. onResendClick restarts from the image code rather than
     * sending an SMS directly, because sendSmsCode needs a fresh codeId and typed code.
     */
    public class ButtonHandler {
        public void onVoiceCodeClick() {
            requestVoiceCode();
        }

        public void onBackClick() {
            finish();
        }

        public void onSubmitClick() {
            submitCode();
        }

        public void onResendClick(){
            requestVerificationCode();
        }
    }

}
