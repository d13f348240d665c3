/*
 * Shows a merchant's profile for the "userId" and "merchantId" extras. It displays user details,
 * the fan and product counts and a pager with that user's topics. It also offers actions to
 * follow, chat, open the fans list, view the avatar or open the shop. onCreate binds the layout
 * and click handler, reads the extras, builds the pager, subscribes to five UserRepository
 * LiveData streams and then requests user info and merchant info. Each answer comes back through
 * one callback, which checks for auth failure first and then updates the views and the fields that
 * the click handler reads. A friend request and its optional message are chained, so the message
 * is sent only after the request succeeds.
 */
package taldedor.qiui.com.activity.personal.center;

import app.util.DialogUtil;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityMerchantCenterBinding;
import app.model.Payload;
import app.pager.FragmentListPagerAdapter;
import app.profile.UserTopicsFragment;
import app.user.UserRepository;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.chat.Chat01Activity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.bean.network.personal.getMerchantlnfo;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.view.AppBarStateChangeListener;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

public class MerchantCenterActivity extends ToyActivityBase {
    //数据体
    public String userId = "";
    public String merchantId = "";
    /**
     * Stays empty until onUserInfoLoaded finds an avatar; onAvatarClick opens the viewer only when
     * it is non-empty.
     */
    public String avatarUrl = "";
    public String backgroundUrl = "";
    /**
     * Set from the user info as getIsFollow() == 0 and flipped by each successful follow result.
     * onFollowClick calls addFollow when it is true and cancelFollow when it is false.
     */
    public boolean isFollowing = false;
    /**
     * Only set when viewing another user's profile, so it stays false on one's own. It decides
     * between chat and the friend dialog, and it gates the bottom bar events.
     */
    public boolean isFriend = false;
    /**
     * Text typed into the apply dialog, kept so that onApplyFriendResult can send it after the
     * friend request succeeds.
     */
    public String applyMessage = "";
    //对方的用户详情
    public UserInfoDetailModel userInfo;

    //界面体
    public ActivityMerchantCenterBinding binding;

