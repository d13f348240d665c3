/*
 * Binds a layout by having mapBindings collect 27 view slots and attaching click listeners to four
 * of those views. Each click is routed by number to one method of the
 * app.timing2.TimingFragment.ClickHandler stored in mHandler. mDirtyFlags has bit 0x1 for a new
 * handler and bit 0x2 set by invalidateAll. executeBindings copies and clears the flags under the
 * lock, then attaches the listeners only when 0x2 is present. The constructor builds the four
 * listeners before calling invalidateAll, so the first pass has them to attach.
 */
package app.binding;

import android.view.View;

public class FgGen3Time01BindingImpl extends FgGen3Time01Binding implements listeners.BindingClickListener.ClickHandler{

    /**
     * Assigns 22 view ids to slots 5 to 26 of the bindings array, one slot each; slots 0 to 4 are
     * left out of the map.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363898, 5);
        sViewsWithIds.put(2131363065, 6);
        sViewsWithIds.put(2131364340, 7);
        sViewsWithIds.put(2131364620, 8);
        sViewsWithIds.put(2131364341, 9);
        sViewsWithIds.put(2131364621, 10);
        sViewsWithIds.put(2131364342, 11);
        sViewsWithIds.put(2131364622, 12);
        sViewsWithIds.put(2131364343, 13);
        sViewsWithIds.put(2131364623, 14);
        sViewsWithIds.put(2131364344, 15);
        sViewsWithIds.put(2131364624, 16);
        sViewsWithIds.put(2131364345, 17);
        sViewsWithIds.put(2131364625, 18);
        sViewsWithIds.put(2131364346, 19);
        sViewsWithIds.put(2131364626, 20);
        sViewsWithIds.put(2131364347, 21);
        sViewsWithIds.put(2131364627, 22);
        sViewsWithIds.put(2131363347, 23);
        sViewsWithIds.put(2131364416, 24);
        sViewsWithIds.put(2131364417, 25);
        sViewsWithIds.put(2131363763, 26);
    }
    // views
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView titleView;
    // listeners
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener fourthClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public FgGen3Time01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 slots cover indices 0 to 26, and 26 is the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    public FgGen3Time01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 24 views to the superclass by position, so each bindings index must line up with
        // the parameter it fills; a cast throws ClassCastException if a slot holds a different
        // view type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (taldedor.qiui.com.view.RotateView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // Slots 1, 2 and 4 are kept as fields here because executeBindings attaches listeners to
        // them.
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.textView1.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        this.thirdClickListener = new listeners.BindingClickListener(this, 3);
        this.firstClickListener = new listeners.BindingClickListener(this, 1);
        this.fourthClickListener = new listeners.BindingClickListener(this, 4);
        this.secondClickListener = new listeners.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost,
                // because executeBindings acts only on 0x2.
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
        // Only variable id 11 is accepted; a value that is not a TimingFragment.ClickHandler fails
        // the cast, and any other id returns false.
        if (11 == variableId) {
            setHandler((app.timing2.TimingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(app.timing2.TimingFragment.ClickHandler Handler) {
        // onClick reads the handler at click time, so replacing it needs no listener
        // reattachment.
        this.mHandler = Handler;
        synchronized(this) {
            // Marks the handler as changed; executeBindings ignores 0x1, so the rebind requested
            // below does no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there is no observed field whose change
        // could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set by another thread during the
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll, so listeners are attached on the first pass after
        // construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerLayout.setOnClickListener(firstClickListener);
            this.footerLayout.setOnClickListener(secondClickListener);
            this.titleView.setOnClickListener(fourthClickListener);
            this.labelView.setOnClickListener(thirdClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHandler to a local, checks it for null and calls one handler method;
        // with no handler set the click is ignored, and a sourceId outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                app.timing2.TimingFragment.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onTimingTypeClick();
                }
                break;
            }
            case 2: {
                app.timing2.TimingFragment.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onShockClick();
                }
                break;
            }
            case 3: {
                app.timing2.TimingFragment.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onResetClick();
                }
                break;
            }
            case 4: {
                app.timing2.TimingFragment.ClickHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onStartClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
