/*
 * Shows the user's orders as a horizontal tab menu above a ViewPager of eight list fragments, and
 * keeps the two in step in both directions. The Intent "type" extra picks the tab that opens
 * first. Per-status order counts are fetched on every resume and whenever an "OrderFG" EventBus
 * payload arrives. The observed reply replaces menu items so that each tab shows its count.
 * Activity results are passed on to each attached fragment.
 */
package taldedor.qiui.com.activity.shopping.order;

import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;

import app.binding.ActivityOrderBinding;

import app.model.Payload;

import app.pager.FragmentListPagerAdapter;

import app.shop.ShopViewModel;

import app.util.LogUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.OrderMenuBean;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;

import org.greenrobot.eventbus.Subscribe;

import fragments.OrderListFragment;
import fragments.RefundListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import shop.adapter.OrderMenuAdapter;

public class OrderActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityOrderBinding binding;
    public OrderMenuAdapter menuAdapter;
    /**
     * Index into both menuItems and the pager pages. It is not range-checked, and a type of 3
     * opens the fourth tab, waiting to receive.
     */
    public int selectedType = 0;
    /**
     * Eight entries whose positions match the fragment order in setupViews and the target indices
     * used in updateStatusCounts.
     */
    public final List<OrderMenuBean> menuItems = new ArrayList<>();
    public ShopViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ShopViewModel.class);
        binding.setLifecycleOwner(this);// 设置生命周期， 让ViewModel 观察它
        binding.setListener(new ClickHandler());
        hideSystemUi(0);
        // init must run before setupViews, because the menu adapter is built from menuItems.
        init();
        setupViews();
        observeStatusCounts();
    }

    public void init() {
        selectedType = getIntent().getIntExtra("type", 0);
        // Every tab starts with a count of 0, and the add order fixes each tab's position.
        menuItems.add(new OrderMenuBean(getString(R.string.all), 0));
        menuItems.add(new OrderMenuBean(getString(R.string.waiting_pay), 0));
        menuItems.add(new OrderMenuBean(getString(R.string.waiting_deliver), 0));
        menuItems.add(new OrderMenuBean(getString(R.string.waiting_receive), 0));
        menuItems.add(new OrderMenuBean(getString(R.string.been_received), 0));
        menuItems.add(new OrderMenuBean(getString(R.string.cancel), 0));
        menuItems.add(new OrderMenuBean(getString(R.string.refund), 0));// 退款
        menuItems.add(new OrderMenuBean(getString(R.string.return_), 0));// 退货

    }

    public void setupViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        menuAdapter = new OrderMenuAdapter(this, menuItems);
        binding.recyclerView.setAdapter(menuAdapter);
        // Highlights the starting tab to match the pager page chosen at the end of setupViews.
        menuAdapter.setSelectedPosition(selectedType);
        menuAdapter.setOnItemClickListener((v, position) -> {onMenuItemClick(v,position); });

        // Page i pairs with menu item i, and each fragment gets a status code: -1 for all orders,
        // then 0, 1, 4, 5 and 6.
        List<Fragment> list = new ArrayList<>();
        // 全部
        list.add(new OrderListFragment("-1"));
        // 2.等待支付
        list.add(new OrderListFragment("0"));
        // 3.待发货
        list.add(new OrderListFragment("1"));
        // 4.已发货
        list.add(new OrderListFragment("4"));
        // 5.已收货
        list.add(new OrderListFragment("5"));
        // 6.取消的订单
        list.add(new OrderListFragment("6"));
        // Positions 6 and 7 both pass "9", but the refund tab uses RefundListFragment and the
        // return tab uses OrderListFragment.
        list.add(new RefundListFragment("9"));
        list.add(new OrderListFragment("9"));
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(
                getSupportFragmentManager(),
                list);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // The limit equals the page count (8), so every page stays alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(list.size());
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去掉发光效果
        binding.viewPager.setCurrentItem(selectedType); // 跳轉至指定类型
    }

    public void fetchStatusCounts() {
        // The reply does not come back here; it arrives through the LiveData observed in
        // observeStatusCounts.
        viewModel.loadOrderCountsByStatus(OrderActivity.this, AppConfig.getBaseUrl() + "/api/front/order/getOrderStatusCategoryCounts");
    }

    public void observeStatusCounts() {
        viewModel.getOrderStatusCountsData().observe(this, orderStatusCategoryCountsModel -> {
            updateStatusCounts(orderStatusCategoryCountsModel);
        });
    }

    /**
     * 刷新订单量
     *
     * @param orderStatusCategoryCountsModel
     */
    private void updateStatusCounts(OrderStatusCategoryCountsModel orderStatusCategoryCountsModel) {
        try {
            if (handleUnauthorized(orderStatusCategoryCountsModel.getCode())) return;
            List<OrderStatusCategoryCountsModel.DataBean> dataBeanList = orderStatusCategoryCountsModel.getData();
            // A reply without data leaves the current counts unchanged.
            if(dataBeanList == null) return;
            // Status maps to tab as 0→1, 1→2, 4→3, 5→4, 6→5, -2→6 and 9→7. For example,
            // {orderStatus 4, quantity 2} replaces item 3 with the waiting-to-receive label and a
            // count of 2. Other statuses are ignored, and tab 0 ("all") is never updated here.
            for (int i = 0; i < dataBeanList.size(); i++) {
                OrderStatusCategoryCountsModel.DataBean dataBean = dataBeanList.get(i);
                if (dataBean.getOrderStatus() == 0) {
                    OrderMenuBean menuBean = new OrderMenuBean(getString(R.string.waiting_pay), dataBean.getQuantity());
                    setMenuItem(1, menuBean);
                }

                if (dataBean.getOrderStatus() == 1) {
                    OrderMenuBean menuBean = new OrderMenuBean(getString(R.string.waiting_deliver), dataBean.getQuantity());
                    setMenuItem(2, menuBean);
                }

                if (dataBean.getOrderStatus() == 4) {
                    OrderMenuBean menuBean = new OrderMenuBean(getString(R.string.waiting_receive), dataBean.getQuantity());
                    setMenuItem(3, menuBean);
                }
                if (dataBean.getOrderStatus() == 5) {
                    OrderMenuBean menuBean = new OrderMenuBean(getString(R.string.been_received), dataBean.getQuantity());
                    setMenuItem(4, menuBean);
                }

                if (dataBean.getOrderStatus() == 6) {
                    OrderMenuBean menuBean = new OrderMenuBean(getString(R.string.cancel), dataBean.getQuantity());
                    setMenuItem(5, menuBean);
                }

                if (dataBean.getOrderStatus() == -2) {
                    // Tab 6 is relabelled with refund_after_sale here, while init first labelled
                    // it with refund.
                    OrderMenuBean menuBean = new OrderMenuBean(getString(R.string.refund_after_sale), dataBean.getQuantity());
                    setMenuItem(6, menuBean);
                }

                if (dataBean.getOrderStatus() == 9) {
                    OrderMenuBean menuBean = new OrderMenuBean(getString(R.string.return_), dataBean.getQuantity());
                    setMenuItem(7, menuBean);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("获取不同类型订单的数量 错误：" + e);
        }
    }

    /**
     * 显示数量
     *
     * @param i
     * @param menuBean
     */
    public void setMenuItem(int i, OrderMenuBean menuBean) {
        // menuAdapter must already exist. setupViews creates it before the observer is attached,
        // so the first reply finds it ready.
        menuItems.set(i, menuBean);
        menuAdapter.notifyItemChanged(i); //刷新指定item
    }


    ///////////////////////////////////////////// -------- 点击事件 -------- /////////////////////////////////////////////

    private void onMenuItemClick(View view, int position) {
        // Selecting the page also fires onPageSelected, which sets the same highlight again and
        // scrolls the menu.
        menuAdapter.setSelectedPosition(position);
        binding.viewPager.setCurrentItem(position);
    }

    ///////////////////////////////////////////// -------- 监听 ViewPager-------- /////////////////////////////////////////////
    @Override
    public void onPageSelected(int position) {
        // 更新menu
        menuAdapter.setSelectedPosition(position);
        // Scrolls the tab strip so the newly selected tab is visible when the user swipes pages.
        binding.recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }



    ///////////////////////////////////////////// -------- 生命周期 -------- /////////////////////////////////////////////
    @Override
    public void onResume() {
        // This also runs on the first show, so the initial counts come from here and not from
        // onCreate.
        super.onResume();
        // 刷新不同类型订单的数量
        fetchStatusCounts();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // Other screens post "OrderFG" to make this screen re-fetch its counts.
        if (payload.getName() != null && payload.getName().equals("OrderFG")) {
            fetchStatusCounts();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment in this activity's fragment manager so that each
        // list page can handle it.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public class ClickHandler {
        public void onOrderListClick() {
            // Opens the order search screen.
            Intent intent = new Intent(OrderActivity.this, SearchOrdersActivity.class);
            OrderActivity.this.startActivity(intent);
        }

        public void onBackClick() {
            OrderActivity.this.finish();
        }
    }

}
