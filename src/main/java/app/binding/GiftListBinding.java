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
 * Views of the layout that SwipeListBinding binds, in the order its constructor receives them.
 */
public abstract class GiftListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView giveButton;
    public final android.widget.TextView idText;
    public final android.widget.LinearLayout loadingLayout;
    public final android.widget.ImageView avatarImage;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.TextView fansSumText;
    public final android.widget.TextView totalText;
    public final android.widget.TextView myFansText;
    public final android.widget.TextView myRankText;
    public final androidx.recyclerview.widget.RecyclerView rankList;
    public final android.widget.TextView textView1;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final taldedor.qiui.com.view.TitlebarView titleBar;

    public GiftListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView giveButton
        , android.widget.TextView idText
        , android.widget.LinearLayout loadingLayout
        , android.widget.ImageView avatarImage
        , android.widget.LinearLayout linearLayout1
        , android.widget.TextView fansSumText
        , android.widget.TextView totalText
        , android.widget.TextView myFansText
        , android.widget.TextView myRankText
        , androidx.recyclerview.widget.RecyclerView rankList
        , android.widget.TextView textView1
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , taldedor.qiui.com.view.TitlebarView titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giveButton = giveButton;
        this.idText = idText;
        this.loadingLayout = loadingLayout;
        this.avatarImage = avatarImage;
        this.linearLayout1 = linearLayout1;
        this.fansSumText = fansSumText;
        this.totalText = totalText;
        this.myFansText = myFansText;
        this.myRankText = myRankText;
        this.rankList = rankList;
        this.textView1 = textView1;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }
}
