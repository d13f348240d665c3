/*
 * Renders a chat conversation in which each Message is drawn with one of eleven row layouts. The
 * registered resolver picks an int type from the message type and from whether senderId is
 * "right". The type registry then maps that int to a layout. Each row is bound through convert,
 * which binds the avatar and content first, then the send-status indicators, then the child click
 * ids. The avatar URLs and profile links are plain fields supplied by the caller, and bindContent
 * reads them every time it binds a row.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import taldedor.qiui.com.bean.local.AudioMsgBody;
import taldedor.qiui.com.bean.local.FileMsgBody;
import taldedor.qiui.com.bean.local.ImageMsgBody;
import taldedor.qiui.com.bean.local.Message;
import taldedor.qiui.com.bean.local.MsgBody;
import taldedor.qiui.com.bean.local.MsgSendStatus;
import taldedor.qiui.com.bean.local.MsgType;
import taldedor.qiui.com.bean.local.TextMsgBody;
import taldedor.qiui.com.bean.local.VideoMsgBody;

import taldedor.qiui.com.R;

import java.io.File;
import java.util.List;

import app.base.BaseMessageAdapter;
import app.base.BaseViewHolder;
import app.multitype.MessageTypeResolver;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

public class ChatMessageAdapter extends BaseMessageAdapter<Message, BaseViewHolder> {

    /**
     * Loaded into the avatar of received messages. It must be non-null before a received message
     * is bound, because its length is read there.
     */
    public String otherAvatarUrl;
    /**
     * Profile link opened when a received avatar is tapped; null makes the tap do nothing. There
     * is no setter for either link, so they are assigned directly through the public fields.
     */
    public String otherAvatarLink;
    public String myAvatarUrl;
    public String myAvatarLink;
    public Context context;

    public ChatMessageAdapter(Context context, List<Message> messages) {
        super(messages);
        this.context = context;

        // 注册消息类型解析器
        registerTypeResolver(new MessageTypeResolver<Message>() {
            @Override
            public int resolveType(Message message) {
                // A senderId of "right" marks a message from the local side. Any other value is
                // treated as received.
                boolean isMyMsg = message.getSenderId().equals("right");

                // Types come in pairs, odd for the local side and even for the other side. For
                // example, an IMAGE from "right" gives 3 and from anyone else gives 4. TIPS has a
                // single type because it is centered.
                if (MsgType.TEXT == message.getMsgType()) {
                    return isMyMsg ? 1 : 2;  // sender_text : receiver_text
                }
                if (MsgType.IMAGE == message.getMsgType()) {
                    return isMyMsg ? 3 : 4;  // sender_img : receiver_img
                }
                if (MsgType.VIDEO == message.getMsgType()) {
                    return isMyMsg ? 5 : 6;  // sender_video : receiver_video
                }
                if (MsgType.FILE == message.getMsgType()) {
                    return isMyMsg ? 7 : 8;  // sender_file : receiver_file
                }
                if (MsgType.AUDIO == message.getMsgType()) {
                    return isMyMsg ? 9 : 10; // sender_audio : receiver_audio
                }
                if (MsgType.TIPS == message.getMsgType()) {
                    return 11;  // center_tips
                }
                // Any message type not checked above resolves to 0, and no layout is registered
                // for 0 below.
                return 0;
            }
        });

        // 注册布局类型
        getTypeRegistry()
                .addItemType(1, R.layout.item_chat_sender_text)
                .addItemType(2, R.layout.item_chat_receiver_text)
                .addItemType(3, R.layout.item_chat_sender_img)
                .addItemType(4, R.layout.item_chat_receiver_img)
                .addItemType(5, R.layout.item_chat_sender_video)
                .addItemType(6, R.layout.item_chat_receiver_video)
                .addItemType(7, R.layout.item_chat_sender_file)
                .addItemType(8, R.layout.item_chat_receiver_file)
                .addItemType(9, R.layout.item_chat_sender_audio)
                .addItemType(10, R.layout.item_chat_receiver_audio)
                .addItemType(11, R.layout.item_chat_center_tips);
    }

    private void onMyAvatarClick(View view) {
        try {
            // With no link there is nothing to open, so the tap is ignored.
            if (myAvatarLink == null) {
                return;
            }
            // Exceptions thrown while opening the profile are caught and logged, so a tap cannot
            // escape into the list's click handling.
            NavigationUtil.openPersonalCenter(context, myAvatarLink);
        } catch (Exception e) {
            LogUtil.logError("聊天头像我错误：" + e);
        }
    }

    private void onOtherAvatarClick(View view) {
        try {
            if (otherAvatarLink == null) {
                return;
            }
            NavigationUtil.openPersonalCenter(context, otherAvatarLink);
        } catch (Exception e) {
            LogUtil.logError("聊天头像对方错误：" + e);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Message message) {
        bindContent(holder, message);
        bindSendStatus(holder, message);
        bindMediaIcons(holder, message);
    }

    public final void bindContent(BaseViewHolder holder, Message message) {
        boolean isMyMsg = message.getSenderId().equals("right");
        // Layouts without an avatar view, such as the center tips, return null here, and the
        // avatar step is skipped.
        ImageView avatar = (ImageView) holder.getView(R.id.avatar);

        if (avatar != null) {
            if (isMyMsg) {
                ImageLoader.loadImageNoClick(this.context, myAvatarUrl, avatar);
                avatar.setOnClickListener(view -> onMyAvatarClick(view));
            } else {
                // An empty URL skips the image load, but the click listener is still attached.
                if (otherAvatarUrl.length() > 0) {
                    ImageLoader.loadImageNoClick(this.context, otherAvatarUrl, avatar);
                }
                avatar.setOnClickListener(view -> onOtherAvatarClick(view));
            }
        }

        if (message.getMsgType().equals(MsgType.TEXT)) {
            holder.setText(R.id.tv_msg, ((TextMsgBody) message.getBody()).getMessage());
        } else if (message.getMsgType().equals(MsgType.IMAGE)) {
            ImageMsgBody imageMsgBody = (ImageMsgBody) message.getBody();
            // Thumbnail choice works in three cases. With no local path, the remote URL is used.
            // With a local path whose file exists, the local file is used. With a path set but the
            // file gone, for example deleted after sending, the load falls back to the URL.
            if (TextUtils.isEmpty(imageMsgBody.getThumbPath())) {
                ImageLoader.loadChatImage(adapterContext, imageMsgBody.getThumbUrl(), (ImageView) holder.getView(R.id.chat_img));
            } else {
                File file = new File(imageMsgBody.getThumbPath());
                if (file.exists()) {
                    ImageLoader.loadChatImage(adapterContext, imageMsgBody.getThumbPath(), (ImageView) holder.getView(R.id.chat_img));
                } else {
                    ImageLoader.loadChatImage(adapterContext, imageMsgBody.getThumbUrl(), (ImageView) holder.getView(R.id.chat_img));
                }
            }
        } else if (message.getMsgType().equals(MsgType.VIDEO)) {
            VideoMsgBody videoMsgBody = (VideoMsgBody) message.getBody();
            ImageView chatVideo = (ImageView) holder.getView(R.id.chat_video);

            // When the local path equals this sentinel string, only the chat_video view is made
            // visible and no thumbnail is loaded. Otherwise, getExtra is loaded into chat_img and
            // chat_video is hidden.
            if (videoMsgBody.getLocalPath() != null &&
                    videoMsgBody.getLocalPath().equals("没有本地路径")) {
                chatVideo.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadChatImage(adapterContext, videoMsgBody.getExtra(), (ImageView) holder.getView(R.id.chat_img));
                chatVideo.setVisibility(View.GONE);
            }
        } else if (message.getMsgType().equals(MsgType.FILE)) {
            FileMsgBody fileMsgBody = (FileMsgBody) message.getBody();
            holder.setText(R.id.tv_file_name, fileMsgBody.getDisplayName());
            // The size is shown as the raw number with a "B" suffix, so 2048 shows "2048B".
            holder.setText(R.id.tv_file_size, fileMsgBody.getSize() + "B");
        } else if (message.getMsgType().equals(MsgType.AUDIO)) {
            AudioMsgBody audioMsgBody = (AudioMsgBody) message.getBody();
            // A duration of zero or less hides the label. A duration of 12 shows 12".
            if (audioMsgBody.getDuration() > 0) {
                holder.setText(R.id.tv_duration, audioMsgBody.getDuration() + "\"");
                holder.getView(R.id.tv_duration).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_duration).setVisibility(View.GONE);
            }
        } else if (message.getMsgType().equals(MsgType.TIPS)) {
            // Tips carry a TextMsgBody, the same body type as text messages.
            holder.setText(R.id.center_tips, ((TextMsgBody) message.getBody()).getMessage());
        }
    }

    public final void bindMediaIcons(BaseViewHolder holder, Message message) {
        MsgBody body = message.getBody();
        // Registers the child views whose taps are reported, chosen by the body's class rather
        // than by the sender side.
        if (body instanceof AudioMsgBody) {
            holder.addOnClickListener(R.id.mask_tag);
        }
        if (body instanceof ImageMsgBody) {
            holder.addOnClickListener(R.id.ic_map);
        }
        if (body instanceof VideoMsgBody) {
            holder.addOnClickListener(R.id.ic_video);
        }
    }

    public final void bindSendStatus(BaseViewHolder holder, Message message) {
        MsgBody body = message.getBody();
        // Only text and file bodies show a send status, and only for the local side. Rows of other
        // messages leave these views untouched.
        if (body instanceof TextMsgBody || body instanceof FileMsgBody) {
            MsgSendStatus sentStatus = message.getSentStatus();
            if (message.getSenderId().equals("right")) {
                // SENDING shows only the spinner, FAILED shows only the status icon, and SENT
                // hides both. Any other status changes neither view.
                if (sentStatus == MsgSendStatus.SENDING) {
                    holder.setVisible(R.id.loading, true).setVisible(R.id.msg_status, false);
                } else if (sentStatus == MsgSendStatus.FAILED) {
                    holder.setVisible(R.id.loading, false).setVisible(R.id.msg_status, true);
                } else if (sentStatus == MsgSendStatus.SENT) {
                    holder.setVisible(R.id.loading, false).setVisible(R.id.msg_status, false);
                }
            }
        }
    }

    public void setOtherAvatarUrl(String url) {
        this.otherAvatarUrl = url;
    }

    public void setMyAvatarUrl(String url) {
        this.myAvatarUrl = url;
    }
}
