/*
 * Holds the views of the Gen2 lock condition layout as final fields, each assigned once in the
 * constructor, plus a click handler field that starts out null.
 * ActivityGen2LockConditionBindingImpl passes the views to this constructor in parameter order,
 * casting each slot of its bindings array. It then attaches click listeners that read mHandler at
 * click time. Reordering parameters here means reordering those casts as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;

/**
 * Views of the layout that ActivityGen2LockConditionBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityGen2LockConditionBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView gender0View;
    public final android.widget.TextView gender1View;
    public final android.widget.TextView gender2View;
    public final android.widget.TextView gender3View;
    public final android.widget.TextView gender4View;
    public final android.widget.TextView sexualOrientation0View;
    public final android.widget.TextView sexualOrientation1View;
    public final android.widget.TextView sexualOrientation2View;
    public final android.widget.TextView sexualOrientation3View;
    /**
     * Fields follow parameter order, which puts listAttribute4View ahead of listAttribute0View to
     * listAttribute3View; the Impl fills it from slot 4.
     */
    public final android.widget.TextView listAttribute4View;
    public final android.widget.TextView listAttribute0View;
    public final android.widget.TextView listAttribute1View;
    public final android.widget.TextView listAttribute2View;
    public final android.widget.TextView listAttribute3View;
    public final android.widget.TextView countryTextView;
    public final androidx.recyclerview.widget.RecyclerView countryRecyclerView;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar;
    /**
     * Not final and not set by the constructor, so it stays null until setClickHandler runs. The
     * Impl's onClick ignores clicks while it is null.
     */
    public Gen2LockConditionActivity.ClickHandler mHandler;

    /**
     * Fourteen parameters share the TextView type, so swapping two of them still compiles but
     * binds the wrong view. The Impl passes 0 for _localFieldCount because it observes no fields.
     */
    public ActivityGen2LockConditionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView gender0View
        , android.widget.TextView gender1View
        , android.widget.TextView gender2View
        , android.widget.TextView gender3View
        , android.widget.TextView gender4View
        , android.widget.TextView sexualOrientation0View
        , android.widget.TextView sexualOrientation1View
        , android.widget.TextView sexualOrientation2View
        , android.widget.TextView sexualOrientation3View
        , android.widget.TextView listAttribute4View
        , android.widget.TextView listAttribute0View
        , android.widget.TextView listAttribute1View
        , android.widget.TextView listAttribute2View
        , android.widget.TextView listAttribute3View
        , android.widget.TextView countryTextView
        , androidx.recyclerview.widget.RecyclerView countryRecyclerView
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gender0View = gender0View;
        this.gender1View = gender1View;
        this.gender2View = gender2View;
        this.gender3View = gender3View;
        this.gender4View = gender4View;
        this.sexualOrientation0View = sexualOrientation0View;
        this.sexualOrientation1View = sexualOrientation1View;
        this.sexualOrientation2View = sexualOrientation2View;
        this.sexualOrientation3View = sexualOrientation3View;
        this.listAttribute4View = listAttribute4View;
        this.listAttribute0View = listAttribute0View;
        this.listAttribute1View = listAttribute1View;
        this.listAttribute2View = listAttribute2View;
        this.listAttribute3View = listAttribute3View;
        // countryTextView, countryRecyclerView and rangeSeekBar come from slots 18, 19 and 17,
        // which the Impl maps by view id.
        this.countryTextView = countryTextView;
        this.countryRecyclerView = countryRecyclerView;
        this.rangeSeekBar = rangeSeekBar;
    }

    /**
     * The Impl stores the handler and sets dirty bit 0x1; setVariable with id 8 also routes here.
     */
    public abstract void setClickHandler(Gen2LockConditionActivity.ClickHandler handler);
}
