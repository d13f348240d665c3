/*
 * Binds the system news layout: four views are found by id into slots 3 to 6 and the rest by tag,
 * for seven slots in all. The constructor creates two click listeners with ids 1 and 2, and
 * executeBindings attaches them when invalidateAll has set flag 0x2. A click on titleText selects
 * the first tab and a click on countText selects the second, each through whatever handler
 * mViewModel holds at that moment. With no handler, the click is ignored.
 */
package app.binding;

import android.view.View;

import listeners.BindingClickListener;

public class ActivitySystemNewsBindingImpl extends ActivitySystemNewsBinding implements BindingClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots; slot 3 becomes the TitlebarView and slot 6 the
        // ViewPager.
        sViewIds.put(2131364469, 3);
        sViewIds.put(2131364585, 4);
        sViewIds.put(2131364307, 5);
        sViewIds.put(2131364644, 6);
    }

    // views
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ActivitySystemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, index 0 to 6; slot 0 is cast to the LinearLayout root field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    public ActivitySystemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes emptyView and slot 4 becomes divider, which follows the superclass
        // parameter order rather than the field order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (taldedor.qiui.com.view.TitlebarView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the two text views that later get listeners have their tags cleared.
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 17 is the only one accepted; any other id returns false.
        if (17 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.chat.SystemNewsActivity.TabSwitchActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(taldedor.qiui.com.activity.chat.SystemNewsActivity.TabSwitchActions ClickHandler) {
        this.mViewModel = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 17 are notified; flag 0x1 on its own changes no view, because
        // executeBindings acts only on 0x2.
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaching the listeners once is enough, because onClick reads mViewModel when the click
        // happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.countText.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        // Read once before the switch, so a single click uses a single handler even if
        // setClickHandler runs at the same time.
        taldedor.qiui.com.activity.chat.SystemNewsActivity.TabSwitchActions clickHandler = mViewModel;

        switch(sourceId) {
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectSecondTab();
                }
                break;
            }
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectFirstTab();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L handler changed, 0x2L click listeners still to be bound
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
