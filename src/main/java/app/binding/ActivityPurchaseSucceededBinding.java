/*
 * Holds the three text views of the purchase-succeeded screen as final, non-null references. A
 * subclass finds them in the inflated layout and passes them in, and the constructor stores them
 * in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPurchaseSucceededBinding extends ViewDataBinding  {

    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    public ActivityPurchaseSucceededBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
