/*
 * Declares the typed view references for the replace-phone layout and the click-handler variable
 * that a concrete subclass forwards clicks to. The constructor receives every view already looked
 * up and keeps each one in a final field, so callers reach views directly instead of searching the
 * tree. setEventHandler is abstract; ActivityReplacePhoneBindingImpl implements it by storing the
 * handler in eventHandler and scheduling a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityReplacePhoneBinding extends ViewDataBinding {

    /**
     * Assigned only through setEventHandler in the implementation, and read afresh on each click,
     * so while it is null clicks do nothing rather than fail.
     */
    public ReplacePhoneActivity.PhoneActionHandler eventHandler;

    public final TextView codeHintText;

    public final EditText codeInput;

    public final TextView footerText;

    public final LinearLayout codeLayout;

    public final TextView hintText;

    public final TitlebarView titleBar;

    public final TextView submitText;

    public final EditText phoneInput;

    public final ImageView agreementIcon;

    public final TextView passwordHint;

    public final ImageView clearCodeIcon;

    public final TextView agreementText;

    public final ImageView clearPhoneIcon;

    public final TextView sendCodeButton;

    public final TextView titleText;

    public final TextView privacyText;

    /**
     * Views are stored in parameter order; the subclass must pass them in exactly this order,
     * because several share a type and a swap would still compile.
     */
    public ActivityReplacePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView codeHintText,
                               EditText codeInput,
                               TextView footerText,
                               LinearLayout codeLayout,
                               TextView hintText,
                               TitlebarView titleBar,
                               TextView submitText,
                               EditText phoneInput,
                               ImageView agreementIcon,
                               TextView passwordHint,
                               ImageView clearCodeIcon,
                               TextView agreementText,
                               ImageView clearPhoneIcon,
                               TextView sendCodeButton,
                               TextView titleText,
                               TextView privacyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeHintText = codeHintText;
        this.codeInput = codeInput;
        this.footerText = footerText;
        this.codeLayout = codeLayout;
        this.hintText = hintText;
        this.titleBar = titleBar;
        this.submitText = submitText;
        this.phoneInput = phoneInput;
        this.agreementIcon = agreementIcon;
        this.passwordHint = passwordHint;
        this.clearCodeIcon = clearCodeIcon;
        this.agreementText = agreementText;
        this.clearPhoneIcon = clearPhoneIcon;
        this.sendCodeButton = sendCodeButton;
        this.titleText = titleText;
        this.privacyText = privacyText;
    }

    /**
     * Implementations store the handler and mark it dirty, so the next binding pass sees the
     * change.
     */
    public abstract void setEventHandler(ReplacePhoneActivity.PhoneActionHandler eventHandler);

}
