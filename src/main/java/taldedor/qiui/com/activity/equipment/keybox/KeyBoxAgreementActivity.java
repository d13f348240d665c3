/*
 * Runs a two-party agreement screen where the master side (toyRole 1) and the other side each
 * record a short voice clip, exchange it through cloud object storage, and then submit, close or
 * cancel a mode on the server. onCreate reads the intent extras and starts two timers. One timer
 * counts how long the record button is held, and the other polls storage every three seconds for
 * each side's clip. Clips that are found are downloaded into app storage and made playable. Server
 * replies come back through three LiveData observers, which either update the verify-code labels
 * or finish the screen with a result. Both timers change fields that the UI thread also reads, so
 * every view change they cause is posted with runOnUiThread.
 */
package taldedor.qiui.com.activity.equipment.keybox;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.annotation.SuppressLint;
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

import audio.AudioPlayer;
import app.base2.ToyActivityBase;
import app.binding.ActivityKeyboxAgreementBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import currency.CurrencyViewModel;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.manager.OssStsProvider;

import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

public class KeyBoxAgreementActivity extends ToyActivityBase {

    public ActivityKeyboxAgreementBinding binding;
    public CurrencyViewModel viewModel;
    public String toyUid;
    /**
     * toyRole 1 is handled as the master side and any other value as the wearer side. hardcoreMode
     * 0 to 3 picks what the action button does and which message is shown. countdown is the number
     * of one-second ticks left before a held record button counts as long enough.
     */
    public int toyRole,hardcoreMode,hardcoreCancel,wearerUserId,controllerUserId,sessionKey = 0,countdown = 3;
    public boolean timeUp;
    //OSS
    public OSS ossClient;
    /**
     * An empty remote path means no clip is known for that side yet; submitHardcoreMode refuses to
     * send until both remote paths are non-empty.
     */
    public String masterLocalPath = "",masterRemotePath = "",wearerLocalPath = "",wearerRemotePath = "";
    /**
     * An audio state of 1 means the button was held long enough, and only then is a finished
     * recording uploaded. Download status is 0 when idle or after the request itself failed, 1
     * while a download runs, 2 once the clip is saved locally, and 3 if reading or writing the
     * clip failed.
     */
    public int masterAudioState = 0,masterDownloadStatus = 0,wearerAudioState = 0,wearerDownloadStatus = 0;//音频状态
    /**
     * uiTimer ticks the hold countdown every second, and pollTimer checks storage every three
     * seconds.
     */
    public Timer uiTimer,pollTimer;
    public boolean recording;
    public AlertDialog recordingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before init because init branches on toyRole, which initData reads
        // from the intent. fetchVerifyCode also needs the toyUid that initData sets.
        binding = (ActivityKeyboxAgreementBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_keybox_agreement);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(CurrencyViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new ClickHandler());
        //状态栏
        StatusBarHelper.create(this).apply();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initData();
        init();
        observeViewModel();
        fetchVerifyCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timers stops the polling and countdown tasks, so they do not keep posting
        // view updates after the activity is gone.
        cancelTimers();
    }

    /**
     * Each timer is cancelled and then dropped, so calling this twice does nothing the second
     * time.
     */
    public void cancelTimers() {
        if (uiTimer!=null) uiTimer.cancel();
        if (uiTimer!=null) uiTimer = null;
        if (pollTimer!=null) pollTimer.cancel();
        if (pollTimer!=null) pollTimer = null;
    }

    public class ClickHandler {
        /**
         * In mode 0 either side submits. In mode 1 the master closes and the wearer submits, and
         * mode 2 is the reverse. In mode 3 a cancel is sent with status "2" when hardcoreCancel
         * equals this side's own number (1 for master, 2 for wearer), and with "1" otherwise.
         */
        public void onActionClick() {
            switch (hardcoreMode){
                case 0:
                    submitHardcoreMode();
                    break;
                case 1:
                    if (toyRole==1)
                        closeHardcoreMode();
                    else
                        submitHardcoreMode();
                    break;
                case 2:
                    if (toyRole==1)
                        submitHardcoreMode();
                    else
                        closeHardcoreMode();
                    break;
                case 3:
                    // Example: a master with hardcoreCancel 1 sends "2", and a wearer with
                    // hardcoreCancel 1 sends "1".
                    if (toyRole==1)
                        cancelHardcoreMode(hardcoreCancel==1?"2":"1");
                    else
                        cancelHardcoreMode(hardcoreCancel==2?"2":"1");
                default:
                    break;
            }
        }

        public void deleteMasterAudio() {
            // Deleting is only allowed in modes 1 and 2. Return code 1 keeps the activity open
            // after the delete succeeds.
            if (hardcoreMode==1||hardcoreMode==2) deleteOssFile(masterRemotePath,1);
            else ToastUtil.showToastCenter(getString(R.string.content_hardcoreModeMessage4));
        }

        public void deleteWearerAudio() {
            if (hardcoreMode==1||hardcoreMode==2) deleteOssFile(wearerRemotePath,1);
            else ToastUtil.showToastCenter(getString(R.string.content_hardcoreModeMessage4));
        }

        public void playMasterAudio() {
            // Plays the last local copy. The path is empty until a recording was made or a
            // download finished.
            playAudioWithAnimation(masterLocalPath, binding.iconFirst);
        }

        public void playWearerAudio() {
            playAudioWithAnimation(wearerLocalPath, binding.iconSecond);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        // Each side gets hold-to-record behaviour only on its own button, and the other side's
        // layout is hidden.
        if (toyRole==1) {
            binding.confirmButton.setOnTouchListener((view, event)-> onMasterTouch(view,event));
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.cancelButton.setOnTouchListener((view, event)-> onWearerTouch(view,event));
            binding.topLayout.setVisibility(View.GONE);
        }
        // Both record buttons get finish listeners, but each listener uploads only when its own
        // side's audio state is 1.
        binding.recordButtonFirst.setOnFinishedRecordListener((audioPath, time) -> onMasterRecordFinished(audioPath,time));
        binding.recordButtonSecond.setOnFinishedRecordListener((audioPath, time) -> onWearerRecordFinished(audioPath,time));
    }

    private boolean onMasterTouch(View v, MotionEvent event) {
        handleRecordTouch(event);
        // Returning false leaves the touch unconsumed, so the button's own touch handling,
        // including its recorder, still runs.
        return false;
    }

    private boolean onWearerTouch(View view, MotionEvent event) {
        handleRecordTouch(event);
        return false;
    }

    public void handleRecordTouch(MotionEvent event) {
        // Once a hold has reached the full countdown, timeUp is true and later touches are
        // ignored, so a finished clip cannot be re-armed.
        if (timeUp) return;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                // Starting at 2, the one-second ticks go 2 to 1, then 1 to 0, then 0 to -1. The
                // third tick marks the hold as long enough.
                countdown = 2;
                showRecordingDialog();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recording = false;
                // The dialog is created on ACTION_DOWN, so UP and CANCEL only arrive after it
                // exists.
                recordingDialog.dismiss();
                break;
        }
    }

    private void onMasterRecordFinished(String audioPath, int seconds) {
        // A reported length of 0 seconds is shown as 1, so a very short clip never displays "0".
        if (masterAudioState==1) prepareUpload(audioPath, seconds==0?1:seconds);
        else ToastUtil.showToastCenter(getString(R.string.content_hardcoreModeMessage8));
    }

    private void onWearerRecordFinished(String audioPath, int seconds) {
        if (wearerAudioState==1) prepareUpload(audioPath, seconds==0?1:seconds);
        else ToastUtil.showToastCenter(getString(R.string.content_hardcoreModeMessage8));
    }

    public void observeViewModel() {
        // Each handler returns early when handleAuthFailure reports true for the reply state.
        viewModel.getThirdLiveData().observe(this, dataModel -> updateStatusLabels(dataModel));
        viewModel.getFirstLiveData().observe(this, dataModel -> onMasterSaveResult(dataModel));
        viewModel.getSecondLiveData().observe(this, dataModel -> onWearerSaveResult(dataModel));
    }

    private void updateStatusLabels(CurrencyDataModel dataModel) {
        if (handleAuthFailure(dataModel.getState())) return;
        // Both labels show the same code. Only one of them is visible, because init hides the
        // other side's layout.
        binding.textSecond.setText(getString(R.string.content_controllerVerifyCode)+": "+dataModel.getData());
        binding.textThird.setText(getString(R.string.content_controllerVerifyCode)+": "+dataModel.getData());
    }

    private void onMasterSaveResult(CurrencyDataModel dataModel) {
        if (handleAuthFailure(dataModel.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.content_submitMessage3)+"...");
        finishWithResult();
    }

    private void onWearerSaveResult(CurrencyDataModel dataModel) {
        if (handleAuthFailure(dataModel.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.content_submitMessage3)+"...");
        finishWithResult();
    }

    public void finishWithResult() {
        // The returned intent carries "respond"="finish" and a "stateChange" flag for the calling
        // screen to read.
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        nextIntent.putExtra("stateChange", "stateChange");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    public void initData() {
        // The storage client gets temporary credentials from the server's sign endpoint and talks
        // to a fixed regional endpoint. The bucket name used by every request below is also fixed.
        OssStsProvider provider = new OssStsProvider(AppConfig.getBaseUrl()+"/feign/file/aliyun/getOssSign","");
        ossClient = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", provider);
        nextIntent = getIntent();
        toyUid = nextIntent.getStringExtra("toyUid");
        // Only the part before the first underscore is kept. For example, "123_x" becomes "123",
        // so sessionKey is 128. The key is part of every object path, so both sides must compute
        // it from the same uid. A null or non-numeric uid makes parseInt throw.
        if (toyUid!=null&&toyUid.length()>0) toyUid = toyUid.split("_")[0];
        sessionKey = Integer.parseInt(toyUid)+5;
        toyRole = nextIntent.getIntExtra("ToyRole",0);
        hardcoreMode = nextIntent.getIntExtra("hardcoreMode",0);
        hardcoreCancel = nextIntent.getIntExtra("hardcoreCancel",0);
        wearerUserId = nextIntent.getIntExtra("wearerUserId",0);
        controllerUserId = nextIntent.getIntExtra("controllerUserId",0);
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        uiTimer = new Timer();
        // Both timers first fire after one second. uiTimer then runs every second and pollTimer
        // every three seconds.
        uiTimer.schedule(uiTask, 1000, 1000);
        pollTimer = new Timer();
        pollTimer.schedule(pollTask, 1000, 3000);
        // Mode 3 picks its message by comparing hardcoreCancel with the side's own number,
        // matching the rule onActionClick uses.
        switch (hardcoreMode){
            case 1:
                binding.textFirst.setText(toyRole==1?getString(R.string.content_hardcoreModeMessage3):getString(R.string.content_hardcoreModeMessage2));
                break;
            case 2:
                binding.textFirst.setText(toyRole==1?getString(R.string.content_hardcoreModeMessage2):getString(R.string.content_hardcoreModeMessage3));
                break;
            case 3:
                if (toyRole==1) binding.textFirst.setText(hardcoreCancel==1?getString(R.string.content_hardcoreModeMessage2):getString(R.string.content_hardcoreModeMessage3));
                else binding.textFirst.setText(hardcoreCancel==2?getString(R.string.content_hardcoreModeMessage2):getString(R.string.content_hardcoreModeMessage3));
                break;
            case 0:
                binding.textFirst.setText(getString(R.string.content_hardcoreModeMessage2));
        }
    }

    public TimerTask uiTask = new TimerTask() {
        @Override
        public void run() {
            // TimerTask runs on the timer's thread, so the tick is posted to the UI thread, where
            // it changes views and shares fields with the touch handler.
            runOnUiThread(() -> tickCountdown());
        }

        private void tickCountdown() {
            // Ticks do nothing unless the button is currently held, so the countdown only advances
            // during a hold.
            if (!recording) return;
            if (--countdown < 0) {
                recording = false;
                recordingDialog.dismiss();
                if (toyRole==1) {
                    binding.confirmButton.setBackgroundResource(R.drawable.audio_ready_shape);
                    masterAudioState = 1;
                } else {
                    binding.cancelButton.setBackgroundResource(R.drawable.audio_ready_shape);
                    wearerAudioState = 1;
                }
            } else if (toyRole==1) {
                binding.confirmButton.setBackgroundResource(R.drawable.audio_wait_shape);
                masterAudioState = 0;
            } else {
                binding.cancelButton.setBackgroundResource(R.drawable.audio_wait_shape);
                wearerAudioState = 0;
            }
            // timeUp becomes true only on the tick that ends the countdown, because ticks stop
            // doing anything once recording is false.
            timeUp = countdown<0;
        }
    };

    public TimerTask pollTask = new TimerTask() {
        @Override
        public void run() {
            // Master first, then wearer. Each check is a blocking storage call, which is
            // acceptable here because it runs on the timer thread.
            checkAudioExists(0);
            checkAudioExists(1);
        }
    };

    public void checkAudioExists(int roleType) {
        try {
            switch (roleType){
                case 0://master
                    // Object paths have the form HardcoreMode/sessionKey/userId/audio.mp3, so the
                    // master's clip is keyed by controllerUserId.
                    if (ossClient.doesObjectExist("qiui-cn", "HardcoreMode/"+sessionKey+"/"+controllerUserId+"/audio.mp3")) {
                        runOnUiThread(() -> {
                        binding.confirmButton.setBackgroundResource(R.drawable.audio_ready_shape);
                        // The guard needs both a non-zero status and a non-empty path to skip.
                        // While a download runs or after it is stored, it does not restart every
                        // poll. Once the object disappeared and the path was cleared, a new upload
                        // is fetched again.
                        if (masterDownloadStatus!=0&&masterRemotePath.length()>0) return;
                        masterRemotePath = "HardcoreMode/"+sessionKey+"/"+controllerUserId+"/audio.mp3";
                        masterDownloadStatus = 1;
                        downloadAudio(masterRemotePath);
                        });
                    } else {
                        runOnUiThread(() -> {
                        // The object is missing, so the remote path is cleared, which blocks
                        // submit, and the empty-state layout is shown again.
                        masterRemotePath = "";
                        binding.contentLayoutFirst.setVisibility(View.GONE);
                        binding.contentLayoutSecond.setVisibility(View.VISIBLE);
                        });
                    }
                    break;
                case 1://wearer
                    if (ossClient.doesObjectExist("qiui-cn", "HardcoreMode/"+sessionKey+"/"+wearerUserId+"/audio.mp3")) {
                        runOnUiThread(() -> {
                        binding.cancelButton.setBackgroundResource(R.drawable.audio_ready_shape);
                        if (wearerDownloadStatus!=0&&wearerRemotePath.length()>0) return;
                        wearerRemotePath = "HardcoreMode/"+sessionKey+"/"+wearerUserId+"/audio.mp3";
                        wearerDownloadStatus = 1;
                        downloadAudio(wearerRemotePath);
                        });
                    } else {
                        runOnUiThread(() -> {
                        wearerRemotePath = "";
                        binding.contentLayoutThird.setVisibility(View.GONE);
                        binding.contentLayoutFourth.setVisibility(View.VISIBLE);
                        });
                    }
            }
        } catch (Exception e) {
            // Any storage error is only logged, and the next poll three seconds later simply tries
            // again.
            LogUtil.logErrorWithTag("判断文件是否存在ErrorCode", e.toString());
        }
    }

    public void downloadAudio(String httpPath) {
        LogUtil.logError("httpPath:"+httpPath);
        // The side is fixed when the request starts, by comparing with masterRemotePath, which
        // checkAudioExists sets just before calling. A later change to the fields cannot redirect
        // the result.
        boolean master = httpPath.equals(masterRemotePath);
        GetObjectRequest get = new GetObjectRequest("qiui-cn", httpPath);
        ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.logError("下载失败");
                runOnUiThread(() -> onDownloadFailed(master, 0));
            }
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                LogUtil.logError("下载成功");
                long length = result.getContentLength();
                // The whole object is held in memory, sized by its reported content length cast to
                // int.
                byte[] buffer = new byte[(int) length];
                int readCount = 0;
                // read may return fewer bytes than asked, so the loop repeats until the buffer is
                // full. A return of -1 before that ends the stream early and is raised as
                // EOFException.
                while (readCount < length) {
                    try {
                        int read = result.getObjectContent().read(buffer, readCount, (int) length - readCount);
                        if (read < 0) {
                            throw new EOFException();
                        }
                        readCount += read;
                    } catch (Exception e) {
                        // Only the side this download serves is marked failed.
                        runOnUiThread(() -> onDownloadFailed(master, 3));
                        LogUtil.logError("开始读取数据:" + e.toString());
                        break;
                    }}
                try {
                    // The stream is closed whether or not the read loop broke early, and a failure
                    // to close is only logged.
                    result.getObjectContent().close();
                } catch (Exception e) {
                    LogUtil.logError("close stream:" + e.toString());
                }
                try {
                    // Each download gets a new millisecond-named file in the app's music folder,
                    // so earlier copies are not overwritten.
                    String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()+
                            "/"+DateUtils2.getCurrentMillis()+".mp3";
                    try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
                        fileOutputStream.write(buffer);
                    }
                    // This is posted after any failure post from the read loop, so on the UI
                    // thread the status is already 3 when onDownloadedPath runs, and the path is
                    // then not taken.
                    runOnUiThread(() -> onDownloadedPath(path, master));
                } catch (Exception e) {
                    runOnUiThread(() -> onDownloadFailed(master, 3));
                    LogUtil.logError("将下载后的文件存放在指定的本地路径:" + e.toString());
                }
            }
        });
    }
    private void onDownloadFailed(boolean master, int status) {
        // Only a status of 1 is replaced, so a late failure cannot undo a download that has
        // already finished.
        if (master && masterDownloadStatus==1) masterDownloadStatus = status;
        if (!master && wearerDownloadStatus==1) wearerDownloadStatus = status;
    }

    private void onDownloadedPath(String localPath, boolean master) {
        // The duration in seconds goes to the side's label. For example, a 4.7 s clip shows as 4,
        // because the cast to int truncates.
        int seconds = (int) FileUtils.getAudioDurationSeconds(localPath);
        // Status 1 marks a download in progress, so the local path goes to the side this download
        // serves while it is still at 1. It then moves to 2, done.
        if (master && masterDownloadStatus==1) {
            masterLocalPath = localPath;
            binding.confirmButton.setBackgroundResource(R.drawable.audio_ready_shape);
            binding.contentLayoutFirst.setVisibility(View.VISIBLE);
            binding.contentLayoutSecond.setVisibility(View.GONE);
            binding.labelFirst.setText(String.valueOf(seconds));
            if (masterDownloadStatus==1) masterDownloadStatus = 2;
        }
        if (!master && wearerDownloadStatus==1) {
            wearerLocalPath = localPath;
            binding.cancelButton.setBackgroundResource(R.drawable.audio_ready_shape);
            binding.contentLayoutThird.setVisibility(View.VISIBLE);
            binding.contentLayoutFourth.setVisibility(View.GONE);
            binding.labelSecond.setText(String.valueOf(seconds));
            if (wearerDownloadStatus==1) wearerDownloadStatus = 2;
        }
        LogUtil.logError("masterDownloadStatus:"+masterDownloadStatus);
        LogUtil.logError("wearerDownloadStatus:"+wearerDownloadStatus);
    }

    public void playAudioWithAnimation(String localPath,ImageView iv) {
        // Any clip still playing is stopped first, so only one clip plays at a time.
        AudioPlayer.stop();
        iv.setBackgroundResource(R.drawable.key_box_translate_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        animationDrawable.start();
        // When playback completes, the icon is restored and the player is released.
        AudioPlayer.play(this, localPath, mp -> resetPlayButton(iv, mp));
    }

    public void showRecordingDialog() {
        View recordingView = View.inflate(this, R.layout.key_box_recording_dialog, null);
        // A new dialog is built on every press, and the field always points to the latest one,
        // which is the one the release or countdown end dismisses.
        recordingDialog = new AlertDialog.Builder(this).setView(recordingView).create();
        ImageView volumeIv = recordingView.findViewById(R.id.iv_recording_volume);
        ImageLoader.loadResourceImage(this,R.drawable.key_box_voice_to_short,volumeIv);
        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does not close it, so only a release or the end of the countdown
        // dismisses it.
        recordingDialog.setCanceledOnTouchOutside(false);
        recordingDialog.show();
    }

    public static void resetPlayButton(ImageView iv,MediaPlayer mediaPlayer) {
        iv.setBackgroundResource(R.drawable.audio_play_shape);
        AudioPlayer.release();
    }

    public void prepareUpload(String audioPath,int seconds) {
        File audio = new File(audioPath);
        // Upload is only attempted when the file exists, but the local path is recorded either way
        // for playback.
        if (audio.exists()) {
            LogUtil.logError("audioPath："+audioPath);
            uploadFile(audioPath,"0",seconds);
        }
        if (toyRole==1) masterLocalPath = audioPath;
        else wearerLocalPath = audioPath;
    }

    public void uploadFile(String aportrait,String flag,int seconds) {
        // Flag "1" targets fingerprint.png and anything else targets audio.mp3; prepareUpload
        // always passes "0". The user id in the path follows this side's role.
        String imagePath = "HardcoreMode/"+sessionKey+"/"+(toyRole==1?controllerUserId:wearerUserId)+"/"+(flag.equals("1") ? "fingerprint.png":"audio.mp3");
        // The remote path is stored as soon as the upload starts, before its result is known.
        if (toyRole==1) masterRemotePath = imagePath;
        else wearerRemotePath = imagePath;
        LogUtil.logError("imagePath："+imagePath);
        LogUtil.logError("localPath："+aportrait);
        PutObjectRequest put = new PutObjectRequest("qiui-cn", imagePath, aportrait);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Storage callbacks arrive off the UI thread, so both outcomes are posted before
                // they touch views.
                runOnUiThread(() -> showUploadFailed(seconds));
            }
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> showUploadSucceeded(seconds));
            }
            private void showUploadSucceeded(int i) {
                updateUploadProgress(i,1);
            }
            private void showUploadFailed(int i) {
                updateUploadProgress(i,0);
            }
        });
    }

    /**
     * Flag 0 clears this side's local path and shows the empty layout. Any other flag shows the
     * clip layout with its length in seconds. The side is always chosen by toyRole.
     */
    public void updateUploadProgress(int seconds,int flag) {
        if (toyRole==1) {
            if (flag==0) {
                masterLocalPath = "";
                binding.contentLayoutFirst.setVisibility(View.GONE);
                binding.contentLayoutSecond.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayoutFirst.setVisibility(View.VISIBLE);
                binding.contentLayoutSecond.setVisibility(View.GONE);
                binding.labelFirst.setText(String.valueOf(seconds));
            }
        } else {
            if (flag==0) {
                wearerLocalPath = "";
                binding.contentLayoutThird.setVisibility(View.GONE);
                binding.contentLayoutFourth.setVisibility(View.VISIBLE);
            } else {
                binding.contentLayoutThird.setVisibility(View.VISIBLE);
                binding.contentLayoutFourth.setVisibility(View.GONE);
                binding.labelSecond.setText(String.valueOf(seconds));
            }
        }
    }

    /**
     * The parameter shadows the field of the same name and is used for whichever side's path the
     * caller passes.
     */
    public void deleteOssFile(String masterRemotePath, int returnCode) {
        DeleteObjectRequest del = new DeleteObjectRequest("qiui-cn", masterRemotePath);
        LogUtil.logError("deleteOSSFile:"+masterRemotePath);
        ossClient.asyncDeleteObject(del, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed delete is only logged, so the layouts stay as they were.
                LogUtil.logError("onFailure!");
            }
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                runOnUiThread(() -> onDeleteFinished(returnCode));
            }
            private void onDeleteFinished(int returnCode) {
                // After a successful delete, the caller's own side is reset through
                // updateUploadProgress with flag 0. A return code of 0 also closes the screen.
                updateUploadProgress(0,0);
                if (returnCode==0) KeyBoxAgreementActivity.this.finish();
            }
        });
    }

    public void submitHardcoreMode() {
        // Both clips must be known remotely before the server is asked to save. Messages 5 and 6
        // tell the user which one is missing.
        if (masterRemotePath.length()<=0) {
            ToastUtil.showToastCenter(getString(R.string.content_hardcoreModeMessage5));
            return;
        }
        if (wearerRemotePath.length()<=0) {
            ToastUtil.showToastCenter(getString(R.string.content_hardcoreModeMessage6));
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        // The uid is sent as "uid_currentTime" through the timestamp encryption type, and the same
        // scheme is used by every request below. The type is this side's role number.
        map.put("toyUid",EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,toyUid+"_" + DateUtils2.getCurrentTimeString()));
        map.put("type",String.valueOf(toyRole));
        viewModel.sendThirdRequest(this,AppConfig.getBaseUrl()+"/feign/toyTaldeDorTwo/saveHardcoreMode",map, DialogUtil.createLoadingDialog(this,getString(R.string.content_submitMessage)+"..."));
    }

    public void closeHardcoreMode() {
        HashMap<String,String> map = new HashMap<>();
        map.put("toyUid",EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,toyUid+"_" + DateUtils2.getCurrentTimeString()));
        map.put("type",String.valueOf(toyRole));
        viewModel.sendFirstRequest(this,AppConfig.getBaseUrl()+"/feign/toyTaldeDorTwo/closeHardcoreMode",map, DialogUtil.createLoadingDialog(this,getString(R.string.content_confirmMessage3)+"..."));
    }

    public void fetchVerifyCode() {
        HashMap<String,String> map = new HashMap<>();
        map.put("toyUid",EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,toyUid+"_" + DateUtils2.getCurrentTimeString()));
        viewModel.sendSecondRequest(this,AppConfig.getBaseUrl()+"/feign/toyTaldeDorTwo/getVerifyHardcoreModeCode",map, DialogUtil.createLoadingDialog(this,getString(R.string.content_cancelTips)+"..."));
    }

    public void cancelHardcoreMode(String type) {
        HashMap<String,String> map = new HashMap<>();
        map.put("toyUid",EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP,toyUid+"_" + DateUtils2.getCurrentTimeString()));
        map.put("status",type);
        // status is the "1" or "2" chosen in onActionClick for mode 3.
        viewModel.sendFirstRequest(this,AppConfig.getBaseUrl()+"/feign/toyTaldeDorTwo/updateHardCoreCancel",map, DialogUtil.createLoadingDialog(this,getString(R.string.content_confirmMessage4)+"..."));
    }
}
