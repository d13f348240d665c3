/*
 * Shows a paged list of location-unlock records for one toy and lets the user delete single rows.
 * onCreate gets DeviceCommandRepository from ViewModelProvider, reads toyUid in init and wires the
 * adapter and both refresh controls in initRecyclerView. It then registers the LiveData observers
 * in observeData and requests page 1 with loadFences. The items list is shared with the adapter.
 * pageNum and selectedPosition carry request state to the observers, which tell paged results from
 * a refresh and find the row to remove after a delete.
 */
package taldedor.qiui.com.activity.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.config.AppConfig;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;
import app.timing.DeviceCommandRepository;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.device.GetNowFencesModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LocateSearchRecordActivity extends ToyActivityBase {
    public PTitleLinearSwipeSmartBinding binding;
    public DeviceCommandRepository viewModel;
    public LocateSearchRecordAdapter adapter;
    /**
     * Same list instance the adapter reads; pages are appended here and deleted rows removed.
     */
    public final List<GetNowFencesModel.DataBean.ListBean> items = new ArrayList<>();
    public String toyUid;
    /**
     * 1-based page number; onRefresh resets it, onLoadMore increments it, and the observer uses it
     * to pick a full or ranged notify.
     */
    public int pageNum = 1;
    /**
     * Set when a delete is clicked and read when the delete response arrives; a second click
     * before that response overwrites it.
     */
    public int selectedPosition;

    @SuppressLint("NotifyDataSetChanged")
    public void observeData() {
        viewModel.getNowFencesLiveData().observe(this, rsp -> {
            try {
                // Every response first stops all loading indicators, whatever its content.
                binding.loadingView.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Stops here whenever handleAuthFailure returns true.
                if (handleAuthFailure(rsp.getState())) return;
                if (rsp.getData() == null) return;
                // No list and no pages means nothing to show, so the swipeRefresh view stays
                // visible as the empty state.
                if (rsp.getData().getList() == null && rsp.getData().getPages() <= 0) return;
                //有数据加载刷新中隐藏
                binding.swipeRefresh.setVisibility(View.GONE);
                if (rsp.getData().getList() == null) {
                    ToastUtil.showToastCenter(getString(R.string.myNoDeviceTips));
                } else {
                    // The size before appending lets later pages notify only the new range, e.g.
                    // 20 existing items plus 20 new gives notifyItemRangeInserted(20, 20).
                    int curSize = items.size();
                    items.addAll(rsp.getData().getList());
                    if (pageNum == 1) {
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyItemRangeInserted(curSize, items.size() - curSize);
                    }
                    // The footer is shown (count 1) only when there is no next page, and load-more
                    // stays enabled only while one exists.
                    adapter.setFooterCount(rsp.getData().isHasNextPage() ? 0 : 1);
                    binding.refreshLayout.setEnableLoadMore(rsp.getData().isHasNextPage());
                }
            } catch (Exception e) {
                LogUtil.logError("解析定位开锁记录 错误:" + e);
            }
        });

        viewModel.getDeleteRecordLiveData().observe(this, rsp -> {
            try {
                if (handleAuthFailure(rsp.getState())) return;
                //删除成功直接删除数据并刷新数组
                items.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
                // An emptied list shows the swipeRefresh view as the empty state again.
                if (items.size() <= 0) {
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                } else {
                    // Rebinds the shifted rows so their delete listeners capture the new
                    // positions, e.g. 5 items, delete at 1, gives notifyItemRangeChanged(1, 3).
                    adapter.notifyItemRangeChanged(selectedPosition, items.size() - selectedPosition);
                }
            } catch (Exception e) {
                LogUtil.logError("解析删除某条定位开锁记录 错误:" + e);
            }
        });
    }

    public void initRecyclerView() {
        adapter = new LocateSearchRecordAdapter(this, items
        );
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((view, position) -> {
            try {
                //删除此记录
                selectedPosition = position;
                // The row's uid becomes a path segment in the delete URL.
                String record = items.get(position).getUid() + "";
                deleteFence(record);
            } catch (Exception e) {
                LogUtil.logError("适配器 单击删除 错误:" + e);
            }
        });

        // swipeRefresh reloads the current pageNum without clearing items, while refreshLayout's
        // refresh clears and restarts from page 1.
        binding.swipeRefresh.setOnRefreshListener(this::loadFences);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Clears and notifies before the request so old rows vanish at once; pageNum 1 makes the
     * observer use notifyDataSetChanged.
     */
    private void onRefresh(RefreshLayout rl) {
        pageNum = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadFences();
    }

    private void onLoadMore(RefreshLayout rl) {
        pageNum++;
        loadFences();
    }

    public void init() {
        Intent nextIntent = getIntent();
        // toyUid feeds the encrypted token in both the list and delete requests.
        toyUid = nextIntent.getStringExtra("toyUid");
        binding.titlebar.setBackgroundColor(getResources().getColor(R.color.defaultUiBg));
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.defaultUiBg));
        binding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.defaultUiBg));
        binding.titlebar.setTitle(getString(R.string.appStr8_124));
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This method inflates the layout for the activity and initializes the binding
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.p_title_linear_swipe_smart);
        // Obtained through ViewModelProvider, so it is scoped to this activity and survives
        // configuration changes.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceCommandRepository.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        init();
        initRecyclerView();
        observeData();
        //加载定位开锁数据
        loadFences();
    }

    //删除某条定位开锁记录
    public void deleteFence(String uid) {
        HashMap params = new HashMap<>();
        // Token is toyUid, an underscore and the current time string, passed through EncryptUtil's
        // TIME_STAMP mode; it goes into the URL path and params stay empty.
        String timeStamp = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString());
        String url = AppConfig.getBaseUrl() + "/feign/electronicFences/deleteNowFences/" + uid + "/" + timeStamp;
        viewModel.deleteElectricFenceRecord(this, url, params, null);
    }

    // 加载定位开锁数据
    public void loadFences() {
        Map params = new HashMap<>();
        // Pages are requested 20 at a time; toyUid is sent as the same time-stamped encrypted
        // token as in deleteFence.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        String url = AppConfig.getBaseUrl() + "/feign/electronicFences/getNowFences";
        viewModel.queryLocationRecords(this, url, params, null);
    }
}
