/*
 * Wires the layout's four clickable rows to the current presenter and exposes its id-mapped views.
 * The constructor resolves views into a 12-slot array, builds one listener per row and calls
 * invalidateAll, and executeBindings then attaches the listeners once. Clicks reach onClick with
 * the row's action id and go to whichever presenter is set at that moment, so setPresenter only
 * stores it. mDirtyFlags is shared state guarded by the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.RegisterNewActivity04;
import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityRegisterNew04BindingImpl extends ActivityRegisterNew04Binding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout resource ids to slots 5 to 11 of the binding array, and slots 0 to 4 hold the
     * containers read below, so mapBindings is given 12 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sv_search, 5);
        sViewsWithIds.put(R.id.r_title, 6);
        sViewsWithIds.put(R.id.create_notice, 7);
        sViewsWithIds.put(R.id.account_name, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.e_password, 10);
        sViewsWithIds.put(R.id.password_again, 11);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final RelativeLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    /**
     * Each callback sends the action id matching its name to onClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag: 0x1 = presenter changed, 0x2 = all views need rebinding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterNew04BindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public ActivityRegisterNew04BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, not the field names: firstLabel gets slot 11
        // (password_again), secondLabel slot 8 (account_name), firstInput slot 9 (password),
        // secondInput slot 10 (e_password), hintText slot 7 (create_notice), scrollView slot 5
        // (sv_search) and submitText slot 6 (r_title).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the binding tag the layout put on this view now that the reference is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, which loses nothing because no
            // binding reads it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x1 from setPresenter even though executeBindings does
            // nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is the presenter; a value of another type fails the cast, and any other id returns
        // false.
        if (10 == variableId) {
            setPresenter((taldedor.qiui.com.activity.register.RegisterNewActivity04.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.register.RegisterNewActivity04.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Setting the presenter does not re-attach listeners, because onClick picks up
            // mPresenter on each click. null turns the rows into no-ops.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about variable 10 before the rebind request, which will only
        // clear the 0x1 bit.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a flag set while binding runs is kept for the next
        // pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners; a presenter change alone leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // batched bindings
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onClick(int action, View view) {
        boolean result = false;
        switch(action) {
            case 1: {
                // The local copy keeps the null check and the call on the same presenter; with
                // none set, or for an id outside 1 to 4, the click is ignored.
                RegisterNewActivity04.ClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onBackClick();
                }
                break;
            }
            case 2: {
                RegisterNewActivity04.ClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onCountryClick();
                }
                break;
            }
            case 3: {
                RegisterNewActivity04.ClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onBirthdayClick();
                }
                break;
            }
            case 4: {
                RegisterNewActivity04.ClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onNextClick();
                }
                break;
            }
        }
    }
}
