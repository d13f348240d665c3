/*
 * Shows the user's invisible list as paged rows and lets each row be deleted. loadRecords fetches
 * 20 records per page by an encrypted POST and appends them to recordList, which the adapter
 * shares. A pull on refreshLayout resets to page 1, a swipe on swipeRefresh reloads the current
 * page, and load-more advances pageNum. Deletion goes through the UserRepository view model:
 * onDeleteClick saves the tapped row in selectedPosition and requests removal, and onDeleteResult
 * later removes that row when the LiveData result arrives. selectedPosition therefore links the
 * two steps and must still point to that row when the result comes.
 */
package taldedor.qiui.com.activity.personal.set;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.InvisibleRecordAdapter;
import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.user.UserRepository;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetInvisibleRecordModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

//隐身名单
public class InvisibleActivity extends ToyActivityBase {

    public PTitleLinearSwipeSmartBinding binding;
    /**
     * Starts at 1; onLoadMore raises it, onRefreshReset sets it back to 1, and a failed load-more
     * lowers it again.
     */
    public int pageNum = 1;
    /**
     * The adapter uses this same list, so every change here needs a matching notify call.
     */
    public List<GetInvisibleRecordModel.DataBean.ListBean> recordList = new ArrayList<>();
    public InvisibleRecordAdapter adapter;

    public UserRepository viewModel;

    private void onDeleteResult(CurrencyModel result) {
        if (handleAuthFailure(result.getState())) {
            return;
        }
        // Removes the row saved when the delete was tapped.
        recordList.remove(selectedPosition);
        // When the last row is gone, swipeRefresh is made visible, as it is for an empty page.
        if (recordList.size() <= 0) {
            adapter.notifyItemRemoved(selectedPosition);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyItemRemoved(selectedPosition);
            // Rows after the removed one are rebound so their positions stay correct; removing row
            // 2 of 5 leaves 4 rows, so the changed range starts at 2 with a count of 4 - 2 = 2.
            adapter.notifyItemRangeChanged(selectedPosition, recordList.size() - selectedPosition);
        }
    }

    public void deleteRecord(String id) {
        Map<String, String> map = new HashMap<>();
        // The id is the hidden user's id, taken from the tapped record in onDeleteClick.
        map.put("receiveId", id);

        viewModel.removeInvisibleUser(this,
                prefs.getHttpUrl() + "/feign/chargeMoney/deleteInvisibleRecord",
                map);
    }

    public int selectedPosition = 0;

    private void onDeleteClick(View view, int position) {
        selectedPosition = position;
        deleteRecord(String.valueOf(recordList.get(position).getInvisbleUserInfo().getUserId()));
    }

