/*
 * Gives typed, final references to three views of a data-binding layout: a nested scroll
 * container, a text view and a title bar.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ScrollTitlebarBinding extends ViewDataBinding  {

    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TitlebarView titlebar;

    public ScrollTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NestedScrollView scrollContainer
        , TextView textFirst
        , TitlebarView titlebar
    ) {
        // ViewDataBinding receives the binding component, root view and local field count before
        // the three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollContainer = scrollContainer;
        this.textFirst = textFirst;
        this.titlebar = titlebar;
    }
}
