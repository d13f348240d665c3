/*
 * Hosts the screen where the user picks a strike-pad template and its music: a two-page ViewPager
 * (list fragment on page 0, select fragment on page 1) with matching tab labels, a search box and
 * three hot-word shortcuts. onCreate binds the layout, builds the OSS client, timer and pager,
 * wires the title bar, observes the ViewModel's template LiveData and then fires the first query,
 * whose first three template names fill the hot words. Fragments call back in to play a song,
 * which one shared MediaPlayer does while a one-second Timer pushes progress to the fragment of
 * the requesting tab. A game record can be downloaded from OSS and drawn as a bar chart, and
 * finishWithResult hands the chosen song and template back to the caller.
 */
package taldedor.qiui.com.activity.equipment.strikepad;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.strikepad.StrikePadGame;
import taldedor.qiui.com.bean.network.strikepad.QueryTemplateModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import com.google.gson.Gson;

import app.binding.ActivitySelectTemplateBinding;

import app.handler.TemplateListFragment;
import app.handler.TemplateSelectFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.manager.OssStsProvider;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import app.music.SelectTemplateViewModel;

/**
 * 从打击键选择节点与音乐
 */
public class SelectTemplateActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {
    public ActivitySelectTemplateBinding binding;
    /**
     * Replaced by startPlayback for every song that becomes prepared, and cancelled in onDestroy.
     */
    public Timer progressTimer;// 进度定时器
    public SelectTemplateViewModel viewModel;
    public OSS oss;
    public TextView[] tabViews;
    /**
     * Set only by highlightTab, so it follows the pager page (0 or 1) and decides which fragment
     * searchTemplates queries; it starts at 0, matching the initial page.
     */
    public int currentTab;//当前选项卡
    /**
     * A single player shared by both tabs; playMusic releases the previous instance before
     * creating a new one.
     */
    public MediaPlayer mediaPlayer; //播放音乐
    public TemplateSelectFragment secondFragment;
    public TemplateListFragment firstFragment;

    /**
     * 数据模型绑定将数据直接绑定到控件上
     */
    public class TemplateClickListener {

        /**
         * 切换到我的节点
         */
        public void switchToMine() {
            binding.viewPager.setCurrentItem(1);
        }

        /**
         * 切换到推荐
         */
        public void switchToRecommend() {
            binding.viewPager.setCurrentItem(0);
        }

        /**
         * 执行搜索
         */
        public void onSearch() {
            searchTemplates();
        }

        /**
         * 填入热搜词一
         */
        public void fillHotWordOne() {
            // Each hot word copies its label into the search box and searches the current tab at
            // once; an empty label searches with an empty string.
            binding.searchEdit.setText(binding.hotWordOne.getText().toString());
            searchTemplates();
        }

        /**
         * 填入热搜词二
         */
        public void fillHotWordTwo() {
            binding.searchEdit.setText(binding.hotWordTwo.getText().toString());
            searchTemplates();
        }

        /**
         * 填入热搜词三
         */
        public void fillHotWordThree() {
            binding.searchEdit.setText(binding.hotWordThree.getText().toString());
            searchTemplates();
        }

        /**
         * 清空按钮
         */
        public void clearSearch() {
            // An already empty box returns early, so clearing twice does not trigger a second
            // search.
            if (binding.searchEdit.getText().toString().length() <= 0) return;
            binding.searchEdit.setText("");
            searchTemplates();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews, init and observeViewModel read binding, so it must be created before them;
        // queryTemplates goes last so its LiveData result already has an observer.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_template);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(SelectTemplateViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new TemplateClickListener());
        StatusBarHelper.create(this).apply();
        setupViews();
        init();
        observeViewModel();
        queryTemplates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the progress task so it no longer touches the player after release.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTimer != null) {
            progressTimer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * 停止播放音乐
     */
    public void stopPlayback() {
        // Both stop and seek act only while the player is playing; a player still preparing or
        // paused ignores the call.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * 跳转播放进度
     */
    public void seekPlayback(int pro) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // MediaPlayer.seekTo takes a position in milliseconds.
            mediaPlayer.seekTo(pro);
        }
    }

    /**
     * 设置播放音乐数据源
     */
    public void playMusic(final String songURL, final int tab) {
        try {
            // Any earlier player is released first so two songs never play at once and its native
            // resources are freed.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(songURL));
            // Preparation runs asynchronously; playback starts from the prepared listener, not
            // here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(player -> {
                startPlayback(tab, player);
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> handlePlayError(mp, what, extra));
        } catch (Exception e) {
            // Failures such as an unparseable URL are only logged; nothing is shown to the user.
            LogUtil.logError("播放音频报错：" + e.toString());
        }
    }

