/*
 * Runs one "hardcore mode" exchange between a controller and a wearer: each side records a voice
 * clip, uploads it to Alibaba OSS, and sees and plays the other side's clip, then a server request
 * submits, closes or changes the cancel state. In onCreate, initData reads the intent, builds the
 * OSS client and starts two timers. A one-second countdown task turns a press of about three
 * seconds on the role's button into permission to record. A three-second poll task checks both
 * sides' object keys and downloads any clip it finds. The master and wearer path and status fields
 * are shared by the UI thread, the poll timer's thread and OSS callback threads. ViewModel
 * responses are shown or close the screen with a result.
 */
package taldedor.qiui.com.activity.equipment.currency;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityHardcoreModeBinding;
import app.manager.OssStsProvider;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import currency.CurrencyViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import audio.AudioPlayer;

/**
 * 硬核模式页面
 */
public class HardcoreModeActivity extends ToyActivityBase {

    public ActivityHardcoreModeBinding binding;
    public CurrencyViewModel viewModel; //接口操作
    public OSS ossClient;//OSS实例
    /**
     * Set in initData to the numeric uid plus 5 and used as the folder segment of every object
     * key, so both devices of one toy read and write under the same folder; e.g. uid "123" gives
     * 128 and keys under "HardcoreMode/128/".
     */
    public int ossPathId = 0;//根据参数生成ossPath。

    public String uid;
    /**
     * A value of 1 selects the controller side everywhere (button, layouts, master fields and
     * object key); any other value, including the default 0 from the intent, selects the wearer
     * side.
     */
    public int toyRole;
    public int hardcoreMode;// 硬核模式，0未发起 1已发起 2拒绝 3已取消
    public int hardcoreCancel;//申请取消，0：未申请，1：主控申请取消，2：被控申请取消

    public int wearerUserId;
    public int controllerUserId;

    /**
     * Holds only the most recently shown press dialog; the countdown tick and a touch-up both
     * dismiss this field, so they rely on showPressDialog having run first.
     */
    public AlertDialog dialog;

    public Timer countdownTimer;//倒计时定时器
    /**
     * Each ACTION_DOWN resets this to 2, and the tick lowers it once per second while the press is
     * held.
     */
    public int countdownTicks = 3;//开始倒计时刻度盘
    public boolean pressHeld;//判断是否按住按钮
    /**
     * Once true it stays true: the tick clears pressHeld at the same moment, and handleTouchAction
     * ignores all touches while this is set, so the hold only unlocks recording once.
     */
    public boolean countdownFinished;//显示完成倒计时状态

    /**
     * A single TimerTask instance scheduled in initData; java.util.Timer refuses to schedule the
     * same task twice, so initData must run only once per activity.
     */
    public TimerTask countdownTask = new TimerTask() {
        private void tick() {
            // 通知TIMERTASK,执行内容。
            if (pressHeld) {
                // Trace from a press (ticks = 2): first tick gives 1, second gives 0, both keep
                // recording at 0; third gives -1, which ends the hold and sets the recording flag
                // to 1.
                if (--countdownTicks < 0) {
                    pressHeld = false;
                    dialog.dismiss();
                    if (toyRole == 1) {
                        binding.confirmButton.setBackgroundResource(R.mipmap.recycle);//停止录音
                        masterRecording = 1;//结束录音
                    } else {
                        binding.cancelButton.setBackgroundResource(R.mipmap.recycle);//停止录音
                        wearerRecording = 1;//结束录音
                    }
                } else {
                    if (toyRole == 1) {
                        binding.confirmButton.setBackgroundResource(R.mipmap.round_cell);//开始录音
                        masterRecording = 0;//开始录音
                    } else {
                        binding.cancelButton.setBackgroundResource(R.mipmap.round_cell);//开始录音
                        wearerRecording = 0;//开始录音
                    }
                }
                // Computed on every held tick so that it turns true on exactly the tick that
                // crossed below zero.
                countdownFinished = countdownTicks < 0;
            }
        }

        @Override
        public void run() {
            // The timer fires on its own thread, but tick changes views and shares pressHeld and
            // the tick count with the touch handler, so it runs on the UI thread.
            runOnUiThread(this::tick);
        }
    };

