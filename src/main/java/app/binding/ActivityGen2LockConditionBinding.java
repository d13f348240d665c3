package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;

/**
 * Views of the layout that LockConditionBinding binds, in the order its constructor receives them.
 */
public abstract class ActivityGen2LockConditionBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView genderOption0;
    public final android.widget.TextView genderOption1;
    public final android.widget.TextView genderOption2;
    public final android.widget.TextView genderOption3;
    public final android.widget.TextView genderOption4;
    public final android.widget.TextView sexualOrientationOption0;
    public final android.widget.TextView sexualOrientationOption1;
    public final android.widget.TextView sexualOrientationOption2;
    public final android.widget.TextView sexualOrientationOption3;
    public final android.widget.TextView countryTextView;
    public final android.widget.TextView gender0View;
    public final android.widget.TextView gender1View;
    public final android.widget.TextView gender2View;
    public final android.widget.TextView gender3View;
    public final android.widget.TextView gender4View;
    public final androidx.recyclerview.widget.RecyclerView countryRecyclerView;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar;
    public Gen2LockConditionActivity.ClickHandler mHandler;

    public ActivityGen2LockConditionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView genderOption0
        , android.widget.TextView genderOption1
        , android.widget.TextView genderOption2
        , android.widget.TextView genderOption3
        , android.widget.TextView genderOption4
        , android.widget.TextView sexualOrientationOption0
        , android.widget.TextView sexualOrientationOption1
        , android.widget.TextView sexualOrientationOption2
        , android.widget.TextView sexualOrientationOption3
        , android.widget.TextView countryTextView
        , android.widget.TextView gender0View
        , android.widget.TextView gender1View
        , android.widget.TextView gender2View
        , android.widget.TextView gender3View
        , android.widget.TextView gender4View
        , androidx.recyclerview.widget.RecyclerView countryRecyclerView
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genderOption0 = genderOption0;
        this.genderOption1 = genderOption1;
        this.genderOption2 = genderOption2;
        this.genderOption3 = genderOption3;
        this.genderOption4 = genderOption4;
        this.sexualOrientationOption0 = sexualOrientationOption0;
        this.sexualOrientationOption1 = sexualOrientationOption1;
        this.sexualOrientationOption2 = sexualOrientationOption2;
        this.sexualOrientationOption3 = sexualOrientationOption3;
        this.countryTextView = countryTextView;
        this.gender0View = gender0View;
        this.gender1View = gender1View;
        this.gender2View = gender2View;
        this.gender3View = gender3View;
        this.gender4View = gender4View;
        this.countryRecyclerView = countryRecyclerView;
        this.rangeSeekBar = rangeSeekBar;
    }

    public abstract void setHandler(Gen2LockConditionActivity.ClickHandler handler);
}
