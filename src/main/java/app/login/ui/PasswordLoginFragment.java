/*
 * Shows a phone-and-password form in which two eye icons toggle whether the password is masked.
 * onCreateView inflates the layout and looks up the fields, so the getters work only after it
 * runs, while the setters quietly skip the call until then.
 */
package app.login.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.base2.ToyFragmentBase;
import taldedor.qiui.com.R;

/**
 * The fragment is the click listener for both eye icons and tells them apart by view id in
 * onClick.
 */
public class PasswordLoginFragment extends ToyFragmentBase implements View.OnClickListener {
    public View rootView;

    public EditText phoneInput;

    public EditText passwordInput;

    public ImageView hidePasswordIcon;

    public ImageView showPasswordIcon;


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The two icons swap visibility so that only one of them is offered at a time, which keeps
        // the visible icon matching the action that is still available.
        switch (v.getId()) {
            case R.id.show_password_iconiv:
                hidePasswordIcon.setVisibility(View.VISIBLE);
                showPasswordIcon.setVisibility(View.GONE);
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.hide_password_iconiv:
                hidePasswordIcon.setVisibility(View.GONE);
                showPasswordIcon.setVisibility(View.VISIBLE);
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment system attach the returned view itself, while the
        // container still supplies the layout parameters.
        rootView = inflater.inflate(R.layout.layout_password_login_fragment, container, false);
        // This must run before any getter, because the fields it assigns start out null.
        initViews();
        init();
        return rootView;
    }

    public void initViews() {
        phoneInput = rootView.findViewById(R.id.phone_input);
        passwordInput = rootView.findViewById(R.id.password_input);
        hidePasswordIcon = rootView.findViewById(R.id.hide_password_iconiv);
        showPasswordIcon = rootView.findViewById(R.id.show_password_iconiv);
        hidePasswordIcon.setOnClickListener(this);
        showPasswordIcon.setOnClickListener(this);
    }

    public void init() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Returns the input with all whitespace removed
    public String getPhone() {
        Editable text = phoneInput.getText();
        // For example, "138 0013 8000" becomes "13800138000". The pattern also matches empty runs,
        // but replacing those with nothing changes no text.
        return text.toString().replaceAll("\\s*", "");
    }

    /**
     * Returned as typed, as registration and the password reset store it. There is no null check, so
     * calling this before onCreateView fails, unlike the setters.
     */
    public String getPassword() {
        Editable text = passwordInput.getText();
        return text.toString();
    }

    public void setPhone(String phone) {
        // If the view does not exist yet, the value is dropped rather than kept for later.
        if (phoneInput != null) {
            phoneInput.setText(phone);
        }
    }

    public void setPassword(String password) {
        if (passwordInput != null) {
            passwordInput.setText(password);
        }
    }
}
