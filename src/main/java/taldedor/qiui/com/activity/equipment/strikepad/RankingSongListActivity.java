/*
 * Lists songs ten per page, ordered by use, with pull-to-refresh and load-more on refreshLayout.
 * page and songs are the shared state: resetAndReload puts page back to 1 and empties songs,
 * loadNextPage advances page, and loadSongs requests whatever page holds. Each result comes
 * through the view model's LiveData into showSongs, which appends to songs and keeps load-more on
 * only while the server reports a next page.
 */
package taldedor.qiui.com.activity.equipment.strikepad;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.music.list.MusicListAdapter;
import app.base2.ToyActivityBase;
import app.binding.PTitleLinearSwipeSmartBinding;
import app.util.StatusBarHelper;
import app.util.ToastUtil;
import app.music.MusicListViewModel;

import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RankingSongListActivity extends ToyActivityBase {
    public PTitleLinearSwipeSmartBinding binding;
    public MusicListViewModel viewModel;
    public MusicListAdapter adapter;

    // 分页请求参数
    public int page=1;
    /**
     * Passed to the adapter in setupRecyclerView; resetAndReload and showSongs follow each change
     * to it with a notify call.
     */
    public final List<QueryAllMusicModel.DataBean.ListBean> songs = new ArrayList<>();

    /**
     * The adapter is told about the clear before the request goes out, so the list shows empty
     * while page 1 loads.
     */
    private void resetAndReload(RefreshLayout rl) {
        page = 1;
        songs.clear();
        adapter.notifyDataSetChanged();
        loadSongs();
    }
    /**
     * page advances before the request: after pages 1 and 2 are loaded, this asks for page 3.
     */
    private void loadNextPage(RefreshLayout rl) {
        page++;
        loadSongs();
    }

    private void showSongs(QueryAllMusicModel model) {
        binding.swipeRefresh.setRefreshing(false);
        binding.emptyView.setVisibility(View.GONE);

        if (handleAuthFailure(model.getState())) {
            return;
        }
        // Null data, or no list together with zero pages, ends silently; a missing list while
        // pages is above zero gets the toast below.
        if (model.getData() == null || (model.getData().getList() == null&&model.getData().getPages()<=0)) {
            return;
        }
        if(model.getData().getList()==null){
            ToastUtil.showToastCenter("获取音乐列表: "+getString(2131952016));
            return;
        }

        binding.swipeRefresh.setVisibility(View.GONE);
        //获取部分数据成功
        int startPosition = songs.size();
        songs.addAll(model.getData().getList());

        // Page 1 redraws everything; later pages announce only new rows: with 10 songs held and 10
        // received, the insert starts at 10 with count 10.
        if(page==1){
            adapter.notifyDataSetChanged();
        }else{
            adapter.notifyItemRangeInserted(startPosition, songs.size() - startPosition);
        }

        // The footer appears only on the last page (count 1 when hasNextPage is false, else 0),
        // and load-more is switched to match.
        adapter.setFooterCount(model.getData().isHasNextPage()?0:1);

        binding.refreshLayout.setEnableLoadMore(model.getData().isHasNextPage());

    }

    public void setupRecyclerView(){
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MusicListAdapter(this, songs, prefs);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void loadSongs() {
        //调接口
        Map<String, String> params = new HashMap<>();
        params.put("isGetCollectionList","0");//是否查询我的收藏
        params.put("searchText","");//关键词查询
        params.put("pageNum",String.valueOf(page));//页码
        params.put("pageSize","10");//每页条数
        params.put("order","use_desc");

        viewModel.loadMusicList(this, prefs.getApiBaseUrl()+"/feign/toyMusic/queryAllMusic", params, binding.refreshLayout);//load
    }

    public void init(){
        //背景色
        binding.rootLayout.setBackgroundColor(getResources().getColor(2131101091));
        //标题返回
        binding.titlebar.setBackgroundColor(getResources().getColor(2131099796));
        binding.titlebar.setTitle(getString(2131952550));
        binding.titlebar.setTitleColor(1);
        binding.titlebar.setLeftDrawable(2131755299);
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            public void onRightClick() {

            }
        });

        //第一次手刷刷新列表
        binding.swipeRefresh.setOnRefreshListener(this::loadSongs);

        //第二次手刷刷新列表
        binding.refreshLayout.setOnRefreshListener(rl->{resetAndReload(rl);});
        // Load-more moves to the next page; showSongs turns it on or off from hasNextPage after
        // each result.
        binding.refreshLayout.setOnLoadMoreListener(rl -> {loadNextPage(rl);});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        binding = (PTitleLinearSwipeSmartBinding) androidx.databinding.DataBindingUtil.setContentView(this, 2131559030);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MusicListViewModel.class);
        binding.setLifecycleOwner(this);
        //状态栏
        StatusBarHelper.create(this).apply();
        //初始化控件
        init();
        //RecyclerView初始化
        setupRecyclerView();
        //观察数据
        observeData();
        // The first request goes out with page 1, after the adapter exists and the LiveData is
        // observed.
        loadSongs();
    }

    public void observeData() {
        viewModel.getMusicListData().observe(this, this::showSongs);
    }

}
