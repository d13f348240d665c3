/*
 * Exposes the single ImageView of one layout as a final field, set by the constructor after the
 * ViewDataBinding base is initialised.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDevil03Binding extends ViewDataBinding {

    public final ImageView imageView;

    public FragmentDevil03Binding(Object _bindingComponent, View _root, int _localFieldCount,
                        ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
