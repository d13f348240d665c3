/*
 * Runs the agreement screen for a lock's hardcore mode, where the controller (toyRole 1) and the
 * wearer each hold a button to unlock recording, record a voice clip and upload it to OSS under a
 * key built from pathId and their user id. A timer thread checks both parties' keys every three
 * seconds, downloads any clip that has appeared and shows it for playback, so each side sees the
 * other's recording. The primary action then submits, closes or cancels hardcore mode on the
 * server depending on hardcoreMode and the role. Server responses arrive through the
 * CurrencyViewModel's LiveData and finish the screen with RESULT_OK. onCreate must bind the layout
 * before readIntent, and readIntent must set toyRole before init runs.
 */
package taldedor.qiui.com.activity.equipment.device;

import app.config.AppConfig;
import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import app.binding.ActivityGen2LockAgreementBinding;
import app.manager.OssStsProvider;
import audio.AudioPlayer;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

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
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Keeps both parties' state side by side: master fields for the controller and wearer fields for
 * the wearer, each with a local path, an OSS key, an upload gate and a download status.
 */
public class Gen2LockAgreementActivity extends ToyActivityBase {

    public ActivityGen2LockAgreementBinding binding;
    public AlertDialog dialog;
    public CurrencyViewModel viewModel;
    public String toyUid;
    /**
     * Folder number in the OSS key, set to the numeric toyUid plus 5; it stays 0 until readIntent
     * runs.
     */
    public int pathId;
    /**
     * Read from the intent; values 0 to 3 pick the branch in onPrimaryAction and the label in
     * readIntent, and deleting a clip is allowed only in modes 1 and 2.
     */
    public int hardcoreMode;
    /**
     * In mode 3 it is compared with 1 for the controller and 2 for the wearer to choose the cancel
     * status.
     */
    public int hardcoreCancel;
    /**
     * 1 means this device is the controller's side; any other value is treated as the wearer.
     */
    public int toyRole;
    public int wearerUserId;   //佩戴者用户id
    public int controllerUserId;   //控制者用户id
    /**
     * True while the hold button is down; the countdown timer counts only while it is set.
     */
    public boolean pressed;
    /**
     * Ticks left in a hold; handleTouch resets it to 2 on each press, so the gate opens on the
     * tick that takes it to -1.
     */
    public int countdown;
    /**
     * Local file of the controller's clip used for playback, either the recording or a downloaded
     * copy; empty when there is none.
     */
    public String masterPath;
    /**
     * OSS object key of the controller's clip; submitHardcoreMode needs it non-empty, and polling
     * clears it when the object is gone.
     */
    public String masterKey;
    /**
     * Becomes 1 once the controller completes a hold, which lets a finished recording be uploaded;
     * it is set back to 0 on every tick while a hold is still counting.
     */
    public int masterUploadState;
    /**
     * 0 idle or failed (the poll may start a download), 1 download running, 2 downloaded and
     * shown, 3 read or save error.
     */
    public int masterDownloadStatus;
    /**
     * The wearer fields play the same roles as the master fields, for the wearer's clip.
     */
    public String wearerPath;
    public String wearerKey;
    public int wearerUploadState;
    public int wearerDownloadStatus;
    /**
     * Set when a hold completes; after that handleTouch ignores every touch, and nothing in this
     * class sets it back to false.
     */
    public boolean locked;
    /**
     * Built in readIntent with credentials from the server's sign endpoint; used for upload,
     * delete, existence checks and download.
     */
    public OSS oss;
    public Timer   countdownTimer;//按压计时器
    public Timer   pollTimer;//轮询计时器

