/*
 * Shows a paged list of device records for the toy held by the host activity, and lets a user
 * whose toy role is "1" hide a record with a long press. The lazy-load hook runs initViews, init
 * and loadRecords in that order, because init's listeners and loadRecords use the views, list and
 * activity that initViews sets up. Swipe refresh, pull refresh and load-more each change pageNum
 * and call loadRecords. The encrypted POST reply then replaces the shared records list, appends to
 * it or leaves it, and switches between the list and the empty view. Hiding saves the pressed
 * record in hideTarget and asks for confirmation in a dialog. It then posts the record's ids and
 * removes the row only when the server replies with success.
 */
package app.toy2;

import app.config.AppConfig;
import adapter.ToyDeviceRecordAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base2.LazyFragment;
import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyDeviceRecords;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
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

public class DeviceRecordsFragment extends LazyFragment {

    /**
     * Set from getActivity() in initViews and cleared in onDestroy. loadRecords reads its toyUid
     * and the long-press listener reads its toyRole, so both need initViews to have run first.
     */
    public EquipmentRecordsActivity activity;

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public ToyDeviceRecordAdapter adapter;
    /**
     * Passed to the adapter when the adapter is built. The response and hide handlers change this
     * same list in place and then call the adapter's notify methods, so the field should not be
     * pointed at a new list after initViews.
     */
    public List<GetToyDeviceRecords.DataBean.ListBean> records;
    /**
     * This SwipeRefreshLayout also serves as the empty view. The response handlers show it and
     * hide recyclerView when there is nothing to list, and do the reverse otherwise.
     */
    public SwipeRefreshLayout refreshLayout;

    public View rootView;

    /**
     * The 1-based page that loadRecords asks for. Load-more raises it before the request and
     * restoreAfterFailedLoad lowers it again. So a failed request for page 3 leaves it at 2, and
     * the next load-more asks for 3 again.
     */
    public int pageNum = 1;
    public RefreshLayout activeRefreshLayout;

    public int position;

    /**
     * The record chosen by the last long press. postHideRecordRequest copies it into a final local
     * when the request starts.
     */
    private GetToyDeviceRecords.DataBean.ListBean hideTarget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before lazyLoad runs, because initViews looks up every view through
        // it.
        rootView = inflater.inflate(R.layout.fragment_device_records, container, false);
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
    public void fetchData() {
        initViews();
        init();
        loadRecords();
    }

    public void initViews() {
        activity = (EquipmentRecordsActivity) getActivity();
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);

