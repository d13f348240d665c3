/*
 * Shows the user's privacy switches and sends each change to the server. onCreate gets a
 * UserInfoViewModel and observes its user-info and public-status LiveData. loadSmallUserInfo then
 * asks the view model for the user's brief info, which sets three switches. Toggling a switch
 * posts a status and type pair through the same view model, and the result comes back as a toast.
 * The click handler also opens the blacklist and invisible-mode screens.
 */
package taldedor.qiui.com.activity.personal;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import app.binding.ActivitySetPrivacyBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.personal.set.InvisibleActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.SmallUserInfoModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

import app.util.ToastUtil;

import app.shop.UserInfoViewModel;

public class SetPrivacyActivity extends ToyActivityBase {
    public ActivitySetPrivacyBinding binding;
    /**
     * Created through AndroidViewModelFactory and scoped to this activity, so it survives
     * configuration changes such as rotation.
     */
    public UserInfoViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_privacy);
        binding.setLifecycleOwner(this);

        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(UserInfoViewModel.class);

        // 绑定点击事件
        binding.setClickHandler(new PrivacyClickHandler());
        hideSystemUi(0);
        setupTitlebar(); // 标题栏
        init();
        observeViewModel();
        loadSmallUserInfo(); // 初始加载
    }

    public void init() {
    }

    public void observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.getUserInfoLiveData().observe(this, this::applySmallUserInfo);
        viewModel.getPublicStatusLiveData().observe(this, this::applyCurrencyResult);
    }

    /**
     * Each switch is checked when its server value is 0. The unlock-location value is also stored
     * in prefs.
     */
    private void applySmallUserInfo(SmallUserInfoModel model) {
        // There is no catch here, so a null state throws NullPointerException in the observer.
        switch (model.getState()) {
            case "success":
                binding.firstSwitch
                        .setChecked(model.getData().getShowNearby() == 0);
                binding.thirdSwitch
                        .setChecked(model.getData().getToyUnlockLocation() == 0);
                prefs.setLockLocation(model.getData().getToyUnlockLocation());
                binding.secondSwitch
                        .setChecked(model.getData().getShowLocation() == 0);
                break;
            case "failed":
                if (model.getMessage() != null) ToastUtil.showToastCenter(model.getMessage());
                break;
            case "authFailed":
                handleInvalidToken();
                break;
        }
    }

    /**
     * Receives the result of updatePublicStatus. On success it shows the generic request_success
     * text. On failure it shows the message without a null check.
     */
    private void applyCurrencyResult(CurrencyModel model) {
        switch (model.getState()) {
            case "success":
                ToastUtil.showToastCenter(getString(R.string.request_success));
                break;
            case "failed":
                ToastUtil.showToastCenter(model.getMessage());
                break;
            case "authFailed":
                handleInvalidToken();
                break;
        }
    }

    /**
     * 加载用户简要信息
     */
    public void loadSmallUserInfo() {
        String url = prefs.getBaseUrl() + "/feign/userInfo/getSmallUserInfo";
        // The result is not returned here. It arrives later through getUserInfoLiveData and is
        // applied by applySmallUserInfo.
        viewModel.updateBasicInfo(this, url, "");
    }

    /**
     * 隐私开关设置更新（/feign/userDetail/updateLockLocation）
     */
    public void updateLockLocation(String status, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("type", type);     // 0=显示位置，1=解锁定位，2=显示附近
        String url = prefs.getBaseUrl() + "/feign/userDetail/updateLockLocation";
        // The reply is delivered through getPublicStatusLiveData to applyCurrencyResult.
        viewModel.updatePublicStatus(this, url, map);
    }

    /**
     * 隐私设置页的点击事件
     */
    public class PrivacyClickHandler {
        /**
         * 可见状态管理：打开黑名单
         */
        public void openBlacklist() {
            // Reuses the nextIntent field for each navigation.
            nextIntent = new Intent(SetPrivacyActivity.this, BlacklistActivity.class);
            startActivity(nextIntent);
        }

        /**
         * 可见状态管理：打开隐身模式
         */
        public void openInvisible() {
            nextIntent = new Intent(SetPrivacyActivity.this, InvisibleActivity.class);
            startActivity(nextIntent);
        }

        public void onShowNearbyChanged() {
            // Sends "1" when the switch's getCheck_start is true and "0" otherwise, with type "2".
            String status = binding.firstSwitch.getCheck_start() ? "1" : "0";
            updateLockLocation(status, "2");
        }

        public void onShowLocationChanged() {
            String status = binding.secondSwitch.getCheck_start() ? "1" : "0";
            // Same mapping as onShowNearbyChanged, with type "0".
            updateLockLocation(status, "0");
        }

        /**
         * Unlike the other two switches, this one also writes the new value to prefs before the
         * request is sent. Prefs therefore change even if the request later fails.
         */
        public void onUnlockLocationChanged() {
            String status;
            if (binding.thirdSwitch.getCheck_start()) {
                prefs.setLockLocation(1);
                status = "1";
            } else {
                prefs.setLockLocation(0);
                status = "0";
            }
            updateLockLocation(status, "1");
        }
    }

    public void setupTitlebar() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }
}
