/*
 * Builds the profile page: a header with ID, nickname, signature, IP territory, avatar and
 * background; merchant fan and visitor counts; and a pager holding the user's topics. onCreateView
 * inflates the binding, gets a UserRepository view model and calls lazyLoad. fetchData wires the
 * pager and the app bar listener, attaches the LiveData observers, then requests user and merchant
 * info. Responses arrive through the observers in bindUserInfo and bindMerchantInfo, which write
 * to the binding and keep avatarUrl for the preview action. Pull-to-refresh reloads only the user
 * info.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.FgMain0402Binding;
import app.config.AppPreferences;
import app.pager.FragmentListPagerAdapter;
import app.profile.UserTopicsFragment;
import app.user.UserRepository;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.personal.center.FansActivity;
import taldedor.qiui.com.activity.personal.set.SetUpActivity01;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.bean.network.personal.getMerchantlnfo;
import taldedor.qiui.com.util.view.AppBarStateChangeListener;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.StatusBarHelper;

/**个人中心**/
public class ProfileFragment extends LazyFragment {

    /**
     * Obtained through ViewModelProvider with this fragment as owner; its two LiveData streams
     * feed bindUserInfo and bindMerchantInfo.
     */
    public UserRepository viewModel;
    public FgMain0402Binding binding;
    /**
     * Holds the last user response whose data was non-null; set in bindUserInfo.
     */
    public UserInfoDetailModel userInfo;

    /**
     * Stays empty until a response carries a non-empty avatar; openAvatarPreview does nothing
     * while it is empty.
     */
    public String avatarUrl = "";
    /**
     * Passed to setBackgroundImage even while still empty.
     */
    public String backgroundUrl = "";

    public void init() { }

