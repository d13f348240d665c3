/*
 * Shows a paged, searchable list of templates, each carrying nested music details, and lets the
 * user preview, seek, use, collect or open a template's chart, handing results to the host
 * SelectTemplateActivity. fetchData builds the list and adapter, wires the pull controls and
 * observers, then asks for the first page. Every request goes through requestTemplates, which
 * reads keyword and requestedPage, and replies arrive through the view model's LiveData at
 * onTemplatesLoaded, onCollectResult and onUncollectResult. requestedPage holds the page asked for
 * and pageNum the last page whose rows arrived, so only a reply with rows moves pageNum forward.
 * Rows without music details cannot be previewed or used.
 */
package app.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import app.util.DialogUtil;

import app.base2.LazyFragment;
import app.binding.FragmentSelectMusic01Binding;
import app.music.MusicViewModel;
import app.music.list.TemplateListAdapter;

import taldedor.qiui.com.R;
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

public class TemplateListFragment extends LazyFragment {
    // view binding
    public FragmentSelectMusic01Binding binding;

    // view model to communicate with server
    public MusicViewModel viewModel;

    // fragment hold the parent
    public SelectTemplateActivity activity;

    // use for showing the items
    public TemplateListAdapter adapter;
    /**
     * Rows shown in the list; setupList creates it and passes it to the adapter, and every
     * position-based handler indexes into it.
     */
    public List<QueryTemplateModel.DataBean.ListBean> templates;
    /**
     * Row whose collect or uncollect request is waiting for a reply; onCollectToggle sets it and
     * updateCollectionState reads it. Refresh and search leave it unchanged.
     */
    public int selectedIndex;

    /**
     * One-based. Refresh and search reset it to 1, and it advances when a requested page's rows
     * arrive.
     */
    public int pageNum = 1;
    /**
     * Page number that the next requestTemplates call sends; it is copied into pageNum only when
     * that page's rows arrive.
     */
    private int requestedPage = 1;
    /**
     * Search text sent with every request; empty until search sets it, and kept across refresh and
     * load more.
     */
    public String keyword = "";

    // refresh layout to notify when a load finishes
    public RefreshLayout pendingCallback;

    /**
     * Swipe refresh asks again for the page last loaded, pageNum, without clearing the rows or
     * touching pendingCallback.
     */
    private void refresh() {
        requestedPage = pageNum;
        requestTemplates("1");
    }

    /**
     * Pull-to-refresh starts over from page 1 with the rows cleared and the adapter told before
     * the request; selectedIndex is left as it was.
     */
    private void refreshWith(RefreshLayout refreshLayout) {
        this.pendingCallback = refreshLayout;
        pageNum = 1;
        requestedPage = 1;
        templates.clear();
        adapter.notifyDataSetChanged();
        requestTemplates("1");
    }

