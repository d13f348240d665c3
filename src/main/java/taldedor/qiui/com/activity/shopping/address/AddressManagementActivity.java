/*
 * Shows the user's saved shipping addresses and lets them set a default, delete, copy or edit an
 * entry, or start a new one. onCreate builds the binding, the ShopViewModel, the adapter and three
 * LiveData observers. Every reload path ends in loadAddressList, whose response comes back through
 * the address-list LiveData into showAddressList. addressList is handed to AddressAdapter and is
 * only cleared and refilled, never reassigned. Row actions find their entry by adapter position in
 * that list and send their requests through the view model, each with a new loading dialog.
 */
package taldedor.qiui.com.activity.shopping.address;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;
import app.binding.ActivityAddressManagementBinding;
import app.region.AddressAdapter;
import app.shop.ShopViewModel;
import app.util.CommonUtils;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 收货地址界面
 */
public class AddressManagementActivity extends ToyActivityBase {

    public ActivityAddressManagementBinding binding;
    public ShopViewModel viewModel;
    public AddressAdapter adapter;
    /**
     * Final, so the list given to AddressAdapter in init is the one showAddressList later clears
     * and refills.
     */
    public final List<AddressListModel.DataBean> addressList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_management);
        // AndroidViewModelFactory builds ShopViewModel with the Application, and the provider
        // scopes it to this activity, so it survives configuration changes.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
        // The layout reaches AddAddressHandler as its presenter, and its onAddClick opens the
        // add-address screen.
        binding.setPresenter(new AddAddressHandler());

        hideSystemUi(0);

        // init must run before bindListeners, because bindListeners registers callbacks on the
        // adapter that init creates.
        init();
        bindListeners();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made on the add/edit screen opened by
        // editAddress or AddAddressHandler.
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

        // Each scroll step of more than 50 px downward hides headerText. A step of more than 50 px
        // upward, or reaching the top (offset 0), shows it again. For example, dy 60 hides it,
        // while dy -60 or offset 0 shows it. Steps between -50 and 50 away from the top leave it
        // as it is.
        binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int contentTop2offset = recyclerView.computeVerticalScrollOffset();
                int offsetY = 50;
                if (dy > offsetY) {
                    // The visibility checks mean appState is only called when the state needs to
                    // change, not on every scroll callback.
                    if (binding.headerText.getVisibility() == View.VISIBLE) {
                        appState.hideView(binding.headerText, 4);
                    }
                }
                if (dy < -offsetY || contentTop2offset == 0) {
                    if (binding.headerText.getVisibility() == View.GONE) {
                        appState.showView(binding.headerText, 2);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // 创建适配器并设置给列表视图
        adapter = new AddressAdapter(AddressManagementActivity.this, addressList);
        binding.listView.setLayoutManager(new MyLinearLayoutManager(this));
        // OVER_SCROLL_NEVER removes the edge glow when the list is pulled past its ends.
        binding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.listView.setAdapter(adapter);
    }

    public void bindListeners() {
        binding.swipeLayout.setOnRefreshListener(() -> onPullRefresh());
        // A pull on refreshLayout reloads the whole list. Load-more is turned off because
        // loadAddressList requests no page and always replaces every row.
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);
        binding.refreshLayout.setEnableLoadMore(false);
        // Each adapter callback passes the row position, which the handlers resolve against
        // addressList.
        adapter.setOnDefaultClickListener((view, position) -> {
            setDefaultAddress(view, position);
        });
        adapter.setOnDeleteClickListener((view, position) -> {
            deleteAddress(view, position);
        });
        adapter.setOnCopyClickListener((view, position) -> {
           copyAddress(view, position);
        });
        adapter.setOnEditClickListener((view, position) -> {
            editAddress(view, position);
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {

        viewModel.getAddressListLiveData().observe(this, this::showAddressList);

        // The second and third address LiveData are used only as reload triggers, and their
        // payloads are ignored.
        viewModel.getSecondAddressLiveData().observe(this, this::onAddressAdded);

        viewModel.getThirdAddressLiveData().observe(this, this::onAddressUpdated);

    }

    private void onPullRefresh() {
        // 重置刷新状态并加载收货地址列表数据
        binding.swipeLayout.setRefreshing(false);
        loadAddressList();
    }

    private void onAddressAdded(AddressAddModel addSecondModel) {

        loadAddressList();

    }

    private void onAddressUpdated(AddressAddModel addThirdModel) {

        loadAddressList();

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadAddressList();
    }


    private void showAddressList(AddressListModel addressListModel) {
        try {
            // If handleUnauthorized reports the code as handled, the method returns before any
            // view or the list changes. A null model throws here and is only logged by the catch
            // below.
            if (handleUnauthorized(addressListModel.getCode())) return;

            // addressLayout is hidden on every response that gets past the auth check, whether or
            // not the data list is empty.
            binding.addressLayout.setVisibility(View.GONE);

            // A null or empty result clears the rows in addressList and only shows swipeLayout.
            if (addressListModel.getData() != null && addressListModel.getData().size() > 0) {
                // With data, swipeLayout is hidden and the rows are replaced as a whole.
                binding.swipeLayout.setVisibility(View.GONE);
                addressList.clear();
                addressList.addAll(addressListModel.getData());
                adapter.notifyDataSetChanged();
            } else {
                binding.swipeLayout.setVisibility(View.VISIBLE);
                addressList.clear();
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            LogUtil.logError("\u52a0\u8f7d\u6536\u8d27\u5730\u5740\u5217\u8868\u6570\u636e \u9519\u8bef\uff1a" + e);
        }


    }

    private void setDefaultAddress(View view, int position) {
        try {
            // A tap on the entry that is already the default sends nothing. A position outside
            // addressList throws and is only logged.
            if (!addressList.get(position).isIsDefault()) {
                setDefaultAddressRequest(String.valueOf(addressList.get(position).getId()));
            }
        } catch (Exception e) {
            LogUtil.logError("\u8bbe\u7f6e\u9ed8\u8ba4\u5730\u5740 \u9519\u8bef\uff1a" + e);
        }
    }

    private void deleteAddress(View view, int position) {
        try {
            // The delete request for the tapped entry's id is sent at once.
            deleteAddressRequest(String.valueOf(addressList.get(position).getId()));
        } catch (Exception e) {
            LogUtil.logError("\u5220\u9664\u5730\u5740 \u9519\u8bef\uff1a" + e);
        }
    }

    private void copyAddress(View view, int position) {
        try {
            // The clipboard text runs country, province, city, district and street together. Then
            // comes a line with the detail and the post code in parentheses, then the name, then
            // the phone. For example, detail "Room 5" and post code "100000" give "Room
            // 5(100000)". A null field appears as "null" through string concatenation.
            CommonUtils.copyToClipboard(AddressManagementActivity.this,
                    addressList.get(position).getCountry() + addressList.get(position).getProvince() +
                            addressList.get(position).getCity() + addressList.get(position).getDistrict() +
                            addressList.get(position).getStreet() + "\n" + addressList.get(position).getDetail() +
                            "(" + addressList.get(position).getPostCode() + ")" + "\n" + addressList.get(position).getRealName() + "\n" + addressList.get(position).getPhone());
        } catch (Exception e) {
            LogUtil.logError("\u590d\u5236\u5730\u5740 \u9519\u8bef\uff1a" + e);
        }
    }

    private void editAddress(View view, int position) {
        try {
            // AddAddressHandler opens the same screen with "0" and "-1", while this path passes
            // "1" and the entry's id.
            NavigationUtil.openAddAddress(AddressManagementActivity.this, "1", String.valueOf(addressList.get(position).getId()));
        } catch (Exception e) {
            LogUtil.logError("\u4fee\u6539\u5730\u5740 \u9519\u8bef\uff1a" + e);
        }
    }


    public void loadAddressList() {

        // refreshLayout goes with the request, and the response reaches showAddressList through
        // getAddressListLiveData.
        viewModel.fetchAddressList(AddressManagementActivity.this, prefs.getShopApiUrl() +
                "/api/front/address/list", binding.refreshLayout);
    }

    public void deleteAddressRequest(String id) {
        // The id is appended as the last path segment, and a new loading dialog is created for
        // each call.
        viewModel.deleteAddress(AddressManagementActivity.this, prefs.getShopApiUrl() +
                "/api/front/address/delete/" + id, DialogUtil.createLoadingDialog(AddressManagementActivity.this));
    }

    public void setDefaultAddressRequest(String id) {
        // Built the same way as the delete request, with the id as the last path segment of the
        // set-default endpoint.
        viewModel.setDefaultAddress(AddressManagementActivity.this, prefs.getShopApiUrl() +
                "/api/front/address/set/default/" + id, DialogUtil.createLoadingDialog(AddressManagementActivity.this));
    }


    public class AddAddressHandler {
        public void onAddClick() {
            NavigationUtil.openAddAddress(AddressManagementActivity.this, "0", "-1");
        }
    }


}
