/*
 * Holds the views of the personal center layout as final fields, plus a mutable presenter that
 * receives their clicks. ActivityPersonalCenterBindingImpl maps the inflated tree into a 50-slot
 * array, casts each slot into this constructor, and attaches click listeners in executeBindings.
 * Those listeners read presenter only when a click fires, so a binding can exist and be shown
 * before setPresenter is called. Clicks that arrive before then are ignored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.personal.center.PersonalCenterActivity;
import taldedor.qiui.com.view.MyViewPager;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds 45 views for PersonalCenterActivity. A generated subclass supplies them and implements
 * setPresenter.
 */
public abstract class ActivityPersonalCenterBinding extends ViewDataBinding {

    /**
     * The subclass attaches callback 2 here, which calls presenter.onMessageClick. It is filled
     * from bindings slot 15, the last tagged slot.
     */
    public final TextView textName;

    public final TextView textLevel;

    public final ImageView imageAvatar;

    public final View viewDivider;

    /**
     * Gets callback 3, which runs presenter.onAvatarClick rather than a profile-specific handler.
     */
    public final ConstraintLayout layoutProfile;

    public final ImageView imageBadge;

    public final TextView textStatsFour;

    public final LinearLayout layoutStatsOne;

    public final LinearLayout layoutMenuOne;

    /**
     * Gets callback 14, which calls presenter.onBackgroundClick.
     */
    public final ImageView imageStatsOne;

    public final TextView textMenuTwo;

    public final TextView textFooterTwo;

    /**
     * Menu texts map to zero-based tab indexes: textMenuSeven gives 0, textMenuEight 1,
     * textMenuNine 2, textMenuTen 3. Each is sent through presenter.onTabSelected using callbacks
     * 10 to 13.
     */
    public final TextView textMenuEight;

    public final ImageView guideAnchor;

    public final TextView textMenuThree;

    /**
     * Typed as MyViewPager, so the view passed in must be that class; a plain ViewPager does not
     * fit this parameter.
     */
    public final MyViewPager viewPager;

    public final TextView textMenuNine;

    public final ImageView imageFooterTwo;

    public final TextView textMenuSeven;

    /**
     * Comes from id-mapped slot 29, yet the subclass still clears its tag and attaches callback
     * 15, which calls presenter.onEmptyClick.
     */
    public final ImageView imageFooter;

    public final TextView textFooterOne;

    /**
     * This is a SwipeRefreshLayout, while other bindings in this package hold a
     * SmartRefreshLayout. The two types are not interchangeable.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TextView textFooterFive;

    public final TextView textMenuTen;

    public final TextView textCardTwo;

    public final TextView textMenuFour;

    public final TextView textFooter;

    public final TextView textMenuSix;

    public final TextView textCardOne;

    public final TextView textStatsTwo;

    public final TextView textMenuFive;

    public final ImageView imageSettings;

    public final TextView textStatsOne;

    public final TextView textMenuOne;

    public final AppBarLayout appBar;

    public final LinearLayout layoutFooterTwo;

    public final TextView textMenuEleven;

    public final TextView textStatsThree;

    /**
     * Gets callback 1, which calls presenter.onFollowClick.
     */
    public final TextView textStatsFive;

    /**
     * Gets callback 4, which calls presenter.onGiftDialogClick.
     */
    public final LinearLayout layoutFooter;

    public final LinearLayout layoutStatsTwo;

    public final TextView textFooterThree;

    public final TextView textFooterFour;

    /**
     * Receives bindings slot 0, which is the root view itself. Its tag is cleared, but no click
     * listener is attached to it.
     */
    public final RelativeLayout layoutCard;

    public final LinearLayout layoutMenuTwo;
    /**
     * The constructor does not set this, so it is null until setPresenter is called.
     */
    public PersonalCenterActivity.PersonalCenterClickHandler presenter;

