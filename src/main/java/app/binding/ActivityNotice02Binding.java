/*
 * Declares the abstract binding holder for a layout with three clickable ConstraintLayout
 * sections, a title bar, six icon views and eight text views. It also holds a mutable
 * NoticeTypeListener, which the subclass notifies when a section is tapped. The views are final
 * and set once in the constructor; only eventHandler changes afterwards, through setEventHandler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.community.NoticeActivity02;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityNotice02Binding extends ViewDataBinding {

    /**
     * Null until setEventHandler is called; the subclass ignores taps while it is null.
     */
    public NoticeActivity02.NoticeTypeListener eventHandler;

    /**
     * Clickable section; the subclass reports a tap on it as type 2.
     */
    public final ConstraintLayout bottomLayout;

    /**
     * Clickable section; a tap on it is reported as type 0.
     */
    public final ConstraintLayout listLayout;

    /**
     * Clickable section; a tap on it is reported as type 1.
     */
    public final ConstraintLayout topLayout;

    public final TitlebarView titleBar;

    public final ImageView iconOne;

    public final TextView textOne;

    public final ImageView iconTwo;

    public final TextView textTwo;

    public final TextView textThree;

    public final ImageView iconThree;

    public final TextView textFour;

    public final TextView textFive;

    public final ImageView iconFour;

    public final TextView textSix;

    public final ImageView iconFive;

    public final TextView textSeven;

    public final ImageView iconSix;

    public final TextView textEight;

    /**
     * The subclass's cast list must follow this parameter order. Swapping two arguments of the
     * same view type would still compile but would bind the wrong view.
     */
    public ActivityNotice02Binding(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout bottomLayout,
                          ConstraintLayout listLayout,
                          ConstraintLayout topLayout,
                          TitlebarView titleBar,
                          ImageView iconOne,
                          TextView textOne,
                          ImageView iconTwo,
                          TextView textTwo,
                          TextView textThree,
                          ImageView iconThree,
                          TextView textFour,
                          TextView textFive,
                          ImageView iconFour,
                          TextView textSix,
                          ImageView iconFive,
                          TextView textSeven,
                          ImageView iconSix,
                          TextView textEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.listLayout = listLayout;
        this.topLayout = topLayout;
        this.titleBar = titleBar;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.iconTwo = iconTwo;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.iconThree = iconThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.iconFour = iconFour;
        this.textSix = textSix;
        this.iconFive = iconFive;
        this.textSeven = textSeven;
        this.iconSix = iconSix;
        this.textEight = textEight;
    }

    /**
     * Implementations store the handler, mark bit 0x1 dirty and schedule a rebind.
     */
    public abstract void setEventHandler(NoticeActivity02.NoticeTypeListener eventHandler);

}
