/*
 * Declares the view handles of a chat screen and its ChatActions handler variable. A subclass
 * resolves each view and passes it to the constructor in a fixed order. The constructor copies
 * each argument into the final field of the same name, and the subclass implements setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.chat.Chat01Activity;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.RecordButton;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChat01Binding extends ViewDataBinding {
  /**
   * The subclass reads this on each click rather than binding it into views. It may be null, and
   * while it is null those clicks do nothing.
   */
  public Chat01Activity.ChatActions mHandler;

  public final TextView ageText;

  public final ImageView expressionToggle;

  public final TextView attributeText;

  public final TextView orientationText;

  public final ImageView avatar;

  public final LinearLayout riskLayout;

  public final TextView riskText;

  public final EditText inputEditText;

  /**
   * The pager here, indicatorView and recordView are app widget types; the shown subclass casts
   * slots 37, 38 and 35 to them.
   */
  public final WrapContentHeightViewPager viewPager;

  public final LinearLayout expressionPanel;

  public final TextView nickName;

  public final ImageView vipBadge;

  public final IndicatorView indicatorView;

  public final LinearLayout linearLayout3;

  public final LinearLayout areaCodeLayout;

  public final TextView textView6;

  public final RecyclerView recyclerView;

  public final TextView crownText;

  public final ProgressBar progressBar;

  public final RecordButton recordView;

  public final RelativeLayout relativeLayout;

  public final TextView sendButton;

  public final ImageView genderIcon;

  public final LinearLayout genderLayout;

  public final SmartRefreshLayout refreshLayout;

  /**
   * swipeRefresh is the one field declared here whose tag the shown subclass clears in its
   * constructor.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView text;

  public final LinearLayout title;

  public final ImageView crownBadge;

  /**
   * The parameter order must match the order the subclass passes views in. A view of the right
   * type in the wrong position is silently stored in the wrong field, while a wrong type fails at
   * the subclass's cast.
   */
  public ActivityChat01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageText, ImageView expressionToggle, TextView attributeText, TextView orientationText,
      ImageView avatar, LinearLayout riskLayout, TextView riskText, EditText inputEditText,
      WrapContentHeightViewPager viewPager, LinearLayout expressionPanel, TextView nickName,
      ImageView vipBadge, IndicatorView indicatorView, LinearLayout linearLayout3,
      LinearLayout areaCodeLayout, TextView textView6, RecyclerView recyclerView, TextView crownText,
      ProgressBar progressBar, RecordButton recordView, RelativeLayout relativeLayout,
      TextView sendButton, ImageView genderIcon, LinearLayout genderLayout,
      SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefresh, TextView text,
      LinearLayout title, ImageView crownBadge) {
    // The shown subclass passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageText = ageText;
    this.expressionToggle = expressionToggle;
    this.attributeText = attributeText;
    this.orientationText = orientationText;
    this.avatar = avatar;
    this.riskLayout = riskLayout;
    this.riskText = riskText;
    this.inputEditText = inputEditText;
    this.viewPager = viewPager;
    this.expressionPanel = expressionPanel;
    this.nickName = nickName;
    this.vipBadge = vipBadge;
    this.indicatorView = indicatorView;
    this.linearLayout3 = linearLayout3;
    this.areaCodeLayout = areaCodeLayout;
    this.textView6 = textView6;
    this.recyclerView = recyclerView;
    this.crownText = crownText;
    this.progressBar = progressBar;
    this.recordView = recordView;
    this.relativeLayout = relativeLayout;
    this.sendButton = sendButton;
    this.genderIcon = genderIcon;
    this.genderLayout = genderLayout;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.text = text;
    this.title = title;
    this.crownBadge = crownBadge;
  }

  /**
   * The shown implementation stores the handler, sets dirty bit 0x1 and notifies property id 11.
   */
  public abstract void setHandler(Chat01Activity.ChatActions handler);
}
