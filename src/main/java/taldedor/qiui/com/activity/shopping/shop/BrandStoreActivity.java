/*
 * Lists merchants of type 1 from the merchant street endpoint in pages of 20, with pull-to-refresh
 * and load-more. Each request is built by loadMerchants from the current page number; results come
 * back through the ShopViewModel LiveData observed in observeMerchants and are handled by
 * onMerchantsLoaded, which replaces the list for page 1 and appends for later pages. The page
 * field is the shared state: refresh handlers reset it to 1 and load-more increments it before
 * requesting. The search button opens the search records screen with an empty default keyword.
 */
package taldedor.qiui.com.activity.shopping.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.ToyActivityBase;
import app.binding.ActivityBrandStoreBinding;
import app.shop.ShopViewModel;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;

import shop.adapter.MerchantStreetAdapter;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BrandStoreActivity extends ToyActivityBase
{
    public class BrandStoreClickHandler
    {
        public void onBackClick() {
            closeActivity();
        }

        public void onSearchClick() {
            NavigationUtil.openSearchRecords(BrandStoreActivity.this, "");
        }
    }

    public ActivityBrandStoreBinding binding;
    public ShopViewModel viewModel;
    public MerchantStreetAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place and never
     * replaced.
     */
    public final List<MerchantStreetModel.DataBean.ListBean> merchants = new ArrayList<>();
    /**
     * One-based page number of the most recent request.
     */
    public int page = 1;

    private void onMerchantsLoaded(MerchantStreetModel model) {

        try {

            // A response code handled by handleUnauthorized stops processing before any view
            // changes.
            if (handleUnauthorized(model.getCode())) {
                return;
            }
            binding.bottomBar.setVisibility(View.GONE);

            if (model.getData() == null) {
                return;
            }

            // Continues only when the response has a list or a positive page count, and hides
            // swipeRefreshLayout when it does.
            if (model.getData().getList() != null || model.getData().getPages() > 0) {
                binding.swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                return;
            }

            if (model.getData().getList() != null) {

                // Page 1 replaces the list and redraws all rows; later pages append and notify
                // only the new range. For example, with 20 rows and 20 more arriving, the range
                // inserted starts at 20 with count 20.
                if (page == 1) {
                    merchants.clear();
                    merchants.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    int oldSize = merchants.size();
                    merchants.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(oldSize, merchants.size() - oldSize);
                }

            } else {
                ToastUtil.showToastCenter(getString(R.string.there_is_no_data_yet));
            }

            int pages = model.getData().getPages();

            // While the loaded page is below the total, load-more stays on and no footer is shown;
            // on the last page, say page 3 of 3, one footer row is shown and load-more is turned
            // off.
            if (this.page < pages) {
                adapter.setFooterCount(0);
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                adapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(false);
            }

        } catch (Exception e) {
            LogUtil.logError("加载 品牌店铺 店铺列表 数据 错误：" + e);
        }

    }

    private void onRefresh() {
        // The swipe spinner is stopped at once, and the list restarts from the first page.
        binding.swipeRefreshLayout.setRefreshing(false);
        page = 1;
        loadMerchants();
    }

    private void onRefreshList(RefreshLayout refreshLayout) {
        page = 1;
        loadMerchants();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so the URL asks for the next page.
        page++;
        loadMerchants();
    }

    public void loadMerchants() {
        String token = prefs.getBaseUrl();
        // Same endpoint as the craftsman list but with merchantType=1; the refresh layout is
        // handed to the view model along with the URL.
        String url = token + "/api/front/merchant/street?merchantType=1&limit=20&page=" + page;
        viewModel.loadMerchantStreet(this, url, binding.refreshLayout);
    }

    public void bindListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {   onRefresh();   });
        binding.refreshLayout.setOnRefreshListener(refreshLayout1 -> {   onRefreshList(refreshLayout1);   });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {   onLoadMore(refreshLayout1);  });
    }

    public void init() {

        binding.itemRecycler.setLayoutManager(new LinearLayoutManager(BrandStoreActivity.this));
        binding.itemRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new MerchantStreetAdapter(BrandStoreActivity.this,merchants,prefs);
        binding.itemRecycler.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_brand_store);
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setListener(new BrandStoreClickHandler());

        hideSystemUi(0);
        init();
        bindListeners();
        observeMerchants();
        // init must create the adapter before results can arrive through the observer; the first
        // page is then requested.
        loadMerchants();
    }

    public void closeActivity() {
        finish();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeMerchants() {
        viewModel.getMerchantStreetLiveData().observe(this, model -> {   onMerchantsLoaded(model);   });
    }

}
