/*
 * Lists topics fetched from getNewLikeMePostTopics 20 per page, with a report dialog and a detail
 * screen for each row. onCreate builds the binding, view model and list, wires the listeners,
 * registers the observers and loads page 1. The smart refresh layout resets to page 1 on refresh
 * and increments pageNum on load-more, while the swipe container doubles as the empty state and
 * reloads the current page. The adapter's primary callback opens the report dialog and its
 * secondary callback opens PostInfoActivity01 for a result. Both store clickedPosition, which
 * submitReport and onActivityResult later use to find the row.
 */
package taldedor.qiui.com.activity.chat;

import adapter.LikeMeTopicAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;
import app.binding.ActivitySpotMeBinding;
import app.shop.PostInteractionViewModel;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetLikeMePostTopicsBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SpotMeActivity extends ToyActivityBase {
    public ActivitySpotMeBinding binding;
    public PostInteractionViewModel viewModel;
    public LikeMeTopicAdapter adapter;
    /**
     * Page number for the next request; starts at 1 and is rewound by one when a load-more fails.
     */
    public int pageNum = 1;
    /**
     * Shared by reference with the adapter; changes here are followed by adapter notifications.
     */
    public List<GetLikeMePostTopicsBean.DataBean.ListBean> items;
    /**
     * Null until the first refresh or load-more gesture, so results of the initial load skip
     * finishing it.
     */
    public RefreshLayout refreshHandle;
    /**
     * Row index last used by either adapter callback; a report or a deletion result acts on this
     * index.
     */
    public int clickedPosition;
    public androidx.appcompat.app.AlertDialog alertDialog;

    public final void observeData() {
        viewModel.getLikeMePostTopicsLiveData().observe(this, (value) -> handleLikeMeResult(value));
        viewModel.getCurrencyLiveData().observe(this, value -> handleReportResult(value));
    }

    /**
     * Must run before init and observeData, because their callbacks use items and adapter.
     */
    public final void setupRecyclerView() {
        items = new ArrayList<>();
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LikeMeTopicAdapter(this, items, prefs);
        binding.listView.setAdapter(adapter);
        adapter.setPrimaryClickListener((view, position) -> onItemLongPressed(view, position));
        adapter.setSecondaryClickListener((view, position) -> openPostDetail(view, position));
    }

    public final void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Reloads the current pageNum without clearing items; page 1 is cleared by the result
        // handler.
        binding.swipeLayout.setOnRefreshListener(this::loadData);
        binding.refreshLayout.setOnRefreshListener(refreshHandle -> onRefresh(refreshHandle));
        binding.refreshLayout.setOnLoadMoreListener(refreshHandle -> onLoadMore(refreshHandle));
    }

    /**
     * Clears rows before requesting page 1 so old data is not shown alongside new.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshHandle = refreshLayout;
        pageNum = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * On failure the handler decrements pageNum again, so a retry asks for the same page.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        refreshHandle = refreshLayout;
        pageNum += 1;
        loadData();
    }

    /**
     * States other than these three are ignored.
     */
    private void handleLikeMeResult(GetLikeMePostTopicsBean value) {
        switch (value.getState()) {
            case "success":
                if (refreshHandle != null) refreshHandle.finishRefresh();
                if (refreshHandle != null) refreshHandle.finishLoadMore();
                binding.swipeLayout.setRefreshing(false);
                if (value.getData() == null) return;
                // An empty result needs a null or empty list and no pages. The swipe container then
                // serves as the empty state.
                if ((value.getData().getList() == null || value.getData().getList().isEmpty()) && value.getData().getPages() <= 0) {
                    binding.swipeLayout.setVisibility(View.VISIBLE);
                    binding.listView.setVisibility(View.GONE);
                    break;
                }
                binding.swipeLayout.setVisibility(View.GONE);
                binding.listView.setVisibility(View.VISIBLE);
                if (value.getData().getList() != null) {
                    // Page 1 replaces the rows and later pages append. Example: 20 rows shown and
                    // page 2 returns 15, giving 35.
                    if (pageNum == 1) items.clear();
                    items.addAll(value.getData().getList());
                    adapter.notifyDataSetChanged();
                }
                // With no next page the adapter gets one footer and load-more is disabled.
                if (value.getData().isHasNextPage()) adapter.setFooterCount(0);
                else adapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(value.getData().isHasNextPage());
                break;
            case "failed":
                if (refreshHandle != null) {
                    // Only a failed load-more rewinds the page, and pageNum never drops below 1.
                    if (refreshHandle.isLoading() && pageNum > 1) pageNum--;
                    refreshHandle.finishRefresh();
                    refreshHandle.finishLoadMore();
                }
                binding.swipeLayout.setRefreshing(false);
                if (value.getMessage() != null) ToastUtil.showToastCenter(value.getMessage());
                break;
            case "authFailed":
                if (refreshHandle != null) {
                    if (refreshHandle.isLoading() && pageNum > 1) pageNum--;
                    refreshHandle.finishRefresh();
                    refreshHandle.finishLoadMore();
                }
                binding.swipeLayout.setRefreshing(false);
                handleInvalidToken();
                break;
        }
    }

    /**
     * On success the dialog is dismissed and its reference cleared before the toast is shown.
     */
    private void handleReportResult(CurrencyModel value) {
        switch (value.getState()) {
            case "success":
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    alertDialog = null;
                }
                ToastUtil.showToastCenter(getString(R.string.text_report_to_admin));
                break;
            case "failed":
                if (value.getMessage() != null) ToastUtil.showToastCenter(value.getMessage());
                break;
            case "authFailed":
                handleInvalidToken();
                break;
        }
    }

    private void dismissDialog(View view) {
        alertDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
                if (data.getStringExtra("isDelete") != null && data.getStringExtra("isDelete").equals("1")) {
                    items.remove(clickedPosition);
                    adapter.notifyItemRemoved(clickedPosition);
                    adapter.notifyItemRangeChanged(clickedPosition, items.size() - clickedPosition);
                    if (items.size() <= 0) {
                        binding.swipeLayout.setVisibility(View.VISIBLE);
                        binding.listView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Each of the six handlers passes its own reason code, "1" to "6", to submitReport.
     */
    private void reportReason1(View view) {
        submitReport("1");
    }

    private void reportReason2(View view) {
        submitReport("2");
    }

    private void reportReason3(View view) {
        submitReport("3");
    }

    private void reportReason4(View view) {
        submitReport("4");
    }

    private void reportReason5(View view) {
        submitReport("5");
    }

    private void reportReason6(View view) {
        submitReport("6");
    }

    /**
     * A new dialog is built on each call and replaces alertDialog. The report-list container is
     * hidden, the window gets a transparent background and bottom gravity, and tv_no closes the
     * dialog.
     */
    public void showActionDialog(Context context) {
        @SuppressLint("InflateParams") View outerView = View.inflate(context, R.layout.dialog_report_comment, null);
        alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(outerView).create();
        LinearLayout linearLayout = outerView.findViewById(R.id.layout_top);
        LinearLayout reportList = outerView.findViewById(R.id.id_layout_report_list);
        reportList.setVisibility(View.GONE);
        View txtC1 = outerView.findViewById(R.id.id_report_c1);
        View txtC2 = outerView.findViewById(R.id.id_report_c2);
        View txtC3 = outerView.findViewById(R.id.id_report_c3);
        View txtC4 = outerView.findViewById(R.id.id_report_c4);
        View txtC5 = outerView.findViewById(R.id.id_report_c5);
        View txtC6 = outerView.findViewById(R.id.id_report_c6);
        View txtYes = outerView.findViewById(R.id.tv_no);
        txtC1.setOnClickListener(view -> reportReason1(view));
        txtC2.setOnClickListener(view -> reportReason2(view));
        txtC3.setOnClickListener(view -> reportReason3(view));
        txtC4.setOnClickListener(view -> reportReason4(view));
        txtC5.setOnClickListener(view -> reportReason5(view));
        txtC6.setOnClickListener(view -> reportReason6(view));
        txtYes.setOnClickListener(view -> dismissDialog(view));
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.BOTTOM);
        alertDialog.show();
    }

    /**
     * Reads content and topic id from the row at clickedPosition; type is fixed at "2", and the
     * result arrives through the currency LiveData.
     */
    public void submitReport(String reportType) {
        Map<String, String> map = new HashMap<>();
        map.put("content", items.get(clickedPosition).getTopicContent());
        map.put("type", "2");
        map.put("reportType", reportType);
        map.put("uid", "" + items.get(clickedPosition).getTopicId());
        viewModel.reportPost(this, prefs.getBaseUrl() + "/feign/userReport/saveReportRecord", map);
    }

    private void onItemLongPressed(View view, int position) {
        clickedPosition = position;
        showActionDialog(this);
    }

    private void openPostDetail(View view, int position) {
        // remembered so a deletion reported back in onActivityResult removes this item
        clickedPosition = position;
        Intent intent = new Intent(this, PostInfoActivity01.class);
        intent.putExtra("uid", String.valueOf(items.get(position).getTopicId()));
        // The topic id goes out as a string in the "uid" extra; the request code ties the result
        // back to onActivityResult.
        startActivityForResult(intent, 1259);
    }

    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "" + 20);
        viewModel.postEncryptedWithDialog(this, prefs.getBaseUrl() + "/feign/community/getNewLikeMePostTopics", map, app.util.DialogUtil.createLoadingDialog(this));
    }

    /**
     * Order matters: the list must exist before listeners and observers, and the observers before
     * the first loadData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_spot_me);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(PostInteractionViewModel.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        setupRecyclerView();
        init();
        observeData();
        loadData();
    }
}
