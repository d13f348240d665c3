/*
 * Declares the nine view fields and the handler field that a concrete binding fills in. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view as a final field. setHandler is left abstract, so the subclass decides how
 * mHandler is updated and what is marked dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.timer.AnalPlugTimerFragment;
import listeners.BindingClickListener;

/**
 * Views of the layout that FgAnalPlug01BindingImpl binds, in the order its constructor receives them.
 */
public abstract class FgAnalPlug01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView actionText;
    public final android.widget.TextView dayText;
    public final android.widget.TextView hourText;
    public final android.widget.TextView minuteText;
    public final android.widget.TextView shockTimeText;
    public final android.widget.TextView shockModeText;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.SeekBar intensitySeekBar;
    public final android.widget.TextView secondText;
    /**
     * Public and not final. Writing it directly skips the dirty bit and notifyPropertyChanged that
     * FgAnalPlug01BindingImpl.setHandler performs, but that class's onClick still reads it at
     * click time.
     */
    public AnalPlugTimerFragment.ActionHandler mHandler;

    /**
     * Eight of the nine views are TextViews passed by position, so a swapped pair such as dayText
     * and hourText still compiles. Nulls are stored without a check.
     */
    public FgAnalPlug01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actionText
        , android.widget.TextView dayText
        , android.widget.TextView hourText
        , android.widget.TextView minuteText
        , android.widget.TextView shockTimeText
        , android.widget.TextView shockModeText
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.SeekBar intensitySeekBar
        , android.widget.TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.shockTimeText = shockTimeText;
        this.shockModeText = shockModeText;
        this.scrollView = scrollView;
        this.intensitySeekBar = intensitySeekBar;
        this.secondText = secondText;
    }

    public abstract void setHandler(AnalPlugTimerFragment.ActionHandler Handler);
}
