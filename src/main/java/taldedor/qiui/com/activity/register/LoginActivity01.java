/*
 * Drives a login screen with two modes, password and verification code, shown as two pager pages
 * whose tab indicators follow loginMode. A login click reads the account and credential from the
 * active fragment and checks them locally. It then asks the view model whether the account exists.
 * The replies arrive through observers registered in onCreate, and most of them start the next
 * step: the SMS or email code check in code mode, the image captcha check once failCount reaches
 * 3, then the risk black-box fetch and the encrypted login request. On success the session values
 * go into prefs and MainActivity opens after a delay; on failure the counter grows and the captcha
 * form can appear. These asynchronous steps all read userName, credential, loginMode, accountType
 * and failCount, so those fields must hold the values from the click until its replies have come
 * back.
 */
package taldedor.qiui.com.activity.register;

import app.util.DialogUtil;
import app.util.DialogHelper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.ToyActivityBase;
import app.db.SwitchAccountDao;
import app.binding.ActivityLogin01Binding;
import app.login.ui.PasswordLoginFragment;
import app.login.ui.VerificationCodeFragment;
import app.manager.ActivityManager;
import app.util.AgreementText;
import app.util.AppVersionUtils;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.DeviceIdUtils;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;
import app.verify.AuthViewModel;

import taldedor.qiui.com.MyApplication;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.interfacebean.CheckEmailCode;
import taldedor.qiui.com.bean.network.CheckExistModel;
import taldedor.qiui.com.bean.network.GetBaseVerificationCode;
import taldedor.qiui.com.bean.network.LoginModel;
import taldedor.qiui.com.database.switch_account.SwitchAccountBean;
import taldedor.qiui.com.util.EncryptUtil;

import cn.tongdun.mobrisk.TDRisk;
import privacy.PrivacyChecker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 密码登录
 */
