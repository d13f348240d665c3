/*
 * Lists the toy devices bound to the user through DeviceBindingViewModel. loadToys asks the view
 * model for the list, and the observed LiveData delivers each reply to handleToyResponse, which
 * switches on the reply's state. A success fills the adapter or shows the empty view, a failure
 * shows the message, and an auth failure goes to handleInvalidToken. A pull-to-refresh stores its
 * layout, so later replies can finish it, and then reloads. A row click opens MyToysInfoActivity
 * with that toy's name and decrypted uid.
 */
package taldedor.qiui.com.activity.personal;

import app.util.DialogUtil;
import adapter.ToyDeviceAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityMyToysBinding;
import app.community.DeviceBindingViewModel;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.UserBindingToyDevicesBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyToysActivity extends ToyActivityBase {
    public ActivityMyToysBinding binding;
    public LinearLayout emptyView;

    public DeviceBindingViewModel viewModel;

    /**
     * Created in setupRecyclerView and given to the adapter; each successful reply replaces it and
     * pushes it through setToys, so click positions index the latest list.
     */
    public List<UserBindingToyDevicesBean.DataBean> toyList;
    public ToyDeviceAdapter adapter;

    /**
     * Null on the first load, so loadToys passes null to the view model until a pull has happened.
     */
    public RefreshLayout refreshCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_toys);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceBindingViewModel.class);

        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        setupRecyclerView();
        // Runs after setupRecyclerView because it sets the click listener on the adapter created
        // there.
        init();
        observeViewModel();
        loadToys("0");
    }

    public void setupRecyclerView(){
        emptyView = findViewById(R.id.empty_view);
        toyList = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ToyDeviceAdapter(this,toyList,"1");
        binding.recyclerView.setAdapter(adapter);
    }

    public void observeViewModel(){
        viewModel.getUserBindingLiveData().observe(this, bindingBean -> handleToyResponse(bindingBean));
    }

    public void init(){
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        adapter.setItemClickListener((view, position) -> onToyClick(view, position));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> setRefreshCallback(refreshLayout));
        binding.refreshLayout.setEnableLoadMore(false);
    }



    private void onToyClick(View view, int position) {
        Intent intent = new Intent(this, MyToysInfoActivity.class);
        intent.putExtra("title", toyList.get(position).getToyName());
        // The stored toy uid is decrypted with the TIME_STAMP mode before it is passed on.
        intent.putExtra("toyUid", EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyList.get(position).getToyUid()));
        startActivity(intent);
    }

    private void setRefreshCallback(RefreshLayout refreshCallback) {
        this.refreshCallback = refreshCallback;
        loadToys("1");
    }

    private void handleToyResponse(UserBindingToyDevicesBean bindingBean) {
        // Only these three states are handled; any other state string does nothing.
        switch (bindingBean.getState()) {
            case "success":
                // The inherited alertDialog is dismissed only when one exists.
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                if (refreshCallback != null) {
                    refreshCallback.finishRefresh();
                }

                // Null or empty data shows the empty view and leaves the previous list in the
                // adapter.
                if (bindingBean.getData() != null && bindingBean.getData().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    toyList = bindingBean.getData();
                    adapter.setToys(toyList);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                }
                break;
            case "failed":
                // A failure without a message ends silently.
                if (bindingBean.getMessage() == null) return;
                ToastUtil.showToastCenter(bindingBean.getMessage());
                break;
            case "authFailed":
                handleInvalidToken();
        }
    }

    public void loadToys(String loadType) {
        HashMap<String, String> map = new HashMap<>();
        // No query parameters are sent; the current refreshCallback goes along so that the view
        // model receives the refresh layout.
        viewModel.loadUserBindingDevice(this, prefs.getHttpUrl() + "/feign/toyUserBinding/getUserBindingToyDevices", map, DialogUtil.createLoadingDialog(this), refreshCallback, loadType);
    }
}
