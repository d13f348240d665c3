/*
 * Declares typed references to the Gen2 lock screen's views (app bar, header, tab, status, hint
 * and footer views and a ViewPager), plus a presenter slot for a Gen2LockActivity.ActionHandler. A
 * subclass resolves the views and passes them to the constructor, which stores each one in its
 * final field. setPresenter is left abstract for that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityGen2LockBinding extends ViewDataBinding {

    /**
     * Fields are declared in a different order from the constructor parameters. Only the parameter
     * order decides which view lands in which field.
     */
    public final AppBarLayout appBar;

    public final ImageView imageAction;

    public final TextView textHintFive;

    public final ImageView imageStatus;

    public final RelativeLayout layoutStatusFour;

    public final RelativeLayout layoutStatusOne;

    public final ImageView imageHint;

    public final TextView textHintOne;

    public final TextView textHintFour;

    public final LinearLayout layoutContainer;

    public final TextView textAction;

    public final ImageView imageTabOne;

    public final LinearLayout layoutBottom;

    public final ImageView imageBack;

    public final ImageView imageFooter;

    public final TextView textHintTwo;

    public final View viewOne;

    public final ViewPager viewPager;

    public final View viewTwo;

    public final TextView textTitle;

    public final RelativeLayout layoutStatusThree;

    public final TextView textHintSix;

    public final LinearLayout layoutLock;

    public final TextView textFooter;

    public final ImageView imageShare;

    public final TextView textTabOne;

    public final ImageView imageMore;

    public final RelativeLayout layoutStatusTwo;

    public final TextView textHintThree;

    public final LinearLayout layoutHeader;

    public final TextView textStatus;

    public final View viewThree;

    /**
     * Not final, and this class neither assigns nor reads it. It stays null until a subclass or
     * caller sets it.
     */
    public Gen2LockActivity.ActionHandler presenter;

    /**
     * Views must be passed in exactly this parameter order. Many parameters share a type, such as
     * TextView or ImageView, so a swap would compile yet store the wrong view.
     */
    public ActivityGen2LockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContainer, AppBarLayout appBar, LinearLayout layoutHeader
        , TextView textTitle, ImageView imageBack, ImageView imageMore, ImageView imageShare
        , LinearLayout layoutLock, LinearLayout layoutBottom, ViewPager viewPager
        , TextView textTabOne, ImageView imageTabOne, RelativeLayout layoutStatusOne
        , RelativeLayout layoutStatusTwo, RelativeLayout layoutStatusThree
        , RelativeLayout layoutStatusFour, TextView textStatus, ImageView imageStatus
        , TextView textAction, ImageView imageAction, ImageView imageFooter, TextView textFooter
        , ImageView imageHint, TextView textHintOne, TextView textHintTwo, TextView textHintThree
        , TextView textHintFour, TextView textHintFive, TextView textHintSix, View viewOne
        , View viewTwo, View viewThree
        ) {
        // _localFieldCount tells the base class how many observable fields to track, and it is
        // passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount
        );
        // Each final field is assigned exactly once, with no null check, so a null view is stored
        // as given.
        this.layoutContainer = layoutContainer;
        this.appBar = appBar;
        this.layoutHeader = layoutHeader;
        this.textTitle = textTitle;
        this.imageBack = imageBack;
        this.imageMore = imageMore;
        this.imageShare = imageShare;
        this.layoutLock = layoutLock;
        this.layoutBottom = layoutBottom;
        this.viewPager = viewPager;
        this.textTabOne = textTabOne;
        this.imageTabOne = imageTabOne;
        this.layoutStatusOne = layoutStatusOne;
        this.layoutStatusTwo = layoutStatusTwo;
        this.layoutStatusThree = layoutStatusThree;
        this.layoutStatusFour = layoutStatusFour;
        this.textStatus = textStatus;
        this.imageStatus = imageStatus;
        this.textAction = textAction;
        this.imageAction = imageAction;
        this.imageFooter = imageFooter;
        this.textFooter = textFooter;
        this.imageHint = imageHint;
        this.textHintOne = textHintOne;
        this.textHintTwo = textHintTwo;
        this.textHintThree = textHintThree;
        this.textHintFour = textHintFour;
        this.textHintFive = textHintFive;
        this.textHintSix = textHintSix;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
    }

    /**
     * Abstract, so the subclass decides how the handler is stored and whether setting it schedules
     * a rebind.
     */
    public abstract void setPresenter(Gen2LockActivity.ActionHandler presenter);
}
