/*
 * Abstract binding base that keeps typed references to twelve views of a layout in final fields. A
 * subclass constructor passes them in once. The class declares no variables, so it has no setters
 * or rebind logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

public abstract class FragmentGen2LockTiming02Binding extends ViewDataBinding {

    public final LinearLayout layoutOne;

    public final TextView textOne;

    public final TextView textTwo;

    public final LinearLayout layoutTwo;

    public final TextView textThree;

    public final NestedScrollView scrollContent;

    public final RangeSeekBar rangeSeekBar;

    public final TextView textFour;

    public final LinearLayout layoutThree;

    public final TextView textFive;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    /**
     * Several parameters share a type, such as textOne, textTwo, textThree, textFour and textFive,
     * so a subclass that passes them in the wrong order compiles and silently swaps views.
     */
    public FragmentGen2LockTiming02Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutOne, TextView textOne, TextView textTwo, LinearLayout layoutTwo
        , TextView textThree, NestedScrollView scrollContent, RangeSeekBar rangeSeekBar
        , TextView textFour, LinearLayout layoutThree, TextView textFive, ImageView imageOne
        , ImageView imageTwo) {
        // Passes the local field count up; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.layoutTwo = layoutTwo;
        this.textThree = textThree;
        this.scrollContent = scrollContent;
        this.rangeSeekBar = rangeSeekBar;
        this.textFour = textFour;
        this.layoutThree = layoutThree;
        this.textFive = textFive;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }
}