    //viewModel相关
    public UserRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 DataBinding 管理布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_center);
        // 获取 ViewModel
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        // The handler can only be set once the binding exists. init then reads the extras, before
        // setupViews builds the topics fragment from userId and before both requests use userId
        // and merchantId.
        binding.setLifecycleOwner(this);
        //绑定点击处理
        binding.setHandler(new MerchantActionHandler());
        //全屏--兼容性
        hideSystemUi(1);
        //初始化加载
        init();
        //加载Fragment
        setupViews();
        //数据加载
        observeData();
        //请求加载
        loadUserInfo();
        loadMerchantInfo();
    }

    //加载用户信息
    public void loadUserInfo() {
        //请求参数
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        String url = prefs.getApiBaseUrl() + "/feign/userInfo/getUserInfoDetail";
        // Also run by the pull-to-refresh listener; a pull reloads only the user info, not the
        // merchant counts.
        viewModel.refreshUserInfo(this, url, paramsMap, binding.refreshLayout);
    }

    //加载商铺信息
    public void loadMerchantInfo() {
        //请求参数字符串
        Map<String, String> paramsMap = new HashMap<>();
        // visitorId is the signed-in user from prefs, while userId and merchantId come from the
        // intent.
        paramsMap.put("visitorId", prefs.getUserId());
        paramsMap.put("userId", userId);
        paramsMap.put("merchantId", merchantId);
        String url = prefs.getApiBaseUrl() + "/feign/userInfo/getMerchantInfo";
        // No refresh layout is passed for this request.
        viewModel.fetchMerchantInfo(this, url, paramsMap, null);
    }

    //对方用户详细资料加载回调
    private void onUserInfoLoaded(UserInfoDetailModel userInfoDetailModel) {
        // An auth failure or missing data stops here and no view changes.
        if (handleAuthFailure(userInfoDetailModel.getState())) return;
        if (userInfoDetailModel.getData() == null) return;
        // Stored before the block check, so a blocked profile still keeps its data here while the
        // follow, friend, text and image views are left as they were.
        userInfo = userInfoDetailModel;
        //判断是否拉黑对方
        if (userInfoDetailModel.getData().getIsBlack() == 1) {
            ToastUtil.showToastCenter(getString(R.string.black_tips_0001));
            return;
        }
        //判断是否关注
        isFollowing = userInfoDetailModel.getData().getIsFollow() == 0;
        binding.vipText.setText(getString(isFollowing ? R.string.spring_festival_17_0028 : R.string.activity_menu_0010));
        binding.vipText.setVisibility(View.VISIBLE);
        //判断是不是好友
        if (!prefs.getUserId().equals(userId)) {
            isFriend = userInfoDetailModel.getData().getIsFriend() == 1;
            // An isFriend of 0 or 1 shows the title button, with the open-chat text for 1 and the
            // other text for 0. A value of 2 hides it, and any other value leaves it as it is.
            switch (userInfoDetailModel.getData().getIsFriend()) {
                case 0:
                case 1:
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(isFriend ? R.string.tv_open_chat : R.string.chat_friend_detail_0005);
                    break;
                case 2:
                    binding.titleText.setVisibility(View.GONE);
                    break;
            }
        }
        // Each group of views is filled inside its own try, so a failure in one only logs and the
        // rest still load.
        try {
            binding.signText.setText("ID:" + userInfoDetailModel.getData().getUserId());
            binding.phoneText.setText(userInfoDetailModel.getData().getNickName());
        } catch (Exception ignored) {
            LogUtil.logError("ID+昵称 加载错误：" + ignored);
        }
        try {
            //设置归属地
            String ipAddress = userInfoDetailModel.getData().getIpAddress();
            if (ipAddress != null) {
                CommonUtils.setIpTerritory(ipAddress, binding.pointsText);
            }
        } catch (Exception ignored) {
            LogUtil.logError("个人中心 IP地址 加载错误：" + ignored);
        }
        try {
            //如果签名不为null，则显示签名
            if (userInfoDetailModel.getData().getSignatureContent() != null && userInfoDetailModel.getData().getSignatureContent().length() > 0) {
                binding.nicknameText.setText(userInfoDetailModel.getData().getSignatureContent().trim());
            }
        } catch (Exception ignored) {
            LogUtil.logError("签名 加载错误：" + ignored);
        }
        //用户头像
        try {
            //头像
            if (userInfoDetailModel.getData().getAvatar() != null && userInfoDetailModel.getData().getAvatar().length() > 0) {
                // The relative avatar path is joined to the image base URL. Without one, avatarUrl
                // keeps its previous value and the loader is still called.
                avatarUrl = prefs.getImageBaseUrl() + userInfoDetailModel.getData().getAvatar();
            }
            //设置头像
            ImageLoader.loadClickableImage(this, avatarUrl, binding.arrowImage, null);
        } catch (Exception ignored) {
            LogUtil.logError("头像 加载错误：" + ignored);
        }
        //用户背景图
        try {
            if (userInfoDetailModel.getData().getAvatarBackgroundImage() != null) {
                backgroundUrl = prefs.getImageBaseUrl() + userInfoDetailModel.getData().getAvatarBackgroundImage();
            }
            //设置背景图片
            CommonUtils.setBackgroundImage(this, backgroundUrl, binding.avatarImage);
        } catch (Exception ignored) {
            LogUtil.logError("设置背景图片 加载错误：" + ignored);
        }
        // Online state comes from three numeric strings: the user's last refresh time, the
        // server's current time and a preset offline duration.
        try {
            //设置在线状态
            // 获取预设离线时长
            long moffTime = Long.parseLong(userInfoDetailModel.getData().getPresetOfflineDuration());
            // Long.parseLong throws on null or non-numeric text. That lands in the catch below,
            // which hides both the status dot and the status text.
            long nowTime = Long.parseLong(userInfoDetailModel.getData().getNowTime());
            long refreshTime = Long.parseLong(userInfoDetailModel.getData().getToUserRefreshTime());
            //离线时间
            long ltime = refreshTime + moffTime;
            // 计算当前时间与最后刷新时间的差值
            long timeDiff = nowTime - refreshTime;
            // Example: a refresh time of 1000, an offline duration of 300 and a current time of
            // 1500 give a difference of 500, which is above 300. The user therefore shows as
            // offline since 1300 (refresh time plus duration). With a current time of 1200 the
            // difference is 200 and the user shows as online.
            if (timeDiff > moffTime) {
                //离线状态
                binding.divider.setBackgroundResource(R.drawable.online_outline);
                //设置状态显示
                String s = getString(R.string.tv_off_time) + "(" + DateUtils2.getRelativeTimeAgo(this, ltime) + ")";
                binding.addressText.setText(s);
            } else {
                //在线状态
                binding.divider.setBackgroundResource(R.drawable.transction_ellipse_green);
                //设置状态显示
                binding.addressText.setText(getString(R.string.tv_on_two));
            }
            binding.divider.setVisibility(View.VISIBLE);
            binding.addressText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            binding.divider.setVisibility(View.GONE);
            binding.addressText.setVisibility(View.GONE);
            LogUtil.logError("会话列表 适配器 是否在线 错误：" + e);
        }
    }

    //商铺信息加载回调
    private void onMerchantInfoLoaded(getMerchantlnfo getMerchantlnfo) {
        // The fan count is shown as a plain number, and the product count with a suffix string
        // appended.
        if (handleAuthFailure(getMerchantlnfo.getState())) return;
        if (getMerchantlnfo.getData() == null) return;
        try {
            //粉丝数
            binding.levelText.setText(String.valueOf(getMerchantlnfo.getData().getFansNum()));
            //商品总数
            String s = getMerchantlnfo.getData().getProdNum() + getString(R.string.xw_0083);
            binding.balanceText.setText(s);
        } catch (Exception ignored) {
            LogUtil.logError("关注+粉丝+来访数 加载错误：" + ignored);
        }
    }

    //申请好友结果回调
    private void onApplyFriendResult(CurrencyModel currencyModel) {
        // On success the title button is hidden, and the saved message is sent only if the dialog
        // text was non-empty.
        if (handleAuthFailure(currencyModel.getState())) return;
        //改变按钮显示效果
        ToastUtil.showToastCenter(getString(R.string.apply_friend_success));
        binding.titleText.setVisibility(View.GONE);
        //申请好友成功以后，发一下留言
        if (applyMessage.length() > 0) {
            sendApplyMessage(applyMessage);
        }
    }

    //发送申请留言结果回调
    private void onApplyMessageResult(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.sent_success));
    }

    //设置关注结果回调
    private void onFollowToggled(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        // The flag is flipped only after the server confirms, so the label follows the server's
        // answer rather than the click.
        isFollowing = !isFollowing;
        binding.vipText.setText(getString(isFollowing ? R.string.spring_festival_17_0028 : R.string.activity_menu_0010));
    }

    public void observeData() {
        // Each stream is routed to the one callback that handles its request type.
        viewModel.getUserInfoLive().observe(this, this::onUserInfoLoaded);
        viewModel.getMerchantLive().observe(this, this::onMerchantInfoLoaded);
        viewModel.getAddFriendLive().observe(this, this::onApplyFriendResult);
        viewModel.getTempSessionLive().observe(this, this::onApplyMessageResult);
        viewModel.getFollowLive().observe(this, this::onFollowToggled);
    }


    //界面初始化
    public void setupViews() {
        // The pager holds a single fragment listing the topics of userId, so init must already
        // have read the extra.
        List<Fragment> fragmentList = new ArrayList<>();
        //个人话题Fragment
        fragmentList.add(new UserTopicsFragment(userId));

        // 构建适配器
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        // 监听 AppBar 状态变化
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Pull-to-refresh works only while the app bar is fully expanded, and the pager
                // can scroll only when it is collapsed. Every state reapplies the status bar
                // helper, and the collapsed state also resets the system UI flags to visible.
                switch (state) {
                    case EXPANDED:
                        binding.refreshLayout.setEnabled(true);
                        binding.viewPager.setNoScroll(true);
                        StatusBarHelper.create(MerchantCenterActivity.this).apply();
                        break;
                    case IDLE:
                        binding.refreshLayout.setEnabled(false);
                        binding.viewPager.setNoScroll(true);
                        StatusBarHelper.create(MerchantCenterActivity.this).apply();
                        break;
                    case COLLAPSED:
                        binding.refreshLayout.setEnabled(false);
                        binding.viewPager.setNoScroll(false);
                        StatusBarHelper.create(MerchantCenterActivity.this).apply();
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        break;
                }
            }

            @Override
            public void onOffsetChange(AppBarLayout appBarLayout, int offset) {
            }
        });
        // A pull reloads only the user info.
        binding.refreshLayout.setOnRefreshListener(this::loadUserInfo);
    }

    public void init() {
        //获取用户ID
        nextIntent = getIntent();
        userId = nextIntent.getStringExtra("userId");
        // getStringExtra returns null for a missing extra, replacing the empty default, and that
        // null is then put into the request maps.
        merchantId = nextIntent.getStringExtra("merchantId");
    }

    /**
     * Click target bound to the layout with setHandler in onCreate; its methods read the fields
     * filled in by the load callbacks.
     */
    public class MerchantActionHandler {
        //关注
        public void onFollowClick() {
            // A true isFollowing leads to addFollow and false leads to cancelFollow; the flag
            // comes from getIsFollow() == 0 in onUserInfoLoaded.
            if (isFollowing) {
                addFollow();
            } else {
                cancelFollow();
            }
        }

        //聊天
        public void onChatClick() {
            try {
                // Chat opens only for a friend whose details have arrived. A friend without loaded
                // details does nothing, and a non-friend gets the apply dialog.
                if (isFriend) {
                    //如果用户详细资料不为null
                    if (userInfo != null) {
                        //跳转到聊天页面
                        nextIntent = new Intent(MerchantCenterActivity.this, Chat01Activity.class);
                        // The loaded profile is copied into a FriendInfoBean, with age and VIP
                        // flag parsed by CommonUtils.parseIntOrZero. It is passed to the chat
                        // screen as the "bean" extra.
                        UserInfoDetailModel.DataBean dataBean = userInfo.getData();
                        //封装
                        MainListModel.DataBean.FriendInfoBean bean = new MainListModel.DataBean.FriendInfoBean(
                                String.valueOf(dataBean.getUserId()), dataBean.getAvatar(), dataBean.getNickName(),
                                CommonUtils.parseIntOrZero(dataBean.getAge()), dataBean.getSex(), dataBean.getSexOrientation(),
                                dataBean.getAttribute(), "0", CommonUtils.parseIntOrZero(dataBean.getIsVip()), dataBean.getGiftRank());
                        nextIntent.putExtra("bean", bean);
                        startActivity(nextIntent);
                    }
                } else {
                    showApplyDialog();
                }
            } catch (Exception e) {
                LogUtil.logError("addFriends 错误：" + e);
            }
        }

        //粉丝
        public void onFansClick() {
            try {
                // The fans screen reads the "userId" extra, so this profile's user id is passed
                // on.
                Intent intent = new Intent(MerchantCenterActivity.this, FansActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError("到粉丝页面报错：" + e);
            }
        }

        //头像
        public void onAvatarClick() {
            //如果头像路径不为空
            if (avatarUrl.length() > 0) {
                //跳转到图片查看页面
                Intent intent = new Intent(MerchantCenterActivity.this, ImageActivity.class);
                // The viewer gets one path, at index 0 of a set of size 1, with all values passed
                // as strings.
                intent.putExtra("path0", avatarUrl);
                intent.putExtra("position", "0");
                intent.putExtra("size", "1");
                startActivity(intent);
            }
        }

        //商品
        public void onGoodsClick() {
            // Opens the shop for the merchantId taken from the intent.
            NavigationUtil.openShop(MerchantCenterActivity.this, merchantId, 0);
        }
    }


    //监听消息
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload message) {
        //收到隐藏按钮消息
        if (message.getName() != null && message.getName().equals("PersonalCenterHideButton")) {
            // EventBus delivers these events on the main thread. The bottom bar reacts only when
            // the viewed user is not a friend: it is hidden only if visible and shown only if
            // gone.
            if (!isFriend) {
                if (binding.bottomLayout.getVisibility() == View.VISIBLE) {
                    //隐藏块
                    appState.hideView(binding.bottomLayout, 4);
                }
            }
        }
        //收到显示按钮消息
        if (message.getName() != null && message.getName().equals("PersonalCenterShowButton")) {
            if (!isFriend) {
                if (binding.bottomLayout.getVisibility() == View.GONE) {
                    //显示块
                    appState.showView(binding.bottomLayout, 2);
                }
            }
        }
    }

    //弹窗：申请加为好友
    public void showApplyDialog() {
        // The yes button stores the cleaned, trimmed message in applyMessage before calling
        // applyFriend, so onApplyFriendResult can send it; the no button only dismisses.
        View view = View.inflate(this, R.layout.apply_friend_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        EditText editText = view.findViewById(R.id.message_edit);
        view.findViewById(R.id.yes).setOnClickListener(v -> {
            applyMessage = CommonUtils.cleanMessage(editText.getText().toString().trim());
            applyFriend();
            dialog.dismiss();
        });
        view.findViewById(R.id.no).setOnClickListener(v -> dismissDialog(dialog, v));
        // The window background is made transparent, and outside taps do not close the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //弹窗关闭事件
    public static void dismissDialog(final AlertDialog dialog, View v) {
        // The clicked view is not used.
        dialog.dismiss();
    }


    //申请添加好友
    public void applyFriend() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("friendId", userId);
        //加密处理
        JSONObject jsonObject = new JSONObject(paramsMap);
        String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        String url = prefs.getApiBaseUrl() + "/feign/applyUserFriend/saveUserFriend";
        viewModel.addFriend(this, url, data, DialogUtil.createLoadingDialog(this));
    }

    //关注某人
    public void addFollow() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        //加密处理
        JSONObject jsonObject = new JSONObject(paramsMap);
        // Same encrypted JSON form as applyFriend, keyed by userId; no loading dialog is shown.
        String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        String url = prefs.getApiBaseUrl() + "/feign/userFollow/addFollow";
        viewModel.addFollow(this, url, data, null);
    }

    //取消关注
    public void cancelFollow() {
        // The target user is in the URL path, and no body or dialog is sent.
        String url = prefs.getApiBaseUrl() + "/feign/userFollow/" + userId + "/cancelFollow";
        viewModel.cancelFollow(this, url, null);
    }

    //发送申请消息
    public void sendApplyMessage(String messageText) {
        // Unlike the friend request, this map is sent unencrypted, with the message as content and
        // the viewed user as receiveId.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("content", messageText);
        paramsMap.put("receiveId", userId);
        String url = prefs.getApiBaseUrl() + "/feign/applyUserMessage/saveApplyUserMessage";
        viewModel.openTempSession(this, url, paramsMap, DialogUtil.createLoadingDialog(this, getString(R.string.dialog_data_loading_0001)));
    }

}
