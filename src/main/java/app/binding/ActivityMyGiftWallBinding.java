/*
 * Abstract binding for a layout with three tab labels, each with its own indicator view, a
 * TitlebarView and a ViewPager. It also holds a presenter that receives tab clicks. The
 * constructor stores the views once after the superclass setup. Subclasses implement setPresenter
 * to store the presenter and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.vip.MyPrinoLiaActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityMyGiftWallBinding extends ViewDataBinding {

    public final ViewPager viewPager;

    public final View viewTabTwoIndicator;

    public final TextView textTabTwo;

    public final View viewTabThreeIndicator;

    public final View viewTabOneIndicator;

    public final TextView textTabOne;

    public final TextView textTabThree;

    public final TitlebarView titlebar;
    /**
     * Not final and may be null. Subclasses assign it in setPresenter and read it when a tab is
     * clicked.
     */
    public MyPrinoLiaActivity.TabClickHandler presenter;

    /**
     * Views arrive in tab order, each label followed by its indicator, then the title bar and the
     * pager. Callers must keep that order, because several parameters share a type.
     */
    public ActivityMyGiftWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTabOne, View viewTabOneIndicator, TextView textTabTwo
        , View viewTabTwoIndicator, TextView textTabThree, View viewTabThreeIndicator
        , TitlebarView titlebar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTabOne = textTabOne;
        this.viewTabOneIndicator = viewTabOneIndicator;
        this.textTabTwo = textTabTwo;
        this.viewTabTwoIndicator = viewTabTwoIndicator;
        this.textTabThree = textTabThree;
        this.viewTabThreeIndicator = viewTabThreeIndicator;
        this.titlebar = titlebar;
        this.viewPager = viewPager;
    }

    /**
     * Implementations are expected to store the presenter and mark it dirty so a pending rebind
     * runs.
     */
    public abstract void setPresenter(MyPrinoLiaActivity.TabClickHandler presenter);
}