    public class ProfileActions {
        public void openSettings() {
            // The intent needs a context, so without one the click does nothing.
            if (getContext() == null) return;
            Intent intent = new Intent(getContext(), SetUpActivity01.class);
            // getChatService, getProfileService and getSettingsService all return the same
            // prefs.
            intent.putExtra("userId", getChatService(ProfileFragment.this).getUserId());
            getContext().startActivity(intent);
        }
        public void startChat() {
            NavigationUtil.openShop(getContext(), getSettingsService(ProfileFragment.this).getMerchantId(), 0);
        }
        public void openFans() {
            try {
                Intent intent =  new Intent(getContext(), FansActivity.class);
                // The fans screen receives the merchant id from prefs under the "userId" key.
                intent.putExtra("userId", getProfileService(ProfileFragment.this).getMerchantId());
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError("到粉丝页面报错：" + e);
            }
        }
        public void openAvatarPreview() {
            // Opens a one-image gallery at the first image; position and size are passed as
            // strings "0" and "1".
            if (getAvatarUrl(ProfileFragment.this).length() > 0) {
                Intent intent = new Intent(getContext(), ImageActivity.class);
                intent.putExtra("path0", getAvatarUrl(ProfileFragment.this));
                intent.putExtra("position", "0");
                intent.putExtra("size", "1");
                startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Without an activity, the binding and view model are not created and the superclass view
        // is returned.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_main0402, container, false);
            // The factory builds the repository with the application; because this fragment is the
            // owner, the repository lasts as long as the fragment.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(UserRepository.class);
            binding.setLifecycleOwner(this);
            binding.setHandler(new ProfileActions());
            lazyLoad();
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fetchData() {
        // observeData runs before the two loads, so the observers are attached before any result
        // is posted.
        init();
        setupViews();
        observeData();
        loadUserInfo();
        loadMerchantInfo();
    }

    /**
     * These static accessors let the inner classes reach the fragment's fields; the three prefs
     * getters differ only in name.
     */
    public static AppPreferences getProfileService(ProfileFragment fragment) {
        return fragment.prefs;
    }

    public static AppPreferences getSettingsService(ProfileFragment fragment) {
        return fragment.prefs;
    }

    public static FgMain0402Binding getBinding(ProfileFragment fragment) {
        return fragment.binding;
    }

    public static Window getWindow(ProfileFragment fragment) {
        return fragment.window;
    }

    public static String getAvatarUrl(ProfileFragment fragment) {
        return fragment.avatarUrl;
    }

    public static AppPreferences getChatService(ProfileFragment fragment) {
        return fragment.prefs;
    }

    // 设置视图和事件
    public void setupViews() {
        // 初始化ViewPager
        List<Fragment> fragments = new ArrayList<>();
        // The pager has a single page: the topics of the user id stored in prefs.
        fragments.add(new UserTopicsFragment(prefs.getUserId()));
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);

        // 设置AppBar状态监听
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Pull-to-refresh is enabled only when fully expanded. Pager swiping is allowed
                // (setNoScroll(false)) only when collapsed. Every state reapplies the status bar
                // helper, and the collapsed state also sets SYSTEM_UI_FLAG_VISIBLE on the decor
                // view.
                switch (state) {
                    case EXPANDED:
                        getBinding(ProfileFragment.this).swipeRefresh.setEnabled(true);
                        getBinding(ProfileFragment.this).viewPager.setNoScroll(true);
                        StatusBarHelper.create(getActivity()).apply();
                        break;
                    case COLLAPSED:
                        getBinding(ProfileFragment.this).swipeRefresh.setEnabled(false);
                        getBinding(ProfileFragment.this).viewPager.setNoScroll(false);
                        StatusBarHelper.create(getActivity()).apply();
                        getWindow(ProfileFragment.this).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        break;
                    case IDLE:
                        getBinding(ProfileFragment.this).swipeRefresh.setEnabled(false);
                        getBinding(ProfileFragment.this).viewPager.setNoScroll(true);
                        StatusBarHelper.create(getActivity()).apply();
                        break;
                }
            }

            @Override
            public void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset) { }
        });

        // 设置下拉刷新
        binding.swipeRefresh.setOnRefreshListener(this::loadUserInfo);
    }

    // 观察数据变化
    public void observeData() {
        // Observing needs a live host, so without an activity no observers are attached and
        // neither bind method runs.
        if (getActivity() == null) return;
        viewModel.getUserInfoLive().observe(this, this::bindUserInfo);
        viewModel.getMerchantLive().observe(this, this::bindMerchantInfo);
    }

    // 加载用户信息
    public void loadUserInfo() {
        // Sends only userId to the API base URL plus a fixed path; swipeRefresh is handed to the
        // repository together with the request.
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getUserId()); // 用户ID
        viewModel.refreshUserInfo(getContext(), prefs.getApiBaseUrl() + "/feign/userInfo/getUserInfoDetail", params, binding.swipeRefresh);
    }

    // 加载商家信息
    public void loadMerchantInfo() {
        // The prefs user id goes in as both visitorId and userId, alongside the stored merchant
        // id; no refresh view is passed.
        Map<String, String> params = new HashMap<>();
        params.put("visitorId", prefs.getUserId()); // 游览者ID
        params.put("userId", prefs.getUserId());
        params.put("merchantId", prefs.getMerchantId());
        viewModel.fetchMerchantInfo(getContext(), prefs.getApiBaseUrl() + "/feign/userInfo/getMerchantInfo", params, null);
    }

    // 绑定用户信息
    private void bindUserInfo(UserInfoDetailModel userInfo) {
        // An auth failure or a response with null data returns early, leaving userInfo and the
        // views as they were.
        if (handleAuthFailure(userInfo.getState())) return;
        if (userInfo.getData() == null) return;
        this.userInfo = userInfo;
        // 更新UI
        try {
            // ID+昵称
            String tip = "ID:" + userInfo.getData().getUserId();
            binding.tipText.setText(tip);
            binding.genderText.setText(userInfo.getData().getNickName());
        } catch (Exception e) {
            LogUtil.logError("ID+昵称 加载错误：" + e);
        }

        try {
            // IP地址
            String ip = userInfo.getData().getIpAddress();
            // A null IP leaves nameText unchanged.
            if (ip != null) {
                CommonUtils.setIpTerritory(ip, binding.nameText);
            }
        } catch (Exception e) {
            LogUtil.logError("个人中心 IP地址 加载错误：" + e);
        }


        // A null or empty signature leaves the old text; otherwise it is trimmed before display.
        try {
            // 用户签名
            if (userInfo.getData().getSignatureContent() != null && userInfo.getData().getSignatureContent().length() > 0) {
                binding.levelText.setText(userInfo.getData().getSignatureContent().trim());
            }
        } catch (Exception e) {
            LogUtil.logError("签名 加载错误：" + e);
        }

        // 用户头像

        try {
            // avatarUrl changes only for a non-empty avatar, but the image loads either way, using
            // the previous URL or the initial empty string.
            if (userInfo.getData().getAvatar() != null && userInfo.getData().getAvatar().length() > 0) {
                avatarUrl = prefs.getImageBaseUrl() + userInfo.getData().getAvatar();
            }
            ImageLoader.loadClickableImage(getContext(), avatarUrl, binding.avatarImage, null);
        } catch (Exception e) {
            LogUtil.logError("头像 加载错误：" + e);
        }

        // 用户背景图
        try {
            // Only a null background is skipped; an empty path still replaces backgroundUrl,
            // leaving just the image base URL.
            if (userInfo.getData().getAvatarBackgroundImage() != null) {
                backgroundUrl = prefs.getImageBaseUrl() + userInfo.getData().getAvatarBackgroundImage();
            }

            CommonUtils.setBackgroundImage(getContext(), backgroundUrl, binding.backImage);
        } catch (Exception e) {
            LogUtil.logError("设置背景图片 加载错误：" + e);
        }

    }

    // 绑定商家信息
    private void bindMerchantInfo(getMerchantlnfo merchantInfo) {
        // Same guard as bindUserInfo: an auth failure or null data leaves the counts unchanged.
        if (handleAuthFailure(merchantInfo.getState())) return;
        if (merchantInfo.getData() == null) return;

        try {
            // The fan count is shown as a number. The visitor line appends the visitors string to
            // getProdNum, e.g. 12 becomes "12" followed by that string.
            binding.subtitleText.setText(String.valueOf(merchantInfo.getData().getFansNum())); // 粉丝
            String tip = merchantInfo.getData().getProdNum() + this.getString(R.string.visitors);
            binding.titleText.setText(tip); // 访客数
        } catch (Exception e) {
            LogUtil.logError("关注+粉丝+来访数 加载错误：" + e);
        }


    }
}
