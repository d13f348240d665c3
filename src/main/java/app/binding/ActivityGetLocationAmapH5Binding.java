/*
 * Holds the title bar and web view of one screen as final fields, set once by the constructor; a
 * subclass finds both views in the inflated layout and passes them in.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityGetLocationAmapH5Binding extends androidx.databinding.ViewDataBinding {
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    public final android.webkit.WebView webView;
    public ActivityGetLocationAmapH5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TitlebarView titlebar, WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
        this.webView = webView;
    }
}
