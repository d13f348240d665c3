/*
 * Stores the views of the timed electric-add layout as final fields that are set once in the
 * constructor. ActivityGen3TimeElectricAddBindingImpl looks up each view in its bindings array,
 * passes them up in constructor order and then keeps the handler in mListener through setListener.
 * Its click handlers read that field when each click happens.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeElectricAddActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Holds the ten views of this layout; a subclass supplies setListener.
 */
public abstract class ActivityGen3TimeElectricAddBinding extends ViewDataBinding {
    /**
     * The subclass fills this from slot 4 and also uses it as the confirm button, click id 4.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * fourthText comes before thirdText here and in the parameters, and the subclass passes slot
     * 12 here and slot 10 for thirdText.
     */
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    /**
     * This is slot 0, the layout root.
     */
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The subclass fills this from slot 11 and attaches no listener to it.
     */
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TitlebarView titlebar;
    /**
     * Six TextView parameters are passed by position. Swapping any two, such as fifthText and
     * sixthText, still compiles.
     */
    public ActivityGen3TimeElectricAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView fourthText
        , TextView thirdText
        , TextView fifthText
        , TextView sixthText
        , NestedScrollView scrollView
        , SeekBar seekBar
        , TextView valueText
        , TitlebarView titlebar
        ) {
        // The @NonNull annotations are not checked at runtime, so each field holds exactly what
        // the subclass passes.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.titlebar = titlebar;
    }
    /**
     * Implementations must accept null, as annotated.
     */
    public abstract void setListener(@Nullable Gen3TimeElectricAddActivity.ButtonHandler Listener);
    /**
     * Holds null until a handler is stored.
     */
    public Gen3TimeElectricAddActivity.ButtonHandler mListener;
}
