/*
 * Declares the views of the key box agreement screen, together with the click handler that a
 * concrete binding calls. These are the top and bottom rows, two icon and label pairs, two record
 * buttons, confirm and cancel buttons, a scroll view, four content layouts and three texts. A
 * subclass passes every view through the constructor and implements setListener, so that assigning
 * the handler also records a change.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxAgreementActivity;
import taldedor.qiui.com.view.widget.Gen2LockRecordButton;

public abstract class ActivityKeyboxAgreementBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout topLayout;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ImageView iconFirst;
    public final android.widget.ImageView iconSecond;
    public final android.widget.TextView labelFirst;
    public final android.widget.TextView labelSecond;
    public final taldedor.qiui.com.view.widget.Gen2LockRecordButton recordButtonFirst;
    public final taldedor.qiui.com.view.widget.Gen2LockRecordButton recordButtonSecond;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentLayoutFirst;
    public final android.widget.LinearLayout contentLayoutSecond;
    public final android.widget.LinearLayout contentLayoutThird;
    public final android.widget.LinearLayout contentLayoutFourth;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
    public final android.widget.TextView textThird;
    /**
     * This field is public and mutable. Writing it directly bypasses the dirty flag and the
     * property notification that setListener adds in the subclass.
     */
    public KeyBoxAgreementActivity.ClickHandler mListener;
    /**
     * The parameter order equals the field order, so each argument lands in the field of the same
     * name.
     */
    public ActivityKeyboxAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout topLayout, LinearLayout bottomLayout, ImageView iconFirst, ImageView iconSecond
        , TextView labelFirst, TextView labelSecond, Gen2LockRecordButton recordButtonFirst, Gen2LockRecordButton recordButtonSecond
        , Button confirmButton, Button cancelButton, NestedScrollView scrollView
        , LinearLayout contentLayoutFirst, LinearLayout contentLayoutSecond, LinearLayout contentLayoutThird
        , LinearLayout contentLayoutFourth, TextView textFirst, TextView textSecond, TextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.recordButtonFirst = recordButtonFirst;
        this.recordButtonSecond = recordButtonSecond;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.contentLayoutFirst = contentLayoutFirst;
        this.contentLayoutSecond = contentLayoutSecond;
        this.contentLayoutThird = contentLayoutThird;
        this.contentLayoutFourth = contentLayoutFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
    /**
     * The concrete binding stores the handler, marks it changed and requests a rebind.
     */
    public abstract void setListener(KeyBoxAgreementActivity.ClickHandler listener);
}
