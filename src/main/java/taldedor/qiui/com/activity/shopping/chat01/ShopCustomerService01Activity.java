/*
 * Shows the user's merchant chat sessions in a paged list and lets them open, delete, pin or unpin
 * a session and mark all messages read. Every load goes through loadSessions with the current
 * page. handleSessionRecords then either replaces the list (page 1) or appends to it, and switches
 * between the list and an empty view. The page and loading fields are shared by the scroll
 * listener, pull-to-refresh, onResume, the event bus handler and the three result observers, and
 * every full reload sets page to 1 and loading to true first. The first request is made in
 * onResume, not in onCreate.
 */
package taldedor.qiui.com.activity.shopping.chat01;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ToyActivityBase;

import app.binding.ActivityShopCustomerService01Binding;

import app.shop.ShopViewModel;

import app.model.Payload;

import app.util.LogUtil;
import util.NavigationUtil;

import chat.SessionAdapter;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.shopping.chat.ShopCustomerServiceSetUpActivity;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

public class ShopCustomerService01Activity extends ToyActivityBase {
    /**
     * Prefix for error logs from the item click handlers.
     */
    private final String logTag = "ShopCustomerServiceActivity ";

    /**
     * Page of the current or next request; reset to 1 before every full reload and incremented
     * only by the scroll listener.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and the adapter
     * is then notified rather than given a new list.
     */
    private final List<GetUserSessionRecords01Model.DataBean.ListBean> sessionList = new ArrayList<>();
    private SessionAdapter adapter;
    /**
     * Keeps the scroll listener from starting a second request; true while a request is in flight
     * and also after the last page has arrived, so scrolling stops fetching until the next full
     * reload.
     */
    private boolean loading = false;

    private ActivityShopCustomerService01Binding binding;

    private ShopViewModel viewModel;

    private final int pageSize = 15; // 距列表底部剩余条数阈值，达到时加载下一页

    /**
     * Click handlers bound to the layout through setListener in onCreate; the layout calls these
     * methods.
     */
    public class TitleBarActions {
        /**
         * 跳转到客服设置页面
         */
        public void onSetupClick() {
            Intent intent = new Intent(ShopCustomerService01Activity.this, ShopCustomerServiceSetUpActivity.class);
            startActivity(intent);
        }

        /**
         * 返回上一页
         */
        public void onBackClick() {
            finish();
        }

        /**
         * 全部已读
         */
        public void onReadAllClick() {
            markAllRead();
        }

        /**
         * 按类型打开对应页面
         */
        public void onAvatarClick(int type) {
            NavigationUtil.openOrderList(ShopCustomerService01Activity.this, type);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, setupRefresh and observeViewModel run, since all
        // three reach views through it.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_shop_customer_service01);
        // Scoped to this activity, so the observers registered below and the request methods share
        // one instance.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new ShopCustomerService01Activity.TitleBarActions());
        hideSystemUi(0);
        init();
        setupRefresh();
        // Observers are registered here, but no data is requested until onResume.
        observeViewModel();
    }

    /**
     * Pull-to-refresh reloads from page 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Setting loading stops the scroll listener from firing a page-2 request while page 1 is
        // reloading.
        loading = true;
        page = 1;
        loadSessions();
    }

    /**
     * 请求会话列表
     */
    public void loadSessions() {
        // The page and a fixed limit of 20 go in the query string; the response arrives through
        // the session-records LiveData observed in observeViewModel, not as a return value.
        viewModel.loadSessionRecords(
                this,
                prefs.getShopApiUrl() + "/api/front/merchantChat/getUserSessionRecords?page=" + page + "&limit=20",
                "",
                binding.refreshLayout,
                1
        );
    }

