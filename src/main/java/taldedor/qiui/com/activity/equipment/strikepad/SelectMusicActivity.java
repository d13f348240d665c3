/*
 * Lets the user pick a song from two lists in a ViewPager, search the list on the current tab,
 * preview songs and return the choice to the caller. A song request at start fills the search hint
 * and three quick-pick texts. Preview uses one MediaPlayer and one Timer shared by both tabs:
 * playPreview replaces the player, and once it is prepared startPlayback silences the other tab's
 * fragment and starts a once-a-second task that reports duration and position to the tab that
 * started it. finishWithResult ends the screen with RESULT_OK and the song's URL, name and id.
 */
package taldedor.qiui.com.activity.equipment.strikepad;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivitySelectMusicBinding;
import app.handler.MusicListFragment;
import app.handler.MusicListFragment2;
import app.pager.FragmentListPagerAdapter;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.music.SelectMusicViewModel;

import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SelectMusicActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {
    public ActivitySelectMusicBinding binding;
    public SelectMusicViewModel viewModel;
    /**
     * Starts at 0, matching the first page shown; onPageSelected keeps it in step and search uses
     * it to pick the fragment.
     */
    public int selectedTab;//选中了哪个tab
    /**
     * Index i labels page i: cancelText is tab 0 and confirmText tab 1.
     */
    public TextView[] tabViews;//tab文字

    /**
     * startPlayback replaces the Timer for each new song. Once onDestroy cancels it, it accepts no
     * more tasks.
     */
    public Timer progressTimer;//进度条定时器
    /**
     * Created in setupViewPager, replaced by each playPreview and released in onDestroy; the
     * progress task also reads it from the Timer thread.
     */
    public MediaPlayer mediaPlayer;//用哪个播放器播放
    public MusicListFragment firstTabFragment;
    public MusicListFragment2 secondTabFragment;

    public class MusicSelectListener {
        public void selectFirstTab() {
            binding.viewPager.setCurrentItem(0);
        }
        public void selectSecondTab() {
            binding.viewPager.setCurrentItem(1);
        }

        public void searchNow(){
            search();
        }

        /**
         * Each quick pick copies its text into the search field and searches the current tab; a
         * blank pick, left when fewer than three songs came back, searches for an empty string.
         */
        public void useFirstSong(){
            binding.searchField.setText(binding.tabTextFirst.getText().toString());
            search();
        }

        public void useSecondSong(){
            binding.searchField.setText(binding.tabTextSecond.getText().toString());
            search();
        }

        public void useThirdSong(){
            binding.searchField.setText(binding.tabTextThird.getText().toString());
            search();
        }

        /**
         * An empty field means nothing to clear, so no extra search is sent.
         */
        public void clearSearchText() {
            if(binding.searchField.getText().toString().length()<=0){
                return;
            }
           binding.searchField.setText("");
            search();
        }

    }

    /**
     * Highlights the label at index with the selected color and fake bold and resets every other
     * one; index 1 makes confirmText bold and cancelText plain.
     */
    public final void selectTab(int index) {
        selectedTab=index;
        for (int i = 0; i < tabViews.length; i++) {
            if(i==index) {
                tabViews[index].setTextColor(getResources().getColor(2131099891));//设置颜色
                tabViews[index].getPaint().setFakeBoldText(true);//设置字体加粗
            } else {
                tabViews[i].setTextColor(getResources().getColor(2131099895));//设置颜色
                tabViews[i].getPaint().setFakeBoldText(false);//字体不加粗
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public void onPageSelected(int position) {
        // 切换Tab选中状态
        selectTab(position);
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Timer is cancelled first so its task stops reading the player before release below.
        if(progressTimer!=null){
            progressTimer.cancel();
        }
        progressTimer = null;
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
    }

    public void setupViewPager() {
        // Both must exist before any playPreview, which calls progressTimer.cancel without a null
        // check.
        progressTimer = new Timer();
        mediaPlayer = new MediaPlayer();
        tabViews = new TextView[]{binding.cancelText,binding.confirmText};

        //详细页
        List<Fragment> fragments = new ArrayList<>();

        firstTabFragment = new MusicListFragment();
        secondTabFragment = new MusicListFragment2();

        fragments.add(firstTabFragment);
        fragments.add(secondTabFragment);

        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is
        // shown.
        binding.viewPager.setOffscreenPageLimit(2);//缓存两个Fragment
        binding.viewPager.setCurrentItem(0);//默认显示第一页
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);//去除越界滚动视觉效果
    }

    /**
     * Only the selected tab's fragment receives the text; the other tab is not searched.
     */
    public void search() {
        if(selectedTab==0){
            firstTabFragment.search(binding.searchField.getText().toString());
        }
        if(selectedTab==1){
            secondTabFragment.search(binding.searchField.getText().toString());
        }
    }

    /**
     * Acts only while playing; the value goes straight to MediaPlayer.seekTo, which reads it as
     * milliseconds.
     */
    public void seekPlayback(int second){
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.seekTo(second);
        }
    }

    /**
     * tab is the tab index. The other tab's fragment is stopped or paused first, so only one list
     * shows active playback.
     */
    private void startPlayback(int tab,MediaPlayer player) {
        // Tab 0 stops the second fragment's playback and tab 1 pauses the first's, then the
        // mediaPlayer field is started.
        if(tab==0){
            startFirstTab();
        }
        if(tab==1){
            startSecondTab();
        }
        mediaPlayer.start();
        progressTimer.cancel();
        progressTimer = new Timer();

        // Each call replaces the Timer and its task, which repeats every 1000 ms from now on, and
        // it runs on the Timer thread, not the main thread. onDestroy cancels the last Timer.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // getDuration and getCurrentPosition give milliseconds; tab 0 sends them to
                // updateProgress, tab 1 to notifyItemRange. The catch keeps an exception, such as
                // a state error from a released player, from ending the Timer thread.
                try{
                    //显示时间
                    if(tab==0){
                        //显示第一个列表时间
                        if(firstTabFragment!=null&&mediaPlayer!=null){
                            firstTabFragment.updateProgress(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition());
                        }
                    }else if(tab==1){
                        //显示第二个列表时间
                        if(secondTabFragment!=null&&mediaPlayer!=null){
                            secondTabFragment.notifyItemRange(mediaPlayer.getDuration(),mediaPlayer.getCurrentPosition());
                        }
                    }
                }catch (Exception e){
                    LogUtil.logError("显示歌曲时间错误："+e.toString());
                }
            }

        }, 0, 1000);//每秒执行一次

    }

    public void playPreview(String url,int tab) {
        try {
            // 先释放旧资源
            progressTimer.cancel();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // 创建新实例
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(url));
            // prepareAsync returns at once; playback begins only in the prepared listener, which
            // hands the tab given here to startPlayback.
            mediaPlayer.prepareAsync();

            // 加载后自动播放
            mediaPlayer.setOnPreparedListener(mp -> {
                startPlayback(tab,mp);
            });

            // 错误处理
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtil.logError("媒体播放错误");
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            });

        } catch (Exception e) {
            // A failure such as setDataSource throwing is only logged; the new player stays
            // unprepared and the Timer stays cancelled until the next playPreview.
            LogUtil.logError("播放音频报错："+e.toString());
        }
    }

    public void stopPlayback() {
        // A paused or unprepared player is left as it is.
        if(mediaPlayer!=null&&mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
    }

    public void startFirstTab(){
        secondTabFragment.stopPlayback();
    }

    public void startSecondTab(){
        firstTabFragment.pausePlayback();
    }

    public void finishWithResult(String musicURL,String musicName,int musicId) {
        Intent intent = new Intent();
        intent.putExtra("respond","finish");
        intent.putExtra("songURL",musicURL);
        intent.putExtra("songName",musicName);
        // The id travels as a string: 42 becomes "42".
        intent.putExtra("songID",""+musicId);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setSongNames(String one,String two,String three){
        // The first name doubles as the search field hint.
        binding.searchField.setHint(one);
        binding.tabTextFirst.setText(one);
        binding.tabTextSecond.setText(two);
        binding.tabTextThird.setText(three);
    }

    private void showHotSongs(QueryAllMusicModel model){
        if (handleAuthFailure(model.getState())) {
            return;
        }
        if (model.getData() == null) {
            return;
        }
        if (model.getData().getList() == null) {
            return;
        }
        //获取部分数据成功
        List<QueryAllMusicModel.DataBean.ListBean> list = model.getData().getList();
        // Fills as many quick picks as there are songs, up to three, blanking the rest: two songs
        // leave the third text empty. An empty list changes nothing.
        if(list.size()>=3){
            setSongNames(list.get(0).getMusicName(),list.get(1).getMusicName(),list.get(2).getMusicName());
        }else if(list.size()>=2){
            setSongNames(list.get(0).getMusicName(),list.get(1).getMusicName(),"");
        }else if(list.size()>=1){
            setSongNames(list.get(0).getMusicName(),"","");
        }

    }

    /**
     * Requests page 1 of ten songs ordered by collect_desc, with isGetCollectionList set to "0",
     * and adds a toyUid token: the toy uid, an underscore and the current time string, encrypted
     * with the TIME_STAMP type. The result reaches showHotSongs through the view model.
     */
    public void loadCollectedSongs() {
        Map<String, String> params = new HashMap<>();
        params.put("isGetCollectionList","0");//是否查询我的收藏
        params.put("searchText","");//关键词查询
        params.put("pageNum","1");//页码
        params.put("pageSize","10");//每页条数
        params.put("order","collect_desc");

        String key = "toyUid";
        String tmuid = prefs.getToyUid();
        String jsonString=tmuid+"_"+ DateUtils2.getCurrentTimeString();
        String token=EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,jsonString);
        params.put(key, token);

        viewModel.selectMusic(this, prefs.getApiBaseUrl()+"/feign/toyMusic/queryAllMusic", params);//load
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
                // The right title button clears the search field and searches the current tab with
                // empty text.
                binding.searchField.setText("");
                search();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        binding = (ActivitySelectMusicBinding) androidx.databinding.DataBindingUtil.setContentView(this, 2131558567);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SelectMusicViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new SelectMusicActivity.MusicSelectListener());
        //状态栏
        StatusBarHelper.create(this).apply();
        //ViewPager控件初始化
        setupViewPager();
        //标题返回
        init();
        //观察数据
        observeData();
        // Called after observeData so showHotSongs receives the first result.
        loadCollectedSongs();
    }

    public void observeData() {
        viewModel.getMusicListData().observe(this, this::showHotSongs);
    }

}
