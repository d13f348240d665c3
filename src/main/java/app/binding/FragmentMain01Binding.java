/*
 * Holds seven views of one fragment layout in public final fields, filled once by a subclass
 * constructor that passes them in parameter order; the class binds no data itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that FragmentMain01BindingImpl binds, in the order its constructor receives them.
 */
public abstract class FragmentMain01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout loadingView;
    public final android.widget.TextView textView1;
    /**
     * The subclass fills this from binding slot 7 and refreshLayout from slot 6, so parameter
     * order does not follow slot order.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Filled from slot 1, one of the views whose tag the subclass clears; it is a
     * SwipeRefreshLayout, unlike the SmartRefreshLayout above.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout emptyRefreshLayout;
    public final taldedor.qiui.com.view.TitlebarView titleBar;

    /**
     * Arguments are stored without null checks.
     */
    public FragmentMain01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayout1
        , android.widget.LinearLayout loadingView
        , android.widget.TextView textView1
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout emptyRefreshLayout
        , taldedor.qiui.com.view.TitlebarView titleBar
    ) {
        // The subclass passes 0 here because it observes no fields, so onFieldChange has nothing
        // to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.loadingView = loadingView;
        this.textView1 = textView1;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyRefreshLayout = emptyRefreshLayout;
        this.titleBar = titleBar;
    }
}
