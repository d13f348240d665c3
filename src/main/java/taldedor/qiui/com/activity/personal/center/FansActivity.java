/*
 * Shows a paged list of the users who follow the user named by the "userId" intent extra. onCreate
 * binds the layout, gets PersonalListViewModel, builds the adapter over fansList, wires the pull
 * and load-more listeners, subscribes to the fans LiveData and then requests the first page. Each
 * request sends pageNum, a page size of 20 and userId. The answer arrives in onListLoaded, which
 * appends to fansList and notifies the adapter. pageNum and fansList are shared by the refresh,
 * load-more and result paths, so each path must keep them in step.
 */
package taldedor.qiui.com.activity.personal.center;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FansAdapter;
import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.community.PersonalListViewModel;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.PersonalListModel;
import taldedor.qiui.com.view.TitlebarView;

import listener.FansItemListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class FansActivity extends ToyActivityBase {

    //数据体
    public String userId = "";
    /**
     * Page to request next: onRefresh resets it to 1 and onLoadMore increments it. onListLoaded
     * treats 1 as the cue for a full adapter refresh instead of a range insert.
     */
    public int pageNum = 1;
    /**
     * Handed to FansAdapter in init and only changed in place after that, so the adapter always
     * reads this same list.
     */
    public List<PersonalListModel.DataBean.ListBean> fansList;

    //界面体
    public FansAdapter adapter;
    public PTitleLinearSwipeSmartBinding binding;

    //viewModel相关
    public PersonalListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 DataBinding 管理布局
        binding = DataBindingUtil.setContentView(this, R.layout.p_title_linear_swipe_smart);
        // 获取 ViewModel
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(PersonalListViewModel.class);
        // The calls below run in a fixed order. init reads userId and creates the list and
        // adapter, setupViews attaches the listeners and observeData subscribes. Only then does
        // loadFans send the first request, whose result reaches onListLoaded.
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
        loadFans();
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
        // Every page result, whether from the first load, a refresh or a load-more, arrives in
        // onListLoaded. Delivery is tied to this activity's lifecycle.
        viewModel.getFansListLiveData().observe(this, this::onListLoaded);
    }

    //界面初始化
    public void setupViews() {
        //背景色
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.c101));
        //标题
        binding.titlebar.setTitle(getString(R.string.spring_festival_17_0044));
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
        binding.swipeRefresh.setOnRefreshListener(this::loadFans);
        // There are two refresh sources. The swipeRefresh pull re-requests with the current
        // pageNum and keeps the list, while refreshLayout's pull restarts at page one and its
        // load-more moves to the next page.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    //初始化加载
    public void init() {
        //获取用户ID
        nextIntent = getIntent();
        userId = nextIntent.getStringExtra("userId");
        //数据源
        fansList = new ArrayList<>();
        //RecyclerView
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 禁用过度滚动模式
        binding.recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The adapter holds fansList itself, so onListLoaded only has to change the list and send
        // the matching notify call.
        adapter = new FansAdapter(this, fansList, prefs, userId);
        binding.recyclerView.setAdapter(adapter);
        //点击
        adapter.setItemListener(new FansItemListener(this));
    }

    /**
     * Stops both the refresh and the load-more animation. It is called from onResume, onStop and
     * every result that passes the auth check; any exception is only logged.
     */
    public void dismissRefresh() {
        //关闭刷新
        try {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        } catch (Exception ignored) {
            LogUtil.logError("FansActivity 关闭刷新效果 错误：" + ignored);
        }
    }

    //加载粉丝列表
    public void loadFans() {
        //请求参数
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", String.valueOf(pageNum));
        paramsMap.put("pageSize", "20");
        paramsMap.put("userId", userId);
        // The result is not returned here; it comes back through the fans LiveData to
        // onListLoaded.
        String url = prefs.getApiBaseUrl() + "/feign/userFollow/getAllFansUsers";
        viewModel.loadFansList(this, url, paramsMap, binding.refreshLayout);
    }

    //粉丝列表加载回调
    private void onListLoaded(PersonalListModel personalListModel) {
        // The spinner and empty view are cleared first, so they stop even when the method returns
        // early below.
        binding.emptyView.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        if (handleAuthFailure(personalListModel.getState())) return;
        //关闭刷新效果
        dismissRefresh();
        // If data is null, or if the list is null and there are no pages, swipeRefresh stays
        // visible and the list is left unchanged.
        if (personalListModel.getData() == null) return;
        if (personalListModel.getData().getList() == null && personalListModel.getData().getPages() <= 0)
            return;

        binding.swipeRefresh.setVisibility(View.GONE);
        // A null list while pages is positive means the requested page lies past the end: the rows
        // are kept and a no-more toast is shown.
        if (personalListModel.getData().getList() == null) {
            ToastUtil.showToastCenter(getString(R.string.no_more));
            return;
        }
        //更新列表
        int position = fansList.size();
        fansList.addAll(personalListModel.getData().getList());
        if (pageNum == 1)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyItemRangeInserted(position, fansList.size() - position);
        //显示底部状态
        adapter.setFooterState(personalListModel.getData().isHasNextPage() ? 0 : 1);
        binding.refreshLayout.setEnableLoadMore(personalListModel.getData().isHasNextPage());
    }

    //刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // The list must be emptied before loadFans because onListLoaded always appends.
        fansList.clear();
        adapter.notifyDataSetChanged();
        loadFans();
    }

    //加载更多
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadFans();
    }


}