    private void onRefreshReset(RefreshLayout refreshLayout) {
        // The list is cleared and notified before reloading so old rows vanish at once; with
        // pageNum at 1, the response then uses a full notifyDataSetChanged.
        pageNum = 1;
        recordList.clear();
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    /**
     * Set only by onLoadMore and used up by the next loadRecords call, so the error handler knows
     * whether that request advanced the page.
     */
    private boolean loadMorePending = false;

    private void onLoadMore(RefreshLayout refreshlayout) {
        loadMorePending = true;
        pageNum = pageNum + 1;
        loadRecords();
    }

    public void loadRecords() { //获取隐身名单列表
        // Copied into a final local for the callbacks and reset at once, so a later swipe reload
        // does not count as a load-more.
        final boolean isLoadMore = loadMorePending;
        loadMorePending = false;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("pageNum", String.valueOf(pageNum));
            map.put("pageSize", "20");
            JSONObject jsonObject = new JSONObject(map);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            com.zhy.http.okhttp.OkHttpUtils.postString()
                    .url(prefs.getHttpUrl() + "/feign/chargeMoney/getInvisibleRecord")
                    .addHeader("token", prefs.getToken())
                    .content(json)
                    .mediaType(JSON)
                    .tag(this)
                    .build()
                    .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The refresh and load-more indicators are stopped before parsing,
                                // so they end even when a later check returns early.
                                runOnUiThread(() -> onRequestFinished());
                                binding.loadingView.setVisibility(View.GONE);
                                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // If the reply cannot be decrypted, nothing further is done.
                                if (decrypted == null) {
                                    return;
                                }
                                LogUtil.logError("隐身名单数据：" + decrypted);
                                Gson gson = new Gson();
                                GetInvisibleRecordModel recordModel = gson.fromJson(decrypted, GetInvisibleRecordModel.class);
                                if (handleAuthFailure(recordModel.getState())) {
                                    return;
                                }
                                if (recordModel.getData() == null || recordModel.getData().getList() == null) {
                                    return;
                                }

                                int recordSize = recordModel.getData().getList().size();
                                // An empty page shows swipeRefresh and leaves the list unchanged.
                                if (recordSize <= 0) {
                                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                                } else {
                                    binding.swipeRefresh.setVisibility(View.GONE);
                                    if (recordModel.getData().getList() == null) {
                                        ToastUtil.showToastCenter(getString(R.string.all_over));
                                        return;
                                    }
                                    int oldSize = recordList.size();
                                    recordList.addAll(recordModel.getData().getList());
                                    // Page 1 redraws the whole list, while later pages insert only
                                    // the new range; with 20 rows and 20 more arriving, the insert
                                    // covers positions 20 to 39 (start 20, count 20).
                                    if (pageNum == 1) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.notifyItemRangeInserted(oldSize, recordList.size() - oldSize);
                                    }

                                    // The footer is shown (count 1) only when there is no next
                                    // page, and load-more stays enabled only while a next page
                                    // exists.
                                    adapter.setFooterCount(recordModel.getData().isHasNextPage() ? 0 : 1);
                                    boolean hasNext = recordModel.getData().isHasNextPage();
                                    binding.refreshLayout.setEnableLoadMore(hasNext);
                                }
                            } catch (Exception exception) {
                                // Any parsing or binding error is only logged.
                                LogUtil.logError("获取隐身名单数据 错误：" + exception.toString());
                            }
                        }

                        private void onRequestFinished() {
                            binding.swipeRefresh.setRefreshing(false);
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onError(Call call, Exception error, int id) {
                            runOnUiThread(() -> onRequestError(error));
                        }

                        private void onRequestError(Exception error) {
                            // A failed load-more gives back its page increment; if the step from
                            // page 2 to 3 fails, pageNum returns to 2, so the next attempt asks
                            // for page 3 again.
                            if (isLoadMore && pageNum > 1) {
                                pageNum = pageNum - 1;
                            }
                            binding.swipeRefresh.setRefreshing(false);
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            ToastUtil.showToastCenter(error.toString());
                        }

                    });

        } catch (Exception exception) {
            LogUtil.logError("网络异常信息：" + exception.toString());
        }
    }

    public void initRecycler() {
        adapter = new InvisibleRecordAdapter(this, recordList, prefs);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((v, position) -> onDeleteClick(v, position));
        // A swipe calls loadRecords directly with pageNum unchanged.
        binding.swipeRefresh.setOnRefreshListener(this::loadRecords); // 当前页刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshReset(refreshLayout)); // 整个列表重置
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout)); // 列表下滑加载
    }

    public void init() {
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
        binding.titlebar.setTitle(getString(R.string.invisible_list));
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
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.p_title_linear_swipe_smart);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);

        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        init();
        initRecycler();
        // initRecycler must run before the first load because the response handler uses the
        // adapter, and observeData must be registered before any delete result can arrive.
        observeData();
    
        //获取隐身名单列表
        loadRecords();
    }
    
    public void observeData() {
        viewModel.getRemoveInvisibleLive().observe(this, result -> onDeleteResult(result));
    }
}
