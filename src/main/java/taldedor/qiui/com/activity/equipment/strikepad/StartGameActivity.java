/*
 * Runs a rhythm strike game in which each second's strike value is scored against a per-second
 * template value. onActivityResult stores the chosen song and template and calls downloadGameData,
 * which fetches the template JSON from OSS and expands its sparse list into templates. Pressing
 * play starts the song and a countdown, after which startScoreLoop and startBeatLoop each tick
 * once a second. Strike events arriving over EventBus set currentStrike and targetStrike; two
 * timers created in init animate the 25 lights toward the target and back, while addTimePoint
 * records hits and adds to score. When the song completes, a result dialog either ends the page or
 * uploads the game, and the LiveData observers pick the next step from mode.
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
import app.binding.ActivityStartGameBinding;
import app.manager.OssStsProvider;
import app.model.Payload;
import app.music.UploadViewModel;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtil;
import app.util.ViewAnimUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.strikepad.StrikePadGame;
import taldedor.qiui.com.bean.local.strikepad.StrikePadGame.ListBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.github.mikephil.charting.data.BarDataSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public class StartGameActivity extends ToyActivityBase {
    /**
     * Strike level the lights animate toward; each strike event sets it, pause sets it to 0, and
     * pollTimer does nothing while it is negative.
     */
    public int targetStrike = 0;        //期望值

    /**
     * One value per second of the song, indexed by second, with 0 for seconds the JSON has no
     * entry for; scoring and both upper charts read it by index.
     */
    public List<ListBean> templates; //力度列表数据
    /**
     * Seconds in which a nonzero strike arrived, labelled with timeCount; its size is the reported
     * hit count, and NumberUtils takes the maximum strength from it.
     */
    public List<ListBean> hits; //命中列表数据
    /**
     * Number of bars visible at once in the strength chart; addStrengthPoint sets the X zoom to
     * the point count divided by this.
     */
    public final int maxStrengthPoints = 13;          //力度图标最大点数

    /**
     * Visible window for both the hit chart and the time chart, which both divide their point
     * count by this value.
     */
    public final int maxHitPoints = 10;          //命中次数图标最大点数

    public String songUrl = "";                          //音乐播放地址
    /**
     * Last strike received during the current second. A later event in the same second overwrites
     * it, and addTimePoint scores it and resets it to 0 once a second.
     */
    public int currentStrike = 0;       //当前值
    public String songId = "";                          //音乐id
    public int score = 0;               //游戏分数
    public boolean isPlaying = false;                 //播放状态
    public MediaPlayer mediaPlayer;                     //媒体播放类
    public TextView[] lightViews;              //灯
    /**
     * Only onPlaybackCompleted sets 2, after which the play button does nothing; the countdown
     * sets 1, so later play presses resume the loops instead of restarting the song.
     */
    public int gameState = 0;            //游戏状态：0 未开始，1 已开始，2 完成

    //--------------------力度图标数据定义--------------------
    public int dataIndex = 0;                                      //设置图标数据指针

    /**
     * Always equals strengthLabels.size() because both grow together in addStrengthPoint;
     * fillStrengthChart reads this many values.
     */
    public int strengthCount = 0;                                  //数据累计
    public final ArrayList<String> strengthLabels = new ArrayList<>();     //表格X轴标签
    public final ArrayList<Float> strengthValues = new ArrayList<>();      //表格Y轴值
    /**
     * Index of the next template value fed into the strength chart. applyDownloadedGame always
     * leaves it at 14, so that chart runs 13 seconds ahead of nextSecond.
     */
    public int templateSize = 0;


    //--------------------命中图标数据定义--------------------
    public int hitCount = 0;                                  //数据累计
    public final ArrayList<String> hitLabels = new ArrayList<>();     //表格X轴标签
    public final ArrayList<Float> hitValues = new ArrayList<>();      //表格Y轴值

    /**
     * Index of the next template value for the hit chart. Starting at 1 matches dataIndex, which
     * startScoreLoop raises to 1 before its first score.
     */
    public int nextSecond = 1;                                      //设置图标数据指针

    //--------------------时间图标数据定义--------------------
    public int timeCount = 0;                                  //数据累计
    public final ArrayList<String> timeLabels = new ArrayList<>();     //表格X轴标签
    public final ArrayList<Float> timeValues = new ArrayList<>();      //表格Y轴值


    /**
     * Light level being animated: pollTimer steps it one unit per 10 ms toward targetStrike, then
     * sampleTimer lowers it one unit per 100 ms until it reaches -1.
     */
    public int pendingStrikes = 0;       //灯光当前显示值
    /**
     * Preset from the template's time extra. onPlaybackPrepared computes it from the player only
     * while it is 0 or less, and when it is positive downloadGameData trims templates to this many
     * seconds.
     */
    public int durationSeconds = 0;          //歌曲播放时长（秒）
    public String downloadUrl = "";      //下载地址
    public String templateId = "";      //模板id
    public String musicImgUrl = "";      //音乐图片地址
    public String musicSinger = "";      //音乐歌手
    /**
     * False while the lights ramp toward a new target. pollTimer sets it true on arrival, which
     * hands the lights to sampleTimer's decay.
     */
    public boolean isPaused = false;       //灯光是否已达到目标值
    /**
     * Set to "0" or "1" by saveGameInfo; onPublishResult reads it to choose between saving a use
     * record and opening the post publisher.
     */
    public String mode = ""; //发布方式
    /**
     * Sent as otherUserId by saveGameInfo only when it is nonzero.
     */
    public int otherUserId = 0; //用户id
    /**
     * Built in initViews with an STS credential provider and used by downloadGameData.
     */
    public OSS ossClient;

    public ActivityStartGameBinding binding;

    //定时器
    public Timer strikeTimer, beatTimer, playbackTimer, sampleTimer, pollTimer, countdownTimer;

    //图标定义
    public BarChart strengthChart, hitChart, timeChart;

    /**
     * Obtained in onCreate; its two LiveData streams drive onPublishResult and onSaveFailed.
     */
    public UploadViewModel viewModel;

    /**
     * Prepared listener set by playSong. It starts playback at once, so the song is already
     * playing during the countdown. It then derives durationSeconds if the template gave none and
     * schedules a once-a-second refresh of the time text.
     */
    private void onPlaybackPrepared(MediaPlayer mp) {
        mediaPlayer.start();
        try {
            //获取歌曲时长
            if (durationSeconds <= 0) {
                // Minutes times 60 plus seconds, taken from the two formatted parts of the
                // player's duration. A parse failure is only logged and leaves durationSeconds
                // unchanged.
                durationSeconds = Integer.parseInt(DateUtils2.formatMinutePart(mediaPlayer.getDuration())) * 60 + Integer.parseInt(DateUtils2.formatSecondsPart(mediaPlayer.getDuration()));
            }

        } catch (Exception e) {
            LogUtil.logError("歌曲时间转换错误：" + e.toString());
        }

        // Skips the time display when onDestroy has already cleared the timer.
        if (playbackTimer == null) return;
        // Runs every second until onDestroy cancels playbackTimer; pause and completion do not
        // stop it. The view update is posted to the UI thread.
        playbackTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> updateDuration());
            }

            private void updateDuration() {
                //设置歌曲时长及播放时间
                try {
                    binding.durationView.setText(DateUtils2.formatMinutesSeconds(mediaPlayer.getDuration()) + " / " + DateUtils2.formatMinutesSeconds(mediaPlayer.getCurrentPosition()));
                } catch (Exception e) {
                    LogUtil.logError("设置显示的歌曲时间错误:" + e.toString());
                }
            }

        }, 0, 1000);

    }

    /**
     * Returning true marks the error as handled, which under MediaPlayer's contract keeps the
     * completion listener from firing, so an error does not end the game.
     */
    public static boolean onPlaybackError(MediaPlayer mp, int what, int extra) {
        LogUtil.logError("音乐播放错误");
        return true;
    }

    /**
     * Ends the game: state 2 blocks further play presses, the two per-second loops stop, and the
     * result dialog offers the next step.
     */
    private void onPlaybackCompleted(MediaPlayer mp) {
        gameState = 2;
        stopTimers();
        showResultDialog();
        binding.playButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.image_play_button));

        LogUtil.logError("播放完成");
    }

    /**
     * The four summary fields are filled inside one try block, so a failure on one field leaves
     * the fields after it at their layout defaults.
     */
    public void showResultDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_feedback_result, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();

        try {
            ((TextView) dialogView.findViewById(R.id.currentScoreView)).setText(String.valueOf(score));
            ((TextView) dialogView.findViewById(R.id.time)).setText(DateUtils2.formatMinutesSeconds(mediaPlayer.getDuration()));
            ((TextView) dialogView.findViewById(R.id.hitCountView)).setText(String.valueOf(hits.size()));
            ((TextView) dialogView.findViewById(R.id.maxStrengthView)).setText(NumberUtils.getMaxStrikeData(hits));
        } catch (Exception e) {
            LogUtil.logError("游戏完成设置数据错误：" + e.toString());
        }

        // Replay and continue both upload the game and differ only in the mode flag ("0" or "1")
        // that onPublishResult acts on later; with no hits they just close the page.
        dialogView.findViewById(R.id.redoView).setOnClickListener(view -> onReplayClicked(dialog, view));
        dialogView.findViewById(R.id.goingView).setOnClickListener(view -> onContinueClicked(dialog, view));
        dialogView.findViewById(R.id.finishView).setOnClickListener(view -> onQuitClicked(dialog, view));

        // Back presses and outside touches cannot dismiss the dialog, so one of the three buttons
        // must be chosen.
        dialog.setCancelable(false);
        showDialogIfNeeded(dialog, 0);
    }

    private void onReplayClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        if (hits.size() > 0) {
            saveGameInfo("0");
        } else {
            finish();
        }
    }

    private void onContinueClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        if (hits.size() > 0) {
            saveGameInfo("1");
        } else {
            finish();
        }
    }

    private void onQuitClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }


    /**
     * Handed to the layout binding in onCreate; its methods read and change the activity's game
     * state.
     */
    public class ControlHandler {
        /**
         * Before a countdown has finished, play starts the song and the countdown; once gameState
         * is 1, play resumes the player and restarts both per-second loops. Pause zeroes the
         * strike values so the lights fall back, stops those loops and any running countdown, and
         * leaves the light timers running.
         */
        public void onPlayPauseClicked() {
            if (gameState == 2) return;
            // templates stays empty until a downloaded template with at least one entry is loaded,
            // so play is refused before then.
            if (templates.size() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.select_music_prompt));
                return;
            }

            isPlaying = !isPlaying;
            binding.playButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(StartGameActivity.this, isPlaying ? R.drawable.image_pause_button : R.drawable.image_play_button));
            if (isPlaying) {
                if (gameState == 1) {
                    startScoreLoop();
                    startBeatLoop();
                } else {
                    playSong(songUrl);
                    startCountdown();
                }
            } else {
                //停止播放
                currentStrike = 0;
                targetStrike = 0;
                mediaPlayer.pause();
                stopTimers();
                cancelCountdownTimer();
                binding.scoreDeltaView.setVisibility(View.GONE);
            }
        }

        public void onSelectTemplateClicked() {
            // Once a song has been chosen, songUrl is non-empty and the picker cannot be opened
            // again.
            if (songUrl.length() > 0) return;

            Intent intent = new Intent(StartGameActivity.this, SelectTemplateActivity.class);
            // PublishPostActivity uses the same request code 1259; onActivityResult ignores the
            // code and acts only on the result extras.
            startActivityForResult(intent, 1259);
        }

        public void onIdleClicked() {
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent changes nothing. The "respond" and "isCloseActivity" extras
        // are checked independently on every result.
        if (data == null) return;
        if (data.getStringExtra("respond") != null) {
            if (data.getStringExtra("respond").equals("finish")) {
                //获取歌曲id
                songId = data.getStringExtra("songID");
                // A song id of "0" stops handling here: the other extras are not read and no
                // download starts.
                if (songId.equals("0")) {
                    ToastUtil.showToastCenter("获取音乐错误");
                    return;
                }
                songUrl = data.getStringExtra("songURL");
                binding.musicNameView.setText(data.getStringExtra("songName"));
                binding.singerView.setText(data.getStringExtra("templateSinger"));
                binding.templateNameView.setText(data.getStringExtra("templateName"));
                downloadUrl = data.getStringExtra("templateUrl");
                // Template length in seconds. When the extra is absent this is 0, and
                // onPlaybackPrepared later takes the length from the player.
                durationSeconds = data.getIntExtra("templateTime", 0);
                templateId = data.getStringExtra("templateID");
                musicImgUrl = data.getStringExtra("MusicImgUrl");
                musicSinger = data.getStringExtra("MusicSinger");

                //下载游戏数据
                downloadGameData();
            }
        }

        //选择音乐关闭当前页
        if (data.getStringExtra("isCloseActivity") != null) {
            if (data.getStringExtra("isCloseActivity").equals("ok")) {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityStartGameBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_start_game);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UploadViewModel.class);

        binding.setLifecycleOwner(this);
        binding.setHandler(new ControlHandler());
        StatusBarHelper.create(this).apply();

        // initViews must run first because init's light timers index lightViews, which
        // bindLightViews fills.
        initViews();
        init();
        observeViewModel();

        // Set back to "0" in onDestroy.
        AppConfig.setForeground("1");
    }

    // 设置 Observer
    public void observeViewModel() {
        // 观察游戏数据上传结果
        viewModel.getOrCreateGameDataLiveData().observe(this, model -> onPublishResult(model));

        // 观察记录保存结果
        viewModel.getOrCreateRecordLiveData().observe(this, model -> onSaveFailed(model));
    }


    /**
     * Handles the upload result from saveGameInfo once handleAuthFailure lets it through. Mode "0"
     * saves a use record, using the returned data as the template id. Any other mode opens the
     * publisher with the song and score under request code 1259, so a reply with isCloseActivity
     * "ok" also closes this page.
     */
    private void onPublishResult(CurrencyDataModel model) {
        if (handleAuthFailure(model.getState())) return;

        if (mode.equals("0")) {
            saveUseRecord(model.getData());
        } else {
            Intent intent = new Intent(StartGameActivity.this, PublishPostActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("templateId", model.getData());
            intent.putExtra("MusicImgUrl", musicImgUrl);
            intent.putExtra("MusicDetail", binding.musicNameView.getText().toString());
            intent.putExtra("MusicSinger", musicSinger);
            intent.putExtra("templateTime", durationSeconds);
            intent.putExtra("musicId", songId);
            intent.putExtra("musicId", songId);
            intent.putExtra("score", String.valueOf(score));
            startActivityForResult(intent, 1259);
        }
    }


    /**
     * Observer for saveUseRecord's result. Whenever handleAuthFailure does not consume the result,
     * it shows the save_failed message and closes the page.
     */
    private void onSaveFailed(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) return;

        ToastUtil.showToastCenter(getString(R.string.save_failed));
        finish();
    }


    /**
     * Index i holds the view for light i. showLights shows every index below a count, so the
     * lights fill from light0 upward.
     */
    public void bindLightViews() {
        lightViews = new TextView[25];
        lightViews[24] = binding.light24;
        lightViews[23] = binding.light23;
        lightViews[22] = binding.light22;
        lightViews[21] = binding.light21;
        lightViews[20] = binding.light20;
        lightViews[19] = binding.light19;
        lightViews[18] = binding.light18;
        lightViews[17] = binding.light17;
        lightViews[16] = binding.light16;
        lightViews[15] = binding.light15;
        lightViews[14] = binding.light14;
        lightViews[13] = binding.light13;
        lightViews[12] = binding.light12;
        lightViews[11] = binding.light11;
        lightViews[10] = binding.light10;
        lightViews[9] = binding.light9;
        lightViews[8] = binding.light8;
        lightViews[7] = binding.light7;
        lightViews[6] = binding.light6;
        lightViews[5] = binding.light5;
        lightViews[4] = binding.light4;
        lightViews[3] = binding.light3;
        lightViews[2] = binding.light2;
        lightViews[1] = binding.light1;
        lightViews[0] = binding.light0;
    }

    /**
     * Must run before init and before any chart call, because it creates templates, hits, the
     * player and the chart references.
     */
    public void initViews() {

        Intent intent = getIntent();
        otherUserId = intent.getIntExtra("otherUserId", 0);
        OssStsProvider ossStsProvider = new OssStsProvider(AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        ossClient = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", ossStsProvider);

        templates = new ArrayList<>();
        hits = new ArrayList<>();
        // Gives the pause branch and onDestroy a non-null player before playSong builds its own.
        mediaPlayer = new MediaPlayer();

        binding.scrollContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);

        bindLightViews();

        strengthChart = binding.strengthChart;
        setupStrengthChart();

        hitChart = binding.hitChart;
        setupHitChart();

        timeChart = binding.timeChart;
        setupTimeChart();

        // Seeds the hit and time charts with ten zero bars each, filling their ten-bar windows.
        // Each addTimePoint call here goes through scoring, which returns at once because
        // currentStrike is 0. timeCount ends at 10, so the first played second gets hit label 11.
        for (int i = 0; i <= 9; i++) {
            addHitPoint(0);
            addTimePoint(0);
        }

        ImageLoader.loadResourceImage(this, R.drawable.image_music_cover, binding.coverImage);

    }

    //下载拍拍本数据
    public void downloadGameData() {

        // Fetches the template JSON asynchronously from the OSS object at downloadUrl. The loading
        // dialog opened here is dismissed by either the success path or the failure path, on the
        // UI thread.
        LogUtil.logError("下载地址：" + downloadUrl);
        //显示加载框
        AlertDialog alertDialog = DialogUtil.createLoadingDialog(this);
        alertDialog.show();

        GetObjectRequest request = new GetObjectRequest("qiui-cn", downloadUrl);
        ossClient.asyncGetObject(request, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // Runs off the main thread, so the stream is read here and only view work is
                // posted with runOnUiThread.
                InputStream inputStream = result.getObjectContent();

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buf = new byte[2048];
                int count = 0;
                //写入缓存
                try {
                    // Copies the whole object in 2048-byte chunks. The bytes are decoded with the
                    // platform default charset.
                    while ((count = inputStream.read(buf)) != -1) {
                        byteArrayOutputStream.write(buf, 0, count);
                    }
                    String data = new String(byteArrayOutputStream.toByteArray());

                    //保存数据
                    templates.clear();
                    StrikePadGame strikePadGame = new Gson().fromJson(data, StrikePadGame.class);
                    int beatNum = 0;
                    // Expands the sparse list into one entry per second, with 0 for seconds that
                    // have no entry: entries at tim 0 (30) and tim 3 (50) give [30, 0, 0, 50]. An
                    // entry whose tim is not ahead of the running second goes in the next free
                    // second, so two entries at tim 2 fill seconds 2 and 3.
                    for (int i = 0; i < strikePadGame.getList().size(); i++) {
                        //判断时间差
                        int time = Integer.parseInt(strikePadGame.getList().get(i).getTim());
                        while (beatNum < time) {
                            templates.add(new ListBean(String.valueOf(beatNum), 0));
                            beatNum++;
                        }
                        templates.add(new ListBean(String.valueOf(beatNum), strikePadGame.getList().get(i).getData()));
                        beatNum++;
                    }

                    //截取数据到歌曲时长
                    while (durationSeconds > 0 && durationSeconds < templates.size()) {
                        templates.remove(templates.size() - 1);
                    }

                    // Posted before the stream is closed; by the time the UI thread runs it,
                    // templates is already complete.
                    runOnUiThread(() -> applyDownloadedGame(alertDialog));

                    //关闭流
                    byteArrayOutputStream.close();

                } catch (Exception e) {
                    // A parse or read failure is logged and reported the same way as a failed
                    // download.
                    LogUtil.logError("OSS处理数据错误：" + e.toString());
                    runOnUiThread(() -> showDownloadError(alertDialog));

                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }


            }

            // Adds the first 13 values, or all of them if there are fewer, then keeps adding until
            // templateSize passes 13. The chart therefore always starts with 14 bars, and
            // templateSize ends at 14. With 20 values the bars are seconds 0 to 13; with 5 values
            // they are seconds 0 to 4 followed by nine zero bars.
            private void applyDownloadedGame(AlertDialog alertDialog) {
                //第一次加载数据
                templateSize = Math.min(maxStrengthPoints, templates.size());
                for (int i = 0; i < templateSize; i++) {
                    addStrengthPoint(templates.get(i).getData());
                }
                while (templateSize <= maxStrengthPoints) {


                    // Only the fourteenth bar can come from the template, and only when one
                    // exists; every other pass pads with 0.
                    if (templateSize == maxStrengthPoints && templates.size() > maxStrengthPoints) {
                        addStrengthPoint(templates.get(templateSize++).getData());

                    } else {
                        templateSize++;
                        addStrengthPoint(0);
                    }
                }

                alertDialog.dismiss();
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> showDownloadError(alertDialog));
            }

            private void showDownloadError(AlertDialog alertDialog) {
                alertDialog.dismiss();
                ToastUtil.showToastCenter(getString(R.string.download_data_fail));
            }
        });

    }

    /**
     * Uploads the finished game's metadata. flag is stored in mode, which onPublishResult reads
     * when the result arrives. The loading dialog is passed to the view model and is not shown
     * here.
     */
    public void saveGameInfo(String flag) {

        mode = flag;

        Map<String, String> map = new HashMap<>();

        if (otherUserId != 0) {
            map.put("otherUserId", String.valueOf(otherUserId));
        }
        map.put("templateName", binding.templateNameView.getText().toString());
        map.put("downloadUrl", downloadUrl);
        map.put("isPublic", "1");//默认公开
        map.put("musicId", songId);
        map.put("fatherId", templateId);
        map.put("score", String.valueOf(score));
        map.put("type", "1");
        //加入时间戳
        String timeStamp = AppConfig.getUserId() + "_" + DateUtils2.getCurrentTimeString();
        String token = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, timeStamp);
        map.put("toyUid", token);
        AlertDialog alertDialog = DialogUtil.createLoadingDialog(this, getString(R.string.music_upload));
        viewModel.uploadTemplate(
                this,
                AppConfig.getBaseUrl() + "/feign/beatPatGame/saveGameInfo",
                map,
                alertDialog
        );

    }


    /**
     * Called from onPublishResult with the id the upload returned; it reports the maximum strength
     * and the hit count taken from hits.
     */
    public void saveUseRecord(String templateId) {
        Map<String, String> map = new HashMap<>();
        map.put("beatpatTemplateId", templateId);//模板id
        map.put("bigStrength", NumberUtils.getMaxStrikeData(hits));    //最大力度
        map.put("downloadUrl", downloadUrl);  //数据地址
        map.put("hitNum", String.valueOf(hits.size()));     //命中次数
        map.put("type", "1");
        String timeStamp = AppConfig.getUserId() + "_" + DateUtils2.getCurrentTimeString();
        String token = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, timeStamp);
        map.put("toyUid", token);
        AlertDialog dialog = DialogUtil.createLoadingDialog(this, getString(R.string.music_upload));
        viewModel.uploadRecord(
                this,
                AppConfig.getBaseUrl() + "/feign/beatPatGame/saveUseRecord",
                map,
                dialog
        );
    }


    /**
     * Creates the four timers used outside the game loops. sampleTimer and pollTimer start at once
     * and run until onDestroy, driving the lights from pendingStrikes; countdownTimer and
     * playbackTimer start idle.
     */
    public void init() {

        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        //扫描接收数据
        sampleTimer = new Timer();
        sampleTimer.schedule(new TimerTask() {
            @Override
            public void run() {


                // Stops once the decay passes zero, so pendingStrikes stays at -1 until pollTimer
                // moves it again.
                if (pendingStrikes < 0) return;
                if (isPaused) {
                    //累计值
                    updateLights(pendingStrikes--);
                }
            }
        }, 0, 100);

        //计算接收数据
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                if (targetStrike < 0) return;

                // Steps one unit per 10 ms toward the target, so going from 0 to 40 takes 40
                // ticks, about 0.4 s. The old value is passed, so the last ramp-up call shows 39 /
                // 4 = 9 lights, and the decay then starts at 10.
                if (!isPaused) {
                    if (pendingStrikes < targetStrike) {
                        updateLights(pendingStrikes++);
                    } else {
                        updateLights(pendingStrikes--);
                    }

                    // Reaching the target hands the lights to sampleTimer's slower decay.
                    if (pendingStrikes == targetStrike) {
                        isPaused = true;

                    }
                }
            }
        }, 0, 10);

        // startCountdown creates a new one if cancelCountdownTimer has cleared this one.
        countdownTimer = new Timer();

        playbackTimer = new Timer();

    }

    /**
     * Shows the first count lights and hides the rest; a count of 25 or more shows all 25.
     */
    private void showLights(int count) {
        for (int i = 0; i < 25; i++) {
            lightViews[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Fixes the Y range at 0 to 100 and turns off the axes, legend, touch and gestures, so the
     * chart moves only through addStrengthPoint's zoom and translate. It then fills in whatever
     * points exist, which is none at startup.
     */
    public final void setupStrengthChart() {
        strengthChart.setDrawBorders(false);  //是否添加边框

        // 没有描述
        strengthChart.getDescription().setEnabled(false);

        strengthChart.setDoubleTapToZoomEnabled(false); //点击两下放大

        strengthChart.setScaleEnabled(false); //缩放
        strengthChart.setScaleXEnabled(false);
        strengthChart.setScaleYEnabled(false);
        strengthChart.setDrawGridBackground(false); //网格

        strengthChart.getLegend().setEnabled(false);  //标签说明

        //拖动
        strengthChart.setDragEnabled(false);
        strengthChart.setTouchEnabled(false);

        strengthChart.getXAxis().setDrawGridLines(false); //标签
        strengthChart.getXAxis().setEnabled(false);
        strengthChart.getAxisLeft().setDrawGridLines(false);//左边标签（y)
        strengthChart.getAxisRight().setEnabled(false);  //右边表标签
        strengthChart.getAxisLeft().setEnabled(false);
        strengthChart.getAxisLeft().setAxisMinimum(0); //最小值
        strengthChart.getAxisLeft().setAxisMaximum(100);//最大值

        //填充
        fillStrengthChart(strengthCount, strengthValues);

    }

    /**
     * Same configuration as setupStrengthChart, applied to the hit chart.
     */
    public final void setupHitChart() {
        hitChart.setDrawBorders(false);  //是否添加边框

        // 没有描述
        hitChart.getDescription().setEnabled(false);

        hitChart.setDoubleTapToZoomEnabled(false); //点击两下放大

        hitChart.setScaleEnabled(false); //缩放
        hitChart.setScaleXEnabled(false);
        hitChart.setScaleYEnabled(false);
        hitChart.setDrawGridBackground(false); //网格

        hitChart.getLegend().setEnabled(false);  //标签说明

        //拖动
        hitChart.setDragEnabled(false);
        hitChart.setTouchEnabled(false);

        hitChart.getXAxis().setDrawGridLines(false); //标签
        hitChart.getXAxis().setEnabled(false);
        hitChart.getAxisLeft().setDrawGridLines(false);//左边标签（y)
        hitChart.getAxisRight().setEnabled(false);  //右边表标签
        hitChart.getAxisLeft().setEnabled(false);
        hitChart.getAxisLeft().setAxisMinimum(0); //最小值
        hitChart.getAxisLeft().setAxisMaximum(100);//最大值

        //填充
        fillHitChart(hitCount, hitValues);
    }

    /**
     * Same configuration as setupStrengthChart, applied to the time chart.
     */
    public final void setupTimeChart() {
        timeChart.setDrawBorders(false);  //是否添加边框

        // 没有描述
        timeChart.getDescription().setEnabled(false);

        timeChart.setDoubleTapToZoomEnabled(false); //点击两下放大

        timeChart.setScaleEnabled(false); //缩放
        timeChart.setScaleXEnabled(false);
        timeChart.setScaleYEnabled(false);
        timeChart.setDrawGridBackground(false); //网格

        timeChart.getLegend().setEnabled(false);  //标签说明

        //拖动
        timeChart.setDragEnabled(false);
        timeChart.setTouchEnabled(false);

        timeChart.getXAxis().setDrawGridLines(false); //标签
        timeChart.getXAxis().setEnabled(false);
        timeChart.getAxisLeft().setDrawGridLines(false);//左边标签（y)
        timeChart.getAxisRight().setEnabled(false);  //右边表标签
        timeChart.getAxisLeft().setEnabled(false);
        timeChart.getAxisLeft().setAxisMinimum(0); //最小值
        timeChart.getAxisLeft().setAxisMaximum(100);//最大值

        //填充
        fillTimeChart(timeCount, timeValues);
    }

    /**
     * Rebuilds the whole data set from the first count values on each call instead of appending.
     * count must not exceed values.size(); that holds because strengthCount grows with
     * strengthValues. Bars sit at X positions 0 to count - 1, and values are not drawn on them.
     */
    public final void fillStrengthChart(int count, ArrayList<Float> values) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++) {
            yVals1.add(new BarEntry(i, values.get(i)));//第二个参数图形高度
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);  //禁用正在显示的值
        //设置渐变色
        int color1 = Color.parseColor("#D2D5DE");
        int color2 = Color.parseColor("#D2D5DE");
        List<com.github.mikephil.charting.model.GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color1, color2));
        set1.setGradientColors(gradientColors);

        ArrayList dataSets = new ArrayList<>();
        dataSets.clear();
        dataSets.add(set1);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
        data.setValueTextSize(0.1f);
        data.setBarWidth(0.45f);
        data.setValueTextColor(getResources().getColor(R.color.theme_text_tint_light));
        data.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        strengthChart.setData(data);
        strengthChart.getData().notifyDataChanged();
        strengthChart.notifyDataSetChanged();
        strengthChart.invalidate();

    }

    /**
     * Replaces the player with a new one for the URL and prepares it asynchronously. Playback
     * starts in onPlaybackPrepared, errors go to onPlaybackError, and completion ends the game.
     * Only an IOException is caught here, and it is shown as a toast.
     */
    public void playSong(String path) {
        LogUtil.logError("path:" + path);
        try {

            if (mediaPlayer != null) {
                // The old player is released before the new one is built, so at most one player
                // holds the audio.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(path));
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener(this::onPlaybackPrepared);

            mediaPlayer.setOnErrorListener(StartGameActivity::onPlaybackError);
            mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
        } catch (IOException e) {
            ToastUtil.showToastCenter("播放歌曲错误：" + e.toString());

        }
    }

    /**
     * Same full rebuild as fillStrengthChart, for the hit chart.
     */
    public final void fillHitChart(int count, ArrayList<Float> values) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++) {
            yVals1.add(new BarEntry(i, values.get(i)));//第二个参数图形高度
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);  //禁用正在显示的值
        //设置渐变色
        int color1 = Color.parseColor("#D2D5DE");
        int color2 = Color.parseColor("#D2D5DE");
        List<com.github.mikephil.charting.model.GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color1, color2));
        set1.setGradientColors(gradientColors);

        ArrayList dataSets = new ArrayList<>();
        dataSets.clear();
        dataSets.add(set1);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
        data.setValueTextSize(0.1f);
        data.setBarWidth(0.45f);
        data.setValueTextColor(getResources().getColor(R.color.theme_text_tint_light));
        data.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        hitChart.setData(data);
        hitChart.getData().notifyDataChanged();
        hitChart.notifyDataSetChanged();
        hitChart.invalidate();

    }

    /**
     * Same full rebuild as fillStrengthChart, for the time chart, with a two-color gradient fill.
     */
    public final void fillTimeChart(int count, ArrayList<Float> values) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < count; i++) {

            yVals1.add(new BarEntry(i, values.get(i)));//第二个参数图形高度
        }

        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);  //禁用正在显示的值
        //  → #FFC066  到 #F33573
        //设置渐变色
        int color1 = Color.parseColor("#FFC066");
        int color2 = Color.parseColor("#F33573");
        List<com.github.mikephil.charting.model.GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new com.github.mikephil.charting.model.GradientColor(color1, color2));
        set1.setGradientColors(gradientColors);

        ArrayList dataSets = new ArrayList<>();
        dataSets.clear();
        dataSets.add(set1);

        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
        data.setValueTextSize(0.1f);
        data.setBarWidth(0.45f);
        data.setValueTextColor(getResources().getColor(R.color.theme_text_tint_light));
        data.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        timeChart.setData(data);
        timeChart.getData().notifyDataChanged();
        timeChart.notifyDataSetChanged();
        timeChart.invalidate();
    }

    /**
     * Maps a strike level to a light count by integer division by 4, with negatives clamped to 0:
     * 0 to 3 gives 0, 40 gives 10 and 100 gives 25. Both light timers call it from their own
     * threads, and the view change is posted to the UI thread.
     */
    public synchronized void updateLights(int value) {
        int count = value;
        if (count <= 0) count = 0;
        if (count > 0) count = count / 4;
        int finalCount = count;
        runOnUiThread(() -> showLights(finalCount));
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN) //此注解必须加上
    public void onMessageEvent(Payload payload) {
        // Handles a live strike on the main thread and drops it unless the game is playing. The
        // value becomes both the light target and the strike scored this second, replacing any
        // earlier strike in the same second.
        if (payload.getParams() != null) {
            if ((payload.getParams().get("SendStrikeData") != null)) {//实时击打数据
                if (!isPlaying) return;
                isPaused = false;
                targetStrike = Integer.parseInt(payload.getParams().get("SendStrikeData").toString());
                currentStrike = targetStrike;
            }

        }
    }

    //启动定时 更新时间图标
    public void startScoreLoop() {

        // Clearing isPaused lets pollTimer move the lights toward the next strike.
        isPaused = false;
        //开启播放
        mediaPlayer.start();

        // A cancelled Timer cannot take new tasks, so stopTimers nulls strikeTimer and this
        // creates a new one.
        if (strikeTimer == null) {
            strikeTimer = new Timer();
        }
        // The first tick runs immediately. Each tick advances dataIndex and then records and
        // scores the current strike, so a fresh game first scores against templates[1].
        strikeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    dataIndex++;
                    addTimePoint(currentStrike);
                });
            }
        }, 0, 1000);
    }

    //击打开始定时 更新力度图标和命中图标
    public void startBeatLoop() {
        // Recreated after stopTimers for the same reason as strikeTimer.
        if (beatTimer == null) {
            beatTimer = new Timer();
        }
        // Each second pushes the next template value onto both charts: the strength chart at
        // templateSize, 13 seconds ahead, and the hit chart at nextSecond, the second being
        // scored. Once the template runs out, zeros are pushed.
        beatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (templateSize >= templates.size()) {
                        addStrengthPoint(0);
                    } else {
                        addStrengthPoint(templates.get(templateSize++).getData());
                    }
                    if (nextSecond >= templates.size()) {
                        addHitPoint(0);
                    } else {
                        addHitPoint(templates.get(nextSecond++).getData());
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 添加力度图标的一个点
     *
     * @param number 值
     */
    public void addStrengthPoint(int number) {
        //先定位
        strengthLabels.add("" + strengthCount++); //X轴标签
        strengthValues.add((float) number); //y轴值

        //缩放控制表格
        float scaleX = strengthLabels.size() / (float) maxStrengthPoints;              //缩放图表的量度

        // The zoom calls widen the chart to scaleX = points / 13. The touch matrix is then rebuilt
        // as a scale by scaleX followed by a left shift of width × (scaleX - 1), which brings the
        // newest 13 bars into view. With 26 points, scaleX is 2 and the chart shifts left by one
        // full width.
        strengthChart.zoom(0f, 1.0f, 0f, 0f);
        strengthChart.zoom(scaleX, 1.0f, 0f, 0f);
        fillStrengthChart(strengthCount, strengthValues);

        Matrix matrix = strengthChart.getViewPortHandler().getMatrixTouch();
        // 平移缩放都要操作线程
        matrix.setTranslate(-(strengthChart.getContentRect().width() * (scaleX - 1)), 0f);
        matrix.preScale(scaleX, 1f);
        strengthChart.getViewPortHandler().refresh(matrix, strengthChart, true);

    }

    /**
     * 添加命中击打图标的一个点
     *
     * @param number 值
     */
    public void addHitPoint(int number) {
        //先定位
        hitLabels.add("" + hitCount++); //X轴标签
        hitValues.add((float) number); //y轴值

        //缩放控制表格
        float scaleX = hitLabels.size() / (float) maxHitPoints;           //缩放图表的量度

        // Same windowing as addStrengthPoint but with a ten-bar window: with 20 points, scaleX is
        // 2 and the newest ten bars are shown.
        hitChart.zoom(0f, 1.0f, 0f, 0f);
        hitChart.zoom(scaleX, 1.0f, 0f, 0f);
        fillHitChart(hitCount, hitValues);

        Matrix matrix = hitChart.getViewPortHandler().getMatrixTouch();
        // 平移缩放都要操作线程
        matrix.setTranslate(-(hitChart.getContentRect().width() * (scaleX - 1)), 0f);
        matrix.preScale(scaleX, 1f);
        hitChart.getViewPortHandler().refresh(matrix, hitChart, true);
    }

    /**
     * 添加时间图标的一个点
     *
     * @param number 值
     */
    public void addTimePoint(int number) {
        //先定位
        timeLabels.add("" + timeCount++); //X轴标签
        timeValues.add((float) number); //y轴值

        //缩放控制表格
        float scaleX = timeLabels.size() / (float) maxHitPoints;           //缩放图表的量度

        // Same ten-bar windowing as addHitPoint, applied to the time chart.
        timeChart.zoom(0f, 1.0f, 0f, 0f);
        timeChart.zoom(scaleX, 1.0f, 0f, 0f);
        fillTimeChart(timeCount, timeValues);

        Matrix matrix = timeChart.getViewPortHandler().getMatrixTouch();
        // 平移缩放都要操作线程
        matrix.setTranslate(-(timeChart.getContentRect().width() * (scaleX - 1)), 0f);
        matrix.preScale(scaleX, 1f);
        timeChart.getViewPortHandler().refresh(matrix, timeChart, true);
        //当前数值
        binding.currentStrikeView.setText(String.valueOf(currentStrike));

        // Only seconds with a nonzero strike count as hits. The label is the running timeCount,
        // which includes the ten seed points.
        if (currentStrike > 0) hits.add(new ListBean(String.valueOf(timeCount), currentStrike));

        //计算分数
        calculateScore(currentStrike);

        // With this cleared, a second with no new strike event records 0 and scores nothing.
        currentStrike = 0;
    }

    /**
     * 计算和显示分数
     */
    public int calculateScore(int currentStrike) {
        // Logs the strike, the second and the template value; an out-of-range dataIndex is ignored
        // here.
        try {
            LogUtil.logErrorWithTag("78787878", currentStrike + "  " + dataIndex + "  " + templates.get(dataIndex).getData());
        } catch (Exception ignored) {

        }
        // The badge is hidden first and shown again only when a score is awarded.
        binding.scoreDeltaView.setVisibility(View.GONE);
        int delta = 0;
        if (currentStrike == 0) return 0;
        //给分数
        try {
            // Scores against the template value for the second startScoreLoop just reached. An
            // index past the template's end throws, the catch logs it, and no score is added.
            int sec = dataIndex;
            int ts = templates.get(sec).getData();
            // Strikes during a zero-template second score nothing and leave the badge hidden.
            if (ts == 0) return 0;
            if (currentStrike == ts) {
                //完全符合要求 100分
                delta = 100;
            } else {
                delta = 0;
            }
            // Below the target, the score is proportional with integer division: target 40 and
            // strike 30 give 100 * 30 / 40 = 75.
            if (currentStrike < ts) {
                //力度不够 减少分数
                delta = 100 * currentStrike / ts;
            } else {
                // Above the target, every unit over costs the same share: target 40 and strike 50
                // give gap 10 and 100 - 25 = 75. Exactly twice the target gets 10, and anything
                // higher keeps delta at 0 but still shows "+0". An exact match arrives here with
                // gap 0 and still gets 100.
                int valueGap = currentStrike - ts;
                if (valueGap == ts) {
                    //超出部分等于原数据 分数10
                    delta = 10;
                }
                if (valueGap < ts) {
                    //力度过度 减少分数
                    delta = 100 - (100 * valueGap / ts);
                }
            }
            binding.scoreDeltaView.setVisibility(View.VISIBLE);
            binding.scoreDeltaView.setText("+" + delta);
            ViewAnimUtil.show(binding.scoreDeltaView, 2);
            // Nothing in this activity lowers or resets score, so it keeps growing across a pause
            // and resume.
            score += delta;
            binding.scoreView.setText(getString(R.string.report_score_label) + "：" + score);
            LogUtil.logError("分数：" + score + "   当前得分：" + delta + "   原数据：" + ts + "  现在数据：" + currentStrike + "  时间：" + dataIndex);
        } catch (Exception e) {
            LogUtil.logError("分数计算错误：" + e.toString());
        }

        return delta;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses the flag set in onCreate, cancels every timer and releases the player, so no
        // timer task keeps touching views after the activity is gone.
        AppConfig.setForeground("0");
        if (sampleTimer != null) sampleTimer.cancel();
        if (sampleTimer != null) sampleTimer = null;
        if (pollTimer != null) pollTimer.cancel();
        if (pollTimer != null) pollTimer = null;
        if (playbackTimer != null) playbackTimer.cancel();
        if (playbackTimer != null) playbackTimer = null;
        if (mediaPlayer != null) mediaPlayer.release();
        stopTimers();
        cancelCountdownTimer();
    }

    public void cancelCountdownTimer() {
        //取消倒计时
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTimer != null) countdownTimer = null;
    }

    /**
     * 停止游戏定时器
     */
    public void stopTimers() {
        // Only the two game-loop timers are stopped; the light timers and playbackTimer keep
        // running until onDestroy.
        if (strikeTimer != null) strikeTimer.cancel();
        if (strikeTimer != null) strikeTimer = null;
        if (beatTimer != null) beatTimer.cancel();
        if (beatTimer != null) beatTimer = null;

    }

    //倒计时
    public void startCountdown() {

        // The first tick comes 1.3 s after the call and then every second, so the text reads 3,
        // then 2 at 1.3 s, 1 at 2.3 s and 0 at 3.3 s. At 0 the timer is cancelled, the dialog is
        // dismissed, gameState becomes 1 and both game loops start from the timer thread.
        View dialogView = View.inflate(this, R.layout.dialog_star_game_prompt, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        TextView countdownText = dialogView.findViewById(R.id.countdownText);
        // A one-element array lets the anonymous TimerTask change the count, because captured
        // locals must be effectively final.
        int[] counter = new int[1];
        counter[0] = 3;
        countdownText.setText(String.valueOf(counter[0]));

        if (countdownTimer == null) countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                counter[0]--;
                runOnUiThread(() -> updateCountdownText(countdownText, counter));

                // Cancelling from inside the task lets the current run finish, and the loops start
                // within that same run.
                if (counter[0] <= 0) {
                    cancelCountdownTimer();
                    dialog.dismiss();
                    gameState = 1;
                    startScoreLoop();
                    startBeatLoop();
                }

            }

            private void updateCountdownText(TextView textView, int[] counter) {
                String text = String.valueOf(counter[0]);
                textView.setText(text);
            }
        }, 1300, 1000);
        showDialogIfNeeded(dialog, 0);
    }

}
