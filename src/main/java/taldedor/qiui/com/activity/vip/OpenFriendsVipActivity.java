/*
 * Lets the user buy a VIP package for another user, whose id arrives in the "userId" intent extra.
 * onCreate binds the layout, gets a WalletViewModel and registers LiveData observers, then
 * requests the charge list and the recipient's profile. handleChargeList filters the packages into
 * vipItems, the list the grid adapter shares. handleUserInfo fills the header with the recipient's
 * avatar and VIP status. A grid tap stores selectedPosition, and the pay button reads it to pick a
 * package, choosing the in-app purchase screen or NavigationUtil's payment page by country code
 * and installed services; a finished purchase reloads the profile.
 */
package taldedor.qiui.com.activity.vip;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.vip.adapter.ProductListAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityOpenFriendsVipBinding;
import ui.ViewColorUtil;
import app.util.AppVersionUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.shop.WalletViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.transparent.GooglePurchasesActivity;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenFriendsVipActivity extends ToyActivityBase {

    public ActivityOpenFriendsVipBinding binding;
    public ProductListAdapter adapter;
    public WalletViewModel viewModel;

    /**
     * Overwritten in init from the intent, then sent as the profile query id and as the receiving
     * user in both payment paths; getStringExtra gives null if the caller sent no extra.
     */
    public String userId = "";

    /**
     * The adapter is built on this same list, and handleChargeList clears and refills it in place,
     * so the field is final and never reassigned.
     */
    public final List<QueryChargeListModel.DataBean> vipItems = new ArrayList<>();

    /**
     * Index into vipItems of the package to pay for; starts at 0 to match the adapter's default
     * highlight, and only onItemSelected changes it.
     */
    public int selectedPosition = 0;

    // ============================= 数据加载模块 =============================

    public void loadChargeList() {
        // The result is not returned here but arrives through the LiveData observed in
        // observeData, and a loading dialog goes along with the request.
        Map<String, String> params = new HashMap<>();
        params.put("chargeType", "1");
        viewModel.queryChargeList(this,
                AppConfig.getApiBaseUrl() + "/feign/chargeMoney/queryChargeList", params, DialogUtil.createLoadingDialog(this));
    }

    public void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Queries the recipient's profile, not the signed-in user's; pull-to-refresh also calls
        // this method, and the refresh layout is passed with the request.
        params.put("userId", userId);
        viewModel.queryUserInfo(this,
                AppConfig.getApiBaseUrl() + "/feign/userInfo/getUserInfoDetail", params, binding.refreshLayout);
    }

    // ============================= 响应处理模块 =============================

    private void handleChargeList(QueryChargeListModel response) {
        try {
            // Stops when handleAuthFailure reports the state as handled; a null data list throws
            // before clear(), so vipItems keeps its old contents and the outer catch logs.
            if (handleAuthFailure(response.getState())) return; // 状态
            int size = response.getData().size();
            vipItems.clear();
            for (int i = 0; i < size; i++) {
                // Only entries with itemType 1 are considered; for example uids "12" and "abc" are
                // both added, the second through the catch, while "1500" is dropped.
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
        // Avatar and VIP text sit in separate try blocks so a failed image load does not stop the
        // status text from updating.
        if (handleAuthFailure(model.getState())) return; // 判断状态
        if (model.getData() == null) return;
        try {
            ImageLoader.loadImageNoClick(this,
                    AppConfig.getImageBaseUrl() + model.getData().getAvatar(), binding.imageFirst);
        } catch (Exception e) {
            LogUtil.logError("帮助他人开通VIP 错误：" + e);
        }

        try {
            // isVip picks between the two heading strings and shows the expiry line only for VIP
            // users.
            boolean isVip = CommonUtils.isFlagSet(model.getData().getIsVip());
            binding.textSecond.setText(isVip ? getString(R.string.bangzhu_other) : getString(R.string.open_vip));
            binding.textFirst.setVisibility(isVip ? View.VISIBLE : View.GONE);
            // 如果是VIP 并且有到期时间
            if (isVip && model.getData().getVipEndTime() != null) {
                // The end time is parsed with Long.valueOf before formatting; a non-numeric value
                // throws and the catch hides the expiry line.
                String datePart = DateUtils2.formatWithPattern(
                        Long.valueOf(model.getData().getVipEndTime()), "yyyy-MM-dd");
                String str = getString(R.string.txt_due) + "：" + datePart;
                binding.textFirst.setText(str);
            }
        } catch (Exception e) {
            binding.textFirst.setVisibility(View.GONE);
            LogUtil.logError("是否是会员 加载错误：" + e);
        }
    }

    // ============================= 用户操作模块 =============================

    private void onItemSelected(View view, int position) {
        // Keeps the index pay() reads in step with the highlighted item.
        selectedPosition = position;
        adapter.selectItem(position); // 更新选中状态
    }

    public void pay() {
        try {
            // Country code "86", or no Google services, leads to the else branch; otherwise the
            // purchase screen gets buyType "2" and the recipient id, and reports back under
            // request code 1259.
            if (!AppConfig.getCountryCode().equals("86") && AppVersionUtils.hasGoogleServices(this)) {  //如果不是中国用户 并且安装了google框架就用google支付
                Intent intent = new Intent(this, GooglePurchasesActivity.class);
                intent.putExtra("buyType", "2");
                intent.putExtra("receiveUserId", userId); //如果是帮别人开通 就要把 对方id传过去
                startActivityForResult(intent, 1259);
            } else {
                // Reads the selected package; with an empty vipItems get throws, and the catch
                // below only logs it.
                String uid = vipItems.get(selectedPosition).getUid();

                String money = vipItems.get(selectedPosition).getPrice();
                NavigationUtil.openStripePayment(
                        this, "2", uid, userId, money);
            }
        } catch (Exception e) {
            LogUtil.logError("给好友开通VIP 打开选择支付方式 错误：" + e);
        }
    }

    // ============================= 初始化 & 观察 =============================

    public void observeData() {
        // Both observers use this activity as lifecycle owner, so responses reach the handlers
        // only while it is active and stop after it is destroyed.
        viewModel.getChargeListLiveData().observe(this, this::handleChargeList);
        viewModel.getUserInfoLiveData().observe(this, this::handleUserInfo);
    }

    public void initViews() {
        binding.scrollContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 标题栏
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() { // 权益说明
                Intent intent = new Intent(OpenFriendsVipActivity.this, WebViewActivity.class);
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
        binding.recyclerList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is built on the vipItems list that handleChargeList later clears, refills
        // and passes back through setItems.
        adapter = new ProductListAdapter(this, vipItems);
        binding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemSelected);

        // 刷新布局
        binding.refreshLayout.setOnRefreshListener(this::loadUserInfo);
    }

    public void init() {
        // Runs after setContentView because the next line needs binding.
        userId = getIntent().getStringExtra("userId");
        ViewColorUtil.applyColors(binding.textThird, R.color.green0, 2131099689);
    }

    // ============================= 生命周期 & 点击事件 =============================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // 1259 matches the request code pay() uses for the purchase screen; only a "respond" extra
        // equal to "finish" reloads the profile, and a null data intent was already ignored.
        if (requestCode == 1259) { //谷歌充值
            if (data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish"))
                loadUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityOpenFriendsVipBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_open_friends_vip);
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(WalletViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new FriendsPayHandler());
        hideSystemUi(0);
        // Order matters: init needs binding, initViews creates the adapter that handleChargeList
        // uses, and observers are registered before the two loads start.
        init();
        initViews();
        observeData();
        loadChargeList();
        loadUserInfo();
    }

    /**
     * Set as the layout's presenter through data binding; onPayClick goes straight to pay() with
     * no choice dialog.
     */
    public class FriendsPayHandler {
        public void onPayClick() { // 支付
            pay();
        }
    }
}
