/*
 * Holds the 13 views of a layout that ActivityRechargeDetailsInfoDoubtBindingImpl resolves, as
 * final fields set once in the constructor. The Impl maps view ids to slots 1 to 13 with
 * mapBindings and passes the views here in parameter order, so each field's view is fixed by
 * argument position. For example, textView4 receives slot 1 and titlebarView1 receives slot 2. The
 * layout has no variables, so callers only read the fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that ActivityRechargeDetailsInfoDoubtBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityRechargeDetailsInfoDoubtBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView textView1;
    /**
     * The two ConstraintLayout fields come from slots 5 and 11, and the id key for slot 5 is taken
     * from an R class. Only their order in the parameter list tells them apart.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final taldedor.qiui.com.view.TitlebarView titlebarView1;

    /**
     * The Impl passes 0 for _localFieldCount, so no observable fields are tracked. The nine
     * TextView parameters can be swapped without a compile error, which would misplace views.
     */
    public ActivityRechargeDetailsInfoDoubtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView1
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout1
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , taldedor.qiui.com.view.TitlebarView titlebarView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.titlebarView1 = titlebarView1;
    }
}
