/*
 * Shows a list of topic comments as RecyclerView rows and sends row taps to three optional
 * listeners that the caller sets. onCreateViewHolder inflates one row layout, and
 * CommentViewHolder looks up its views once. onBindViewHolder then fills them in three separate
 * try blocks, so a failure in user info, content or likes is only logged and the other parts still
 * draw. Click handlers read the holder's adapter position at the moment of the click. They also
 * pass the author's nickname, which is captured when the row is bound. setComments replaces the
 * shared list field and redraws every row.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ToyTopicDetailModel;

import java.util.List;

/**
 * 玩具帖详情页的评论列表：头像、VIP/皇冠标识、昵称、时间、楼层、内容（回复他人时带“回复 昵称”）、点赞数。
 * 点击内容回调 commentClickListener（回复该评论，option 为被回复人的昵称）；
 * 点赞区回调 replyClickListener；长按内容回调 commentLongClickListener。
 */
public class TopicCommentAdapter extends RecyclerView.Adapter<TopicCommentAdapter.CommentViewHolder> {

  public final Context context;
  public final LayoutInflater inflater;
  /**
   * May be null. getItemCount then reports zero rows, so onBindViewHolder never reads it.
   */
  public List<ToyTopicDetailModel.DataBean.ToyTopicCommentsBean> comments;
  /**
   * Supplies the image host prefix, which is joined directly with each avatar path.
   */
  public final AppPreferences urlProvider;

  /**
   * All three listeners start as null. Each click handler checks for null, so a row with no
   * listener set ignores the gesture.
   */
  public OnItemClickListener commentClickListener = null;
  public OnItemClickListener replyClickListener = null;
  public OnItemLongClickListener commentLongClickListener = null;

