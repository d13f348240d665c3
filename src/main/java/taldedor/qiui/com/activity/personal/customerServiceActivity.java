/*
 * Shows a chat with customer service. It loads pages of history from the chat-record endpoint into
 * a RecyclerView, polls every five seconds for a higher message total, and sends text, image,
 * video and voice messages. Media files are first uploaded to OSS under a generated object key;
 * that key is then sent as the message content through sendMessageToServer, and a one-message
 * fetch shows the result. ViewModel results come back through four LiveData observers. Their
 * handlers share fields such as chatType, chatContent, loadMode, pageNum and totalCount, so the
 * latest request decides how the next response is placed.
 */
package taldedor.qiui.com.activity.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.adapter2.ChatMessageAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityCustomerServiceBinding;
import chat.TimeElectricViewModel;
import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;
import app.media.VideoPlayUtil;
import app.shop.CustomerServiceViewModel;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import app.base.BaseMessageAdapter;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.AudioMsgBody;
import taldedor.qiui.com.bean.local.ImageMsgBody;
import taldedor.qiui.com.bean.local.Message;
import taldedor.qiui.com.bean.local.MsgSendStatus;
import taldedor.qiui.com.bean.local.MsgType;
import taldedor.qiui.com.bean.local.TextMsgBody;
import taldedor.qiui.com.bean.local.VideoMsgBody;
import taldedor.qiui.com.bean.network.GetAllServiceMessageModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.widget.StateButton;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import org.json.JSONObject;

import permission.PermissionUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import audio.AudioPlayer;

/**
 * Handles clicks for the send button and the image, camera and video entries registered in
 * initViews. prefs, dialogHelper, audioPermissions and cameraPermissions are inherited and used
 * throughout.
 */
public class customerServiceActivity extends ToyActivityBase implements View.OnClickListener {
    public ActivityCustomerServiceBinding binding;
    /**
     * Type code sent with each message: "0" text, "1" image, "2" video, "3" voice. These are the
     * same codes handleHistoryResponse switches on when it rebuilds rows from history.
     */
    public String chatType = "";
    public CustomerServiceViewModel chatViewModel;
    public LinearLayout photoLayout, voiceLayout, imageLayout, cameraLayout, videoLayout;
    public StateButton sendButton;
    public List<Message> messageList;
    public ChatMessageAdapter chatAdapter;
    /**
     * pageNum is the history page that loadMessagePage requests; it starts at 1 and each
     * pull-to-refresh raises it. loadMode is 0 after loadMessagePage and 1 after
     * fetchLatestMessages, and tells handleHistoryResponse whether to insert at the top or append.
     */
    public int pageNum = 1, loadMode = 0;
    /**
     * voiceIcon is non-null only while a voice message is playing, and playVoiceMessage uses that
     * to choose between stopping and starting playback.
     */
    public ImageView voiceIcon, thumbImageView, videoThumbView;
    /**
     * Together with clickedPosition, records the last tapped row so the audio file, which arrives
     * later, can be matched to the icon and data of that row.
     */
    public View clickedView;
    public int clickedPosition;
    /**
     * True when the tapped message has sender "right" (sent by this user); it picks the
     * right-facing or left-facing voice icons.
     */
    public boolean isRightSender;
    /**
     * Set to the tapped voice message's body in onMessageItemClick and completed with local path
     * and duration in playVoiceMessage; history parsing also reassigns it for each voice row it
     * builds.
     */
    public AudioMsgBody audioBody;
    /**
     * Text of the message, or the OSS object key for media, that sendMessageToServer sends along
     * with chatType.
     */
    public String chatContent = "";
    /**
     * Dismissed in the upload success callback before the message is sent.
     */
    public Dialog progressDialog;
    public int totalCount = 0; //表示聊天记录总数条数
    /**
     * File the camera app writes to; onActivityResult uploads from this path.
     */
    public String cameraImagePath = ""; // 图片路径
    /**
     * Created in onCreate and cancelled and cleared in onDestroy.
     */
    public Timer pollTimer;