public class LoginActivity01 extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    /** Ticking an agreement box (here or on the register screen) records the privacy items once and starts the SDKs that wait for them. */
    static void agreePrivacy(android.content.Context context) {
        // The three keys are written, and initSdks called, only when the checker holds no items
        // yet, so a repeated tick does not start the SDKs a second time.
        PrivacyChecker privacy = new PrivacyChecker(context);
        if (privacy.getItems().isEmpty()) {
            privacy.setItems(java.util.Arrays.asList("user_sigh", "user_protocol", "service_protocol"));
            MyApplication.getInstance().initSdks();
        }
    }

    //是否同意协议
    public boolean agreed = false;

    // 登录模式：0=密码登录 1=验证码登录
    public int loginMode = 0;

    // 账号类型：0=手机号 1=邮箱
    public String accountType = "0";

    //连续输入密码错误次数
    public int failCount = 0;

    /**
     * Both fragments are created in initViews in pager order, so index 0 is password login and
     * index 1 is code login, matching loginMode.
     */
    public PasswordLoginFragment passwordFragment;
    public VerificationCodeFragment codeFragment;

    /**
     * Two indicator views indexed like the pager pages; selectTab loops over exactly two entries
     * and relies on this length.
     */
    public View[] tabViews;

    // 加载对话框
    public androidx.appcompat.app.AlertDialog loadingDialog;

    // Data Binding
    public ActivityLogin01Binding binding;

    // ViewModel Data Binding
    public AuthViewModel viewModel;

    //登录账号
    public String userName = "";

    //登录密码、验证码
    public String credential = "";

    // 双击退出相关
    public long lastBackPressTime = System.currentTimeMillis();

    // Click Handler
    public class LoginClickHandler {

        // ========== 忘记密码 ==========
        public void onForgotPassword() {
            // Register uses the same request code, so onActivityResult treats a return from either
            // screen the same way.
            nextIntent = new Intent(LoginActivity01.this, ForgetPasswordActivity.class);
            startActivityForResult(nextIntent, 1259);
        }

        // ========== 登录按钮 ==========
        public void onLoginClick() {

            // 获取用户名和凭证
            if (loginMode == 0) {
                // Only the fragment for the current mode is read, so stale input in the other page
                // is ignored.
                userName = passwordFragment.getPhone();
            }
            if (loginMode == 0) {
                credential = passwordFragment.getPassword();
            }
            if (loginMode == 1) {
                userName = codeFragment.getPhoneNumber();
            }
            if (loginMode == 1) {
                credential = codeFragment.getSecondInputText();
            }

            // 判断账号类型（包含 @ 为邮箱，否则为手机号）
            accountType = userName.contains("@") ? "1" : "0";

            // 校验账号格式
            if (accountType.equals("0") && !CommonUtils.isNumeric(userName)) {
                ToastUtil.showToastCenter(getString(R.string.string09_10_337));
                return;
            }

            // Goes on to the ordered local checks; nothing is sent to the server unless all of
            // them pass.
            validateAndLogin();
        }

        // ========== 获取图形验证码 ==========
        public void onSendCode() {
            fetchCaptcha();
        }

        // ========== 手机号注册 ==========
        public void onRegister() {
            goToRegister();
        }

        // ========== 密码登录选项卡 ==========
        public void onPasswordTabSelected() {
            selectTab(0);
        }

        // ========== 验证码登录选项卡 ==========
        public void onCodeTabSelected() {
            selectTab(1);
        }

        // ========== 切换勾选状态 ==========
        public void onTogglePassword() {
            // The agreed flag and the visibility of backIcon are kept in step; unticking does not
            // clear the stored privacy items.
            if (agreed) {
                agreed = false;
                binding.backIcon.setVisibility(View.GONE);
            } else {
                agreed = true;
                binding.backIcon.setVisibility(View.VISIBLE);
                // Stores the privacy items on the first tick, which also starts the SDKs.
                agreePrivacy(LoginActivity01.this);
            }
        }

        // ========== 切换语言 ==========
        public void onSwitchLanguage() {
            nextIntent = new Intent(LoginActivity01.this, SwitchLanguageActivity02.class);
            startActivity(nextIntent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data Binding
        binding = (ActivityLogin01Binding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_login01);

        // ViewModel
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(AuthViewModel.class);
        // Lets the binding follow this activity's lifecycle when it observes bound data.
        binding.setLifecycleOwner(this);

        // The layout's click bindings call into this handler, which reads and writes the
        // activity's fields.
        binding.setPresenter(new LoginClickHandler());

        StatusBarHelper.create(this).apply();

        //关闭所有界面
        MyApplication.getInstance().finishAllActivities();

        // Builds the pager and restores failCount from prefs, so the captcha form's starting
        // visibility is set before any user input.
        initViews();

        // 观察数据变化
        observeViewModel();

        // 加载服务器地址
        viewModel.loadServerUrls(this, DialogUtil.createLoadingDialog(this), prefs);

    }

    // 切换 Tab
    public final void selectTab(int index) {
        // Shows only the indicator at index and hides the other one; index must be 0 or 1.
        for (int i = 0; i < 2; i++) {
            if (i == index) {
                tabViews[index].setVisibility(View.VISIBLE);
            } else {
                tabViews[i].setVisibility(View.GONE);
            }
        }
        // Setting the pager can fire onPageSelected, which calls back into this method with the
        // same index and so sets the same values again.
        loginMode = index;
        binding.viewPager.setCurrentItem(index);
    }

    public void goToRegister() {
        nextIntent = new Intent(LoginActivity01.this, RegisterNewActivity01.class);
        // Hands over the last account read by a login click so the register screen can prefill it;
        // it is empty if nobody has clicked yet.
        nextIntent.putExtra("phoneNumber", userName);
        startActivityForResult(nextIntent, 1259);
    }

    public void validateAndLogin() {

        // 如果登录失败超过3次，需要校验验证码
        if (failCount >= 3) {
            // Removes all whitespace, so "12 34" becomes "1234" and input made only of spaces
            // counts as empty.
            String captcha = binding.inputEdit.getText().toString().replaceAll("\\s*", "");
            if (captcha.length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.string09_10_313));
                return;
            }
        }
        // Every endpoint is built from this base URL, so nothing can be sent while it is empty.
        if (prefs.getHttpUrl().length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.string09_08_800));
            return;
        }
        // Checks run in a fixed order (captcha, URL, agreement, account, credential); the first
        // failure shows its toast and stops.
        if (!agreed) {
            ToastUtil.showToastCenter(getString(R.string.string09_10_274));
            return;
        }
        if (userName.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.string09_10_374));
            return;
        }
        if (loginMode == 0 && credential.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.string09_10_43));
            return;
        }
        if (loginMode == 1 && credential.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.string09_10_309));
            return;
        }
        // Each check passed, so the flow goes on to the existence query, whose reply is handled in
        // onCheckExistResult.
        checkAccountExists();
    }

    public void checkAccountExists() {
        Map<String, String> params = new HashMap<>();
        if (accountType.equals("0")) {
            // 手机号
            params.put("phoneNumber", userName);
            // Code mode sends the country code picked in the code fragment; password mode always
            // sends the fixed zone "86".
            params.put("zone", loginMode == 1 ? codeFragment.getCountryCode() : "86");
            viewModel.checkAccountExists(
                    this,
                    prefs.getHttpUrl() + "/feign/userInfo/checkExistPhone",
                    params,
                    DialogUtil.createLoadingDialog(this)
            );
        } else {
            // 邮箱
            params.put("email", userName);
            // Email accounts use their own endpoint and send no zone.
            viewModel.checkAccountExists(
                    this,
                    prefs.getHttpUrl() + "/feign/userInfo/checkExistEmail",
                    params,
                    DialogUtil.createLoadingDialog(this)
            );
        }
    }

    /**
     * Registered once in onCreate; each callback reads the current field values rather than values
     * captured when the request was made.
     */
    public void observeViewModel() {
        // 账号校验结果
        viewModel.getCheckExistLiveData().observe(this, this::onCheckExistResult);

        // 验证码校验结果
        viewModel.getSmsCheckLiveData().observe(this, this::onExistAuthResult);

        // 图形验证码获取结果
        viewModel.getCaptchaLiveData().observe(this, this::onCaptchaResult);

        // 图形验证码校验结果
        viewModel.getCaptchaCheckLiveData().observe(this, this::onCodeCheckResult);

        // 登录结果
        viewModel.getLoginLiveData().observe(this, this::onLoginResult);
    }

    //判斷帳號
    private void onCheckExistResult(CheckExistModel checkExistModel) {
        // The state "authFailed" is handed to the base class token handler and ends this flow.
        if (checkExistModel.getState().equals("authFailed")) {
            handleInvalidToken();
        } else {
            // When the account exists, password mode goes straight to the captcha or risk step,
            // and code mode first checks the code.
            if (checkExistModel.isData()) {
                // 密码登录
                if (loginMode == 0) {
                    if (failCount >= 3) {
                        validateCaptcha();
                    } else {
                        startRiskCheck();
                    }
                }
                // 验证码登录
                else {
                    checkVerificationCode();
                }
            } else {
                // An unknown phone number opens registration prefilled with it; an unknown email
                // only shows a toast.
                if (accountType.equals("0")) {
                    ToastUtil.showToastCenter(getString(R.string.string08_219));
                    goToRegister();
                } else {
                    ToastUtil.showToastCenter(getString(R.string.string08_218));
                }
            }
        }
    }

    /**
     * Runs after the SMS or email code check; unless the state is "authFailed" it continues with
     * the same threshold of 3 failures that password mode uses.
     */
    private void onExistAuthResult(CurrencyModel currencyModel) {
        if (currencyModel.getState().equals("authFailed")) {
            handleInvalidToken();
        } else {
            if (failCount >= 3) {
                validateCaptcha();
            } else {
                startRiskCheck();
            }
        }
    }

    private void onCaptchaResult(GetBaseVerificationCode getBaseVerificationCode) {
        if (getBaseVerificationCode.getState().equals("authFailed")) {
            handleInvalidToken();
        } else {
            // The reply data is decoded from Base64 into a bitmap and shown in avatarImage as the
            // captcha image.
            binding.avatarImage.setImageBitmap(BitmapUtils.decodeBase64Bitmap(getBaseVerificationCode.getData()));
        }
    }

    /**
     * Any state other than "authFailed" after the captcha check goes on to the risk step.
     */
    private void onCodeCheckResult(CurrencyModel currencyModel) {
        if (currencyModel.getState().equals("authFailed")) {
            handleInvalidToken();
        } else {
            startRiskCheck();
        }
    }

    /**
     * Both branches send through checkSmsCode, so their replies both arrive in onExistAuthResult.
     */
    public void checkVerificationCode() {
        if (accountType.equals("0")) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("phoneNumber", userName);
            map.put("smsCode", credential);
            // A phone number is sent as a JSON body with type "1" and the zone from the code
            // fragment.
            map.put("type", "1");
            map.put("zone", codeFragment.getCountryCode());
            JSONObject jsonObject = new JSONObject(map);
            viewModel.checkSmsCode(this, prefs.getHttpUrl() + "/feign/sendSMS/checkSmsCode",
                    jsonObject.toString(), DialogUtil.createLoadingDialog(this));
        } else {
            // An email is sent as a Gson-serialized CheckEmailCode with type 1.
            CheckEmailCode checkEmailCodeVO = new CheckEmailCode();
            checkEmailCodeVO.setEmailAddress(userName);
            checkEmailCodeVO.setVerificationCode(credential);
            checkEmailCodeVO.setType(1);
            Gson gson = new Gson();
            String json = gson.toJson(checkEmailCodeVO);
            viewModel.checkSmsCode(this, prefs.getHttpUrl() + "/feign/email/checkEmailCode",
                    json, DialogUtil.createLoadingDialog(this));
        }
    }

    /**
     * Only the state "failed" counts as a failed login; every other state takes the success
     * branch.
     */
    private void onLoginResult(LoginModel loginModel) {
        if (loginModel.getState().equals("failed")) {
            // Dismisses the dialog that startRiskCheck opened.
            if (loadingDialog != null) loadingDialog.dismiss();
            // The count is stored in prefs so the captcha requirement lasts across restarts; on
            // the third failure failCount becomes 3 and updateCaptchaState("2") fetches a captcha,
            // shows the form and opens a dialog.
            failCount++;
            prefs.setLoginError(failCount);
            ToastUtil.showToastCenter(loginModel.getMessage());
            updateCaptchaState("2");
        } else {
            // A successful login resets the stored failure count.
            prefs.setLoginError(0);
            prefs.setToken(loginModel.getData().getToken());

            prefs.setUid(loginModel.getData().getUid());
            prefs.setMerchantId(loginModel.getData().getMerchantId());
            prefs.setLoginTDRisk(1);
            try {
                if (loginMode == 1) {
                    // Code mode stores the country code chosen in the fragment; password mode
                    // stores the country returned by the server.
                    prefs.setUserNumber(codeFragment.getCountryCode());
                } else {
                    prefs.setUserNumber(loginModel.getData().getCountry());
                    try {
                        // Only password logins are added to the switch-account list, and only when
                        // no entry has the same uid; the loop does not break early, but the result
                        // is the same.
                        SwitchAccountDao switchAccountDao = new SwitchAccountDao(LoginActivity01.this);
                        List<SwitchAccountBean> switchAccountBeans = switchAccountDao.queryAccounts();
                        boolean alreadySaved = false;
                        for (int i = 0; i < switchAccountBeans.size(); i++) {
                            if (switchAccountBeans.get(i).getUserID().equals(loginModel.getData().getUid())) {
                                alreadySaved = true;
                            }
                        }
                        if (!alreadySaved) {
                            switchAccountDao.insertAccount(new SwitchAccountBean(loginModel.getData().getUid(), loginModel.getData().getNickname(), userName, credential, loginModel.getData().getAvatar()));
                        }
                    } catch (Exception exception) {
                        // A storage error is only logged and does not stop the login.
                        LogUtil.logError("储存密码登录的用户 错误:" + exception);
                    }
                }
                if (loginModel.getData().getDeleteFlag() != null) {
                    prefs.setDeleteFlag(loginModel.getData().getDeleteFlag());
                }

            } catch (Exception e) {
                // If anything above throws, the server's country is stored as a fallback.
                prefs.setUserNumber(loginModel.getData().getCountry());
                LogUtil.logError("登录成功后设置UserNumber:" + e);
            }

            // The handler is created on the main thread, where observer callbacks run. TimerTask
            // is used here only as a Runnable, and MainActivity opens after 3000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new TimerTask() {
                @Override
                public void run() {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    nextIntent = new Intent(LoginActivity01.this, MainActivity.class);
                    startActivity(nextIntent);
                    finish();
                }
            }, 3000);
        }
    }

    /**
     * 连续输错密码3次
     */
    public void validateCaptcha() {
        // Sends the account and the whitespace-stripped captcha text; the reply goes to
        // onCodeCheckResult.
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("verificationCode", binding.inputEdit.getText().toString().replaceAll("\\s*", ""));
        viewModel.checkCaptcha(this, prefs.getHttpUrl() + "/feign/userInfo/validatedVerificationCode",
                params, DialogUtil.createLoadingDialog(this));
    }

    /**
     * 获取图形验证码
     */
    public void fetchCaptcha() {
        // The image reply is handled in onCaptchaResult.
        viewModel.requestCaptcha(this,
                prefs.getHttpUrl() + "/feign/userInfo/getBaseVerificationCode",
                DialogUtil.createLoadingDialog(this));
    }

    //根据登录错误次数进行显示
    public void updateCaptchaState(String status) {
        // The form stays hidden only while both the in-memory and the stored count are below 3. At
        // 3 or more a captcha is fetched and the form shown, and status "2" (a failed login) also
        // opens a dialog while "1" (startup) does not.
        if (failCount < 3 && prefs.getLoginError() < 3) {
            binding.formLayout.setVisibility(View.GONE);
        } else {
            //连续输入密码错误3次加载验证码
            fetchCaptcha();
            binding.formLayout.setVisibility(View.VISIBLE);
            if (status.equals("2")) {
                new DialogHelper().showSimpleDialog(this,
                        getString(R.string.string09_10_227),
                        getString(R.string.string09_10_044));
            }
        }
    }

    /**
     * 开始获取TD风控
     */
    public void startRiskCheck() {
        // The dialog is kept in a field because submitLogin passes it to the login call and
        // onLoginResult dismisses it.
        loadingDialog = DialogUtil.createLoadingDialog(LoginActivity01.this);
        loadingDialog.show();
        // Both the black-box callback and the error listener call submitLogin; the error path
        // sends an empty black box.
        TDRisk.getBlackBox(blackBox -> {
            LogUtil.logError("登录 TDRiskDemo blackbox：" + blackBox);
            submitLogin(blackBox);
        });
        TDRisk.setOnErrorCodeListener((code, blackBox) -> {
            ToastUtil.showToastCenter("blackbox 获取错误:" + code + "," + blackBox);
            submitLogin("");
        });
    }

    /**
     * 风控后登录接口
     */
    public void submitLogin(String blackBox) {
        Map<String, String> map = new HashMap<String, String>();
        // platformType and deviceType are always "2".
        map.put("platformType", "2");
        map.put("userName", userName);
        map.put("versionNum", AppVersionUtils.getVersionName(this));
        // registrationId is added only when a push service is present.
        if (MyApplication.getPushService() != null) {
            map.put("registrationId", MyApplication.getPushService().getDeviceId());
        }
        JSONObject jsonObject;
        if (loginMode == 0) {
            // loginType depends on mode and account: password with phone "2", password with email
            // "3", code with phone "0", code with email "1". Only the password is encrypted; the
            // code is sent as typed.
            map.put("loginType", accountType.equals("0") ? "2" : "3");
            map.put("passWord", EncryptUtil.encryptByType(
                    EncryptUtil.Encrypt.PWD_STR, credential));
        } else {
            map.put("loginType", accountType.equals("0") ? "0" : "1");
            map.put("verificationCode", credential);
        }
        map.put("appLanguage", "" + CommonUtils.getLanguageIndex(prefs));
        try {
            // If the device hash throws, phoneId is left out and the login still goes ahead.
            map.put("phoneId", DeviceIdUtils.getDeviceHash(this));
        } catch (Exception e) {
            LogUtil.logError("登录  phoneId 异常：" + e.toString());
        }
        //传入黑匣子
        map.put("blackBox", blackBox);
        map.put("deviceType", "2");
        // The whole map is turned into JSON and encrypted with API_SECRET_STR, and that ciphertext
        // is the request body.
        jsonObject = new JSONObject(map);
        String encryptByType = EncryptUtil.encryptByType(
                EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        viewModel.login(this,
                prefs.getHttpUrl() + "/feign/userInfo/login",
                encryptByType, loadingDialog);
        // 日志中不输出密码和验证码
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("passWord");
        logMap.remove("verificationCode");
        LogUtil.logError("登录发送的数据:" + logMap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles returns from both forgot-password and register. The password tab is filled only
        // when respond is "finish" and both the number and the password are present.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            if (data.getStringExtra("respond").equals("finish") && data.getStringExtra("telephoneNumber") != null
                    && data.getStringExtra("passWord") != null) {
                // The password tab is selected first so the values go into the page that is shown.
                selectTab(0);
                passwordFragment.setPhone(data.getStringExtra("telephoneNumber"));
                passwordFragment.setPassword(data.getStringExtra("passWord"));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after the last one shows a toast and resets the timer; one
        // within 2000 ms sends the user to the home screen instead of finishing. For example,
        // presses at 5000 ms and 6500 ms toast and then go home. The timer starts at construction,
        // so a press within 2 s of opening goes straight home.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.string09_10_123), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // The back key is consumed, so the activity is never finished by it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from register or forgot-password: it forces the
        // stored uid offline, clears the "userInfo" and "network" preference files and calls exit
        // on ActivityManager.
        forceOffline();
        SharedPreferences.Editor userInfo = getSharedPreferences("userInfo",
                MODE_PRIVATE).edit();
        userInfo.clear();
        userInfo.apply();
        SharedPreferences.Editor network = getSharedPreferences("network",
                MODE_PRIVATE).edit();
        network.clear();
        network.apply();
        ActivityManager.getInstance().exit();
    }

    public void forceOffline() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", prefs.getUid());
        viewModel.logout(this, prefs.getHttpUrl() + "/feign/im/forceOffline", map);
    }

    public void initViews() {
        // 记录所有 Tab 视图，用于切换显示
        tabViews = new View[]{binding.dividerView, binding.bottomView};

        List<Fragment> fragments = new ArrayList<>();
        passwordFragment = new PasswordLoginFragment();
        codeFragment = new VerificationCodeFragment();
        fragments.add(passwordFragment);
        fragments.add(codeFragment);

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(this.getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);

        // Swipes between pages go through onPageSelected, so the tabs and loginMode also follow a
        // swipe.
        binding.viewPager.addOnPageChangeListener(this);

        nextIntent = getIntent();
        // A "type" of "1" clears the stored token and shows a toast; any other value is ignored.
        String type = nextIntent.getStringExtra("type");
        if (type != null) {
            switch (type) {
                case "1":
                    prefs.setToken("");
                    ToastUtil.showToastCenter(getString(R.string.string09_10_625));
                    break;
                default:
                    break;
            }
        }

        // The count is restored before updateCaptchaState so the captcha form shows at startup
        // when earlier failures reached 3.
        failCount = prefs.getLoginError();
        //初始化默认验证码隐藏
        updateCaptchaState("1");

        // Flag "1" opens the stored address in a fixed app package and activity class, and flag
        // "2" opens it with any ACTION_VIEW handler. The flag is cleared before the address check,
        // so each request runs at most once.
        if (prefs.getGen2LockGoShop().equals("1")) {
            prefs.setGen2LockGoShop("");
            if (!prefs.getTaobaoAddress().equals("") && prefs.getTaobaoAddress().length() > 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(prefs.getTaobaoAddress());
                intent.setData(content_url);
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                startActivity(intent);
            }
        }
        if (prefs.getGen2LockGoShop().equals("2")) {
            prefs.setGen2LockGoShop("");
            if (!prefs.getTaobaoAddress().equals("") && prefs.getTaobaoAddress().length() > 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(prefs.getTaobaoAddress());
                intent.setData(content_url);
                startActivity(intent);
            }
        }

        // 设置协议文字
        AgreementText.setAgreementText(this, binding.titleText);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 页面切换时同步选项卡
    @Override
    public void onPageSelected(int position) {
        // Keeps the indicators and loginMode in step with the page chosen by swiping.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
