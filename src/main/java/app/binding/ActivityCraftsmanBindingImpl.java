/*
 * Binds the craftsman screen's views and routes three taps to a
 * CraftsmanActivity.CraftsmanClickHandler. The constructor casts the mapped views, creates three
 * BindingClickListener objects with source ids 1 to 3, and calls invalidateAll, which sets flag
 * 0x2. The next executeBindings sees that flag and attaches the listeners to avatarView,
 * secondLayout and thirdLayout. A tap comes back through onClick with its source id, which picks
 * the handler method on whatever mListener holds at that moment. setListener only sets flag 0x1,
 * so replacing the handler needs no reattachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.shop.CraftsmanActivity;

import taldedor.qiui.com.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listeners.BindingClickListener;

public class ActivityCraftsmanBindingImpl extends ActivityCraftsmanBinding implements BindingClickListener.ClickHandler {

    /**
     * Keys views by layout id into slots 5 to 14 of the bindings array. Slots 0 to 4 are absent
     * here and are read directly in the constructor.
     */
    public static final SparseIntArray idViewMap;

    static {
        idViewMap = new SparseIntArray();
        idViewMap.put(2131364010, 5);
        idViewMap.put(2131363930, 6);
        idViewMap.put(2131364359, 7);
        idViewMap.put(2131363897, 8);
        idViewMap.put(R.id.content, 9);
        idViewMap.put(2131363142, 10);
        idViewMap.put(2131363143, 11);
        idViewMap.put(2131364296, 12);
        idViewMap.put(2131364201, 13);
        idViewMap.put(2131363340, 14);
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll at the end of the
     * constructor replaces this value.
     */
    public long dirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.LinearLayout secondLayout;

    public final android.widget.LinearLayout thirdLayout;

    public final View.OnClickListener onThirdClick;

    public final View.OnClickListener onSecondClick;

    public final View.OnClickListener onFirstClick;

    public final androidx.core.widget.NestedScrollView scrollContainer;

    public ActivityCraftsmanBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Fifteen slots cover indexes 0 to 14.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, null, idViewMap)
        );
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 11 is the only variable accepted. A value that is not a CraftsmanClickHandler throws
        // ClassCastException from the cast. Any other id returns false so the caller knows it was
        // ignored.
        switch (variableId) {
            case 11: {
                setListener((CraftsmanActivity.CraftsmanClickHandler) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Source ids match the listeners built in the constructor. Id 1 is on avatarView and calls
     * onBackClick, 2 is on secondLayout and calls onSearchClick, and 3 is on thirdLayout and calls
     * onServiceClick. With no handler set, a tap does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {

        switch (sourceId) {

            case 1:

                // Copying the field into a local means the null check and the call use the same
                // handler even if setListener runs in between.
                CraftsmanActivity.CraftsmanClickHandler backlistener = mListener;
                boolean strcat2 = (backlistener != null);

                if (strcat2) {

                    backlistener.onBackClick();

                }

                break;

            case 3:

                CraftsmanActivity.CraftsmanClickHandler cancellistener = mListener;
                boolean strcat = (cancellistener != null);

                if (strcat) {

                    cancellistener.onServiceClick();

                }

                break;

            case 2:

                CraftsmanActivity.CraftsmanClickHandler searchlistener = mListener;
                boolean strcat1 = (searchlistener != null);

                if (strcat1) {

                    searchlistener.onSearchClick();

                }

                break;
            default:
                break;
        }
    }

    /**
     * executeBindings does not test bit 0x1, so the resulting pass only clears flags. The new
     * handler still takes effect because onClick reads mListener on each tap.
     */
    @Override
    public void setListener(CraftsmanActivity.CraftsmanClickHandler listener) {

        this.mListener = listener;
        synchronized (this) {

            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        // Flags are copied and zeroed under the lock, so a bit set while the views are being
        // updated survives for the next pass. Example: invalidateAll then setListener leaves 0x3;
        // this pass sees bit 0x2, attaches the three listeners, and leaves the flags at 0.
        long dirtyFlags = 0;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0L) {

            this.avatarView.setOnClickListener(onFirstClick);
            this.secondLayout.setOnClickListener(onSecondClick);
            this.thirdLayout.setOnClickListener(onThirdClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // This assigns rather than ORs, so a pending 0x1 from setListener is dropped. That is
            // harmless because 0x2 already causes the full pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ActivityCraftsmanBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {

        // Slot numbers here follow the superclass parameter order rather than index order.
        // avatarView is slot 1, while the next argument is slot 9.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (RecyclerView) bindings[14]
                , (TextView) bindings[8]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (SmartRefreshLayout) bindings[13]
                , (SwipeRefreshLayout) bindings[12]
                , (TextSwitcher) bindings[7]
        );

        // avatarView is the superclass field filled from slot 1. Its tag is cleared like those of
        // slots 0, 2, 3 and 4 below.
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[4];
        this.scrollContainer.setTag(null);
        setRootTag(root);

        // Listeners are assigned before invalidateAll so they exist when a later executeBindings
        // attaches them. Their second argument is the source id that onClick switches on.
        this.onThirdClick = new BindingClickListener(this, 3);
        this.onSecondClick = new BindingClickListener(this, 2);
        this.onFirstClick = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
