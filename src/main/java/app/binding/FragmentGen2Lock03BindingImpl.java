/*
 * Wires four clickable views of that layout to a handler. The constructor resolves fourteen slots
 * into views, creates four click listeners tagged with ids 1 to 4, and schedules a first pass that
 * attaches them. A click returns through onClick, which looks up the handler stored by setListener
 * at that moment and calls one of four actions. Flag writes happen under the object's lock, and
 * executeBindings snapshots the flags before acting.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;
import listeners.BindingClickListener;
import app.timing3.ToyShockFragment;

public class FragmentGen2Lock03BindingImpl extends FragmentGen2Lock03Binding implements BindingClickListener.ClickHandler {

    /**
     * Maps resource ids to slots 5 to 13. Slots 0 to 4 are absent; they are the root, the three
     * RelativeLayouts and the slide button, whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ir_drill_time_status, 5);
        sViewsWithIds.put(R.id.ir_drill_tip_status, 6);
        sViewsWithIds.put(R.id.iv_sync, 7);
        sViewsWithIds.put(R.id.tv_sync, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.tv_more, 10);
        sViewsWithIds.put(R.id.rangeSeekBar, 11);
        sViewsWithIds.put(R.id.sw_status, 12);
        sViewsWithIds.put(R.id.lineChart_ir, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    // listeners
    public final View.OnClickListener mCallback2;
    /**
     * mCallback2 to mCallback5 carry source ids 1 to 4, one less than each suffix.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public FragmentGen2Lock03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public FragmentGen2Lock03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order: for example, slot 9 becomes iconView, slot
        // 12 the Button actionButton, and slot 4 the SlideButton toggleButton.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (taldedor.qiui.com.view.LineChartView) bindings[13]
            , (android.widget.Button) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (taldedor.qiui.com.view.SlideButton) bindings[4]
            );
        // The three RelativeLayouts are kept here as click targets. Their tags, and those of the
        // scroll view and slide button, are cleared before setRootTag stores this binding on the
        // root.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 3);
        mCallback5 = new BindingClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set; it is the bit executeBindings tests before attaching the
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 8 is accepted. A value of another type throws ClassCastException from the cast,
        // null clears the handler, and other ids return false.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((ToyShockFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ToyShockFragment.ClickHandler Listener) {
        // Bit 0 marks the change, notifyPropertyChanged(8) tells observers, and requestRebind
        // schedules a pass. That pass reattaches nothing unless bit 1 is set, since clicks read
        // the field directly.
        this.Listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags in one lock means changes made during the pass set new
        // bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked wiring: mboundView1 gets id 1 (onMode0Click), mboundView2 id 2 (onMode1Click),
        // mboundView3 id 3 (onMode2Click) and toggleButton id 4 (onSwitchChanged). The switch
        // action therefore fires on a click of that view, not on a separate change callback.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.toggleButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int __internalId, View view) {
        // Each case copies Listener into a local once and calls it only when non-null, so a later
        // setListener cannot clear it between the test and the call. With no handler, or with an
        // id outside 1 to 4, the click does nothing.
        switch(__internalId) {
            case 1: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyShockFragment.ClickHandler ListenerJavaLangObjectNull = null;

                ListenerJavaLangObjectNull = this.Listener;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (ListenerJavaLangObjectNull) == (null);
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (ListenerJavaLangObjectNull != null) { ListenerJavaLangObjectNull.onMode0Click(); }
                }
                break;
            }
            case 2: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyShockFragment.ClickHandler ListenerJavaLangObjectNull = null;

                ListenerJavaLangObjectNull = this.Listener;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (ListenerJavaLangObjectNull) == (null);
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (ListenerJavaLangObjectNull != null) { ListenerJavaLangObjectNull.onMode1Click(); }
                }
                break;
            }
            case 3: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyShockFragment.ClickHandler ListenerJavaLangObjectNull = null;

                ListenerJavaLangObjectNull = this.Listener;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (ListenerJavaLangObjectNull) == (null);
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (ListenerJavaLangObjectNull != null) { ListenerJavaLangObjectNull.onMode2Click(); }
                }
                break;
            }
            case 4: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyShockFragment.ClickHandler ListenerJavaLangObjectNull = null;

                ListenerJavaLangObjectNull = this.Listener;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (ListenerJavaLangObjectNull) == (null);
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (ListenerJavaLangObjectNull != null) { ListenerJavaLangObjectNull.onSwitchChanged(); }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
