/*
 * Holds eight views of a refresh-list layout as final fields, so screen code can reach them
 * directly. A subclass looks the views up and passes them to the constructor in a fixed order, and
 * the constructor stores each one once; nothing in this class reads or changes them afterward.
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
 * Views of the layout that ActivityStrikePadRecordDetailsBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityStrikePadRecordDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout topLayout;
    public final android.widget.LinearLayout loadingLayout;
    public final android.widget.TextView dateText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView textView1;
    public final taldedor.qiui.com.view.TitlebarView titlebarView;

    /**
     * Only argument position tells topLayout from loadingLayout, and dateText from textView1,
     * because each pair shares a type. A swapped argument compiles but wires the wrong view.
     */
    public ActivityStrikePadRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout topLayout
        , android.widget.LinearLayout loadingLayout
        , android.widget.TextView dateText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView textView1
        , taldedor.qiui.com.view.TitlebarView titlebarView
    ) {
        // The subclass passes 0 for _localFieldCount, since this layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.loadingLayout = loadingLayout;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView1 = textView1;
        this.titlebarView = titlebarView;
    }
}
