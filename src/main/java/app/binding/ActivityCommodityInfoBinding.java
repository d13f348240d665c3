/*
 * Holds the views of a commodity detail layout and a presenter reference, on top of
 * ViewDataBinding. The constructor passes the binding component, root and local field count to the
 * superclass, then copies each view argument into the field of the same name. Nothing in this
 * class reads the views or the presenter. setPresenter is abstract, so what happens when the
 * presenter changes is up to the concrete subclass. Every view field is final and set only here,
 * while mPresenter is public and the only field that is not final.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.CommodityInfoActivity;
import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.widget.ratingstar.RatingStarView;

/**
 * Base for the commodity detail screen binding. It holds every view reference as a final field.
 * Subclasses supply the views positionally and implement setPresenter.
 */
public abstract class ActivityCommodityInfoBinding extends ViewDataBinding {
    /**
     * As a Java field this starts as null until a presenter is assigned.
     */
    public CommodityInfoActivity.Presenter mPresenter;
    /**
     * The first of three RecyclerView fields. It is the fourth constructor parameter, while
     * paramRecyclerView and recommendRecyclerView come much later in the list, so a subclass
     * mapping its bindings array must keep the three apart by position alone.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout addCartLayout;
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView buyText;
    @NonNull
    public final ImageView cartImage;
    @NonNull
    public final ImageView closeImage;
    /**
     * commentLayout is followed by six TextView parameters in a row, from commentContentText to
     * commentTitleText. Their relative order is the only thing that tells them apart at a call
     * site.
     */
    @NonNull
    public final ConstraintLayout commentLayout;
    @NonNull
    public final TextView commentContentText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView commentDateText;
    @NonNull
    public final TextView commentMoreText;
    @NonNull
    public final TextView commentNameText;
    @NonNull
    public final TextView commentTitleText;
    /**
     * couponLayout and customerServiceLayout come before couponText, so the coupon layout and
     * coupon text are not adjacent in either the field list or the parameter list.
     */
    @NonNull
    public final ConstraintLayout couponLayout;
    @NonNull
    public final LinearLayout customerServiceLayout;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final ImageView detailImage;
    @NonNull
    public final TextView detailTitleText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView expressText;
    @NonNull
    public final ImageView favoriteImage;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final TextView favoriteText;
    @NonNull
    public final LinearLayout freightLayout;
    @NonNull
    public final TextView freightText;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final LinearLayout guaranteeLayout;
    @NonNull
    public final TextView guaranteeText;
    @NonNull
    public final TextView indicatorText;
    @NonNull
    public final TextView inventoryText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView limitText;
    /**
     * Four price-related TextViews sit at different positions: marketPriceText and memberPriceText
     * here, then originalPriceText and priceText further down, with scrollView between those last
     * two.
     */
    @NonNull
    public final TextView marketPriceText;
    @NonNull
    public final TextView memberPriceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView noticeImage;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final RecyclerView paramRecyclerView;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final TextView originalPriceText;
    /**
     * NestedScrollView appears only once in the parameter list, so the compiler would reject a
     * swap between this argument and any neighbour.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView promotionText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView returnText;
    @NonNull
    public final TextView salesText;
    /**
     * Four LinearLayouts in a row (select, service, share, shop) are followed by selectText and
     * serviceText. A subclass that maps these from its bindings array has to match this exact
     * sequence.
     */
    @NonNull
    public final LinearLayout selectLayout;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final TextView selectText;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final ImageView shopImage;
    @NonNull
    public final TextView shopNameText;
    @NonNull
    public final TextView shopScoreText;
    @NonNull
    public final ConstraintLayout specLayout;
    @NonNull
    public final ImageView specImage;
    @NonNull
    public final TextView specText;
    @NonNull
    public final ConstraintLayout storeLayout;
    @NonNull
    public final ImageView storeImage;
    @NonNull
    public final TextView storeNameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView tipText;
    /**
     * RatingStarView, like NestedScrollView, TextSwitcher and MyViewPager, occurs only once among
     * the parameters, so these fields cannot receive another view of the same type by mistake.
     */
    @NonNull
    public final RatingStarView ratingStar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextSwitcher textSwitcher;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final TextView unitText;
    /**
     * The last parameter and the last field. Adding a view after it means adding it to the field
     * list, the parameter list and the assignment block together.
     */
    @NonNull
    public final MyViewPager viewPager;

