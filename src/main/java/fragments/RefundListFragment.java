/*
 * Pages through refund orders of one type with pull-to-refresh and load-more, and lets each row be
 * deleted or opened in a detail screen. fetchData runs setupList to wire the adapter and refresh
 * listeners, then observeViewModel to subscribe to the refund-list and result LiveData, then
 * requestData for the current page. The shared page counter decides whether a response replaces
 * the list or is appended to it. The shared position field remembers which row a delete targets
 * until the result arrives and removeItem drops that row.
 */
package fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentUserTopicsBinding;

import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import app.order.adapter.RefundListAdapter;

import java.util.ArrayList;
import java.util.List;

import util.NavigationUtil;
import app.util.DialogUtil;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.LazyFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

public class RefundListFragment extends LazyFragment {
    public final String tag = "RefundFG ";
    /**
     * Sent as the type query parameter of each request and kept across recreation through the
     * saved state.
     */
    public String type;
    public final List<RefundListModel.DataBean.ListBean> items = new ArrayList<>();
    public FragmentUserTopicsBinding binding;
    public ShopViewModel viewModel;
    public RefundListAdapter adapter;
    /**
     * One-based page index, reset to 1 on refresh and incremented on load-more.
     */
    public int page = 1;
    /**
     * Index of the row last clicked; removeItem reads it when the delete result arrives, so
     * another click before then changes which row is removed.
     */
    public int position;

    public RefundListFragment(String type) {
        this.type = type;
    }

    public RefundListFragment() {
        // An empty type makes the request end with "type=" and no value unless saved state
        // restores one.
        this("");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView, since a system-recreated fragment goes through the
        // no-argument constructor.
        outState.putString("type", type);
    }

    private void handleRefundList(RefundListModel model) {

        try {
            // When handleUnauthorized returns true the response is dropped and the loading view is
            // left as it is.
            if (handleUnauthorized(model.getCode())) {
                return;
            }
            binding.loadingView.setVisibility(View.GONE);

            if (model.getData() == null) return;

            // A response with neither a list nor any pages leaves the empty layout as it was.
            if (model.getData().getList() == null && model.getData().getTotalPage() <= 0)
                return;

            binding.emptyRefreshLayout.setVisibility(View.GONE);

            if (model.getData().getList() != null) {
                // Page 1 replaces the list and later pages are appended; e.g. with 20 rows shown,
                // page 2 bringing 20 more notifies an insert of 20 rows starting at index 20.
                if (page == 1) {
                    items.clear();
                    items.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    int firstAdded = items.size();
                    items.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(firstAdded, items.size() - firstAdded);
                }
            } else {
                ToastUtil.showToastCenter(getString(R.string.str_no_data));
            }
// 更新底部尾布局
            if (page < model.getData().getTotalPage()) {
                // While pages remain, e.g. page 2 of 3, the footer is hidden and load-more stays
                // on; on the last page, or when totalPage is 0, the footer shows and load-more is
                // turned off.
                adapter.setFooterCount(0);

                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                adapter.setFooterCount(1);
                binding.refreshLayout.setEnableLoadMore(false);

            }


        } catch (Exception e) {
            // Any exception while applying the response, including a null model, is only logged.
            LogUtil.logError(tag + "退款订单列表数据解析 错误：" + e);
        }


    }

    private void handleOrderDetail(CurrencyModelShopp model) {

        try {
            if (handleUnauthorized(model.getCode())) {
                return;
            }


            // Any result that handleUnauthorized does not reject counts as a successful delete: a
            // toast shows and the row at position is removed.
            ToastUtil.showToastCenter(getString(R.string.success) + "!");

            removeItem();
        } catch (Exception e) {
            LogUtil.logError("获取订单详情 错误：" + e);
        }

    }

    private void finishRefresh() {
        // Stops the empty layout's spinner at once and asks for the current page again without
        // resetting page.
        binding.emptyRefreshLayout.setRefreshing(false);

        requestData();

    }

