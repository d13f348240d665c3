/*
 * Scans for nearby Bluetooth devices, asks the server which toy each new address belongs to, and
 * lists only the toys whose type fits the "ChooseProducts" code. onDeviceFounded records each new
 * address with a timestamp in the parallel lists bluetoothAddresses and timeStamps, then sends
 * both to ToyInfoViewModel. Replies arrive through observeToyInfo, which appends matching toys to
 * the list shared with BluetoothToyAdapter. Tapping a toy finds its address again by the reply's
 * timestamp and opens AddDeviceActivity04. initViews must run before startBluetoothSearch, because
 * it creates the client and the lists that the callbacks use.
 */
package taldedor.qiui.com.activity.equipment.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import adapter.BluetoothToyAdapter;
import androidx.lifecycle.ViewModelProvider;
import app.base2.ToyActivityBase;
import app.binding.ActivityBluetoothDeviceListBinding;
import app.shop.ToyInfoViewModel;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ToyInfoByBluetoothAddressModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.BluetoothClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddDeviceActivity03 extends ToyActivityBase {
    /**
     * Index i of bluetoothAddresses and index i of timeStamps belong to the same device. This
     * class appends to both together and never removes from either, so the pairing holds for the
     * life of the screen.
     */
    public List<String> bluetoothAddresses;
    public List<String> timeStamps;
    /**
     * This is the same list instance that is given to the adapter, so appends here show after
     * notifyDataSetChanged.
     */
    public List<ToyInfoByBluetoothAddressModel.DataBean> toys;
    public ActivityBluetoothDeviceListBinding binding;
    public BluetoothToyAdapter adapter;
    public ToyInfoViewModel viewModel;
    /**
     * Set true by the first found device and false when the search stops or is cancelled.
     * onRefresh reads it so that it does not start a second search.
     */
    public boolean scanning;


    public LinearLayout emptyLayout;

    public String chooseProducts = null;
    public BluetoothClient bluetoothSearcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBluetoothDeviceListBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_bluetooth_device_list);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ToyInfoViewModel.class);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        initViews();
        init();
        observeToyInfo();
        startBluetoothSearch();
    }

    /**
     * The type filter depends on the code: "1" takes type 1 or 2, "4", "7" and "10" each take any
     * of types 4, 7 and 10, and "3", "5", "6" and "9" take only their own type. For example, with
     * code "7" a reply of type 10 is listed and a reply of type 5 is dropped. The empty layout is
     * updated on every success, including replies with no data.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void observeToyInfo() {
        viewModel.getToyInfoLive().observe(this, model -> {
            switch (model.getState()) {
                case "success":
                    if (model.getData() != null) {
                        LogUtil.logError("ToyName：" + model.getData().getToyName());
                        LogUtil.logError("SerialNumber：" + model.getData().getSerialNumber());
                        switch (chooseProducts) {
                            case "1":
                                if (model.getData().getTypeId() == 1
                                        || model.getData().getTypeId() == 2) {
                                    toys.add(model.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "3":
                                if (model.getData().getTypeId() == 3) {
                                    toys.add(model.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "4":
                            case "7":
                            case "10":
                                if (model.getData().getTypeId() == 4
                                        || model.getData().getTypeId() == 7
                                        || model.getData().getTypeId() == 10) {
                                    toys.add(model.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "5":
                                if (model.getData().getTypeId() == 5) {
                                    toys.add(model.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "6":
                                if (model.getData().getTypeId() == 6) {
                                    toys.add(model.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "9":
                                if (model.getData().getTypeId() == 9) {
                                    toys.add(model.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                        }
                    }
                    if (toys.size() <= 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }
                    break;
                case "authFailed":
                    handleInvalidToken();
                    break;
                case "failed":
                    if (model.getMessage() != null) {
                        ToastUtil.showToastCenter(model.getMessage());
                    }
                    break;
            }
        });
    }

    /**
     * The request runs three LE scans of 3000 ms, then a 5000 ms classic scan, then one 2000 ms LE
     * scan. Addresses already recorded are skipped on a repeat search, so a refresh only adds toys
     * not seen before.
     */
    public void startBluetoothSearch() {
        int duration = 3000;

        // 1. 使用构造者模式创建搜索请求
        SearchRequest searchRequest = new SearchRequest.Builder()
                .searchBluetoothLeDevice(duration, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();

        // 2. 开始搜索设备
        bluetoothSearcher.search(searchRequest, new SearchResponse() {
            // Stopping and cancelling both clear scanning and hide the progress area, which makes
            // a refresh possible again.
            @Override
            public void onSearchStopped() {
                scanning = false;
                binding.contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSearchCanceled() {
                scanning = false;
                binding.contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // 获取搜索到的设备名称和 MAC 地址
                scanning = true;
                // Devices without a name or address, or whose name is the literal "NULL", are
                // never sent to the server.
                if (device.getName() == null) {
                    return;
                }
                if (device.getAddress() == null) {
                    return;
                }

                if (device.getName().equals("NULL")) {
                    return;
                }

                // Only the first sighting of an address is sent. onToyItemClick later ties a reply
                // back to this address through the timestamp the reply carries.
                if (!bluetoothAddresses.contains(device.getAddress())) {
                    LogUtil.logError("Name： " + device.getName() + "  Address:" + device.getAddress());
                    String timeStamp = DateUtils2.getCurrentTimeString();
                    // A timestamp already in use could not be matched back to one address, so this
                    // device is left unrecorded and looked up when it is found again.
                    if (timeStamps.contains(timeStamp)) {
                        return;
                    }
                    bluetoothAddresses.add(device.getAddress());
                    timeStamps.add(timeStamp);
                    // The address is encrypted with the BLUETOOTH_ADDRESS type before sending,
                    // while the timestamp is sent as it is.
                    HashMap map = new HashMap<>();
                    map.put("bluetoothAddress",
                            EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_ADDRESS, device.getAddress()));
                    map.put("timeStamp", timeStamp);
                    viewModel.requestToyInfoByAddress(AddDeviceActivity03.this,
                            prefs.getHttpUrl() + "/feign/toyInventory/getToyInfoByBluetoothAddress",
                            map);
                }

            }

            @Override
            public void onSearchStarted() {
                //搜索中
                binding.contentLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * chooseProducts is read here, before observeToyInfo registers, because the observer switches
     * on it; a missing extra would make that switch throw.
     */
    public void initViews() {
        chooseProducts = getIntent().getStringExtra("ChooseProducts");
        emptyLayout = findViewById(R.id.loading_layout);
        bluetoothSearcher = new BluetoothClient(this);
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        bluetoothAddresses = new ArrayList<>();
        timeStamps = new ArrayList<>();
        toys = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new BluetoothToyAdapter(this, toys);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onToyItemClick);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * The decrypted uid must contain '_', because indexOf returns -1 otherwise and substring
     * throws; for "abc_def" the extra is "abc". A null decrypt result leaves toyUid out.
     * Timestamps are unique through onDeviceFounded's check, so at most one address is put, and
     * none if the reply's timestamp matches no recorded one. The search stops after the next
     * screen is started.
     */
    private void onToyItemClick(View view, int position) {
        nextIntent = new Intent(this, AddDeviceActivity04.class);
        nextIntent.putExtra("titleName", toys.get(position).getToyName());
        String originalStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.TIME_STAMP, toys.get(position).getToyUid());
        if (originalStr != null) {
            // keep only the part before the first '_'
            String toyUid = originalStr.substring(0, originalStr.indexOf("_"));
            nextIntent.putExtra("toyUid", toyUid);
        }
        for (int i = 0; i < timeStamps.size(); i++) {
            if (toys.get(position).getTimeStamp().equals(timeStamps.get(i))) {
                nextIntent.putExtra("bluetoothAddress", bluetoothAddresses.get(i));
            }
        }

        nextIntent.putExtra("ChooseProducts", chooseProducts);
        startActivityForResult(nextIntent, 1259);
        if (bluetoothSearcher != null) bluetoothSearcher.stopSearch();
    }

    /**
     * While a search is still finding devices only a toast is shown. The swipe indicator is
     * cleared in both cases.
     */
    private void onRefresh() {
        if (scanning) {
            ToastUtil.showToastCenter(getString(R.string.grouping));
        } else {
            startBluetoothSearch();
        }
        binding.swipeRefresh.setRefreshing(false);
    }


    public void init() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond") == null) return;
            if (data.getStringExtra("respond").equals("finish")) {
                returnFinishResult();
            }
        }
    }

    /**
     * Sends "finish" up with RESULT_OK so that AddDeviceActivity02 and AddDeviceActivity01 close
     * as well.
     */
    public void returnFinishResult() {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        setResult(RESULT_OK, nextIntent);
        finish();
    }


    /**
     * Stops scanning and cancels any OkHttpUtils requests tagged with this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bluetoothSearcher != null) bluetoothSearcher.stopSearch();
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
    }
}
