/*
 * Base class for the menu binding. The constructor stores ten views in final fields, and the
 * subclass wires their clicks and the presenter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3MenuActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Holds the views of the menu layout. A subclass supplies them and implements setPresenter.
 */
public abstract class ActivityGen3LockMenuBinding extends ViewDataBinding  {

    /**
     * Written by the subclass's setPresenter and may be null.
     */
    public Gen3MenuActivity.MenuClickHandler mPresenter;
    /**
     * The impl fills the five layout rows and the title bar from slots 14 to 19 of its id map, and
     * sets no click listener on them.
     */
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    /**
     * The impl gives slideFirst listener id 2, which reaches onAllowMasterViewClick. Each
     * SlideButton there has its own id.
     */
    @NonNull
    public final SlideButton slideFirst;
    @NonNull
    public final SlideButton slideSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final SlideButton slideThird;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final LinearLayout layoutFifth;
    @NonNull
    public final SlideButton slideFourth;
    @NonNull
    public final TitlebarView titlebar;

    /**
     * Views are matched by position, so a subclass must pass them in this exact order. Swapping
     * two arguments of the same type silently swaps the fields.
     */
    public ActivityGen3LockMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , SlideButton slideFirst
        , SlideButton slideSecond
        , LinearLayout layoutThird
        , SlideButton slideThird
        , LinearLayout layoutFourth
        , LinearLayout layoutFifth
        , SlideButton slideFourth
        , TitlebarView titlebar
    ) {
        // The impl passes 0 local fields, which matches its onFieldChange that always returns
        // false.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.slideFirst = slideFirst;
        this.slideSecond = slideSecond;
        this.layoutThird = layoutThird;
        this.slideThird = slideThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.slideFourth = slideFourth;
        this.titlebar = titlebar;
    }
    /**
     * Null is allowed.
     */
    public abstract void setPresenter(@Nullable Gen3MenuActivity.MenuClickHandler Presenter);
}
