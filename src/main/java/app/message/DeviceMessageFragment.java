/*
 * Shows the user's device chat sessions as a list that loads page by page, can be filtered by
 * nickname and lets a row be opened, deleted or pinned. onCreateView builds the binding, gets the
 * ChatRepository view model and registers for EventBus events; fetchData then wires the search and
 * refresh listeners, builds the RecyclerView and adapter, starts observing the view model's
 * LiveData and asks for page 1. Requests go out through the view model, and answers come back
 * through three LiveData observers rather than as return values. pageNum, isLoading and
 * sessionList are shared by the scroll listener, refreshSessions and the page handler, so each
 * reload path goes through refreshSessions to reset them together.
 */
package app.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import app.util.DialogUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.binding.FgDeviceMessageBinding;
import app.chat.history.DeviceSessionRecordAdapter;
import app.model.Payload;
import app.shop.ChatRepository;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.chat.DeviceMessageActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.Im_HuanXin.GetToySessionRecordsPagesModel;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeviceMessageFragment extends LazyFragment {
    /**
     * Prefix put in front of this class's log lines.
     */
    public final String tag = "带分页的设备消息页面 ";
    public FgDeviceMessageBinding binding;
    public ChatRepository viewModel;
    public DeviceSessionRecordAdapter adapter;
    public int pageNum = 1;
    /**
     * The adapter gets this same list instance, so every change here has to be followed by a
     * matching adapter notify call.
     */
    public final List<GetToySessionRecordsPagesModel.DataBean.ListBean> sessionList = new ArrayList<>();
    /**
     * Set by the row click handlers.
     */
    public int selectedPosition; // 当前会话记录条目的位置
    /**
     * Gate for the scroll listener. It is true from the moment a page is requested until its
     * answer arrives, and it stays true after the last page so that scrolling requests nothing
     * more.
     */
    public boolean isLoading = false;  // 加载标识
    /** Receive id of the session whose delete request is waiting for its answer. */
    private String pendingDeleteReceiveId;
    /**
     * Used as a count of rows from the end. With 40 rows in the adapter, the next page is
     * requested once the last visible position reaches 25.
     */
    public final int loadMoreThreshold = 15;  // 滑动剩多少条时开始加载下一页数据


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity there is no Application for the view model factory, so the
        // superclass view is returned and binding stays null.
        if (getActivity() != null) {
            // LayoutInflater主要作用就是通过android官方提供的layout.xml来生成相应的java,View的对象
            binding = (FgDeviceMessageBinding) DataBindingUtil.inflate(inflater, R.layout.fg_device_message, container, false);
            // 创建ViewModel
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ChatRepository.class);
            //元素绑定
            binding.setLifecycleOwner(this);
            // The layout calls onClearClicked on this handler when the clear control is tapped.
            binding.setListState(new ClearSearchHandler()); // 清除搜索内容
            // 注册eventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                // The check keeps a second onCreateView on the same instance from registering
                // twice, which would deliver each event twice.
                EventBus.getDefault().register(this);
            }
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return binding.getRoot();
    }

    //eventBus的subscribe要求public
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // A push event carrying the "toy_push_100005" key reloads the list from page 1.
        if (payload.getParams() != null && payload.getParams().get("toy_push_100005") != null) {
            refreshSessions();
        }
        // 接收服务器传来的Mqtt消息
        if (payload.getParams() != null && payload.getParams().get("MqttMsg") != null) {
            Object msg = payload.getParams().get("MqttMsg");
            String toJsString= "";
            if (msg != null) {
                // The message object is turned into a string so that the type can be matched as a
                // substring.
                toJsString = msg.toString();
            }
            LogUtil.logError("Mqtt接收到："+toJsString);

            // 刷新会话
            if (toJsString.contains("mqtt_h2001")) {
                refreshSessions();
            }
        }
    }

    /**
     * The order matters. init and setupRecyclerView need the binding, and the adapter must exist
     * before the observers can deliver a page into it. refreshSessions runs last.
     */
    @Override
    public void fetchData() {
        init();
        setupRecyclerView(); // 初始化 RecyclerView
        observeViewModel(); // 初始化 ViewModel 观察者
        refreshSessions(); // 触发初次数据请求
    }

    /**
     * Three inputs lead to a reload. swipeRefreshLayout is the pull control shown while the list
     * is empty, and refreshLayout is the one around the filled list.
     */
    public void init() {
        // 对下方的列表进行下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshSessions);
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        //执行完成搜索的回调
        binding.searchEdit.setOnEditorActionListener(this::onSearchSubmit);
        //执行文本变化的回调--清除搜索的回调
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 当搜索框内容为空的时候重新刷新一下数据
                if (s.toString().isEmpty()) {
                    refreshSessions();  // 触发列表刷新
                }
            }
        });
    }

    //清除搜索使用的
    public class ClearSearchHandler {
        public void onClearClicked() {
            // 操作搜索框
            binding.searchEdit.setText("");
            // 清除搜索内容
            refreshSessions();
        }
    }

    /**
     * Only the IME search action is consumed, by returning true; a blank query is ignored. Any
     * other action returns false so the editor handles it as usual.
     */
    private boolean onSearchSubmit(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 搜索内容不为空
            if (!binding.searchEdit.getText().toString().trim().isEmpty()) {
                // 搜索查询用户数据
                refreshSessions();
            }
            return true;
        }
        return false;
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshSessions();
    }

    /**
     * Starts again from page 1. isLoading is raised before the request so that the scroll
     * listener, which sees an almost empty list, does not also ask for page 2. The list is cleared
     * and the adapter told about it before the request goes out, so the rows shown and sessionList
     * agree.
     */
    public void refreshSessions() {
        pageNum = 1;
        isLoading = true;
        sessionList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestSessions();
    }

    /**
     * Builds the request for whatever page pageNum now holds, 20 rows at a time, filtered by the
     * trimmed search text. refreshLayout is handed to the view model together with the request.
     */
    public void requestSessions() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        // 搜索内容
        params.put("nickName", binding.searchEdit.getText().toString().trim());
        viewModel.fetchToySessionRecords(getContext(), prefs.getBaseUrl() + "/feign/toyMessage/getToySessionRecordsPages", params, binding.refreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        // The observers are tied to this fragment's lifecycle. The removal and pin answers go to
        // separate handlers.
        viewModel.getToySessionLiveData().observe(this, this::onSessionRecordsLoaded);
        viewModel.getRemoveSessionLiveData().observe(this, this::onRemoveDataResult);
        viewModel.getPinSessionLiveData().observe(this, this::onSessionUpdated);
    }

    /**
     * Handles each page answer. An auth failure ends it at once. A page-1 answer replaces the list
     * and works out the unread dot, while a later page is appended. The last step decides whether
     * more pages may be loaded.
     */
    private void onSessionRecordsLoaded(GetToySessionRecordsPagesModel bean) {
        try {
            if (handleAuthFailure(bean.getState())) return;
            // An answer for another page than the one now wanted (a next page overtaken by a refresh) is dropped.
            if (bean.getData() != null && bean.getData().getPageNum() != pageNum) return;
            // 设置加载完成
            isLoading = false;
            // 关闭下拉刷新控件
            binding.swipeRefreshLayout.setRefreshing(false);
            // rootLayout is hidden once any answer for the current page has arrived, whatever it
            // holds.
            binding.rootLayout.setVisibility(View.GONE);
            // 如果回来的数据为null
            if (bean.getData() == null) {
                // With no data at all, the empty-state pull layout is shown so that the user can
                // retry.
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (bean.getData().getList() == null && bean.getData().getPages() <= 0) {
                // No rows and no pages leave the views as they already are.
                return;
            }
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            if (bean.getData().getList() != null) {
                // On page 1 the list is replaced as a whole, and a full notify matches that.
                if (pageNum == 1) {
                    sessionList.clear();
                    sessionList.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    // 判断是否存在未读消息，进行红点显示
                    try {
                        List<GetToySessionRecordsPagesModel.DataBean.ListBean> list = bean.getData().getList();
                        int acc = 0;
                        // The unread counts are summed over page-1 rows only. Rows 0, 2 and 0 give
                        // 2, so DevicesMessageRedDot is posted; an all-zero page posts
                        // DevicesMessageDotNot.
                        for (int i = 0; i < list.size(); i++) {
                            // 累计
                            acc = acc + list.get(i).getUnReadCount();
                        }
                        if (acc > 0) {
                            // 设置红点显示
                            EventBus.getDefault().post(new Payload("DevicesMessageRedDot"));
                        } else {
                            // 取消红点显示
                            EventBus.getDefault().post(new Payload("DevicesMessageDotNot"));
                        }
                    } catch (Exception e) {
                        LogUtil.logError(tag+"设备消息 第一个标记红点 错误:" + e);
                    }
                } else {
                    // Appends only the new rows. With 20 rows shown and 20 arriving, this becomes
                    // notifyItemRangeInserted(20, 20).
                    int startPosition = sessionList.size();
                    sessionList.addAll(bean.getData().getList());
                    adapter.notifyItemRangeInserted(startPosition, bean.getData().getList().size());
                }
            }
            // Worked case: with 3 pages, page 2 turns load more on; on page 3, isLoading stays
            // true, load more is closed off and a single footer row marks the end.
            if (pageNum < bean.getData().getPages()) {
                // 开启加载更多功能
                binding.refreshLayout.setEnableLoadMore(true);
                // 不显示页脚
                adapter.setFooterCount(0);
            } else {
                isLoading = true;
                // 关闭加载更多功能，显示没有更多数据
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                // 显示一个页脚，表示没有更多数据了
                adapter.setFooterCount(1);
            }
        } catch (Exception e) {
            LogUtil.logError(tag+"加载列表数据 错误：" + e);
        }
    }

    public void setupRecyclerView() {
        // The same manager object is captured by the scroll listener below to find the last
        // visible row.
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // 禁止滑动回弹
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Gets sessionList itself, not a copy, so the handlers below change what the adapter
        // shows.
        adapter = new DeviceSessionRecordAdapter(getContext(), sessionList, prefs);
        binding.recyclerView.setAdapter(adapter);
        // 添加滚动监听器
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The count comes from the adapter attached to the RecyclerView; if none is
                    // attached, nothing is loaded.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter == null) return;
                    boolean isNearBottom = lastVisibleItem >= adapter.getItemCount() - loadMoreThreshold;
                    if (!isLoading && isNearBottom) {
                        // The flag is set before the request, because onScrolled fires many times
                        // during one fling and would otherwise ask for the same next page again.
                        isLoading = true;
                        // 增加页码并请求下一页
                        pageNum++;
                        requestSessions();
                    }
                } catch (Exception e) {
                    LogUtil.logError(tag+"静默加载下一页数据 错误："+e);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // 点击会话列表进入聊天页面
        adapter.setPrimaryClickListener((view, position) -> onSessionClick(view, position));
        // 删除一条会话数据
        adapter.setSecondaryClickListener((view, position) -> onSessionDelete(view, position));
        // 置顶或者取消置顶
        adapter.setTertiaryClickListener((view, position) -> onSessionTopClick(view, position));
    }

    /**
     * Opens the chat screen with a FriendInfoBean built from the row, passed as the "bean" extra.
     * The row is then swapped for a copy whose unread argument is 0, and only that position is
     * redrawn.
     */
    private void onSessionClick(View view, int position) {
        selectedPosition = position;
        try {
            // 这里是点击的item
            GetToySessionRecordsPagesModel.DataBean.ListBean item = sessionList.get(selectedPosition);
            MainListModel.DataBean.FriendInfoBean itemSub = new MainListModel.DataBean.FriendInfoBean(String.valueOf(item.getReceiveId()), item.getAvatar(), item.getNickName(), item.getAge(), item.getSex(), item.getSexOrientation(), item.getAttribute(), "", item.getIsVip(), item.getGiftRank());

            // 以FriendInfoBean类型的参数进行传递
            Intent intent = new Intent(getActivity(), DeviceMessageActivity.class);
            intent.putExtra("bean", itemSub);
            startActivity(intent);

            // 当点击会话消息进入聊天列表后，将未读消息设置为0
            sessionList.set(position, new GetToySessionRecordsPagesModel.DataBean.ListBean(item.getReceiveId(), item.getNickName(), item.getAvatar(), item.getIsVip(), item.getAge(), item.getSex(), item.getSexOrientation(), item.getAttribute(), item.getImUid(), item.getContent(), item.getType(), item.getUnionSessionCode(), item.getRevokeUserId(), item.getCreateTime(), item.getToyMessageContentRes(), 0, item.getGiftRank(), item.getTopFlag(), item.getPresetOfflineDuration(), item.getNowTime(), item.getToUserRefreshTime(), item.getMsgCreateUserId(), item.getToyInfoRes()));
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            LogUtil.logError("点击会话列表进入聊天页面 错误："+e);
        }
    }

    /**
     * Stores the row's receive id before the delete request is sent, so that the answer can find
     * the row later even if the list has moved. Only one id is kept, so a second delete sent
     * before the first answers replaces it.
     */
    private void onSessionDelete(View view, int position) {
        selectedPosition = position;
        try {
            // onRemoveDataResult removes the row of this receive id, wherever it is by then.
            pendingDeleteReceiveId = String.valueOf(sessionList.get(selectedPosition).getReceiveId());
            removeSession(String.valueOf(sessionList.get(selectedPosition).getReceiveId()), String.valueOf(sessionList.get(selectedPosition).getImUid()));
        } catch (Exception e) {
            LogUtil.logError("删除会话信息 错误："+e);
        }
    }

    /**
     * Sends the current user id, the receive id and the IM uid; a new loading dialog is handed to
     * the view model along with the request.
     */
    public void removeSession(String receiveId, String imuid) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getUserId());
        params.put("receiveId", receiveId);
        params.put("imUid", imuid);
        viewModel.removeSession(getContext(), prefs.getBaseUrl() + "/feign/toyMessage/removeToySessionRecord", params, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * Finds the row by pendingDeleteReceiveId rather than by position, because the list may have
     * been refreshed or paged since the tap. If no row matches, nothing changes. Example: with 5
     * rows and index 1 removed, the rows from 1 onward are rebound with notifyItemRangeChanged(1,
     * 3), and an emptied list shows the empty-state layout.
     */
    private void onRemoveDataResult(CurrencyDataModel model) {
        if (handleAuthFailure(model.getState())) return;
        try {
            int index = -1;
            for (int i = 0; i < sessionList.size(); i++) {
                if (String.valueOf(sessionList.get(i).getReceiveId()).equals(pendingDeleteReceiveId)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) return;
            sessionList.remove(index);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeChanged(index, sessionList.size() - index);
            if (sessionList.size() <= 0) {
                binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError(tag+"removeData 错误："+e);
        }
    }

    /**
     * Sends the opposite of the row's topFlag: "1" becomes "0" and anything else becomes "1". A
     * null topFlag throws and is only logged.
     */
    private void onSessionTopClick(View view, int position) {
        selectedPosition = position;
        try {
            updateSessionTop(String.valueOf(sessionList.get(selectedPosition).getReceiveId()), sessionList.get(selectedPosition).getTopFlag().equals("1") ? "0" : "1");
        } catch (Exception e) {
            LogUtil.logError("置顶+取消置顶 错误："+e);
        }
    }

    /**
     * Sends the receive id and the new flag; a new loading dialog is handed to the view model
     * along with the request.
     */
    public void updateSessionTop(String receiveId, String topFlag) {
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("topFlag", topFlag);
        viewModel.pinOrUnpinSession(getContext(), prefs.getBaseUrl() + "/feign/toyMessage/updateToySessionToTop", params, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * Once the pin change is confirmed, the list is reloaded from page 1 rather than changing the
     * row where it is.
     */
    private void onSessionUpdated(CurrencyDataModel model) {
        if (handleAuthFailure(model.getState())) return;
        // 刷新整个会话列表
        refreshSessions();
    }
}
