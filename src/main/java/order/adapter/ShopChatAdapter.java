/*
 * Renders a shop chat conversation in a RecyclerView, where every row inflates one layout that
 * holds a left-hand (received) bubble set, a right-hand (sent) bubble set and centred time, status
 * and revoke views. onBindViewHolder chooses a side by comparing the message's user id with the
 * current user's uid from AppPreferences. It then hides every content view on that side and shows
 * only the one named by the message's contentType string, prefixing relative media paths with the
 * user's image host. Taps go to an image viewer, video or audio players, or order and product
 * screens. Long presses on sent text, image, video and voice bubbles go to optional
 * LongClickListener callbacks, and are wired only while the message is inside its revoke window.
 * The receiver avatar path and the long-press listeners are read at bind time, so they affect only
 * rows bound after they are set.
 */
package order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.media.VideoPlayUtil;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.Im_HuanXin.GivingGiftsBean;
import taldedor.qiui.com.bean.local.shopp.ChatSelectOrderBean;
import taldedor.qiui.com.bean.local.shopp.ChatSelectProductBean;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.google.gson.Gson;

import java.util.List;

/**
 * Uses a single view type, so a recycled holder can carry any earlier message's visibilities and
 * listeners; onBindViewHolder therefore resets what it needs before showing the current message.
 */
public class ShopChatAdapter extends RecyclerView.Adapter<ShopChatAdapter.ChatViewHolder> {

    /**
     * Prefix for every LogUtil.logError call here; the trailing space separates it from the
     * position or label that follows.
     */
    public final String tag = "ShopChatAdapter ";
    /**
     * Kept as the caller's list, not a copy, so getItemCount and binding both read the caller's
     * current contents; bind also reads position - 1 of this list to measure the gap between
     * messages.
     */
    public final List<GetUserChatImMessageList.DataBean.ListBean> messages;
    /**
     * Built once from the constructor's context and reused by onCreateViewHolder for every row.
     */
    public final LayoutInflater inflater;

    public int lastTimeIndex = -1;//时间标识，相邻消息时间差大于十分钟时显示时间

    /**
     * Supplies the current uid for choosing a side, the image host used to prefix relative paths,
     * the user's own avatar path, and the number compared with "86" to pick a gift name language.
     */
    public final AppPreferences user;

    /**
     * Passed unchanged to ImageLoader.loadShopAvatar for every received row; it stays null until
     * setReceiverAvatar is called.
     */
    public String receiverAvatar;   //接收者头像

    /**
     * Used for string resources, image loading and starting the viewer, player and navigation
     * screens from click handlers.
     */
    public final Context context;

