/*
 * Runs a strike pad screen that finds one Bluetooth LE device by the address passed in the Intent,
 * connects, subscribes to its notifications and relays its strike readings to the UI, to stored
 * records and over a WebSocket to the paired user. Each device command comes from the server as
 * encrypted text: a request method sets pendingAction and calls DeviceViewModel, and the LiveData
 * observers registered in observeViewModel branch on pendingAction to write the next command. Each
 * device reply the screen does not parse itself is sent back to the server by decryptAndSend,
 * which drives the next step. Game records are written to a cache file, uploaded to OSS and then
 * registered with saveUseRecord. Incoming EventBus payloads carry the other user's stop, strength
 * and voltage messages.
 */
package taldedor.qiui.com.activity.equipment.strikepad;

import app.util.DialogUtil;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityStrikePadBinding;
import app.handler.StrikePadFragment;
import app.handler.ToyBindingFragment;
import app.handler.UseRecordFragment;
import app.manager.OssStsProvider;
import app.model.Payload;
import app.music.DeviceViewModel;
import app.pager.FragmentListPagerAdapter;
import app.ui2.ViewArrays;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.FileUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.DecryBluetoothCommandBean;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.local.strikepad.StrikePadGame;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.bean.network.strikepad.GetStorageStrengthModel;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.util.view.AppBarStateChangeListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.BluetoothClient;
import app.widget.ElectricityView;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrikePadActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {
    public ActivityStrikePadBinding binding;
    /**
     * Object key of the last OSS upload; saveUseRecord sends it as downloadUrl, so it must be set
     * by uploadGameRecords before saveUseRecord runs.
     */
    public String ossPath = "";
    /**
     * Upload mode read by uploadGameRecords, saveUseRecord and handleUploadResult: "2" uploads
     * pendingRecords read from the device and then resumes the device, "3" uploads the live
     * strikeRecords and finishes the activity afterwards.
     */
    public String uploadType = "";
    public String toyUid;
    /**
     * Which slot the invite is for, "1" or "2", as set by openFriendsList; inviteUser sends it as
     * the invite type.
     */
    public String inviteType = "";
    public String bluetoothAddress;
    /**
     * Last notification from the device as a hex string; the parser reads fixed character offsets
     * from it, two hex characters per byte.
     */
    public String receivedData = "";
    /**
     * deviceState is 0 after a disconnect or stopped scan, 1 while scanning or connected, and 2
     * once notifications are enabled or a BluetoothNotification event arrives. bluetoothNotified
     * is 1 after that event, and stops the scan and connection callbacks from changing deviceState
     * or rescanning.
     */
    public int wearerUserId, controllerUserId, deviceState = 0, bluetoothNotified = 0;
    public BluetoothClient bluetoothClient;

    /**
     * pendingAction is the step of the device sequence: 2 invite, 3 token, 5 state query, 6 new
     * strength, 7 time reset, 8 stored strength, 9 close strength. It is set before each request
     * and read when the reply arrives, so a later request changes how an earlier reply is handled.
     * scrollState is the last app bar state (0 collapsed, 1 expanded, 2 idle).
     */
    public int pendingAction = 0, scrollState = 0;
    public OSS ossClient;
    /**
     * Main thread handler that delays Bluetooth writes; onDestroy sets it to null so that
     * sendCommand drops any later write.
     */
    public Handler handler = new Handler();
    /**
     * Strikes measured live on this phone; only the wearer role adds to it, and confirmExit
     * uploads it with type "3".
     */
    public final List<StrikePadGame.ListBean> strikeRecords = new ArrayList<>();
    /**
     * Records read back from the device's storage; cleared when record index 1 arrives and after a
     * successful or authFailed save, and uploaded with type "2".
     */
    public final List<StrikePadGame.ListBean> pendingRecords = new ArrayList<>();
    /**
     * The four decrypted commands from getStorageStrength: index 0 starts the record readout, 1
     * asks for the next record and 3 ends it.
     */
    public final List<String> commandList = new ArrayList<>();
    /**
     * Set when a type "2" upload starts and cleared only on disconnect, so only one stored-record
     * upload runs per connection.
     */
    public boolean uploading = false;
    public TextView[] tabTitles;
    public View[] tabIndicators;
    public DeviceViewModel viewModel;
    public ElectricityView electricityView;
    public AlertDialog loadingDialog;
    public StrikePadFragment strikeFragment;
    public AlertDialog menuDialog;
    public AlertDialog warningDialog;
    /**
     * Values from the binding info. myToyRole equals toyRole when toyStatus is 3, otherwise 1.
     */
    public int toyStatus, toyRole, toyPublic, myToyRole;
    /**
     * offlineDataB and openCommand are decrypted commands held for later writes; they stay empty
     * until the new strength and close strength replies arrive, and sendCommand drops an empty
     * command because it is shorter than 32 characters.
     */
    public String offlineDataB = "", openCommand = "";

    /**
     * Reacts to connection changes for bluetoothAddress; it is registered in init and unregistered
     * in disconnectBluetooth.
     */
    public final BleConnectStatusListener connectionListener = new BleConnectStatusListener() {

        // On connect it only marks deviceState 1, and not after a BluetoothNotification event. On
        // disconnect it zeroes the battery display, resets deviceState and the upload flag, queues
        // the open command, rescans unless notified, and in status 3 as role 2 tells the
        // controller to stop without closing the screen.
        @Override
        public void onConnectStatusChanged(String device, int status) {
            if (status == 16) {
                if (StrikePadActivity.this.bluetoothNotified == 1) {
                    return;
                }
                /*
                 * 连接上
                 */
                deviceState = 1;
            } else if (status == 32) {
                /*
                 * 断开连接
                 */
                electricityView.setQuantityElectricityView(0);
                deviceState = 0;
                sendOpenCommand();
                uploading = false;
                if (StrikePadActivity.this.bluetoothNotified != 1) {
                    startScan();
                }
                //后台播放状态下断开连接时通知对方停止
                if (toyStatus == 3 && toyRole == 2) {
                    sendStopCommand(1);
                }
            }
        }

    };


    /**
     * Bound only while the wearer slot is empty (status 0 or 1), so a tap opens the friend list to
     * invite a wearer.
     */
    private void onWearerAvatarClick(View view) {
        openFriendsList("2");
    }

    private void onControllerAvatarClick(View view) {
        openFriendsList("1");
    }

    /**
     * Applies the toy binding from fetchBindingInfo: saves the name and role, fills the wearer and
     * controller avatars, and makes an empty slot tappable to invite someone. toyStatus 0 leaves
     * both slots empty, 1 only the wearer slot, 2 only the controller slot, and 3 fills both.
     */
    private void applyBindingInfo(ToyBindingInfoDetailBean model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        if (model.getData() == null) {
            return;
        }

        prefs.setToyName(model.getData().getToyName());
        showToyName();


        toyStatus = model.getData().getStatus();
        toyRole = model.getData().getToyRole();
        // The setting counts from 0 (0 master, 1 wearer, 2 guardian); the binding's toyRole from 1.
        prefs.setToyRole(String.valueOf(toyRole - 1));
        toyPublic = model.getData().getToyPublic();
        // Example: toyStatus 2 with toyRole 2 gives myToyRole 1, while toyStatus 3 with toyRole 2
        // gives 2.
        myToyRole = toyStatus == 3 ? toyRole : 1;
        LogUtil.logError("Status:" + toyStatus + " ToyRole:" + toyRole + " myToyRole:" + myToyRole + " ToyPublic:" + toyPublic);

        if (toyStatus == 1 || toyStatus == 0) {
            loadWearerAvatar("res://mipmap/");
            binding.pauseImage.setOnClickListener(this::onWearerAvatarClick);
        } else {
            wearerUserId = model.getData().getWearerUser().getUserId();
            loadWearerAvatar(prefs.getImageBaseUrl() + model.getData().getWearerUser().getAvatar());
            binding.durationText.setText(model.getData().getWearerUser().getNickName());
        }

        if (toyStatus == 2 || toyStatus == 0) {
            loadControllerAvatar("res://mipmap/");
            binding.startImage.setOnClickListener(this::onControllerAvatarClick);
        } else {
            controllerUserId = model.getData().getControllerUser().getUserId();
            loadControllerAvatar(prefs.getImageBaseUrl() + model.getData().getControllerUser().getAvatar());
            binding.controllerNameText.setText(model.getData().getControllerUser().getNickName());
        }

        //设备状态是已开始且当前是玩具用户时  发送接收到玩具的消息
        if (toyStatus == 3 && toyRole == 1) {
            // The wearer tells the controller with push 900001 that the toy is in use; the
            // receiver answers with 900002 in onMessageEvent.
            SendProductBean sendProductBean = new SendProductBean();
            sendProduct(sendProductBean, String.valueOf(controllerUserId), String.valueOf(wearerUserId), "900001");
        }
    }

    /**
     * Receives each decrypted device command requested by the fetch methods and chooses the next
     * step from pendingAction. Token (3) and time reset (7) commands are written to the device at
     * once, the state query (5) moves on to the time reset, new strength (6) is stored and
     * followed by the close strength request, and close strength (9) is stored as openCommand
     * before offlineDataB is written.
     */
    private void handleBluetoothCommand(CurrencyDataModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        // The server returns the command encrypted; it is decrypted before any branch uses it.
        String command = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, model.getData());
        switch (this.pendingAction) {
            case 3:
            case 7:
                sendCommand(command);
                break;
            case 5://后台获取蓝牙设备的信息
                LogUtil.logError("后台获取蓝牙设备的信息成功");
                restDeviceTime();
                break;
            case 6:
                offlineDataB = command;
                fetchCloseStrength();
                break;
            case 8:
                LogUtil.logError("开始获取离线数据A");
                break;
            case 9:
                openCommand = command;
                LogUtil.logError("获取开启命令 关闭命令成功  开启设备");
                sendOfflineData();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the server's decoding of a device reply sent by decryptAndSend. It always saves and
     * shows the battery level, then continues the sequence by pendingAction: after the token write
     * it fetches the new strength, and after the time reset it fetches the stored strength
     * commands.
     */
    private void handleBatteryResult(DecryBluetoothCommandModel modelz) {
        if (handleAuthFailure(modelz.getState())) {
            return;
        }
        if (modelz.getData() == null) {
            return;
        }

        //保存玩具电量
        prefs.setBluetoothNotificationElectricity(modelz.getData().getBattery() + "");
        // The saved string is read back later in the 900001 reply and for the
        // BluetoothNotification event.
        electricityView.setQuantityElectricityView(modelz.getData().getBattery());

        // pendingAction still holds the value from the request whose command produced this reply.
        switch (this.pendingAction) {
            case 3:
                LogUtil.logError("后台保存Token成功");
                fetchNewStrength();
                //后台播放时  token检测成功后发送玩具电量
                if (toyStatus == 3 && toyRole == 2) {
                    SendProductBean sendProductBean = new SendProductBean();
                    sendProductBean.setElectricity(modelz.getData().getBattery() + "");
                    sendProduct(sendProductBean, String.valueOf(wearerUserId), String.valueOf(controllerUserId), "900002");
                }
                break;
            case 4://设置电压
                LogUtil.logError("电压设置成功");
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                LogUtil.logError("校准时间成功");
                fetchStorageStrength();
                break;
            case 8:
            case 9:
            default:
                break;
        }
    }

    /**
     * Handles the reply to inviteUser; the toast shows only while pendingAction is still 2.
     */
    private void handleInviteResult(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        if (this.pendingAction == 2) {
            ToastUtil.showToastCenter(getString(R.string.invite_users_success_tips));
        }
    }

    /**
     * Starts reading stored records from the device. The reply must hold exactly four encrypted
     * commands; any other count shows an error and stops. Each is decrypted into commandList in
     * order, a loading dialog is kept in the loadingDialog field, and command 0 is written so that
     * the device begins sending records to onNotify.
     */
    private void handleStorageStrength(GetStorageStrengthModel modelB) {
        if (handleAuthFailure(modelB.getState())) {
            return;
        }
        List<String> dataList = modelB.getData();
        if (dataList.size() != 4) {
            ToastUtil.showToastCenter("数据错误，返回条数不等于4");
            return;
        }
        // Clearing first keeps the indices 0 to 3 tied to this reply.
        commandList.clear();
        for (String command : dataList) {
            commandList.add(EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, command));
        }
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.obtain_storage_strength) + "...");
        loadingDialog.show();
        LogUtil.logError("开始获取离线数据B");
        sendCommand(commandList.get(0));
    }

    /**
     * Handles the saveUseRecord reply: on success or authFailed the stored records are dropped, a
     * failure message is shown if one came back, and then the upload mode decides what follows.
     */
    private void handleUploadResult(CurrencyModel lastCurrencyModel) {
        if (handleAuthFailure(lastCurrencyModel.getState())) {
            return;
        }
        String state = lastCurrencyModel.getState();
        switch (state) {
            case "success":
            case "authFailed":
                pendingRecords.clear();
                ToastUtil.showToastCenter(getString(R.string.history_data_submigted));
                break;
            case "failed":
                if (lastCurrencyModel.getMessage() != null) {
                    ToastUtil.showToastCenter(lastCurrencyModel.getMessage());
                }
                break;
        }


        // Type "3" comes from confirmExit, so the screen closes once the save reply arrives,
        // whatever its state.
        if (uploadType.equals("3")) {
            finish();
        }

        // Type "2" comes from the stored-record readout, which ends by writing the offline data
        // command to the device.
        if (uploadType.equals("2")) {
            sendOfflineDataB();
        }
    }


    /**
     * Converts the hex command to bytes and writes it to the device's write characteristic;
     * logWriteResult logs any nonzero result code.
     */
    private void writeCharacteristic(String command) {
        bluetoothClient.write(bluetoothAddress, UUID.fromString("a6ed0201-d344-460a-8075-b9e8ec90d71b"), UUID.fromString("a6ed0203-d344-460a-8075-b9e8ec90d71b"), CommonUtils.hexToBytes(command), code -> logWriteResult(code));
    }

    /**
     * Stops any scan, drops the connection and removes the listener, so no disconnect callback
     * runs after the screen is gone.
     */
    public void disconnectBluetooth() {
        if (this.bluetoothClient != null) {
            this.bluetoothClient.stopSearch();
            this.bluetoothClient.disconnect(bluetoothAddress);
            bluetoothClient.unregisterConnectStatusListener(bluetoothAddress, connectionListener);//断开蓝牙连接
        }
    }

    /**
     * Safe to call when no menu is open; clears the field so that showMenu builds a new dialog
     * next time.
     */
    public void dismissMenuDialog() {
        if (this.menuDialog != null) {
            this.menuDialog.dismiss();
        }

        if (this.menuDialog != null) {
            this.menuDialog = null;
        }
    }

    /**
     * Step 6 of the sequence: asks the server for the new strength command. Its reply is stored as
     * offlineDataB in handleBluetoothCommand.
     */
    public void fetchNewStrength() {
        this.pendingAction = 6;
        Map<String, String> requestParams = new HashMap<>();
        // The toy id is joined with the current time and encrypted, the same request token used by
        // every call in this class.
        requestParams.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestCurrencyData(this, prefs.getBaseUrl() + "/feign/toyBeatPatBluetooth/getNewStrength", requestParams, DialogUtil.createLoadingDialog(this));
    }

    /**
     * Step 9: asks for the close strength command. Its reply becomes openCommand, and offlineDataB
     * is then written to the device.
     */
    public void fetchCloseStrength() {
        this.pendingAction = 9;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestCurrencyData(this, prefs.getBaseUrl() + "/feign/toyBeatPatBluetooth/getNewStrengthClose", requestParams, DialogUtil.createLoadingDialog(this));
    }

    /**
     * Reads bytes 4 and 5 of a device reply (hex characters 8 to 11) as one 16-bit value, caps it
     * at 300 and divides by 3, giving 0 to 100. Example: "012C" is 300 and gives 100, "0096" is
     * 150 and gives 50, and "FFFF" is capped to 300 and gives 100. The input must have at least 12
     * characters, or substring throws.
     */
    public int parseStrength(String value) {
        //解析拍子返回的力度值
        String result = value.substring(8, 10) + value.substring(10, 12);
        //300最大
        int power = Integer.valueOf(result, 16);
        if (power >= 300) {
            power = 300;
        }
        // Integer division, so 299 gives 99 and 1 or 2 give 0, which the strike handler then
        // ignores.
        power = power / 3;
        return power;

    }

    /**
     * Step 8: asks for the four stored-record commands that handleStorageStrength receives. It
     * uses the toy id from prefs, which init sets from the Intent.
     */
    public void fetchStorageStrength() {
        this.pendingAction = 8;
        Map<String, String> requestParams2 = new HashMap<>();
        requestParams2.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, prefs.getToyUid() + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestStorageStrength(this, prefs.getBaseUrl() + "/feign/toyBeatPatBluetooth/getStorageStrength", requestParams2, DialogUtil.createLoadingDialog(this));
    }

    /**
     * 获取当前蓝牙的绑定玩具信息
     */
    public void fetchBindingInfo() {
        // The reply goes to applyBindingInfo through the binding-info LiveData; this request sets
        // no pendingAction.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("bluetoothAddress", this.bluetoothAddress);
        requestParams.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestToyBindingInfo(this, prefs.getBaseUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", requestParams, DialogUtil.createLoadingDialog(this, this.getString(R.string.obtain_binding_info) + "..."));
    }

    //从后台获取当前设备的token
    public void fetchToyToken() {
        // First step after notifications are enabled: fetches the toy token command, which
        // handleBluetoothCommand writes to the device under pendingAction 3.
        this.pendingAction = 3;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestCurrencyData(this, prefs.getBaseUrl() + "/feign/toyBeatPatBluetooth/getToyToken", requestParams, DialogUtil.createLoadingDialog(this));
    }


    /**
     * Sends each LiveData reply to its handler. Binding info, currency data, decoded device
     * replies, invites, stored strength and upload results each have their own handler, and
     * pendingAction picks the branch inside them.
     */
    public void observeViewModel() {
        this.viewModel.getToyBindingInfoLiveData().observe(this, modelz -> {
            applyBindingInfo(modelz);
        });
        this.viewModel.getCurrencyDataLiveData().observe(this, model -> {
            handleBluetoothCommand(model);
        });
        this.viewModel.getBluetoothCommandLiveData().observe(this, modelz -> {
            handleBatteryResult(modelz);
        });
        this.viewModel.getCurrencyLiveData().observe(this, model -> {
            handleInviteResult(model);
        });
        this.viewModel.getStorageStrengthLiveData().observe(this, modelB -> {
            handleStorageStrength(modelB);
        });
        this.viewModel.getLastCurrencyLiveData().observe(this, lastCurrencyModel -> {
            handleUploadResult(lastCurrencyModel);
        });
    }

    /**
     * Must run before init, because init calls selectTab(0), which reads tabTitles and
     * tabIndicators set here. The strike fragment is kept in a field so that Bluetooth and push
     * messages can update it.
     */
    public void initViewPager() {
        this.tabTitles = ViewArrays.textViewArray3(binding.titleText, binding.hintText, binding.rightText);
        this.tabIndicators = ViewArrays.viewArray3(binding.topDivider, binding.lineView, binding.bottomDivider);
        this.electricityView = new ElectricityView(this, 200, 85);
        electricityView.start();
        this.strikeFragment = new StrikePadFragment();

        ToyBindingFragment fragmenBX = new ToyBindingFragment();
        UseRecordFragment fragmenCX = new UseRecordFragment();
        List<Fragment> fragments = new ArrayList();
        fragments.add(this.strikeFragment);
        fragments.add(fragmenBX);
        fragments.add(fragmenCX);
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 3 keeps all three pages alive, so strikeFragment stays available while
        // another tab is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Opens the friend list to pick someone for the given slot and passes the caller's own
     * opposite role as myType. For example, inviting a wearer ("2") sends myType "1". The result
     * comes back to onActivityResult under request code 1259.
     */
    public void openFriendsList(String type) {
        this.inviteType = type;
        Intent intent = new Intent(this, FriendsListActivity.class);
        String myType = "";
        if (inviteType.equals("1")) {
            myType = "2";
        } else {
            myType = "1";
        }
        intent.putExtra("myType", myType);
        startActivityForResult(intent, 1259);
    }

    /**
     * Called by the back key and the back button. Live strikes are uploaded first with type "3",
     * and handleUploadResult closes the screen. With no strikes the screen closes at once.
     */
    public void confirmExit() {
        if (this.strikeRecords.size() > 0) {
            this.uploadType = "3";
            this.uploadGameRecords();
        } else {
            finish();
        }
    }

    /**
     * Serialises either pendingRecords (type "2") or strikeRecords into a JSON file in the cache
     * directory, puts it to OSS under beatPatGame/uid/, and on success calls saveUseRecord on the
     * UI thread with the same ossPath.
     */
    public void uploadGameRecords() {
        // This local dialog hides the loadingDialog field, so the field's dialog from
        // handleStorageStrength stays open until sendOfflineDataB dismisses it.
        final AlertDialog loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.saving_play_data));
        loadingDialog.show();
        // The local file name and the OSS key each take their own currentTimeMillis, so the two
        // numbers can differ.
        String fileName = FileUtils.getCacheDirPath(this) + "/" + prefs.getUid() + System.currentTimeMillis() + ".txt";

        StrikePadGame strikePadGame = new StrikePadGame();
        strikePadGame.setList(uploadType.equals("2") ? pendingRecords : strikeRecords);
        strikePadGame.setOSSType("1");
        strikePadGame.setOSSTime(DateUtils2.getCurrentTimeString());
        String jsonValue = new Gson().toJson(strikePadGame);

        // If the file cannot be written, nothing is uploaded and a type "2" readout does not
        // resume the device.
        if (FileUtils.writeStringToFile(jsonValue, fileName)) {
            ossPath = "beatPatGame/" + prefs.getUid() + "/" + System.currentTimeMillis() + ".txt";
            LogUtil.logError("localPath：" + fileName + "   ossPath：" + ossPath);
            final String bucketAliYun = "qiui-cn";
            // 上传object名称
            final String objectNameAliYun = ossPath;
            final String uploadFilePath = fileName;
            // 构造上传请求

            PutObjectRequest put = new PutObjectRequest(bucketAliYun, objectNameAliYun, uploadFilePath);
            // The OSS callbacks can run off the main thread, so each reply is moved to the UI
            // thread before touching dialogs or views.
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest requestZ, PutObjectResult result) {
                    // 请求成功
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        saveUseRecord();

                    });
                }

                @Override
                public void onFailure(PutObjectRequest requestZ, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastUtil.showToastCenter("OSS file error");
                        // A failed put still resumes the device after a stored readout. A failed
                        // type "3" upload does not call finish, so the screen stays open.
                        if (uploadType.equals("2")) {
                            sendOfflineDataB();
                        }
                    });
                }
            });
        } else {
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                ToastUtil.showToastCenter("file error");
            });
        }
    }

    /**
     * Step 5: queries the toy state; its command reply is followed by restDeviceTime in
     * handleBluetoothCommand.
     */
    public void queryToyState() {
        this.pendingAction = 5;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestCurrencyData(this, prefs.getBaseUrl() + "/feign/toyBeatPatBluetooth/queryToyState", requestParams, DialogUtil.createLoadingDialog(this));
    }


    /**
     * Step 7: gets the time reset command, which is written to the device. The device's reply,
     * decoded through decryptAndSend, leads to fetchStorageStrength.
     */
    public void restDeviceTime() {
        this.pendingAction = 7;
        Map<String, String> requestParams3 = new HashMap<>();
        requestParams3.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, prefs.getToyUid() + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestCurrencyData(this, prefs.getBaseUrl() + "/feign/toyBeatPatBluetooth/restDeviceTime", requestParams3, DialogUtil.createLoadingDialog(this, getString(R.string.reset_time) + "..."));
    }

    /**
     * 邀请用户
     */
    public void inviteUser(String receiveId) {
        // The reply is handled by handleInviteResult, which checks that pendingAction is still 2.
        this.pendingAction = 2;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("receiveId", receiveId);
        requestParams.put("type", this.inviteType);
        requestParams.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.requestCurrency(this, prefs.getBaseUrl() + "/feign/inviteUser/saveToyInviteUser", requestParams);
    }

    //保存上传数据记录
    public void saveUseRecord() {
        // Registers the uploaded file with the server. The hit count and the largest strength come
        // from the same list that uploadGameRecords chose by uploadType, and the reply goes to
        // handleUploadResult.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("downloadUrl", ossPath);
        requestParams.put("hitNum", String.valueOf(uploadType.equals("2") ? pendingRecords.size() : strikeRecords.size()));
        requestParams.put("bigStrength", NumberUtils.getMaxStrikeData(uploadType.equals("2") ? pendingRecords : strikeRecords));
        requestParams.put("type", uploadType);
        requestParams.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, prefs.getToyUid() + "_" + DateUtils2.getCurrentTimeString()));
        this.viewModel.uploadRecord(this, prefs.getBaseUrl() + "/feign/beatPatGame/saveUseRecord", requestParams, DialogUtil.createLoadingDialog(this, getString(R.string.saving_play_data)));
    }

    /**
     * Builds a push message for the other user, encrypts the JSON and sends it on the shared
     * WebSocket. The push code is prefixed with "toy_push_", which is the form onMessageEvent
     * matches on the receiving side. An empty sendId falls back to this user's uid; String.valueOf
     * of an int is never empty, so the calls in this class always set the given sender.
     */
    public void sendProduct(SendProductBean sendProductBean, String sendId, String receiveId, String push_code) {
        if (sendProductBean == null) {
            sendProductBean = new SendProductBean();
        }
        if (!sendId.equals("")) {
            sendProductBean.setSenderID(sendId);
        } else {
            sendProductBean.setSenderID(prefs.getUid());
        }
        sendProductBean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        sendProductBean.setReceiveId(receiveId);
        sendProductBean.setPushCode("toy_push_" + push_code);
        // The message timestamp uses DateUtils2's random time string, unlike the toy id token,
        // which uses the current time.
        sendProductBean.setTimestamp(DateUtils2.getRandomTimeString());

        String jsonMessage = new Gson().toJson(sendProductBean);

        String value = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, jsonMessage);

        org.java_websocket.client.WebSocketClient client = AppManager.getInstance().getSocketClient();

        // When the socket is missing or closed, the message is not queued; it is logged and a
        // toast asks the user to refresh.
        if (client != null && client.isOpen()) {
            client.send(value);
            LogUtil.logError(push_code + "  发送成功 " + jsonMessage);
        } else {
            LogUtil.logError(push_code + "  发送失败  client==null");
            ToastUtil.showToastCenter(push_code + "，" + getString(R.string.connect_error_tips) + getString(R.string.refresh_page_retry_tips));
        }
    }

    //加载控制者头像
    public void loadControllerAvatar(String avatar) {
        if (avatar.contains("res://mipmap/")) {
            binding.startImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.material_logo_grey_min));
            binding.stopImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.material_logo_grey_min));
        } else {
            ImageLoader.loadClickableImage(this, avatar, binding.startImage, controllerUserId != 0 ? controllerUserId + "" : null);
            ImageLoader.loadClickableImage(this, avatar, binding.stopImage, null);
        }
    }

    /**
     * Same as loadControllerAvatar but for the wearer's two image views.
     */
    public void loadWearerAvatar(String avatar) {
        if (avatar.contains("res://mipmap/")) {
            binding.pauseImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.material_logo_grey_min));
            binding.resetImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.material_logo_grey_min));
        } else {
            ImageLoader.loadClickableImage(this, avatar, binding.pauseImage, wearerUserId != 0 ? wearerUserId + "" : null);
            ImageLoader.loadClickableImage(this, avatar, binding.resetImage, null);
        }
    }

    /**
     * Builds the OSS client with a token provider served by the backend, reads the device address
     * and toy id from the Intent, and registers the connection listener. It must run before
     * startScan and uploadGameRecords, which use bluetoothClient and ossClient.
     */
    public void init() {
        OssStsProvider sts = new OssStsProvider(prefs.getBaseUrl() + "/feign/file/aliyun/getOssSign", "");
        String endpoint = "https://oss-cn-shenzhen.aliyuncs.com";
        ossClient = new OSSClient(this, endpoint, sts);

        Intent intent = getIntent();
        bluetoothAddress = intent.getStringExtra("bluetoothAddress");
        toyUid = intent.getStringExtra("toyUid");
        // The saved toy id is the one that fetchStorageStrength, restDeviceTime and saveUseRecord
        // read back.
        prefs.setToyUid(toyUid);

        bluetoothClient = new BluetoothClient(this);
        bluetoothClient.registerConnectStatusListener(bluetoothAddress, connectionListener);


        // Swaps the header content as the app bar collapses and expands: expanded shows the toy
        // name and mode layout, collapsed shows the control layout.
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                switch (state) {
                    case IDLE:
                        appState.hideView(binding.unitText, 0);//隐藏玩具名字
                        scrollState = 2;
                        break;
                    case COLLAPSED:
                        // The swap runs only when coming from expanded or idle, so repeated
                        // collapsed callbacks do not repeat it.
                        if (scrollState == 1 || scrollState == 2) {
                            appState.hideView(binding.modeLayout, 0);
                            appState.showView(binding.controlLayout, 0);
                        }
                        scrollState = 0;
                        break;
                    case EXPANDED:
                        appState.showView(binding.unitText, 0);
                        appState.showView(binding.modeLayout, 0);
                        appState.hideView(binding.controlLayout, 0);//隐藏控制开关  及按钮
                        scrollState = 1;
                        break;
                }
            }

            @Override
            public void onOffsetChange(AppBarLayout appBarLayout, int offset) {
            }
        });

        this.selectTab(0);
    }

    //玩具停止播放命令
    public void sendStopCommand(int type) {
        // Tells the controller with push 900039 and out type "0" that play has stopped, and closes
        // the warning dialog. Type 0 (the warning's confirm button) also closes the screen, while
        // type 1 (a disconnect) keeps it open.
        SendProductBean sendProductBean = new SendProductBean();
        sendProductBean.setOutType("0");
        sendProduct(sendProductBean, String.valueOf(wearerUserId), String.valueOf(controllerUserId), "900039");

        if (this.warningDialog != null) {
            this.warningDialog.dismiss();
        }

        if (this.warningDialog != null) {
            this.warningDialog = null;
        }

        if (type == 0) {
            finish();
        }
    }

    /**
     * Every device write goes through here. A null command shows a toast, a command shorter than
     * 32 hex characters (16 bytes) is only logged, and after onDestroy the null handler drops the
     * write. Valid commands are written 100 ms later on the main thread.
     */
    public void sendCommand(String command) {
        if (command == null) {
            ToastUtil.showToastCenter(getString(R.string.lock_command_is_empty));
            return;
        }
        if (command.length() < 32) {
            LogUtil.logError("蓝牙命令长度小于32位");
            return;
        }
        LogUtil.logError("写入设备的命令:" + command + " aggregate:" + pendingAction);
        if (handler == null) {
            return;
        }
        handler.postDelayed(() -> writeCharacteristic(command), 100);
    }

    /**
     * Handles the friend picker result: the invite is sent only when respond is "finish" and both
     * image and receiveId are present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1259 == requestCode) {
            if (data == null) {
                return;
            }
            String respond = data.getStringExtra("respond");
            if (respond.equals("finish")) {
                String image = data.getStringExtra("image");

                if (image == null) {
                    return;
                }

                String receiveId = data.getStringExtra("receiveId");

                if (receiveId == null) {
                    return;
                }
                inviteUser(receiveId);
            }
        }
    }

    /**
     * The order matters: binding and viewModel must exist before initViewPager and init, and init
     * creates the Bluetooth client that startScan uses. observeViewModel runs before the first
     * request, fetchBindingInfo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityStrikePadBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_strike_pad);
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new StrikePadActivity.TabActions());

        StatusBarHelper.create(this).apply();

        initViewPager();
        this.init();
        observeViewModel();
        fetchBindingInfo();
        startScan();
    }

    /**
     * If a BluetoothNotification event set bluetoothNotified, the other user is told that play
     * ended: the wearer sends out type "1" and the role 2 user sends "0". The screen then stops
     * the battery view, disables delayed writes, disconnects and closes the menu.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.bluetoothNotified == 1) {
            //退出页面时通知对方停止
            if (toyStatus == 3 && toyRole == 1) {
                SendProductBean sendProductBean1 = new SendProductBean();
                sendProductBean1.setOutType("1");
                sendProduct(sendProductBean1, String.valueOf(controllerUserId), String.valueOf(wearerUserId), "900039");
            }

            //后台播放时通知控制者
            if (toyStatus == 3 && toyRole == 2) {
                SendProductBean sendProductBean = new SendProductBean();
                sendProductBean.setOutType("0");
                sendProduct(sendProductBean, String.valueOf(wearerUserId), String.valueOf(controllerUserId), "900039");
            }

        }

        if (null != this.electricityView) {
            this.electricityView.stop();
        }

        // After this, sendCommand drops every write, including the open command queued just below.
        if (null != this.handler) {
            this.handler = null;
        }

        disconnectBluetooth();
        dismissMenuDialog();
        if (this.deviceState == 2) {
            this.sendOpenCommand();
        }
    }

    /**
     * Routes the back key through confirmExit so that unsaved strikes are uploaded before the
     * screen closes.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            confirmExit();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Handles EventBus payloads on the main thread. A payload matched by name is a request
     * (900001) or a local BluetoothNotification event, and a payload matched by its parameters is
     * a message from the other user (900039 stop, 900043 strength, 900044 voltage).
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        if (event.getName() != null && event.getName().equals("toy_push_900001")) {//控制方要求佩戴方告知设备连接状态
            // Answers the status request only while notifications are active, showing the warning
            // dialog and replying with 900002 and the stored battery level.
            if (this.deviceState != 2) {
                return;
            }
            showWarningDialog();
            SendProductBean sendProductBean = new SendProductBean();
            sendProductBean.setElectricity(prefs.getBluetoothNotificationElectricity());
            sendProduct(sendProductBean, wearerUserId + "", controllerUserId + "", "900002");//发送告知状态
        }

        if (event.getName() != null && event.getName().equals("BluetoothNotification")) {
            bluetoothNotified = 1;
            this.deviceState = 2;
            try {
                // The stored battery may carry a percent sign. Example: "85%" shows 85, and a
                // value that cannot be parsed shows 1.
                this.electricityView.setQuantityElectricityView(Integer.parseInt(prefs.getBluetoothNotificationElectricity().replaceAll("%", "")));
            } catch (Exception e) {
                this.electricityView.setQuantityElectricityView(1);
            }
        }

        if (event.getParams() != null && event.getParams().get("toy_push_900039") != null) {
            // 对方停止使用
            String extra = event.getParams().get("toy_push_900039").toString();
            SendProductBean sendProductBean = new Gson().fromJson(extra, SendProductBean.class);
            // Out type "0" is a normal end and resets the connection state. Any other value is a
            // forced stop that only closes the warning dialog.
            if (sendProductBean.getOutType().equals("0")) {
                bluetoothNotified = 0;
                this.deviceState = 0;
                this.electricityView.setQuantityElectricityView(0);

                ToastUtil.showToastCenter(getString(R.string.play_game_complete));
            } else {
                if (this.warningDialog != null) {
                    this.warningDialog.dismiss();
                }

                if (this.warningDialog != null) {
                    this.warningDialog = null;
                }
                ToastUtil.showToastCenter(getString(R.string.enforce_game_stopped));//强行停止游戏
            }
        }

        if (event.getParams() != null && event.getParams().get("toy_push_900043") != null) {//设置拍子强度
            String extra = event.getParams().get("toy_push_900043").toString();
            SendProductBean sendProductBean = new Gson().fromJson(extra, SendProductBean.class);
            try {
                // An Android sender already sends the 0 to 100 value from parseStrength. Any other
                // value is divided by 3, so 150 becomes 50.
                if (sendProductBean.getStrikePadIsAndroid() == 1) {//安卓
                    strikeFragment.setTargetLevel(sendProductBean.getStrikePadIntensity());
                } else {//ios
                    strikeFragment.setTargetLevel(sendProductBean.getStrikePadIntensity() / 3);
                }
                strikeFragment.setCountText(String.valueOf(sendProductBean.getStrikePadFrequency()));
            } catch (Exception e) {
                // On a malformed message the fragment still counts a click, and the error is
                // logged.
                strikeFragment.incrementClickCount();
                LogUtil.logError("传输力度出错：" + e.toString());
            }

        }

        if (event.getParams() != null && event.getParams().get("toy_push_900044") != null) {//设置拍子电压
            String extra = event.getParams().get("toy_push_900044").toString();
            SendProductBean sendProductBean = new Gson().fromJson(extra, SendProductBean.class);
            try {
                strikeFragment.onVolumeChanged(sendProductBean.getStrikePadVoltage());
            } catch (Exception e) {
                strikeFragment.incrementClickCount();
                LogUtil.logError("设置电压出错：" + e.toString());
            }

        }
    }

    /**
     * Records that the screen is in the foreground, using the "0" value of the shared setting.
     */
    @Override
    public void onResume() {
        super.onResume();
        prefs.setForegroundState("0");
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * Writes offlineDataB, the new strength command, to the device; it is dropped while that
     * command is still empty.
     */
    public void sendOfflineData() {
        sendCommand(offlineDataB);
    }

    /**
     * Ends a stored-record readout: closes the readout loading dialog and writes offlineDataB.
     */
    public void sendOfflineDataB() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        sendOfflineData();
    }

    /**
     * Writes openCommand, which handleBluetoothCommand fills from the close strength reply.
     */
    public void sendOpenCommand() {
        sendCommand(openCommand);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps the tab headers in sync with swipes and with TabActions clicks, which both change the
     * pager page.
     */
    @Override
    public void onPageSelected(int position) {
        this.selectTab(position);
    }

    /**
     * Highlights one tab in bold with a visible indicator and resets the others; position must be
     * below the length of tabTitles.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < this.tabTitles.length; i++) {
            if (i == position) {
                this.tabTitles[position].setTextColor(this.getResources().getColor(2131099782));
                this.tabTitles[position].getPaint().setFakeBoldText(true);
                this.tabIndicators[position].setVisibility(View.VISIBLE);
            } else {
                this.tabTitles[i].setTextColor(this.getResources().getColor(2131099689));
                this.tabTitles[i].getPaint().setFakeBoldText(false);
                this.tabIndicators[i].setVisibility(View.GONE);
            }
        }
    }


    /**
     * Scans for devices and connects only to the one whose address matches bluetoothAddress. After
     * connecting it enables notifications, and once they are on it starts the token step and
     * parses every notification that follows. It is called from onCreate, after a disconnect and
     * from showMenu.
     */
    public void startScan() {
        final SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)  // 扫描时间和扫描次数，3000ms扫描3次
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();


        this.bluetoothClient.search(request, new SearchResponse() {

            @Override
            public void onDeviceFounded(SearchResult result) {
                // Stopping the search before connecting keeps later search results from starting a
                // second connect.
                if (result.getAddress().equals(bluetoothAddress)) {
                    LogUtil.logError("设备:" + result.getAddress());
                    bluetoothClient.stopSearch();
                    bluetoothClient.connect(result.getAddress(), (code, profile) -> {
                        //连接失败时不处理
                        if (code != 0) {
                            return;
                        }
                        // Subscribes to the device's notify characteristic in the same service as
                        // the write characteristic used by writeCharacteristic.
                        bluetoothClient.notify(result.getAddress(), UUID.fromString("a6ed0201-d344-460a-8075-b9e8ec90d71b"), UUID.fromString("a6ed0202-d344-460a-8075-b9e8ec90d71b"), new BleNotifyResponse() {
                            // 开启通知回调，status==0表示notify开启成功
                            @Override
                            public void onResponse(int status) {
                                // A successful subscription marks the device ready (deviceState 2)
                                // and starts the server-driven command sequence with
                                // fetchToyToken.
                                if (status == 0) {
                                    deviceState = 2;
                                    dismissMenuDialog();
                                    fetchToyToken();
                                } else {
                                    LogUtil.logError("监听失败");
                                }
                            }

                            // 订阅的特征有数据返回的时候回调用这个函数
                            @Override
                            public void onNotify(UUID serviceUUID, UUID characterUUID, byte[] value) {
                                String data = CommonUtils.bytesToHex(value);
                                receivedData = data;
                                // Hex characters 4 and 5 give the reply type: "03" is a live
                                // strike, "04" is a stored record or a readout control reply, and
                                // anything else goes to the server for decoding.
                                if (StrikePadActivity.this.receivedData.startsWith("03", 4)) {
                                    int strength = parseStrength(receivedData);
                                    LogUtil.logErrorWithTag("StrikePad", "拍子返回的值:" + strength);
                                    // A strength of 0 (a raw value under 3) is ignored completely.
                                    if (strength > 0) {
                                        // The setting "0" is stored when the binding toyRole is 1,
                                        // so only that role counts strikes in the fragment and
                                        // records them for upload.
                                        if (prefs.getToyRole().equals("0")) {//当前用户是玩具使用用户
                                            strikeFragment.setTargetLevel(strength);
                                            strikeFragment.incrementClickCount();
                                            strikeRecords.add(new StrikePadGame.ListBean(DateUtils2.getCurrentTimeString(), strength));
                                        }


                                        // Every nonzero strike is also posted on EventBus under
                                        // SendStrikeData, whatever the role.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("SendStrikeData", strength);
                                        EventBus.getDefault().post(new Payload(map));


                                        //后台播放状态下把拍子强度发送给控制者
                                        if (toyStatus == 3 && toyRole == 2) {
                                            // The click count sent is the fragment's, which only
                                            // the "0" role increments, so this role sends the
                                            // count as it stands.
                                            SendProductBean sendProductBean = new SendProductBean();
                                            sendProductBean.setStrikePadIntensity(strength);
                                            sendProductBean.setStrikePadFrequency(strikeFragment.getClickCount());
                                            //1：安卓
                                            sendProductBean.setStrikePadIsAndroid(1);
                                            sendProduct(sendProductBean, String.valueOf(wearerUserId), String.valueOf(controllerUserId), "900043");
                                        }
                                    }

                                } else if (StrikePadActivity.this.receivedData.startsWith("04", 4)) {
                                    // Record layout in hex characters: 12 to 21 hold month, day,
                                    // hour, minute and second, 22 and 23 the record index, and 24
                                    // and 25 the total. Characters 6 and 7 give the status.
                                    LogUtil.logError("BluetoothCommand:" + CommonUtils.splitIntoPairs(receivedData));//设备返回的命令
                                    int total = Integer.valueOf(receivedData.substring(24, 26), 16);
                                    int index = Integer.valueOf(receivedData.substring(22, 24), 16);
                                    // Status "00" with a total above 0 is a record. Index 1 starts
                                    // a new readout, which clears records left from an earlier
                                    // one.
                                    if (total > 0 && receivedData.startsWith("00", 6)) {
                                        if (index == 1) {
                                            pendingRecords.clear();
                                        }

                                        int month = Integer.valueOf(receivedData.substring(12, 14), 16);
                                        int day = Integer.valueOf(receivedData.substring(14, 16), 16);
                                        int hour = Integer.valueOf(receivedData.substring(16, 18), 16);
                                        int minute = Integer.valueOf(receivedData.substring(18, 20), 16);
                                        int second = Integer.valueOf(receivedData.substring(20, 22), 16);


                                        // The record has no year, so DateUtils2 derives one from
                                        // the month. The parts are joined without zero padding
                                        // before parsing.
                                        int year = DateUtils2.getYearAdjusted(month);
                                        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;

                                        long seconds = DateUtils2.parseToMillis(time, "yyyy-MM-dd HH:mm:ss");
                                        StrikePadActivity.this.pendingRecords.add(new StrikePadGame.ListBean(String.valueOf(seconds), parseStrength(receivedData)));
                                        //最后一条时发送结束命令，否则请求下一条
                                        if (index == total) {
                                            // When index equals total the end command (3) is
                                            // written, otherwise the next-record command (1). For
                                            // example, with a total of 3, records 1 and 2 ask for
                                            // more and record 3 ends the readout.
                                            sendCommand(commandList.get(3));
                                        } else {
                                            sendCommand(commandList.get(1));
                                        }
                                    }

                                    // Status "aa" also ends the readout with command 3.
                                    if (receivedData.startsWith("aa", 6)) {
                                        sendCommand(commandList.get(3));
                                    }

                                    // Status "cc" marks the readout as finished: stored records
                                    // are uploaded with type "2" once per connection, and with
                                    // none the device is resumed at once.
                                    if (receivedData.startsWith("cc", 6)) {
                                        if (pendingRecords.size() > 0) {
                                            LogUtil.logError("执行上传A");
                                            if (!StrikePadActivity.this.uploading) {
                                                LogUtil.logError("执行上传B");
                                                uploading = true;
                                                uploadType = "2";
                                                StrikePadActivity.this.uploadGameRecords();
                                            }
                                        } else {
                                            ToastUtil.showToastCenter(getString(R.string.no_data_to_save));//没有未上传的记录
                                            sendOfflineDataB();
                                        }
                                    }
                                } else {
                                    LogUtil.logError("BluetoothCommand:" + CommonUtils.splitIntoPairs(receivedData));//设备返回的命令
                                    // Unparsed replies go to decryptAndSend; their decoded result
                                    // comes back to handleBatteryResult, which moves the sequence
                                    // on.
                                    decryptAndSend(receivedData);
                                }
                            }
                        });

                    });

                }
            }

            @Override
            public void onSearchStopped() {
                // After a BluetoothNotification event, the scan callbacks leave deviceState alone
                // so that it stays 2.
                if (StrikePadActivity.this.bluetoothNotified == 1) {
                    return;
                }
                deviceState = 0;
            }

            @Override
            public void onSearchCanceled() {

            }

            @Override
            public void onSearchStarted() {
                if (StrikePadActivity.this.bluetoothNotified == 1) {
                    return;
                }
                deviceState = 1;
            }

        });
    }

    /**
     * Builds a new menu dialog on each call; closing it clears the field. When no device is
     * connected, opening the menu also restarts the scan.
     */
    public void showMenu() {
        View menuView = View.inflate(this, R.layout.dialog_menu, null);
        this.menuDialog = new AlertDialog.Builder(this).setView(menuView).create();
        menuView.findViewById(R.id.close_view).setOnClickListener(this::onMenuCloseClick);
        this.showDialogIfNeeded(this.menuDialog, 0);
        if (this.deviceState == 0) {
            this.startScan();
        }

    }

    //将设备返回的数据加密后提交后台解析
    public void decryptAndSend(String value) {
        // The raw hex reply is encrypted and sent with a time-based toy token; the server returns
        // the decoded result, including the battery level, through the device command LiveData.
        String dataString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, value);


        DecryBluetoothCommandBean bean = new DecryBluetoothCommandBean();
        bean.setLockCommand(dataString);
        bean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, this.toyUid + "_" + DateUtils2.getCurrentTimeString()));
        String json = new Gson().toJson(bean);

        this.viewModel.decodeBluetoothCommand(this, prefs.getBaseUrl() + "/feign/toyBeatPatBluetooth/decryBluetoothCommand", json);
    }

    /**
     * Builds the warning at most once while the field is set; the field is cleared by
     * sendStopCommand or by a forced stop message, so a later request can show it again. The
     * dialog cannot be closed with back, and its button calls sendStopCommand(0), which closes the
     * screen.
     */
    public void showWarningDialog() {
        if (this.warningDialog == null) {
            View top_view = View.inflate(this, R.layout.dialog_logou, null);
            this.warningDialog = new AlertDialog.Builder(this).setView(top_view).create();
            top_view.findViewById(R.id.enter_button).setOnClickListener(this::onWarningConfirmClick);
            if (this.warningDialog != null) {
                this.warningDialog.setCancelable(false);//禁止返回键关闭对话框
                this.showDialogIfNeeded(this.warningDialog, 0);
            }

            ToastUtil.showToastCenter(getString(R.string.has_pulsation_tips));
        }
    }

    private void onMenuCloseClick(View view) {
        this.dismissMenuDialog();
    }

    /**
     * Confirming the warning stops play for both sides and closes the screen.
     */
    private void onWarningConfirmClick(View view) {
        sendStopCommand(0);
    }


    /**
     * Only nonzero write results are logged; success is silent.
     */
    public static void logWriteResult(int code) {
        if (code != 0) {
            LogUtil.logError("写入失败：" + code);
        }
    }


    /**
     * Click handlers bound to the layout through binding.setHandler in onCreate; the tab clicks
     * change the pager page, which then updates the headers through onPageSelected.
     */
    public class TabActions {

        public void onBackClick() {
            confirmExit();
        }

        public void onFirstTabClick() {
            binding.viewPager.setCurrentItem(0);
        }

        public void onThirdTabClick() {
            binding.viewPager.setCurrentItem(2);
        }

        public void onSecondTabClick() {
            binding.viewPager.setCurrentItem(1);
        }
    }

    //显示玩具名字
    public void showToyName() {
        // Shows the name that applyBindingInfo saved to prefs.
        String unitText = prefs.getToyName();
        // Shows the toy name from prefs, not from the binding model, so an earlier saved name
        // shows until new binding info arrives.
        binding.unitText.setText(unitText);
    }

}
