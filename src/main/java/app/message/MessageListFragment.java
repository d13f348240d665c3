/*
 * Loads the user's chat sessions twenty per page and shows them in a list that asks for the next
 * page while scrolling, filtered by the nickname typed in the search box. fetchData sets up
 * listeners, the adapter and the observers, then calls refreshSessions. The ChatRepository view
 * model's three live data then feed onSessionRecordsLoaded, onRemoveDataResult and
 * onSessionUpdated. pageNum and isLoading are shared by the scroll listener and the list handler:
 * pageNum says which page is wanted, and isLoading keeps a second request from starting while one
 * is out or after the last page. An EventBus message reloads the list.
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base2.LazyFragment;
import app.binding.FgNewsList01Binding;
import app.chat.history.UserSessionRecordAdapter;
import app.model.Payload;
import app.shop.ChatRepository;
import app.util.DialogUtil;
import app.util.LogUtil;
import guidecore.GuideSequence;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.chat.Chat01Activity;
import taldedor.qiui.com.activity.chat.CommentActivity;
import taldedor.qiui.com.activity.chat.PokeMeActivity;
import taldedor.qiui.com.activity.chat.SpotMeActivity;
import taldedor.qiui.com.activity.vip.MyPrinoLiaActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.Im_HuanXin.UserSessionRecordsModel01;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.guide.model.GuideHighlightBuilder;
import taldedor.qiui.com.view.guide.model.HighLight;

/**
 * Chat session list of the message tab, paged, with search by nickname, delete and pin, and the
 * entries to the mention, comment, like and gift notices above it.
 */
public class MessageListFragment extends LazyFragment {
    /**
     * Prefix of this page's log messages.
     */
    public final String tag = "带分页的用户消息页面 ";
    public FgNewsList01Binding binding;
    public ChatRepository viewModel;
    public UserSessionRecordAdapter adapter;
    /**
     * Page now wanted; answers for any other page are dropped.
     */
    public int pageNum = 1;
    /**
     * Changed in place and handed to the adapter; positions from the row clicks index into it.
     */
    public final List<UserSessionRecordsModel01.DataBean.ListBean> sessionList = new ArrayList<>();
    /**
     * Set by the row click handlers.
     */
    public int selectedPosition;
    /**
     * Set before each request and again when the last page is shown; onSessionRecordsLoaded clears
     * it for an answer that is not the last page.
     */
    public boolean isLoading = false;
    /** Receive id of the session whose delete request is waiting for its answer. */
    private String pendingDeleteReceiveId;
    /**
     * The next page is asked for once the last visible row is within this many rows of the
     * adapter's end: with 20 rows, once row 5 shows (5 >= 20 - 15).
     */
    public final int loadMoreThreshold = 15;

    /**
     * Layout clicks: clearing the search and the four notice entries.
     */
    public class MessageClickHandler {
        public void onClearSearch() {
            binding.inputSearch.setText("");
            refreshSessions();
        }

        // @我的
        public void onPokeClick() {
            startActivity(new Intent(getActivity(), PokeMeActivity.class));
        }

        // 我的评论
        public void onCommentClick() {
            startActivity(new Intent(getActivity(), CommentActivity.class));
        }

        // 赞了我的
        public void onSpotClick() {
            startActivity(new Intent(getActivity(), SpotMeActivity.class));
        }

