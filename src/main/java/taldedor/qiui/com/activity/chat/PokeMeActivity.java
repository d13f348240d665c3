/*
 * Lists comments from getAtMeCommunityTopics 20 per page, and lets the user report one through a
 * bottom dialog. onCreate builds the binding, view model and list, wires the listeners, registers
 * the observers and loads page 1. Two refresh paths share pageNum and items: the smart layout
 * resets to page 1 on refresh and increments the page on load-more, while the swipe container
 * (also the empty state) reloads whatever page is current. handleAtCommentsResult merges each page
 * into items and rolls pageNum back after a failed load-more. Choosing a row stores
 * clickedPosition and opens the report dialog, and each of its six reason entries sends
 * submitReport with its own code.
 */
package taldedor.qiui.com.activity.chat;

import adapter.AtCommentAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import app.binding.ActivityPokeMeBinding;
import app.shop.CommentViewModel;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.UserAtComments;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PokeMeActivity extends ToyActivityBase {
    public ActivityPokeMeBinding binding;
    public CommentViewModel viewModel;
    public AtCommentAdapter adapter;
    /**
     * Page number for the next request; starts at 1 and is rewound by one when a load-more fails.
     */
    public int pageNum = 1;
    /**
     * The same list instance the adapter was given, so the code edits it in place and notifies the
     * adapter instead of replacing it.
     */
    public List<UserAtComments.DataBean.ListBean> items;
    /**
     * Last RefreshLayout passed to a refresh or load-more callback; it stays null until the first
     * such gesture, so the initial load and swipe reloads skip finishing it.
     */
    public RefreshLayout refreshHandle;
    /**
     * Index into items of the row last chosen; submitReport reads the row at this index.
     */
    public int clickedPosition;
    public androidx.appcompat.app.AlertDialog alertDialog;

    /**
     * Called in onCreate before loadData, so the observers are in place before the first request
     * is sent.
     */
    public final void observeData() {
        viewModel.getAtCommentsLiveData().observe(this, value -> handleAtCommentsResult(value));
        viewModel.getReportLiveData().observe(this, value -> handleReportResult(value));
    }

    /**
     * Must run before init and observeData, because their callbacks use items and adapter.
     */
    public final void setupRecyclerView() {
        items = new ArrayList<>();
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AtCommentAdapter(this, items, prefs);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener((view, position) -> onItemLongPressed(view, position));
    }

    public final void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Reloads the current pageNum without clearing; if pageNum is 1, the result handler clears
        // items before adding.
        binding.swipeRefresh.setOnRefreshListener(this::loadData);
        binding.smartRefresh.setOnRefreshListener(refreshHandle -> onRefresh(refreshHandle));
        binding.smartRefresh.setOnLoadMoreListener(refreshHandle -> onLoadMore(refreshHandle));
    }

    /**
     * Clears the rows before the request so stale data disappears at once instead of mixing with
     * page 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshHandle = refreshLayout;
        pageNum = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Increments before the request; on failure the handler decrements it back. Example: on page
     * 3, a load-more asks for 4, and a failure returns pageNum to 3.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        refreshHandle = refreshLayout;
        pageNum += 1;
        loadData();
    }

    /**
     * States other than the three cases are ignored.
     */
    private void handleAtCommentsResult(UserAtComments value) {
        switch (value.getState()) {
            case "success":
                if (refreshHandle != null) refreshHandle.finishRefresh();
                if (refreshHandle != null) refreshHandle.finishLoadMore();
                binding.swipeRefresh.setRefreshing(false);
                // With null data the spinners are already stopped and the views stay as they were.
                if (value.getData() == null) return;
                // An empty result needs a null or empty list and no pages. The swipe container then
                // doubles as the empty state, with the list hidden.
                if ((value.getData().getList() == null || value.getData().getList().isEmpty()) && value.getData().getPages() <= 0) {
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    break;
                }
                binding.swipeRefresh.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                if (value.getData().getList() != null) {
                    // Page 1 replaces the rows, later pages append. Example: 20 rows shown and
                    // page 2 returns 20 more, so items grows to 40.
                    if (pageNum == 1) items.clear();
                    items.addAll(value.getData().getList());
                    adapter.notifyDataSetChanged();
                }
                // With no next page the adapter gets one footer and load-more is switched off;
                // otherwise it gets no footer and load-more stays on.
                if (value.getData().isHasNextPage()) adapter.setFooterCount(0);
                else adapter.setFooterCount(1);
                binding.smartRefresh.setEnableLoadMore(value.getData().isHasNextPage());
                break;
            case "failed":
                if (refreshHandle != null) {
                    // isLoading separates a failed load-more from a failed refresh; only the
                    // load-more page is rewound, and never below 1.
                    if (refreshHandle.isLoading() && pageNum > 1) pageNum--;
                    refreshHandle.finishRefresh();
                    refreshHandle.finishLoadMore();
                }
                binding.swipeRefresh.setRefreshing(false);
                if (value.getMessage() != null) ToastUtil.showToastCenter(value.getMessage());
                break;
            case "authFailed":
                if (refreshHandle != null) {
                    if (refreshHandle.isLoading() && pageNum > 1) pageNum--;
                    refreshHandle.finishRefresh();
                    refreshHandle.finishLoadMore();
                }
                binding.swipeRefresh.setRefreshing(false);
                handleInvalidToken();
                break;
        }
    }

    /**
     * On success the dialog is dismissed and its reference cleared; a failure without a message
     * shows nothing.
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
                if (value.getMessage() == null) return;
                ToastUtil.showToastCenter(value.getMessage());
                break;
            case "authFailed":
                handleInvalidToken();
                break;
        }
    }

    private void dismissDialog(View view) {
        alertDialog.dismiss();
    }

    /**
     * Each of the six reason handlers passes its own code, "1" to "6", to submitReport.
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
     * Builds a fresh dialog on each call and replaces alertDialog. The report-list container is
     * hidden, six reason views and tv_no are wired to their handlers, and the window gets a
     * transparent background and bottom gravity so the inflated layout is what shows, docked to
     * the screen bottom.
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
     * Uses the row at clickedPosition: its topic content and uid go out with the chosen reason
     * code and a fixed type of "2". The outcome arrives through the report LiveData.
     */
    public void submitReport(String reportType) {
        Map<String, String> map = new HashMap<>();
        map.put("content", items.get(clickedPosition).getTopicDetail().getTopicContent());
        map.put("type", "2");
        map.put("reportType", reportType);
        map.put("uid", "" + items.get(clickedPosition).getUid());
        viewModel.reportPost(this, prefs.getBaseUrl() + "/feign/userReport/saveReportRecord", map);
    }

    /**
     * Adapter item callback; records the position before the dialog opens, since submitReport
     * reads it later.
     */
    private void onItemLongPressed(View view, int position) {
        clickedPosition = position;
        showActionDialog(this);
    }

    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("order", "create_desc");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "" + 20);
        // Rows are ordered by create_desc; pageNum picks which page of 20 comes back.
        viewModel.loadAtComments(this, prefs.getBaseUrl() + "/feign/community/getAtMeCommunityTopics", map, app.util.DialogUtil.createLoadingDialog(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_poke_me);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(CommentViewModel.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        setupRecyclerView();
        init();
        observeData();
        loadData();
    }
}
