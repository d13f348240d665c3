/*
 * Builds the concrete sensitivity screen binding and turns taps on confirm and hide into zoomIn
 * and zoomOut calls on the presenter. The constructor maps eight view slots, creates two
 * BindingClickListener objects, and calls invalidateAll; the first executeBindings attaches them.
 * onClick reads presenter at tap time, so setPresenter does not reattach anything, and a tap
 * before any presenter is set does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toy2.SensitivityFragment2;
import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.VerticalSeekBar;
import taldedor.qiui.com.R;
import listeners.BindingClickListener;

public class FragmentDevil01BindingImpl extends FragmentDevil01Binding implements BindingClickListener.ClickHandler {

    /**
     * Lists slots 3 to 7 only. Slot 0 is rootLayout, slot 1 is confirm and slot 2 is hide, which
     * mapBindings finds by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(2131362275, 4);
        sViewsWithIds.put(2131362225, 5);
        sViewsWithIds.put(2131364610, 6);
        sViewsWithIds.put(2131364051, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // OnClickListener
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    public FragmentDevil01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public FragmentDevil01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The positional casts follow FragmentDevil01Binding's parameter order: slot 5 becomes
        // cancel, 4 the chart, 2 hide, 3 llBot, 1 confirm, 7 llPress and 6 vsbPress.
        super(bindingComponent, root, 0, (TextView) bindings[5], (LineChartView) bindings[4], (ImageView) bindings[2],
                (LinearLayout) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[7],
                (VerticalSeekBar) bindings[6]);
        this.hide.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirm.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in onClick: 1 zooms in, 2 zooms out.
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the request to attach the click listeners. Presenter's bit, 0x1, is left
            // clear because no view property depends on presenter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 7 belongs to presenter and matches the id that setPresenter reports through
        // notifyPropertyChanged. Other ids return false.
        if (7 == variableId) {
            setPresenter((SensitivityFragment2.ZoomListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SensitivityFragment2.ZoomListener Listener) {
        this.presenter = Listener;
        synchronized(this) {
            // Marks presenter as dirty, but executeBindings ignores bit 0x1, so the rebind this
            // schedules only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction mDirtyFlags is 0x2, so the first pass wires confirm to
        // mCallback1 and hide to mCallback2. After setPresenter alone the value is 0x1, and no
        // listener is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.hide.setOnClickListener(mCallback2);
            this.confirm.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from mCallback1 on confirm and calls zoomIn; id 2 comes from
        // mCallback2 on hide and calls zoomOut. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                app.toy2.SensitivityFragment2.ZoomListener presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.zoomIn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.toy2.SensitivityFragment2.ZoomListener presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.zoomOut();
                }
                break;
            }
        }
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

}
