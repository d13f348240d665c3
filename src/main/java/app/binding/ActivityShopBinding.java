/*
 * Declares the shop screen's view references and handler slot, which ActivityShopBindingImpl fills
 * by casting entries of its bindings array and passing them here in a fixed order. Each view is
 * stored once in a final field, and mEventHandler stays null until the Impl's setHandler assigns
 * it. The Impl's click methods read mEventHandler when a click arrives, so replacing or clearing
 * the handler takes effect on the next click without a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.shopping.shop.ShopActivity;
import taldedor.qiui.com.view.MyViewPager;

/**
 * Views of the layout that ActivityShopBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityShopBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Tab icons come from bindings slots 12, 14, 18 and 21, and their titles from 13, 15, 20 and
     * 22.
     */
    public final android.widget.ImageView firstTabIcon;
    public final android.widget.ImageView secondTabIcon;
    public final android.widget.ImageView thirdTabIcon;
    public final android.widget.ImageView fourthTabIcon;
    public final android.widget.TextView firstTabTitle;
    public final android.widget.TextView secondTabTitle;
    public final android.widget.TextView thirdTabTitle;
    public final android.widget.TextView fourthTabTitle;
    /**
     * back, search and shoppingLay are the fields here that receive click listeners; the four tab
     * layouts that take the other listeners are held in the Impl.
     */
    public final android.widget.ImageView back;
    public final androidx.constraintlayout.widget.ConstraintLayout search;
    public final android.widget.ImageView imageView1;
    public final android.widget.TextView textView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView textView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.LinearLayout shoppingLay;
    public final android.widget.TextView textView3;
    public final taldedor.qiui.com.view.MyViewPager viewPager;
    /**
     * The constructor does not assign it, so it starts null and can later be replaced, including
     * with null.
     */
    public taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions mEventHandler;

    public ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstTabIcon
        , android.widget.ImageView secondTabIcon
        , android.widget.ImageView thirdTabIcon
        , android.widget.ImageView fourthTabIcon
        , android.widget.TextView firstTabTitle
        , android.widget.TextView secondTabTitle
        , android.widget.TextView thirdTabTitle
        , android.widget.TextView fourthTabTitle
        , android.widget.ImageView back
        , androidx.constraintlayout.widget.ConstraintLayout search
        , android.widget.ImageView imageView1
        , android.widget.TextView textView1
        , android.widget.ImageView imageView2
        , android.widget.TextView textView2
        , android.widget.ImageView imageView3
        , android.widget.LinearLayout shoppingLay
        , android.widget.TextView textView3
        , taldedor.qiui.com.view.MyViewPager viewPager
    ) {
        // The Impl passes 0 here because it tracks no observable fields, and its onFieldChange
        // always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTabIcon = firstTabIcon;
        this.secondTabIcon = secondTabIcon;
        this.thirdTabIcon = thirdTabIcon;
        this.fourthTabIcon = fourthTabIcon;
        this.firstTabTitle = firstTabTitle;
        this.secondTabTitle = secondTabTitle;
        this.thirdTabTitle = thirdTabTitle;
        this.fourthTabTitle = fourthTabTitle;
        this.back = back;
        this.search = search;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.imageView3 = imageView3;
        this.shoppingLay = shoppingLay;
        this.textView3 = textView3;
        this.viewPager = viewPager;
    }

    /**
     * setVariable with id 11 forwards here after a cast, so a non-null value of another type
     * throws ClassCastException.
     */
    public abstract void setHandler(taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler);
}
