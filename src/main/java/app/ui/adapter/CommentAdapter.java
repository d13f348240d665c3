/*
 * Shows a post's top-level comments as list rows, each with an avatar, badges, a floor label
 * counting down, nickname, time, text and like state. Under each row a nested list shows at most
 * three replies through SubCommentAdapter, plus a link that opens the full reply thread when more
 * replies were loaded. Taps on a row, its reply area or a nested reply go to listeners the caller
 * registers through the setters. Nested events carry both the parent row position and the reply
 * position. The caller must set floorCount, topicId and the listeners before rows are bound,
 * because onBindViewHolder reads them then.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.activity.community.PostInfoCommentActivity;
import taldedor.qiui.com.bean.network.community.GetTopicCommentPageInfoModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import taldedor.qiui.com.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

  public final LayoutInflater inflater;
  /**
   * This is the caller's list reference, not a copy, so getItemCount and every bind read whatever
   * the caller has put in it.
   */
  public final List<GetTopicCommentPageInfoModel.DataBean.ListBean> items;
  public final Context context;
  public OnItemClickListener contentClickListener = null;
  public OnItemClickListener replyClickListener = null;
  public OnItemLongClickListener contentLongClickListener = null;
  public OnSubItemClickListener subItemClickListener = null;
  public OnSubItemClickListener subItemMoreClickListener = null;
  public OnSubItemLongClickListener subItemLongClickListener = null;
  public final AppPreferences urlProvider;
  /**
   * Read only when the fold link is tapped, as the "topicId" extra; it stays null until setTopicId
   * is called.
   */
  public String topicId;
  /**
   * Highest floor number; the row at position p is labelled floorCount - p, so the first row
   * carries the largest number.
   */
  public int floorCount;

  public CommentAdapter(Context context, List<GetTopicCommentPageInfoModel.DataBean.ListBean> items, AppPreferences urlProvider) {
    inflater = LayoutInflater.from(context);
    this.items = items;
    this.context = context;
    this.urlProvider = urlProvider;
  }

  @Override
  public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
    // Passing the parent with false lets the inflated root take its layout params from the
    // RecyclerView without being attached, since the RecyclerView attaches item views itself.
    View rootView = inflater.inflate(2131558889, viewGroup, false);
    return new CommentViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(CommentViewHolder holder, final int position) {
    // The user detail beans may be null; each section below has its own try block, so such a
    // failure is logged and the remaining sections still bind.
    GetTopicCommentPageInfoModel.DataBean.ListBean listBean = items.get(position);
    GetTopicCommentPageInfoModel.DataBean.ListBean.CommentUserDetailBean commentUserDetailBean = items.get(position).getCommentUserDetail();
    GetTopicCommentPageInfoModel.DataBean.ListBean.ReplyUserDetailBean replyUserDetailBean = items.get(position).getReplyUserDetail();

    // 頭貼
    try {
      // The avatar field is appended to the image base address from AppPreferences, so it is
      // expected to be a path relative to that base.
      String imageUrl = urlProvider.getHttpImage() + commentUserDetailBean.getAvatar();
      String userId = String.valueOf(commentUserDetailBean.getUserId());
      ImageLoader.loadClickableImage(context, imageUrl, holder.avatar, userId);
    } catch (Exception e) {
      LogUtil.logError("帖子评论 加载头像 错误：" + e);
    }

    // 照片旁 VIP 圖標 & 皇冠圖標
    try {

      ImageLoader.showVipBadge(context, holder.vipIcon, commentUserDetailBean.getIsVip(), "1");

      String giftRank = String.valueOf(commentUserDetailBean.getGiftRank());
      ImageLoader.showCrownBadge(context, holder.crownIcon, giftRank, holder.giftRankText, "1");
    } catch (Exception e) {
      LogUtil.logError("帖子评论 加载VIP图标+皇冠图标 错误：" + e);
    }

    // 樓層 ( 倒著排列 )
    try {
      // Subtraction runs before the string concatenation, e.g. floorCount 10 gives "10L" at
      // position 0 and "7L" at position 3; an unset floorCount of 0 gives "0L", "-1L" and so on.
      String floor = floorCount - position + "L";
      holder.floorText.setText(floor);
    } catch (Exception e) {
      LogUtil.logError("帖子评论 显示楼层 错误：" + e);
    }

    // 昵稱 & 發布時間
    try {
      holder.nickname.setText(commentUserDetailBean.getNickName());
      holder.postTime.setText(CommonUtils.localizeDateUnit(context, listBean.getPostTime()));
    } catch (Exception e) {
      LogUtil.logError("帖子评论 显示昵称+发布时间错误：" + e);
    }

    // 內容
    try {

      String content = listBean.getCommentContent();

      holder.contentText.setText(content);

      // 子評論
      List<GetTopicCommentPageInfoModel.DataBean.ListBean.CommentDetailSubResBean> subRes = listBean.getCommentDetailSubRes();
      // A null or empty reply list hides the whole nested block; the else branch further down does
      // the hiding.
      if (subRes != null && listBean.getCommentDetailSubRes().size() > 0) {
        holder.subCommentsLayout.setVisibility(View.VISIBLE);
        List<GetTopicCommentPageInfoModel.DataBean.ListBean.CommentDetailSubResBean> subResBeans = listBean.getCommentDetailSubRes();

        // 是否折疊
        try {
          String moreStr = context.getString(2131952917);
          String repliesStr = context.getString(2131953669);
          // Uses the server's total reply count, not the loaded list size; a count of 5 produces
          // "5" followed by the two localized strings.
          String fold = listBean.getSubCommentCount() + moreStr + repliesStr;
          holder.foldText.setText(fold);
          // setFlags replaces the paint's flag set with the underline flag rather than adding it
          // to the existing flags.
          holder.foldText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

          // The link appears only when more than three replies were loaded, which matches the
          // trimming to three below; with exactly three, all of them are shown and the link is
          // hidden.
          if (subResBeans.size() > 3) {
            holder.foldLayout.setVisibility(View.VISIBLE);
          } else {
            holder.foldLayout.setVisibility(View.GONE);
          }

          // 跳轉到帖子評論內容
          holder.foldLayout.setOnClickListener(v -> openCommentDetail(listBean, v));
        } catch (Exception e) {
          LogUtil.logError("帖子 是否折叠 错误：" + e);
        }

        // subList returns a view of the first three entries of the bean's own list, so the nested
        // adapter reads that list without copying it.
        if (subResBeans.size() > 3) {
          subResBeans = subResBeans.subList(0, 3);
        }

        // A new child adapter is built on every bind, using the total reply count as its floor
        // base; a count of 5 labels the three shown replies 5L, 4L and 3L.
        SubCommentAdapter subCommentAdapter = new SubCommentAdapter(context, subResBeans, urlProvider, listBean.getSubCommentCount());
        holder.subCommentList.setLayoutManager(new MyLinearLayoutManager(context));
        holder.subCommentList.setAdapter(subCommentAdapter);

        // The child adapter reports only the reply position; these lambdas add the parent row
        // position captured at bind time before forwarding.
        subCommentAdapter.setContentClickListener(
                (view, currentPosition, commentContent) -> onSubItemClick(position, view, currentPosition, commentContent));

        // A tap on a reply's reply area is routed to subItemMoreClickListener, not to a
        // reply-specific listener.
        subCommentAdapter.setReplyClickListener(
                (view, currentPosition, commentContent) -> onSubItemMoreClick(position, view, currentPosition, commentContent));

        subCommentAdapter.setContentLongClickListener(
                (view, currentPosition) -> onSubItemLongClick(position, view, currentPosition));
      } else {
        // Needed because a recycled holder may still show the previous row's nested replies.
        holder.subCommentsLayout.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      LogUtil.logError("帖子评论 显示评论内容错误：" + e);
    }

    // 是否點贊 + 點贊數
    try {
      // Only the exact value 1 selects the first drawable; every other value, including unknown
      // ones, falls back to the second.
      int imgRes = (listBean.getIsLike() == 1) ? 2131755612 : 2131755611;
      Drawable res = ContextCompat.getDrawable(context, imgRes);
      holder.likeIcon.setImageDrawable(res);
      holder.likeCountText.setText(String.valueOf(listBean.getLikeCount()));
    } catch (Exception e) {
      LogUtil.logError("帖子评论 是否点赞+点赞数错误：" + e);
    }

    // Handlers are attached only if the listener is non-null at bind time. A listener set later
    // reaches only rows bound after that.
    if (contentClickListener != null) {
      holder.root.setOnClickListener(v -> onContentClick(holder, position, v));
    }

    if (contentLongClickListener != null) {
      holder.root.setOnLongClickListener(v -> onContentLongClick(holder, position, v));
    }

    if (replyClickListener != null) {
      holder.replyLayout.setOnClickListener(v -> onReplyClick(holder, position, v));
    }
  }

  private void onSubItemClick(int position, View v, int currentPosition, String commentContent) {
    // Called directly, so subItemClickListener must be set whenever nested replies can be tapped;
    // the parent position comes before the reply position.
    subItemClickListener.onChildItemClick(v, position, currentPosition, commentContent);
  }

  private void onSubItemMoreClick(int position, View v, int currentPosition, String commentContent) {
    subItemMoreClickListener.onChildItemClick(v, position, currentPosition, commentContent);
  }

  private boolean onSubItemLongClick(int position, View v, int currentPosition) {
    // Returns true whatever the listener returns, so the long press is always consumed and no
    // click follows it.
    subItemLongClickListener.onChildItemLongClick(v, position, currentPosition);
    return true;
  }

  /**
   * Passes the whole comment bean as the "bean" extra, which requires the bean type to be
   * Serializable or Parcelable, together with topicId as last set.
   */
  private void openCommentDetail(GetTopicCommentPageInfoModel.DataBean.ListBean listBean, View v) {
    Intent intent = new Intent(context, PostInfoCommentActivity.class);
    intent.putExtra("bean", listBean);
    intent.putExtra("topicId", topicId);
    context.startActivity(intent);
  }

  private void onContentClick(CommentAdapter.CommentViewHolder holder, int position, View v) {
    // The text is read from items at tap time, using the position captured when the row was bound.
    String content = items.get(position).getCommentContent();
    contentClickListener.onItemClick(holder.root, position, content);
  }

  private boolean onContentLongClick(CommentAdapter.CommentViewHolder holder, int position, View v) {
    // The listener's boolean is ignored and true is returned so that the long press counts as
    // handled.
    contentLongClickListener.onItemLongClick(holder.root, position);
    return true;
  }

  private void onReplyClick(CommentAdapter.CommentViewHolder holder, int position, View v) {

    String content = items.get(position).getCommentContent();
    replyClickListener.onItemClick(holder.replyLayout, position, content);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Looks each view up once per inflated row, so that binding a recycled row does not repeat
   * findViewById.
   */
  public static class CommentViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout root;
    public LinearLayout replyLayout;
    public LinearLayout foldLayout;
    public LinearLayout subCommentsLayout;
    public ImageView avatar;
    public ImageView vipIcon;
    public ImageView crownIcon;
    public ImageView likeIcon;
    public TextView nickname;
    public TextView postTime;
    public TextView floorText;
    public TextView contentText;
    public TextView foldText;
    public TextView likeCountText;
    public TextView giftRankText;
    public RecyclerView subCommentList;

    public CommentViewHolder(View itemView) {
      super(itemView);

      root = itemView.findViewById(R.id.linear);
      replyLayout = itemView.findViewById(R.id.linear_comment_reply);
      foldLayout = itemView.findViewById(R.id.linear_comment_fold);
      subCommentsLayout = itemView.findViewById(R.id.linear_sub_comments);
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
      subCommentList = itemView.findViewById(R.id.recycler_sub_comment);
      foldText = itemView.findViewById(R.id.text_comment_fold);
    }
  }

  public interface OnItemClickListener {

    void onItemClick(View v, int position, String content);
  }

  public interface OnItemLongClickListener {

    boolean onItemLongClick(View v, int position);
  }

  /**
   * position is the parent comment's row and currentPosition is the reply's row within the nested
   * list of at most three.
   */
  public interface OnSubItemClickListener {
    void onChildItemClick(View v, int position, int currentPosition, String commentContent);
  }

  public interface OnSubItemLongClickListener {
    boolean onChildItemLongClick(View v, int position, int currentPosition);
  }

  public void setContentClickListener(OnItemClickListener listener) {
    this.contentClickListener = listener;
  }

  public void setSubItemClickListener(OnSubItemClickListener listener) {
    this.subItemClickListener = listener;
  }

  public void setContentLongClickListener(OnItemLongClickListener listener) {
    this.contentLongClickListener = listener;
  }

  public void setSubItemLongClickListener(OnSubItemLongClickListener listener) {
    this.subItemLongClickListener = listener;
  }


  public void setReplyClickListener(OnItemClickListener replyClickListener) {
    this.replyClickListener = replyClickListener;
  }

  public void setSubItemMoreClickListener(OnSubItemClickListener listener) {
    this.subItemMoreClickListener = listener;
  }

  /**
   * Must be called before a fold link is tapped, because openCommentDetail reads the field at that
   * moment.
   */
  public void setTopicId(String topicId) {
    this.topicId = topicId;
  }

  /**
   * Set this before binding, or call for a rebind afterwards, because floor labels are computed
   * only in onBindViewHolder.
   */
  public void setFloorCount(int floorCount) {
    this.floorCount = floorCount;
  }
}
