/*
 * Drives one paired lock device from the phone. It finds the device over Bluetooth LE, subscribes
 * to its notifications, and sends commands that it asks a server to produce. Each request records
 * a code in pendingOperation before it goes out, and the device's reply is sent to the server to
 * be decoded. The decoded reply then arrives in onDeviceCommandResult, which uses that code to
 * pick the next step, so a connect runs token, then sync, then clear-shock, then clear-timing.
 * EventBus payloads from MQTT and the WebSocket push channel drive the same lock and shock methods
 * when a remote user acts. In relay mode (connType "1") this side sends pushes instead of writing
 * to the device.
 */
package taldedor.qiui.com.activity.equipment.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivityGen2LockBinding;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.map.gaudmap.GaudMapH5Activity;
import taldedor.qiui.com.activity.map.googlemap.GoogleMapActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.DecryBluetoothCommandBean;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;
import taldedor.qiui.com.bean.network.device.SynchronizeElectricTimingRecordModel;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.view.AppBarStateChangeListener;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import app.model.Payload;

import app.timing3.TimedShockRecordFragment;
import app.timing3.TimingRecordFragment;
import app.timing3.ToyShockFragment;

import location.LocationHelper;

import permission.PermissionUtils;

import app.util.AppVersionUtils;
import app.util.DateUtils2;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import app.timing.DeviceCommandRepository;

import org.java_websocket.client.WebSocketClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen has three pager pages: timing records, timed-shock records and live shock control. It
 * is also the OnPageChangeListener that keeps the tab headers in step with the pager.
 */
public class Gen2LockActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener  {


    public ActivityGen2LockBinding binding;//界面UI

    /**
     * Created in init and used for the scan, connect, notify and write calls; releaseBluetooth
     * stops and disconnects it in onDestroy.
     */
    public BluetoothClient bleClient;//蓝牙连接对象

    /**
     * Every server request goes through this object, and each reply comes back on one of the
     * LiveData streams wired up in observeViewModel.
     */
    public DeviceCommandRepository viewModel;//视图响应
    /**
     * Filled by the sync reply in onTimingRecordsSynced and read in step 10 of
     * onDeviceCommandResult. That step writes each record's lock command to the device and then
     * empties the list.
     */
    public List<SynchronizeElectricTimingRecordModel.DataBean> timingRecords; //同步得到的定时电击记录

    /**
     * Starts at 0 before any lock action. onPrimaryClick treats 0 the same as 2, so the first tap
     * offers to unlock.
     */
    public int lockMode; //锁状态(1:已开锁 2:已下锁)
    public String inviteType="";//被邀请者的角色(1：控制人，2：佩戴者)
    public int roleFlag;//0:主控人 1持有人
    /**
     * 0 means not connected, 1 means scanning or connecting, and 2 means notifications are
     * subscribed (or relay mode is active). onPrimaryClick branches on these three values.
     */
    public int connectState;//连接状态
    public int vipLevel=-1;//VIP等级
    /**
     * Code of the request now in flight, set through setOperation. 1 is permission change, 2 is
     * invite, 3 is token, 4 is unlock, 5 is close lock, 8 is request lock, 9 is sync timing and 10
     * is clear timing. The reply handlers switch on it, so only one request at a time is matched
     * correctly.
     */
    public int pendingOperation;
    public int toyRole;  //玩具角色(1控制人 2佩戴者)
    public int status; //状态 (0:空闲 1：被邀请状态 2：求控状态 3已被绑定)
    /**
     * Role the UI acts as. It equals toyRole only when status is 3 (bound); in every other status
     * onBindingInfoLoaded forces it to 1.
     */
    public int myToyRole; // MyToyRole
    public int toyPublic; //对外是否公开，0是 1否
    public int hardcoreMode;  //硬核模式(1进行中 2关闭中 3 无记录)
    public int hardcoreCancel; //硬核取消(0否 1是)
    /**
     * 1 after the app bar expands, 0 after it collapses, and 2 while it is in between. The
     * COLLAPSED branch only swaps views when it arrives from 1 or 2.
     */
    public int appBarState; //上面空间的动画状态
    public int electricFenceOpen; //电子围栏是否打开 (1是 0否)
    public int reclearPower; //新增重置按钮是否显示 1:显示 0:隐藏
    public String toyUid;
    public String expiredLockDateTime; //下锁倒计时
    /**
     * Seconds left before startCountdown closes the lock automatically; the timer thread counts it
     * down.
     */
    public long lockOffTime;

    public String bluetoothAddress;//蓝牙地址
    /**
     * Comes from the isConnType extra. "1" marks relay mode, where connection-state callbacks and
     * rescans are skipped and lock actions go out as pushes.
     */
    public String connType="";//连接方式（1：蓝牙通知连接)
    public String bluetoothCommand=""; //蓝牙命令

    /**
     * writeCommand posts each device write here with a 100 ms delay. onDestroy sets it to null,
     * and writeCommand then declines to schedule any more writes.
     */
    public Handler handler = new Handler();

    public int wearerUserId;
    public int controllerUserId;

    /**
     * Created lazily by startCountdown; cancelTimer cancels it and clears the reference, so the
     * next countdown builds a new Timer.
     */
    public Timer countdownTimer;//下锁倒计时

    public String latitude="";
    public String longitude="";
    public String localName="";

    /**
     * pageLayouts, pageHints, pageTitles and pageIndicators are parallel arrays, where index i
     * belongs to pager page i. showPage relies on all four having the same length as the three
     * fragments.
     */
    public RelativeLayout[] pageLayouts;
    public TextView[] pageHints;
    public TextView[] pageTitles;
    public View[] pageIndicators;

    /**
     * The three pager fragments, in pager order at indexes 0, 1 and 2. onBindingInfoLoaded hands
     * them the binding state, and the push handlers call into shockFragment.
     */
    public TimingRecordFragment mainFragment;
    public TimedShockRecordFragment functionFragment;
    public ToyShockFragment shockFragment;

    public boolean hardcoreOpen;//硬核模式是否打开

    /**
     * menuDialog is the connecting dialog, tipDialog is the non-cancelable transfer dialog, and
     * lowBatteryDialog is dismissed on the lowChargeDialog event. Each is set back to null when
     * dismissed so that it can be rebuilt.
     */
    public AlertDialog menuDialog;
    public AlertDialog tipDialog;
    public AlertDialog lowBatteryDialog;

