/*
 * Abstract binding base holding eight typed views and a nullable click handler variable. A
 * subclass constructor passes the views in once, and the subclass's setHandler stores the handler
 * and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.timing3.PlayConditionFragment;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

abstract public class FragmentGen2LockTiming03Binding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final EditText inputFirst;
    @NonNull
    public final EditText inputSecond;
    @NonNull
    public final EditText inputThird;
    @NonNull
    public final RangeSeekBar seekBar;
    // variables
    @Nullable
    public PlayConditionFragment.ClickHandler mHandler;

    /**
     * Parameter order differs from the field order, for example seekBar comes first, so a
     * subclass's super call must follow this list.
     */
    public FragmentGen2LockTiming03Binding(Object _bindingComponent, View _root, int _localFieldCount
            , RangeSeekBar seekBar
            , ImageView iconFirst
            , ImageView iconSecond
            , EditText inputFirst
            , EditText inputSecond
            , EditText inputThird
            , ImageView iconThird
            , ImageView iconFourth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
    }

    /**
     * Implementations store the handler, mark it dirty and request a rebind.
     */
    public abstract void setHandler(@Nullable PlayConditionFragment.ClickHandler Handler);
}
