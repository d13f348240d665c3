/*
 * Shows a paged, read-only list of visit records, loaded lazily once the page becomes visible.
 * fetchData creates the list and adapter, installs the refresh and load-more listeners, observes
 * one LiveData and then requests page 1. Every reply is merged by handleViewersResult. The viewers
 * list and pageNum are shared by the listeners and the handler: a pull on the list layout clears
 * the list and restarts at page 1, while load-more advances the page.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ViewedMeAdapter;
import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListBinding;
import app.user.UserRepository;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.vip.QueryAllFromRecordsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

/**
 * 谁看过我
 */
public class WhoViewedMeFragment extends LazyFragment {


    public UserRepository viewModel; // ViewModel
    public PLoadSwipeRefreshListBinding binding; // 数据绑定对象
    public List<QueryAllFromRecordsModel.DataBean.ListBean> viewers; // 访客列表
    public ViewedMeAdapter viewersAdapter; // 访客适配器
    public int pageNum = 1; // 当前页码
    public String userId; // 当前用户ID

    // 构造函数，接收用户ID
    public WhoViewedMeFragment(@NonNull String userId) {
        this.userId = userId;
    }


    /**
     * 创建视图并初始化ViewModel
     */
    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getActivity()) {
            binding = DataBindingUtil.inflate(
                    inflater, R.layout.p_load_swipe_refresh_list, container, false);
            ViewModelProvider.AndroidViewModelFactory factory =
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication());
            viewModel = new ViewModelProvider(this, factory).get(UserRepository.class);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 数据加载逻辑，初始化组件并加载访客数据
     */
    @Override
    public void fetchData() {
        init();
        setupListeners();
        observeViewModel();
        loadViewers();
    }

    /**
     * 数据的配置and初始化
     */
    public void init() {
        viewers = new ArrayList<>();
        binding.listView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewersAdapter = new ViewedMeAdapter(getContext(), viewers, prefs);
        binding.listView.setAdapter(viewersAdapter);
    }


    /**
     * 设置监听器，监听下拉刷新和加载更多事件
     */
    public void setupListeners() {
        // The empty view's swipe reloads the current page without clearing the list. A pull on the
        // list layout clears it and starts again from page 1.
        binding.swipeLayout.setOnRefreshListener(() -> finishRefresh());
        binding.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }


    /**
     * 数据的监听
     */
    public void observeViewModel() {

        // 监听访客记录的返回结果
        viewModel.getFromRecordsLive().observe(this, result -> handleViewersResult(result));

    }


    /**
     * 请求访问我的记录
     */
    public void loadViewers() {
        // Requests 20 records per page at pageNum, and the reply comes back through
        // handleViewersResult.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        viewModel.fetchFromRecords(getContext(),
                prefs.getServerUrl() + "/feign/fromRecord/queryAllFromRecords", params,
                binding.refreshLayout);
    }


    // 下拉刷新
    private void onRefresh(RefreshLayout layout) {
        // pageNum is reset before clearing so the reply counts as page 1 and the whole list is
        // redrawn.
        pageNum = 1;
        viewers.clear();
        viewersAdapter.notifyDataSetChanged();
        loadViewers();
    }

    // 上拉加载更多
    private void onLoadMore(RefreshLayout layout) {
        // The next page is requested, and its rows are appended by range in handleViewersResult.
        pageNum += 1;
        loadViewers();
    }

    // 完成刷新操作
    private void finishRefresh() {
        // Stops the empty view's spinner and shows contentLayout again until the reply hides it.
        binding.swipeLayout.setRefreshing(false);
        binding.contentLayout.setVisibility(View.VISIBLE);
        loadViewers();
    }

    // 处理访客数据的返回结果
    private void handleViewersResult(QueryAllFromRecordsModel result) {
        try {
            // contentLayout is hidden whenever any reply arrives.
            binding.contentLayout.setVisibility(View.GONE);

            if (handleAuthFailure(result.getState())) return;

            if (result.getData() == null) return;
            // A null or empty list with no pages returns silently; a null list while pages exist
            // shows a data-empty toast below.
            if ((result.getData().getList() == null || result.getData().getList().isEmpty()) && result.getData().getPages()
                    <= 0) return;

            // This handler only ever hides swipeLayout; no branch here shows it.
            binding.swipeLayout.setVisibility(View.GONE);

            if (result.getData().getList() == null) {
                ToastUtil.showToastCenter(getString(R.string.data_empty));
                return;
            }

            // Example: 20 rows already shown plus a 20-row page 2 gives
            // notifyItemRangeInserted(20, 20). On page 1 the whole list is redrawn instead.
            int itemPosition = viewers.size();
            viewers.addAll(result.getData().getList());

            // 如果是第一页，则刷新整体
            if (pageNum == 1) {
                viewersAdapter.notifyDataSetChanged();
            } else {
                // 如果是加载更多，则从上次位置更新
                viewersAdapter.notifyItemRangeInserted(itemPosition, viewers.size() - itemPosition);
            }


            // The footer count is 1 only on the last page, and load-more is enabled only while
            // more pages exist.
            int footerCount = result.getData().isHasNextPage() ? 0 : 1;
            viewersAdapter.setFooterCount(footerCount);
            binding.refreshLayout.setEnableLoadMore(result.getData().isHasNextPage());

        } catch (Exception e) {
            // Exceptions, including one from a null reply, are logged and the update is skipped.
            LogUtil.logError("处理谁看过我数据 错误:" + e.toString());
        }
    }


}
