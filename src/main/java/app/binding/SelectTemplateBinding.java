package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.strikepad.SelectTemplateActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * View references for the template selection screen: a ViewPager, an EditText, the title bar and
 * five TextViews for description, error, warning and other text.
 */
public abstract class SelectTemplateBinding extends ViewDataBinding {
  public final TextView descText;

  public final TextView errorText;

  public final TextView errorWarnText;

  public final ViewPager viewPager;

  public final EditText editText;

  public final TextView noAccountText;

  public final TextView textView;

  public final TitlebarView titleBar;

  public SelectTemplateActivity.TemplateClickListener mHandler;

  /**
   * Five arguments are TextViews. A reordering among them compiles without error, so keep this
   * order matched to the caller.
   */
  public SelectTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText, TextView errorText, TextView errorWarnText, ViewPager viewPager,
      EditText editText, TextView noAccountText, TextView textView, TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.errorText = errorText;
    this.errorWarnText = errorWarnText;
    this.viewPager = viewPager;
    this.editText = editText;
    this.noAccountText = noAccountText;
    this.textView = textView;
    this.titleBar = titleBar;
  }

  public abstract void setHandler(SelectTemplateActivity.TemplateClickListener handler);
}
