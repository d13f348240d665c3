/*
 * Abstract binding for the forgot-password screen. It exposes twelve layout views as public final
 * fields: two LinearLayouts, three TextViews and seven EditTexts. It also holds a presenter
 * variable of type ForgetPasswordActivity.ForgetPasswordActions, which the subclass sets through
 * setPresenter and reads when a bound view is tapped.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.register.ForgetPasswordActivity;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView sendCodeButton;
    public final TextView submitButton;
    public final LinearLayout formLayout;
    public final EditText phoneInput;
    public final TextView codeLabel;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final EditText emailInput;
    public final EditText nicknameInput;
    public final EditText addressInput;
    public final EditText remarkInput;
    /**
     * Public and mutable; the subclass's onClick copies it to a local on each tap and ignores the
     * tap when it is null.
     */
    public ForgetPasswordActivity.ForgetPasswordActions presenter;

    /**
     * Parameters follow field order; the subclass passes each view cast from its mapBindings slot.
     */
    public ActivityForgetPasswordBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , TextView sendCodeButton
        , TextView submitButton
        , LinearLayout formLayout
        , EditText phoneInput
        , TextView codeLabel
        , EditText passwordInput
        , EditText confirmInput
        , EditText emailInput
        , EditText nicknameInput
        , EditText addressInput
        , EditText remarkInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.phoneInput = phoneInput;
        this.codeLabel = codeLabel;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.emailInput = emailInput;
        this.nicknameInput = nicknameInput;
        this.addressInput = addressInput;
        this.remarkInput = remarkInput;
    }

    /**
     * Implemented by the subclass, which routes variable id 10 here.
     */
    public abstract void setPresenter(ForgetPasswordActivity.ForgetPasswordActions Presenter);
}
