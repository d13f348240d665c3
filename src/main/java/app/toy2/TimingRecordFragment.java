/*
 * Shows timing records fetched from the server and lets the user start one. fetchData binds the
 * views, builds the list and its adapter, then requests records. Each request sends encrypted JSON
 * with a token header, decrypts the reply and parses it with Gson. Successful record data is
 * appended to the list the adapter shares, so every reload path (swipe, smart-refresh pull,
 * onResume flag, successful use) clears the list first. Tapping a row opens a dialog showing
 * hours, minutes and seconds. Confirming sends a use request, and on success the list reloads, the
 * toy state's timing time grows by the record's time, and a refresh event is posted.
 */
package app.toy2;

import app.config.AppConfig;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.ManualTimingAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base2.LazyFragment;
import app.config.AppPreferences;
import app.model.Payload;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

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

import com.zhy.http.okhttp.OkHttpUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import taldedor.qiui.com.R;

public class TimingRecordFragment extends LazyFragment {

    /**
     * Inflated in onCreateView. bindViews looks up its children, so it must run after inflation.
     */
    public View rootView;

    /**
     * The host activity must be a ProductActivity. Its toyState supplies the toy id, the lock
     * check inputs and the stored timing time. It is nulled in onDestroy.
     */
    public ProductActivity productActivity;

    /**
     * This layout acts as the empty-state view. It is shown when a successful load returns no data
     * and hidden, with the RecyclerView shown, when records arrive.
     */
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public ManualTimingAdapter adapter;
    /**
     * Created once in init and handed to the adapter. Responses append to this same instance,
     * which is why callers clear it before each reload.
     */
    public List<ManualTimingRecordsModel.DataBean> timingRecords; //定时记录集合

    /**
     * Null until the first smart-refresh pull, so loads started by other paths skip finishRefresh
     * until then.
     */
    public RefreshLayout activeRefreshLayout; //刷新接口

    /**
     * Written in onTimingSelected before the use request and read by its success handler to update
     * the stored timing time.
     */
    public long selectedTime; //选中的时间

    public void bindViews() {
        productActivity = (ProductActivity) getActivity();
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
    }

