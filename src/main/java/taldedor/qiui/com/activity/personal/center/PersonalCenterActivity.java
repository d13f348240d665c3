/*
 * Shows another user's (or the current user's) profile screen: it reads the target userId from the
 * launching Intent, builds four content tabs for that id and asks UserRepository for the profile
 * detail. Results come back through LiveData observers registered in observeViewModel, and
 * bindUserInfo fills the header and caches flags (isFollowing, isFriend, riskLevel) that later
 * clicks read. Click handlers and dialogs turn user actions into repository requests: follow,
 * friend application, delete, blacklist and report. Each request's outcome returns on its own
 * LiveData stream, where a toast is shown and the page is closed after delete or blacklist. The
 * friend-application path can chain a risk countdown dialog, a remark dialog, the friend request
 * and then a message carrying the remark.
 */
package taldedor.qiui.com.activity.personal.center;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityPersonalCenterBinding;
import app.guide.GuideController;
import app.model.Payload;
import app.pager.FragmentListPagerAdapter;
import app.profile.PhotoAlbumFragment;
import app.profile.ToyTopicsFragment;
import app.profile.UserToysFragment;
import app.profile.UserTopicsFragment;
import app.user.UserRepository;
import app.util.AppVersionUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.activity.chat.Chat01Activity;
import taldedor.qiui.com.activity.transparent.GiveGiftActivity;
import taldedor.qiui.com.activity.vip.IntimacyActivity;
import taldedor.qiui.com.activity.vip.OpenFriendsVipActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.AreaCodeBean;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.view.AppBarStateChangeListener;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.google.android.material.appbar.AppBarLayout;
import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

