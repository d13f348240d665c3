/*
 * Loads a paged list of electric shock records for the toy of the host ProductActivity into a
 * data-bound RecyclerView, with pull refresh and load more on one layout. fetchData runs
 * initViews, init and loadRecords in order. loadRecords builds the query from pageNum and
 * activity.toyState, and requestRecords posts it and on success replaces or appends to records,
 * toggles emptyView and sets the footer and load more from hasNextPage. pageNum and currentRefresh
 * are shared between the gestures and the response callbacks. showEmptyState, getRecordCount and
 * clearActivity are public hooks for other code.
 */
package app.toy2;

import app.config.AppConfig;
import adapter.ElectricShockRecordAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.LazyFragment;
import app.binding.FragmentProductDevil02Binding;
import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.bean.network.QueryToyElectricShockRecords;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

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

public class ElectricShockRecordsFragment extends LazyFragment {

   /**
    * Looked up from the binding root in initViews and shown in place of the list when a response
    * has no rows and no pages.
    */
   public LinearLayout emptyView;

    /**
     * Set only when onCreateView runs with a host activity; otherwise it stays null.
     */
    public FragmentProductDevil02Binding binding;

    public ProductActivity activity;

    public List<QueryToyElectricShockRecords.DataBean.ListBean> records;

    /**
     * The 1-based page the next loadRecords asks for; page 1 responses replace the list.
     */
    public int pageNum = 1;

    public ElectricShockRecordAdapter adapter;

    /**
     * The layout whose gesture started the latest load; null until the first gesture, so the first
     * page's response finishes nothing.
     */
    public RefreshLayout currentRefresh;

