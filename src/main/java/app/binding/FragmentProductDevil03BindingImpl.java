/*
 * Binds a layout with four clickable views to a ToyBindingFragment.ClickHandler presenter. The
 * constructor maps the views, builds four numbered click listeners and schedules a full rebind.
 * executeBindings then attaches those listeners, and each click lands in onClick, which picks the
 * presenter method by the listener's number. Bit 0x2 of dirtyFlags means a full rebind and bit 0x1
 * means the presenter changed; because onClick reads the presenter at click time, replacing it
 * never needs the listeners reattached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.R;
import listeners.BindingClickListener;
import app.toy2.ToyBindingFragment;

public class FragmentProductDevil03BindingImpl extends FragmentProductDevil03Binding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout ids to slots 5 to 7; slots 0 to 4 hold the tagged views that mapBindings finds
     * on its own, for eight slots in all.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.controllView, 5);
        VIEW_IDS.put(R.id.buttonsLayout, 6);
        VIEW_IDS.put(R.id.showAccount, 7);
    }

    // views
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    public final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    public final android.view.View.OnClickListener clickListenerFour;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    public FragmentProductDevil03BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    public FragmentProductDevil03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 6, 1, 4 and 7 become layoutOne, layoutTwo, switchToggle, layoutThree and
        // textLabel in the base class, in the order its constructor declares.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (taldedor.qiui.com.view.SlideButton) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.topLayout.setTag(null);
        this.middleLayout = (android.widget.LinearLayout) bindings[2];
        this.middleLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.switchToggle.setTag(null);
        this.layoutThree.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new BindingClickListener(this, 2);
        // Each listener gets this binding and its own number, which onClick switches on.
        this.clickListenerOne = new BindingClickListener(this, 1);
        this.clickListenerThree = new BindingClickListener(this, 3);
        this.clickListenerFour = new BindingClickListener(this, 4);
        // Must come after the listeners exist, because the full rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; that is harmless because only
            // 0x2 leads to view work.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of the presenter
        if (2 == variableId) {
            // A value of another type fails this cast with ClassCastException; any other id is
            // left unset and reported as false.
            setPresenter((ToyBindingFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ToyBindingFragment.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Sets only the presenter bit; no view work is tied to it, since the listeners read
            // the field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set during the pass for the next one.
        // Example: construction plus setPresenter give 0x3, this pass attaches the listeners and
        // leaves 0; a later setPresenter leaves 0x1, and the next pass does nothing.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listener 2 on middleLayout calls onNameClick, 3 on bottomLayout calls onBindClick, 1
            // on switchToggle calls onPublicToggle, and 4 on layoutThree calls onUnbindClick.
            this.middleLayout.setOnClickListener(this.clickListenerTwo);
            this.bottomLayout.setOnClickListener(this.clickListenerThree);
            this.switchToggle.setOnClickListener(this.clickListenerOne);
            this.layoutThree.setOnClickListener(this.clickListenerFour);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, View view) {
        // Numbers outside 1 to 4 match no case and the click is ignored; in every case a null
        // presenter also makes the click do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                ToyBindingFragment.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPublicToggle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                ToyBindingFragment.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onNameClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                ToyBindingFragment.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBindClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                ToyBindingFragment.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onUnbindClick();
                }
                break;
            }
        }
    }

}