        // Created empty before the adapter is built, so the adapter receives this same list.
        records = new ArrayList<>();

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), MyLinearLayoutManager.VERTICAL, false));
        adapter = new ToyDeviceRecordAdapter(getContext(), records, prefs);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener((view, position) -> {
            this.position = position;
            // activity and its toyRole must be set by now, because equals is called on toyRole.
            // Any role other than "1" gets no dialog.
            if (activity.toyRole.equals("1")) {
                hideTarget = records.get(position);
                showHideDialog();
            }
            return false;
        });

    }

    public void init() {
        refreshLayout.setOnRefreshListener(() -> {
            // Reloads from page 1, so the response replaces the list.
            pageNum = 1;
            loadRecords();
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Kept so the response handler can call finishRefresh() and finishLoadMore() on it. Resetting to page 1 and
            // clearing first means the reload starts from an empty list.
            this.activeRefreshLayout = refreshLayout;
            pageNum = 1;
            records.clear();
            adapter.notifyDataSetChanged();
            loadRecords();
        });
        // Asks for the next page. With pageNum above 1, the success handler appends rather than
        // replaces, and a failure steps pageNum back.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            this.activeRefreshLayout = refreshLayout;
            pageNum++;
            loadRecords();
        });
    }

    public void loadRecords() {
        Map<String, String> map = new HashMap<>();
        // toyUid is the activity's toyUid and the current time string joined by "_", then
        // encrypted in TIME_STAMP mode. The page size is fixed at 20, and pageNum is sent as text,
        // for example "3".
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "20");
        postRecordsRequest(getActivity(), AppConfig.getServerUrl() + "/feign/toyDeviceRecord/getToyDeviceRecords", map);
    }

    /**
     * Undoes the effects of a load that did not succeed: it stops both SmartRefreshLayout
     * indicators and the swipe spinner, and takes back the page that a load-more added. Page 1 is
     * left alone, so a failed refresh never drops to page 0.
     */
    private void restoreAfterFailedLoad() {
        if (activeRefreshLayout != null) activeRefreshLayout.finishRefresh();
        if (activeRefreshLayout != null) activeRefreshLayout.finishLoadMore();
        refreshLayout.setRefreshing(false);
        if (pageNum > 1) pageNum--;
    }

    /**
     * Turns paramsMap into JSON, encrypts it in API_SECRET_STR mode and posts it with the stored
     * token as a header, tagged with context. The reply is decrypted in the same mode before
     * parsing. Anything thrown while the request is built or sent is only logged, and in that case
     * no callback runs.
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
                            LogUtil.logError("设备记录：" + decryptJson);
                            // This local named records hides the field, so the field is reached as
                            // DeviceRecordsFragment.this.records below.
                            GetToyDeviceRecords records = new Gson().fromJson(decryptJson, GetToyDeviceRecords.class);
                            // A reply that parses to null or has no state ends here, and the
                            // refresh indicators and pageNum stay as they are.
                            if (records == null || records.getState() == null) return;

                            switch (records.getState()) {
                                case "success":
                                    // activeRefreshLayout is whichever of the refresh or load-more listeners ran
                                    // last. It stays null until one of them runs, so a swipe
                                    // refresh alone skips these calls.
                                    if (activeRefreshLayout != null) activeRefreshLayout.finishRefresh();
                                    if (activeRefreshLayout != null) activeRefreshLayout.finishLoadMore();

                                    refreshLayout.setRefreshing(false);
                                    // The indicators are stopped before this check, so a reply
                                    // without data still ends the spinners.
                                    if (records.getData() == null) return;

                                    // The empty view (refreshLayout) is shown only when there is
                                    // no list or an empty one, and no pages. A null list with pages above 0 keeps
                                    // the current rows and still updates the footer.
                                    if ((records.getData().getList() == null || records.getData().getList().isEmpty()) && records.getData().getPages() <= 0) {
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);

                                    } else {
                                        refreshLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        if (records.getData().getList() != null) {
                                            // Page 1 replaces the list and later pages append to
                                            // it. For example, a second page of 20 rows after a
                                            // first page of 20 gives 40 rows.
                                            if (pageNum == 1) DeviceRecordsFragment.this.records.clear();
                                            DeviceRecordsFragment.this.records.addAll(records.getData().getList());
                                            adapter.notifyDataSetChanged();
                                        }

                                        // When the server reports no further page, the adapter
                                        // shows one footer row and load-more is turned off.
                                        // Otherwise the footer count is 0 and load-more stays on.
                                        if (records.getData().isHasNextPage()) {
                                            adapter.setFooterCount(0);
                                        } else {
                                            adapter.setFooterCount(1);
                                        }
                                        smartRefreshLayout.setEnableLoadMore(records.getData().isHasNextPage());
                                    }
                                    break;
                                case "failed":
                                    // The rollback runs before the message is shown, and a null
                                    // message shows no toast.
                                    restoreAfterFailedLoad();
                                    if (records.getMessage() != null) {
                                        ToastUtil.showToastCenter(records.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    // Hands over to openLoginScreen without stopping the
                                    // indicators or changing pageNum.
                                    openLoginScreen();
                                    break;
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors get the same rollback as a "failed" reply, then the
                            // exception text is shown.
                            restoreAfterFailedLoad();
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Confirm dismisses the dialog and calls hideRecord, while cancel only dismisses it. Touching
     * outside does not close the dialog, so one of the two buttons must be used. The transparent
     * window background leaves only the inflated layout's own background visible.
     */
    public void showHideDialog() {
        View hideRecordView = View.inflate(getContext(), R.layout.layout_device_record_view, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(hideRecordView).create();

        TextView title = hideRecordView.findViewById(R.id.title);
        title.setText(getString(R.string.delete_title));

        TextView content = hideRecordView.findViewById(R.id.content);
        content.setText(getString(R.string.delete_content));

        hideRecordView.findViewById(R.id.setBtn).setOnClickListener(v -> {
            dialog.dismiss();
            hideRecord();
        });

        hideRecordView.findViewById(R.id.cancelBtn).setOnClickListener(v -> dialog.dismiss());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * hideTarget must already have been set by the long-press listener, because it is read here
     * without a null check.
     */
    public void hideRecord() {
        Map<String, String> map = new HashMap<>();
        // Uses the record saved by the long press; uid and toyUid are sent as strings.
        map.put("uid", hideTarget.getUid() + "");
        map.put("toyUid", hideTarget.getToyUid() + "");
        postHideRecordRequest(getActivity(), AppConfig.getServerUrl() + "/feign/toyDeviceRecord/updateHideToyDeviceRecord", map);
    }

    public void postHideRecordRequest(Context context, String netUrl, Map<String, String> paramsMap) {
        // Captured now, so the success handler looks up the record that was confirmed even if
        // another long press changes hideTarget before the reply arrives.
        final GetToyDeviceRecords.DataBean.ListBean target = hideTarget;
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
                            LogUtil.logError("删除设备记录：" + decryptJson);
                            CurrencyModel records = new Gson().fromJson(decryptJson, CurrencyModel.class);
                            if (records == null || records.getState() == null) return;

                            switch (records.getState()) {
                                case "success":
                                    // The row is removed locally only after the server reports
                                    // success, wherever the saved record now sits.
                                    int index = DeviceRecordsFragment.this.records.indexOf(target);
                                    if (index >= 0) {
                                        DeviceRecordsFragment.this.records.remove(index);
                                        adapter.notifyItemRemoved(index);
                                        // Rows after the removed one are rebound. For example, with 5
                                        // rows and index 2, size becomes 4 and the range covers 2
                                        // rows starting at index 2.
                                        adapter.notifyItemRangeChanged(index, DeviceRecordsFragment.this.records.size() - index);
                                    }

                                    // When the last row is removed, the empty view comes back and
                                    // the footer is set to 0, so no footer shows under an empty
                                    // list.
                                    if (DeviceRecordsFragment.this.records.size() <= 0) {
                                        refreshLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        adapter.setFooterCount(0);
                                    }
                                    break;
                                case "failed":
                                    // On "failed" nothing changes locally, so the row stays listed
                                    // and only the server's message, if any, is shown.
                                    if (records.getMessage() != null) {
                                        ToastUtil.showToastCenter(records.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    openLoginScreen();
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport error only shows the exception text, and the row stays
                            // in the list.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
