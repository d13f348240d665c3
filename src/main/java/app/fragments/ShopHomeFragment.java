/*
 * Shows the shop home as a two-column grid of products, loaded twenty at a time, with a click
 * handler that sends the layout's entries to other screens or to a coming-soon toast. fetchData
 * wires the list, the view model's live data and both refresh layouts, then asks for page 1. Each
 * loadProducts call notes the page it asked for. showProducts, fed by the live data, adopts that
 * page only when an answer arrives. The products list is changed in place, and each change is
 * followed by a notify call on the adapter.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.base2.LazyFragment;
import app.binding.FgShoppingBinding;
import app.shop.ShopViewModel;
import app.util.LogUtil;
import app.util.ToastUtil;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.shopping.ShoppBindPhoneActivity;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import shop.adapter.HomeProductAdapter;
import util.NavigationUtil;

/**
 * Shop tab: the user's shop home with order entries, cart, favourite shops, addresses, customer
 * service and phone binding, and the products of all shops below them, a page at a time.
 * Check-in, flow, points and cash have no screen yet and say so.
 */
public class ShopHomeFragment extends LazyFragment {
    public FgShoppingBinding binding;
    public ShopViewModel viewModel;
    public HomeProductAdapter adapter;
    /**
     * Cleared and appended to, never replaced; the adapter is built over this list in fetchData.
     */
    public final List<HomeProductListModel.DataBean.ListBean> products = new ArrayList<>();
    /**
     * Last page whose answer was shown; load-more asks for page + 1.
     */
    public int page = 1;
    /**
     * Page of the latest request, copied into page only when its answer arrives. A load-more that
     * gets no answer leaves page unchanged, so the next load-more asks for the same page again.
     */
    private int requestedPage = 1;

    /**
     * Layout clicks (see MenuBinding for which view calls which method).
     */
    public class ShopHomeClickHandler {
        /**
         * Opens the order list on the given tab (0 all, 4 received; OrderActivity's tab order).
         */
        public void onEntryClick(int type) {
            NavigationUtil.openOrderList(getActivity(), type);
        }

        /**
         * 0 flow, 1 points, 2 and 3 cash.
         */
        public void onIconClick(int index) {
            // The index is not used: every icon shows the same coming-soon toast.
            showNotOpen();
        }

        // 购物车
        public void onThirdEntryClick() {
            NavigationUtil.openShoppingCart(getActivity());
        }

        // 收藏的店铺
        public void onFourthEntryClick() {
            NavigationUtil.openCollectShop(getActivity());
        }

        // 收货地址
        public void onFifthEntryClick() {
            NavigationUtil.openAddressManagement(getActivity());
        }

        // 商城客服
        public void onSixthEntryClick() {
            NavigationUtil.openShopCustomerService(getActivity());
        }

        public void onCheckInClick() {
            showNotOpen();
        }

        public void onBindPhoneClick() {
            startActivity(new Intent(getActivity(), ShoppBindPhoneActivity.class));
        }

        public void onFlowClick() {
            showNotOpen();
        }

        public void onCashClick() {
            showNotOpen();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity no binding is made and the base view is returned, so binding and
        // viewModel stay null.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fg_shopping, container, false);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new ShopHomeClickHandler());
        // The provider is given this fragment, so the view model lives as long as the fragment,
        // across re-created views.
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        try {
            adapter = new HomeProductAdapter(getContext(), products, prefs);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerView.setAdapter(adapter);
            viewModel.getHomeProductListLiveData().observe(getViewLifecycleOwner(), this::showProducts);
            // a pull loads the first page again; the list's footer loads the next one
            binding.swipeRefreshLayout.setOnRefreshListener(() -> {
                // The pull's spinner is stopped at once rather than when the answer arrives.
                binding.swipeRefreshLayout.setRefreshing(false);
                loadProducts(1);
            });
            // refreshLayout only loads more; pull-to-refresh is left to swipeRefreshLayout.
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setOnLoadMoreListener(layout -> loadProducts(page + 1));
            loadProducts(1);
        } catch (Exception e) {
            LogUtil.logError("商城首页 初始化 错误：" + e);
        }
    }

    public void loadProducts(int page) {
        requestedPage = page;
        viewModel.loadHomeProductList(getActivity(), prefs.getShopApiUrl() + "/api/front/product/list?page=" + page + "&limit=20",
                binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showProducts(HomeProductListModel model) {
        // An unauthorized code, or an answer without data or list, changes nothing: page and the
        // shown products stay as they were.
        if (handleUnauthorized(model.getCode()) || model.getData() == null || model.getData().getList() == null) {
            return;
        }
        page = requestedPage;
        // Page 1 replaces the grid; any later page is appended below it.
        if (page == 1) {
            products.clear();
        }
        products.addAll(model.getData().getList());
        adapter.notifyDataSetChanged();
        // Load-more stays on while pages remain: with totalPage 3 it is on after pages 1 and 2 and
        // off after page 3.
        binding.refreshLayout.setEnableLoadMore(page < model.getData().getTotalPage());
    }

    public void showNotOpen() {
        // getString needs an attached fragment, hence the context check.
        if (getContext() != null) {
            ToastUtil.showToastCenter(getString(R.string.opeartionSoon));
        }
    }
}