    /**
     * Registered for bluetoothAddress in init and unregistered in releaseBluetooth. In relay mode
     * it ignores state 0x10, and after a drop (0x20) it skips the rescan.
     */
    public final BleConnectStatusListener connectionListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String bluetoothAddress, int state) {
            // State 0x10 only marks connectState as 1; connectState becomes 2 later, once notify
            // subscription succeeds in connectDevice.
            if (state == 0x10) {
                if(connType.equals("1")){
                    return;
                }
                //正在连接...
                connectState=1;
            } else if (state == 0x20) {
                // After a drop, the battery icon is hidden (progress 0) and the role view is
                // refreshed, which also reloads timing records.
                connectState=0;
                updateBatteryIcon(0);
                refreshRoleView();
                if(!connType.equals("1")){
                    scanDevices();
                }
                // A bound wearer (status 3, toyRole 2) tells the controller it has left through
                // push 900039 with outType "0". It passes 1 so that this screen stays open.
                if(status==3&&toyRole==2){
                    Gen2LockActivity.this.leaveToy(1);
                }

            }
        }
    };



    /**
     * Handles one of the two clear-timing LiveData streams. After the auth check, the server's
     * data is decrypted into a hex command and written to the device; a null data field means no
     * write. The device reply then returns through onDeviceCommandResult.
     */
    private void onLockCommandReceived(CurrencyDataModel response) {
        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        if(response.getData()!=null){
            String aes = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, response.getData());
            writeCommand(aes);
        }
    }





    /**
     * Same handling as onLockCommandReceived, for the other clear-timing LiveData stream. In the
     * connect sequence, the write made here leads to step 10 once the device answers.
     */
    private void onUnlockCommandReceived(CurrencyDataModel response) {
        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        if(response.getData()!=null){
            String aes = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, response.getData());
            writeCommand(aes);
        }
    }





    /**
     * Reply to the fetchCurrency requests: revoke/request permission (1), invite (2) and request
     * lock (8). For 1, roleFlag flips, so 0 becomes 1 after a revoke and 1 becomes 0 after a
     * request, and the role icon is redrawn. Other codes show nothing.
     */
    private void onAuthorityResult(CurrencyModel response) {
        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        switch (pendingOperation) {
            case 1:
                if(roleFlag==0){
                    ToastUtil.showToastCenter(getString(R.string.revoke_permissions_succ));
                }else {
                    ToastUtil.showToastCenter(getString(R.string.request_permissions_succ));
                }
                // The flip happens only after the server accepts the change, so the icon never
                // runs ahead of the server state.
                roleFlag = roleFlag == 0 ? 1 : 0;
                updateRoleIcon(roleFlag);

                break;
            case 2:
                ToastUtil.showToastCenter(getString(R.string.invite_the_user_succ));
                break;
            case 8:
                ToastUtil.showToastCenter(getString(R.string.Request_successful)+getString(R.string.Please_wait));
                break;
            default:
                break;
        }

    }


    /**
     * Reply to fetchWriteCommand. The decrypted command is written only for token (3), unlock (4)
     * and close lock (5). Under any other pending code the reply is dropped without a write.
     */
    private void onBluetoothCommandResult(CurrencyDataModel response) {
        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        String aes = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, response.getData());
        switch (pendingOperation) {
            case 3:
                writeCommand(aes);
                break;
            case 4:
                writeCommand(aes);
                break;
            case 5:
                writeCommand(aes);
                break;
        }
    }





    /**
     * Callback from LocationHelper with latitude, longitude and place name at indexes 0 to 2. A
     * short or null array is caught and logged, which keeps the previous values (empty strings at
     * first) that unlockToy sends.
     */
    private void onLocationResult(String[] getLocation) {
        try {
            latitude=getLocation[0];
            longitude=getLocation[1];
            localName=getLocation[2];
            LogUtil.logError("地理位置："+localName);
        }catch (Exception e){
            LogUtil.logError("获取地理位置错误:"+e);
        }

    }






    /**
     * The order matters. initViews creates the fragments before init passes toyUid to
     * mainFragment. init must create bleClient before scanDevices uses it, and the observers must
     * be registered before loadBindingInfo's reply arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen2_lock);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(DeviceCommandRepository.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new ActionHandler());
        // The check keeps a second onCreate on the same instance from registering twice, which
        // EventBus would reject.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);  // 注册EventBus
        }
        StatusBarHelper.create(this).apply();  //顶部状态栏主题修改

        initViews( );  //初始化各个UI
        init( );   //程序开始需要使用到的数据以及各个监听事件
        observeViewModel(); //监听响应
        loadBindingInfo();//首次进入加载数据
        scanDevices(); //扫描附近设备




    }






    /**
     * In relay mode, a bound controller (status 3, toyRole 1) tells the wearer it is leaving
     * through push 900039 with outType "1". The receiving side reads that value as a controller
     * switch, not a full disconnect.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(connType.equals("1")&&status==3&&toyRole==1){
            SendProductBean sendMessage = new SendProductBean();
            sendMessage.setOutType("1");
            sendPushMessage(sendMessage,getString(R.string.MasterConnectionDisconnected),"900039",wearerUserId+"",controllerUserId+"");

        }
        // Clearing handler makes any later writeCommand call return without posting.
        if (handler != null) {
            handler = null;
        }
        dismissConnectDialog();//隐藏扫描连接蓝牙Dialog界面
        releaseBluetooth();//断开蓝牙连接
        cancelTimer(); //关闭定时器
        // Posted before unregistering, so this instance does not receive its own event.
        EventBus.getDefault().post(new Payload("saveUserToysConnectionFail"));
        EventBus.getDefault().unregister(this);  //注销EventBus
    }






    /**
     * One EventBus handler for all MQTT and push events. Every check below is an independent if,
     * not an else-if, so a payload that carries both a matching name and a matching param runs
     * each matching branch. Any exception inside the MQTT part is only logged, and the name and
     * param checks still run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Payload messageEvent) {
        try {
            if(messageEvent.getParams()!=null){
                if(messageEvent.getParams().get("MqttMsg")!=null){
                    Object messageJson = messageEvent.getParams().get("MqttMsg");
                    String jsonRespond="";
                    if(messageJson!=null){
                        jsonRespond=messageJson.toString();
                    }
                    LogUtil.logError("Mqtt接收到(二代锁)："+jsonRespond);
                    ToUserDataBean mqttMessage = new Gson().fromJson(jsonRespond, ToUserDataBean.class);
                    // The toy uid may carry a suffix after "_". For "ABC_2" the MQTT match uses
                    // "ABC", because the message carries only the bare uid.
                    String uid=toyUid;
                    if(toyUid.contains("_")){
                        uid=toyUid.substring(0,toyUid.indexOf("_"));
                    }
                    // The message is acted on only when it is addressed to the logged-in user and
                    // names this toy. Messages for other toys or users fall through silently.
                    if(mqttMessage.getReceiverID().equals(String.valueOf(prefs.getUid()))&&mqttMessage.getToyUid().equals(uid)){
                        switch (mqttMessage.getMqttType()) {
                            case "mqtt_100009": //被控人开锁结果
                                dialogHelper.showSimpleDialog(Gen2LockActivity.this, "", getString(R.string.unlock_succ));
                                unlockToy("2");
                                break;
                            case "mqtt_100010": //被控人开锁结果
                                dialogHelper.showSimpleDialog(Gen2LockActivity.this, "", getString(R.string.the_user_rejected_your_unlocking));
                                break;
                            default:
                                break;
                        }
                    }

                }
            }
        }catch (Exception e){
            LogUtil.logError("MqttMsg 错误："+e);
        }

        // RecallAuthority and GiveAuthority set roleFlag straight from the push. The lock icon
        // becomes the request icon (2) or the locked icon (0) without a server round trip.
        if(messageEvent.getName()!=null){
            if(messageEvent.getName().equals("RecallAuthority")){
                roleFlag=1;
                setLockIcon(2);
            }
        }
        if(messageEvent.getName()!=null){
            if(messageEvent.getName().equals("GiveAuthority")){
                roleFlag=0;
                setLockIcon(0);
            }
        }

        if(messageEvent.getParams()!=null) {
            if (messageEvent.getParams().get("toy_push_100005") != null) {
                // The unlock request dialog is shown only while the activity is resumed; a request
                // that arrives in the background is dropped.
                if(resumed){
                    showUnlockRequestDialog(messageEvent.getParams().get("toy_push_100005").toString());
                }
            }
        }

        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("MasterOpensLock")) { //主控人解锁
                dialogHelper.showSimpleDialog(Gen2LockActivity.this, "", getString(R.string.unlock_succ));
                unlockToy("2");
            }
        }

        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("RefuseUnlock")) { //拒绝开锁
                dialogHelper.showSimpleDialog(Gen2LockActivity.this, "", getString(R.string.the_user_rejected_your_unlocking));
            }
        }
        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("applyMasterLock_requestNnLockToy")) {
                requestMasterLock();//申请锁定
            }
        }

        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("toy_push_900032")) {
                showTransferDialog();

            }
        }

        // Pushes 900034 to 900040 mirror the controller's shock actions on this phone. They go
        // directly to shockFragment, with mode and voltage taken from the JSON-decoded
        // SendProductBean.
        if(messageEvent.getParams()!=null) {
            if (messageEvent.getParams().get("toy_push_900034") != null) {  //主控人选择模式
                String s = messageEvent.getParams().get("toy_push_900034").toString();
                SendProductBean sendMessage = new Gson().fromJson(s, SendProductBean.class);
                shockFragment.onModeClick(Integer.parseInt(sendMessage.getShockMode()));
            }
        }
        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("toy_push_900035")) {  //主控人开始（点击电击）
                shockFragment.startShock();
            }
        }
        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("toy_push_900036")) {  //主控人停止
                shockFragment.onReleaseShock();
            }
        }
        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("toy_push_900037")) {  //长按开始
                shockFragment.onLongShockStart();
            }
        }
        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("toy_push_900038")) {  //长按停止
                shockFragment.onShockStop();
            }
        }
        // Push 900039 means the other side has left. outType "0" drops this side out of relay mode
        // and hides the battery icon. Any other outType only closes the transfer dialog, so that
        // showTransferDialog can create it again later.
        if(messageEvent.getParams()!=null) {
            if (messageEvent.getParams().get("toy_push_900039") != null) {  //断开二代锁
                String s = messageEvent.getParams().get("toy_push_900039").toString();
                SendProductBean sendMessage = new Gson().fromJson(s, SendProductBean.class);
                if(sendMessage.getOutType().equals("0")){
                    connectState=0;
                    connType="";
                    updateBatteryIcon(0);
                    ToastUtil.showToastCenter(getString(R.string.the_MainController_disconnected));
                }else {
                    if(tipDialog!=null){
                        tipDialog.dismiss();
                    }
                    if(tipDialog!=null){
                        tipDialog=null;
                    }
                    ToastUtil.showToastCenter(getString(R.string.master_switching_disconnected));
                }

            }
        }

        if(messageEvent.getParams()!=null) {
            if (messageEvent.getParams().get("toy_push_900040") != null) {  //调电压
                String s = messageEvent.getParams().get("toy_push_900040").toString();
                SendProductBean sendMessage = new Gson().fromJson(s, SendProductBean.class);
                shockFragment.setVoltLevel(sendMessage.getShockVolt());
            }
        }

        if(messageEvent.getParams()!=null) {
            if (messageEvent.getParams().get("toy_push_900041") != null) {  //下锁
                closeLock();
            }
        }


        if(messageEvent.getParams()!=null) {
            if (messageEvent.getParams().get("toy_push_900042") != null) {  //开锁
                unlockToy("2");
            }
        }

        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("lowChargeDialog")) {  //低电量弹窗
                if(lowBatteryDialog !=null){
                    lowBatteryDialog.dismiss();
                    lowBatteryDialog =null;
                }

            }
        }

        // Relay mode is entered when the phone is told, through a Bluetooth notification event,
        // that the link runs through the other user. The stored battery text has "%" stripped
        // before parsing, so "75%" becomes 75. Push 900032 is then sent, which opens the transfer
        // dialog on the receiving side.
        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("BluetoothNotification")) { //蓝牙通知连接
                connectState=2;
                connType="1";
                updateBatteryIcon(Integer.parseInt(prefs.getBluetoothNotificationElectricity().replaceAll("%","")));
                sendPushMessage(new SendProductBean(),"900032","900032",wearerUserId+"",controllerUserId+"");
            }
        }


        // Answers a 900001 probe only while connected (state 2). It opens the transfer dialog here
        // and replies with push 900002 carrying the stored battery value. The early return skips
        // every later check in this handler.
        if(messageEvent.getName()!=null) {
            if (messageEvent.getName().equals("toy_push_900001")) {
                if(connectState!=2){
                    return;
                }
                showTransferDialog();
                SendProductBean sendMessage = new SendProductBean();
                sendMessage.setElectricity(prefs.getBluetoothNotificationElectricity());
                sendPushMessage(sendMessage,"900002","900002",controllerUserId+"",wearerUserId+"");
            }
        }

        if(messageEvent.getName()!=null) {
            // Lets another component start step 10 directly, outside the connect sequence.
            if (messageEvent.getName().equals("Gen2LockEliminate")) { //清除二代锁定时参数
                clearUnlockTiming();
            }
        }



    }


    /**
     * Tapping an empty wearer slot opens the friend list to invite a wearer, and tapping an empty
     * controller slot invites a controller. onBindingInfoLoaded attaches these only to empty
     * slots.
     */
    private void onWearerAvatarClicked(View v){
        openFriendsList("2");
    }
    private void onControllerAvatarClicked(View v){
        openFriendsList("1");
    }
    /**
     * roleFlag 0 sends type "1" (revoke) and roleFlag 1 sends type "2" (give up control). Any
     * other value only closes the dialog.
     */
    private void onRevokeDialogClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        if(roleFlag==0){
            revokePermissions("1");
        }
        if(roleFlag==1){
            revokePermissions("2");
        }

    }


    /**
     * Each stream is observed with the activity as lifecycle owner, so replies that arrive while
     * the activity is stopped are delivered when it starts again, and none after it is destroyed.
     */
    public void observeViewModel() {
        viewModel.getBindingInfoLiveData().observe(this,  response -> onBindingInfoLoaded(response));
        
        viewModel.getTimingRecordsLiveData().observe(this,  response -> onTimingRecordsLoaded(response));
        
        viewModel.getSyncTimingRecordLiveData().observe(this,  response -> onTimingRecordsSynced(response));
        
        // The clear-timing streams are bound to onLockCommandReceived and onUnlockCommandReceived.
        // Both handlers behave the same: they decrypt the data and write it to the device.
        viewModel.getClearTimingLiveData().observe(this,  response -> onLockCommandReceived(response));
        
        viewModel.getClearLockTimingLiveData().observe(this,  response -> onUnlockCommandReceived(response));
        
        viewModel.getCurrencyLiveData().observe(this,  response -> onAuthorityResult(response));
        
        viewModel.getWriteCommandLiveData().observe(this,  response -> onBluetoothCommandResult(response));
        
        // Decoded device replies, produced from notifications through decryptBluetoothCommand,
        // arrive here.
        viewModel.getBluetoothCommandLiveData().observe(this,  response -> onDeviceCommandResult(response));
        
    }



    /**
     * Every decoded device reply carries the battery level, which is stored and drawn first. The
     * pending code then decides what the reply completes. No method in this class sets 6 or 7, so
     * those cases only run when another caller uses setOperation.
     */
    private void onDeviceCommandResult(DecryBluetoothCommandModel response) {

        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        if(response.getData()==null){
            return;
        }
        prefs.setBluetoothNotificationElectricity(response.getData().getBattery()+""); //保存电量信息
        updateBatteryIcon(response.getData().getBattery()); //更新电量图标
        switch (pendingOperation) {

            // Step 3 completes the connect. It starts the sync chain (9), and a bound wearer
            // pushes its battery to the controller as 900002.
            case 3:  //连接成功返回电量
                syncTimingRecords();
                if(status==3&&toyRole==2){
                    SendProductBean message = new SendProductBean();
                    message.setElectricity(response.getData().getBattery()+"");
                    sendPushMessage(message,"900002","900002",controllerUserId+"",wearerUserId+"");
                }

                break;
            // Once the device confirms an unlock, the 60-second countdown to an automatic close
            // starts.
            case 4:  //开锁返回解密之后的命令

                onUnlockSucceeded();
                startCountdown();
                break;
            // Once the device confirms a close, the locked icon is shown and any running countdown
            // is stopped, so an auto-close does not fire after a manual one.
            case 5:  //下锁返回参数，关闭倒计时
                onLockOperationFailed();
                cancelTimer();
                break;
            case 6:  //蓝牙写入电击命令
                LogUtil.logError("写入电击命令后蓝牙返回的数据:"+response.getData().toString());
                break;
            case 7:  //输入电击模式和强度后
                mainFragment.stopTimer();
                mainFragment.resetCountdownDisplay();
                ToastUtil.showToastCenter(getString(R.string.stop_electrical_shock));
                break;
            // Step 9 is reached after the clear-shock command written by onLockCommandReceived is
            // acknowledged. Clearing timing sets code 10 for the next reply.
            case 9:  //同步定时电击数据后
                LogUtil.logError("定时电击  清除完毕");
                clearUnlockTiming();//清除定时锁相关参数
                break;
            // Step 10 rewrites the lock command of every synced record that has a non-zero
            // electric shock time. For example, records with shock times 0 and 30 give one write.
            // The list is then emptied, so device replies to these writes, which still arrive
            // under code 10, write nothing more.
            case 10:  //清除定时锁后写入命令
                LogUtil.logError("定时锁  清除完毕");

                for (int i = 0; i < timingRecords.size(); i++) {
                    String LockCommand=timingRecords.get(i).getLockCommand();
                    if(LockCommand!=null&&timingRecords.get(i).getElectricShockTime()!=0){
                        String aesLockCommand = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, LockCommand);
                        writeCommand(aesLockCommand);
                        LogUtil.logError("清除后写入命令："+aesLockCommand);
                    }
                }
                timingRecords.clear();
                binding.textTitle.setText(getString(R.string.Idle_state));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the synced records for step 10, then requests the clear-shock command.
     * pendingOperation stays at 9, so the device's answer to that command lands in case 9.
     */
    private void onTimingRecordsSynced(SynchronizeElectricTimingRecordModel response) {
        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        timingRecords=response.getData();
        clearTimingElectricShock();

    }





    /**
     * The timing records are only used to set the confinement or idle title.
     */
    private void onTimingRecordsLoaded(GetAllToyElectricTimingRecordsModel response) {
        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        updateTimingStatus(response.getData());
    }

    /**
     * Copies the binding state into the fields, then builds the UI from it. Status 0 and 1 leave
     * the wearer slot empty, and status 0 and 2 leave the controller slot empty. Only occupied
     * slots read the user objects, so for status 3 both are read.
     */
    private void onBindingInfoLoaded(ToyBindingInfoDetailBean response) {
        String state = response.getState();
        if ((handleAuthFailure(state))) {
            return;
        }

        if(response.getData()==null){
            return;
        }

        //保存到界面中全局变量中
        expiredLockDateTime=response.getData().getExpiredLockDateTime();
        prefs.setDeviceName(response.getData().getToyName());
        binding.textHintSix.setText(response.getData().getToyName());
        roleFlag=response.getData().getRoleFlag();
        status=response.getData().getStatus();
        toyRole=response.getData().getToyRole();
        toyPublic=response.getData().getToyPublic();
        hardcoreMode=response.getData().getHardcoreMode();
        hardcoreCancel=response.getData().getHardcoreCancel();
        hardcoreOpen=response.getData().isHardcoreOpen();
        reclearPower=response.getData().getReclear_power();
        electricFenceOpen=response.getData().getIsOpenElectricFences();
        if(status==3){
            myToyRole=toyRole;
        }else {
            myToyRole=1;
        }
        // The map tab is shown to a controller role, and to a wearer only when the electric fence
        // is on. Nothing here hides it again.
        if(myToyRole==1){  //主控人才使用地图功能
            binding.imageTabOne.setVisibility(View.VISIBLE);
        }else {
            if(electricFenceOpen==1){
                binding.imageTabOne.setVisibility(View.VISIBLE);
            }
        }

        refreshRoleView();
        LogUtil.logError("RoleFlag:"+roleFlag+" Status:"+status+" ToyRole:"+toyRole+" myToyRole:"+myToyRole+" ToyPublic:"+toyPublic+" hardcoreMode:"+hardcoreMode+" hardcoreCancel:"+hardcoreCancel);

       if(status==1||status==0){
           loadWearerAvatar("res://mipmap/"); //默认头像
           binding.imageFooter.setOnClickListener(v->onWearerAvatarClicked(v));
       }else {
           // vipLevel comes from whichever bound user is the logged-in one; if neither is, it
           // keeps its previous value, -1 at first.
           if(String.valueOf(response.getData().getWearerUser().getUserId()).equals(prefs.getUid())){
               vipLevel=response.getData().getWearerUser().getIsVip();
           }
           wearerUserId=response.getData().getWearerUser().getUserId();
           loadWearerAvatar(prefs.getHttpImage()+response.getData().getWearerUser().getAvatar());
           binding.textFooter.setText(response.getData().getWearerUser().getNickName());
       }
        if(status==2||status==0){
            loadControllerAvatar("res://mipmap/"); //默认头像
            binding.imageStatus.setOnClickListener(v->onControllerAvatarClicked(v));
        }else {
            if(String.valueOf(response.getData().getControllerUser().getUserId()).equals(prefs.getUid())){
                vipLevel=response.getData().getControllerUser().getIsVip();
            }
            controllerUserId=response.getData().getControllerUser().getUserId();
            loadControllerAvatar(prefs.getHttpImage()+response.getData().getControllerUser().getAvatar());
            binding.textAction.setText(response.getData().getControllerUser().getNickName());
        }

        // A non-empty timing value is parsed as a long and restores the running timer on the first
        // page. An empty or null value leaves that page as it is.
        if(response.getData().getTimingTimeMillis()!=null){
            if(response.getData().getTimingTimeMillis().length()>0) {
                long time = Long.parseLong(response.getData().getTimingTimeMillis());
                mainFragment.setTimingState(time,response.getData().getTimingId(),response.getData().getTimingType());
            }

        }

        // hardcoreMode 3 restyles the third tab header; showPage repeats this styling on every
        // page change.
        if (hardcoreMode==3){ //无硬核关锁
            binding.layoutStatusOne.setBackground(ContextCompat.getDrawable(this, R.drawable.but_open_closed));
            pageTitles[2].setTextColor(getResources().getColor(R.color.color_isChange));
            pageIndicators[2].setBackground(ContextCompat.getDrawable(this, R.drawable.dot_dark));
        }
        mainFragment.setBindingInfo(myToyRole,status,hardcoreMode,bluetoothAddress);
        functionFragment.setToyInfo(toyUid, myToyRole);
        shockFragment.setDeviceInfo(toyUid, myToyRole,status, toyRole, bluetoothAddress, wearerUserId, controllerUserId);
        // A bound controller probes the wearer with push 900001. A wearer in relay mode answers
        // with 900002 and battery, and opens its transfer dialog.
        if(status==3&&toyRole==1){
            SendProductBean message = new SendProductBean();
            sendPushMessage(message,"900001","900001",wearerUserId+"",controllerUserId+"");
        }

    }


    /**
     * Timer.cancel stops the whole timer thread, and clearing the field makes startCountdown
     * create a new Timer next time.
     */
    public void cancelTimer() {
        // 取消定时器任务
        if (countdownTimer!=null){
            countdownTimer.cancel();
        }
        if(countdownTimer != null){
            countdownTimer = null;
        }
    }


    /**
     * Builds the parallel tab arrays and the three-page pager. A location request is started only
     * when location sending is on (getLockLocation() == 0) and the permission helper returns "1".
     */
    public void initViews() {
        pageLayouts = new RelativeLayout[] {
                binding.layoutStatusTwo,
                binding.layoutStatusThree,
                binding.layoutStatusFour
        };
        pageHints = new TextView[] {
                binding.textHintFour,
                binding.textHintFive,
                binding.textStatus
        };
        pageTitles = new TextView[] {
                binding.textHintOne,
                binding.textHintTwo,
                binding.textHintThree
        };
        pageIndicators = new View[] {
                binding.viewOne,
                binding.viewTwo,
                binding.viewThree
        };




        timingRecords=new ArrayList<>();//初始化清除电击时的集合

        List<Fragment> mFragList = new ArrayList<>();
        mainFragment = new TimingRecordFragment();
        functionFragment = new TimedShockRecordFragment();
        shockFragment = new ToyShockFragment();
        mFragList.add(mainFragment);
        mFragList.add(functionFragment);
        mFragList.add(shockFragment);
        FragmentListPagerAdapter mPageAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), mFragList);
        binding.viewPager.setAdapter(mPageAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 3 keeps all three fragments alive, so push handlers can call shockFragment
        // while another page is showing.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if(prefs.getLockLocation()==0) {
            if(PermissionUtils.requestLocationPermission(this,dialogHelper).equals("1")){
                LocationHelper.requestLocation(this,prefs,this::onLocationResult);
            }
        }

    }





    /**
     * Static so the dialog's cancel button can close it through a method reference.
     */
    public static void dismissDialog(AlertDialog dialog,View v){
        dialog.dismiss();
    }





    /**
     * The stored inviteType is reused later by inviteUser when the friend list returns through
     * onActivityResult. The friend list gets the opposite type: "1" gives myType "2" and anything
     * else gives "1". When a lock expiry time is known, a duration dialog is shown instead and
     * nothing is started.
     */
    public void openFriendsList(String inviteType){
        this.inviteType=inviteType;
        //展开好友列表
        if(expiredLockDateTime!=null){
            //展开Dialog提示用户时长
            dialogHelper.showDurationDialog(Gen2LockActivity.this,expiredLockDateTime);
        }else {
            nextIntent = new Intent(Gen2LockActivity.this, FriendsListActivity.class);
            if(inviteType.equals("1")){
                nextIntent.putExtra("myType", "2");
            }else {
                nextIntent.putExtra("myType", "1");
            }
            Gen2LockActivity.this.startActivityForResult(nextIntent, 1259);
        }

    }

    //清除定时
    public void clearUnlockTiming() {
        // Code 10 means the device's reply to the clear command runs the rewrite in case 10.
        setOperation(10);
        Map<String, String> requestData = new HashMap<>();
        // The uid is suffixed with a random time string here, while the other requests use the
        // current time string; either way it is encrypted with TIME_STAMP.
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getRandomTimeString()));
        viewModel.clearAllTimingLock(this,prefs.getHttpUrl()+"/feign/toyTaldedorBluetooth/clearToyUnlockTimingTime",requestData,dialogHelper.createMessageDialog(this,getString(R.string.clearing)+"..."));
    }
    
    //开锁
    public void unlockToy(String ToyRole) {
        // The unlock command comes back through fetchWriteCommand and is written in
        // onBluetoothCommandResult under code 4. The device's reply then triggers
        // onUnlockSucceeded and the countdown. ToyRole is the "type" field sent to the server.
        setOperation(4);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("unLockType", "0");//解锁类型
        requestData.put("type", ToyRole);
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // Coordinates are sent under the same setting that made initViews request them; without a
        // location fix they go as empty strings.
        if(prefs.getLockLocation()==0){
            requestData.put("lat", latitude);
            requestData.put("lon", longitude);
            requestData.put("localName", localName);
        }
        LogUtil.logError("设备开锁:"+requestData);
        viewModel.fetchWriteCommand(this,prefs.getHttpUrl()+"/feign/toyBluetooth/unlockToy",requestData);
    }
    
    //获取设备令牌
    public void getToyToken() {
        // Code 3 routes the command reply to a device write and the device's answer to case 3,
        // which starts the sync chain.
        setOperation(3);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.fetchWriteCommand(this,prefs.getHttpUrl()+"/feign/toyTaldedorBluetooth/getToyToken",requestData);
    }

    //同步定时电击数据
    public void syncTimingRecords() {
        // The sync reply goes to onTimingRecordsSynced, which sends the clear-shock request
        // without changing this code.
        setOperation(9);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.syncTimingData(this,prefs.getHttpUrl()+"/feign/toyElectricTimingRecord/synchronizeElectricTimingRecord",requestData,dialogHelper.createMessageDialog(this,getString(R.string.synchronizing)+"..."));
    }


    //清除定时电击
    public void clearTimingElectricShock() {
        // This request sets no code of its own, because it runs inside the sync chain under code
        // 9.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.clearAllTimingShocks(this,prefs.getHttpUrl()+"/feign/toyTaldedorBluetooth/clearToyTimingElectricShock",requestData,dialogHelper.createMessageDialog(this,getString(R.string.clearing)+"..."));
    }

    //获取设备信息
    public void loadBindingInfo(){
        // The uid is sent both plain-addressed by MAC and encrypted. The reply fills every field
        // through onBindingInfoLoaded.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("bluetoothAddress", bluetoothAddress);
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.fetchDeviceInfo(this,prefs.getHttpUrl()+"/feign/toyUserBinding/getToyBindingInfoDetail",requestData,dialogHelper.createMessageDialog(this,getString(R.string.loading)+"..."));

    }

    //获取定时数据
    public void loadTimingRecords() {
        // Called from refreshRoleView, so each role refresh or disconnect reloads the confinement
        // title.
        Map<String, String> requestData = new HashMap<>();
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.fetchTimingRecords(this,prefs.getHttpUrl()+"/feign/toyElectricTimingRecord/getAllToyElectricTimingRecords",requestData,dialogHelper.createMessageDialog(this,getString(R.string.loading_timer_data)+"..."));
    }

    //申请锁定
    public void requestMasterLock() {
        // Triggered by an EventBus event. Code 8 only shows a "request sent" toast when the reply
        // arrives.
        setOperation(8);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.fetchCurrency(this,prefs.getHttpUrl()+"/feign/toyBluetooth/requestNnLockToy",requestData);
    }

    //邀请用户
    public void inviteUser(String receiveId) {
        // The receiving user comes back from the friend list. inviteType must already have been
        // set by openFriendsList.
        setOperation(2);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("receiveId", receiveId);
        requestData.put("type",inviteType);
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.fetchCurrency(this,prefs.getHttpUrl()+"/feign/inviteUser/saveToyInviteUser",requestData);
    }

    //发起请求(求控和授权)
    public void revokePermissions(String roleFlag) {
        // The roleFlag parameter hides the field of the same name. "1" revokes authority and "2"
        // gives up control, and onAuthorityResult flips the field once the server accepts.
        setOperation(1);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("type", roleFlag);
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.fetchCurrency(this,prefs.getHttpUrl()+"/feign/toyUserBinding/revokeToyPermissions",requestData);
    }


    //通过长连接发送推送消息，未连接时提示
    public boolean sendPushMessage(SendProductBean sendMessage, String title, String pushCode, String receiveId, String senderId) {
        // Push codes travel as "toy_push_" plus the code, and receivers match on that name. The
        // whole bean is JSON-encoded and then encrypted with the MESSAGE type before sending.
        sendMessage.setPushCode("toy_push_" + pushCode);
        sendMessage.setSenderID(senderId);
        sendMessage.setReceiveId(receiveId);
        sendMessage.setTimestamp(DateUtils2.getRandomTimeString());
        sendMessage.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        String json = new Gson().toJson(sendMessage);
        String message = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
        WebSocketClient client = AppManager.getInstance().getSocketClient();
        // When the socket is missing or closed, a toast is shown and false is returned. Relay
        // callers only update their own icon when this returns true.
        if (client != null && client.isOpen()) {
            client.send(message);
            return true;
        }
        ToastUtil.showToastCenter(title + "，" + getString(2131952153) + getString(2131952154));
        return false;
    }


    //写入蓝牙命令
    public void writeCommand(String aes) {
        // Every device write goes through here. A null command (a failed decrypt) shows a data
        // error, and the 100 ms delayed post puts the BLE write on the main thread.
        LogUtil.logError("写入设备的命令:"+aes+" aggregate:"+pendingOperation);

        if(aes==null){
            ToastUtil.showToastCenter(getString(R.string.data_error));
            return;
        }
        if (handler == null) {
            return;
        }
        handler.postDelayed(() -> writeToDevice(aes), 100);
    }



    /**
     * Title and message follow roleFlag. 0 gives the revoke text and 1 gives the give-up text, and
     * confirming goes to onRevokeDialogClicked.
     */
    public void showOptionsDialog() {
        View contentView = View.inflate(this, R.layout.dialog_five, null);
        AlertDialog build = new AlertDialog.Builder(this).setView(contentView).create();
        TextView title = contentView.findViewById(R.id.title);
        if(roleFlag==0){
            title.setText(getString(R.string.Unauthorized));
        }
        if(roleFlag==1){
            title.setText(getString(R.string.Abandon_control_security));
        }
        TextView message = contentView.findViewById(R.id.message);
        if(roleFlag==0){
            message.setText(getString(R.string.Unauthorized_prompt));
        }
        if(roleFlag==1){
            message.setText(getString(R.string.Abandon_control_security_prompt));
        }
        contentView.findViewById(R.id.button_confirm).setOnClickListener(view -> onRevokeDialogClicked(build,view));
        contentView.findViewById(R.id.button_cancel).setOnClickListener(view -> dismissDialog(build,view));
        showDialogIfNeeded(build, 0);
    }

    /**
     * Repeat triggers (900032, 900001) are ignored while tipDialog exists. The dialog moves the
     * pager to the shock page and cannot be dismissed by back press; its only exit is leaving the
     * device.
     */
    public void showTransferDialog() {
        if(tipDialog==null){
            View contentView = View.inflate(this, R.layout.dialog_transfer, null);
            tipDialog = new AlertDialog.Builder(this).setView(contentView).create();
            contentView.findViewById(R.id.tv_hint_three).setOnClickListener(view -> onTransferDialogCancel(view));
            binding.viewPager.setCurrentItem(2);
            if(tipDialog!=null){
                tipDialog.setCancelable(false);
            }
            if(tipDialog!=null){
                showDialogIfNeeded(tipDialog, 0);
            }
        }

    }




    /**
     * Leaving with 0 sends 900039 with outType "0" and then finishes this activity.
     */
    private void onTransferDialogCancel(View view) {
        leaveToy(0);
    }

    /**
     * Click handlers the layout reaches through binding.setPresenter. Each reads the activity's
     * state at click time.
     */
    public class ActionHandler {
        public void onPrimaryClick() {
            // States 0 and 1 open the connecting dialog, which also rescans when state is 0. State
            // 2 acts on the lock. Any other value ignores the click.
            switch (connectState) {
                case 0:
                case 1:
                    showConnectDialog();
                    break;
                case 2:
                    // A wearer-side user who is not in control (myToyRole not 1, roleFlag not 0)
                    // cannot unlock directly. From state 0 or 2 it gets a confirm dialog, and from
                    // state 1 it can only close the lock.
                    if(myToyRole!=1&&roleFlag!=0){
                        if(lockMode==0||lockMode==2){
                            dialogHelper.showConfirmDialog(Gen2LockActivity.this);
                        }else {
                            closeLock(); //关锁
                        }

                    }else {

                        if(lockMode==0||lockMode==2){  //点击开锁
                            // In relay mode the wearer's phone does the actual unlock on push
                            // 900042. Once the push is sent, the icon here is updated at once,
                            // without waiting for a device reply.
                            if(connType.equals("1")){
                                if(sendPushMessage(new SendProductBean(),getString(R.string.the_user_has_disconnected),"900042",wearerUserId+"",prefs.getUid())){
                                    onUnlockSucceeded();
                                }
                            }else {
                                unlockToy(toyRole+"");//开锁
                            }

                        }else { //点击关锁

                            // In relay mode the wearer's phone closes the lock on push 900041.
                            // This side only updates its own icon, once the push is sent.
                            if(connType.equals("1")){
                                if(sendPushMessage(new SendProductBean(),getString(R.string.the_user_has_disconnected),"900041",wearerUserId+"",prefs.getUid())){
                                    onLockOperationFailed();//显示下锁
                                }
                            }else {
                                closeLock(); //关锁
                            }


                        }
                    }
                    break;
            }
        }

        public void closeActivity() {
            finish();
        }

        /**
         * The menu receives a snapshot of the current state. Its result comes back as request 1259
         * and is read in onActivityResult.
         */
        public void openMenu() {

            nextIntent = new Intent(Gen2LockActivity.this, Gen2LockMenuActivity.class);
            nextIntent.putExtra("toyUid",toyUid);
            nextIntent.putExtra("RoleFlag",roleFlag);
            nextIntent.putExtra("Status",status);
            nextIntent.putExtra("ToyRole",toyRole);
            nextIntent.putExtra("myToyRole",myToyRole);
            nextIntent.putExtra("ToyPublic",toyPublic);
            nextIntent.putExtra("hardcoreMode",hardcoreMode);
            nextIntent.putExtra("hardcoreCancel",hardcoreCancel);
            nextIntent.putExtra("wearerUserId",wearerUserId);
            nextIntent.putExtra("controllerUserId",controllerUserId);
            nextIntent.putExtra("hardcoreOpen",hardcoreOpen);
            nextIntent.putExtra("ExpiredLockDateTime", expiredLockDateTime);
            nextIntent.putExtra("reclear_power",reclearPower);
            nextIntent.putExtra("isConn",connectState);
            Gen2LockActivity.this.startActivityForResult(nextIntent, 1259);
        }

        public void openMap() {
            Intent mapIntent;
            // The Google map is used when the stored user number is not "86" and Google services
            // are present; otherwise the H5 map is used.
            if(!(prefs.getUserNumber()).equals("86")&& AppVersionUtils.hasGoogleServices(Gen2LockActivity.this)){
                mapIntent = new Intent(Gen2LockActivity.this, GoogleMapActivity.class);
            }else {
                mapIntent = new Intent(Gen2LockActivity.this, GaudMapH5Activity.class);
            }
            mapIntent.putExtra("myToyRole",myToyRole);
            mapIntent.putExtra("isOpenElectricFences",electricFenceOpen);
            mapIntent.putExtra("toyUid",toyUid);
            Gen2LockActivity.this.startActivityForResult(mapIntent, 1259);
        }

        public void showFirstPage() {
            binding.viewPager.setCurrentItem(0);
        }

        public void showSecondPage() {
            binding.viewPager.setCurrentItem(1);
        }

        public void showThirdPage() {
            binding.viewPager.setCurrentItem(2);
        }

        public void showOptions() {
            Gen2LockActivity.this.showOptionsDialog();
        }
    }


































    //释放资源
    public void releaseBluetooth() {
        // Stops any scan, drops the link and removes the listener for the stored address. Skipped
        // if init never created the client.
        if (bleClient != null) {
            bleClient.stopSearch();
            bleClient.disconnect(bluetoothAddress);
            bleClient.unregisterConnectStatusListener(bluetoothAddress, connectionListener);
        }
    }


    //连接中的弹窗
    public void showConnectDialog() {
        // A new dialog replaces menuDialog on each call. Only state 0 starts a new scan; state 1
        // is already scanning or connecting.
        LogUtil.logError("isConn:"+connectState);
        View inflate = View.inflate(this, R.layout.dia_connect, null);
        menuDialog = new AlertDialog.Builder(this).setView(inflate).create();//实例化Builder

        inflate.findViewById(R.id.button_cancel).setOnClickListener(v->onConnectDialogCancel(v));
        showDialogIfNeeded(menuDialog, 0);
        if(connectState==0){
            scanDevices();
        }
    }

    private void onConnectDialogCancel(View v){
        dismissConnectDialog();

    }

    //作用：关闭连接界面
    public void dismissConnectDialog() {
        // Called on cancel, on notify success and in onDestroy. The null checks make repeated
        // calls harmless.
        if(menuDialog !=null){
            menuDialog.dismiss();
        }
        if(menuDialog !=null){
            menuDialog =null;
        }
    }



    //扫描附近设备
    public void scanDevices() {

        // Three BLE scans of 3000 ms, one classic scan of 5000 ms, then one BLE scan of 2000 ms.
        final SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();
        // The scan stops as soon as the stored address is seen, then connects. Other devices are
        // only logged.
        bleClient.search(request, new SearchResponse() {
            @Override
            public void onSearchCanceled() {

            }
            @Override
            public void onSearchStopped() {

                // In relay mode the search callbacks leave connectState alone, because relay mode
                // sets its own state 2.
                if(connType.equals("1")){
                    return;
                }

                connectState=0;

            }
            @Override
            public void onDeviceFounded(SearchResult searchResult) {
                // Devices are logged once: an address already present anywhere in the record
                // string is skipped.
                if (!prefs.getRecord().contains(searchResult.getAddress())) {
                    logMessage("附近的设备：" + searchResult.getName() + "  " + searchResult.getAddress());
                }

                if (searchResult.getAddress().equals(bluetoothAddress)) { //扫描到了进行连接操作
                    LogUtil.logError("设备:" + searchResult.getAddress());
                    bleClient.stopSearch();
                    bleClient.connect(searchResult.getAddress(), (code, profile) -> connectDevice(searchResult, code, profile));
                }
            }
            @Override
            public void onSearchStarted() {
                if(connType.equals("1")){
                    return;
                }

                connectState=1;
            }



            //连接设备和监听蓝牙返回的数据
            private void connectDevice(SearchResult searchResult, int code, BleGattProfile profile) {
                // A non-zero connect code ends here with no retry; the state stays at whatever the
                // search callbacks set.
                if (code == 0) {
                    // Replies arrive as notifications on this service, and writeToDevice writes to
                    // a different characteristic on the same service.
                    bleClient.notify(searchResult.getAddress(), UUID.fromString("0000ae3a-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000ae3c-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (code == 0) {
                                // Only a successful subscription counts as connected. The token
                                // request that follows drives the rest of the connect sequence.
                                connectState=2;
                                // 设备连接成功
                                dismissConnectDialog();  //关闭弹窗
                                getToyToken();  //连接成功获取电量+锁状态
                            } else {
                                LogUtil.logError("监听失败");
                            }
                        }

                        @Override
                        public void onNotify(UUID service, UUID character, byte[] value) {
                            // Each notification is turned into a hex string and sent to the
                            // server. The server returns battery and state, which arrive in
                            // onDeviceCommandResult matched against pendingOperation.
                            bluetoothCommand = CommonUtils.bytesToHex(value);
                            LogUtil.logError("BluetoothCommand:" + bluetoothCommand);
                            decryptBluetoothCommand(bluetoothCommand);  //解密同时根据解密出来的命令处理

                        }
                    });

                }

            }





        });
    }


    //从蓝牙中解析返回的命令
    public void decryptBluetoothCommand(String bluetoothCommand) {
        logMessage("解密蓝牙命令：" + bluetoothCommand);
        // The raw hex is wrapped with encryptByType, not decrypted here; decoding is done by the
        // server's decryBluetoothCommand endpoint.
        String aes = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, bluetoothCommand);
        DecryBluetoothCommandBean decryBluetoothCommandBean = new DecryBluetoothCommandBean();
        decryBluetoothCommandBean.setLockCommand(aes);
        decryBluetoothCommandBean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        String json = new Gson().toJson(decryBluetoothCommandBean);
        viewModel.fetchBluetoothCommand(this,prefs.getHttpUrl()+"/feign/toyTaldedorBluetooth/decryBluetoothCommand",json);


    }





    /**
     * All child screens (menu, map, friend list) use request code 1259. A "finish" result may
     * carry several flags at once, and each is handled independently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==1259) {
            if(data==null){
                return;
            }

            if (data.getStringExtra("respond").equals("finish")) {
               if(data.getStringExtra("isClose")!=null){//更改名称
                   binding.textHintSix.setText(prefs.getDeviceName());
               }

                if(data.getStringExtra("Unbound")!=null){//解绑
                    this.finish();
                    EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                }

                // Unbinding or a state change ends this screen and posts a refresh so that the
                // list behind it reloads.
                if(data.getStringExtra("stateChange")!=null){  //状态变换
                    this.finish();
                    EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                }

                // A permission change made in the menu is copied in without a server call here,
                // with 0 used when the extra is absent.
                if(data.getStringExtra("unlocking")!=null){//放弃求控/撤销授权
                    this.roleFlag = data.getIntExtra("RoleFlag", 0);
                    updateRoleIcon(roleFlag);
                }


                // The friend list returns both an image and a receiveId. Only then is the invite
                // sent, using the inviteType stored by openFriendsList.
                if(data.getStringExtra("image")!=null&&data.getStringExtra("receiveId")!=null){  //邀请用户
                    inviteUser(data.getStringExtra("receiveId"));
                }
                if(data.getStringExtra("isOpenElectricFences")!=null){
                    electricFenceOpen=Integer.parseInt(data.getStringExtra("isOpenElectricFences"));
                }

            }
        }
    }



    //读取启动参数并注册蓝牙与顶部栏监听
    public void init() {
        // Reads the launch extras. bluetoothAddress is used both to register the connection
        // listener and to match scan results.
        nextIntent = getIntent();
        toyUid=nextIntent.getStringExtra("toyUid");
        if(mainFragment !=null){
            mainFragment.setToyUid(toyUid);
        }
        bluetoothAddress=nextIntent.getStringExtra("bluetoothAddress");  //MAC地址
        // connType is replaced by whatever the launcher passed, including the "1" that puts the
        // screen in relay mode from the start.
        connType=nextIntent.getStringExtra("isConnType"); //连接状态
        bleClient=new BluetoothClient(this);
        bleClient.registerConnectStatusListener(bluetoothAddress, connectionListener);

        // The collapsing header swaps the title, bottom bar and lock views. appBarState records
        // the last state so that COLLAPSED only swaps views after EXPANDED or IDLE.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                switch (state) {
                    case EXPANDED: {
                        appState.hideView(binding.textHintSix, 0);
                        appState.hideView(binding.layoutBottom, 0);
                        appState.showView(binding.layoutLock, 0);
                        appBarState = 1;
                        break;
                    }
                    case COLLAPSED:{
                        if(appBarState==1||appBarState==2){
                            appState.showView(binding.layoutBottom, 0);
                            appState.hideView(binding.layoutLock, 0);
                        }
                        appBarState = 0;
                        break;
                    }
                    case IDLE: {
                        appState.showView(binding.textHintSix, 0);
                        appBarState = 2;
                        break;
                    }

                }
            }
            @Override
            public void onOffsetChange(AppBarLayout appBar, int i) {
            }
        });

    }


    //更新电量
    public void updateBatteryIcon(int progress) {
        // Picks one of four icons by battery level. For example, 85 gives ic_green, 70 gives
        // ic_green_tow, 50 gives ic_green_six, and 30 gives ic_black. At 0 or below the icon is
        // hidden, which is how a disconnect clears it.
        if (progress > 80) {
           //上面刻度（100%-80%）
            binding.imageShare.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_green));
        } else if (progress > 60) {
          //中间刻度（80%-60%）
            binding.imageShare.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_green_tow));
        } else if(progress > 40) {
            //中间刻度（60%-40%）
            binding.imageShare.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_green_six));
        } else {
            //下面的刻度（40%-0%）
            binding.imageShare.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_black));
        }
        binding.imageShare.setVisibility(progress>0?View.VISIBLE:View.GONE);
    }


    //刷新角色相关界面并加载定时列表
    public void refreshRoleView() {
        // Only a bound controller sees the settings icon and the permission state. A bound wearer
        // sees the request icon unless it holds authority (roleFlag 0), and unbound states always
        // show the locked icon.
        if(status==3){
           binding.imageMore.setVisibility(myToyRole==1?View.VISIBLE:View.GONE);
            if(myToyRole==1){//显示解锁或者锁图标
                updateRoleIcon(roleFlag);
                setLockIcon(0);
            }else {
                setLockIcon(roleFlag==0?0:2);
            }

        }else {
            binding.imageMore.setVisibility(View.GONE);
            setLockIcon(0);
        }

        loadTimingRecords();//加载定时列表

    }


    //加载持有人头像
    public void loadWearerAvatar(String image) {
        if(image.contains("res://mipmap/")){
            binding.imageFooter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher));
            binding.imageHint.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher));
        }else {
            ImageLoader.loadClickableImage(this, image, binding.imageFooter,wearerUserId!=0?String.valueOf(wearerUserId):null);
            ImageLoader.loadClickableImage(this, image, binding.imageHint,null);
        }
    }

    //加载主控人头像
    public void loadControllerAvatar(String image) {
        // Same rule as loadWearerAvatar, for the controller's two image views.
        if(image.contains("res://mipmap/")){
            binding.imageStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher));
            binding.imageAction.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher));
        }else {
            ImageLoader.loadClickableImage(this, image, binding.imageStatus,controllerUserId!=0?String.valueOf(controllerUserId):null);
            ImageLoader.loadClickableImage(this, image, binding.imageAction,null);
        }
    }

    public void updateRoleIcon(int roleFlag) {
        if(roleFlag==0){
            binding.imageMore.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_equipment_set_on_category));
        }else {
            binding.imageMore.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_equipment_set_on));
        }
    }

//更新锁状态
    public void setLockIcon(int lockMode) {
        // 0 is locked, 1 is open and 2 is request; any other value leaves the current icon.
        switch (lockMode) {
            case 0:  //显示被锁状态
                binding.imageBack.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_equipment_lock_on_but));
                break;
            case 1:  //显示开锁状态
                binding.imageBack.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_equipment_lock_off_but));
                break;
            case 2:  //显示请求状态
                binding.imageBack.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_equipment_lock_ask_but));
                break;
        }
    }



    //存在状态为0的定时记录时显示禁锢状态，否则显示空闲状态
    public void updateTimingStatus(List<GetAllToyElectricTimingRecordsModel.DataBean> dataBeans) {
            // Any record with status 0 sets the confinement title. An empty list or no such record
            // gives the idle title.
            boolean isTrue=false;
            for (int i = 0; i < dataBeans.size(); i++) {
                int status = dataBeans.get(i).getStatus();
                if(status==0){
                    isTrue=true;
                }
            }
            if(isTrue){
                binding.textTitle.setText(getString(R.string.The_confinement_state));
           }else {
                binding.textTitle.setText(getString(R.string.Idle_state));
           }
    }



    //下锁倒计时(60秒)
    public void startCountdown() {
        // The task first runs at once and then every 1000 ms, so 60 steps count from 60 to 0. The
        // run after that, about 60 s after the start, calls closeLock and cancels the task.
        // Restarting resets the count but adds a second task if an earlier one is still scheduled.
        lockOffTime=60;
        if (countdownTimer==null){
            countdownTimer = new Timer();
        }
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                LogUtil.logError("lockOffTime:"+lockOffTime);
                if (lockOffTime>0) {
                    lockOffTime--;
                } else {
                    // 倒计时结束，关锁 (once: the countdown stops with it)
                    closeLock();
                    cancel();
                }
            }
        }, 0, 1000);
    }




    //开锁成功
    public void onUnlockSucceeded() {
        // lockMode 1 makes the next primary click a close.
        setLockIcon(1);
        lockMode=1;
        ToastUtil.showToastCenter(getString(R.string.unlock_succ));
    }

    //下锁成功
    public void onLockOperationFailed() {
       // Shows the locked icon, or the request icon for a wearer-side user without authority.
       // lockMode 2 makes the next primary click an unlock.
       if(myToyRole==1){
           setLockIcon(0);
       }else {
           setLockIcon(roleFlag==0?0:2);
       }
       lockMode =2;
       ToastUtil.showToastCenter(getString(R.string.lock_succ));
    }







    //下锁
    public void closeLock() {
        // Code 5 routes the command to a device write, and the device reply to case 5, which stops
        // the countdown.
        setOperation(5);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid+"_"+ DateUtils2.getCurrentTimeString()));
        viewModel.fetchWriteCommand(this,prefs.getHttpUrl()+"/feign/toyTaldedorBluetooth/toyCloseLock",requestData);
    }



    /**
     * Write callback. Code 0 is success and is not logged.
     */
    public static void logWriteFailure(int code) {
        if (code != 0) {
            LogUtil.logError("写入失败：" + code);
        }
    }



    /**
     * Sends 900039 with outType "0" from wearer to controller, then closes the transfer dialog. A
     * responseCode of 0 also finishes the activity; the disconnect path passes 1 to stay.
     */
    public void leaveToy(int responseCode){
        SendProductBean sendMessage = new SendProductBean();
        sendMessage.setOutType("0");
        sendPushMessage(sendMessage,getString(R.string.the_operator_has_exited_the_device),"900039",controllerUserId+"",wearerUserId+"");
        if(tipDialog!=null){
            tipDialog.dismiss();
        }
        if(tipDialog!=null){
            tipDialog=null;
        }
        if(responseCode==0){
            finish();
        }
    }



    /**
     * Converts the decrypted hex command to bytes and writes it to the stored address. Failures
     * are only logged through logWriteFailure.
     */
    private void writeToDevice(String aes) {
            bleClient.write(bluetoothAddress, UUID.fromString("0000ae3a-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000ae3b-0000-1000-8000-00805f9b34fb"), CommonUtils.hexToBytes(aes), code -> logWriteFailure(code));
    }





    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        showPage(position);
    }

    //更改tab显示
    public final void showPage(int position) {
        // Shows the selected page's layout and hides its hint, and does the reverse for the
        // others. Positions 0 to 2 match the arrays built in initViews.
        for (int i = 0; i < pageLayouts.length; i++) {
            if (i == position) {
                // 显示选中的页面
                pageLayouts[position].setVisibility(View.VISIBLE);
                pageHints[i].setVisibility(View.GONE);
                // With hardcoreMode 3 the selected header is recolored; leaving a page does not
                // restore the previous color.
                if(hardcoreMode==3){
                    pageTitles[i].setTextColor(getResources().getColor(R.color.color_isChange));
                    pageIndicators[i].setBackground(ContextCompat.getDrawable(this, R.drawable.dot_dark));
                }
            } else {
                // 隐藏其他页面
                pageLayouts[i].setVisibility(View.GONE);
                pageHints[i].setVisibility(View.VISIBLE);


            }
        }
    }



    /**
     * Must be called before the request it belongs to, because the reply handlers read the code
     * when the response arrives.
     */
    public void setOperation(int operation){
        pendingOperation=operation;
    }

    /**
     * The record grows without limit, and onDeviceFounded searches it to skip devices already
     * logged.
     */
    public void logMessage(String message) {
        prefs.setRecord(prefs.getRecord() + "               " + message);
    }

}
