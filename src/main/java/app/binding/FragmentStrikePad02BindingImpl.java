/*
 * The constructor takes seven views from mapBindings, builds six listeners with source ids 1 to 6,
 * and calls invalidateAll, so the next executeBindings attaches them to the five rows and the
 * SlideButton. Clicks flow from BindingClickListener back into onClick, which looks up the current
 * handler on every call, so the handler may be set before or after the listeners are attached.
 */
package app.binding;

import android.view.View;

import app.handler.ToyBindingFragment;

import listeners.BindingClickListener;

/**
 * Binds a list of five rows and a SlideButton to a ToyBindingFragment.ClickHandler. Each
 * BindingClickListener carries a source id that onClick maps to a handler method.
 */
public class FragmentStrikePad02BindingImpl extends FragmentStrikePad02Binding implements BindingClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewIds;

    static {
        // Null map: no layout id is given a slot here, yet the constructor still reads slots 0 to
        // 6 from the array.
        sViewIds = null;
    }

    // views
    public final androidx.core.widget.NestedScrollView mboundView0;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.LinearLayout mboundView6;
    // listeners
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public FragmentStrikePad02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 the NestedScrollView root, 1 the SlideButton, 2 to 6 the five rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    public FragmentStrikePad02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (taldedor.qiui.com.view.SlideButton) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.slideButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 4);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Sets 0x2 so that the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 bit is replaced; nothing is lost, since
                // executeBindings only tests 0x2.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; a value for it that is not a ClickHandler throws
        // ClassCastException, and any other id returns false.
        if (11 == variableId) {
            setHandler((ToyBindingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(ToyBindingFragment.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // executeBindings does no work for 0x1, since onClick fetches the handler per click;
            // the bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a flag raised while binding runs
            // survives to the next executeBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x2, so the first pass sets all six
        // listeners; after setHandler alone it is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // Row-to-action pairing: mboundView2 opens the tutorial, 3 the records, 4 name
            // editing, 5 the transfer dialog and 6 the role dialog, while slideButton toggles
            // public.
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.slideButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        // A local copy keeps the null test and the call on the same handler if setHandler runs on
        // another thread meanwhile.
        ToyBindingFragment.ClickHandler handler = this.handler;

        // A null handler, or a source id outside 1 to 6, makes the click do nothing.
        switch(sourceId) {
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openTransferDialog();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openTutorial();
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openRoleDialog();
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openRecords();
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.togglePublic();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openModifyName();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L handler changed, 0x2L click listeners still to be bound
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
