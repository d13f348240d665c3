/*
 * Declares the typed view references and the handler slot for the Gen2 lock agreement binding. The
 * generated subclass resolves each view from its bindings array and passes it up, and this
 * constructor only stores it. The views are final and filled once. mAgreement is the one mutable
 * piece of state: setAgreement sets it and the subclass's click callbacks read it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGen2LockAgreementBinding extends ViewDataBinding {

    /**
     * In the subclass, topLayout and bottomLayout receive the delete-master and delete-wearer
     * callbacks and infoText1 receives the primary-action callback. The subclass puts no listener
     * on the other views declared here.
     */
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView leftImage;
    @NonNull
    public final android.widget.ImageView rightImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final taldedor.qiui.com.view.widget.Gen2LockRecordButton firstRecordButton;
    @NonNull
    public final taldedor.qiui.com.view.widget.Gen2LockRecordButton secondRecordButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout sectionLayout1;
    @NonNull
    public final android.widget.LinearLayout sectionLayout2;
    @NonNull
    public final android.widget.LinearLayout sectionLayout3;
    @NonNull
    public final android.widget.LinearLayout sectionLayout4;
    @NonNull
    public final android.widget.TextView infoText1;
    @NonNull
    public final android.widget.TextView infoText2;
    @NonNull
    public final android.widget.TextView infoText3;
    /**
     * Starts null. While it is null, every click callback in the subclass does nothing.
     */
    public taldedor.qiui.com.activity.equipment.device.Gen2LockAgreementActivity.ActionHandler mAgreement;

    /**
     * Parameter order, not field order, decides which slot becomes which view. The subclass passes
     * slots 3, 6, 12, 18, 13, 19, 15, 21, 16, 22, 8, 11, 14, 17, 20, 7, 9 and 10 in this order,
     * and a swap between same-typed views would still compile.
     */
    public ActivityGen2LockAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout topLayout
        , android.widget.LinearLayout bottomLayout
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , taldedor.qiui.com.view.widget.Gen2LockRecordButton firstRecordButton
        , taldedor.qiui.com.view.widget.Gen2LockRecordButton secondRecordButton
        , android.widget.Button confirmButton
        , android.widget.Button cancelButton
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout sectionLayout1
        , android.widget.LinearLayout sectionLayout2
        , android.widget.LinearLayout sectionLayout3
        , android.widget.LinearLayout sectionLayout4
        , android.widget.TextView infoText1
        , android.widget.TextView infoText2
        , android.widget.TextView infoText3
    ) {
        // _localFieldCount is the number of observable fields the binding tracks, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstRecordButton = firstRecordButton;
        this.secondRecordButton = secondRecordButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
    }

    /**
     * The subclass stores the handler, sets dirty bit 0x1, notifies property id 8 and requests a
     * rebind. Null is accepted and makes every click a no-op.
     */
    public abstract void setAgreement(@Nullable taldedor.qiui.com.activity.equipment.device.Gen2LockAgreementActivity.ActionHandler Agreement);
}
