/*
 * Abstract base for the shop chat binding. It holds final references to 29 views of the chat
 * layout plus the current ChatClickHandler, and leaves setHandler to a subclass.
 * ActivityShopChatBindingImpl passes the views in from its mapBindings slots and implements
 * setHandler, and its click dispatch reads mHandler on every tap.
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

import taldedor.qiui.com.activity.shopping.chat.ShopChatActivity;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.RecordButton;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Has no binding logic of its own: the constructor only stores what it is given and forwards the
 * first three arguments to ViewDataBinding.
 */
public abstract class ActivityShopChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * In ActivityShopChatBindingImpl a tap on this view carries listener id 10 and runs finishChat.
   */
  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final WrapContentHeightViewPager pager;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView recordHintText;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * In ActivityShopChatBindingImpl a tap on this view carries listener id 11 and runs
   * showVoicePanelClick.
   */
  @NonNull
  public final TextView stateText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout noticeLayout;

  /**
   * The argument order must match the positional casts in ActivityShopChatBindingImpl's
   * constructor. Swapping two parameters of the same type would still compile but would bind the
   * wrong views.
   */
  public ActivityShopChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView voiceImage, ImageView emojiImage, ImageView addImage,
      EditText inputEdit, WrapContentHeightViewPager pager, LinearLayout bottomLayout,
      ImageView sendImage, IndicatorView indicator, LinearLayout toolbarLayout,
      LinearLayout extraLayout, TextView recordHintText, RecyclerView messageList,
      TextView timeText, ImageView moreImage, ImageView cameraImage, ImageView photoImage,
      TextView cancelText, ProgressBar progress, RecordButton recordButton,
      RelativeLayout panelLayout, ImageView closeImage, LinearLayout emptyLayout, TextView nameText,
      TextView priceText, TextView stateText, SmartRefreshLayout refreshLayout,
      SwipeRefreshLayout swipeRefresh, LinearLayout noticeLayout) {
    // ActivityShopChatBindingImpl passes 0 here, which matches its onFieldChange observing
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.voiceImage = voiceImage;
    this.emojiImage = emojiImage;
    this.addImage = addImage;
    this.inputEdit = inputEdit;
    this.pager = pager;
    this.bottomLayout = bottomLayout;
    this.sendImage = sendImage;
    this.indicator = indicator;
    this.toolbarLayout = toolbarLayout;
    this.extraLayout = extraLayout;
    this.recordHintText = recordHintText;
    this.messageList = messageList;
    this.timeText = timeText;
    this.moreImage = moreImage;
    this.cameraImage = cameraImage;
    this.photoImage = photoImage;
    this.cancelText = cancelText;
    this.progress = progress;
    this.recordButton = recordButton;
    this.panelLayout = panelLayout;
    this.closeImage = closeImage;
    this.emptyLayout = emptyLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.stateText = stateText;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.noticeLayout = noticeLayout;
  }

  /**
   * The implementation in ActivityShopChatBindingImpl writes mHandler, sets its handler bit and
   * schedules a rebind.
   */
  public abstract void setHandler(@Nullable ShopChatActivity.ChatClickHandler handler);

  /**
   * Public and not final; onClick reads it on every tap, so any assignment changes the target of
   * later clicks without a rebind, and null makes taps do nothing.
   */
  @Nullable
  public ShopChatActivity.ChatClickHandler mHandler;
}
