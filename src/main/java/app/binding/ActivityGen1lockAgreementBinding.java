/*
 * Abstract base for the lock agreement screen. Its constructor copies eighteen views, chosen by
 * the subclass from its bindings array, into final fields, and it passes _localFieldCount straight
 * to ViewDataBinding. The base attaches no listeners and keeps no dirty flags. Binding, click
 * routing and the use of mListener all belong to the subclass, which reads mListener at each
 * click.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.gen1.Gen1LockAgreementActivity;
import taldedor.qiui.com.view.widget.Gen2LockRecordButton;

/**
 * Holds the eighteen views of this layout; a subclass supplies setListener.
 */
public abstract class ActivityGen1lockAgreementBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so each field keeps the view it was given for
     * the binding's lifetime.
     */
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final ImageView firstPlayIcon;
    @NonNull
    public final ImageView secondPlayIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * The two record buttons are the only custom view type held here; the shown subclass takes
     * them from slots 15 and 21.
     */
    @NonNull
    public final Gen2LockRecordButton firstRecordButton;
    @NonNull
    public final Gen2LockRecordButton secondRecordButton;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final LinearLayout sixthLayout;
    @NonNull
    public final LinearLayout fifthLayout;
    /**
     * In the shown subclass firstLabel comes from slot 7 and is the label given a click listener,
     * which calls onModeButtonClick.
     */
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    /**
     * Views are passed by position. Swapping two arguments of the same type compiles but binds the
     * wrong views, for example the two Buttons or thirdLayout through fifthLayout.
     */
    public ActivityGen1lockAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , ImageView firstPlayIcon
        , ImageView secondPlayIcon
        , TextView firstText
        , TextView secondText
        , Gen2LockRecordButton firstRecordButton
        , Gen2LockRecordButton secondRecordButton
        , Button firstButton
        , Button secondButton
        , NestedScrollView scrollView
        , LinearLayout thirdLayout
        , LinearLayout fourthLayout
        , LinearLayout sixthLayout
        , LinearLayout fifthLayout
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
        ) {
        // The view arguments are stored without null checks, despite the @NonNull fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain copies in parameter order; which slot lands in each field is decided entirely by
        // the subclass's call to this constructor.
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstPlayIcon = firstPlayIcon;
        this.secondPlayIcon = secondPlayIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstRecordButton = firstRecordButton;
        this.secondRecordButton = secondRecordButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.scrollView = scrollView;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.sixthLayout = sixthLayout;
        this.fifthLayout = fifthLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
    /**
     * Implementations must accept null, as annotated.
     */
    public abstract void setListener(@Nullable Gen1LockAgreementActivity.ButtonHandler Listener);
    /**
     * Holds null until a handler is stored.
     */
    public Gen1LockAgreementActivity.ButtonHandler mListener;
}