    /**
     * toyUid is the toy id joined to the current time with "_" and then encrypted with TIME_STAMP.
     * For example, toy id 42 gives "42_<current time>" before encryption.
     */
    public void loadRecords() {
        Map<String, String> params = new HashMap<>();
        //设备唯一标识
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" +
                DateUtils2.getCurrentTimeString()));

        requestRecords(getActivity(), AppConfig.getBaseUrl() + "/feign/toyRandomTimingRecord/getRandomTimingRecords", params);
    }

    /**
     * 通用接口请求
     *
     * @param context
     * @param url 接口地址
     * @param params
     */
    public void requestRecords(Context context, String url, Map<String, String> params) {
        // The try only covers building and sending. The callbacks run later, outside it, so their
        // exceptions are not caught here.
        try {
            // The map becomes a flat JSON object of string values. The whole text is encrypted
            // with API_SECRET_STR and posted as the body, even though the media type says JSON.
            JSONObject jsonObject = new JSONObject(params);
            String paramsStr = jsonObject.toString();
            paramsStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramsStr);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(paramsStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int id) {
                            // The body is decrypted before Gson parses it. A missing model or
                            // state stops the handling.
                            responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                            LogUtil.logError("随机记录：" + responseStr);
                            ManualTimingRecordsModel model = new Gson().fromJson(responseStr, ManualTimingRecordsModel.class);
                            if (model == null || model.getState() == null) return;
                            if (activeRefreshLayout != null) {
                                activeRefreshLayout.finishRefresh();
                            }
                            // States other than success, failed and authFailed are ignored.
                            switch (model.getState()) {
                                case "success": //成功
                                    // Non-empty data swaps the placeholder for the list and
                                    // appends the new records.
                                    if (model.getData() != null && model.getData().size() > 0) { //显示RecyclerView
                                        refreshLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);

                                        timingRecords.addAll(model.getData());
                                        adapter.setItems(timingRecords);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty or missing data list shows the empty-state
                                        // layout instead.
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                    break;
                                case "failed":
                                    ToastUtil.showToastCenterWithContext(model.getMessage(), getContext());
                                    break;
                                case "authFailed": //授权失败
                                    // A failed authorisation opens the login screen.
                                    openLoginScreen();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (activeRefreshLayout != null) {
                                activeRefreshLayout.finishRefresh();
                            }
                            ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 使用随机记录
     */
    public void useTimingRecord(String recordUid) {
        // Carries the record uid, the same encrypted toyUid as loadRecords, and type "2".
        Map<String, String> params = new HashMap<>();
        params.put("timingUid", recordUid); //定时记录任务号
        //设备唯一标识
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, productActivity.toyState.toyId + "_" +
                DateUtils2.getCurrentTimeString()));
        params.put("type", "2");

        requestUseTiming(getActivity(), AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord", params);
    }

    /**
     * 通用接口请求(选中定时记录，启动定时)
     *
     * @param context
     * @param url 接口地址
     * @param params
     */
    public void requestUseTiming(Context context, String url, Map<String, String> params) {
        // Same request pattern as requestRecords, except the plain JSON is logged before
        // encryption and no refresh layout is finished.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String paramsStr = jsonObject.toString();
            paramsStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramsStr);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(paramsStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int id) {
                            responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                            LogUtil.logError("使用随机定时卷：" + responseStr);
                            // Returns if onDestroy has already cleared the activity, because the
                            // handler reads its toyState.
                            if (productActivity == null) return;
                            CurrencyModel model = new Gson().fromJson(responseStr, CurrencyModel.class);
                            if (model == null || model.getState() == null) return;
                            switch (model.getState()) {
                                case "success": //成功
                                    // On success the list is cleared and fetched again from the
                                    // server.
                                    ToastUtil.showToastCenterWithContext(getString(R.string.timing_starting), getContext());
                                    //清空记录
                                    timingRecords.clear();
                                    //重新请求接口
                                    loadRecords();

                                    //保存结束时间
                                    if (productActivity.toyState.getTimingTime() > 0) {
                                        // A positive stored timing time is extended, otherwise it
                                        // is replaced. For example, 300 stored plus a selected 120
                                        // gives 420, while 0 stored gives 120.
                                        productActivity.toyState.setTimingTime(selectedTime + productActivity.toyState.getTimingTime());
                                    } else {
                                        productActivity.toyState.setTimingTime(selectedTime);
                                    }

                                    //通知刷新UI
                                    EventBus.getDefault().post(new Payload("DeviceRefreshData"));
                                    break;
                                case "failed":
                                    ToastUtil.showToastCenterWithContext(model.getMessage(), getContext());
                                    break;
                                case "authFailed": //授权失败
                                    openLoginScreen();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * The list must exist before the adapter is built, because the adapter receives this instance.
     */
    public void init() {
        timingRecords = new ArrayList<>();

        //显示线性布局
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //禁用滑动到顶部或底部的发光效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new ManualTimingAdapter(getActivity(), timingRecords);
        recyclerView.setAdapter(adapter);
        // The adapter supplies the row position and a date array that the dialog reads as hours,
        // minutes and seconds at indices 0, 1 and 2.
        adapter.setOnItemClickListener((v, position, date) -> showTimingDialog(v, position, date));

        //下拉刷新监听
        refreshLayout.setOnRefreshListener(() -> onRefresh());

        // The listener's argument is kept in activeRefreshLayout, so requestRecords can call finishRefresh() on it when
        // the load answers.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onFilterChanged(refreshLayout));
        // Only pull-to-refresh is active. Loading more at the bottom is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 对话框确认按钮被点击
     */
    private void onTimingSelected(int position, AlertDialog alertDialog, View view) {
        // The record's time is stored first so the asynchronous success handler can add it to the
        // toy state.
        selectedTime = timingRecords.get(position).getTimingTime();
        useTimingRecord(String.valueOf(timingRecords.get(position).getUid()));
        alertDialog.dismiss();
    }

    /**
     * 列表项被点击
     */
    private void showTimingDialog(View v, int position, long[] date) {
        // The dialog is skipped when the fragment is detached. It is also blocked with a toast
        // when getLockColor returns anything other than 0 for the current binding status, role and
        // role flag.
        if (getContext() == null) {
            return;
        }
        if (CommonUtils.getLockColor(productActivity.toyState.getBindingStatus(),
                productActivity.toyState.getToyRole(), productActivity.toyState.getRoleFlag()) != 0) {
            ToastUtil.showToastCenterWithContext(getString(R.string.device_is_in_use), getContext());
            return;
        }

        View view = View.inflate(getContext(), R.layout.dialog_timing, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();

        TextView dialogTimeHour = view.findViewById(R.id.dialogTimeHour);
        dialogTimeHour.setText(String.valueOf(date[0]));

        TextView dialogTimeMinute = view.findViewById(R.id.dialogTimeMinute);
        dialogTimeMinute.setText(String.valueOf(date[1]));

        TextView dialogTimeSecond = view.findViewById(R.id.dialogTimeSecond);
        dialogTimeSecond.setText(String.valueOf(date[2]));

        View dialogButton1 = view.findViewById(R.id.dialogButton1);
        dialogButton1.setOnClickListener(clicked -> onTimingSelected(position, alertDialog, clicked));

        View dialogButton2 = view.findViewById(R.id.dialogButton2);
        dialogButton2.setOnClickListener(clicked -> dismissDialog(alertDialog, clicked));

        // The transparent window background lets the dialog layout's own shape show. Tapping
        // outside does not close it, so the two buttons close it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // The row is marked selected as the dialog opens.
        adapter.selectPosition(position);
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        //清空记录
        timingRecords.clear();
        //重新请求接口
        loadRecords();
        // The swipe spinner stops at once and does not wait for the response.
        refreshLayout.setRefreshing(false);
    }

    private void onFilterChanged(RefreshLayout refreshLayout) {
        // The pulled layout is kept so the next records response can end its spinner.
        activeRefreshLayout = refreshLayout;

        //清空记录
        timingRecords.clear();
        //重新请求接口
        loadRecords();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // lazyLoad from the base class is called right after the view is inflated.
        rootView = inflater.inflate(R.layout.fragment_timing_record, container, false);
        lazyLoad();
        return rootView;
    }

    /**
     * Closes the dialog without starting a timing.
     */
    public static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the activity makes any use response that arrives later return early.
        if (productActivity != null) {
            productActivity = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh flag of "2" triggers one reload, and resetting it to "-1" keeps later resumes
        // from reloading again.
        if (AppConfig.getRefreshFlag().equals("2")) {
            //清空记录
            timingRecords.clear();
            //重新请求接口
            loadRecords();
            //重置
            AppConfig.setRefreshFlag("-1");
        }
    }

    @Override
    public void fetchData() {
        // The order matters: views are found first, then init builds the list and adapter on them,
        // then loadRecords reads toyState and fills the list.
        bindViews();
        init();
        loadRecords();
    }
}
