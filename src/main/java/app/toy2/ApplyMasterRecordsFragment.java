/*
 * Loads a paged list of apply-master records for the toy of the host EquipmentRecordsActivity into
 * a RecyclerView, and sends accept, deny and clear requests for single rows. fetchData runs
 * initViews, init and loadRecords in that order. loadRecords builds the query from pageNum and
 * activity.toyUid, and requestRecords posts it and replaces or appends to records. A row button
 * stores action and position, then submitAction posts through postRequest. Its callback redraws
 * the row, chains a clear after a deny for action 3, or removes the row for action 4. pageNum,
 * currentRefresh, records, action and position are the state shared between gestures, clicks and
 * callbacks.
 */
package app.toy2;

import app.config.AppConfig;
import adapter.ApplyMasterDetailAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base2.LazyFragment;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.QueryApplyMasterDetailRecords;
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

import app.config.AppPreferences;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ApplyMasterRecordsFragment extends LazyFragment {
    /**
     * Inflated in onCreateView; initViews finds every other view through it, so it must be set
     * before fetchData runs.
     */
    public View rootView;

    /**
     * Besides its swipe gesture, this layout is shown as the empty state: it is made VISIBLE when
     * there are no records, and GONE whenever rows are shown.
     */
    public SwipeRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Drives the second pull-to-refresh and load-more path; load more is enabled only while the
     * last response reported a next page.
     */
    public SmartRefreshLayout smartRefresh;

    /**
     * The 1-based page that the next loadRecords asks for; a response that arrives while it is 1
     * replaces the list instead of appending to it.
     */
    public int pageNum = 1;

    public ApplyMasterDetailAdapter adapter;

    /**
     * The same list object the adapter was built with, changed in place, so each change is
     * followed by an adapter notify call.
     */
    public List<QueryApplyMasterDetailRecords.DataBean.ListBean> records;

    //1 同意 2 拒绝 3 拒绝后清除 4 清除
    public int action;

    /**
     * Row index of the last action. Each request keeps its own copy of it, which its response
     * uses.
     */
    public int position;

    /**
     * Host activity; loadRecords reads toyUid from it, so it must be non-null whenever a page is
     * requested.
     */
    public EquipmentRecordsActivity activity;

    /**
     * The SmartRefreshLayout that started the latest refresh or load more. It stays null until the
     * first such gesture, so earlier responses finish only the swipe spinner.
     */
    public RefreshLayout currentRefresh;

    @Override
    public void fetchData() {
        initViews();
        init();
        loadRecords();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before lazyLoad so that any loading it starts can find the views.
        rootView = inflater.inflate(R.layout.fragment_records, container, false);
        lazyLoad();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(activity!=null){
            activity=null;
        }

    }

    public void initViews() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (EquipmentRecordsActivity) getActivity();
        refreshLayout = rootView.findViewById(R.id.swipe_refresh);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        // A fresh list is created here and handed to the adapter below, so both share one
        // instance.
        records = new ArrayList<>();
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ApplyMasterDetailAdapter(getContext(), records, prefs);
        recyclerView.setAdapter(adapter);
        // The adapter reports its reject button as the first action and its accept button as the
        // item click.
        this.adapter.setFirstActionListener((view, position) -> {
            this.onDenyClick(view, position);
        });
        this.adapter.setItemClickListener((view, position) -> {
            this.onAgreeClick(view, position);
        });
        this.adapter.setSecondActionListener((view, position) -> {
          // The second action is the clear button, which maps to action 3.
          this.onDeleteClick(view, position);
        });
    }

    public void init() {
        // The swipe gesture reloads from page 1, so the response replaces the list. It does not
        // set currentRefresh.
        refreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            loadRecords();
        });
        // A smart refresh, unlike the swipe, also empties the list right away and records
        // currentRefresh.
        smartRefresh.setOnRefreshListener(this::refresh);
        smartRefresh.setOnLoadMoreListener(this::loadMore);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refresh(RefreshLayout refreshLayout) {
        // Storing the layout lets the response or onLoadFailed finish this gesture's indicator.
        this.currentRefresh = refreshLayout;
        pageNum = 1;
        records.clear();
        // Clearing and notifying before the request makes the old rows disappear at once; the
        // page-1 response clears again before adding.
        adapter.notifyDataSetChanged();
        loadRecords();
    }

    /**
     * pageNum is advanced before the request and rolled back if the request fails.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        // Example: on page 2, load more asks for page 3; if that fails, onLoadFailed sets pageNum
        // back to 2, so the next load more asks for page 3 again.
        this.currentRefresh = refreshLayout;
        pageNum++;
        loadRecords();
    }

    private void onLoadFailed() {
        // pageNum is rolled back only while the smart layout is in its loading state and past page
        // 1, so a failed refresh keeps page 1. Both indicators are finished with failure, and the
        // swipe spinner is stopped either way.
        if (currentRefresh != null) {
            if (currentRefresh.isLoading() && pageNum > 1) {
                pageNum--;
            }
            currentRefresh.finishRefresh(false);
            currentRefresh.finishLoadMore(false);
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * 加载申请辅主记录
     */
    public void loadRecords() {
        Map<String, String> params = new HashMap<>();
        // toyUid is activity.toyUid joined to the current time string by "_", passed through
        // EncryptUtil with the TIME_STAMP type; the page size is fixed at 20.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "20");
        String url = AppConfig.getBaseUrl() + "/feign/applyMasterRecord/queryApplyMasterDetailRecords";
        requestRecords(getActivity(), url, params);
    }


    public void requestRecords(Context context, String url, Map<String, String> param) {
        // The parameters become one JSON object, which is passed through EncryptUtil with
        // API_SECRET_STR and posted as the body with the stored token header. Errors while
        // building the request are only logged, so no indicator is finished.
        try {
            JSONObject jsonObject = new JSONObject(param);
            String jsonStr = jsonObject.toString();
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onResponse(String response, int tag) {
                            try {
                                // The reply is decoded with the same type before Gson parses it.
                                String decryptStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                LogUtil.logError("申请记录："+decryptStr);
                                QueryApplyMasterDetailRecords applyMasterQueryRecords = new Gson().fromJson(decryptStr, QueryApplyMasterDetailRecords.class);
                                // A null state throws inside this switch and ends in the catch
                                // below; any unlisted state does nothing.
                                switch (applyMasterQueryRecords.getState()){
                                    case "success":
                                        if(currentRefresh!=null)
                                        currentRefresh.finishRefresh();
                                        if(currentRefresh!=null)
                                        currentRefresh.finishLoadMore();
                                        // Indicators are stopped before the data checks, so a
                                        // success with null data still ends the spinners.
                                        refreshLayout.setRefreshing(false);
                                        if(applyMasterQueryRecords.getData()==null){
                                            return;
                                        }else{
                                            // The empty view is shown only when there is no list
                                            // or an empty one, and no pages. A null list with pages > 0 keeps the
                                            // list shown and unchanged.
                                            if ((applyMasterQueryRecords.getData().getList() == null || applyMasterQueryRecords.getData().getList().isEmpty()) && applyMasterQueryRecords.getData().getPages() <= 0) {
                                                refreshLayout.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                            } else {
                                                refreshLayout.setVisibility(View.GONE);
                                                recyclerView.setVisibility(View.VISIBLE);

                                                    if (applyMasterQueryRecords.getData().getList() != null) {
                                                        // Page 1 replaces the rows and later pages append;
                                                        // for example, page 2 with 20 items after page 1
                                                        // gives 40 rows.
                                                        if (pageNum == 1) {
                                                            records.clear();
                                                        }
                                                        records.addAll(applyMasterQueryRecords.getData().getList());
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                // The adapter gets one footer only when the server
                                                // reports no next page, and load more is turned off
                                                // in the same case.
                                                if(applyMasterQueryRecords.getData().isHasNextPage()){
                                                    adapter.setFooterCount(0);
                                                }else {
                                                    adapter.setFooterCount(1);
                                                }
                                                smartRefresh.setEnableLoadMore(applyMasterQueryRecords.getData().isHasNextPage());

                                            }
                                        }
                                        break;
                                    case "failed":
                                        onLoadFailed();
                                        // onLoadFailed runs first, so the indicators end even when
                                        // there is no message to toast.
                                        if(applyMasterQueryRecords.getMessage()==null){
                                            return;
                                        }else {
                                            ToastUtil.showToastCenter(applyMasterQueryRecords.getMessage());
                                        }
                                        break;
                                    case "authFailed":
                                        // The session is handed to openLoginScreen without
                                        // finishing any indicator.
                                        openLoginScreen();
                                        break;
                                }

                            } catch (Exception e) {
                                // Decrypt, parse and UI errors are logged, and the pending
                                // indicators are finished as failed.
                                LogUtil.logError("申请记录数据解析错误:" + e);
                                onLoadFailed();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors roll back paging like a failed state, and the
                            // exception text is shown as a toast.
                            onLoadFailed();
                            ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    private void onAgreeClick(View view, int position) {
        // The row index and action are stored in fields because submitAction and the postRequest
        // callback read them from there.
        this.position = position;
        action = 1;
        submitAction();
    }

    private void onDenyClick(View view, int position) {
        this.position = position;
        action = 2;
        submitAction();
    }

    private void onDeleteClick(View view, int position) {
        // Action 3 first sends the deny request; the clear request follows only if the deny
        // succeeds.
        this.position=position;
        action=3;
        submitAction();
    }

    public void submitAction() {
        Map<String, String> params = new HashMap<>();
        // position must index an existing row, or get throws IndexOutOfBoundsException.
        params.put("uid", "" + records.get(position).getUid());
        params.put("toyTopicId", "" + records.get(position).getToyTopicId());
        // Only action 1 uses the agree endpoint; every other action, including 3, posts to the
        // deny endpoint.
        if (action == 1) {
            String url = AppConfig.getBaseUrl() + "/feign/applyMasterRecord/updateAgreeApplyMaster";
            postRequest(getActivity(), url, params);
        } else {
            String url = AppConfig.getBaseUrl() + "/feign/applyMasterRecord/updateDenyApplyMaster";
            postRequest(getActivity(), url, params);
        }
    }

    /**
     * post请求数据
     */
    public void postRequest(Context context, String url, Map<String, String> param) {
        // This method is shared by agree, deny and clear. The success branch chooses its step from
        // action and position as they were when the request was sent, not when the response
        // arrives.
        try {
            JSONObject jsonObject = new JSONObject(param);
            String jsonStr = jsonObject.toString();
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Snapshots taken when the callback is created, so a later click that
                        // overwrites the fields cannot change which row this response updates.
                        private final int action = ApplyMasterRecordsFragment.this.action;
                        private final int position = ApplyMasterRecordsFragment.this.position;

                        @Override
                        public void onResponse(String response, int tag) {
                            try {
                                String decryptStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                LogUtil.logError("操作申请记录：" + decryptStr);
                                CurrencyModel result=new Gson().fromJson(decryptStr,CurrencyModel.class);
                                switch (result.getState()){
                                    case "success":
                                        switch (action){
                                            case 1:
                                                // Replaces the row with a copy of the same fields,
                                                // except the eighth argument is 2 (accepted, as the
                                                // adapter reads it). This lets the row redraw without
                                                // a reload.
                                                records.set(position,new QueryApplyMasterDetailRecords.DataBean.ListBean(records.get(position).getUid(),
                                                        records.get(position).getToyId(),records.get(position).getToyTopicId(),
                                                        records.get(position).getMasterUserId(),records.get(position).getMasterUser(),
                                                        records.get(position).getApplyUserId(), records.get(position).getApplyUser(),
                                                        2,records.get(position).getCreateTime()));
                                                // Only this row rebinds; the rest of the list is
                                                // untouched.
                                                adapter.notifyItemChanged(position);
                                                break;
                                            case 2:
                                                // Same copy, with 1 (rejected) as the eighth argument.
                                                records.set(position,new QueryApplyMasterDetailRecords.DataBean.ListBean(records.get(position).getUid(),
                                                        records.get(position).getToyId(),records.get(position).getToyTopicId(),
                                                        records.get(position).getMasterUserId(),records.get(position).getMasterUser(),
                                                        records.get(position).getApplyUserId(), records.get(position).getApplyUser(),
                                                        1,records.get(position).getCreateTime()));
                                                adapter.notifyItemChanged(position);
                                                break;
                                            case 3:
                                               // The snapshot is copied back because cleanRecord
                                               // reads the field position to pick its row.
                                               ApplyMasterRecordsFragment.this.position = position;
                                               cleanRecord();
                                                break;
                                            case 4:
                                                // Removal is followed by a range change so later
                                                // rows rebind with their new positions; for example,
                                                // removing index 2 of 5 rows notifies range (2, 2).
                                                records.remove(position);
                                                adapter.notifyItemRemoved(position);
                                                adapter.notifyItemRangeChanged(position, records.size() - position);
                                                // When the last row goes, the swipe layout is shown
                                                // as the empty view and the footer is removed.
                                                if(records.size()<=0){
                                                    refreshLayout.setVisibility(View.VISIBLE);
                                                    recyclerView.setVisibility(View.GONE);
                                                    adapter.setFooterCount(0);
                                                }
                                                break;
                                        }
                                        break;
                                    case "failed":
                                        // On failure the row is left unchanged and only the server
                                        // message is shown.
                                        ToastUtil.showToastCenter(result.getMessage());
                                        break;
                                    case "authFailed":
                                        openLoginScreen();
                                        break;
                                }

                            } catch (Exception e) {
                                // Decode or parse errors are only logged; the row and the list
                                // stay as they were.
                                LogUtil.logError("操作申请记录数据解析错误:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors leave the row unchanged and show the exception
                            // text.
                            ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }
    /**
     * 清除申请记录
     */
    public void cleanRecord() {
        // action is set to 4 before postRequest, so the new callback snapshots 4 and removes the
        // row on success. The row is taken from the field position, which the deny callback has
        // just restored.
        action = 4;
        Map<String, String> params = new HashMap<>();
        params.put("uid", "" + records.get(position).getUid());
        params.put("toyTopicId", "" + records.get(position).getToyTopicId());
        String url = AppConfig.getBaseUrl() + "/feign/applyMasterRecord/cleanApplyMasterUserRecord";
        postRequest(getActivity(), url, params);
    }

}
