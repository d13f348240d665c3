/*
 * Shows the current user's blacklist and lets an entry be removed. loadBlacklist fetches the list
 * with the stored token, decrypts the reply, parses it with Gson and hands the rows to the
 * adapter. An item click stores its index in selectedPosition and then calls removeFromBlacklist,
 * which posts a delete for that row's user id and drops the row once a reply passes the auth
 * check. The blacklist list is shared with the adapter, so the row indexes in both must stay in
 * step. When there are no rows, the swipeRefresh view is made visible and serves as the empty
 * layout.
 */
package taldedor.qiui.com.activity.personal;

import android.os.Bundle;
import android.view.View;

import app.adapter.BlacklistAdapter;
import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.MyBlackList;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BlacklistActivity extends ToyActivityBase {

    /**
     * Built over the initial empty blacklist; later data reaches it through setData and the notify
     * calls.
     */
    public BlacklistAdapter adapter;

    public PTitleLinearSwipeSmartBinding binding;

    /**
     * loadBlacklist replaces this list with the one from the reply, and removals change it in
     * place, so an index here is the same as the adapter's row index.
     */
    public List<MyBlackList.DataBean> blacklist = new ArrayList<>();

    /**
     * Index of the row being removed. The delete request reads the row at this index when it is
     * built, and its callback looks that row up again when the reply arrives.
     */
    public int selectedPosition;

    /**
     * Null until the smart refresh layout first fires; after that, both the load reply and the
     * load error finish it.
     */
    public RefreshLayout refreshCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.p_title_linear_swipe_smart);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        init();
        setupViews();
        // Runs after setupViews because the reply handler calls adapter.setData, and the adapter
        // only exists from setupViews on.
        loadBlacklist();
    }

    public void setupViews() {
        // 初始化 Adapter
        adapter = new BlacklistAdapter(this, blacklist, prefs);

        // 初始化 RecyclerView
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);

        // The position the adapter reports becomes selectedPosition, and removeFromBlacklist reads
        // it straight away.
        adapter.setItemClickListener((view, position) -> onItemSelected(view, position));
        // Both refresh widgets reload the list, but only the smart layout's instance is kept so
        // that it can be finished later.
        binding.swipeRefresh.setOnRefreshListener(this::loadBlacklist);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> setRefreshCallback(refreshLayout));
        // Only refresh is wired here; the request sends no page parameters.
        binding.refreshLayout.setEnableLoadMore(false);


    }

    private void onItemSelected(View view, int position) {
        selectedPosition = position;
        removeFromBlacklist();
    }



    public void init() {
        binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.item_color));
        binding.titlebar.setTitle(getString(R.string.shop105));
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }

    private void setRefreshCallback(RefreshLayout refreshCallback) {
        this.refreshCallback = refreshCallback;
        loadBlacklist();


    }

    public void loadBlacklist(){
        try {
            OkHttpUtils.get()
                    .url(prefs.getHttpUrl()  + "/feign/UserBlackList/getMyBlackList")
                    .addHeader("token", prefs.getToken())
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int id) {
                            // Indicators are stopped before parsing, so they also stop when the
                            // reply is rejected below.
                            binding.swipeRefresh.setRefreshing(false);
                            binding.loadingView.setVisibility(View.GONE);
                            if (refreshCallback != null) {
                                refreshCallback.finishRefresh();
                            }

                            // The body is decrypted before Gson parses it, and the plain text is
                            // logged.
                            String ss = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("黑名单数据："+ss);
                            MyBlackList blackListResponse = new Gson().fromJson(ss, MyBlackList.class);
                            // A null parse result ends handling, and so does a true result from
                            // handleAuthFailure on the reply's state.
                            if (blackListResponse == null || handleAuthFailure(blackListResponse.getState())) {
                                return;
                            }
                            if (blackListResponse.getData() == null){
                                return;
                            }

                            // An empty list only makes the empty layout visible; rows already
                            // shown are left as they were.
                            if (blackListResponse.getData().size() <= 0) {
                                binding.swipeRefresh.setVisibility(View.VISIBLE);
                                return;
                            }

                            binding.swipeRefresh.setVisibility(View.GONE);
                            // The field takes the reply's list so that later removals change the
                            // same list the adapter was given.
                            blacklist = blackListResponse.getData();
                            adapter.setData(blacklist);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The error is reported on the UI thread through runOnUiThread.
                            runOnUiThread(() -> showError(e));
                        }

                        private void showError(Exception e) {
                            binding.swipeRefresh.setRefreshing(false);
                            if (refreshCallback != null) {
                                refreshCallback.finishRefresh();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

        }
        catch(Exception e) {
            LogUtil.logError("网络异常信息："+e.toString());

        }
    }

    public void removeFromBlacklist(){
        try {
            // A selectedPosition outside the list makes get throw; the catch below logs it and no
            // request is sent.
            final MyBlackList.DataBean selectedItem = blacklist.get(selectedPosition);
            OkHttpUtils.post()
                    .url(prefs.getHttpUrl()  + "/feign/UserBlackList/" +selectedItem.getUserId()+"/deleteUserBlack")
                    .addHeader("token", new AppPreferences(this).getToken())
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String data, int id) {
                            binding.loadingView.setVisibility(View.GONE);
                            String responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            CurrencyModel resultBean = (new Gson()).fromJson(responseStr, CurrencyModel.class);

                            if (resultBean == null || handleAuthFailure(resultBean.getState())) {
                                return;
                            }

                            // The row is found again with indexOf instead of the stored index,
                            // because a reload may have replaced the list meanwhile; -1 means it
                            // is gone and nothing is removed.
                            int position = blacklist.indexOf(selectedItem);
                            if (position < 0) {
                                return;
                            }
                            blacklist.remove(position);
                            adapter.notifyItemRemoved(position);

                            // When the last row goes, the empty layout is shown as well.
                            if (blacklist.size() <= 0) {
                                binding.swipeRefresh.setVisibility(View.VISIBLE);
                            } else {
                                // Rows after the removed one are rebound. For example, removing
                                // index 1 of 4 leaves 3 rows, so the range starts at 1 with a
                                // count of 2.
                                adapter.notifyItemRangeChanged(position, blacklist.size() - position);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            runOnUiThread(() -> showError(e));
                        }

                        private void showError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });

        }
        catch(Exception e) {
            LogUtil.logError("网络异常信息："+e.toString());

        }
    }
}