    /**
     * The 45 views follow _localFieldCount grouped by name (Stats, Menu, Card, Footer), not in
     * field declaration order. Most of them share TextView, so a misplaced argument compiles and
     * binds the wrong view.
     */
    public ActivityPersonalCenterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textName, AppBarLayout appBar, TextView textLevel,
            ImageView imageAvatar, ImageView imageSettings, View viewDivider,
            ConstraintLayout layoutProfile, ImageView imageBadge, LinearLayout layoutStatsOne,
            LinearLayout layoutStatsTwo, TextView textStatsOne, TextView textStatsTwo,
            TextView textStatsThree, TextView textStatsFour, TextView textStatsFive,
            ImageView imageStatsOne, TextView textMenuOne, TextView textMenuTwo,
            ImageView guideAnchor, TextView textMenuThree, TextView textMenuFour,
            LinearLayout layoutMenuOne, TextView textMenuFive, TextView textMenuSix,
            LinearLayout layoutMenuTwo, TextView textMenuSeven, TextView textMenuEight,
            TextView textMenuNine, TextView textMenuTen, TextView textMenuEleven,
            RelativeLayout layoutCard, TextView textCardOne, TextView textCardTwo,
            SwipeRefreshLayout refreshLayout, TextView textFooter, MyViewPager viewPager,
            ImageView imageFooter, LinearLayout layoutFooter, TextView textFooterOne,
            TextView textFooterTwo, ImageView imageFooterTwo, TextView textFooterThree,
            LinearLayout layoutFooterTwo, TextView textFooterFour, TextView textFooterFive) {
        // No view argument is checked. A null passed in is stored as is, and its field stays null
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are assigned once each, in parameter order. Because they are final, a view
        // reference cannot be swapped after construction; a layout change means building a new
        // binding.
        this.textName = textName;
        this.appBar = appBar;
        this.textLevel = textLevel;
        this.imageAvatar = imageAvatar;
        this.imageSettings = imageSettings;
        this.viewDivider = viewDivider;
        this.layoutProfile = layoutProfile;
        this.imageBadge = imageBadge;
        this.layoutStatsOne = layoutStatsOne;
        this.layoutStatsTwo = layoutStatsTwo;
        this.textStatsOne = textStatsOne;
        this.textStatsTwo = textStatsTwo;
        this.textStatsThree = textStatsThree;
        this.textStatsFour = textStatsFour;
        this.textStatsFive = textStatsFive;
        this.imageStatsOne = imageStatsOne;
        this.textMenuOne = textMenuOne;
        this.textMenuTwo = textMenuTwo;
        this.guideAnchor = guideAnchor;
        this.textMenuThree = textMenuThree;
        this.textMenuFour = textMenuFour;
        this.layoutMenuOne = layoutMenuOne;
        this.textMenuFive = textMenuFive;
        this.textMenuSix = textMenuSix;
        this.layoutMenuTwo = layoutMenuTwo;
        this.textMenuSeven = textMenuSeven;
        this.textMenuEight = textMenuEight;
        this.textMenuNine = textMenuNine;
        this.textMenuTen = textMenuTen;
        this.textMenuEleven = textMenuEleven;
        this.layoutCard = layoutCard;
        this.textCardOne = textCardOne;
        this.textCardTwo = textCardTwo;
        this.refreshLayout = refreshLayout;
        this.textFooter = textFooter;
        // Filled from id-mapped slot 48, which the subclass casts to MyViewPager, so a different
        // view class there fails with ClassCastException.
        this.viewPager = viewPager;
        this.imageFooter = imageFooter;
        this.layoutFooter = layoutFooter;
        this.textFooterOne = textFooterOne;
        this.textFooterTwo = textFooterTwo;
        this.imageFooterTwo = imageFooterTwo;
        this.textFooterThree = textFooterThree;
        this.layoutFooterTwo = layoutFooterTwo;
        this.textFooterFour = textFooterFour;
        this.textFooterFive = textFooterFive;
    }

    /**
     * In the subclass, setVariable with id 11 routes here. Passing null makes later clicks do
     * nothing without detaching any listener.
     */
    public abstract void setPresenter(PersonalCenterActivity.PersonalCenterClickHandler presenter);
}
