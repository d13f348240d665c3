/*
 * Lets the signed-in user buy a VIP package for themselves or as a gift to a friend. onCreate
 * binds the layout, gets a WalletViewModel and registers observers, then requests the charge list
 * and the current user's profile using AppConfig's user id. The pay button opens a dialog: paying
 * for oneself calls pay("0") at once, while gifting opens FriendsListActivity and calls pay("1")
 * only after it returns a recipient in onActivityResult. pay chooses the in-app purchase screen or
 * NavigationUtil's payment page by country code and services, and a finished purchase reloads the
 * profile. selectedPosition, set by grid taps, picks the package.
 */
package taldedor.qiui.com.activity.vip;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.vip.adapter.ProductListAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityOpenVipBinding;
import ui.ViewColorUtil;
import app.util.AppVersionUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.shop.WalletViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.transparent.GooglePurchasesActivity;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenVipActivity extends ToyActivityBase {

    public ActivityOpenVipBinding binding;
    public ProductListAdapter adapter;
    public WalletViewModel viewModel;

    /**
     * Empty until a friend is picked; onActivityResult sets it from the "receiveId" extra, and pay
     * sends it only when payerType is "1".
     */
    public String userId = "";

    /**
     * Request code for the friend picker; onActivityResult compares against the literal 999, so
     * the two must stay equal.
     */
    public final int requestCode = 999;

    public final List<QueryChargeListModel.DataBean> vipItems = new ArrayList<>();

    /**
     * Index into vipItems of the package to pay for; only onItemSelected changes it after the
     * initial 0.
     */
    public int selectedPosition = 0;

    // ============================= 数据加载模块 =============================

    public void loadChargeList() {
        Map<String, String> params = new HashMap<>();
        params.put("chargeType", "1");
        viewModel.queryChargeList(this,
                AppConfig.getApiBaseUrl() + "/feign/chargeMoney/queryChargeList", params, DialogUtil.createLoadingDialog(this));
    }

    public void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Uses the signed-in user's id from AppConfig, so the header shows the buyer's own status
        // even after a friend has been chosen.
        params.put("userId", AppConfig.getUserId());
        viewModel.queryUserInfo(this,
                AppConfig.getApiBaseUrl() + "/feign/userInfo/getUserInfoDetail", params, binding.refreshLayout);
    }

    // ============================= 响应处理模块 =============================

    private void handleChargeList(QueryChargeListModel response) {
        try {
            // Stops when handleAuthFailure reports the state as handled; a null data list throws
            // before clear(), leaving vipItems unchanged.
            if (handleAuthFailure(response.getState())) return; // 状态

            int size = response.getData().size();
            vipItems.clear();
            for (int i = 0; i < size; i++) {
                // Only itemType 1 is considered; for example uid "12" is kept, "abc" is kept
                // through the catch, and "1500" is dropped.
                if (response.getData().get(i).getItemType() == 1) {
                    try {
                        // 只保留 uid 小于 1000 的套餐，uid 无法解析时也保留
                        if (Integer.parseInt(response.getData().get(i).getUid()) < 1000)
                            vipItems.add(response.getData().get(i));
                    } catch (Exception e) {
                        vipItems.add(response.getData().get(i));
                        LogUtil.logError("判断是否为会员数据 错误:" + e);
                    }
                }
            }
            adapter.setItems(vipItems);
            adapter.selectItem(0); // 默认第一项
        } catch (Exception e) {
            LogUtil.logError("操作充值列表数据 错误：" + e);
        }
    }

    private void handleUserInfo(UserInfoDetailModel model) {
        if (handleAuthFailure(model.getState())) return; // 判断状态
        if (model.getData() == null) return;
        try {
            // Any exception while reading VIP fields hides the title line; the avatar is loaded
            // afterwards in its own try so it still runs.
            boolean isVip = CommonUtils.isFlagSet(model.getData().getIsVip());
            binding.rightText.setText(isVip ? getString(R.string.bangzhu_other) : getString(R.string.open_vip));
            binding.titleText.setVisibility(isVip ? View.VISIBLE : View.GONE);

            // 如果是VIP 并且有到期时间
            if (isVip && model.getData().getVipEndTime() != null) {
                // The end time is parsed with Long.valueOf; a non-numeric value throws and the
                // catch hides the title line.
                String datePart = DateUtils2.formatWithPattern(
                        Long.valueOf(model.getData().getVipEndTime()), "yyyy-MM-dd");
                String str = getString(R.string.txt_due) + "：" + datePart;
                binding.titleText.setText(str);
            }
        } catch (Exception e) {
            binding.titleText.setVisibility(View.GONE);
            LogUtil.logError("是否是会员 加载错误：" + e);
        }
        try {
            // Replaces the avatar that init loaded from AppConfig with the one from the fresh
            // profile.
            ImageLoader.loadImageNoClick(this, AppConfig.getImageBaseUrl() + model.getData().getAvatar(), binding.backImage);
        } catch (Exception e) {
            LogUtil.logError("头像 加载错误：" + e);
        }
    }

    // ============================= 用户操作模块 =============================

    private void onItemSelected(View view, int position) {
        selectedPosition = position;
        adapter.selectItem(position); // 更新选中状态
    }

    /**
     * payerType "0" makes pay send an empty receiver id, so the purchase is for the signed-in
     * user.
     */
    private void payForSelf(AlertDialog dialog, View view) { // 帮自己开通
        try {
            dialog.dismiss();
            pay("0"); // 0：帮自己开通 1：帮好友开通
        } catch (Exception e) {
            LogUtil.logError("点击帮自己开通 报错：" + e);
        }
    }

    /**
     * Payment does not start here; it starts in onActivityResult once the friend list returns a
     * chosen id under requestCode.
     */
    private void giftToFriend(AlertDialog dialog, View view) { // 赠送给朋友
        try {
            dialog.dismiss();
            Intent intent = new Intent(this, FriendsListActivity.class);
            intent.putExtra("myType", "4");
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            LogUtil.logError("点击赠送别人开通 报错：" + e);
        }
    }

    /**
     * payerType "1" sends userId as the receiver in both branches; any other value sends an empty
     * string. For example, after picking a friend with id "42", pay("1") passes "42" while
     * pay("0") passes "". Only the else branch reads selectedPosition, and an empty vipItems there
     * ends in the catch.
     */
    public void pay(String payerType) {
        try {
            if (!AppConfig.getCountryCode().equals("86") && AppVersionUtils.hasGoogleServices(this)) {  //如果不是中国用户 并且安装了google框架就用google支付
                Intent intent = new Intent(this, GooglePurchasesActivity.class);
                intent.putExtra("buyType", "2");
                intent.putExtra("receiveUserId", payerType.equals("1") ? userId : ""); //如果是为别人充值 就要传 对方id
                startActivityForResult(intent, 1259);
            } else {
                String uid = vipItems.get(selectedPosition).getUid();
                String money = vipItems.get(selectedPosition).getPrice();
                NavigationUtil.openStripePayment(
                        this, "2", uid, payerType.equals("1") ? userId : "", money);
            }
        } catch (Exception e) {
            LogUtil.logError("开通VIP 打开选择支付方式 错误：" + e);
        }
    }

    public void showPayDialog() { // 显示支付弹窗
        View view = View.inflate(this, R.layout.open_dialog, null);
        // The dialog is created before the listeners are set so each lambda can capture and
        // dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        view.findViewById(R.id.give_Chat).setOnClickListener(v -> payForSelf(dialog, v)); // 帮自己开通
        view.findViewById(R.id.give_gift).setOnClickListener(v -> giftToFriend(dialog, v)); // 送朋友会员
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    // ============================= 初始化 & 观察 =============================

    public void observeData() {
        viewModel.getChargeListLiveData().observe(this, this::handleChargeList);
        viewModel.getUserInfoLiveData().observe(this, this::handleUserInfo);
    }

    public void initViews() {
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 标题栏
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() { // 权益说明
                Intent intent = new Intent(OpenVipActivity.this, WebViewActivity.class);
                String url = "https://www.vendor.example/doc/pdf/web/viewer.html?file=https://www.vendor.example/doc/pdf/Android_hui_yuan_fu_wu.pdf";
                intent.putExtra("url", url);
                intent.putExtra("type", "7");
                startActivity(intent);
            }

            @Override
            public void onLeftClick() { // 返回
                finish();
            }
        });

        // 定价列表
        binding.priceList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.priceList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ProductListAdapter(this, vipItems);
        binding.priceList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemSelected);

        // 刷新布局
        binding.refreshLayout.setOnRefreshListener(this::loadUserInfo);
    }

    public void init() {
        // Shows the locally stored avatar at once; handleUserInfo replaces it when the profile
        // arrives.
        ImageLoader.loadImageNoClick(this, AppConfig.getImageBaseUrl() + AppConfig.getAvatar(), binding.backImage);
        ViewColorUtil.applyColors(binding.priceText, R.color.green0, 2131099689);
    }

    // ============================= 生命周期 & 点击事件 =============================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // The friend picker answers with "respond" set to "finish" and the chosen id in
        // "receiveId"; that id becomes userId and the gift payment starts. The codes differ, so
        // each result reaches at most one branch.
        if (requestCode == 999) {
            if (data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
                userId = data.getStringExtra("receiveId");
                pay("1"); // 0：帮自己开通 1：帮好友开通
            }
        }
        // 1259 is the request code pay() uses for the purchase screen; a "finish" response reloads
        // the profile.
        if (requestCode == 1259) { //谷歌充值
            if (data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish"))
                loadUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityOpenVipBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_open_vip);
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(WalletViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new VipPayHandler());
        hideSystemUi(0);
        // init needs binding, initViews creates the adapter handleChargeList uses, and observers
        // are registered before the loads start.
        init();
        initViews();
        observeData();
        loadChargeList();
        loadUserInfo();
    }

    /**
     * Set through data binding; onPayClick opens the self-or-gift dialog instead of paying
     * directly.
     */
    public class VipPayHandler {
        public void onPayClick() { // 支付
            showPayDialog();
        }
    }
}
