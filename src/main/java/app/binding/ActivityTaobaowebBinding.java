/*
 * Exposes a root LinearLayout with a web view, its progress bar and a title bar. A subclass
 * supplies the four views by position, and no variables are declared.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityTaobaowebBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ProgressBar progressBar;

  public final TitlebarView titlebar;

  public final WebView webView;

  public ActivityTaobaowebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ProgressBar progressBar, TitlebarView titlebar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.titlebar = titlebar;
    this.webView = webView;
  }

}
