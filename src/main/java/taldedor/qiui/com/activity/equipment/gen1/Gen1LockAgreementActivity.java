/*
 * Runs a two-party agreement screen where a controller (role 1) or a wearer (any other role)
 * records a voice clip, uploads it to Alibaba Cloud OSS and plays back the other party's clip,
 * then asks a server to save, close or cancel a mode. A one-second timer tracks a hold-to-confirm
 * press that unlocks recording, and a three-second timer polls OSS for both parties' clips and
 * downloads any new one. Remote paths, local paths and download statuses are shared between the UI
 * thread, timer threads and OSS callback threads. Server replies arrive through three LiveData
 * streams, and the screen closes with an OK result on some of them.
 */
package taldedor.qiui.com.activity.equipment.gen1;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import audio.AudioPlayer;
import app.base2.ToyActivityBase;
import app.binding.ActivityGen1lockAgreementBinding;
import app.manager.OssStsProvider;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;

import currency.CurrencyViewModel;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;

import androidx.databinding.DataBindingUtil;

/**
 * Fields are public and hold the whole screen state; most of them are rewritten from timer or OSS
 * callback threads as well as from the UI thread.
 */
public class Gen1LockAgreementActivity extends ToyActivityBase {

    public CurrencyViewModel viewModel;
    public int role;
    public int hardcoreMode;
    public int hardcoreCancel;
    public ActivityGen1lockAgreementBinding binding;
    public String toyUid;
    public AlertDialog dialog;
    public Timer countdownTimer;
    public Timer statusTimer;

    /**
     * Starts at 3, but each new press resets it to 2 in handlePressEvent, so that value is what
     * the countdown task counts down from.
     */
    public int countdown = 3;
    /**
     * Set on finger down and cleared on finger up, on cancel or when the countdown ends; the
     * countdown task does nothing while it is false.
     */
    public boolean pressed;
    /**
     * Becomes true once a press lasts past the countdown; after that handlePressEvent ignores
     * every touch, and nothing in this class sets it back to false.
     */
    public boolean countdownDone;

    // 协议录音路径
    public String masterLocalPath = "";          // 控制者录音的本地路径
    public String masterRemotePath = "";       // 控制者录音在OSS上的路径
    public int masterState = 0;                 // 控制者的状态，为1时才可上传录音
    public int masterDownloadStatus = 0;        // 0代表初始值，1代表下载中，2代表下载完成，3代表下载失败

    /**
     * Wearer counterparts of the controller paths above: the local file path and the OSS object
     * key, the latter empty while no clip exists.
     */
    public String wearerLocalPath = "";
    public String wearerRemotePath = "";
    public int wearerState = 0;                 // 佩戴者的状态，为1时才可上传录音
    public int wearerDownloadStatus = 0;        // 0代表初始值，1代表下载中，2代表下载完成，3代表下载失败
    /**
     * Both user ids become folder names in the OSS keys, so each party's clip sits at
     * HardcoreMode/<pathId>/<userId>/audio.mp3.
     */
    public int wearerUserId;
    public int controllerUserId;
    /**
     * Created in initData before the timers are scheduled; every upload, download, delete and
     * existence check goes through this client.
     */
    public OSS oss;
    /**
     * Derived in initData from the numeric part of toyUid plus 5, and used as the first folder of
     * every OSS key.
     */
    public int pathId = 0;

