/*
 * Loads one user's device messages in pages of 20 into a list shared with the adapter. Page 1
 * replaces the list and scrolls to its end. Each older page, asked for by pulling the refresh
 * layout, is put in front of the rows already shown. An empty older page rolls the page number
 * back and turns that pull off. The swipe layout doubles as the empty view, and pulling it reloads
 * page 1.
 */
package taldedor.qiui.com.activity.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityDeviceMessageBindingImpl;
import app.chat.history.ChatHistoryAdapter;
import app.shop.ChatViewModel;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.Im_HuanXin.GetToyMessageListModel;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Device messages exchanged with one user, opened from the device session list with the user's
 * FriendInfoBean as extra "bean". Pulling down loads the next older page.
 */
public class DeviceMessageActivity extends ToyActivityBase {
    public final String tag = "设备消息记录页面 ";
    public ActivityDeviceMessageBindingImpl binding;
    public ChatViewModel viewModel;
    public MainListModel.DataBean.FriendInfoBean friendInfo;
    public ChatHistoryAdapter adapter;
    public final List<GetToyMessageListModel.DataBean> messages = new ArrayList<>();
    /**
     * The page last requested, starting at 1; the observer reads it to tell a first page from an
     * older one.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_device_message);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ChatViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new BackAction());
        // Without the extra, friendInfo stays null, the title is left blank and no request is
        // sent.
        friendInfo = (MainListModel.DataBean.FriendInfoBean) getIntent().getSerializableExtra("bean");
        init();
        observeViewModel();
        requestMessages(null);
    }

    public void init() {
        if (friendInfo != null) {
            binding.textView1.setText(friendInfo.getNickName());
        }
        adapter = new ChatHistoryAdapter(this, messages, prefs, friendInfo);
        binding.recyclerView1.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView1.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.recyclerView1.setAdapter(adapter);
        // Only the pull-down gesture is used, and it loads older messages rather than refreshing.
        binding.smartRefreshLayout1.setEnableLoadMore(false);
        binding.smartRefreshLayout1.setOnRefreshListener(this::onLoadOlder);
        binding.swipeRefreshLayout.setOnRefreshListener(this::reload);
    }

    private void onLoadOlder(RefreshLayout refreshLayout) {
        // Raised before the request so the response is read as an older page; the observer lowers
        // it again if that page is empty.
        pageNum++;
        requestMessages(refreshLayout);
    }

    public void reload() {
        pageNum = 1;
        requestMessages(null);
    }

    public void requestMessages(RefreshLayout refreshLayout) {
        if (friendInfo == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", friendInfo.getUserId());
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        // The refresh layout, which is null for a first load or a reload, is handed to the view
        // model along with the request.
        viewModel.loadToyMessageHistory(this, prefs.getBaseUrl() + "/feign/toyMessage/getToyMessageList", params, refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        viewModel.getToyMessageLiveData().observe(this, model -> {
            try {
                binding.swipeRefreshLayout.setRefreshing(false);
                if (handleAuthFailure(model.getState())) return;
                List<GetToyMessageListModel.DataBean> data = model.getData();
                if (pageNum == 1) {
                    messages.clear();
                }
                if (data == null || data.isEmpty()) {
                    // An empty older page means everything is shown; an empty first page shows
                    // the empty view.
                    if (pageNum > 1) {
                        // Example: page 3 comes back empty, so pageNum returns to 2, the last page
                        // that had rows, and further pulls are disabled.
                        pageNum--;
                        binding.smartRefreshLayout1.setEnableRefresh(false);
                    }
                    // Shown only when no rows are held, for example after an empty first page.
                    binding.swipeRefreshLayout.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    return;
                }
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                // Older pages go above the rows already shown.
                messages.addAll(0, data);
                adapter.notifyDataSetChanged();
                if (pageNum == 1) {
                    // The list runs from oldest to newest, so the last row is the most recent
                    // message.
                    binding.recyclerView1.scrollToPosition(messages.size() - 1);
                }
            } catch (Exception e) {
                LogUtil.logError(tag + "加载设备消息 错误：" + e);
            }
        });
    }

    public class BackAction {
        public void finishActivity() {
            finish();
        }
    }
}
