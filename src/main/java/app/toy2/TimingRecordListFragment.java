/*
 * Lists a toy's manual timing records from the server and lets the user apply one to add to the
 * toy's timing lock. fetchData finds the views, sets up the RecyclerView, adapter and refresh
 * listeners, then loads the list. Both refresh layouts, and onResume when the AppConfig flag is
 * "1", clear the shared records list and reload it. Tapping a record opens a confirm dialog, but
 * only when CommonUtils.getLockColor returns 0. Confirming stores that record's timing time and
 * posts the use request. On success the list reloads, the time is added to toyState, and
 * "DeviceRefreshData" makes TimingLockFragment restart its countdown.
 */
package app.toy2;

import app.config.AppConfig;
import adapter.ManualTimingAdapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base2.LazyFragment;
import app.model.Payload;
import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.DateUtils2;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import org.greenrobot.eventbus.EventBus;

public class TimingRecordListFragment extends LazyFragment {
    /**
     * This is the same list instance the adapter gets in init. Each reload clears it first, and
     * the success branch appends to it.
     */
    public List<ManualTimingRecordsModel.DataBean> records;
    public ManualTimingAdapter adapter;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Set by the SmartRefreshLayout listener and never cleared. Once set, every later load answer
     * or error calls its finishRefresh, whatever started that load.
     */
    public RefreshLayout loadCallback;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProductActivity activity;
    /**
     * Holds the timing time of the last confirmed record. It is written when OK is tapped and read
     * when the use request succeeds.
     */
    public long timingTime;
    public View rootView;

    private void onRecordConfirmed(int index, AlertDialog dialog, View view) {
        // index is the record's position in records at the moment of the click, and it is read
        // again here when OK is tapped.
        timingTime = records.get(index).getTimingTime();
        useRecord(String.valueOf(records.get(index).getUid()));
        dialog.dismiss();
    }

    private void onRecordClicked(View view, int index, final long[] timeValues) {
        if (getContext() == null) {
            return;
        }
        // Any non-zero lock colour blocks the dialog and shows a toast instead.
        int lockType = CommonUtils.getLockColor(activity.toyState.getBindingStatus(), activity.toyState.getToyRole(), activity.toyState.getRoleFlag());
        if (lockType != 0) {
            ToastUtil.showToastCenterWithContext(getString(R.string.open_lock_device_tips2), getContext());
            return;
        }
        View inflate = View.inflate(getContext(), R.layout.df_timing_record_item_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(inflate)
                .create();
        TextView dateTxt = inflate.findViewById(R.id.dateTxt);
        // Entries 0..2 of the values passed by the adapter fill the three text fields in order.
        dateTxt.setText(String.valueOf(timeValues[0]));
        TextView statusTxt = inflate.findViewById(R.id.statusTxt);
        statusTxt.setText(String.valueOf(timeValues[1]));
        TextView addressTxt = inflate.findViewById(R.id.addressTxt);
        addressTxt.setText(String.valueOf(timeValues[2]));
        inflate.findViewById(R.id.ok).setOnClickListener(v -> onRecordConfirmed(index, dialog, v));
        inflate.findViewById(R.id.cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        //弹出窗还可以设置背景（透明）
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The row is marked as selected after the dialog opens, whichever button is pressed later.
        adapter.selectPosition(index);
    }

    /**
     * Pull-to-refresh on the SwipeRefreshLayout starts the async load and stops the spinner at
     * once, without waiting for the reply.
     */
    private void onRefresh() {
        records.clear();
        loadRecords();
        refreshLayout.setRefreshing(false);
    }

    private void setLoadCallback(RefreshLayout callback) {
        // The handler for the SmartRefreshLayout pull; it clears the list before reloading so the
        // old records are not shown twice.
        loadCallback = callback;
        // The callback is kept so the next load's answer can be reported back to it.
        records.clear();
        loadRecords();
    }

    public void initViews() {
        activity = (ProductActivity) getActivity();
        refreshLayout = this.rootView.findViewById(R.id.vpMessage);
        recyclerView = this.rootView.findViewById(R.id.rv_message);
        smartRefreshLayout = this.rootView.findViewById(R.id.srf_refresh);
    }

    /*
     * 加载手动记录
     * */
    public void loadRecords() {
        Map<String, String> map = new HashMap<>();
        // toyUid uses the same scheme as the timing-lock screen: the toy id, "_" and the current
        // time string, encrypted in TIME_STAMP mode.
        String uidAndTime = activity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, uidAndTime));
        requestRecords(getActivity(), AppConfig.getBaseUrl() + "/feign/toyManualTimingRecord/getManualTimingRecords", map);
    }

