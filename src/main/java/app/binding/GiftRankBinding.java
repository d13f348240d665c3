package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the gift ranking page (podium of the first three, the user's own rank and the list) that
 * RefreshListBinding5 binds, in the order its constructor receives them.
 */
public abstract class GiftRankBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView firstAvatar;
    public final TextView firstNickname;
    public final ImageView firstVipIcon;
    public final ImageView thirdAvatar;
    public final ImageView secondAvatar;
    public final ImageView myAvatar;
    public final LinearLayout podiumLayout;
    public final LinearLayout emptyView;
    public final LinearLayout myRankLayout;
    public final LinearLayout myInfoLayout;
    public final RecyclerView rankList;
    public final NestedScrollView rankScroll;
    public final TextView thirdNickname;
    public final TextView secondNickname;
    public final TextView myRankText;
    public final TextView titleText;
    public final TextView firstTotal;
    public final TextView secondTotal;
    public final RelativeLayout firstPlace;
    public final RelativeLayout thirdPlace;
    public final RelativeLayout secondPlace;
    public final RelativeLayout myVipFrame;
    public final SmartRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView thirdTotal;
    public final TextView notRankedView;
    public final TextView myNickname;
    public final ImageView myVipCrown;
    public final ImageView thirdVipIcon;
    public final ImageView secondVipIcon;
    public final ImageView myVipIcon;

    public GiftRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstAvatar
        , TextView firstNickname
        , ImageView firstVipIcon
        , ImageView thirdAvatar
        , ImageView secondAvatar
        , ImageView myAvatar
        , LinearLayout podiumLayout
        , LinearLayout emptyView
        , LinearLayout myRankLayout
        , LinearLayout myInfoLayout
        , RecyclerView rankList
        , NestedScrollView rankScroll
        , TextView thirdNickname
        , TextView secondNickname
        , TextView myRankText
        , TextView titleText
        , TextView firstTotal
        , TextView secondTotal
        , RelativeLayout firstPlace
        , RelativeLayout thirdPlace
        , RelativeLayout secondPlace
        , RelativeLayout myVipFrame
        , SmartRefreshLayout refreshLayout
        , SwipeRefreshLayout swipeRefresh
        , TextView thirdTotal
        , TextView notRankedView
        , TextView myNickname
        , ImageView myVipCrown
        , ImageView thirdVipIcon
        , ImageView secondVipIcon
        , ImageView myVipIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAvatar = firstAvatar;
        this.firstNickname = firstNickname;
        this.firstVipIcon = firstVipIcon;
        this.thirdAvatar = thirdAvatar;
        this.secondAvatar = secondAvatar;
        this.myAvatar = myAvatar;
        this.podiumLayout = podiumLayout;
        this.emptyView = emptyView;
        this.myRankLayout = myRankLayout;
        this.myInfoLayout = myInfoLayout;
        this.rankList = rankList;
        this.rankScroll = rankScroll;
        this.thirdNickname = thirdNickname;
        this.secondNickname = secondNickname;
        this.myRankText = myRankText;
        this.titleText = titleText;
        this.firstTotal = firstTotal;
        this.secondTotal = secondTotal;
        this.firstPlace = firstPlace;
        this.thirdPlace = thirdPlace;
        this.secondPlace = secondPlace;
        this.myVipFrame = myVipFrame;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
        this.thirdTotal = thirdTotal;
        this.notRankedView = notRankedView;
        this.myNickname = myNickname;
        this.myVipCrown = myVipCrown;
        this.thirdVipIcon = thirdVipIcon;
        this.secondVipIcon = secondVipIcon;
        this.myVipIcon = myVipIcon;
    }
}
