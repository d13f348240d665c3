/*
 * Shows a paged, searchable list of music rows and lets the user preview, seek, pick or collect a
 * row, handing a picked row to the host SelectMusicActivity through finishWithResult. fetchData
 * builds the list and adapter, wires the pull controls and observers, then asks for the first
 * page. Every request goes through requestMusics, which reads keyword and requestedPage, and
 * replies come back through the view model's LiveData to onMusicsLoaded, onCollectResult and
 * onUncollectResult. Paging is split between requestedPage, the page asked for, and pageNum, the
 * last page whose rows arrived, so only a reply with rows moves pageNum forward.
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
import app.music.list.PlaybackAdapter;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.strikepad.SelectMusicActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.databinding.DataBindingUtil;

public class MusicListFragment extends LazyFragment {
    // view binding
    public FragmentSelectMusic01Binding binding;

    // view model to communicate with server
    public MusicViewModel viewModel;

    // fragment hold the parent
    public SelectMusicActivity activity;

    // use for showing the items
    public PlaybackAdapter adapter;
    /**
     * Rows shown in the list; setupList creates it and passes it to the adapter, and every
     * position-based handler indexes into it.
     */
    public List<QueryAllMusicModel.DataBean.ListBean> musics;
    /**
     * Row whose collect or uncollect request is waiting for a reply; onCollectToggle sets it and
     * updateCollectionState reads it. Refresh and search set it to -1, so a late reply after the
     * list is cleared fails the range check.
     */
    public int selectedIndex;

    /**
     * One-based. Refresh and search reset it to 1, and it advances when a requested page's rows
     * arrive.
     */
    public int pageNum = 1;
    /**
     * Page number that the next requestMusics call sends; it is copied into pageNum only when that
     * page's rows arrive.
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
        requestMusics("1");
    }

    /**
     * Pull-to-refresh starts over: paging goes back to page 1 and the rows are cleared and the
     * adapter told before the request, so page 1 arrives into an empty list.
     */
    private void refreshWith(RefreshLayout refreshLayout) {
        this.pendingCallback = refreshLayout;
        pageNum = 1;
        requestedPage = 1;
        musics.clear();
        adapter.notifyDataSetChanged();
        selectedIndex = -1;
        requestMusics("1");
    }

    /**
     * The next page is requested, but pageNum only advances when its rows arrive, so a failed
     * reply leaves it where it was.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        this.pendingCallback = refreshLayout;
        requestedPage = pageNum + 1;
        requestMusics("1");
    }

    private void onMusicsLoaded(QueryAllMusicModel model) {
        // The spinners are stopped before the auth and null checks, so a rejected or empty reply
        // still ends them.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (pendingCallback != null) pendingCallback.finishRefresh();
        if (pendingCallback != null) pendingCallback.finishLoadMore();

        // Stops when handleAuthFailure returns true for the reply's state; rows and paging stay as
        // they were.
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;

        // The empty state shows only when the list is null or empty and pages is zero or less.
        if ((model.getData().getList() == null || model.getData().getList().isEmpty()) && model.getData().getPages() <= 0) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            adapter.appendItems(model.getData().getList());
            // Only here does the page advance: with pageNum 2, load more sets requestedPage to 3
            // and this line makes pageNum 3. A reply with an empty list but pages above zero also
            // lands here and advances it.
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
     * Sends the collect request with type "2" and a new loading dialog; the reply arrives through
     * getCollectData at onCollectResult. onCollectToggle passes the row's musicId here.
     */
    public void addCollection(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("collectionUid", uid);
        map.put("type", "2");
        viewModel.collectMusic(getContext(), prefs.accountType() + "/feign/userCollection/addCollection", map, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * Same shape as addCollection with typeId "2" on the cancel path; the reply goes to
     * onUncollectResult.
     */
    public void cancelCollection(String collectionId) {
        Map<String, String> map = new HashMap<>();
        map.put("collectionId", collectionId);
        map.put("typeId", "2");
        viewModel.cancelCollectMusic(getContext(), prefs.accountType() + "/feign/beatPatGame/cancelCollection", map, DialogUtil.createLoadingDialog(getContext()));
    }

    /**
     * True starts a preview of the row's musicUrl prefixed with prefs.code(); false stops
     * playback.
     */
    private void onPlayToggle(View view, int position, boolean isPlaying) {
        if (isPlaying) {
            activity.playPreview(prefs.code() + musics.get(position).getMusicUrl(), 0);//播放操作
        } else {
            activity.stopPlayback(); //暂停操作
        }
    }

    /**
     * Only the progress value is used; view and position are ignored.
     */
    private void onSpeedChanged(View view, int position, int progress) {
        activity.seekPlayback(progress);
    }

    /**
     * Ends the screen with the row's full URL (prefs.code() prefix), its name and its musicId;
     * isUse is ignored.
     */
    private void onUseMusic(View view, int position, boolean isUse) {
        QueryAllMusicModel.DataBean.ListBean object = musics.get(position);
        activity.finishWithResult(prefs.code() + object.getMusicUrl(), object.getMusicName(), object.getMusicId());
    }

    /**
     * The row is recorded first so the later reply knows which row to update; isCollection 0
     * collects, and any other value cancels.
     */
    private void onCollectToggle(View view, int position, boolean isCollect) {
        selectedIndex = position;
        if (musics.get(position).getIsCollection() == 0) {  //添加
            addCollection(musics.get(position).getMusicId() + "");

        } else {//取消收藏
            cancelCollection(musics.get(position).getMusicId() + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is still null if fetchData never ran, hence the check; the activity reference is
        // dropped as well.
        if(adapter!=null) adapter.release();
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
    public void updateProgress(int newTrack, int newProgress) {
        adapter.setPlayback(newTrack, newProgress);
    }

    /**
     * Builds a new row with every field copied in constructor order and only isCollection
     * replaced, stores it at the same index and redraws that row. An index of -1 or one past the
     * end is ignored.
     */
    public void updateCollectionState(int isCollection) {
        if (selectedIndex < 0 || selectedIndex >= musics.size()) return;
        QueryAllMusicModel.DataBean.ListBean item = musics.get(selectedIndex);
        musics.set(selectedIndex, new QueryAllMusicModel.DataBean.ListBean(item.getUid(), item.getUploadType(),
                item.getUserId(), item.getMusicUrl(),
                item.getMusicImgUrl(), item.getMusicName(),
                item.getMusicSinger(), item.getMusicTime(),
                item.getCreateTime(), item.getMusicId(),
                item.getUserDetail(), item.getMusicCount(),
                isCollection, item.getIsLike()));
        adapter.notifyItemChanged(selectedIndex);
    }

    @Override
    public void fetchData() {
        // setupList must come first, since it creates musics and adapter, which the handlers,
        // observers and first reply all use. The initial load and search pass "0" as the request
        // type, and the pull gestures pass "1".
        setupList();
        init();
        observeData();
        requestMusics("0");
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
        viewModel.getMusicListData().observe(this, model -> this.onMusicsLoaded(model));
        viewModel.getCollectData().observe(this, model -> this.onCollectResult(model));
        viewModel.getCancelCollectData().observe(this, model -> this.onUncollectResult(model));
    }

    /**
     * Setup the list
     */
    public void setupList() {
        // accessing activity
        activity = (SelectMusicActivity) getActivity();

        musics = new ArrayList<>();

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), MyLinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter = new PlaybackAdapter(getContext(), musics, prefs));
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter.setSelectListener((view, position, bool) -> onPlayToggle(view, position, bool));
        adapter.setProgressListener((view, position, progress) -> onSpeedChanged(view, position, progress));
        // Listener names do not match the handlers: the adapter's collect listener leads to
        // onUseMusic and its menu listener to onCollectToggle.
        adapter.setCollectListener((view, position, bool) -> onUseMusic(view, position, bool));
        adapter.setMenuListener((view, position, bool) -> onCollectToggle(view, position, bool));
    }

    /**
     * Asks for page requestedPage of 10 rows ordered by use_desc and filtered by keyword.
     * pendingCallback is null until a pull gesture sets it and keeps its last value after that.
     */
    public void requestMusics(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("isGetCollectionList", "0");
        map.put("searchText", keyword);
        map.put("pageNum", String.valueOf(requestedPage));
        map.put("pageSize", "10");
        map.put("order", "use_desc");
        viewModel.selectMusic(getContext(), prefs.accountType() + "/feign/toyMusic/queryAllMusic", map, DialogUtil.createLoadingDialog(getContext()), pendingCallback, type);
    }

    /**
     * Starts a new search from page 1 with an empty list and no selected row; pendingCallback is
     * left as it is.
     */
    public void search(String searchText) {
        keyword = searchText;
        pageNum = 1;
        requestedPage = 1;
        musics.clear();
        adapter.notifyDataSetChanged();
        selectedIndex = -1;
        requestMusics("0");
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
