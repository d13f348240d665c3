/*
 * Declares the lock-timing views and the click-handler slot; FragmentGen2LockTiming04BindingImpl
 * passes its mapped views into this constructor by position and supplies setListener.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.timing3.PlayConditionFragment2;

public abstract class FragmentGen2LockTiming04Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconFirst;
    public final android.widget.ImageView iconSecond;
    public final android.widget.EditText inputFirst;
    public final android.widget.EditText inputSecond;
    public final android.widget.EditText inputThird;
    /**
     * The implementation's onClick reads this at each click, so replacing it takes effect on the
     * next click without rebinding any views.
     */
    public PlayConditionFragment2.PlayConditionClickHandler mListener;
    public FragmentGen2LockTiming04Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconFirst, ImageView iconSecond, EditText inputFirst, EditText inputSecond
        , EditText inputThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
    }
    public abstract void setListener(PlayConditionFragment2.PlayConditionClickHandler listener);
}
