/*
 * Lists the timing records for the toy held by the host ProductActivity and lets the user apply
 * one to that toy. The lazy-load hook runs initViews, init and loadRecords in that order; init
 * creates the records list and adapter that the listeners and the response handler fill. Tapping a
 * row opens a dialog with the row's three values, unless the lock-colour check blocks it, and
 * confirming posts a use request for that row's uid. A success reply reloads the list, adds the
 * chosen timingTime to the activity's toyState and posts a "DeviceRefreshData" event on EventBus.
 * onResume also clears and reloads the list when the shared refresh flag is "3".
 */
package app.toy2;

import app.config.AppConfig;
import adapter.ManualTimingAdapter;

import android.content.Context;
import android.graphics.Color;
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
import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.LogUtil;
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

import app.model.Payload;

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class TimingRecordsFragment extends LazyFragment {

    /**
     * Set in initViews and cleared in onDestroy. postUseRequest checks it for null before touching
     * toyState.
     */
    public ProductActivity activity;

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public ManualTimingAdapter adapter;
    /**
     * Created in init and passed to the adapter, then handed again through setItems after each
     * successful load. All changes are made in place.
     */
    public List<ManualTimingRecordsModel.DataBean> records;
    /**
     * Also serves as the empty view: it is shown with recyclerView hidden when a load returns no
     * records.
     */
    public SwipeRefreshLayout refreshLayout;
    public View rootView;
    /**
     * The timing time of the record last confirmed in the dialog. It is kept until the use request
     * succeeds and is then added to toyState.
     */
    public long timingTime;
    /**
     * Only the pull-refresh listener sets this. Load-more is disabled, so no other
     * SmartRefreshLayout callback replaces it.
     */
    public RefreshLayout activeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_timing_records, container, false);
        lazyLoad();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload when the flag asks for it, then reset the flag
        if (AppConfig.getRefreshFlag().equals("3")) {
            // Clear first so stale rows are dropped before the response replaces them.
            // records only exists once init has run.
            records.clear();
            loadRecords();
            // The flag is reset to "-1" right after the request is sent, so later resumes do not
            // reload until something sets "3" again.
            AppConfig.setRefreshFlag("-1");
        }
    }

    @Override
    public void fetchData() {
        initViews();
        init();
        loadRecords();
    }

    public void initViews() {
        // The host must be a ProductActivity, because the listeners and loadRecords read its
        // toyState.
        activity = (ProductActivity) getActivity();
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
    }

    public void init() {
        // Created here rather than in initViews, so the list and the adapter always start
        // together.
        records = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new ManualTimingAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        // record carries the three values that fill the timing, active and whole-screen text
        // views, in that order.
        adapter.setOnItemClickListener((view, position, record) -> {

            if (getContext() == null) return;
            // Any non-zero result from getLockColor for the toy's binding status, role and role
            // flag shows device_is_used_toast instead of the dialog.
            if (CommonUtils.getLockColor(activity.toyState.getBindingStatus(),
                    activity.toyState.getToyRole(), activity.toyState.getRoleFlag()) != 0) {
                ToastUtil.showToastCenterWithContext(getString(R.string.device_is_used_toast), getContext());
                return;
            }

            View popupView = View.inflate(getContext(), R.layout.layout_timing_view, null);
            AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(popupView).create();

            TextView timingTime = popupView.findViewById(R.id.timingTimeTv);
            timingTime.setText(String.valueOf(record[0]));
            TextView activeTime = popupView.findViewById(R.id.activeTimeTv);
            activeTime.setText(String.valueOf(record[1]));
            TextView wholeScreen = popupView.findViewById(R.id.wholeScreen);
            wholeScreen.setText(String.valueOf(record[2]));

            popupView.findViewById(R.id.setBtn).setOnClickListener(v -> {
                // The list may have been cleared or reloaded while the dialog was open, so a
                // position past the end only closes the dialog. For example, after a refresh
                // clears records the size is 0, and every position is out of range.
                if (position >= this.records.size()) {
                    dialog.dismiss();
                    return;
                }
                // Saved before the request because the success handler in postUseRequest adds this
                // value to toyState.
                this.timingTime = this.records.get(position).getTimingTime();
                useTimingRecord(String.valueOf(this.records.get(position).getUid()));
                dialog.dismiss();
            });
            popupView.findViewById(R.id.cancelBtn).setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            adapter.selectPosition(position);
        });

        refreshLayout.setOnRefreshListener(() -> {
            // Cleared before every load. The spinner is stopped
            // as soon as the request is sent, not when the reply arrives.
            records.clear();
            adapter.notifyDataSetChanged();
            loadRecords();
            refreshLayout.setRefreshing(false);
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Kept so the response handler can call finishRefresh() on it.
            this.activeRefreshLayout = refreshLayout;
            records.clear();
            adapter.notifyDataSetChanged();
            loadRecords();
        });
        // Load-more is off because loadRecords fetches the whole list in one request.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Fetches the whole list in one request with no paging parameters; a non-empty response
     * replaces the rows in records.
     */
    public void loadRecords() {
        Map<String, String> map = new HashMap<>();
        // toyUid is toyState.toyId and the current time string joined by "_", then encrypted in
        // TIME_STAMP mode, the same form useTimingRecord sends.
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        postRecordsRequest(getActivity(), AppConfig.getServerUrl() + "/feign/toyReferendumTimingRecord/getReferendumTimingRecords", map);
    }

    /**
     * Encrypts the JSON of paramsMap in API_SECRET_STR mode, posts it with the token header and
     * decrypts the reply in the same mode. An exception while building or sending is only logged.
     */
    public void postRecordsRequest(Context context, String netUrl, Map<String, String> paramsMap) {
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            String jsonBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString()
                    .url(netUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decryptJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("公投记录：" + decryptJson);
                            ManualTimingRecordsModel records = new Gson().fromJson(decryptJson, ManualTimingRecordsModel.class);
                            if (records == null || records.getState() == null) return;
                            // finishRefresh runs for every parsed reply whatever its state, but
                            // not when parsing gives null or no state.
                            if (activeRefreshLayout != null) activeRefreshLayout.finishRefresh();

                            switch (records.getState()) {
                                case "success":

                                    // A missing or empty list shows the empty view and leaves
                                    // records as it is; both refresh listeners have already
                                    // cleared it before loading.
                                    if (records.getData() == null || records.getData().size() <= 0) {
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);

                                    } else {
                                        refreshLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        TimingRecordsFragment.this.records.clear();
                                        TimingRecordsFragment.this.records.addAll(records.getData());
                                        // Hands the same, now refilled list back to the adapter
                                        // before notifying it.
                                        adapter.setItems(TimingRecordsFragment.this.records);
                                        adapter.notifyDataSetChanged();
                                    }
                                    break;
                                case "failed":
                                    if (records.getState() == null) return;
                                    ToastUtil.showToastCenterWithContext(records.getMessage(), getContext());
                                    break;
                                case "authFailed":
                                    openLoginScreen();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (activeRefreshLayout != null) activeRefreshLayout.finishRefresh();
                            ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void postUseRequest(Context context, String netUrl, Map<String, String> paramsMap) {
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            // Logs the plain JSON before it is encrypted.
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String jsonBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString()
                    .url(netUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decryptJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("使用公投记录：" + decryptJson);
                            // The reply is dropped once onDestroy has cleared activity, because
                            // the success branch reads activity.toyState.
                            if (activity == null) return;
                            CurrencyModel records = new Gson().fromJson(decryptJson, CurrencyModel.class);
                            if (records == null || records.getState() == null) return;

                            switch (records.getState()) {
                                case "success":
                                    ToastUtil.showToastCenterWithContext(getString(R.string.use_success), getContext());

                                    // The used record is expected to leave the server's list, so
                                    // the rows are cleared and fetched again.
                                    TimingRecordsFragment.this.records.clear();
                                    adapter.notifyDataSetChanged();
                                    loadRecords();

                                    // A positive existing time is increased and anything else is
                                    // overwritten. For example, an existing 600 with a record of
                                    // 300 gives 900, and an existing 0 gives 300.
                                    if (activity.toyState.getTimingTime() > 0L) {
                                        activity.toyState.setTimingTime(timingTime + activity.toyState.getTimingTime());
                                    } else {
                                        activity.toyState.setTimingTime(timingTime);
                                    }

                                    // Posted after toyState is updated, so a subscriber that reads
                                    // toyState on this event sees the new total.
                                    EventBus.getDefault().post(new Payload("DeviceRefreshData"));

                                    break;
                                case "failed":
                                    if (records.getState() == null) return;
                                    ToastUtil.showToastCenterWithContext(records.getMessage(), getContext());
                                    break;
                                case "authFailed":
                                    openLoginScreen();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport error only shows the exception text, and toyState and
                            // the list stay unchanged.
                            ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends the chosen record's uid, the encrypted toyUid in the same form as loadRecords, and a
     * fixed type of "3".
     */
    public void useTimingRecord(String timingUid) {
        Map<String, String> map = new HashMap<>();
        map.put("timingUid", timingUid);
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", "3");
        postUseRequest(getActivity(), AppConfig.getServerUrl() + "/feign/toyUserBinding/toyUseTimingRecord", map);
    }
}
