/*
 * Lets the user enter a phone number and area code, asks the server whether that number is already
 * registered, and opens the next registration step only when it is not. onCreate wires the
 * binding, the view model, the LiveData observer and the layout's ClickHandler, and pre-fills the
 * number from the launching intent. onNextClick checks the input and the agreement toggle, then
 * checkPhoneExists sends the request, and handleCheckExist receives the answer through LiveData.
 * Results with request code 1259 come back from the area-code picker or from the next step, and
 * onActivityResult either updates the zone or passes the finished credentials up to this screen's
 * caller.
 */
package taldedor.qiui.com.activity.register;

import app.util.DialogUtil;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityRegisterNew01Binding;
import androidx.databinding.DataBindingUtil;
import app.util.ToastUtil;
import app.verify.PhoneRegisterViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.network.CheckExistModel;

import java.util.HashMap;
import java.util.Map;

public class RegisterNewActivity01 extends ToyActivityBase {

    public ActivityRegisterNew01Binding binding;
    public PhoneRegisterViewModel viewModel;
    /**
     * Kept in step with backIcon's visibility by togglePasswordVisibility; onNextClick refuses to
     * continue while backIcon is GONE.
     */
    public boolean passwordVisible = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area-code picker and RegisterNewActivity02 both use request code 1259, so one branch
        // handles both: a "zone" extra only refreshes submitText, while a number plus password
        // closes this screen.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            String respond = data.getStringExtra("respond");
            if (respond.equals("finish")) {
                if (data.getStringExtra("zone") != null) {
                    binding.submitText.setText(data.getStringExtra("zone"));
                }
                // The number and password are copied into a new intent with RESULT_OK, so the
                // screen that opened this one receives the credentials from the later step.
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_new01);
        // 初始化ViewModel
        viewModel =  new ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(PhoneRegisterViewModel.class);

        // 设置lifecycle owner和listener
        binding.setLifecycleOwner(this);
        // The layout calls the ClickHandler methods for back, next, the agreement toggle,
        // area-code picking and the two document links.
        binding.setListener(new ClickHandler());

        hideSystemUi(0);

        // 设置下划线
        underlineLinks();

        // Runs after setContentView, because init writes into inputField and the views must
        // already exist.
        init();

        // 观察ViewModel中的数据
        observeCheckExist();
    }

    /**
     * 设置链接下划线
     */
    public void underlineLinks() {
        binding.titleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.subtitleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * 初始化数据
     */
    public void init() {
        nextIntent = getIntent();
        if (nextIntent.getStringExtra("phoneNumber") != null) {
            binding.inputField.setText(nextIntent.getStringExtra("phoneNumber"));
        }
    }
    /**
     * 观察用户是否存在的数据
     */
    public void observeCheckExist() {
        // Responses from checkPhoneRegistered reach handleCheckExist here, bound to this
        // activity's lifecycle.
        viewModel.getCheckExistLiveData().observe(this, model -> handleCheckExist(model));
    }

    /**
     * 检测手机号是否存在的回调
     *
     * @param response  检测结果
     */
    private void handleCheckExist(CheckExistModel response) {
        // An "authFailed" state is handled before isData is read, so an expired session never
        // falls through to the toast or the next step.
        if(response.getState().equals("authFailed")){
            handleInvalidToken();
            return ;
        }
        // isData true means the number is taken and the user stays here; false starts step two
        // with the area code and number as typed, expecting a 1259 result.
        if (response.isData()) {
            ToastUtil.showToastCenter(getString(R.string.the_phone_has_been_registered));
        } else {
            nextIntent = new Intent(RegisterNewActivity01.this, RegisterNewActivity02.class);
            nextIntent.putExtra("areaCode", binding.submitText.getText().toString());
            nextIntent.putExtra("telephoneNumber", binding.inputField.getText().toString());
            startActivityForResult(nextIntent, 1259);
        }
    }


    /**
     * 检查手机号是否存在
     */
    public void checkPhoneExists() {
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", binding.inputField.getText().toString());
        params.put("zone", binding.submitText.getText().toString());
        Dialog  dialog= DialogUtil.createLoadingDialog(this);
        // The dialog is handed to the view model; the answer does not come back here but through
        // the check-exist LiveData.
        viewModel.checkPhoneRegistered(this, prefs.getBaseUrl() + "/feign/userInfo/checkExistPhone", params, dialog);
    }

    /**
     * 处理点击事件
     */
    public class ClickHandler {

        public void onBackClick() {
            finish();
        }

        public void onNextClick() {
            // Fewer than 3 characters is rejected, so "12" shows the length toast and no request
            // is sent.
            if (binding.inputField.getText().toString().length() < 3) {
                ToastUtil.showToastCenter(getString(R.string.phone_len_er));
                return;
            }
            // backIcon is only VISIBLE after the user has turned the agreement toggle on, so this
            // blocks the request until then.
            if (binding.backIcon.getVisibility() == View.GONE) {
                ToastUtil.showToastCenter(getString(R.string.Please_read1) + getString(R.string.service_agreement_big) + "  " + getString(2131951801));
                return;
            }

            checkPhoneExists();
        }



        /**
         * Flips the flag and backIcon's visibility together; only the switch to on calls
         * LoginActivity01.agreePrivacy.
         */
        public void togglePasswordVisibility() {
            if (passwordVisible) {
                passwordVisible = false;
                binding.backIcon.setVisibility(View.GONE);
            } else {
                passwordVisible = true;
                binding.backIcon.setVisibility(View.VISIBLE);
                LoginActivity01.agreePrivacy(RegisterNewActivity01.this);
            }
        }

        /**
         * Type "3" is passed to the picker; the chosen zone returns through onActivityResult under
         * request code 1259.
         */
        public void openAreaCodePicker() {
            nextIntent = new Intent(RegisterNewActivity01.this, AreaCodeActivity.class);
            nextIntent.putExtra("type", "3");
            startActivityForResult(nextIntent, 1259);
        }

        /**
         * Opens WebViewActivity for display only, with no result expected.
         */
        public void openPrivacyPolicy() {
            nextIntent = new Intent(RegisterNewActivity01.this, WebViewActivity.class);
            nextIntent.putExtra("url", "https://www.vendor.example" + "/doc/pdf/web/viewer.html");
            nextIntent.putExtra("type", "4");
            startActivity(nextIntent);
        }

        public void openUserAgreement() {
            nextIntent = new Intent(RegisterNewActivity01.this, WebViewActivity.class);
            nextIntent.putExtra("url", "https://www.vendor.example" + "/doc/pdf/web/viewer.html?file=https://www.vendor.example/doc/pdf/user_agreement.pdf");
            nextIntent.putExtra("type", "3");
            startActivity(nextIntent);
        }
    }
}
