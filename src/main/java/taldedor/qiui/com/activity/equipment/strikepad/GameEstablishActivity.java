/*
 * Builds a strike-pad game template while a chosen song plays, then uploads it. A strike arriving
 * on the event bus sets strength and targetStrength. Two timers animate level toward that target
 * and let it decay, showing it as up to 25 level labels. A per-second playback timer records each
 * second's strength into the bar chart and, when above zero, into strikeList. The first start runs
 * a server name check and a three-second countdown. When the song completes, strikeList is written
 * as JSON to a cache file and put into object storage. Then saveGameInfo runs, and saveUseRecord
 * follows when the template LiveData delivers.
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
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityGameEstablishBinding;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import app.model.Payload;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import app.manager.OssStsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtil;
import app.music.CurrencyApi;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.local.strikepad.StrikePadGame;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Strike handling, chart updates and playback all share this activity's public fields, so they
 * must be changed together.
 */
public class GameEstablishActivity extends ToyActivityBase {

    /**
     * Displayed meter value, stepped by one at a time from two timer threads; it can sit at -1
     * after decaying past zero.
     */
    public int level = 0;
    /**
     * Latest strike value within the current second; recordSecond reads it and resets it to 0, so
     * only the last strike of a second is kept.
     */
    public int strength = 0;
    /**
     * True once level has reached targetStrength; this hands control from the rising sample timer
     * to the decaying strength timer.
     */
    public boolean strikeActive = false;
    public String songUrl = "";
    public String songId = "";
    /**
     * Second counter for recorded strikes; it is raised before each recordSecond during playback,
     * so the first playing second is recorded as 1.
     */
    public int strikeIndex = 0;
    public boolean isStarted = false;
    /**
     * Set after the countdown finishes, so later starts skip the name check and countdown.
     */
    public boolean nameChecked = false;
    public String ossPath = "";
    /**
     * Count of chart entries so far; it always moves together with timeLabels and values, and is
     * used as the chart data length.
     */
    public int secondsElapsed = 0;
    /**
     * Level the sample timer climbs or falls to; it is reset to 0 when playback is stopped by the
     * toggle.
     */
    public int targetStrength = 0;
    /**
     * One label per recorded second, including the 30 zero seconds seeded at setup; its size
     * drives the chart zoom and the music-selection lock.
     */
    public final ArrayList<String> timeLabels = new ArrayList<>();
    public final ArrayList<Float> values = new ArrayList<>();
    public BarChart chart;
    public ActivityGameEstablishBinding binding;
    public CurrencyApi viewModel;
    public OSS oss;
    public MediaPlayer player;
    public StrikePadGame game;
    public List<StrikePadGame.ListBean> strikeList;
    public Timer sampleTimer;
    public Timer playbackTimer;
    public Timer displayTimer;
    public Timer countdownTimer;
    public Timer strengthTimer;
    /**
     * Index i is shown when i is below the bar count, so index 0 is the first label to appear.
     */
    public TextView[] barLabels;

