/*
 * Wires the order screen layout to an OrderActivity.ClickHandler with two click listeners. The
 * three-argument constructor casts the bindings array into the base fields, keeps rootLayout and
 * footerLayout itself, creates callbacks 1 and 2, and calls invalidateAll. The rebind that follows
 * attaches callback 1 to topContainer and callback 2 to footerLayout. A click then reaches
 * onClick, which reads mListener at that moment and calls onBackClick or onOrderListClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.shopping.order.OrderActivity;

import listeners.BindingClickListener;

public class ActivityOrderBindingImpl extends ActivityOrderBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps six view ids to slots 3 to 8 of the nine-slot bindings array. Slots 0 to 2 are absent,
     * so mapBindings finds them through binding tags.
     */
    public static final SparseIntArray idViewMap;

    static {
        idViewMap = new SparseIntArray();
        idViewMap.put(2131362611, 3);
        idViewMap.put(2131363932, 4);
        idViewMap.put(2131363931, 5);
        idViewMap.put(2131362256, 6);
        idViewMap.put(2131363340, 7);
        idViewMap.put(2131364644, 8);
    }

    /**
     * Bit 1 marks a changed listener and bit 2 a full invalidation. The initial -1 sets every bit
     * until invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public final View.OnClickListener onFirstClick;

    public final View.OnClickListener onSecondClick;

    public ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, null, idViewMap)
        );
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Only id 11 is accepted. The cast throws ClassCastException if a non-null variable is not
        // a ClickHandler, while null passes and clears the listener.
        switch (variableId) {
            case 11: {
                setListener((OrderActivity.ClickHandler) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        // Example: a tap on footerLayout carries sourceId 2 and calls onOrderListClick. With no
        // listener set, either case returns without effect.
        switch (sourceId) {

            case 1:

                OrderActivity.ClickHandler firstlistener = mListener;
                boolean strcat = (firstlistener != null);

                if (strcat) {

                    firstlistener.onBackClick();
                }

                break;

            case 2: {
                OrderActivity.ClickHandler orderlistener = mListener;
                boolean shopcartliststrs = (orderlistener != null);

                if (shopcartliststrs) {

                    orderlistener.onOrderListClick();
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setListener(OrderActivity.ClickHandler listener) {

        this.mListener = listener;
        synchronized (this) {

            // Setting bit 1 does not re-attach the listeners, since executeBindings acts only on
            // bit 2. None is needed, because onClick reads mListener at click time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0L) {

            this.topContainer.setOnClickListener(onFirstClick);
            this.footerLayout.setOnClickListener(onSecondClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Returns true from construction until the first binding pass, and again after each
            // setListener until the next pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ActivityOrderBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {

        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (ViewPager) bindings[8]
        );

        // topContainer, rootLayout and footerLayout hold slots 1, 0 and 2, which are the slots not
        // found by id. Their tags are cleared once the fields hold them.
        this.topContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[2];
        this.footerLayout.setTag(null);
        setRootTag(root);

        // Created after the view fields are set, because the rebind requested by invalidateAll
        // attaches these listeners.
        this.onFirstClick = new BindingClickListener(this, 1);
        this.onSecondClick = new BindingClickListener(this, 2);
        invalidateAll();
    }
}
