/*
 * Holds the 23 views of the bill detail layout as final fields, each set once by the constructor
 * from the arguments a subclass passes. ActivityRechargeDetailsInfoBindingImpl resolves the views
 * into a slot array with mapBindings and hands them here in parameter order, which is not slot
 * order. The position of each argument alone decides which view lands in which field. Nothing in
 * this class reads or changes the fields after construction, and the layout declares no variables,
 * so callers use the fields only as direct view references.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that ActivityRechargeDetailsInfoBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityRechargeDetailsInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The Impl fills this from slot 14. The first four fields take slots 14, 15, 21 and 12, which
     * shows how far parameter order differs from slot order.
     */
    public final android.widget.TextView payMethodText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView productText;
    public final android.widget.TextView payAmountText;
    public final android.widget.TextView timeText;
    /**
     * The Impl fills this from slot 6. It is separate from the root ConstraintLayout in slot 0,
     * which the Impl keeps in a field of its own.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout1;
    public final android.widget.TextView orderIdText;
    public final android.widget.TextView checkOrderButton;
    /**
     * The Impl fills this from slot 7, whose id key in its map comes from an R class rather than a
     * literal.
     */
    public final androidx.constraintlayout.widget.Guideline guideline1;
    public final android.widget.ImageView imageView1;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;

    /**
     * Every parameter after _localFieldCount is a view of a fixed type. Swapping two arguments of
     * the same type, such as two TextViews, still compiles but puts the wrong view in a field. The
     * Impl's casts only catch a mismatch of type.
     */
    public ActivityRechargeDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView payMethodText
        , android.widget.TextView statusText
        , android.widget.TextView productText
        , android.widget.TextView payAmountText
        , android.widget.TextView timeText
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout1
        , android.widget.TextView orderIdText
        , android.widget.TextView checkOrderButton
        , androidx.constraintlayout.widget.Guideline guideline1
        , android.widget.ImageView imageView1
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.ImageView imageView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , taldedor.qiui.com.view.TitlebarView titleBar
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , android.widget.TextView textView10
        , android.widget.TextView textView11
    ) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it. The Impl passes 0 because this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.payMethodText = payMethodText;
        this.statusText = statusText;
        this.productText = productText;
        this.payAmountText = payAmountText;
        this.timeText = timeText;
        this.constraintLayout1 = constraintLayout1;
        this.orderIdText = orderIdText;
        this.checkOrderButton = checkOrderButton;
        this.guideline1 = guideline1;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.titleBar = titleBar;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }
}
