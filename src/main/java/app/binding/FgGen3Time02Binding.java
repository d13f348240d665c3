/*
 * Declares the abstract data-binding class for a layout with two image views, three linear
 * layouts, a nested scroll view, a range seek bar and five text views. Each view is held in a
 * final @NonNull field. The class declares no variables or setters, and FgGen3Time02BindingImpl
 * builds it from its bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

abstract public class FgGen3Time02Binding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final LinearLayout categoryPanel;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout filterPanel;
    @NonNull
    public final LinearLayout sortPanel;
    @NonNull
    public final RangeSeekBar priceSeekBar;
    @NonNull
    public final TextView applyText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView maxLabel;
    @NonNull
    public final TextView minLabel;
    @NonNull
    public final TextView resetText;

    /**
     * The parameter order differs from the field order, starting with filterPanel, minLabel and
     * maxLabel. Callers must follow the parameter list, and passing two views of the same type in
     * swapped places still compiles.
     */
    public FgGen3Time02Binding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout filterPanel
            , TextView minLabel
            , TextView maxLabel
            , LinearLayout sortPanel
            , TextView resetText
            , NestedScrollView scrollView
            , RangeSeekBar priceSeekBar
            , TextView applyText
            , LinearLayout categoryPanel
            , TextView categoryText
            , ImageView iconFirst
            , ImageView iconSecond
    ) {
        // The third argument goes to ViewDataBinding unchanged as the number of observed local
        // fields; FgGen3Time02BindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.categoryPanel = categoryPanel;
        this.scrollView = scrollView;
        this.filterPanel = filterPanel;
        this.sortPanel = sortPanel;
        this.priceSeekBar = priceSeekBar;
        this.applyText = applyText;
        this.categoryText = categoryText;
        this.maxLabel = maxLabel;
        this.minLabel = minLabel;
        this.resetText = resetText;
    }

}
