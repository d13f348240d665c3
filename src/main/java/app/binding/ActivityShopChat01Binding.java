/*
 * Stores the 28 views of the shop chat screen. ActivityShopChat01BindingImpl casts each from the
 * bindings slot whose number equals its parameter position, so layoutFirst comes from slot 1 and
 * layoutFifth from slot 28. The root and slots 29 and 30 stay in the Impl. mPresenter is the
 * target of the ten click listeners that the Impl attaches to some of these views and to its own
 * two. It is read at click time, so it can change after binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.chat01.ShopChat01Activity;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.RecordButton;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the shop chat layout's views, including two refresh containers. A subclass supplies them
 * and implements setPresenter.
 */
public abstract class ActivityShopChat01Binding extends ViewDataBinding  {

    /**
     * Written by the subclass's setPresenter and may be null.
     */
    public ShopChat01Activity.ChatActionHandler mPresenter;
    /**
     * The Impl calls setTag(null) on every field right after the base constructor returns, so each
     * of these slots must hold a view of the cast type.
     */
    @NonNull
    public final LinearLayout layoutFirst;
    /**
     * Through source ids 2, 4 and 5, clicks on imageFirst, imageSecond and imageThird call
     * onVoicePanelClick, onEmojiPanelClick and onTextPanelClick.
     */
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    /**
     * This binding attaches no listener to inputField; the Impl only clears its tag.
     */
    @NonNull
    public final EditText inputField;
    @NonNull
    public final WrapContentHeightViewPager viewPager;
    @NonNull
    public final LinearLayout layoutSecond;
    /**
     * Clicks call onOpenShopClick through source id 7.
     */
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final IndicatorView indicator;
    /**
     * The whole container takes clicks and calls onSendProductClick through source id 8.
     */
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final TextView textSecond;
    /**
     * imageFifth calls onVoiceInputClick (id 1) and imageSixth calls onMoreClick (id 3).
     */
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final ImageView imageSixth;
    @NonNull
    public final ImageView imageSeventh;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecordButton voiceRecorder;
    @NonNull
    public final RelativeLayout layoutRelative;
    @NonNull
    public final ImageView imageEighth;
    @NonNull
    public final LinearLayout layoutFourth;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    /**
     * The only TextView among these fields that has a listener: it calls onSendTextClick through
     * source id 6.
     */
    @NonNull
    public final TextView textSixth;
    /**
     * Both refresh containers are declared non-null, so the layout must provide both.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout layoutFifth;

    /**
     * Parameters follow bindings slots 1 to 28. Reordering them requires the same change to the
     * casts in the Impl, or a cast fails with ClassCastException wherever the types differ.
     */
    public ActivityShopChat01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutFirst
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , EditText inputField
        , WrapContentHeightViewPager viewPager
        , LinearLayout layoutSecond
        , ImageView imageFourth
        , IndicatorView indicator
        , LinearLayout layoutThird
        , TextView textFirst
        , RecyclerView recyclerList
        , TextView textSecond
        , ImageView imageFifth
        , ImageView imageSixth
        , ImageView imageSeventh
        , TextView textThird
        , ProgressBar progressBar
        , RecordButton voiceRecorder
        , RelativeLayout layoutRelative
        , ImageView imageEighth
        , LinearLayout layoutFourth
        , TextView textFourth
        , TextView textFifth
        , TextView textSixth
        , SmartRefreshLayout refreshLayout
        , SwipeRefreshLayout swipeRefresh
        , LinearLayout layoutFifth
    ) {
        // This call must come first. The assignments below only store references, and tag clearing
        // and listener setup happen in the Impl.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.inputField = inputField;
        this.viewPager = viewPager;
        this.layoutSecond = layoutSecond;
        this.imageFourth = imageFourth;
        this.indicator = indicator;
        this.layoutThird = layoutThird;
        this.textFirst = textFirst;
        this.recyclerList = recyclerList;
        this.textSecond = textSecond;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.textThird = textThird;
        this.progressBar = progressBar;
        this.voiceRecorder = voiceRecorder;
        this.layoutRelative = layoutRelative;
        this.imageEighth = imageEighth;
        this.layoutFourth = layoutFourth;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
        this.layoutFifth = layoutFifth;
    }
    /**
     * Null is allowed.
     */
    public abstract void setPresenter(@Nullable ShopChat01Activity.ChatActionHandler Presenter);
}
