/*
 * Holds the device news screen's RecyclerView and TitlebarView as public final fields, assigned
 * once by the constructor from views a subclass supplies, with the rest passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityDeviceNews02Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitlebarView titlebar;

    /**
     * A subclass passes the RecyclerView first, then the TitlebarView.
     */
    public ActivityDeviceNews02Binding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titlebar = titlebar;
    }

}
