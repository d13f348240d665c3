/*
 * Shows the score ranking for one song, whose musicId comes from the starting Intent. onCreate
 * sets up the list, wires the two refresh views and subscribes showRanking to the view model
 * before the first loadRanking, so the first result already has an observer. Each load posts
 * musicId to the ranking endpoint, and the emitted model stops the refresh indicators, fills the
 * list and title, and fills a footer with the current user's own entry when the user is ranked.
 * Once a pull on smartRefresh sets loadingCallback, every later load passes it along.
 */
package taldedor.qiui.com.activity.equipment.strikepad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.music.list.RankingAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityRankingListBinding;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.music.GameRankingViewModel;

import taldedor.qiui.com.bean.network.strikepad.QueryGameRankingModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 游戏排名页面
 */
public class RankingListActivity extends ToyActivityBase {
    public ActivityRankingListBinding binding;
    public GameRankingViewModel viewModel;
    public RankingAdapter adapter;

    /**
     * Handed to the adapter in setupRecyclerView; showRanking gives each new result to the adapter
     * through replaceItems rather than adding to this field.
     */
    public final List<QueryGameRankingModel.DataBean> rankingData = new ArrayList<>();//排名数据

    /**
     * Null until the first pull on smartRefresh, so the first load and swipeRefresh loads before
     * that pass null and showRanking skips finishing it.
     */
    public RefreshLayout loadingCallback;
    /**
     * The layout is stored before the load so loadRanking can forward it and showRanking can end
     * its animation when the result arrives.
     */
    private void setLoadingCallback(RefreshLayout rl){
        loadingCallback = rl;
        loadRanking();
    }

    /**
     * getStringExtra yields null when the "musicId" extra is absent, and that null then goes into
     * the request params.
     */
    public String musicId="";

    /**
     * The indicators are stopped before the auth and null checks, so a rejected or empty response
     * still ends every spinner.
     */
    private void showRanking(QueryGameRankingModel model) {
        binding.container.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        if(loadingCallback!=null){
            loadingCallback.finishRefresh();
        }
        if(loadingCallback!=null){
            loadingCallback.finishLoadMore();
        }

        if (handleAuthFailure(model.getState())) {
            return;
        }
        if (model.getData() == null) {
            return;
        }
        if(model.getData()!=null){
            if(model.getData().size()>0){
                //设置标题
                try {
                    // The title is the first entry's music name plus a string resource; a null
                    // music detail throws here, is logged, and only the title is left as it was.
                    binding.titlebar.setTitle("《"+model.getData().get(0).getMusicDetail().getMusicName()+"》 "+getString(2131952494));
                }catch (Exception e){
                    LogUtil.logError("设置标题出错："+e);
                }

                binding.swipeRefresh.setVisibility(View.GONE);

                //获取部分数据成功
                List<QueryGameRankingModel.DataBean> list = model.getData();
                //刷新列表
                adapter.replaceItems(list);
                adapter.setFooterCount(1);

                //看自己是否在排行榜中
                try {
                    // The list position is the rank: a match at index 2 shows "3" in countText.
                    // String.valueOf lets a numeric user id compare with the string id from prefs.
                    for(int i=0;i<list.size();i++){
                        //找到自己了
                        if(String.valueOf(list.get(i).getUserId()).equals(prefs.getUserId())){
                            try {
                                //设置自己的排名
                                binding.footerLayout.setVisibility(View.VISIBLE);
                                binding.countText.setText(String.valueOf(i+1));

                                //显示头像
                                String url = prefs.getImageBaseUrl() + list.get(i).getUserDetail().getAvatar();
                                String otherUserId=String.valueOf(list.get(i).getUserDetail().getUserId());
                                // The avatar URL is the image base URL plus the entry's avatar
                                // path, and the entry's user id is passed to loadClickableImage
                                // with it.
                                ImageLoader.loadClickableImage(this, url, binding.backImage,otherUserId);
                                //设置昵称
                                binding.emptyText.setText(list.get(i).getUserDetail().getNickName());

                                //设置分数
                                binding.titleText.setText(String.valueOf(list.get(i).getScore()));
                            }catch (Exception e){
                                LogUtil.logError("看自己是否在排行榜中 错误："+e);
                            }

                            // Stops at the first match. If no entry matches, the footer is
                            // hidden.
                            return;
                        }
                    }
                    binding.footerLayout.setVisibility(View.GONE);
                }catch (Exception e){
                    // An exception outside the inner try also hides the footer.
                    binding.footerLayout.setVisibility(View.GONE);
                    LogUtil.logError("看自己是否在排行榜中出错："+e);
                }

            }else{
                //打开空图层
                binding.swipeRefresh.setVisibility(View.VISIBLE);
                // An empty result makes swipeRefresh visible as the empty layer, passes the empty
                // list to the adapter and hides the own-rank footer.
                adapter.replaceItems(model.getData());
                binding.footerLayout.setVisibility(View.GONE);
            }

        }


    }

    public void setupRecyclerView(){
        Intent intent = getIntent();
        //从前一个页面得到音乐ID
        musicId=intent.getStringExtra("musicId");

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new RankingAdapter(this, rankingData, prefs);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void loadRanking() {
        //调接口
        Map<String, String> params = new HashMap<>();
        params.put("musicId",musicId);

        // loadingCallback is passed as it stands, possibly null; container goes to the view model
        // and is hidden again in showRanking.
        viewModel.loadRanking(this, prefs.getApiBaseUrl()+"/feign/beatPatGame/queryGameRanking", params, binding.container,loadingCallback);//load
    }

    public void init(){
        //标题返回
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
        binding.swipeRefresh.setOnRefreshListener(this::loadRanking);

        //第二次手刷刷新列表
        binding.smartRefresh.setEnableLoadMore(false);
        // smartRefresh only offers refresh; a pull stores the layout and reloads the same musicId.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {setLoadingCallback(refreshLayout);});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        binding = (ActivityRankingListBinding) androidx.databinding.DataBindingUtil.setContentView(this, 2131558548);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(GameRankingViewModel.class);
        binding.setLifecycleOwner(this);
        //状态栏
        StatusBarHelper.create(this).apply();
        //RecyclerView初始化
        setupRecyclerView();
        //初始化控件
        init();
        //观察数据
        observeData();
        // Runs after observeData, so the LiveData already has an observer when the first result is
        // posted.
        loadRanking();
    }

    public void observeData() {
        viewModel.getRankingData().observe(this, this::showRanking);
    }

}
