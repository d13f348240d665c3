/*
 * Lists 4G charge plans for one toy in a two-column grid and opens a Stripe payment for the chosen
 * plan. onCreate builds the grid before observing, because handleChargeList writes into the
 * adapter. The plan-list reply then fills dataList, which the adapter and BuyClickListener share,
 * while selectedPosition tracks the highlighted item. The toy id from the intent is passed through
 * to the payment.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import app.util.DialogUtil;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.ActivityGen3NetworkBinding;

import app.shop.TimingRequests;

import app.ui.adapter2.PurchaseMonthAdapter;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.LogUtil;
import util.NavigationUtil;

/**
 * 三代锁充值页面
 */
public class Gen3NetworkActivity extends ToyActivityBase {


    public TimingRequests viewModel;
    public ActivityGen3NetworkBinding binding;
    public String toyUid = "";

    public PurchaseMonthAdapter adapter;
    public final List<QueryChargeListModel.DataBean> dataList = new ArrayList<>();
    /**
     * Set by item taps and reset to 0 on every list load.
     */
    public int selectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen3_network);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(TimingRequests.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new BuyClickListener());
        hideSystemUi(0);
        init();
        initRecycler();
        observeViewModel();
        requestChargeList();
    }

    public class BuyClickListener {
        public void onBuyClick() {
            // This uses the item at selectedPosition. Before the list has loaded it is empty, and
            // nothing is bought.
            if (selectedPosition < 0 || selectedPosition >= dataList.size()) return;
            String chargeItemId = dataList.get(selectedPosition).getUid();
            String buyMonth = dataList.get(selectedPosition).getPrice();
            // Passes the plan uid as the charge item and its price in the buyMonth argument, along
            // with the fixed values "4" and "cny" and the current user and toy ids.
            NavigationUtil.openStripePaymentForResult(Gen3NetworkActivity.this, "4", chargeItemId, prefs.getUserId(), "cny", buyMonth, toyUid);
        }
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecycler() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2)); // 每行2个
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 禁用水波效果
        // The adapter is given dataList itself, and setItems is later called with the same list.
        adapter = new PurchaseMonthAdapter(Gen3NetworkActivity.this, dataList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            selectedPosition = position;
            adapter.selectItem(position);
        });
    }

    /**
     * 请求套餐列表
     */
    public void requestChargeList() {
        Map<String, String> params = new HashMap<>();
        // Sends no parameters. The reply reaches handleChargeList through the observer set in
        // observeViewModel.
        viewModel.requestChargeList(Gen3NetworkActivity.this, prefs.getBaseUrl() + "/charge/4G/queryChargeList", params, DialogUtil.createLoadingDialog(Gen3NetworkActivity.this));
    }

    public void init() {
        // An absent extra leaves toyUid null, replacing the empty default.
        toyUid = getIntent().getStringExtra("toyUid");
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                finishPage();
            }
        });
    }

    public void finishPage() {
        finish();
    }

    /**
     * 监听网络请求返回的数据
     */
    public void observeViewModel() {
        viewModel.getQueryChargeLiveData().observe(this, this::handleChargeList);
    }

    /**
     * 处理充值列表数据
     */
    private void handleChargeList(QueryChargeListModel bean) {
        try {
            // Returns early on an auth failure or missing data, which leaves the previously shown
            // list in place.
            if (handleAuthFailure(bean.getState())) return;
            if (bean.getData() == null) return;
            // This replaces the current items, so a second reply does not list them twice.
            dataList.clear();
            dataList.addAll(bean.getData());
            adapter.setItems(dataList);
            // This highlights the first item and resets selectedPosition to match it.
            selectedPosition = 0;
            adapter.selectItem(0);
        } catch (Exception e) {
            LogUtil.logError("操作充值列表数据 错误：" + e);
        }
    }

}
