/*
 * Shows the replies nested under one comment in CommentAdapter, one row per reply with avatar,
 * badges, floor label, nickname, time, like state and text. Floor labels count down from the count
 * given to the constructor, which CommentAdapter sets to the parent's total reply count. Replies
 * to a specific reply render their text as HTML with the replied-to nickname in red. Taps, long
 * presses and reply-area taps go to listeners that CommentAdapter sets right after setAdapter.
 * CommentAdapter then adds the parent position when forwarding them.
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

public class SubCommentAdapter extends RecyclerView.Adapter<SubCommentAdapter.SubCommentViewHolder> {

  public final LayoutInflater inflater;
  public final List<GetTopicCommentPageInfoModel.DataBean.ListBean.CommentDetailSubResBean> items;
  public final Context context;
  public OnItemClickListener contentClickListener = null;
  public OnItemClickListener replyClickListener = null;
  public OnItemLongClickListener contentLongClickListener = null;
  public final AppPreferences urlProvider;
  /**
   * Set from the constructor argument, not through a setter, so a changed base needs a new
   * adapter; CommentAdapter builds a new one on every parent bind.
   */
  public int floorCount;

  public SubCommentAdapter(Context context, List<GetTopicCommentPageInfoModel.DataBean.ListBean.CommentDetailSubResBean> items, AppPreferences urlProvider, int floorCount) {
    inflater = LayoutInflater.from(context);
    this.items = items;
    this.context = context;
    this.urlProvider = urlProvider;
    this.floorCount = floorCount;
  }

  @Override
  public SubCommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
    // The layout is inflated with the parent for its layout params, but attaching the view is left
    // to the RecyclerView.
    View rootView = inflater.inflate(2131558891, viewGroup, false);
    return new SubCommentViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(SubCommentViewHolder holder, final int position) {
    // The reply user detail is read only for the HTML branch; any null bean fails inside its own
    // try block and is logged there.
    GetTopicCommentPageInfoModel.DataBean.ListBean.CommentDetailSubResBean listBean = items.get(position);
    GetTopicCommentPageInfoModel.DataBean.ListBean.CommentDetailSubResBean.CommentUserDetailBeanX commentUserDetailBean = items.get(position).getCommentUserDetail();
    GetTopicCommentPageInfoModel.DataBean.ListBean.CommentDetailSubResBean.ReplyUserDetailBeanX replyUserDetailBean = items.get(position).getReplyUserDetail();

    // 頭像
    try {
      // The avatar path is joined to the image base address from AppPreferences.
      String imageUrl = urlProvider.getHttpImage() + commentUserDetailBean.getAvatar();
      String userId = String.valueOf(commentUserDetailBean.getUserId());
      ImageLoader.loadClickableImage(context, imageUrl, holder.avatar, userId);
    } catch (Exception e) {
      LogUtil.logError("帖子 子评论 加载头像 错误：" + e);
    }

    // 照片旁 VIP 圖標 & 皇冠圖標
    try {

      ImageLoader.showVipBadge(context, holder.vipIcon, commentUserDetailBean.getIsVip(), "1");

      String giftRank = String.valueOf(commentUserDetailBean.getGiftRank());
      ImageLoader.showCrownBadge(context, holder.crownIcon, giftRank, holder.giftRankText, "1");
    } catch (Exception e) {
      LogUtil.logError("帖子 子评论 加载VIP图标+皇冠图标 错误：" + e);
    }

    // 樓層 ( 倒著排列 )
    try {
      // With a base of 5 and three rows shown, the labels are "5L", "4L" and "3L".
      String floor = floorCount - position + "L";
      holder.floorText.setText(floor);
    } catch (Exception e) {
      LogUtil.logError("帖子 子评论 显示楼层 错误：" + e);
    }

    // 昵稱 & 發布時間
    try {
      holder.nickname.setText(commentUserDetailBean.getNickName());
      holder.postTime.setText(CommonUtils.localizeDateUnit(context, listBean.getPostTime()));
    } catch (Exception e) {
      LogUtil.logError("帖子 子评论 显示昵称：" + e);
    }

    // 內容
    try {

      String content = listBean.getCommentContent();

      // A non-zero parentId marks a reply to another reply. The text gets a localized prefix, the
      // red nickname and the escaped content, with newlines turned into br tags so HTML keeps the
      // line breaks.
      if (listBean.getParentId() != 0) {
        // 用戶文字先轉義再拼入 HTML
        holder.contentText.setText(Html.fromHtml(context.getString(2131953438) +
                "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(replyUserDetailBean.getNickName())) + "</font> "
                + TextUtils.htmlEncode(content).replace("\n", "<br>")));
      } else {
        holder.contentText.setText(content);
      }
    } catch (Exception e) {
      LogUtil.logError("帖子 子评论 显示评论内容错误：" + e);
    }

    // 是否點贊 + 點贊數
    try {
      // Only the value 1 selects the first drawable, and every other value selects the second.
      int imgRes = (listBean.getIsLike() == 1) ? 2131755612 : 2131755611;
      Drawable res = ContextCompat.getDrawable(context, imgRes);
      holder.likeIcon.setImageDrawable(res);
      holder.likeCountText.setText(String.valueOf(listBean.getLikeCount()));
    } catch (Exception e) {
      LogUtil.logError("帖子 子评论 是否点赞 错误：" + e);
    }

    // Handlers are attached only for listeners present at bind time, so listeners must be
    // registered before the nested list lays out its rows.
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

  private void onContentClick(SubCommentViewHolder holder, int position, View v) {
    // The text is looked up at tap time from the list passed in, which is at most three entries
    // when CommentAdapter supplies it.
    String content = items.get(position).getCommentContent();
    contentClickListener.onItemClick(holder.root, position, content);
  }

  private boolean onContentLongClick(SubCommentViewHolder holder, int position, View v) {
    // Always returns true, so the long press is consumed even if the listener returns false.
    contentLongClickListener.onItemLongClick(holder.root, position);
    return true;
  }

  private void onReplyClick(SubCommentViewHolder holder, int position, View v) {
    String content = items.get(position).getCommentContent();
    replyClickListener.onItemClick(holder.replyLayout, position, content);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Holds the reply row's views, looked up once when the holder is created.
   */
  public static class SubCommentViewHolder extends RecyclerView.ViewHolder {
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
    public RecyclerView replyList;

    public SubCommentViewHolder(View itemView) {
      super(itemView);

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
      replyList = itemView.findViewById(R.id.recycler_sub_comment);
    }
  }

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
}
