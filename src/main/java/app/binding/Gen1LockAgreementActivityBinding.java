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
public abstract class Gen1LockAgreementActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout agreement1Layout;
    @NonNull
    public final LinearLayout agreement2Layout;
    @NonNull
    public final ImageView agreement1Select;
    @NonNull
    public final ImageView agreement2Select;
    @NonNull
    public final TextView agreement1Text;
    @NonNull
    public final TextView agreement2Text;
    @NonNull
    public final Gen2LockRecordButton recordButton1;
    @NonNull
    public final Gen2LockRecordButton recordButton2;
    @NonNull
    public final Button bottomButton;
    @NonNull
    public final Button bottomButton2;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    /**
     * Views are passed by position. Swapping two arguments of the same type compiles but binds the
     * wrong views, for example the two Buttons or titleLayout through thirdLayout.
     */
    public Gen1LockAgreementActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout agreement1Layout
        , LinearLayout agreement2Layout
        , ImageView agreement1Select
        , ImageView agreement2Select
        , TextView agreement1Text
        , TextView agreement2Text
        , Gen2LockRecordButton recordButton1
        , Gen2LockRecordButton recordButton2
        , Button bottomButton
        , Button bottomButton2
        , NestedScrollView scrollView
        , LinearLayout titleLayout
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , LinearLayout thirdLayout
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        ) {
        // The view arguments are stored without null checks, despite the @NonNull fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement1Layout = agreement1Layout;
        this.agreement2Layout = agreement2Layout;
        this.agreement1Select = agreement1Select;
        this.agreement2Select = agreement2Select;
        this.agreement1Text = agreement1Text;
        this.agreement2Text = agreement2Text;
        this.recordButton1 = recordButton1;
        this.recordButton2 = recordButton2;
        this.bottomButton = bottomButton;
        this.bottomButton2 = bottomButton2;
        this.scrollView = scrollView;
        this.titleLayout = titleLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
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