    public Timer pollTimer;//OSS监听
    /**
     * Runs on pollTimer's background thread, so the blocking existence checks inside
     * checkRemoteFile stay off the UI thread; that method posts its view changes back itself.
     */
    public TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            checkRemoteFile(0);//更新状态--主控端
            checkRemoteFile(1);//更新状态--被控端
        }
    };

    public String masterLocalPath = "";//本地录音路径--主控
    public String masterRemotePath = "";//上传OSSPath--主控
    /**
     * The onFinishedRecord listeners accept a clip only when this flag is 1; the tick sets it.
     */
    public int masterRecording = 0;//开始录音为0，结束录音为1
    /**
     * Written by checkRemoteFile (1), downloadAudio's callbacks (2, 3 or back to 0) and read to
     * decide whether a poll starts a new download.
     */
    public int masterDownloadStatus = 0;//未下载为0，下载中1，下载完成2，下载失败3

    public String wearerLocalPath = "";//本地录音路径--被控
    public String wearerRemotePath = "";//上传OSSPath--被控
    public int wearerRecording = 0;//开始录音为0，结束录音为1
    public int wearerDownloadStatus = 0;//未下载为0，下载中1，下载完成2，下载失败3


    /**
     * A clip finished before the hold countdown completed is refused with a toast; an accepted
     * clip with a zero-second length is counted as 1 before it is uploaded and shown.
     */
    private void onMasterRecordFinished(String recordAudioPath, int recordTime) {//录音结束
        if (masterRecording == 1) {//主控录音
            recordTime = recordTime == 0 ? 1 : recordTime;
            setAudioPath(recordAudioPath, recordTime);
        } else {
            ToastUtil.showToastCenter(this.getString(R.string.stopRecording));
        }
    }

    private void onWearerRecordFinished(String recordAudioPath, int recordTime) {//录音结束
        if (wearerRecording == 1) {//被控录音
            recordTime = recordTime == 0 ? 1 : recordTime;
            setAudioPath(recordAudioPath, recordTime);
        } else {
            ToastUtil.showToastCenter(this.getString(R.string.stopRecording));
        }
    }


    /**
     * 显示币数据
     */
    private void showCurrencyData(CurrencyDataModel body) {
        // When the base class's handleAuthFailure returns true for this state, the numbers are not
        // shown.
        if (handleAuthFailure(body.getState())) {
            return;
        }
        // Both text views get the same currency value taken from the response data.
        binding.statusText.setText(this.getString(R.string.currency) + ": " + body.getData());
        binding.countText.setText(this.getString(R.string.currency) + ": " + body.getData());
    }


    /**
     * Observes the first LiveData, the channel whose sendFirstRequest is used by closeHardcoreMode
     * and updateCancelStatus; a response not stopped by handleAuthFailure shows a toast and closes
     * the screen with a result.
     */
    private void onMasterStateChanged(CurrencyDataModel body) {
        if (handleAuthFailure(body.getState())) {
            return;
        }
        ToastUtil.showToastCenter(this.getString(R.string.operateSuccessful) + "...");
        finishWithResult();
    }


    /**
     * Observes the second LiveData, whose sendSecondRequest is used by requestVerifyCode; it also
     * toasts and closes the screen with a result.
     */
    private void onWearerStateChanged(CurrencyDataModel body) {
        if (handleAuthFailure(body.getState())) {
            return;
        }
        ToastUtil.showToastCenter(this.getString(R.string.operateSuccessful) + "...");
        finishWithResult();
    }

    /**
     * Puts back the static button background and releases the shared AudioPlayer; the given
     * MediaPlayer is not used.
     */
    public static void resetPlaybackView(ImageView imageView, MediaPlayer mediaPlayer) {
        imageView.setBackgroundResource(R.mipmap.button_toy_bg_style_active);
        AudioPlayer.release();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        if (toyRole == 1) {// 主控
            binding.confirmButton.setOnTouchListener((v, ev) -> onMasterTouch(v, ev));
            binding.contentLayout.setVisibility(View.GONE);
        } else {// 被控
            binding.cancelButton.setOnTouchListener((v, ev) -> onWearerTouch(v, ev));
            binding.headerLayout.setVisibility(View.GONE);
        }

        // Both record listeners are set for either role; each one checks its own side's recording
        // flag before accepting a clip.
        binding.recordButtonStart.setOnFinishedRecordListener((recordAudioPath, recordTime) -> onMasterRecordFinished(recordAudioPath, recordTime));
        binding.recordButtonStop.setOnFinishedRecordListener((recordAudioPath, recordTime) -> onWearerRecordFinished(recordAudioPath, recordTime));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hardcore_mode);
        // The ViewModel is scoped to this activity through the application-level factory, so its
        // LiveData lives as long as this screen.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(CurrencyViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setEventHandler(new HardcoreModeCallback());

        StatusBarHelper.create(this)
                .apply();

        // 系统栏透明

        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Order matters: initData reads toyRole and the ids that init and the request builders
        // use, and the binding must exist before initData touches its views.
        initData();
        init();
        observeViewModel();

        //硬核试图 请求 验证码
        requestVerifyCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 销毁定时器
        cancelTimers();
    }

    /**
     * 销毁定时器
     */
    public void cancelTimers() {
        // Cancel stops future runs of both timers, but a task already running completes; clearing
        // the fields afterwards marks the timers as gone.
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
        if (null != countdownTimer) {
            countdownTimer = null;
        }

        if (null != pollTimer) {
            pollTimer.cancel();
        }
        if (null != pollTimer) {
            pollTimer = null;
        }
    }

    /**
     * 返回设备列表
     */
    public void finishWithResult() {
        // The caller receives RESULT_OK with extras "respond" = "finish" and "stateChange" =
        // "stateChange" before the screen finishes.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("respond", "finish");
        resultIntent.putExtra("stateChange", "stateChange");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 关闭硬核模式
     */
    public void closeHardcoreMode() {
        String nowM = DateUtils2.getCurrentTimeString();
        // Every request sends the uid joined to the current time string with an underscore,
        // encrypted by the TIME_STAMP mode of EncryptUtil, as toyUid.
        String originRandNum = this.uid + "_" + nowM;

        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, originRandNum));
        map.put("type", String.valueOf(toyRole));
        // type carries the role number, so the server knows which side closes the mode.
        viewModel.sendFirstRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/closeHardcoreMode", map, DialogUtil.createLoadingDialog(this, this.getString(R.string.cancel) + "..."));
    }

    public void deleteOssFile(String remotePath, int delete) {
        // The delete always targets the same bucket that the upload, download and existence check
        // use.
        DeleteObjectRequest deleteRequest = new DeleteObjectRequest("qiui-cn", remotePath);
        LogUtil.logDebug("deleteOSSFile:" + remotePath);

        ossClient.asyncDeleteObject(deleteRequest, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest deleteObjectRequest, DeleteObjectResult deleteObjectResult) {
                runOnUiThread(() -> {
                    // Success runs on the UI thread and resets the record panel of this device's
                    // own role, whichever path was deleted; only a delete flag of 0 also closes
                    // the screen.
                    updateRecordView(0, 0);
                    if (delete == 0) {
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(DeleteObjectRequest deleteObjectRequest, ClientException e, ServiceException e1) {
                LogUtil.logDebug("onFailure!");
            }
        });
    }


    //下载音频
    public void downloadAudio(String objectKey) {

        // The side is chosen by comparing the key with masterRemotePath, so a key equal to both
        // paths counts as the master side.
        final boolean isMaster = objectKey.equals(masterRemotePath);
        LogUtil.logDebug("httpPath:" + objectKey);
        GetObjectRequest get = new GetObjectRequest("qiui-cn", objectKey);

        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {

                LogUtil.logDebug("下载成功");
                // 请求成功
                InputStream inputStream = getObjectResult.getObjectContent();
                //获取文件大小
                long contentLength = getObjectResult.getContentLength();
                // The buffer is sized from the reported content length, and the loop fills it in
                // pieces because one read can return fewer bytes than asked.
                int size = (int) contentLength;
                byte[] buffer = new byte[size];
                int len = 0;
                while (len < contentLength) {
                    try {
                        //存到byte数组
                        int read = inputStream.read(buffer, len, size - len);
                        // A negative read means the stream ended; the loop stops and the buffer
                        // keeps whatever was filled.
                        if (read < 0) {
                            break;
                        }
                        len += read;
                    } catch (Exception e) {
                        // The side of this download, if in progress (1), is marked failed (3). A
                        // failed side is started again only after a poll finds the object missing,
                        // because only that empties its remote path.
                        if (isMaster && masterDownloadStatus == 1) {
                            masterDownloadStatus = 3;
                        }
                        if (!isMaster && wearerDownloadStatus == 1) {
                            wearerDownloadStatus = 3;
                        }
                        LogUtil.logDebug("开始读取数据:" + e.toString());
                        break;
                    }
                }
                try {
                    inputStream.close();
                } catch (Exception e) {
                    LogUtil.logDebug("inputStream close:" + e.toString());
                }
                try {
                    // Each download gets a new file named by the current milliseconds in the app's
                    // external music folder, so two downloads do not share a file.
                    String localSaveFile = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + DateUtils2.getCurrentMillis() + ".mp3";
                    try (FileOutputStream fileOutputStream = new FileOutputStream(localSaveFile)) {
                        fileOutputStream.write(buffer);
                    }
                    // Setting the path and views waits for the UI thread; the status check there
                    // means a side already marked failed (3) or reset does not take this file.
                    runOnUiThread(() -> {
                        //Duration
                        int durationSeconds = (int) FileUtils.getAudioDurationSeconds(localSaveFile);
                        // The side is chosen by the object key that was requested.
                        if (isMaster && masterDownloadStatus == 1) {
                            masterLocalPath = localSaveFile;
                            binding.confirmButton.setBackgroundResource(R.mipmap.recycle);
                            binding.modeLayout.setVisibility(View.VISIBLE);
                            binding.detailLayout.setVisibility(View.GONE);
                            binding.titleText.setText(String.valueOf(durationSeconds));
                            if (masterDownloadStatus == 1) {
                                masterDownloadStatus = 2;
                            }
                        }
                        if (!isMaster && wearerDownloadStatus == 1) {
                            wearerLocalPath = localSaveFile;
                            binding.cancelButton.setBackgroundResource(R.mipmap.recycle);
                            binding.actionLayout.setVisibility(View.VISIBLE);
                            binding.footerLayout.setVisibility(View.GONE);
                            binding.subtitleText.setText(String.valueOf(durationSeconds));
                            if (wearerDownloadStatus == 1) {
                                wearerDownloadStatus = 2;
                            }
                        }
                        LogUtil.logDebug("masterDownloadStatus:" + masterDownloadStatus);
                        LogUtil.logDebug("wearerDownloadStatus:" + wearerDownloadStatus);
                    });
                } catch (Exception e) {
                    if (isMaster && masterDownloadStatus == 1) {
                        masterDownloadStatus = 3;
                    }
                    if (!isMaster && wearerDownloadStatus == 1) {
                        wearerDownloadStatus = 3;
                    }
                    LogUtil.logDebug("将下载后的文件存放在指定的本地路径:" + e.toString());
                }
            }

            @Override
            public void onFailure(GetObjectRequest getObjectRequest, ClientException e, ServiceException e1) {
                LogUtil.logDebug("下载失败");
                // Resetting the side to 0 lets the next poll, within about three seconds, start
                // the download again.
                if (isMaster) {
                    masterDownloadStatus = 0;
                } else {
                    wearerDownloadStatus = 0;
                }
            }
        });
    }

    /**
     * The status value comes from onActionClick and is sent with the encrypted toyUid through
     * sendFirstRequest.
     */
    public void updateCancelStatus(String status) {
        String nowM = DateUtils2.getCurrentTimeString();
        String originRandNum = this.uid + "_" + nowM;

        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, originRandNum));
        params.put("status", status);
        viewModel.sendFirstRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/updateHardCoreCancel", params, DialogUtil.createLoadingDialog(this, this.getString(R.string.successfullyAuth) + "..."));

    }

    /**
     * 点击提交按钮
     */
    public void submitHardcoreMode() {
        // Both sides' remote paths must be non-empty before the save request is sent; a missing
        // clip shows a toast naming the recording that is still needed.
        if (this.masterRemotePath.length() > 0) {//主控录音存在
            if (this.wearerRemotePath.length() > 0) {//被控录音存在
                String nowM = DateUtils2.getCurrentTimeString();
                String originRandNum = this.uid + "_" + nowM;

                Map<String, String> params = new HashMap<>();
                params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, originRandNum));
                params.put("type", String.valueOf(toyRole));
                // This is the only request sent through sendThirdRequest, whose LiveData
                // showCurrencyData observes.
                viewModel.sendThirdRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/saveHardcoreMode", params, DialogUtil.createLoadingDialog(this, this.getString(R.string.tryingToOperate) + "..."));

            } else {
                ToastUtil.showToastCenter(this.getString(R.string.recordFeedbackAudio));
            }

        } else {
            ToastUtil.showToastCenter(this.getString(R.string.recordSaidAudio));
        }
    }


    public void uploadAudioFile(String localPath, String type, int recordTime) {
        // Key layout is folder, uploader id and file name; e.g. role 1, ossPathId 128,
        // controllerUserId 42, type "0" gives "HardcoreMode/128/42/audio.mp3", the same key that
        // checkRemoteFile polls for the controller side.
        String remotePath = "HardcoreMode/" + this.ossPathId + "/" + (this.toyRole == 1 ? this.controllerUserId : this.wearerUserId) + "/" + (type.equals("1") ? "fingerprint.png" : "audio.mp3");


        // The remote path is recorded before the upload result is known, and a failed upload
        // clears only the local path, not this one.
        if (toyRole == 1) {
            this.masterRemotePath = remotePath;//上传OSS Path
        } else {
            this.wearerRemotePath = remotePath;//上传OSS Path
        }

        LogUtil.logDebug("imagePath：" + remotePath);
        LogUtil.logDebug("localPath：" + localPath);


        PutObjectRequest request = new PutObjectRequest("qiui-cn", remotePath, localPath);
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // OSS callbacks arrive off the UI thread, so the panel update is posted; success
                // shows the player with the duration, failure brings back the record panel.
                runOnUiThread(() -> updateRecordView(recordTime, 1));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> updateRecordView(recordTime, 0));
            }
        });
    }


    public void playAudio(String audioPath, ImageView actionView) {
        // 停止
        AudioPlayer.stop();
        actionView.setBackgroundResource(R.drawable.voice_playing_animation);
        // The cast needs the background to be an animation-list drawable, which the line above
        // sets.
        AnimationDrawable drawable = (AnimationDrawable) actionView.getBackground();
        drawable.start();

        // The completion callback returns the button to its static look and releases the player.
        AudioPlayer.play(this, audioPath, (mediaPlayer) -> {
            resetPlaybackView(actionView, mediaPlayer);
        });
    }

    public void setAudioPath(String audioPath, int recordTime) {
        // 发送请求-上传到OSS
        File audioFile = new File(audioPath);
        // Only an existing file is uploaded, but the local path is stored for this role either
        // way.
        if (audioFile.exists()) {
            LogUtil.logDebug("audioPath：" + audioPath);

            this.uploadAudioFile(audioPath, "0", recordTime);
        }
        if (toyRole == 1) {//主控录音
            this.masterLocalPath = audioPath;
        } else {//被控录音
            this.wearerLocalPath = audioPath;
        }

    }

    /**
     * A success value of 0 clears this role's local clip and shows the record panel again; any
     * other value shows the player panel and the duration in seconds.
     */
    public void updateRecordView(int recordTime, int success) {
        if (toyRole == 1) {//主控录音
            if (success == 0) {
                this.masterLocalPath = "";
                binding.modeLayout.setVisibility(View.GONE);
                binding.detailLayout.setVisibility(View.VISIBLE);
            } else {
                binding.modeLayout.setVisibility(View.VISIBLE);
                binding.detailLayout.setVisibility(View.GONE);
                binding.titleText.setText(String.valueOf(recordTime));
            }

        } else {//被控录音
            if (success == 0) {
                this.wearerLocalPath = "";
                binding.actionLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.subtitleText.setText(String.valueOf(recordTime));
            }
        }

    }

    /**
     * Builds a new dialog on every press and stores it in the dialog field, replacing the earlier
     * reference.
     */
    public void showPressDialog() {
        // 构建视图
        View dlogView = View.inflate(this, R.layout.layout_press_to_take_photo, null);
        // 构建对话框
        dialog = new AlertDialog.Builder(this)
                .setView(dlogView)
                .create();

        ImageView imageView = dlogView.findViewById(R.id.promptImageView);

        ImageLoader.loadResourceImage(this, R.drawable.hold_on, imageView);

        // The transparent window lets only the hold prompt image show, and touching outside does
        // not close it, so the press ends only through a touch-up, a cancel or the countdown.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Only the first press and release matter before the countdown finishes; once
     * countdownFinished is true, touches pass through without effect.
     */
    public void handleTouchAction(MotionEvent event) {
        if (!countdownFinished) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    pressHeld = true;
                    // Starting at 2 means the third held tick, about three seconds after the press
                    // depending on timer phase, completes the countdown.
                    countdownTicks = 2;

                    this.showPressDialog();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    pressHeld = false;
                    // Lifting the finger or losing the gesture stops the countdown where it is;
                    // the next press starts it again from 2.
                    dialog.dismiss();
                    break;
            }

        }
    }

    /**
     * 判断文件是否存在，0为主控，1为被控
     */
    public void checkRemoteFile(int taskType) {
        // Runs on the poll thread; doesObjectExist blocks until OSS answers, and any error is only
        // logged, so the next poll simply tries again.
        switch (taskType) {
            case 0://主控
                try {
                    boolean existState = ossClient.doesObjectExist("qiui-cn", "HardcoreMode/" + ossPathId + "/" + controllerUserId + "/audio.mp3");
                    if (existState) {
                        // 改变UI
                        runOnUiThread(() -> binding.confirmButton.setBackgroundResource(R.mipmap.recycle));

                        // 避免重复发起下载
                        if (masterDownloadStatus == 0 || masterRemotePath.length() <= 0) {

                            this.masterRemotePath = "HardcoreMode/" + ossPathId + "/" + controllerUserId + "/audio.mp3";
                            this.masterDownloadStatus = 1;

                            downloadAudio(this.masterRemotePath);
                        }

                    } else {
                        // A missing object clears the path and shows the record panel, which also
                        // lets a later upload be downloaded afresh.
                        masterRemotePath = "";
                        // 改变UI

                        runOnUiThread(() -> {
                            binding.modeLayout.setVisibility(View.GONE);
                            binding.detailLayout.setVisibility(View.VISIBLE);
                        });
                    }
                } catch (Exception e) {
                    LogUtil.logErrorWithTag("判断文件是否存在ErrorCode", e.toString());
                }

                break;
            case 1:// 被控

                try {
                    boolean existState = ossClient.doesObjectExist("qiui-cn", "HardcoreMode/" + ossPathId + "/" + wearerUserId + "/audio.mp3");
                    if (existState) {
                        // 改变UI
                        runOnUiThread(() -> binding.cancelButton.setBackgroundResource(R.mipmap.recycle));
                        // 避免重复发起下载
                        if (wearerDownloadStatus == 0 || wearerRemotePath.length() <= 0) {

                            this.wearerRemotePath = "HardcoreMode/" + ossPathId + "/" + wearerUserId + "/audio.mp3";
                            this.wearerDownloadStatus = 1;

                            downloadAudio(this.wearerRemotePath);
                        }
                    } else {
                        wearerRemotePath = "";
                        // 改变UI
                        runOnUiThread(() -> {
                            binding.actionLayout.setVisibility(View.GONE);
                            binding.footerLayout.setVisibility(View.VISIBLE);
                        });
                    }
                } catch (Exception e) {
                    LogUtil.logErrorWithTag("判断文件是否存在ErrorCode", e.toString());
                }

                break;
        }
    }

    /**
     * 请求验证码
     */
    public void requestVerifyCode() {
        // Asks the server for the hardcore mode verification code through sendSecondRequest right
        // after the screen is set up.
        String nowM = DateUtils2.getCurrentTimeString();
        String originRandNum = this.uid + "_" + nowM;
        Map<String, String> data = new HashMap<>();
        data.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, originRandNum));
        viewModel.sendSecondRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/getVerifyHardcoreModeCode", data, DialogUtil.createLoadingDialog(this, this.getString(R.string.sendingLogin) + "..."));
    }

    private boolean onMasterTouch(View view, MotionEvent motionEvent) {
        handleTouchAction(motionEvent);
        // Returning false leaves the event unconsumed, so the button keeps its own touch and click
        // handling.
        return false;
    }

    private boolean onWearerTouch(View view, MotionEvent motionEvent) {
        handleTouchAction(motionEvent);
        return false;
    }

    public void observeViewModel() {
        // Third, first and second LiveData map to the currency display and the two result handlers
        // that close the screen.
        viewModel.getThirdLiveData().observe(this, this::showCurrencyData);
        viewModel.getFirstLiveData().observe(this, this::onMasterStateChanged);
        viewModel.getSecondLiveData().observe(this, this::onWearerStateChanged);
    }

    public void initData() {
        // 通过OssStsProvider获取用STS鉴权模式初始化OSSClient。
        OssStsProvider stsProvider = new OssStsProvider(AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        ossClient = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", stsProvider);

        // 获取数据
        Intent intent = getIntent();
        this.uid = intent.getStringExtra("toyUid");
        if (this.uid != null && this.uid.length() > 0) {// toyUid分解为uid
            // Only the text before the first underscore is kept, e.g. "123_abc" becomes "123";
            // parseInt below needs that part to be a decimal integer.
            this.uid = this.uid.split("_")[0];
        }
        this.ossPathId = Integer.parseInt(this.uid) + 5;
        this.toyRole = intent.getIntExtra("ToyRole", 0);
        this.hardcoreMode = intent.getIntExtra("hardcoreMode", 0);// 硬核模式，0未发起 1已发起 2拒绝 3已取消
        this.hardcoreCancel = intent.getIntExtra("hardcoreCancel", 0);//申请取消，0：未申请，1：主控申请取消，2：被控申请取消

        this.wearerUserId = intent.getIntExtra("wearerUserId", 0);
        this.controllerUserId = intent.getIntExtra("controllerUserId", 0);

        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);//去掉阴影

        // 每一秒刷新一次倒计时
        countdownTimer = new Timer();
        // Both timers first fire one second after setup; the countdown repeats every second and
        // the poll every three seconds until cancelTimers.
        countdownTimer.schedule(countdownTask, 1000, 1000);

        // 监听文件上传成功
        pollTimer = new Timer();
        pollTimer.schedule(pollTask, 1000, 3000);

        // The hint depends on the mode and the role; for a cancelled mode it also depends on which
        // side asked to cancel, 1 for the controller and 2 for the wearer.
        switch (hardcoreMode) {
            case 0:// 未发起
                binding.hintText.setText(this.getString(R.string.noSponsors));
                break;
            case 1:// 已发起
                binding.hintText.setText(toyRole == 1 ? this.getString(R.string.noSponsored) : this.getString(R.string.noSponsors));
                break;
            case 2:// 拒绝
                binding.hintText.setText(toyRole == 1 ? this.getString(R.string.noSponsors) : this.getString(R.string.noSponsored));
                break;
            case 3:// 已取消
                if (toyRole == 1) {
                    binding.hintText.setText(hardcoreCancel == 1 ? this.getString(R.string.noSponsors) : this.getString(R.string.noSponsored));
                } else {
                    binding.hintText.setText(hardcoreCancel == 2 ? this.getString(R.string.noSponsors) : this.getString(R.string.noSponsored));
                }

                break;
        }
        LogUtil.logDebug("hardcoreMode:" + hardcoreMode + "   hardcoreCancel:" + hardcoreCancel);
    }

    /**
     * Set as the binding's event handler in onCreate, so layout clicks reach these methods, which
     * read the activity's mode, role and path fields.
     */
    public class HardcoreModeCallback {
        /**
         * 主控删除按钮
         */
        public void onMasterDeleteClick() {
            // Deleting is allowed only for modes 0, 1 and 2; any other mode shows a hint toast
            // instead.
            if (hardcoreMode == 0 || hardcoreMode == 1 || hardcoreMode == 2) {// 未发起，已发起，拒绝删除-提示
                HardcoreModeActivity.this.deleteOssFile(masterRemotePath, 1);
            } else {
                ToastUtil.showToastCenter(HardcoreModeActivity.this.getString(R.string.cubToyHint));
            }
        }

        /**
         * 被控删除按钮
         */
        public void onWearerDeleteClick() {
            if (hardcoreMode == 0 || hardcoreMode == 1 || hardcoreMode == 2) {// 未发起，已发起，拒绝删除-提示
                HardcoreModeActivity.this.deleteOssFile(wearerRemotePath, 1);
            } else {
                ToastUtil.showToastCenter(HardcoreModeActivity.this.getString(R.string.cubToyHint));
            }

        }

        /*
         * 功能区
         * */

        public void onActionClick() {
            // The button's effect depends on mode and role: mode 0 submits, modes 1 and 2 submit
            // on one side and close on the other, and mode 3 sends a cancel status.
            switch (hardcoreMode) {
                case 0:// 未发起-发送申请
                    HardcoreModeActivity.this.submitHardcoreMode();
                    break;
                case 1:// 已发起
                    if (toyRole == 1) {
                        HardcoreModeActivity.this.closeHardcoreMode();
                    } else {
                        HardcoreModeActivity.this.submitHardcoreMode();
                    }
                    break;
                case 2:// 拒绝
                    if (toyRole == 1) {
                        HardcoreModeActivity.this.submitHardcoreMode();
                    } else {
                        HardcoreModeActivity.this.closeHardcoreMode();
                    }

                    break;
                case 3:// 已取消
                    if (toyRole == 1) {
                        // Sends "2" when this device's own role is the one that asked to cancel (1
                        // for controller, 2 for wearer) and "1" otherwise.
                        HardcoreModeActivity.this.updateCancelStatus(hardcoreCancel == 1 ? "2" : "1");
                    } else {
                        HardcoreModeActivity.this.updateCancelStatus(hardcoreCancel == 2 ? "2" : "1");
                    }
                    break;
            }
        }

        public void onMasterPlayClick() {
            // Plays whatever local path the side holds, from its own recording or from a finished
            // download.
            playAudio(masterLocalPath, binding.iconLeft);
        }

        public void onWearerPlayClick() {
            playAudio(wearerLocalPath, binding.iconRight);
        }
    }
}
