/*
 * Runs the second step of a password reset, where the user enters and confirms a new password for
 * an account chosen on an earlier screen. The account, SMS code and an isPhone flag arrive as
 * intent extras. The layout's click bindings call ClickHandler, which validates both fields and
 * then calls resetPassword. That method builds the parameter map and hands it to
 * postEncryptedJson, which encrypts the JSON body, posts it and decrypts the reply. On "success"
 * the account and typed password are returned to the caller as the activity result.
 */
package taldedor.qiui.com.activity.register;

import app.config.AppConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.base2.ToyActivityBase;
import app.binding.ActivityForgetPasswordTowBinding;

import androidx.databinding.DataBindingUtil;

import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class ForgetPasswordTowActivity extends ToyActivityBase {
    /**
     * Set in onCreate. The click handlers and the network callbacks all read the two password
     * fields through it, so it must exist before any of them run.
     */
    public ActivityForgetPasswordTowBinding binding;

    /**
     * Only reached from submitPasswordReset after both checks pass. The new password is encrypted
     * with the PWD_STR type before it goes into the map, and the whole body is encrypted again in
     * postEncryptedJson.
     */
    public void resetPassword() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("newPassWord", EncryptUtil.encryptByType(EncryptUtil.Encrypt.PWD_STR,binding.inputCode.getText().toString()));
        // An isPhone extra of "0" sends type "1", and any other value sends "2".
        requestParams.put("type", getIntent().getStringExtra("isPhone").equals("0") ? "1" : "2");
        requestParams.put("userName",getIntent().getStringExtra("accountNumber"));
        requestParams.put("verificationCode", getIntent().getStringExtra("SmsCode"));
        postEncryptedJson(this, AppConfig.getBaseUrl() + "/feign/userInfo/resetUserPass", requestParams);
    }

    public void initData() {

    }

    public void init() {

    }

    /**
     * 加密请求方法
     * @param context 上下文
     * @param url 接口路径
     * @param params 请求参数
     */
    public void postEncryptedJson(Context context, String url, Map<String, String> params) {
        // The catch covers building the JSON, encrypting it and starting the request. The failure
        // is only logged, so the user sees no message.
        try {
            JSONObject jsonParams = new JSONObject(params);
            // 只记录参数名，不记录密码和验证码
            LogUtil.logError("jsonObject:" + jsonParams.names());
            // The whole parameter JSON is encrypted with the API_SECRET_STR type. The server reply
            // is decrypted with the same type in onResponse.
            String requestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonParams.toString());

            OkHttpUtils.postString()
                    .url(url)
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog is dismissed here and again in onAfter, and each call is
                            // guarded in case alertDialog is null.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply must be encrypted with the same API_SECRET_STR type, or
                            // the JSON that Gson parses below will not be valid.
                            String json = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("忘记密码："+json);
                            CurrencyModel weatherBean = new Gson().fromJson(json, CurrencyModel.class);
                            String value = weatherBean.getState();
                            // A state other than the three listed falls through the switch with no
                            // toast and no result, so the screen stays open.
                            switch (value) {
                                case "success":
                                    ToastUtil.showToastCenter(getString(R.string.settingScreenSuccessfully));
                                    // Only this branch sets a result and closes the screen. The
                                    // caller gets respond "finish" with the account, which it can
                                    // use to log in directly.
                                    nextIntent = new Intent();
                                    nextIntent.putExtra("respond", "finish");
                                    nextIntent.putExtra("telephoneNumber",getIntent().getStringExtra("accountNumber"));
                                    // The returned password is exactly as typed, the same form
                                    // sent to the server. The caller gets it together with
                                    // the account and respond "finish".
                                    nextIntent.putExtra("passWord",binding.inputCode.getText().toString());
                                    setResult(Activity.RESULT_OK, nextIntent);
                                    finish();
                                    break;
                                case "failed":
                                    if (weatherBean.getMessage() != null) {
                                        ToastUtil.showToastCenter(weatherBean.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    // Handled by the base activity, like alertDialog and
                                    // nextIntent.
                                    handleInvalidToken();
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(okhttp3.Request request, int id) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_forget_password_tow);
        binding.setLifecycleOwner(this);
        // The layout's click bindings resolve to ClickHandler methods through this viewModel
        // variable, so they need the binding set up first.
        binding.setViewModel(new ClickHandler());
        //初始化状态栏工具
        StatusBarHelper.create(this)
                .apply();
        //设置浅色状态栏，布局延伸到状态栏下
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Both hooks are called after the binding and status bar are ready. Their bodies are
        // empty.
        initData();
        init();
    }
    public class ClickHandler{
        public void submitPasswordReset() {
            // 检查密码长度是否不少于6位
            if (binding.inputCode.getText().toString().length() <= 5) {
                ToastUtil.showToastCenter(getString(R.string.passwordNotLessThanSixDigits));
                return;  // 提前返回，避免后续判断
            }

            // 检查两次输入的密码是否一致
            if (!binding.inputCode.getText().toString().replaceAll("\\s*","")
                    .equals(binding.inputPhone.getText().toString().replaceAll("\\s*",""))) {
                ToastUtil.showToastCenter(getString(R.string.twoPasswordsAreInconsistent));
                return;
            }

            // 执行重置密码逻辑
            resetPassword();
        }
        /**
         * Each field has a pair of icons, and only one of each pair is visible at a time. The show
         * methods switch the field to plain text and the hide methods bring back the password
         * mask.
         */
        public void showPasswordVisible() {
            // 显示密码可见状态
            binding.iconClear.setVisibility(View.VISIBLE);
            binding.iconLeft.setVisibility(View.GONE);
            binding.inputCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        /**
         * Does the same for inputPhone, the confirm field, using iconEye and iconRight.
         */
        public void showConfirmPasswordVisible() {
            // 显示确认密码可见状态
            binding.iconEye.setVisibility(View.VISIBLE);
            binding.iconRight.setVisibility(View.GONE);
            binding.inputPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        public void hidePasswordVisible() {
            // 隐藏密码可见状态
            binding.iconClear.setVisibility(View.GONE);
            binding.iconLeft.setVisibility(View.VISIBLE);
            binding.inputCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        public void hideConfirmPasswordVisible() {
            // 隐藏确认密码可见状态
            binding.iconEye.setVisibility(View.GONE);
            binding.iconRight.setVisibility(View.VISIBLE);
            binding.inputPhone.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        /**
         * Closes the screen without setting a result.
         */
        public void onBackClick() {
            finish();
        }
    }
}
