/*
 * Fetches the first page of ten toys with their device notices and shows them in a list shared
 * with the adapter. Each response replaces the whole list, and the swipe layout is shown as the
 * empty view when there are no rows. Loads run on create, on every return to the page after that,
 * and on either pull gesture. Tapping a row opens that toy's notices.
 */
package taldedor.qiui.com.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import adapter.DeviceNews01Adapter;

import app.base2.ToyActivityBase;
import app.binding.ActivityDeviceNewsBindingImpl;
import app.shop.ChatRepository;
import app.util.DialogUtil;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetReceiveToysSocketMessage;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device notices grouped by toy. A row opens DeviceNews02Activity with the toy's notices as extra
 * "bean". The list is reloaded on return, since notices may have been handled there.
 */
public class DeviceNews01Activity extends ToyActivityBase {
    public final String tag = "设备消息列表页面 ";
    public ActivityDeviceNewsBindingImpl binding;
    /**
     * A ChatRepository obtained through ViewModelProvider; its live data feeds observeMessages.
     */
    public ChatRepository viewModel;
    public DeviceNews01Adapter adapter;
    public final List<GetReceiveToysSocketMessage.DataBean.ListBean> toys = new ArrayList<>();
    /**
     * False only until the first onResume, which follows onCreate's load and must not repeat it.
     */
    public boolean started = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_device_news);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ChatRepository.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);
        initListeners();
        setupRecyclerView();
        observeMessages();
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load is started by onCreate; later returns refresh the counts.
        if (started) {
            loadMessages();
        }
        started = true;
    }

    public void initListeners() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Pulling the empty view reloads; the observer stops its spinner when the response
        // arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadMessages);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadMessages();
        // The header closes as soon as the request is sent, not when the data arrives.
        refreshLayout.finishRefresh();
    }

    public void setupRecyclerView() {
        adapter = new DeviceNews01Adapter(this, toys);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::openToyNews);
    }

    private void openToyNews(View view, int position) {
        // Ignores positions outside the current list, which a reload can shrink between binding
        // and tap.
        if (position < 0 || position >= toys.size()) {
            return;
        }
        Intent intent = new Intent(this, DeviceNews02Activity.class);
        intent.putExtra("bean", toys.get(position));
        startActivity(intent);
    }

    public void loadMessages() {
        Map<String, String> map = new HashMap<>();
        // Always page 1 with ten rows; nothing here asks for later pages.
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        // Each call builds a new loading dialog and passes it along with the request.
        viewModel.fetchToyMessages(this, prefs.getBaseUrl() + "/feign/toySocketMessage/getReceiveToysSocketMessage", map, DialogUtil.createLoadingDialog(this));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeMessages() {
        viewModel.getToySocketLiveData().observe(this, m -> {
            try {
                binding.swipeRefreshLayout.setRefreshing(false);
                if (handleAuthFailure(m.getState())) return;
                // Cleared before adding so each response replaces the list; missing data or a
                // missing list leaves it empty.
                toys.clear();
                if (m.getData() != null && m.getData().getList() != null) {
                    toys.addAll(m.getData().getList());
                }
                adapter.notifyDataSetChanged();
                // The swipe layout holds the empty view.
                binding.swipeRefreshLayout.setVisibility(toys.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                LogUtil.logError(tag + "加载设备消息 错误：" + e);
            }
        });
    }
}
