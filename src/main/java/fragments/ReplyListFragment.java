/*
 * Loads a product's reviews of one type into a list, page by page, with pull-to-refresh and
 * load-more. fetchData runs setupList to wire the adapter and refresh listeners, then
 * observeViewModel to subscribe to the reply-list LiveData, then requestData for the current page.
 * Each response then goes through handleReplyList. The page field is shared between the refresh
 * handlers and that method: page 1 replaces the list and later pages are appended.
 */
package fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentUserTopicsBinding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import app.order.adapter.ReplyAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.LazyFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

public class ReplyListFragment extends LazyFragment {

    /**
     * Set only by the constructor; neither value is kept in arguments or saved state.
     */
    public final String productId;
    public final String type;
    public FragmentUserTopicsBinding binding;
    public ShopViewModel viewModel;
    public ReplyAdapter adapter;
    public final List<ReplyListModel.DataBean.ListBean> items = new ArrayList<>();
    public int page = 1;

    public ReplyListFragment(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }


    private void handleReplyList(ReplyListModel model) {

        try {
            // When handleUnauthorized returns true the response is dropped and the loading view
            // stays visible.
            if(handleUnauthorized(model.getCode())){
                return;
            }
            binding.loadingView.setVisibility(View.GONE);

            if (model.getData() == null) return;

            // A response without a list or any pages returns before the empty layout is hidden.
            if (model.getData().getList() == null && model.getData().getTotalPage() <= 0)
                return;

            binding.emptyRefreshLayout.setVisibility(View.GONE);

            if (model.getData().getList() != null) {
                // Page 1 replaces the rows and later pages are appended; e.g. page 3 arriving
                // after 40 rows notifies an insert starting at index 40.
                if (page == 1) {
                    items.clear();
                    items.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    int firstAdded = items.size();
                    items.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(firstAdded, items.size() - firstAdded);
                }
            } else {
                ToastUtil.showToastCenter(getString(R.string.str_no_data));
            }
// 更新底部尾布局
            if (page < model.getData().getTotalPage()) {
                // With totalPage 5, pages 1 to 4 hide the footer and keep load-more on; page 5, or
                // totalPage 0, shows the footer and turns load-more off.
                adapter.setFooterCount(0);

                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                adapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(false);

            }


        } catch (Exception e) {
            // Any exception while applying the response, including a null model, is only logged.
            LogUtil.logError("商品评论列表数据解析 错误：" + e);
        }


    }

    private void finishRefresh() {
        // Stops the empty layout's spinner at once and asks for the current page again without
        // resetting page.
        binding.emptyRefreshLayout.setRefreshing(false);

        requestData();

    }

    private void reloadFirstPage(@NonNull RefreshLayout refreshLayout) {
        // With page back at 1 the next response replaces the list instead of appending to it.
        page = 1;
        requestData();

    }

    private void loadNextPage(@NonNull RefreshLayout refreshLayout) {
        // Because page is now above 1, the next response is appended.
        page++;
        requestData();

    }

    public void setupList() {

        adapter = new ReplyAdapter(getContext(), items, prefs);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);


        binding.emptyRefreshLayout.setOnRefreshListener(this::finishRefresh);
        binding.refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);

    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without an activity there is no Application for the ViewModel factory, so the superclass
        // view is returned and lazyLoad is not called.
        if (getActivity() != null) {

            binding = (FragmentUserTopicsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_topics, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(getActivity().getApplication())).get(ShopViewModel.class);
            binding.setLifecycleOwner(this);
            lazyLoad();
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    @Override
    public void fetchData() {

        // The adapter must exist before the observer can deliver a response, and requestData
        // passes binding.refreshLayout to the ViewModel.
        init();

        setupList();

        observeViewModel();

        requestData();

    }

    public void init() {

    }

    public void requestData() {

        // productId is a path segment before the query; e.g. product 42, page 1, type "0" requests
        // /api/front/product/reply/list/42?page=1&limit=20&type=0.
        viewModel.getProductCommentsById(getContext(), prefs.getShopApiUrl() + "/api/front/product/reply/list/"
                + productId + "?page=" + page + "&limit=20&type=" + type, binding.refreshLayout);


    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {

        // The observer is bound to the fragment's own lifecycle, not to its view's.
        viewModel.getReplyListLiveData().observe(this, this::handleReplyList);


    }


}
