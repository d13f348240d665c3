/*
 * Shows a comment list for a dynamic post as flat rows, with no nested replies and no fold link.
 * Each row shows an avatar, badges, a floor label counting down from floorCount, nickname, time,
 * like state and text. When a comment answers another comment, the text is built as HTML with the
 * replied-to nickname in red. Row taps, long presses and reply-area taps are forwarded to
 * listeners registered through the setters. Both the listeners and floorCount must be set before
 * rows bind, because they are read only in onBindViewHolder.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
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

import taldedor.qiui.com.bean.network.community.GetTopicCommentPageInfoModel;

import taldedor.qiui.com.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public class DynamicCommentAdapter extends RecyclerView.Adapter<DynamicCommentAdapter.DynamicCommentViewHolder> {

  public final LayoutInflater inflater;
  public final List<GetTopicCommentPageInfoModel.DataBean.ListBean> items;
  public final Context context;
  public OnItemClickListener contentClickListener = null;
  public OnItemClickListener replyClickListener = null;
  public OnItemLongClickListener contentLongClickListener = null;
  public final AppPreferences urlProvider;
  /**
   * Highest floor number; the row at position p shows floorCount - p, and stays 0 until
   * setFloorCount is called.
   */
  public int floorCount;

  public DynamicCommentAdapter(Context context, List<GetTopicCommentPageInfoModel.DataBean.ListBean> items, AppPreferences urlProvider) {
    inflater = LayoutInflater.from(context);
    this.items = items;
    this.context = context;
    this.urlProvider = urlProvider;
  }

  @Override
  public DynamicCommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
    // The parent is passed with false, so layout params come from the RecyclerView while attaching
    // the view is left to it.
    View rootView = inflater.inflate(2131558890, viewGroup, false);
    return new DynamicCommentViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(DynamicCommentViewHolder holder, final int position) {
    // A null user detail throws inside the section that uses it; that section's catch logs the
    // error and the sections after it still run.
    GetTopicCommentPageInfoModel.DataBean.ListBean listBean = items.get(position);
    GetTopicCommentPageInfoModel.DataBean.ListBean.CommentUserDetailBean commentUserDetailBean = items.get(position).getCommentUserDetail();
    GetTopicCommentPageInfoModel.DataBean.ListBean.ReplyUserDetailBean replyUserDetailBean = items.get(position).getReplyUserDetail();

    // 頭貼
    try {
      // Appends the avatar path to the image base address from AppPreferences to form the URL
      // given to the loader.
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
      // Evaluated as (floorCount - position) + "L", e.g. floorCount 8 shows "8L" for the first row
      // and "6L" for the third.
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

      // A non-zero parentId marks a reply, so the text is prefixed with a localized string and the
      // replied-to nickname in red. Newlines become br tags because HTML rendering would otherwise
      // collapse them into spaces.
      if (listBean.getParentId() != 0) {
        // 用戶文字先轉義再拼入 HTML
        holder.contentText.setText(Html.fromHtml(context.getString(2131953438) +
                "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(replyUserDetailBean.getNickName())) + "</font> "
                + TextUtils.htmlEncode(content).replace("\n", "<br>")));
      } else {
        // Top-level comments are set as plain text, so they keep their newlines without any HTML
        // conversion.
        holder.contentText.setText(content);
      }
    } catch (Exception e) {
      LogUtil.logError("动态详情 显示评论内容错误：" + e);
    }

    // 是否點贊 + 點贊數
    try {
      // A like value of exactly 1 picks one drawable, and any other value picks the other.
      int imgRes = (listBean.getIsLike() == 1) ? 2131755612 : 2131755611;
      Drawable res = ContextCompat.getDrawable(context, imgRes);
      holder.likeIcon.setImageDrawable(res);
      holder.likeCountText.setText(String.valueOf(listBean.getLikeCount()));
    } catch (Exception e) {
      LogUtil.logError("帖子评论 是否点赞+点赞数错误：" + e);
    }

    // Handlers are attached only if the listener exists at bind time, so listeners should be
    // registered before the list is shown.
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

  private void onContentClick(DynamicCommentAdapter.DynamicCommentViewHolder holder, int position, View v) {
    // The text is fetched from items when the tap happens, at the position captured during
    // binding.
    String content = items.get(position).getCommentContent();
    contentClickListener.onItemClick(holder.root, position, content);
  }

  private boolean onContentLongClick(DynamicCommentAdapter.DynamicCommentViewHolder holder, int position, View v) {
    // Returns true regardless of the listener's result, so the long press is consumed and no click
    // follows it.
    contentLongClickListener.onItemLongClick(holder.root, position);
    return true;
  }

  private void onReplyClick(DynamicCommentAdapter.DynamicCommentViewHolder holder, int position, View v) {

    String content = items.get(position).getCommentContent();
    replyClickListener.onItemClick(holder.replyLayout, position, content);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Caches the row's views when the holder is created, so that rebinding only sets values.
   */
  public static class DynamicCommentViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout root;
    public LinearLayout replyLayout;
    public LinearLayout footerLayout;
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

    public DynamicCommentViewHolder(View itemView) {
      super(itemView);

      root = itemView.findViewById(R.id.linear);
      replyLayout = itemView.findViewById(R.id.linear_comment_reply);
      footerLayout = itemView.findViewById(R.id.linear_comment_fold);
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

  /**
   * position is the adapter position of the tapped row, and content is that comment's raw text,
   * not the HTML form.
   */
  public interface OnItemClickListener {

    void onItemClick(View v, int position, String content);
  }

  public interface OnItemLongClickListener {

    boolean onItemLongClick(View v, int position);
  }

  public void setContentClickListener(OnItemClickListener listener) {
    this.contentClickListener = listener;
  }

  public void setContentLongClickListener(OnItemLongClickListener listener) {
    this.contentLongClickListener = listener;
  }

  public void setReplyClickListener(OnItemClickListener replyClickListener) {
    this.replyClickListener = replyClickListener;
  }

  public void setFloorCount(int floorCount) {
    this.floorCount = floorCount;
  }
}
