/*
 * Connects the privacy settings layout to a SetPrivacyActivity.PrivacyClickHandler. The
 * constructor maps eight view slots, clears their tags and creates five BindingClickListener
 * objects, each fixed to a source id. executeBindings attaches these listeners to two rows and
 * three switches, and onClick turns the source id into one handler call. The handler is read from
 * mViewModel at click time, so a new one set through setClickHandler needs no listener
 * reattachment. mDirtyFlags is read and written under synchronized(this); bit 0x2 means listeners
 * still need attaching and 0x1 means the handler changed.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.activity.personal.SetPrivacyActivity;
import listeners.BindingClickListener;

public class ActivitySetPrivacyBindingImpl extends ActivitySetPrivacyBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps two view ids to slots 6 and 7, so mapBindings finds the title bar and the plain View by
     * id. Every other slot is found by its binding tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364469, 6);
        sViewsWithIds.put(2131361804, 7);
    }

    // views
    public final android.widget.LinearLayout llPrivacyItemOne;
    public final android.widget.LinearLayout llPrivacyItemTwo;
    public final android.widget.LinearLayout llPrivacyItemThree;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;

    public ActivitySetPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7: slot 0 is the root row, slots 1 to 5 are tagged views, and slots 6
        // and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public ActivitySetPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in numeric order: firstSwitch is slot 1, secondSwitch is slot 3 and
        // thirdSwitch is slot 2, following the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (taldedor.qiui.com.view.SlideButton) bindings[1]
                , (taldedor.qiui.com.view.SlideButton) bindings[3]
                , (taldedor.qiui.com.view.TitlebarView) bindings[6]
                , (taldedor.qiui.com.view.SlideButton) bindings[2]
        );
        // Slot 0 is the root view itself. Its tag is cleared like the others, but executeBindings
        // gives it no click listener.
        this.llPrivacyItemOne = (android.widget.LinearLayout) bindings[0];
        this.llPrivacyItemOne.setTag(null);
        this.llPrivacyItemTwo = (android.widget.LinearLayout) bindings[4];
        this.llPrivacyItemTwo.setTag(null);
        this.llPrivacyItemThree = (android.widget.LinearLayout) bindings[5];
        this.llPrivacyItemThree.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.thirdSwitch.setTag(null);
        // Records this binding on the root view once the child tags have been cleared.
        setRootTag(root);
        // Routing follows these numbers. llPrivacyItemThree goes through mCallback2 to source 5,
        // openInvisible. thirdSwitch goes through mCallback6 to 4, onUnlockLocationChanged.
        // llPrivacyItemTwo goes through mCallback5 to 2, openBlacklist.
        mCallback2 = new BindingClickListener(this, 5);
        mCallback5 = new BindingClickListener(this, 2);
        // firstSwitch uses mCallback3, source 1, which calls onShowNearbyChanged. secondSwitch
        // uses mCallback4, source 3, which calls onShowLocationChanged.
        mCallback3 = new BindingClickListener(this, 1);
        mCallback6 = new BindingClickListener(this, 4);
        mCallback4 = new BindingClickListener(this, 3);
        // Leaves the flags at 0x2, so the first binding pass attaches all five listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false and leaves the handler
        // unchanged. An object of another type makes the cast throw ClassCastException.
        if (15 == variableId) {
            setClickHandler((SetPrivacyActivity.PrivacyClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(SetPrivacyActivity.PrivacyClickHandler ClickHandler) {
        this.mViewModel = ClickHandler;
        synchronized (this) {
            // Sets only bit 0x1, which executeBindings does not test. Example: after the first
            // pass the flags are 0; this call makes them 0x1, and the next pass clears them
            // without touching any view, because the listeners already read mViewModel when a
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        // The flags are copied and reset in one locked step. A setter that runs during the pass
        // either lands in this snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: if setClickHandler ran before the first pass, the flags are 0x3, and 0x3 & 0x2
        // = 0x2 is nonzero, so all five listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llPrivacyItemTwo.setOnClickListener(mCallback5);
            this.llPrivacyItemThree.setOnClickListener(mCallback2);
            this.firstSwitch.setOnClickListener(mCallback3);
            this.secondSwitch.setOnClickListener(mCallback4);
            this.thirdSwitch.setOnClickListener(mCallback6);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit, 0x1 or 0x2, counts as pending work until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        taldedor.qiui.com.activity.personal.SetPrivacyActivity.PrivacyClickHandler clickHandler = mViewModel;

        // The handler was copied to a local once, so each case checks and calls the same object.
        // With a null handler, or with an id outside 1 to 5, the click does nothing.
        switch (sourceId) {
            case 1: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onShowNearbyChanged();
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.openBlacklist();
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onShowLocationChanged();
                }
                break;
            }
            case 4: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onUnlockLocationChanged();
                }
                break;
            }
            case 5: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.openInvisible();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
