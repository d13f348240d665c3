/*
 * Lets the user pick one saved address and returns it to the caller as an activity result.
 * onCreate builds the binding, view model and adapter, then loads the list once. showAddressList
 * fills addressList from the response. selectAddress packs the tapped entry's fields into an
 * Intent, sets RESULT_OK and finishes. Text passed in as the extras "address", "name" and "number"
 * is shown in three header views.
 */
package taldedor.qiui.com.activity.shopping.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityAddressSelectBinding;
import app.region.SelectAddressAdapter;
import app.shop.ShopViewModel;
import app.base2.ToyActivityBase;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 选择收货地址
 */
public class AddressSelectActivity extends ToyActivityBase {

    public ShopViewModel viewModel;
    public ActivityAddressSelectBinding binding;
    public SelectAddressAdapter adapter;
    public final List<AddressListModel.DataBean> addressList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_select);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        // init creates the adapter that bindListeners registers its click callback on, so it must
        // run first.
        init();
        bindListeners();
        observeViewModel();
        // The observer is registered before this first fetch, which is the only load besides a
        // pull on refreshLayout.
        loadAddressList();
    }


    public void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // getStringExtra returns null for a missing extra.
        try {
            String address = getIntent().getStringExtra("address");
            binding.titleText.setText(address);
            String name = getIntent().getStringExtra("name");
            binding.headerText.setText(name);
            String number = getIntent().getStringExtra("number");
            binding.footerText.setText(number);
        } catch (Exception e) {
            LogUtil.logError("\u521d\u59cb\u5316\u914d\u9001\u4f4d\u7f6e \u9519\u8bef\uff1a" + e);
        }

        //设置给列表视图
        adapter = new SelectAddressAdapter(this, addressList);
        binding.listRecycler.setLayoutManager(new MyLinearLayoutManager(this));
        binding.listRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.listRecycler.setAdapter(adapter);
    }

    public void bindListeners() {
        // 禁用刷新功能
        binding.swipeRefresh.setEnabled(false);
        // 设置上拉加载更多的监听
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);
        // Load-more stays off because the list endpoint is fetched whole.
        binding.refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener((view, position) -> {
            selectAddress(view, position);
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        viewModel.getAddressListLiveData().observe(this, this::showAddressList);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadAddressList();
    }

    private void showAddressList(AddressListModel addressListModel) {
        try {
            // If handleUnauthorized reports the code as handled, the method returns with nothing
            // changed.
            if (handleUnauthorized(addressListModel.getCode())) return;

            binding.contentLayout.setVisibility(View.GONE);

            // A null or empty result does not clear addressList, so rows from an earlier response
            // stay on screen. Only swipeRefresh is shown.
            if (addressListModel.getData() != null && addressListModel.getData().size() > 0) {
                binding.swipeRefresh.setVisibility(View.GONE);
                addressList.clear();
                addressList.addAll(addressListModel.getData());
                adapter.notifyDataSetChanged();
            } else {
                binding.swipeRefresh.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            LogUtil.logError("\u52a0\u8f7d\u6536\u8d27\u5730\u5740\u5217\u8868\u6570\u636e \u9519\u8bef\uff1a" + e);
        }
    }


    private void selectAddress(View view, int position) {
        try {

            // An out-of-range position throws before any result is set. The error is only logged
            // and the screen stays open.
            String country = addressList.get(position).getCountry();
            String province = addressList.get(position).getProvince();
            String city = addressList.get(position).getCity();
            String district = addressList.get(position).getDistrict();
            String street = addressList.get(position).getStreet();
            String detail = addressList.get(position).getDetail();

            String realName = addressList.get(position).getRealName();
            String phone = addressList.get(position).getPhone();

            Intent intent = new Intent();
            intent.putExtra("respond", "finish");
            //注意此处的RESULT_OK是系统自定义得一个常量
            intent.putExtra("address", country + province + city + district + street + detail);
            intent.putExtra("name", realName);
            intent.putExtra("phone", phone);
            // The entry id travels in its own extra, and "respond" is always "finish".
            intent.putExtra("addressID", addressList.get(position).getId());
            // The result has to be set before finish so the calling activity receives it.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            LogUtil.logError("\u4f7f\u7528\u8be5\u5730\u5740 \u9519\u8bef\uff1a" + e);
        }
    }

    public void loadAddressList() {
        viewModel.fetchAddressList(this, prefs.getShopApiUrl() +
                "/api/front/address/list", binding.refreshLayout);
    }
}
