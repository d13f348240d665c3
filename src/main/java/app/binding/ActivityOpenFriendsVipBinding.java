/*
 * Stores twenty view references for the friend VIP screen, plus a presenter that click handling
 * reads. The constructor first passes the binding component, root and field count to
 * ViewDataBinding. It then copies each view argument into the field at the same position. The
 * concrete subclass fills these arguments from binding slots 1 to 20, in order, and attaches its
 * one click listener to textThird.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.vip.OpenFriendsVipActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Holds the friend VIP layout's views. A subclass supplies them and implements setPresenter.
 */
public abstract class ActivityOpenFriendsVipBinding extends ViewDataBinding  {

    /**
     * Written by the subclass's setPresenter and may be null.
     */
    public OpenFriendsVipActivity.FriendsPayHandler mPresenter;
    /**
     * Receives slot 1 of the subclass's bindings array; each later field takes the next slot up to
     * textEleventh at slot 20.
     */
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitlebarView titlebar;
    /**
     * The subclass attaches a click listener to this view, and each click calls
     * mPresenter.onPayClick if a presenter is set.
     */
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textNinth;
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final TextView textTenth;
    @NonNull
    public final TextView textEleventh;

    /**
     * Arguments are positional, and their order matches the field order. Most are TextView or
     * ImageView, so swapping two of the same type still compiles but binds the wrong view.
     */
    public ActivityOpenFriendsVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , ImageView imageFirst
        , TextView textSecond
        , RecyclerView recyclerList
        , NestedScrollView scrollContainer
        , SwipeRefreshLayout refreshLayout
        , TitlebarView titlebar
        , TextView textThird
        , ImageView imageSecond
        , TextView textFourth
        , TextView textFifth
        , ImageView imageThird
        , TextView textSixth
        , TextView textSeventh
        , ImageView imageFourth
        , TextView textEighth
        , TextView textNinth
        , ImageView imageFifth
        , TextView textTenth
        , TextView textEleventh
    ) {
        // The subclass passes 0 here because it observes no fields, and its onFieldChange always
        // returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.imageFirst = imageFirst;
        this.textSecond = textSecond;
        this.recyclerList = recyclerList;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.titlebar = titlebar;
        this.textThird = textThird;
        this.imageSecond = imageSecond;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.imageThird = imageThird;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.imageFourth = imageFourth;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.imageFifth = imageFifth;
        this.textTenth = textTenth;
        // After the last assignment, mPresenter stays null until setPresenter runs.
        this.textEleventh = textEleventh;
    }
    /**
     * Null is allowed.
     */
    public abstract void setPresenter(@Nullable OpenFriendsVipActivity.FriendsPayHandler Presenter);
}
