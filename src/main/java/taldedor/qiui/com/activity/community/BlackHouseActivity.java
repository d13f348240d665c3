/*
 * Shows a paged list of topics from the blackHouse endpoint, with pull-to-refresh, load-more and a
 * title tap that opens a rules document in WebViewActivity. onCreate builds the views, subscribes
 * showTopics to the view model's LiveData and requests page 1. Refresh and load-more only change
 * pageNum and the topics list, then request again. showTopics applies each response and reads
 * pageNum to choose between a full and a ranged adapter update.
 */
package taldedor.qiui.com.activity.community;

import app.util.DialogUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.TopicAdapter;

import app.base2.ToyActivityBase;
import app.binding.ActivityBlackHouseBinding;
import app.shop.BlackHouseViewModel;
import app.util.StatusBarHelper;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.bean.network.AllBlackHouseTopicsModel;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BlackHouseActivity extends ToyActivityBase {

    public ActivityBlackHouseBinding binding;//界面控件
    public BlackHouseViewModel viewModel;//网络请求处理框架组件

    public LinearLayout emptyView;
    public TopicAdapter adapter;

    public int pageNum = 1;//话题列表的页数

    /**
     * The list given to TopicAdapter in init(). It is changed in place here, and each change is
     * followed by an adapter notify call so the shown rows stay in step.
     */
    public final List<AllBlackHouseTopicsModel.DataBean.ListBean> topics = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set first, and the calls below run in a needed order. init() sets
        // emptyView and adapter, which showTopics uses once observeTopics subscribes and
        // loadTopics asks for page 1. That first load passes "0", while refresh and load-more pass
        // "1".
        binding = DataBindingUtil.setContentView(this, 2131558445);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(BlackHouseViewModel.class);
        //关联上ViewModel与xml文件的变量值
        binding.setLifecycleOwner(this);
        //初始化状态栏
        StatusBarHelper.create(this).apply();

        //初始化参数
        init();

        //初始化监听器
        setListeners();

        //设置观察监听者
        observeTopics();

        //初始加载
        loadTopics("0");
    }

    public void setListeners() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        //查看公约
        binding.textTitle.setOnClickListener(this::openRules);
    }

    /**
     * Applies one page of results. On an error state or null data it returns without touching any
     * view. The empty view is shown only when the list is null or empty and pages is 0 or less.
     */
    private void showTopics(AllBlackHouseTopicsModel model) {
        if (handleAuthFailure(model.getState())) return;

        if (model.getData() == null) return;

        // Worked case: an empty list with pages 3 takes the else branch, so the list stays visible
        // and nothing is added.
        if ((model.getData().getList() == null || model.getData().getList().isEmpty()) && model.getData().getPages() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            binding.recyclerList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            binding.recyclerList.setVisibility(View.VISIBLE);

            // The size before the append is where the insert starts: with 20 rows held and 20
            // arriving, the call is notifyItemRangeInserted(20, 20).
            int count = topics.size();
            if (model.getData().getList() != null) {
                topics.addAll(model.getData().getList());
            }

            // Page 1 starts from an empty list, so a full refresh is issued.
            if (pageNum == 1) {
                //第一页刷新全部列表
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(count, topics.size() - count);
            }
        }

        // setNoMoreData(false) clears a no-more-data state left by an earlier last page, for
        // example after a refresh, so load-more works again. This check also runs after the empty
        // branch.
        if (model.getData().isHasNextPage()) {//还有下一页
            binding.refreshLayout.setNoMoreData(false);
        } else {//没有数据了
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onRefresh(RefreshLayout layout) {
        // pageNum is reset first so showTopics treats the reply as page 1. Clearing and notifying
        // now removes the old rows while the request runs.
        pageNum = 1;
        topics.clear();
        adapter.notifyDataSetChanged();
        loadTopics("1");
    }

    private void onLoadMore(RefreshLayout layout) {
        // Raised before the request so both the params and showTopics use the new page.
        ++pageNum;
        loadTopics("1");
    }

    private void openRules(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://www.vendor.example/doc/pdf/web/viewer.html?file=https://www.vendor.example/doc/pdf/community_guidelines.pdf");
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    public void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        emptyView = binding.getRoot().findViewById(R.id.empty_view);

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new TopicAdapter(this, topics, prefs);
        binding.recyclerList.setAdapter(adapter);
    }

    /**
     * 通过ViewModel 与 LiveData 观察数据源
     */
    public void observeTopics() {
        viewModel.getBlackHouseLiveData().observe(this, this::showTopics);
    }

    public void loadTopics(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "20");
        // Sends pageNum as a decimal string and a fixed pageSize of 20 to the base URL from prefs
        // plus the endpoint path. The call also passes a new loading dialog, the refresh layout
        // and the caller's type string.
        viewModel.loadBlackHouseTopics(this, prefs.getBaseUrl() + "/feign/community/blackHouse/getAllBlackHouseTopics", params, DialogUtil.createLoadingDialog(this), binding.refreshLayout, type);
    }
}
