/*
 * Runs the control screen for one lock device, which the phone reaches over Bluetooth LE or, when
 * the device's 4G service is on, over MQTT with server endpoints. Each Bluetooth notification is
 * turned into a hex string, encrypted and sent to the server to decode. The decoded command code,
 * or the last commandType when the code is empty, picks the UI update and the next request in
 * onDecryptedCommandReceived. Request methods hand their parameters to the view model, and the
 * observers registered in observeViewModel and observeSyncData route each result to an on...
 * handler. Three Timers read and write the activity's fields: one sends pendingRecords to the
 * device, one publishes commandQueue over MQTT, and one ticks every second for wake-up, token
 * refresh, auto-lock and two countdowns. EventBus payloads bring MQTT messages from the other user
 * or the device, and commands from other screens.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import com.inuker.bluetooth.library.BluetoothClient;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import com.inuker.bluetooth.library.search.response.SearchResponse;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.vip.OpenVipActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.DecryBluetoothCommandBean;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;
import taldedor.qiui.com.bean.network.device.SynchronizeElectricTimingRecordModel;
import taldedor.qiui.com.bean.network.device.gen3.Get4GDeviceIsEffectiveModel;
import taldedor.qiui.com.bean.network.device.gen3.SynchronizeElectricTimingRecordPro4gModel;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.SlideButton;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import app.binding.ActivityGen3LockBinding;

import app.media.DeviceDialogUtil;

import app.model.Payload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import location.LocationHelper;

import mqtt.MqttManager;

import navigation.ActivityNavigator;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

import app.util.BatteryIcons;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;

import app.shop.TimingRequests;

import app.ui2.ViewArrays;

/**
 * Gen3LockActivity 带4G的模块
 */
public class Gen3LockActivity extends ToyActivityBase {

    public ActivityGen3LockBinding binding;
    /**
     * Every server request goes through this view model, and the results come back as LiveData
     * watched by the handlers registered in observeViewModel and observeSyncData.
     */
    public TimingRequests viewModel;

    /**
     * 初始化数据
     */
    public String toyUid;//玩具的UID
    /**
     * Used in three ways: as the Bluetooth target for connect, notify and write, as the suffix of
     * the device's MQTT topic, and as a request parameter.
     */
    public String bluetoothAddress;//玩具的蓝牙地址
    /**
     * Values 0 and 1 leave the wearer slot open, so the wearer avatar opens the invite flow.
     * Values 0 and 2 leave the controller slot open. Only 3, with both users present, runs the
     * MQTT handshakes and the takeover logic.
     */
    public int status;//设备的绑定状态
    public int hardcoreMode;//硬核模式
    /**
     * Compared with 1 and 2 throughout. When status is 3, 1 makes this user the one who notifies
     * the wearer (mqtt_100003), and 2 makes this user the one who reports back (mqtt_100001).
     */
    public int toyRole;//当前登录用户在设备中的角色
    /**
     * Toggled between 0 and 1 by onRevokeResult and read back from the menu screen's result. A
     * non-zero value with a role other than 1 sends lock-opening through a confirm dialog.
     */
    public int roleFlag;//角色状态
    public String inviteType = "";//邀请好友成为主人或者佩戴者的时候的类型
    public int electricFenceOpen;//是否开通了电子围栏
    /**
     * When this is non-null, openFriendsList shows a duration dialog instead of opening the
     * friends list.
     */
    public String expiredLockDateTime;//锁定截止时间

    /**
     * Stays 0 until the binding info has a wearer. sendMqttMessage uses it both as a recipient and
     * to pick the sender id.
     */
    public int wearerUserId;//佩戴者ID
    public int controllerUserId;//主人ID

    /**
     * Only the transition out of 2 is handled in bleCallback. State 2 is also set when a relayed
     * mqtt_100001 arrives, so it can mean "reachable through the other user's phone" as well as a
     * direct link.
     */
    public int connectionState = 0;//蓝牙连接状态 0-未连接 1-重连中 2-已连接
    /**
     * The shown code only ever sets 0 or 2. It becomes 2 on the device's mqtt_h00012 message and
     * drops back to 0 on a Bluetooth handshake or on mqtt_h00013.
     */
    public int mqttConnectionState = 0;//MQTT连接状态

    /**
     * Equals toyRole only when status is 3, otherwise 1. Most UI branches test role rather than
     * toyRole.
     */
    public int role;//角色标识
    /**
     * 1 means the 4G channel is in use. It controls which layouts are visible, whether the wake-up
     * loop starts, and which path onUnlockClick takes when Bluetooth is down. It is also stored in
     * prefs.
     */
    public int closeFlag;//开通4G的标识
    public int allowMasterView;//主人是否允许查看定位
    /**
     * Any value other than 1 makes onSwitchClick show the membership dialog instead of toggling.
     */
    public int is4GOpen;//4G是否开通
    /**
     * When 0 and closeFlag is 1, the 4G switch only shows a toast.
     */
    public int masterAllowWearerOpenOrClose;//主人是否允许佩戴者开关4G

    //定时任务标识
    public boolean wakeUpNeeded = false;//是否发送MQTT唤醒命令
    /**
     * Set by mqtt_h00001 and by the 3-minute refresh when 4G is linked. The countdown timer then
     * issues requestDeviceToken once per cycle, guarded by tokenRequested.
     */
    public boolean tokenRequestNeeded = false;//是否通过4G获取Token
    /**
     * Set by the countdown timer just before requestDeviceToken and cleared in
     * onTokenCommandResult. Without it, a token request would be sent every second until the reply
     * arrives.
     */
    public boolean tokenRequested = false;//Token请求是否在进行中
    /**
     * True while commandTimer still has queued commands. mqtt_h00012 reads it to decide whether to
     * retry a sync that the device did not finish.
     */
    public boolean retryingSync = false;//是否正在发送4G同步命令
    /**
     * Kept as the strings "0" and "1". "1" means the link runs through the other user's phone, so
     * reconnect searches are skipped and lock actions are relayed as MQTT messages.
     */
    public String masterLinked = "0";//主人是否已接管当前设备 "1"表示已接管

    //定时任务时间控制
    public long autoLockCountdown = -1;//自动关锁的倒计时 单位：s
    /**
     * Comes from the binding info's timing field in seconds. The countdown timer decrements it
     * once per tick and clears tab 0 when it reaches 0.
     */
    public long lockCountdown = 0;//定时锁 的倒计时 单位：s
    /**
     * Loaded from the first electric timing record's lastTime. When it reaches 0, the countdown
     * timer fetches the records again.
     */
    public long electricCountdown = 0;//定时电击 的倒计时 单位：s
    /**
     * Decremented each tick and reset to 180 on every decoded device reply and on mqtt_h00012, so
     * a refresh only fires after 180 quiet ticks.
     */
    public long tokenRefreshCountdown = 180;//获取Token的倒计时 单位：s  3分钟刷新一次

    //需要独立计时任务时间控制
    public Timer syncTimer = new Timer();//同步数据命令计时器
    /**
     * Publishes the head of commandQueue every 1.5 s. The Timer is created with the activity and
     * cancelled in releaseAndFinish.
     */
    public Timer commandTimer = new Timer();//同步数据4G命令计时器
    /**
     * Drives all per-second work in startCountdownTimer.
     */
    public Timer countdownTimer = new Timer();//定时任务倒计时计时器

    /**
     * Created with the activity on the main thread, so delayed writes posted from the syncTimer
     * thread still run on the main looper. It is nulled in releaseAndFinish, after which
     * writeBluetooth does nothing.
     */
    public Handler handler = new Handler();

    //其他
    public final String logTag = "Gen3LockActivity ";
    /**
     * Held so that dismissConnectDialog can close it once Bluetooth notifications are enabled.
     */
    public AlertDialog connectDialog;//点击连接按钮弹出来的连接设备弹窗
    /**
     * At most one instance exists. showUnbindDialog only creates it while this is null, and every
     * close path nulls it again.
     */
    public AlertDialog lockDialog;//主人接管设备时佩戴者看到的弹框
    /**
     * Created once in init, shown when a 4G sync batch arrives, and dismissed by commandTimer once
     * the queue is empty.
     */
    public AlertDialog loadingDialog;//等待同步数据显示的加载弹窗
    /**
     * Holds the hex form of the last raw notification bytes, as sent to the server for decoding,
     * not the decoded result.
     */
    public String decryptedCommand = "";//设备返回的蓝牙命令
    /**
     * Starts at 0. onUnlockClick treats 1 as open and both 0 and 2 as closed, so the first press
     * after launch always tries to open.
     */
    public int operationState = 0;//锁的操作状态 1-已开锁 2-已关锁
    /**
     * Set by each request method before its server call. onTokenLoaded uses it as a filter, and
     * onDecryptedCommandReceived uses it as the fallback code. Values used: -102, -101, 0, 1, 2,
     * 3, 4, 5.
     */
    public int commandType = -1;//根据该标识去判断执行什么类型的命令
    public int pending4GOp = -1;//记录当前等待服务器响应的4G指令类型 -1=无 0=获取Token 1=开锁 2=关锁 3=恢复工作 4=修改工作模式 5=同步记录
    /**
     * Remembered so the matching device acknowledgement (mqtt_h00005) can remove this exact
     * command from the head of commandQueue.
     */
    public String closeCommand4G = "";//4G 关锁 加密后的蓝牙
    public String openCommand4G = "";//4G 开锁 加密后的蓝牙
    public String settingCommand4G = "";//4G 设置4G工作模式 加密后的蓝牙命令
    /**
     * Final and reused: cleared and refilled by on4GSyncDataLoaded. Entries equal to the queue
     * head are dropped after a single publish instead of waiting for an ack.
     */
    public final List<String> otherCommands4G = new ArrayList<>();//4G 其他加密后的蓝牙命令
    /**
     * Filled by onSyncRecordsLoaded. It is copied into pendingRecords only after the device
     * confirms that timing locks were cleared, then emptied.
     */
    public List<SynchronizeElectricTimingRecordModel.DataBean> syncRecords = new ArrayList<>();//服务器返回的需要同步的数据
    /**
     * Read by the syncTimer thread and written on the main thread, so both sides lock on this
     * list.
     */
    public final List<SynchronizeElectricTimingRecordModel.DataBean> pendingRecords = new ArrayList<>();//等待发送到设备的数据
    /**
     * Only touched on the main thread, by commandTimer's runOnUiThread block and by the EventBus
     * and LiveData handlers.
     */
    public final List<String> commandQueue = new ArrayList<>();//同步发送到4G命令队列
    /**
     * Reset in onElectricSyncDisplayLoaded and added to in onLockSyncDisplayLoaded, so the button
     * shows the sum of unsynced shocks and locks.
     */
    public int unsyncedCount = 0;//未同步的数量
    public String latitude = "", longitude = "";//设备返回的经纬度
    public String locationLat = "", locationLon = "", localName = "";//手机定位的经纬度和地名

    /**
     * Makes the first mqtt_h00012 after launch trigger one 4G sync. Later syncs only come from
     * retries.
     */
    public boolean firstSync = true;//是否是第一次通过4G同步
    /**
     * Counts down on each mqtt_h00012 that arrives while a sync is unfinished. At 0 the sync is
     * abandoned with a toast.
     */
    public int retryCount = 3;//重试次数
    /**
     * Makes the timeout toast appear only once per screen instance.
     */
    public boolean showTimeoutHint = true;//是否显示超时提示
    /**
     * When false, the countdown timer stops fetching records and turns tab 3 off. onStop clears it
     * and onResume sets it again.
     */
    public boolean hasElectricRecords = true;//是否有定时电击记录（控制是否循环获取）
    /**
     * Makes the countdown timer issue only one quiet records fetch per expiry. It is set again
     * when records arrive.
     */
    public boolean needsRecordsRefresh = true;//是否需要刷新定时电击记录

    /**
     * 公用
     */
    public BluetoothClient bluetoothManager;//蓝牙通讯
    /**
     * Index-aligned with valueViews and slideButtons: 0 timing lock, 1 4G, 2 location fence, 3
     * timing shock, as used by setTimingTabState callers.
     */
    public TextView[] titleViews;//标题
    public TextView[] valueViews;//时间
    public SlideButton[] slideButtons;//开关按钮

