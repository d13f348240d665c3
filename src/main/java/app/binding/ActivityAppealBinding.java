/*
 * Declares the appeal screen's binding as eleven final view references, each assigned once in the
 * constructor. It also has a FeedbackClickHandler slot that subclasses fill through setListener.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.personal.set.AppealActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityAppealBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView state2Content;
    @NonNull
    public final TitlebarView titlebar;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvReasonTitle;
    @NonNull
    public final TextView tvReasonTitle2;
    @NonNull
    public final ImageView userContentState;
    @NonNull
    public final TextView userState;
    /**
     * This field is public and unannotated, so it may be null, and nothing in this class assigns
     * it.
     */
    public AppealActivity.FeedbackClickHandler Listener;
    /**
     * Arguments are stored field for field in declaration order, so a subclass must pass the
     * eleven views in exactly this sequence. The call to super comes first, as Java requires.
     */
    public ActivityAppealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEdit
        , RecyclerView recyclerView
        , NestedScrollView scrollView
        , TextView firstText
        , TextView state2Content
        , TitlebarView titlebar
        , TextView tvReason
        , TextView tvReasonTitle
        , TextView tvReasonTitle2
        , ImageView userContentState
        , TextView userState
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.state2Content = state2Content;
        this.titlebar = titlebar;
        this.tvReason = tvReason;
        this.tvReasonTitle = tvReasonTitle;
        this.tvReasonTitle2 = tvReasonTitle2;
        this.userContentState = userContentState;
        this.userState = userState;
    }
    /**
     * Subclasses decide where the handler is kept and whether setting it triggers a rebind. The
     * annotation allows null.
     */
    public abstract void setListener(@Nullable AppealActivity.FeedbackClickHandler Listener);
}
