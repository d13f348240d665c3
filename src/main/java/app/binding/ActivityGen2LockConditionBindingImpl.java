/*
 * Connects five gender views, four sexual orientation views, five list attribute views, a footer
 * row and a confirm view to a Gen2LockConditionActivity.ClickHandler. mapBindings fills a 20-slot
 * array, and the second constructor casts the slots into superclass fields and three local views,
 * then builds sixteen BindingClickListeners numbered 1 to 16. invalidateAll sets bit 0x2, so the
 * first executeBindings attaches them, while setClickHandler only stores the handler and sets 0x1.
 * A click returns through onClick, which reads the current handler once and calls the toggle or
 * action that matches the listener's number.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;

import listeners.BindingClickListener;

public class ActivityGen2LockConditionBindingImpl extends ActivityGen2LockConditionBinding implements BindingClickListener.ClickHandler {

    /**
     * Null, so mapBindings treats the layout as having no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only slots 17 to 19 by resource id; slots 0 to 16 have no entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363763, 17);
        viewIds.put(2131362454, 18);
        viewIds.put(2131363340, 19);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView confirmView;
    // listeners
    public final android.view.View.OnClickListener clickHandler4;
    public final android.view.View.OnClickListener clickHandler16;
    public final android.view.View.OnClickListener clickHandler2;
    public final android.view.View.OnClickListener clickHandler14;
    public final android.view.View.OnClickListener clickHandler12;
    public final android.view.View.OnClickListener clickHandler10;
    public final android.view.View.OnClickListener clickHandler8;
    public final android.view.View.OnClickListener clickHandler6;
    public final android.view.View.OnClickListener clickHandler15;
    public final android.view.View.OnClickListener clickHandler5;
    public final android.view.View.OnClickListener clickHandler13;
    public final android.view.View.OnClickListener clickHandler3;
    public final android.view.View.OnClickListener clickHandler11;
    public final android.view.View.OnClickListener clickHandler1;
    public final android.view.View.OnClickListener clickHandler9;
    public final android.view.View.OnClickListener clickHandler7;

    public ActivityGen2LockConditionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty slots cover indexes 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, viewIds));
    }
    public ActivityGen2LockConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass fields are filled by position; the views at slots 17 to 19 are the ones
        // listed in viewIds, and the TextViews come from slots 1 to 14 and 18.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[17]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.gender0View.setTag(null);
        this.gender1View.setTag(null);
        this.gender2View.setTag(null);
        this.gender3View.setTag(null);
        this.gender4View.setTag(null);
        this.listAttribute0View.setTag(null);
        this.listAttribute1View.setTag(null);
        this.listAttribute2View.setTag(null);
        this.listAttribute3View.setTag(null);
        this.listAttribute4View.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexualOrientation0View.setTag(null);
        this.sexualOrientation1View.setTag(null);
        this.sexualOrientation2View.setTag(null);
        this.sexualOrientation3View.setTag(null);
        // Slots 15 and 16 are kept in local fields; they receive listeners 15 and 16 in
        // executeBindings.
        this.footerLayout = (android.widget.RelativeLayout) bindings[15];
        this.footerLayout.setTag(null);
        this.confirmView = (android.widget.TextView) bindings[16];
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler4 = new BindingClickListener(this, 4);
        clickHandler16 = new BindingClickListener(this, 16);
        clickHandler2 = new BindingClickListener(this, 2);
        clickHandler14 = new BindingClickListener(this, 14);
        clickHandler12 = new BindingClickListener(this, 12);
        clickHandler10 = new BindingClickListener(this, 10);
        clickHandler8 = new BindingClickListener(this, 8);
        clickHandler6 = new BindingClickListener(this, 6);
        clickHandler15 = new BindingClickListener(this, 15);
        clickHandler5 = new BindingClickListener(this, 5);
        clickHandler13 = new BindingClickListener(this, 13);
        clickHandler3 = new BindingClickListener(this, 3);
        clickHandler11 = new BindingClickListener(this, 11);
        clickHandler1 = new BindingClickListener(this, 1);
        clickHandler9 = new BindingClickListener(this, 9);
        clickHandler7 = new BindingClickListener(this, 7);
        // mDirtyFlags is declared at the end of the class, but its all-ones initializer runs
        // before this body, so this call leaves the flags at 0x2 and the first executeBindings
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void setClickHandler(Gen2LockConditionActivity.ClickHandler handler) {
        // onClick copies mHandler into a local on every click, so each click checks and calls one
        // handler value.
        this.mHandler = handler;
        synchronized(this) {
            // Bit 0x1 alone does not make executeBindings reattach listeners, and none is needed
            // because onClick looks up the handler on every click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 8, the id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; executeBindings never
                // tests that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; other ids return false and leave the handler unchanged.
        if (8 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a rebind requested mid-pass keeps its bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x1 after setClickHandler give 0x1 & 0x2 = 0, so no listener is
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            // Ids: gender views 1 to 5, sexual orientation views 6 to 9, list attribute views 10
            // to 14, footerLayout 15 and confirmView 16; across groups the numbers do not follow
            // the order of these lines.
            this.gender0View.setOnClickListener(clickHandler1);
            this.gender1View.setOnClickListener(clickHandler2);
            this.gender2View.setOnClickListener(clickHandler3);
            this.gender3View.setOnClickListener(clickHandler4);
            this.gender4View.setOnClickListener(clickHandler5);
            this.listAttribute0View.setOnClickListener(clickHandler10);
            this.listAttribute1View.setOnClickListener(clickHandler11);
            this.listAttribute2View.setOnClickListener(clickHandler12);
            this.listAttribute3View.setOnClickListener(clickHandler13);
            this.listAttribute4View.setOnClickListener(clickHandler14);
            this.sexualOrientation0View.setOnClickListener(clickHandler6);
            this.sexualOrientation1View.setOnClickListener(clickHandler7);
            this.sexualOrientation2View.setOnClickListener(clickHandler8);
            this.sexualOrientation3View.setOnClickListener(clickHandler9);
            this.footerLayout.setOnClickListener(clickHandler15);
            this.confirmView.setOnClickListener(clickHandler16);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity.ClickHandler handler = mHandler;



        // The handler is read once into a local, so a concurrent setClickHandler cannot change it
        // between the check and the call. Clicks before any handler is set do nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {






            // Ids outside 1 to 16 match no case and do nothing.
            switch(sourceId) {
                case 1: {
                    handler.toggleGender0();
                    break;
                }
                case 2: {
                    handler.toggleGender1();
                    break;
                }
                case 3: {
                    handler.toggleGender2();
                    break;
                }
                case 4: {
                    handler.toggleGender3();
                    break;
                }
                case 5: {
                    handler.toggleGender4();
                    break;
                }
                case 6: {
                    handler.toggleSexualOrientation0();
                    break;
                }
                case 7: {
                    handler.toggleSexualOrientation1();
                    break;
                }
                case 8: {
                    handler.toggleSexualOrientation2();
                    break;
                }
                case 9: {
                    handler.toggleSexualOrientation3();
                    break;
                }
                case 10: {
                    handler.toggleListAttribute0();
                    break;
                }
                case 11: {
                    handler.toggleListAttribute1();
                    break;
                }
                case 12: {
                    handler.toggleListAttribute2();
                    break;
                }
                case 13: {
                    handler.toggleListAttribute3();
                    break;
                }
                case 14: {
                    handler.toggleListAttribute4();
                    break;
                }
                case 15: {
                    // Id 15 comes only from footerLayout.
                    handler.onCountryClick();
                    break;
                }
                case 16: {
                    // Id 16 comes only from confirmView.
                    handler.onConfirmClick();
                    break;
                }
            }
        }
    }
    // dirty flag: 0x1 handler changed, 0x2 listeners need to be bound
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