    public ToyBindingInfoDetailBean bindingInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            // The binding's lifecycle owner is this fragment, and its root becomes the fragment
            // view.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_devil02, container, false);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        // Without a host activity the superclass view is returned and binding stays null.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fetchData() {
        initViews();
        init();
        loadRecords();
    }

    public void initViews() {
        // emptyView is looked up before the host check, so it is set even when the method returns
        // early.
        emptyView = binding.getRoot().findViewById(R.id.empty_view);
        activity = (ProductActivity) getActivity();
        if(activity==null){
            // Without a host this returns before records and the adapter are created.
            return;
        }
        bindingInfo=activity.toyBindingInfo;
        records = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter =new ElectricShockRecordAdapter(getActivity(), records,prefs);
        binding.recyclerView.setAdapter(adapter);
    }

    public void init(){
        // Refresh and load more are both on the binding's refreshLayout.
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMore);
    }

    private void refresh(RefreshLayout refreshLayout) {
        // The list is not cleared here; old rows stay visible until the page-1 response replaces
        // them.
        this.currentRefresh = refreshLayout;
        pageNum = 1;
        loadRecords();
    }

    /**
     * pageNum advances before the request and is rolled back if the request fails.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        this.currentRefresh = refreshLayout;
        pageNum++;
        loadRecords();
    }


    /**
     * 加载电击器记录
     */
    public void loadRecords() {
        //加密参数
        String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, activity.toyState.toyId + "_" + DateUtils2.getRandomTimeString());
        // toyUid is toyState.toyId joined to a random time string by "_", encrypted with the
        // TIME_STAMP type. Both this and type require activity.toyState to be set.
        Map<String, String> myParams = new HashMap<>();
        // Page size is 10, half of the apply-master list's page size.
        myParams.put("pageNum", String.valueOf(pageNum));
        myParams.put("pageSize", "10");
        myParams.put("toyUid", params);
        myParams.put("type", "" + activity.toyState.toyType);
        String url = AppConfig.getBaseUrl() + "/feign/electricShockRecord/queryToyElectricShockRecords";
        requestRecords(getActivity(), url, myParams);
    }

    public void requestRecords(Context context, String url, Map<String, String> param) {
        try {
            // Parameters are serialized to JSON, passed through EncryptUtil with API_SECRET_STR
            // and posted with the stored token header; errors while building are only logged.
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
                        @Override
                        public void onResponse(String response, int tag) {
                            // This handler has no catch. A parse exception propagates out of
                            // onResponse instead of being logged; a reply that does not decrypt or
                            // has no state ends at the check below.
                            String decryptStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("开锁记录：" + decryptStr);
                            QueryToyElectricShockRecords queryToyElectricShockRecords = new Gson().fromJson(decryptStr, QueryToyElectricShockRecords.class);
                            // Stops here when Gson yields no object or the reply has no state,
                            // leaving any indicator running.
                            if (queryToyElectricShockRecords == null || queryToyElectricShockRecords.getState() == null) return;
                            switch (queryToyElectricShockRecords.getState()) {
                                case "success":
                                    // Both indicators are finished before the data checks, so null
                                    // data still ends them.
                                    if(currentRefresh!=null){
                                        currentRefresh.finishRefresh();
                                    }
                                    if(currentRefresh!=null){
                                        currentRefresh.finishLoadMore();
                                    }
                                    if(queryToyElectricShockRecords.getData()==null){
                                        return;
                                    }else{
                                        // The empty view is shown when there is no list or an
                                        // empty list, and no pages.
                                        if ((queryToyElectricShockRecords.getData().getList() == null || queryToyElectricShockRecords.getData().getList().isEmpty()) && queryToyElectricShockRecords.getData().getPages() <= 0) {
                                            emptyView.setVisibility(View.VISIBLE);
                                            binding.recyclerView.setVisibility(View.GONE);
                                        } else {
                                            emptyView.setVisibility(View.GONE);
                                            binding.recyclerView.setVisibility(View.VISIBLE);
                                            if (queryToyElectricShockRecords.getData().getList() != null) {
                                                // Example: after pages 1 and 2, a page 3 of 10 items
                                                // makes 30 rows.
                                                if (pageNum == 1) {
                                                    records.clear();
                                                }
                                                records.addAll(queryToyElectricShockRecords.getData().getList());
                                                adapter.notifyDataSetChanged();

                                            }

                                        }
                                        // This runs for the empty case too, so an empty result
                                        // with no next page gets one footer and load more turned
                                        // off.
                                        if(queryToyElectricShockRecords.getData().isHasNextPage()){
                                            adapter.setFooterCount(0);
                                        }else{
                                            adapter.setFooterCount(1);
                                        }
                                        binding.refreshLayout.setEnableLoadMore(queryToyElectricShockRecords.getData().isHasNextPage());
                                    }
                                    break;
                                case "failed":
                                    if(currentRefresh!=null){
                                        // As in onError, a failed load more past page 1 steps
                                        // pageNum back so the same page is asked for next time;
                                        // the indicators are finished without a failure flag.
                                        if(currentRefresh.isLoading()&&pageNum>1) pageNum--;
                                        currentRefresh.finishRefresh();
                                        currentRefresh.finishLoadMore();
                                    }
                                    // With no message there is no toast; the indicators have
                                    // already been finished.
                                    if(queryToyElectricShockRecords.getMessage()==null){
                                        return;
                                    }else{
                                        ToastUtil.showToastCenterWithContext(queryToyElectricShockRecords.getMessage(), getContext());
                                    }
                                    break;
                                case "authFailed":
                                    // The login screen is opened without finishing any indicator.
                                    openLoginScreen();
                                    break;
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors get the same rollback and finishing as a failed
                            // state, plus a toast of the exception text.
                            if(currentRefresh!=null){
                                if(currentRefresh.isLoading()&&pageNum>1) pageNum--;
                                currentRefresh.finishRefresh();
                                currentRefresh.finishLoadMore();
                            }
                            ToastUtil.showToastCenterWithContext(e.toString(), getContext());
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void showEmptyState() {
        // Hides the list and shows the empty view without touching records.
        emptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    public int getRecordCount() {
        // Requires initViews to have created records.
        return records.size();
    }

    public void clearActivity() {
        // Drops the host reference; loadRecords reads activity.toyState, so no load may start
        // afterwards.
        if (activity != null) {
            activity = null;
        }
    }


}
