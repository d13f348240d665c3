/*
 * Declares the view fields of the SKU layout plus one ActionHandler variable, and every field
 * except mListener is final. ActivityShopSkuBindingImpl casts each slot of its mapBindings array
 * and passes it to the constructor, which stores each argument in the field of the same name. The
 * subclass writes mListener in setListener and reads it again on each click, so the views keep
 * fixed callbacks while the handler can change at any time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;
import taldedor.qiui.com.util.view.TextViewFlowLayout;

/**
 * Views of the layout that ActivityShopSkuBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityShopSkuBinding extends androidx.databinding.ViewDataBinding {
    /**
     * addToCartView, buyNowView, orderBackView, orderPayback and payBack are the five views that
     * the subclass gives click listeners. The other views carry no bindings of their own.
     */
    public final android.widget.TextView addToCartView;
    public final android.widget.TextView textView1;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.TextView buyNowView;
    public final android.widget.TextView orderBackView;
    public final android.widget.TextView orderPayback;
    public final android.widget.ImageView payBack;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.TextView textView2;
    public final taldedor.qiui.com.util.view.TextViewFlowLayout textViewFlowLayout1;
    public final taldedor.qiui.com.util.view.TextViewFlowLayout textViewFlowLayout2;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView textView3;
    public final android.widget.LinearLayout linearLayout4;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    /**
     * The subclass fills nestedScrollView1 from slot 21 and nestedScrollView2 from slot 18, so the
     * field numbering does not follow slot order.
     */
    public final androidx.core.widget.NestedScrollView nestedScrollView1;
    public final androidx.core.widget.NestedScrollView nestedScrollView2;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    /**
     * This stays null until setListener runs, and while it is null every click that reaches the
     * subclass's onClick does nothing.
     */
    public taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler mListener;

    /**
     * The parameters follow field order, and fifteen of them are TextViews. Swapping two of them
     * would still compile and bind the wrong view, so the subclass call must match each position
     * exactly.
     */
    public ActivityShopSkuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addToCartView
        , android.widget.TextView textView1
        , android.widget.LinearLayout linearLayout1
        , android.widget.LinearLayout linearLayout2
        , android.widget.TextView buyNowView
        , android.widget.TextView orderBackView
        , android.widget.TextView orderPayback
        , android.widget.ImageView payBack
        , android.widget.LinearLayout linearLayout3
        , android.widget.TextView textView2
        , taldedor.qiui.com.util.view.TextViewFlowLayout textViewFlowLayout1
        , taldedor.qiui.com.util.view.TextViewFlowLayout textViewFlowLayout2
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.TextView textView3
        , android.widget.LinearLayout linearLayout4
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , androidx.core.widget.NestedScrollView nestedScrollView1
        , androidx.core.widget.NestedScrollView nestedScrollView2
        , android.widget.TextView textView10
        , android.widget.TextView textView11
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToCartView = addToCartView;
        this.textView1 = textView1;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.buyNowView = buyNowView;
        this.orderBackView = orderBackView;
        this.orderPayback = orderPayback;
        this.payBack = payBack;
        this.linearLayout3 = linearLayout3;
        this.textView2 = textView2;
        this.textViewFlowLayout1 = textViewFlowLayout1;
        this.textViewFlowLayout2 = textViewFlowLayout2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.linearLayout4 = linearLayout4;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.nestedScrollView1 = nestedScrollView1;
        this.nestedScrollView2 = nestedScrollView2;
        this.textView10 = textView10;
        this.textView11 = textView11;
    }

    /**
     * The subclass stores the value in mListener, sets dirty bit 0x1, notifies property 11 and
     * requests a rebind. It accepts null, which turns clicks into no-ops.
     */
    public abstract void setListener(taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler Listener);
}