        // 收到的礼物
        public void onGiftClick() {
            startActivity(new Intent(getActivity(), MyPrinoLiaActivity.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_news_list01, container, false);
            // The application factory lets ChatRepository be built with the Application; the
            // provider is keyed on this fragment, so the instance lasts as long as the fragment.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ChatRepository.class);
            binding.setLifecycleOwner(this);
            binding.setListener(new MessageClickHandler());
            // EventBus rejects registering the same subscriber twice, so it is checked first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; each new view registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new IM message ("RefreshMessage") reloads the sessions from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // adapter is null until fetchData has run, so events before the first load are ignored.
        if (payload.getName() != null && payload.getName().equals("RefreshMessage") && adapter != null) {
            refreshSessions();
        }
    }

    /**
     * Highlights the message tab's neighbours once: the page-2 toolbar and the friend tab title.
     * Runs on the host activity, so it works before this page has a view.
     */
    public void showGuide(View view, TextView textView) {
        try {
            // GuideSequence needs a FragmentActivity; any other context shows no guide.
            if (!(view.getContext() instanceof FragmentActivity)) return;
            new GuideSequence((FragmentActivity) view.getContext())
                    .setLabel("MainFragment03_01")
                    .addGuidePage(GuideHighlightBuilder.newInstance()
                            .addHighLight(textView, HighLight.Shape.ROUND_RECTANGLE, 20))
                    .addGuidePage(GuideHighlightBuilder.newInstance()
                            .addHighLight(view, HighLight.Shape.ROUND_RECTANGLE, 20))
                    .show();
        } catch (Exception e) {
            LogUtil.logError(tag + "引导页 错误：" + e);
        }
    }

    @Override
    public void fetchData() {
        // setupRecyclerView creates the adapter that onSessionRecordsLoaded notifies, so it runs
        // before observeViewModel and the first request.
        init();
        setupRecyclerView();
        observeViewModel();
        refreshSessions();
    }

    public void init() {
        // swipeRefUsers is the view shown when there are no sessions (see onSessionRecordsLoaded
        // and onRemoveDataResult); pulling it reloads page 1 as well.
        binding.swipeRefUsers.setOnRefreshListener(this::refreshSessions);
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.inputSearch.setOnEditorActionListener(this::onSearchSubmit);
        binding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the filter and reloads page 1; other edits wait for the
                // search key.
                if (s.toString().isEmpty()) {
                    refreshSessions();
                }
            }
        });
    }

    /**
     * The search key is always consumed, and a blank box sends nothing; other editor actions get
     * the default handling.
     */
    private boolean onSearchSubmit(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!binding.inputSearch.getText().toString().trim().isEmpty()) {
                refreshSessions();
            }
            return true;
        }
        return false;
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshSessions();
    }

    /** Page 1 again; the shown rows stay until its answer replaces them (onSessionRecordsLoaded), so the adapter never holds rows its list lost. */
    public void refreshSessions() {
        pageNum = 1;
        // Blocks scroll-started loads until page 1's answer arrives.
        isLoading = true;
        requestSessions();
    }

    public void requestSessions() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        // Every page carries the trimmed search text, so paging goes on inside a search; an empty
        // box sends an empty nickName.
        params.put("nickName", binding.inputSearch.getText().toString().trim());
        viewModel.fetchSessionList(getContext(), prefs.getBaseUrl() + "/feign/im/getUserSessionRecordsPages", params, binding.smartRefreshLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        // Observed with the fragment as owner, so answers arrive while the fragment is at least
        // started.
        viewModel.getSessionListLiveData().observe(this, this::onSessionRecordsLoaded);
        viewModel.getRemoveSessionLiveData().observe(this, this::onRemoveDataResult);
        viewModel.getPinSessionLiveData().observe(this, this::onSessionUpdated);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onSessionRecordsLoaded(UserSessionRecordsModel01 bean) {
        try {
            // When handleAuthFailure returns true the answer is otherwise ignored and isLoading
            // keeps its value.
            if (handleAuthFailure(bean.getState())) return;
            // An answer for another page than the one now wanted (a next page overtaken by a refresh) is dropped.
            if (bean.getData() != null && bean.getData().getPageNum() != pageNum) return;
            isLoading = false;
            binding.swipeRefUsers.setRefreshing(false);
            binding.searchRecyclerProgress.setVisibility(View.GONE);
            // With no data the empty view is shown; isLoading is already false, so scrolling may
            // ask again.
            if (bean.getData() == null) {
                binding.swipeRefUsers.setVisibility(View.VISIBLE);
                return;
            }
            // Neither rows nor pages: the list and the empty view are left as they are.
            if (bean.getData().getList() == null && bean.getData().getPages() <= 0) {
                return;
            }
            binding.swipeRefUsers.setVisibility(View.GONE);
            if (bean.getData().getList() != null) {
                if (pageNum == 1) {
                    sessionList.clear();
                    sessionList.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    // 未读消息：有则点亮消息tab红点，无则取消
                    int unread = 0;
                    for (UserSessionRecordsModel01.DataBean.ListBean item : sessionList) {
                        unread += item.getUnReadCount();
                    }
                    // Only the no-unread case posts here: a total of 0 sends MarkRedDotNot, any
                    // unread sends nothing.
                    if (unread <= 0) {
                        EventBus.getDefault().post(new Payload("MarkRedDotNot"));
                    }
                } else {
                    // Rows go after the old end: with 20 rows and a page of 20, rows 20 to 39 are
                    // announced as inserted.
                    int startPosition = sessionList.size();
                    sessionList.addAll(bean.getData().getList());
                    adapter.notifyItemRangeInserted(startPosition, bean.getData().getList().size());
                }
            }
            // With pages 3, pages 1 and 2 keep paging on; page 3 shows the footer row and stops
            // paging.
            if (pageNum < bean.getData().getPages()) {
                adapter.setFooterCount(0);
            } else {
                // The last page: no more loading until the next refresh.
                isLoading = true;
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                adapter.setFooterCount(1);
            }
        } catch (Exception e) {
            LogUtil.logError(tag + "加载列表数据 错误：" + e);
        }
    }

    public void setupRecyclerView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new UserSessionRecordAdapter(getContext(), sessionList, prefs);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter == null) return;
                    boolean isNearBottom = lastVisibleItem >= adapter.getItemCount() - loadMoreThreshold;
                    // isLoading is set before the request so that the scroll events that follow do
                    // not each start one; pageNum is raised first so the answer's page number
                    // matches it.
                    if (!isLoading && isNearBottom) {
                        isLoading = true;
                        pageNum++;
                        requestSessions();
                    }
                } catch (Exception e) {
                    LogUtil.logError(tag + "静默加载下一页数据 错误：" + e);
                }
            }
        });
        adapter.setPrimaryClickListener(this::onSessionClick);
        adapter.setSecondaryClickListener(this::onSessionDelete);
        adapter.setTertiaryClickListener(this::onSessionTopClick);
    }

    private void onSessionClick(View view, int position) {
        selectedPosition = position;
        try {
            UserSessionRecordsModel01.DataBean.ListBean item = sessionList.get(position);
            // The session row becomes the friend bean Chat01Activity gets in the "bean" extra; one
            // of its fields is passed as an empty string.
            MainListModel.DataBean.FriendInfoBean friend = new MainListModel.DataBean.FriendInfoBean(String.valueOf(item.getReceiveId()), item.getAvatar(), item.getNickName(), item.getAge(), item.getSex(), item.getSexOrientation(), item.getAttribute(), "", item.getIsVip(), item.getGiftRank());
            Intent intent = new Intent(getActivity(), Chat01Activity.class);
            intent.putExtra("bean", friend);
            startActivity(intent);
            // 进入聊天后未读数清零
            item.setUnReadCount(0);
            // The row is rebound to show the cleared count; only the local item is changed here.
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            LogUtil.logError("点击会话列表进入聊天页面 错误：" + e);
        }
    }

    private void onSessionDelete(View view, int position) {
        selectedPosition = position;
        try {
            UserSessionRecordsModel01.DataBean.ListBean item = sessionList.get(position);
            Map<String, String> params = new HashMap<>();
            params.put("userId", prefs.getUserId());
            params.put("receiveId", String.valueOf(item.getReceiveId()));
            params.put("imUid", String.valueOf(item.getImUid()));
            // The receive id, not the position, finds the row when the answer comes, since a
            // reload may have moved or dropped it meanwhile.
            pendingDeleteReceiveId = String.valueOf(item.getReceiveId());
            // A new loading dialog is made for each request and given to the view model.
            viewModel.removeSession(getContext(), prefs.getBaseUrl() + "/feign/im/removeUserSessionRecord", params, DialogUtil.createLoadingDialog(getContext()));
        } catch (Exception e) {
            LogUtil.logError("删除会话信息 错误：" + e);
        }
    }

    private void onRemoveDataResult(CurrencyDataModel model) {
        if (handleAuthFailure(model.getState())) return;
        try {
            // The row is looked up again by receive id; if a reload has already dropped it,
            // nothing changes.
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
            // Rows after the removed one are rebound so their click positions match the list:
            // removing index 2 of 10 rebinds rows 2 to 8.
            adapter.notifyItemRangeChanged(index, sessionList.size() - index);
            // Deleting the last session shows the empty view.
            if (sessionList.size() <= 0) {
                binding.swipeRefUsers.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError(tag + "removeData 错误：" + e);
        }
    }

    private void onSessionTopClick(View view, int position) {
        selectedPosition = position;
        try {
            UserSessionRecordsModel01.DataBean.ListBean item = sessionList.get(position);
            Map<String, String> params = new HashMap<>();
            params.put("receiveId", String.valueOf(item.getReceiveId()));
            // "1" (pinned) is sent as "0"; any other value, null included, is sent as "1".
            params.put("topFlag", "1".equals(item.getTopFlag()) ? "0" : "1");
            viewModel.pinOrUnpinSession(getContext(), prefs.getBaseUrl() + "/feign/im/updateSessionToTop", params, DialogUtil.createLoadingDialog(getContext()));
        } catch (Exception e) {
            LogUtil.logError("置顶+取消置顶 错误：" + e);
        }
    }

    private void onSessionUpdated(CurrencyDataModel model) {
        if (handleAuthFailure(model.getState())) return;
        // The new order comes from a reload of page 1; rows are not moved locally.
        refreshSessions();
    }
}
