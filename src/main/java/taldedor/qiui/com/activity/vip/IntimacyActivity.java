/*
 * Shows a paged ranking list for the user id passed in the launching intent, fetched through
 * UserRepository. loadDearList sends pageNum, a page size of 10 and userId. The response arrives
 * through getIntimacyLive at onDearListLoaded, which appends to dearList, sets the adapter's
 * trailing count and turns load-more on or off. Refresh resets to page 1 and clears the list,
 * while load-more increments pageNum.
 */
package taldedor.qiui.com.activity.vip;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.vip.adapter.IntimacyRankAdapter;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.vip.GetDearListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import app.binding.ActivityIntimacyBinding;

import app.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IntimacyActivity extends ToyActivityBase {

    public ActivityIntimacyBinding binding;
    public UserRepository viewModel;
    public IntimacyRankAdapter adapter;

    public String userId = "";
    public int pageNum = 1;
    /**
     * Shared with the adapter and changed in place; every change is followed by a notify call.
     */
    public final List<GetDearListModel.DataBean.ListBean> dearList = new ArrayList<>();

    // 请求数据
    public void loadDearList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        params.put("userId", userId);

        String url = prefs.getServerUrl() + "/feign/gif/getDearList";   // 爱人榜
        // The refresh layout goes along with the request. The result comes back through
        // getIntimacyLive rather than as a return value.
        viewModel.fetchIntimacy(IntimacyActivity.this, url, params, binding.refreshLayout);
    }
    // 设置界面机制
    public void setupRecyclerView() {
        binding.dearListView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.dearListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new IntimacyRankAdapter(this, dearList, prefs);
        binding.dearListView.setAdapter(adapter);
        // The empty-state swipe view reloads at the current pageNum without clearing dearList.
        binding.swipeRefresh.setOnRefreshListener(this::loadDearList);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreRequested(refreshLayout));
    }

    // 观察 ViewModel 数据
    public void observeViewModel() {
        viewModel.getIntimacyLive().observe(this, model -> onDearListLoaded(model));
    }

    // 架构初步加载
    public void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {

            @Override
            public void onRightClick() {}

            @Override
            public void onLeftClick() {
                IntimacyActivity.this.finish();
            }
        });

        // Read after the title bar is wired but before loadDearList, which sends it as userId.
        userId = getIntent().getStringExtra("userId");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = androidx.databinding.DataBindingUtil.setContentView(this,R.layout.activity_intimacy);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);

        hideSystemUi(0);

        // init supplies userId, the list and its listeners are set up, and the observer is
        // attached before the first request.
        init();    // 架构初步加载
        setupRecyclerView();   // 设置列表机制
        observeViewModel();
        loadDearList();   // 请求数据
    }

    // 加载rank数据结束
    private void onDearListLoaded(GetDearListModel model) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        // When handleAuthFailure reports the state as handled, the rest of the result is skipped.
        if(handleAuthFailure(model.getState())) {
            return;
        }
        if (model.getData() == null) return ;
        // Results are applied when the page has a list or is past page 1. Only a null list on page
        // 1 falls through to the empty state.
        if (model.getData().getList() != null || pageNum > 1) {
            if(model.getData().getList() != null) {    // 有list数据时加载数据
                binding.swipeRefresh.setVisibility(View.GONE);
                int totalSize = dearList.size();
                dearList.addAll(model.getData().getList());
                // Page 1 redraws everything. Later pages announce only the appended range: 10 rows
                // plus 10 new ones inserts positions 10 to 19.
                if(pageNum == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(totalSize, dearList.size() - totalSize);  // 多页加载列表
                }
                // The trailing count is 1 only on the last page and 0 while more pages remain.
                adapter.setTrailingCount(model.getData().isHasNextPage() ? 0 : 1);
            }
            // Load-more follows hasNextPage, even when a later page returns no list.
            binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());
        } else {    // 第一页没有数据
            // The swipe view serves as the empty placeholder, and pulling it calls loadDearList.
            binding.swipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    // 列表刷新
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // Resets to page 1 and empties the adapter before the request, so the fresh first page
        // replaces the old rows.
        pageNum = 1;
        dearList.clear();
        adapter.notifyDataSetChanged();
        loadDearList();
    }
    // 列表分页加载
    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // Advanced before the request, so the first load-more asks for page 2.
        pageNum++;
        loadDearList();
    }

}
