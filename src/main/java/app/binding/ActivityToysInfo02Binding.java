/*
 * Abstract data-binding base that only holds references. Its constructor takes the binding
 * component, root and local field count, hands those three to ViewDataBinding, then receives every
 * view positionally and copies each one into a public final field of the same name. It has no
 * binding logic of its own, and a subclass must supply setPresenter, which takes a
 * ToysInfoActivity.onClickListener or null. The presenter lives in a public mutable field, while
 * the view fields never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.community.ToysInfoActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Declared abstract because setPresenter has no body here, and the abstract methods inherited from
 * ViewDataBinding, such as executeBindings and setVariable, are also left unimplemented.
 */
public abstract class ActivityToysInfo02Binding extends ViewDataBinding {

  /**
   * Arguments arrive in one fixed positional order and are copied one-to-one into the fields of
   * the same name. Many neighbouring parameters share the TextView or ImageView type. A caller
   * that passes two of them in the wrong order still compiles, but the wrong view ends up behind a
   * field. Keep the parameter list and the assignments below in the same order when adding or
   * removing a view.
   */
  public ActivityToysInfo02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView backIcon,
      ImageView menuIcon, LinearLayout headerLayout, ProgressBar loadingBar,
      TextView nameText, TextView addressPhone, LinearLayout addressLayout,
      RecyclerView listView, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive,
      TextView labelSix, ImageView arrowIcon, TextView labelSeven,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, ImageView iconFive, ImageView iconSix,
      EditText inputField, TextView valueOne, TextView valueTwo,
      TextView detailOne, TextView detailTwo, TextView detailThree,
      TextView detailFour, TextView detailFive, TextView detailSix,
      TextView detailSeven, TextView detailEight, TextView detailNine,
      TextView detailTen, ImageView markOne, ImageView markTwo,
      ImageView markThree, ImageView markFour, ImageView markFive,
      ImageView markSix, LinearLayout contentLayout, ImageView tagOne,
      ImageView tagTwo, ImageView tagThree, ImageView tagFour, ImageView tagFive,
      ImageView tagSix, ImageView tagSeven, ImageView tagEight, ImageView tagNine,
      ImageView badgeIcon, TextView noteOne, TextView noteTwo,
      LinearLayout upShop, LinearLayout rowTwo, TextView summaryOne,
      TextView summaryTwo, TextView summaryThree, TextView summaryFour,
      TextView summaryFive, TextView summarySix, TextView summarySeven,
      ImageView actionIcon, TextView actionText, LinearLayout myfollYeji,
      ImageView footerIconOne, ImageView footerIconTwo, ImageView footerIconThree,
      TextView footerText, RelativeLayout myfollFd, RelativeLayout myfollFoll,
      RelativeLayout myguanShen, RelativeLayout myguanXin, RelativeLayout myshopIn,
      RelativeLayout myshopShen, NestedScrollView scrollView, ImageView headIcon,
      TextView captionOne, TextView captionTwo, ImageView backwhite,
      TitlebarView titleBar, TextView captionThree, TextView captionFour,
      ImageView shareIcon, RelativeLayout bottomPanel, ImageView extraIconOne,
      ImageView extraIconTwo, ImageView extraIconThree, ImageView extraIconFour,
      ImageView extraIconFive, ImageView extraIconSix, TextView extraTextOne,
      TextView extraTextTwo, TextView extraTextThree, TextView extraTextFour) {
    // The local field count tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field must be assigned exactly once here or the class will not compile. Adding a
    // view therefore means adding a parameter, an assignment and a field declaration together, and
    // the field declarations further down follow this same order.
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.menuIcon = menuIcon;
    this.headerLayout = headerLayout;
    // loadingBar is the sole ProgressBar parameter, so passing a view of another type here is
    // caught at compile time.
    this.loadingBar = loadingBar;
    this.nameText = nameText;
    this.addressPhone = addressPhone;
    this.addressLayout = addressLayout;
    // listView is the only RecyclerView. The scroll container passed later is a separate
    // NestedScrollView held in scrollView.
    this.listView = listView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.arrowIcon = arrowIcon;
    this.labelSeven = labelSeven;
    // iconOne through iconSix form a run of six ImageView parameters, so a shifted argument here
    // still compiles.
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    // EditText extends TextView, so an EditText passed into any TextView parameter still compiles,
    // but this slot rejects a plain TextView.
    this.inputField = inputField;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    // From valueOne through detailTen, twelve TextView parameters run back to back, so an argument
    // shifted by one position quietly moves text onto the wrong view.
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.detailNine = detailNine;
    this.detailTen = detailTen;
    this.markOne = markOne;
    this.markTwo = markTwo;
    this.markThree = markThree;
    this.markFour = markFour;
    this.markFive = markFive;
    this.markSix = markSix;
    this.contentLayout = contentLayout;
    // tagOne through tagNine and then badgeIcon make a run of ten ImageView parameters, another
    // place where an off-by-one argument compiles unnoticed.
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.tagFour = tagFour;
    this.tagFive = tagFive;
    this.tagSix = tagSix;
    this.tagSeven = tagSeven;
    this.tagEight = tagEight;
    this.tagNine = tagNine;
    this.badgeIcon = badgeIcon;
    this.noteOne = noteOne;
    this.noteTwo = noteTwo;
    this.upShop = upShop;
    this.rowTwo = rowTwo;
    this.summaryOne = summaryOne;
    this.summaryTwo = summaryTwo;
    this.summaryThree = summaryThree;
    this.summaryFour = summaryFour;
    this.summaryFive = summaryFive;
    this.summarySix = summarySix;
    this.summarySeven = summarySeven;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.myfollYeji = myfollYeji;
    this.footerIconOne = footerIconOne;
    this.footerIconTwo = footerIconTwo;
    this.footerIconThree = footerIconThree;
    this.footerText = footerText;
    // myfollFd through myshopShen are six consecutive RelativeLayout parameters, with the same
    // risk of a silent swap.
    this.myfollFd = myfollFd;
    this.myfollFoll = myfollFoll;
    this.myguanShen = myguanShen;
    this.myguanXin = myguanXin;
    this.myshopIn = myshopIn;
    this.myshopShen = myshopShen;
    this.scrollView = scrollView;
    this.headIcon = headIcon;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.backwhite = backwhite;
    // titleBar is the only TitlebarView, so unlike its TextView and ImageView neighbours it cannot
    // be mixed up without a compile error.
    this.titleBar = titleBar;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.shareIcon = shareIcon;
    this.bottomPanel = bottomPanel;
    // extraIconOne through extraIconSix, followed by extraTextOne through extraTextFour, close the
    // list. Each run shares a type, so its members can be swapped without a compile error.
    this.extraIconOne = extraIconOne;
    this.extraIconTwo = extraIconTwo;
    this.extraIconThree = extraIconThree;
    this.extraIconFour = extraIconFour;
    this.extraIconFive = extraIconFive;
    this.extraIconSix = extraIconSix;
    this.extraTextOne = extraTextOne;
    this.extraTextTwo = extraTextTwo;
    this.extraTextThree = extraTextThree;
    // The constructor ends after these copies. It attaches no listeners and changes no view state.
    this.extraTextFour = extraTextFour;
  }

  /**
   * Takes an ActionHandler, and null is allowed.
   */
  public abstract void setPresenter(
      @Nullable ToysInfoActivity.onClickListener presenter);

  @Nullable
  public final TextView titleText;

  @Nullable
  public final ImageView backIcon;

  @Nullable
  public final ImageView menuIcon;

  @Nullable
  public final LinearLayout headerLayout;

  @Nullable
  public final ProgressBar loadingBar;

  @Nullable
  public final TextView nameText;

  @Nullable
  public final TextView addressPhone;

  @Nullable
  public final LinearLayout addressLayout;

  @Nullable
  public final RecyclerView listView;

  @Nullable
  public final TextView labelOne;

  @Nullable
  public final TextView labelTwo;

  @Nullable
  public final TextView labelThree;

  @Nullable
  public final TextView labelFour;

  @Nullable
  public final TextView labelFive;

  @Nullable
  public final TextView labelSix;

  @Nullable
  public final ImageView arrowIcon;

  @Nullable
  public final TextView labelSeven;

  @Nullable
  public final ImageView iconOne;

  @Nullable
  public final ImageView iconTwo;

  @Nullable
  public final ImageView iconThree;

  @Nullable
  public final ImageView iconFour;

  @Nullable
  public final ImageView iconFive;

  @Nullable
  public final ImageView iconSix;

  /**
   * Typed EditText rather than TextView, so its text comes back as an Editable that can be changed
   * in place.
   */
  @Nullable
  public final EditText inputField;

  @Nullable
  public final TextView valueOne;

  @Nullable
  public final TextView valueTwo;

  @Nullable
  public final TextView detailOne;

  @Nullable
  public final TextView detailTwo;

  @Nullable
  public final TextView detailThree;

  @Nullable
  public final TextView detailFour;

  @Nullable
  public final TextView detailFive;

  @Nullable
  public final TextView detailSix;

  @Nullable
  public final TextView detailSeven;

  @Nullable
  public final TextView detailEight;

  @Nullable
  public final TextView detailNine;

  @Nullable
  public final TextView detailTen;

  @Nullable
  public final ImageView markOne;

  @Nullable
  public final ImageView markTwo;

  @Nullable
  public final ImageView markThree;

  @Nullable
  public final ImageView markFour;

  @Nullable
  public final ImageView markFive;

  @Nullable
  public final ImageView markSix;

  @Nullable
  public final LinearLayout contentLayout;

  @Nullable
  public final ImageView tagOne;

  @Nullable
  public final ImageView tagTwo;

  @Nullable
  public final ImageView tagThree;

  @Nullable
  public final ImageView tagFour;

  @Nullable
  public final ImageView tagFive;

  @Nullable
  public final ImageView tagSix;

  @Nullable
  public final ImageView tagSeven;

  @Nullable
  public final ImageView tagEight;

  @Nullable
  public final ImageView tagNine;

  @Nullable
  public final ImageView badgeIcon;

  @Nullable
  public final TextView noteOne;

  @Nullable
  public final TextView noteTwo;

  @Nullable
  public final LinearLayout upShop;

  @Nullable
  public final LinearLayout rowTwo;

  @Nullable
  public final TextView summaryOne;

  @Nullable
  public final TextView summaryTwo;

  @Nullable
  public final TextView summaryThree;

  @Nullable
  public final TextView summaryFour;

  @Nullable
  public final TextView summaryFive;

  @Nullable
  public final TextView summarySix;

  @Nullable
  public final TextView summarySeven;

  @Nullable
  public final ImageView actionIcon;

  @Nullable
  public final TextView actionText;

  @Nullable
  public final LinearLayout myfollYeji;

  @Nullable
  public final ImageView footerIconOne;

  @Nullable
  public final ImageView footerIconTwo;

  @Nullable
  public final ImageView footerIconThree;

  @Nullable
  public final TextView footerText;

  @Nullable
  public final RelativeLayout myfollFd;

  @Nullable
  public final RelativeLayout myfollFoll;

  @Nullable
  public final RelativeLayout myguanShen;

  @Nullable
  public final RelativeLayout myguanXin;

  @Nullable
  public final RelativeLayout myshopIn;

  @Nullable
  public final RelativeLayout myshopShen;

  /**
   * Typed NestedScrollView, unlike listView, which is a RecyclerView.
   */
  @Nullable
  public final NestedScrollView scrollView;

  @Nullable
  public final ImageView headIcon;

  @Nullable
  public final TextView captionOne;

  @Nullable
  public final TextView captionTwo;

  @Nullable
  public final ImageView backwhite;

  /**
   * The sole TitlebarView. Every other view field uses a platform or androidx widget type.
   */
  @Nullable
  public final TitlebarView titleBar;

  @Nullable
  public final TextView captionThree;

  @Nullable
  public final TextView captionFour;

  @Nullable
  public final ImageView shareIcon;

  @Nullable
  public final RelativeLayout bottomPanel;

  @Nullable
  public final ImageView extraIconOne;

  @Nullable
  public final ImageView extraIconTwo;

  @Nullable
  public final ImageView extraIconThree;

  @Nullable
  public final ImageView extraIconFour;

  @Nullable
  public final ImageView extraIconFive;

  @Nullable
  public final ImageView extraIconSix;

  @Nullable
  public final TextView extraTextOne;

  @Nullable
  public final TextView extraTextTwo;

  @Nullable
  public final TextView extraTextThree;

  /**
   * Last view field. The presenter field after it is the only non-final field of the class.
   */
  @Nullable
  public final TextView extraTextFour;

  /**
   * Public and not final, so it can be read or overwritten directly. Writing it directly bypasses
   * setPresenter.
   */
  @Nullable
  public ToysInfoActivity.onClickListener presenter;

}