    /**
     * Parameters are positional and many share a type: three RecyclerViews, runs of TextViews,
     * LinearLayouts, ImageViews and ConstraintLayouts. A caller that swaps two arguments of the
     * same type still compiles, and the views end up under the wrong names. Any change to this
     * order has to be matched in every caller.
     */
    public ActivityCommodityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout addCartLayout, LinearLayout addressLayout, LinearLayout backLayout, TextView brandText, TextView buyText, ImageView cartImage, ImageView closeImage, ConstraintLayout commentLayout, TextView commentContentText, TextView commentCountText, TextView commentDateText, TextView commentMoreText, TextView commentNameText, TextView commentTitleText, ConstraintLayout couponLayout, LinearLayout customerServiceLayout, TextView couponText, TextView deliveryText, TextView descriptionText, ConstraintLayout detailLayout, ImageView detailImage, TextView detailTitleText, TextView discountText, TextView expressText, ImageView favoriteImage, LinearLayout favoriteLayout, TextView favoriteText, LinearLayout freightLayout, TextView freightText, LinearLayout goodsLayout, LinearLayout guaranteeLayout, TextView guaranteeText, TextView indicatorText, TextView inventoryText, TextView labelText, TextView limitText, TextView marketPriceText, TextView memberPriceText, TextView nameText, ImageView noticeImage, TextView noticeText, RecyclerView paramRecyclerView, RecyclerView recommendRecyclerView, TextView originalPriceText, NestedScrollView scrollView, TextView priceText, TextView promotionText, TextView quantityText, TextView ratingText, TextView returnText, TextView salesText, LinearLayout selectLayout, LinearLayout serviceLayout, LinearLayout shareLayout, LinearLayout shopLayout, TextView selectText, TextView serviceText, ImageView shopImage, TextView shopNameText, TextView shopScoreText, ConstraintLayout specLayout, ImageView specImage, TextView specText, ConstraintLayout storeLayout, ImageView storeImage, TextView storeNameText, TextView subtitleText, TextView tagText, TextView tipText, RatingStarView ratingStar, TextView titleText, TextSwitcher textSwitcher, LinearLayout topLayout, ImageView topImage, TextView unitText, MyViewPager viewPager) {
        // _localFieldCount is passed through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // @NonNull is not checked at run time. A null argument is stored as given and only fails
        // when that field is used.
        this.recyclerView = recyclerView;
        // The assignments follow the same order as the field declarations and the parameters. A
        // dropped or misplaced line can be found by comparing the three lists, and the compiler
        // reports any final field left unassigned.
        this.addCartLayout = addCartLayout;
        this.addressLayout = addressLayout;
        this.backLayout = backLayout;
        this.brandText = brandText;
        this.buyText = buyText;
        this.cartImage = cartImage;
        this.closeImage = closeImage;
        this.commentLayout = commentLayout;
        this.commentContentText = commentContentText;
        this.commentCountText = commentCountText;
        this.commentDateText = commentDateText;
        this.commentMoreText = commentMoreText;
        this.commentNameText = commentNameText;
        this.commentTitleText = commentTitleText;
        this.couponLayout = couponLayout;
        // customerServiceLayout keeps its place between couponLayout and couponText here as well,
        // in line with the parameter order.
        this.customerServiceLayout = customerServiceLayout;
        this.couponText = couponText;
        this.deliveryText = deliveryText;
        this.descriptionText = descriptionText;
        this.detailLayout = detailLayout;
        this.detailImage = detailImage;
        this.detailTitleText = detailTitleText;
        this.discountText = discountText;
        this.expressText = expressText;
        this.favoriteImage = favoriteImage;
        this.favoriteLayout = favoriteLayout;
        this.favoriteText = favoriteText;
        this.freightLayout = freightLayout;
        this.freightText = freightText;
        this.goodsLayout = goodsLayout;
        this.guaranteeLayout = guaranteeLayout;
        this.guaranteeText = guaranteeText;
        this.indicatorText = indicatorText;
        this.inventoryText = inventoryText;
        this.labelText = labelText;
        this.limitText = limitText;
        this.marketPriceText = marketPriceText;
        this.memberPriceText = memberPriceText;
        this.nameText = nameText;
        this.noticeImage = noticeImage;
        this.noticeText = noticeText;
        // paramRecyclerView and recommendRecyclerView are adjacent parameters of the same type.
        // Swapping them at a call site compiles and exchanges the two lists.
        this.paramRecyclerView = paramRecyclerView;
        this.recommendRecyclerView = recommendRecyclerView;
        this.originalPriceText = originalPriceText;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.promotionText = promotionText;
        this.quantityText = quantityText;
        this.ratingText = ratingText;
        this.returnText = returnText;
        this.salesText = salesText;
        // Each assignment is made exactly once, so these references cannot be redirected later. A
        // subclass that needs a different view here has to pass it at construction.
        this.selectLayout = selectLayout;
        this.serviceLayout = serviceLayout;
        this.shareLayout = shareLayout;
        this.shopLayout = shopLayout;
        this.selectText = selectText;
        this.serviceText = serviceText;
        this.shopImage = shopImage;
        this.shopNameText = shopNameText;
        this.shopScoreText = shopScoreText;
        this.specLayout = specLayout;
        this.specImage = specImage;
        this.specText = specText;
        this.storeLayout = storeLayout;
        this.storeImage = storeImage;
        this.storeNameText = storeNameText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.tipText = tipText;
        // ratingStar is the only view of its type, and it sits between tipText and titleText,
        // which are both TextViews.
        this.ratingStar = ratingStar;
        this.titleText = titleText;
        this.textSwitcher = textSwitcher;
        this.topLayout = topLayout;
        this.topImage = topImage;
        this.unitText = unitText;
        // After this line every final field is set. mPresenter is left at null, as the constructor
        // never takes a presenter.
        this.viewPager = viewPager;
    }

    public abstract void setPresenter(@Nullable CommodityInfoActivity.Presenter presenter);

}
