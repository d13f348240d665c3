/*
 * Shows products matching a keyword in a two-column grid, 20 per page, fetched through
 * ShopViewModel. The keyword is set at construction or through setKeyword, which restarts at page
 * 1. fetchData sets a white background, builds the adapter and the grid, wires the refresh
 * listeners, observes the product LiveData and requests the current page. handleResult fills or
 * extends items and compares page with totalPage to allow more loading. The grid's span lookup
 * treats the position just past the last item as the full-width footer.
 */
package ui.shop;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListTopBinding;
import app.shop.ShopViewModel;
import app.shop.adapter.ProductListAdapter;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

//商品列表界面
public class ProductListFragment extends LazyFragment {
    public ShopViewModel viewModel;
    public ProductListAdapter adapter;
    public final List<ProductListModel.DataBean.ListBean> items = new ArrayList<>();
    public PLoadSwipeRefreshListTopBinding binding;
    /**
     * One-based page requested next. handleResult relies on it to choose replace or append and to
     * compare against totalPage.
     */
    public int page = 1;
    /**
     * Starts empty until the constructor sets it, and is encoded into the query on every request.
     */
    public String keyword = "";

    public ProductListFragment(String keyword){
        this.keyword = keyword;
    }

    /**
     * Returns quietly for a handled unauthorized code or null data. Any later exception is logged
     * without touching items.
     */
    private void handleResult(ProductListModel model) {
       try {
           if (handleUnauthorized(model.getCode())) {
               return;
           }

           binding.loadingView.setVisibility(View.GONE);
           if (model.getData() == null) {
               return;
           }

           //1.列表为空且页数为1，则设置无数据页可见
           if (model.getData().getList() == null && page == 1) {
               binding.swipeRefresh.setVisibility(View.VISIBLE);
           }

           //2.列表为空且总页数不大于0，则不继续执行
           if (model.getData().getList() == null && model.getData().getTotalPage() <= 0) {
               return;
           }

           //3.隐藏无数据页
           binding.swipeRefresh.setVisibility(View.GONE);

           //4.若列表项不为空
           if (model.getData().getList() != null) {
               // On a refresh, items is cleared first so rows from older pages or keywords do not
               // remain.
               if (page == 1) {
                   items.clear();
                   items.addAll(model.getData().getList());
                   adapter.notifyDataSetChanged();
               } else {
                   //追加后续页的数据
                   int startPos = items.size();
                   items.addAll(model.getData().getList());
                   adapter.notifyItemRangeInserted(startPos, items.size() - startPos);
               }
           } else {
               ToastUtil.showToastCenter(getString(R.string.trip_you_see_bottom));
           }

           //5.若当前页数小于列表总页数，则启用上拉加载更多
           if (page < model.getData().getTotalPage()) {
               adapter.setFooterCount(0);
               binding.refreshLayout.setEnableLoadMore(true);
           } else {
               adapter.setFooterCount(1);
               binding.refreshLayout.setEnableLoadMore(false);
           }
       } catch(Exception e) {
           LogUtil.logError("商品分页列表 错误：" + e);
       }
    }

    //下拉刷新
    private void onRefreshed() {
        // Here page is not reset, so the current page is fetched again and appended when page is
        // above 1.
        binding.swipeRefresh.setRefreshing(false);
        loadPage();
    }

    //刷新并加载第一页
    private void reload(RefreshLayout refreshLayout){
        page = 1;
        loadPage();
    }

    //加载下一页
    private void loadNextPage(RefreshLayout refreshLayout){
        // Incremented first, so the response is treated as a later page.
        page++;
        loadPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity, the base view is returned and no view model is created.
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
        // Gives this list a white background instead of the layout's default.
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.Eference_white));
    }

    public void initViews() {
        adapter = new ProductListAdapter(getActivity(), items, prefs);
        // Two columns per row for product cards.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //底部项占满两列
            @Override
            public int getSpanSize(int position) {
                // Position items.size() is the footer after the last product. It spans both
                // columns, and every product takes one. With 5 items, position 5 is the footer.
                if (position == items.size()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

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

    //重置关键字
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        page = 1;
        loadPage();
    }

    public void loadPage(){
        // Uses the parameter keyword, with page and a fixed limit of 20, and URL-encodes the term.
        viewModel.searchProducts(getContext(), prefs.getShopApiUrl() + "/api/front/product/list?page=" + page + "&limit=20&keyword=" + Uri.encode(keyword), binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeData() {
        // Product pages emitted by the view model reach handleResult only while this fragment is
        // active.
        viewModel.getProductListLiveData().observe(this, this::handleResult);
    }


}
