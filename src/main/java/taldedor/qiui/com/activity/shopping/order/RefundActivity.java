/*
 * Shows refunds in two tabs, backed by list fragments for refund types "0" and "9", and puts each
 * type's total in its tab label. Tapping a tab or swiping the pager both end in selectTab, which
 * moves the pager and restyles the tab row. Totals are loaded in sequence through one LiveData:
 * the reply for type "0" sets the first count and requests type "9", whose reply sets the second
 * count and resets the type.
 */
package taldedor.qiui.com.activity.shopping.order;

import app.config.AppConfig;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityRefundBinding;
import app.pager.FragmentListPagerAdapter;
import app.shop.ShopViewModel;
import app.ui2.ViewArrays;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.view.TitlebarView;

import fragments.RefundListFragment;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityRefundBinding binding;
    public ShopViewModel viewModel;
    public TextView[] tabViews;
    public View[] indicatorViews;

    public final String logTag = "RefundActivity ";

    /**
     * Type of the next count request, and the only state that tells handleRefundList which tab a
     * reply belongs to.
     */
    public String refundType = "0";

    /**
     * The reply the view model already held when this screen started observing; it is not matched
     * to a tab.
     */
    private RefundListModel staleReply;

    public class TabClickHandler {
        public void onTabClick(int position) {
            selectTab(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558552);
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setClickHandler(new TabClickHandler());
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        init();
        setupTitlebar();
        observeViewModel();
        loadRefundList();
    }

    public void init() {
        tabViews = ViewArrays.textViewArray2(binding.firstTabText, binding.secondTabText);
        indicatorViews = ViewArrays.viewArray2(binding.firstTabIndicator, binding.secondTabIndicator);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new RefundListFragment("0"));
        fragmentList.add(new RefundListFragment("9"));
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit equal to the fragment count keeps both pages alive while off screen.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        // Runs after the listener is added and styles the first tab as selected.
        selectTab(0);
    }

    public void setupTitlebar() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
                closePage();
            }
            @Override
            public void onLeftClick() {
            }
        });
    }

    public void loadRefundList() {
        // Only the first page of 20 is requested; the tabs use just the total from the reply.
        String p = "page=1&limit=20&type=" + refundType;
        String url = AppConfig.getBaseUrl() + "/api/front/order/refund/list?" + p;
        viewModel.loadRefundList(this, url, null);
    }

    public void observeViewModel() {
        // LiveData hands its current value to a new observer, so the value held now is recorded
        // and that replay is skipped by identity in handleRefundList.
        staleReply = viewModel.getRefundListLiveData().getValue();
        viewModel.getRefundListLiveData().observe(this, this::handleRefundList);
    }

    public void closePage() {
        finish();
    }

    // 先加载类型 "0" 的总数，再接着加载类型 "9" 的总数
    private void handleRefundList(RefundListModel model) {
        // A null reply passes this check and fails in the try below, where it is only logged.
        if (model != null && model == staleReply) {
            return;
        }
        try {
            // Example: a type "0" reply with total 5 sets "(5)" on the first tab and starts the
            // type "9" request; if parsing throws, refundType is not advanced and the second count
            // is never requested.
            if (refundType.equals("0")) {
                String count = "(" + model.getData().getTotal() + ")";
                binding.firstTabCountText.setText(count);
                refundType = "9";
                loadRefundList();
            } else if (refundType.equals("9")) {
                String count = "(" + model.getData().getTotal() + ")";
                binding.secondTabCountText.setText(count);
                // Resetting to "0" lets a later loadRefundList start the sequence again from the
                // first tab.
                refundType = "0";
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "退款订单列表数据解析 错误：" + e);
        }
    }

    public void selectTab(int position) {
        try {
            binding.viewPager.setCurrentItem(position);
            for (int i = 0; i < tabViews.length; i++) {
                // The selected tab gets one color resource, bold text and a visible indicator; the
                // others get the other color, normal text and a hidden indicator.
                tabViews[i].setTextColor(getResources().getColor(i == position ? 2131099825 : 2131099689));
                indicatorViews[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
                tabViews[i].getPaint().setFakeBoldText(i == position);
                tabViews[i].postInvalidate();
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "changeFragmentView 错误：" + e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes reach the same styling as tab taps.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