    /**
     * 恢复第一个fragment
     */
    public void resumeFirstFragment() {
        // Called when tab 1 starts playing, so the page-0 fragment pauses its own playback state.
        firstFragment.pausePlayback();
    }

    /**
     * 恢复第二个fragment
     */
    public void resumeSecondFragment() {
        // Called when tab 0 starts playing, so the page-1 fragment releases its player state.
        secondFragment.releasePlayer();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 选择页面改变
     */
    @Override
    public void onPageSelected(int position) {
        highlightTab(position);
    }

    /**
     * 选择高亮显示
     */
    public final void highlightTab(int position) {
        currentTab = position;
        // For position 1, mineTab turns white and bold while popularTab drops to white_70 and
        // normal weight.
        for (int i = 0; i < tabViews.length; i++) {
            if (i == position) {
                tabViews[position].setTextColor(getResources().getColor(R.color.white));
                tabViews[position].getPaint().setFakeBoldText(true);
            } else {
                tabViews[i].setTextColor(getResources().getColor(R.color.white_70));
                tabViews[i].getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * 准备界面的fragment，不播放数据
     */
    public void setupViews() {
        //初始化oss
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        // Credentials come from the app's backend signing endpoint; the provider fetches them when
        // the OSS client needs them.
        String stsServer = AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign";
        OssStsProvider credentialProvider = new OssStsProvider(stsServer, "");
        oss = new OSSClient(this, endpoint, credentialProvider);
        // The timer must exist before startPlayback schedules on it. startPlayback replaces it
        // for each new song, and onDestroy cancels it.
        progressTimer = new Timer();
        // Order must match the fragments list so tab index equals page index.
        tabViews = new TextView[]{binding.popularTab, binding.mineTab};
        // 初始化页面
        List<Fragment> fragments = new ArrayList<>();
        firstFragment = new TemplateListFragment();
        secondFragment = new TemplateSelectFragment();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 2 keeps both fragments alive, so firstFragment and secondFragment stay valid
        // targets for search and progress calls.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0);
        // The value 2 is View.OVER_SCROLL_NEVER.
        binding.viewPager.setOverScrollMode(2);
    }

    /**
     * 显示模板名字
     */
    private void showTemplateNames(QueryTemplateModel templateModel) {
        // An auth-failure state stops here, leaving the hot words unchanged.
        if (handleAuthFailure(templateModel.getState())) {
            return;
        }
        if (templateModel.getData() == null) return;
        if (templateModel.getData().getList() == null) return;
        List<QueryTemplateModel.DataBean.ListBean> templates = templateModel.getData().getList();
        // Missing slots are blanked: with two templates named A and B the hot words become A, B
        // and an empty string; an empty list changes nothing.
        if (templates.size() >= 3) {
            setTemplateNames(templates.get(0).getTemplateName(), templates.get(1).getTemplateName(), templates.get(2).getTemplateName());
        } else if (templates.size() >= 2) {
            setTemplateNames(templates.get(0).getTemplateName(), templates.get(1).getTemplateName(), "");
        } else if (templates.size() >= 1) {
            setTemplateNames(templates.get(0).getTemplateName(), "", "");
        }
    }

    /**
     * 开始播放音乐
     */
    private void startPlayback(final int tab, MediaPlayer player) {
        // Starting a song on one tab tells the other tab's fragment to stop: tab 1 pauses the
        // first fragment, tab 0 releases the second.
        switch (tab) {
            case 1:
                resumeFirstFragment();
                break;
            case 0:
                resumeSecondFragment();
                break;
        }
        // Starts the shared field rather than the callback's player argument; playMusic assigns
        // both to the same object.
        mediaPlayer.start();
        // The previous timer is cancelled and replaced because a cancelled Timer cannot schedule
        // again.
        progressTimer.cancel();
        progressTimer = new Timer();
        // Runs immediately and then every 1000 ms on the timer's thread, sending duration and
        // position in milliseconds to the fragment of the tab that asked for playback.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    switch (tab) {
                        case 0:
                            if (firstFragment != null)
                                firstFragment.updateProgress(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
                            break;
                        case 1:
                            if (secondFragment != null)
                                secondFragment.notifyItemRange(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
                            break;
                    }
                } catch (Exception e) {
                    // Exceptions from the player or fragment are logged and the timer keeps
                    // running.
                    LogUtil.logError("显示歌曲时间错误：" + e.toString());
                }
            }
        }, 0, 1000);
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call an
     * OnCompletionListener.
     */
    public static boolean handlePlayError(MediaPlayer mp, int what, int extra) {
        LogUtil.logError("媒体播放错误");
        return true;
    }

    /**
     * 观察ViewModel
     */
    public void observeViewModel() {
        // Each query result emitted by the ViewModel refreshes the hot words through
        // showTemplateNames.
        viewModel.getOrCreateTemplateLiveData().observe(this, templateModel -> showTemplateNames(templateModel));
    }

    /**
     * 从oss获取游戏详细数据并显示曲线
     */
    public void downloadAndShowChart(String objectURL) {
        List<StrikePadGame.ListBean> entries = new ArrayList<>();
        // The loading dialog is dismissed on every outcome: after the chart dialog opens, on a
        // parse error, or on a network failure.
        AlertDialog dialog = DialogUtil.createLoadingDialog(this);
        dialog.show();
        GetObjectRequest get = new GetObjectRequest("example-bucket", objectURL);
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = result.getObjectContent();
                ByteArrayOutputStream outStream;
                outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len;
                try {
                    // Reads the whole object into memory in 2 KB chunks before parsing it as JSON.
                    while ((len = inputStream.read(buffer)) != -1) {
                        // 将Buffer中的数据写到outStream对象中
                        outStream.write(buffer, 0, len);
                    }
                    // Decoded with the platform's default charset.
                    String data = new String(outStream.toByteArray());
                    Gson gson = new Gson();
                    StrikePadGame game = gson.fromJson(data, StrikePadGame.class);
                    // 数据处理
                    int i = 0;
                    // Expands the sparse record into one bar per tick: each entry's tim is its
                    // tick index and the gaps before it are padded with zeros. Entries with tim 2
                    // (data 50) and tim 4 (data 80) give bars 0, 0, 50, 0, 80. A tim not above the
                    // current index adds no padding, so that entry lands at the next free index.
                    for (int j = 0; j < game.getList().size(); j++) {
                        //获取空白数组
                        while (i < Integer.parseInt(game.getList().get(j).getTim())) {
                            entries.add(new StrikePadGame.ListBean(String.valueOf(i), 0));
                            i++;
                        }
                        entries.add(new StrikePadGame.ListBean(String.valueOf(i), game.getList().get(j).getData()));
                        i++;
                    }
                    ArrayList<String> xValue = new ArrayList<>();
                    ArrayList<Float> value = new ArrayList<>();
                    for (i = 0; i < entries.size(); i++) {
                        xValue.add(String.valueOf(i));
                        value.add((float) entries.get(i).getData());
                    }
                    // Views may be touched only on the main thread, so building and showing the
                    // chart dialog is posted there.
                    runOnUiThread(() -> {
                        View view = View.inflate(SelectTemplateActivity.this, R.layout.dialog_game_graph, null);
                        AlertDialog chartDialog = new AlertDialog.Builder(SelectTemplateActivity.this)
                                .setView(view)
                                .create();
                        view.findViewById(R.id.close).setOnClickListener(v -> {
                            chartDialog.dismiss();
                        });
                        BarChart chart = view.findViewById(R.id.chart);
                        configureChart(chart, xValue, value);
                        showDialogIfNeeded(chartDialog, 0);
                        dialog.dismiss();
                    });
                    outStream.close();
                } catch (Exception e) {
                    LogUtil.logError("OSS处理数据错误：" + e.toString());
                    // Parse or read errors are logged and only the loading dialog is closed; no
                    // chart appears.
                    runOnUiThread(() -> dialog.dismiss());
                } finally {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        LogUtil.logError("OSS关闭流错误：" + e.toString());
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Any client or service failure closes the loading dialog and shows a generic
                // network error toast.
                runOnUiThread(() -> {
                    // 1.显示吐司提示失败
                    dialog.dismiss();
                    ToastUtil.showToastCenter(getString(R.string.network_error));
                });
            }
        });
    }

