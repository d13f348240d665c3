/*
 * Holds the views and click handler for the post comment screen's binding.
 * ActivityPostInfoCommentBindingImpl looks views up in its bindings array and passes 25 of them to
 * the constructor here, which stores each in a final field so callers can reach the views through
 * this abstract type. The handler field starts null and is normally filled through setHandler,
 * which the subclass implements. Its onClick reads mHandler at click time, so a handler set later
 * takes effect on the next click without listeners being reattached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.community.PostInfoCommentActivity.CommentActionHandler;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

/**
 * Views of the layout that ActivityPostInfoCommentBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityPostInfoCommentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is filled by position, so a name is tied to a view only through the constructor's
     * parameter order. For example, the Impl's first argument, slot 16, lands in commentText.
     */
    public final android.widget.TextView commentText;
    public final android.widget.ImageView backButton;
    public final android.widget.TextView ageText;
    public final android.widget.TextView nicknameText;
    public final android.widget.TextView timeText;
    public final android.widget.ImageView emojiToggle;
    public final android.widget.EditText commentInput;
    public final taldedor.qiui.com.view.widget.WrapContentHeightViewPager contentLayout;
    public final android.widget.ImageView emojiButton;
    public final android.widget.LinearLayout emojiPanel;
    public final android.widget.TextView orientationText;
    public final android.widget.ImageView avatarImage;
    public final taldedor.qiui.com.view.widget.IndicatorView inputLayout;
    public final android.widget.LinearLayout rankLayout;
    public final android.widget.ImageView vipIcon;
    public final android.widget.ImageView rankIcon;
    public final androidx.recyclerview.widget.RecyclerView commentList;
    public final android.widget.TextView attributeText;
    public final android.widget.RelativeLayout vipLayout;
    public final android.widget.ImageView sexIcon;
    public final android.widget.LinearLayout sexLayout;
    public final android.widget.RelativeLayout titleLayout;
    public final android.widget.TextView contentText;
    public final android.widget.TextView textView1;
    public final android.widget.ImageView imageView1;
    /**
     * Left null until setHandler runs. While it is null, the Impl's onClick skips every call, so
     * clicks do nothing.
     */
    public CommentActionHandler mHandler;

    /**
     * Parameters must keep the exact order that the Impl's super call uses. Swapping two of the
     * same type silently swaps the views, and swapping two of different types throws
     * ClassCastException in the Impl's casts. The Impl passes 0 for _localFieldCount, since no
     * observable fields are tracked.
     */
    public ActivityPostInfoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commentText
        , android.widget.ImageView backButton
        , android.widget.TextView ageText
        , android.widget.TextView nicknameText
        , android.widget.TextView timeText
        , android.widget.ImageView emojiToggle
        , android.widget.EditText commentInput
        , taldedor.qiui.com.view.widget.WrapContentHeightViewPager contentLayout
        , android.widget.ImageView emojiButton
        , android.widget.LinearLayout emojiPanel
        , android.widget.TextView orientationText
        , android.widget.ImageView avatarImage
        , taldedor.qiui.com.view.widget.IndicatorView inputLayout
        , android.widget.LinearLayout rankLayout
        , android.widget.ImageView vipIcon
        , android.widget.ImageView rankIcon
        , androidx.recyclerview.widget.RecyclerView commentList
        , android.widget.TextView attributeText
        , android.widget.RelativeLayout vipLayout
        , android.widget.ImageView sexIcon
        , android.widget.LinearLayout sexLayout
        , android.widget.RelativeLayout titleLayout
        , android.widget.TextView contentText
        , android.widget.TextView textView1
        , android.widget.ImageView imageView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Views are not null-checked here. A missing backButton or emojiButton would first fail
        // with NullPointerException at the Impl's setTag calls right after this constructor
        // returns.
        this.commentText = commentText;
        this.backButton = backButton;
        this.ageText = ageText;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.emojiToggle = emojiToggle;
        this.commentInput = commentInput;
        this.contentLayout = contentLayout;
        this.emojiButton = emojiButton;
        this.emojiPanel = emojiPanel;
        this.orientationText = orientationText;
        this.avatarImage = avatarImage;
        this.inputLayout = inputLayout;
        this.rankLayout = rankLayout;
        this.vipIcon = vipIcon;
        this.rankIcon = rankIcon;
        this.commentList = commentList;
        this.attributeText = attributeText;
        this.vipLayout = vipLayout;
        this.sexIcon = sexIcon;
        this.sexLayout = sexLayout;
        this.titleLayout = titleLayout;
        this.contentText = contentText;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
    }

    /**
     * The Impl stores the handler, sets dirty bit 0x1 and requests a rebind. setVariable with id
     * 11 also routes here, so a value of the wrong type fails with ClassCastException.
     */
    public abstract void setHandler(CommentActionHandler Handler);
}
