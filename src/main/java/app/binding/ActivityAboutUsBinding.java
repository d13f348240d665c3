/*
 * Declares the typed view fields and the listener variable for the about-us screen's binding. The
 * concrete subclass supplies the views through the constructor and implements the setter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import taldedor.qiui.com.activity.personal.set.AboutUsActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityAboutUsBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView versionText;
    public final android.widget.TextView copyrightText;
    public final android.widget.TextView appNameText;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    public final android.widget.TextView contactText;
    /**
     * Holds the listener whose openDocument receives the two text clicks.
     * ActivityAboutUsBindingImpl assigns it in setListener and reads it at click time, so it may
     * be null until set.
     */
    public AboutUsActivity.WebLinkOpener mListener;
    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView versionText, TextView copyrightText, TextView appNameText, TitlebarView titlebar
        , TextView contactText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionText = versionText;
        this.copyrightText = copyrightText;
        this.appNameText = appNameText;
        this.titlebar = titlebar;
        this.contactText = contactText;
    }
    public abstract void setListener(AboutUsActivity.WebLinkOpener listener);
}
