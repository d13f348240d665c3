/*
 * Declares the title, submit and list views plus a back-click handler for an evaluation-selection
 * screen. The constructor stores the three views in final fields, and setHandler is left to a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.evaluate.SelectEvaluationActivity;

abstract public class ActivitySelectEvaluationBinding extends ViewDataBinding {

    // views
    @Nullable
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    public SelectEvaluationActivity.BackClickListener mHandler;

    /**
     * Views arrive in title, list, submit order; the implementation passes them from slots 1, 3
     * and 2.
     */
    public ActivitySelectEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , RecyclerView recyclerView
            , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.submitText = submitText;
    }

    public abstract void setHandler(@Nullable SelectEvaluationActivity.BackClickListener Handler);
}