  public TopicCommentAdapter(Context context, List<ToyTopicDetailModel.DataBean.ToyTopicCommentsBean> comments, AppPreferences urlProvider) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.comments = comments;
    this.urlProvider = urlProvider;
  }

  /** Switches to the new list and redraws; the caller keeps the same list for its click handlers. */
  public void setComments(List<ToyTopicDetailModel.DataBean.ToyTopicCommentsBean> comments) {
    this.comments = comments;
    notifyDataSetChanged();
  }

  public void setOnCommentClickListener(OnItemClickListener listener) {
    this.commentClickListener = listener;
  }

  public void setOnReplyClickListener(OnItemClickListener listener) {
    this.replyClickListener = listener;
  }

  public void setOnCommentLongClickListener(OnItemLongClickListener listener) {
    this.commentLongClickListener = listener;
  }

  @Override
  public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new CommentViewHolder(inflater.inflate(2131558889, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(CommentViewHolder holder, int position) {
    ToyTopicDetailModel.DataBean.ToyTopicCommentsBean comment = comments.get(position);
    ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean.VoteSmallUserBean user = comment.getCommentUserDetail();
    // A missing user gives an empty nickname. The click listeners also receive that empty string
    // as option.
    String nickName = user == null ? "" : user.getNickName();
    try {
      if (user != null) {
        ImageLoader.loadClickableImage(context, urlProvider.getHttpImage() + user.getAvatar(), holder.avatar, String.valueOf(user.getUserId()));
        ImageLoader.showVipBadge(context, holder.vipIcon, user.getIsVip(), "1");
        ImageLoader.showCrownBadge(context, holder.crownIcon, String.valueOf(user.getGiftRank()), holder.giftRankText, "1");
      }
      holder.nickname.setText(nickName);
      // localizeDateUnit expects "<number>_<unit>", for example "5_m". A value without '_' throws
      // there and is logged here, after the nickname has already been set.
      holder.postTime.setText(CommonUtils.localizeDateUnit(context, comment.getPostTime()));
      // Floors count up in list order: the first comment is "1L".
      holder.floorText.setText((position + 1) + "L");
    } catch (Exception e) {
      LogUtil.logError("玩具帖评论 用户信息 错误：" + e);
    }
    try {
      String content = comment.getCommentContent();
      ToyTopicDetailModel.DataBean.ToyTopicVoteUsersBean.VoteSmallUserBean replyUser = comment.getReplyUserDetail();
      // The reply prefix needs both a reply user object and a non-zero reply id. With replyUserId
      // 0, the plain content is shown even if reply details are present.
      if (replyUser != null && comment.getReplyUserId() != 0) {
        content = context.getString(R.string.ok_reply) + " " + replyUser.getNickName() + "：" + content;
      }
      holder.contentText.setText(content);
    } catch (Exception e) {
      LogUtil.logError("玩具帖评论 内容 错误：" + e);
    }
    try {
      // Only an isLike of exactly 1 picks the first drawable. Every other value, including 0 or 2,
      // picks the second.
      int imgRes = (comment.getIsLike() == 1) ? 2131755612 : 2131755611;
      Drawable res = ContextCompat.getDrawable(context, imgRes);
      holder.likeIcon.setImageDrawable(res);
      holder.likeCountText.setText(String.valueOf(comment.getLikeCount()));
    } catch (Exception e) {
      LogUtil.logError("玩具帖评论 点赞 错误：" + e);
    }

    holder.root.setOnClickListener(v -> {
      // The current adapter position can differ from the bound position after rows are inserted or
      // removed above. It is NO_POSITION while the row is being removed, and those clicks are
      // dropped.
      int pos = holder.getAdapterPosition();
      if (commentClickListener != null && pos != RecyclerView.NO_POSITION) {
        commentClickListener.onItemClick(v, pos, nickName);
      }
    });
    holder.root.setOnLongClickListener(v -> {
      int pos = holder.getAdapterPosition();
      if (commentLongClickListener != null && pos != RecyclerView.NO_POSITION) {
        // Returns the listener's answer about whether it consumed the long press. With no
        // listener, false lets the press go unhandled.
        return commentLongClickListener.onItemLongClick(v, pos);
      }
      return false;
    });
    holder.replyLayout.setOnClickListener(v -> {
      int pos = holder.getAdapterPosition();
      if (replyClickListener != null && pos != RecyclerView.NO_POSITION) {
        replyClickListener.onItemClick(v, pos, nickName);
      }
    });
  }

  @Override
  public int getItemCount() {
    return comments == null ? 0 : comments.size();
  }

  public static class CommentViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout root;
    public LinearLayout replyLayout;
    public ImageView avatar;
    public ImageView vipIcon;
    public ImageView crownIcon;
    public ImageView likeIcon;
    public TextView nickname;
    public TextView postTime;
    public TextView floorText;
    public TextView contentText;
    public TextView likeCountText;
    public TextView giftRankText;

    public CommentViewHolder(View itemView) {
      super(itemView);
      // Each lookup returns null if the row layout has no view with that id.
      root = itemView.findViewById(R.id.linear);
      replyLayout = itemView.findViewById(R.id.linear_comment_reply);
      avatar = itemView.findViewById(R.id.avatar);
      nickname = itemView.findViewById(R.id.nickname);
      postTime = itemView.findViewById(R.id.time);
      floorText = itemView.findViewById(R.id.floor);
      contentText = itemView.findViewById(R.id.content);
      likeIcon = itemView.findViewById(R.id.post_like);
      likeCountText = itemView.findViewById(R.id.like_amount);
      vipIcon = itemView.findViewById(R.id.vip_badge);
      giftRankText = itemView.findViewById(R.id.crown_level_text);
      crownIcon = itemView.findViewById(R.id.crown_badge);
    }
  }

  public interface OnItemClickListener {
    /**
     * option is the nickname captured at bind time, or "" when the comment has no user.
     */
    void onItemClick(View v, int position, String option);
  }

  public interface OnItemLongClickListener {
    boolean onItemLongClick(View v, int position);
  }
}