    /**
     * Sets the empty defaults that the key length checks and status comparisons rely on before any
     * intent data arrives.
     */
    public Gen2LockAgreementActivity() {
        pathId = 0;
        countdown = 3;
        masterPath = "";
        masterKey = "";
        masterUploadState = 0;
        masterDownloadStatus = 0;
        wearerPath = "";
        wearerKey = "";
        wearerUploadState = 0;
        wearerDownloadStatus = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The layout must be bound first because readIntent and init both touch binding views.
        binding = DataBindingUtil.setContentView(this, 2131558474);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(CurrencyViewModel.class);
        binding.setLifecycleOwner(this);
        // ActionHandler becomes the layout's agreement variable, and the layout's click bindings
        // call its methods.
        binding.setAgreement(new ActionHandler());
        StatusBarHelper.create(this).apply();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // readIntent sets toyRole, which init needs to pick the touch listener and hide the other
        // side's layout.
        readIntent();
        init();
        // Observers are registered before the first request is sent.
        observeViewModel();
        fetchVerifyCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both timers so no further tick posts UI work or, for the poll timer, keeps hitting
        // the network every three seconds after the screen is gone.
        cancelTimers();
    }
    //取消计时器
    public void  cancelTimers( ) {
        // Each timer is cancelled and then dropped; a second call finds both null and does
        // nothing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (pollTimer != null) {
            pollTimer = null;
        }

    }

    /**
     * Uploads the controller's finished clip only after the hold gate is open, otherwise shows a
     * hint toast. A duration of 0 is passed as 1, so a very short clip is shown as 1 second.
     */
    private void onMasterRecorded(String path, int duration) {

        if (masterUploadState == 1) {
            selectAudio(path, duration == 0 ? 1 : duration);
        } else {
            ToastUtil.showToastCenter(getString(2131952326));
        }
    }

    /**
     * Same gate as onMasterRecorded, using the wearer's upload state.
     */
    private void onWearerRecorded(String path, int duration) {

        if (wearerUploadState == 1) {
            selectAudio(path, duration == 0 ? 1 : duration);
        } else {
            ToastUtil.showToastCenter(getString(2131952326));
        }
    }

    /**
     * Shows the response data after the same label in both info texts; handling stops when
     * handleAuthFailure returns true for the state.
     */
    private void onDataChanged(CurrencyDataModel currencyDataModel2) {

        if (handleAuthFailure(currencyDataModel2.getState())) {
            return;
        }

        binding.infoText2.setText(getString(2131952023) + ": " + currencyDataModel2.getData());
        binding.infoText3.setText(getString(2131952023) + ": " + currencyDataModel2.getData());
    }

    /**
     * When handleAuthFailure does not take over, it toasts and hands the finish result back to the
     * caller.
     */
    private void onSaveFinished(CurrencyDataModel currencyDataModel) {

        if (handleAuthFailure(currencyDataModel.getState())) {
            return;
        }

        ToastUtil.showToastCenter(getString(2131952328) + "...");
        finishWithResult();
    }

    /**
     * Same ending as onSaveFinished, for responses delivered on the second LiveData.
     */
    private void onCloseFinished(CurrencyDataModel currencyDataModel) {

        if (handleAuthFailure(currencyDataModel.getState())) {
            return;
        }

        ToastUtil.showToastCenter(getString(2131952328) + "...");
        finishWithResult();
    }

    /**
     * Completion callback for playAudio: replaces the running animation with a static background
     * and stops the shared player; it is static because it uses only its arguments.
     */
    public static void onPlaybackFinished(ImageView imageView, MediaPlayer mediaPlayer) {
        imageView.setBackgroundResource(2131755265);
        AudioPlayer.stop();
    }

    public class ActionHandler {

        /**
         * Deletes the controller's clip from OSS only in modes 1 and 2; flag 1 keeps the screen
         * open after the delete.
         */
        public void deleteMasterFile() {

            if (hardcoreMode == 1 || hardcoreMode == 2) {
                deleteOssFile(masterKey, 1);
            } else {
                ToastUtil.showToastCenter(getString(2131952333));
            }
        }

        /**
         * Same as deleteMasterFile, for wearerKey.
         */
        public void deleteWearerFile() {

            if (hardcoreMode == 1 || hardcoreMode == 2) {
                deleteOssFile(wearerKey, 1);
            } else {
                ToastUtil.showToastCenter(getString(2131952333));
            }
        }

        /**
         * Chooses the server call from hardcoreMode and role. In mode 1 the controller closes and
         * the wearer submits; in mode 2 it is the other way round. In mode 3 the status is "2"
         * when hardcoreCancel matches this side (1 for the controller, 2 for the wearer) and "1"
         * otherwise, so a wearer with hardcoreCancel 2 sends "2".
         */
        public void onPrimaryAction() {

            switch (hardcoreMode) {
                case 0:
                    submitHardcoreMode();
                    break;

                case 1:

                    if (toyRole == 1) {
                        closeHardcoreMode();
                    } else {
                        submitHardcoreMode();
                    }

                    break;

                case 2:

                    if (toyRole == 1) {
                        submitHardcoreMode();
                    } else {
                        closeHardcoreMode();
                    }

                    break;

                case 3:

                    if (toyRole == 1) {
                        cancelHardcoreMode(hardcoreCancel == 1 ? "2" : "1");
                    } else {
                        cancelHardcoreMode(hardcoreCancel == 2 ? "2" : "1");
                    }

                    break;

                default:
                    break;
            }
        }

        /**
         * Plays the local copy into the left image; masterPath is empty until a recording or a
         * download sets it.
         */
        public void playMasterAudio() {
            playAudio(masterPath, binding.leftImage);
        }

        public void playWearerAudio() {
            playAudio(wearerPath, binding.rightImage);
        }
    }

    /**
     * Returns false so the event is not consumed and the button's own touch handling still runs.
     */
    private boolean onMasterTouch(View view, MotionEvent motionEvent) {
        handleTouch(motionEvent);
        return false;
    }

    private boolean onWearerTouch(View view, MotionEvent motionEvent) {
        handleTouch(motionEvent);
        return false;
    }

    /**
     * Sends the toy id joined with a time string, passed through EncryptUtil's timestamp mode, to
     * the verify-code endpoint behind a loading dialog. Every request in this class builds toyUid
     * the same way.
     */
    public void fetchVerifyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.sendSecondRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/getVerifyHardcoreModeCode",
                map, DialogUtil.createLoadingDialog(this, getString(2131953804) + "..."));
    }

    /**
     * Routes each LiveData stream to its handler. Which request fills which stream is decided
     * inside CurrencyViewModel, and observing with this activity as owner stops delivery once it
     * is destroyed.
     */
    public void observeViewModel() {
        viewModel.getThirdLiveData().observe(this, currencyDataModel -> onDataChanged(currencyDataModel));
        viewModel.getFirstLiveData().observe(this, currencyDataModel -> onSaveFinished(currencyDataModel));
        viewModel.getSecondLiveData().observe(this, currencyDataModel -> onCloseFinished(currencyDataModel));
    }

    public void readIntent() {
        // The OSS client gets temporary credentials from the server's sign endpoint.
        OssStsProvider ossStsProvider = new OssStsProvider(AppConfig.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        oss = new OSSClient(this, "https://oss-cn-shenzhen.aliyuncs.com", ossStsProvider);
        nextIntent = getIntent();
        toyUid = nextIntent.getStringExtra("toyUid");

        // Keeps only the part before the first underscore, so "1200_3" becomes "1200".
        if (toyUid != null && toyUid.length() > 0) {
            String[] stringArray = toyUid.split("_");
            toyUid = stringArray[0];
        }

        // toyUid must now be a decimal integer or parseInt throws; "1200" gives a pathId of 1205.
        pathId = Integer.parseInt(toyUid) + 5;
        toyRole = nextIntent.getIntExtra("ToyRole", 0);
        hardcoreMode = nextIntent.getIntExtra("hardcoreMode", 0);
        hardcoreCancel = nextIntent.getIntExtra("hardcoreCancel", 0);
        wearerUserId = nextIntent.getIntExtra("wearerUserId", 0);
        controllerUserId = nextIntent.getIntExtra("controllerUserId", 0);
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The hold countdown fires every second after a one-second delay and does all its work on
        // the UI thread, since it changes views and the fields handleTouch reads.
        countdownTimer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (pressed) {
                        countdown--;

                        // With countdown reset to 2 on press, the third tick reaches -1: the gate
                        // opens, the dialog closes and the button shows the done background.
                        // Earlier ticks keep the gate shut.
                        if (countdown < 0) {
                            pressed = false;
                            dialog.dismiss();

                            if (toyRole == 1) {
                                binding.confirmButton.setBackgroundResource(2131755358);
                                masterUploadState = 1;
                            } else {
                                binding.cancelButton.setBackgroundResource(2131755358);
                                wearerUploadState = 1;
                            }
                        } else {

                            if (toyRole == 1) {
                                binding.confirmButton.setBackgroundResource(2131755357);
                                masterUploadState = 0;
                            } else {
                                binding.cancelButton.setBackgroundResource(2131755357);
                                wearerUploadState = 0;
                            }
                        }

                        // Once this is true, handleTouch ignores further touches, so a completed
                        // hold cannot be repeated.
                        locked = countdown < 0;
                    }

                });
            }
        };
        countdownTimer.schedule(countdownTask, 1000, 1000);
        // Polling runs on the timer thread because doesObjectExist blocks on the network; the
        // first check comes after one second, then every three.
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run( ){
                checkRemoteAudio(0);
                checkRemoteAudio(1);
            }
        };
        pollTimer.schedule(pollTask, 1000, 3000);

        // Picks one of two labels using the same mode and role branches as onPrimaryAction.
        switch (hardcoreMode) {
            case 0:
                binding.infoText1.setText(getString(2131952335));
                // This return has the same effect as break because nothing follows the switch.
                return;

            case 1:

                if (toyRole == 1) {
                    binding.infoText1.setText(getString(2131952334));
                } else {
                    binding.infoText1.setText(getString(2131952335));
                }

                break;

            case 2:

                if (toyRole == 1) {
                    binding.infoText1.setText(getString(2131952335));
                } else {
                    binding.infoText1.setText(getString(2131952334));
                }

                break;

            case 3:

                if (toyRole == 1) {

                    if (hardcoreCancel == 1) {
                        binding.infoText1.setText(getString(2131952335));
                    } else {
                        binding.infoText1.setText(getString(2131952334));
                    }

                } else if (hardcoreCancel == 2) {
                    binding.infoText1.setText(getString(2131952335));
                } else {
                    binding.infoText1.setText(getString(2131952334));
                }

                break;

            default:
                break;
        }
    }

    /**
     * The touch listeners do not call performClick, which this suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {

        // Only this side's button gets the hold listener, and the other side's layout is hidden:
        // the controller hides the bottom layout, the wearer the top one.
        if (toyRole == 1) {
            binding.confirmButton.setOnTouchListener((view, motionEvent) -> onMasterTouch(view, motionEvent));
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.cancelButton.setOnTouchListener((view, motionEvent) -> onWearerTouch(view, motionEvent));
            binding.topLayout.setVisibility(View.GONE);
        }

        // Both recorders get listeners, and each upload is still gated by its side's upload state.
        binding.firstRecordButton.setOnFinishedRecordListener((path, duration) -> onMasterRecorded(path, duration));
        binding.secondRecordButton.setOnFinishedRecordListener((path, duration) -> onWearerRecorded(path, duration));
    }

    /**
     * Needs both keys. A key is set by this side's own upload or by the poll finding the clip, and
     * the poll clears it again if the object disappears.
     */
    public void submitHardcoreMode() {

        if (masterKey.length() <= 0) {
            ToastUtil.showToastCenter(getString(2131952303));
            return;
        }

        if (wearerKey.length() <= 0) {
            ToastUtil.showToastCenter(getString(2131952304));
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", String.valueOf(toyRole));
        viewModel.sendThirdRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/saveHardcoreMode",
                map, DialogUtil.createLoadingDialog(this, getString(2131952327) + "..."));
    }

    /**
     * status is "1" or "2", as chosen in onPrimaryAction.
     */
    public void cancelHardcoreMode(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("status", status);
        viewModel.sendFirstRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/updateHardCoreCancel",
                map, DialogUtil.createLoadingDialog(this, getString(2131952342) + "..."));
    }

    /**
     * Sends the role as type, like submitHardcoreMode, but to the close endpoint, and shares
     * sendFirstRequest with cancelHardcoreMode.
     */
    public void closeHardcoreMode() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", String.valueOf(toyRole));
        viewModel.sendFirstRequest(this, AppConfig.getBaseUrl() + "/feign/toyTaldeDorTwo/closeHardcoreMode",
                map, DialogUtil.createLoadingDialog(this, getString(2131952336) + "..."));
    }

    /**
     * Builds the key HardcoreMode/<pathId>/<user id>/<name>, where fileLocal "1" gives
     * fingerprint.png and anything else gives audio.mp3. For example, pathId 1205, controller user
     * 42 and fileLocal "0" give HardcoreMode/1205/42/audio.mp3. index is passed on to
     * updateUploadProgress as the seconds shown on success.
     */
    public void uploadFile(String imagePath, final String fileLocal, final int index) {
        StringBuilder localPath = new StringBuilder();
        localPath.append(
                "HardcoreMode").append("/").append(pathId).append("/").append(toyRole == 1 ? controllerUserId : wearerUserId).append("/").append(fileLocal.equals("1") ? "fingerprint" : "audio")
                .append(".").append(fileLocal.equals("1") ? "png" : "mp3");
        String result = localPath.toString();

        // The key is stored before the upload completes; the poll clears it if the object does not
        // exist.
        if (toyRole == 1) {
            masterKey = result;
        } else {
            wearerKey = result;
        }

        LogUtil.logError("imagePath：" + result);
        LogUtil.logError("localPath：" + imagePath);
        PutObjectRequest putObjectRequest = new PutObjectRequest("qiui-cn", result, imagePath);
        // Both callbacks post to the UI thread: success shows the playback section with index as
        // the seconds, failure clears this side's path and shows the record section.
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest ossPutRequest, PutObjectResult ossPutResult) {
                runOnUiThread(() -> {
                    updateUploadProgress(index, 1);
                });
            }

            @Override
            public void onFailure(PutObjectRequest ossPutRequest, ClientException clientException, ServiceException ossServiceException) {
                runOnUiThread(() -> {
                    updateUploadProgress(index, 0);
                });
            }
        });
    }

    /**
     * On success this side goes back to the record section, and flag 0 also finishes the screen.
     * The key is left for the poll to clear once the object is gone, and failures are only logged.
     */
    public void deleteOssFile(String remotePath, int flag) {
        DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest("qiui-cn", remotePath);
        LogUtil.logError("deleteOSSFile:" + remotePath);
        oss.asyncDeleteObject(deleteObjectRequest, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onFailure(DeleteObjectRequest request_, ClientException clientException, ServiceException serviceException) {
                LogUtil.logError("onFailure!");
            }

            @Override
            public void onSuccess(DeleteObjectRequest request_, DeleteObjectResult result) {
                runOnUiThread(() -> {
                    updateUploadProgress(0, 0);
                    if (flag == 0) {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * seconds is the clip length. flag 0 clears this side's path and shows the record section;
     * any other value shows the playback section with the length. Only the current role's views
     * change.
     */
    public void updateUploadProgress(int seconds, int flag) {

        if (toyRole == 1) {

            if (flag == 0) {
                // Only the path is cleared here; the key stays until the poll sees that the object
                // is missing.
                masterPath = "";
                binding.sectionLayout1.setVisibility(View.GONE);
                binding.sectionLayout2.setVisibility(View.VISIBLE);
            } else {
                binding.sectionLayout1.setVisibility(View.VISIBLE);
                binding.sectionLayout2.setVisibility(View.GONE);
                binding.titleText.setText(String.valueOf(seconds));
            }

            return;
        }

        if (flag == 0) {
            wearerPath = "";
            binding.sectionLayout3.setVisibility(View.GONE);
            binding.sectionLayout4.setVisibility(View.VISIBLE);
        } else {
            binding.sectionLayout3.setVisibility(View.VISIBLE);
            binding.sectionLayout4.setVisibility(View.GONE);
            binding.subtitleText.setText(String.valueOf(seconds));
        }

    }

    /**
     * Called on the poll thread with 0 for the controller's clip and 1 for the wearer's; other
     * values do nothing. The blocking existence result is kept in a final local so the UI-thread
     * lambda can read it.
     */
    public void checkRemoteAudio(int role) {
        try {
            if (role != 0) {

                if (role == 1) {

                    boolean exists = oss.doesObjectExist("qiui-cn", "HardcoreMode" + "/" + pathId + "/" + wearerUserId + "/" + "audio" + "." + "mp3");
                    runOnUiThread(() -> {
                        if (exists) {
                            binding.cancelButton.setBackgroundResource(2131755358);

                            // A download starts when none has run or the last one failed (status
                            // 0), or when the key was cleared because the object vanished, which
                            // catches a re-recorded clip even while the status is still 2. Status
                            // 1 with a key present prevents duplicate downloads across ticks.
                            if (wearerDownloadStatus == 0 || wearerKey.length() <= 0) {
                                StringBuilder localPath = new StringBuilder("HardcoreMode" + "/" + pathId + "/" + wearerUserId + "/" + "audio" + "." + "mp3");

                                wearerKey = localPath.toString();
                                wearerDownloadStatus = 1;
                                downloadFile(localPath.toString());
                            }
                        } else {
                            // With the object absent, clearing the key makes submitHardcoreMode
                            // refuse until a clip exists, and the record section is shown again.
                            wearerKey = "";
                            binding.sectionLayout3.setVisibility(View.GONE);
                            binding.sectionLayout4.setVisibility(View.VISIBLE);
                        }
                    });

                }

            } else {
                // Same check as the wearer branch, for the controller's user id and the master
                // fields.
                boolean exists = oss.doesObjectExist("qiui-cn", "HardcoreMode" + "/" + pathId + "/" + controllerUserId + "/" + "audio" + "." + "mp3");
                runOnUiThread(() -> {
                    if (exists) {
                        binding.confirmButton.setBackgroundResource(2131755358);

                        if (masterDownloadStatus == 0 || masterKey.length() <= 0) {
                            StringBuilder localPath = new StringBuilder("HardcoreMode" + "/" + pathId + "/" + controllerUserId + "/" + "audio" + "." + "mp3");

                            masterKey = localPath.toString();
                            masterDownloadStatus = 1;
                            downloadFile(localPath.toString());
                        }
                    } else {
                        masterKey = "";
                        binding.sectionLayout1.setVisibility(View.GONE);
                        binding.sectionLayout2.setVisibility(View.VISIBLE);
                    }
                });
            }

        } catch (Exception imagePath2) {
            // Network or service errors are only logged, and the next tick tries again.
            LogUtil.logErrorWithTag("判断文件是否存在ErrorCode", imagePath2.toString());
        }
    }

    /**
     * Resets AudioPlayer, starts the frame animation on the image and plays localPath;
     * onPlaybackFinished restores the image on completion. The cast needs the resource set just
     * before it to be an animation drawable.
     */
    public void playAudio(String localPath, ImageView imageView) {
        AudioPlayer.reset();
        imageView.setBackgroundResource(2131230958);
        ((AnimationDrawable) imageView.getBackground()).start();
        AudioPlayer.play(this, localPath, mediaPlayer -> {
            onPlaybackFinished(imageView, mediaPlayer);
        });
    }

    /**
     * isMaster is decided by comparing with masterKey at call time, which checkRemoteAudio sets
     * just before calling, and it steers every later status update. The object is read fully into
     * memory, written to a new mp3 named by the current milliseconds in the app's external music
     * folder, and only then shown.
     */
    public void downloadFile(String objectKey) {
        LogUtil.logError("httpPath:" + objectKey);
        final boolean isMaster = objectKey.equals(masterKey);
        GetObjectRequest getObjectRequest = new GetObjectRequest("qiui-cn", objectKey);
        oss.asyncGetObject(getObjectRequest, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult getObjectResult) {
                LogUtil.logError("下载成功");
                long contentLength = getObjectResult.getContentLength();
                byte[] content = new byte[(int) contentLength];
                int offset = 0;
                // read may return fewer bytes than asked, so it loops until contentLength bytes
                // arrive; -1 before that counts as end of stream and sets this side's status to 3.
                while (offset < contentLength) {
                    try {
                        int count = getObjectResult.getObjectContent().read(content, offset, ((int) contentLength) - offset);
                        if (count < 0) {
                            throw new EOFException();
                        }
                        offset += count;
                    } catch (Exception e) {
                        if (isMaster && masterDownloadStatus == 1) {
                            masterDownloadStatus = 3;
                        }

                        if (!isMaster && wearerDownloadStatus == 1) {
                            wearerDownloadStatus = 3;
                        }

                        LogUtil.logError("开始读取数据:" + e.toString());
                        break;
                    }
                }
                try {
                    getObjectResult.getObjectContent().close();
                } catch (Exception e) {
                    LogUtil.logError("inputStream close:" + e.toString());
                }
                // An incomplete read leaves no file and no UI change; with status 3 and a key set,
                // the poll does not start another download.
                if (offset < contentLength) {
                    return;
                }

                try {
                    // Any failure here, including a null external folder, lands in the catch and
                    // sets status 3.
                    String localFile = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + DateUtils2.getCurrentMillis() + ".mp3";
                    try (FileOutputStream fileOutputStream = new FileOutputStream(localFile)) {
                        fileOutputStream.write(content);
                    }
                    runOnUiThread(() -> {
                        int seconds = (int) FileUtils.getAudioDurationSeconds(localFile);
                        // Path and views change only if this side's status is still 1, so a result
                        // is applied once and then moves to 2.
                        if (isMaster && masterDownloadStatus == 1) {
                            masterPath = localFile;
                            binding.confirmButton.setBackgroundResource(2131755358);
                            binding.sectionLayout1.setVisibility(View.VISIBLE);
                            binding.sectionLayout2.setVisibility(View.GONE);
                            binding.titleText.setText(String.valueOf(seconds));

                            if (masterDownloadStatus == 1) {
                                masterDownloadStatus = 2;
                            }
                        }

                        if (!isMaster && wearerDownloadStatus == 1) {
                            wearerPath = localFile;
                            binding.cancelButton.setBackgroundResource(2131755358);
                            binding.sectionLayout3.setVisibility(View.VISIBLE);
                            binding.sectionLayout4.setVisibility(View.GONE);
                            binding.subtitleText.setText(String.valueOf(seconds));

                            if (wearerDownloadStatus == 1) {
                                wearerDownloadStatus = 2;
                            }
                        }

                        LogUtil.logError("masterDownloadStatus:" + masterDownloadStatus);
                        LogUtil.logError("wearerDownloadStatus:" + wearerDownloadStatus);
                    });
                } catch (Exception e1) {
                    if (isMaster && masterDownloadStatus == 1) {
                        masterDownloadStatus = 3;
                    }

                    if (!isMaster && wearerDownloadStatus == 1) {
                        wearerDownloadStatus = 3;
                    }

                    LogUtil.logError("将下载后的文件存放在指定的本地路径:" + e1.toString());
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException ossServiceException) {
                LogUtil.logError("下载失败");
                // Status 0 lets the next poll tick start a new download.
                if (isMaster) {
                    masterDownloadStatus = 0;
                } else {
                    wearerDownloadStatus = 0;
                }
            }
        });
    }

    /**
     * Each press builds a new dialog that a touch outside cannot close, with a transparent window
     * around the loaded image, and stores it in dialog for handleTouch and the countdown to
     * dismiss.
     */
    public void showDialog() {
        View view = View.inflate(this, 2131558668, null);
        dialog = new AlertDialog.Builder(this).setView(view).create();
        ImageView imageView = view.findViewById(2131362833);

        ImageLoader.loadResourceImage(this, 2131231196, imageView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Down starts a hold with countdown 2 and shows the dialog; up or cancel ends it and closes
     * the dialog. Releasing before the third tick leaves the gate shut, and the next press starts
     * again from 2.
     */
    public void handleTouch(MotionEvent motionEvent) {

        if (locked) {
            return;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            countdown = 2;
            showDialog();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
            dialog.dismiss();
        }

    }

    /**
     * Uploads only if the file exists, but stores audioPath as this side's local path either way.
     * duration reaches uploadFile as index and is shown as seconds on success.
     */
    public void selectAudio(String audioPath, int duration) {

        if (new File(audioPath).exists()) {
            LogUtil.logError("audioPath：" + audioPath);
            uploadFile(audioPath, "0", duration);
        }

        if (toyRole == 1) {
            masterPath = audioPath;
            return;
        }

        wearerPath = audioPath;
    }

    /**
     * Returns RESULT_OK with the respond and stateChange extras to the caller, then finishes.
     */
    public void finishWithResult() {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        nextIntent.putExtra("stateChange", "stateChange");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    public  TimerTask countdownTask;   //按压计时器任务
    //轮询任务
    public  TimerTask pollTask ;
}
