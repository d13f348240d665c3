/*
 * Declares the views of the plug control layout as final fields that are set once in the
 * constructor, plus a presenter field. ActivityAnalPlugBindingImpl casts each view out of its
 * bindings array and passes them here in parameter order. It then attaches click listeners to some
 * of these views. Its setPresenter stores the handler in mPresenter, and each click reads that
 * field at the moment it happens.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity;
import taldedor.qiui.com.view.MyViewPager;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the plug control layout's views. A subclass supplies them and implements setPresenter.
 */
public abstract class ActivityAnalPlugBinding extends ViewDataBinding  {

    /**
     * Written by the subclass's setPresenter and may be null.
     */
    public AnalPlugActivity.ControlClickHandler mPresenter;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final MyViewPager viewPager;
    @NonNull
    public final LinearLayout layoutSixth;
    @NonNull
    public final LinearLayout layoutSeventh;
    @NonNull
    public final LinearLayout layoutEighth;
    @NonNull
    public final LinearLayout layoutNinth;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final LinearLayout layoutTenth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final ImageView imageSecond;

    /**
     * Arguments are matched only by position. There are ten LinearLayout, five TextView and two
     * ImageView parameters, so a swapped pair of the same type compiles and binds the wrong view.
     */
    public ActivityAnalPlugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutTop
        , TextView textFirst
        , LinearLayout layoutSecond
        , TextView textSecond
        , AppBarLayout appBar
        , LinearLayout layoutThird
        , LinearLayout layoutFourth
        , LinearLayout layoutFifth
        , TextView textThird
        , ImageView imageFirst
        , MyViewPager viewPager
        , LinearLayout layoutSixth
        , LinearLayout layoutSeventh
        , LinearLayout layoutEighth
        , LinearLayout layoutNinth
        , TextView textFourth
        , LinearLayout layoutTenth
        , TextView textFifth
        , ImageView imageSecond
    ) {
        // Java requires this call before the assignments. The subclass passes 0 local fields
        // because it observes none, which is why its onFieldChange returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.textFirst = textFirst;
        this.layoutSecond = layoutSecond;
        this.textSecond = textSecond;
        // The subclass reads this AppBarLayout from slot 9.
        this.appBar = appBar;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.textThird = textThird;
        this.imageFirst = imageFirst;
        // The subclass fills this from slot 20, the last slot of its 21-entry bindings array.
        this.viewPager = viewPager;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.textFourth = textFourth;
        this.layoutTenth = layoutTenth;
        this.textFifth = textFifth;
        this.imageSecond = imageSecond;
    }
    /**
     * Null is allowed.
     */
    public abstract void setPresenter(@Nullable AnalPlugActivity.ControlClickHandler Presenter);
}