    /**
     * 注册数据观察
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void observeViewModel() {
        // 会话列表
        viewModel.getMerchantSessionRecordsLiveData().observe(this, model ->
                handleSessionRecords(model));

        // Each of the three result observers below reloads from page 1 whenever its LiveData
        // emits, so the list is refetched after a delete, a pin change or read-all.
        viewModel.getCurrencyModelLiveData().observe(this, model ->
                onChatUpdated(model));

        viewModel.getWalletCurrencyLiveData().observe(this, model ->
                onTopUpdated(model));

        viewModel.getBalanceCurrencyDataLiveData().observe(this, model ->
                onReadStatusUpdated(model));
    }

    /**
     * 初始化刷新控件
     */
    public void setupRefresh() {
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Only pull-down refresh is enabled here; further pages come from the RecyclerView scroll
        // listener set up in init.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 删除指定商家聊天会话
     */
    public void removeSession(String merId) {
        // The map is sent empty; the merchant id travels in the URL path instead.
        HashMap<String, String> map = new HashMap<>();
        viewModel.removeSession(
                this,
                prefs.getShopApiUrl() + "/api/front/merchantChat/removeMerchantSessionRecord/" + merId,
                map,
                DialogUtil.createLoadingDialog(ShopCustomerService01Activity.this)
        );
    }

    /**
     * 全部已读
     */
    public void markAllRead() {
        // Sent with an empty map; the endpoint names no session, only the user's messages as a
        // whole.
        ArrayMap<String, Object> map = new ArrayMap<>();
        viewModel.markAllMessagesRead(
                this,
                prefs.getShopApiUrl() + "/api/front/merchantChat/updateAllMsgReadingStatus",
                map,
                DialogUtil.createLoadingDialog(this)
        );
    }

    /**
     * 初始化列表与点击回调
     */
    public void init() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter holds sessionList itself, so later changes to that list appear once a notify
        // call is made.
        adapter = new SessionAdapter(this, sessionList, prefs);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                try {
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    RecyclerView.Adapter adapter = rv.getAdapter();
                    if (adapter == null) return;

                    // Loads the next page once the last visible row is within pageSize rows of the
                    // end; with 20 items and pageSize 15, reaching row 5 triggers it (5 >= 20 -
                    // 15).
                    boolean shouldLoadMore = lastVisible >= adapter.getItemCount() - pageSize;
                    if (!loading && shouldLoadMore) {
                        // Set before the request so that the many onScrolled calls during one
                        // fling start only one request; handleSessionRecords clears it when the
                        // page arrives.
                        loading = true;
                        page++;
                        loadSessions();
                    }
                } catch (Exception e) {
                    LogUtil.logError("消息页面 静默加载下一页数据 错误：" + e);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
            }
        });