    /**
     * Stores the list and preferences without reading them; nothing is bound until the
     * RecyclerView requests rows.
     */
    public ShopChatAdapter(Context context, List<GetUserChatImMessageList.DataBean.ListBean> messages, AppPreferences user) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.context = context;
        this.user = user;
    }

    /**
     * Caches every view of the shared row layout once per inflated row, so binding toggles fields
     * instead of calling findViewById again; fields are public because the adapter drives them
     * directly.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        //接收者相关UI（左侧）
        public LinearLayout receiverLayout;
        public ImageView receiverAvatar;
        public TextView receiverText;
        public ImageView receiverStatusIcon;
        public ProgressBar receiverProgress;
        public ImageView receiverImage;
        public RelativeLayout receiverVideoLayout;
        public ImageView receiverVideoThumb;
        public LinearLayout receiverVoiceLayout;
        public RelativeLayout receiverBubbleFrame;
        public TextView receiverVoiceText;
        public LinearLayout receiverGiftLayout;
        public TextView receiverGiftText;
        public LinearLayout receiverStubLayout;
        public ImageView receiverGiftImage;
        public LinearLayout receiverMemberLayout;
        public LinearLayout receiverMemberTextLayout;
        public TextView receiverMemberText;
        public LinearLayout receiverProductLayout;
        public ImageView receiverProductImage;
        public TextView receiverProductName;
        public TextView receiverProductSubtitle;
        public TextView receiverProductPrice;
        public LinearLayout receiverOrderLayout;
        public TextView receiverOrderNo;

        //发送者相关UI（右侧）
        public LinearLayout senderLayout;
        public ImageView senderAvatar;
        public TextView senderText;
        public ImageView senderStatusIcon;
        public ProgressBar senderProgress;
        public ImageView senderImage;
        public RelativeLayout senderVideoLayout;
        public ImageView senderVideoThumb;
        public LinearLayout senderVoiceLayout;
        public RelativeLayout senderBubbleFrame;
        public TextView senderVoiceText;
        public LinearLayout senderGiftLayout;
        public TextView senderGiftText;
        public ImageView senderGiftImage;
        public LinearLayout senderMemberLayout;
        public TextView senderMemberText;
        public LinearLayout senderProductLayout;
        public LinearLayout senderOrderLayout;
        public ImageView senderProductImage;
        public TextView senderProductName;
        public TextView senderProductPrice;
        public TextView senderOrderNo;

        //中间通用UI
        public TextView timeText;
        public TextView statusText;
        public TextView revokeText;

        /**
         * Looks up received views, sent views and shared centre views from the same itemView, so
         * both sides exist in every row and binding decides which side is visible.
         */
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);

            // 接收者相关初始化
            receiverLayout = itemView.findViewById(R.id.layout_received);
            receiverAvatar = itemView.findViewById(R.id.iv_received_head);
            receiverText = itemView.findViewById(R.id.tv_received_message);
            receiverStatusIcon = itemView.findViewById(R.id.iv_received_message_status);
            receiverProgress = itemView.findViewById(R.id.sending_progress_received);
            receiverImage = itemView.findViewById(R.id.image_message_received);
            receiverVideoLayout = itemView.findViewById(R.id.video_layout_received);
            receiverVideoThumb = itemView.findViewById(R.id.video_thumb_view_received);
            receiverVoiceLayout = itemView.findViewById(R.id.voice_layout_received);
            receiverBubbleFrame = itemView.findViewById(R.id.linear_received);
            receiverVoiceText = itemView.findViewById(R.id.s_tv_received);
            receiverGiftLayout = itemView.findViewById(R.id.gift_layout_received);
            receiverGiftText = itemView.findViewById(R.id.tv_gift_received);
            receiverStubLayout = itemView.findViewById(R.id.gift_stub_layout_received);
            receiverGiftImage = itemView.findViewById(R.id.iv_gift_received);
            receiverMemberLayout = itemView.findViewById(R.id.member_layout_Received);
            receiverMemberTextLayout = itemView.findViewById(R.id.member_layout_received);
            receiverMemberText = itemView.findViewById(R.id.tv_member_received);
            receiverOrderLayout = itemView.findViewById(R.id.net_layout_received);
            receiverOrderNo = itemView.findViewById(R.id.tv_net_order_received);
            receiverProductLayout = itemView.findViewById(R.id.layout_received_goods);
            receiverProductImage = itemView.findViewById(R.id.iv_service_commodity_photo);
            receiverProductName = itemView.findViewById(R.id.tv_service_commodity_name_received);
            receiverProductSubtitle = itemView.findViewById(R.id.tv_products_name_received);
            receiverProductPrice = itemView.findViewById(R.id.tv_service_commodity_price_received);

            //发送者相关初始化
            senderLayout = itemView.findViewById(R.id.layout_send);
            senderAvatar = itemView.findViewById(R.id.iv_send_head);
            senderText = itemView.findViewById(R.id.tv_send_message);
            senderStatusIcon = itemView.findViewById(R.id.iv_send_message_status);
            senderProgress = itemView.findViewById(R.id.sending_progress_send);
            senderImage = itemView.findViewById(R.id.image_message_send);
            senderVideoLayout = itemView.findViewById(R.id.video_layout_send);
            senderVideoThumb = itemView.findViewById(R.id.video_thumb_view_send);
            senderVoiceLayout = itemView.findViewById(R.id.voice_layout_send);
            senderBubbleFrame = itemView.findViewById(R.id.linear_send);
            senderVoiceText = itemView.findViewById(R.id.s_tv_send);
            senderGiftLayout = itemView.findViewById(R.id.gift_layout_send);
            senderGiftText = itemView.findViewById(R.id.tv_gift_send);
            senderGiftImage = itemView.findViewById(R.id.iv_gift_send);
            senderMemberLayout = itemView.findViewById(R.id.member_layout_send);
            senderMemberText = itemView.findViewById(R.id.tv_member_send);
        senderProductLayout = itemView.findViewById(R.id.layout_send_goods);
        senderOrderLayout = itemView.findViewById(R.id.net_layout_send);
        senderProductImage = itemView.findViewById(R.id.iv_send_commodity_photo);
        senderProductName = itemView.findViewById(R.id.tv_send_commodity_name);
        senderProductPrice = itemView.findViewById(R.id.tv_send_commodity_price);
        senderOrderNo = itemView.findViewById(R.id.tv_net_order_send);

            //通用元素初始化
            timeText = itemView.findViewById(R.id.time);
            statusText = itemView.findViewById(R.id.tv_status_view);
            revokeText = itemView.findViewById(R.id.tv_send_revoke_message);
        }
    }

    /**
     * Ignores viewType and inflates item_im_message for every row; attachToRoot is false because
     * RecyclerView attaches the returned view itself.
     */
    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_im_message, parent, false);
        return new ChatViewHolder(view);
    }

    /**
     * Binds one message in four steps: time header, side selection by sender id, status display,
     * and then a contentType switch that shows one content view. Each step sits in its own try
     * block, so a failure in one step is logged and the later steps still run.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        GetUserChatImMessageList.DataBean.ListBean message;
        String senderId, content;

        // Catches anything the inner blocks do not, such as a null uid or contentType; the row
        // then keeps whatever state the recycled holder last had.
        try {

            //单个Item的初始化---------------------------------------------------------------------------------------------------------------------------------------------------

            message = messages.get(position);

            // String.valueOf turns the numeric id into text so it can be compared with the uid
            // string from AppPreferences; for example 1001 becomes "1001".
            senderId = String.valueOf(message.getUserId());
            message.getReceiveId();
            content = message.getContent();

            //时间加载------------------------------------------------------------------------------------------------------------------------------------------------------
            try {
                // Both timestamps come from the message, so the span text is measured against the
                // message's own nowTime rather than the device clock.
                long nowTime = message.getNowTime();
                long createTime = message.getCreateTime();
                if (position > 0) {
                    // 检查与前一条消息的时间差
                    long prevCreateTime = messages.get(position - 1).getCreateTime();
                    long timeDiff = createTime - prevCreateTime;

                    // Shows the time when this message is more than 10 * 60 * 1000 = 600,000 ms
                    // (ten minutes) after the previous one. Example: previous at 1,000,000 and
                    // this at 1,700,000 gives a diff of 700,000, so the time is shown. A diff of
                    // 500,000 hides it. The last item always shows its time; lastTimeIndex only
                    // records that a time has been shown.
                    if (timeDiff > 10 * 60 * 1000 || position == messages.size() - 1) {
                        // 显示时间
                        lastTimeIndex = 0;
                        // The text is whatever DateUtils2.getTimeSpanText derives from createTime
                        // relative to nowTime.
                        holder.timeText.setText(DateUtils2.getTimeSpanText(context, createTime, nowTime));
                        holder.timeText.setVisibility(View.VISIBLE);
                    } else {
                        // 不显示时间
                        holder.timeText.setVisibility(View.GONE);
                    }
                } else {
                    // 第一条消息，直接显示时间
                    holder.timeText.setText(DateUtils2.getTimeSpanText(context, createTime, nowTime));
                    holder.timeText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any failure while reading times or formatting them hides the header rather than
                // leaving a recycled row's old time visible.
                holder.timeText.setVisibility(View.GONE);
                LogUtil.logError(tag + position + " " + "加载时间 " + "错误：" + e);
            }

            //判断左右布局加载----------------------------------------------------------------------------------------------------------------------------------------------
            if (!user.getUid().equals(senderId)) {      //发送者不是当前用户，聊天框布局在左边
                // This is the received branch, taken when the sender id differs from the current
                // uid. It shows the left layout and hides the right one and the read-status text,
                // which only belongs to the user's own messages.
                holder.receiverLayout.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.senderLayout.setVisibility(View.GONE);
                try {
                    // Loads from the receiverAvatar field, not from the message, so every received
                    // row shows the same avatar.
                    ImageLoader.loadShopAvatar(context, receiverAvatar, holder.receiverAvatar, user);
                } catch (Exception e) {
                    LogUtil.logError(tag + " " + "加载接收者头像 " + "错误：" + e);
                }
                try {
                    // The status icon is cleared first; it becomes visible again only when reading
                    // the status throws, for example when getStatus returns null.
                    holder.receiverStatusIcon.setVisibility(View.GONE);
                    //判断消息状态
                    if (message.getStatus().equals("1")) {
                        // 消息正常，不作处理
                    } else {
                        // 消息异常，隐藏整条消息
                        holder.receiverLayout.setVisibility(View.GONE);
                        // Any status other than "1" hides both sides and the time, so the message
                        // takes no visible space. The content switch below still runs but fills
                        // views inside the hidden layout.
                        holder.senderLayout.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    holder.receiverStatusIcon.setVisibility(View.VISIBLE);
                    LogUtil.logError(tag + position + " " + "加载消息接收状态 " + "错误：" + e);
                }

                //先隐藏各类消息布局，再按消息类型显示
                holder.revokeText.setVisibility(View.GONE);
                // These views are reset on every bind because holders are recycled; without the
                // reset, a row that once showed an image could show that image beside new text.
                holder.receiverText.setVisibility(View.GONE);
                holder.receiverImage.setVisibility(View.GONE);
                holder.receiverVideoLayout.setVisibility(View.GONE);
                holder.receiverVoiceLayout.setVisibility(View.GONE);
                holder.receiverGiftLayout.setVisibility(View.GONE);
                holder.receiverMemberLayout.setVisibility(View.GONE);
                holder.receiverOrderLayout.setVisibility(View.GONE);
                holder.receiverProductLayout.setVisibility(View.GONE);

                //消息加载
                switch (message.getContentType()) {
                    // contentType is matched as a string; "7" and any unlisted value fall to
                    // default, and a null value throws before the switch and is caught by the
                    // outer block.
                    case "0": //文本消息
                        try {
                            holder.receiverText.setText(content);
                            holder.receiverText.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者文本消息 " + "错误：" + e);
                        }
                        break;

                    case "1": //图片消息
                        try {
                            // A path containing neither lowercase "http" nor uppercase "HTTP"
                            // anywhere is treated as relative; for example "chat/a.jpg" becomes
                            // getHttpImage() + "chat/a.jpg", while a mixed-case "Http" path would
                            // also receive the prefix.
                            if (!content.contains("http") && !content.contains("HTTP")) {
                                content = user.getHttpImage() + content;
                            }

                            // A final copy is needed because content is reassigned above and a
                            // lambda can capture only effectively final values.
                            final String imagePath = content;

                            // 加载圆角图片
                            ImageLoader.loadRoundedImage(context, content, holder.receiverImage, 20);
                            // The listener is replaced on every image bind, so a recycled holder
                            // opens the current message's path.
                            holder.receiverImage.setOnClickListener(v -> onReceiveImageClick(imagePath, v));
                            holder.receiverImage.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者图片消息 " + "错误：" + e);
                        }
                        break;

                    case "2": //视频消息
                        try {
                            if (!content.contains("http") && !content.contains("HTTP")) {
                                content = user.getHttpImage() + content;
                            }

                            // The thumbnail is loaded from the video URL itself, with a radius of
                            // 20 like image bubbles.
                            ImageLoader.loadVideoImageSized(context, content, holder.receiverVideoThumb, 20);

                            //点击触发，视频播放
                            final String videoPath = content;
                            // The tap hands the full, prefixed URL to VideoPlayUtil through
                            // onReceiveVideoClick.
                            holder.receiverVideoLayout.setOnClickListener(v -> onReceiveVideoClick(videoPath, v));

                            holder.receiverVideoLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者图片消息 " + "错误：" + e);
                        }
                        break;

                    case "3": //语音消息
                        try {
                            if (!content.contains("http") && !content.contains("HTTP")) {
                                content = user.getHttpImage() + content;
                            }

                            final String voicePath = content;
                            // The layout is clickable before the duration is read, so the voice
                            // message can still be played if reading the duration fails.
                            holder.receiverVoiceLayout.setOnClickListener(v -> onReceiveVoiceClick(voicePath, v));

                            //显示整个语音消息布局
                            holder.receiverVoiceLayout.setVisibility(View.VISIBLE);
                            // An empty duration hides the length label; otherwise the label is the
                            // duration followed by the s_gs string resource.
                            String duration = CommonUtils.getMp3Duration(content);

                            //是否填充记录显示数据-------------------------------------------------
                            if (duration.equals("") || duration.length() <= 0) {
                                holder.receiverVoiceText.setVisibility(View.GONE);
                            } else {
                                holder.receiverVoiceText.setText(duration + context.getString(R.string.s_gs));
                                holder.receiverVoiceText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者语音消息 " + "错误：" + e);
                        }
                        break;

                    case "4": //礼物消息（描述性）
                        try {
                            Gson gson = new Gson();
                            // A content string that is not a valid gift JSON throws inside Gson,
                            // is caught below, and leaves the gift layout hidden because of the
                            // reset above.
                            GivingGiftsBean gift = gson.fromJson(content, GivingGiftsBean.class);
                            String imgPath = gift.getGiftImg();

                            // The gift image path gets the same relative-path prefix rule as media
                            // content.
                            if (!imgPath.contains("http") && !imgPath.contains("HTTP")) {
                                imgPath = user.getHttpImage() + imgPath;
                            }

                            ImageLoader.loadImage(context, imgPath, holder.receiverGiftImage);

                            // 礼物文字区，区号为86时使用中文名，否则使用英文名
                            String giftText = context.getString(R.string.give_user)
                                    + (user.getUserNumber().equals("86") ? gift.getGiftName_ch() : gift.getGiftName_en());

                            // The text is the give_user resource followed by the chosen gift name;
                            // getUserNumber returning null would throw and skip this row's gift.
                            holder.receiverGiftText.setText(giftText);
                            holder.receiverGiftLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者礼物消息 " + "错误：" + e);
                        }
                        break;

                    case "5": //会员消息（描述性）
                        try {
                            // Member notices carry no data from content; the text is built only
                            // from two string resources.
                            String memberText = context.getString(R.string.give_user)
                                    + context.getString(R.string.open_member_success);
                            holder.receiverMemberText.setText(memberText);
                            holder.receiverMemberLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者会员消息 " + "错误：" + e);
                        }
                        break;

                    case "6"://撤回消息
                        try {
                            //直接隐藏左右布局，显示撤回文本块
                            holder.senderLayout.setVisibility(View.GONE);
                            // A received revoke replaces both bubbles with the centred revokeText,
                            // which was reset to GONE at the start of this branch.
                            holder.receiverLayout.setVisibility(View.GONE);
                            holder.revokeText.setVisibility(View.VISIBLE);
                            holder.revokeText.setText(context.getString(R.string.che_huiok));
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "撤回消息 " + "接收者消息 " + "错误：" + e);
                        }
                        break;

                    case "9"://订单消息
                        try {
                            //解析消息内容，设置订单信息
                            Gson gson = new Gson();
                            // The parsed bean is captured by the click lambda, so a tap opens the
                            // order number shown here without parsing the content again.
                            ChatSelectOrderBean orderInfo = gson.fromJson(content, ChatSelectOrderBean.class);
                            String orderNo = orderInfo.getOrderNo();
                            holder.receiverOrderNo.setText(orderNo);
                            //设置可视
                            holder.receiverOrderLayout.setVisibility(View.VISIBLE);

                            //设置装配点击事件
                            holder.receiverOrderLayout.setOnClickListener(v -> onReceiveOrderClick(orderInfo, v));
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者订单消息 " + "错误：" + e);
                        }
                        break;

                    case "8"://商品选择消息
                        try {
                            //解析消息内容，设置商品信息
                            Gson gson = new Gson();
                            // Product content is parsed into ChatSelectProductBean; its image,
                            // name, price and id drive the card and the tap target.
                            ChatSelectProductBean productInfo = gson.fromJson(content, ChatSelectProductBean.class);

                            String imgPath = productInfo.getImage();
                            if (!imgPath.contains("http") && !imgPath.contains("HTTP")) {
                                imgPath = user.getHttpImage() + imgPath;
                            }

                            // Product thumbnails use radius 10, unlike the radius of 20 used for
                            // chat images and video thumbnails.
                            ImageLoader.loadRoundedImageWithRadius(context, imgPath, holder.receiverProductImage, 10);
                            holder.receiverProductName.setText(productInfo.getName());
                            // SPANNABLE keeps the formatting spans that
                            // CommonUtils.buildPriceString may attach to the price text.
                            holder.receiverProductPrice.setText(CommonUtils.buildPriceString(productInfo.getPrice()), TextView.BufferType.SPANNABLE);

                            //设置可视
                            holder.receiverProductLayout.setVisibility(View.VISIBLE);

                            //设置装配点击事件
                            holder.receiverProductLayout.setOnClickListener(v -> onReceiveProductClick(productInfo, v));
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载接收者商品消息 " + "错误：" + e);
                        }
                        break;

                    // With an unknown type the received layout stays visible with its avatar, but
                    // every content view is hidden by the reset above.
                    default:
                        // 未知消息类型不作处理
                        break;
                }

            } else {     //发送者是当前用户，聊天框布局在右边
                // This is the sent branch: the right layout is shown, and the revoke check below
                // may hide it again.
                holder.senderLayout.setVisibility(View.VISIBLE);
                holder.receiverLayout.setVisibility(View.GONE);
                try {
                    // The user's own avatar path is always prefixed with the image host, with no
                    // "http" check as used for message content.
                    String picturePath = user.getHttpImage() + user.getMyHeadImage();
                    ImageLoader.loadImageNoClick(context, picturePath, holder.senderAvatar);
                } catch (Exception e) {
                    LogUtil.logError(tag + " " + "加载发送者头像 " + "错误：" + e);
                }
                try {
                    //判断消息状态
                    String status = message.getStatus();
                    // The status text is made visible before the switch so that each status case
                    // only needs to set its wording and icon.
                    holder.statusText.setVisibility(View.VISIBLE);
                    switch (status) {
                        // Status "0" shows the failure string and the status icon; "1" shows read
                        // or unread; any other value shows a fixed error label with the icon.
                        case "0":
                            //出错
                            holder.senderStatusIcon.setVisibility(View.VISIBLE);
                            holder.statusText.setText(context.getString(R.string.faile));
                            break;
                        case "1":
                            //成功
                            holder.senderStatusIcon.setVisibility(View.GONE);

                            //获取消息是否已读
                            String readStatus = message.getReadStatus();

                            // Only "0" counts as unread; any other non-null readStatus shows the
                            // read string, and null throws into the catch below.
                            if (readStatus.equals("0")) {
                                //未读
                                holder.statusText.setText(context.getString(R.string.no_see));
                            } else {
                                //已读
                                holder.statusText.setText(context.getString(R.string.yes_see));
                            }
                            break;

                        default:
                            //数据异常
                            holder.senderStatusIcon.setVisibility(View.VISIBLE);
                            holder.statusText.setText("数据异常");
                            break;
                    }

                } catch (Exception e) {
                    // On any status failure, both the icon and the text are hidden, so no stale
                    // status from a recycled row remains.
                    holder.senderStatusIcon.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.GONE);
                    LogUtil.logError(tag + position + " " + "加载消息发送状态 " + "错误：" + e);
                }

                try {
                    //判断是否为撤回消息，是的话隐藏左右布局，显示撤回文本块
                    if (message.getContentType().equals("6")) {
                        // A sent revoke hides the right bubble and shows chedui_xiaoxi in the
                        // centre; the content switch below has no "6" case, so it falls to
                        // default.
                        holder.senderLayout.setVisibility(View.GONE);
                        holder.receiverLayout.setVisibility(View.GONE);
                        holder.revokeText.setVisibility(View.VISIBLE);
                        holder.revokeText.setText(context.getString(R.string.chedui_xiaoxi));
                    } else {
                        //显示发送者布局，隐藏撤回文本块
                        holder.senderLayout.setVisibility(View.VISIBLE);
                        holder.revokeText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogUtil.logError(tag + position + " " + "撤回消息 " + "发送者消息 " + "错误：" + e);
                }

                //先隐藏各类消息布局，再按消息类型显示
                holder.senderText.setVisibility(View.GONE);
                // This reset happens after the revoke check and does not touch revokeText, which
                // the revoke check has already set for this row.
                holder.senderImage.setVisibility(View.GONE);
                holder.senderVideoLayout.setVisibility(View.GONE);
                holder.senderVoiceLayout.setVisibility(View.GONE);
                holder.senderGiftLayout.setVisibility(View.GONE);
                holder.senderMemberLayout.setVisibility(View.GONE);
                holder.senderProductLayout.setVisibility(View.GONE);
                holder.senderOrderLayout.setVisibility(View.GONE);

                //消息加载
                switch (message.getContentType()) {
                    // Sent text can be long-pressed only while the message is revocable; the other
                    // sent types that support long presses follow the same pattern.
                    case "0":  //文本消息
                        try {
                            holder.senderText.setText(content);
                            holder.senderText.setVisibility(View.VISIBLE);

                            // 文本消息的长按监听
                            try {
                                //判断是否处于可撤回时间内
                                long nowTime = message.getNowTime();
                                // The window is checked at bind time. For example, with nowTime
                                // 1,000,000, createTime 950,000 and a duration of 120,000, the age
                                // of 50,000 is below the limit, so a long press is wired. With
                                // createTime 800,000 the age is 200,000, so it is cleared.
                                long presetRevokeDuration = message.getPresetRevokeDuration();    //可撤回时长，毫秒

                                //在可撤回时间内且已设置监听器
                                if ((nowTime - message.getCreateTime()) < presetRevokeDuration && textLongClickListener != null) {
                                    // The position captured here is the bind-time position and is
                                    // passed unchanged to textLongClickListener.
                                    holder.senderText.setOnLongClickListener(v -> onSendTextLongClick(holder, position, v));
                                } else {
                                    // Clearing the listener matters on recycled holders, which may
                                    // still carry a long-press listener from a message that could
                                    // be revoked.
                                    holder.senderText.setOnLongClickListener(null);
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tag + position + " " + "文本消息长按监听 " + "错误：" + e);
                            }
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者文本消息 " + "错误：" + e);
                        }

                        break;

                    case "1":  //图片消息
                        try {
                            //对于排除HTTP的图片消息，加上HTTP图片路径
                            if (!content.contains("http") && !content.contains("HTTP")) {
                                content = user.getHttpImage() + content;
                            }

                            final String imagePath = content;
                            // 加载圆角图片
                            ImageLoader.loadRoundedImage(context, content, holder.senderImage, 20);
                            holder.senderImage.setOnClickListener(v -> onSendImageClick(imagePath, v));
                            holder.senderImage.setVisibility(View.VISIBLE);

                            // 图片消息的长按监听
                            try {
                                long nowTime = message.getNowTime();
                                long presetRevokeDuration = message.getPresetRevokeDuration();

                                // The same revoke-window test as for text, but gated on
                                // imageLongClickListener, so setting only the text listener leaves
                                // images without long presses.
                                if ((nowTime - message.getCreateTime()) < presetRevokeDuration && imageLongClickListener != null) {
                                    holder.senderImage.setOnLongClickListener(v -> onSendImageLongClick(holder, position, v));
                                } else {
                                    holder.senderImage.setOnLongClickListener(null);
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tag + position + " " + "文本消息长按监听 " + "错误：" + e);
                            }
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者图片消息 " + "错误：" + e);
                        }
                        break;

                    case "2": //视频消息
                        try {
                            if (!content.contains("http") && !content.contains("HTTP")) {
                                content = user.getHttpImage() + content;
                            }

                            // Sent video thumbnails are loaded the same way as received ones, from
                            // the prefixed video URL.
                            ImageLoader.loadVideoImageSized(context, content, holder.senderVideoThumb, 20);

                            //点击触发，视频播放
                            final String videoPath = content;
                            holder.senderVideoLayout.setOnClickListener(v -> onSendVideoClick(videoPath, v));
                            holder.senderVideoLayout.setVisibility(View.VISIBLE);

                            // 视频消息的长按监听
                            try {
                                long nowTime = message.getNowTime();
                                long presetRevokeDuration = message.getPresetRevokeDuration();

                                // The same revoke-window test, gated on videoLongClickListener and
                                // attached to the whole video layout rather than the thumbnail.
                                if ((nowTime - message.getCreateTime()) < presetRevokeDuration && videoLongClickListener != null) {
                                    holder.senderVideoLayout.setOnLongClickListener(v -> onSendVideoLongClick(holder, position, v));
                                } else {
                                    holder.senderVideoLayout.setOnLongClickListener(null);
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tag + position + " " + "视频消息长按监听 " + "错误：" + e);
                            }
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者图片消息 " + "错误：" + e);
                        }
                        break;

                    case "3": //语音消息
                        try {
                            if (!content.contains("http") && !content.contains("HTTP")) {
                                content = user.getHttpImage() + content;
                            }

                            final String voicePath = content;
                            // The click is wired before reading the duration, so playback works
                            // even if reading the duration throws.
                            holder.senderVoiceLayout.setOnClickListener(v -> onSendVoiceClick(voicePath, v));

                            //显示整个语音消息布局
                            holder.senderVoiceLayout.setVisibility(View.VISIBLE);
                            // Same label rule as received voice messages: an empty duration hides
                            // the label, otherwise the duration is shown with the s_gs suffix.
                            String duration = CommonUtils.getMp3Duration(content);

                            //是否填充记录显示数据-------------------------------------------------
                            if (duration.equals("") || duration.length() <= 0) {
                                holder.senderVoiceText.setVisibility(View.GONE);
                            } else {
                                holder.senderVoiceText.setText(duration + context.getString(R.string.s_gs));
                                holder.senderVoiceText.setVisibility(View.VISIBLE);
                            }

                            // 语音消息的长按监听
                            try {
                                long nowTime = message.getNowTime();
                                long presetRevokeDuration = message.getPresetRevokeDuration();

                                // The same revoke-window test, gated on voiceLongClickListener and
                                // attached to the voice layout.
                                if ((nowTime - message.getCreateTime()) < presetRevokeDuration && voiceLongClickListener != null) {
                                    holder.senderVoiceLayout.setOnLongClickListener(v -> onSendVoiceLongClick(holder, position, v));
                                } else {
                                    holder.senderVoiceLayout.setOnLongClickListener(null);
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tag + position + " " + "语音消息长按监听 " + "错误：" + e);
                            }
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者语音消息 " + "错误：" + e);
                        }
                        break;

                    case "4": //礼物消息（描述性）
                        try {
                            Gson gson = new Gson();
                            // The gift JSON is parsed the same way as received gifts, but the text
                            // starts with the you_gave_me resource instead of give_user.
                            GivingGiftsBean gift = gson.fromJson(content, GivingGiftsBean.class);
                            String imgPath = gift.getGiftImg();

                            if (!imgPath.contains("http") && !imgPath.contains("HTTP")) {
                                imgPath = user.getHttpImage() + imgPath;
                            }
                            ImageLoader.loadImage(context, imgPath, holder.senderGiftImage);

                            // 礼物文字区，区号为86时使用中文名，否则使用英文名
                            String giftText = context.getString(R.string.you_gave_me)
                                    + (user.getUserNumber().equals("86") ? gift.getGiftName_ch() : gift.getGiftName_en());

                            holder.senderGiftText.setText(giftText);
                            holder.senderGiftLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者礼物消息 " + "错误：" + e);
                        }
                        break;

                    case "5": //会员消息（描述性）
                        try {
                            // The member notice text is built from two string resources, with the
                            // you_gave_me prefix for the user's own messages.
                            String memberText = context.getString(R.string.you_gave_me)
                                    + context.getString(R.string.open_member_success);
                            holder.senderMemberText.setText(memberText);
                            holder.senderMemberLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者会员消息 " + "错误：" + e);
                        }
                        break;

                    case "9"://订单消息
                        try {
                            //解析消息内容，设置订单信息
                            Gson gson = new Gson();
                            // The order bean is captured by the click lambda, which opens
                            // NavigationUtil.openOrderInfo with its order number.
                            ChatSelectOrderBean orderInfo = gson.fromJson(content, ChatSelectOrderBean.class);
                            String orderNo = orderInfo.getOrderNo();
                            holder.senderOrderNo.setText(orderNo);
                            //设置可视
                            holder.senderOrderLayout.setVisibility(View.VISIBLE);

                            //设置装配点击事件
                            holder.senderOrderLayout.setOnClickListener(v -> onSendOrderClick(orderInfo, v));
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者订单消息 " + "错误：" + e);
                        }
                        break;

                    case "8"://商品选择消息
                        try {
                            //解析消息内容，设置商品信息
                            Gson gson = new Gson();
                            // The product card is filled the same way as on the received side,
                            // using the sent-side views.
                            ChatSelectProductBean productInfo = gson.fromJson(content, ChatSelectProductBean.class);

                            String imgPath = productInfo.getImage();
                            if (!imgPath.contains("http") && !imgPath.contains("HTTP")) {
                                imgPath = user.getHttpImage() + imgPath;
                            }

                            ImageLoader.loadRoundedImageWithRadius(context, imgPath, holder.senderProductImage, 10);
                            holder.senderProductName.setText(productInfo.getName());
                            holder.senderProductPrice.setText(CommonUtils.buildPriceString(productInfo.getPrice()), TextView.BufferType.SPANNABLE);

                            //设置可视
                            holder.senderProductLayout.setVisibility(View.VISIBLE);

                            //设置装配点击事件
                            holder.senderProductLayout.setOnClickListener(v -> onSendProductClick(productInfo, v));
                        } catch (Exception e) {
                            LogUtil.logError(tag + position + " " + "加载发送者商品消息 " + "错误：" + e);
                        }
                        break;

                    // Sent revoke messages ("6") reach this default after the revoke check above
                    // has already replaced the bubble.
                    default:
                        break;
                }
            }

        } catch (Exception e) {
            // The log line here carries no position, unlike the inner handlers.
            LogUtil.logError(tag + " " + "Item 错误：" + e);
        }
    }

    /**
     * Reads the shared list's current size, so the caller must call a notify method after changing
     * the list for rows to match.
     */
    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The return value tells Android whether the long press was consumed. The listener receives
     * senderText and the bind-time position, and this method is reached only when the listener was
     * non-null at bind time.
     */
    private boolean onSendTextLongClick(ChatViewHolder holder, int position, View v) {
        return textLongClickListener.onLongClick(holder.senderText, position);
    }

    /**
     * A sent image opens the same single-image viewer as a received one.
     */
    private void onSendImageClick(String path, View v) {
        openImage(path);
    }

    /**
     * Opens ImageActivity as a one-image gallery; every extra is passed as a String, with "path0"
     * as the only path, "position" as "0" and "size" as "1".
     */
    public void openImage(String path) {
        Intent intent = new Intent(context, ImageActivity.class);

        intent.putExtra("path0", path);
        intent.putExtra("position", "0");
        intent.putExtra("size", "1");
        context.startActivity(intent);
    }

    /**
     * Passes senderImage and the bind-time position to imageLongClickListener and returns its
     * result as the consumed flag.
     */
    private boolean onSendImageLongClick(ChatViewHolder holder, int position, View v) {
        return imageLongClickListener.onLongClick(holder.senderImage, position);
    }

    /**
     * Hands the full video URL to VideoPlayUtil.jumpToBrowserVideo.
     */
    private void onSendVideoClick(String videoPath, View v) {
        VideoPlayUtil.jumpToBrowserVideo(context, videoPath);
    }

    /**
     * Passes the video layout, not the thumbnail, to videoLongClickListener together with the
     * bind-time position.
     */
    private boolean onSendVideoLongClick(ChatViewHolder holder, int position, View v) {
        return videoLongClickListener.onLongClick(holder.senderVideoLayout, position);
    }

    /**
     * Hands the full voice URL to VideoPlayUtil.jumpToSystemAudioPlayer.
     */
    private void onSendVoiceClick(String voicePath, View v) {
        VideoPlayUtil.jumpToSystemAudioPlayer(context, voicePath);
    }

    /**
     * Passes the voice layout and the bind-time position to voiceLongClickListener.
     */
    private boolean onSendVoiceLongClick(ChatViewHolder holder, int position, View v) {
        return voiceLongClickListener.onLongClick(holder.senderVoiceLayout, position);
    }

    /**
     * Uses the order number from the bean parsed at bind time.
     */
    private void onSendOrderClick(ChatSelectOrderBean orderInfo, View v) {
        NavigationUtil.openOrderInfo(context, orderInfo.getOrderNo());
    }

    /**
     * The product id is converted with String.valueOf before navigation, for example 42 becomes
     * "42".
     */
    private void onSendProductClick(ChatSelectProductBean productInfo, View v) {
        NavigationUtil.openCommodityInfo(context, String.valueOf(productInfo.getId()));
    }

    /**
     * Received images go through the same openImage path as sent images.
     */
    private void onReceiveImageClick(String path, View v) {
        openImage(path);
    }

    /**
     * Received videos go to the same browser player used for sent videos.
     */
    private void onReceiveVideoClick(String videoPath, View v) {
        VideoPlayUtil.jumpToBrowserVideo(context, videoPath);
    }

    /**
     * Received voice messages go to the same system audio player used for sent ones.
     */
    private void onReceiveVoiceClick(String voicePath, View v) {
        VideoPlayUtil.jumpToSystemAudioPlayer(context, voicePath);
    }

    /**
     * Opens the received order by the order number parsed at bind time.
     */
    private void onReceiveOrderClick(ChatSelectOrderBean orderInfo, View v) {
        NavigationUtil.openOrderInfo(context, orderInfo.getOrderNo());
    }

    /**
     * Opens the received product by its id converted to text.
     */
    private void onReceiveProductClick(ChatSelectProductBean productInfo, View v) {
        NavigationUtil.openCommodityInfo(context, String.valueOf(productInfo.getId()));
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old avatar until they are
     * bound again.
     */
    public void setReceiverAvatar(String avatarPath) {
        this.receiverAvatar = avatarPath;
    }


    //文本消息长按监听器
    public LongClickListener textLongClickListener = null;

    // 设置文本长按监听器
    public void setTextLongClickListener(LongClickListener listener) {
        // Rows bound while this listener was null have their long-press listener cleared and stay
        // that way until they are bound again.
        textLongClickListener = listener;
    }

    //图片消息长按监听器
    public LongClickListener imageLongClickListener = null;

    // 设置图片长按监听器
    public void setImageLongClickListener(LongClickListener listener) {
        // Takes effect for sent images bound after this call and still inside their revoke window.
        imageLongClickListener = listener;
    }

    // 视频消息长按监听器
    public LongClickListener videoLongClickListener = null;

    // 设置视频长按监听器
    public void setVideoLongClickListener(LongClickListener listener) {
        // Takes effect for sent videos bound after this call and still inside their revoke window.
        videoLongClickListener = listener;
    }

    // 语音消息长按监听器
    public LongClickListener voiceLongClickListener = null;

    // 设置语音长按监听器
    public void setVoiceLongClickListener(LongClickListener listener) {
        // Takes effect for sent voice messages bound after this call and still inside their revoke
        // window.
        voiceLongClickListener = listener;
    }

    // 长按回调接口，传入被长按的视图和消息位置
    public interface LongClickListener {
        /**
         * Return true to consume the long press; position is the adapter position at the time the
         * row was bound.
         */
        boolean onLongClick(View v, int position);
    }
}
