/*
 * Binds a condition screen with a seek bar, three inputs and clickable rows, and routes taps on
 * six views to a PlayConditionFragment.ClickHandler. The constructor fills a 15-slot view array,
 * passes eight views to the base and keeps seven more here. It then creates listeners numbered 1
 * to 6 and calls invalidateAll. executeBindings attaches the listeners when bit 0x2 is set.
 * onClick reads mHandler on each tap, so a handler set later takes effect without attaching the
 * listeners again.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.timing3.PlayConditionFragment;

import androidx.databinding.DataBindingComponent;

public class FragmentGen2LockTiming03BindingImpl extends FragmentGen2LockTiming03Binding implements listeners.BindingClickListener.ClickHandler {

    /**
     * Covers slots 7 to 14; slots 0 to 6, the views kept in this class, are not listed and come
     * from the layout's binding tags.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131364413, 7);
        viewIdMap.put(2131364350, 8);
        viewIdMap.put(2131364414, 9);
        viewIdMap.put(2131364352, 10);
        viewIdMap.put(2131364415, 11);
        viewIdMap.put(2131364416, 12);
        viewIdMap.put(2131364417, 13);
        viewIdMap.put(2131363763, 14);
    }
    // 0x1: handler changed, 0x2: click listeners need binding
    public long dirtyFlags = -1L;
    public final android.widget.RelativeLayout container;
    public final android.widget.LinearLayout firstOptionRow;
    public final android.widget.LinearLayout secondOptionRow;
    public final android.widget.LinearLayout thirdOptionRow;
    public final android.widget.LinearLayout fourthOptionRow;
    public final android.widget.LinearLayout fifthOptionRow;
    public final android.widget.TextView submitText;
    /**
     * Numbers used: first row 1, second 2, third 3, fourth 4, fifth 5, submit text 6.
     */
    public final android.view.View.OnClickListener clickCallbackFirst;
    public final android.view.View.OnClickListener clickCallbackSubmit;
    public final android.view.View.OnClickListener clickCallbackFourth;
    public final android.view.View.OnClickListener clickCallbackFifth;
    public final android.view.View.OnClickListener clickCallbackSecond;
    public final android.view.View.OnClickListener clickCallbackThird;

    public FragmentGen2LockTiming03BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 15 is the array size, covering slots 0 to 14.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 15, null, viewIdMap));
    }

    @Override
    public final void onClick(int sourceViewId, View callbackArg_0) {
        // 1 calls onSelectDayMode, 2 onSelectHourMode, 3 toggleSwitch1, 4 toggleSwitch2, 5
        // openPickerPage and 6 submit. Any other number matches no case and does nothing.
        switch(sourceViewId) {
        case 1: {
            // A local copy keeps the null check and the call on the same reference.
            final PlayConditionFragment.ClickHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.onSelectDayMode();
            }
            break;
        }
        case 2: {
            final PlayConditionFragment.ClickHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.onSelectHourMode();
            }
            break;
        }
        case 3: {
            final PlayConditionFragment.ClickHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.toggleSwitch1();
            }
            break;
        }
        case 4: {
            final PlayConditionFragment.ClickHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.toggleSwitch2();
            }
            break;
        }
        case 5: {
            final PlayConditionFragment.ClickHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.openPickerPage();
            }
            break;
        }
        case 6: {
            final PlayConditionFragment.ClickHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.submit();
            }
            break;
        }
        }
    }

    public FragmentGen2LockTiming03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter mapping: 14 becomes seekBar, 8 iconFirst, 10 iconSecond, 7 inputFirst,
        // 9 inputSecond, 11 inputThird, 12 iconThird, and 13 iconFourth.
        super(bindingComponent, root, 0
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // Slot 0 is the root RelativeLayout. Each kept view has its binding tag cleared after
        // mapping.
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.firstOptionRow = (android.widget.LinearLayout) bindings[1];
        this.firstOptionRow.setTag(null);
        this.secondOptionRow = (android.widget.LinearLayout) bindings[2];
        this.secondOptionRow.setTag(null);
        this.thirdOptionRow = (android.widget.LinearLayout) bindings[3];
        this.thirdOptionRow.setTag(null);
        this.fourthOptionRow = (android.widget.LinearLayout) bindings[4];
        this.fourthOptionRow.setTag(null);
        this.fifthOptionRow = (android.widget.LinearLayout) bindings[5];
        this.fifthOptionRow.setTag(null);
        this.submitText = (android.widget.TextView) bindings[6];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallbackFirst = new listeners.BindingClickListener(this, 1);
        clickCallbackSubmit = new listeners.BindingClickListener(this, 6);
        clickCallbackFourth = new listeners.BindingClickListener(this, 4);
        clickCallbackFifth = new listeners.BindingClickListener(this, 5);
        clickCallbackSecond = new listeners.BindingClickListener(this, 2);
        clickCallbackThird = new listeners.BindingClickListener(this, 3);
        // Schedules the first pass, which attaches the six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping a pending 0x1, which executeBindings never tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the handler's variable id. Any other id returns false.
        if (8 == variableId) {
            setHandler((app.timing3.PlayConditionFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(app.timing3.PlayConditionFragment.ClickHandler Handler) {
        // Written outside the lock, and only the dirty bit is set under it.
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears under the lock, so changes made during the pass set new bits for
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A handler change alone (0x1) attaches nothing, because onClick reads mHandler itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstOptionRow.setOnClickListener(clickCallbackFirst);
            this.secondOptionRow.setOnClickListener(clickCallbackSecond);
            this.thirdOptionRow.setOnClickListener(clickCallbackThird);
            this.fourthOptionRow.setOnClickListener(clickCallbackFourth);
            this.fifthOptionRow.setOnClickListener(clickCallbackFifth);
            this.submitText.setOnClickListener(clickCallbackSubmit);
        }
    }
}
