/*
 * Lists one merchant's products sorted by sales in descending order, through requests carrying
 * salesOrder=desc, paged twenty at a time and optionally filtered by category. onCreateView
 * inflates the binding and obtains a ShopViewModel for this fragment; fetchData sets up the
 * adapter on beans, the gesture listeners and the observer, then loads the first page. Gestures
 * and setCategoryId change page and categoryId before loadData, and the observer replaces rows on
 * page 1 and appends them otherwise.
 */
package app.merchant;

import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PLoadSwipeRefreshListBinding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;

import app.shop.ui.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.LazyFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

/**
 * 店铺 销量排序的商品Fragment
 */
public class MerchantProSalesOrderFragment extends LazyFragment {

    public ProductAdapter adapter;
    public PLoadSwipeRefreshListBinding binding;
    public ShopViewModel viewModel;
    /**
     * An empty value drops the cid parameter; null would fail in loadData's equals call.
     */
    public String categoryId; //类别ID
    /**
     * Page of the latest request, starting at 1; 1 means the response replaces the list.
     */
    public int page;
    public String merchantId; //商家id
    /**
     * The adapter displays this list object directly, so each change is followed by a notify.
     */
    public final List<MerchantProListModel.DataBean.ListBean> beans = new ArrayList<>();


    public MerchantProSalesOrderFragment(String merchantId) {
        this.categoryId = "";
        this.page = 1;
        this.merchantId = merchantId;
    }

    /**
     * The framework calls this on recreation; merchantId is then taken from the saved Bundle.
     */
    public MerchantProSalesOrderFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateView reads this key back.
        outState.putString("merchantId", merchantId);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeData() {
        viewModel.getMerchantProListLiveData().observe(this, baseData -> {
            try {
                // A true result from handleUnauthorized ends the callback early.
                if (handleUnauthorized(baseData.getCode())) {
                    return;
                }
                binding.contentLayout.setVisibility(View.GONE);
                if (baseData.getData() == null) {
                    return;
                }

                // Shown only when the total is zero or less, hidden when products exist.
                binding.swipeLayout.setVisibility(baseData.getData().getTotal() > 0 ? View.GONE : View.VISIBLE);
                if (baseData.getData().getList() == null) {
                    return;
                }

                if (baseData.getData().getList() != null) {
                    if (page == 1) {
                        beans.clear();
                        beans.addAll(baseData.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Example: 20 rows held plus 5 new gives an insert at index 20 with count
                        // 5.
                        int size = beans.size();
                        beans.addAll(baseData.getData().getList());
                        adapter.notifyItemRangeInserted(size, beans.size() - size);
                    }
                } else {
                    ToastUtil.showToastCenter(getString(R.string.no_more_data));
                }
                // Example: totalPage 1 means page 1 already turns load-more off with state 1.
                if (page < baseData.getData().getTotalPage()) {
                    adapter.setLoadMoreState(0);
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    adapter.setLoadMoreState(1);
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } catch (Exception e) {
                // Logged and swallowed so errors do not leave the observer.
                LogUtil.logError("店铺 全部商品 错误：" + e);
            }
        });
    }

    private void onSwipeRefresh() {
        // Hides the spinner immediately and reloads the first unfiltered page.
        binding.swipeLayout.setRefreshing(false);
        categoryId = "";
        page = 1;
        loadData();
    }

    private void onHeaderRefresh(RefreshLayout refreshLayout) {
        categoryId = "";
        page = 1;
        loadData();
    }

    private void onFooterLoadMore(RefreshLayout refreshLayout) {
        // Raised before loadData so the request asks for the next page, which is appended.
        page++;
        loadData();
    }

    public void bindListeners() {
        binding.swipeLayout.setOnRefreshListener(this::onSwipeRefresh);
        binding.refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            onHeaderRefresh(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            onFooterLoadMore(refreshLayout);
        });
    }

    /**
     * Relies on binding and viewModel, so only valid after fetchData; page returns to 1 so the
     * list is replaced.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        this.page = 1;
        loadData();
    }

    public void init() {
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter works on beans itself.
        adapter = new ProductAdapter(getContext(), beans, prefs);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        if (savedInstanceState != null) {
            // Keeps the constructor value when the key is missing.
            merchantId = savedInstanceState.getString("merchantId", merchantId);
        }
        binding = DataBindingUtil.inflate(inflater, 2131559028, container, false);
        // The view model belongs to this fragment instance.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // init precedes observeData because the callback uses adapter; observation starts before
        // the first request.
        init();
        bindListeners();
        observeData();
        loadData();
    }

    public void loadData() {
        String url;
        // Example: page 3 with categoryId "12" gives
        // ...?page=3&limit=20&salesOrder=desc&merId=<merchantId>&cid=12.
        if (categoryId.equals("")) {
            url = AppConfig.getBaseUrl() + "/api/front/product/merchant/pro/list?page=" + page + "&limit=20&salesOrder=desc&merId=" + merchantId;
        } else {
            url = AppConfig.getBaseUrl() + "/api/front/product/merchant/pro/list?page=" + page + "&limit=20&salesOrder=desc&merId=" + merchantId + "&cid=" + categoryId;
        }
        // The result is delivered to the observer set up in observeData.
        viewModel.loadMerchantProductList(getContext(), url, binding.refreshLayout);
    }

}
