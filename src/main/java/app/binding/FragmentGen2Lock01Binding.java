/*
 * Stores ten views that a subclass takes from its mapped bindings array and passes up through one
 * constructor, along with a presenter slot it can change later. Each view field is final and is
 * assigned once, after the superclass constructor has run. Only mPresenter changes afterwards, and
 * it changes through the subclass's setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.timing3.TimingRecordFragment;

/**
 * Holds the timing record layout's views. A subclass supplies them and implements setPresenter.
 */
public abstract class FragmentGen2Lock01Binding extends ViewDataBinding  {

    /**
     * Written by the subclass's setPresenter and may be null.
     */
    public TimingRecordFragment.TimingActionHandler mPresenter;
    /**
     * The constructor does not check the NonNull promise on these fields. It holds only because
     * the subclass passes views cast from its bindings array.
     */
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final RecyclerView recyclerFirst;
    @NonNull
    public final RecyclerView recyclerSecond;
    @NonNull
    public final RecyclerView recyclerThird;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    /**
     * The parameters come in groups of three same-typed views: TextView, ImageView and
     * RecyclerView. Swapping two arguments within a group still compiles but stores the wrong view
     * in the field.
     */
    public FragmentGen2Lock01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , RecyclerView recyclerFirst
        , RecyclerView recyclerSecond
        , RecyclerView recyclerThird
        , NestedScrollView scrollContainer
        , TextView textSecond
        , TextView textThird
    ) {
        // The superclass is built first, and the field count passes through unchanged. The
        // subclass shown here passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.recyclerFirst = recyclerFirst;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.scrollContainer = scrollContainer;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
    /**
     * Null is allowed.
     */
    public abstract void setPresenter(@Nullable TimingRecordFragment.TimingActionHandler Presenter);
}
