/*
 * Shows the current user's own topic comments as a paged list. Each request goes out through the
 * view model with the current page number and a fixed page size of 20. Replies come back through
 * its LiveData to one handler, which fills the shared comments list the adapter displays.
 * Pull-to-refresh resets to page 1 and load-more moves to the next page. The refresh-layout
 * reference is captured from those gestures so the handler can stop their animations.
 */
package taldedor.qiui.com.activity.chat;

import app.util.DialogUtil;
import adapter.CommentListAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityDeviceNewsBindingImpl;

import app.shop.MyCommentsViewModel;

import app.util.ToastUtil;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetMyPostTopicCommentsBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 我的评论
 */
public class CommentActivity extends ToyActivityBase {

    public ActivityDeviceNewsBindingImpl binding;

    public MyCommentsViewModel viewModel;
    public List<GetMyPostTopicCommentsBean.DataBean.ListBean> comments;

    public CommentListAdapter adapter;
    /**
     * Page sent with the next request; it starts at 1, is set back to 1 on pull-to-refresh, is
     * raised by load-more and is lowered again when a load-more reply fails.
     */
    public int pageNum = 1; //页码

    /**
     * Captured from the callbacks of binding.refreshLayout; it stays null until the first pull or
     * load-more gesture, which is why every use in the handler is null-checked.
     */
    public RefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_news);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MyCommentsViewModel.class);

        binding.setLifecycleOwner(this);

        hideSystemUi(0);

        // Order matters here: the list and adapter must exist before the observer can deliver a
        // reply that adds to them, and the first request goes out last.
        this.initRecyclerView();
        this.init();
        this.observeData();
        this.requestComments();
    }


    public void requestComments() {
        Map<String, String> body = new HashMap<>();
        // After one load-more from the first page, the body holds pageNum "2" and pageSize "20".
        body.put("pageNum", pageNum + "");
        body.put("pageSize", "20");

        viewModel.queryMyComments(this, prefs.getHttpUrl() + "/feign/community/getMyPostTopicComments", body, DialogUtil.createLoadingDialog(this));
    }

    public final void observeData() {
        viewModel.getCommentsLiveData().observe(this, this::handleResult);
    }

    /**
     * Branches on the reply's state string; any state other than the three handled is ignored, and
     * a null state makes the switch throw.
     */
    private void handleResult(GetMyPostTopicCommentsBean bean) {
        String state = bean.getState();
        switch (state) {
            case "success":
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                if (null == bean.getData()) {
                    return;
                }

                // A non-null list or a positive page count shows the recycler. Otherwise the swipe
                // layout is shown in its place and nothing further is updated.
                if (null != bean.getData().getList() || bean.getData().getPages() > 0) {
                    binding.swipeRefreshLayout.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    return;
                }

                if (null != bean.getData().getList()) {
                    // The first page replaces the list, while later pages are appended after what
                    // is already shown.
                    if (pageNum == 1) {
                        comments.clear();
                    }
                    comments.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                }

                // With no next page the adapter gets one footer row and load-more is switched off,
                // so paging stops at the last page.
                if (bean.getData().isHasNextPage()) {
                    adapter.setFooterCount(0);
                } else {
                    adapter.setFooterCount(1);
                }
                binding.refreshLayout.setEnableLoadMore(bean.getData().isHasNextPage());

                break;
            case "failed":
                if (refreshLayout != null) {
                    // Only a failed load-more (still loading and past page 1) is rolled back, so
                    // the same page is asked for again next time; for example, page 3 fails and
                    // pageNum returns to 2.
                    if (refreshLayout.isLoading() && pageNum > 1) pageNum--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                if (null != bean.getMessage()) {
                    ToastUtil.showToastCenter(bean.getMessage());
                }
                break;
            case "authFailed":
                if (refreshLayout != null) {
                    if (refreshLayout.isLoading() && pageNum > 1) pageNum--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                handleInvalidToken();
                break;
        }
    }

    public final void initRecyclerView() {
        comments = new ArrayList<>();
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CommentListAdapter(this, comments, prefs);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void init() {
        // 标题栏点击监听
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // This refresh re-requests the current pageNum without clearing the list or resetting the
        // page.
        binding.swipeRefreshLayout.setOnRefreshListener(this::requestComments);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            this.refreshLayout = refreshLayout;
            pageNum = 1;
            // The list is emptied and the adapter notified at once, before the reply arrives.
            comments.clear();
            adapter.notifyDataSetChanged();
            requestComments();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            this.refreshLayout = refreshLayout;
            // Incremented before the request and rolled back when the reply is failed or authFailed.
            pageNum++;
            requestComments();
        });
    }


}
