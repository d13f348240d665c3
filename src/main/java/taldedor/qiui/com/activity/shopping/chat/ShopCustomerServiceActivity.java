/*
 * Lists the user's chat sessions with shops and lets the user open, delete or pin a session, mark
 * all as read, open settings or open the order list. Every reload goes through loadSessions. It
 * runs on resume, on a refresh pull, on a "RefreshMessageShop" event-bus payload, and when any of
 * three other view-model LiveData emits a response that is not handled as unauthorized.
 * showSessionList refills sessionList, which the adapter displays, and rebuilds unreadMerIds,
 * which markMessagesRead sends. Row actions look up the session by adapter position in
 * sessionList.
 */
package taldedor.qiui.com.activity.shopping.chat;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityShopCustomerServiceBinding;
import app.model.Payload;
import app.shop.ShopViewModel;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import order.adapter.ShopCustomerServiceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShopCustomerServiceActivity extends ToyActivityBase {

    public ActivityShopCustomerServiceBinding binding;
    public ShopViewModel viewModel;
    public ShopCustomerServiceAdapter adapter;
    public final String tag = "ShopCustomerServiceActivity ";
    /**
     * Set from every list response before the auth check, so it holds the last response even when
     * that response was unauthorized.
     */
    public GetUserSessionRecordsModel recordsModel;
    public final List<GetUserSessionRecordsModel.DataBean> sessionList = new ArrayList<>();
    /**
     * Holds the merId of every session in the last loaded list, not only unread ones, in list
     * order; duplicates are kept.
     */
    public final List<Integer> unreadMerIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_customer_service);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);
        // The layout reaches ServiceActionHandler as serviceChat for its settings, close,
        // mark-read and order-list actions.
        binding.setServiceChat(new ServiceActionHandler());
        hideSystemUi(0);
        init();
        setupRefresh();
        // No load happens here. onResume runs after onCreate, so the first fetch starts after
        // these observers exist.
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSessions();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload data) {
        // Only a payload named exactly "RefreshMessageShop" reloads the list, and a null name is
        // ignored. ThreadMode.MAIN delivers it on the main thread.
        if (data.getName() != null && data.getName().equals("RefreshMessageShop")) {
            loadSessions();
        }
    }

    public class ServiceActionHandler {
        public void openSetting() {
            Intent intent = new Intent(ShopCustomerServiceActivity.this,
                    ShopCustomerServiceSetUpActivity.class);
            startActivity(intent);
        }

        public void closePage() {
            finish();
        }

        public void markAllRead() {
            markMessagesRead();
        }

        public void openPage(int index) {
            // The index is passed straight through to openOrderList.
            NavigationUtil.openOrderList(ShopCustomerServiceActivity.this, index);
        }
    }

    public void init() {

        binding.messageList.setLayoutManager(new MyLinearLayoutManager(this));
        binding.messageList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new ShopCustomerServiceAdapter(ShopCustomerServiceActivity.this, sessionList, prefs);
        binding.messageList.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            openChatSession(view, position);
        });
        adapter.setOnDeleteClickListener((view, position) -> {
            deleteSession(view, position);
        });
        adapter.setOnTopClickListener((view, position) -> {
            toggleTopSession(view, position);
        });

    }


    @SuppressLint("NotifyDataSetChanged")
    public final void observeViewModel() {
        // showSessionList handles the list response. The other three LiveData only trigger a
        // reload once their code passes handleUnauthorized.
        viewModel.getSessionRecordsLive().observe(this, this::showSessionList);
        viewModel.getOrderStrLive().observe(this, this::onShoppUpdated);
        viewModel.getCurrencyModelLiveData().observe(this, this::onShoppChanged);
        viewModel.getRevokeMsgLiveData().observe(this, this::onShoppDataChanged);
    }

    public void setupRefresh(){
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadSessions();
    }

    /**
     * The payload's content is not used beyond its code.
     */
    private void onShoppUpdated(CurrencyModelShopp currencyModel) {
        if (handleUnauthorized(currencyModel.getCode())) {
            return;
        }
        loadSessions();
    }

    private void onShoppChanged(CurrencyModelShopp currencyModel) {
        if (handleUnauthorized(currencyModel.getCode())) return;
        loadSessions();
    }

    private void onShoppDataChanged(CurrencyDataModelShopp currencyData) {
        if (handleUnauthorized(currencyData.getCode())) return;

        loadSessions();
    }

    private void showSessionList(GetUserSessionRecordsModel getUserSessionRecordsModel) {
        try {
            // Stored before the auth check below.
            recordsModel = getUserSessionRecordsModel;

            if (handleUnauthorized(getUserSessionRecordsModel.getCode())) {
                return;
            }
            // inputLayout is hidden on every response that gets past the auth check.
            binding.inputLayout.setVisibility(View.GONE);
            // A null or empty result clears sessionList and unreadMerIds and shows scrollView.
            if (getUserSessionRecordsModel.getData() != null && getUserSessionRecordsModel.getData().size() > 0) {
                binding.scrollView.setVisibility(View.GONE);
                sessionList.clear();
                sessionList.addAll(getUserSessionRecordsModel.getData());
                adapter.notifyDataSetChanged();

                // Parsing has its own try block, so a bad merId stops filling unreadMerIds at that
                // row without affecting the sessions already shown. For example, merIds "3", "x",
                // "5" leave [3].
                try {
                    unreadMerIds.clear();
                    for (int i = 0; i < sessionList.size(); i++) {
                        // A null or non-numeric merId makes parseInt throw NumberFormatException.
                        int merId = Integer.parseInt(sessionList.get(i).getMerId());
                        unreadMerIds.add(merId);
                    }
                } catch (Exception e) {
                    LogUtil.logError("\u6807\u8bb0\u5df2\u8bfb\u7684\u5217\u8868 \u6dfb\u52a0\u6570\u636e\u9519\u8bef\uff1a" + e);
                }
            } else {
                sessionList.clear();
                unreadMerIds.clear();
                adapter.notifyDataSetChanged();
                binding.scrollView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError(tag + "\u64cd\u4f5c\u4f1a\u8bdd\u5217\u8868\u66f4\u65b0 \u9519\u8bef\uff1a" + e);
        }
    }

    /**
     * 打开聊天会话页面
     */
    private void openChatSession(View view, int position) {

        try {
            // The chat is opened by the session's merId, with an empty second argument.
            NavigationUtil.openShopChat(this, sessionList.get(position).getMerId(), "");
        } catch (Exception e) {
            LogUtil.logError(tag + "\u70b9\u51fb\u4f1a\u8bdd\u5217\u8868\u8fdb\u5165\u804a\u5929\u9875\u9762 \u9519\u8bef\uff1a" + e);
        }

    }

    /**
     * 删除该会话信息
     */
    private void deleteSession(View view, int position) {

        try {
            // receiveId and imUid are sent as strings through String.valueOf.
            removeSessionRequest(String.valueOf(sessionList.get(position).getReceiveId()),
                    String.valueOf(sessionList.get(position).getImUid()));
        } catch (Exception e) {
            LogUtil.logError(tag + "\u5220\u9664\u4f1a\u8bdd\u4fe1\u606f \u9519\u8bef\uff1a" + e);
        }

    }

    /**
     * 会话置顶+取消置顶
     */
    private void toggleTopSession(View view, int position) {

        try {
            // A topFlag of "1" sends "0", and any other value, including "0", sends "1". A null
            // topFlag throws, so nothing is sent and the error is only logged.
            setSessionTopRequest(String.valueOf(sessionList.get(position).getReceiveId()),
                    sessionList.get(position).getTopFlag().equals("1") ? "0" : "1");
        } catch (Exception e) {
            LogUtil.logError(tag + "\u7f6e\u9876+\u53d6\u6d88\u7f6e\u9876 \u9519\u8bef\uff1a" + e);
        }

    }

    public void loadSessions() {
        // The empty string and 1 are passed as they stand. refreshLayout goes with the request.
        viewModel.fetchSessionList(ShopCustomerServiceActivity.this, prefs.getShopApiUrl() +
                "/api/front/im/getUserSessionRecords", "", binding.refreshLayout, 1);
    }

    public void removeSessionRequest(String receiveId, String imUid) {
        Map<String, String> params = new HashMap<>();
        // userId is taken from prefs for each request.
        params.put("userId", prefs.getUserId());
        params.put("receiveId", receiveId);
        params.put("imUid", imUid);
        viewModel.removeSession(ShopCustomerServiceActivity.this, prefs.getShopApiUrl() +
                "/api/front/im/removeUserSessionRecord", params, DialogUtil.createLoadingDialog(ShopCustomerServiceActivity.this));
    }

    public void markMessagesRead() {
        // The values are Objects because merIds is a list rather than a string.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", prefs.getUserId());
        // If no list has loaded yet, or the last list was empty or failed on its first merId, this
        // is an empty list.
        params.put("merIds", unreadMerIds);
        viewModel.markAllMessagesAsRead(ShopCustomerServiceActivity.this, prefs.getShopApiUrl() +
                "/api/front/im/updateUserReadMessage", params);
    }

    public void setSessionTopRequest(String receiveId, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("receiveId", receiveId);
        // status is the "0" or "1" that toggleTopSession chose.
        map.put("topFlag", status);
        viewModel.toggleTopStatus(ShopCustomerServiceActivity.this, prefs.getShopApiUrl() +
                "/api/front/im/updateSessionToTop", map, DialogUtil.createLoadingDialog(ShopCustomerServiceActivity.this));
    }


}
