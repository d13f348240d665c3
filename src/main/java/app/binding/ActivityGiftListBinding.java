/*
 * Holds final references to fourteen views of one layout. The constructor sets up ViewDataBinding
 * with the binding component, root and local field count, then stores each view once.
 * ActivityGiftListBindingImpl supplies the views, cast from its mapped bindings array, so the
 * argument order here must match that call. No variables or setters are declared here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that ActivityGiftListBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityGiftListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView fansSumText;
    public final android.widget.TextView idText;
    public final android.widget.LinearLayout giveButton;
    public final android.widget.ImageView avatarImage;
    public final android.widget.LinearLayout loadingLayout;
    public final android.widget.TextView loadingText;
    public final android.widget.TextView textView1;
    public final android.widget.TextView myFansText;
    public final android.widget.TextView myRankText;
    public final androidx.recyclerview.widget.RecyclerView rankList;
    public final android.widget.TextView totalText;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Comes from slot 1, which has no entry in the subclass id map, so mapBindings finds it by its
     * binding tag. The subclass clears that tag after construction.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final taldedor.qiui.com.view.TitlebarView titleBar;

    /**
     * Seven parameters are TextView and two are LinearLayout, so swapping two of the same type
     * compiles but exchanges the fields. Null views are stored without a check.
     */
    public ActivityGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fansSumText
        , android.widget.TextView idText
        , android.widget.LinearLayout giveButton
        , android.widget.ImageView avatarImage
        , android.widget.LinearLayout loadingLayout
        , android.widget.TextView loadingText
        , android.widget.TextView textView1
        , android.widget.TextView myFansText
        , android.widget.TextView myRankText
        , androidx.recyclerview.widget.RecyclerView rankList
        , android.widget.TextView totalText
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , taldedor.qiui.com.view.TitlebarView titleBar
    ) {
        // This call must come first. The subclass passes 0 for the local field count, so the base
        // allocates no observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.fansSumText = fansSumText;
        this.idText = idText;
        this.giveButton = giveButton;
        this.avatarImage = avatarImage;
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.textView1 = textView1;
        this.myFansText = myFansText;
        this.myRankText = myRankText;
        this.rankList = rankList;
        this.totalText = totalText;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }
}