    /**
     * The next page is requested, but pageNum only advances when its rows arrive, so a failed
     * reply leaves it where it was.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        this.pendingCallback = refreshLayout;
        requestedPage = pageNum + 1;
        requestTemplates("1");
    }

    private void onTemplatesLoaded(QueryTemplateModel model) {
        // The spinners are stopped before the auth and null checks, so a rejected or empty reply
        // still ends them.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (pendingCallback != null) pendingCallback.finishRefresh();
        if (pendingCallback != null) pendingCallback.finishLoadMore();

        // Stops when handleAuthFailure returns true for the reply's state; rows and paging stay as
        // they were.
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;

        // The empty state shows only when the list is null or empty and pages is zero or less. Any
        // other response hides it and adds the items.
        if ((model.getData().getList() == null || model.getData().getList().isEmpty()) && model.getData().getPages() <= 0) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            adapter.addItems(model.getData().getList());
            // Only here does the page advance: with pageNum 2, load more sets requestedPage to 3
            // and this line makes pageNum 3. A reply with an empty list but pages above zero also
            // advances it.
            pageNum = requestedPage;
            // With no next page one footer row is shown and load more is turned off; while more
            // pages exist the footer count is 0 and load more stays on.
            adapter.setFooterCount(model.getData().isHasNextPage() ? 0 : 1);
            binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());
        }
    }

    /**
     * Replies to addCollection and cancelCollection mark the row at selectedIndex as collected (1)
     * or not collected (0).
     */
    private void onCollectResult(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) return;
        updateCollectionState(1);
    }

    private void onUncollectResult(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) return;
        updateCollectionState(0);
    }

    /**
     * Sends the collect request with type "3" and a new loading dialog; onCollectToggle passes the
     * template's uid. The reply arrives at onCollectResult.
     */
    public void addCollection(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("collectionUid", uid);
        map.put("type", "3");
        viewModel.collectMusic(getContext(), prefs.accountType() + "/feign/userCollection/addCollection", map, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * Same shape as addCollection with typeId "3" on the cancel path; the reply goes to
     * onUncollectResult.
     */
    public void cancelCollection(String collectionId) {
        Map<String, String> map = new HashMap<>();
        map.put("collectionId", collectionId);
        map.put("typeId", "3");
        viewModel.cancelCollectMusic(getContext(), prefs.accountType() + "/feign/beatPatGame/cancelCollection", map, DialogUtil.createLoadingDialog(getContext()));
    }

    private void onPlayToggle(View view, int position, boolean isPlaying) {
        if (isPlaying) {
            // A template without music details has nothing to play, so the toggle is ignored;
            // otherwise its musicUrl is played with the prefs.code() prefix.
            if (templates.get(position).getMusicDetail() == null) return;
            activity.playMusic(prefs.code() + templates.get(position).getMusicDetail().getMusicUrl(), 0);//播放操作
        } else {
            activity.stopPlayback(); //暂停操作
        }
    }

    /**
     * Only the progress value is used; view and position are ignored.
     */
    private void onProgressChanged(View view, int position, int progress) {
        activity.seekPlayback(progress);
    }

    private void onUseTemplate(View view, int position, boolean isUse) {
        QueryTemplateModel.DataBean.ListBean object = templates.get(position);
        // Without music details there is no URL, name or time to return, so the tap is ignored.
        if (object.getMusicDetail() == null) return;
        // Both the music URL and the image URL get the prefs.code() prefix; the other values are
        // passed as stored.
        activity.finishWithResult(
                prefs.code() + (object.getMusicDetail().getMusicUrl()),
                object.getMusicDetail().getMusicName(),
                object.getMusicId(),
                object.getUserDetail().getNickName(),
                object.getTemplateName(),
                object.getDownloadUrl(), object.getMusicDetail().getMusicTime(), object.getUid(), prefs.code() + (object.getMusicDetail().getMusicImgUrl()),
                object.getMusicDetail().getMusicSinger());
    }

    /**
     * The row is recorded first so the later reply knows which row to update; isCollection 0
     * collects, and any other value cancels.
     */
    private void onCollectToggle(View view, int position, boolean isCollect) {
        selectedIndex = position;
        if (templates.get(position).getIsCollection() == 0) {  //添加
            addCollection(templates.get(position).getUid() + "");

        } else {//取消收藏
            cancelCollection(templates.get(position).getUid() + "");
        }
    }

    /**
     * Passes the template's downloadUrl to the activity; view and the flag are ignored.
     */
    private void onDownloadChartClick(View view, int position, boolean is) {
        QueryTemplateModel.DataBean.ListBean object = templates.get(position);
        activity.downloadAndShowChart(object.getDownloadUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is still null if fetchData never ran, hence the check; the activity reference is
        // dropped as well.
        if (adapter != null) adapter.release();
        if (activity != null) activity = null;
    }

    /**
     * Does nothing while adapter is null, that is before setupList has run.
     */
    public void pausePlayback() {
        if (adapter != null) adapter.clearSelection();
    }

    /**
     * Unlike pausePlayback this dereferences adapter without a check, so setupList must have run
     * first.
     */
    public void updateProgress(int position, int progress) {
        adapter.setProgress(position, progress);
    }

    /**
     * Builds a new row with every field copied in constructor order and only isCollection, the
     * eleventh argument, replaced, then redraws that row. An index of -1 or one past the end is
     * ignored.
     */
    public void updateCollectionState(int isCollection) {
        if (selectedIndex < 0 || selectedIndex >= templates.size()) return;
        QueryTemplateModel.DataBean.ListBean item = templates.get(selectedIndex);
        templates.set(selectedIndex, new QueryTemplateModel.DataBean.ListBean(item.getUid(), item.getMusicId(),
                item.getMusicDetail(), item.getUserId(),
                item.getUserDetail(), item.getType(),
                item.getScore(), item.getTemplateCount(),
                item.getDownloadUrl(), item.getIsLike(),
                isCollection, item.getCreateTime(),
                item.getTemplateName()));
        adapter.notifyItemChanged(selectedIndex);
    }

    @Override
    public void fetchData() {
        // setupList must come first, since it creates templates and adapter, which the handlers,
        // observers and first reply all use. The initial load and search pass "0" as the request
        // type, and the pull gestures pass "1".
        setupList();
        init();
        observeData();
        requestTemplates("0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_music01, container, false);
            // The view model is scoped to this fragment, so each fragment instance gets its own
            // MusicViewModel and LiveData.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(MusicViewModel.class);
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Observing the data change
     */
    public void observeData() {
        // The fragment itself is the lifecycle owner. fetchData calls this once, and another call
        // would add a second set of observers.
        viewModel.getTemplateData().observe(this, model -> this.onTemplatesLoaded(model));
        viewModel.getCollectData().observe(this, model -> this.onCollectResult(model));
        viewModel.getCancelCollectData().observe(this, model -> this.onUncollectResult(model));
    }

    /**
     * Setup the list
     */
    public void setupList() {
        // accessing activity
        activity = (SelectTemplateActivity) getActivity();

        templates = new ArrayList<>();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), MyLinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter = new TemplateListAdapter(getContext(), templates, prefs));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Listener mapping: item check plays or stops, action one uses the template, action two
        // opens its chart, action three toggles collection.
        adapter.setItemCheckListener((view, position, bool) -> onPlayToggle(view, position, bool));
        adapter.setActionTwoListener((view, position, is) -> onDownloadChartClick(view, position, is));
        adapter.setProgressListener((view, position, progress) -> onProgressChanged(view, position, progress));
        adapter.setActionOneListener((view, position, is) -> onUseTemplate(view, position, is));
        adapter.setActionThreeListener((view, position, bool) -> onCollectToggle(view, position, bool));
    }

    /**
     * Asks for page requestedPage of 10 templates ordered by use_desc and filtered by keyword,
     * with the owns-list and game flags set to "0". pendingCallback is null until a pull gesture
     * sets it.
     */
    public void requestTemplates(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("isGetCollectionList", "0");
        map.put("searchText", keyword);
        map.put("pageNum", String.valueOf(requestedPage));
        map.put("pageSize", "10");
        map.put("order", "use_desc");
        map.put("isGetOwnsList", "0");
        map.put("isGetGame", "0");
        viewModel.loadTemplate(getContext(), prefs.accountType() + "/feign/beatPatGame/queryTemplate", map, DialogUtil.createLoadingDialog(getContext()), pendingCallback, type);
    }

    /**
     * Starts a new search from page 1 with an empty list; selectedIndex and pendingCallback are
     * left as they are.
     */
    public void search(String searchText) {
        keyword = searchText;
        pageNum = 1;
        requestedPage = 1;
        templates.clear();
        adapter.notifyDataSetChanged();
        requestTemplates("0");
    }

    /**
     * Two controls drive loading: swipeRefreshLayout reloads the current page, while refreshLayout
     * either restarts from page 1 or loads the next page.
     */
    public void init() {
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        binding.refreshLayout.setOnRefreshListener((l) -> refreshWith(l));
        binding.refreshLayout.setOnLoadMoreListener((l) -> loadNextPage(l));
    }

}