public class PersonalCenterActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityPersonalCenterBinding binding;
    public UserTopicsFragment profileFragment;
    public PhotoAlbumFragment albumFragment;
    public ToyTopicsFragment dynamicFragment;
    public UserToysFragment wallFragment;
    /**
     * Header TextViews for the four pager pages, filled in init in the same order as the fragments
     * in setupTabs, so index i styles page i.
     */
    public TextView[] tabTitleViews;
    /**
     * Source of every network request and every result stream on this page; it is created in
     * onCreate before anything that calls it.
     */
    public UserRepository viewModel;
    public UserInfoDetailModel userInfo;

    /**
     * Empty strings mean no image is known yet. The avatar and background click handlers open the
     * viewer only when their URL is non-empty.
     */
    public String avatarUrl = "", backgroundUrl = "";
    public String userId = "";
    /**
     * Set in bindUserInfo to true when the server reports isFollow == 0. In that state the label
     * shows lang_follow_text and a click sends the add-follow request; otherwise a click sends
     * cancel-follow. Each result on the follow stream inverts the flag.
     */
    public boolean isFollowing = false;
    /**
     * True only when the server's isFriend is 1. It picks between opening chat and applying as a
     * friend, shows the delete option in the more dialog, and blocks the show/hide button events.
     */
    public boolean isFriend = false;
    /**
     * Server risk level as a string: "0" means no warning, "1" gives the important warning, and
     * any other value gives the serious warning, both in the header and before a friend
     * application.
     */
    public String riskLevel = "0";
    /**
     * Countdown for the risk warning dialog. It is decremented per tick and never reset, so only
     * the first dialog of this activity counts down from 6.
     */
    public int countdownSeconds = 6;
    /**
     * Cleaned text from the remark dialog. It is kept after the friend request so that
     * onFollowResult can send it as a message once the request succeeds.
     */
    public String remark = "";

    /**
     * Set as the binding's presenter, so the layout's click bindings call these methods on the
     * main thread; they read the fields that bindUserInfo fills.
     */
    public class PersonalCenterClickHandler {
        /**
         * Before the profile has loaded, isFollowing is still false, so a click sends
         * cancel-follow.
         */
        public void onFollowClick(){
            if (isFollowing)requestFollow();
            else requestUnfollow();
        }

        public void onMessageClick(){
            // An empty or non-numeric age or isVip counts as 0. A null riskLevel is caught and
            // logged.
            try {
                // Friends go straight to chat with a FriendInfoBean built from the loaded profile.
                // If userInfo is still null, the click does nothing.
                if (isFriend) {
                    if (userInfo != null) {
                        nextIntent = new Intent(PersonalCenterActivity.this, Chat01Activity.class);
                        UserInfoDetailModel.DataBean info = userInfo.getData();
                        MainListModel.DataBean.FriendInfoBean bean = new MainListModel.DataBean.FriendInfoBean(
                                String.valueOf(info.getUserId()),
                                info.getAvatar(),
                                info.getNickName(),
                                CommonUtils.parseIntOrZero(info.getAge()),
                                info.getSex(),
                                info.getSexOrientation(),
                                info.getAttribute(),
                                "0",
                                CommonUtils.parseIntOrZero(info.getIsVip()),
                                info.getGiftRank());
                        nextIntent.putExtra("bean", bean);
                        startActivity(nextIntent);
                    }
                } else {
                    // Non-friends start a friend application: with risk level "0" they go straight
                    // to the remark dialog, otherwise they see the countdown warning first, which
                    // leads to the same remark dialog.
                    if(riskLevel.equals("0")) showRemarkDialog();
                    else showRiskWarningDialog();
                }
            } catch (Exception e){
                LogUtil.logError("addFriends 错误：" + e);
            }
        }

        public void onGiftDialogClick(){
            showGiftDialog();
        }

        public void onIntimacyClick(){
            Intent intent = new Intent(PersonalCenterActivity.this, IntimacyActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }

        /**
         * Any exception while starting the fans screen is logged instead of crashing the click.
         */
        public void onFansClick(){
            try {
                Intent intent = new Intent(PersonalCenterActivity.this, FansActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            } catch (Exception e){
                LogUtil.logError("到粉丝页面报错：" + e);
            }
        }

        public void onFollowListClick(){
            nextIntent = new Intent(PersonalCenterActivity.this, FollowActivity.class);
            nextIntent.putExtra("userId", userId);
            startActivity(nextIntent);
        }

        public void onMoreClick(){
            showMoreDialog();
        }
        /**跳转到送礼*/
        public void onGiveGiftClick(){
            Intent intent = new Intent(PersonalCenterActivity.this, GiveGiftActivity.class);
            intent.putExtra("giftType", "0");
            intent.putExtra("receiveId", userId);
            intent.putExtra("topicId", "");
            startActivity(intent);
        }
        /**查看头像大图*/
        public void onAvatarClick(){
            // Opens the single-image viewer with one path at position 0; with no avatar URL the
            // click is ignored.
            if (avatarUrl.length() > 0){
                Intent intent = new Intent(PersonalCenterActivity.this, ImageActivity.class);
                intent.putExtra("path0", avatarUrl);
                intent.putExtra("position", "0");
                intent.putExtra("size", "1");
                startActivity(intent);
            }
        }
        /**查看背景大图*/
        public void onBackgroundClick(){
            if (backgroundUrl.length() > 0) {
                // Background URLs that contain any of the four bgi_set names are not opened in the
                // viewer; all other non-empty URLs are.
                if (!backgroundUrl.contains("bgi_set_1")
                        && !backgroundUrl.contains("bgi_set_2")
                        && !backgroundUrl.contains("bgi_set_3")
                        && !backgroundUrl.contains("bgi_set_4")) {
                    Intent intent = new Intent(PersonalCenterActivity.this, ImageActivity.class);
                    intent.putExtra("path0", backgroundUrl);
                    intent.putExtra("position", "0");
                    intent.putExtra("size", "1");
                    startActivity(intent);
                }
            }
        }

        /**
         * Tab header clicks share selectTab with pager swipes, so the colors and the page stay in
         * step.
         */
        public void onTabSelected(int index) {
            selectTab(index);
        }

        public void onEmptyClick() {
            /**不做任何处理*/
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which reads its tab header views, and before
        // setupTabs, which configures its pager.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_personal_center);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new PersonalCenterClickHandler());
        hideSystemUi(1);
        // The order matters. init sets userId and tabTitleViews, setupTabs passes that userId to
        // the fragments and calls selectTab(0), which reads tabTitleViews. Observers are attached
        // before the first load.
        init();
        setupTabs();
        observeViewModel();
        loadUserInfo(); // 首次加载数据
        // The guide is anchored on guideAnchor, so it runs after setContentView has inflated the
        // layout.
        GuideController.showActivityGuide(PersonalCenterActivity.this,binding.guideAnchor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Payload payload) {
        if (payload.getName() != null && payload.getName().equals("PersonalCenterHideButton")){
            if (!isFriend){
                if (binding.layoutMenuTwo.getVisibility() == View.VISIBLE)
                    appState.hideView(binding.layoutMenuTwo, View.INVISIBLE);
            }
        }
        if (payload.getName() != null && payload.getName().equals("PersonalCenterShowButton")){
            if (!isFriend){
                if (binding.layoutMenuTwo.getVisibility() == View.GONE)
                    appState.showView(binding.layoutMenuTwo, 2);
            }
        }
    }

    public void observeViewModel() {
        // Each stream maps to one handler. Observers are bound to this activity's lifecycle, so
        // results only reach it while it is active.
        viewModel.getUserInfoLive().observe(this, this::bindUserInfo);
        viewModel.getAddFriendLive().observe(this, this::onFollowResult);
        viewModel.getTempSessionLive().observe(this, this::onFriendRequestResult);
        viewModel.getFollowLive().observe(this, this::onToggleFollowResult);
        viewModel.getDeleteFriendLive().observe(this, this::onFriendDeleteResult);
        viewModel.getAddBlacklistLive().observe(this, this::onBlacklistResult);
        viewModel.getReportPostLive().observe(this, this::onReportResult);
    }

    /**
     * "success" and "authFailed" share one path that first lets handleAuthFailure stop it. After
     * that, each block sits in its own try/catch, so a missing or malformed field only skips its
     * own part of the header, and the blocks run in order.
     */
    private void bindUserInfo(UserInfoDetailModel userInfoModel) {

        switch (userInfoModel.getState()){

            case "success":
            case "authFailed":
                if (handleAuthFailure(userInfoModel.getState())) return;
                // A response without data leaves the previously bound userInfo and flags
                // unchanged.
                if (userInfoModel.getData() == null) return;
                userInfo = userInfoModel;
                try {
                    // For a blocked user the first block only shows a toast and leaves it. The
                    // return is inside that try, so it exits the whole method and none of the
                    // later header fields are filled.
                    if (userInfoModel.getData().getIsBlack() == 1){
                        ToastUtil.showToastCenter(getString(R.string.lang_user_blocked)); // 不允许查看
                        return;
                    } else {
                        // Example: isFollow 0 sets isFollowing true and shows lang_follow_text;
                        // isFollow 1 sets it false and shows lang_followed_text.
                        isFollowing = userInfoModel.getData().getIsFollow() == 0;
                        binding.textStatsFive.setText(isFollowing ? getString(R.string.lang_follow_text) : getString(R.string.lang_followed_text));
                        binding.textStatsFive.setVisibility(View.VISIBLE);

                        // Friend state only matters when viewing someone else. For the current
                        // user's own page isFriend stays false and textName keeps its layout
                        // state.
                        if (!AppConfig.getCurrentUserId().equals(userId)){ // 对方信息
                            isFriend = userInfoModel.getData().getIsFriend() == 1; // 是否是好友
                            // Values 0 and 1 show the button as add-friend or say-hi. Value 2
                            // hides it, and any other value leaves it as it was.
                            switch (userInfoModel.getData().getIsFriend()){
                                case 0: // 不是好友
                                case 1: // 是好友
                                    binding.textName.setVisibility(View.VISIBLE);
                                    binding.textName.setText(isFriend ? R.string.say_hi : R.string.add_friend);
                                    break;
                                case 2:
                                    binding.textName.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.logError("是否是黑名单+关注+好友 加载错误：" + e);
                }

                try {
                    riskLevel = userInfoModel.getData().getRiskLevel();
                    LogUtil.logError("当前等级:" + riskLevel);
                    // The risk level decides both header bars: "0" hides them, "1" shows the
                    // important text on red, and anything else shows the serious text on orange. A
                    // null level throws here, which is caught and logged.
                    if(riskLevel.equals("0")) {
                        binding.layoutStatsOne.setVisibility(View.GONE);
                        binding.layoutStatsTwo.setVisibility(View.GONE);
                    } else {
                        CommonUtils.setMarqueeEffect(binding.textStatsOne);
                        binding.layoutStatsOne.setVisibility(View.VISIBLE);
                        binding.layoutStatsTwo.setVisibility(View.VISIBLE);
                        if(riskLevel.equals("1")) {
                            binding.textStatsOne.setText(getText(R.string.title_risk_warning_important));
                            binding.layoutStatsOne.setBackgroundColor(getResources().getColor(R.color.little_red));
                        } else {
                            binding.textStatsOne.setText(getText(R.string.title_risk_warning_serious));
                            binding.layoutStatsOne.setBackgroundColor(getResources().getColor(R.color.little_orange));
                        }
                    }
                } catch (Exception e){
                    LogUtil.logError("风险等级 加载错误：" + e);
                }

                try {
                    binding.imageAvatar.setImageDrawable(CommonUtils.getBadgeIcon(PersonalCenterActivity.this, userInfoModel.getData().getAttribute()));
                    binding.textLevel.setText(CommonUtils.getRoleName(userInfoModel.getData().getAttribute()));
                    // The wallet text is only replaced when the server sends a value, so a null
                    // keeps the current text.
                    if (userInfoModel.getData().getWallet_money() != null)
                        binding.textMenuOne.setText(userInfoModel.getData().getWallet_money());
                    String temp = "ID:" + userInfoModel.getData().getUserId();
                    binding.textFooter.setText(temp);
                    binding.textMenuFive.setText(userInfoModel.getData().getNickName());
                } catch (Exception e){
                    LogUtil.logError("属性+金币+ID+昵称 加载错误：" + e);
                }

                // 显示地址
                try {
                    String country = userInfoModel.getData().getCountry();
                    // Every zone is checked against the user's country. A match shows textMenuFour
                    // with the Chinese name when the local area code is "86" or Google services
                    // are missing, otherwise with the English name. With no match the view is left
                    // untouched.
                    List<AreaCodeBean> areaCodeList = AreaCodeBean.getData("");
                    for (int i = 0; i < areaCodeList.size(); i++) {
                        String zone = areaCodeList.get(i).getZone();
                        if (country.equals(zone)){
                            binding.textMenuFour.setVisibility(View.VISIBLE);
                            if (AppConfig.getAreaCode().equals("86") || !AppVersionUtils.hasGoogleServices(PersonalCenterActivity.this)){
                                binding.textMenuFour.setText(areaCodeList.get(i).getCnName());
                            } else {
                                binding.textMenuFour.setText(areaCodeList.get(i).getEnName());
                            }
                        }
                    }
                } catch (Exception e){
                    LogUtil.logError("地址/国家 加载错误：" + e);
                }

                try {
                    int height = userInfoModel.getData().getHeight(); // 个人中心 身高
                    // Height and weight are shown only when positive; for example, 175 becomes
                    // "CM:175", while 0 keeps the view hidden.
                    if (height > 0){
                        String temp = "CM:" + height;
                        binding.textCardTwo.setText(temp);
                        binding.textCardTwo.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e){
                    LogUtil.logError("个人中心 身高加载错误 加载错误：" + e);
                }

                try {
                    int weight = userInfoModel.getData().getWeight(); // 个人中心 体重
                    if (weight > 0){
                        String temp = "KG:" + weight;
                        binding.textFooterFive.setText(temp);
                        binding.textFooterFive.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e){
                    LogUtil.logError("个人中心 体重加载错误 加载错误：" + e);
                }

                try {
                    if (userInfoModel.getData().getCreated() != null){ // 个人中心 注册时间
                        String temp = userInfoModel.getData().getCreated() + getString(R.string.sign_up_text);
                        binding.textMenuEleven.setText(temp);
                        binding.textMenuEleven.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e){
                    LogUtil.logError("个人中心 注册时间 加载错误：" + e);
                }

                try {
                    String temp = userInfoModel.getData().getTrends();
                    if (temp != null){  //  个人中心 动态条数
                        // Prefixes a separator comma to the trend count and appends the trends
                        // label.
                        temp = "，" + temp + getString(R.string.trends_text);
                        binding.textStatsTwo.setText(temp);
                        binding.textStatsTwo.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e){
                    LogUtil.logError("个人中心 动态条数 加载错误：" + e);
                }

                try {
                    String temp = userInfoModel.getData().getIpAddress();
                    if (temp != null)
                        CommonUtils.setIpTerritory(temp, binding.textMenuThree);
                } catch (Exception e){
                    LogUtil.logError("个人中心 IP地址 加载错误：" + e);
                }

                try {
                    // The signature is trimmed only for display, and an empty one keeps the
                    // layout's default text.
                    if (userInfoModel.getData().getSignatureContent() != null && userInfoModel.getData().getSignatureContent().length() > 0)
                        binding.textCardOne.setText(userInfoModel.getData().getSignatureContent().trim());
                } catch (Exception e){
                    LogUtil.logError("签名 加载错误：" + e);
                }

                // 判断是否会员 是切换背景
                try {
                    // The VIP flag switches both the footer background and the footer text color
                    // together.
                    boolean isVip = CommonUtils.isFlagSet(userInfoModel.getData().getIsVip());
                    binding.layoutFooter.setBackgroundResource(isVip ? R.drawable.shape_vip2 : R.drawable.shape_bg_camera);
                    binding.textFooterOne.setTextColor(getResources().getColor(isVip ? R.color.head_bg : R.color.text_app_m2));
                } catch (Exception e){
                    LogUtil.logError("会员 加载错误：" + e);
                }

                try {
                    // The avatar URL is the file base URL plus the server path. An empty path
                    // keeps the previous URL, and the image load below still runs with it.
                    if (userInfoModel.getData().getAvatar() != null && userInfoModel.getData().getAvatar().length() > 0)
                        avatarUrl = AppConfig.getFileBaseUrl() + userInfoModel.getData().getAvatar();
                    ImageLoader.loadClickableImage(PersonalCenterActivity.this, avatarUrl, binding.imageSettings, null);
                    /**判断是否会员*/
                    ImageLoader.showVipBadge(PersonalCenterActivity.this, binding.imageFooter, userInfoModel.getData().getIsVip(), "1");
                    /**判断是否有头像皇冠*/
                    String avatarCrown = String.valueOf(userInfoModel.getData().getGiftRank());
                    ImageLoader.showCrownBadge(PersonalCenterActivity.this, binding.imageBadge, avatarCrown, binding.textMenuTwo, "2");
                } catch (Exception e){
                    LogUtil.logError("头像 加载错误：" + e);
                }


                try {
                    binding.textStatsFour.setText(String.valueOf(userInfoModel.getData().getFollowNum())); // 关注数
                    binding.textStatsThree.setText(String.valueOf(userInfoModel.getData().getFansNum())); // 粉丝数
                    binding.textFooterTwo.setText(String.valueOf(userInfoModel.getData().getFromNum())); // 来访数
                } catch (Exception e){
                    LogUtil.logError("关注+粉丝+来访数 加载错误：" + e);
                }

                try {
                    binding.layoutFooterTwo.setVisibility(View.VISIBLE); // 设置信息
                    CommonUtils.setImageSafely(binding.imageFooterTwo, CommonUtils.getBadgeDrawable(this, userInfoModel.getData().getSex(), 1));
                    CommonUtils.setTextSafely(binding.textFooterThree, userInfoModel.getData().getAge());
                } catch (Exception e){
                    LogUtil.logError("设置信息 性别+年龄 错误：" + e);
                }

                try {
                    binding.textFooterFour.setVisibility(View.VISIBLE); // 设置信息
                    CommonUtils.setTextSafely(binding.textFooterFour,
                            CommonUtils.getOrientationName(userInfoModel.getData().getSexOrientation()));
                } catch (Exception e){
                    LogUtil.logError("设置信息 性取向 错误：" + e);
                }

                try {
                    // As with the avatar, the stored background URL is only replaced when the
                    // server sends a path, and the viewer click reads this field.
                    if (userInfoModel.getData().getAvatarBackgroundImage() != null)
                        backgroundUrl = AppConfig.getFileBaseUrl() + userInfoModel.getData().getAvatarBackgroundImage();
                    CommonUtils.setBackgroundImage(this, backgroundUrl, binding.imageStatsOne);
                } catch (Exception e){
                    LogUtil.logError("设置背景图片 加载错误：" + e);
                }

                try {
                    // The user counts as offline when now - lastRefresh > presetDuration. Example:
                    // duration 300, refresh 1000, now 1400 gives 400 > 300, so offline is shown
                    // with the relative time of 1000 + 300 = 1300. With now 1200 the gap is 200,
                    // so online is shown.
                    long convoDuration = Long.parseLong(userInfoModel.getData().getPresetOfflineDuration());
                    long convoCurrent = Long.parseLong(userInfoModel.getData().getNowTime());
                    long convoUpdate = Long.parseLong(userInfoModel.getData().getToUserRefreshTime());
                    long convoOffline = convoUpdate + convoDuration;
                    if (convoCurrent - convoUpdate > convoDuration){
                        // 离线状态
                        binding.viewDivider.setBackgroundResource(R.drawable.a_smoke);
                        String send = getString(R.string.offline) + "(" + DateUtils2.getRelativeTimeAgo(PersonalCenterActivity.this, convoOffline) + ")";
                        binding.textMenuSix.setText(send);
                    } else {
                        binding.viewDivider.setBackgroundResource(R.drawable.bubble1);
                        binding.textMenuSix.setText(getString(R.string.online));
                    }
                    binding.viewDivider.setVisibility(View.VISIBLE);
                    binding.textMenuSix.setVisibility(View.VISIBLE);
                } catch (Exception e){
                    // Any missing or non-numeric time value hides both the status dot and its text
                    // rather than showing a guess.
                    binding.viewDivider.setVisibility(View.GONE);
                    binding.textMenuSix.setVisibility(View.GONE);
                    LogUtil.logError("会话列表 适配器 是否在线 错误：" + e);
                }

                break;
            // On failure the server message is shown. The code US_100039 also closes the page.
            case "failed":
                if (userInfoModel.getMessage() != null)
                    ToastUtil.showToastCenter(userInfoModel.getMessage());
                if (userInfoModel.getMessage() != null && userInfoModel.getMessage().equals("US_100039"))
                    finish();
                break;
        }
    }

    /**
     * Moves the pager and recolors every header, with only the selected one getting the highlight
     * color. Setting the pager item also triggers onPageSelected, which calls this again with the
     * same position.
     */
    public final void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        for (int i = 0; i < tabTitleViews.length; i++) {
            if (i == position) {
                tabTitleViews[position].setTextColor(getResources().getColor(2131099799));
            } else {
                tabTitleViews[i].setTextColor(getResources().getColor(R.color.text_app_summary));
            }
        }
    }

    /**
     * Observer of the add-friend stream: on success the friend button is hidden. If the user typed
     * a remark, it is then sent as a message to the same user.
     */
    private void onFollowResult(CurrencyModel currencyModel){
        if (handleAuthFailure(currencyModel.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.socket_msg_request_successful));
        binding.textName.setVisibility(View.GONE); // 已发出申请
        if (remark.length()>0) requestApplyMessage(remark);
    }

    private void onFriendRequestResult(CurrencyModel currencyModel){
        if (handleAuthFailure(currencyModel.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.request_has_been_sent_two));
    }

    /**
     * Every result that passes the auth check inverts isFollowing and its label, so the label
     * depends on each request on this stream succeeding.
     */
    private void onToggleFollowResult(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        isFollowing = !isFollowing;
        binding.textStatsFive.setText(isFollowing ? getString(R.string.lang_follow_text) : getString(R.string.lang_followed_text));
    }

    /**
     * After blacklisting, the profile is closed.
     */
    private void onBlacklistResult(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.has_been_added_text));
        finish();

    }

    /**
     * After deleting the friend, the profile is closed as well.
     */
    private void onFriendDeleteResult(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())){
          return;
        }
        ToastUtil.showToastCenter(getString(R.string.lang_delete_friend));
        finish();
    }

    private void onReportResult(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.complaint_has_been_filed));
    }

    /**
     * Confirmation for deleting the friend: OK dismisses the dialog and sends the delete request,
     * cancel only dismisses. Touches outside cannot dismiss it.
     */
    public void showFriendDialog() {
        View dialogView = View.inflate(PersonalCenterActivity.this, R.layout.dialog4, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        View textDialogOk = dialogView.findViewById(R.id.textDialogOk);
        textDialogOk.setOnClickListener(view -> onFriendDeleteCancelClick(dialog, view));
        View textDialogCancel = dialogView.findViewById(R.id.textDialogCancel);
        textDialogCancel.setOnClickListener(view -> dismissDialog2(dialog, view));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog2(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Bottom action sheet: the QR/album row is always hidden, the delete-friend row and its
     * divider show only for friends, and block and report are always offered.
     */
    public void showMoreDialog() {
        View dialogView = View.inflate(PersonalCenterActivity.this, R.layout.dialog10, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        LinearLayout layoutQrCodeAlbum = dialogView.findViewById(R.id.layoutQrCodeAlbum);
        layoutQrCodeAlbum.setVisibility(View.GONE);

        TextView textFollow = dialogView.findViewById(R.id.textFollow);
        View lineStatus = dialogView.findViewById(R.id.lineStatus);
        textFollow.setVisibility(isFriend ? View.VISIBLE : View.GONE);
        lineStatus.setVisibility(isFriend ? View.VISIBLE : View.GONE);
        textFollow.setOnClickListener(view -> onFollowCancelClick(dialog, view));

        View textBlock = dialogView.findViewById(R.id.textBlock);
        textBlock.setOnClickListener(view -> onBlacklistConfirmClick(dialog, view));

        View textReport = dialogView.findViewById(R.id.textReport);
        textReport.setOnClickListener(view -> onReportOptionClick(dialog, view));

        View textDialogCancel = dialogView.findViewById(R.id.textDialogCancel);
        textDialogCancel.setOnClickListener(view -> dismissDialog3(dialog, view));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public static void dismissDialog3(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public void showReportDialog() {
        final View dialogView = View.inflate(PersonalCenterActivity.this,
                R.layout.dialog13, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        EditText editText = dialogView.findViewById(R.id.textInput);
        View textDialogOk = dialogView.findViewById(R.id.textDialogOk);
        textDialogOk.setOnClickListener(view -> onReportConfirmClick(editText, dialog, view));
        View textDialogCancel = dialogView.findViewById(R.id.textDialogCancel);
        textDialogCancel.setOnClickListener(view -> dismissDialog4(dialog, view));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog4(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**对方举报*/
    private void onReportConfirmClick(EditText editText, AlertDialog dialog, View view) {
        // All whitespace is removed only to test for emptiness. When nothing is left, a toast is
        // shown and the dialog stays open; otherwise the trimmed original text is sent.
        String temp = editText.getText().toString().replaceAll("\\s*", "");
        if (temp.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.complaint_successful));
            return;
        }
        dialog.dismiss();
        requestReport(editText.getText().toString().trim());
    }

    /**
     * Each chained action dismisses its sheet before opening the next dialog, so only one dialog
     * is on screen at a time.
     */
    private void onReportOptionClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        showReportDialog();
    }

    private void onFollowCancelClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        showFriendDialog();
    }

    private void onFriendDeleteCancelClick(AlertDialog dialog, View view){
        dialog.dismiss();
        requestDeleteFriend();
    }

    private void onBlacklistConfirmClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        requestAddBlacklist();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /**不需要实现*/
    }

    /**滑动选项卡*/
    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        /**不需要实现*/
    }

    /**
     * Each fragment gets the same userId, so init must have run first. The list order fixes the
     * page indexes 0–3 used by selectTab and refreshUserInfo.
     */
    public void setupTabs() {
        profileFragment = new UserTopicsFragment(userId);
        albumFragment = new PhotoAlbumFragment(userId);
        dynamicFragment = new ToyTopicsFragment(userId);
        wallFragment = new UserToysFragment(userId);
        List<Fragment> tabFragments = new ArrayList<>();
        tabFragments.add(profileFragment);
        tabFragments.add(albumFragment);
        tabFragments.add(dynamicFragment);
        tabFragments.add(wallFragment);

        FragmentListPagerAdapter tabAdapter = new FragmentListPagerAdapter(
                getSupportFragmentManager(), tabFragments);
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.addOnPageChangeListener(PersonalCenterActivity.this);
        // A limit of 4 is above the three neighbours a four-page pager can have, so every page
        // stays created and each fragment field keeps a live instance.
        binding.viewPager.setOffscreenPageLimit(4);
        selectTab(0);
        // Pull-to-refresh is enabled only while the app bar is fully expanded. The pager gets
        // setNoScroll(false) only when the bar is collapsed.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                switch (state) {
                    case EXPANDED:
                        binding.refreshLayout.setEnabled(true);
                        binding.viewPager.setNoScroll(true);
                        StatusBarHelper.create(PersonalCenterActivity.this).apply();
                        break;
                    case COLLAPSED:
                        binding.refreshLayout.setEnabled(false);
                        binding.viewPager.setNoScroll(false);
                        StatusBarHelper.create(PersonalCenterActivity.this).apply();
                        // When the bar is collapsed, the window's system UI flags are reset to
                        // visible after the status bar helper runs.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        break;
                    case IDLE:
                        binding.refreshLayout.setEnabled(false);
                        binding.viewPager.setNoScroll(true);
                        StatusBarHelper.create(PersonalCenterActivity.this).apply();
                        break;
                }
            }

            @Override
            public void onOffsetChange(AppBarLayout appBarLayout, int offset) {

            }

        });
        // A pull reloads the profile and the current page; the repository receives refreshLayout
        // with the load request.
        binding.refreshLayout.setOnRefreshListener(this::refreshUserInfo);
    }

    /**
     * Only the fragment of the page currently showing is reloaded; the other three keep their data
     * until their own refresh.
     */
    private void refreshUserInfo(){
        loadUserInfo(); // 刷新数据
        if(binding.viewPager.getCurrentItem() == 0) profileFragment.refreshTopics();
        if (binding.viewPager.getCurrentItem() == 1) albumFragment.reloadPhotos();
        if (binding.viewPager.getCurrentItem() == 2) dynamicFragment.reloadToyTopics();
        if (binding.viewPager.getCurrentItem() == 3) wallFragment.reloadBoundToys();
    }

    /**
     * Reads the target user from the launching Intent. A missing extra leaves userId null, which
     * then reaches the fragments and every request.
     */
    public void init() {
        nextIntent = getIntent();
        userId = nextIntent.getStringExtra("userId");
        tabTitleViews = new TextView[4];
        tabTitleViews[0] = binding.textMenuSeven;
        tabTitleViews[1] = binding.textMenuEight;
        tabTitleViews[2] = binding.textMenuNine;
        tabTitleViews[3] = binding.textMenuTen;
    }


    /**显示 发起文聊申请 弹窗*/
    public void showRemarkDialog() {
        // Remark dialog for a friend application: OK saves the cleaned remark and sends the
        // request, cancel only dismisses. Touches outside cannot dismiss it.
        View dialogView = View.inflate(PersonalCenterActivity.this, R.layout.dialog5, null);
        AlertDialog dialog = new AlertDialog.Builder(PersonalCenterActivity.this)
                .setView(dialogView)
                .create();
        EditText editText = dialogView.findViewById(R.id.textInput);
        View textDialogOk = dialogView.findViewById(2131364284);
        textDialogOk.setOnClickListener(view -> onRemarkConfirmClick(editText, dialog, view));
        View textDialogCancel = dialogView.findViewById(R.id.textDialogCancel);
        textDialogCancel.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The remark is trimmed and cleaned before being stored. The friend request is sent even when
     * it is empty, and in that case no follow-up message goes out.
     */
    private void onRemarkConfirmClick(EditText editText, AlertDialog dialog, View view) {
        remark = editText.getText().toString().trim();
        remark = CommonUtils.cleanMessage(remark);
        requestApplyFriend();
        dialog.dismiss();
    }

    /**
     * The body is a JSON object {"userId": id}, encrypted with the API secret type and passed as a
     * string. No loading dialog is given.
     */
    public void requestFollow() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        JSONObject jsonObject = new JSONObject(map);
        String secretStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        viewModel.addFollow(PersonalCenterActivity.this, AppConfig.getBaseUrl() + "/feign/userFollow/addFollow", secretStr, null);
    }

    public void requestUnfollow() {
        // Unfollow carries the id in the URL path instead of an encrypted body.
        viewModel.cancelFollow(PersonalCenterActivity.this, AppConfig.getBaseUrl() + "/feign/userFollow/" + userId + "/cancelFollow", null);
    }

    /**
     * Same encrypted-JSON pattern as follow, but with key friendId. Its result arrives at
     * onFollowResult through the add-friend stream.
     */
    public void requestApplyFriend() {
        Map<String, String> map = new HashMap<>();
        map.put("friendId", userId);
        JSONObject jsonObject = new JSONObject(map);
        String secretStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        viewModel.addFriend(PersonalCenterActivity.this, AppConfig.getBaseUrl() + "/feign/applyUserFriend/saveUserFriend", secretStr, DialogUtil.createLoadingDialog(PersonalCenterActivity.this));
    }

    public void requestDeleteFriend() {
        viewModel.deleteFriend(PersonalCenterActivity.this, AppConfig.getBaseUrl() + "/feign/userFriend/deleteMyFriend/"+ userId, DialogUtil.createLoadingDialog(PersonalCenterActivity.this));
    }

    /**
     * Blacklisting sends a plain parameter map rather than an encrypted body.
     */
    public void requestAddBlacklist() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        viewModel.addToBlacklist(PersonalCenterActivity.this, AppConfig.getBaseUrl() + "/feign/userInfo/addUserBlackName", map,  DialogUtil.createLoadingDialog(PersonalCenterActivity.this));
    }

    /**
     * The report fills four fields: the content, type "1", an empty reportType, and uid as the
     * reported user.
     */
    public void requestReport(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("type", "1");
        map.put("reportType", "");
        map.put("uid", userId);
        viewModel.reportPost(PersonalCenterActivity.this, AppConfig.getBaseUrl() + "/feign/userReport/saveReportRecord", map,
                DialogUtil.createLoadingDialog(PersonalCenterActivity.this));
    }

    /**添加好友前的风险提示弹框*/
    public void showRiskWarningDialog() {
        // Any failure while building the warning dialog is logged and falls back to the remark
        // dialog, so the friend application can still go on.
        try {
            View dialogView = View.inflate(PersonalCenterActivity.this, R.layout.dialog6, null);
            AlertDialog dialog = new AlertDialog.Builder(PersonalCenterActivity.this)
                    .setView(dialogView)
                    .create();
            TextView textTimer = dialogView.findViewById(R.id.textTimer);
            // A one-element array lets the TimerTask clear the shared Timer reference from inside
            // its own callback.
            final Timer[] timer = new Timer[1];
            timer[0] = new Timer();
            // The timer fires at once and then every 1000 ms on a background thread; run posts
            // tick to the UI thread because tick updates a view. From 6 the label reads 5s, 4s,
            // 3s, 2s, 1s, then about five seconds after opening it reaches 0, shows OK and cancels
            // the timer.
            timer[0].schedule(new TimerTask() {
                // 每秒在主线程更新倒计时
                private void tick() {
                    countdownSeconds--;
                    if (countdownSeconds > 0) {
                        textTimer.setText(getString(R.string.skip) + "：" + countdownSeconds + "s");
                    } else {
                        if (timer[0] != null) {
                            timer[0].cancel();// 取消定时器
                        }
                        if (timer[0] != null) {
                            timer[0] = null;
                        }
                        textTimer.setText(getString(R.string.ok));
                    }
                }

                @Override
                public void run() {
                    runOnUiThread(this::tick);
                }
            }, 0, 1000);
            // The skip label is also the confirm button; onCountdownSkipClick ignores it until the
            // countdown has reached zero.
            textTimer.setOnClickListener(view -> onCountdownSkipClick(dialog, view));
            TextView text = dialogView.findViewById(R.id.text);
            // The dialog text uses the same risk split as the header: "1" gives the important
            // text, anything else the serious text.
            if(riskLevel.equals("1")) {
                text.setText(getText(R.string.title_risk_warning_important));
            } else {
                text.setText(getText(R.string.title_risk_warning_serious));
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e){
            LogUtil.logError("添加好友风险提示框 错误：" + e);
            showRemarkDialog();
        }
    }

    /**
     * The click is ignored while seconds remain. Once the countdown is done it closes the warning
     * and continues to the remark dialog.
     */
    private void onCountdownSkipClick(AlertDialog dialog, View view){
        if (countdownSeconds > 0) return;
        dialog.dismiss();
        showRemarkDialog();
    }


    /**此方法用于从服务器获取用户信息和朋友信息*/
    public void loadUserInfo() {
        Map<String, String> paramMap = new HashMap<>();
        // The response arrives at bindUserInfo through the user-info stream; refreshLayout is also
        // handed to the repository with the request.
        paramMap.put("userId", userId);
        viewModel.loadUserInfo(PersonalCenterActivity.this,
                AppConfig.getBaseUrl() + "/feign/userInfo/getUserInfoDetail", paramMap, binding.refreshLayout);
    }

    /**
     * Gift prompt: the first option opens the friends-VIP screen, the second only dismisses.
     * Touches outside cannot dismiss it.
     */
    public void showGiftDialog() {
        View dialogView = View.inflate(PersonalCenterActivity.this, R.layout.dialog9, null);
        AlertDialog dialog = new AlertDialog.Builder(PersonalCenterActivity.this)
                .setView(dialogView)
                .create();
        View textDialogOne = dialogView.findViewById(R.id.textDialogOne);
        textDialogOne.setOnClickListener(view -> onOpenVipClick(dialog, view));
        View textDialogTwo = dialogView.findViewById(R.id.textDialogTwo);
        textDialogTwo.setOnClickListener(view -> dismissDialog5(dialog, view));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog5(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onOpenVipClick(AlertDialog dialog, View view) {
        // The VIP entry type "1" is stored in AppConfig before the VIP screen opens, together with
        // the target userId.
        AppConfig.setVipEntryType("1");
        dialog.dismiss();
        Intent intent = new Intent(PersonalCenterActivity.this, OpenFriendsVipActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * Called after a successful friend request with the stored remark. It sends the text to the
     * target user, and the result comes back at onFriendRequestResult.
     */
    public void requestApplyMessage(String message) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", message);
        map.put("receiveId", userId);
        viewModel.openTempSession(PersonalCenterActivity.this,
                AppConfig.getBaseUrl() + "/feign/applyUserMessage/saveApplyUserMessage",
                map, DialogUtil.createLoadingDialog(PersonalCenterActivity.this, getString(R.string.lang_send_success)));
    }


}
