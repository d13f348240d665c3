/*
 * Declares the view fields and the presenter variable of the timed-lock screen, leaving
 * setPresenter to a subclass. The constructor runs the base ViewDataBinding setup and then stores
 * the eleven views it is given, in parameter order. ActivityGen3TimeLockBindingImpl supplies those
 * views from its bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityGen3TimeLockBinding extends ViewDataBinding {

    public final TextView textStatus;

    public final ImageView imageAdd;

    public final RecyclerView recyclerTwo;

    public final TextView textTitle;

    public final TextView textAction;

    public final RecyclerView recyclerOne;

    public final ImageView imageBack;

    public final TitlebarView titlebar;

    public final NestedScrollView scrollContent;

    public final ImageView imageMore;

    public final RecyclerView recyclerThree;
    /**
     * The handler that ActivityGen3TimeLockBindingImpl.onClick calls; while it is null, clicks do
     * nothing.
     */
    public Gen3TimeLockActivity.ActionHandler presenter;

    /**
     * Parameters come in a different order from the field declarations, so callers must pass views
     * in this order, textTitle first and titlebar last.
     */
    public ActivityGen3TimeLockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle, ImageView imageBack, ImageView imageAdd, ImageView imageMore
        , RecyclerView recyclerOne, RecyclerView recyclerTwo, RecyclerView recyclerThree
        , NestedScrollView scrollContent, TextView textStatus, TextView textAction
        , TitlebarView titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.imageBack = imageBack;
        this.imageAdd = imageAdd;
        this.imageMore = imageMore;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
        this.scrollContent = scrollContent;
        this.textStatus = textStatus;
        this.textAction = textAction;
        this.titlebar = titlebar;
    }

    public abstract void setPresenter(Gen3TimeLockActivity.ActionHandler presenter);
}
