/*
 * Collects the nickname and password step of registration, checks both, and passes them to
 * RegisterNewActivity06 along with the profile extras received from earlier steps. onCreate binds
 * the layout and hands it a RegisterClickHandler, whose methods the layout calls. When the next
 * screen reports a finished registration under request code 1259, onActivityResult copies the
 * phone number and password into this activity's own result and closes it. The completion then
 * travels back up the chain of register screens.
 */
package taldedor.qiui.com.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;

import app.binding.ActivityRegisterNew05Binding;

import app.util.ToastUtil;

/*
 * 注册：昵称与密码输入
 */
public class RegisterNewActivity05 extends ToyActivityBase {

    /**
     * Set in onCreate, and every handler method reads the inputs through it, so none of them may
     * run before setContentView.
     */
    public ActivityRegisterNew05Binding binding;

    public void init() {

    }

    public void loadData() {

    }

    /**
     * Presenter bound to the layout; its methods run from view events and read the input text as
     * it is at click time.
     */
    public class RegisterClickHandler {

        public void onNextClick() {
            // Nickname must be non-empty and the password needs at least 6 characters, so "abc12"
            // (length 5) shows the second toast and "abc123" goes on.
            if (binding.accountInput.getText().toString().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.toast_tip_101));
            } else if (binding.passwordInput.getText().toString().length() <= 5) {
                ToastUtil.showToastCenter(getString(R.string.toast_tip_401));
            } else {
                // Copies the ten extras from earlier steps unchanged, then adds the typed nickname
                // and password; RegisterNewActivity06 reads them back by these same keys when it
                // builds the registration request.
                nextIntent = new Intent(RegisterNewActivity05.this, RegisterNewActivity06.class);
                nextIntent.putExtra("telephoneNumber", getIntent().getStringExtra("telephoneNumber"));
                nextIntent.putExtra("SmsCode", getIntent().getStringExtra("SmsCode"));
                nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
                nextIntent.putExtra("sexOrientation", getIntent().getStringExtra("sexOrientation"));
                nextIntent.putExtra("attribute", getIntent().getStringExtra("attribute"));
                nextIntent.putExtra("age", getIntent().getStringExtra("age"));
                nextIntent.putExtra("birthday", getIntent().getStringExtra("birthday"));
                nextIntent.putExtra("height", getIntent().getStringExtra("height"));
                nextIntent.putExtra("weight", getIntent().getStringExtra("weight"));
                nextIntent.putExtra("country", getIntent().getStringExtra("country"));
                nextIntent.putExtra("nickName", binding.accountInput.getText().toString());
                nextIntent.putExtra("passWord", binding.passwordInput.getText().toString());
                // Request code 1259 must match the check in onActivityResult, or the completion
                // result is ignored.
                startActivityForResult(nextIntent, 1259);
            }
        }

        /**
         * Shows the password as clear text and swaps which of the two icons is visible;
         * hidePassword undoes exactly these three changes.
         */
        public void showPassword() {
            binding.passwordToggle.setVisibility(View.VISIBLE);
            binding.accountClear.setVisibility(View.GONE);
            binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        public void hidePassword() {
            binding.passwordToggle.setVisibility(View.GONE);
            binding.accountClear.setVisibility(View.VISIBLE);
            binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        public void onBackClick() {
            finish();
        }

    }

    public void setupListeners() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is forwarded only if it carries respond "finish" and both telephoneNumber and
        // passWord are present; anything else leaves this screen open.
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond").equals("finish")) {
                if (data.getStringExtra("telephoneNumber") == null) return;
                if (data.getStringExtra("passWord") == null) return;
                nextIntent = new Intent();
                nextIntent.putExtra("respond", "finish");
                nextIntent.putExtra("telephoneNumber", data.getStringExtra("telephoneNumber"));
                nextIntent.putExtra("passWord", data.getStringExtra("passWord"));
                // Passes the credentials from the next screen up to whichever activity started
                // this one, then closes.
                setResult(RESULT_OK, nextIntent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_register_new05);
        binding.setLifecycleOwner(this);
        // The presenter must be attached after the binding exists, because its methods dereference
        // binding.
        binding.setPresenter(new RegisterClickHandler());
        hideSystemUi(0);
        setupListeners();
        init();
        loadData();
    }
}
