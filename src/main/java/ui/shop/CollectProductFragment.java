/*
 * Lists the user's collected products 20 per page, with the same flow as the merchant list.
 * onCreateView inflates the shared layout, gets a fragment-scoped ShopViewModel and calls
 * lazyLoad. fetchData creates the adapter over items, attaches the refresh and load-more
 * listeners, observes the product LiveData and then requests the current page. handleResult resets
 * or extends items according to page, and the hasNextPage flag decides whether more can load. page
 * is the only paging state: refreshes reset it to 1 and load-more increments it before calling
 * loadPage.
 */
package ui.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListTopBinding;
import app.shop.ShopViewModel;
import app.shop.ui.CollectProductAdapter;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CollectProductFragment extends LazyFragment {

    public ShopViewModel viewModel;
    public CollectProductAdapter adapter;
    /**
     * Backing list that the adapter reads directly. It is mutated in place and followed by a
     * notify call, never replaced, so the adapter keeps seeing the same list.
     */
    public List<CollectProductListModel.DataBean.ListBean> items = new ArrayList<>();
    public PLoadSwipeRefreshListTopBinding binding;
    public int page = 1;

    /**
     * A handled unauthorized code, null data or a null list each end the call without changing
     * items. The loading view is hidden once the code check passes.
     */
    private void handleResult(CollectProductListModel model) {
        try {
            if (handleUnauthorized(model.getCode())) {
                return;
            }
            binding.loadingView.setVisibility(View.GONE);
            if(model.getData() == null){
                return;
            }

            // A total of 0 or less makes swipeRefresh, the empty page, visible. Otherwise it is
            // hidden.
            binding.swipeRefresh.setVisibility(model.getData().getTotal() <= 0 ? View.VISIBLE : View.GONE);
            if(model.getData().getList() == null){
                return;
            }

            if (model.getData().getList() != null) {
                // On page 1 the old rows are cleared before adding, so a refresh never duplicates
                // them. On page 3 with 40 rows and 20 new ones, rows 40 to 59 are announced as
                // inserted.
                if (page == 1) {
                    items.clear();
                    items.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    int startPos = items.size();
                    items.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(startPos, items.size() - startPos);
                }
            } else {
                ToastUtil.showToastCenter(getString(R.string.trip_you_see_bottom));
            }

            // Footer count 0 while more pages exist, and 1 at the end, alongside enabling or
            // disabling load-more on refreshLayout.
            if (model.getData().isHasNextPage()) {
                adapter.setFooterCount(0);
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                adapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(false);
            }
        } catch(Exception e) {
            LogUtil.logError("获取商品收藏列表 错误：" + e);
        }
    }

    //下拉刷新
    private void onRefreshed() {
        // The spinner stops immediately, and the list restarts at page 1.
        binding.swipeRefresh.setRefreshing(false);
        page = 1;
        loadPage();
    }

    //刷新并加载第一页
    private void reload(RefreshLayout refreshLayout){
        page = 1;
        loadPage();
    }
    //加载更多
    private void loadNextPage(RefreshLayout refreshLayout){
        // Adds 1 before fetching, so the response is treated as an append.
        page++;
        loadPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the base view when there is no activity, since both the binding and the view
        // model need one.
        if (getActivity() == null) return super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.p_load_swipe_refresh_list_top, container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        init();
        initViews();
        observeData();
        loadPage();
    }

    public void init(){

    }

    public void initViews() {
        adapter = new CollectProductAdapter(getActivity(), items, prefs);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefresh.setOnRefreshListener(()-> {
            onRefreshed();
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout ->{
            reload(refreshLayout);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout ->{
            loadNextPage(refreshLayout);
        });
    }

    public void loadPage(){
        // Builds the request from the shop base URL with a page size of 20 and the current page.
        viewModel.loadCollectProductList(getContext(), prefs.getShopApiUrl() + "/api/front/collect/product/list?limit=20&page=" + page, binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeData() {viewModel.getCollectProductLiveData().observe(this, this::handleResult);}
}
