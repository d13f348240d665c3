/*
 * Lists the user's bound devices and opens a type-specific device screen when one is tapped.
 * fetchData wires the title bar, list and refresh layouts, subscribes updateDevices to the view
 * model's LiveData, then shows cached device JSON or asks the backend for a fresh list. A tap
 * passes through a chain: permission disclosure or request, checkLocationAndOpen for the Bluetooth
 * permission and location-service check, then openDeviceDetail, which checks Bluetooth and
 * location permission, picks an activity by typeId and passes decrypted extras. toyUid is shared
 * state: openDeviceDetail sets it, and the connection-failure EventBus report sends it.
 */
package app.fragments;

import app.config.AppConfig;
import adapter.ToyDeviceAdapter;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentMain01Binding;

import app.shop.DeviceBindingViewModel;

import app.util.BluetoothHelper;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.base2.LazyFragment;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity01;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3LockActivity;
import taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StrikePadActivity;
import taldedor.qiui.com.bean.network.UserBindingToyDevicesBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Payload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

public class ToyListFragment extends LazyFragment {
    /**
     * Prefix for this fragment's log messages.
     */
    public final String title = "玩具页面 ";
    public DeviceBindingViewModel viewModel;
    public FragmentMain01Binding binding;
    public ToyDeviceAdapter adapter;
    /**
     * Empty until a device screen is opened; then holds that device's decrypted uid for later
     * failure reports.
     */
    public String toyUid = "";