    /**
     * Takes the music picker's reply and only acts when it reports "finish". It then stores the
     * song id and URL, shows the name on the button and starts preparing the song.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        if (null != data.getStringExtra("respond")) {
            if (data.getStringExtra("respond").equals("finish")) {
                songId = data.getStringExtra("songID");
                songUrl = data.getStringExtra("songURL");
                binding.selectMusicButton.setText(data.getStringExtra("songName"));
                playMusic(songUrl);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_establish);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(CurrencyApi.class);
        binding.setLifecycleOwner(this);
        binding.setCallback(new ClickHandler());
        StatusBarHelper.create(this).apply();
        setupViews();
        init();
        observeViewModel();
        // Reset to "0" in onDestroy, so it stays "1" only while this screen exists.
        AppConfig.setGameState("1");
    }

    public class ClickHandler {

        public void onBackClick() {
        }

        public void onToggleClick() {
            // A name and a song are both required before the toggle can change state.
            if (binding.nameEdit.getText().toString().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.Please_enter_a_name_for_the_currency));
                return;
            }

            if (songUrl.equals("")) {
                ToastUtil.showToastCenter(getString(R.string.Please_select_the_music));
                return;
            }

            // The chart cannot be dragged while the game runs, because recordSecond moves the
            // viewport itself each second.
            isStarted = !isStarted;
            chart.setTouchEnabled(!isStarted);
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(GameEstablishActivity.this, isStarted ? R.drawable.ic_stop : R.drawable.ic_no_play));
            // The first start goes through checkName and the countdown, which then calls
            // startPlayback; later starts play at once.
            if (isStarted) {
                if (nameChecked) {
                    startPlayback();
                } else {
                    checkName();
                }
            } else {
                // Clearing both values stops a pending strike from being recorded or animated
                // while paused.
                strength = 0;
                targetStrength = 0;
                if (player.isPlaying()) {
                    player.pause();
                }
                // The timer is cancelled and nulled, so startPlayback creates a fresh one, since a
                // cancelled java.util.Timer cannot take new tasks.
                cancelPlaybackTimer();
            }
        }

        public void onSelectMusicClick() {
            // Setup seeds 30 seconds, so once one playing second has been recorded, the size
            // reaches 31 and the song can no longer be changed.
            if (timeLabels.size() >= 31) {
                return;
            }
            Intent it = new Intent(GameEstablishActivity.this, SelectMusicActivity.class);
            it.putExtra("musicType", "0");
            startActivityForResult(it, 1259);
        }
    }

    public void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                finish();
            }
        });
        // Every 100 ms, after a strike has peaked, level drops by one. At 100 ms a step, a peak of
        // 40 takes about four seconds to reach -1, where this task stops.
        strengthTimer = new Timer();
        strengthTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (level < 0) return;
                if (strikeActive) {
                    // The value before decrement is shown; updateBars clamps negatives to 0.
                    updateBars(level--);
                }
            }
        }, 0, 100);
        // Every 10 ms, until the target is reached, level moves one step toward targetStrength.
        // Example: from -1 to a strike of 40 takes 41 ticks, about 0.4 s.
        sampleTimer = new Timer();
        sampleTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (targetStrength < 0 || strikeActive) {
                    return;
                }
                updateBars(level < targetStrength ? level++ : level--);
                // Reaching the target flags the strike as active, which stops this task and lets
                // the decay timer take over.
                if (level == targetStrength) {
                    strikeActive = true;
                }
            }
        }, 0, 10);
        countdownTimer = new Timer();
        displayTimer = new Timer();
    }

    public void setupViews() {
        strikeList = new ArrayList<StrikePadGame.ListBean>();
        player = new MediaPlayer();
        final String cdnFileUrl = AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign";
        final OssStsProvider credentialProvider = new OssStsProvider(cdnFileUrl, "");
        oss = new OSSClient(GameEstablishActivity.this, "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider);
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        chart = binding.barChart;
        initBarViews();
        setupChart();
        // Thirty zero seconds (0 to 29) fill the visible window, so recordSecond's zoom starts at
        // 1 and new bars appear at the right edge.
        for (int i = 0; i <= 29; i++) {
            recordSecond(0);
        }
        ImageLoader.loadResourceImage(this, R.drawable.icon_game_process, binding.processImage);
    }


    public void initBarViews() {
        // The array has 25 slots, matching updateBarVisibility's loop bound, which the bar count
        // from updateBars is not clamped to.
        barLabels = new TextView[25];
        barLabels[24] = binding.levelBar24;
        barLabels[23] = binding.levelBar23;
        barLabels[22] = binding.levelBar22;
        barLabels[21] = binding.levelBar21;
        barLabels[20] = binding.levelBar20;
        barLabels[19] = binding.levelBar19;
        barLabels[18] = binding.levelBar18;
        barLabels[17] = binding.levelBar17;
        barLabels[16] = binding.levelBar16;
        barLabels[15] = binding.levelBar15;
        barLabels[14] = binding.levelBar14;
        barLabels[13] = binding.levelBar13;
        barLabels[12] = binding.levelBar12;
        barLabels[11] = binding.levelBar11;
        barLabels[10] = binding.levelBar10;
        barLabels[9] = binding.levelBar9;
        barLabels[8] = binding.levelBar8;
        barLabels[7] = binding.levelBar7;
        barLabels[6] = binding.levelBar6;
        barLabels[5] = binding.levelBar5;
        barLabels[4] = binding.levelBar4;
        barLabels[3] = binding.levelBar3;
        barLabels[2] = binding.levelBar2;
        barLabels[1] = binding.levelBar1;
        barLabels[0] = binding.levelBar0;
    }

    /**
     * Example: visibleCount 10 shows labels 0 to 9 and hides 10 to 24; counts above 25 show all of
     * them.
     */
    private void updateBarVisibility(int visibleCount) {
        for (int i = 0; i < 25; ++i) {
            barLabels[i].setVisibility(i < visibleCount ? View.VISIBLE : View.GONE);
        }
    }

