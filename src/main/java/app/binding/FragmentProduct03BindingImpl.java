/*
 * Binds a layout with seven clickable views to a ToyBindingFragment2.ClickHandler. It maps 12
 * views, gives nine to the FragmentProduct03Binding base and keeps three LinearLayouts of its own.
 * The constructor clears binding tags, creates seven BindingClickListener objects with source ids
 * 1 to 7 and calls invalidateAll, whose scheduled executeBindings attaches each listener to its
 * view. Every click returns through onClick, which reads viewModel at that moment and calls one
 * handler method, so replacing the view model needs no reattachment. mDirtyFlags, changed only
 * under synchronized(this), tells executeBindings what to redo.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;
import listeners.BindingClickListener;
import app.toy2.ToyBindingFragment2;

public class FragmentProduct03BindingImpl extends FragmentProduct03Binding implements BindingClickListener.ClickHandler {

    /**
     * Maps four named view ids to slots 8 to 11. Slots 0 to 7 are absent and are filled from
     * binding tags by mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 8);
        sViewsWithIds.put(R.id.item_divider, 9);
        sViewsWithIds.put(R.id.left_layout, 10);
        sViewsWithIds.put(R.id.right_layout, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 (slot 2) and mboundView7 (slot 7) get click listeners; mboundView0 (slot 0) does
     * not.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    // listeners
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;

    public FragmentProduct03BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public FragmentProduct03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters are positional. So slot 8, found by R.id.item_layout, becomes
        // rightLayout, slot 10 (R.id.left_layout) becomes titleText, and slot 11
        // (R.id.right_layout) becomes subtitleText. Follow slot numbers, not names, when changing
        // ids.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (taldedor.qiui.com.view.SlideButton) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Every tag-located slot, 0 through 7, has its tag cleared: slideButton 1, leftLayout 3,
        // contentLayout 4, bottomLayout 5, footerLayout 6, and mboundView0, 2 and 7.
        this.leftLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.slideButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new BindingClickListener(this, 5);
        // The callback suffixes do not follow the source ids: mCallback8 carries 5, mCallback9
        // carries 6, and mCallback11 to mCallback14 carry 1 to 4.
        mCallback9 = new BindingClickListener(this, 6);
        mCallback10 = new BindingClickListener(this, 7);
        mCallback11 = new BindingClickListener(this, 1);
        mCallback12 = new BindingClickListener(this, 2);
        mCallback13 = new BindingClickListener(this, 3);
        mCallback14 = new BindingClickListener(this, 4);
        // Must follow listener creation, since the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the bit executeBindings checks, and drops any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, that is, before executeBindings has run since
            // the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model. Other ids report false, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setViewModel((ToyBindingFragment2.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToyBindingFragment2.ClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 causes no view work in executeBindings; the new value takes effect because
            // onClick reads viewModel on every click.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about variable id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is nothing observable to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under one lock, so flags raised during this pass trigger another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor's invalidateAll leaves 0x2, so 0x2 & 0x2 is nonzero and all seven
        // listeners are attached. After only setViewModel the flags are 0x1, and this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // By source id: leftLayout 3 (onBindClick), contentLayout 4 (onPermissionDialogClick),
            // mboundView2 2 (onRenameClick), mboundView7 7 (onPermissionRequest), slideButton 1
            // (onPublicToggle), bottomLayout 5 (onTransferClick) and footerLayout 6
            // (onTimingClick).
            this.leftLayout.setOnClickListener(mCallback13);
            this.contentLayout.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback10);
            this.slideButton.setOnClickListener(mCallback11);
            this.bottomLayout.setOnClickListener(mCallback8);
            this.footerLayout.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onClick(int __internalId, View view) {
        // Every case reads viewModel once into a local, derives a null flag, negates it and checks
        // the local again. The net effect is one handler call when a view model is set and nothing
        // when it is null. The local keeps the check and the call on the same object. Ids outside
        // 1 to 7 match no case.
        switch(__internalId) {
            // Id 5 comes from bottomLayout.
            case 5: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyBindingFragment2.ClickHandler listenerJavaLangObjectNull = null;

                listenerJavaLangObjectNull = this.viewModel;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (listenerJavaLangObjectNull) == (null);
                // Listener != null
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (listenerJavaLangObjectNull != null) { listenerJavaLangObjectNull.onTransferClick(); }
                }
                break;
            }
            // Id 6 comes from footerLayout.
            case 6: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyBindingFragment2.ClickHandler listenerJavaLangObjectNull = null;

                listenerJavaLangObjectNull = this.viewModel;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (listenerJavaLangObjectNull) == (null);
                // Listener != null
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (listenerJavaLangObjectNull != null) { listenerJavaLangObjectNull.onTimingClick(); }
                }
                break;
            }
            // Id 7 comes from mboundView7.
            case 7: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyBindingFragment2.ClickHandler listenerJavaLangObjectNull = null;

                listenerJavaLangObjectNull = this.viewModel;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (listenerJavaLangObjectNull) == (null);
                // Listener != null
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (listenerJavaLangObjectNull != null) { listenerJavaLangObjectNull.onPermissionRequest(); }
                }
                break;
            }
            // Id 1 comes from slideButton.
            case 1: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyBindingFragment2.ClickHandler listenerJavaLangObjectNull = null;

                listenerJavaLangObjectNull = this.viewModel;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (listenerJavaLangObjectNull) == (null);
                // Listener != null
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (listenerJavaLangObjectNull != null) { listenerJavaLangObjectNull.onPublicToggle(); }
                }
                break;
            }
            // Id 2 comes from mboundView2.
            case 2: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyBindingFragment2.ClickHandler listenerJavaLangObjectNull = null;

                listenerJavaLangObjectNull = this.viewModel;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (listenerJavaLangObjectNull) == (null);
                // Listener != null
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (listenerJavaLangObjectNull != null) { listenerJavaLangObjectNull.onRenameClick(); }
                }
                break;
            }
            // Id 3 comes from leftLayout.
            case 3: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyBindingFragment2.ClickHandler listenerJavaLangObjectNull = null;

                listenerJavaLangObjectNull = this.viewModel;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (listenerJavaLangObjectNull) == (null);
                // Listener != null
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (listenerJavaLangObjectNull != null) { listenerJavaLangObjectNull.onBindClick(); }
                }
                break;
            }
            // Id 4 comes from contentLayout.
            case 4: {
                // Listener == null
                boolean javaLangObjectNullListener = false;
                // Listener
                ToyBindingFragment2.ClickHandler listenerJavaLangObjectNull = null;

                listenerJavaLangObjectNull = this.viewModel;

                // Listener != null
                boolean javaLangObjectNullListener1 = false;

                javaLangObjectNullListener = (listenerJavaLangObjectNull) == (null);
                // Listener != null
                javaLangObjectNullListener1 = !javaLangObjectNullListener;
                if (javaLangObjectNullListener1) {
                    if (listenerJavaLangObjectNull != null) { listenerJavaLangObjectNull.onPermissionDialogClick(); }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
