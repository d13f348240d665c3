/*
 * Holds typed references to five text views, three image views and a TitlebarView for one bound
 * layout, each in a final field so callers reach views without lookups. A subclass finds the views
 * and passes them in; the constructor forwards the binding component, root and local field count
 * to ViewDataBinding and stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityGen2LockBindingBinding extends ViewDataBinding {

    public final TextView textOne;

    public final TextView textTwo;

    public final ImageView imageOne;

    public final TextView textThree;

    public final ImageView imageTwo;

    public final TextView textFour;

    public final ImageView imageThree;

    public final TextView textFive;

    public final TitlebarView titlebar;

    /**
     * Views are stored by parameter position, so a subclass that passes views in another order
     * binds them to other field names without any error.
     */
    public ActivityGen2LockBindingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textOne, TextView textTwo, ImageView imageOne, TextView textThree
        , ImageView imageTwo, TextView textFour, ImageView imageThree, TextView textFive
        , TitlebarView titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.imageOne = imageOne;
        this.textThree = textThree;
        this.imageTwo = imageTwo;
        this.textFour = textFour;
        this.imageThree = imageThree;
        this.textFive = textFive;
        this.titlebar = titlebar;
    }
}
