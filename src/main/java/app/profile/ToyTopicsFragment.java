/*
 * Shows toy topics for userId as a paged list, ten per page, loaded with pull-up only. fetchData
 * creates a fresh list and adapter, wires load-more, row clicks and scroll events, observes the
 * topics LiveData for the life of the view, and requests page 1. Each response appends its rows
 * and sets the refresh layout's no-more state from hasNextPage. Tapping a row with a nonzero uid
 * opens a detail screen with the uid and the row as JSON.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PLoadSwipeRefreshListTopBinding;

import app.community.ToyTopicViewModel;

import app.base2.LazyFragment;

import app.adapter2.ToyTopicAdapter;

import app.model.Payload;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.ToysInfoActivity;
import taldedor.qiui.com.bean.network.QueryAllToyTopicsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;

public class ToyTopicsFragment extends LazyFragment {

    /**
     * Restored from saved state in onCreateView after recreation and sent with each request.
     */
    public String userId;
    public PLoadSwipeRefreshListTopBinding binding;
    /**
     * 1-based page to request; onLoadMore increments it and reloadToyTopics resets it.
     */
    public int pageNum = 1;
    /**
     * Null until initRecyclerView creates it; handleToyTopics appends to it in place, and
     * reloadToyTopics clears it.
     */
    public List<QueryAllToyTopicsModel.DataBean.ListBean> toyTopicList;
    public ToyTopicAdapter topicAdapter;
    public ToyTopicViewModel viewModel;
    /**
     * Stays null until the first load-more, so the first request passes null.
     */
    public RefreshLayout loaderCallback;

    public ToyTopicsFragment(String userId) {
        this.userId = userId;
    }

    public ToyTopicsFragment() {
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
    }

    /**
     * 初始化recycleView
     */
    public void initRecyclerView() {
        // A new list on each call, handed straight to the new adapter.
        toyTopicList = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        topicAdapter = new ToyTopicAdapter(getActivity(), toyTopicList, prefs);
        binding.recyclerView.setAdapter(topicAdapter);
    }

    /**
     * 初始化控件
     */
    public void init() {
        // Uses topicAdapter, so initRecyclerView must run first, as fetchData does.
        binding.emptyView.setEnabled(false);
        // 禁止下拉
        binding.refreshLayout.setEnableRefresh(false);
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // item点击
        topicAdapter.setOnRowClickListener(this::onToyClick);

        // Same rule as the other lists: scrolls larger than 50 post hide or show events, and the
        // top of the list always posts show.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                // dy>50 向下滑/上拉，隐藏按钮
                if (dy > 50) {
                    EventBus.getDefault().post(new Payload("PersonalCenterHideButton"));
                }
                // dy<-50 向上滑/下拉，显示按钮
                if (dy < -50 || verticalOffset == 0) {
                    EventBus.getDefault().post(new Payload("PersonalCenterShowButton"));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 触发加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the triggering layout and moves to the next page before requesting it.
        loaderCallback = refreshLayout;
        pageNum++;
        requestToyTopics();
    }

    /**
     * item点击事件
     */
    private void onToyClick(View view, int pos) {
        // 点击设备，跳转至详情页面
        if (toyTopicList.get(pos).getUid() == 0) {
            // A uid of 0 opens nothing and shows the sorry toast.
            ToastUtil.showToastCenter(getString(R.string.sorry));
        } else {
            nextIntent = new Intent(getActivity(), ToysInfoActivity.class);
            // The uid goes as a string and the whole row, serialized with Gson, goes under "bean".
            nextIntent.putExtra("uid", String.valueOf(toyTopicList.get(pos).getUid()));
            nextIntent.putExtra("bean", new Gson().toJson(toyTopicList.get(pos)));
            startActivity(nextIntent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the id saved in onSaveInstanceState, keeping the current value if the key
            // is absent.
            userId = savedInstanceState.getString("userId", userId);
        }
        if(getActivity() != null){
            // 实例化绑定
            binding = (PLoadSwipeRefreshListTopBinding) DataBindingUtil.inflate(inflater, R.layout.p_load_swipe_refresh_list_top, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ToyTopicViewModel.class);
            // LifecycleOwner 以确保依赖于活的 LiveData 实例
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 显示可用主题列表
     */
    private void handleToyTopics(QueryAllToyTopicsModel response) {
        try {
            // 隐藏加载中视图
            binding.loadingView.setVisibility(View.GONE);
            // An auth failure or missing data returns after the loading view is hidden.
            if(handleAuthFailure(response.getState()))return;
            if(response.getData() == null)return;
            // response.getData().getList() == null  response没有数据返回
            if ((response.getData().getList() == null || response.getData().getList().isEmpty()) && response.getData().getPages() <= 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                // Always a range insert, also on page 1, since reloadToyTopics already cleared and
                // notified. Example: 10 rows plus 10 new gives notifyItemRangeInserted(10, 10).
                int offset = toyTopicList.size();
                toyTopicList.addAll(response.getData().getList());
                topicAdapter.notifyItemRangeInserted(offset, toyTopicList.size() - offset);
            }
            // setNoMoreData(false) keeps load-more active; the other branch ends the current load
            // and marks the list as complete.
            if (response.getData().isHasNextPage()) {
                binding.refreshLayout.setNoMoreData(false);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } catch (Exception e) {
            LogUtil.logError("处理设备动态数据 错误：" + e.toString());
        }
    }

    /**
     * 请求动态信息
     */
    public void requestToyTopics() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNum", String.valueOf(pageNum));
        // Page size 10; the result arrives on the topics LiveData, not as a return value.
        params.put("pageSize", "10");
        viewModel.fetchDeviceDynamic(getActivity(), prefs.getBaseUrl() + "/feign/toyTopic/queryAllToyTopics", params, loaderCallback);
    }

    /**
     * 重新加载动态数据
     */
    public void reloadToyTopics() {
        // Reset, clear and notify come before the request so the first new page is inserted from
        // index 0.
        pageNum = 1;
        toyTopicList.clear();
        topicAdapter.notifyDataSetChanged();
        requestToyTopics();
    }

    /**
     * Order matters: the list and adapter, then the controls that use the adapter, then the
     * observer, then the request.
     */
    @Override
    public void fetchData() {
        // 初始化RecyclerView
        initRecyclerView();
        // 执行布局初始化
        init();
        // 执行事件处理
        observeToyTopics();
        // 请求设备动态数据
        requestToyTopics();
    }

    /**
     * 初始化ViewModel
     */
    public void observeToyTopics() {
        // The fragment's view is the observer owner, so the observation ends with the view.
        // Without an activity nothing is observed.
        if(getActivity() == null)return;
        // 请求设备动态数据返回
        viewModel.getToyTopicsData().observe(getViewLifecycleOwner(), this::handleToyTopics);
    }
}
