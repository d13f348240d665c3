/*
 * Keeps the eight views of the refresh page that ActivityGen3TimeElectricBindingImpl passes up,
 * each stored once and never reassigned. The class has no variables or listeners, so it only
 * exposes these lookups. The subclass keeps rootLayout and scrollView in its own fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * Views of the layout that ActivityGen3TimeElectricBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityGen3TimeElectricBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass fills this from slot 9, the view its R.id.add entry maps.
     */
    public final android.widget.TextView textView1;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.TextView textView2;
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final android.widget.ProgressBar progressBar1;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout1;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout1;
    /**
     * The subclass fills this from slot 2.
     */
    public final taldedor.qiui.com.view.TitlebarView titlebarView1;

    /**
     * Only textView1 and textView2 share a type, so they are the one pair of arguments that can be
     * swapped without a compile error.
     */
    public ActivityGen3TimeElectricBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView1
        , android.widget.LinearLayout linearLayout1
        , android.widget.TextView textView2
        , androidx.recyclerview.widget.RecyclerView recyclerView1
        , android.widget.ProgressBar progressBar1
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout1
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout1
        , taldedor.qiui.com.view.TitlebarView titlebarView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.linearLayout1 = linearLayout1;
        this.textView2 = textView2;
        this.recyclerView1 = recyclerView1;
        this.progressBar1 = progressBar1;
        this.smartRefreshLayout1 = smartRefreshLayout1;
        this.swipeRefreshLayout1 = swipeRefreshLayout1;
        this.titlebarView1 = titlebarView1;
    }
}
