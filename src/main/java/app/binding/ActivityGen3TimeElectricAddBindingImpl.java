/*
 * Wires the views of the timed-electric add screen to a Gen3TimeElectricAddActivity.ButtonHandler.
 * The constructor collects views from the inflated layout, builds four BindingClickListener
 * objects numbered 1 to 4, and calls invalidateAll. The pass that follows sees flag 0x2 and
 * attaches those listeners. Each click then comes back through onClick, which reads the handler
 * current at that moment. setListener only stores the handler and raises flag 0x1, so swapping
 * handlers needs no re-attachment. dirtyFlags is written under the object's lock everywhere except
 * at its initial value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeElectricAddActivity;
import taldedor.qiui.com.view.TitlebarView;

import listeners.BindingClickListener;

public class ActivityGen3TimeElectricAddBindingImpl extends ActivityGen3TimeElectricAddBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout view ids to slots in the bindings array given to the three-argument constructor;
     * the eight entries fill slots 5 to 12, and slots 0 to 4 are not in this map.
     */
    public static final SparseIntArray idViewMap;

    static {
        idViewMap = new SparseIntArray();
        idViewMap.put(2131364469, 5);
        idViewMap.put(2131362539, 6);
        idViewMap.put(2131362876, 7);
        idViewMap.put(2131363197, 8);
        idViewMap.put(2131363901, 9);
        idViewMap.put(2131362681, 10);
        idViewMap.put(2131363763, 11);
        idViewMap.put(2131362680, 12);
    }

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation; the -1 start value is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final android.widget.LinearLayout firstLayout;

    public final android.widget.LinearLayout secondLayout;

    public final android.widget.LinearLayout thirdLayout;

    /**
     * Each listener carries the number that onClick switches on: onFirstClick 1, onSecondClick 2,
     * onThirdClick 3, onFourthClick 4.
     */
    public final View.OnClickListener onFirstClick;

    public final View.OnClickListener onSecondClick;

    public final View.OnClickListener onThirdClick;

    public final View.OnClickListener onFourthClick;

    public ActivityGen3TimeElectricAddBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Sizes the bindings array at 13, covering slots 0 to 12, the highest being the last slot
        // in idViewMap.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, null, idViewMap)
        );
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 11 is the only variable accepted; any other id returns false so the caller knows it
        // was not applied.
        switch (variableId) {
            case 11: {
                setListener((Gen3TimeElectricAddActivity.ButtonHandler) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        // Example: tapping secondLayout fires the listener built with 2, so case 2 calls
        // selectHour; the cases are out of numeric order, so match them by value.
        switch (sourceId) {

            case 1:

                // Reading mListener once into a local keeps the null check and the call on the
                // same handler even if setListener runs in between.
                Gen3TimeElectricAddActivity.ButtonHandler secondlistener = mListener;
                boolean seconlisstcrs = (secondlistener != null);

                if (seconlisstcrs) {

                    secondlistener.selectDuration();
                }

                break;

            case 3:

                Gen3TimeElectricAddActivity.ButtonHandler thirdlistener = mListener;
                boolean thirdliststrs = (thirdlistener != null);

                if (thirdliststrs) {

                    thirdlistener.selectSeconds();
                }

                break;
            case 2:

                Gen3TimeElectricAddActivity.ButtonHandler hourlistener = mListener;
                boolean hourliststrs = (hourlistener != null);

                if (hourliststrs) {

                    hourlistener.selectHour();
                }

                break;
            case 4: {
                Gen3TimeElectricAddActivity.ButtonHandler confirmlistener = mListener;
                boolean confirmliststrs = (confirmlistener != null);

                if (confirmliststrs) {

                    confirmlistener.confirm();
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setListener(Gen3TimeElectricAddActivity.ButtonHandler listener) {

        this.mListener = listener;
        synchronized (this) {

            // Bit 0x1 only makes hasPendingBindings report true; executeBindings does nothing for
            // it, since onClick reads the handler at click time.
            dirtyFlags |= 1L;
        }
        // Uses the same id 11 as setVariable, so observers of property 11 hear about the change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {

            // Flags are copied and cleared together under the lock, so a bit set during the pass
            // survives for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0L) {

            // onFourthClick (4, confirm) goes on firstText, while the three layouts get listeners
            // 1 to 3 in order.
            this.firstText.setOnClickListener(onFourthClick);
            this.firstLayout.setOnClickListener(onFirstClick);
            this.secondLayout.setOnClickListener(onSecondClick);
            this.thirdLayout.setOnClickListener(onThirdClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit counts as pending, including 0x1 from setListener alone.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, so earlier bits are dropped; 0x2 alone makes the next pass
            // attach all four listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ActivityGen3TimeElectricAddBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {

        // Arguments follow the superclass constructor's order, not slot order: slot 4 is passed
        // first and slot 0, the scroll view, seventh.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (NestedScrollView) bindings[0]
                , (SeekBar) bindings[11]
                , (TextView) bindings[9]
                , (TitlebarView) bindings[5]
        );

        // Clearing the tags removes the markers mapBindings used to locate these views in the
        // layout.
        this.firstText.setTag(null);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);

        // The listeners are built before invalidateAll, so the pass it schedules never attaches a
        // null listener.
        this.onFourthClick = new BindingClickListener(this, 4);
        this.onThirdClick = new BindingClickListener(this, 3);
        this.onSecondClick = new BindingClickListener(this, 2);
        this.onFirstClick = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
