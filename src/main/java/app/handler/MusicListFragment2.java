/*
 * Shows a paged, searchable list of server music tracks in which the user can preview, seek,
 * favourite or unfavourite a track, and pick one to return to the hosting SelectMusicActivity.
 * fetchData sets the adapter, the refresh listeners and the LiveData observers, then requests the
 * first page; replies come back through the observers rather than as return values. The musicList
 * handed to PlaybackAdapter is the same list the click handlers index by position and the refresh
 * paths clear. pageNum and searchText are read on every request, and selectedPosition carries the
 * tapped row across the asynchronous favourite round trip.
 */
package app.handler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import app.util.DialogUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.LazyFragment;
import app.binding.FragmentSelectMusic01Binding;
import app.music.MusicViewModel2;
import app.music.list.PlaybackAdapter;

import androidx.databinding.DataBindingUtil;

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

public class MusicListFragment2 extends LazyFragment {

    public FragmentSelectMusic01Binding binding;              // 绑定布局对象
    public PlaybackAdapter adapter;                     // RecyclerView适配器实例
    public SelectMusicActivity activity;                // 选择音乐界面实例，活动内的一些操作
    public List<QueryAllMusicModel.DataBean.ListBean> musicList; // 音乐集合
    public String searchText;                           // 搜索关键字
    public RefreshLayout refreshLayout;                 // 刷新布局，操作滑动刷新和上拉加载
    public MusicViewModel2 viewModel;                   // 关键处理数据，执行事件，从而获取数据
    public int pageNum = 1;                             // 当前分页
    public int selectedPosition;                        // 当前选中音乐位置


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_music01, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(MusicViewModel2.class);
            binding.setLifecycleOwner(this); // 绑定活动的生命周期
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released here because it is created in setupAdapter and owns whatever
        // playback state it holds for the rows.
        if (adapter != null) adapter.release();
        if (this.activity != null) this.activity = null;
    }

    @Override
    public void fetchData() {
        setupAdapter();
        init();
        observeData();
        requestMusicList("0");
    }

    public void setupAdapter() {
        // The host is cast to SelectMusicActivity, so this fragment can only be hosted there;
        // playback and the final selection go through it.
        this.activity = (SelectMusicActivity) getActivity();
        musicList = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new PlaybackAdapter(getContext(), musicList, prefs);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter's select listener drives preview playback, the progress listener seeks, the
        // collect listener finishes with the chosen track, and the menu listener toggles the
        // favourite state.
        adapter.setSelectListener(this::onPlayClick);
        adapter.setProgressListener(this::onVolumeSeek);
        adapter.setCollectListener(this::onSelectMusic);
        adapter.setMenuListener(this::onCollectClick);
    }

    public void observeData() {
        viewModel.getOrCreateAllMusicLiveData().observe(this, this::onMusicListLoaded);
        viewModel.getOrCreateFavoriteLiveData().observe(this, this::onCollectSuccess);
        viewModel.getOrCreateCancelFavoriteLiveData().observe(this, this::onCancelCollectSuccess);
    }

    /**
     * The argument is passed through to the view model as a flag string; the first load and search
     * pass "0", and both pull gestures pass "1".
     */
    public void requestMusicList(String showProgressDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("isGetCollectionList", "1");
        map.put("searchText", searchText);
        // The page size is fixed at 10, so pageNum 3 asks for rows 21 to 30 of the results ordered
        // by use_desc.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        map.put("order", "use_desc");
        String url = prefs.getHttpUrl() + "/feign/toyMusic/queryAllMusic";
        viewModel.selectMusic(getContext(), url, map, DialogUtil.createLoadingDialog(getContext()), refreshLayout, showProgressDialog);
    }

    private void onMusicListLoaded(QueryAllMusicModel bean) {
        // Both refresh indicators are stopped before any early return, so a failed or empty reply
        // never leaves a spinner running.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (refreshLayout != null) refreshLayout.finishRefresh();
        if (refreshLayout != null) refreshLayout.finishLoadMore();
        if (handleAuthFailure(bean.getState())) return;
        if (bean.getData() == null) return;
        // A missing or empty list together with zero pages means nothing matched;
        // swipeRefreshLayout is then made visible as the empty view and the adapter is left
        // untouched.
        if ((bean.getData().getList() == null || bean.getData().getList().isEmpty()) && bean.getData().getPages() <= 0) {
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.swipeRefreshLayout.setVisibility(View.GONE);
        adapter.appendItems(bean.getData().getList());
        // The footer row appears only on the last page: hasNextPage true gives footer count 0,
        // false gives 1.
        adapter.setFooterCount(bean.getData().isHasNextPage()?0:1);
        // 设置是否允许数据加载更多
        binding.refreshLayout.setEnableLoadMore(bean.getData().isHasNextPage());
    }

    public void search(String searchText) {
        // A new search restarts at page 1 and clears the shown rows before the request, so results
        // of the old keyword are never mixed with the new ones.
        this.searchText = searchText;
        pageNum = 1;
        musicList.clear();
        adapter.notifyDataSetChanged();
        requestMusicList("0");
    }

    public void init() {
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshFirstPage);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void refreshFirstPage() {
        requestMusicList("1");
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The gesture's layout is kept so onMusicListLoaded can finish its refresh or load-more
        // animation when the reply arrives.
        this.refreshLayout = refreshLayout;
        pageNum = 1;
        musicList.clear();
        adapter.notifyDataSetChanged();
        requestMusicList("1");
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // pageNum advances before the request is sent; after page 1, pulling up asks for page 2.
        pageNum++;
        requestMusicList("1");
    }

    private void onPlayClick(View view, int position, boolean isPlayback) {
        if (isPlayback) {
            // Track URLs from the server are relative and get the image host prefix before they
            // are played.
            String url = prefs.getHttpImage() + musicList.get(position).getMusicUrl();
            activity.playPreview(url, 1);
        } else {
            activity.stopPlayback();
        }
    }

    /**
     * Lets the activity push a playback state for one row back into the adapter.
     */
    public void notifyItemRange(int position, int state) {
        adapter.setPlayback(position, state);
    }

    private void onVolumeSeek(View view, int position, int progress) {
        activity.seekPlayback(progress);
    }

    private void onCollectClick(View view, int position, boolean isCollect) {
        // The position is remembered because the favourite result arrives later through LiveData,
        // which carries no row index.
        selectedPosition = position;
        // An isCollection of 0 means not favourited, so the tap adds it; any other value cancels
        // it.
        if (musicList.get(position).getIsCollection() == 0) {
            addCollection("" + musicList.get(position).getMusicId());
        } else {
            cancelCollection("" + musicList.get(position).getMusicId());
        }
    }

    public void addCollection(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("collectionUid", id);
        params.put("type", "2");
        String url = prefs.getHttpUrl() + "/feign/userCollection/addCollection";
        viewModel.addFavorite(getContext(), url, params, DialogUtil.createLoadingDialog(getContext()));
    }

    private void onCollectSuccess(CurrencyModel baseModle) {
        if (handleAuthFailure(baseModle.getState())) return;
        updateCollectionState(1);
    }

    public void cancelCollection(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("collectionId", id);
        map.put("typeId", "2");
        String url = prefs.getHttpUrl() + "/feign/beatPatGame/cancelCollection";
        viewModel.removeFavorite(getContext(), url, map, DialogUtil.createLoadingDialog(getContext()));
    }

    private void onCancelCollectSuccess(CurrencyModel baseModle) {
        if (handleAuthFailure(baseModle.getState())) return;
        updateCollectionState(0);
    }

    public void updateCollectionState(int isCollection) {
        // A refresh or search can clear the list before the reply lands, so an out-of-range
        // position is ignored rather than indexed.
        if (selectedPosition < 0 || selectedPosition >= musicList.size()) return;
        QueryAllMusicModel.DataBean.ListBean bean = musicList.get(selectedPosition);
        // A new bean is built with every field copied except isCollection, then swapped in and
        // only that row is redrawn.
        QueryAllMusicModel.DataBean.ListBean newBean = new QueryAllMusicModel.DataBean.ListBean(
                bean.getUid(),
                bean.getUploadType(),
                bean.getUserId(),
                bean.getMusicUrl(),
                bean.getMusicImgUrl(),
                bean.getMusicName(),
                bean.getMusicSinger(),
                bean.getMusicTime(),
                bean.getCreateTime(),
                bean.getMusicId(),
                bean.getUserDetail(),
                bean.getMusicCount(),
                isCollection,
                bean.getIsLike()
        );
        musicList.set(selectedPosition, newBean);
        adapter.notifyItemChanged(selectedPosition);
    }

    private void onSelectMusic(View v, int position, boolean isCollect) {
        QueryAllMusicModel.DataBean.ListBean bean = musicList.get(position);
        // The full URL, the name and the id of the tapped track are handed to the activity, which
        // finishes with them as its result.
        String musicUrl = prefs.getHttpImage() + bean.getMusicUrl();
        activity.finishWithResult(musicUrl, bean.getMusicName(), bean.getMusicId());
    }

    public void stopPlayback() {
        // Only the adapter's selected row is cleared here; stopping the audio itself is done by
        // the activity in onPlayClick.
        if (adapter != null) adapter.clearSelection();
    }
}