        // Positions from the adapter index sessionList directly, so the adapter's rows must line
        // up with that list.
        adapter.setOnItemClickListener((view, pos) -> openChat(view,pos));
        adapter.setOnDeleteClickListener((view, pos) -> confirmDeleteSession(view,pos));
        adapter.setOnTopClickListener((view, pos) -> toggleTop(view,pos));
    }

    /**
     * 点击会话列表跳转到消息聊天页面
     */
    private void openChat(View view, int pos) {
        try {
            // An out-of-range position throws here and is only logged.
            NavigationUtil.openShopChat(this, sessionList.get(pos).getMerId(),"");
        } catch (Exception e) {
            LogUtil.logError(logTag + "点击会话列表进入聊天页面 错误：" + e);
        }
    }

    /**
     * 删除单条会话
     */
    private void confirmDeleteSession(View view, int pos) {
        try {
            removeSession(sessionList.get(pos).getMerId());
        } catch (Exception e) {
            LogUtil.logError(logTag + "删除会话信息 错误：" + e);
        }
    }

    /**
     * 设置单条会话列表置顶和取消置顶
     */
    private void toggleTop(View view, int pos) {
        try {
            // Sends the opposite of the current flag: "1" becomes "0" and any other value becomes
            // "1"; a null flag throws, is caught below, and no request is sent.
            setSessionTop(sessionList.get(pos).getMerId(),sessionList.get(pos).getTopFlag().equals("1")?"0":"1");
        } catch (Exception e) {
            LogUtil.logError(logTag + "置顶+取消置顶 错误：" + e);
        }
    }

    /**
     * 将指定商户会话置顶（topFlag=1）或取消置顶（topFlag=0）
     */
    public void setSessionTop(String merchantId, String topFlag) {
        // The merchant id and the new flag are sent as form values in a map.
        Map<String,String> map = new HashMap<>();
        map.put("merId",merchantId);
        map.put("topFlag",topFlag);
        viewModel.pinOrUnpin(
                this,
                prefs.getShopApiUrl() + "/api/front/merchantChat/updateSessionToTop",
                map,
                DialogUtil.createLoadingDialog(this)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, which also serves as the first load
        // after onCreate.
        loading = true;
        page = 1;
        loadSessions();
    }

    /**
     * 获取商家聊天 会话列表分页数据
     */
    private void handleSessionRecords(GetUserSessionRecords01Model model) {
        try {
            // When handleUnauthorized reports true, the response is dropped and loading keeps its
            // previous value.
            if (handleUnauthorized(model.getCode())) return;
            
            loading = false;
            // Hidden on every handled response, whatever the branches below decide.
            binding.contentLayout.setVisibility(View.GONE);

            // 数据为null时显示空视图
            if (model.getData() == null) {
                // scrollView acts as the empty view here; it is shown and any rows already held
                // are left untouched.
                binding.scrollView.setVisibility(View.VISIBLE);
                return;
            }

            // 第一页列表为null时显示空视图
            if (model.getData().getList() == null && page == 1) {
                binding.scrollView.setVisibility(View.VISIBLE);
                return;
            }

            // 列表为null且没有分页数据
            if (model.getData().getList() == null && model.getData().getPages() <= 0) {
                // Reached only on a later page with no list and no page count. When pages is
                // positive, the code falls through instead, hides the empty view and only updates
                // the load-more state.
                return;
            }

            // 正常数据处理
            binding.scrollView.setVisibility(View.GONE);

            if (model.getData().getList() != null) {
                // Page 1 replaces everything and later pages append. For example, with 20 rows
                // held and 20 more arriving for page 2, notifyItemRangeInserted(20, 20) reports
                // rows 20 to 39.
                if (page == 1) {
                    sessionList.clear();
                    sessionList.addAll(model.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    int start = sessionList.size();
                    sessionList.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(start, sessionList.size() - start);
                }
            }

            // 判断加载更多
            if (page < model.getData().getPages()) {
                binding.refreshLayout.setNoMoreData(false);
                adapter.setFooterState(0);
            } else {
                loading = true;
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                adapter.setFooterState(1);
            }
        } catch (Exception e) {
            LogUtil.logError("加载首页列表数据 错误：" + e);
        }
    }

    /**
     * 操作成功后从第一页重新加载
     */
    private void onChatUpdated(CurrencyModelShopp model) {
        if (handleUnauthorized(model.getCode())) return;

        // Same reset as onResume: page 1, with loading set so that the scroll listener waits for
        // the fresh list.
        loading = true;
        page = 1;
        loadSessions();
    }

    /**
     * 操作成功后从第一页重新加载
     */
    private void onTopUpdated(CurrencyModelShopp model) {
        if (handleUnauthorized(model.getCode())) return;

        loading = true;
        page = 1;
        loadSessions();
    }

    /**
     * 操作成功后从第一页重新加载
     */
    private void onReadStatusUpdated(CurrencyDataModelShopp model) {
        if (handleUnauthorized(model.getCode())) return;
        loading = true;
        page = 1;
        loadSessions();
    }

    /**
     * 接受消息通知
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // Runs on the main thread. Only the "RefreshMessageShop" event reloads, and it reloads
        // from page 1.
        if(payload.getName() != null && payload.getName().equals("RefreshMessageShop")){
            loading = true;
            page = 1;
            loadSessions();
        }
    }
}
