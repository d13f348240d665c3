/*
 * Lists a user's community topics page by page, with pull-to-refresh and load-more. fetchData sets
 * up an adapter over the shared topics list, hooks up the two refresh widgets, observes the
 * ViewModel's topic LiveData and requests the current page. pageNum is the shared paging state: a
 * refresh resets it to 1 and a load-more increments it before the request. The reply handler reads
 * pageNum to choose between replacing and appending items. userId goes with every request and is
 * kept across re-creation in the saved Bundle.
 */
package app.shop.ui2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.PLoadSwipeRefreshListBinding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import app.shop.ui.TopicAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.LazyFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

public class ShopDynamicFragment extends LazyFragment {

    public PLoadSwipeRefreshListBinding binding;
    public TopicAdapter topicAdapter;
    public ShopViewModel viewModel;
    /**
     * Owned here and passed to TopicAdapter, so it is changed in place and the adapter is notified
     * instead of being replaced.
     */
    public final List<AllCommunityTopicsModel.DataBean.ListBean> topics = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1.
     */
    public int pageNum = 1;
    public String userId;

    public ShopDynamicFragment(String userId) {
        this.userId = userId;
    }

    public ShopDynamicFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
    }

    //region 2.3、加载动态
    private void onLoadTopicsSuccess(AllCommunityTopicsModel result) {
        // Returns early on an auth-failure state. Otherwise it hides contentLayout and shows
        // swipeLayout only when page 1 comes back without a list. When a list arrives, it replaces
        // the items on page 1 and appends them on later pages.
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            binding.contentLayout.setVisibility(View.GONE);
            if (null == result.getData()) {
                return;
            }
            if (null == result.getData().getList() && pageNum == 1) {
                binding.swipeLayout.setVisibility(View.VISIBLE);
            }
            // A null list with no pages ends here, leaving swipeLayout as set just above.
            if (null == result.getData().getList() &&
                result.getData().getPages() <= 0) {
                return;
            }
            binding.swipeLayout.setVisibility(View.GONE);
            if (null != result.getData()) {
                if (pageNum == 1) {
                    // Page 1 replaces everything, so a refresh does not duplicate items.
                    topics.clear();
                    topics.addAll(result.getData().getList());
                    topicAdapter.notifyDataSetChanged();
                } else {
                    // Example: appending a 20-item page 2 onto 20 items gives curPos 20, so rows
                    // 20 to 39 are announced as inserted and the existing rows are not rebound.
                    int curPos = topics.size();
                    topics.addAll(result.getData().getList());
                    topicAdapter.notifyItemRangeInserted(curPos, topics.size() - curPos);
                }
            } else {
                ToastUtil.showToastCenter(getString(R.string.app_connect_error));
            }
            // more pages left: allow loading more, otherwise show the footer and stop
            if (pageNum < result.getData().getPages()) {
                topicAdapter.setFooterCount(0);
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                topicAdapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(false);
            }
        } catch (Exception e) {
            LogUtil.logError("店铺动态 错误：" + e);
        }
    }

    /**
     * Called by swipeLayout. It stops that spinner at once and reloads the current pageNum without
     * resetting it to 1.
     */
    private void onRefresh() {
        binding.swipeLayout.setRefreshing(false);
        loadTopics();
    }

    private void onRefreshTriggered(RefreshLayout refreshlayout) {
        // Back to page 1, so the reply handler clears the list and refills it.
        pageNum = 1;
        loadTopics();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request, so the reply handler sees a page above 1 and appends.
        pageNum++;
        loadTopics();
    }

    public void bindListeners() {
        binding.swipeLayout.setOnRefreshListener(
            () -> onRefresh());
        // refresh listener
        binding.refreshLayout.setOnRefreshListener(
            refreshlayout -> onRefreshTriggered(refreshlayout));
        // load-more listener
        binding.refreshLayout.setOnLoadMoreListener(
            refreshlayout -> onLoadMore(refreshlayout));
    }

    public void init() {
        binding.listView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter shares the topics list, so the reply handler's changes to it show up through
        // the notify calls.
        topicAdapter = new TopicAdapter(getContext(), topics, prefs);
        binding.listView.setAdapter(topicAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        if (savedInstanceState != null) {
            // A saved id overrides the constructor value; the current value is the fallback when
            // the key is absent.
            userId = savedInstanceState.getString("userId", userId);
        }
        binding = (PLoadSwipeRefreshListBinding) DataBindingUtil.inflate(
            inflater, R.layout.p_load_swipe_refresh_list,
            container, false);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
            .get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        lazyLoad();
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // init creates topicAdapter before the observer is registered, so any reply that notifies
        // it finds it in place.
        init();
        bindListeners();
        observeTopics();
        loadTopics();
    }

    public void loadTopics() {
        // Each call sends the current pageNum with a fixed page size of 20, so callers must set
        // pageNum first.
        String url = prefs.getServerHost() + "/feign/community/queryAllCommunityTopics";
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        viewModel.loadShopDynamics(getContext(), url, params, binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeTopics() {
        // Tied to the fragment's lifecycle, so replies arrive only while it is started.
        viewModel.getCommunityTopicsLiveData().observe(this,
            result -> onLoadTopicsSuccess(result));
    }
    //endregion
}