    public final void setupChart() {
        chart.setDrawBorders(false);
        chart.getDescription().setEnabled(false);
        // 设置无法双击放大
        chart.setDoubleTapToZoomEnabled(false);
        //设置无法缩放显示
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        // 在图表后面绘制背景框（默认为灰色）
        chart.setDrawGridBackground(false);
        // 设置MPAndroidChart图例（图例）
        chart.getLegend().setEnabled(false);
        // 启用/禁用图表上的拖曳（平移）
        chart.setDragEnabled(true);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setEnabled(false);
        // 是否绘制 Y 轴上的网格线
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);
        // 不显示y轴左线边
        chart.getAxisLeft().setEnabled(false);
        // 设置Y轴的最小值和最大值
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setAxisMaximum(100f);
        // 设置数据
        updateChartData(secondsElapsed, values);

    }

    // --- 图表数据 ---
    public final void updateChartData(int length, ArrayList<Float> values) {
        // Entries are rebuilt from index 0 each call, with x equal to the second number; length
        // must not exceed values.size().
        ArrayList mEntries1 = new ArrayList<BarEntry>();
        for (int i = 0; i < length; i++) {
            BarEntry entity = new BarEntry(i, values.get(i));
            mEntries1.add(entity);
        }
        BarDataSet set1 = new BarDataSet(mEntries1, "");
        set1.setDrawValues(false);
        set1.setHighlightEnabled(true);
        // 设置渐变颜色
        int color1 = Color.parseColor("#FFC066");
        int color2 = Color.parseColor("#F33573");

        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(color1, color2));
        set1.setGradientColors(gradientColors);
        ArrayList dataSets = new ArrayList<>();
        dataSets.clear();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);


        data.setValueTextSize(0.1f);
        data.setBarWidth(0.45f);
        data.setValueTextColor(getResources().getColor(R.color.cell));
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                return String.valueOf((int) v);
            }
        });
        chart.setData(data);
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Divides the level by 4 to get a bar count, so level 100 lights all 25 labels and levels 0 to
     * 3 light none. Called from timer threads, it posts the view change to the UI thread.
     */
    public synchronized void updateBars(int level) {
        if (level <= 0) level = 0;
        if (level > 0) {
            level = level / 4;
        }
        final int bars = level;
        runOnUiThread(() -> updateBarVisibility(bars));
    }

    /**
     * Starts the song and records one chart second immediately, then one every 1000 ms, on the UI
     * thread.
     */
    public void startPlayback() {
        player.start();
        if (playbackTimer == null) {
            playbackTimer = new Timer();
        }
        playbackTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // The counter is raised before recording, so strike indexes start at 1.
                    strikeIndex++;
                    recordSecond(strength);
                });
            }
        }, 0, 1000);

    }

    /**
     * Appends one second with value v, redraws the chart, and scrolls the viewport so the newest
     * 30 seconds fill the view.
     */
    public void recordSecond(int v) {
        timeLabels.add(secondsElapsed++ + "");
        values.add((float) v);
        // The scale is entries over 30. Example: 45 entries give 1.5, and the translate by -width
        // × 0.5 keeps the last 30 bars in view.
        final float zoom = (float) timeLabels.size() / 30;
        chart.zoom(0f, 1f, 0, 0);
        chart.zoom(zoom, 1f, 0, 0);
        updateChartData(secondsElapsed, values);
        // Setting the touch matrix directly pins the viewport to the right end instead of leaving
        // it to the earlier zoom calls.
        Matrix touchMatrix = chart.getViewPortHandler().getMatrixTouch();
        touchMatrix.setTranslate(-chart.getContentRect().width() * (zoom - 1), 0);
        touchMatrix.preScale(zoom, 1f);
        chart.getViewPortHandler().refresh(touchMatrix, chart, true);
        binding.strengthText.setText(String.valueOf(strength));
        // Seconds without a strike go only to the chart; strikeList, which is uploaded, holds only
        // seconds with a hit.
        if (strength > 0) {
            strikeList.add(new StrikePadGame.ListBean(String.valueOf(strikeIndex), strength));
        }
        // Resetting here makes each second start from no strike.
        strength = 0;
    }

    /**
     * Asks the server whether the template name is already taken; the reply arrives through the
     * currency LiveData in onNameCheckResult.
     */
    public void checkName() {
        Map<String, String> map = new HashMap<>();
        map.put("loginUserId", AppConfig.getUserId());
        map.put("templateName", binding.nameEdit.getText().toString());
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, AppConfig.getToyId() + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(this, AppConfig.getBaseUrl() + "/feign/beatPatGame/checkName", map, DialogUtil.createLoadingDialog(this));
    }

    /**
     * The three observers form the chain: the name check leads to the countdown, the template
     * reply leads to saveUseRecord, and the record reply ends the screen.
     */
    public void observeViewModel() {
        viewModel.getCurrencyLiveData().observe(this, data -> {
            onNameCheckResult(data);
        });
        viewModel.getTemplateLiveData().observe(this, data -> {
            onTemplateSelected(data);
        });
        viewModel.getRecordLiveData().observe(this, data -> {
            onSaveResult(data);
        });
    }

    private void onTemplateSelected(CurrencyDataModel data) {
        // When handleAuthFailure returns true, the reply is dropped. Otherwise its data string is
        // passed on as the game id for the use record.
        if (handleAuthFailure(data.getState())) return;
        saveUseRecord(data.getData());
    }

    private void onNameCheckResult(CurrencyDataModel data) {
        if (handleAuthFailure(data.getState())) return;
        try {
            // A positive count means the name exists, so the toggle goes back to stopped and the
            // user must rename.
            if (Integer.parseInt(data.getData()) > 0) {
                isStarted = false;
                binding.playButton.setImageDrawable(ContextCompat.getDrawable(GameEstablishActivity.this, R.drawable.ic_no_play));
                ToastUtil.showToastCenter(getString(R.string.The_name_is_duplicated));
                return;
            }
        } catch (Exception e) {
            // A reply that can't be parsed puts the toggle back to stopped, like a taken name.
            LogUtil.logError("判断是否重复名称的时候转换错误：" + e.toString());
            isStarted = false;
            binding.playButton.setImageDrawable(ContextCompat.getDrawable(GameEstablishActivity.this, R.drawable.ic_no_play));
            return;
        }
        // Once the name has passed the check, the name field is locked for the rest of the
        // session.
        binding.nameEdit.setFocusable(false);
        showCountdown();
    }

    /**
     * After the use record is saved, the screen closes with a success toast.
     */
    private void onSaveResult(CurrencyDataModel data) {
        if (handleAuthFailure(data.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(R.string.upload_successful));
        finish();

    }

    /**
     * 取消播放计时定时器
     */
    public void cancelPlaybackTimer() {
        if (playbackTimer != null) {
            playbackTimer.cancel();
        }
        if (playbackTimer != null) {
            playbackTimer = null;
        }
    }

    /**
     * 重置倒计时定时器
     */
    public void cancelCountdownTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }
    }

    /**
     * Shows a 3, 2, 1 countdown dialog. The first tick comes after 1300 ms, then one every second;
     * at zero, the dialog is dismissed and playback starts.
     */
    public void showCountdown() {
        final View view = View.inflate(GameEstablishActivity.this, R.layout.dialog_starvation_progress, null);
        final AlertDialog dialog = new AlertDialog.Builder(GameEstablishActivity.this).setView(view).create();
        final TextView countdownText = view.findViewById(R.id.volume);
        // A one-element array gives the timer task a counter it can change, since captured locals
        // must be effectively final.
        final int[] remaining = {3};
        countdownText.setText(String.valueOf(remaining[0]));
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remaining[0]--;
                runOnUiThread(() -> updateCountdownText(countdownText, remaining));
                // After three ticks, the count reaches 0 and playback starts; nameChecked is set
                // so later toggles skip this path.
                if (remaining[0] <= 0) {
                    cancelCountdownTimer();
                    dialog.dismiss();
                    nameChecked = true;
                    startPlayback();
                }
            }

            private void updateCountdownText(TextView countdownText, int[] values) {
                countdownText.setText(String.valueOf(values[0]));
            }
        }, 1300, 1000);
        showDialogIfNeeded(dialog, 0);
    }

    /**
     * 音乐播放时的时间显示定时器(秒数计数)
     */
    private void startTimeDisplay(MediaPlayer mediaPlayer) {
        // Called from the prepared listener; once onDestroy has nulled displayTimer, no task is
        // scheduled.
        if (displayTimer == null) return;
        displayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> updateDurationText());
            }

            private void updateDurationText() {
                try {
                    // Shows total duration, then current position, read from the player field
                    // rather than the callback's argument.
                    binding.timeText.setText(DateUtils2.formatMinutesSeconds(player.getDuration()) + " / " + DateUtils2.formatMinutesSeconds(player.getCurrentPosition()));
                } catch (Exception e) {
                    LogUtil.logError("设置显示的歌曲时间错误:" + e.toString());
                }
            }
        }, 0, 1000);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload msg) {
        // Only events carrying "SendStrikeData" count, and only while the game runs. The value is
        // parsed as an integer from its string form.
        if (msg.getParams() == null) return;
        if (msg.getParams().get("SendStrikeData") != null) {
            if (isStarted) {
                strikeActive = false;
                // Clearing strikeActive hands level back to the sample timer, which animates
                // toward the new target.
                targetStrength = (strength = Integer.parseInt(msg.getParams().get("SendStrikeData").toString()));
            }
        }
    }

    /**
     * Any earlier player is released and replaced, so only one song is prepared at a time.
     * Preparation is asynchronous, so the time display starts in the prepared listener.
     */
    public void playMusic(String url) {
        try {
            if (player != null) {
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            player.reset();// 重置
            player.setDataSource(this, Uri.parse(url));
            player.prepareAsync();
            player.setOnPreparedListener(mediaPlayer -> {
                startTimeDisplay(mediaPlayer);
            });
            player.setOnErrorListener((mediaPlayer, what, extra) ->
            {
                LogUtil.logError("音乐播放错误");
                // Returning true marks the error as handled.
                return true;
            });
            player.setOnCompletionListener(mediaPlayer -> {
                onMusicCompletion(mediaPlayer);
            });
        } catch (IOException e) {
            ToastUtil.showToastCenter("播放歌曲错误：" + e.toString());
        }
    }

    /**
     * When the song ends, the upload prompt appears, and recording stops and returns to the
     * stopped icon.
     */
    private void onMusicCompletion(MediaPlayer mediaPlayer) {

        showUploadDialog();
        player.pause();
        cancelPlaybackTimer();
        binding.playButton.setImageDrawable(ContextCompat.getDrawable(GameEstablishActivity.this, R.drawable.ic_no_play));
    }

    /**
     * Either choice in the prompt closes this screen: cancel finishes at once, and upload finishes
     * after the save chain or when nothing was struck.
     */
    public void showUploadDialog() {
        final AlertDialog mAlertDialog2loading = DialogUtil.createLoadingDialog(this, getString(R.string.loading));
        final View view = View.inflate(this, R.layout.dailog_tip_upload_data, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick(dialog, v));
        view.findViewById(R.id.upload).setOnClickListener(v -> onConfirmUpload(dialog, mAlertDialog2loading, v));
        showDialogIfNeeded(dialog, 0);
    }

    private void onCancelClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    private void onConfirmUpload(AlertDialog dialog, AlertDialog mAlertDialog2loading, View v) {
        dialog.dismiss();
        // With no recorded strikes, there is nothing to upload and the screen just closes.
        if (strikeList.size() <= 0) {
            finish();
            return;
        }
        mAlertDialog2loading.show();
        // The cache file name is the user id followed by the current milliseconds, with a .txt
        // ending.
        String strengthDataPath = FileUtils.getCacheDirPath(GameEstablishActivity.this) + "/" + AppConfig.getUserId() + System.currentTimeMillis() + ".txt";
        game = new StrikePadGame();
        game.setList(strikeList);
        game.setOSSType("0");
        game.setOSSTime(DateUtils2.getCurrentTimeString());
        // The whole game, with its strike list and type "0", is stored as JSON text in the file
        // that is uploaded.
        String jsonString = new Gson().toJson(game);
        LogUtil.logError("上传的OSS数据：" + jsonString);
        boolean success = FileUtils.writeStringToFile(jsonString, strengthDataPath);
        if (success) {
            uploadFile(strengthDataPath, mAlertDialog2loading);
        } else {
            mAlertDialog2loading.dismiss();
            ToastUtil.showToastCenter("file error");
        }
    }

    public void uploadFile(String localPath, AlertDialog dialog) {
        // The object key is kept in ossPath because saveGameInfo and saveUseRecord both send it as
        // downloadUrl.
        ossPath = "beatPatGame/" + AppConfig.getUserId() + "/" + System.currentTimeMillis() + ".txt";
        LogUtil.logError("localPath：" + localPath + "   ossPath：" + ossPath);
        PutObjectRequest put = new PutObjectRequest("example-bucket", ossPath, localPath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> onUploadSuccess(dialog));
            }

            private void onUploadSuccess(AlertDialog dialog) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                // Only a finished upload leads to saving the template, which starts the server
                // save chain.
                saveGameInfo();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serverException) {
                runOnUiThread(() -> showUploadError(dialog));
            }

            private void showUploadError(AlertDialog dialog) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                ToastUtil.showToastCenter("OSS file error");
            }
        });
    }

    /**
     * Registers the uploaded file as a template under the locked name and chosen song. The reply
     * is expected through the template LiveData, which leads to saveUseRecord.
     */
    public void saveGameInfo() {

        Map<String, String> paramCodeMap = new HashMap<>();
        paramCodeMap.put("templateName", binding.nameEdit.getText().toString());
        paramCodeMap.put("downloadUrl", ossPath);
        paramCodeMap.put("isPublic", "1");
        paramCodeMap.put("musicId", songId);
        paramCodeMap.put("score", "0");
        paramCodeMap.put("type", "0");
        paramCodeMap.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, AppConfig.getToyId() + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.uploadTemplate(this, AppConfig.getBaseUrl() + "/feign/beatPatGame/saveGameInfo", paramCodeMap, DialogUtil.createLoadingDialog(this, getString(R.string.loading)));
    }

    /**
     * Records this play against the template id, with the strongest strike and the number of
     * seconds that had a strike.
     */
    public void saveUseRecord(String gameId) {
        Map<String, String> paramCodeMap = new HashMap<>();
        paramCodeMap.put("beatpatTemplateId", gameId);
        paramCodeMap.put("bigStrength", NumberUtils.getMaxStrikeData(strikeList));
        paramCodeMap.put("downloadUrl", ossPath);
        // Only seconds with a strike are in strikeList, so this counts struck seconds, not single
        // hits.
        paramCodeMap.put("hitNum", String.valueOf(strikeList.size()));
        paramCodeMap.put("type", "0");
        paramCodeMap.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, AppConfig.getToyId() + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.uploadRecord(this, AppConfig.getBaseUrl() + "/feign/beatPatGame/saveUseRecord", paramCodeMap, DialogUtil.createLoadingDialog(this, getString(R.string.loading)));
    }


    /**
     * Stops every timer and releases the player, so no timer thread outlives the screen. The game
     * state is set back to "0".
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConfig.setGameState("0");
        if (strengthTimer != null) {
            strengthTimer.cancel();
        }
        if (strengthTimer != null) {
            strengthTimer = null;
        }
        if (sampleTimer != null) {
            sampleTimer.cancel();
        }
        if (sampleTimer != null) {
            sampleTimer = null;
        }
        if (displayTimer != null) {
            displayTimer.cancel();
        }
        if (displayTimer != null) {
            displayTimer = null;
        }
        if (player != null) {
            player.release();
        }
        cancelPlaybackTimer();
        cancelCountdownTimer();
    }

}
