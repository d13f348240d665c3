/*
 * Keeps the shop category page's eight views as public final fields, each set once by the
 * constructor. FgShop02BindingImpl supplies them in slot order 1 to 8 from mapBindings and clears
 * their tags. It has no variables, so these fields never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

/**
 * Views of the shop category page: the drawer with its navigation and category list, the menu
 * button, the three tab texts and the pager. The page has no variables.
 */
public abstract class FgShop02Binding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;
  public final ImageView menuButton;
  public final TextView productsTabView;
  public final TextView couponsTabView;
  public final TextView commentsTabView;
  public final ViewPager viewPager;
  public final NavigationView navigationView;
  public final RecyclerView categoryRecycler;

  /**
   * The parameters match slots 1 to 8 in FgShop02BindingImpl: drawerLayout is slot 1 and
   * categoryRecycler is slot 8. The three tab TextViews sit side by side, so swapping tab
   * arguments still compiles.
   */
  public FgShop02Binding(Object _bindingComponent, View _root, int _localFieldCount
      , DrawerLayout drawerLayout
      , ImageView menuButton
      , TextView productsTabView
      , TextView couponsTabView
      , TextView commentsTabView
      , ViewPager viewPager
      , NavigationView navigationView
      , RecyclerView categoryRecycler
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.menuButton = menuButton;
    this.productsTabView = productsTabView;
    this.couponsTabView = couponsTabView;
    this.commentsTabView = commentsTabView;
    this.viewPager = viewPager;
    this.navigationView = navigationView;
    this.categoryRecycler = categoryRecycler;
  }
}
