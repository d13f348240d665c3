/*
 * Lists the user's favourited products in a paged three-column grid and returns the tapped one,
 * converted to a chat product, to the calling activity. fetchData builds the grid, subscribes to
 * the view model's favourites LiveData and requests the current page. The page field drives the
 * URL and decides whether a response replaces or extends the list. The server's next-page flag
 * then switches load-more and the footer on or off.
 */
package app.chatselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListTopBinding;
import app.shop.ShopViewModel;

import taldedor.qiui.com.bean.local.shopp.ChatSelectProductBean;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;

import com.google.gson.Gson;

import androidx.databinding.DataBindingUtil;

import order.adapter.CollectProductAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.ToastUtil;

public class CollectProductFragment extends LazyFragment {
    public PLoadSwipeRefreshListTopBinding binding;
    public ShopViewModel viewModel;
    public final String merchantId;
    public CollectProductAdapter adapter;
    /**
     * Never reassigned: it is refilled in place by the observer, and the span lookup and click
     * handler read it by position.
     */
    public final List<CollectProductListModel.DataBean.ListBean> favorites = new ArrayList<>();
    /**
     * The 1-based page of the latest request, reset by either refresh path and raised by
     * load-more.
     */
    public int page = 1;

    public CollectProductFragment(String merchantId) {
        this.merchantId = merchantId;
    }

    public CollectProductFragment() {
        this("");
    }

    public void init() {

    }

    public void setupRecycler() {
        adapter = new CollectProductAdapter(getContext(), favorites, prefs);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // 设置返回每个 item 占3列还是1列(如加载更多占3列)
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The cell after the last favourite is the footer and takes the full width. For
                // example, with 7 favourites, position 7 spans 3 columns.
                if (position == favorites.size()) {
                    return 3;
                }
                // 单品占1列
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);//就是这一句，同样XML方式也可以实现
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshDone);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onCollectClick);
    }

    private void onRefreshDone() {
        binding.swipeRefresh.setRefreshing(false);
        // Both refresh paths restart from page 1, so the observer replaces the list instead of
        // appending.
        page = 1;
        loadCollectList();
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;loadCollectList();
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;loadCollectList();
    }
    private void onCollectClick(View view, int pos) {
        try {
            if (getActivity() != null) {
                CollectProductListModel.DataBean.ListBean collectModel = favorites.get(pos);
                // The favourite's id arrives as a string and is parsed to an int. A non-numeric id
                // throws, the catch logs it, and no result is returned.
                ChatSelectProductBean model = new ChatSelectProductBean(Integer.parseInt(collectModel.getId()), collectModel.getImage(), collectModel.getName(),collectModel.getPrice(),
                        collectModel.getPrice(),collectModel.getCurrencyCode(),0,0,"",
                        0,collectModel.getIsSale(),"",0);
                String json = new Gson().toJson(model);
                Intent intent = new Intent();
                intent.putExtra("respond", "finish");
                intent.putExtra("CommodityData", json);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }catch (Exception e){
            LogUtil.logError("退款订单 查看详情 错误:" + e);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, 2131559029, container, false);
            // This fragment's own view model instance supplies the LiveData observed in
            // observeCollect.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ShopViewModel.class);
            binding.setLifecycleOwner(this);
            lazyLoad();
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void fetchData() {
        init();
        // setupRecycler must run before observeCollect, because the observer notifies the adapter
        // it creates.
        setupRecycler();
        observeCollect();
        loadCollectList();
    }

    public void loadCollectList() {
        // The current page is placed in the URL when the call is made, so any change to page must
        // come before calling this.
        viewModel.loadCollectProductList(getContext(), prefs.getShopApiUrl() +
                "/api/front/collect/product/list?limit=20&page=" + page, binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeCollect() {
        viewModel.getCollectProductLiveData().observe(this, flowBean -> {
            try {
                if (handleUnauthorized(flowBean.getCode())) {
                    return;
                }
                // The loading view is hidden once any authorised response arrives, even one
                // without data.
                binding.loadingView.setVisibility(View.GONE);
                if (flowBean.getData() == null) {
                    return;
                }
                // A total of zero or less shows the swipe layout as the empty state, and any
                // positive total hides it.
                binding.swipeRefresh.setVisibility(flowBean.getData().getTotal()<=0 ? View.VISIBLE : View.GONE);
                if (flowBean.getData().getList() == null) {
                    return;
                }
                if (flowBean.getData().getList() != null) {
                    // Page 1 replaces the list. Later pages append and notify only the inserted
                    // range: with 20 shown and 20 more arriving, positions 20 to 39 are inserted.
                    if (page == 1) {
                        favorites.clear();
                        favorites.addAll(flowBean.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        int addCount = favorites.size();
                        favorites.addAll(flowBean.getData().getList());
                        adapter.notifyItemRangeInserted(addCount, favorites.size() - addCount);
                    }

                } else {
                    ToastUtil.showToastCenter(getString(2131952016));
                }
                // Unlike the order sheet, this relies on the server's next-page flag instead of
                // comparing page numbers. When it is false, one footer row is shown and load-more
                // is turned off.
                if (flowBean.getData().isHasNextPage()) {
                    adapter.setFooterCount(0);
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    adapter.setFooterCount(1);
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } catch (Exception e){
                LogUtil.logError("选择商品 收藏夹 错误：" + e);
            }
        });
    }
}
