package app.binding;

import android.view.View;

/**
 * Views of the layout that SmartRefreshBinding binds, in the order its constructor receives them.
 */
public abstract class PostRanking01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView myAvatarView;
    public final android.widget.TextView notRankedView;
    public final android.widget.ImageView myRankView;
    public final android.widget.ImageView myVipView;
    public final android.widget.ImageView myCrownView;
    public final android.widget.ImageView myCrownIcon;
    public final android.widget.LinearLayout loadingView;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout thirdLayout;
    public final android.widget.TextView firstVipView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView secondVipView;
    public final android.widget.TextView thirdVipView;
    public final android.widget.TextView firstNameView;
    public final android.widget.TextView secondNameView;
    public final android.widget.TextView thirdNameView;
    public final android.widget.RelativeLayout firstCountView;
    public final android.widget.RelativeLayout secondCountView;
    public final android.widget.RelativeLayout thirdCountView;
    public final android.widget.RelativeLayout relativeLayout1;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.ImageView firstAvatarView;
    public final android.widget.ImageView secondAvatarView;
    public final android.widget.ImageView thirdAvatarView;
    public final android.widget.ImageView imageView1;

    public PostRanking01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView myAvatarView
        , android.widget.TextView notRankedView
        , android.widget.ImageView myRankView
        , android.widget.ImageView myVipView
        , android.widget.ImageView myCrownView
        , android.widget.ImageView myCrownIcon
        , android.widget.LinearLayout loadingView
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.LinearLayout thirdLayout
        , android.widget.TextView firstVipView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView secondVipView
        , android.widget.TextView thirdVipView
        , android.widget.TextView firstNameView
        , android.widget.TextView secondNameView
        , android.widget.TextView thirdNameView
        , android.widget.RelativeLayout firstCountView
        , android.widget.RelativeLayout secondCountView
        , android.widget.RelativeLayout thirdCountView
        , android.widget.RelativeLayout relativeLayout1
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , taldedor.qiui.com.view.TitlebarView titleBar
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.ImageView firstAvatarView
        , android.widget.ImageView secondAvatarView
        , android.widget.ImageView thirdAvatarView
        , android.widget.ImageView imageView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myAvatarView = myAvatarView;
        this.notRankedView = notRankedView;
        this.myRankView = myRankView;
        this.myVipView = myVipView;
        this.myCrownView = myCrownView;
        this.myCrownIcon = myCrownIcon;
        this.loadingView = loadingView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstVipView = firstVipView;
        this.recyclerView = recyclerView;
        this.secondVipView = secondVipView;
        this.thirdVipView = thirdVipView;
        this.firstNameView = firstNameView;
        this.secondNameView = secondNameView;
        this.thirdNameView = thirdNameView;
        this.firstCountView = firstCountView;
        this.secondCountView = secondCountView;
        this.thirdCountView = thirdCountView;
        this.relativeLayout1 = relativeLayout1;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.firstAvatarView = firstAvatarView;
        this.secondAvatarView = secondAvatarView;
        this.thirdAvatarView = thirdAvatarView;
        this.imageView1 = imageView1;
    }
}
