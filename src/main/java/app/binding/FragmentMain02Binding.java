/*
 * Declares final references to fourteen views of one layout plus a nullable
 * HomeFragment.ClickHandler field, and leaves setViewModel to a subclass. The constructor only
 * stores the views it is given, in the order of its parameters, after passing the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.HomeFragment;
import taldedor.qiui.com.view.MyViewPager;

public abstract class FragmentMain02Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Not set by the constructor, so it stays null until setViewModel assigns it.
   * FragmentMain02BindingImpl's onClick reads it on every click, so replacing it needs no new
   * listeners.
   */
  public HomeFragment.ClickHandler mViewModel;

  public FragmentMain02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ImageView backImage, ImageView searchImage, ImageView menuImage,
      TextView titleText, TextView subtitleText, LinearLayout contentLayout,
      RecyclerView recyclerList, TextView countText, TextView priceText, TextView nameText,
      TextView timeText, LinearLayout footerLayout, MyViewPager viewPager) {
    // The local field count goes unchanged to ViewDataBinding; FragmentMain02BindingImpl passes 0,
    // so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.menuImage = menuImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.countText = countText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.footerLayout = footerLayout;
    this.viewPager = viewPager;
  }

  /**
   * Accepts null. FragmentMain02BindingImpl's version stores the value, sets dirty bit 0x1,
   * notifies property 11 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable HomeFragment.ClickHandler viewModel);
}