    /**
     * 搜索模板
     */
    public void searchTemplates() {
        // 流行节奏上的搜索
        if (currentTab == 0) {
            // Only the fragment for the visible tab is searched; the other keeps its previous
            // results.
            firstFragment.search(binding.searchEdit.getText().toString());
        }
        // 我的节点上的搜索
        if (currentTab == 1) {
            secondFragment.search(binding.searchEdit.getText().toString());
        }
    }

    /**
     * 修改搜索下面的热词
     */
    public void setTemplateNames(String one, String two, String three) {
        // The first name also becomes the search box hint.
        binding.searchEdit.setHint(one);
        binding.hotWordOne.setText(one);
        binding.hotWordTwo.setText(two);
        binding.hotWordThree.setText(three);
    }

    /**
     * 查询模板
     */
    public void queryTemplates() {
        // 参数请求
        Map<String, String> body = new HashMap<>();
        // Requests the first page of ten templates with an empty search text; the result is
        // delivered through the ViewModel's LiveData, not returned here.
        body.put("isGetCollectionList", "0");
        body.put("searchText", "");
        body.put("pageNum", "1");
        body.put("pageSize", "10");
        body.put("isGetOwnsList", "0");
        // toyUid is the user id joined to the current time string by an underscore and encrypted
        // with the TIME_STAMP mode.
        body.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, AppConfig.getUid() + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.selectTemplate(this, AppConfig.getBaseUrl() + "/feign/beatPatGame/queryTemplate", body);
    }

