/*
 * Runs the timed-lock screen for a third-generation lock: a countdown, three lists of timing
 * records (random, manual and post), and actions to apply, set or cancel a timing. Requests go
 * through the TimingRequests view model, and its LiveData observers feed the handle* methods,
 * which fill lists, update state or, on a 4G connection, call clearUnlockTimingTime. A sync
 * response fills pendingCommands. A 1500 ms timer republishes the head of that queue over MQTT
 * until an EventBus acknowledgement removes it, and an empty queue after sending closes the page.
 * A second timer ticks every 1000 ms and draws the countdown from countdownMillis, which the
 * binding info loaded on each resume refreshes.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.TimingRecordAdapter;
import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import app.binding.ActivityGen3TimeLockBinding;
import androidx.core.content.ContextCompat;
import app.model.Payload;
import org.greenrobot.eventbus.Subscribe;
import mqtt.MqttManager;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;
import app.shop.TimingRequests;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.gen3.SynchronizeElectricTimingRecordPro4gModel;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

//三代锁定时页面
public class Gen3TimeLockActivity extends ToyActivityBase {

    /**
     * 日志TAG
     */
    public final String logTag = "三代锁定时页面 ";
    public ActivityGen3TimeLockBinding binding;
    public String toyUid = "";
    public String mac = "";
    /**
     * Status, expiredLockDateTime, isConn and isConn4G come from the launching intent and are
     * forwarded unchanged to the set page in openSetPage; expiredLockDateTime is also overwritten
     * by each binding info response.
     */
    public int status;
    public String expiredLockDateTime = "";
    /**
     * Only role 1 may set a timing, or cancel one in hardcore mode; init also picks the action
     * label from it.
     */
    public int role;
    public int isConn = 0;
    public int isConn4G = 0;//连接方式：2为4G

    public int hardcoreMode;//硬核模式：3硬核

    public String timingId;//定时 id
    /**
     * Remaining time for the countdown; each 1000 ms tick in startCountdown subtracts one until it
     * reaches zero, and handleBindingInfo replaces it only when the server sends a non-empty
     * timing value.
     */
    public long countdownMillis = 0;
    /**
     * Scheduled once in onCreate; stopCountdownTimer cancels it and sets it to null, so
     * startCountdown cannot be called again after that.
     */
    public Timer countdownTimer = new Timer();

    public String timingType = "";//计时类型：0随机 1手动 2发帖
    public AlertDialog loadingDialog;

    public TimingRequests viewModel;

    public TimingRecordAdapter manualAdapter;


    /**
     * Command strings from the latest sync response; the MQTT acknowledgement cases compare the
     * queue head against these to decide whether an ack clears it.
     */
    public String cmd4GType2 = "";
    public String cmd4GType1 = "";

    /**
     * Resends the head of pendingCommands every 1500 ms and is cancelled in onDestroy.
     */
    public Timer commandTimer = new Timer();

    //命令发送队列
    public final List<String> pendingCommands = new ArrayList<>();

    //命令发送状态，false没发送 / True发送中
    public boolean sending = false;

    /**
     * Shared by all failures on this page and never restored, so after five mqtt_h00012 replies
     * while sending, the next one gives up and closes the page.
     */
    public int retryCount = 5;//自动重发次数

    /**
     * Each list is refilled by fillRecords and read by adapter position in the matching click
     * handler.
     */
    public List<ManualTimingRecordsModel.DataBean> manualRecords;
    public TimingRecordAdapter postAdapter;
    public List<ManualTimingRecordsModel.DataBean> postRecords;
    public TimingRecordAdapter randomAdapter;
    public List<ManualTimingRecordsModel.DataBean> randomRecords;

    /**
     * Set as the data-binding presenter in onCreate, so the layout calls these methods; they read
     * role and hardcoreMode as last loaded.
     */
    public class ActionHandler {
        /**
         * 取消锁定定时 :
         * 硬核模式下可取消
         * 软核下需打开一个弹框确认
         */
        public void onCancelTimingClick() {
            //硬核模式可以直接操作取消，软核模式需要打开弹框确认取消
            if (hardcoreMode == 3) {
                // In hardcore mode the cancel request goes straight to the server without
                // confirmation, and only role 1 may send it.
                if (role == 1) {
                    cancelTimingLock();
                } else {
                    ToastUtil.showToastCenter(getString(R.string.cannot_sub_device));
                }
            } else {
                // Outside hardcore mode the role is not checked here; any role gets the
                // confirmation dialog, whose Yes button calls cancelTimingLock.
                showCancelDialog();
            }
        }

        /**
         * 设置锁定定时
         */
        public void onSetTimingClick() {
            if (role == 1) {//设置是分享者的权限
                openSetPage();
            } else {
                ToastUtil.showToastCenter(Gen3TimeLockActivity.this.getString(R.string.cannot_sub_device));
            }
        }

        // 分别处理每个展开按钮
        public void onRandomExpandClick() {
            // Each expander pairs a list with its icon: recyclerOne holds random records,
            // recyclerTwo manual and recyclerThree post records, as wired in setupAdapters.
            toggleExpand(binding.recyclerOne, binding.imageBack);
        }

        public void onManualExpandClick() {
            toggleExpand(binding.recyclerTwo, binding.imageAdd);
        }

        public void onPostExpandClick() {
            toggleExpand(binding.recyclerThree, binding.imageMore);
        }

    }

    //处理随机列表的返回数据
    private void handleRandomRecords(ManualTimingRecordsModel mRsps) {
        // A response with a null data list throws inside fillRecords or at the size check; the
        // catch logs it instead of crashing the page.
        try {
            fillRecords(mRsps, randomRecords, randomAdapter);
            // Opens the section when records arrive, but never collapses it when the list comes
            // back empty.
            if (mRsps.getData().size() > 0) {
                expand(binding.recyclerOne, binding.imageBack);
            }
        }catch (Exception e){
            LogUtil.logError(logTag +"获取随机定时卷 错误："+e);
        }

    }

    //处理手动的返回数据
    private void handleManualRecords(ManualTimingRecordsModel mRsps) {
        try {
            fillRecords(mRsps, manualRecords, manualAdapter);
            if (mRsps.getData().size() > 0) {
                expand(binding.recyclerTwo, binding.imageAdd);
            }
        }catch (Exception e){
            LogUtil.logError(logTag + "获取手动定时卷 错误："+e);
        }

    }

    //处理发贴的返回数据
    private void handlePostRecords(ManualTimingRecordsModel mRsps) {
        try {
            fillRecords(mRsps, postRecords, postAdapter);
            if (mRsps.getData().size() > 0) {
                expand(binding.recyclerThree, binding.imageMore);
            }
        }catch (Exception e){
            LogUtil.logError(logTag + "获取发帖定时卷 错误："+e);
        }

    }

    //处理使用定时卷的返回数据
    private void handleUseTimingResult(ManualTimingRecordsModel mRsps) {
        try {
            // Continues only when handleAuthFailure returns false. On 4G (isConn4G 2), applying a
            // record is followed by clearUnlockTimingTime; otherwise the page closes with result
            // 1, which sets RESULT_OK and the isSynchronize and respond extras.
            if (!handleAuthFailure(mRsps.getState())) {
                if (isConn4G == 2) {
                    clearUnlockTimingTime();
                } else {
                    ToastUtil.showToastCenter(Gen3TimeLockActivity.this.getString(R.string.under_development));
                    Gen3TimeLockActivity.this.finishWithResult(1);
                }
            }
        }catch (Exception e){
            LogUtil.logError("三代锁 使用定时卷 错误："+e);
        }
    }

    //处理4G命令的返回数据
    private void handle4GCommandResult(CurrencyDataModel mRsps) {
        try {
            if (!handleAuthFailure(mRsps.getState())) {
                // Any response that passes the auth check closes the page without setting a
                // result.
                ToastUtil.showToastCenter(Gen3TimeLockActivity.this.getString(R.string.under_development));
                Gen3TimeLockActivity.this.finishWithResult(0);
            }
        }catch (Exception e){
            LogUtil.logError("发送4G命令 错误:"+e);
        }

    }

    //处理同步定时记录的返回数据
    private void handleSyncTimingRecords(SynchronizeElectricTimingRecordPro4gModel mRsps) {
        try {
            if (!handleAuthFailure(mRsps.getState())) {
                // Keeps a single loading dialog across repeated syncs; the command timer dismisses
                // it once the queue empties, and onDestroy dismisses it otherwise.
                if (loadingDialog == null) {
                    loadingDialog = DialogUtil.createLoadingDialog(Gen3TimeLockActivity.this, getString(R.string.im_loading) + "...");
                    loadingDialog.show();
                }

                // Reset before scanning so commands from a previous response cannot stay in the
                // queue or be matched by a later acknowledgement.
                pendingCommands.clear();
                cmd4GType2 = "";
                cmd4GType1 = "";

                // If several entries have the same cmdType, the last one wins. A type with no
                // entry is not queued, because these fields are reset here.
                for (int i = 0; i < mRsps.getData().size(); i++) {
                    if (mRsps.getData().get(i).getCmdType() == 2) {
                        cmd4GType2 = mRsps.getData().get(i).getCommand_4G();
                    }
                    if (mRsps.getData().get(i).getCmdType() == 1) {
                        cmd4GType1 = mRsps.getData().get(i).getCommand_4G();
                    }
                }
                // Type 2 is queued ahead of type 1, and only the head is sent and acknowledged.
                // Example: data [type 1 "A", type 2 "B"] gives the queue ["B","A"]; B is resent
                // every 1500 ms until mqtt_h00005 arrives, then A until mqtt_h00004. Empty
                // commands are not queued.
                if (cmd4GType2.length() > 0) {
                    pendingCommands.add(cmd4GType2);
                }
                if (cmd4GType1.length() > 0) {
                    pendingCommands.add(cmd4GType1);
                }
            }
        }catch (Exception e){
            LogUtil.logError("发送4G命令 错误:"+e);
        }
    }


    //随机定时条目点击
    private void onRandomRecordClick(View view, int position) {
        // timingType keeps the local kind (0 random, 1 manual, 2 post) for a later cancel request,
        // while the server type code sent differs: random sends "2", manual "1", post "3".
        timingType = "0";
        useTimingRecord(randomRecords.get(position).getUid(), "2");
    }

    //手动定时条目点击
    private void onManualRecordClick(View view, int position) {
        timingType = "1";
        useTimingRecord(manualRecords.get(position).getUid(), "1");
    }

    //发帖定时条目点击
    private void onPostRecordClick(View view, int position) {
        timingType = "2";
        useTimingRecord(postRecords.get(position).getUid(), "3");
    }

    /**
     * Dismisses before sending, so the dialog cannot be confirmed a second time while the request
     * runs.
     */
    private void onConfirmCancel(AlertDialog d, View v) {
        d.dismiss();
        cancelTimingLock();
    }

    //处理取消锁定定时的返回数据
    private void handleCancelTimingResult(ManualTimingRecordsModel mRsps) {
        try {
            // Same flow as handleUseTimingResult: on 4G the cancel is followed by
            // clearUnlockTimingTime, otherwise the page closes with result 1.
            if (!handleAuthFailure(mRsps.getState())) {
                if (isConn4G == 2) {
                    clearUnlockTimingTime();
                } else {
                    ToastUtil.showToastCenter(Gen3TimeLockActivity.this.getString(R.string.under_development));
                    Gen3TimeLockActivity.this.finishWithResult(1);
                }
            }
        }catch (Exception e){
            LogUtil.logError("三代锁 取消定时卷 错误："+e);
        }
    }

    //处理绑定信息的返回数据
    private void handleBindingInfo(ToyBindingInfoDetailBean mData) {
        try {
            if (!handleAuthFailure(mData.getState())) {
                // A response without data leaves every field at its previous value.
                if (mData.getData() == null) {
                    return;
                }
                ToyBindingInfoDetailBean.DataBean dataBean = mData.getData();

                timingType = dataBean.getTimingType();
                expiredLockDateTime = dataBean.getExpiredLockDateTime();
                hardcoreMode = dataBean.getHardcoreMode();
                // When the timing value is null or empty, countdownMillis and timingId keep their
                // earlier values, so a running countdown continues. A non-numeric value makes
                // parseLong throw; the catch logs it after timingType, expiredLockDateTime and
                // hardcoreMode have already been updated.
                if (dataBean.getTimingTimeMillis()!=null && dataBean.getTimingTimeMillis().length() > 0) {
                    countdownMillis = Long.parseLong(dataBean.getTimingTimeMillis());
                    timingId = mData.getData().getTimingId();
                }
            }
        }catch (Exception e){
            LogUtil.logError(logTag + "获取设备信息 错误："+e);
        }
    }

    /**
     * 关闭倒计时
     */
    public void stopCountdownTimer() {
        // Can run more than once; after the first call the null checks make later calls, such as
        // the one from onDestroy through finishWithResult, do nothing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }
    }

    /**
     * Clears the list before checking the auth state, so a rejected response empties it; only when
     * the check passes are the new records added and the whole adapter redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void fillRecords(ManualTimingRecordsModel mRsps, List<ManualTimingRecordsModel.DataBean> data, TimingRecordAdapter adapter) {
        // 清空旧数据（避免重复）
        data.clear();
        if (handleAuthFailure(mRsps.getState())) return;
        data.addAll(mRsps.getData());
        adapter.notifyDataSetChanged();
    }


    /**
     * 展开还是关闭
     */
    public void toggleExpand(RecyclerView recyclerView, ImageView imageView) {
        try {
            // Visibility is the only expanded flag, and GONE and INVISIBLE both count as
            // collapsed. A collapsed list gets the ic_add icon and an open one gets ic_reduce.
            boolean isExpanded = recyclerView.getVisibility() == View.VISIBLE;
            recyclerView.setVisibility(isExpanded ? View.GONE : View.VISIBLE);

            // 更新图标
            imageView.setImageDrawable(ContextCompat.getDrawable(
                    Gen3TimeLockActivity.this,
                    isExpanded ? R.drawable.ic_add : R.drawable.ic_reduce
            ));
        } catch (Exception e) {
            LogUtil.logError(logTag + "设置展开还是关闭 错误：" + e);
        }
    }

    /**
     * 展开
     */
    public void expand(RecyclerView recyclerView, ImageView imageView) {
        try {
            // Unlike toggleExpand, this only opens, so a refresh never closes a section the user
            // opened.
            recyclerView.setVisibility(View.VISIBLE);
            // 更新图标
            imageView.setImageDrawable(ContextCompat.getDrawable(
                    Gen3TimeLockActivity.this,
                    R.drawable.ic_reduce
            ));
        } catch (Exception e) {
            LogUtil.logError(logTag + "设置展开还是关闭 错误：" + e);
        }
    }

    /**
     * Type is the server's record type code, not timingType. toyUid is sent as EncryptUtil's
     * TIME_STAMP encoding of toyUid, an underscore and the current time string, built the same way
     * in every request on this page.
     */
    public void useTimingRecord(int timingUid, String Type) {
        Map<String, String> map = new HashMap<>();
        map.put("timingUid", String.valueOf(timingUid));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", Type);
        viewModel.requestUseManualTimingRecords(Gen3TimeLockActivity.this,
                AppConfig.getBaseUrl() + "/feign/toyUserBinding/toyUseTimingRecord", map,
                DialogUtil.createLoadingDialog(Gen3TimeLockActivity.this));
    }

    public void init() {
        try {
            binding.scrollContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
            //点击监听
            binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
                @Override
                public void onRightClick() {
                }

                @Override
                public void onLeftClick() {
                    // Back from the title bar closes without setting a result.
                    finishWithResult(0);
                }
            });

            // Read before any request is built, because every load method uses toyUid and mac;
            // that is why init runs first in onCreate.
            toyUid = getIntent().getStringExtra("toyUid");
            mac = getIntent().getStringExtra("MAC");
            status = getIntent().getIntExtra("Status", 0);
            expiredLockDateTime = getIntent().getStringExtra("ExpiredLockDateTime");
            role = getIntent().getIntExtra("myToyRole", 0);

            isConn = getIntent().getIntExtra("isConn", 0);
            isConn4G = getIntent().getIntExtra("isConn4G", 0);

            // Role 1 sees a cancel label; every other role sees set_oneselfs.
            binding.textAction.setText(role == 1 ? getString(R.string.cancel) : getString(R.string.set_oneselfs));
        }catch (Exception e){
            LogUtil.logError(logTag + "init 错误："+e);
        }

        // Scheduled outside the try, so it starts even if reading the extras fails. It runs at
        // once and then every 1500 ms, and posts to the main thread so it shares state with
        // onMessageEvent without locking.
        commandTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                            try {
                                // The head is republished on every tick until an acknowledgement
                                // removes it, so one command can go out many times; sending marks
                                // that a batch has started.
                                if (pendingCommands.size() > 0) {
                                    sending = true;
                                    //命令发送（第一条）
                                    if (pendingCommands.get(0) != null && pendingCommands.get(0).length() != 0) {
                                        LogUtil.logError("发送命令：" + pendingCommands.get(0));
                                        MqttManager.INSTANCE.publish("device/hardware/caginkPro/" + mac, pendingCommands.get(0));
                                    }
                                } else {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }

                                    // sending separates a finished batch from an idle empty queue:
                                    // only the first empty tick after sending shows the toast and
                                    // finishes with result 0, and later idle ticks do nothing.
                                    if (sending) {
                                        ToastUtil.showToastCenter(getString(R.string.under_development));

                                        //设置完成，自动结束页面
                                        Gen3TimeLockActivity.this.finishWithResult(0);
                                    }
                                    sending = false;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("定时电击 延迟同步 错误：" + e);
                            }
                        }
                );
            }
        }, 0, 1500);
    }

    //取消定时锁
    public void cancelTimingLock() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // timingId and timingType come from the latest binding info or record click; timingId
        // stays null if the binding info never carried a timing value.
        map.put("timingId", timingId);
        map.put("timingType", timingType);
        viewModel.requestManualTimingRecordsD(Gen3TimeLockActivity.this,
                AppConfig.getBaseUrl() + "/feign/toyCancelTimingRecord/cancelTimingLock", map,
                DialogUtil.createLoadingDialog(Gen3TimeLockActivity.this, getString(R.string.th_cancel) + "..."));
    }

    public void showCancelDialog() {
        // The dialog_cancellation layout must contain textTitle, textYes and textNo, or
        // findViewById returns null and this throws.
        View dialog = View.inflate(this, R.layout.dialog_cancellation, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialog).create();
        TextView textTitle = dialog.findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.order_cancel));

        dialog.findViewById(R.id.textYes).setOnClickListener(v -> onConfirmCancel(alertDialog, v));

        dialog.findViewById(R.id.textNo).setOnClickListener(v -> dismissDialog(alertDialog, v));

        Window window = alertDialog.getWindow();
        // A transparent window background lets the layout's own shape show; touching outside does
        // not dismiss the dialog.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    //清除 锁的解定时间
    public void clearUnlockTimingTime() {
        // Sends only toyUid. It is called after using or cancelling a record on 4G, and again on
        // each mqtt_h00012 retry.
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestPro4gCommand(Gen3TimeLockActivity.this,
                AppConfig.getBaseUrl() + "/mqtt/cmd/clearToyUnlockTimingTime", map,
                DialogUtil.createLoadingDialog(Gen3TimeLockActivity.this));
    }

    public void finishWithResult(int result) {
        // Only result 1 sets RESULT_OK with the isSynchronize and respond extras. With 0 no result
        // is set here, so the caller gets any earlier one, by default RESULT_CANCELED.
        if (result == 1) {
            Intent intent = new Intent();
            intent.putExtra("isSynchronize", " ");
            intent.putExtra("respond", "finish");
            setResult(Activity.RESULT_OK, intent);
        }
        // Stops the countdown before finishing, so its task no longer posts updates to the views.
        stopCountdownTimer();
        finish();
    }

    //设置锁定定时
    public void openSetPage() {
        Intent intent = new Intent(Gen3TimeLockActivity.this, Gen3TimeLockSetActivity.class);
        intent.putExtra("toyUid", toyUid);
        intent.putExtra("Status", status);
        intent.putExtra("ExpiredLockDateTime", expiredLockDateTime);
        intent.putExtra("isConn", isConn);
        intent.putExtra("isConn4G", isConn4G);
        intent.putExtra("MAC", mac);
        // The request code 1259 is matched in onActivityResult.
        startActivityForResult(intent, 1259);
    }

    //加载手动定时记录
    public void loadManualRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestManualTimingRecords(Gen3TimeLockActivity.this,
                AppConfig.getBaseUrl() + "/feign/toyManualTimingRecord/getManualTimingRecords",
                map, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1259 && data != null) {
            // Each extra is checked for "1" (reload that list) and "2" (close with result 1);
            // close02 covers manual records and close01 random ones. Both extras can arrive
            // together, and then a reload and a finish can both happen.
            if (data.getStringExtra("timingRecordClose02") != null) {
                if (data.getStringExtra("timingRecordClose02").equals("1")) {
                    //加载手动定时记录
                    loadManualRecords();
                }
                if (data.getStringExtra("timingRecordClose02").equals("2")) {
                    //关闭页面并返回结果
                    finishWithResult(1);
                }
            }
            if (data.getStringExtra("timingRecordClose01") != null) {
                if (data.getStringExtra("timingRecordClose01").equals("1")) {
                    //加载随机定时记录
                    loadRandomRecords();
                }
                if (data.getStringExtra("timingRecordClose01").equals("2")) {
                    //关闭页面并返回结果
                    finishWithResult(1);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: binding must exist before init, init must read toyUid and mac before the
        // loads encode them, and setupAdapters must create the lists and adapters before the
        // observers deliver into them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen3_time_lock);

        // The ViewModel is scoped to this activity, so the same TimingRequests instance is kept
        // across configuration changes.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);

        binding.setLifecycleOwner(this);
        binding.setPresenter(new ActionHandler());

        hideSystemUi(0);

        //初始化定时页面数据
        init();

        setupAdapters();

        observeViewModel();

        //开启倒计时
        startCountdown();

        //加载随机记录数据
        loadRandomRecords();

        //加载手动记录数据
        loadManualRecords();

        //加载发帖记录数据
        loadReferendumRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 页面销毁时取消所有Timer任务
        if (commandTimer != null) {
            commandTimer.cancel();
        }
        if (commandTimer != null) {
            commandTimer = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        finishWithResult(0);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload mData) {
        try {
            // Only events carrying an MqttMsg param are handled. Its text is parsed as
            // ToUserDataBean JSON, and messages for another user id or another toyUid are ignored.
            // A missing field makes equals throw, and the catch logs it.
            if (mData.getParams() != null
                    && mData.getParams().get("MqttMsg") != null) {
                String result = "";
                Object mqttMsg = mData.getParams().get("MqttMsg");
                if (mqttMsg != null) {
                    result = mqttMsg.toString();
                }
                ToUserDataBean mBean = new Gson().fromJson(result, ToUserDataBean.class);
                if (mBean.getReceiverID().equals(String.valueOf(AppConfig.getUserId())) && mBean.getToyUid().equals(toyUid)) {
                    switch (mBean.getMqttType()) {
                        case "mqtt_h00012":
                            // mqtt_h00012 matters only while a batch is being sent: it empties the
                            // queue and calls clearUnlockTimingTime again. With the queue empty
                            // and sending still true, the next 1500 ms tick closes the page unless
                            // a new sync response has refilled the queue first.
                            if (sending) {
                                if (retryCount > 0) {
                                    retryCount--;//重发次数 -1
                                    pendingCommands.clear();
                                    clearUnlockTimingTime();
                                } else {
                                    //发送失败
                                    ToastUtil.showToastCenter(getString(R.string.order_send_faile) + "!");
                                    sending = false;
                                    // Gives up with a plain finish, so no result is set and the
                                    // countdown timer keeps running until onDestroy.
                                    finish();
                                }
                            }

                            break;
                        // An ack removes the head only when the head is the command of its type:
                        // mqtt_h00005 answers type 2 and mqtt_h00004 answers type 1. Acks that
                        // arrive out of order or twice change nothing.
                        case "mqtt_h00005":
                            if (pendingCommands.size() > 0 && cmd4GType2.equals(pendingCommands.get(0))) {
                                pendingCommands.remove(0);//从队列中移除第一条命令
                            }
                            break;
                        case "mqtt_h00004":
                            if (pendingCommands.size() > 0 && cmd4GType1.equals(pendingCommands.get(0))) {
                                pendingCommands.remove(0);//从队列中移除第一条命令
                            }
                            break;
                    }
                }
            }
        }catch (Exception e){
            LogUtil.logError("发送4G命令 定时电击页面 错误："+e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding info is reloaded on every resume, including the return from the set page, so the
        // countdown, timingId and hardcoreMode follow the server's state.
        loadBindingInfo();

        buildTypeParams();
    }

    public void buildTypeParams() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        map.put("type", "2");
    }

    //加载随机记录数据
    public void loadRandomRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestManualTimingRecordsB(Gen3TimeLockActivity.this,
                AppConfig.getBaseUrl() + "/feign/toyRandomTimingRecord/getRandomTimingRecords",
                map, null);
    }

    //加载发帖记录数据
    public void loadReferendumRecords() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestManualTimingRecordsC(Gen3TimeLockActivity.this,
                AppConfig.getBaseUrl() + "/feign/toyReferendumTimingRecord/getReferendumTimingRecords",
                map, null);
    }

    //加载绑定信息
    public void loadBindingInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("bluetoothAddress", mac);
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestToyBindingInfo(Gen3TimeLockActivity.this,
                AppConfig.getBaseUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", map,
                DialogUtil.createLoadingDialog(Gen3TimeLockActivity.this, getString(R.string.load_devices) + "..."));
    }

    // 初始化ViewModel观察
    public void observeViewModel() {
        // Observing with this activity as owner delivers only while it is started and stops when
        // it is destroyed.
        viewModel.getBindingLiveData().observe(this, Gen3TimeLockActivity.this::handleBindingInfo);
        // Each list is read from the LiveData its request fills (TimingRequests): manual records
        // -> ManualTimingLiveData, random -> D, referendum -> C, using a record -> B.
        viewModel.getManualTimingLiveData().observe(this, Gen3TimeLockActivity.this::handleManualRecords);
        viewModel.getManualTimingLiveDataB().observe(this, Gen3TimeLockActivity.this::handleUseTimingResult);
        viewModel.getManualTimingLiveDataC().observe(this, Gen3TimeLockActivity.this::handlePostRecords);
        viewModel.getManualTimingLiveDataD().observe(this, Gen3TimeLockActivity.this::handleRandomRecords);
        viewModel.getCurrencyDataLiveDataE().observe(this, Gen3TimeLockActivity.this::handle4GCommandResult);
        viewModel.getPro4gSyncLiveDataC().observe(this, Gen3TimeLockActivity.this::handleSyncTimingRecords);
        viewModel.getManualTimingLiveDataE().observe(this, Gen3TimeLockActivity.this::handleCancelTimingResult);
    }

    //初始化列表
    public void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Disables over-scroll, fixes the list size and uses a vertical MyLinearLayoutManager.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(Gen3TimeLockActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    // 初始化Adapter
    public void setupAdapters() {
        //随机定时
        randomRecords = new ArrayList<>();
        // The cast holds because the list was just created as an ArrayList.
        randomAdapter = new TimingRecordAdapter(this, (ArrayList<ManualTimingRecordsModel.DataBean>) randomRecords);
        setupRecycler(binding.recyclerOne, randomAdapter);
        randomAdapter.setOnItemClickListener((v, position) -> onRandomRecordClick(v, position));

        //手动定时
        manualRecords = new ArrayList<>();
        manualAdapter = new TimingRecordAdapter(this, (ArrayList<ManualTimingRecordsModel.DataBean>) manualRecords);
        setupRecycler(binding.recyclerTwo, manualAdapter);
        manualAdapter.setOnItemClickListener((v, position) -> onManualRecordClick(v, position));

        //发帖定时
        postRecords = new ArrayList<>();
        postAdapter = new TimingRecordAdapter(this, (ArrayList<ManualTimingRecordsModel.DataBean>) postRecords);
        setupRecycler(binding.recyclerThree, postAdapter);
        postAdapter.setOnItemClickListener((v, position) -> onPostRecordClick(v, position));
    }

    /**
     * Static helper for the dialog's No button; it only dismisses the dialog.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    //倒计时任务
    public void startCountdown() {
        // Ticks every 1000 ms from now, on the main thread. The status and action views show only
        // while countdownMillis is above 0. Example: from 5, the first tick formats 4 and the
        // fifth formats 0 with the views still visible; the sixth hides them and shows
        // 00:00:00:00.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    try {
                        binding.textStatus.setVisibility(countdownMillis > 0 ? View.VISIBLE : View.GONE);
                        binding.textAction.setVisibility(countdownMillis > 0 ? View.VISIBLE : View.GONE);
                        String timeText = "00:00:00:00";
                        if (countdownMillis > 0) {
                            countdownMillis--;
                            //时间显示
                            long[] timeParts = TimeUtils.splitDurationSafely(countdownMillis);
                            // If splitDurationSafely returns null, the all-zero text stays;
                            // otherwise its four parts are each padded to two digits and joined by
                            // colons.
                            if (timeParts != null) {
                                timeText = CommonUtils.formatTwoDigitsLong(timeParts[0])
                                                + ":" + CommonUtils.formatTwoDigitsLong(timeParts[1])
                                                + ":" + CommonUtils.formatTwoDigitsLong(timeParts[2])
                                                + ":" + CommonUtils.formatTwoDigitsLong(timeParts[3]);
                            }
                        }
                        binding.textTitle.setText(timeText);
                    } catch (Exception e) {
                        LogUtil.logError(logTag + "倒计时 错误：" + e);
                    }
                });
            }
        }, 0, 1000);
    }
}