    /**
     * Shared by several dialogs. Each show call is followed by setting the matching listener on
     * this same instance.
     */
    public final DeviceDialogUtil promptHelper = new DeviceDialogUtil();//弹窗
    /**
     * Opens the related screens, passing the toy identity and current connection states.
     */
    public final ActivityNavigator commandSender = new ActivityNavigator();

    /**
     * 蓝牙连接状态监听器
     * <p>
     * - 负责监听设备当前的蓝牙连接状态，并根据连接状态变化执行相应处理逻辑。
     */
    public final BleConnectStatusListener bleCallback = new BleConnectStatusListener() {
        // State 16 marks the reconnecting phase. State 32 is treated as a disconnect only when the
        // link was fully connected, so a failed attempt from state 0 or 1 just logs.
        @Override
        public void onConnectStatusChanged(String address, int state) {
            //state:16表示连接中，32表示连接结果
            if (state == 16) {//连接中
                // During a takeover the local Bluetooth state is driven by MQTT, so the library's
                // reconnect notice must not downgrade it.
                if (masterLinked.equals("1")) {//主人已接管了当前设备
                    return;
                }
                connectionState = 1;//重连中
            } else if (state == 32) {//连接结果

                // Going from 2 to 0 resets the battery icon and lock icons. Then it searches again
                // unless the other user's phone holds the link.
                if (connectionState == 2) {//如果当前状态是已连接 改成未连接
                    connectionState = 0;//更新蓝牙连接状态为 未连接
                    BatteryIcons.setBatteryIcon(Gen3LockActivity.this, binding.modeIcon, 0);
                    refreshLockStatusView();
                    if (!masterLinked.equals("1")) {//主人未接管时重新搜索设备
                        startBluetoothSearch();
                    }
                    // A wearer who loses Bluetooth during an active binding tells the controller
                    // (mqtt_100004) and closes the takeover dialog, since the relay no longer
                    // works.
                    if (status == 3 && toyRole == 2) {
                        notifyAndCloseLockDialog();
                    }
                    binding.priceText.setText(getString(2131953243));//状态文案更新
                }
                LogUtil.logError("设备断开连接");
            }
        }
    };

