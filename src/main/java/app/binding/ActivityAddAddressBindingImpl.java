/*
 * Binds the add-address layout: the constructor collects 29 views, passes them to the base class,
 * clears the tags of the views it wires, and creates four click listeners with ids 1 to 4. The
 * first rebind attaches them to the save label, the bottom container, the second container and the
 * district label. onClick routes each id to one method of the current click handler. The handler
 * is read at click time, so setting it needs no rewiring.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.activity.shopping.address.AddAddressActivity;
import listeners.BindingClickListener;

import taldedor.qiui.com.R;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding implements BindingClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 5 to 28 of the bindings array. Slots 1 to 4, absent here, are
        // left to views found through their binding tags, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364459, 5);
        sViewsWithIds.put(2131363373, 6);
        sViewsWithIds.put(2131362379, 7);
        // Two entries use named R.id constants while the rest use raw values; both are plain int
        // ids, and slot 8 is the one cast to Guideline.
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(2131362377, 9);
        sViewsWithIds.put(2131362374, 10);
        sViewsWithIds.put(2131363605, 11);
        sViewsWithIds.put(2131363604, 12);
        sViewsWithIds.put(2131362454, 13);
        sViewsWithIds.put(2131363160, 14);
        sViewsWithIds.put(2131363717, 15);
        sViewsWithIds.put(2131363716, 16);
        sViewsWithIds.put(2131362304, 17);
        sViewsWithIds.put(2131362300, 18);
        sViewsWithIds.put(2131362619, 19);
        sViewsWithIds.put(2131362618, 20);
        sViewsWithIds.put(2131364271, 21);
        sViewsWithIds.put(2131364270, 22);
        sViewsWithIds.put(2131362003, 23);
        sViewsWithIds.put(2131361993, 24);
        sViewsWithIds.put(2131364734, 25);
        sViewsWithIds.put(2131364733, 26);
        sViewsWithIds.put(2131363162, 27);
        sViewsWithIds.put(R.id.text, 28);
    }

    // views
    public final android.widget.LinearLayout llRoot;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public ActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 29 sizes the bindings array to slots 0 to 28, one more than the highest index
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    public ActivityAddAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base constructor parameter at the same position. For example,
        // the 24th argument, bindings[21], becomes saveLabel and the 25th, bindings[28], becomes
        // houseLabel, so reordering either list binds views to the wrong fields.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.EditText) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.EditText) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[27]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.EditText) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[28]
                , (taldedor.qiui.com.view.TitlebarView) bindings[5]
                , (android.widget.EditText) bindings[26]
                , (android.widget.TextView) bindings[25]
        );
        this.secondContainer.setTag(null);
        this.addressLabel.setTag(null);
        this.bottomContainer.setTag(null);
        llRoot = (android.widget.LinearLayout) bindings[0];
        llRoot.setTag(null);
        this.districtLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the only one this binding accepts; any other id returns false, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (11 == variableId) {
            setClickHandler((AddAddressActivity.AddressClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(AddAddressActivity.AddressClickHandler ClickHandler) {
        // Stores the handler in mViewModel, the field onClick reads. Bit 0x1 is set, but
        // executeBindings only acts on 0x2, so no listener is reattached.
        this.mViewModel = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation wires the listeners; they are final objects that look up the
        // handler on each click, so later handler changes need no rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondContainer.setOnClickListener(mCallback3);
            this.saveLabel.setOnClickListener(mCallback1);
            this.bottomContainer.setOnClickListener(mCallback2);
            this.districtLabel.setOnClickListener(mCallback4);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 here replaces the all-ones initial value of mDirtyFlags when the
            // constructor calls this.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNotNull = false;
        // localize variables for thread safety
        AddAddressActivity.AddressClickHandler clickHandler = mViewModel;

        // Every case tests and calls the handler copied once from mViewModel, so a concurrent
        // setClickHandler cannot swap it mid-case; with no handler set the click does nothing.
        switch (sourceId) {
            case 1: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onSaveClick();
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onPickRegionClick();
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onDefaultToggle();
                }
                break;
            }
            case 4: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onLocateClick();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