    public void requestRecords(final Context context, String url, final Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(jsonStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int id) {
                    String decryptMessage = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, str);
                    LogUtil.logError("手动记录：" + decryptMessage);
                    ManualTimingRecordsModel cardTypeModel = new Gson().fromJson(decryptMessage, ManualTimingRecordsModel.class);
                    if (cardTypeModel == null || cardTypeModel.getState() == null) return;
                    // The load callback is notified on every answer, whether or not records came
                    // back.
                    if (getLoadCallback(TimingRecordListFragment.this) != null) {
                        getLoadCallback(TimingRecordListFragment.this).finishRefresh();
                    }
                    switch (cardTypeModel.getState()) {
                        case "success":
                            // Non-empty data hides the refresh layout, shows the list and appends
                            // to records. Null or empty data does the reverse and leaves records
                            // untouched.
                            if (cardTypeModel.getData() != null && cardTypeModel.getData().size() > 0) {
                                getRefreshLayout(TimingRecordListFragment.this).setVisibility(View.GONE);
                                getRecyclerView(TimingRecordListFragment.this).setVisibility(View.VISIBLE);
                                getRecords(TimingRecordListFragment.this).addAll(cardTypeModel.getData());
                                // The adapter gets back the same list object it was built with,
                                // and the full notify redraws every row.
                                getAdapter(TimingRecordListFragment.this).setItems(getRecords(TimingRecordListFragment.this));
                                getAdapter(TimingRecordListFragment.this).notifyDataSetChanged();

                            } else {
                                getRefreshLayout(TimingRecordListFragment.this).setVisibility(View.VISIBLE);
                                getRecyclerView(TimingRecordListFragment.this).setVisibility(View.GONE);
                            }

                            break;
                        case "authFailed":
                            openLoginScreen();
                            break;
                        case "failed":
                            if (cardTypeModel.getMessage() == null) return;
                            ToastUtil.showToastCenterWithContext(cardTypeModel.getMessage(), getContext());
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // An error stops the SmartRefreshLayout spinner as well, then the exception
                    // text is shown.
                    if (getLoadCallback(TimingRecordListFragment.this) != null) {
                        getLoadCallback(TimingRecordListFragment.this).finishRefresh();
                    }
                    ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                }
            });
        } catch (final Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /*
     * 使用手动记录卷
     * */
    public void postUseRecordRequest(final Context context, String url, final Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            // The JSON is logged in plain form before encryption.
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(jsonStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String str, int id) {
                    String decryptMessage = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, str);
                    LogUtil.logError("使用手动记录卷：" + decryptMessage);
                    // activity is null after onDestroy, and a late reply is then ignored.
                    if (activity == null) return;
                    CurrencyModel cardTypeModel = new Gson().fromJson(decryptMessage, CurrencyModel.class);
                    if (cardTypeModel == null || cardTypeModel.getState() == null) return;
                    switch (cardTypeModel.getState()) {
                        case "success":
                            ToastUtil.showToastCenterWithContext(getString(R.string.df_timing_lock_temporarily_set_point), getContext());
                            // The list is reloaded from the server so it shows the records as they
                            // are after this use.
                            records.clear();
                            loadRecords();
                            // The record's time is added to a running lock, or becomes the whole
                            // time otherwise. For example, a current 100 plus a record's 60 gives
                            // 160, while a current 0 gives 60.
                            if (getActivity4(TimingRecordListFragment.this).toyState.getTimingTime() > 0) {
                                long newTime = getTimingTime2(TimingRecordListFragment.this) + getActivity4(TimingRecordListFragment.this).toyState.getTimingTime();
                                getActivity4(TimingRecordListFragment.this).toyState.setTimingTime(newTime);
                            } else {
                                getActivity4(TimingRecordListFragment.this).toyState.setTimingTime(getTimingTime2(TimingRecordListFragment.this));
                            }
                            // TimingLockFragment hears this event and restarts its countdown from
                            // the new toyState value.
                            EventBus.getDefault().post(new Payload("DeviceRefreshData"));
                            break;
                        case "authFailed":
                            openLoginScreen();
                            break;
                        case "failed":
                            ToastUtil.showToastCenterWithContext(cardTypeModel.getMessage(), getContext());
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                }
            });
        } catch (final Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void useRecord(String uuid) {
        Map<String, String> map = new HashMap<>();
        // The record uid is sent as-is, toyUid is encrypted, and type is always "1" on this path.
        map.put("timingUid", uuid);
        String uidAndTime = activity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, uidAndTime));
        map.put("type", "1");
        postUseRecordRequest(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord", map);
    }

    public void init() {
        // The list is created before the adapter so the fragment and the adapter share it. This
        // must run after initViews, which finds the views used here.
        records = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ManualTimingAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, index, values) -> onRecordClicked(view, index, values));
        refreshLayout.setOnRefreshListener(() -> onRefresh());
        smartRefreshLayout.setOnRefreshListener(callback -> setLoadCallback(callback));
        // Load-more is switched off, so the SmartRefreshLayout only does pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set before lazyLoad because initViews looks up every view through it.
        rootView = inflater.inflate(R.layout.df_timing_record_list_fragment, container, false);
        lazyLoad();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing activity makes a pending use-request callback return early.
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag "1" triggers a single reload, and setting it to "-1" afterwards stops later
        // resumes from reloading again.
        if (AppConfig.getRecordsRefreshFlag().equals("1")) {
            records.clear();
            loadRecords();
            AppConfig.setRecordsRefreshFlag("-1");
        }
    }

    @Override
    public void fetchData() {
        // Order matters: the views first, then the list and its listeners, then the first load.
        initViews();
        init();
        loadRecords();
    }

    /**
     * The static helpers only return the given fragment's fields.
     */
    public static SwipeRefreshLayout getRefreshLayout(TimingRecordListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static RecyclerView getRecyclerView(TimingRecordListFragment fragment) {
        return fragment.recyclerView;
    }

    public static List getRecords(TimingRecordListFragment fragment) {
        return fragment.records;
    }

    public static ManualTimingAdapter getAdapter(TimingRecordListFragment fragment) {
        return fragment.adapter;
    }

    public static ProductActivity getActivity4(TimingRecordListFragment fragment) {
        return fragment.activity;
    }

    public static long getTimingTime2(TimingRecordListFragment fragment) {
        return fragment.timingTime;
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static RefreshLayout getLoadCallback(TimingRecordListFragment fragment) {
        return fragment.loadCallback;
    }
}
