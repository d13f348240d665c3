/*
 * Abstract base for a registration layout's binding. It holds six view references and the
 * ClickHandler that a subclass routes clicks to. The constructor calls the ViewDataBinding
 * constructor and then stores the views in the order passed.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldedor.qiui.com.activity.register.RegisterNewActivity01;

public abstract class ActivityRegisterNew01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView backIcon;
    public final android.widget.RelativeLayout inputContainer;
    public final android.widget.TextView submitText;
    public final android.widget.EditText inputField;
    /**
     * Read by the subclass when a click arrives. It stays null until setListener runs, and clicks
     * are then ignored.
     */
    public RegisterNewActivity01.ClickHandler mListener;
    public ActivityRegisterNew01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, ImageView backIcon, RelativeLayout inputContainer
        , TextView submitText, EditText inputField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backIcon = backIcon;
        this.inputContainer = inputContainer;
        this.submitText = submitText;
        this.inputField = inputField;
    }
    /**
     * Implementations store the listener and notify observers of the change.
     */
    public abstract void setListener(RegisterNewActivity01.ClickHandler listener);
}
