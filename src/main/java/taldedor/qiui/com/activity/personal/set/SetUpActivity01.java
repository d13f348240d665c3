/*
 * Serves the settings screen: it turns taps on the data-bound layout into moves to other screens
 * and runs two server requests, logout and coupon redemption, through one UserRepository. onCreate
 * builds the binding and the view model, attaches MenuClickHandler as presenter, fills the version
 * label and title bar, and then subscribes to the repository's live results. Requests go out from
 * logOut and convertCoupon. Their answers come back only through the observers: navigateToLogin
 * for logout and handleCouponResult for a redeemed code.
 */
package taldedor.qiui.com.activity.personal.set;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivitySetUp01Binding;
import app.media.DeviceDialogUtil;
import app.user.UserRepository;
import app.util.AppVersionUtils;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.NoticeActivity02;
import taldedor.qiui.com.activity.personal.MyToysActivity;
import taldedor.qiui.com.activity.personal.SetPrivacyActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.activity.register.SwitchAccountActivity;
import taldedor.qiui.com.activity.register.SwitchLanguageActivity02;
import taldedor.qiui.com.activity.transparent.PaymentAmountActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.intent.ShareBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.HashMap;
import java.util.Map;

import navigation.ShareNavigator;

/**
 * 设置
 **/


public class SetUpActivity01 extends ToyActivityBase {
    /**
     * Set in onCreate before init, initTitleBar and observeViewModel run, because all three read
     * views or the lifecycle owner from it.
     */
    public ActivitySetUp01Binding binding;
    public UserRepository viewModel;
    /**
     * Created on the first showCouponDialog call and kept afterwards, so later taps reuse the same
     * dialog object.
     */
    public DeviceDialogUtil couponDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_set_up01);
        // The view model is scoped to this activity, so repeated calls from the observers and
        // handlers all use the same UserRepository instance.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        // The layout's click targets are the public methods of this handler object.
        binding.setPresenter(new MenuClickHandler());
        hideSystemUi(0);
        init();
        initTitleBar();
        // Observers are attached last with this activity as lifecycle owner, so results are
        // delivered only while the screen is at least started.
        observeViewModel();
    }

    public void initTitleBar() {
        TitlebarView ctl = binding.titlebar;
        ctl.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    public void init() {
        // The label is whatever AppVersionUtils builds from the prefix "V" and this context.
        binding.infoText.setText(AppVersionUtils.appendVersionName("V", this));
    }

    /**
     * An inner, non-static class, so each method can use the activity's inherited nextIntent field
     * and start screens from the activity context.
     */
    public class MenuClickHandler {
        public void openAccountSecurity() {
            // nextIntent is overwritten on every tap; each of these navigation methods starts its
            // screen without extras.
            nextIntent = new Intent(SetUpActivity01.this, AccountSecurityActivity01.class);
            startActivity(nextIntent);
        }

        public void openHelpFeedback() {
            nextIntent=new Intent(SetUpActivity01.this, HelpFeedBackActivity.class);
            startActivity(nextIntent);
        }

        public void openSwitchLanguage(){
            nextIntent=new Intent(SetUpActivity01.this, SwitchLanguageActivity02.class);
            startActivity(nextIntent);
        }

        public void openAboutUs(){
            nextIntent=new Intent(SetUpActivity01.this, AboutUsActivity.class);
            startActivity(nextIntent);
        }

        public void openPrivacySettings(){
            nextIntent=new Intent(SetUpActivity01.this, SetPrivacyActivity.class);
            startActivity(nextIntent);
        }

        public void openNotice(){
            nextIntent=new Intent(SetUpActivity01.this, NoticeActivity02.class);
            startActivity(nextIntent);
        }

        public void openMyToys(){
            nextIntent=new Intent(SetUpActivity01.this, MyToysActivity.class);
            startActivity(nextIntent);
        }

        public void openPaymentAmount() {
            nextIntent=new Intent(SetUpActivity01.this, PaymentAmountActivity.class);
            startActivity(nextIntent);
        }

        public void shareApp() {
            try {
                // Share the app
                ShareBean shareBean = new ShareBean();
                // The share type "4" and the literal content are passed on unchanged to
                // ShareNavigator.
                shareBean.setShareType("4");
                shareBean.setTitle(getString(R.string.share_to_friends));
                shareBean.setContent("Acmelock");
                ShareNavigator.openShare(SetUpActivity01.this, shareBean);

            } catch (Exception e) {
                LogUtil.logError("分享Acmelock错误：" + e);
            }

        }

        public void openShopChat() {
            NavigationUtil.openShopChat(SetUpActivity01.this, "1", "");
        }

        public void onLogOutClick() {
            // The response is not handled here; it reaches navigateToLogin through the logout live
            // data.
            logOut();
        }

        public void showCouponDialog() {
            if (couponDialog == null) {
                couponDialog = new DeviceDialogUtil();
            }
            // The listener is set again on each show, so a code entered in the dialog always goes
            // to convertCoupon on this activity.
            couponDialog.setVipCodeListener(SetUpActivity01.this::convertCoupon);
            couponDialog.showVipCodeDialog(SetUpActivity01.this);
        }

        public void openSwitchAccount() {
            // Uses a local Intent instead of nextIntent, so the shared field keeps its last value.
            Intent intent = new Intent(SetUpActivity01.this, SwitchAccountActivity.class);
            startActivity(intent);
        }

    }

    /**
     * The code is sent as it was typed, with no check for empty text, together with the current
     * uid. The result arrives later in handleCouponResult.
     */
    public void convertCoupon(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("couponCode", code);
        params.put("uid", AppConfig.getUid());
        viewModel.redeemVipCode(this, AppConfig.getBaseUrl() + "/feign/chargeMoney/convertCoupon", params, DialogUtil.createLoadingDialog(this));
    }

    public void observeViewModel() {
        // Any value posted to the logout live data triggers navigation, whatever the response
        // contains.
        viewModel.getLogoutLive().observe(this, this::navigateToLogin);
        viewModel.getVipRedeemLive().observe(this, this::handleCouponResult);
    }

    private void navigateToLogin(CurrencyModel currencyModel) {
        // The AppManager instance is closed before the login screen starts; this activity itself
        // is not finished here.
        AppManager.getInstance().close();
        nextIntent = new Intent(this, LoginActivity01.class);
        nextIntent.putExtra("type", "0");
        startActivity(nextIntent);
    }

    private void handleCouponResult(CurrencyDataModel currencyDataModel) {
        try {
            // Returns early when handleAuthFailure accepts the state, or when data is null, so no
            // toast appears in those cases.
            if (handleAuthFailure(currencyDataModel.getState())) return;
            if (currencyDataModel.getData() == null) return;
            ToastUtil.showToastCenter(getString(R.string.Redemption_successful));
        } catch (Exception e) {
            LogUtil.logError("VIP码兑换 错误：" + e);
        }
    }

    public void logOut() {
        // The parameter map is sent empty; the loading dialog shows the wait text followed by
        // "...".
        HashMap<String, String> params = new HashMap<>();
        viewModel.logout(this, AppConfig.getBaseUrl() + "/feign/userInfo/logOut", params, DialogUtil.createLoadingDialog(this, getString(R.string.wait) + "..."));
    }
}
