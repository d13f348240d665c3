/*
 * Binds the add-friends layout: it takes eight views, keeps the four linear layouts in slots 0 to
 * 3 itself and hands the rest to the base class. On the first rebind it attaches three click
 * listeners. onClick maps their ids to searchUsers, loadNearby and openFilterDialog on the
 * presenter current at the moment of the click. setPresenter therefore only records a dirty bit
 * and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.chat.AddFriendsActivity;

public class ActivityAddfriendsBindingImpl extends ActivityAddfriendsBinding implements listeners.BindingClickListener.ClickHandler {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 4 to 7 come from these ids; slot 0 is the root layout, and slots 1 to 3 are the
        // layouts whose tags the constructor clears.
        VIEW_IDS.put(2131364459, 4);
        VIEW_IDS.put(2131363939, 5);
        VIEW_IDS.put(2131364203, 6);
        VIEW_IDS.put(2131363340, 7);
    }

    // 0x1: presenter changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout thirdLayout;
    public final android.widget.LinearLayout fourthLayout;
    // listeners
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public ActivityAddfriendsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, matching the highest index 7 in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    public ActivityAddfriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
                , (taldedor.qiui.com.view.TitlebarView) bindings[4]
        );
        this.firstLayout = (android.widget.LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[2];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (android.widget.LinearLayout) bindings[3];
        this.fourthLayout.setTag(null);
        setRootTag(root);
        // listeners
        thirdClickListener = new listeners.BindingClickListener(this, 3);
        firstClickListener = new listeners.BindingClickListener(this, 1);
        secondClickListener = new listeners.BindingClickListener(this, 2);
        // Reduces the all-ones initial dirtyFlags to 0x2, so the next executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false, and a value that is not a
        // SearchHandler fails the cast.
        if (11 == variableId) {
            setPresenter((AddFriendsActivity.SearchHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(AddFriendsActivity.SearchHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local variable shadows the field, hence the this. prefix. The snapshot is taken
            // and cleared under the lock, so a flag set while binding runs is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener names are offset from the layouts: secondLayout gets id 1
            // (searchUsers), thirdLayout id 2 (loadNearby) and fourthLayout id 3
            // (openFilterDialog); the root layout gets none.
            this.secondLayout.setOnClickListener(this.firstClickListener);
            this.thirdLayout.setOnClickListener(this.secondClickListener);
            this.fourthLayout.setOnClickListener(this.thirdClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        AddFriendsActivity.SearchHandler presenter = this.mPresenter;
        // presenter != null
        boolean hasPresenter = false;


        hasPresenter = (presenter) != (null);
        // With no presenter every click is dropped; the presenter was read once into a local, so
        // the check and the call use the same object.
        if (hasPresenter) {
            switch (sourceId) {
                case 1: {
                    presenter.searchUsers();
                    break;
                }
                case 2: {
                    presenter.loadNearby();
                    break;
                }
                case 3: {
                    presenter.openFilterDialog();
                    break;
                }
            }
        }
    }
}
