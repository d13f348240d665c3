/*
 * Holds the views and the click-handler variable of a binding whose handler type is
 * ToyBindingFragment2.ClickHandler, as an abstract base for FragmentProduct03BindingImpl. The
 * constructor sets up ViewDataBinding, then stores the nine views passed in. setViewModel is left
 * to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.toy2.ToyBindingFragment2;
import taldedor.qiui.com.view.SlideButton;

public abstract class FragmentProduct03Binding extends ViewDataBinding {

    /**
     * Not final: the subclass reassigns it in setViewModel and reads it when each click arrives;
     * null makes clicks no-ops.
     */
    public ToyBindingFragment2.ClickHandler viewModel;

    public final LinearLayout leftLayout;

    public final View divider;

    public final LinearLayout rightLayout;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final SlideButton slideButton;

    public final LinearLayout bottomLayout;

    public final LinearLayout footerLayout;

    public final TextView subtitleText;

    public FragmentProduct03Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftLayout,
            View divider, LinearLayout rightLayout, TextView titleText,
            LinearLayout contentLayout, SlideButton slideButton,
            LinearLayout bottomLayout, LinearLayout footerLayout, TextView subtitleText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.leftLayout = leftLayout;
        this.divider = divider;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.slideButton = slideButton;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations store the value in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(ToyBindingFragment2.ClickHandler vieModel);
}
