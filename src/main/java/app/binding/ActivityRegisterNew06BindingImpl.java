/*
 * Wires three tappable containers of the registration layout to the current handler. The
 * constructor maps five view slots, builds three listeners and calls invalidateAll, and
 * executeBindings then attaches them once. onClick routes each listener's id through nested
 * labeled blocks to one handler method, reading mViewModel at that moment, so setViewModel only
 * stores the handler and sets bit 0. dirtyFlags is guarded by the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.RegisterNewActivity06;
import listeners.BindingClickListener;

public class ActivityRegisterNew06BindingImpl extends ActivityRegisterNew06Binding implements BindingClickListener.ClickHandler {
    /**
     * Only image_tip is id-mapped, to slot 4, which becomes the base class's iconBack; slots 0 to
     * 3 are the tagged containers.
     */
    public static final SparseIntArray sparseViewIds;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    // Bit 0: view model changed; bit 1: click listeners still to be bound.
    public long dirtyFlags;
    public final RelativeLayout layoutBack;
    public final RelativeLayout layoutNext;
    public final LinearLayout layoutSkip;
    public final LinearLayout rootLayout;
    
    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.image_tip, 4);
    }
    
    public ActivityRegisterNew06BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sparseViewIds));
    }
    
    @Override
    public void setViewModel(RegisterNewActivity06.RegisterActionHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No binding reads bit 0, so the requested pass only clears it.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0x0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Only the invalidation bit attaches listeners, and rootLayout never gets one.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.layoutBack.setOnClickListener(this.clickListener2);
            this.layoutNext.setOnClickListener(this.clickListener1);
            this.layoutSkip.setOnClickListener(this.clickListener3);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for bit 0 alone too, even though that pass does nothing.
            return this.dirtyFlags != 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending bit 0 is dropped with no effect.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    
    public ActivityRegisterNew06BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[4]);
        // The -1 is overwritten by invalidateAll at the end of the constructor before any pass
        // reads it.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.layoutBack = (RelativeLayout)bindings[1];
        this.layoutBack.setTag(null);
        this.layoutNext = (RelativeLayout)bindings[2];
        this.layoutNext.setTag(null);
        this.layoutSkip = (LinearLayout)bindings[3];
        this.layoutSkip.setTag(null);
        this.setRootTag(root);
        // Field numbers and sent ids differ: clickListener1 sends 2 and goes on layoutNext, and
        // clickListener2 sends 1 and goes on layoutBack. So layoutBack ends in onBackClick,
        // layoutNext in requestStoragePermission and layoutSkip, via id 3, in startRiskCheck.
        this.clickListener1 = new BindingClickListener(this, 2);
        this.clickListener2 = new BindingClickListener(this, 1);
        this.clickListener3 = new BindingClickListener(this, 3);
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasHandler = false;
        RegisterNewActivity06.RegisterActionHandler handler = null;
        // Each case leaves the block whose trailing code handles that listener id.
        dispatch: {
            onBack: {
                onStoragePermission: {
                    // Trace: id 3 only leaves the switch and runs startRiskCheck; 2 leaves
                    // onStoragePermission and runs requestStoragePermission; 1 leaves onBack and
                    // runs onBackClick; anything else leaves dispatch and does nothing.
                    switch(sourceId) {
                        case 3: {
                            break;
                        }
                        case 2: {
                            break onStoragePermission;
                        }
                        case 1: {
                            break onBack;
                        }
                        default: {
                            break dispatch;
                        }
                    }
                    // Each branch reads mViewModel once into a local, so the null check and the
                    // call use the same handler.
                    handler = this.mViewModel;
                    hasHandler = handler != null;
                    if (hasHandler) {
                        handler.startRiskCheck();
                    }
                    break dispatch;
                }
                handler = this.mViewModel;
                hasHandler = handler != null;
                if (hasHandler) {
                    handler.requestStoragePermission();
                }
                break dispatch;
            }
            handler = this.mViewModel;
            hasHandler = handler != null;
            if (hasHandler) {
                handler.onBackClick();
            }
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 10 is the view model; other ids return false, and a value of the wrong type fails the
        // cast.
        if (10 == variableId) {
            this.setViewModel((RegisterNewActivity06.RegisterActionHandler)variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
