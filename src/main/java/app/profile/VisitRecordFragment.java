/*
 * Shows a paged list of visit records and lets a tap on a row toggle an invisible flag toward that
 * row's user. fetchData builds the list and adapter, installs the refresh and load-more listeners,
 * attaches three observers and requests page 1. A row tap sends either an add request or a remove
 * request, chosen by the row's current flag. The matching result handler then rebuilds that row at
 * selectedPosition. The visitors list, pageNum and selectedPosition are read by every handler, and
 * a list refresh resets all three.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;

import app.adapter.VisitRecordAdapter;
import app.base2.LazyFragment;
import app.binding.PLoadSwipeRefreshListBinding;
import app.user.UserRepository;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.vip.QueryAllVisitRecordModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

public class VisitRecordFragment extends LazyFragment {


    public UserRepository viewModel; // ViewModel
    public PLoadSwipeRefreshListBinding binding; // 数据绑定对象
    public int pageNum = 1; // 当前页数

    public List<QueryAllVisitRecordModel.DataBean.ListBean> visitors; // 访客列表
    public VisitRecordAdapter visitorsAdapter; // 访客适配器

    /**
     * -1 means no row is selected. The result handlers ignore any index outside the list, so a
     * toggle result with no valid selection changes nothing.
     */
    public int selectedPosition = -1;
    public String userId; // 当前用户Id

    // 构造函数，接收用户Id
    public VisitRecordFragment(@NonNull String userId) {
        this.userId = userId;
    }

    // 创建视图并初始化ViewModel
    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getActivity()) {
            binding = DataBindingUtil.inflate(
                    inflater, R.layout.p_load_swipe_refresh_list, container, false);
            AndroidViewModelFactory factory = AndroidViewModelFactory.getInstance(getActivity().getApplication());
            viewModel = new ViewModelProvider(this, factory).get(UserRepository.class);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * 数据加载逻辑
     */
    @Override
    public void fetchData() {
        init();
        setupListeners();
        observeViewModel();
        loadVisits();
    }

    /**
     * 数据的配置and初始化
     */
    public void init() {
        visitors = new ArrayList<>();
        binding.listView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        visitorsAdapter = new VisitRecordAdapter(getContext(), visitors, prefs);
        binding.listView.setAdapter(visitorsAdapter);
        // A row tap passes the tapped position to toggleInvisible.
        visitorsAdapter.setOnItemClickListener((v, pos) -> toggleInvisible(v, pos));
    }


    // 切换对该访客的隐身状态
    private void toggleInvisible(View v, int pos) {
        // The position is stored before the request so the later result can update this row.
        selectedPosition = pos;
        try {
            int id = visitors.get(pos).getSmallUser().getUserId();
            // A flag above 0 counts as currently invisible, so the tap removes it; a flag of 0 or
            // less adds it.
            if (visitors.get(pos).getInvisible() > 0) {
                removeInvisible(String.valueOf(id));
            } else {
                addInvisible(String.valueOf(id));
            }
        } catch (Exception e) {
            // Errors such as a missing user are logged, and in that case no request is sent.
            LogUtil.logError("操作隐身按钮错误：" + e.toString());
        }

    }


    // 处理访客数据的返回结果
    private void handleVisitsResult(QueryAllVisitRecordModel result) {
        try {
            // contentLayout is hidden whenever a result arrives, before any early return.
            binding.contentLayout.setVisibility(View.GONE);

            if (handleAuthFailure(result.getState())) return;
            if (result.getData() == null) return;
            // Only a null or empty list with no pages shows the empty view.
            if ((result.getData().getList() == null || result.getData().getList().isEmpty()) && result.getData().getPages()
                    <= 0) {
                // The empty view is shown and the list is left as it was.
                binding.swipeLayout.setVisibility(View.VISIBLE);
                return;
            }

            binding.swipeLayout.setVisibility(View.GONE);

            int footerCount = 0;

            if (result.getData().getList() != null) {
                // Page 1 replaces the list and later pages append to it. A null list skips this
                // step but still updates the footer.
                if (pageNum == 1) {
                    visitors.clear();
                }
                visitors.addAll(result.getData().getList());
                visitorsAdapter.notifyDataSetChanged();
            }
            if (!result.getData().isHasNextPage()) {
                // The footer count is 1 only on the last page, and load-more stays enabled only
                // while hasNextPage is true.
                footerCount = 1;
            }
            visitorsAdapter.setFooterCount(footerCount);
            binding.refreshLayout.setEnableLoadMore(result.getData().isHasNextPage());

        } catch (Exception e) {
            LogUtil.logError("处理我看过谁数据 错误:" + e.toString());
        }
    }

    // 设置下拉刷新和加载更多监听器
    public void setupListeners() {
        // The empty view's own swipe stops its spinner and reloads at the current pageNum without
        // clearing the list. A pull on the list layout instead resets to page 1.
        binding.swipeLayout.setOnRefreshListener(() -> finishRefresh());
        binding.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }




    // 请求访问记录数据
    public void loadVisits() {
        Map<String, String> params = new HashMap<>();
        // Requests 20 records per page at pageNum and passes refreshLayout along with the request.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        viewModel.fetchVisitRecords(getContext(),
                prefs.getServerUrl() + "/feign/visitRecord/queryAllVisitRecord", params, binding.refreshLayout);
    }


    // 数据监听
    public void observeViewModel() {

        // 监听访客记录的返回结果
        viewModel.getVisitRecordsLive().observe(this, result -> handleVisitsResult(result));

        // 监听聊天隐身的返回结果
        viewModel.getHideFromUserLive().observe(this, result -> onAddInvisibleResult(result));

        // 监听聊天可见的返回结果
        viewModel.getRemoveInvisibleLive().observe(this, result -> onDeleteInvisibleResult(result));


    }

    private void onDeleteInvisibleResult(CurrencyModel result) {
        if (handleAuthFailure(result.getState())) return;
        if (selectedPosition < 0 || selectedPosition >= visitors.size()) return;
        // The row is rebuilt with the same user and visit count and an invisible flag of 0, and
        // only that row is redrawn.
        visitors.set(selectedPosition, new QueryAllVisitRecordModel.DataBean.ListBean(visitors.get(selectedPosition).getSmallUser(), visitors.get(selectedPosition).getComeTimes(), 0));
        visitorsAdapter.notifyItemChanged(selectedPosition);
    }

    private void onAddInvisibleResult(CurrencyDataModel result) {
        if (handleAuthFailure(result.getState())) return;
        if (selectedPosition < 0 || selectedPosition >= visitors.size()) return;
        // Same as the remove handler, but the rebuilt row gets an invisible flag of 1.
        visitors.set(selectedPosition, new QueryAllVisitRecordModel.DataBean.ListBean(visitors.get(selectedPosition).getSmallUser(), visitors.get(selectedPosition).getComeTimes(), 1));
        visitorsAdapter.notifyItemChanged(selectedPosition);
    }

    // 完成刷新，重新加载数据
    private void finishRefresh() {
        binding.swipeLayout.setRefreshing(false);
        binding.contentLayout.setVisibility(View.VISIBLE);
        loadVisits();
    }

    // 下拉刷新
    private void onRefresh(RefreshLayout layout) {
        pageNum = 1;
        // selectedPosition is reset so that a toggle result arriving after the list is cleared
        // fails the bounds check and is ignored.
        selectedPosition = -1;
        visitors.clear();
        visitorsAdapter.notifyDataSetChanged();
        loadVisits();
    }

    // 上拉加载更多
    private void onLoadMore(RefreshLayout layout) {
        // The page number is advanced before the request; handleVisitsResult appends the reply
        // because pageNum is no longer 1.
        pageNum += 1;
        loadVisits();
    }

    /**
     * 添加聊天隐身接口
     */

    public void addInvisible(String receiveId) {
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        // The other user's id is sent as receiveId, and the reply arrives through
        // getHideFromUserLive.
        viewModel.requestHideFromUser(getContext(),
                prefs.getServerUrl() + "/feign/chargeMoney/addInvisibleRecord", params);
    }

    /**
     * 删除聊天隐身接口
     */
    public void removeInvisible(String receiveId) {
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        // The reply arrives through getRemoveInvisibleLive and resets the selected row's flag to
        // 0.
        viewModel.removeInvisibleUser(getContext(),
                prefs.getServerUrl() + "/feign/chargeMoney/deleteInvisibleRecord", params);
    }


}
