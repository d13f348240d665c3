/*
 * Shows a paged, searchable list of templates for the hosting SelectTemplateActivity and turns row
 * actions into network requests or calls on that activity. fetchData runs setupViews to build the
 * adapter over the templates list, then init to wire pull-to-refresh and load-more, then
 * observeViewModel to subscribe to the view model's LiveData, and only then issues the first
 * loadTemplates. Requests go through MusicViewModel2, and results come back through
 * onTemplatesLoaded, onCollectResult and onCancelCollectResult. The fields pageNum, searchText,
 * pageCallback and selectedPosition carry state from the request methods to those callbacks.
 */
package app.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import app.util.DialogUtil;

import app.binding.FragmentSelectMusic01Binding;

import app.base2.LazyFragment;
import app.music.MusicViewModel2;
import app.music.list.TemplateListAdapter;

import taldedor.qiui.com.activity.equipment.strikepad.SelectTemplateActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.strikepad.QueryTemplateModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

//模板列表
public class TemplateSelectFragment extends LazyFragment
{

    /**
     * Assigned only in onCreateView when an activity is attached; every other method assumes it is
     * non-null.
     */
    public FragmentSelectMusic01Binding binding;

    /**
     * One-based page index sent with each query: refresh and search reset it to 1, and load-more
     * adds 1.
     */
    public int pageNum = 1;
    /**
     * Row whose collect button was last pressed; updateItemState rewrites this row when the
     * collect or cancel result arrives.
     */
    public int selectedPosition;
    /**
     * Same list instance the adapter is built with in setupViews, so clear() and set() here change
     * what the adapter shows.
     */
    public List<QueryTemplateModel.DataBean.ListBean> templates;
    public TemplateListAdapter adapter;
    public MusicViewModel2 viewModel;
    public SelectTemplateActivity activity;
    /**
     * Layout that fired the last refresh or load-more; it stays null until refreshLayout fires
     * once, so onTemplatesLoaded checks it before use.
     */
    public RefreshLayout pageCallback; //列表分页回调状态
    /**
     * Null until search is called, and it is put into the query map as is.
     */
    public String searchText; //搜索内容

    //查询模板列表记录
    public void loadTemplates(String type)
    {
        // Queries are fixed at 10 rows per page, ordered "use_desc", with the page and search text
        // taken from fields; type is "0" for the first load and for search, "1" for every refresh
        // path, and is passed to getTemplate unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("isGetCollectionList", "1"); //是否要查询用户的收藏列表
        map.put("searchText", searchText); //搜索内容
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10"); //每页的数量
        map.put("order", "use_desc");
        map.put("isGetOwnsList", "0");
        map.put("isGetGame", "0");
        String url = prefs.getHttpUrl() + "/feign/beatPatGame/queryTemplate";
        // Each call creates a new loading dialog for the view model; the result arrives through
        // the template LiveData observed in observeViewModel.
        viewModel.getTemplate(getContext(), url, map, DialogUtil.createLoadingDialog(getContext()), pageCallback, type);
    }

    private void onCollectResult(CurrencyModel model)
    {
        // When handleAuthFailure returns true, the row is left unchanged.
        if (handleAuthFailure(model.getState())) return;
        // 1 marks the row as collected, matching the getIsCollection() == 0 test in
        // onCollectToggle.
        updateItemState(1);
    }

    //收藏记录
    public void addCollection(String id)
    {
        Map<String, String> map = new HashMap<>();
        map.put("collectionUid", id);
        map.put("type", "3");
        String url = prefs.getHttpUrl() + "/feign/userCollection/addCollection";
        viewModel.addFavorite(getContext(), url, map, DialogUtil.createLoadingDialog(getContext()));
    }

    //取消收藏
    public void cancelCollection(String uid)
    {
        // Cancelling uses different keys (collectionId, typeId) and a different endpoint from
        // addCollection.
        Map<String, String> map = new HashMap<>();
        map.put("collectionId", uid);
        map.put("typeId", "3");
        String url = prefs.getHttpUrl() + "/feign/beatPatGame/cancelCollection";
        viewModel.removeFavorite(getContext(), url, map, DialogUtil.createLoadingDialog(getContext()));
    }

