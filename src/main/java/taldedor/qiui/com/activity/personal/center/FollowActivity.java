/*
 * Shows a paged list of the users followed by the user in the "userId" extra, and lets a row click
 * cancel that follow. Startup order, request parameters and append-on-result handling are the same
 * as in the fans list, using the follow endpoint and LiveData. A click saves the row index in
 * position and sends a cancel request for that row's user. onCancelFollowResult removes the same
 * index once the server answers. The refreshLayout field is filled only by the pull and load-more
 * callbacks, so dismissRefresh and the first request see it as null until the user pulls.
 */
package taldedor.qiui.com.activity.personal.center;

import app.util.DialogUtil;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FollowAdapter;
import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.community.PersonalListViewModel;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.PersonalListModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FollowActivity extends ToyActivityBase {

    //数据体
    public String userId = "";
    /**
     * Page to request next: reset to 1 by onRefresh, incremented by onLoadMore, and checked by
     * onListLoaded to choose a full refresh when it is 1.
     */
    public int pageNum = 1;
    /**
     * Row index of the most recent click, read back by onCancelFollowResult to know which row to
     * remove.
     */
    public int position;
    public List<PersonalListModel.DataBean.ListBean> followList;

    //界面体
    public FollowAdapter adapter;
    public PTitleLinearSwipeSmartBinding binding;

    //viewModel相关
    public RefreshLayout refreshLayout;
    public PersonalListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 DataBinding 管理布局
        binding = DataBindingUtil.setContentView(this, R.layout.p_title_linear_swipe_smart);
        // 获取 ViewModel
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(PersonalListViewModel.class);
        // Order matters below. init reads userId and builds the list and adapter before setupViews
        // wires the listeners, and both LiveData streams are observed before the first request
        // goes out.
        binding.setLifecycleOwner(this);
        //全屏--兼容性
        hideSystemUi(0);
        //初始化加载
        init();
        //界面加载
        setupViews();
        //数据加载
        observeData();
        //请求加载
        loadFollowList();
    }

    @Override
    public void onResume() {
        super.onResume();
        //关闭下拉刷新-或加载更多
        dismissRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭下拉刷新-或加载更多
        dismissRefresh();
    }

    //观察数据
    public void observeData() {
        // Page results go to onListLoaded and cancel-follow results to onCancelFollowResult.
        viewModel.getFollowListLiveData().observe(this, this::onListLoaded);
        viewModel.getCancelFollowLiveData().observe(this, this::onCancelFollowResult);
    }

    //界面初始化
    public void setupViews() {
        //背景色
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.c101));
        //标题
        binding.titlebar.setTitle(getString(R.string.spring_festival_17_0028));
        // light title on the dark background
        binding.titlebar.setTitleColor(1);
        //标题栏
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                //返回
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        //加载更多，下拉刷新
        binding.swipeRefresh.setOnRefreshListener(this::loadFollowList);
        // The swipeRefresh pull re-requests the current page onto the existing list. The
        // refreshLayout pull restarts at page one, and its load-more advances the page.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    //初始化加载
    public void init() {
        //获取用户ID
        nextIntent = getIntent();
        userId = nextIntent.getStringExtra("userId");
        //数据源
        followList = new ArrayList<>();
        //RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 禁用过度滚动模式
        binding.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The adapter keeps followList itself, so every change below is made to the list and then
        // reported with a notify call.
        adapter = new FollowAdapter(this, followList, prefs, userId);
        binding.recyclerView.setAdapter(adapter);
        //点击
        adapter.setOnItemClickListener((root, position) -> onItemClick(root, position));
    }

    /**
     * Does nothing while refreshLayout is null, that is, before the first pull or load-more.
     */
    public void dismissRefresh() {
        //关闭刷新
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    //加载关注列表
    public void loadFollowList() {
        //请求参数
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", String.valueOf(pageNum));
        paramsMap.put("pageSize", "20");
        paramsMap.put("userId", userId);
        String url = prefs.getApiBaseUrl() + "/feign/userFollow/getFollowUsers";
        // Passes the refreshLayout field, which is null for the first request made from onCreate.
        viewModel.loadFollowList(this, url, paramsMap, refreshLayout);
    }

    //关注列表加载回调
    private void onListLoaded(PersonalListModel personalListModel) {
        // The spinner and empty view are reset first, so they clear even on the early returns
        // below.
        binding.emptyView.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        if (handleAuthFailure(personalListModel.getState())) return;
        //关闭刷新效果
        dismissRefresh();
        // A null data block, or a null list with no pages, leaves swipeRefresh visible and the
        // list untouched.
        if (personalListModel.getData() == null) return;
        if (personalListModel.getData().getList() == null && personalListModel.getData().getPages() <= 0)
            return;

        binding.swipeRefresh.setVisibility(View.GONE);
        // A null list while pages is positive means there is no further page: existing rows are
        // kept and a no-more toast is shown.
        if (personalListModel.getData().getList() == null) {
            ToastUtil.showToastCenter(getString(R.string.no_more));
            return;
        }
        //更新列表
        int position = followList.size();
        followList.addAll(personalListModel.getData().getList());
        if (pageNum == 1)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyItemRangeInserted(position, followList.size() - position);
        //显示底部状态
        adapter.setFooterState(personalListModel.getData().isHasNextPage() ? 0 : 1);
        binding.refreshLayout.setEnableLoadMore(personalListModel.getData().isHasNextPage());
    }

    //点击回调
    private void onItemClick(View root, int position) {
        // The index is kept in the field because the cancel result arrives later through LiveData
        // without it. The user id is turned into a string by concatenation.
        this.position = position;
        cancelFollow(followList.get(this.position).getUserId() + "");
    }

    //取消关注
    public void cancelFollow(String userId) {
        // The target user goes into the URL path. This parameter shadows the userId field, which
        // holds the list's owner.
        String url = prefs.getApiBaseUrl() + "/feign/userFollow/" + userId + "/cancelFollow";
        // A loading dialog is created here and passed to the ViewModel with the request.
        viewModel.cancelFollow(this, url, DialogUtil.createLoadingDialog(this));
    }

    // 取消关注回调
    private void onCancelFollowResult(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) return;
        // Removes the row saved by onItemClick. With five rows and position 1, row 1 is removed
        // and rows 1 to 3 of the remaining four are rebound so their indices update.
        followList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, followList.size() - position);
        // When the last row is removed, swipeRefresh is shown again.
        if (followList.size() <= 0) {
            binding.swipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    //刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        pageNum = 1;
        // The list is emptied before loading because onListLoaded appends to it.
        followList.clear();
        adapter.notifyDataSetChanged();
        loadFollowList();
    }

    //加载更多
    private void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        pageNum++;
        loadFollowList();
    }
}
