/*
 * Holds final references to the views of a ranking screen so callers can reach them without
 * lookups. The constructor only stores the views it is given, in parameter order;
 * FgGiftGeneralListBindingImpl builds them by casting slots of its bindings array and passing them
 * in. No variables, listeners or expressions are declared, so the type is a plain view holder on
 * top of ViewDataBinding.
 */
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
 * FgGiftGeneralListBindingImpl binds, in the order its constructor receives them.
 */
public abstract class FgGiftGeneralListBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView myVipFrame;
    public final TextView myVipCrown;
    public final ImageView myAvatar;
    public final ImageView firstAvatar;
    public final ImageView secondAvatar;
    public final ImageView thirdAvatar;
    public final LinearLayout podiumLayout;
    public final LinearLayout emptyView;
    public final LinearLayout myRankLayout;
    public final LinearLayout myInfoLayout;
    public final RecyclerView rankList;
    public final NestedScrollView rankScroll;
    public final TextView firstNickname;
    public final TextView secondNickname;
    public final TextView thirdNickname;
    public final TextView titleText;
    public final TextView myRankText;
    public final TextView notRankedView;
    public final RelativeLayout myAvatarFrame;
    public final RelativeLayout firstPlace;
    public final RelativeLayout secondPlace;
    public final RelativeLayout thirdPlace;
    public final SmartRefreshLayout refreshLayout;
    /**
     * This is the root view: the Impl passes bindings[0] here, and it is the one view whose tag
     * the Impl clears after construction.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The three totals are not in slot order: the Impl passes bindings[27], bindings[26] and
     * bindings[28] for first, second and third.
     */
    public final TextView firstTotal;
    public final TextView secondTotal;
    public final TextView thirdTotal;
    public final ImageView myVipIcon;
    public final ImageView firstVipIcon;
    public final ImageView secondVipIcon;
    public final ImageView thirdVipIcon;

    /**
     * Arguments are matched by position only, and ten parameters are TextViews and nine are
     * ImageViews. A swap between two of the same type still compiles and fails at no cast; it just
     * puts the wrong view in the field. For example, firstAvatar receives bindings[18] and
     * secondAvatar receives bindings[14].
     */
    public FgGiftGeneralListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView myVipFrame
        , TextView myVipCrown
        , ImageView myAvatar
        , ImageView firstAvatar
        , ImageView secondAvatar
        , ImageView thirdAvatar
        , LinearLayout podiumLayout
        , LinearLayout emptyView
        , LinearLayout myRankLayout
        , LinearLayout myInfoLayout
        , RecyclerView rankList
        , NestedScrollView rankScroll
        , TextView firstNickname
        , TextView secondNickname
        , TextView thirdNickname
        , TextView titleText
        , TextView myRankText
        , TextView notRankedView
        , RelativeLayout myAvatarFrame
        , RelativeLayout firstPlace
        , RelativeLayout secondPlace
        , RelativeLayout thirdPlace
        , SmartRefreshLayout refreshLayout
        , SwipeRefreshLayout swipeRefresh
        , TextView firstTotal
        , TextView secondTotal
        , TextView thirdTotal
        , ImageView myVipIcon
        , ImageView firstVipIcon
        , ImageView secondVipIcon
        , ImageView thirdVipIcon
    ) {
        // Java requires the super call before any field assignment. The Impl passes 0 for the
        // local field count, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the argument unchanged. A null argument gives a null field,
        // because nothing here checks for it.
        this.myVipFrame = myVipFrame;
        this.myVipCrown = myVipCrown;
        this.myAvatar = myAvatar;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.podiumLayout = podiumLayout;
        this.emptyView = emptyView;
        this.myRankLayout = myRankLayout;
        this.myInfoLayout = myInfoLayout;
        this.rankList = rankList;
        this.rankScroll = rankScroll;
        this.firstNickname = firstNickname;
        this.secondNickname = secondNickname;
        this.thirdNickname = thirdNickname;
        this.titleText = titleText;
        this.myRankText = myRankText;
        this.notRankedView = notRankedView;
        this.myAvatarFrame = myAvatarFrame;
        this.firstPlace = firstPlace;
        this.secondPlace = secondPlace;
        this.thirdPlace = thirdPlace;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
        this.firstTotal = firstTotal;
        this.secondTotal = secondTotal;
        this.thirdTotal = thirdTotal;
        this.myVipIcon = myVipIcon;
        this.firstVipIcon = firstVipIcon;
        this.secondVipIcon = secondVipIcon;
        this.thirdVipIcon = thirdVipIcon;
    }
}