    /**
     * Shared with the adapter; click positions index into this list, so it is replaced and passed
     * to the adapter together in updateDevices.
     */
    public List<UserBindingToyDevicesBean.DataBean> devices = new ArrayList<>();
    /**
     * Counts consecutive authFailed responses that triggered a reload.
     */
    public int retryCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main01, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(DeviceBindingViewModel.class);
            binding.setLifecycleOwner(this);
            // 注册eventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            lazyLoad();
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //注销eventBus
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        // A refresh event reloads the list from the backend.
        if (event.getName() != null && event.getName().equals("MainFragment01Refresh")) {
            loadDevices();
        }
        if (event.getName() != null && event.getName().equals("saveUserToysConnectionFail")) {
            // An empty uid is replaced by a fixed placeholder so the report always carries a
            // value.
            if (toyUid.length() <= 0) {
                toyUid = "0000";
            }
            Map<String, String> map = new HashMap<>();
            map.put("userId", AppConfig.getUserId());
            // The uid and current time string are joined with an underscore, then encrypted with
            // the TIME_STAMP type.
            map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
            map.put("errorMessage", AppConfig.getErrorMessage());
            viewModel.reportDataToBackend(getActivity(), AppConfig.getBaseUrl() + "/feign/userDetail/saveUserToysConnectionFail", map);
        }
    }

    @Override
    public void fetchData() {
        // setupViews must create the adapter before the cached path calls updateDevices, and
        // observeData must subscribe before loadDevices so the response is received.
        init();
        setupViews();
        observeData();
        // 尝试从缓存加载数据
        String cachedData = AppConfig.getToyDevicesCache();
        // A non-empty cache is parsed with Gson and shown without a network request from this
        // method.
        if (cachedData.isEmpty()) {
            loadDevices();
        } else {
            UserBindingToyDevicesBean data = new Gson().fromJson(cachedData, UserBindingToyDevicesBean.class);
            updateDevices(data);
        }
    }

    public void init() {
    }

    public void setupViews() {
        // 设置标题栏事件
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                nextIntent = new Intent(getActivity(), AddDeviceActivity01.class);
                startActivity(nextIntent); // 添加设备
            }

            @Override
            public void onRightClick() {
            }
        });

        // 设置 RecyclerView
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter starts with the same list object held in devices.
        adapter = new ToyDeviceAdapter(getActivity(), devices, "0");
        binding.recyclerView.setAdapter(adapter);

        // 设置适配器 item 点击事件
        adapter.setItemClickListener((view, position) -> {
            // The tapped position is carried through the permission callbacks to openDeviceDetail.
            requestLocationPermission(view, position);
        });
        // 设置刷新监听器
        binding.emptyRefreshLayout.setOnRefreshListener(this::loadDevices);
        // 底部加载，禁用
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void requestLocationPermission(View view, int position) {
        try {
            PermissionUtils permissionUtils = new PermissionUtils();
            permissionUtils.setValueCallback(s -> { checkLocationAndOpen(position, s); });
            // The value callback is set before either branch, so the result reaches
            // checkLocationAndOpen whether the disclosure dialog is shown first or permissions are
            // requested directly.
            if (!PermissionUtils.hasPermissions(getContext(), 0)) {
                permissionUtils.showPermissionDialog(getContext(), getString(R.string.permission_disclosure)); // 显示权限说明对话框
                permissionUtils.setDismissCallback(() -> requestPermissionAgain(permissionUtils));
            } else {
                permissionUtils.requestPermissions(getContext(), 0);
            }
        } catch (Exception e) {
            LogUtil.logError(title + "进入设备详情 权限获取 错误：" + e);
        }
    }

    private void requestPermissionAgain(PermissionUtils permissionUtils) {
        permissionUtils.requestPermissions(getContext(), 0);
    }

    private void checkLocationAndOpen(int position, String locationPermissionResult) {
        // Only a result of "0" continues; any other value ends the tap silently.
        if (!locationPermissionResult.equals("0")) {
            return;
        }
        try {
            if (getContext() == null) {
                return;
            }
            String locationResultq = PermissionUtils.requestBluetoothPermission(getContext(), dialogHelper);
            // The Bluetooth permission check must return "1" for the tap to proceed.
            if (!locationResultq.equals("1")) {
                return;
            }

            try {
                LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                // 检查GPS或网络定位功能是否开启
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    openLocationSettings();
                } else {
                    openDeviceDetail(position);
                }
            } catch (Exception e) {
                openDeviceDetail(position);
            }
        } catch (Exception e) {
            LogUtil.logError(title + "进入设备详情 错误：" + e);
        }
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets the settings screen be started from this context as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadDevices();
    }

    public void loadDevices() {
        // The refresh layout is handed to the view model with the request; the result arrives
        // through the LiveData observed in observeData.
        viewModel.fetchBoundDevices(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/getUserBindingToyDevices", binding.refreshLayout);
    }

    public void observeData() {
        if (getActivity() != null) {
            // The activity is the lifecycle owner, so the observer lives as long as the activity
            // rather than this fragment's view.
            viewModel.getBindingLiveData().observe(getActivity(), this::updateDevices);
        }
    }

    /**
     * Example of the authFailed path: responses one to four raise retryCount to 1, 2, 3 and 4 and
     * each reloads; the fifth sees 4 > 3, resets the count and returns, and the data section below
     * still runs for each retried response.
     */
    public void updateDevices(UserBindingToyDevicesBean data) {
        binding.loadingView.setVisibility(View.GONE);
        binding.emptyRefreshLayout.setRefreshing(false);
        if (data.getState() != null && data.getState().equals("authFailed")) {
            if (retryCount > 3) {
                retryCount = 0;
                return;
            }
            retryCount++;
            loadDevices();
        }
        if (data.getData() == null) {
            return;
        } else {
            // An empty list shows the empty-state refresh layout; null data leaves the current
            // list unchanged.
            binding.emptyRefreshLayout.setVisibility(data.getData().isEmpty() ? View.VISIBLE : View.GONE);
            devices = data.getData();
            adapter.setToys(devices);
        }
    }

    public void openDeviceDetail(int position) {
        // With Bluetooth off, a dialog is shown and nothing opens.
        if (!BluetoothHelper.getInstance().isBluetoothEnabled(getContext())) { // 判断蓝牙是否开启
            app.util.DialogHelper.showBluetoothDisabledDialog(getContext());
            return;
        }
        String locationCheckResult = PermissionUtils.requestLocationPermission(requireContext(), dialogHelper); // 申请定位功能
        if (!locationCheckResult.equals("1")) {
            return;
        }
        try {
            // Types 4 and 7 share one screen and unlisted types fall back to ProductActivity; any
            // exception here or while filling extras, such as a position beyond the list, ends in
            // the toy-type error toast.
            switch (devices.get(position).getTypeId()) {
                case 4: // Gen2Lock
                case 7: // Gen2lock
                    nextIntent = new Intent(getActivity(), Gen2LockActivity.class);
                    break;
                case 5: // Strike Pad
                    nextIntent = new Intent(getActivity(), StrikePadActivity.class);
                    break;
                case 6: // KeyBox
                    nextIntent = new Intent(getActivity(), KeyBoxActivity.class);
                    break;
                case 10: // Gen3Lock
                    nextIntent = new Intent(getActivity(), Gen3LockActivity.class);
                    break;
                case 9: // AnalPlug
                    nextIntent = new Intent(getActivity(), AnalPlugActivity.class);
                    break;
                default:
                    nextIntent = new Intent(getActivity(), ProductActivity.class);
                    break;
            }
            // Stored connection info is cleared before a new device screen starts.
            AppConfig.setConnectionInfo("");
            // The uid is decrypted and kept in the field so a later connection-failure event can
            // report it.
            toyUid = EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP, devices.get(position).getToyUid());
            LogUtil.logError("toyUid:" + toyUid);

            nextIntent.putExtra("title", devices.get(position).getToyName());
            // The Bluetooth address is decrypted with its own type before being passed to the
            // device screen.
            nextIntent.putExtra("bluetoothAddress", EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_ADDRESS, devices.get(position).getBluetoothAddress()));
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("typeId", devices.get(position).getTypeId());
            nextIntent.putExtra("isConnType", "0");
            startActivity(nextIntent);
        } catch (Exception e) {
            ToastUtil.showToastCenter(getString(R.string.toast_err_toy_type));
        }
    }

}