    private void onCancelCollectResult(CurrencyModel model)
    {
        if (handleAuthFailure(model.getState())) return;
        updateItemState(0);
    }

    //更新列表状态
    public void updateItemState(int state)
    {
        // Rebuilds the item with every field copied except the collection flag, which takes state,
        // then replaces the list slot and redraws only that row; selectedPosition must still be
        // within templates when the result arrives.
        QueryTemplateModel.DataBean.ListBean model = templates.get(selectedPosition);
        model = new QueryTemplateModel.DataBean.ListBean(model.getUid(), model.getMusicId(), model.getMusicDetail(), model.getUserId()
                , model.getUserDetail(), model.getType(), model.getScore(), model.getTemplateCount(), model.getDownloadUrl()
                , model.getIsLike(), state, model.getCreateTime(), model.getTemplateName());
        templates.set(selectedPosition, model);
        adapter.notifyItemChanged(selectedPosition);
    }

    //结果回调
    private void onTemplatesLoaded(QueryTemplateModel model)
    {
        //关闭刷新进度
        binding.swipeRefreshLayout.setRefreshing(false);
        if (pageCallback != null)
        {
            pageCallback.finishRefresh();
        }
        if (pageCallback != null)
        {
            pageCallback.finishLoadMore();
        }
        // The refresh indicators are stopped before the auth and null checks, so they stop on
        // failed responses too.
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;

        //数据处理
        if ((model.getData().getList() == null || model.getData().getList().isEmpty()) && model.getData().getPages() <= 0)
        {
            // A null or empty list with no pages shows swipeRefreshLayout as the empty view and
            // adds nothing.
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        // Rows are appended, so page 2 follows page 1; refresh and search clear templates before
        // requesting.
        adapter.addItems(model.getData().getList());
        // The footer appears only on the last page: hasNextPage false gives footer count 1 and
        // also disables load-more below.
        adapter.setFooterCount(model.getData().isHasNextPage() ? 0 : 1);
        //分页控制
        binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());
    }

    /**
     * Selecting a row plays its preview from the image base URL plus the music URL; deselecting
     * stops playback.
     */
    private void onPlayToggle(View view, int position, boolean selected)
    {
        //模版试听
        if (selected)
        {
            // Rows without music details are ignored.
            if (templates.get(position).getMusicDetail() == null) return;
            activity.playMusic(prefs.getHttpImage() + templates.get(position).getMusicDetail().getMusicUrl(), 1);
        }
        else
        {
            activity.stopPlayback();
        }
    }

    /**
     * Hands the chosen template back to the activity; the image base URL is prefixed to the music
     * and cover URLs but not to downloadUrl.
     */
    private void onUseTemplate(View view, int position, boolean selected)
    {
        //模版使用
        QueryTemplateModel.DataBean.ListBean model = templates.get(position);
        if (model.getMusicDetail() == null) return;
        activity.finishWithResult(prefs.getHttpImage() + model.getMusicDetail().getMusicUrl()
                , model.getMusicDetail().getMusicName()
                , model.getMusicId()
                , model.getUserDetail().getNickName()
                , model.getTemplateName()
                , model.getDownloadUrl()
                , model.getMusicDetail().getMusicTime()
                , model.getUid()
                , prefs.getHttpImage() + model.getMusicDetail().getMusicImgUrl()
                , model.getMusicDetail().getMusicSinger());
    }

    private void onDownloadTemplate(View view, int position, boolean selected)
    {
        //模版下载
        QueryTemplateModel.DataBean.ListBean model = templates.get(position);
        // downloadUrl is passed without the base URL prefix.
        activity.downloadAndShowChart(model.getDownloadUrl());
    }


