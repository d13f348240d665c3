/*
 * Declares the abstract binding holder that keeps final references to a progress bar, a title bar
 * and a web view from the inflated layout. It also holds a mutable FeedbackHandler presenter,
 * which the subclass calls when its submit text is tapped.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.vip.NotesAndFeedbackActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityNotesAndFeedbackBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TitlebarView titleBar;
    public final WebView webView;
    /**
     * Set through setPresenter and read at tap time; a null value means taps do nothing.
     */
    public NotesAndFeedbackActivity.FeedbackHandler presenter;

    public ActivityNotesAndFeedbackBinding(Object bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar
        , TitlebarView titleBar
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    public abstract void setPresenter(NotesAndFeedbackActivity.FeedbackHandler Presenter);
}
