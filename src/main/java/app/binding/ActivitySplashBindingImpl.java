/*
 * Binds the splash layout and routes two clicks to a SplashJumpHandler. The constructor maps four
 * slots and makes a listener with id 2 for splashLayout and one with id 1 for logoImage.
 * invalidateAll then sets bit 0x2, and the next executeBindings attaches both listeners. On a
 * click, onClick reads mViewModel: id 2 calls jumpOnce and id 1 calls jumpByAdRule, each only if
 * the handler is non-null. setViewModel sets bit 0x1, reports variable 10 and asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.splash.SplashActivity;
import listeners.BindingClickListener;

public class ActivitySplashBindingImpl extends ActivitySplashBinding implements BindingClickListener.ClickHandler {
    /**
     * Only skipText is found by id, in slot 3. Slots 0 to 2 (root, logo, splash layout) have no
     * entry here.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * Carries listener id 2 and goes on splashLayout, so it ends in jumpOnce. The field number and
     * the id do not match.
     */
    public final View.OnClickListener clickListener1;
    /**
     * Carries listener id 1 and goes on logoImage, so it ends in jumpByAdRule.
     */
    public final View.OnClickListener clickListener2;
    // Bit 0: view model changed; bit 1: click listeners still to be bound.
    public long dirtyFlags;
    /**
     * Slot 0 of the mapped array.
     */
    public final RelativeLayout rootLayout;
    
    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.text_ad, 3);
    }
    
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, logo 1, splash layout 2, and skipText 3 from sparseViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sparseViewIds));
    }
    
    @Override
    public void setViewModel(SplashActivity.SplashJumpHandler viewModel) {
        // The handler is read at click time, so a new one takes effect without a rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock keeps any bit set during this pass for the
        // next one.
        long dirtyFlags = 0x0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Only bit 0x2 leads to work, so a pass caused by setViewModel alone (0x1) changes no
        // view.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.logoImage.setOnClickListener(this.clickListener2);
            this.splashLayout.setOnClickListener(this.clickListener1);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading inside the lock keeps this consistent with writers that set bits under the
            // same lock.
            return this.dirtyFlags != 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1 bit with the listener bit alone.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    
    /**
     * dirtyFlags has no initializer. It is set to all ones first and then reduced to 0x2 by
     * invalidateAll. Tags are cleared only on the three views that have no id entry.
     */
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (RelativeLayout)bindings[2], (TextView)bindings[3]);
        this.dirtyFlags = -1L;
        this.logoImage.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.splashLayout.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so that executeBindings never attaches a null listener.
        this.clickListener1 = new BindingClickListener(this, 2);
        this.clickListener2 = new BindingClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        // Each path reads mViewModel once into handler, so one click uses one handler even if
        // another thread replaces it.
        boolean hasHandler = false;
        SplashActivity.SplashJumpHandler handler = null;
        // Each case leaves the block whose trailing code handles that listener id.
        dispatch: {
            logoClicked: {
                // Trace: id 2 breaks only the switch and runs the jumpOnce block; id 1 breaks
                // logoClicked and runs the jumpByAdRule block; any other id leaves dispatch and
                // does nothing.
                switch(sourceId) {
                    case 2: {
                        break;
                    }
                    case 1: {
                        break logoClicked;
                    }
                    default: {
                        break dispatch;
                    }
                }
                handler = this.mViewModel;
                hasHandler = handler != null;
                if (hasHandler) {
                    handler.jumpOnce();
                }
                break dispatch;
            }
            handler = this.mViewModel;
            hasHandler = handler != null;
            if (hasHandler) {
                handler.jumpByAdRule();
            }
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 10 matches the id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false, and the value is ignored.
        if (10 == variableId) {
            this.setViewModel((SplashActivity.SplashJumpHandler)variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