    private void onCollectToggle(View view, int position, boolean selected)
    {
        // Stored before the request so the collect or cancel callback knows which row to update.
        this.selectedPosition = position;
        // 0 means not collected; any other value sends a cancel.
        if (templates.get(position).getIsCollection() == 0)
        {
            addCollection(templates.get(position).getUid() + "");
        }
        else
        {
            cancelCollection(templates.get(position).getUid() + "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (getActivity() != null)
        {
            // The view model is scoped to this fragment through the application factory; without
            // an activity the base view is returned and binding stays null.
            binding = DataBindingUtil.inflate(inflater, 2131558786, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(MusicViewModel2.class);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // adapter is null if setupViews never ran.
        if (adapter != null)
        {
            adapter.release();
        }
        if (activity != null)
        {
            activity = null;
        }
    }

    //初始化视图配置
    public void setupViews()
    {
        //activity 模板选择页
        activity = (SelectTemplateActivity) getActivity();
        //空模板列表
        templates = new ArrayList<>();
        //列表控件 - recycler
        binding.recyclerView.setHasFixedSize(true);
        //1: 纵向
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), 1, false));
        //列表样式
        adapter = new TemplateListAdapter(getContext(), templates, prefs);
        // The adapter reads the templates list passed to it, so the list must exist before this
        // point.
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //模版试听
        adapter.setItemCheckListener(this::onPlayToggle);

        //模版下载
        adapter.setActionTwoListener(this::onDownloadTemplate);

        //播放进度调整
        adapter.setProgressListener(this::onSeekChanged);

        //我要使用
        adapter.setActionOneListener(this::onUseTemplate);

        //模板收藏
        adapter.setActionThreeListener(this::onCollectToggle);
    }

    //初始化 - 视图配置
    public void init()
    {
        //下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener(this::reloadFirstPage);
        //刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefreshFromCallback);
        //分页加载
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreFromCallback);
    }

    //重新加载
    private void reloadFirstPage()
    {
        // Unlike onRefreshFromCallback, this keeps pageNum and the current rows and does not set
        // pageCallback, so the reply is appended to what is shown.
        loadTemplates("1");
    }

    //刷新列表
    private void onRefreshFromCallback(RefreshLayout layout)
    {
        this.pageCallback = layout;
        //新分页
        pageNum = 1;
        // Rows are cleared before the request because onTemplatesLoaded only appends.
        templates.clear();
        adapter.notifyDataSetChanged();

        //重新加载模版
        loadTemplates("1");
    }

    //加载更多列表
    private void onLoadMoreFromCallback(RefreshLayout layout)
    {
        // Incremented before the request: after page 1 has loaded, the next call asks for page 2.
        this.pageCallback = layout;
        //下一页
        pageNum += 1;

        //重新加载模版
        loadTemplates("1");
    }

    //外部搜索
    public void search(String text)
    {
        // Starts a fresh first page for the new text and loads with type "0", as on the first
        // load.
        this.searchText = text;

        //新分页
        pageNum = 1;
        templates.clear();
        adapter.notifyDataSetChanged();

        //重新加载模版
        loadTemplates("0");
    }

    //进度调整
    private void onSeekChanged(View view, int position, int progress)
    {
        activity.seekPlayback(progress);
    }

    //更新列表项播放状态
    public void notifyItemRange(int position, int state)
    {
        // Forwards the playback state to the adapter row at position.
        adapter.setProgress(position, state);
    }

    //关闭播放器
    public void releasePlayer()
    {
        // adapter is null before setupViews runs.
        if (adapter != null)
        {
            adapter.clearSelection();
        }
    }

    //监听回调
    public void observeViewModel()
    {
        // All three observers use this fragment as lifecycle owner and feed the result handlers
        // above.
        viewModel.getOrCreateTemplateLiveData().observe(this, this::onTemplatesLoaded);
        viewModel.getOrCreateFavoriteLiveData().observe(this, this::onCollectResult);
        viewModel.getOrCreateCancelFavoriteLiveData().observe(this, this::onCancelCollectResult);
    }

    @Override
    public void fetchData()
    {
        // setupViews must run first because init, the observers and loadTemplates all use adapter,
        // templates or viewModel.
        setupViews();

        init();

        observeViewModel();

        //加载模版
        loadTemplates("0");
    }
}
