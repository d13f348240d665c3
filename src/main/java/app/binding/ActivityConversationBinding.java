/*
 * Holds direct references to the views of one screen layout as public final fields. The
 * constructor sets each field once and nothing reassigns them. A subclass looks the views up,
 * casts them and passes them in. The ViewDataBinding superclass receives the binding component,
 * the root view and the local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  public final TextView actionText;

  public final ImageView avatarImage;

  public final ImageView backIcon;

  public final LinearLayout bottomLayout;

  public final TextView contentText;

  public final LinearLayout contentLayout;

  public final TextView countText;

  public final ImageView closeIcon;

  public final TextView emptyText;

  public final TextView footerText;

  public final ImageView logoImage;

  public final ImageView menuIcon;

  public final RecyclerView recyclerList;

  public final TextView subtitleText;

  public final RelativeLayout toolbarLayout;

  public final TitlebarView titlebar;

  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass each
   * view in this parameter order. Two views of the same type swapped by position would compile and
   * silently land in the wrong fields.
   */
  public ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView contentText, TextView emptyText, TextView footerText,
      ImageView avatarImage, ImageView backIcon, TextView countText, ImageView closeIcon,
      LinearLayout bottomLayout, RecyclerView recyclerList, TextView subtitleText, TextView titleText,
      RelativeLayout toolbarLayout, ImageView logoImage, LinearLayout contentLayout,
      TitlebarView titlebar, ImageView menuIcon) {
    // Java requires this call before any field is assigned. It hands the binding component, root
    // and local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.avatarImage = avatarImage;
    this.backIcon = backIcon;
    this.bottomLayout = bottomLayout;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.closeIcon = closeIcon;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.logoImage = logoImage;
    this.menuIcon = menuIcon;
    this.recyclerList = recyclerList;
    this.subtitleText = subtitleText;
    this.toolbarLayout = toolbarLayout;
    this.titlebar = titlebar;
    this.titleText = titleText;
  }
}
