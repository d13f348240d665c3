/*
 * Lists topics for one notice type, chosen by the "type" int extra; types 0, 1 and 2 each use
 * their own repository fetch, endpoint and LiveData. init() reads the type and sets the title, and
 * setupList builds the adapter and refresh listeners. observeTopics attaches one handler per
 * LiveData, and requestTopics sends the request for the current page. pageNum and the topics list
 * are the shared state: refresh resets both, load-more raises pageNum, and each handler appends
 * what arrives.
 */
package taldedor.qiui.com.activity.community;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.ui.adapter.TopicFeedAdapter;
import app.user.UserRepository;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class NoticeActivity03 extends ToyActivityBase {

    /**
     * -1 marks a missing extra, and requestTopics closes the screen on it.
     */
    public int noticeType = -1;

    public PTitleLinearSwipeSmartBinding binding;//界面控件
    public UserRepository viewModel;//网络请求处理框架组件

    public int pageNum = 1;
    public TopicFeedAdapter adapter;
    /**
     * Created in setupList and passed to TopicFeedAdapter. The handlers append to it and notify
     * the adapter, and onRefresh clears it.
     */
    public List<AllCommunityTopicsModel.DataBean.ListBean> topics;//列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, 2131559030);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        //关联上ViewModel与xml文件的变量值
        binding.setLifecycleOwner(this);

        // The calls below run in a needed order: init() must come before setupList because the
        // adapter is built with noticeType, and the observers are attached before the first
        // request.
        hideSystemUi(0);

        //初始化参数
        init();
        //初始化页面布局
        setupList();

        //设置观察监听者
        observeTopics();

        //初始加载
        requestTopics();
    }

    /**
     * Applies one page for type 0. The loading view is hidden before the state and null-data
     * checks, so it goes away even when those return early. Anything thrown is logged. Worked
     * case: page 1 with 10 items inserts range (0, 10), and page 2 then inserts (10, 10).
     */
    private void onAtMeLoaded(AllCommunityTopicsModel model) {
        try {
            binding.loadingView.setVisibility(View.GONE);

            if (handleAuthFailure(model.getState())) return;

            if (model.getData() == null) return;

            // Only a null list counts as empty. A non-null empty list on page 1 hides the empty
            // view and inserts nothing.
            if (model.getData().getList() == null && pageNum == 1) {//第一页没有数据，显示空白页
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                if (model.getData().getList() != null) {
                    int count = topics.size();
                    topics.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(count, topics.size() - count);
                }
                // Load-more stays enabled only while the reply reports a next page. On the empty
                // page-1 path it is left as it was.
                binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());
            }
        } catch (Exception e) {
            LogUtil.logError("获取获取个人动态数据 错误：" + e.toString());
        }
    }

    /**
     * The same steps as onAtMeLoaded for the type-1 feed, with the same log text.
     */
    private void onCommentsLoaded(AllCommunityTopicsModel model) {
        try {
            binding.loadingView.setVisibility(View.GONE);

            if (handleAuthFailure(model.getState())) return;

            if (model.getData() == null) return;

            if (model.getData().getList() == null && pageNum == 1) {//第一页没有数据，显示空白页
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                if (model.getData().getList() != null) {
                    int count = topics.size();
                    topics.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(count, topics.size() - count);
                }
                binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());
            }
        } catch (Exception e) {
            LogUtil.logError("获取获取个人动态数据 错误：" + e.toString());
        }
    }

    /**
     * The same steps again for the type-2 feed.
     */
    private void onVotesLoaded(AllCommunityTopicsModel model) {
        try {
            binding.loadingView.setVisibility(View.GONE);

            if (handleAuthFailure(model.getState())) return;

            if (model.getData() == null) return;

            if (model.getData().getList() == null && pageNum == 1) {//第一页没有数据，显示空白页
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
                if (model.getData().getList() != null) {
                    int count = topics.size();
                    topics.addAll(model.getData().getList());
                    adapter.notifyItemRangeInserted(count, topics.size() - count);
                }
                binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());
            }
        } catch (Exception e) {
            LogUtil.logError("获取获取个人动态数据 错误：" + e.toString());
        }
    }

    private void onRefresh(RefreshLayout layout) {
        // Reset before requesting so the handlers insert the reply from position 0.
        pageNum = 1;
        topics.clear();
        adapter.notifyDataSetChanged();
        requestTopics();
    }

    private void onLoadMore(RefreshLayout layout) {
        // Raised before the request so the params carry the next page.
        ++pageNum;
        requestTopics();
    }

    public void requestTopics() {
        // On -1 the screen finishes and a toast appears, but the method goes on. Because -1
        // matches none of the three types below, no request is sent. Any other value outside 0–2
        // also sends nothing and leaves the screen open.
        if (noticeType == -1) {
            finish();
            ToastUtil.showToastCenter(getString(2131952016));
        }

        // Ten items per page, with the user id taken from prefs.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        params.put("userId", prefs.getUserId());

        // These ifs are independent; at most one matches because noticeType holds a single value.
        if (noticeType == 0) {
            viewModel.fetchLikedTopics(this, prefs.getBaseUrl() + "/feign/community/getAtMeCommunityTopicDetails", params, binding.refreshLayout);
        }
        if (noticeType == 1) {
            viewModel.fetchCommentedTopics(this, prefs.getBaseUrl() + "/feign/community/getCommentByUserId", params, binding.refreshLayout);
        }
        if (noticeType == 2) {
            viewModel.fetchVotedTopics(this, prefs.getBaseUrl() + "/feign/toyVoteRecord/getTopicVotePersonal", params, binding.refreshLayout);
        }
    }

    /**
     * 通过ViewModel 与 LiveData 观察数据源
     */
    public void observeTopics() {
        // All three are observed whatever the type, but requestTopics fetches only the one
        // matching noticeType.
        viewModel.getLikedTopicsLive().observe(this, this::onAtMeLoaded);
        viewModel.getCommentedTopicsLive().observe(this, this::onCommentsLoaded);
        viewModel.getVotedTopicsLive().observe(this, this::onVotesLoaded);
    }

    public void setupList() {
        topics = new ArrayList<>();

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The adapter receives the type, which is why noticeType must already have been read by
        // init().
        adapter = new TopicFeedAdapter(this, topics, prefs, noticeType);
        binding.recyclerView.setAdapter(adapter);

        binding.emptyView.setEnabled(false);

        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public void init() {
        // Defaults to -1 when the extra is absent.
        noticeType = getIntent().getIntExtra("type", -1);

        binding.loadingView.setBackgroundColor(getResources().getColor(2131101091));
        // One title string per type. Any other value leaves the title as the layout has it.
        if (noticeType == 0) {
            binding.titlebar.setTitle(getString(2131952834));
        }
        if (noticeType == 1) {
            binding.titlebar.setTitle(getString(2131952835));
        }
        if (noticeType == 2) {
            binding.titlebar.setTitle(getString(2131952858));
        }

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
}