    /**
     * 重置语音图标
     */
    private void resetVoiceIcon(MediaPlayer mediaPlayer) {
        // Passed to AudioPlayer as the completion callback. It puts back the static icon for the
        // sender side, clears voiceIcon so the next tap starts playback instead of stopping it,
        // and releases the player. It needs voiceIcon to still be set when it runs.
        if (isRightSender) {
            voiceIcon.setBackgroundResource(R.mipmap.voice_icon_right);
        } else {
            voiceIcon.setBackgroundResource(R.mipmap.voice_icon_left);
        }
        voiceIcon = null;
        AudioPlayer.release();
    }

    /**
     * 处理列表加载处理
     *
     * @param refreshLayout 刷新对象
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // The counter is raised before the request so it asks for the next older page. The refresh
        // indicator is finished at once, not when the response arrives; an empty later page
        // disables refresh in handleHistoryResponse.
        ++pageNum;
        loadMessagePage();
        refreshLayout.finishRefresh();
    }

    /**
     * 滚动到底部
     */
    private void scrollToBottom() {
        // With an empty adapter the target would be -1, so scrolling happens only when at least
        // one row exists.
        if (chatAdapter.getItemCount() > 0) {
            binding.recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 点击列表时收起输入面板
     */
    private boolean hideInputPanel(TimeElectricViewModel viewModel, View v, MotionEvent event) {
        // Closes the attachment panel and keyboard and resets the third image to the play icon.
        // Returning false leaves the touch unconsumed, so the list still scrolls and rows still
        // get clicks.
        viewModel.setPanelVisible(false);
        viewModel.hideSoftInput();
        binding.inputText.clearFocus();
        binding.thirdImage.setImageResource(R.mipmap.icon_play);
        return false;
    }

    /**
     * 上传语音
     */
    private void uploadAudio(String audioPath, int length) {
        // Only a recording that exists on disk is uploaded; a missing file does nothing. chatType
        // becomes "3" before the upload, and the last argument "2" chooses the audio/ prefix with
        // the .mp3 extension.
        File file = new File(audioPath);
        boolean exists = file.exists();
        if (exists) {
            chatType = "3";
            Map<String, String> map = new HashMap<>();
            map.put("bucketType", "1");
            String addr = prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign";
            uploadMediaToOss(customerServiceActivity.this, addr, map,
                    audioPath, "2");
            LogUtil.logDebug("audioPath：" + audioPath);
        }
    }

    /**
     * 处理不同消息类型的点击事件
     */
    private void onMessageItemClick(BaseMessageAdapter adapter, View view, int position) {

        // "right" is the sender id set by createMemberMessage; rows built by createOperatorMessage
        // carry "left".
        Message message = chatAdapter.getItem(position);
        if (message.getSenderId().equals("right")) {
            isRightSender = true;
        } else {
            isRightSender = false;
        }

        clickedView = view;
        clickedPosition = position;
        // The tapped child view decides the action. For voice, the file is downloaded through the
        // ViewModel, and playback starts only when the file arrives through the audio LiveData in
        // playVoiceMessage.
        if (view.getId() == R.id.animationView) {
            audioBody = (AudioMsgBody) chatAdapter.getItem(position).getBody();
            LogUtil.logDebug("RemoteUrl:" + audioBody.getRemoteUrl());
            chatViewModel.downloadServiceAudio(audioBody.getRemoteUrl(), DateUtils2.getCurrentTimeString(), getApplication());
        } else if (view.getId() == R.id.imageContainer) {
            thumbImageView = view.findViewById(R.id.imageView);
            ImageMsgBody imgBody = (ImageMsgBody) chatAdapter.getItem(position).getBody();
            // thumbUrl already holds the image base address, added when history was parsed.
            dialogHelper.showImagePreview(this, imgBody.getThumbUrl());
        } else if (view.getId() == R.id.mediaContainer) {
            videoThumbView = view.findViewById(R.id.videoThumbView);
            VideoMsgBody videoMsgBody = (VideoMsgBody) chatAdapter.getItem(position).getBody();
            // Video rows store the raw content as remoteUrl, so the base address and a "/"
            // separator are added here.
            VideoPlayUtil.showVideoDialog(this, prefs.getHttpImage() + "/" + videoMsgBody.getRemoteUrl());
        }
    }

    /**
     * 播放音频
     *
     * @param audioFile 音频文件
     */
    private void playVoiceMessage(File audioFile) {
        // Runs when the downloaded file for the tapped voice message arrives. It stores the local
        // path and the duration measured from the file on audioBody, then toggles playback.
        audioBody.setLocalPath(audioFile.getAbsolutePath());
        long outDuration = FileUtils.getAudioDurationSeconds(audioFile.getAbsolutePath());
        audioBody.setDuration(outDuration);
        // A tap while a message is playing only stops playback and restores the icon; it does not
        // start the newly tapped message.
        if (voiceIcon != null) {
            if (isRightSender) {
                voiceIcon.setBackgroundResource(R.mipmap.voice_icon_right);
            } else {
                voiceIcon.setBackgroundResource(R.mipmap.voice_icon_left);
            }
            voiceIcon = null;
            AudioPlayer.stop();
        } else {
            // Starting: the icon is looked up in the tapped row, any earlier playback is stopped,
            // the animated background starts, and the local path stored on the row at
            // clickedPosition is played.
            voiceIcon = clickedView.findViewById(R.id.voiceIconView);
            AudioPlayer.stop();
            if (isRightSender) {
                voiceIcon.setBackgroundResource(R.drawable.voice_right_play_anim);
            } else {
                voiceIcon.setBackgroundResource(R.drawable.voice_left_play_anim);
            }
            // The cast needs the two play-animation resources to be animation drawables; any other
            // drawable type would throw here.
            AnimationDrawable animationDrawable = (AnimationDrawable) voiceIcon.getBackground();
            animationDrawable.start();

            AudioPlayer.play(this, ((AudioMsgBody) chatAdapter.getData().get(clickedPosition).getBody()).getLocalPath(), am -> {
                resetVoiceIcon(am);
            });
        }
    }

    /**
     * 处理聊天记录响应
     *
     * @param model GetAllServiceMessageModel对象
     */
    private void handleHistoryResponse(GetAllServiceMessageModel model) {
        // Handles responses to both loadMessagePage and fetchLatestMessages. A "success" rebuilds
        // rows from the list, while "failed" and "authFailed" are reported or passed on.
        switch (model.getState()) {
            case "success":
                // totalCount is taken from every successful response, including one-message
                // fetches, so the next poll compares against the newest total seen.
                totalCount = model.getData().getTotal();
                if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                    List<GetAllServiceMessageModel.DataBean.ListBean> myList = model.getData().getList();
                    // Captured once before the loop, so every message of a loadMode 1 response
                    // goes into the same position.
                    int appendPosition = chatAdapter.getItemCount();
                    for (int i = 0; i < myList.size(); i++) {
                        // The list is cleared on every pass, so it holds exactly one message when
                        // it is handed to the adapter. In mode 0 each message is inserted at
                        // position 0 on its own, which reverses the response order. For example, a
                        // response of [a, b, c] ends up above the existing rows as c, b, a. In
                        // mode 1 each message is inserted at the former end of the list, which
                        // likewise reverses the response order below the existing rows.
                        messageList.clear();
                        GetAllServiceMessageModel.DataBean.ListBean chatBody = model.getData().getList().get(i);
                        Message message = null;
                        ImageMsgBody imgBody = null;
                        VideoMsgBody videoMsgBody = null;
                        switch (chatBody.getChatType()) {
                            case 0:
                                // A non-null memberCodeOp marks a message from the service side,
                                // shown on the left; otherwise it is the user's own, shown on the
                                // right.
                                if (chatBody.getMemberCodeOp() != null) {
                                    message = createOperatorMessage(MsgType.TEXT);
                                } else {
                                    message = createMemberMessage(MsgType.TEXT);
                                }
                                TextMsgBody body = new TextMsgBody();
                                body.setMessage(chatBody.getChatContent());
                                message.setBody(body);
                                message.setSentStatus(MsgSendStatus.SENT);
                                messageList.add(message);
                                break;
                            case 1:
                                if (chatBody.getMemberCodeOp() != null) {
                                    message = createOperatorMessage(MsgType.IMAGE);
                                } else {
                                    message = createMemberMessage(MsgType.IMAGE);
                                }
                                imgBody = new ImageMsgBody();
                                // For images the chat content is a path that is joined directly to
                                // the base image address.
                                imgBody.setThumbUrl(prefs.getHttpImage() + chatBody.getChatContent());
                                imgBody.setThumbPath("");
                                message.setBody(imgBody);
                                message.setSentStatus(MsgSendStatus.SENT);
                                messageList.add(message);
                                break;
                            case 2:
                                if (chatBody.getMemberCodeOp() != null) {
                                    message = createOperatorMessage(MsgType.VIDEO);//服务商上传视频
                                } else {
                                    message = createMemberMessage(MsgType.VIDEO);//用户上传视频
                                }
                                videoMsgBody = new VideoMsgBody();
                                videoMsgBody.setExtra("");
                                videoMsgBody.setThumbnail("");
                                videoMsgBody.setRemoteUrl(chatBody.getChatContent());
                                // The local path is set to a fixed placeholder text because
                                // history videos exist only remotely; playback uses remoteUrl.
                                videoMsgBody.setLocalPath("没有本地路径");
                                message.setBody(videoMsgBody);
                                message.setSentStatus(MsgSendStatus.SENT);
                                messageList.add(message);
                                break;
                            case 3:
                                if (chatBody.getMemberCodeOp() != null) {
                                    message = createOperatorMessage(MsgType.AUDIO);
                                } else {
                                    message = createMemberMessage(MsgType.AUDIO);
                                }
                                audioBody = new AudioMsgBody();
                                // Duration starts at 0 and is filled in by playVoiceMessage after
                                // the file has been downloaded.
                                audioBody.setRemoteUrl(prefs.getHttpImage() + chatBody.getChatContent());
                                audioBody.setDuration(0);
                                message.setBody(audioBody);
                                message.setSentStatus(MsgSendStatus.SENT);
                                messageList.add(message);
                                break;
                            // An unknown chat type builds no message; insertData is still called
                            // below with the empty list.
                            default:
                                break;
                        }
                        // loadMode is a field, not part of the response. It reads whatever the
                        // most recent loadMessagePage (0) or fetchLatestMessages (1) call left
                        // behind.
                        if (loadMode == 0) {
                            chatAdapter.insertData(0, messageList); // 将整个列表插入到第0个位置
                        } else {
                            chatAdapter.insertData(appendPosition, messageList);
                        }
                        // Only while no older page has been pulled (pageNum is 1) does each insert
                        // scroll to the last row. After paging back, new rows arrive without
                        // moving the view.
                        if (pageNum == 1)
                            binding.recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                } else {
                    // An empty page beyond the first means the history is exhausted, so a toast is
                    // shown and pull-to-refresh is switched off. An empty first page changes
                    // nothing.
                    if (pageNum > 1) {
                        ToastUtil.showToastCenterWithContext(getString(R.string.stringNoMoresData), this);
                        binding.refreshLayout.setEnableRefresh(false);
                    }
                }
                break;
            case "failed":
                // A failure without a message text is dropped silently.
                if (model.getMessage() == null) {
                    return;
                }
                ToastUtil.showToastCenterWithContext(model.getMessage(), this);
                break;
            case "authFailed":
                handleInvalidToken();
                break;
        }
    }

    /**
     * 处理未读消息响应
     *
     * @param model GetAllServiceMessageModel对象
     */
    private void handleUnreadCount(GetAllServiceMessageModel model) {
        // Only the total in the poll response is read; its list is ignored. For example, with
        // totalCount 40 and a polled total of 43, fetchLatestMessages("3") asks for the three
        // newest messages and totalCount becomes 43, so a repeat poll with 43 fetches nothing.
        switch (model.getState()) {
            case "success":
                if (model.getData().getTotal() > totalCount) {
                    int count = model.getData().getTotal() - totalCount;
                    fetchLatestMessages(count + "");
                    totalCount = model.getData().getTotal();
                }
                break;
            case "failed":
                if (model.getMessage() == null) return;
                ToastUtil.showToastCenterWithContext(model.getMessage(), this);
                break;
            case "authFailed":
                handleInvalidToken();
                break;
        }
    }

    /**
     * 处理消息发送响应
     *
     * @param model CurrencyModel对象，包含state和message字段
     */
    private void handleSendResult(CurrencyModel model) {
        switch (model.getState()) {
            case "success":
                // The input box is cleared on every successful send, media included. Then the
                // single newest message is fetched with loadMode 1 and appended.
                binding.inputText.setText("");
                fetchLatestMessages("1");//获取最新的那一条数据
                break;
            case "failed":
                if (model.getMessage() == null) return;
                ToastUtil.showToastCenterWithContext(model.getMessage(), this);
                break;
            case "authFailed":
                handleInvalidToken();
                break;
        }
    }

    /**
     * 发送消息
     */
    public void sendMessageToServer() {
        // Sends whatever chatType and chatContent currently hold, so callers set both first. The
        // result is delivered to handleSendResult.
        Map<String, String> map = new HashMap<>();
        map.put("chatType", chatType);
        map.put("memberCode", prefs.getUid());
        map.put("chatContent", chatContent);
        String addr = prefs.getHttpUrl() + "/feign/memberServiceChat/sendMessage";
        chatViewModel.sendMessageToService(customerServiceActivity.this, addr, map);
    }

    /**
     * 加载聊天记录列表
     */
    public void loadMessagePage() {
        // loadMode is set before the request so that handleHistoryResponse inserts the page above
        // existing rows; the page size is fixed at 20.
        loadMode = 0;
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 20 + "");
        String addr = prefs.getHttpUrl() + "/feign/memberServiceChat/getAllServiceMessage";
        chatViewModel.fetchChatRecords(customerServiceActivity.this, addr, map);
    }

    /**
     * 获取最新的聊天记录
     */
    public void fetchLatestMessages(String pageSize) {
        // Always asks for page 1 with pageSize equal to the number of newest messages wanted, and
        // leaves the pageNum field unchanged. loadMode 1 makes the response append below existing
        // rows.
        loadMode = 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", 1 + "");
        map.put("pageSize", pageSize);
        String addr = prefs.getHttpUrl() + "/feign/memberServiceChat/getAllServiceMessage";
        chatViewModel.fetchChatRecords(customerServiceActivity.this, addr, map);
    }

    /**
     * 轮询聊天记录列表
     * 查询服务商是否有新消息
     */
    public void pollNewMessages() {
        // Called from the Timer's background thread every five seconds. It uses pollChatRecords so
        // the response reaches handleUnreadCount, not the history handler. The current pageNum is
        // sent, but only the total in the reply is used.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", 20 + "");
        String addr = prefs.getHttpUrl() + "/feign/memberServiceChat/getAllServiceMessage";
        chatViewModel.pollChatRecords(customerServiceActivity.this, addr, map);
    }

    /**
     * 创建操作员消息的辅助方法
     */
    public final Message createOperatorMessage(MsgType type) {
        // Messages from the service side get sender "left" and a fresh random UUID. The SENDING
        // status is replaced with SENT when built from history.
        Message message = new Message();
        message.setUuid("" + UUID.randomUUID());
        message.setSenderId("left");
        message.setTargetId("right");
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

    /**
     * 创建用户消息的辅助方法
     */
    public final Message createMemberMessage(MsgType type) {
        // Mirror of createOperatorMessage for the user's own messages. The "right" sender id is
        // what onMessageItemClick checks to choose right-side icons.
        Message message = new Message();
        message.setUuid("" + UUID.randomUUID());
        message.setSenderId("right");
        message.setTargetId("left");
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

    /**
     * 上传文件到阿里云OSS
     */
    public void uploadMediaToOss(Context context, String szAddr, Map<String, String> paraMap,
                                 String filePath, String bucketType) {
        // paraMap is turned into JSON and encrypted, and the result goes with the signing address
        // to OssStsProvider, which the client uses for credentials. A new client is built on each
        // call. Every call site passes bucketType "1" in paraMap; the object prefix comes only
        // from the bucketType argument.
        JSONObject jsonObject = new JSONObject(paraMap);
        String signedData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        // 创建签名配置
        OssStsProvider signatureProvider = new OssStsProvider(szAddr, signedData);
        OSS oss = new OSSClient(context, "https://oss-cn-shenzhen.aliyuncs.com", signatureProvider);
        // 构造上传请求。
        PutObjectRequest put = null;
        String objectKey = "";
        // "0" gives image/…png, "1" gives video/…mp4 and "2" gives audio/…mp3, with the file name
        // from CommonUtils.generateToken on the user id. Any other value leaves put null and
        // objectKey empty.
        switch (bucketType) {
            case "0":// 图片
                objectKey = "image/" + CommonUtils.generateToken(prefs.getUid()) + ".png";
                put = new PutObjectRequest("qiui-cn", objectKey, filePath);
                LogUtil.logDebug("image/路径：" + objectKey);
                break;
            case "1":// 视频
                objectKey = "video/" + CommonUtils.generateToken(prefs.getUid()) + ".mp4";
                put = new PutObjectRequest("qiui-cn", objectKey, filePath);
                LogUtil.logDebug("video/路径：" + objectKey);
                break;
            case "2":// 语音
                objectKey = "audio/" + CommonUtils.generateToken(prefs.getUid()) + ".mp3";
                put = new PutObjectRequest("qiui-cn", objectKey, filePath);
                LogUtil.logDebug("audio/路径：" + objectKey);
                break;
        }
        // chatContent is set as soon as the key is known, before the upload has finished.
        chatContent = objectKey;
        // 每次上传各自的对象路径，避免多次上传时互相覆盖
        String uploadedKey = objectKey;
        String uploadedType = chatType;
        // On success the callback restores chatContent and chatType from the values captured for
        // this call, dismisses the dialog and sends the message. On failure it only logs, so no
        // message is sent.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                    LogUtil.logDebug("上传异常-->" + clientExcepion.toString());
                }
                if (serviceException != null) {
                    // 服务异常。
                    LogUtil.logDebug("ErrorCode" + serviceException.getErrorCode());
                    LogUtil.logDebug("RequestId" + serviceException.getRequestId());
                    LogUtil.logDebug("HostId" + serviceException.getHostId());
                    LogUtil.logDebug("RawMessage" + serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                chatContent = uploadedKey;
                chatType = uploadedType;
                LogUtil.logDebug("chatContent:" + chatContent);
                progressDialog.dismiss();
                sendMessageToServer();
            }
        });
    }

    /**
     * Must run after initViews, because photoLayout and voiceLayout, found there, are passed to
     * the input panel binding below.
     */
    public void initListeners() {
        //标题回调
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() { //右侧按钮
            }

            @Override
            public void onLeftClick() { //左侧按钮
                customerServiceActivity.this.finish();
            }
        });
        //监听下拉刷新
        binding.refreshLayout.setEnableAutoLoadMore(false);//禁止首次初始化加载
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
        TimeElectricViewModel timeElectricViewModel = TimeElectricViewModel.with(this);
        // Binds the input box, buttons, panels and record button to one TimeElectricViewModel
        // instance, which switches panels and the keyboard; the same instance is later used by
        // hideInputPanel. The chain takes effect at build().
        timeElectricViewModel.bindContentLayout(binding.contentLayout)
                .bindSendButton(binding.stateButton)
                .bindEditText(binding.inputText, "0")
                .bindContainerLayout(binding.containerLayout)
                .bindPhotoLayout(photoLayout)
                .bindVoiceLayout(voiceLayout)
                .bindFirstImage(binding.firstImage, "0")
                .bindThirdImage(binding.thirdImage, "0")
                .bindRecordButton(binding.recordButton)
                .bindSecondImage(binding.secondImage, this, audioPermissions, dialogHelper)
                .build();
        /*
         * 监听RecyclerView尺寸变化以滚动到底部
         */
        binding.recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Every size change of the list is passed on; onLayoutChanged scrolls only when the
            // bottom edge moves up.
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        /**
         * 键盘出现状态下，点击页面，输入框收起
         */
        binding.recyclerView.setOnTouchListener((v, event) -> {
            return hideInputPanel(timeElectricViewModel, v, event);
        });
        //发送语音
        binding.recordButton.setOnFinishedRecordListener((audioPath, time) -> {
            // The recorder reports the file path and length when a recording ends, and uploadAudio
            // sends it as a voice message.
            uploadAudio(audioPath, time);
        });
    }

    /**
     * 初始化views
     */
    @SuppressLint("NonConstantResourceId")
    public void initViews() {
        //初始化对话框
        progressDialog = dialogHelper.createBlankDialog(this);
        //我的照片，语音
        photoLayout = findViewById(R.id.photoLayout);
        voiceLayout = findViewById(R.id.voiceLayout);
        //图片，拍照，视频
        imageLayout = findViewById(R.id.image_linear);
        cameraLayout = findViewById(R.id.camera_linear);
        videoLayout = findViewById(R.id.post_video);
        //发送
        sendButton = findViewById(R.id.sendButton);
        imageLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Scratch list that handleHistoryResponse clears and refills with one message before each
        // adapter insert.
        messageList = new ArrayList<>();
        // 初始化适配器
        chatAdapter = new ChatMessageAdapter(this, new ArrayList<>());
        chatAdapter.setOtherAvatarUrl("");
        chatAdapter.setMyAvatarUrl(prefs.getHttpImage() + prefs.getMyHeadImage());
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setAdapter(chatAdapter);
        // Clicks on child views inside a message row go to onMessageItemClick with the row
        // position.
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onMessageItemClick(adapter, view, position);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one the camera branch of onClick starts with. A cancelled capture
        // is ignored; a taken photo is uploaded as an image object.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Map<String, String> map = new HashMap<>();
            map.put("bucketType", "1");
            String addr = prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign";
            uploadMediaToOss(customerServiceActivity.this, addr, map,
                    cameraImagePath, "0");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Routes clicks: send text, pick images, take a photo, or pick a video.
        switch (v.getId()) {
            case R.id.sendButton:
                // A text message is sent only after the audioPermissions set is granted in full; a
                // partial grant does nothing. A permanent denial opens a dialog, and any other
                // denial shows a toast.
                XXPermissions.with(this)
                        .permission(audioPermissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean permanentFailure) {
                                if (permanentFailure) {
                                    dialogHelper.showShareDialog(customerServiceActivity.this, getString(R.string.strPermissionFailtitle),
                                            getString(R.string.strPermissionFail), deniedPermissions);
                                } else {
                                    ToastUtil.showToastCenterWithContext(getString(R.string.strPermissionRefused) + "，"
                                            + getString(R.string.strPermissionFail2), customerServiceActivity.this);
                                }
                            }

                            @Override
                            public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                if (allGranted) {
                                    // The input is trimmed, so blank or whitespace-only text sends
                                    // nothing.
                                    chatContent = binding.inputText.getText().toString().trim();
                                    if (chatContent.length() <= 0) {
                                        return;
                                    } else {
                                        chatType = "0";
                                        sendMessageToServer();
                                    }
                                }
                            }
                        });
                break;
            case R.id.image_linear://图片
                // The gallery opens only when requestStoragePermission returns "1".
                if (PermissionUtils.requestStoragePermission(this, dialogHelper).equals("1")) {
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideImageEngine.getInstance())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // chatType is set once before the loop. Each selected image
                                    // with a non-empty path is uploaded on its own and becomes a
                                    // separate message when its upload succeeds.
                                    chatType = "1";
                                    try {
                                        //上传动态很多个照片
                                        for (int i = 0; i < result.size(); i++) {
                                            String path = CommonUtils.getMediaPath(result.get(i));
                                            if (path.length() > 0) {
                                                Map<String, String> map = new HashMap<>();
                                                map.put("bucketType", "1");
                                                String addr = prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign";
                                                uploadMediaToOss(customerServiceActivity.this, addr, map,
                                                        path, "0");
                                            }
                                        }
                                    } catch (Exception e) {
                                        // An exception ends the loop; uploads already started
                                        // still finish and send.
                                        LogUtil.logDebug("case R.id.image_linear 错误：" + e);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
                break;
            case R.id.camera_linear://拍照
                XXPermissions.with(this)
                        .permission(cameraPermissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> deniedPermissions, boolean permanentFailure) {
                                if (permanentFailure) {
                                    dialogHelper.showShareDialog(customerServiceActivity.this, getString(R.string.strPermissionFailtitle),
                                            getString(R.string.strPermissionFail), deniedPermissions);
                                } else {
                                    ToastUtil.showToastCenterWithContext(getString(R.string.strPermissionRefused) + "，"
                                            + getString(R.string.strPermissionFail2), customerServiceActivity.this);
                                }
                            }

                            @Override
                            public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                if (allGranted) {
                                    // The photo path is in the app's external movies directory
                                    // plus a time string. The URI uses the package name plus
                                    // ".fileprovider" as authority, which must match a declared
                                    // FileProvider.
                                    chatType = "1";
                                    Intent intent = new Intent();
                                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                    cameraImagePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + DateUtils2.getCurrentTimeString();
                                    LogUtil.logDebug("设置的相片路径：" + cameraImagePath);
                                    Uri photoUri = FileProvider.getUriForFile(customerServiceActivity.this,
                                            getPackageName() + ".fileprovider",
                                            new File(cameraImagePath));
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    startActivityForResult(intent, 2);
                                }
                            }
                        });
                break;
            case R.id.post_video://视频
                if (PermissionUtils.requestStoragePermission(this, dialogHelper).equals("1")) {
                    // Exactly one video of 3 to 30 seconds can be picked. It is uploaded with
                    // bucketType "1" under the video/ prefix after chatType is set to "2".
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofVideo())
                            .setMaxSelectNum(1)
                            .setMinSelectNum(1)
                            .setFilterVideoMaxSecond(30)
                            .setFilterVideoMinSecond(3)
                            .setImageEngine(GlideImageEngine.getInstance())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    chatType = "2";
                                    try {
                                        //上传选择的视频
                                        for (int i = 0; i < result.size(); i++) {
                                            String path = CommonUtils.getMediaPath(result.get(i));
                                            if (path.length() > 0) {
                                                Map<String, String> map = new HashMap<>();
                                                map.put("bucketType", "1");
                                                String addr = prefs.getHttpUrl() + "/feign/file/aliyun/getOssSign";
                                                uploadMediaToOss(customerServiceActivity.this, addr, map,
                                                        path, "1");
                                            }
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("post_video 错误：" + e);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the binding must exist before initViews reads views through it, and
        // the ViewModel before the observers and the first loadMessagePage request.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service);
        chatViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(CustomerServiceViewModel.class);
        binding.setLifecycleOwner(this);
        // The click feature flag is set to "1" here and reset to "0" in onDestroy.
        prefs.setClickFeature("1");
        initViews(); //初始化views
        initListeners(); //初始化监听器
        observeViewModel(); //观察数据变化
        loadMessagePage();//拉取消息
        // 启动定时器，每5秒请求一次服务,
        //周期执行定时任务。
        if (pollTimer == null) {
            pollTimer = new Timer();
        }
        // java.util.Timer runs the task on its own background thread, first after 5 seconds and
        // then every 5 seconds, until onDestroy cancels it.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                pollNewMessages();
            }
        }, 5000, 5000);// 延迟 5 秒后执行，每 5 秒执行一次
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further polls; a task already running may still finish.
        super.onDestroy();
        prefs.setClickFeature("0");
        // 取消所有计划任务。
        // 取消定时任务、终止线程的执行及清理资源。
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;  // 手动清理引用，帮助垃圾回收
        }
    }

    /**
     * Maps the four ViewModel streams to their handlers: history pages, polled totals, send
     * results and downloaded audio. The observers are tied to this activity's lifecycle.
     */
    public void observeViewModel() {
        // 观察ViewModel中的LiveData并更新UI
        chatViewModel.getChatRecordsLiveData().observe(this, model -> {
            handleHistoryResponse(model);
        });
        // 观察ViewModel中的LiveData并更新UI
        chatViewModel.getPollRecordsLiveData().observe(this, model -> {
            handleUnreadCount(model);
        });
        // 观察ViewModel中的LiveData并更新UI
        chatViewModel.getServiceResultLiveData().observe(this, model -> {
            handleSendResult(model);
        });

        chatViewModel.getAudioFileLiveData().observe(this, audioFile -> {
            playVoiceMessage(audioFile);
        });
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 列表底部上移（如键盘弹出）时滚动到底部
        if (bottom < oldBottom) {
            binding.recyclerView.post(() -> scrollToBottom());
        }
    }
}
