/*
 * Exposes four views of the switch-account layout as final fields, which a subclass casts out of
 * the bindings array and passes in. No variables are declared, so nothing is bound beyond the
 * views themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySwitchAccounBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    /**
     * Each argument is taken by position, so the subclass must pass the views in exactly this
     * parameter order.
     */
    public ActivitySwitchAccounBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout, RecyclerView recyclerView, NestedScrollView scrollView
        , TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titlebar = titlebar;
    }
}