    private void reloadFirstPage(@NonNull RefreshLayout refreshLayout) {
        // With page back at 1 the next response replaces the list instead of appending to it.
        page = 1;
        requestData();

    }

    private void loadNextPage(@NonNull RefreshLayout refreshLayout) {
        // Because page is now above 1, the next response is appended.
        page++;
        requestData();

    }

    private void onDeleteClicked(View v, int i) {
        try {
            // position is stored before the request so removeItem can find the row later; an
            // out-of-range index throws here and is only logged.
            position = i;
            String orderNo = items.get(i).getOrderNo();
            deleteOrder(orderNo);
        } catch (Exception e) {
            LogUtil.logError(tag + "删除订单 错误：" + e);
        }

    }

    private void onViewDetailClicked(View v, int i) {
        try {
            position = i;
            // The detail screen is opened with the refund order number, whereas delete sends the
            // order number.
            String orderNo = items.get(i).getRefundOrderNo();
            NavigationUtil.openRefundInfo(getContext(), orderNo);
        } catch (Exception e) {
            LogUtil.logError(tag + "查看详情 错误:" + e);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {

        // Both observers are bound to the fragment's own lifecycle, not to its view's.
        viewModel.getRefundListLiveData().observe(this, this::handleRefundList);

        viewModel.getCurrencyLiveData().observe(this, this::handleOrderDetail);

    }

    public void setupList() {

        adapter = new RefundListAdapter(getContext(), items, prefs);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);


        // emptyRefreshLayout's listener takes no argument; refreshLayout's listeners receive the
        // RefreshLayout, which the handlers ignore.
        binding.emptyRefreshLayout.setOnRefreshListener(this::finishRefresh);
        binding.refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);

        adapter.setPrimaryListener(this::onDeleteClicked);
        adapter.setSecondaryListener(this::onViewDetailClicked);

    }

    public void removeItem() {

        try {
            items.remove(position);
            adapter.notifyItemRemoved(position);
            // Rows after the removed one shift up, so their positions are rebound too; e.g.
            // removing index 2 of 5 leaves 4 rows and rebinds indices 2 and 3.
            adapter.notifyItemRangeChanged(position, items.size() - position);
            // When the last row goes, the empty layout is shown again.
            if (items.size() <= 0) {
                binding.emptyRefreshLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError(tag + "removeData 错误：" + e);
        }

    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the saved type, keeping the current one if the key is absent.
            type = savedInstanceState.getString("type", type);
        }
        // Without an activity there is no Application for the ViewModel factory, so the superclass
        // view is returned and lazyLoad is not called.
        if (getActivity() != null) {

            binding = (FragmentUserTopicsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_user_topics, container, false);
            // The ViewModel is scoped to this fragment, so each instance gets its own.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(getActivity().getApplication())).get(ShopViewModel.class);
            binding.setLifecycleOwner(this);
            lazyLoad();
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void fetchData() {
        // The adapter must exist before an observer can deliver a response, and requestData passes
        // binding.refreshLayout to the ViewModel.
        init();

        setupList();

        observeViewModel();

        requestData();

    }

    public void requestData() {

        // E.g. page 2 with type "1" requests /api/front/order/refund/list?page=2&limit=20&type=1
        // on the shop API base URL.
        viewModel.loadRefundList(getContext(), prefs.getShopApiUrl()
                        + "/api/front/order/refund/list?page=" + page + "&limit=20&type=" + type
                , binding.refreshLayout);

    }

    public void deleteOrder(String orderNo) {
        // The order number is the final path segment. A loading dialog from
        // DialogUtil.createLoadingDialog is shown while the request runs.
        viewModel.deleteOrder(getContext(),
                prefs.getShopApiUrl() + "/api/front/order/delete/" + orderNo,
                DialogUtil.createLoadingDialog(getContext()));
    }

    public void init() {

    }


}
