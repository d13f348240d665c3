/*
 * Shows the user's coin balance with pull-to-refresh, a pager holding one image page, three tab
 * views, and buttons for bills, payment and notes. loadBalance asks WalletViewModel for the
 * balance and passes it a loading dialog. The LiveData result reaches onBalanceLoaded, which
 * writes the value into two text views. Coming back from the payment screen with request code 1259
 * and a "finish" respond extra triggers another balance load.
 */
package taldedor.qiui.com.activity.vip;

import app.util.DialogUtil;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.transparent.PaymentAmountActivity;
import taldedor.qiui.com.activity.vip.bill.BillDetailsActivity;
import taldedor.qiui.com.bean.network.vip.QueryBalanceModel;

import app.binding.ActivityMyGoldCoinBinding;

import app.gift.ImageFragment;

import app.pager.FragmentListPagerAdapter;

import androidx.core.content.ContextCompat;

import app.shop.WalletViewModel;

import app.util.LogUtil;

import app.ui2.ViewArrays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGoldCoinActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public TextView[] tabs;
    public ActivityMyGoldCoinBinding binding;
    public WalletViewModel viewModel;


    /**
     * Stops the refresh spinner first, so it ends even when the auth check returns early. Each
     * text update has its own try, so a failure in one does not skip the other.
     */
    private void onBalanceLoaded(QueryBalanceModel model) {
        binding.refreshLayout.setRefreshing(false);
        // When handleAuthFailure reports the state as handled, neither text view is updated.
        if(handleAuthFailure(model.getState())) {
            return;
        }

        // 显示余额
        try {
            String balance = String.valueOf(model.getData());
            binding.titleText.setText(balance);
        } catch (Exception e){
            LogUtil.logError("显示余额 错误：" + e);
        }
        // 个人充值 设置
        try {
            String count = String.valueOf(model.getData());
            binding.countText.setText(count);
        } catch (Exception e){
            LogUtil.logError("个人充值 设置 错误：" + e);
        }
    }

    /**
     * Gives the selected tab the selected gold background and every other tab the plain one. tabs
     * must already hold the three views set in init.
     */
    public final void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i == position ?
                    R.drawable.bg_tab_top_gold_selected : R.drawable.bg_tab_top_gold);
        }
    }

    public void setupPager() {
        List<Fragment> fragments = new ArrayList<>();
        Drawable first = ContextCompat.getDrawable(this, R.mipmap.my_charging_packages);
        // The only pager page, an ImageFragment showing the my_charging_packages drawable.
        Fragment fragment1 = new ImageFragment(first);

        fragments.add(fragment1);

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps every page alive off-screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // secondPanel is shown only past position 1. Right after setup the pager is at 0, so the
        // panel starts hidden.
        binding.secondPanel.setVisibility(binding.viewPager.getCurrentItem() > 1 ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onPageScrollStateChanged(int state) {}
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // Swipes keep the tab backgrounds in step with the pager.
        selectTab(position);
    }

    public void loadBalance() {
        HashMap<String, String> params = new HashMap<>();

        String url =  prefs.getServerUrl() + "/feign/chargeMoney/queryBalance";    // 余额
        // No parameters are sent. A new loading dialog is created for each call and handed to the
        // view model with the request.
        viewModel.queryBalance(MyGoldCoinActivity.this, url, params, DialogUtil.createLoadingDialog(this));
    }

    public void init() {
        tabs = ViewArrays.textViewArray3(binding.tabFirst, binding.tabSecond, binding.tabThird);
        // Pull-to-refresh reloads the balance the same way onCreate does.
        binding.refreshLayout.setOnRefreshListener(this::loadBalance);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored.
        if (data == null)  return;
        // 1259 matches the code used in onPaymentClicked. Only a respond extra of "finish" reloads
        // the balance.
        if(requestCode==1259 && data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
            loadBalance();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_my_gold_coin);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(WalletViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new ClickHandler());

        hideSystemUi(0);

        // init fills tabs before setupPager adds this activity as page listener, and the observer
        // is attached before the first load.
        init();          // 一些自定义初始化
        setupPager();   // 初始化ViewPager
        observeBalance();
        loadBalance();
    }

    public class ClickHandler {
        public void onBackClicked() {
            finish();
        }
        public void onBillClicked() {
            // Stored in the inherited nextIntent field before launching.
            nextIntent = new Intent(MyGoldCoinActivity.this, BillDetailsActivity.class);
            startActivity(nextIntent);
        }
        public void onPaymentClicked() {
            nextIntent = new Intent(MyGoldCoinActivity.this, PaymentAmountActivity.class);
            // Started for a result so that onActivityResult can reload the balance under request
            // code 1259.
            startActivityForResult(nextIntent, 1259);
        }
        public void onNotesClicked() {
            Intent intent = new Intent(MyGoldCoinActivity.this, NotesAndFeedbackActivity.class);
            startActivity(intent);
        }
    }

    public void observeBalance() {
        // Lifecycle-bound, so balance results arrive only while this activity is active.
        viewModel.getBalanceLiveData().observe(this, model -> onBalanceLoaded(model));
    }


}
