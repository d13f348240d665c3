/*
 * Abstract binding base that keeps five views taken from the layout and the click handler that
 * clicks are dispatched to; a subclass supplies setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.SlideButton;
import app.toy2.ToyBindingFragment;

public abstract class FragmentProductDevil03Binding extends ViewDataBinding {

    /**
     * Stays null until setPresenter runs; the subclass reads it when a click arrives.
     */
    public ToyBindingFragment.ClickHandler presenter;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final SlideButton switchToggle;

    public final LinearLayout layoutThree;

    public final TextView textLabel;

    /**
     * The views arrive already cast from the subclass's bindings array.
     */
    public FragmentProductDevil03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutOne, LinearLayout layoutTwo, SlideButton switchToggle
        , LinearLayout layoutThree, TextView textLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.switchToggle = switchToggle;
        this.layoutThree = layoutThree;
        this.textLabel = textLabel;
    }

    public abstract void setPresenter(ToyBindingFragment.ClickHandler presenter);
}
