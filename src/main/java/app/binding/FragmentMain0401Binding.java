/*
 * Holds final references to 38 views of one layout and a mutable MineFragment.ClickHandler field.
 * The constructor only stores the views it receives and passes the binding component, root and
 * local field count to ViewDataBinding. FragmentMain0401BindingImpl picks each view out of its
 * mapBindings array and implements setEventHandler. No view reference can change after
 * construction; only eventHandler is replaced, through setEventHandler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.MineFragment;

import taldedor.qiui.com.view.MyViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMain0401Binding extends ViewDataBinding {

    /**
     * Null until setEventHandler runs. FragmentMain0401BindingImpl's onClick reads it on every
     * click and skips the call while it is null.
     */
    public MineFragment.ClickHandler eventHandler;

    /**
     * The Impl fills this field from slot 16, the slot that VIEW_IDS gives R.id.appBar. The other
     * fields follow the slot order listed in that constructor; for example, shareIcon comes from
     * slot 17, the slot for R.id.avatarImg.
     */
    public final AppBarLayout appBar;

    public final TextView likeText;

    /**
     * Of the seven ImageView fields, only shareIcon and badgeIcon receive click listeners in
     * FragmentMain0401BindingImpl.
     */
    public final ImageView shareIcon;

    public final ImageView coverIcon;

    public final ConstraintLayout headerLayout;

    public final ImageView pageIcon;

    public final TextView followText;

    public final TextView fansText;

    public final TextView pageOneText;

    public final ImageView avatarIcon;

    public final TextView titleText;

    public final TextView nameText;

    public final ImageView backIcon;

    public final TextView bottomHintText;

    public final TextView infoText;

    public final LinearLayout bottomLayout;

    public final LinearLayout pageLayout;

    /**
     * Of the nine tab texts, only tabTwoText through tabFiveText receive click listeners in
     * FragmentMain0401BindingImpl; the other five are plain references.
     */
    public final TextView tabOneText;

    public final TextView tabTwoText;

    public final TextView tabThreeText;

    public final TextView tabFourText;

    public final TextView tabFiveText;

    public final TextView tabSixText;

    public final TextView tabSevenText;

    public final TextView tabEightText;

    public final TextView tabNineText;

    /**
     * Filled from slot 0 of the Impl's bindings array. It is one of the views whose tag that
     * constructor clears, although it gets no listener.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    public final MyViewPager viewPager;

    public final ImageView pageThreeIcon;

    public final LinearLayout tabLayout;

    public final TextView commentText;

    public final TextView pageTwoText;

    public final ImageView badgeIcon;

    public final TextView bottomText;

    public final LinearLayout menuLayout;

    public final TextView levelText;

    public final TextView pageThreeText;

    /**
     * The arguments are matched by position only. Two views of the same type passed in swapped
     * order would still compile and bind the wrong view, so callers must keep this exact order.
     */
    public FragmentMain0401Binding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppBarLayout appBar,
                          TextView likeText,
                          ImageView shareIcon,
                          ImageView coverIcon,
                          ConstraintLayout headerLayout,
                          ImageView pageIcon,
                          TextView followText,
                          TextView fansText,
                          TextView pageOneText,
                          ImageView avatarIcon,
                          TextView titleText,
                          TextView nameText,
                          ImageView backIcon,
                          TextView bottomHintText,
                          TextView infoText,
                          LinearLayout bottomLayout,
                          LinearLayout pageLayout,
                          TextView tabOneText,
                          TextView tabTwoText,
                          TextView tabThreeText,
                          TextView tabFourText,
                          TextView tabFiveText,
                          TextView tabSixText,
                          TextView tabSevenText,
                          TextView tabEightText,
                          TextView tabNineText,
                          SwipeRefreshLayout refreshLayout,
                          TextView emptyText,
                          MyViewPager viewPager,
                          ImageView pageThreeIcon,
                          LinearLayout tabLayout,
                          TextView commentText,
                          TextView pageTwoText,
                          ImageView badgeIcon,
                          TextView bottomText,
                          LinearLayout menuLayout,
                          TextView levelText,
                          TextView pageThreeText) {
        // The local field count goes unchanged to ViewDataBinding; FragmentMain0401BindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.likeText = likeText;
        this.shareIcon = shareIcon;
        this.coverIcon = coverIcon;
        this.headerLayout = headerLayout;
        this.pageIcon = pageIcon;
        this.followText = followText;
        this.fansText = fansText;
        this.pageOneText = pageOneText;
        this.avatarIcon = avatarIcon;
        this.titleText = titleText;
        this.nameText = nameText;
        this.backIcon = backIcon;
        this.bottomHintText = bottomHintText;
        this.infoText = infoText;
        this.bottomLayout = bottomLayout;
        this.pageLayout = pageLayout;
        this.tabOneText = tabOneText;
        this.tabTwoText = tabTwoText;
        this.tabThreeText = tabThreeText;
        this.tabFourText = tabFourText;
        this.tabFiveText = tabFiveText;
        this.tabSixText = tabSixText;
        this.tabSevenText = tabSevenText;
        this.tabEightText = tabEightText;
        this.tabNineText = tabNineText;
        // In this binding refreshLayout is a SwipeRefreshLayout. In ActivityVipUnreceivedBinding a field
        // of the same name is a SmartRefreshLayout, so code shared across bindings cannot assume
        // one type.
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
        this.pageThreeIcon = pageThreeIcon;
        this.tabLayout = tabLayout;
        this.commentText = commentText;
        this.pageTwoText = pageTwoText;
        this.badgeIcon = badgeIcon;
        this.bottomText = bottomText;
        this.menuLayout = menuLayout;
        this.levelText = levelText;
        this.pageThreeText = pageThreeText;
    }

    /**
     * FragmentMain0401BindingImpl's version stores the handler, sets dirty bit 0x1, notifies
     * property 11 and requests a rebind. The listeners stay attached, because clicks read the
     * field each time.
     */
    public abstract void setEventHandler(MineFragment.ClickHandler eventHandler);

}
