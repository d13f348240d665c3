/*
 * Runs a one-to-one chat screen with a single peer whose profile comes from the launching intent.
 * History is fetched from the server twenty messages at a time into the shared messages list that
 * the adapter renders. New entries reach that list from server replies to sends, from received
 * message lists passed to dispatchMessages (handled on the UI thread), or from a full reload when
 * the list is still empty. Media goes through a permission request, a picker or the camera, an
 * upload to OSS, and finally a send whose content is the uploaded object key. The fields
 * selectedIndex, filePath, captureAction and requestCode carry state from a user action to a later
 * asynchronous callback, so each must be set before the step that reads it.
 */
package taldedor.qiui.com.activity.chat;

import app.util.DialogUtil;
import app.config.AppConfig;
import app.manager.GlideImageEngine;
import app.manager.OssStsProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityChat01Binding;
import app.chat.history.ChatAdapter;
import app.chat.listener.ChatMessageListener;
import app.media.RemindDialog;
import app.model.Payload;
import app.shop.ChatViewModel;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import helper.EmojiPanel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.transparent.ChatMenuActivity;
import taldedor.qiui.com.activity.transparent.GiveGiftActivity;
import taldedor.qiui.com.activity.vip.OpenFriendsVipActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.Im_HuanXin.GetUserChatImMessageListModel;
import taldedor.qiui.com.bean.Im_HuanXin.GivingGiftsBean;
import taldedor.qiui.com.bean.Im_HuanXin.ImMessageModel;
import taldedor.qiui.com.bean.Im_HuanXin.SendMessageModel;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class Chat01Activity extends ToyActivityBase {
    public ChatViewModel viewModel;
    public ActivityChat01Binding binding;
    public ChatAdapter adapter;
    public MainListModel.DataBean.FriendInfoBean friendInfo;

    /**
     * Peer id copied from the intent in init. It stays empty if the intent bean is missing, and
     * most requests below send it as the target user.
     */
    public String userId = "";
    // 上一次消息唯一ID
    public String lastMessageUid = "-1";
    // 消息集合
    public final List<GetUserChatImMessageListModel.DataBean> messages = new ArrayList<>();
    /**
     * Created on the first permission request and reused afterwards, so each new value or dismiss
     * callback replaces the previous one on the same object.
     */
    public PermissionUtils permissionHelper;
    /**
     * Shown when the peer pushes a message of type "4" (the code this screen also sends for
     * gifts), with that message's content passed in.
     */
    public final RemindDialog audioPlayer = new RemindDialog();
    /**
     * Position of the message last long-pressed. handleRevokeResult reads it after the server
     * replies, so it must still point at that message then. It is -1 until the first long press.
     */
    public int        selectedIndex    = -1;
    /**
     * Camera output path. It is written just before the camera intent starts and read in
     * onActivityResult to upload the captured file.
     */
    public String     filePath         = "";
    /**
     * Set by an event bus message to the image or video capture action. handleMediaOption option
     * "6" uses it to build the camera intent and to decide whether to add a duration limit.
     */
    public String     captureAction    = "";
    /**
     * Request code for the camera activity: 2 for a photo, 3 for a video. onActivityResult turns 2
     * into upload type "0" and 3 into upload type "1".
     */
    public int        requestCode;
    /**
     * The same instance is added to the chat manager in onCreate and removed in onDestroy. It is
     * built with this activity as its argument.
     */
    public EMMessageListener messageListener = new ChatMessageListener(this);

    /**
     * Startup order matters. The binding and view model must exist before init. init fills userId
     * and the adapter from the intent before any request that sends userId. The LiveData observers
     * are attached before the first requests are issued, so their results reach the handlers
     * below.
     */
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用 DataBinding 初始化视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat01);

        // 初始化 ViewModel
        viewModel = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ChatViewModel.class);

        // 关联 ViewModel 和 LifecycleOwner
        binding.setLifecycleOwner(this);
        // Exposes ChatActions to the layout as its handler variable, so bound click expressions
        // call into this activity.
        binding.setHandler(new ChatActions());
        hideSystemUi(0);

        // 初始化 UI、监听器和观察者
        init();
        setupListeners();
        observeViewModel();

        EmojiPanel.attach(this, binding.viewPager, binding.indicatorView, binding.inputEditText);

        // 1.0 开启聊天页面
        AppConfig.setChatPageOpen("1");

        // 注册聊天消息监听
        try {
            // Listener registration is guarded and wrapped in a try, so a failing IM client only
            // logs an error and the history, session and profile requests below still go out.
            if (EMClient.getInstance() != null) {
                EMClient.getInstance().chatManager().addMessageListener(messageListener);
            }
        } catch (Exception e) {
            LogUtil.logError("环信注册监听错误：" + e);
        }
        // These four requests run once per screen open. Only the history request is repeated
        // later, by pull-to-refresh, using the paging cursor.
        loadChatHistory();

        saveSession();
        updateReadStatus();
        loadUserDetail();
    }

    @Override
    public void onDestroy() {
        // Clears the open-page flag set in onCreate and detaches the same listener instance, so
        // received messages stop reaching this screen.
        super.onDestroy();
        // 1.1关闭聊天页面
        AppConfig.setChatPageOpen("0");

        // 取消聊天消息监听
        if (EMClient.getInstance() != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }
    }

    /**
     * 初始化 UI 组件
     */
    public void init() {
        // These locals carry values from friendInfo into the badge and gender helpers: the VIP
        // flag, the gift rank and the sex code.
        String rankingColor;
        int rank;
        String selfUserId;
        try {
            // If the "bean" extra is absent, friendInfo stays null and the next line throws. The
            // outer catch logs it, userId stays empty, and the list setup after the try still
            // runs.
            friendInfo = (MainListModel.DataBean.FriendInfoBean) getIntent().getSerializableExtra("bean");
            userId     = friendInfo.getUserId();

            // 头像+昵称
            try {
                // Each display block has its own try. A failure here skips only the avatar and
                // nickname, while the badge and profile blocks still run.
                ImageLoader.loadClickableImage(
                        this,
                        AppConfig.getImageBaseUrl() + friendInfo.getAvatar(),
                        binding.avatar,
                        friendInfo.getUserId()
                );
                binding.nickName.setText(friendInfo.getNickName());
            } catch (Exception e) {
                LogUtil.logError("加载用户信息 头像+昵称错误：" + e);
            }


            // VIP图标+皇冠图标
            try {
                // The VIP flag and the gift rank are converted to strings before being handed to
                // the badge helpers.
                selfUserId                  = String.valueOf(friendInfo.getIsVip());
                ImageLoader.showVipBadge(this, binding.vipBadge, selfUserId, "1");

                rankingColor = String.valueOf(friendInfo.getGiftRank());
                ImageLoader.showCrownBadge(this, binding.crownBadge, rankingColor, binding.crownText, "1");
            } catch (Exception e) {
                LogUtil.logError("通讯录 加载VIP图标+皇冠图标 错误：" + e);
            }

            // 显示个人信息
            try {
                // One sex code drives the background resource, the icon and the age text colour,
                // so all three follow the same value.
                rank = friendInfo.getSex();
                // 设置性别背景
                binding.genderLayout.setBackgroundResource(CommonUtils.getIconResId(rank));
                // 设置性别图标
                binding.genderIcon.setImageDrawable(CommonUtils.getBadgeDrawable(this, rank, 0));
                // 设置年龄和性别颜色
                int age = friendInfo.getAge();
                binding.ageText.setTextColor(CommonUtils.getColorForType(this, rank));
                binding.ageText.setText(String.valueOf(age));

                // 性取向
                binding.orientationText.setText(CommonUtils.getOrientationName(friendInfo.getSexOrientation()));
                // 属性
                binding.attributeText.setText(CommonUtils.getRoleName(friendInfo.getAttribute()));
            } catch (Exception e) {
                LogUtil.logError("通讯录 个人信息显示 错误：" + e);
            }

        } catch (Exception e) {
            LogUtil.logError("加载用户信息 错误：" + e);
        }

        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Tapping the field while the emoji panel is open closes the panel through onInputClick.
        binding.inputEditText.setOnClickListener(this::onInputClick);
        // 添加输入框文本变化监听，根据输入内容显示/隐藏发送按钮
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本变化前
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本变化时
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The trimmed length is checked, so input made only of spaces keeps the send
                    // button hidden, while sendText itself sends the untrimmed text.
                    String inputText = binding.inputEditText.getText().toString().trim();
                    if (inputText.length() > 0) {
                        // 有内容，显示发送按钮
                        binding.sendButton.setVisibility(View.VISIBLE);
                    } else {
                        // 无内容，隐藏发送按钮
                        binding.sendButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    LogUtil.logError("环信聊天 afterTextChanged 错误：" + e);
                }
            }
        });

        // 设置适配器
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        // The adapter is given this same messages list instance. Every add, insert or set on the
        // list below is paired with the matching notify call on this adapter.
        adapter = new ChatAdapter(this, messages, prefs, friendInfo);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The gift and member clicks send the two quick-reply texts. All four long-press listeners
        // record the position and open the revoke dialog for that message.
        this.adapter.setGiftClickListener(this::onQuickReplyOne);
        this.adapter.setMemberClickListener(this::onQuickReplyTwo);
        this.adapter.setTextLongClickListener(this::onSentMessageLongPress);
        this.adapter.setImageLongClickListener(this::onReceivedMessageLongPress);
        this.adapter.setVideoLongClickListener(this::onSentGiftLongPress);
        this.adapter.setVoiceLongClickListener(this::onReceivedGiftLongPress);
    }

    /**
     * 设置监听器、刷新和权限处理
     */
    public void setupListeners() {

        // 6.0 下拉刷新加载聊天记录
        binding.refreshLayout.setEnableLoadMore(false);
        // Loading at the bottom is disabled. Pulling down calls loadChatHistory with the current
        // lastMessageUid as the cursor.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 7.0 列表滚动到最后一行
        binding.recyclerView.addOnLayoutChangeListener(this::onLayoutChange);

        // getDenied returns the permissions not yet granted. The record view starts visible only
        // when that list is empty; otherwise it becomes visible later through handleMediaOption
        // option "2".
        List<String> missingPermissions = XXPermissions.getDenied(this, audioPermissions);
        if (missingPermissions.size() <= 0) {
            binding.recordView.setVisibility(View.VISIBLE);
        }

        // 8.0 录音任务完成
        binding.recordView.setOnFinishedRecordListener((audioPath, audioDuration) -> {
            // The recorded file path goes to onRecordFinished, which uploads it as audio.
            onRecordFinished(audioPath, audioDuration);
        });

    }

    /**
     * 观察数据变化（发送消息、加载历史记录、消息撤回、用户信息）
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void observeViewModel() {
        // 1. 观察发送消息结果
        viewModel.getSendMessageLiveData().observe(this, this::handleSendResult);

        // 2. 加载聊天记录
        viewModel.getChatHistoryLiveData().observe(this, this::handleHistoryResult);

        // 3. 消息撤回
        viewModel.getRecallLiveData().observe(this, this::handleRevokeResult);

        // 4. 用户信息
        viewModel.getUserInfoLiveData().observe(this, this::handleRiskLevelResult);

    }

    /**
     * 发送消息 网络回调处理
     */
    private void handleSendResult( SendMessageModel model) {
        // Sent messages are added from the server's reply, not locally before the request. With an
        // empty list the reply is dropped and history is reloaded instead. lastMessageUid is then
        // still "-1", because it changes only after a non-empty page, so the first-page path of
        // handleHistoryResult runs again and picks up the new message.
        try {
            String state = model.getState();
            // handleAuthFailure runs first on the state, and a true result stops here before any
            // data is read.
            if (handleAuthFailure(state)) return;
            if (model.getData() == null) return;
            // 如果之前没有聊天记录，重新加载聊天消息
            if (messages.size() == 0) {
                loadChatHistory();
                return;
            }
            // 有聊天记录，直接添加消息
            if (model.getData().size() <= 0) return;

            // Each returned item is appended at the bottom in reply order, with its own insert
            // notification and delayed scroll.
            for (int i = 0; i < model.getData().size(); i++) {
                SendMessageModel.DataBean item = model.getData().get(i);
                appendMessage(item.getUid(), item.getUserId(), item.getReceiveId(), item.getContent(), item.getType(), item.getStatus(),
                        item.getSuccessFlag(), item.getEncryption(), item.getCreateTime(), item.getPresetRevokeDuration(), item.getNowTime());
            }
        } catch (Exception e) {
            LogUtil.logError("发送消息 错误：" + e);
        }
    }

    /**
     * 历史聊天记录 网络回调处理
     */
    private void handleHistoryResult( GetUserChatImMessageListModel model) {
        // One handler serves both the first page and later pages. lastMessageUid decides which:
        // "-1" means nothing has been loaded yet.
        try {
            // Both views are reset before any early return, so a null or empty reply still leaves
            // them hidden and not refreshing.
            binding.areaCodeLayout.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);

            String state = model.getState();
            if (handleAuthFailure(state)) return;
            // Null data on the first load is silent. On a later pull it shows a centred toast
            // instead.
            if (model.getData() == null) {
                if (!lastMessageUid.equals("-1")) {
                    ToastUtil.showToastCenter(getString(R.string.text2));
                }
                return;
            }

            // 首次加载没有聊天记录时显示
            if (lastMessageUid.equals("-1")) {
                // This view's visibility is set only on the first load: visible when the first
                // page is empty, hidden otherwise. Later pages never change it.
                binding.swipeRefresh.setVisibility(model.getData().size() <= 0 ? View.VISIBLE : View.GONE);
            }
            // 如果没有数据，直接返回
            if (model.getData().size() <= 0) {
                // An empty page leaves the cursor unchanged, so the next pull sends the same
                // request again.
                return;
            }

            // 第1次拿到数据
            if (lastMessageUid.equals("-1")) {
                // 添加数据集合
                messages.addAll(model.getData());
                // 刷新界面
                adapter.notifyDataSetChanged();
                // 滚动到最下面
                scrollToBottomDelayed(200L);

                // 每一次拿到聊天记录，都要改变一次最后的Uid
                lastMessageUid = model.getData().get(0).getUid();
                // The first page is kept in reply order, and the cursor becomes the uid of element
                // 0, the topmost message shown, for the next pull.
                return;
            }

            // 第2，3...次下拉加载更早的数据，插入到最上面
            List<GetUserChatImMessageListModel.DataBean> list = model.getData();

            // 反转集合
            Collections.reverse(list);

            // 添加数据集合
            for (int i = 0; i < list.size(); i++) {
                // Reversing first and then inserting each item at index 0 keeps the page's own
                // order at the top. For a page [a, b, c], the reverse is [c, b, a], and inserting
                // c, then b, then a at 0 gives [a, b, c, old items]. After the reverse,
                // list.get(size - 1) is a, again the topmost item, and it becomes the new cursor.
                messages.add(0, list.get(i));
                adapter.notifyItemInserted(0);
            }

            // 每一次拿到聊天记录，都要改变一次最后的Uid
            lastMessageUid = list.get(list.size() - 1).getUid();
        } catch (Exception e) {
            LogUtil.logError("获取聊天记录 错误：" + e);
        }
    }

    /**
     * 消息撤回 网络回调处理
     */
    private void handleRevokeResult( CurrencyDataModel model) {
        // Server code "1" marks the message at selectedIndex as revoked. Codes "2", "3" and "4"
        // only show toasts, and any other value does nothing.
        try {
            String state = model.getState();
            if (handleAuthFailure(state)) return;
            if (model.getData() == null) return;
            // The text code is first mapped to 0..3 for "1".."4", or to -1. The second switch acts
            // on that number, and -1 matches no case.
            String nmd = model.getData();
            int hTime;
            switch (nmd) {
                case "1":
                    hTime = 0;
                    break;
                case "2":
                    hTime = 1;
                    break;
                case "3":
                    hTime = 2;
                    break;
                case "4":
                    hTime = 3;
                    break;
                default:
                    hTime = -1;
                    break;
            }
            switch (hTime) {
                case 0:
                    try {
                        // Revocation is shown by replacing the selected entry with a copy whose
                        // type is "6", the same type the push path sets when the peer revokes.
                        // selectedIndex comes from the last long press; an out-of-range value
                        // throws here and is caught and logged.
                        GetUserChatImMessageListModel.DataBean dataBeanX = messages.get(selectedIndex);
                        GetUserChatImMessageListModel.DataBean dataBean = new GetUserChatImMessageListModel.DataBean(
                                dataBeanX.getUid(), dataBeanX.getUserId(), dataBeanX.getReceiveId(), dataBeanX.getContent(), "6",
                                dataBeanX.getStatus(), dataBeanX.getSuccessFlag(), dataBeanX.getEncryption(), dataBeanX.getCreateTime(),
                                dataBeanX.getPresetRevokeDuration(), dataBeanX.getNowTime());
                        messages.set(selectedIndex, dataBean);

                        adapter.notifyItemChanged(selectedIndex);
                    } catch (Exception e) {
                        LogUtil.logError("更新 撤回消息 错误：" + e);
                    }
                    break;
                // Codes "2", "3" and "4" each show a different centred toast and leave the list
                // unchanged.
                case 1:
                    ToastUtil.showToastCenter(getString(R.string.text6));
                    break;
                case 2:
                    ToastUtil.showToastCenter(getString(R.string.text5));
                    break;
                case 3:
                    ToastUtil.showToastCenter(getString(R.string.text3));
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("消息撤回 错误：" + e);
        }
    }

    /**
     * 更新风险等级
     */
    private void handleRiskLevelResult( UserInfoDetailModel model) {
        // Risk level "0" hides the banner. "1" shows it with one text on a red background, and any
        // other value shows it with a second text on the description colour.
        String state = model.getState();
        if (handleAuthFailure(state)) return;

        try {
            String riskLevel = model.getData().getRiskLevel();

            LogUtil.logError("当前等级:" + riskLevel);
            if (riskLevel.equals("0")) {
                binding.riskLayout.setVisibility(View.GONE);
            } else {
                CommonUtils.setMarqueeEffect(binding.riskText);
                binding.riskLayout.setVisibility(View.VISIBLE);
                if (riskLevel.equals("1")) {
                    binding.riskText.setText(getText(R.string.text11));
                    binding.riskLayout.setBackgroundColor(getResources().getColor(R.color.red2));
                } else {
                    binding.riskText.setText(getText(R.string.text12));
                    binding.riskLayout.setBackgroundColor(getResources().getColor(R.color.desc_color));
                }
            }
        } catch (Exception e) {
            LogUtil.logError("风险等级 加载错误：" + e);
        }
    }

    /**
     * 录音完成
     */
    private void onRecordFinished( String audioPath, int audioDuration) {
        // 文件存在
        File file = new File(audioPath);
        // Only an existing file is uploaded, and a missing file is dropped silently. Upload type
        // "2" stores it under audio/ and then sends it as message type "3".
        if (file.exists()) {
            // 开始上传文件
            uploadFile(audioPath, "2");
        }
    }

    /**
     * 布局变化，滚动到最后
     */
    private void onLayoutChange( View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Reacts only when the list's bottom edge moves up, such as when the window shrinks. post
        // defers the scroll until after the current layout pass, so the last position is current.
        if (bottom < oldBottom) {
            binding.recyclerView.post(this::scrollToBottom);
        }
    }

    /**
     * 向下刷新
     */
    private void onRefresh( RefreshLayout refreshLayout) {
        // Pull-down simply reloads history. Which page comes back depends on lastMessageUid at
        // that moment.
        loadChatHistory();
    }

    // 滚动到底部
    private void scrollToBottom() {
        // Guards the empty list, where the target position would be -1.
        if (adapter.getItemCount() > 0) {
            binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Only a successful result is uploaded. A cancelled capture is ignored, and filePath keeps
        // the path that was never filled.
        if (result == RESULT_OK) {
            try {
                // 拍照或录像完成后上传
                if (request == 2) {
                    uploadFile(filePath, "0");
                } else if (request == 3) {
                    uploadFile(filePath, "1");
                }
            } catch (Exception e) {
                LogUtil.logError("聊天页面 onActivityResult 错误：" + e);
            }
        }
    }

    /**
     * 事件总线消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( Payload messageEvent) {
        // 1.0 成功送礼的回调
        if (messageEvent.getParams() != null && messageEvent.getParams().get("SuccessfulGiftGiving_Chat") != null) {
            // A gift success event carries giftId, giftImg and both gift names. They are packed
            // into a GivingGiftsBean, converted to JSON with Gson and sent as message type "4". A
            // missing key makes toString throw, which is caught, so no message goes out.
            try {
                String getGiftId_EM = messageEvent.getParams().get("giftId").toString();
                String getGiftImg_EM = messageEvent.getParams().get("giftImg").toString();
                String getGiftNameCh_EM = messageEvent.getParams().get("giftName_ch").toString();
                String getGiftNameEn_EM = messageEvent.getParams().get("giftName_en").toString();

                // 发送送礼成功的消息
                GivingGiftsBean givingGiftsBean = new GivingGiftsBean(getGiftId_EM, getGiftImg_EM, getGiftNameCh_EM, getGiftNameEn_EM);
                String content_EM = new Gson().toJson(givingGiftsBean);
                sendMessage("4", content_EM);
            } catch (Exception e) {
                LogUtil.logError("聊天 送礼成功的回调:" + e);
            }
        }

        // The member gift event sends message type "5" with empty content.
        if (messageEvent.getName() != null && messageEvent.getName().equals("GiftMembers_Chat")) {
            sendMessage("5", "");
        }
        // Camera events only store the action and the request code, then request permission code
        // 6. The camera itself is opened in handleMediaOption option "6", which reads both fields.
        if (messageEvent.getName() != null && messageEvent.getName().equals("PhotographLinear")) {
            captureAction = MediaStore.ACTION_IMAGE_CAPTURE;
            requestCode = 2;
            requestPermission(getString(R.string.text45), 6);
        }
        if (messageEvent.getName() != null && messageEvent.getName().equals("PictureRecordingLinear")) {
            captureAction = MediaStore.ACTION_VIDEO_CAPTURE;
            requestCode = 3;
            requestPermission(getString(R.string.text45), 6);
        }


    }

    /**
     * 打开软键盘
     */
    public void openSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
            // show it.
            inputMethodManager.showSoftInput(binding.inputEditText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            LogUtil.logError("聊天页面 openSoftKeyboard 错误：" + e);
        }
    }

    /**
     * 文件上传
     */
    public void uploadFile(String imagePath, String type) {
        // On success, the chat message content is the object key, not the local path. Upload types
        // "0" image, "1" video and "2" audio give keys image/….png, video/….mp4 and audio/….mp3,
        // and message types "1", "2" and "3". Example: a recording calls uploadFile(path, "2"), is
        // stored as audio/<token>.mp3, and then sendMessage("3", that key) runs.
        AlertDialog loadingDialog = DialogUtil.createLoadingDialog(this);
        // The dialog is created for every type but shown only for video uploads. Both callbacks
        // dismiss it.
        if (type.equals("1")) {
            loadingDialog.show();
        }

        OSS oss;
        String endpoint;
        // Credentials come from an STS provider that calls the app server's signing path. A new
        // client is built for every upload.
        String stsPath = AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign";
        OssStsProvider stsProvider = new OssStsProvider(stsPath, "");
        endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        oss = new OSSClient(this, endpoint, stsProvider);

        // 创建一个新的字符串来保存自定义格式
        String imgUrl = "";
        // Each key is a token generated from the upload seed plus a fixed folder and extension.
        // For a type other than "0", "1" or "2", the key stays empty.
        if (type.equals("0")) {
            imgUrl = "image/" + CommonUtils.generateToken(AppConfig.getUploadSeed()) + ".png";
        }
        if (type.equals("1")) {
            imgUrl = "video/" + CommonUtils.generateToken(AppConfig.getUploadSeed()) + ".mp4";
        }
        if (type.equals("2")) {
            imgUrl = "audio/" + CommonUtils.generateToken(AppConfig.getUploadSeed()) + ".mp3";
        }

        LogUtil.logError("路径：" + imgUrl);

        // imgUrl is reassigned above, so it cannot be captured by the callback. This
        // single-assignment copy is what onSuccess sends.
        String content = imgUrl;
        PutObjectRequest request = new PutObjectRequest("qiui-cn", content, imagePath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the dialog is closed and the error is logged. No message is sent and
                // nothing is shown to the user.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                LogUtil.logError("上传异常-->上传OSS失败");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.logError("上传成功：" + result.toString());
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // The message type sent is the upload type plus one, chosen by comparing the same
                // type string.
                if (type.equals("0")) {
                    sendMessage("1", content);
                }
                if (type.equals("1")) {
                    sendMessage("2", content);
                }
                if (type.equals("2")) {
                    sendMessage("3", content);
                }
            }
        });
    }

    /**
     * 权限获取
     */
    public void requestPermission( String permissionDialogContent, int code) {
        // The value callback is set to handleMediaOption before either branch runs. If
        // hasPermissions is false for the code, the explanation dialog is shown first and the
        // system request is made only when that dialog is dismissed. Otherwise the request is made
        // at once.
        try {
            if (permissionHelper == null) {
                permissionHelper = new PermissionUtils();
            }
            permissionHelper.setValueCallback(this::handleMediaOption);

            if (!PermissionUtils.hasPermissions(this, code)) {
                permissionHelper.showPermissionDialog(this, permissionDialogContent);
                permissionHelper.setDismissCallback(() -> retryPermission(code));
            } else {
                permissionHelper.requestPermissions(this, code);
            }
        } catch (Exception e) {
            LogUtil.logError("权限获取:" + e);
        }
    }

    /**
     * Called from the dismiss callback. permissionHelper is already set by then, because
     * requestPermission creates it before registering that callback.
     */
    private void retryPermission( int code) {
        permissionHelper.requestPermissions(this, code);
    }

    /**
     * 媒体选项
     */
    private void handleMediaOption( String id) {
        // The ids handled here are the same numbers this screen passes as permission codes: "2"
        // recording, "4" video picker, "5" image picker, "6" camera. Any other id does nothing.
        switch (id) {
            case "2": // voice
                binding.recordView.setVisibility(View.VISIBLE);
                break;
            case "4": // video
                // One video from the gallery. Each result with a non-empty path is uploaded as
                // type "1", which shows the loading dialog. Cancelling does nothing.
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofVideo())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult( ArrayList<LocalMedia> result) {
                                try {
                                    for (int i = 0; i < result.size(); i++) {
                                        String sum = CommonUtils.getMediaPath(result.get(i));
                                        if (sum.length() > 0) {
                                            uploadFile(sum, "1");
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("videoLinear 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case "5": // image from gallery
                // Same flow for one image, uploaded as type "0" and then sent as message type "1".
                PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .setImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                try {
                                    for (int i = 0; i < result.size(); i++) {
                                        String sum = CommonUtils.getMediaPath(result.get(i));
                                        if (sum.length() > 0) {
                                            uploadFile(sum, "0");
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("imageLinear 错误：" + e);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case "6": // capture from camera
                // The action comes from captureAction, and a video capture is capped at 30
                // seconds. The output path is the external movies directory path followed by the
                // current-time string, given to the camera through a FileProvider URI under the
                // package name plus ".fileprovider". filePath is kept so onActivityResult uploads
                // the same file.
                Intent intent = new Intent();
                if (captureAction.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
                    int recordingTime = 30;
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordingTime);
                }
                intent.setAction(captureAction);
                filePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + DateUtils2.getCurrentTimeString();
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    // 查询聊天记录
    public void loadChatHistory() {
        // The cursor is "-1" for the first page and the topmost message's uid afterwards. Each
        // request asks for 20 messages exchanged with the peer.
        Map<String, String> params1x = new ArrayMap<>();
        params1x.put("uid", lastMessageUid);
        params1x.put("pageSize", "20");
        params1x.put("receiverUserId", userId);
        // 请求历史接口
        viewModel.loadChatHistory(
                this,
                AppConfig.getBaseUrl() + "/feign/im/getUserChatImMessageList",
                params1x,
                binding.refreshLayout
        );
    }

    // 发送消息
    public void sendMessage( String msgType, String msgContent) {
        // The target list holds a single id: the peer's id with the fixed "qiui" prefix, read from
        // friendInfo rather than userId. Callers use types "0" text, "1" image, "2" video, "3"
        // audio, "4" gift JSON and "5" member gift with empty content.
        Map<String, Object> params1x = new ArrayMap<>();
        List<String> toUserId = new ArrayList<>();
        // 目标用户ID
        toUserId.add("qiui" + friendInfo.getUserId());

        params1x.put("toUserId", toUserId);
        // 消息类型
        params1x.put("msgType", msgType);
        // 消息内容
        params1x.put("msgContent", msgContent);
        // The reply comes back through the send LiveData to handleSendResult, which adds the
        // message to the list.
        viewModel.sendMessage(
                this,
                AppConfig.getBaseUrl() + "/feign/im/sendMessage",
                params1x
        );
    }

    // 保存会话记录
    public void saveSession() {
        // Records a session with the peer once per screen open. No observer here reads its result.
        Map<String, String> params1x = new ArrayMap<>();
        params1x.put("toUserId", userId);

        viewModel.saveSessionList(
                this,
                AppConfig.getBaseUrl() + "/feign/im/saveUserSessionRecord",
                params1x
        );
    }

    // 更新消息已读
    public void updateReadStatus() {
        // Runs at open and again after each appended message pushed by the peer, so those messages
        // are reported as read while the screen is open.
        Map<String, String> params1x = new ArrayMap<>();
        params1x.put("toUserId", userId);
        // 记录读取消息
        viewModel.markAsRead(
                this,
                AppConfig.getBaseUrl() + "/feign/im/updateUserReadMessage",
                params1x
        );
    }

    // 显示更多功能弹窗
    public void showMoreMenu() {
        // 2.0 显示+功能列表
        View menuView = View.inflate(this, R.layout.bomb_more_chat_layout, null);

        // 2.1 创建弹窗口
        AlertDialog addFriendDialog = new AlertDialog.Builder(this)
                .setView(menuView)
                .create();

        // 2.2 +功能列表  开通好友VIP
        menuView.findViewById(R.id.addFriendLayout1).setOnClickListener(view -> onVipClicked(addFriendDialog, view));
        // 2.3 +功能列表  取消
        menuView.findViewById(R.id.addFriendLayout2).setOnClickListener(view -> dismissFirstDialog(addFriendDialog, view));


        // The transparent window background leaves the inflated layout's own shape visible.
        // Outside taps do not close the dialog, so only its two buttons do.
        Window window = addFriendDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addFriendDialog.setCanceledOnTouchOutside(false);
        addFriendDialog.show();
    }

    // 撤回消息的提示框
    public void showRevokeDialog( String uid) {
        // 2.0 撤回提示布局
        View menuView = View.inflate(this, R.layout.bomb_chat_revoke_layout, null);

        // 2.1 创建弹窗口
        AlertDialog addFriendDialog = new AlertDialog.Builder(this)
                .setView(menuView)
                .create();

        // 2.8 确定按钮
        menuView.findViewById(R.id.addFriendLayout1).setOnClickListener(view -> onRevokeConfirmed(addFriendDialog, uid, view));
        // 2.9 取消按钮
        menuView.findViewById(R.id.addFriendLayout2).setOnClickListener(view -> dismissSecondDialog(addFriendDialog, view));

        // Same window setup as the more menu: only the confirm or cancel button closes this
        // dialog.
        Window window = addFriendDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addFriendDialog.setCanceledOnTouchOutside(false);
        addFriendDialog.show();
    }

    /**
     * Static helper that only dismisses the given dialog, so it needs no activity state.
     */
    public static void dismissFirstDialog( AlertDialog mDialog, View view) {
        mDialog.dismiss();
    }

    /**
     * Sets the renew state to "0" before opening the VIP screen for the peer.
     */
    private void onVipClicked( AlertDialog mDialog, View view) {
        AppConfig.setVipRenewState("0");
        // 2.0 关闭弹窗口
        mDialog.dismiss();
        // 跳转开通VIP
        Intent it = new Intent(this, OpenFriendsVipActivity.class);
        // 用户ID
        it.putExtra("userId", userId);
        startActivity(it);
    }

    /**
     * The dialog closes before the request. The result returns through handleRevokeResult, which
     * uses the selectedIndex set by the long press.
     */
    private void onRevokeConfirmed( AlertDialog mDialog, String uid, View view) {
        mDialog.dismiss();
        revokeMessage(uid);
    }

    public static void dismissSecondDialog( AlertDialog mDialog, View view) {
        mDialog.dismiss();
    }

    // =============================== 消息接收/发送管理 ===============================

    /**
     * 分发并解析环信消息
     */
    private void onMessagesReceived( List list) {
        LogUtil.logError("聊天页面 环信 收到消息：" + list.size());
        // runOnUiThread moves parsing and all list and adapter changes onto the main thread,
        // whatever thread delivered the list.
        runOnUiThread(() -> handleIncomingMessages(list));
    }

    /**
     * Each element is cast to EMMessage and its body to a custom body. A message that does not fit
     * throws and is skipped by the catch, without stopping the loop. Only the "originalData_json"
     * param is parsed, with Gson.
     */
    private void handleIncomingMessages(List<?> list) {
        for (Object obj : list) {
            EMMessage msg = (EMMessage) obj;
            try {
                Map<String, String> params = ((EMCustomMessageBody) msg.getBody()).getParams();
                LogUtil.logError("params:" + params.size());

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    LogUtil.logError("mapKey:" + key + "   mapValue:" + value);

                    if (key.equals("originalData_json")) {
                        ImMessageModel item = new Gson().fromJson(value, ImMessageModel.class);

                        // Only items whose userId equals the peer id are applied; every other item
                        // is ignored.
                        if (item.getUserId().equals(userId)) {
                            String type = item.getType();

                            // Type "6": every list entry with the pushed uid is replaced by a type
                            // "6" copy built from the pushed item.
                            if (type.equals("6")) {
                                try {
                                    for (int i = 0; i < messages.size(); i++) {
                                        if (messages.get(i).getUid().equals(item.getUid())) {
                                            GetUserChatImMessageListModel.DataBean dataBeanX = new GetUserChatImMessageListModel.DataBean(item.getUid(),
                                                    item.getUserId(), item.getReceiveId(), item.getContent(),"6",
                                                    item.getStatus(), item.getSuccessFlag(), item.getEncryption(), item.getCreateTime(), item.getPresetRevokeDuration(), item.getNowTime());

                                            messages.set(i, dataBeanX);
                                            adapter.notifyItemChanged(i);
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("更新 对方消息 错误：" + e);
                                }
                            } else if (type.equals("7")) {
                                // Type "7": every entry with status "0" is rebuilt with status
                                // "1", copying all other fields. The log text for this path
                                // describes it as marking all messages read.
                                try {
                                    for (int i = 0; i < messages.size(); i++) {
                                        if (messages.get(i).getStatus().equals("0")) {
                                            GetUserChatImMessageListModel.DataBean dataBeanX = messages.get(i);
                                            GetUserChatImMessageListModel.DataBean dataBean = new GetUserChatImMessageListModel.DataBean(dataBeanX.getUid(),
                                                    dataBeanX.getUserId(), dataBeanX.getReceiveId(), dataBeanX.getContent(), dataBeanX.getType(),
                                                    "1", dataBeanX.getSuccessFlag(), dataBeanX.getEncryption(), dataBeanX.getCreateTime(), dataBeanX.getPresetRevokeDuration(), dataBeanX.getNowTime());

                                            messages.set(i, dataBean);
                                            adapter.notifyItemChanged(i);
                                        }
                                    }
                                } catch (Exception e) {
                                    LogUtil.logError("更新 将所有消息变为已读 错误：" + e);
                                }
                            } else {
                                // Any other type is appended at the bottom and then reported as
                                // read. Type "4" also opens audioPlayer with the content.
                                appendMessage(item.getUid(), item.getUserId(), item.getReceiveId(), item.getContent(), type, item.getStatus(),
                                        item.getSuccessFlag(), item.getEncryption(), item.getCreateTime(), item.getPresetRevokeDuration(), item.getNowTime());

                                updateReadStatus();

                                if (type.equals("4")) {
                                    audioPlayer.show(this, item.getContent());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("收到一条消息 添加数据失败：" + e);
            }
        }
    }


    /**
     * All four long-press handlers behave the same: store the position for handleRevokeResult and
     * open the revoke dialog with that message's uid.
     */
    private boolean onSentMessageLongPress(View view, int pos) {
        selectedIndex = pos;
        GetUserChatImMessageListModel.DataBean dataBean = messages.get(selectedIndex);
        String uid = dataBean.getUid();
        showRevokeDialog(uid);
        return true;
    }

    private boolean onReceivedMessageLongPress(View view, int pos) {
        selectedIndex = pos;
        GetUserChatImMessageListModel.DataBean dataBean = messages.get(selectedIndex);
        String uid = dataBean.getUid();
        showRevokeDialog(uid);
        return true;
    }

    private boolean onSentGiftLongPress(View view, int pos) {
        selectedIndex = pos;
        GetUserChatImMessageListModel.DataBean dataBean = messages.get(selectedIndex);
        String uid = dataBean.getUid();
        showRevokeDialog(uid);
        return true;
    }

    private boolean onReceivedGiftLongPress(View view, int pos) {
        selectedIndex = pos;
        GetUserChatImMessageListModel.DataBean dataBean = messages.get(selectedIndex);
        String uid = dataBean.getUid();
        showRevokeDialog(uid);
        return true;
    }

    public void toggleExpressionPanel() {
        try {
            // The icon follows the new state: an open panel shows the keyboard icon, and a closed
            // panel shows the expression icon.
            binding.expressionPanel.setVisibility(
                    binding.expressionPanel.getVisibility() == View.VISIBLE
                            ? View.GONE : View.VISIBLE
            );
            binding.expressionToggle.setImageResource(
                    binding.expressionPanel.getVisibility() == View.VISIBLE
                            ? R.drawable.keyboard_black
                            : R.drawable.expression_black
            );
        } catch (Exception e) {
            LogUtil.logError("聊天页面 openExpression 错误：" + e);
        }
    }

    private void onInputClick( View view) {
        // A tap with the panel already closed does nothing here.
        if (binding.expressionPanel.getVisibility() == View.VISIBLE) {
            toggleExpressionPanel();
        }
    }

    public void closeSoftKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The input's window token identifies the window whose keyboard is hidden, and 0
            // passes no flags.
            inputMethodManager.hideSoftInputFromWindow(binding.inputEditText.getWindowToken(), 0); // 隐藏键盘
        } catch (Exception e) {
            LogUtil.logError("聊天页面 closeSoftKeyboard 错误：" + e);
        }
    }

    public void revokeMessage( String uid) {
        Map<String, String> params = new ArrayMap<>();
        // The message uid is sent as imUid. The result arrives in handleRevokeResult through the
        // recall LiveData.
        params.put("imUid", uid);

        viewModel.recallMessage(
                this,
                AppConfig.getBaseUrl() + "/feign/im/revokeMsg",
                params
        );
    }

    /**
     * Handlers reached from the layout through binding.setHandler. As an inner class, it uses the
     * activity's binding and methods directly.
     */
    public class ChatActions {
        public ChatActions() {
        }

        public void openChatMenu() {
            Intent intent = new Intent(Chat01Activity.this, ChatMenuActivity.class);
            startActivity(intent);
        }

        // 打开赠送礼物页面
        public void closeChat() {
            // 关闭表情
            if (binding.expressionPanel.getVisibility() == View.VISIBLE) {
                // toggleInputMode flips the panel, so here it closes the emoji panel and, with the
                // panel now hidden, opens the keyboard.
                toggleInputMode();
            }

            // 赠送礼物页面
            if (getPeerUserId(Chat01Activity.this).length() <= 0) return;
            // Reached only with a non-empty peer id. The gift screen always gets giftType "-99",
            // an empty topicId and the peer as receiveId.
            Intent intent = new Intent(Chat01Activity.this, GiveGiftActivity.class);
            // 赠送礼物界面的弹窗口类型 giftType
            intent.putExtra("giftType", "-99");
            intent.putExtra("topicId", "");
            // 对方用户ID
            intent.putExtra("receiveId", getPeerUserId(Chat01Activity.this));
            startActivity(intent);
        }

        public void closeChat2() {
            finish();
        }

        /**
         * Focuses the input, then flips the panel. The keyboard is opened when the panel ends up
         * hidden and closed when it ends up shown.
         */
        public void toggleInputMode() {
            binding.inputEditText.setFocusable(true);
            binding.inputEditText.setFocusableInTouchMode(true);
            binding.inputEditText.requestFocus();
            toggleExpressionPanel();
            if (binding.expressionPanel.getVisibility() == View.GONE) {
                openSoftKeyboard();
            } else {
                closeSoftKeyboard();
            }
        }

        /**
         * Sends the text as typed, untrimmed, as type "0", then clears the field, which hides the
         * send button through the text watcher. If sending throws, the field is not cleared.
         */
        public void sendText() {
            try {
                String nmd = binding.inputEditText.getText().toString();
                sendMessage("0", nmd);
                binding.inputEditText.setText("");
            } catch (Exception e) {
                LogUtil.logError("发送 文本消息 失败：" + e);
            }
        }

        /**
         * The three pickers request permission codes 5, 4 and 2, the same ids handleMediaOption
         * handles for image, video and recording.
         */
        public void pickImage() {
            requestPermission(getString(R.string.text45), 5);
        }

        public void pickVideo() {
            requestPermission(getString(R.string.text45), 4);
        }

        public void recordAudio() {
            requestPermission(getString(R.string.auth_enjoy_vip), 2);
        }

        public void showMoreOptions() {
            showMoreMenu();
        }
    }

    // 两个快捷回复
    private void onQuickReplyOne( View view, int pos) {
        // Quick reply for the adapter's gift click: sends a fixed string resource as a type "0"
        // text message.
        String content_str = getString(2131952966);
        sendMessage("0", content_str);
    }

    private void onQuickReplyTwo( View view, int pos) {
        // Quick reply for the member click, sent the same way with text13.
        String content_str = getString(R.string.text13);
        sendMessage("0", content_str);
    }

    private void scrollToLast() {
        // Reached only through scrollToBottomDelayed, which callers use right after adding items,
        // so the count is at least one.
        binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Static entry that hands a raw list of received messages to this activity. The elements are
     * cast to EMMessage later, on the UI thread.
     */
    public static void dispatchMessages( Chat01Activity activity,  List list) {
        activity.onMessagesReceived(list);
    }

    public void appendMessage( String uid, String userId, String receiveId, String content, String type, String status,
                               String successFlag, String encryption, long createTime, long presetRevokeDuration, long nowTime) {
        // previousCount is the new item's index. With 5 messages, the item goes to index 5 and
        // notifyItemInserted(5) is sent. The 300 ms delay gives the insert time to lay out before
        // scrolling.
        int previousCount = messages.size();
        GetUserChatImMessageListModel.DataBean newItem = new GetUserChatImMessageListModel.DataBean(uid,
                userId, receiveId, content, type, status, successFlag, encryption, createTime, presetRevokeDuration, nowTime);
        messages.add(newItem);
        adapter.notifyItemInserted(previousCount);
        scrollToBottomDelayed(300L);
    }

    public void scrollToBottomDelayed(long delayMillis) {
        // Posts the scroll to the list view after the delay: 200 ms after the first history page,
        // 300 ms after each append.
        binding.recyclerView.postDelayed(this::scrollToLast, delayMillis);
    }

    /**
     * Static accessors for callers that hold only an activity reference.
     */
    public static ActivityChat01Binding getBinding(Chat01Activity thizz) {
        return thizz.binding;
    }

    /**
     * Returns the peer id, which is empty when the intent bean was missing.
     */
    public static String getPeerUserId(Chat01Activity thizz) {
        return thizz.userId;
    }

    // 拿到用户信息细节
    public void loadUserDetail() {
        Map<String, String> params1x = new HashMap<>();
        // Profile request for the peer; its reply drives the risk banner in handleRiskLevelResult.
        // The last argument is null, where loadChatHistory passes the refresh layout.
        params1x.put("userId", userId);
        // 获取用户信息详情
        viewModel.loadUserInfo(
                this,
                AppConfig.getBaseUrl() + "/feign/userInfo/getUserInfoDetail",
                params1x,
                null
        );
    }

}
