/*
 * Holds fixed references to three text views of the purchase-failed screen. A concrete subclass
 * finds them in the inflated layout and passes them to the constructor, which stores them once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPurchaseFailedBinding extends ViewDataBinding {

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public ActivityPurchaseFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView labelOne,
                             TextView labelTwo,
                             TextView labelThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

}
