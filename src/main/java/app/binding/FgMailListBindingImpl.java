/*
 * Binds a layout of twenty views to a FriendListFragment.FriendsClickHandler. The constructors
 * locate the views through ViewDataBinding.mapBindings, hand most of them to the superclass and
 * keep the back button and scroll view here. They then build two BindingClickListener callbacks
 * with source ids 1 and 2. invalidateAll sets flag 0x2, and the next executeBindings attaches the
 * callbacks to backButton and layoutTwo. Clicks come back through onClick, which sends id 1 to
 * onClearSearch and id 2 to openNewFriends on whatever handler is stored at that moment, so
 * replacing the handler never requires reattaching listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listeners.BindingClickListener;
import app.message.FriendListFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FgMailListBindingImpl extends FgMailListBinding implements listeners.BindingClickListener.ClickHandler {

    /**
     * Keys view resource ids to slots 4 to 19 of the array that mapBindings fills. Slots 0 to 3
     * are not keyed here; the constructor reads them as a LinearLayout at 0 and 2, backButton at 1
     * and scrollView at 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363332, 4);
        sViewsWithIds.put(2131362481, 5);
        sViewsWithIds.put(2131363852, 6);
        sViewsWithIds.put(2131362878, 7);
        sViewsWithIds.put(2131362885, 8);
        sViewsWithIds.put(2131364655, 9);
        sViewsWithIds.put(2131363349, 10);
        sViewsWithIds.put(2131363381, 11);
        sViewsWithIds.put(2131363142, 12);
        sViewsWithIds.put(2131363708, 13);
        sViewsWithIds.put(2131363143, 14);
        sViewsWithIds.put(2131364296, 15);
        sViewsWithIds.put(2131364201, 16);
        sViewsWithIds.put(2131363340, 17);
        sViewsWithIds.put(2131363194, 18);
        sViewsWithIds.put(2131364541, 19);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 so that
     * the first executeBindings attaches the click listeners.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public FgMailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty is the array size, one past the highest mapped index, 19. The null argument means
        // no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    public FgMailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[7], (ImageView) bindings[8],
                (LinearLayout) bindings[0], (LinearLayout) bindings[2], (LinearLayout) bindings[12],
                (TextView) bindings[14], (LinearLayout) bindings[18], (EditText) bindings[4],
                (RecyclerView) bindings[17], (TextView) bindings[10], (TextView) bindings[11],
                (ProgressBar) bindings[13], (RelativeLayout) bindings[6], (SmartRefreshLayout) bindings[16],
                (SwipeRefreshLayout) bindings[15], (TextView) bindings[19], (ImageView) bindings[9]);
        // Views located through binding tags have that tag reset to null once they are held in
        // fields.
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onClick: 2 leads to openNewFriends and 1 to
        // onClearSearch.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Schedules the first rebind after both callbacks have been built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. That costs nothing, because
            // executeBindings only tests 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone, even though that bit causes no
            // view work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is handled and any other id returns false. A value that is not a
        // FriendsClickHandler fails the cast with ClassCastException.
        if (11 == variableId) {
            setEventHandler((FriendListFragment.FriendsClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEventHandler(@Nullable FriendListFragment.FriendsClickHandler event_handler) {
        this.eventHandler = event_handler;
        synchronized(this) {
            // The handler is read at click time, so bit 0x1 gets no work in executeBindings. It
            // only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id, 11, that setVariable dispatches on.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding re-marks them for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; setting a handler alone leaves them
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutTwo.setOnClickListener(mCallback2);
            this.backButton.setOnClickListener(mCallback1);
        }
    }
    private void onClick_1(android.view.View callbackArg_0) {
        // Reads the handler into a local once, so the null check and the call see the same object.
        // With no handler set, a tap on backButton does nothing.
        FriendListFragment.FriendsClickHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onClearSearch();
        }
    }
    private void onClick_2(android.view.View callbackArg_0) {
        // Reached from layoutTwo through mCallback2; a null handler turns the tap into a no-op.
        FriendListFragment.FriendsClickHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.openNewFriends();
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                this.onClick_1(callbackArg_0);
                break;
            }
            case 2: {
                this.onClick_2(callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
