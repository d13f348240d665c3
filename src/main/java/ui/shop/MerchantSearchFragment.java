/*
 * Searches merchants by keyword and shows the matches 20 per page through ShopViewModel. The
 * keyword comes from the constructor and can be replaced through setKeyword, which restarts at
 * page 1. After lazyLoad, fetchData builds the adapter and listeners, observes the search LiveData
 * and requests the first page. handleResult decides between the empty page, replace and append,
 * and it compares page with the response's page count to enable load-more. keyword and page
 * together define every request loadPage sends.
 */
package ui.shop;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListTopBinding;
import app.shop.ShopViewModel;
import app.shop.adapter.StoreSearchAdapter;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

//搜索商家界面
public class MerchantSearchFragment extends LazyFragment {
    public ShopViewModel viewModel;
    public StoreSearchAdapter adapter;
    public final List<SearchListModel.DataBean.ListBean> items = new ArrayList<>();
    public PLoadSwipeRefreshListTopBinding binding;
    /**
     * Current one-based result page. setKeyword and reload reset it, loadNextPage raises it, and
     * handleResult compares it with the response's pages.
     */
    public int page = 1;
    //商家搜索关键字
    public String keyword;

    public MerchantSearchFragment(String keyword){
        this.keyword = keyword;
    }

    /**
     * A handled unauthorized code or null data ends the call. Paging is driven by the page count,
     * not a has-next flag.
     */
    private void handleResult(SearchListModel model) {
       try {
           if (handleUnauthorized(model.getCode())) {
               return;
           }

           binding.loadingView.setVisibility(View.GONE);
           if (model.getData() == null) {
               return;
           }

           // A null list on page 1 shows the empty page. If pages is also 0 or less, the next
           // check returns and leaves it showing.
           if (model.getData().getList() == null && page == 1) {
               binding.swipeRefresh.setVisibility(View.VISIBLE);
           }

           // Continues when the list exists, or when the list is null but pages is positive. For
           // example, a null list with pages 3 hides the empty page and shows the bottom-reached
           // toast.
           if (model.getData().getList() == null && model.getData().getPages() <= 0) {
               return;
           }

           binding.swipeRefresh.setVisibility(View.GONE);

           if (model.getData().getList() != null) {
               // Page 1 replaces all rows. Later pages append, and notifyItemRangeInserted covers
               // only the new span.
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

           // Load-more stays on while page < pages. Page 2 of 3 keeps it on, and page 3 of 3 turns
           // it off and shows one footer row.
           if (page < model.getData().getPages()) {
               adapter.setFooterCount(0);
               binding.refreshLayout.setEnableLoadMore(true);
           } else {
               adapter.setFooterCount(1);
               binding.refreshLayout.setEnableLoadMore(false);
           }
       } catch(Exception e) {
           LogUtil.logError("获取商品评论列表 错误：" + e);
       }
    }

    //下拉刷新
    private void onRefreshed() {
        // Unlike reload, page is not reset here, so the current page is requested again and
        // appended if page is above 1.
        binding.swipeRefresh.setRefreshing(false);
        loadPage();
    }

    //刷新并加载第一页
    private void reload(RefreshLayout refreshLayout){
        page = 1;
        loadPage();
    }
    //加载更多
    private void loadNextPage(RefreshLayout refreshLayout){
        // Raised before the request so that handleResult appends.
        page++;
        loadPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No activity means the base view and no loading, because the view model factory needs the
        // Application.
        if (getActivity() == null) return super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.p_load_swipe_refresh_list_top, container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // The adapter must exist before observeData, because a delivered model goes straight to
        // handleResult.
        init();
        initViews();
        observeData();
        loadPage();
    }

    public void init(){

    }

    public void initViews() {
        adapter = new StoreSearchAdapter(getActivity(), items, prefs);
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

    //重置关键字
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        page = 1;
        loadPage();
    }

    //按关键字加载当前页
    public void loadPage(){
        // The query uses the parameter keywords. Page and limit come first, and limit=20 sets the
        // page size.
        viewModel.searchMerchants(getContext(), prefs.getShopApiUrl() + "/api/front/merchant/search/list?page=" + page + "&limit=20&keywords=" + Uri.encode(keyword), binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeData() {
        // Each search result emitted while this fragment is active reaches handleResult.
        viewModel.getSearchList().observe(this, this::handleResult);
    }
}
