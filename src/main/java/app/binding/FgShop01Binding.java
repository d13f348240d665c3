/*
 * Declares the abstract binding for a merchant page layout. It holds final references to a cover
 * image, a header, title, subtitle and count texts, a list layout with a RecyclerView and an empty
 * text, a rating star view, a footer and a MyViewPager, plus a CollectClickHandler slot. The
 * concrete subclass fills in the views once and implements setListener; FgShop01BindingImpl later
 * calls the stored handler when titleText is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.ui2.MerchantFragment;

import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.widget.ratingstar.RatingStarView;

public abstract class FgShop01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView coverImage;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;
    public final android.widget.LinearLayout listLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyText;
    public final taldedor.qiui.com.view.widget.ratingstar.RatingStarView ratingStar;
    public final android.widget.TextView footerText;
    public final taldedor.qiui.com.view.MyViewPager viewPager;
    /**
     * Not final, and null until setListener runs. In the concrete binding, a click while this is
     * null does nothing.
     */
    public MerchantFragment.CollectClickHandler mListener;
    /**
     * The five TextView parameters can be swapped without a compile error, so a subclass must
     * follow this order exactly.
     */
    public FgShop01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage, RelativeLayout headerLayout, TextView titleText, TextView subtitleText
        , TextView countText, LinearLayout listLayout, RecyclerView recyclerView, TextView emptyText
        , RatingStarView ratingStar, TextView footerText, MyViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.ratingStar = ratingStar;
        this.footerText = footerText;
        this.viewPager = viewPager;
    }
    public abstract void setListener(MerchantFragment.CollectClickHandler listener);
}
