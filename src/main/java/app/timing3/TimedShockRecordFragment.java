/*
 * Lists a toy's timed electric shock records and opens an editor to add or change one. fetchData
 * builds the list, wires clicks and pull-to-refresh, subscribes to the view model's records and
 * requests them, and every response replaces the list and adapter data. Editing and adding are
 * allowed only in mode 1. When the editor returns finish, the list reloads with state 0 and the
 * host Gen2LockActivity is told to reload. If it is connected with a connection type other than
 * "1", the host is also told to sync. An empty reply after that calls clearTimingElectricShock on
 * the host.
 */
package app.timing3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentGen2Lock02Binding;

import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity;
import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import app.timing.ElectricRecordsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DateUtils2;
import app.util.ToastUtil;

import app.base2.LazyFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.adapter2.ElectricTimingAdapter;

import androidx.databinding.DataBindingUtil;

public class TimedShockRecordFragment extends LazyFragment {

    public String toyUid;
    /**
     * 1 allows opening the editor; 2 also keeps the add entry hidden.
     */
    public int mode;
    /**
     * Adapter position of the last tapped record, read by openShockPage.
     */
    public int selectedIndex = 0;
    public ElectricTimingAdapter recordsAdapter;
    public List<GetAllToyElectricTimingRecordsModel.DataBean> records;
    public RefreshLayout refreshCallback;
    public Gen2LockActivity activity;
    /**
     * -1 before any reload, 1 after a pull refresh and 0 after the editor finishes; only 0 lets an
     * empty response clear the host's timing shock.
     */
    public int state = -1;
    public ElectricRecordsViewModel timingViewModel;
    public FragmentGen2Lock02Binding binding;

    public void setToyInfo(String id, int m) {
        toyUid = id;
        mode = m;
    }

    private void onShockItemClick(View view, int position) {
        if (mode == 1) {
            selectedIndex = position;
            openShockPage("1");
        } else {
            ToastUtil.showToastCenter(getString(2131952305));
        }
    }

    private void onAddButtonClick(View view) {
        if (mode == 1) {
            openShockPage("0");
        } else {
            ToastUtil.showToastCenter(getString(2131952305));
        }
    }

    public void initRecyclerView() {
        // The host must be a Gen2LockActivity or this cast throws. The reference is used by the
        // result and observer callbacks and is dropped in onDestroy.
        activity = (Gen2LockActivity) getActivity();
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        records = new ArrayList<>();
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), MyLinearLayoutManager.VERTICAL, false));
        // The adapter starts on an empty list and is handed each new list by the observer.
        recordsAdapter = new ElectricTimingAdapter(getContext(), records);
        binding.recyclerView.setAdapter(recordsAdapter);
        if (mode == 2) {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 edits the record at selectedIndex and passes its fields, parsing string values as
     * integers, so a non-numeric field throws; type 0 opens a blank form.
     */
    public void openShockPage(String type) {
        if (getContext() == null) return;
        nextIntent = new Intent(getContext(), Gen2LockTimedElectricShockActivity.class);
        nextIntent.putExtra("toyUid", toyUid);
        nextIntent.putExtra("type", type);
        if (type.equals("1")) {
            nextIntent.putExtra("lastTime", records.get(selectedIndex).getLastTime());
            nextIntent.putExtra("shockModel", Integer.parseInt(records.get(selectedIndex).getElectricMode()));
            nextIntent.putExtra("shockVolt", Integer.parseInt(records.get(selectedIndex).getShockVolt()));
            nextIntent.putExtra("electricShockTime", Integer.parseInt(records.get(selectedIndex).getElectricShockTime()));
            nextIntent.putExtra("uid", Integer.parseInt(records.get(selectedIndex).getUid()));
        }
        startActivityForResult(nextIntent, 1259);
    }

    public void init() {
        recordsAdapter.setOnItemClickListener((view, position) -> {
            onShockItemClick(view, position);
        });
        binding.titleText.setOnClickListener(view -> {
            onAddButtonClick(view);
        });
        // The layout is kept so the observer can end its refresh animation when data arrives.
        // Load-more is off because the whole list comes in one request.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            state = 1;
            refreshCallback = refreshLayout;
            loadTimingRecords();
        });
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259) {
            if (data == null) return;
            if (data.getStringExtra("respond") == null) {

            } else {
                if (data.getStringExtra("respond").equals("finish")) {
                    // Marking this reload with 0 lets an empty result clear the host's timing
                    // shock.
                    state = 0;
                    loadTimingRecords();

                    if (activity.connectState == 2) {
                        // Connection type "1" skips the sync, and the host reload below runs
                        // either way.
                        if (activity.connType.equals("1")) {

                        } else {
                            activity.syncTimingRecords();
                        }
                    }

                    activity.loadTimingRecords();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = (FragmentGen2Lock02Binding) DataBindingUtil.inflate(inflater, 2131558760, container, false);
            // Scoped to this fragment, so the records LiveData lasts as long as the fragment does.
            timingViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ElectricRecordsViewModel.class);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void fetchData() {
        // Order matters: init uses the adapter that initRecyclerView creates, and the observer is
        // registered before the first request.
        initRecyclerView();
        init();
        observeRecords();
        loadTimingRecords();
    }

    public void loadTimingRecords() {
        Map<String, String> params = new HashMap<>();
        // toyUid is joined to the current time string with an underscore and encrypted before it
        // is sent.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        timingViewModel.requestElectricRecords(getActivity(), prefs.getBaseUrl() + "/feign/toyElectricTimingRecord/getAllToyElectricTimingRecords", params);
    }

    public void observeRecords() {
        timingViewModel.getElectricRecordsData().observe(this, model -> {
            // authFailed sends the user to login and leaves the list as it was.
            if (model.getState().equals("authFailed")) {
                openLoginScreen();
            } else {
                // refreshCallback stays null until the first pull, so the initial load skips these
                // calls.
                if (refreshCallback != null)
                    refreshCallback.finishRefresh();
                if (refreshCallback != null)
                    refreshCallback.finishLoadMore();
                records = model.getData();
                recordsAdapter.setData(records);
                // At three or more records the add entry is hidden; below three it is shown again
                // unless mode is 2.
                if (records.size() >= 3) {
                    binding.titleText.setVisibility(View.GONE);
                } else if (mode != 2) {
                    binding.titleText.setVisibility(View.VISIBLE);
                }
                if (state == 0 && records.size() <= 0) {
                    if (activity.connectState == 2) {
                        activity.clearTimingElectricShock();
                    }
                }
            }
        });
    }
}