    /**
     * Ticks once a second while the finger is held and turns a long enough press into the state
     * flag that lets this role's recording be uploaded.
     */
    public TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // Timer tasks run on the timer's own thread, so the counter, the dialog and the button
            // background are all touched on the UI thread here.
            runOnUiThread(() -> {
                // 这里操作UI界面
                if (pressed) {
                    countdown--;
                    // Trace: a press sets countdown to 2; tick one gives 1 and tick two gives 0,
                    // each keeping the dark button and state 0; tick three gives -1, which ends
                    // the press, dismisses the dialog and sets state 1, about three seconds after
                    // touch down.
                    if (countdown < 0) {
                        pressed = false;
                        dialog.dismiss();
                        // Role 1 drives the controller's button and masterState; any other role
                        // drives the wearer's button and wearerState.
                        if (role == 1) {
                            binding.firstButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient);
                            masterState = 1;
                        } else {
                            binding.secondButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient);
                            wearerState = 1;
                        }
                    } else {
                        if (role == 1) {
                            binding.firstButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient_dark);
                            masterState = 0;
                        } else {
                            binding.secondButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient_dark);
                            wearerState = 0;
                        }
                    }
                    // Only true after the branch above has cleared pressed, so this block does not
                    // run again and the press can no longer be repeated.
                    countdownDone = countdown < 0;
                }
            });
        }
    };

    /**
     * Runs on the status timer's thread, which lets checkAudioExists make blocking OSS calls
     * without stalling the UI; index 0 checks the controller's clip and index 1 the wearer's.
     */
    public TimerTask statusCheckTask = new TimerTask() {
        @Override
        public void run() {
            checkAudioExists(0);
            checkAudioExists(1);
        }
    };

    /**
     * Record listener for the controller's button; the clip goes on to handleLocalAudio only after
     * the hold-to-confirm countdown has set masterState to 1.
     */
    private void onMasterRecordFinished(String localPath, int index) {
        if (masterState == 1) {
            // An index of 0 is passed on as 1; the value travels through uploadAudio to
            // updateRecordViews and is shown in the same text that a download fills with the clip
            // length in seconds.
            handleLocalAudio(localPath, index == 0 ? 1 : index);
        } else {
            // 根据状态进行处理
            ToastUtil.showToastCenter(getString(R.string.connection_device_hint));
        }
    }

    /**
     * Wearer version of the gate above, keyed on wearerState.
     */
    private void onWearerRecordFinished(String localPath, int index) {
        if (wearerState == 1) {
            handleLocalAudio(localPath, index == 0 ? 1 : index);
        } else {
            // 根据状态进行处理
            ToastUtil.showToastCenter(getString(R.string.connection_device_hint));
        }
    }

    /**
     * Each LiveData handler first passes the reply state to handleAuthFailure and stops if it
     * returns true; this one writes the reply data into both the second and the third label.
     */
    private void showCurrencyData(CurrencyDataModel data) {
        if (handleAuthFailure(data.getState())) return;
        binding.secondLabel.setText(getString(R.string.stored_password) + ": " + data.getData());
        binding.thirdLabel.setText(getString(R.string.stored_password) + ": " + data.getData());
    }

    /**
     * On an accepted reply it shows a toast and closes the screen with an OK result.
     */
    private void handleStatusSuccess(CurrencyDataModel data) {
        if (handleAuthFailure(data.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.request_received) + "...");
        finishWithResult();
    }

    /**
     * Does the same as handleStatusSuccess for replies that arrive on the second LiveData stream.
     */
    private void handleStatusUpdate(CurrencyDataModel data) {
        if (handleAuthFailure(data.getState())) return;
        ToastUtil.showToastCenter(getString(R.string.request_received) + "...");
        finishWithResult();
    }

    /**
     * Bound to the layout through binding.setListener, so the layout's click bindings call these
     * methods.
     */
    public class ButtonHandler {

        public void onModeButtonClick() {
            // Mode 0 saves; mode 1 closes for role 1 and saves for others; mode 2 does the
            // reverse; mode 3 sends a cancel update. initData picks the matching button label from
            // the same mode and role.
            switch (hardcoreMode) {
                case 0:
                    saveHardcoreMode();
                    break;
                case 1:
                    if (role == 1) {
                        closeHardcoreMode();
                    } else {
                        saveHardcoreMode();
                    }
                    break;
                case 2:
                    if (role == 1) {
                        saveHardcoreMode();
                    } else {
                        closeHardcoreMode();
                    }
                    break;
                // Status "2" is sent when hardcoreCancel matches the caller's side (1 for role 1,
                // 2 for the other role), otherwise "1"; e.g. role 1 with hardcoreCancel 2 sends
                // "1".
                case 3:
                    if (role == 1) {
                        cancelHardcoreMode(hardcoreCancel == 1 ? "2" : "1");
                    } else {
                        cancelHardcoreMode(hardcoreCancel == 2 ? "2" : "1");
                    }
                    break;
                default:
                    break;
            }
        }

        public void playMasterAudio() {
            playAudio(masterLocalPath, binding.firstPlayIcon);
        }

        /**
         * Deleting is allowed only in modes 1 and 2; flag 1 keeps the screen open once the delete
         * succeeds.
         */
        public void deleteMasterAudio() {
            if (hardcoreMode == 1 || hardcoreMode == 2)
                deleteOssFile(masterRemotePath, 1);
            else
                ToastUtil.showToastCenter(getString(R.string.operate_after_agreement_canceled));
        }

        public void playWearerAudio() {
            playAudio(wearerLocalPath, binding.secondPlayIcon);
        }

        /**
         * Same rule as deleteMasterAudio, applied to the wearer's remote path.
         */
        public void deleteWearerAudio() {
            if (hardcoreMode == 1 || hardcoreMode == 2)
                deleteOssFile(wearerRemotePath, 1);
            else
                ToastUtil.showToastCenter(getString(R.string.operate_after_agreement_canceled));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initData and init, which write to its views; initData
        // must run before init because init branches on the role read from the intent.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen1lock_agreement);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(CurrencyViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new ButtonHandler());
        ImmersionBar.with(this).init();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initData();
        init();
        // Observers are registered before fetchVerifyCode sends the first request.
        observeViewModel();
        fetchVerifyCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseTimers();
    }

    /**
     * Cancels both timers so neither task runs against a destroyed activity; nulling them makes a
     * second call a no-op.
     */
    public void releaseTimers() {
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTimer != null) countdownTimer = null;
        if (statusTimer != null) statusTimer.cancel();
        if (statusTimer != null) statusTimer = null;
    }

    /**
     * Gives the caller an OK result carrying the respond and stateChange extras, then finishes.
     */
    public void finishWithResult() {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        nextIntent.putExtra("stateChange", "stateChange");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    /**
     * Saving requires both parties' clips to be on OSS; the two remote paths are filled by
     * uploadAudio or by the status poll, and cleared when the poll finds no object.
     */
    public void saveHardcoreMode() {
        if (masterRemotePath.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.record_control_device_voice_first));
            return;
        }
        if (wearerRemotePath.length() <= 0) {
            ToastUtil.showToastCenter(getString(R.string.record_wear_device_voice_first));
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The uid is joined with the current time string and encrypted in time-stamp mode; the
        // same construction is used for every server request on this screen.
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // The caller's role is sent as the type, so the server can tell the controller (1) from
        // the wearer.
        map.put("type", String.valueOf(role));
        viewModel.sendThirdRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/saveHardcoreMode", map, DialogUtil.createLoadingDialog(this, getString(R.string.please_set_password) + "..."));
    }

    public void closeHardcoreMode() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", String.valueOf(role));
        viewModel.sendFirstRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/closeHardcoreMode", map, DialogUtil.createLoadingDialog(this, getString(R.string.close_mode_hint) + "..."));
    }

    /**
     * The status string comes from the mode-3 branch of onModeButtonClick.
     */
    public void cancelHardcoreMode(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("status", status);
        viewModel.sendFirstRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/updateHardCoreCancel", map, DialogUtil.createLoadingDialog(this, getString(R.string.video_waiting) + "..."));
    }

    // OSS文件上传
    public void uploadAudio(String localPath, final String type, int flag) {
        // Trace: role 1, pathId 1205, controllerUserId 7 and type "0" give
        // HardcoreMode/1205/7/audio.mp3; type "1" would name the file fingerprint.png instead.
        String imagePath = "HardcoreMode/" + pathId + "/" + (role == 1 ? controllerUserId : wearerUserId) + "/" + (type.equals("1") ? "fingerprint.png" : "audio.mp3");
        // The remote path is stored before the upload finishes, so saveHardcoreMode sees it right
        // away.
        if (role == 1) {
            masterRemotePath = imagePath;
        } else {
            wearerRemotePath = imagePath;
        }
        LogUtil.logDebug("imagePath：" + imagePath);
        LogUtil.logDebug("localPath：" + localPath);
        PutObjectRequest put = new PutObjectRequest("sample-bucket", imagePath, localPath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // OSS callbacks run off the UI thread, so view updates are posted back; a failure
                // resets this role's record views and clears its local path.
                runOnUiThread(() -> updateRecordViews(flag, 0));
            }
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> updateRecordViews(flag, 1));
            }
        });
    }

    /**
     * Works on the side of the current role, not on a side passed in; uploaded 0 clears that
     * side's local path and shows its empty layout, and any other value shows the playback layout
     * with value as its text.
     */
    public void updateRecordViews(int value, int uploaded) {
        if (role == 1) {
            if (uploaded == 0) {
                masterLocalPath = "";
                binding.thirdLayout.setVisibility(View.GONE);
                binding.fourthLayout.setVisibility(View.VISIBLE);
            } else {
                binding.thirdLayout.setVisibility(View.VISIBLE);
                binding.fourthLayout.setVisibility(View.GONE);
                binding.firstText.setText(String.valueOf(value));
            }
        } else {
            if (uploaded == 0) {
                wearerLocalPath = "";
                binding.fifthLayout.setVisibility(View.GONE);
                binding.sixthLayout.setVisibility(View.VISIBLE);
            } else {
                binding.fifthLayout.setVisibility(View.VISIBLE);
                binding.sixthLayout.setVisibility(View.GONE);
                binding.secondText.setText(String.valueOf(value));
            }
        }
    }

    /**
     * Flag 0 closes the screen after a successful delete, while the delete buttons pass 1; a
     * failed delete is only logged.
     */
    public void deleteOssFile(String remotePath, int flag) {
        DeleteObjectRequest delete = new DeleteObjectRequest("sample-bucket", remotePath);
        LogUtil.logDebug("deleteOSSFile:" + remotePath);
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.logDebug("onFailure!");
            }

            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                runOnUiThread(() -> {
                    // This resets the current role's views with an empty local path, whichever
                    // side remotePath belongs to.
                    updateRecordViews(0, 0);
                    if (flag == 0) {
                        finish();
                    }
                });
            }
        });
    }

    // 下载文件从OSS
    public void downloadAudio(String httpPath) {
        // Reads the whole object into memory, writes it to a new file in the app's music directory
        // and then shows it on the side whose status is still 1 (downloading).
        LogUtil.logDebug("httpPath:" + httpPath);
        // The side is chosen by comparing the requested key with the controller's remote path; any
        // other key is treated as the wearer's.
        final boolean isMaster = httpPath.equals(masterRemotePath);
        GetObjectRequest get = new GetObjectRequest("sample-bucket", httpPath);
        oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.logDebug("下载失败");
                // Setting the status back to 0 lets the next status poll start a new download.
                if (isMaster) {
                    masterDownloadStatus = 0;
                } else {
                    wearerDownloadStatus = 0;
                }
            }

            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                LogUtil.logDebug("下载成功");
                long length = result.getContentLength();
                // The buffer is sized to the reported content length, so the whole object is held
                // in memory before it is written.
                byte[] buffer = new byte[(int) length];
                int readCount = 0;
                while (readCount < length) {
                    try {
                        // A single read may return fewer bytes than requested, so the loop
                        // continues from readCount until the buffer is full.
                        int n = result.getObjectContent().read(buffer, readCount, ((int) length - readCount));
                        // A negative count means the stream ended early; throwing turns that into
                        // the failure path below.
                        if (n < 0) throw new EOFException();
                        readCount += n;
                    } catch (Exception e) {
                        // A read error marks the side of this download, if downloading (status
                        // 1), as failed (3).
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
                    result.getObjectContent().close();
                } catch (Exception e) {
                    LogUtil.logDebug("inputStream close:" + e.toString());
                }
                try {
                    // Naming the file by the current milliseconds gives each download its own file
                    // instead of overwriting an earlier one.
                    String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + DateUtils2.getCurrentMillis() + ".mp3";
                    try (FileOutputStream out = new FileOutputStream(path)) {
                        out.write(buffer);
                    }
                    // The callback serves the side whose path was requested, if its status is 1,
                    // moving it to 2 and showing the playback layout with the duration in seconds.
                    runOnUiThread(() -> {
                        // The length is read from the saved file and shown, in whole seconds, as
                        // the text of the side being served.
                        int time = (int) FileUtils.getAudioDurationSeconds(path);
                        if (isMaster && masterDownloadStatus == 1) {
                            masterLocalPath = path;
                            binding.firstButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient);
                            binding.thirdLayout.setVisibility(View.VISIBLE);
                            binding.fourthLayout.setVisibility(View.GONE);
                            binding.firstText.setText(String.valueOf(time));
                            if (masterDownloadStatus == 1)
                                masterDownloadStatus = 2;
                        }
                        if (!isMaster && wearerDownloadStatus == 1) {
                            wearerLocalPath = path;
                            binding.secondButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient);
                            binding.fifthLayout.setVisibility(View.VISIBLE);
                            binding.sixthLayout.setVisibility(View.GONE);
                            binding.secondText.setText(String.valueOf(time));
                            if (wearerDownloadStatus == 1)
                                wearerDownloadStatus = 2;
                        }
                        LogUtil.logDebug("masterDownloadStatus:" + masterDownloadStatus);
                        LogUtil.logDebug("wearerDownloadStatus:" + wearerDownloadStatus);
                    });
                } catch (Exception e) {
                    // A failure to write the file also marks a side that was still downloading as
                    // failed (3).
                    if (isMaster && masterDownloadStatus == 1) {
                        masterDownloadStatus = 3;
                    }
                    if (!isMaster && wearerDownloadStatus == 1) {
                        wearerDownloadStatus = 3;
                    }
                    LogUtil.logDebug("将下载后的文件存放在指定的本地路径:" + e.toString());
                }
            }
        });
    }

    /**
     * Called every three seconds from the timer thread; index 0 checks the controller's key and
     * index 1 the wearer's, both built from pathId and the party's user id.
     */
    public void checkAudioExists(int type) {
        switch (type) {
            case 0:
                try {
                    // doesObjectExist is a blocking network call, which is why it must not run on
                    // the UI thread; any exception is logged and that poll is skipped.
                    boolean doesObjectExist = oss.doesObjectExist("sample-bucket", "HardcoreMode/" + pathId + "/" + controllerUserId + "/audio.mp3");
                    if (doesObjectExist) {
                        runOnUiThread(() -> binding.firstButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient));
                        // A download starts only when none has been tried yet, the last request
                        // failed (status back to 0) or the remote path was cleared. After status
                        // 2 (done) or 3 (failed), later polls do not
                        // download again while the object stays present.
                        if (masterDownloadStatus == 0 || masterRemotePath.length() <= 0) {
                            masterRemotePath = "HardcoreMode/" + pathId + "/" + controllerUserId + "/audio.mp3";
                            masterDownloadStatus = 1;
                            downloadAudio(masterRemotePath);
                        }
                    } else {
                        // A missing object clears the remote path and shows the empty layout, so
                        // saveHardcoreMode refuses to proceed until a clip is present again.
                        masterRemotePath = "";
                        runOnUiThread(() -> {
                            binding.thirdLayout.setVisibility(View.GONE);
                            binding.fourthLayout.setVisibility(View.VISIBLE);
                        });
                    }
                } catch (Exception e) {
                    LogUtil.logErrorWithTag("判断文件是否存在ErrorCode", e.toString());
                }
                break;
            case 1:
                try {
                    boolean doesObjectExist = oss.doesObjectExist("sample-bucket", "HardcoreMode/" + pathId + "/" + wearerUserId + "/audio.mp3");
                    if (doesObjectExist) {
                        runOnUiThread(() -> binding.secondButton.setBackgroundResource(R.mipmap.bg_gen1_circle_blue_gradient));
                        // Same retry rule as the controller branch: download when no attempt is
                        // active (status 0) or the remote path was cleared.
                        if (wearerDownloadStatus == 0 || wearerRemotePath.length() <= 0) {
                            wearerRemotePath = "HardcoreMode/" + pathId + "/" + wearerUserId + "/audio.mp3";
                            wearerDownloadStatus = 1;
                            downloadAudio(wearerRemotePath);
                        }
                    } else {
                        wearerRemotePath = "";
                        runOnUiThread(() -> {
                            binding.fifthLayout.setVisibility(View.GONE);
                            binding.sixthLayout.setVisibility(View.VISIBLE);
                        });
                    }
                } catch (Exception e) {
                    LogUtil.logErrorWithTag("判断文件是否存在ErrorCode", e.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops any clip already playing, then animates the icon while this clip plays.
     */
    public void playAudio(String localPath, ImageView view) {
        AudioPlayer.stop();
        view.setBackgroundResource(R.drawable.audio_wave_playing);
        AnimationDrawable pt = (AnimationDrawable) view.getBackground();
        pt.start();
        // When playback completes, the static play icon comes back and the player is released.
        AudioPlayer.play(this, localPath, (mp) -> {
            view.setBackgroundResource(R.mipmap.play);
            AudioPlayer.release();
        });
    }

    /**
     * The dialog is stored in the field so that the countdown task and finger-up handling can
     * dismiss it.
     */
    public void showVerifyDialog() {
        @SuppressLint("InflateParams")
        View view = View.inflate(this, R.layout.iterator_dialog, null);
        dialog = new AlertDialog.Builder(this).setView(view).create();
        ImageView backView = view.findViewById(R.id.anim_remind);
        ImageLoader.loadResourceImage(this, R.drawable.agreement_record_sniff, backView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close it; it goes away when the finger lifts or the countdown
        // ends.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Sent once from onCreate as soon as the observers are in place.
     */
    public void fetchVerifyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.sendSecondRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/getVerifyHardcoreModeCode", map, DialogUtil.createLoadingDialog(this, getString(R.string.please_get_password) + "..."));
    }

    /**
     * Third stream goes to showCurrencyData, first to handleStatusSuccess and second to
     * handleStatusUpdate.
     */
    public void observeViewModel() {
        viewModel.getThirdLiveData().observe(this, this::showCurrencyData);
        viewModel.getFirstLiveData().observe(this, this::handleStatusSuccess);
        viewModel.getSecondLiveData().observe(this, this::handleStatusUpdate);
    }

    public void initData() {
        // The client signs its requests with credentials from the server's OSS signing endpoint
        // and targets the Shenzhen region.
        OssStsProvider ossStsProvider = new OssStsProvider(AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        oss = new OSSClient(this, endpoint, ossStsProvider);
        nextIntent = getIntent();
        toyUid = nextIntent.getStringExtra("toyUid");
        // Only the text before the first underscore is kept, e.g. "1200_ab" becomes "1200".
        if (toyUid != null && toyUid.length() > 0)
            toyUid = toyUid.split("_")[0];
        // Trace: "1200" gives pathId 1205; a uid that is null or not numeric makes parseInt throw
        // here.
        pathId = Integer.parseInt(toyUid) + 5;
        role = nextIntent.getIntExtra("ToyRole", 0);
        hardcoreMode = nextIntent.getIntExtra("hardcoreMode", 0);
        hardcoreCancel = nextIntent.getIntExtra("hardcoreCancel", 0);
        wearerUserId = nextIntent.getIntExtra("wearerUserId", 0);
        controllerUserId = nextIntent.getIntExtra("controllerUserId", 0);
        //取消过度滚动效果
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 调用定时器
        countdownTimer = new Timer();
        // Countdown ticks every second and status polls every three seconds, each starting one
        // second after creation.
        countdownTimer.schedule(countdownTask, 1000, 1000);
        statusTimer = new Timer();
        statusTimer.schedule(statusCheckTask, 1000, 3000);

        // Label choice follows the same mode, role and hardcoreCancel cases as onModeButtonClick,
        // so the text matches the action the button will take.
        switch (hardcoreMode) {
            case 0:
                binding.firstLabel.setText(getString(R.string.decryption_agreement));
                break;
            case 1:
                binding.firstLabel.setText(role == 1 ? getString(R.string.close_agreement) : getString(R.string.decryption_agreement));
                break;
            case 2:
                binding.firstLabel.setText(role == 1 ? getString(R.string.decryption_agreement) : getString(R.string.close_agreement));
                break;
            case 3:
                if (role == 1)
                    binding.firstLabel.setText(hardcoreCancel == 1 ? getString(R.string.decryption_agreement) : getString(R.string.close_agreement));
                else
                    binding.firstLabel.setText(hardcoreCancel == 2 ? getString(R.string.decryption_agreement) : getString(R.string.close_agreement));
                break;
            default:
                break;
        }


    }

    /**
     * Only the caller's side gets a hold listener and stays visible; the other party's layout is
     * hidden.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        if (role == 1) {
            binding.firstButton.setOnTouchListener(this::onMasterTouch);
            binding.secondLayout.setVisibility(View.GONE);
        } else {
            binding.secondButton.setOnTouchListener(this::onWearerTouch);
            binding.firstLayout.setVisibility(View.GONE);
        }
        // Both record listeners are set, but each one checks its own state flag, which only the
        // visible side's countdown can raise.
        binding.firstRecordButton.setOnFinishedRecordListener(this::onMasterRecordFinished);
        binding.secondRecordButton.setOnFinishedRecordListener(this::onWearerRecordFinished);
    }

    /**
     * Returning false leaves the touch unconsumed, so the button's own handling of the event still
     * runs.
     */
    private boolean onMasterTouch(View v, MotionEvent event) {
        handlePressEvent(event);
        return false;
    }

    private boolean onWearerTouch(View v, MotionEvent event) {
        handlePressEvent(event);
        return false;
    }

    /**
     * Touch down starts a press and shows the dialog; up or cancel aborts it, so a press shorter
     * than the countdown leaves the state flag at 0.
     */
    public void handlePressEvent(MotionEvent event) {
        if (!countdownDone) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressed = true;
                    // Reset on every press so each attempt needs the full countdown.
                    countdown = 2;
                    showVerifyDialog();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Uploads only if the file exists, as a type "0" clip, passing record along for display.
     */
    public void handleLocalAudio(String localPath, int record) {
        File file = new File(localPath);
        if (file.exists()) {
            LogUtil.logDebug("audioPath：" + localPath);
            uploadAudio(localPath, "0", record);
        }
        // The local path is stored even when the file was missing, so play buttons use it whether
        // or not an upload started.
        if (role == 1) {
            masterLocalPath = localPath;
        } else {
            wearerLocalPath = localPath;
        }
    }
}