    /**
     * 配置柱状图
     */
    public final void configureChart(BarChart chart, ArrayList<String> xValue, ArrayList<Float> value) {
        // Scales the x axis so roughly 30 bars fill the chart width: 90 bars give xScale 3.
        final float xScale = xValue.size() / 30f;
        chart.zoom(0f, 1f, 0f, 0f);
        chart.zoom(xScale, 1f, 0f, 0f);
        Matrix m = chart.getViewPortHandler().getMatrixTouch();
        float originalheight = chart.getContentRect().width();
        // With scale xScale and a shift of width times (xScale - 1), the visible window is the
        // last part of the data, so the chart opens scrolled to its end; for xScale 3 it shows the
        // final third.
        m.setTranslate(-(originalheight * (xScale - 1f)), 0f);
        m.preScale(xScale, 1f);
        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        // Zoom gestures are off and dragging is on, so the user can only scroll sideways through
        // the bars.
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.setDragEnabled(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        // The value axis is fixed at 0 to 100 whatever the data holds.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(100f);
        setChartData(chart, value);
    }

    /**
     * 设置柱状图数据
     */
    public final void setChartData(BarChart chart, ArrayList<Float> linValue) {
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < linValue.size(); i++) {
            // Each value becomes one bar at x equal to its index, matching the tick indices built
            // in downloadAndShowChart.
            values.add(new BarEntry(i, linValue.get(i)));
        }
        BarDataSet set;
        set = new BarDataSet(values, "");
        set.setDrawIcons(false);
        set.setDrawValues(true);
        // 渐变色填充
        int fromColor = Color.parseColor("#FFC066");
        int toColor = Color.parseColor("#F33573");
        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(fromColor, toColor));
        set.setGradientColors(gradientColors);
        ArrayList dataSets = new ArrayList<>();
        dataSets.clear();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        // Value labels are drawn at a text size of 0.1.
        data.setValueTextSize(0.1f);
        data.setBarWidth(0.45f);
        data.setValueTextColor(getResources().getColor(R.color.black));
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {//标签格式
                // Labels are truncated toward zero: 57.9 shows as 57.
                return String.valueOf((int) value);
            }
        });
        chart.setData(data);
    }

    /**
     * 准备完毕返回参数
     */
    public void finishWithResult(String songURL, String songName, int songID, String templateSinger, String templateName,
                                 String templateUrl, int templateTime, int templateID, String musicImgUrl,
                                 String musicSinger) {
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("songURL", songURL);
        intent.putExtra("songName", songName);
        // The song and template ids are sent as strings while templateTime stays an int; a null
        // musicImgUrl or musicSinger becomes the text null.
        intent.putExtra("songID", "" + songID);
        intent.putExtra("templateSinger", templateSinger);
        intent.putExtra("templateName", templateName);
        intent.putExtra("templateUrl", templateUrl);
        intent.putExtra("templateTime", templateTime);
        intent.putExtra("templateID", "" + templateID);
        intent.putExtra("MusicImgUrl", "" + musicImgUrl);
        intent.putExtra("MusicSinger", "" + musicSinger);
        // RESULT_OK with respond set to finish is what the caller receives before this screen
        // closes.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 标题栏响应事件
     */
    public void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
                // The right title button clears the query and reloads the current tab's unfiltered
                // results, even if the box was already empty.
                binding.searchEdit.setText("");
                searchTemplates();
            }

            @Override
            public void onLeftClick() {
                // The left title button closes without calling setResult, so the caller gets no
                // result data.
                finish();
            }
        });
    }
}
