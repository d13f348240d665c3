package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base2.LazyFragment;
import app.binding.HomePageBinding;
import app.util.LogUtil;
import app.util.ToastUtil;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.shopping.ShoppBindPhoneActivity;
import util.NavigationUtil;

/**
 * Shop tab: the user's shop home with order entries, cart, favourite shops, addresses, customer
 * service and phone binding. Check-in, flow, points and cash have no screen yet and say so.
 */
public class ShopHomeFragment extends LazyFragment {
    public HomePageBinding binding;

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
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fg_shopping, container, false);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new ShopHomeClickHandler());
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        try {
            // Nothing on this page is loaded from the server, so a pull only ends the indicator.
            binding.swipeRefreshLayout.setOnRefreshListener(() -> binding.swipeRefreshLayout.setRefreshing(false));
        } catch (Exception e) {
            LogUtil.logError("商城首页 初始化 错误：" + e);
        }
    }

    public void showNotOpen() {
        if (getContext() != null) {
            ToastUtil.showToastCenter(getString(R.string.opeartionSoon));
        }
    }
}
