/*
 * Renders a one-to-one chat history in a RecyclerView, one row per message. Each row is inflated
 * from a single layout holding both an incoming and an outgoing side, and onBindViewHolder picks
 * the side by comparing the message's user id with the session uid. It then fills the row by
 * message type and send status. Bind-time decisions come from the message list, the friend info
 * passed in at construction and the AppPreferences session. Media taps open an image preview
 * activity or hand the URL to VideoPlayUtil. Gift, member and long-press taps are forwarded to
 * listeners the host sets through the setters, which must be set before rows are bound to take
 * effect.
 */
package app.chat.history;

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

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.Im_HuanXin.GetUserChatImMessageListModel;
import taldedor.qiui.com.bean.Im_HuanXin.GivingGiftsBean;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.google.gson.Gson;

import java.util.List;

import app.config.AppPreferences;
import app.media.VideoPlayUtil;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;

/**
 * Uses a single view type, so every row carries both bubbles and onBindViewHolder must hide
 * whatever the previous occupant of a recycled holder left visible.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * Held by reference rather than copied, so getItemCount and every bind read whatever the owner
     * has put in the list; the owner must notify the adapter after changing it.
     */
    public final List<GetUserChatImMessageListModel.DataBean> messages;
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Supplies the current user's uid, avatar, VIP and crown values, the image URL prefix
     * prepended to relative paths, and the user number that selects the gift name language.
     */
    public final AppPreferences session;
    public int timeShownIndex = -1; // -1 表示最后一条消息尚未显示过时间

    /**
     * Describes the other party: it supplies the avatar, id, VIP and gift rank for every incoming
     * row, whichever message that row shows.
     */
    public final MainListModel.DataBean.FriendInfoBean friendInfo;
    /**
     * The two click listeners apply only to incoming gift and member rows, and only when non-null
     * at the moment the row is bound.
     */
    public OnItemClickListener giftClickListener=null; // 礼物点击监听器
    public OnItemClickListener memberClickListener=null; // 会员点击监听器
    /**
     * The four long-press listeners apply only to outgoing rows still inside their revoke window;
     * a listener set after a row was bound is not picked up until that row binds again.
     */
    public OnItemLongClickListener textLongClickListener = null; // 文本长按监听器
    public OnItemLongClickListener imageLongClickListener = null; // 图片长按监听器
    public OnItemLongClickListener voiceLongClickListener = null; // 语音长按监听器
    public OnItemLongClickListener videoLongClickListener = null; // 视频长按监听器

    /**
     * Stores the arguments without validating them; friendInfoBean may be used on every incoming
     * row, and a null there only hits the avatar and badge try blocks, which log and move on.
     */
    public ChatAdapter( Context context,
                       List<GetUserChatImMessageListModel.DataBean> messages,
                       AppPreferences session,
                       MainListModel.DataBean.FriendInfoBean friendInfoBean) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.context = context;
        this.session = session;

        this.friendInfo = friendInfoBean;

    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is used for every row, with viewType ignored; the holder resolves all
        // its child views once here instead of on each bind.
        View view = inflater.inflate(2131558816, parent, false);
        return new ChatViewHolder(view);
    }

    /**
     * Each section sits in its own try block, so a failure in one section is logged and the rest
     * of the row still binds. A null message type is different: the switch on it throws outside
     * those inner blocks, so the outer catch logs once and the rest of that row is skipped.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatAdapter.ChatViewHolder holder, int position) {
        try {
            // 绑定数据
            GetUserChatImMessageListModel.DataBean message = messages.get(position);
            // The sender id is turned into a String so it can be compared by equals with
            // session.getUid(); equal means the message is outgoing.
            final String isMeSend = String.valueOf(message.getUserId()); // 消息发送者ID

            message.getReceiveId();
            String body = message.getContent();//消息内容

            //显示/隐藏 时间提示框 加载时间
            try {
                // Both timestamps are read from the message itself, so the relative time text
                // depends on the server-supplied now time rather than the device clock.
                long timeNow = message.getNowTime();//当前时间
                long timeChat = message.getCreateTime();//消息发送时间

                // Row 0 always shows its time label. Any later row compares its own create time
                // with the row above it, so the label marks gaps in the conversation.
                if (position > 0) {
                    long previousTime = messages.get(position - 1).getCreateTime();
                    // 如果两条消息时间差超过10分钟，或为最后一条消息，显示时间
                    long timeDifference = timeChat - previousTime;
                    // A time label shows when the gap to the previous message exceeds 10 * 60 *
                    // 1000 = 600,000 ms, or on the last row.
                    // Example: previous at 1,000,000 and this one at 1,601,000 gives a gap of
                    // 601,000, so the label shows. A gap of exactly 600,000, or a negative gap,
                    // does not.
                    boolean shouldShowTime = (timeDifference > 10 * 60 * 1000) ||
                            (position == messages.size() - 1);

                    if (shouldShowTime) {
                        // timeShownIndex only records that a label has been shown; the last row
                        // shows its label on every bind regardless.
                        timeShownIndex = 0;
                        // DateUtils2 builds the text from the gap between the message's create
                        // time and the now time, both taken from the same message.
                        String timeText = DateUtils2.getTimeSpanText(context, timeChat, timeNow);
                        holder.timeText.setText(timeText);
                        holder.timeText.setVisibility(View.VISIBLE);
                    } else {
                        holder.timeText.setVisibility(View.GONE);
                    }
                } else {//第一条消息 需要显示时间
                    // The first row has no previous message to compare against, so its time label
                    // is always shown.
                    String timeText = DateUtils2.getTimeSpanText(context, timeChat, timeNow); //timeChat 消息发送时间 , timeNow 当前时间
                    holder.timeText.setText(timeText);
                    holder.timeText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // If reading or formatting the time fails, the label is hidden rather than left
                // showing a recycled holder's old text.
                holder.timeText.setVisibility(View.GONE);
                LogUtil.logError(position + "ChatAdapter 加载时间 错误：" + e);
            }


            // 根据消息类型显示不同的布局,自己发送的，或者是别人发给自己的
            if (!session.getUid().equals(isMeSend)) {  //消息的发送者ID 不等于自己的ID，说明这条消息是收到的
                //显示接收者 布局 别人发我的
                holder.recipientLayout.setVisibility(View.VISIBLE);
                // Incoming branch: only the recipient half of the row is shown. The avatar, badges
                // and content below all come from friendInfo and the message.
                holder.senderLayout.setVisibility(View.GONE);
                // 加载接收者头像
                try {
                    // The avatar path is relative and gets the session's image prefix. The other
                    // party's id is passed on so the loader can make the avatar clickable.
                    String avatarPath = friendInfo.getAvatar();
                    String senderId = friendInfo.getUserId(); // 对方ID
                    String imageUrl = session.getHttpImage() + avatarPath;
                    // 加载可点击的头像，传入对方ID
                    ImageLoader.loadClickableImage(context, imageUrl, holder.recipientAvatar, senderId);
                } catch (Exception e) {
                    LogUtil.logError("ChatAdapter 加载接收者头像 错误：" + e);
                }

                // 加载接收者VIP图标 + 皇冠图标
                try {
                    // The VIP flag and gift rank are converted to Strings because the badge
                    // helpers compare them against the String "1".
                    String recipientVip = String.valueOf(friendInfo.getIsVip());
                    ImageLoader.showVipBadge(context, holder.recipientVipIcon, recipientVip, "1");

                    String recipientRank = String.valueOf(friendInfo.getGiftRank());
                    ImageLoader.showCrownBadge(context, holder.recipientCrownIcon, recipientRank, holder.recipientGiftRankText, "1");
                } catch (Exception e) {
                    LogUtil.logError("ChatAdapter 加载接收者VIP图标+皇冠图标 错误：" + e);
                }

                //根据消息接收状态隐藏内容，出错时显示状态图标
                try {
                    // The status icon is hidden first so a recycled row doesn't keep it. Flags
                    // "0", "2", "3" and "4" hide both halves and the time label, so such rows show
                    // no bubble; any other flag, including "1", leaves the layout as set above. A
                    // null flag makes the switch throw, and the catch then shows the status icon.
                    String statusFlag = message.getSuccessFlag();
                    holder.recipientStatusIcon.setVisibility(View.GONE);
                    switch (statusFlag) {
                        case "0":
                            //清空其它内容
                            holder.recipientLayout.setVisibility(View.GONE);
                            holder.senderLayout.setVisibility(View.GONE);
                            holder.timeText.setVisibility(View.GONE);
                            break;

                        case "2":
                            //清空其它内容
                            holder.recipientLayout.setVisibility(View.GONE);
                            holder.senderLayout.setVisibility(View.GONE);
                            holder.timeText.setVisibility(View.GONE);
                            break;

                        case "3":
                            //清空其它内容
                            holder.recipientLayout.setVisibility(View.GONE);
                            holder.senderLayout.setVisibility(View.GONE);
                            holder.timeText.setVisibility(View.GONE);
                            break;

                        case "4":
                            //清空其它内容
                            holder.recipientLayout.setVisibility(View.GONE);
                            holder.senderLayout.setVisibility(View.GONE);
                            holder.timeText.setVisibility(View.GONE);
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    holder.recipientStatusIcon.setVisibility(View.VISIBLE);
                    LogUtil.logError(position + "ChatAdapter 加载消息接收状态 错误：" + e);
                }

                // Every content view on the incoming side is hidden before the type switch, so
                // exactly one of them, or none, is visible after binding. Without this, a recycled
                // holder would still show its previous message's content.
                holder.recipientText.setVisibility(View.GONE);
                holder.recipientImage.setVisibility(View.GONE);
                holder.recipientVideoContainer.setVisibility(View.GONE);
                holder.recipientAudioLayout.setVisibility(View.GONE);
                holder.recipientGiftLayout.setVisibility(View.GONE);
                holder.recipientMemberLayout.setVisibility(View.GONE);
                holder.revokeText.setVisibility(View.GONE);


                //显示自己需要的布局
                String msgType = message.getType();
                // Types run from "0" to "6". An unknown type matches no case and leaves every
                // content view hidden.
                switch (msgType) {
                    case "0": // 文本消息
                        try {
                            holder.recipientText.setText(body);
                            holder.recipientText.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者文本消息 错误：" + e);
                        }
                        break;

                    case "1": // 图片消息
                        try {
                            String myImagePath = body; //这里接收到的，是 图片地址
                            // A body containing "http" or "HTTP" anywhere is used as is; anything
                            // else is treated as a relative path. For example, "chat/a.jpg"
                            // becomes getHttpImage() + "chat/a.jpg".
                            if (!myImagePath.contains("http") && !myImagePath.contains("HTTP")) {
                                myImagePath = session.getHttpImage() + myImagePath;//相对地址时加上图片的加载前缀
                            }

                            //加载圆角图片
                            ImageLoader.loadRoundedImage(context, myImagePath, holder.recipientImage, 20);
                            //图片点击监听
                            String imagePath = myImagePath;
                            // The resolved URL is copied into a local effectively-final variable
                            // so the lambda captures the full URL rather than the raw body.
                            holder.recipientImage.setOnClickListener(v -> onReceivedImageClick(imagePath, v));
                            holder.recipientImage.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者图片消息 错误：" + e);
                        }
                        break;

                    case "2": // 视频消息
                        try {
                            String url = body;
                            // Video bodies go through the same "http"/"HTTP" check, and the result
                            // feeds both the thumbnail loader and the click handler.
                            if (!body.contains("http") && !body.contains("HTTP")) {
                                url = session.getHttpImage() + url;
                            }
                            //加载视频缩略图
                            ImageLoader.loadVideoImageSized(context, url, holder.recipientVideoThumb,20);

                            //视频点击监听
                            String videoPath = url;
                            holder.recipientVideoContainer.setOnClickListener(v -> onReceivedVideoClick(videoPath, v));
                            holder.recipientVideoContainer.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者图片消息 错误：" + e);
                        }
                        break;
                    case "3": // 语音消息
                        try {
                            String end = body;
                            if (!body.contains("http") && !body.contains("HTTP")) {
                                end = session.getHttpImage() + end;
                            }
                            //音频消息监听，点击跳转到系统播放
                            String voicePath = end;
                            // The click listener is attached before the duration lookup. If that
                            // lookup throws, the audio bubble is still visible and still playable.
                            holder.recipientAudioLayout.setOnClickListener(v -> onAudioClick(voicePath, v));
                            holder.recipientAudioLayout.setVisibility(View.VISIBLE);

                            //获取音频时长并显示
                            String mp3Duration = CommonUtils.getMp3Duration(end);
                            // The duration label is hidden when getMp3Duration returns an empty
                            // string; otherwise the string resource is appended as a suffix.
                            if (mp3Duration.equals("") || mp3Duration.length() <= 0) {
                                holder.recipientAudioDuration.setVisibility(View.GONE);
                            } else {
                                mp3Duration += context.getString(2131953784);
                                holder.recipientAudioDuration.setText(mp3Duration);
                                holder.recipientAudioDuration.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者语音消息 错误：" + e);
                        }

                        break;
                    case "4": // 礼物消息
                        try {
                            Gson gson = new Gson();
                            // Gift bodies are JSON, parsed into GivingGiftsBean. Malformed JSON,
                            // or a missing giftImg that makes url.contains throw, lands in the
                            // catch, and the gift layout stays hidden.
                            GivingGiftsBean giftInfo = gson.fromJson(body, GivingGiftsBean.class);

                            //加载礼物图片
                            String url = giftInfo.getGiftImg();
                            if (!url.contains("http") && !url.contains("HTTP")) {
                                url = session.getHttpImage() + url;
                            }
                            ImageLoader.loadImage(context, url, holder.recipientGiftImage);

                            //设置礼物名称
                            String recipientGiftText = context.getString(2131952964);
                            // When the session user number equals "86", giftName_ch is used; any
                            // other value uses giftName_en. The result is appended after a fixed
                            // prefix string.
                            String giftName = session.getUserNumber().equals("86") ? giftInfo.getGiftName_ch() : giftInfo.getGiftName_en();
                            String giftDisplayText = recipientGiftText + giftName;

                            holder.recipientGiftName.setText(giftDisplayText);
                            holder.recipientGiftLayout.setVisibility(View.VISIBLE);

                            // 设置礼物点击监听
                            if (giftClickListener != null) {
                                // The lambda captures the bind-time position and the holder.
                                // onGiftClick then passes the click area, not the tapped view, to
                                // the listener.
                                holder.recipientGiftClickArea.setOnClickListener(v -> onGiftClick(holder, position, v));
                            }

                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者礼物消息 错误：" + e);
                        }
                        break;
                    case "5": // 会员兑换券消息
                        try {
                            // Member voucher rows have no body content; their text is built from
                            // two string resources joined together.
                            String memberText = context.getString(2131952964) + context.getString(2131952963);
                            holder.recipientMemberText.setText(memberText);
                            holder.recipientMemberLayout.setVisibility(View.VISIBLE);

                            // 设置会员点击监听器
                            if (memberClickListener != null) {
                                holder.recipientMemberClickArea.setOnClickListener(v -> onMemberClick(holder, position, v));
                            }

                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者会员消息 错误：" + e);
                        }
                        break;
                    // A revoked incoming message hides both halves and shows only the centred
                    // revoke notice, which the earlier hide step had cleared.
                    case "6":  //撤回消息
                        try {
                            holder.senderLayout.setVisibility(View.GONE);
                            holder.recipientLayout.setVisibility(View.GONE);
                            holder.revokeText.setVisibility(View.VISIBLE);
                            holder.revokeText.setText(context.getString(2131952974));
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 撤回消息 发送者消息 错误：" + e);
                        }
                        break;
                }


            } else {
                // 自己发送 布局
                holder.senderLayout.setVisibility(View.VISIBLE);
                holder.recipientLayout.setVisibility(View.GONE);

                //加载自己头像
                try {
                    // Outgoing branch: the avatar, VIP and crown values all come from the session
                    // rather than the message, so every outgoing row shows the current user's
                    // profile.
                    String imageUrl = session.getHttpImage() + session.getMyHeadImage();
                    ImageLoader.loadImageNoClick(context, imageUrl, holder.senderAvatar);
                } catch (Exception e) {
                    LogUtil.logError("ChatAdapter 加载发送者头像 错误：" + e);
                }

                // 加载自己VIP图标 + 皇冠图标
                try {
                    // The session's VIP and crown values are passed straight to the same helpers
                    // and the same "1" comparison used for the other party.
                    ImageLoader.showVipBadge(context, holder.senderVipIcon, session.getUserVip(), "1");

                    ImageLoader.showCrownBadge(context, holder.senderCrownIcon,
                            session.getUserCrownIcon(), holder.senderGiftRankText, "1");
                } catch (Exception e) {
                    LogUtil.logError("ChatAdapter 加载发送者VIP图标+皇冠图标 错误：" + e);
                }


                //显示消息发送状态
                try {
                    // Each recognised send flag sets the read indicator's visibility and the
                    // status text. Flag "1" hides the indicator and picks between two texts by the
                    // message's read status: "0" gives one text, anything else the other. An
                    // unrecognised flag leaves the indicator and text as a recycled holder had
                    // them.
                    String status = message.getSuccessFlag();
                    holder.statusText.setVisibility(View.VISIBLE); // 先显示状态文字

                    switch (status) {
                        case "0":
                            holder.senderReadIndicator.setVisibility(View.VISIBLE);
                            holder.statusText.setText(context.getString(2131952962));
                            break;
                        case "1":
                            holder.senderReadIndicator.setVisibility(View.GONE);
                            String readFlag = message.getStatus();
                            // A null read status makes equals throw; the catch below then hides
                            // both the indicator and the status text.
                            String showText = readFlag.equals("0") ? context.getString(2131952960) : context.getString(2131952961);
                            holder.statusText.setText(showText);

                            break;
                        case "2":
                            holder.senderReadIndicator.setVisibility(View.VISIBLE);
                            holder.statusText.setText(context.getString(2131953472));

                            break;
                        case "3":
                            holder.senderReadIndicator.setVisibility(View.VISIBLE);
                            holder.statusText.setText(context.getString(2131952746));

                            break;
                        case "4":
                            holder.senderReadIndicator.setVisibility(View.VISIBLE);
                            holder.statusText.setText(context.getString(2131952000));
                            break;
                    }
                } catch (Exception e) {
                    // On any failure the status area is fully hidden, so no stale status from a
                    // recycled row is shown.
                    holder.senderReadIndicator.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.GONE); // 异常时隐藏状态文字
                    LogUtil.logError(position + "ChatAdapter 加载消息发送状态 错误：" + e);
                }

                try {
                    String isChehui = message.getType();// "6" 为撤回
                    // Type "6" replaces the whole row with the revoke notice. Any other type makes
                    // senderLayout visible and hides the notice, which undoes a notice left by a
                    // recycled holder.
                    if (isChehui.equals("6")) {
                        holder.senderLayout.setVisibility(View.GONE);
                        holder.recipientLayout.setVisibility(View.GONE);
                        holder.revokeText.setVisibility(View.VISIBLE);
                        holder.revokeText.setText(context.getString(2131952973));
                    } else {
                        holder.senderLayout.setVisibility(View.VISIBLE);
                        holder.revokeText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogUtil.logError(position + "ChatAdapter 撤回消息 发送者消息 错误：" + e);
                }

                //显示 自己需要的布局
                String myMessageBody = body; // 保存消息内容
                // As on the incoming side, all outgoing content views are hidden first so that
                // only the view for this message's type is shown.
                holder.senderText.setVisibility(View.GONE);
                holder.senderImage.setVisibility(View.GONE);
                holder.senderVideoContainer.setVisibility(View.GONE);
                holder.senderAudioLayout.setVisibility(View.GONE);
                holder.senderGiftLayout.setVisibility(View.GONE);
                holder.senderMemberLayout.setVisibility(View.GONE);

                String viewType = message.getType();
                // 根据消息类型更新内容
                switch (viewType) {
                    case "0": // 文本消息
                        try {
                            // Text content is set with no URL handling. Any non-null body is shown
                            // as is.
                            holder.senderText.setText(body);
                            holder.senderText.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者文本消息 错误：" + e);
                            // Returning here skips the long-press setup for this row. This is fine
                            // because the content view failed to bind.
                            return;
                        }

                        //文本消息，如果在撤回时间范围内，就增加长按事件
                        try {
                            long timeNow_ = message.getNowTime();//当前时间
                            long revokeTime_ = message.getPresetRevokeDuration();// 预设撤回时间
                            long timeChat_ = message.getCreateTime();//消息发送时间
                            // The listener is cleared before the window check, so a recycled
                            // holder never keeps a long-press from a message that has since left
                            // its revoke window.
                            holder.senderText.setOnLongClickListener(null);
                            // A message can be revoked while now minus create time is strictly
                            // less than the preset revoke duration. For example, now 1,000,000,
                            // created 940,000 and duration 120,000 gives 60,000 < 120,000, so the
                            // long press is attached. A gap of exactly 120,000 gets no long press.
                            if (timeNow_ - timeChat_ < revokeTime_) { // 在可撤回的时间范围内
                                if (textLongClickListener != null) {
                                    holder.senderText.setOnLongClickListener(v -> onTextLongClick(holder, position, v));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 文本消息长按监听 错误：" + e);
                        }
                        break;
                    case "1": // 图片消息
                        try {
                            String end = myMessageBody;
                            if (!myMessageBody.contains("http") && !myMessageBody.contains("HTTP")) {
                                end = session.getHttpImage() + end;
                            }

                            ImageLoader.loadRoundedImage(context, end, holder.senderImage,20);
                            //图片点击监听
                            String imagePath = end;
                            holder.senderImage.setOnClickListener(v -> onSentImageClick(imagePath, v));
                            holder.senderImage.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者图片消息 错误：" + e);
                            return;
                        }

                        //发送的图片，如果在撤回时间范围内，就增加长按事件
                        try {
                            long timeNow_ = message.getNowTime();//当前时间
                            long revokeTime_ = message.getPresetRevokeDuration();// 预设撤回时间
                            long timeChat_ = message.getCreateTime();//消息发送时间

                            // Image rows apply the same clear-then-check revoke window as text,
                            // using the image listener.
                            holder.senderImage.setOnLongClickListener(null);
                            if (timeNow_ - timeChat_ < revokeTime_) { // 在可撤回的时间范围内
                                if (imageLongClickListener != null) {
                                    holder.senderImage.setOnLongClickListener(v -> onImageLongClick(holder, position, v));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 文本消息长按监听 错误：" + e);
                        }

                        break;
                    case "2": // 视频消息
                        try {
                            // Unlike the other cases, this one rewrites myMessageBody itself. That
                            // is harmless only because the variable is not read again after this
                            // case.
                            if (!myMessageBody.contains("http") && !myMessageBody.contains("HTTP")) {
                                myMessageBody = session.getHttpImage() + myMessageBody;
                            }
                            // 加载视频缩略图
                            ImageLoader.loadVideoImageSized(context, myMessageBody, holder.senderVideoThumb,20);

                            //视频点击监听
                            String videoPath = myMessageBody;
                            holder.senderVideoContainer.setOnClickListener(v -> onVideoClick(videoPath, v));
                            holder.senderVideoContainer.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者图片消息 错误：" + e);
                            return;
                        }

                        //发送的视频，如果在撤回时间范围内，就增加长按事件
                        try {
                            long timeNow_ = message.getNowTime();//当前时间
                            long revokeTime_ = message.getPresetRevokeDuration();// 预设撤回时间
                            long timeChat_ = message.getCreateTime();//消息发送时间

                            // Video rows apply the same revoke window check and attach the video
                            // long-press listener to the whole container.
                            holder.senderVideoContainer.setOnLongClickListener(null);
                            if (timeNow_ - timeChat_ < revokeTime_) { // 在可撤回的时间范围内
                                if (videoLongClickListener != null) {
                                    holder.senderVideoContainer.setOnLongClickListener(v -> onVideoLongClick(holder, position, v));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 视频消息长按监听 错误：" + e);
                        }

                        break;

                    case "3": // 语音消息
                        try {
                            String end = myMessageBody;
                            if (!myMessageBody.contains("http") && !myMessageBody.contains("HTTP")) {
                                end = session.getHttpImage() + end;
                            }
                            //音频消息监听，点击跳转到系统播放
                            String voicePath = end;
                            holder.senderAudioLayout.setOnClickListener(v -> onVoiceClick(voicePath, v));
                            holder.senderAudioLayout.setVisibility(View.VISIBLE);
                            //获取音频时长并显示
                            String mp3Duration = CommonUtils.getMp3Duration(end);
                            // The duration handling matches the incoming side: an empty result
                            // hides the label, otherwise the suffix resource is appended.
                            if (mp3Duration.equals("") || mp3Duration.length() <= 0) {
                                holder.senderAudioDuration.setVisibility(View.GONE);
                            } else {
                                mp3Duration += context.getString(2131953784);
                                holder.senderAudioDuration.setText(mp3Duration);
                                holder.senderAudioDuration.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者语音消息 错误：" + e);
                            return;
                        }

                        //发送的语音消息，如果在撤回时间范围内，就增加长按事件
                        try {
                            long timeNow_ = message.getNowTime();//当前时间
                            long revokeTime_ = message.getPresetRevokeDuration();// 预设撤回时间
                            long timeChat_ = message.getCreateTime();//消息发送时间

                            holder.senderAudioLayout.setOnLongClickListener(null);
                            if (timeNow_ - timeChat_ < revokeTime_) { // 在可撤回的时间范围内
                                if (voiceLongClickListener != null) {
                                    holder.senderAudioLayout.setOnLongClickListener(v -> onVoiceLongClick(holder, position, v));
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 语音消息长按监听 错误：" + e);
                        }

                        break;

                    case "4": // 礼物消息
                        try {
                            Gson gson = new Gson();
                            // Outgoing gifts parse the same JSON shape but use a different prefix
                            // string. Outgoing gift and member rows get no click listener.
                            GivingGiftsBean giftInfo = gson.fromJson(body, GivingGiftsBean.class);

                            //加载礼物图片
                            String url = giftInfo.getGiftImg();
                            if (!url.contains("http") && !url.contains("HTTP")) {
                                url = session.getHttpImage() + url;
                            }
                            ImageLoader.loadImage(context, url, holder.senderGiftImage);

                            //设置礼物名称
                            String senderGiftText = context.getString(2131952959);
                            String giftName = session.getUserNumber().equals("86") ? giftInfo.getGiftName_ch() : giftInfo.getGiftName_en();
                            String giftDisplayText = senderGiftText + giftName;
                            holder.senderGiftName.setText(giftDisplayText);
                            holder.senderGiftLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者礼物消息 错误：" + e);
                        }

                        break;

                    case "5": // 会员兑换券消息
                        try {
                            // The outgoing member text uses the same second resource as the
                            // incoming one but the outgoing prefix.
                            String memberText = context.getString(2131952959) + context.getString(2131952963);
                            holder.senderMemberText.setText(memberText);
                            holder.senderMemberLayout.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            LogUtil.logError(position + "ChatAdapter 加载发送者会员消息 错误：" + e);
                        }
                        break;
                }


            }

        } catch (Exception e) {
            // The last resort for exceptions thrown outside the inner try blocks, such as a null
            // type in a switch. The row keeps whatever state it reached.
            LogUtil.logError("ChatAdapter Item 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so the count follows the owner's list directly.
        return messages.size();
    }

    /**
     * Holds one row's views for both halves, so binding never has to look them up again.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        // 通用元素
        public TextView timeText;
        public TextView statusText;//自己发送消息的状态文字
        public TextView revokeText;

        public LinearLayout recipientLayout;//别人的消息布局
        public LinearLayout senderLayout;//自己的消息布局


        // 接收者元素
        public RelativeLayout recipientBubble;
        public ImageView recipientCrownIcon;//对方 皇冠图标
        public ImageView recipientAvatar;
        public ImageView recipientVipIcon;//对方VIP图标
        public TextView recipientGiftRankText;//对方送礼排行文字
        public ImageView recipientStatusIcon;//加载消息接收状态出错时显示的图标
        public TextView recipientText;
        public ImageView recipientImage;
        public RelativeLayout recipientVideoContainer;//视频消息的容器
        public ImageView recipientVideoThumb;
        public LinearLayout recipientAudioLayout;//音频消息的容器
        public TextView recipientAudioDuration;//对方 声音时长


        public LinearLayout recipientGiftLayout; // 接收者礼物消息布局
        public TextView recipientGiftName; // 接收者礼物消息 礼物名称
        public ImageView recipientGiftImage; // 接收者礼物消息 礼物图标
        public LinearLayout recipientGiftClickArea; // 接收者礼物点击区域

        public LinearLayout recipientMemberLayout; // 接收者会员消息容器
        public TextView recipientMemberText; // 接收者会员文本消息的内容
        public LinearLayout recipientMemberClickArea; // 接收者会员消息点击区域

        public ProgressBar recipientProgress;
        public ProgressBar progress;//自己消息的进度条

        public ImageView senderAvatar;//自己的头像
        public ImageView senderVipIcon;
        public TextView senderGiftRankText;//自己送礼排行文字
        public ImageView senderCrownIcon;//自己 皇冠图标
        public ImageView senderReadIndicator;
        public TextView senderText;
        public ImageView senderImage;
        public RelativeLayout senderVideoContainer;//视频消息的容器
        public ImageView senderVideoThumb;
        public RelativeLayout senderAudioContainer;//音频消息的容器
        public LinearLayout senderAudioLayout;
        public TextView senderAudioDuration;//自己 声音时长

        public LinearLayout senderGiftLayout; // 礼物消息布局
        public TextView senderGiftName; // 礼物名称
        public ImageView senderGiftImage; // 礼物图标

        public LinearLayout senderMemberLayout; // 会员消息容器
        public TextView senderMemberText; // 会员文本消息的内容


        /**
         * All lookups run once per holder. Each id must exist in the inflated layout, or the
         * matching field is null and the bind step that uses it fails into its catch.
         */
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.time);
            recipientLayout = itemView.findViewById(R.id.recipientLayout);
            recipientCrownIcon = itemView.findViewById(R.id.recipientCrownIcon);
            recipientAvatar = itemView.findViewById(R.id.recipientAvatar);
            recipientVipIcon = itemView.findViewById(R.id.recipientVipIcon);
            recipientGiftRankText = itemView.findViewById(R.id.recipientGiftRankText);
            recipientBubble = itemView.findViewById(R.id.recipientBubble);
            recipientText = itemView.findViewById(R.id.recipientText);
            recipientStatusIcon = itemView.findViewById(R.id.recipientStatusIcon);
            recipientProgress = itemView.findViewById(R.id.recipientProgress);
            recipientImage = itemView.findViewById(R.id.recipientImage);
            recipientVideoContainer = itemView.findViewById(R.id.recipientVideoContainer);
            recipientVideoThumb = itemView.findViewById(R.id.recipientVideoThumb);
            recipientAudioLayout = itemView.findViewById(R.id.recipientAudioLayout);
            recipientAudioDuration = itemView.findViewById(R.id.recipientAudioDuration);


            recipientGiftLayout = itemView.findViewById(R.id.recipientGiftLayout);
            recipientGiftName = itemView.findViewById(R.id.recipientGiftName);
            recipientGiftClickArea = itemView.findViewById(R.id.recipientGiftClickArea);
            recipientGiftImage = itemView.findViewById(R.id.recipientGiftImage);

            recipientMemberLayout = itemView.findViewById(R.id.recipientMemberLayout);
            recipientMemberText = itemView.findViewById(R.id.recipientMemberText);
            recipientMemberClickArea = itemView.findViewById(R.id.recipientMemberClickArea);


            //自己发送的
            senderLayout = itemView.findViewById(R.id.senderLayout);
            senderCrownIcon = itemView.findViewById(R.id.senderCrownIcon);
            senderAvatar = itemView.findViewById(R.id.senderAvatar);
            senderVipIcon = itemView.findViewById(R.id.senderVipIcon);
            senderGiftRankText = itemView.findViewById(R.id.senderGiftRankText);
            senderText = itemView.findViewById(R.id.senderText);
            senderReadIndicator = itemView.findViewById(R.id.senderReadIndicator);
            progress = itemView.findViewById(R.id.progress);
            senderImage = itemView.findViewById(R.id.senderImage);
            senderVideoContainer = itemView.findViewById(R.id.senderVideoContainer);
            senderVideoThumb = itemView.findViewById(R.id.senderVideoThumb);
            senderAudioLayout = itemView.findViewById(R.id.senderAudioLayout);
            senderAudioContainer = itemView.findViewById(R.id.senderAudioContainer);
            senderAudioDuration = itemView.findViewById(R.id.senderAudioDuration);
            statusText = itemView.findViewById(R.id.statusText);
            revokeText = itemView.findViewById(R.id.revokeText);

            senderGiftLayout = itemView.findViewById(R.id.senderGiftLayout);
            senderGiftName = itemView.findViewById(R.id.senderGiftName);
            senderGiftImage = itemView.findViewById(R.id.senderGiftImage);

            senderMemberLayout = itemView.findViewById(R.id.senderMemberLayout);
            senderMemberText = itemView.findViewById(R.id.senderMemberText);
        }
    }


    // 用于打开图片预览
    public void openImagePreview(String imagePath) {
        // Opens the preview for a single image: the path goes under "path0", with "position" "0"
        // and "size" "1", all passed as Strings.
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("path0", imagePath);
        intent.putExtra("position", "0");
        intent.putExtra("size", "1");
        context.startActivity(intent);
    }

    //自己发送文字消息 长按事件
    private boolean onTextLongClick(ChatViewHolder holder, int position, View v) {
        // Passes the text bubble, not the view given to the lambda, along with the position
        // captured when the row was bound. The return value tells Android whether the long press
        // was consumed.
        return textLongClickListener.onItemLongClick(holder.senderText, position);
    }

    //自己发送图片消息 点击事件
    private void onSentImageClick(String imgPath, View view) {
        // Sent images open the same single-image preview as received ones.
        openImagePreview(imgPath);
    }

    // 对方发送礼物消息 点击事件
    private void onGiftClick(ChatViewHolder holder, int position, View v) {
        // Called only when giftClickListener was non-null at bind time, so the dereference relies
        // on it not being cleared to null later.
        giftClickListener.onItemClick(holder.recipientGiftClickArea, position);
    }

    //对方发送会员消息 点击事件
    private void onMemberClick(ChatViewHolder holder, int position, View v) {
        // Like the gift handler, this relies on memberClickListener staying non-null after the row
        // was bound.
        memberClickListener.onItemClick(holder.recipientMemberClickArea, position);
    }

    //自己发送图片消息 长按事件
    private boolean onImageLongClick(ChatViewHolder holder, int position, View v) {
        // Reports the image view and the bind-time position; its result becomes the long-press
        // consumed flag.
        return imageLongClickListener.onItemLongClick(holder.senderImage, position);
    }

    //自己发送视频消息 点击事件
    private void onVideoClick(String videoPath, View view) {
        //点击打开视频
        VideoPlayUtil.jumpToBrowserVideo(context, videoPath);

    }

    //自己发送视频消息 长按事件
    private boolean onVideoLongClick(ChatViewHolder holder, int position, View v) {
        // Passes the whole video container, the same view the long press was attached to.
        return videoLongClickListener.onItemLongClick(holder.senderVideoContainer, position);
    }

    //自己发送语音消息 点击事件
    private void onVoiceClick(String voicePath, View view) {
        //点击打开音频，这里，跳转到 系统播放器
        VideoPlayUtil.jumpToSystemAudioPlayer(context, voicePath);
    }

    //自己发送语音消息 长按事件
    private boolean onVoiceLongClick(ChatViewHolder holder, int position, View v) {
        // Passes the audio layout, the view that carries both the play click and this long press.
        return voiceLongClickListener.onItemLongClick(holder.senderAudioLayout, position);
    }

    //对方发送过来的图片消息 点击事件
    private void onReceivedImageClick(String imagePath, View view) {
        // Received images open the same single-image preview as sent ones.
        openImagePreview(imagePath);
    }

    //对方发送过来的视频消息 点击事件
    private void onReceivedVideoClick(String videoPath, View view) {
        //点击打开视频
        VideoPlayUtil.jumpToBrowserVideo(context, videoPath);
    }


    //对方发送语音消息 点击事件
    private void onAudioClick(String voicePath, View view) {
        //点击打开音频，这里，跳转到 系统播放器
        VideoPlayUtil.jumpToSystemAudioPlayer(context, voicePath);
    }


    // 设置礼物点击监听器
    public void setGiftClickListener(OnItemClickListener listener) {
        // The new listener only reaches rows bound after this call, because binding checks the
        // field for null before attaching the click.
        this.giftClickListener = listener;
    }

    // 条目点击监听器
    public interface OnItemClickListener {
        /**
         * Reports the view that was clicked and the adapter position captured when the row was
         * bound.
         */
        void onItemClick(View view, int position);
    }

    // 设置文本长按监听器
    public void setTextLongClickListener(OnItemLongClickListener listener) {
        this.textLongClickListener = listener;
    }

    // 设置图片长按监听器
    public void setImageLongClickListener(OnItemLongClickListener listener) {
        this.imageLongClickListener = listener;
    }

    // 设置视频长按监听器
    public void setVideoLongClickListener(OnItemLongClickListener listener) {
        this.videoLongClickListener = listener;
    }

    // 设置语音长按监听器
    public void setVoiceLongClickListener(OnItemLongClickListener listener) {
        this.voiceLongClickListener = listener;
    }

    public interface OnItemLongClickListener {
        /**
         * The returned boolean becomes the result of View.OnLongClickListener. Returning true
         * consumes the long press.
         */
        boolean onItemLongClick(View view, int position);
    }

    // 设置会员点击监听器
    public void setMemberClickListener(OnItemClickListener listener) {
        this.memberClickListener = listener;
    }


}
