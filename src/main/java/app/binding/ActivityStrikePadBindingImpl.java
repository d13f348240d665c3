/*
 * Binds the strike pad screen's layout to a StrikePadActivity.TabActions handler. The constructor
 * takes the views from the mapped root, creates four click listeners with fixed ids and marks the
 * listeners for binding. The first executeBindings pass then attaches them to four views. A click
 * comes back into onClick with its id, which reads the current handler and calls one of its four
 * methods, or does nothing while no handler is set. Setting the handler changes no view, because
 * the handler is read only when a click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.activity.equipment.strikepad.StrikePadActivity;

import com.google.android.material.appbar.AppBarLayout;
import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityStrikePadBindingImpl extends ActivityStrikePadBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots 5 to 23 of the 24-slot array that the constructor passes to
     * mapBindings. Slots 0 to 4 are not listed here and hold the five views kept in this class's
     * own fields.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362069, 5);
        viewIdMap.put(2131363852, 6);
        viewIdMap.put(2131363130, 7);
        viewIdMap.put(2131364169, 8);
        viewIdMap.put(2131364173, 9);
        viewIdMap.put(2131363337, 10);
        viewIdMap.put(2131364164, 11);
        viewIdMap.put(2131364170, 12);
        viewIdMap.put(2131363354, 13);
        viewIdMap.put(2131364167, 14);
        viewIdMap.put(2131364171, 15);
        viewIdMap.put(2131362679, 16);
        viewIdMap.put(2131362686, 17);
        viewIdMap.put(2131364054, 18);
        viewIdMap.put(2131364056, 19);
        viewIdMap.put(2131363819, 20);
        viewIdMap.put(2131363821, 21);
        viewIdMap.put(2131363347, 22);
        viewIdMap.put(R.id.title, 23);
    }

    // bit 0: handler changed, bit 1: listeners need binding
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.RelativeLayout headerPanel;
    public final android.widget.RelativeLayout startPanel;
    public final android.widget.RelativeLayout stopPanel;
    public final android.widget.RelativeLayout resetPanel;
    public final android.widget.LinearLayout padLayout;
    // listeners
    public final android.view.View.OnClickListener pauseClickListener;
    public final android.view.View.OnClickListener startClickListener;
    public final android.view.View.OnClickListener settingsClickListener;
    public final android.view.View.OnClickListener stopClickListener;

    public ActivityStrikePadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    public ActivityStrikePadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 23 go to the superclass in the order its constructor declares. Each cast must
        // match the view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[5], (TextView) bindings[16], (View) bindings[17],
                (LinearLayout) bindings[7], (LinearLayout) bindings[10], (ViewPager) bindings[22],
                (TextView) bindings[13], (TextView) bindings[20], (View) bindings[21], (RelativeLayout) bindings[6],
                (TextView) bindings[18], (View) bindings[19], (ImageView) bindings[11], (TextView) bindings[14],
                (ImageView) bindings[8], (ImageView) bindings[12], (TextView) bindings[15], (ImageView) bindings[9],
                (TextView) bindings[23]);
        // Slot 0 gets its tag cleared like slots 1 to 4, but unlike them it gets no click listener
        // in executeBindings.
        this.headerPanel = (RelativeLayout) bindings[0];
        this.headerPanel.setTag(null);
        this.startPanel = (RelativeLayout) bindings[1];
        this.startPanel.setTag(null);
        this.stopPanel = (RelativeLayout) bindings[2];
        this.stopPanel.setTag(null);
        this.resetPanel = (RelativeLayout) bindings[3];
        this.resetPanel.setTag(null);
        this.padLayout = (LinearLayout) bindings[4];
        this.padLayout.setTag(null);
        setRootTag(root);
        // listeners
        pauseClickListener = new BindingClickListener(this, 3);
        startClickListener = new BindingClickListener(this, 1);
        settingsClickListener = new BindingClickListener(this, 4);
        stopClickListener = new BindingClickListener(this, 2);
        // Sets the flags to exactly bit 1 in place of the starting -1, so the first
        // executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // A null handler makes every case a no-op, and an id outside 1 to 4 matches no case and
        // does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                StrikePadActivity.TabActions handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull = (handler) != (null);


                if (handlerHandlerNonNull) {


                    handler.onFirstTabClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                StrikePadActivity.TabActions handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_1 = (handler) != (null);


                if (handlerHandlerNonNull_1) {


                    handler.onSecondTabClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                StrikePadActivity.TabActions handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_2 = (handler) != (null);


                if (handlerHandlerNonNull_2) {


                    handler.onThirdTabClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                StrikePadActivity.TabActions handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_3 = (handler) != (null);


                if (handlerHandlerNonNull_3) {


                    handler.onBackClick();
                }
                break;
            }
        }
    }

    @Override
    public void setHandler(StrikePadActivity.TabActions Handler) {
        // Only bit 0 is raised here. executeBindings acts on bit 1 alone, so the scheduled pass
        // changes no view, and onClick uses the new handler on the next click.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setHandler or invalidateAll
        // that runs during binding raises fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so this branch runs. After only a
        // setHandler they are 0x1, and the branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {


            this.startPanel.setOnClickListener(this.startClickListener);
            this.stopPanel.setOnClickListener(this.stopClickListener);
            // The reset panel gets the listener numbered 3 and the pad layout the one numbered 4,
            // so they call onThirdTabClick and onBackClick.
            this.resetPanel.setOnClickListener(this.pauseClickListener);
            this.padLayout.setOnClickListener(this.settingsClickListener);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the handler unchanged. A value of the wrong type
        // throws ClassCastException at the cast.
        if (16 == variableId) {
            setHandler((StrikePadActivity.TabActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable local fields, so no field change is handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