    // ================= 初始化 =================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before init, because init and setupBluetoothManager touch
        // binding views.
        binding = DataBindingUtil.setContentView(this, 2131558483);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);

        binding.setLifecycleOwner(this);
        binding.setEventHandler(new ClickHandler());
        hideSystemUi(1);
        // init has to run first: it reads bluetoothAddress and toyUid, which the listener
        // registration, the 4G query and the search all use.
        init();
        // This creates bluetoothManager. startBluetoothSearch dereferences it, so it must come
        // before that call.
        setupBluetoothManager();
        // Observers are attached before any request is sent, so the results of
        // requestFourGEffective and of the Bluetooth handshake have a handler.
        observeViewModel();
        observeSyncData();
        startCountdownTimer();
        // Passing 0 asks for the 4G state for display. Passing 1, sent after a Bluetooth
        // handshake, asks for the work status so the device can be configured.
        requestFourGEffective(0);
        startBluetoothSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the search and drops the link before the timers are cancelled and the screen
        // finishes.
        releaseBluetooth();
        // Type 0 lets a controller who holds a takeover send mqtt_100005 to the wearer on the way
        // out.
        releaseAndFinish(0);
    }

    // ================= 初始化 =================

    public void init() {
        // A missing extra throws inside this try and is only logged. The timers below are still
        // scheduled, but with a null address or uid.
        try {
            final Intent intent = getIntent();
            bluetoothAddress = intent.getStringExtra("bluetoothAddress");//蓝牙地址
            toyUid = intent.getStringExtra("toyUid");//玩具的UID

            // Keeps only the part before the first underscore, e.g. "A1B2_3" becomes "A1B2",
            // matching how every request appends its own "_"+time suffix.
            if (toyUid.contains("_")) {
                toyUid = toyUid.split("_")[0];
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity init 错误：" + ex);
        }

        // Runs on the Timer's own thread every 500 ms. Each tick sends at most one record, so four
        // pending records take about two seconds to reach the device.
        syncTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // pendingRecords is filled on the main thread in onDecryptedCommandReceived,
                    // so the head check and removal must happen under the same lock.
                    synchronized (pendingRecords) {
                        if (pendingRecords.size() > 0) {
                            // Records with no command or with a zero shock time are skipped but
                            // still removed, so a bad record cannot block the ones behind it.
                            if (pendingRecords.get(0).getLockCommand() != null && pendingRecords.get(0).getElectricShockTime() != 0) {
                                final String command = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, pendingRecords.get(0).getLockCommand());
                                writeBluetooth(command);
                            }
                            // Removal happens even if decrypting or writing threw, since the
                            // exception is caught outside this block.
                            pendingRecords.remove(0);//移除已经发送过的数据
                        }
                    }
                } catch (Exception ex) {
                    LogUtil.logError("Gen3LockActivity 延迟同步 错误：" + ex);
                }
            }
        }, 0, 500);

        // Built once here and reused. Only on4GSyncDataLoaded shows it, and commandTimer dismisses
        // it when the queue empties.
        loadingDialog = dialogHelper.createMessageDialog(this, getString(2131952321) + "...");
        // Starts after 500 ms and repeats every 1.5 s. The body runs on the UI thread, so it
        // shares commandQueue with the EventBus handler without locking.
        commandTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    try {
                        // A close, open or setting command stays at the head and is republished on
                        // every tick until its ack (mqtt_h00005, h00004 or h00011) removes it.
                        // Commands in otherCommands4G are removed right after one publish.
                        if (commandQueue.size() > 0) {//commandQueue中有数据
                            retryingSync = true;
                            if (commandQueue.get(0) != null && commandQueue.get(0).length() != 0) {
                                LogUtil.logError("发送命令：" + commandQueue.get(0));
                                MqttManager.INSTANCE.publish("device/hardware/caginkPro/" + bluetoothAddress, commandQueue.get(0));//发送指令
                            }
                            //检查发送的是否是其他指令
                            boolean isOtherCommand = false;
                            // Matches by string equality, so a close, open or setting command with
                            // the same text as an "other" command would also be dropped after one
                            // publish.
                            for (int i = 0; i < otherCommands4G.size(); i++) {
                                if (otherCommands4G.get(i).equals(commandQueue.get(0))) {
                                    isOtherCommand = true;
                                }
                            }
                            if (isOtherCommand) {
                                commandQueue.remove(0);//移除已经发送过的数据
                            }
                        } else {
                            // Once the queue is empty, each later tick dismisses the loading
                            // dialog again, which also closes it if a batch arrived with no
                            // commands.
                            retryingSync = false;
                            loadingDialog.dismiss();//取消弹窗
                        }
                    } catch (Exception ex) {
                        LogUtil.logError("Gen3LockActivity 延迟同步 错误：" + ex);
                    }
                });
            }
        }, 500, 1500);
    }

    /**
     * 设置公用布局
     */
    public void setupBluetoothManager() {
        // The view arrays must exist before any binding result calls setTimingTabState, so
        // initLockViews runs here during onCreate.
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initLockViews();
        bluetoothManager = new BluetoothClient(this);
        // The listener is keyed by address. releaseBluetooth unregisters it with the same address.
        bluetoothManager.registerConnectStatusListener(bluetoothAddress, bleCallback);
        // Phone location is only requested when the lock-location pref is 0 and the permission
        // helper reports "1". The same pref decides whether unlock requests carry the location.
        if (prefs.getLockLocation() == 0 && PermissionUtils.requestLocationPermission(this, dialogHelper).equals("1")) {//如果授权了
            LocationHelper.requestLocation(this, prefs, this::onLocationLoaded);
        }
    }

    /**
     * 设置LiveData的观察者
     */
    public void observeViewModel() {
        // Each handler is bound to this activity's lifecycle, so results are delivered only while
        // it is active and stop after onDestroy.
        viewModel.getBindingLiveData().observe(this, this::onToyBindingInfoLoaded);//查询玩具详情
        viewModel.getCurrencyDataLiveDataD().observe(this, this::onTokenLoaded);//获取Token
        viewModel.getDecryptLiveData().observe(this, this::onDecryptedCommandReceived);//解密蓝牙命令
        viewModel.getAllElectricRecordsLiveData().observe(this, this::onAllElectricRecordsLoaded);
        viewModel.getThirdCurrencyLiveData().observe(this, this::onInviteResult);
        viewModel.getFourthCurrencyLiveData().observe(this, this::onRevokeResult);
        viewModel.getSyncRecordLiveData().observe(this, this::onSyncRecordsLoaded);
        viewModel.getSyncRecordLiveDataB().observe(this, this::onElectricSyncDisplayLoaded);
        viewModel.getSyncRecordLiveDataC().observe(this, this::onLockSyncDisplayLoaded);
        viewModel.getSyncRecordLiveDataD().observe(this, this::onNnLockRequested);
        viewModel.getEffectiveLiveData4G().observe(this, this::on4GEffectiveLoaded);
        viewModel.getEffectiveLiveDataB().observe(this, this::on4GWorkStatusLoaded);
    }

    /**
     * 设置LiveData的观察者
     */
    public void observeSyncData() {
        // These two carry the 4G side: replies to the /mqtt/cmd requests that set pending4GOp, and
        // the batch of commands for a 4G sync.
        viewModel.getCurrencyDataLiveDataE().observe(this, this::onTokenCommandResult);//发送4G指令
        viewModel.getPro4gSyncLiveData().observe(this, this::on4GSyncDataLoaded);//4G同步数据
    }

    /**
     * 加载公共的界面布局
     */
    public void initLockViews() {
        // The three arrays must keep the same index order, because setTimingTabState applies one
        // index to all three.
        slideButtons = ViewArrays.slideButtonArray4(binding.alarmSwitch, binding.autoLockSwitch, binding.modeSwitch, binding.doubleLockSwitch);
        titleViews = ViewArrays.textViewArray4(binding.modeDescText, binding.titleText, binding.volumeText, binding.unlockModeText);
        valueViews = ViewArrays.textViewArray4(binding.modeText, binding.bannerText, binding.recordHintText, binding.phoneText);

        for (SlideButton slideButton : slideButtons) {
            slideButton.setCircleChecked_int(getResources().getColor(2131099825));
            slideButton.setStrokeCheckedSolidColor_int(getResources().getColor(2131099711));
            slideButton.setStrokeLineColor_ok_int(getResources().getColor(2131099825));
            slideButton.setCircleNoCheckedColor_int(getResources().getColor(2131099689));
            slideButton.setStrokeNoCheckedSolidColor_int(getResources().getColor(2131099711));
            slideButton.setStrokeLineColor_int(getResources().getColor(2131099689));
            slideButton.setStrokeLineWidth(5);
            // The switches mirror state set from code through setTimingTabState rather than taking
            // taps.
            slideButton.setOnclick(false);
        }
    }

    // ================= 事件处理 =================

    /* ========== 查询设备绑定详情的结果 ========== */

    /**
     * 查询设备的绑定信息 http
     */
    public void requestBindingInfo() {
        final Map<String, String> params = new HashMap<>();
        params.put("bluetoothAddress", bluetoothAddress);//设备的蓝牙地址
        // Each request sends toyUid joined with a fresh time string and encrypted in TIME_STAMP
        // mode, so the value changes on every call.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));//玩具的唯一编号

        // Called on every onResume, so roles, names and the timing countdown are reloaded whenever
        // the user returns from another screen.
        viewModel.requestToyBindingInfo(this, prefs.getHttpUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", params, dialogHelper.createMessageDialog(this, getString(2131952319) + "..."));
    }

    /**
     * 查询设备的绑定信息的结果 http
     *
     * @param result 实体
     */
    private void onToyBindingInfoLoaded(ToyBindingInfoDetailBean result) {
        try {
            // Proceeds only when handleAuthFailure returns false for the state. A null data block
            // ends here without touching the UI.
            if (!handleAuthFailure(result.getState())) {//判断是否返回信息有误
                if (result.getData() == null) return;
                final ToyBindingInfoDetailBean.DataBean dataBean = result.getData();
                // Each section has its own try, so a missing user or field only skips that section
                // instead of the rest of the refresh.
                try {//设备信息
                    binding.tipText.setText(dataBean.getToyName());//玩具名称
                    prefs.setDeviceName(dataBean.getToyName());//设备名称
                    expiredLockDateTime = dataBean.getExpiredLockDateTime();//锁定截止时间
                } catch (Exception ex) {
                    LogUtil.logError("Gen3LockActivity 加载数据 错误：" + ex);
                }
                try {//获取初始化字段
                    status = dataBean.getStatus();//设备绑定状态
                    toyRole = dataBean.getToyRole();//登录用户在设备中的角色
                    // For example, status 3 with toyRole 2 gives role 2, while status 1 with any
                    // toyRole gives role 1, so an unbound user gets the role-1 layout.
                    role = (status == 3) ? toyRole : 1;//角色 默认1
                    roleFlag = dataBean.getRoleFlag();//角色状态
                    hardcoreMode = dataBean.getHardcoreMode();//硬核模式
                    // The same background choice is repeated in setLinearBackground(2), so the 4G
                    // layout keeps this variant.
                    if (hardcoreMode == 3) {
                        binding.settingsLayout.setBackground(ContextCompat.getDrawable(this, 2131755361));
                    }
                    refreshLockStatusView();
                } catch (Exception ex) {
                    LogUtil.logError("Gen3LockActivity 获取初始化字段 错误：" + ex);
                }
                try {//设备绑定用户数据相关
                    // With no wearer bound, the wearer avatar opens the friends list to invite one
                    // ("2").
                    if (status == 1 || status == 0) {
                        binding.sosIcon.setOnClickListener(this::onWearerAvatarClick);
                    } else {
                        // Status 2 or 3 is expected to carry a wearer. A null wearer throws, and
                        // the catch below skips the controller section too.
                        wearerUserId = dataBean.getWearerUser().getUserId();//佩戴者ID
                        binding.timeText.setText(dataBean.getWearerUser().getNickName());//佩戴者昵称
                        final String imgUrl = prefs.getHttpImage() + dataBean.getWearerUser().getAvatar();//头像
                        // A zero id passes null as the click tag, so the avatar is shown without a
                        // user to open.
                        ImageLoader.loadClickableImage(this, imgUrl, binding.sosIcon, wearerUserId != 0 ? String.valueOf(wearerUserId) : null);

                        //显示VIP图标
                        try {
                            String isVip = String.valueOf(dataBean.getWearerUser().getIsVip());
                            ImageLoader.showVipBadge(this, binding.switchIcon, isVip, "1");
                        } catch (Exception ex) {
                            LogUtil.logError("佩戴者头像加载VIP图标 错误：" + ex);
                        }
                    }

                    // The controller slot mirrors the wearer slot: with no controller bound, the
                    // avatar opens the invite flow for "1".
                    if (status == 2 || status == 0) {
                        binding.volumeDownIcon.setOnClickListener(this::onControllerAvatarClick);
                    } else {
                        controllerUserId = dataBean.getControllerUser().getUserId();//主人ID
                        binding.recordText.setText(dataBean.getControllerUser().getNickName());//主人昵称
                        final String imgUrl = prefs.getHttpImage() + dataBean.getControllerUser().getAvatar();//头像
                        ImageLoader.loadClickableImage(this, imgUrl, binding.volumeDownIcon, controllerUserId != 0 ? String.valueOf(controllerUserId) : null);

                        //显示VIP图标
                        try {
                            String ivp = String.valueOf(dataBean.getControllerUser().getIsVip());
                            ImageLoader.showVipBadge(this, binding.soundIcon, ivp, "1");
                        } catch (Exception ex) {
                            LogUtil.logError("主人头像加载VIP图标 错误：" + ex);
                        }
                    }
                } catch (Exception ex) {
                    LogUtil.logError("Gen3LockActivity 加载绑定用户数据 错误：" + ex);
                }
                try {//定时锁的倒计时
                    // The server sends the timing value as text. Null or empty gives 0, "3600"
                    // gives an hour of countdown, and non-numeric text throws and keeps the
                    // previous value.
                    lockCountdown = (dataBean.getTimingTimeMillis() != null && dataBean.getTimingTimeMillis().length() > 0) ? Long.parseLong(dataBean.getTimingTimeMillis()) : 0;
                    setTimingTabState(0, lockCountdown > 0);
                } catch (Exception ex) {
                    LogUtil.logError("Gen3LockActivity 定时锁 字段获取 错误:" + ex);
                }
                try {
                    // Fence state chooses the status text by role and turns tab 2 on or off.
                    electricFenceOpen = dataBean.getIsOpenElectricFences();//是否开通了电子围栏
                    if (electricFenceOpen == 1) {
                        binding.statusText.setText(role == 1 ? getString(2131953259) : getString(2131953260));
                    }
                    setTimingTabState(2, electricFenceOpen == 1);
                } catch (Exception ex) {
                    LogUtil.logError("Gen3LockActivity 定时锁 定位开锁 错误:" + ex);
                }

                //如果是主人 并且设备存在 通知佩戴者
                if (status == 3 && toyRole == 1) {
                    // A controller opening this screen asks the wearer's phone whether it holds
                    // the device. The wearer answers with mqtt_100001 only if its Bluetooth state
                    // is 2.
                    sendMqttMessage(wearerUserId, "mqtt_100003");
                }
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 加载设备详情数据 错误：" + ex);
        }
    }

    /**
     * Opens the invite flow for the controller slot ("1"); openFriendsList turns this into
     * "myType" "2".
     */
    private void onControllerAvatarClick(View v) {
        openFriendsList("1");
    }

    /**
     * 发送Mqtt消息
     *
     * @param toUserId 接收Mqtt消息的用户ID
     * @param msgType  Mqtt消息的类型
     */
    public void sendMqttMessage(int toUserId, String msgType) {
        // The outer try also covers JSON building and publishing. A failure is logged and the
        // message is silently not sent.
        try {
            final ToUserDataBean toUserDataBean = new ToUserDataBean();//拼装数据给对方
            try {
                // The sender is always the other member of the pair. Sending to the wearer signs
                // as the controller, and sending to anyone else signs as the wearer.
                toUserDataBean.setSenID(String.valueOf(toUserId == wearerUserId ? controllerUserId : wearerUserId));//发送者
                toUserDataBean.setReceiverID(String.valueOf(toUserId));//接收者
                toUserDataBean.setToyUid(toyUid);//玩具编号
                toUserDataBean.setMqttType(msgType);//通知的类型
                // Every message carries the last battery value stored in prefs and the device
                // coordinates from the last location reply, both possibly empty.
                toUserDataBean.setBattery(prefs.getBluetoothNotificationElectricity());//设备电量
                toUserDataBean.setLatitude(latitude);
                toUserDataBean.setLongitude(longitude);
            } catch (Exception e) {
                LogUtil.logError("Gen3LockActivity sendMqtt 拼装数据错误：" + e);
            }

            final Gson gson = new Gson();
            final String jsonStr = gson.toJson(toUserDataBean);
            LogUtil.logError("发送Mqtt：" + jsonStr);
            // Each user has a topic "user/<id>". The receiving screen checks both the receiver id
            // and the toy uid before acting.
            MqttManager.INSTANCE.publish("user/" + toUserId, jsonStr);
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity sendMqtt 发送数据错误：" + ex);
        }
    }

    /* ========== 获取设备的Token的结果 ========== */

    /**
     * 4G通讯下获取设备的Token 服务器http
     */
    public void requestDeviceToken() {

        // Marks the in-flight 4G request as a token fetch, so a failed reply in
        // onTokenCommandResult also stops the wake-up and token loops.
        pending4GOp = 0;//设置当前正在进行的4G操作类型
        final Map<String, String> params = new HashMap<>();
        params.put("bluetoothAddress", bluetoothAddress);//设备蓝牙地址
        params.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));//设备的唯一标识

        viewModel.requestCommand4GQuiet("4G通讯下获取设备的token", this, prefs.getHttpUrl() + "/mqtt/cmd/getDeviceToken", params);
    }

    /**
     * 获取的设备命令的结果 服务器http
     *
     * @param result 实体
     */
    private void onTokenLoaded(CurrencyDataModel result) {
        try {
            if (!handleAuthFailure(result.getState())) {
                // The server returns an encrypted device command. It is decrypted here and written
                // over Bluetooth only when commandType is one of the listed values.
                final String decryptedStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, result.getData());
                final int cmdType = commandType;
                // commandType 3, used for commands that arrive already formed by MQTT or EventBus,
                // is not in this list, so a reply seen then is not written.
                if (cmdType == -102 || cmdType == -101 || cmdType == 0 || cmdType == 1 || cmdType == 2 || cmdType == 4 || cmdType == 5) {
                    writeBluetooth(decryptedStr);
                }
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 获取设备Token 错误:" + ex);
        }
    }

    /**
     * 把设备返回的命令加密后发给服务器解密 http
     *
     * @param command 命令
     */
    public void writeEncryptedCommand(String command) {
        // Completes the Bluetooth round trip. The notification hex goes to the server encrypted,
        // and the decoded fields arrive in onDecryptedCommandReceived.
        final String blueToothCommand = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, command);
        final DecryBluetoothCommandBean bean = new DecryBluetoothCommandBean();
        bean.setLockCommand(blueToothCommand);
        bean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        final String jsonStr = new Gson().toJson(bean);
        viewModel.requestDecryptBluetoothCommand(this, prefs.getHttpUrl() + "/feign/toyTaldedorBluetooth/decryBluetoothCommand", jsonStr);
    }

    /**
     * 服务器解密后的蓝牙命令 服务器http
     *
     * @param result 数据实体
     */
    private void onDecryptedCommandReceived(DecryBluetoothCommandModel result) {

        // Each successful decode proves the device answered, so the token refresh countdown is
        // reset before the command is handled.
        try {
            if (!handleAuthFailure(result.getState())) {//异常返回
                tokenRefreshCountdown = 180;//重置Token获取时间
                // The server's code ("01", "02", ...) takes priority. If it is empty, the local
                // commandType stands in, which is why each case lists both forms, e.g. "01" and
                // "0".
                String cmdCode = String.valueOf(commandType);
                if (result.getData().getCommandCode().length() > 0) {
                    cmdCode = result.getData().getCommandCode();//命令标识
                }
                switch (cmdCode) {
                    case "01":
                    case "0":
                        // The token reply confirms the Bluetooth session. This stops the 4G
                        // wake-up and token loops and hides the 4G switch area.
                        connectionState = 2;//蓝牙已连接
                        wakeUpNeeded = false;
                        tokenRequestNeeded = false;
                        updateInstantShockText();//设置文案提示
                        try {
                            mqttConnectionState = 0;
                            binding.switchLayout.setVisibility(View.INVISIBLE);
                            // Passing 1 routes the result to on4GWorkStatusLoaded, which asks for
                            // the Bluetooth command that puts the device in the server's 4G work
                            // mode.
                            requestFourGEffective(1);//4G是否有开通 以及4G的工作状态 服务器http
                            requestElectricRecordsSync();//判断是否有需要同步的数据
                            prefs.setBluetoothNotificationElectricity("" + result.getData().getBattery());
                            BatteryIcons.setBatteryIcon(this, binding.modeIcon, result.getData().getBattery());
                        } catch (Exception ex) {
                            LogUtil.logError("Gen3LockActivity 解密蓝牙命令 设置电量 错误:" + ex);
                        }
                        // A wearer with an active binding tells the controller it holds the link.
                        // The controller answers with mqtt_100002 and shows its takeover state.
                        if (status == 3 && toyRole == 2) {
                            sendMqttMessage(controllerUserId, "mqtt_100001");
                        }
                        break;
                    case "02":
                    case "1":
                        onShockStarted();
                        // After an open, the countdown timer sends a close when this counter
                        // reaches 0, 60 ticks later.
                        autoLockCountdown = 60;//60秒后自动关锁
                        break;
                    case "03":
                    case "2":
                        onLockStarted();
                        break;
                    case "4":
                        //显示提示信息
                        showPromptDialog();
                        break;
                    case "14":
                    case "-101":
                        // Second step of a sync: timing shocks are cleared (-101), so timing locks
                        // are cleared next (-102).
                        requestToyUnlockTimingTime();//清除所有定时锁的命令 服务器
                        break;
                    case "06":
                    case "-102":
                        // Last step of a sync. The server's records are copied into
                        // pendingRecords, and syncTimer sends them to the device one by one.
                        synchronized (pendingRecords) {
                            for (int i = 0; i < syncRecords.size(); i++) {//把服务器返回的数据加入等待发送到设备的队列
                                final SynchronizeElectricTimingRecordModel.DataBean itemBean = syncRecords.get(i);
                                pendingRecords.add(new SynchronizeElectricTimingRecordModel.DataBean(itemBean.getUid(), itemBean.getToyUid(), itemBean.getShockVolt(), itemBean.getShockModel(), itemBean.getElectricShockTime(), itemBean.getLockCommand(), itemBean.getLastTime(), itemBean.getStatus()));
                            }
                        }
                        // Emptied so that a repeated "06" reply cannot queue the same records
                        // twice.
                        syncRecords.clear();
                        refreshSyncButton(0);
                        break;
                    case "27":
                    case "5":
                        //获取设备的经纬度
                        latitude = result.getData().getLatitude();
                        longitude = result.getData().getLongitude();
                        // The device coordinates are stored for later messages and sent on to the
                        // controller, who asked for them with mqtt_100011.
                        sendMqttMessage(controllerUserId, "mqtt_100012");
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 获取设备Token 错误:" + ex);
        }
    }

    /**
     * 获取同步数据的结果（只用于显示 同步/未同步 定时电击）
     */
    private void onElectricSyncDisplayLoaded(SynchronizeElectricTimingRecordModel result) {
        try {
            // Starts a fresh count. onLockSyncDisplayLoaded adds to it without resetting, so the
            // two calls together make one total.
            unsyncedCount = 0;
            if (handleAuthFailure(result.getState())) {
                return;
            }
            // With no shock records, or none unsynced, the lock records are fetched next and their
            // handler sets the button.
            if (result.getData() == null) {
                requestAllUnlockTimingRecords();
                return;
            }
            final List<SynchronizeElectricTimingRecordModel.DataBean> data = result.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getStatus() == 0) {
                    unsyncedCount++;
                }
            }
            // Example: two shock records with status 0 give 2, and the button shows "unsynced" at
            // once without checking the lock records.
            if (unsyncedCount > 0) {
                refreshSyncButton(unsyncedCount);
            } else {
                requestAllUnlockTimingRecords();
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 获取同步数据（只用于判断 同步/未同步  定时电击）---(显示用) 错误：" + ex);
        }
    }

    /**
     * 获取同步数据的结果（只用于显示 同步/未同步 定时锁）
     */
    private void onLockSyncDisplayLoaded(SynchronizeElectricTimingRecordModel result) {
        // An auth failure returns early and leaves the button unchanged.
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                // Lock data is missing, so the button shows whatever the shock step counted.
                refreshSyncButton(unsyncedCount);
                return;
            }
            final List<SynchronizeElectricTimingRecordModel.DataBean> data = result.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getStatus() == 0) {
                    unsyncedCount++;
                }
            }
            // Example: zero unsynced shocks plus one unsynced lock gives 1, so the button shows
            // "unsynced".
            refreshSyncButton(unsyncedCount);
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 获取同步数据（用于判断 同步/未同步  定时锁）---(显示用)） 错误：" + ex);
        }
    }

    /**
     * 佩戴者申请主人开锁的结果
     */
    private void onNnLockRequested(SynchronizeElectricTimingRecordModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            ToastUtil.showToastCenter(getString(2131953520) + getString(2131952344));
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 佩戴者申请主人开锁 错误：" + ex);
        }
    }

    /**
     * 查询4G是否有开通的结果
     */
    private void on4GEffectiveLoaded(Get4GDeviceIsEffectiveModel result) {
        // Only display fields and the wake-up decision happen here. The matching device command is
        // handled in on4GWorkStatusLoaded.
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            final Get4GDeviceIsEffectiveModel.DataBean dataBean = result.getData();
            allowMasterView = dataBean.getAllowMasterView();
            is4GOpen = dataBean.getIsOpen4G();
            closeFlag = dataBean.getCloseFlag();
            prefs.setCloseFlag(closeFlag);
            masterAllowWearerOpenOrClose = dataBean.getMasterAllowWearerOpenOrCloseFlag();
            // The wake-up loop starts only when Bluetooth is not fully connected, 4G is bought
            // (is4GOpen 1) and in use (closeFlag 1).
            if (connectionState != 2 && is4GOpen == 1 && closeFlag == 1) {
                wakeUpNeeded = true;
            }
            // Only switches to the 4G backgrounds. Nothing in this handler switches them back when
            // closeFlag is not 1.
            if (closeFlag == 1) {
                setLinearBackground(2);
            }
            setTimingTabState(1, closeFlag == 1);
            // The four layouts flip together on closeFlag. The address text shows only when 4G is
            // off, the others only when it is on.
            binding.addressText.setVisibility(closeFlag == 1 ? View.GONE : View.VISIBLE);
            binding.switchLayout.setVisibility(closeFlag == 1 ? View.VISIBLE : View.INVISIBLE);
            binding.titleLayout.setVisibility(closeFlag == 1 ? View.VISIBLE : View.GONE);
            binding.bottomLayout.setVisibility(closeFlag != 1 ? View.GONE : View.VISIBLE);
            final int workStatus = dataBean.getWorkStatus();
            binding.hintText.setText(workStatus == 1 ? getString(2131953254) : getString(2131953255));
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 查询4G是否有开通 错误：" + ex);
        }
    }

    /**
     * 查询4G是否有开通的结果 按4G的工作状态获取对应的蓝牙命令
     */
    private void on4GWorkStatusLoaded(Get4GDeviceIsEffectiveModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            final Get4GDeviceIsEffectiveModel.DataBean dataBean = result.getData();
            // With Bluetooth connected and 4G in use, the server's work status maps to a mode
            // string: 0 "00", 1 "01", 2 "02". In every other case "00" is requested.
            if (connectionState == 2 && closeFlag == 1) {
                // The second argument 0 leaves commandType unchanged (0 after a handshake), so it
                // stays in onTokenLoaded's allowed list.
                if (dataBean.getWorkStatus() == 0) {
                    requestBluetoothCommandOfStatus("00", 0);
                }
                if (dataBean.getWorkStatus() == 1) {
                    requestBluetoothCommandOfStatus("01", 0);
                }
                if (dataBean.getWorkStatus() == 2) {
                    requestBluetoothCommandOfStatus("02", 0);
                }
            } else {
                requestBluetoothCommandOfStatus("00", 0);
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 查询4G是否有开通 错误：" + ex);
        }
    }

    /**
     * 邀请好友成为主人或者佩戴者的结果
     */
    private void onInviteResult(CurrencyModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            ToastUtil.showToastCenter(getString(2131953619));
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 邀请好友成为主人或者佩戴者 错误：" + ex);
        }
    }

    /**
     * 主人回收或者给予权限的结果
     */
    private void onRevokeResult(CurrencyModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            // The toast text is chosen from the old flag, and then the flag flips between 0 and 1
            // to match the server.
            ToastUtil.showToastCenter(getString(roleFlag == 0 ? 2131951962 : 2131951970));
            roleFlag = roleFlag == 0 ? 1 : 0;
            setLockStateImage(roleFlag);
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 主人回收或者给予权限 错误：" + ex);
        }
    }

    /**
     * 获取同步数据的结果 先清除设备中所有的定时电击
     */
    private void onSyncRecordsLoaded(SynchronizeElectricTimingRecordModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // First step of a sync. The records are kept while the device's timing shocks are
            // cleared, and the device's answer drives the next steps.
            syncRecords = result.getData();
            clearTimingElectricShock();
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 获取同步数据 错误：" + ex);
        }
    }

    /**
     * 发送4G命令的结果
     */
    private void onTokenCommandResult(CurrencyDataModel result) {
        try {
            final String state = result.getState();
            // Any reply, success or failure, frees the countdown timer to ask for a token again
            // when tokenRequestNeeded is set.
            tokenRequested = false;//收到4G命令的响应 允许再次获取Token
            if (state.equals("failed") || state.equals("authFailed")) {
                // A failed token fetch stops both loops, so the countdown timer does not keep
                // waking the device and asking every second.
                if (pending4GOp == 0) {
                    wakeUpNeeded = false;
                    tokenRequestNeeded = false;
                }
                handleAuthFailure(result.getState());
                return;
            }
            if (pending4GOp == 0) {
                tokenRequested = false;
            }
            // Operation 3 is the restore to mode "00". The prompt it opens closes the screen when
            // dismissed.
            if (pending4GOp == 3) {
                showPromptDialog();
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 发送4G命令 错误:" + ex);
        }
    }

    /**
     * 4G下获取同步数据的结果 按类型放入4G命令队列
     */
    private void on4GSyncDataLoaded(SynchronizeElectricTimingRecordPro4gModel result) {
        try {
            if (handleAuthFailure(result.getState())) {
                return;
            }
            loadingDialog.show();
            // Each batch replaces the last one completely: queue, other commands and the three
            // single commands are all reset first.
            commandQueue.clear();
            otherCommands4G.clear();
            closeCommand4G = "";
            openCommand4G = "";
            settingCommand4G = "";
            // Types map to close (2), open (1), setting (3) and other (0). For types 1–3 a later
            // item overwrites an earlier one, so only one of each is kept.
            for (int i = 0; i < result.getData().size(); i++) {
                final SynchronizeElectricTimingRecordPro4gModel.DataBean item = result.getData().get(i);
                if (item.getCmdType() == 2) {
                    closeCommand4G = item.getCommand_4G();
                }
                if (item.getCmdType() == 1) {
                    openCommand4G = item.getCommand_4G();
                }
                if (item.getCmdType() == 3) {
                    settingCommand4G = item.getCommand_4G();
                }
                if (item.getCmdType() == 0) {
                    otherCommands4G.add(item.getCommand_4G());
                }
            }
            // Queue order is fixed as close, open, setting, then others. For example, items [other
            // A, open B, close C] give [C, B, A].
            if (closeCommand4G.length() > 0) {
                commandQueue.add(closeCommand4G);
            }
            if (openCommand4G.length() > 0) {
                commandQueue.add(openCommand4G);
            }
            if (settingCommand4G.length() > 0) {
                commandQueue.add(settingCommand4G);
            }
            if (otherCommands4G.size() > 0) {
                commandQueue.addAll(otherCommands4G);
            }
            // Passing 0 marks the button as synced. While 4G is linked it shows synced anyway.
            refreshSyncButton(0);
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 4G获取同步数据 错误：" + ex);
        }
    }

    // ================= 用户修改 =================

    /**
     * 查询当前设备的4G是否有开通 以及当前的4G的状态 服务器
     *
     * @param status 0 和 其他值 的结果分别由不同的观察者处理
     */
    public void requestFourGEffective(int status) {
        // The parameter shadows the binding status field. Here only 0 versus any other value
        // matters.
        final Map<String, String> params = new HashMap<>();
        params.put("typeId", "10");
        params.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        // The two view model calls hit the same endpoint. They differ only in which observer gets
        // the result: display for 0, device configuration otherwise.
        if (status == 0) {
            viewModel.requestGet4GEffective(this, prefs.getHttpUrl() + "/charge/4G/get4GDeviceIsEffective", params, dialogHelper.createMessageDialog(this, getString(2131952319) + "..."));
        } else {
            viewModel.requestGet4GEffectiveB(this, prefs.getHttpUrl() + "/charge/4G/get4GDeviceIsEffective", params, dialogHelper.createMessageDialog(this, getString(2131952319) + "..."));
        }
    }

    // ================= Http命令方法 - 请求 =================

    /**
     * 查询所有的定时电击记录 服务器
     */
    public void requestAllElectricRecords() {
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        // The dialog text suffix differs from requestAllUnlockTimingRecords, so the two loading
        // dialogs can be told apart.
        viewModel.requestSyncDataForDisplayElectric(this, prefs.getHttpUrl() + "/feign/toyElectricTimingRecord/getAllToyElectricTimingRecords", params, dialogHelper.createMessageDialog(this, getString(2131952320) + "..1.."));
    }

    /**
     * 查询所有的定时锁记录 服务器
     */
    public void requestAllUnlockTimingRecords() {
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestSyncDataForDisplayLock(this, prefs.getHttpUrl() + "/feign/toyElectricTimingRecord/getAllToyUnlockTimingRecords", params, dialogHelper.createMessageDialog(this, getString(2131952320) + "..2.."));
    }

    /**
     * 获取设备定位的命令事件 服务器
     */
    public void requestLocationCommand() {//获取设备定位
        // Setting 5 lets the token reply pass onTokenLoaded, and gives case "5" if the decoded
        // reply has no code.
        commandType = 5;
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestBackgroundCommand("获取经纬度定位的命令", this, prefs.getHttpUrl() + "/mqtt/cmd/getLatLocationBlueToothCmd", params, dialogHelper.createBlankDialog(this));
    }

    /**
     * 获取清除所有定时锁的命令 服务器
     */
    public void requestToyUnlockTimingTime() {
        // The device's answer to this clear comes back as "06" or -102, and that is what moves the
        // synced records into pendingRecords.
        commandType = -102;
        final Map<String, String> params = new HashMap<>();
        // Unlike the other requests, the toyUid here is paired with
        // DateUtils2.getRandomTimeString().
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getRandomTimeString()));

        viewModel.requestBackgroundCommand("获取清除所有定时锁的命令", this, prefs.getHttpUrl() + "/feign/toyTaldedorBluetooth/clearToyUnlockTimingTime", params, dialogHelper.createMessageDialog(this, getString(2131952321) + "..2.."));
    }

    /**
     * 获取清除所有定时电击的命令 服务器
     */
    public void clearTimingElectricShock() {

        // The device's answer comes back as "14" or -101 and triggers requestToyUnlockTimingTime.
        commandType = -101;

        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestBackgroundCommand("获取清除所有定时电击的命令", this, prefs.getHttpUrl() + "/feign/toyTaldedorBluetooth/clearToyTimingElectricShock", params, dialogHelper.createMessageDialog(this, getString(2131952321) + "..1.."));
    }

    // ================= Http命令方法 - 响应 =================

    /**
     * 查询所有的定时电击记录的命令结果 服务器
     *
     * @param result 实体
     */
    private void onAllElectricRecordsLoaded(GetAllToyElectricTimingRecordsModel result) {
        try {
            // Proceeds only when handleAuthFailure returns false for the state. A null data block
            // leaves both flags unchanged.
            if (!handleAuthFailure(result.getState())) {//异常返回
                if (result.getData() == null) return;
                final List<GetAllToyElectricTimingRecordsModel.DataBean> originData = result.getData();
                // Only the first record's lastTime is used, as the seconds until the next shock.
                if (originData != null && originData.size() > 0) {
                    hasElectricRecords = true;
                    needsRecordsRefresh = true;//重置定时刷新标识
                    // Example: a lastTime of 90 shows a 90-second countdown, and when it reaches 0
                    // the records are fetched again.
                    electricCountdown = originData.get(0).getLastTime();
                    setTimingTabState(3, true);//显示倒计时
                } else {//没有定时电击
                    // With an empty list, the countdown timer stops polling and keeps tab 3 off.
                    hasElectricRecords = false;
                    setTimingTabState(3, false);
                }
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 获取设备定时电击 错误:" + ex);
        }
    }

    /**
     * 手机定位的结果
     *
     * @param result 纬度 经度 地名
     */
    private void onLocationLoaded(String[] result) {
        try {
            // A shorter array throws and is logged, leaving the earlier values in place.
            locationLat = result[0];
            locationLon = result[1];
            localName = result[2];
            LogUtil.logError("Gen3LockActivity 地理位置：" + localName);
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 获取地理位置错误:" + ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1259 matches the request code used by openFriendsList, so only results from the friends
        // list screen are read.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            try {
                // A missing "respond" extra throws on equals and is caught, so none of the flags
                // below are read.
                if (data.getStringExtra("respond").equals("finish")) {
                    if (data.getStringExtra("image") != null && data.getStringExtra("receiveId") != null) {
                        // Both "image" and "receiveId" must be present. The invite type comes from
                        // inviteType, set in openFriendsList.
                        inviteUser(data.getStringExtra("receiveId"));
                    }
                    // Unbinding or a state change ends this screen and posts an event that makes
                    // the home list refresh.
                    if (data.getStringExtra("Unbound") != null) {
                        finish();
                        EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                    }
                    if (data.getStringExtra("stateChange") != null) {
                        finish();
                        EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                    }
                    // Another screen changed the permission flag, so the icon is redrawn from the
                    // returned "RoleFlag" (0 if absent).
                    if (data.getStringExtra("unlocking") != null) {
                        roleFlag = data.getIntExtra("RoleFlag", 0);
                        setLockStateImage(roleFlag);
                    }
                    // A sync is only pushed when this phone holds the Bluetooth link itself, not
                    // during a takeover.
                    if (data.getStringExtra("isSynchronize") != null && connectionState == 2 && masterLinked.equals("0")) {
                        requestElectricRecordsSync();
                    }
                }
            } catch (Exception ex) {
                LogUtil.logError("Gen3LockActivity onActivityResult 错误：" + ex);
            }
        }
    }

    /* ========== EventBus 事件订阅与分发 ========== */

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        String screenCommand = "";
        try {
            // The sections that follow each check their own key, so one event can carry several
            // payloads. Each has its own try block.
            if (event.getParams() != null && event.getParams().get("MqttMsg") != null) {
                final Object mqttMsg = event.getParams().get("MqttMsg");
                final String jsonStr = mqttMsg != null ? mqttMsg.toString() : "";
                LogUtil.logError("Mqtt接收到：" + jsonStr);
                final ToUserDataBean bean = new Gson().fromJson(jsonStr, ToUserDataBean.class);
                // Ignores messages for other users or other toys. Both the receiver id and the toy
                // uid must match.
                if (bean.getReceiverID().equals(String.valueOf(prefs.getUserId())) && bean.getToyUid().equals(toyUid)) {
                    switch (bean.getMqttType()) {
                        case "mqtt_100001":
                            try {
                                // Controller side: the wearer's phone holds the device. This
                                // screen treats itself as connected, marks the takeover and
                                // confirms with mqtt_100002.
                                connectionState = 2;
                                masterLinked = "1";
                                sendMqttMessage(wearerUserId, "mqtt_100002");
                                BatteryIcons.setBatteryIcon(this, binding.modeIcon, Integer.parseInt(bean.getBattery()));
                                updateInstantShockText();
                            } catch (Exception ex) {
                                LogUtil.logError("Gen3LockActivity " + bean.getMqttType() + " 错误：" + ex);
                            }
                            break;
                        // Wearer side: the controller has taken over. The wearer sees a dialog
                        // that cannot be cancelled, and confirming it sends mqtt_100004.
                        case "mqtt_100002":
                            masterLinked = "1";
                            showUnbindDialog();
                            updateInstantShockText();
                            break;
                        // Wearer side: the controller asked whether the device is here. It only
                        // answers when Bluetooth is fully connected.
                        case "mqtt_100003":
                            LogUtil.logError("isConn：" + connectionState);
                            if (connectionState == 2) {
                                sendMqttMessage(controllerUserId, "mqtt_100001");
                            }
                            break;
                        // Controller side: the wearer released the device. Type 1 closes the
                        // screen without sending mqtt_100005 back.
                        case "mqtt_100004":
                            ToastUtil.showToastCenter(getString(2131953256) + "!");
                            releaseAndFinish(1);
                            break;
                        // Wearer side: the takeover ended, so the wearer's phone may search and
                        // reconnect again.
                        case "mqtt_100005":
                            masterLinked = "0";
                            ToastUtil.showToastCenter(getString(2131953257) + "!");
                            if (lockDialog != null) {
                                lockDialog.dismiss();
                            }
                            if (lockDialog != null) {
                                lockDialog = null;
                            }
                            break;
                        // The controller sent a ready command for the wearer's phone to write.
                        // commandType 3 keeps onTokenLoaded from writing a stray reply.
                        case "mqtt_100006":
                            commandType = 3;
                            writeBluetooth(bean.getCommand());
                            break;
                        // Relayed open and close requests are carried out on the wearer's phone.
                        // Opening uses type "2".
                        case "mqtt_100007":
                            requestUnlock("2");
                            break;
                        case "mqtt_100008":
                            requestCloseLock();
                            break;
                        case "mqtt_100009":
                            dialogHelper.showSimpleDialog(this, "", getString(2131951851));
                            requestUnlock("2");
                            break;
                        case "mqtt_100010":
                            dialogHelper.showSimpleDialog(this, "", getString(2131953522));
                            break;
                        // The controller asked for the device location. The decoded reply (case
                        // "27" or "5") sends it back with mqtt_100012.
                        case "mqtt_100011":
                            requestLocationCommand();
                            break;
                        // The device went offline on 4G. Without a Bluetooth link and with
                        // closeFlag set, the wake-up loop starts and the 4G switch area is shown.
                        case "mqtt_h00013":
                            if (connectionState != 2 && closeFlag != 0) {
                                wakeUpNeeded = true;
                                tokenRequestNeeded = false;
                                BatteryIcons.setBatteryIcon(this, binding.modeIcon, 0);
                                mqttConnectionState = 0;
                                binding.switchLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                            // Return, unlike break, also skips the EventBus sections below for
                            // this event. The same applies to mqtt_h00001 when closeFlag is not 1.
                            return;
                        // The device woke up, so the wake-up loop stops and the countdown timer
                        // fetches a token on the next tick.
                        case "mqtt_h00001":
                            if (closeFlag != 1) {
                                return;
                            }
                            wakeUpNeeded = false;
                            tokenRequestNeeded = true;
                            break;
                        // The device is online over 4G. This marks the 4G link, hides the switch
                        // area and may start or retry a sync.
                        case "mqtt_h00012":
                            try {
                                tokenRefreshCountdown = 180;
                                tokenRequestNeeded = false;
                                mqttConnectionState = 2;
                                binding.switchLayout.setVisibility(View.INVISIBLE);
                                BatteryIcons.setBatteryIcon(this, binding.modeIcon, Integer.parseInt(bean.getBattery()));
                                updateInstantShockText();
                                // A sync is still unfinished when the device comes back. The queue
                                // is dropped and refetched, at most three times (retryCount 3, 2,
                                // 1); after that it gives up.
                                if (retryingSync) {
                                    if (retryCount > 0) {
                                        retryCount = retryCount - 1;
                                        commandQueue.clear();
                                        requestFourGSync();
                                    } else {
                                        // The timeout toast appears once per screen, even if later
                                        // syncs time out again.
                                        if (showTimeoutHint) {
                                            ToastUtil.showToastCenter(getString(2131953352) + "!");
                                            showTimeoutHint = false;
                                        }
                                        retryingSync = false;
                                        loadingDialog.dismiss();
                                    }
                                }
                                // The first online message after launch always starts one 4G sync.
                                if (firstSync) {
                                    firstSync = false;
                                    requestFourGSync();
                                }
                            } catch (Exception ex) {
                                LogUtil.logError("Gen3LockActivity " + bean.getMqttType() + " 错误：" + ex);
                            }
                            break;
                        // Device-side open and close reports over 4G update the UI in the same way
                        // as the Bluetooth codes "02" and "03".
                        case "mqtt_h00002":
                            onShockStarted();
                            autoLockCountdown = 60;
                            break;
                        case "mqtt_h00003":
                            onLockStarted();
                            break;
                        case "mqtt_h00016":
                            showPromptDialog();
                            break;
                        // Acks remove the head only when it is the exact command they confirm.
                        // Otherwise commandTimer keeps publishing the head.
                        case "mqtt_h00005":
                            if (commandQueue.size() > 0 && closeCommand4G.equals(commandQueue.get(0))) {
                                commandQueue.remove(0);
                            }
                            break;
                        case "mqtt_h00004":
                            if (commandQueue.size() > 0 && openCommand4G.equals(commandQueue.get(0))) {
                                commandQueue.remove(0);
                            }
                            break;
                        case "mqtt_h00011":
                            if (commandQueue.size() > 0 && settingCommand4G.equals(commandQueue.get(0))) {
                                commandQueue.remove(0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity MqttMsg 错误：" + ex);
        }
        try {
            // This command comes ready to write, so it is not decrypted, and commandType 3 keeps
            // token replies from being written over it.
            if (event.getParams() != null && event.getParams().get("Gen3Electric") != null) {
                final Object electric = event.getParams().get("Gen3Electric");
                final String command = electric != null ? electric.toString() : "";
                LogUtil.logError("EventBus 即时电击 蓝牙命令：" + command);
                if (command.length() > 0) {
                    commandType = 3;
                    writeBluetooth(command);
                }
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 即时电击 错误：" + ex);
        }
        try {
            // This payload arrives encrypted and is decrypted before the write.
            if (event.getParams() != null && event.getParams().get("ScreenUpsideDown") != null) {
                final Object upsideDown = event.getParams().get("ScreenUpsideDown");
                if (upsideDown != null) {
                    screenCommand = upsideDown.toString();
                }
                if (screenCommand.length() > 0) {
                    writeBluetooth(EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, screenCommand));
                }
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 屏幕颠倒命令 错误：" + ex);
        }
        // Another screen asked for the wearer's request to the controller. The result is shown by
        // onNnLockRequested.
        if (event.getName() != null && event.getName().equals("applyMasterLock_requestNnLockToy")) {
            requestNnLock();
        }
        // The request dialog is only shown while this screen is in the foreground.
        if (event.getParams() != null && event.getParams().get("toy_push_100005") != null && resumed) {
            showUnlockRequestDialog(event.getParams().get("toy_push_100005").toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up role, permission or timing changes made in other
        // screens.
        requestBindingInfo();//查询设备的详情信息
        // While 4G is linked the sync button is simply forced to synced. Otherwise the shock and
        // lock records are counted again.
        if (mqttConnectionState == 2) {
            refreshSyncButton(0);
        } else {
            requestAllElectricRecords();
        }
        // Setting this to 0 together with the two flags makes the next countdown tick fetch the
        // shock records once.
        electricCountdown = 0;
        hasElectricRecords = true;//重置定时任务 为有数据
        needsRecordsRefresh = true;//重置定时任务 为需要刷新
    }

    @Override
    public void onStop() {
        super.onStop();
        // Together with onResume, this limits shock record polling to the time the screen is
        // visible.
        hasElectricRecords = false;//如果进入到后台 不再轮询
        needsRecordsRefresh = false;//如果进入到后台 不再轮询
    }

    /**
     * 更新即时电击按钮的提示文案，根据当前连接状态显示不同的文本
     */
    public void updateInstantShockText() {
        try {
            // Bluetooth takes priority over 4G, so the text shows the 4G wording only when there
            // is no direct link.
            if (connectionState == 2) {
                binding.priceText.setText(getString(2131953244));
            } else if (mqttConnectionState == 2) {
                binding.priceText.setText(getString(2131953328));
            } else {
                binding.priceText.setText(getString(2131953329));
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 设置即时电击文本 错误：" + ex);
        }
    }

    // ================= 流程方法 =================

    private void onWearerAvatarClick(View v) {
        // Opens the invite flow for the wearer slot ("2"); openFriendsList turns this into
        // "myType" "1".
        openFriendsList("2");
    }

    /**
     * 查询当前玩具的定时电击记录（不显示加载弹窗）
     */
    public void requestAllElectricRecordsQuietly() {
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // Passing no dialog keeps the per-expiry refetch from the countdown timer from flashing a
        // loader.
        viewModel.requestAllElectricRecords(this, prefs.getHttpUrl() + "/feign/toyElectricTimingRecord/getAllToyElectricTimingRecords", params, null);
    }

    /**
     * 获取开锁命令
     *
     * @param role 开锁的类型
     */
    public void requestUnlock(String role) {

        // Marks the reply as an open, so onTokenLoaded writes it and an empty decoded code falls
        // into case "1".
        commandType = 1; //设置开锁命令标识
        final Map<String, String> params = new HashMap<>();
        // The role argument is sent as "type". Callers pass toyRole, or "2" when opening on the
        // controller's behalf.
        params.put("unLockType", "0");
        params.put("type", role);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        // The phone location is attached only under the same pref that requested it. Before the
        // first fix the values are empty strings.
        if (prefs.getLockLocation() == 0) {//开锁携带手机定位
            params.put("lat", locationLat);
            params.put("lon", locationLon);
            params.put("localName", localName);
        }

        viewModel.requestBackgroundCommandQuiet("获取设备的开锁命令", this, prefs.getHttpUrl() + "/feign/toyBluetooth/unlockToy", params);
    }

    /**
     * 发送蓝牙命令
     *
     * @param command 命令
     */
    public void writeBluetooth(String command) {
        try {
            LogUtil.logError("写入设备的命令:" + command);
            // A null command, for example a failed decrypt, shows a toast and writes nothing.
            if (command == null) {//没有蓝牙命令
                ToastUtil.showToastCenter(getString(2131952348));
                return;
            }
            // The handler is nulled in releaseAndFinish, so writes requested after teardown are
            // dropped.
            if (handler == null) return;
            // Every write waits 300 ms before going to the device, including those coming from
            // syncTimer and MQTT.
            handler.postDelayed(() -> writeBluetoothCommand(command), 300);//延时写入
        } catch (Exception e) {
            ToastUtil.showToastCenter("writeBluetooth error:" + e);
        }
    }

    /**
     * 获取关锁命令
     */
    public void requestCloseLock() {
        // Marks the reply as a close, so onTokenLoaded writes it and an empty decoded code falls
        // into case "2".
        commandType = 2; //设置关锁命令标识
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestBackgroundCommandQuiet("获取设备的关锁命令", this, prefs.getHttpUrl() + "/feign/toyTaldedorBluetooth/toyCloseLock", params);
    }

    /**
     * 佩戴者申请主人开锁
     */
    public void requestNnLock() {
        // The result is only a toast in onNnLockRequested. It sends no device command.
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestSyncRecordB(this, prefs.getHttpUrl() + "/feign/toyBluetooth/requestNnLockToy", params, dialogHelper.createBlankDialog(this));
    }

    /**
     * 主人收回或者给予权限 服务器
     */
    public void revokeToyPermissions(String revokeType) {
        // The dialog passes its chosen type here. onRevokeResult flips roleFlag when the server
        // accepts.
        final Map<String, String> params = new HashMap<>();
        params.put("type", revokeType);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestCurrencyModelB(this, prefs.getHttpUrl() + "/feign/toyUserBinding/revokeToyPermissions", params, dialogHelper.createBlankDialog(this));
    }

    /**
     * 获取设置4G工作模式的蓝牙命令 服务器
     *
     * @param workStatus 工作模式
     * @param role       为1时设置命令标识
     */
    public void requestBluetoothCommandOfStatus(String workStatus, int role) {

        // Only user-started changes (role 1) set commandType 4. Automatic calls with 0 keep the
        // current value, 0 after a handshake.
        if (role == 1) {
            commandType = 4; //设置4G更新的命令标识
        }

        final Map<String, String> params = new HashMap<>();
        params.put("workStatus", workStatus);
        params.put("bluetoothAddress", bluetoothAddress);
        params.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // The reply is a Bluetooth command for the device, written by onTokenLoaded when
        // commandType allows it.
        viewModel.requestBackgroundCommandQuiet("获取设置4G工作模式的蓝牙命令", this, prefs.getHttpUrl() + "/mqtt/cmd/getBluetoothCmdOfWorkStatus", params);
    }

    /**
     * 邀请好友成为主人或者佩戴者
     *
     * @param receiveId 点击的好友Id
     */
    public void inviteUser(String receiveId) {
        final Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);//被邀请者的id号
        // inviteType is the slot chosen in openFriendsList, "1" or "2".
        params.put("type", inviteType);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestCurrencyModelC(this, prefs.getHttpUrl() + "/feign/inviteUser/saveToyInviteUser", params, dialogHelper.createBlankDialog(this));
    }

    /**
     * 停止搜索 断开蓝牙并移除连接状态监听
     */
    public void releaseBluetooth() {
        // Does nothing if setup never ran. Otherwise search, link and listener are all released
        // for the same address.
        if (bluetoothManager != null) {
            bluetoothManager.stopSearch();
            bluetoothManager.disconnect(bluetoothAddress);
            bluetoothManager.unregisterConnectStatusListener(bluetoothAddress, bleCallback);
        }
    }

    /**
     * 蓝牙扫描与连接设备
     */
    public void startBluetoothSearch() {
        // 构造扫描请求
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(3_000, 3).searchBluetoothClassicDevice(5_000).searchBluetoothLeDevice(2_000).build();

        // Scans in stages: three Bluetooth LE rounds of 3 s, one classic round of 5 s, then one
        // more LE round of 2 s, stopping early when the device is found.
        bluetoothManager.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // The address is matched exactly as a string, so it must use the same letter case
                // as the scan results.
                if (device.getAddress().equals(bluetoothAddress)) {
                    LogUtil.logError("设备:" + device.getAddress());
                    // Scanning is stopped before connecting, so the scan does not run on during
                    // the connection.
                    bluetoothManager.stopSearch();
                    bluetoothManager.connect(device.getAddress(), (code, profile) -> onConnectResult(device, code, profile));
                }
            }

            @Override
            public void onSearchStopped() {
                // A takeover keeps the MQTT-set state, so a scan ending without a result does not
                // mark the device disconnected.
                if (masterLinked.equals("1")) {//主人已接管了当前设备
                    return;
                }
                connectionState = 0;
            }

            @Override
            public void onSearchCanceled() {
                // A cancelled scan leaves the screen in reconnecting (1), so showConnectDialog
                // does not start another search.
                connectionState = 1;//重连中
            }

            // Code 0 is success. Any other code resets the state to 0 so the connect dialog can
            // search again.
            private void onConnectResult(SearchResult device, int code, BleGattProfile profile) {
                if (code == 0) {
                    // Notifications must be on before any command is written, because every device
                    // answer arrives through onNotify.
                    bluetoothManager.notify(device.getAddress(), UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"), UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                        @Override
                        public void onResponse(int status) {
                            // Once notifications work, the dialog closes and the token fetch
                            // starts the handshake. The token reply is written, the device
                            // answers, and the decoded "01" or "0" sets connectionState 2.
                            if (status == 0) {
                                dismissConnectDialog();
                                requestDeviceBluetoothToken();
                            } else {
                                LogUtil.logError("监听失败");
                            }
                        }

                        @Override
                        public void onNotify(UUID service, UUID characteristic, byte[] data) {
                            // The bytes are turned into hex and sent to the server for decoding
                            // rather than read locally.
                            decryptedCommand = CommonUtils.bytesToHex(data);
                            LogUtil.logError("设备返回的命令:" + decryptedCommand);
                            writeEncryptedCommand(decryptedCommand);//设备返回的命令发送给服务器解析 服务器http
                        }
                    });
                } else {
                    // Connection failures end here silently, with no toast.
                    connectionState = 0;//连接失败 允许重新搜索
                }

            }
        });
    }

    /**
     * 获取需要同步到设备的数据 服务器
     */
    public void requestElectricRecordsSync() {
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));//设备的唯一标识

        // The result starts the clear-then-sync chain in onSyncRecordsLoaded.
        viewModel.requestSyncData(this, prefs.getHttpUrl() + "/feign/toyElectricTimingRecord/synchronizeElectricTimingRecord/pro", params, dialogHelper.createMessageDialog(this, getString(2131952320) + "..."));
    }

    /**
     * 4G下同步数据 服务器
     */
    public void requestFourGSync() {

        // Marks the 4G request as a sync. The command batch arrives in on4GSyncDataLoaded and is
        // published by commandTimer.
        pending4GOp = 5;//设置当前正在进行的4G操作类型
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));//设备的唯一标识

        viewModel.requestSync4GData(this, prefs.getHttpUrl() + "/feign/toyElectricTimingRecord/synchronizeElectricTimingRecord/pro_4g", params, dialogHelper.createMessageDialog(this, getString(2131952320) + "..."));
    }

    // ================= 请求网络 =================

    /**
     * 获取与设备通信的Token（蓝牙连接时）
     */
    public void requestDeviceBluetoothToken() {

        // Marks the reply as a token, so onTokenLoaded writes it and the device's answer completes
        // the Bluetooth handshake.
        commandType = 0;
        final Map<String, String> params = new HashMap<>();
        params.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));//设备的唯一标识

        viewModel.requestBackgroundCommandQuiet("获取与设备通信的Token", this, prefs.getHttpUrl() + "/mqtt/cmd/getDeviceBluetoothToken", params);
    }

    /**
     * 4G下关锁 服务器
     */
    public void requestFourGClose() {

        // The 4G path sends through the server instead of getting a Bluetooth command; the device
        // reports the close with mqtt_h00003.
        pending4GOp = 2;//设置当前正在进行的4G操作类型
        final Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestCommand4GQuiet("设备4G关锁", this, prefs.getHttpUrl() + "/mqtt/cmd/toyCloseLock", params);
    }

    /**
     * 4G下开锁 服务器
     *
     * @param role 开锁的类型
     */
    public void request4GUnlock(String role) {

        // Mirrors requestUnlock, but the command goes over 4G and the device reports back with
        // mqtt_h00002.
        pending4GOp = 1;//设置当前正在进行的4G操作类型 1开锁
        final Map<String, String> params = new HashMap<>();
        params.put("unLockType", "0");
        params.put("type", role);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        if (prefs.getLockLocation() == 0) {
            params.put("lat", locationLat);
            params.put("lon", locationLon);
            params.put("localName", localName);
        }

        viewModel.requestCommand4GQuiet("设备4G开锁", this, prefs.getHttpUrl() + "/mqtt/cmd/unlockToy", params);
    }

    // ================= 定时器 =================

    /**
     * 在4G下发送命令修改4G的工作模式 服务器
     *
     * @param workStatus 工作模式
     */
    public void update4GWorkStatus(String workStatus) {

        // "00" is the restore case (3), whose successful reply opens the prompt that closes the
        // screen. Any other mode is 4.
        if (workStatus.equals("00")) {
            pending4GOp = 3;//设置当前正在进行的4G操作类型 3=恢复工作
        } else {
            pending4GOp = 4;//设置当前正在进行的4G操作类型 4=修改工作模式
        }
        final Map<String, String> params = new HashMap<>();
        params.put("workStatus", workStatus);
        params.put("bluetoothAddress", bluetoothAddress);
        params.put("toyId", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));//设备的唯一标识

        viewModel.requestCommand4GQuiet("4G下发指令修改4G的工作模式", this, prefs.getHttpUrl() + "/mqtt/cmd/updateDeviceWorkStatus", params);
    }

    // ================= 小方法 =================

    /**
     * 每秒执行一次的倒计时任务
     */
    public void startCountdownTimer() {
        // Starts at once and runs every second. All work is posted to the UI thread, and each
        // section has its own try so one failure does not skip the rest.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {

                    //发送设备唤醒命令
                    try {
                        // The wake-up frame is published every second until a Bluetooth handshake,
                        // mqtt_h00001 or a failed token fetch clears the flag.
                        if (wakeUpNeeded) {
                            MqttManager.INSTANCE.publish("device/hardware/caginkPro/" + bluetoothAddress, "4G_CMD=00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 ff");
                        }
                    } catch (Exception ex) {
                        LogUtil.logError("Gen3LockActivity 发送设备唤醒 错误：" + ex);
                    }

                    //发送获取Token命令
                    try {
                        // One token request per cycle. tokenRequested stays set until
                        // onTokenCommandResult gets a reply.
                        if (tokenRequestNeeded && !tokenRequested) {//需要获取 并且当前未进行获取token的操作
                            tokenRequested = true;
                            requestDeviceToken();
                        }
                    } catch (Exception ex) {
                        LogUtil.logError("Gen3LockActivity 发送获取Token命令 错误：" + ex);
                    }

                    //3分钟获取一次Token
                    try {
                        // 180 ticks is about three minutes. Bluetooth fetches a fresh token
                        // directly, while 4G sets the flag handled above on the next tick.
                        tokenRefreshCountdown--;
                        if (tokenRefreshCountdown <= 0) {
                            tokenRefreshCountdown = 180;
                            if (connectionState == 2) {//蓝牙连接
                                requestDeviceBluetoothToken();
                            }

                            if (mqttConnectionState == 2) {//4G连接
                                tokenRequestNeeded = true;
                            }
                        }
                    } catch (Exception ex) {
                        LogUtil.logError("Gen3LockActivity 3分钟获取一次Token 错误：" + ex);
                    }

                    //自动关锁
                    try {
                        // The auto-lock counter starts at -1 and only becomes positive when an
                        // open sets it to 60. The close fires only on an exact 0, and the counter
                        // keeps falling below 0 so the close does not repeat.
                        autoLockCountdown--;
                        if (autoLockCountdown == 0) {

                            // The close uses Bluetooth when directly connected and otherwise 4G,
                            // even if 4G is not linked at that moment.
                            if (connectionState == 2) {//蓝牙连接
                                requestCloseLock();
                            } else {//4G
                                requestFourGClose();
                            }
                        }
                    } catch (Exception ex) {
                        LogUtil.logError("Gen3LockActivity 自动关锁 错误：" + ex);
                    }

                    //定时锁 的倒计时
                    try {
                        // At or below 0 the tab shows its idle text and is switched off on every
                        // tick.
                        if (lockCountdown <= 0) {
                            binding.switchText.setText(getString(2131953110));
                            setTimingTabState(0, false);
                        } else {
                            lockCountdown--;
                            // The remaining seconds are split into four parts, each shown as two
                            // digits. A null result leaves the previous text.
                            long[] timeDetails = TimeUtils.splitDurationSafely(lockCountdown);
                            if (timeDetails != null) {
                                String timeStr = getString(2131952424) + "  " + CommonUtils.formatTwoDigitsLong(timeDetails[0]) + ":" + CommonUtils.formatTwoDigitsLong(timeDetails[1]) + ":" + CommonUtils.formatTwoDigitsLong(timeDetails[2]) + ":" + CommonUtils.formatTwoDigitsLong(timeDetails[3]);
                                binding.switchText.setText(timeStr);
                            }
                        }
                    } catch (Exception ex) {
                        LogUtil.logError("Gen3LockActivity 定时锁 倒计时 错误：" + ex);
                    }

                    //定时电击 的倒计时
                    try {
                        // When the shock countdown is over, one quiet fetch runs while records
                        // exist. If the last fetch found none, the tab is reset.
                        if (electricCountdown <= 0) {
                            if (hasElectricRecords) {
                                // Cleared right away so the following ticks wait for
                                // onAllElectricRecordsLoaded instead of fetching again.
                                if (needsRecordsRefresh) {//只获取一次
                                    binding.progressCircular.setVisibility(View.VISIBLE);
                                    needsRecordsRefresh = false;
                                    requestAllElectricRecordsQuietly();
                                }
                            } else {
                                binding.progressCircular.setVisibility(View.INVISIBLE);
                                binding.arrowText.setText(getString(2131953110));
                                setTimingTabState(3, false);
                            }
                        } else {
                            binding.progressCircular.setVisibility(View.INVISIBLE);
                            electricCountdown--;
                            long[] timeDetails = TimeUtils.splitDurationSafely(electricCountdown);
                            if (timeDetails != null) {
                                String timeStr = getString(2131952424) + "  " + CommonUtils.formatTwoDigitsLong(timeDetails[0]) + ":" + CommonUtils.formatTwoDigitsLong(timeDetails[1]) + ":" + CommonUtils.formatTwoDigitsLong(timeDetails[2]) + ":" + CommonUtils.formatTwoDigitsLong(timeDetails[3]);
                                binding.arrowText.setText(timeStr);
                            }
                        }
                    } catch (Exception ex) {
                        LogUtil.logError("Gen3LockActivity 定时电击 倒计时 错误：" + ex);
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 显示连接设备弹窗 未连接时开始搜索设备
     */
    public void showConnectDialog() {
        // The dialog is built again on each call, replacing any earlier reference.
        final View view = View.inflate(this, 2131558704, null);
        connectDialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.return_btn).setOnClickListener(this::onConnectDialogCancelled);
        showDialogIfNeeded(connectDialog, 0);
        // Searching only from state 0 avoids starting a second scan while a reconnect (1) is still
        // in progress.
        if (connectionState == 0) {//如果当前蓝牙连接状态为未连接
            startBluetoothSearch();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void dismissConnectDialog() {
        // Safe to call when no dialog exists. It is also called after every successful
        // notification setup.
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        if (connectDialog != null) {
            connectDialog = null;
        }
    }

    /**
     * 显示 同步/未同步
     *
     * @param count 未同步的数量
     */
    public void refreshSyncButton(int count) {
        // While 4G is linked the button always shows synced, whatever the count.
        if (mqttConnectionState == 2) {
            count = 0;
        }
        binding.countText.setText(getString(count > 0 ? 2131952323 : 2131952324));
        binding.countText.setTextColor(getColor(count > 0 ? 2131099774 : 2131099714));
    }

    /**
     * 取消所有定时器并关闭页面
     *
     * @param type 为0时主人通知佩戴者接管结束
     */
    public void releaseAndFinish(int type) {

        // Only a controller holding a takeover, on the normal teardown path (type 0), tells the
        // wearer the takeover ended.
        if (status == 3 && toyRole == 1 && masterLinked.equals("1") && type == 0) {
            sendMqttMessage(wearerUserId, "mqtt_100005");
        }

        //取消所有定时器
        if (handler != null) {
            // Nulling the handler makes later writeBluetooth calls return early, including any
            // syncTimer tick already running.
            handler = null;
        }
        // All three timers are cancelled and then nulled. A cancelled Timer cannot take new tasks,
        // so the screen cannot restart them.
        if (syncTimer != null) {
            syncTimer.cancel();
        }
        if (syncTimer != null) {
            syncTimer = null;
        }
        if (commandTimer != null) {
            commandTimer.cancel();
        }
        if (commandTimer != null) {
            commandTimer = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }

        finish();
    }

    /* ========== 进度条调用 ========== */

    /**
     * 设置定时项的状态
     * <p>
     * - 改变标题和值的显示颜色
     * - 设置滑动按钮的勾选状态
     *
     * @param index   要设置的组件索引
     * @param checked 是否选中
     */
    public void setTimingTabState(int index, boolean checked) {
        // The title and value colours swap, so a checked row shows the value in the title's
        // unchecked colour and the reverse.
        titleViews[index].setTextColor(getResources().getColor(checked ? 2131099895 : 2131099689));//标题颜色
        valueViews[index].setTextColor(getResources().getColor(checked ? 2131099689 : 2131099895));//时间颜色
        slideButtons[index].setChecked(checked);//设置滑动按钮勾选情况
        // The fake-bold paint flag is not a layout change, so postInvalidate is enough to redraw
        // it.
        valueViews[index].getPaint().setFakeBoldText(checked);
        valueViews[index].postInvalidate();//重绘
    }

    /**
     * 设置各个布局的背景
     *
     * @param type 1 或 2 对应不同的背景
     */
    public void setLinearBackground(int type) {
        try {
            // Type 1 and type 2 set the same five layouts. Any other value changes nothing.
            if (type == 1) {
                binding.stateLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231135));
                binding.volumeLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231135));
                binding.infoLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231135));
                binding.bannerLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231135));
                binding.detailLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231135));
            }
            if (type == 2) {
                binding.stateLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231136));
                binding.volumeLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231136));
                binding.infoLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231136));
                binding.bannerLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231136));
                binding.detailLayout.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131231136));
                // The settings background keeps the variant chosen for hardcoreMode 3.
                binding.settingsLayout.setBackground(ContextCompat.getDrawable(this, hardcoreMode == 3 ? 2131755361 : 2131755402));
            }
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 设置Linear的背景颜色 错误：" + ex);
        }
    }

    /* ========== 启动状态（震动/锁） ========== */

    /**
     * 开锁后更新状态
     */
    public void onShockStarted() {
        // Marks the lock as open: icon 1, operationState 1 and a toast. Callers that start
        // auto-lock set the 60-second counter themselves.
        setLockStateIcon(1);
        operationState = 1;
        ToastUtil.showToastCenter(getString(2131951851));
    }

    // ================= UI更新 =================

    /**
     * 关锁后更新状态
     */
    public void onLockStarted() {
        // Role 1 always gets icon 0. Other roles get icon 2 when roleFlag is non-zero, matching
        // refreshLockStatusView.
        if (role == 1) {
            setLockStateIcon(0);
        } else {
            setLockStateIcon(roleFlag != 0 ? 2 : 0);
        }
        operationState = 2;
        ToastUtil.showToastCenter(getString(2131952347));
    }

    /**
     * 通过蓝牙写入命令
     *
     * @param command 发送的命令
     */
    private void writeBluetoothCommand(String command) {
        // The hex command is turned into bytes and written to a different characteristic from the
        // notify one, under the same service.
        bluetoothManager.write(bluetoothAddress, UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"), UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb"), CommonUtils.hexToBytes(command), code -> onWriteResult(code));
    }

    /**
     * 蓝牙写入结果
     */
    public static void onWriteResult(int code) {
        // Only non-zero codes are logged. Failed writes are not retried or shown.
        if (code != 0) {
            LogUtil.logError("写入失败：" + code);
        }
    }

    /**
     * 邀请好友成为主人或者佩戴者
     */
    public void openFriendsList(String type) {

        // The slot is remembered before the check, so a later invite uses it even if this call
        // shows the duration dialog instead.
        try {
            this.inviteType = type;//用于确定邀请的对象是主人还是佩戴者
            String lockDateTime = expiredLockDateTime;
            // While a lock end time exists, inviting is replaced by a dialog showing that time.
            if (lockDateTime != null) {
                dialogHelper.showDurationDialog(this, lockDateTime);
                return;
            }

            final Intent intent = new Intent(this, FriendsListActivity.class);

            // The friends list gets the opposite slot: "1" becomes "2" and anything else becomes
            // "1".
            intent.putExtra("myType", type.equals("1") ? "2" : "1");
            startActivityForResult(intent, 1259);
        } catch (Exception ex) {
            LogUtil.logError("Gen3LockActivity 邀请好友成为主人或者佩戴者 错误：" + ex);
        }
    }

    // ================= 基础方法 =================

    /**
     * 显示提示弹窗 关闭后退出页面
     */
    public void showPromptDialog() {
        promptHelper.showMessageDialog(this, getString(2131953278));
        // Dismissing the message ends the screen through releaseAndFinish(-1), which sends no
        // takeover-ended message.
        promptHelper.setDismissListener(this::onPromptCancelled);
    }

    // ================= 弹窗调用 =================

    private void onPromptCancelled(String data) {
        // Type -1 skips the mqtt_100005 notice that releaseAndFinish sends only for type 0.
        releaseAndFinish(-1);
    }

    /**
     * 关闭连接设备的弹窗
     */
    private void onConnectDialogCancelled(View v) {
        dismissConnectDialog();
    }

    // ================= 封装系统方法 =================

    /**
     * 主人接管设备时佩戴者看到的弹窗
     */
    public void showUnbindDialog() {
        // Creates the dialog only once. Later takeover messages do nothing while it is open.
        if (lockDialog == null) {
            final View view = View.inflate(this, 2131558658, null);
            lockDialog = new AlertDialog.Builder(this).setView(view).create();
            view.findViewById(R.id.is_unbing).setOnClickListener(this::onLockDialogConfirmClick);
            // Cannot be cancelled, so leaving the takeover requires the confirm button, which
            // notifies the controller.
            if (lockDialog != null) lockDialog.setCancelable(false);
            if (lockDialog != null) showDialogIfNeeded(lockDialog, 0);
        }
    }

    // ================= MQTT =================

    /**
     * 通知主人并关闭弹窗
     */
    public void notifyAndCloseLockDialog() {
        // Sent before the dialog closes, so the controller's screen closes through mqtt_100004.
        sendMqttMessage(controllerUserId, "mqtt_100004");
        if (lockDialog != null) {
            lockDialog.dismiss();
        }
        if (lockDialog != null) {
            lockDialog = null;
        }
    }

    private void onLockDialogConfirmClick(View v) {
        notifyAndCloseLockDialog();
    }

    /**
     * 页面的点击事件
     */
    public class ClickHandler {
        /**
         * 打开即时电击页面，需要已连接
         */
        public void onBluetoothCommandClick() {
            // Either a direct Bluetooth link or a 4G link is enough to open the shock screen. Both
            // states are passed along.
            if (connectionState != 2 && mqttConnectionState != 2) {//未连接就直接返回
                ToastUtil.showToastCenter(getString(2131953607) + "!");
                return;
            }
            commandSender.openGen3Electric(Gen3LockActivity.this, toyUid, bluetoothAddress, masterLinked, connectionState, mqttConnectionState);
        }

        /**
         * 设置4G工作模式
         */
        public void onWorkStatusClick() {
            if (connectionState != 2 && mqttConnectionState != 2) {//未连接就直接返回
                ToastUtil.showToastCenter(getString(2131953607) + "!");
                return;
            }

            // The work mode dialog only opens while 4G is in use. Otherwise the click does nothing
            // after the connection check.
            if (closeFlag == 1) {
                promptHelper.show4GTypeDialog(Gen3LockActivity.this, 0);
                promptHelper.setTypeListener(this::onWorkStatusChanged);
            }
        }

        public void onBindClick() {
            // Opens the menu screen. Its results come back through onActivityResult only if that
            // screen is started for a result, which is not shown here.
            commandSender.openGen3Menu(Gen3LockActivity.this, toyUid, bluetoothAddress, connectionState);
        }

        /**
         * 跳转定时锁页面
         */
        public void onTimerClick() {
            commandSender.openGen3TimeLock(Gen3LockActivity.this, toyUid, bluetoothAddress, status, role, connectionState, mqttConnectionState);

        }

        /**
         * 跳转定位开锁页面
         */
        public void onOpenFenceLockPage() {
            try {
                // A role-1 user can always open the map. Others need the fence to be active.
                boolean isStart = (role == 1 || electricFenceOpen == 1);
                if (isStart) {
                    commandSender.openMap(Gen3LockActivity.this, prefs, role, electricFenceOpen, toyUid, closeFlag, allowMasterView, masterLinked, wearerUserId, controllerUserId);
                } else {
                    ToastUtil.showToastCenter(getString(2131952950));
                }
            } catch (Exception ex) {
                LogUtil.logError("Gen3LockActivity 跳转到定位开锁页面 错误：" + ex);
            }
        }

        /**
         * 跳转定时电击
         */
        public void onMoreClick() {
            commandSender.openGen3TimeElectric(Gen3LockActivity.this, toyUid, role, connectionState, mqttConnectionState, bluetoothAddress);
        }

        /**
         * 4G开关
         */
        public void onSwitchClick() {
            // Checked first, so a user without 4G sees the membership offer even while
            // disconnected.
            if (is4GOpen != 1) {//4G未开通
                promptHelper.showMembershipDialog(Gen3LockActivity.this);
                promptHelper.setVipCodeListener(this::openVipPage);
                return;
            }

            if (connectionState != 2 && mqttConnectionState != 2) {//未连接就直接返回
                ToastUtil.showToastCenter(getString(2131953607) + "!");
                return;
            }
            // Turning 4G on needs a direct Bluetooth link, because the mode is set by a Bluetooth
            // command. Turning it off can use either link.
            if (closeFlag == 0) {
                if (connectionState == 2) {//蓝牙已连接
                    promptHelper.show4GTypeDialog(Gen3LockActivity.this, 0);
                    promptHelper.setTypeListener(this::onWorkStatusSet);
                } else {
                    ToastUtil.showToastCenter(getString(2131953277) + "," + getString(2131953245) + "!");
                }
            } else {
                // Reached only when closeFlag is not 0. Permission 0 blocks the change with a
                // toast.
                if (masterAllowWearerOpenOrClose == 0) {
                    ToastUtil.showToastCenter(getString(2131953316) + "!");
                    return;
                }
                // The reset listener restores mode "00" over whichever links are up.
                promptHelper.showVipPurchaseDialog(Gen3LockActivity.this);
                promptHelper.setResetListener(this::onWorkStatusReset);
            }
        }

        // ================= 业务逻辑 =================

        /**
         * 退出
         */
        public void onBackClick() {
            finish();
        }

        /**
         * 跳转VIP页面
         */
        private void openVipPage(String data) {
            Intent intent = new Intent(Gen3LockActivity.this, OpenVipActivity.class);
            startActivity(intent);
        }

        /**
         * 主人收回或者给予权限的弹窗
         */
        public void onRequestLocation() {
            // The dialog gets the current roleFlag and returns the chosen type to
            // revokeToyPermissions.
            promptHelper.showPowerMasterLockDialog(Gen3LockActivity.this, roleFlag);
            promptHelper.setPowerMasterListener(Gen3LockActivity.this::revokeToyPermissions);
        }

        /**
         * 按连接方式修改4G的工作模式
         */
        private void onWorkStatusChanged(String data) {
            // Both links may be up, in which case both paths send. Choice "0" maps to mode "01"
            // and anything else to "02".
            if (connectionState == 2) {
                requestBluetoothCommandOfStatus(data.equals("0") ? "01" : "02", 1);
            }
            if (mqttConnectionState == 2) {
                update4GWorkStatus(!data.equals("0") ? "02" : "01");
            }
        }

        /**
         * 修改4G的工作模式
         */
        private void onWorkStatusSet(String data) {
            // Bluetooth only, because onSwitchClick reaches here only when the link is direct.
            requestBluetoothCommandOfStatus(data.equals("0") ? "01" : "02", 1);
        }

        /**
         * 还原4G的工作模式
         */
        private void onWorkStatusReset(String data) {
            // Restores mode "00" on each link that is up. Over 4G this is operation 3, whose reply
            // closes the screen.
            if (connectionState == 2) {
                requestBluetoothCommandOfStatus("00", 1);
            }
            if (mqttConnectionState == 2) {
                update4GWorkStatus("00");
            }
        }

        /**
         * 点击开锁/关锁
         */
        public void onUnlockClick() {
            // Bluetooth takes priority. 4G is used only when there is no direct link and closeFlag
            // is 1.
            if (connectionState == 2) {//蓝牙已连接
                // For a role other than 1 with a non-zero roleFlag, closing goes straight to the
                // device, but opening only shows a confirm dialog.
                if (role != 1 && roleFlag != 0) {
                    if (operationState != 0 && operationState != 2) {
                        requestCloseLock();
                    } else {
                        dialogHelper.showConfirmDialog(Gen3LockActivity.this);
                    }
                } else if (operationState != 0 && operationState != 2) {//已开锁 用作关锁
                    // During a takeover the wearer's phone carries out the close, and the icon is
                    // updated right away without waiting for the device.
                    if (masterLinked.equals("1")) {
                        sendMqttMessage(wearerUserId, "mqtt_100008");
                        onLockStarted();
                    } else {
                        requestCloseLock();
                    }
                } else if (masterLinked.equals("1")) {//已关锁 用作开锁
                    sendMqttMessage(wearerUserId, "mqtt_100007");
                    onShockStarted();
                } else {
                    // toyRole is sent as the type, so the server sees the user's own role.
                    requestUnlock("" + toyRole);
                }
            } else if (closeFlag == 1) {//已开通4G
                // 4G is in use but the device is not online, so the press only shows a toast.
                if (mqttConnectionState != 2) {
                    ToastUtil.showToastCenter(getString(2131953264) + "!");
                    return;
                }
                // Same rules as the Bluetooth branch, but the open and close go through the 4G
                // endpoints.
                if (role != 1 && roleFlag != 0) {
                    if (operationState != 0 && operationState != 2) {
                        requestFourGClose();
                    } else {
                        dialogHelper.showConfirmDialog(Gen3LockActivity.this);
                    }
                } else if (operationState != 0 && operationState != 2) {
                    requestFourGClose();
                } else {
                    request4GUnlock("" + toyRole);
                }
            } else {//如果未连接 显示连接弹窗
                // connectionState is always 0 or 1 at this point, because 2 was handled first, so
                // the connect dialog always opens.
                if (connectionState == 0 || connectionState == 1)
                    showConnectDialog();
            }
        }
    }

    /**
     * 更新锁状态图标
     *
     * @param flag 0、1、2 对应不同的图标
     */
    public void setLockStateIcon(int flag) {
        // Values other than 0, 1 and 2 leave the current icon.
        if (flag == 0) {
            binding.bannerIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131755375));
        }
        if (flag == 1) {
            binding.bannerIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131755373));
        }
        if (flag == 2) {
            binding.bannerIcon.setImageDrawable(ContextCompat.getDrawable(this, 2131755374));
        }
    }

    // ================= 工具方法 =================

    /**
     * 设置锁状态图标
     */
    public void refreshLockStatusView() {
        // Only an active binding (status 3) can show the permission button, and only to role 1.
        // Everyone else gets icon 0 or the role-based icon.
        if (status == 3) {
            binding.volumeUpIcon.setVisibility(role == 1 ? View.VISIBLE : View.GONE);
            if (role == 1) {
                setLockStateImage(roleFlag);
                setLockStateIcon(0);
            } else {
                setLockStateIcon(roleFlag != 0 ? 2 : 0);
            }
        } else {
            binding.volumeUpIcon.setVisibility(View.GONE);
            setLockStateIcon(0);
        }
    }

    /**
     * 按角色状态设置权限按钮的图片
     */
    public void setLockStateImage(int flag) {
        // 0 gets one image and any other flag the other, matching the 0/1 flip in onRevokeResult.
        binding.volumeUpIcon.setImageDrawable(ContextCompat.getDrawable(this, flag == 0 ? 2131755367 : 2131755368));
    }
}
