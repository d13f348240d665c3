/*
 * Holds the 31 views of the post ranking screen as public final fields, assigned once in the
 * constructor and never reassigned. ActivityPostRankingBindingImpl takes them from the slots that
 * mapBindings fills and passes them to this constructor, where only argument order links each slot
 * to its field. The class declares no variables, setters or listeners, so code that uses the
 * binding reads these fields directly to fill the screen.
 */
package app.binding;

import android.view.View;

/**
 * Views of the layout that ActivityPostRankingBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityPostRankingBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The subclass fills this from slot 6. Slot numbers below follow the subclass call, which is
     * not in field order.
     */
    public final android.widget.ImageView myCrownView;
    public final android.widget.TextView myCrownIcon;
    public final android.widget.ImageView myAvatarView;
    /**
     * The three podium avatars come from slots 20, 16 and 25, so field order and slot order
     * differ.
     */
    public final android.widget.ImageView firstAvatarView;
    public final android.widget.ImageView secondAvatarView;
    public final android.widget.ImageView thirdAvatarView;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout loadingView;
    public final android.widget.TextView textView1;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The three podium names come from slots 22, 18 and 27.
     */
    public final android.widget.TextView firstNameView;
    public final android.widget.TextView secondNameView;
    public final android.widget.TextView thirdNameView;
    /**
     * myRankView comes from slot 11 and notRankedView from slot 13.
     */
    public final android.widget.TextView myRankView;
    public final android.widget.TextView notRankedView;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout firstLayout;
    public final android.widget.RelativeLayout secondLayout;
    public final android.widget.RelativeLayout thirdLayout;
    /**
     * Both a SmartRefreshLayout (slot 31) and a SwipeRefreshLayout (slot 5) are held. Each is a
     * separate view, and this class sets up neither of them.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    /**
     * The three count views come from slots 29, 28 and 30, so second comes before first in slot
     * order.
     */
    public final android.widget.TextView firstCountView;
    public final android.widget.TextView secondCountView;
    public final android.widget.TextView thirdCountView;
    /**
     * The four VIP icons come from slots 10, 21, 17 and 26.
     */
    public final android.widget.ImageView myVipView;
    public final android.widget.ImageView firstVipView;
    public final android.widget.ImageView secondVipView;
    public final android.widget.ImageView thirdVipView;

    /**
     * Many of the 31 view parameters share a type. A call that swaps two ImageView or TextView
     * arguments still compiles but wires the wrong view, so a new parameter must be added at the
     * same position here and in the subclass call. The subclass passes 0 for _localFieldCount.
     */
    public ActivityPostRankingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView myCrownView
        , android.widget.TextView myCrownIcon
        , android.widget.ImageView myAvatarView
        , android.widget.ImageView firstAvatarView
        , android.widget.ImageView secondAvatarView
        , android.widget.ImageView thirdAvatarView
        , android.widget.LinearLayout linearLayout1
        , android.widget.LinearLayout linearLayout2
        , android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout loadingView
        , android.widget.TextView textView1
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView firstNameView
        , android.widget.TextView secondNameView
        , android.widget.TextView thirdNameView
        , android.widget.TextView myRankView
        , android.widget.TextView notRankedView
        , android.widget.RelativeLayout relativeLayout1
        , android.widget.RelativeLayout firstLayout
        , android.widget.RelativeLayout secondLayout
        , android.widget.RelativeLayout thirdLayout
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , taldedor.qiui.com.view.TitlebarView titleBar
        , android.widget.TextView firstCountView
        , android.widget.TextView secondCountView
        , android.widget.TextView thirdCountView
        , android.widget.ImageView myVipView
        , android.widget.ImageView firstVipView
        , android.widget.ImageView secondVipView
        , android.widget.ImageView thirdVipView
    ) {
        // Java requires the superclass constructor to run first. It receives the binding
        // component, the root and the local field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is null-checked. An empty slot would be stored as null here and fail only
        // when the field is used.
        this.myCrownView = myCrownView;
        this.myCrownIcon = myCrownIcon;
        this.myAvatarView = myAvatarView;
        this.firstAvatarView = firstAvatarView;
        this.secondAvatarView = secondAvatarView;
        this.thirdAvatarView = thirdAvatarView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.loadingView = loadingView;
        this.textView1 = textView1;
        this.recyclerView = recyclerView;
        this.firstNameView = firstNameView;
        this.secondNameView = secondNameView;
        this.thirdNameView = thirdNameView;
        this.myRankView = myRankView;
        this.notRankedView = notRankedView;
        this.relativeLayout1 = relativeLayout1;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
        this.firstCountView = firstCountView;
        this.secondCountView = secondCountView;
        this.thirdCountView = thirdCountView;
        this.myVipView = myVipView;
        this.firstVipView = firstVipView;
        this.secondVipView = secondVipView;
        this.thirdVipView = thirdVipView;
    }
}
