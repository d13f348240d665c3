/*
 * Holds references to the 21 views of the vote form and the PublishVoteFragment.ClickHandler that
 * clicks are sent to. FgGen3Time03BindingImpl builds a 28-slot view array with mapBindings, passes
 * 21 entries to this constructor and keeps the rest as its own fields. setListener in the
 * subclass, or setVariable with id 11, writes mListener, marks the binding dirty and requests a
 * rebind. The subclass's onClick reads mListener afresh on every click.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.timing2.PublishVoteFragment;

import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

/**
 * Views for PublishVoteFragment's form: a RangeSeekBar, two labels, six EditText inputs, six
 * icons, a root layout and five numbered containers.
 */
public abstract class FgGen3Time03Binding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled from slot 26. The binding's root is the RelativeLayout in slot 0, which the subclass
     * keeps as mboundView0, not this field.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView labelFirst;
    public final android.widget.TextView labelSecond;
    public final android.widget.ImageView iconFirst;
    /**
     * Of the fields here, only containerFirst and containerSecond get click listeners. They use
     * ids 3 and 4, which call toggleVisitorsVote and toggleInstantEffect.
     */
    public final android.widget.LinearLayout containerFirst;
    public final android.widget.ImageView iconSecond;
    public final android.widget.LinearLayout containerSecond;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar;
    /**
     * Input slots do not follow the suffixes: inputFirst is slot 11 and inputSecond is slot 9, and
     * inputThird to inputSixth are slots 18, 20, 14 and 16.
     */
    public final android.widget.EditText inputFirst;
    public final android.widget.LinearLayout containerThird;
    public final android.widget.ImageView iconThird;
    public final android.widget.ImageView iconFourth;
    public final android.widget.EditText inputSecond;
    public final android.widget.EditText inputThird;
    public final android.widget.EditText inputFourth;
    public final android.widget.ImageView iconFifth;
    public final android.widget.ImageView iconSixth;
    public final android.widget.EditText inputFifth;
    public final android.widget.LinearLayout containerFourth;
    public final android.widget.EditText inputSixth;
    public final android.widget.LinearLayout containerFifth;
    /**
     * Not final and null until setListener runs.
     */
    public PublishVoteFragment.ClickHandler mListener;
    /**
     * Parameters interleave icons, inputs and containers rather than grouping them by suffix; for
     * example, iconThird and iconFourth come before inputSecond. A new view needs the same slot in
     * the parameter list and in the assignments. Same-typed swaps compile silently.
     */
    public FgGen3Time03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView labelFirst, TextView labelSecond, ImageView iconFirst
        , LinearLayout containerFirst, ImageView iconSecond, LinearLayout containerSecond
        , RangeSeekBar rangeSeekBar, EditText inputFirst, LinearLayout containerThird
        , ImageView iconThird, ImageView iconFourth, EditText inputSecond, EditText inputThird
        , EditText inputFourth, ImageView iconFifth, ImageView iconSixth, EditText inputFifth
        , LinearLayout containerFourth, EditText inputSixth, LinearLayout containerFifth
    ) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked, and its
        // onFieldChange always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.iconFirst = iconFirst;
        this.containerFirst = containerFirst;
        this.iconSecond = iconSecond;
        this.containerSecond = containerSecond;
        this.rangeSeekBar = rangeSeekBar;
        this.inputFirst = inputFirst;
        this.containerThird = containerThird;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.inputFifth = inputFifth;
        this.containerFourth = containerFourth;
        this.inputSixth = inputSixth;
        this.containerFifth = containerFifth;
    }
    /**
     * The subclass stores the value, sets dirty bit 0x1, notifies property 11 and requests a
     * rebind. A null clears the handler, so every click then does nothing.
     */
    public abstract void setListener(PublishVoteFragment.ClickHandler listener);
}
