/*
 * Declares the three hot-word views, the two tabs, the search field, the view pager and the title
 * bar, plus a TemplateClickListener slot, for a template-selection screen. The constructor stores
 * the eight views in final fields in argument order, so callers must pass them in exactly that
 * sequence.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.strikepad.SelectTemplateActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySelectTemplateBinding extends ViewDataBinding {
  public final TextView hotWordOne;

  public final TextView hotWordTwo;

  public final TextView hotWordThree;

  public final ViewPager viewPager;

  public final EditText searchEdit;

  public final TextView mineTab;

  public final TextView popularTab;

  public final TitlebarView titleBar;

  /**
   * Mutable, unlike the views, so the handler can be replaced after construction.
   */
  public SelectTemplateActivity.TemplateClickListener mHandler;

  public ActivitySelectTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotWordOne, TextView hotWordTwo, TextView hotWordThree, ViewPager viewPager,
      EditText searchEdit, TextView mineTab, TextView popularTab, TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotWordOne = hotWordOne;
    this.hotWordTwo = hotWordTwo;
    this.hotWordThree = hotWordThree;
    this.viewPager = viewPager;
    this.searchEdit = searchEdit;
    this.mineTab = mineTab;
    this.popularTab = popularTab;
    this.titleBar = titleBar;
  }

  /**
   * Abstract: a subclass decides how a new handler is stored and whether it triggers a rebind.
   */
  public abstract void setHandler(SelectTemplateActivity.TemplateClickListener handler);
}
