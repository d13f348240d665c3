/*
 * Binds the game-mode layout and routes two clicks to a GameModeListener. The constructor maps ten
 * slots, passes seven views to the base class and keeps three layouts. It also creates
 * BindingClickListener objects with ids 1 and 2 and then calls invalidateAll, which sets bit 0x2.
 * The next executeBindings sees that bit and attaches the listeners to relativeTop and
 * relativeBottom. A click comes back through onClick with its listener id, reads mPresenter at
 * that moment and calls openGameEstablish for id 1 or openStartGame for id 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.view.TitlebarView;

public class ActivitySpGameModeBindingImpl extends ActivitySpGameModeBinding implements listeners.BindingClickListener.ClickHandler {
    public ActivitySpGameModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 2 are the container and the two relative layouts, which have no entry in
        // sViewsWithIds, and 3 to 9 are the ids listed there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public ActivitySpGameModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the base constructor, not by slot number: slots 5, 6, 8, 9, 4
        // and 7 go in as text views, then slot 3 as the TitlebarView.
        super(bindingComponent, root, 0, ((TextView) bindings[5]), ((TextView) bindings[6]), ((TextView) bindings[8]), ((TextView) bindings[9]), ((TextView) bindings[4]), ((TextView) bindings[7]), ((TitlebarView) bindings[3]));
        this.linearContainer = ((LinearLayout) bindings[0]);
        this.linearContainer.setTag(null);
        this.relativeTop = ((RelativeLayout) bindings[1]);
        this.relativeTop.setTag(null);
        this.relativeBottom = ((RelativeLayout) bindings[2]);
        this.relativeBottom.setTag(null);
        this.setRootTag(root);
        // These ids reach onClick as sourceId. The listeners are built before invalidateAll so
        // they exist when executeBindings attaches them.
        this.clickListener1 = new listeners.BindingClickListener(this, 1);
        this.clickListener2 = new listeners.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means the click listeners still have to be attached. Assigning drops any 0x1
            // bit that was pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the presenter variable id
        if (11 == variableId) {
            // The cast fails with ClassCastException if the value is not a GameModeListener.
            setPresenter(((taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity.GameModeListener) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1, reports property 11 and asks for a rebind.
     * executeBindings acts only on 0x2, so this pass changes no view. onClick reads mPresenter on
     * each click, so a new presenter is used from the next click on.
     */
    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity.GameModeListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a flag set while this pass runs stays pending
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so both listeners are attached once. A
        // later setPresenter leaves only 0x1, and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.relativeTop.setOnClickListener(this.clickListener1);
            this.relativeBottom.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {

        boolean presenterNotNull = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity.GameModeListener presenter = mPresenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGameEstablish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity.GameModeListener presenter = mPresenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openStartGame();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    /**
     * Receives clickListener1 (id 1), which leads to openGameEstablish.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeTop;
    /**
     * Receives clickListener2 (id 2), which leads to openStartGame.
     */
    @NonNull
    public final android.widget.RelativeLayout relativeBottom;
    // listeners
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view ids mapped to binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a distinct slot from 3 to 9. Every slot must stay below the count of 10
        // given to mapBindings.
        sViewsWithIds.put(2131364469, 3);
        sViewsWithIds.put(2131364340, 4);
        sViewsWithIds.put(2131364336, 5);
        sViewsWithIds.put(2131364337, 6);
        sViewsWithIds.put(2131364341, 7);
        sViewsWithIds.put(2131364338, 8);
        sViewsWithIds.put(2131364339, 9);
    }

}
