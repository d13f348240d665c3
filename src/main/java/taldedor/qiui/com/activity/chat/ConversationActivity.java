/*
 * Shows a temporary chat with the other side of a friend request, built entirely from request data
 * passed in the starting intent under the key "bean". The adapter shows the same message list
 * object taken from that data, so messages sent here are appended to it directly. Tapping a
 * message opens an input dialog, and its text is posted through the view model. Results return
 * through two LiveData streams, one for sent messages and one for agreeing to or refusing the
 * request. initView must run before init, because init reads the request data that initView loads.
 */
package taldedor.qiui.com.activity.chat;

import app.util.DialogUtil;
import adapter.ChatMessageAdapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityConversationBinding;

import app.shop.SessionViewModel;

import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ApplyFriendsByUserModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationActivity extends ToyActivityBase {

    public ActivityConversationBinding binding;

    public SessionViewModel viewModel;

    public ChatMessageAdapter adapter;
    /**
     * This is the same list object held by applyData; the adapter displays it and the send handler
     * appends to it.
     */
    public List<ApplyFriendsByUserModel.DataBean.ApplyUserMessageListBean> messages;

    public ApplyFriendsByUserModel.DataBean applyData;

    /**
     * Holds the last text typed in the input dialog. The send-success handler reads it to build
     * the local copy of the message, so it must still hold the sent text when the reply arrives.
     */
    public String draftText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SessionViewModel.class);

        binding.setLifecycleOwner(this);

        hideSystemUi(0);

        this.initView();
        this.init();
        this.observeViewModel();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        // No request is made at start; these observers only react to sends and to agree or refuse
        // actions.
        viewModel.getTempSessionLiveData().observe(this, this::handleSendMessageResult);
        viewModel.getFriendOperationLiveData().observe(this, this::handleFriendRequestResult);
    }

    /**
     * Replies to both agree and refuse arrive here, and success shows the friend_added toast and
     * closes the screen. A failed reply without a message is ignored silently. Any exception,
     * including the one a null state causes in the switch, is only logged.
     */
    private void handleFriendRequestResult(CurrencyModel bean) {
        try {
            switch (bean.getState()) {
                case "success":
                    ToastUtil.showToastCenter(getString(R.string.friend_added));
                    finish();
                    break;
                case "failed":
                    if (null == bean.getMessage()) {
                        return;
                    }

                    ToastUtil.showToastCenter(bean.getMessage());
                    break;
                case "authFailed":
                    handleInvalidToken();
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("同意好友请求 错误：" + e);
        }
    }

    private void handleSendMessageResult(CurrencyModel bean) {
        try {
            switch (bean.getState()) {
                case "success":
                    try {
                        // The reply carries no message, so one is built locally. Uid, receiver id
                        // and status are copied from the first message in the list, the sender is
                        // the current user id, and the time is now. An empty list or a non-numeric
                        // user id throws here, which shows the check_server toast and closes the
                        // screen.
                        this.messages.add(new ApplyFriendsByUserModel.DataBean.ApplyUserMessageListBean(
                                this.messages.get(0).getUid(),
                                Integer.parseInt(prefs.getUserId()),
                                this.messages.get(0).getReceiveId(),
                                this.draftText,
                                this.messages.get(0).getStatus(),
                                DateUtils2.getCurrentMillis()));

                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        LogUtil.logError("发送临时消息：" + e);
                        ToastUtil.showToastCenter(getString(R.string.check_server));
                        finish();
                    }
                    break;
                case "failed":
                    if (null == bean.getMessage()) {
                        return;
                    }
                    ToastUtil.showToastCenter(bean.getMessage());
                    break;
                case "authFailed":
                    handleInvalidToken();
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("发送临时消息 错误：" + e);
        }
    }


    public void initView() {
        Intent intent = getIntent();
        // The screen depends on this extra, and the lines after it read applyData without a null
        // check.
        this.applyData = (ApplyFriendsByUserModel.DataBean) intent.getSerializableExtra("bean");
        this.messages = applyData.getApplyUserMessageList();

        binding.recyclerList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerList.setHasFixedSize(true);
        binding.recyclerList.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        String nickname = "";
        // Missing friend info leaves the nickname empty instead of stopping the screen.
        try {
            nickname = applyData.getFriendInfo().getNickName();
        } catch (Exception e) {
            LogUtil.logError("临时会话页面 好友昵称错误：" + e);
        }

        adapter = new ChatMessageAdapter(this, messages, prefs, nickname);
        binding.recyclerList.setAdapter(adapter);
        // Scrolls to the last message. With an empty list no scroll is made.
        if (adapter.getItemCount() > 0) {
            binding.recyclerList.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
        adapter.setListener(this::onItemClicked);

        // The content layout is shown only while the request status is 0 and the current user is
        // its friendId side. For example, a pending request with friendId 42 shows it to user 42
        // but not to the other user.
        if (applyData.getStatus() == 0) {
            if (prefs.getUserId().equals(String.valueOf(applyData.getFriendId()))) {
                binding.contentLayout.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on any message opens the input dialog; the view and position are not used.
     */
    private void onItemClicked(View view, int position) {
        showInputDialog();
    }

    public void showInputDialog() {
        View addView = View.inflate(this, R.layout.dialog_input_chat, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(addView).create();

        EditText contentEdit = addView.findViewById(R.id.edit_content);
        addView.findViewById(R.id.btn_send).setOnClickListener(view -> onSendClicked(contentEdit, dialog, view));
        addView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touches ignored, the dialog closes only through its send or cancel buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onSendClicked(EditText contentEdit, AlertDialog dialog, View view) {
        this.draftText = contentEdit.getText().toString().trim();

        // Input that is blank after trimming sends nothing, but the dialog closes either way and
        // draftText is still overwritten with the empty string.
        if (draftText.length() > 0) {
            sendMessage(draftText);
        }
        dialog.dismiss();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public void sendMessage(String content) {
        Map body = new HashMap<>();
        body.put("content", content);
        // The receiver comes from the friend info, while agree and refuse send applyData's own
        // user id as friendId.
        body.put("receiveId", applyData.getFriendInfo().getUserId());

        viewModel.requestTempSession(this, prefs.getHttpUrl() + "/feign/applyUserMessage/saveApplyUserMessage", body,
                DialogUtil.createLoadingDialog(this, getString(R.string.submitting)));
    }

    public void agreeFriendRequest() {
        Map<String, String> body = new HashMap<>();
        body.put("friendId", String.valueOf(applyData.getUserId()));

        viewModel.requestFriendOperation(this, prefs.getHttpUrl() + "/feign/applyUserFriend/updateAgreeUserApply", body, DialogUtil.createLoadingDialog(this));
    }

    public void refuseFriendRequest() {
        Map<String, String> body = new HashMap<>();
        body.put("friendId", String.valueOf(applyData.getUserId()));

        viewModel.requestFriendOperation(this, prefs.getHttpUrl() + "/feign/applyUserFriend/updateRefuseUserApply", body, DialogUtil.createLoadingDialog(this));
    }

    public void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Each profile field below is loaded in its own try block, so one missing or malformed
        // value does not stop the rest from showing.
        try {
            binding.emptyText.setText(applyData.getFriendInfo().getNickName());
        } catch (Exception e) {
            binding.emptyText.setText("");
        }

        try {
            // A missing or non-numeric country falls back to the fixed id 86.
            int countryId = Integer.parseInt(applyData.getFriendInfo().getCountry());
            BitmapUtils.setCollectionImage(this, countryId, binding.backIcon);
        } catch (Exception e) {
            BitmapUtils.setCollectionImage(this, 86, binding.backIcon);
        }

        try {
            // The avatar URL is the image host prefix followed by the avatar path, and it is
            // passed together with the request's user id.
            final String fImgUrl = prefs.getImageHost() + applyData.getFriendInfo().getAvatar();
            final String userId = String.valueOf(applyData.getUserId());

            ImageLoader.loadClickableImage(this, fImgUrl, binding.menuIcon, userId);
        } catch (Exception e) {
            LogUtil.logError("加载头像错误：" + e);
        }

        try {
            final String vip = applyData.getFriendInfo().getIsVip();
            ImageLoader.showVipBadge(this, binding.logoImage, vip, "1");

            final String giftRank = String.valueOf(applyData.getFriendInfo().getGiftRank());
            ImageLoader.showCrownBadge(this, binding.closeIcon, giftRank, binding.actionText, "1");

        } catch (Exception e) {
            LogUtil.logError("临时会话窗口 错误：" + e);
        }


        try {
            // Sex selects the background resource, the badge drawable and the age text colour
            // through CommonUtils. A failure anywhere in this block leaves the later profile views
            // unset and is only logged.
            int sex = applyData.getFriendInfo().getSex(); //性别
            binding.bottomLayout.setBackgroundResource(CommonUtils.getIconResId(sex));

            binding.avatarImage.setImageDrawable(CommonUtils.getBadgeDrawable(this, sex, 0));

            int age = applyData.getFriendInfo().getAge();  //年龄
            binding.titleText.setTextColor(CommonUtils.getColorForType(this, sex));
            binding.titleText.setText(String.valueOf(age));

            binding.footerText.setText(CommonUtils.getOrientationName(applyData.getFriendInfo().getSexOrientation()));  //取向

            binding.contentText.setText(CommonUtils.getRoleName(applyData.getFriendInfo().getAttribute()));

        } catch (Exception e) {
            LogUtil.logError("临时会话窗口 个人信息显示 错误：" + e);
        }

        // countText refuses and subtitleText agrees; both results come back through the
        // friend-operation observer.
        binding.countText.setOnClickListener(this::onRefuseClicked);
        binding.subtitleText.setOnClickListener(this::onAgreeClicked);
    }

    private void onAgreeClicked(View view) {
        agreeFriendRequest();
    }

    private void onRefuseClicked(View view) {
        refuseFriendRequest();
    }


}
