/*
 * Declares the key box task screen's two icons, two labels and optional list, plus the back
 * handler that a concrete binding calls on a tap.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxTaskActivity;

abstract public class ActivityKeyBoxTaskBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    /**
     * Unlike the other views this one is marked nullable, so callers should check it before use.
     */
    @Nullable
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    public KeyBoxTaskActivity.BackHandler mTask;

    /**
     * The RecyclerView comes first here although it is the last field assigned, so a subclass must
     * pass the views in this order.
     */
    public ActivityKeyBoxTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , ImageView iconFirst
            , TextView textFirst
            , ImageView iconSecond
            , TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.textFirst = textFirst;
        this.iconSecond = iconSecond;
        this.textSecond = textSecond;
        this.recyclerView = recyclerView;
    }

    public abstract void setTask(@Nullable KeyBoxTaskActivity.BackHandler Task);
}
