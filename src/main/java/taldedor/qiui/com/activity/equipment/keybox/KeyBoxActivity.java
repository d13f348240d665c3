/*
 * Controls a Bluetooth lock box screen. It finds and connects to the device at the given address
 * and subscribes to its notifications. Each unlock, lock or token step goes through a server
 * endpoint that returns an encrypted command to write back to the device; each notification from
 * the device goes back to the server for decoding. pendingOperation records which request was sent
 * last, and the LiveData observers switch on it to decide what a response means. Binding info sets
 * the roles, status and timing-lock state that drive the buttons. In long-range mode, lock and
 * unlock are sent as websocket pushes, and EventBus payloads start further requests.
 */
package taldedor.qiui.com.activity.equipment.keybox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityKeyBoxBinding;
import app.device.DeviceViewModel;
import app.model.Payload;
import app.util.AppVersionUtils;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;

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
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import com.google.gson.Gson;

import com.inuker.bluetooth.library.BluetoothClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import location.LocationHelper;

/**
 * Shared mutable state lives in public fields that are read from the main thread, BLE callbacks
 * and Timer threads; each request method sets pendingOperation before calling the view model.
 */
public class KeyBoxActivity extends ToyActivityBase {

    public ActivityKeyBoxBinding binding;
    public DeviceViewModel viewModel;

    /**
     * permissionType is set by openFriendsList to "1" or "2" and later sent as the invite type by
     * inviteUser.
     */
    public String bluetoothAddress = "", toyUid = "", permissionType = "";
    /**
     * myToyRole is derived in updateToyInfo: toyRole when status is 3, otherwise 1. The wearer and
     * controller ids stay 0 when the binding status does not include that user.
     */
    public int wearerUserId, controllerUserId, roleFlag, myToyRole, status, toyRole, toyPublic;
    /**
     * vipFlag stays -1 unless the wearer or controller returned by the server has the current
     * user's uid.
     */
    public int hardcoreMode, hardcoreCancel, vipFlag = -1;
    public String latitude = "", longitude = "", localName = "";
    /**
     * connectState is 0 after a failed connect, a search stop or a disconnect; it is 1 after a
     * search cancel, status 16 or a long-range notification; and it is 2 once the notify
     * subscription succeeds. onLockClick sends lock requests over Bluetooth only in state 2.
     * longRangeMode is set to 1 by a "BluetoothNotification" payload and back to 0 by
     * toy_push_900039.
     */
    public int connectState = 0, electricFencesOpen, longRangeMode = 0;
    /**
     * Holds the last device notification as a hex string, which is then sent to the server for
     * decoding.
     */
    public String bluetoothCommand = "";
    // 当前请求：2邀请，3获取Token，4开锁，5关锁，8requestNnLockToy，9取消计时，10撤销权限
    public int pendingOperation = 0;

    public BluetoothClient bleClient;
    public ToyBindingInfoDetailBean toyBindingInfo;
    public String expiredLockDateTime;
    /**
     * countdownTimer drives the timing-lock display, and lockOffTimer drives the automatic relock
     * after an unlock. Each is cancelled and set to null by its stop method, so the next start
     * creates a fresh Timer.
     */
    public Timer lockOffTimer, countdownTimer;
    /**
     * lockOffTime counts down from 8. timingTimeMillis is decremented by one on each one-second
     * tick and is split by TimeUtils.splitDuration for display.
     */
    public long lockOffTime, timingTimeMillis;
    public String timingId, timingType;

    /**
     * Used to delay Bluetooth writes by 100 ms; releaseAndFinish sets it to null, and
     * writeBluetoothCommand then drops any further writes.
     */
    public Handler handler = new Handler();
    public AlertDialog connectDialog;
    /**
     * onUnlockRequested sets this to 1, while onLockFailed and a disconnect set it to 2.
     */
    public int lockStep = 0; // 1：已发起开锁，点击按钮关锁；0、2：点击按钮开锁

    // ==================== 内部类 ====================

    public class ClickHandler {
        public void onBackClick() {
            releaseAndFinish();
        }

        /**
         * Short-range example: with connectState 2 and lockStep 1, the click locks. With lockStep
         * 0 or 2 and myToyRole 1 or roleFlag 0, it unlocks with toyRole as the type. Any other
         * case opens the confirm dialog. In long-range mode, sendToyMessage updates lockStep
         * itself after sending 900041 or 900003.
         */
        public void onLockClick() {
            LogUtil.logError("isConn:" + connectState + "  isLongRange:" + longRangeMode);
            if (longRangeMode == 0) {
                // The dialog starts a new search only when connectState is 0; in state 1 it just
                // waits for the connection.
                if (connectState == 0 || connectState == 1) {
                    showConnectDialog();
                } else if (connectState == 2) {
                    if (lockStep != 0 && lockStep != 2) {
                        requestLock();
                    } else if (myToyRole == 1 || roleFlag == 0) {
                        requestUnlock(toyRole + "");
                    } else {
                        dialogHelper.showConfirmDialog(KeyBoxActivity.this);
                    }
                }
            } else {
                // 长距模式
                if (lockStep != 0 && lockStep != 2) {
                    sendToyMessage(new SendProductBean(), controllerUserId + "", wearerUserId + "", "900041");
                } else {
                    sendToyMessage(new SendProductBean(), controllerUserId + "", wearerUserId + "", "900003");
                }
            }
        }

        public void onTimingLockClick() {
            // Only myToyRole 1 may open the timing-lock screen; anyone else gets a toast.
            if (myToyRole == 1) {
                nextIntent = new Intent(KeyBoxActivity.this, KeyBoxTimingLockActivity.class);
                nextIntent.putExtra("toyUid", toyUid);
                nextIntent.putExtra("Status", status);
                nextIntent.putExtra("ExpiredLockDateTime", expiredLockDateTime);
                // Every child screen uses request code 1259, so onActivityResult tells their
                // results apart by the extras they return.
                startActivityForResult(nextIntent, 1259);
            } else {
                ToastUtil.showToastCenter(getString(R.string.string_7967));
            }
        }

        public void onModeClick() {
            dialogHelper.showModeDialog(KeyBoxActivity.this, roleFlag);
        }

        public void onSettingsClick() {
            // The two header icons are swapped before leaving, and onTaskClick swaps them the
            // other way.
            binding.imageEdit.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(KeyBoxActivity.this, R.mipmap.ic_item_set_pre));
            binding.imageAdd.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(KeyBoxActivity.this, R.mipmap.ic_device_task));
            nextIntent = new Intent(KeyBoxActivity.this, KeyBoxSetActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("RoleFlag", roleFlag);
            nextIntent.putExtra("Status", status);
            nextIntent.putExtra("ToyRole", toyRole);
            nextIntent.putExtra("myToyRole", myToyRole);
            nextIntent.putExtra("ToyPublic", toyPublic);
            nextIntent.putExtra("ExpiredLockDateTime", expiredLockDateTime);
            nextIntent.putExtra("bean", toyBindingInfo);
            startActivityForResult(nextIntent, 1259);
        }

        public void onTaskClick() {
            binding.imageEdit.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(KeyBoxActivity.this, R.mipmap.ic_device_appo));
            binding.imageAdd.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(KeyBoxActivity.this, R.mipmap.ic_toy_set));
            nextIntent = new Intent(KeyBoxActivity.this, KeyBoxTaskActivity.class);
            nextIntent.putExtra("bean", toyBindingInfo);
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("TimingTimeMillis", timingTimeMillis);
            startActivityForResult(nextIntent, 1259);
        }

        public void onCancelTimingClick() {
            // A timing lock can be cancelled here only when hardcoreMode is 3 and myToyRole is 1;
            // any other hardcoreMode shows a message dialog instead.
            if (hardcoreMode == 3) {
                if (myToyRole == 1) {
                    cancelTiming();
                } else {
                    ToastUtil.showToastCenter(getString(R.string.string_7967));
                }
            } else {
                dialogHelper.showMessageDialog(KeyBoxActivity.this, getString(R.string.responsibility_certificate_2));
            }
        }

        public void onMapClick() {
            Intent intent;
            // The H5 map is used when the user number is "86" or when the services check fails;
            // otherwise GoogleMapActivity is used. Both receive the role, the fence flag and
            // toyUid.
            if (prefs.getUserNumber().equals("86") || !AppVersionUtils.isGoogleServicesAvailable(KeyBoxActivity.this)) {
                intent = new Intent(KeyBoxActivity.this, GaudMapH5Activity.class);
            } else {
                intent = new Intent(KeyBoxActivity.this, GoogleMapActivity.class);
            }
            intent.putExtra("myToyRole", myToyRole);
            intent.putExtra("isOpenElectricFences", electricFencesOpen);
            intent.putExtra("toyUid", toyUid);
            startActivityForResult(intent, 1259);
        }
    }

    // ==================== 绑定信息 ====================

    /**
     * 处理绑定信息响应
     */
    private void updateToyInfo(ToyBindingInfoDetailBean bean) {
        // A response that fails the auth check or has no data changes no state at all, so the
        // previous roles and timers stay in effect.
        if (handleAuthFailure(bean.getState())) return;
        if (bean.getData() == null) return;

        toyBindingInfo = bean;
        expiredLockDateTime = bean.getData().getExpiredLockDateTime();
        prefs.setDeviceName(bean.getData().getToyName());
        roleFlag = bean.getData().getRoleFlag();
        status = bean.getData().getStatus();
        toyRole = bean.getData().getToyRole();
        toyPublic = bean.getData().getToyPublic();
        // Example: status 3 with toyRole 2 gives myToyRole 2, while status 1 gives 1 whatever
        // toyRole is.
        myToyRole = (status == 3) ? toyRole : 1;

        LogUtil.logError("RoleFlag:" + roleFlag + " Status:" + status + " ToyRole:" + toyRole + " myToyRole:" + myToyRole + " ToyPublic:" + toyPublic);

        hardcoreMode = bean.getData().getHardcoreMode();
        hardcoreCancel = bean.getData().getHardcoreCancel();
        electricFencesOpen = bean.getData().getIsOpenElectricFences();

        // 穿戴者信息
        if (status == 1 || status == 0) {
            // For status 0 or 1 no wearer user is read. The placeholder avatar is shown, and
            // tapping it opens the friends list with type "2". Otherwise the wearer id, avatar and
            // nickname come from the bean.
            loadWearerAvatar("res://mipmap/");
            binding.imageHelp.setOnClickListener(this::onWearerAvatarClick);
        } else {
            wearerUserId = bean.getData().getWearerUser().getUserId();
            loadWearerAvatar(prefs.getHttpImage() + bean.getData().getWearerUser().getAvatar());
            binding.textConfirm.setText(bean.getData().getWearerUser().getNickName());
            if (String.valueOf(bean.getData().getWearerUser().getUserId()).equals(prefs.getUid()))
                vipFlag = bean.getData().getWearerUser().getIsVip();
        }

        // 操控者信息
        if (status == 2 || status == 0) {
            // For status 0 or 2 no controller is read. The placeholder is shown, and tapping it
            // opens the friends list with type "1"; otherwise the controller's data fills the
            // view.
            loadControllerAvatar("res://mipmap/");
            binding.imageCheck.setOnClickListener(this::onControllerAvatarClick);
        } else {
            controllerUserId = bean.getData().getControllerUser().getUserId();
            loadControllerAvatar(prefs.getHttpImage() + bean.getData().getControllerUser().getAvatar());
            binding.textStatus.setText(bean.getData().getControllerUser().getNickName());
            if (String.valueOf(bean.getData().getControllerUser().getUserId()).equals(prefs.getUid()))
                vipFlag = bean.getData().getControllerUser().getIsVip();
        }

        // Must run after status, myToyRole and roleFlag are updated above, since the button text
        // is derived from them.
        refreshLockButton();

        // 处理定时锁信息
        if (bean.getData().getTimingTimeMillis() != null && bean.getData().getTimingTimeMillis().length() > 0) {
            // Long.parseLong throws on a non-numeric string, because the check above only rules
            // out null and empty values.
            timingTimeMillis = Long.parseLong(bean.getData().getTimingTimeMillis());
            timingId = bean.getData().getTimingId();
            timingType = bean.getData().getTimingType();
            // The existing timer is stopped first, so repeated binding responses do not add a
            // second tick task that would decrement the same counter.
            stopCountdownTimer();
            startTimingCountdown();
            binding.imageClose.setVisibility(View.VISIBLE);
        } else {
            resetTimingDisplay();
        }

        // 状态为3且我的角色为1时显示角色文本
        if (status == 3) {
            if (myToyRole == 1) {
                // The role text is shown only when status is 3 and myToyRole is 1, and is hidden
                // in every other case.
                binding.textCount.setVisibility(View.VISIBLE);
                updateRoleText(roleFlag);
            } else {
                binding.textCount.setVisibility(View.GONE);
            }
        } else {
            binding.textCount.setVisibility(View.GONE);
        }

        // 我的角色为1或已开启电子围栏时显示
        if (myToyRole == 1) {
            // imageDelete is only ever made visible here and is never hidden by this method.
            binding.imageDelete.setVisibility(View.VISIBLE);
        } else if (electricFencesOpen == 1) {
            binding.imageDelete.setVisibility(View.VISIBLE);
        }

        // 保存控制者与穿戴者ID
        prefs.setBluetoothMasterId(controllerUserId + "");
        // These ids are stored as "0" when the matching user was not read from the bean.
        prefs.setBluetoothWearerId(wearerUserId + "");

        // When this side is the controller of an active binding, a 900001 push goes to the wearer;
        // the wearer's handler for a "toy_push_900001" payload replies with 900002 and its battery
        // level.
        if (status == 3 && toyRole == 1) {
            sendToyMessage(new SendProductBean(), controllerUserId + "", wearerUserId + "", "900001");
        }
    }

    // ==================== 加密命令响应 ====================

    /**
     * 处理蓝牙加密命令解密响应
     */
    private void onDecryCommandResult(DecryBluetoothCommandModel model) {
        // Arrives after sendDecryptedCommand posts a device notification. Its meaning comes from
        // pendingOperation at the time of arrival, not from the response itself.
        if (handleAuthFailure(model.getState())) return;
        if (model.getData() == null) return;

        switch (pendingOperation) {
            // The token exchange is done. The device is marked connected in prefs (0), and if this
            // side is the wearer of an active binding, the battery level is pushed to the
            // controller as 900002.
            case 3: // 获取Token
                LogUtil.logError("后台保存Token成功");
                binding.textSubtitle.setBackgroundResource(R.drawable.mask01);
                prefs.setBluetoothConnected(0);
                if (status == 3 && toyRole == 2) {
                    SendProductBean bean = new SendProductBean();
                    bean.setElectricity(model.getData().getBattery() + "");
                    sendToyMessage(bean, wearerUserId + "", controllerUserId + "", "900002");
                }
                break;
            case 4: // 开锁
                // The device confirmed the unlock: the button shows the unlocking state, and an 8
                // second countdown starts, after which a lock is requested.
                onUnlockRequested();
                startLockOffCountdown();
                break;
            case 5: // 关锁
                // The device confirmed the lock: the button is restored, lockStep becomes 2 and
                // the relock countdown stops.
                onLockFailed();
                stopLockOffTimer();
                break;
        }
    }

    // ==================== 操作结果响应 ====================

    /**
     * 处理邀请、requestNnLockToy、取消计时、撤销权限等操作响应
     */
    private void onLockResult(CurrencyModel model) {
        // Unlike the other handlers, this one does not check for null data. Values 3, 4 and 5 fall
        // through the switch with no effect.
        if (handleAuthFailure(model.getState())) return;

        switch (pendingOperation) {
            case 8: // requestNnLockToy
                ToastUtil.showToastCenter(getString(R.string.on) + getString(R.string.second_match_video_success));
                break;
            case 9: // 取消计时锁
                ToastUtil.showToastCenter(getString(R.string.you_can_unlock_yourself));
                resetTimingDisplay();
                break;
            case 10: // 撤销权限
                if (roleFlag == 0) {
                    ToastUtil.showToastCenter(getString(R.string.string_1962));
                } else {
                    ToastUtil.showToastCenter(getString(R.string.string_1970));
                }
                // Flips only the displayed role text and leaves roleFlag unchanged. Example:
                // roleFlag 0 shows the text for 1. Setting the refresh flag to "0" makes onResume
                // fetch binding info again.
                updateRoleText(roleFlag == 0 ? 1 : 0);
                prefs.setKeyBoxRefreshData("0");
                break;
            case 2: // 邀请
                ToastUtil.showToastCenter(getString(R.string.string_1619));
                break;
        }
    }

    /**
     * 处理服务端返回的加密蓝牙命令
     */
    private void onEncryptedCommand(CurrencyDataModel model) {
        // Decrypts the server data with the BLUETOOTH_COMMAND type. Only while pendingOperation is
        // 3, 4 or 5 is it passed on for writing; writeBluetoothCommand toasts and stops if it is
        // null.
        if (handleAuthFailure(model.getState())) return;
        String decryptedCommand = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, model.getData());
        // 如果是蓝牙命令类的操作，继续写入设备
        switch (pendingOperation) {
            case 3:
            case 4:
            case 5:
                writeBluetoothCommand(decryptedCommand);
                break;
        }
    }

    // ==================== 位置相关 ====================

    private void saveLocation(String[] location) {
        // Expects at least three elements. Example: a two-element array sets latitude and
        // longitude, then throws at index 2, which is logged, and localName keeps its old value.
        try {
            latitude = location[0];
            longitude = location[1];
            localName = location[2];
            LogUtil.logError("地理位置：" + localName);
        } catch (Exception e) {
            LogUtil.logError("获取地理位置错误:" + e);
        }
    }

    // ==================== 蓝牙操作 ====================

    private void writeCommand(String command) {
        // Writes the hex-decoded command to the same service UUID that startBluetoothSearch
        // subscribes to, using a different characteristic. Only non-zero result codes are logged.
        bleClient.write(bluetoothAddress, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), CommonUtils.hexToBytes(command), code -> logWriteResult(code));
    }

    public void disconnectBle() {
        // Returns early when init has not created the client, so that releaseAndFinish can run at
        // any point.
        if(bleClient==null) return;
        bleClient.stopSearch();
        bleClient.disconnect(bluetoothAddress);
        bleClient.unregisterConnectStatusListener(bluetoothAddress, bleCallback);
    }

    // ==================== UI操作方法 ====================

    private void onWearerAvatarClick(View v) {
        openFriendsList("2");
    }

    private void onControllerAvatarClick(View v) {
        openFriendsList("1");
    }

    private void onDialogCancelClick(View v) {
        dismissConnectDialog();
    }

    /**
     * The roleFlag parameter shadows the field, so callers can show a role text that differs from
     * the stored role.
     */
    public void updateRoleText(int roleFlag) {
        if (roleFlag == 0) {
            binding.textCount.setText(getString(R.string.string_1971));
        } else {
            binding.textCount.setText(getString(R.string.string_1974));
        }
    }

    /**
     * A new dialog is built on each call, and the dismiss button releases it through
     * dismissConnectDialog.
     */
    public void showConnectDialog() {
        View customView = View.inflate(this, R.layout.dialog_connect, null);
        connectDialog = new AlertDialog.Builder(this).setView(customView).create();

        View cancelButton = customView.findViewById(R.id.image_cancel);
        cancelButton.setOnClickListener(this::onDialogCancelClick);

        showDialogIfNeeded(connectDialog, 0);
        if (connectState == 0) {
            startBluetoothSearch();
        }
    }

    public void refreshLockButton() {
        // Example: status 3 with myToyRole 2 and roleFlag 1 shows "close"; every other combination
        // shows "open".
        if (status == 3) {
            if (myToyRole == 1) {
                updateLockButtonText(0);
            } else {
                int action = (roleFlag != 0) ? 2 : 0;
                updateLockButtonText(action);
            }
        } else {
            updateLockButtonText(0);
        }
    }

    /**
     * Values other than 0, 1 or 2 leave the text unchanged.
     */
    public void updateLockButtonText(int action) {
        if (action == 0) { // 开锁
            binding.textSubtitle.setText(getString(R.string.item_open));
        }
        if (action == 1) { // 开锁中
            binding.textSubtitle.setText(getString(R.string.item_opening));
        }
        if (action == 2) { // 关锁
            binding.textSubtitle.setText(getString(R.string.item_close));
        }
    }

    public void loadWearerAvatar(String url) {
        if (url.contains("res://mipmap/")) {
            binding.imageHelp.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.img_sname21b));
        } else {
            ImageLoader.loadClickableImage(this, url, binding.imageHelp, wearerUserId != 0 ? String.valueOf(wearerUserId) : null);
        }
    }

    public void loadControllerAvatar(String url) {
        if (url.contains("res://mipmap/")) {
            binding.imageCheck.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.img_sname21b));
        } else {
            ImageLoader.loadClickableImage(this, url, binding.imageCheck, controllerUserId != 0 ? String.valueOf(controllerUserId) : null);
        }
    }

    public void releaseAndFinish() {
        // The 900039 push, which takes this side out of long-range mode, is sent only while the
        // device is connected.
        if (connectState == 2)
            sendToyMessage(new SendProductBean(), wearerUserId + "", controllerUserId + "", "900039");
        // Steps run in this order: prefs reset, timers stopped, dialog closed, BLE released,
        // EventBus unregistered, and then the activity finishes.
        prefs.setBluetoothConnected(1);
        prefs.setKeyBoxRefreshData("0");
        if (handler != null) handler = null;
        stopLockOffTimer();
        stopCountdownTimer();
        dismissConnectDialog();
        disconnectBle();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        finish();
    }

    public void openFriendsList(String permissionType) {
        // The type is stored before the expiry check, so a later invite uses it even when the
        // duration dialog is shown instead of the list. "myType" is the opposite value: "1" gives
        // "2", anything else gives "1".
        this.permissionType = permissionType;
        if (expiredLockDateTime != null) {
            dialogHelper.showDurationDialog(this, expiredLockDateTime);
            return;
        }
        nextIntent = new Intent(this, FriendsListActivity.class);
        nextIntent.putExtra("myType", permissionType.equals("1") ? "2" : "1");
        startActivityForResult(nextIntent, 1259);
    }

    public void dismissConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        if (connectDialog != null) {
            connectDialog = null;
        }
    }

    // ==================== API请求 ====================

    public void requestToyToken() {
        // Every request sends toyUid as "toyUid_currentTime", encrypted with the TIME_STAMP type,
        // and builds it again on each call.
        pendingOperation = 3;
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestWriteCommand(this, prefs.getHttpUrl() + "/feign/toyKeyPodBluetooth/getToyToken", params);
    }

    public void sendDecryptedCommand(String decryptedCommand) {
        // Each notification is appended to the stored record, then re-encrypted with the
        // BLUETOOTH_COMMAND type and posted as JSON together with the timestamped toyUid.
        logToDevice("解密蓝牙命令：" + decryptedCommand);
        String encryptedCommand = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, decryptedCommand);
        DecryBluetoothCommandBean bean = new DecryBluetoothCommandBean();
        bean.setLockCommand(encryptedCommand);
        bean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        String jsonParams = new Gson().toJson(bean);
        viewModel.requestBluetoothCommand(this, prefs.getHttpUrl() + "/feign/toyKeyPodBluetooth/decryBluetoothCommand", jsonParams);
    }

    public void requestUnlock(String controllerParam) {
        // The "type" is toyRole from a button click, or "2" when the unlock is triggered by a
        // push. Location is added only when the lock-location pref is 0 and both coordinates are
        // non-empty.
        pendingOperation = 4;
        Map<String, String> params = new HashMap<>();
        params.put("unLockType", "0");
        params.put("type", controllerParam);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        if (prefs.getLockLocation() == 0) {
            if (latitude.length() > 0 && longitude.length() > 0) {
                params.put("lat", latitude);
                params.put("lon", longitude);
                params.put("localName", localName);
            }
        }
        viewModel.requestWriteCommand(this, prefs.getHttpUrl() + "/feign/toyKeyPodBluetooth/toyUnlock", params);
    }

    public void requestLockPermission() {
        pendingOperation = 8;
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(this, prefs.getHttpUrl() + "/feign/toyBluetooth/requestNnLockToy", params);
    }

    public void requestLock() {
        pendingOperation = 5;
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestWriteCommand(this, prefs.getHttpUrl() + "/feign/toyKeyPodBluetooth/toyLock", params);
    }

    public void requestToyBindingInfo() {
        // pendingOperation is not set here, because the result arrives on its own LiveData and is
        // handled by updateToyInfo; the dialog passed in is shown while the request runs.
        Map<String, String> params = new HashMap<>();
        params.put("bluetoothAddress", bluetoothAddress);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestBindingInfo(this, prefs.getHttpUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", params, dialogHelper.createMessageDialog(this, getString(R.string.keybox037) + "..."));
    }

    public void cancelTiming() {
        // After resetTimingDisplay, timingId and timingType are empty strings, and they are sent
        // as such.
        pendingOperation = 9;
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        params.put("timingId", timingId);
        params.put("timingType", timingType);
        viewModel.requestCurrency(this, prefs.getHttpUrl() + "/feign/toyCancelTimingRecord/cancelTimingLock", params);
    }

    public void revokePermissions(String type) {
        pendingOperation = 10;
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(this, prefs.getHttpUrl() + "/feign/toyUserBinding/revokeToyPermissions", params);
    }

    public void inviteUser(String friendId) {
        // The "type" comes from permissionType, which the last openFriendsList call stored.
        pendingOperation = 2;
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", friendId);
        params.put("type", permissionType);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCurrency(this, prefs.getHttpUrl() + "/feign/inviteUser/saveToyInviteUser", params);
    }

    // ==================== 锁操作流程 ====================

    public void onUnlockRequested() {
        updateLockButtonText(1);
        // lockStep 1 makes the next lock click send a lock request instead of an unlock request.
        lockStep = 1;
        ToastUtil.showToastCenter(getString(R.string.padtip001));
    }

    public void onLockFailed() {
        refreshLockButton();
        lockStep = 2;
        ToastUtil.showToastCenter(getString(R.string.padtip003));
    }

    public void writeBluetoothCommand(String command) {
        LogUtil.logError("写入设备的命令:" + command + " aggregate:" + pendingOperation);
        if (command == null) {
            ToastUtil.showToastCenter(getString(R.string.padtip005));
            return;
        }
        // A null handler means the screen is already being released, so the write is silently
        // skipped.
        if (handler == null) return;

        handler.postDelayed(() -> writeCommand(command), 100);
    }

    // ==================== 计时与倒计时 ====================

    public void startTimingCountdown() {
        // The task runs at once and then every second, and the UI update is posted to the main
        // thread. Example: with a value of 3, the display shows 2, 1 and 0, and the fourth tick
        // resets the display and cancels the timer.
        if (countdownTimer == null) countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (timingTimeMillis > 0) {
                        timingTimeMillis--;
                        long[] days = TimeUtils.splitDuration(timingTimeMillis);
                        binding.textTitle.setText(CommonUtils.formatTwoDigitsLong(days[0]) + ":" + CommonUtils.formatTwoDigitsLong(days[1]) + ":" + CommonUtils.formatTwoDigitsLong(days[2]) + ":" + CommonUtils.formatTwoDigitsLong(days[3]));
                    } else {
                        resetTimingDisplay();
                    }
                });
            }
        }, 0L, 1000L);
    }

    /**
     * 重置计时显示为00:00:00
     */
    public void resetTimingDisplay() {
        // Also clears timingId and timingType and stops the countdown timer, so a later
        // cancelTiming sends empty values.
        timingTimeMillis = 0;
        timingId = "";
        timingType = "";
        binding.textTitle.setText("00:00:00");
        binding.imageClose.setVisibility(View.GONE);
        stopCountdownTimer();
    }

    /**
     * Sets an 8 second grace period. The task runs at once and then every second: ticks 0 to 7
     * count 8 down to 0, and at about 8 s a lock request (or 900041 in long-range mode) is sent.
     * While still connected or in long-range mode, it is sent again every second until
     * stopLockOffTimer runs. 900041 goes through the main thread, as it updates the button.
     * Calling this again while a timer exists adds a second task to that timer, and both decrement
     * the shared counter.
     */
    public void startLockOffCountdown() {
        lockOffTime = 8;
        if (lockOffTimer == null) lockOffTimer = new Timer();
        lockOffTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.logError("lockOffTime:" + lockOffTime);
                if (lockOffTime > 0) lockOffTime--;
                else {
                    // Once the counter reaches 0, the request repeats on every tick until a lock
                    // confirmation or a sent 900041 calls stopLockOffTimer, or until the
                    // connection state no longer qualifies.
                    if (connectState == 2 || longRangeMode == 1) {
                        if (longRangeMode == 0) requestLock();
                        else
                            runOnUiThread(() -> sendToyMessage(new SendProductBean(), controllerUserId + "", wearerUserId + "", "900041"));
                    } else {
                        stopLockOffTimer();
                    }
                }
            }
        }, 0, 1000);
    }

    public void stopCountdownTimer() {
        // The timer is set to null after cancel because a cancelled java.util.Timer cannot
        // schedule new tasks, and startTimingCountdown creates a fresh one only when the field is
        // null.
        if (countdownTimer != null) countdownTimer.cancel();
        if (countdownTimer != null) countdownTimer = null;
    }

    public void stopLockOffTimer() {
        if (lockOffTimer != null) lockOffTimer.cancel();
        if (lockOffTimer != null) lockOffTimer = null;
    }

    // ==================== 消息发送 ====================

    public void sendToyMessage(SendProductBean bean, String masterId, String slaveId, String code) {
        // An empty masterId falls back to the current user's uid as sender. The push code is
        // "toy_push_" followed by code, and the whole JSON is encrypted with the MESSAGE type
        // before sending.
        if (bean == null) bean = new SendProductBean();
        if (!masterId.equals("")) bean.setSenderID(masterId);
        else bean.setSenderID(prefs.getUid());
        bean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        bean.setReceiveId(slaveId);
        bean.setPushCode("toy_push_" + code);
        bean.setTimestamp(DateUtils2.getCurrentTimeString());
        String json = new Gson().toJson(bean);
        String encryptedJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
        org.java_websocket.client.WebSocketClient client = AppManager.getInstance().getSocketClient();

        // The message is sent only when client is non-null and isOpen() returns true; otherwise a toast
        // shows the code.
        if (client != null && client.isOpen()) {
            client.send(encryptedJson);
            // Sending 900003 does the same as an unlock confirmed by the device (case 4), and
            // sending 900041 does the same as a lock confirmation (case 5). Both happen only when
            // the socket actually sent the message.
            if (code.equals("900003")) {
                onUnlockRequested();
                startLockOffCountdown();
            }
            if (code.equals("900041")) {
                onLockFailed();
                stopLockOffTimer();
            }
            LogUtil.logError(code + "  发送成功 " + json);
        } else {
            LogUtil.logError(code + "  发送失败  client==null");
            ToastUtil.showToastCenter(code + "，" + getString(R.string.disabled_no_date) + getString(R.string.check_network_status));
        }
    }

    // ==================== 生命周期 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the views are set up. init must run before
        // startBluetoothSearch, because it creates bleClient and registers the status listener.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_key_box);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new ClickHandler());
        hideSystemUi(0);

        initViews();
        init();
        observeViewModel();

        // A refresh flag of "1" fetches binding info here, while "0" or empty fetches it in
        // onResume, so at most one of them runs at start.
        if (prefs.getKeyBoxRefreshData().equals("1")) {
            requestToyBindingInfo();
        }
        startBluetoothSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The revoke result and releaseAndFinish set the flag to "0", which makes this reload
        // binding info on every resume.
        if (prefs.getKeyBoxRefreshData().equals("0") || prefs.getKeyBoxRefreshData().length() <= 0) {
            requestToyBindingInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops timers, disconnects BLE and unregisters from EventBus when the activity is
        // destroyed.
        releaseAndFinish();
    }

    // ==================== 初始化 ====================

    public void initViews() {
        ImageLoader.loadResourceImage(this, R.drawable.svg_arrow_left_large, binding.imageBack);
        // Location is requested only when the lock-location pref is 0 and the permission helper
        // returns "1"; the result reaches saveLocation.
        if (prefs.getLockLocation() == 0) {
            if (PermissionUtils.requestLocationPermission(this, dialogHelper).equals("1")) {
                LocationHelper.requestLocation(this, prefs, this::saveLocation);
            }
        }
    }

    public void init() {
        nextIntent = getIntent();
        // toyUid and bluetoothAddress come from the launching intent. The listener is registered
        // for that address before any search starts.
        toyUid = nextIntent.getStringExtra("toyUid");
        prefs.setBluetoothConnectedId(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        LogUtil.logError("toyUid:" + toyUid);
        bluetoothAddress = nextIntent.getStringExtra("bluetoothAddress");
        bleClient = new BluetoothClient(this);
        bleClient.registerConnectStatusListener(bluetoothAddress, bleCallback);
    }

    public void observeViewModel() {
        // There is one handler per stream: binding info, decoded device commands, plain operation
        // results and encrypted commands to write.
        viewModel.getBindingLiveData().observe(this, this::updateToyInfo);
        viewModel.getCommandLiveData().observe(this, this::onDecryCommandResult);
        viewModel.getCurrencyLiveData().observe(this, this::onLockResult);
        viewModel.getCurrencyDataLiveData().observe(this, this::onEncryptedCommand);
    }

    // ==================== 蓝牙操作 ====================

    public void startBluetoothSearch() {
        // The scan runs BLE for 3000 ms three times, then classic for 5000 ms, then BLE for 2000
        // ms.
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(3000, 3).searchBluetoothClassicDevice(5000).searchBluetoothLeDevice(2000).build();
        bleClient.search(request, new SearchResponse() {
            @Override
            public void onDeviceFounded(SearchResult result) {
                // Devices whose address is not yet in the stored record are appended to it.
                if (!prefs.getRecord().contains(result.getAddress())) {
                    logToDevice("附近的设备：" + result.getName() + "  " + result.getAddress());
                }
                if (result.getAddress().equals(bluetoothAddress)) {
                    LogUtil.logError("设备:" + result.getAddress());
                    bleClient.stopSearch();
                    // On a matching address the scan stops and a connect starts. A non-zero result
                    // sets connectState to 0, and the user must retry from the connect dialog.
                    bleClient.connect(result.getAddress(), (code, profile) -> {
                        if (code != 0) {
                            connectState = 0;
                            return;
                        }
                        bleClient.notify(result.getAddress(), UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                            @Override
                            public void onNotify(UUID service, UUID characteristic, byte[] value) {
                                bluetoothCommand = CommonUtils.bytesToHex(value);
                                LogUtil.logError("BluetoothCommand:" + bluetoothCommand);
                                sendDecryptedCommand(bluetoothCommand);
                            }

                            @Override
                            public void onResponse(int code) {
                                // Only a successful subscription sets connectState to 2, closes
                                // the dialog and requests the token, which starts the command
                                // exchange with pendingOperation 3.
                                if (code == 0) {
                                    connectState = 2;
                                    dismissConnectDialog();
                                    requestToyToken();
                                } else {
                                    LogUtil.logError("监听失败");
                                }
                            }
                        });
                    });
                }
            }

            @Override
            public void onSearchStopped() {
                connectState = 0;
            }

            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onSearchCanceled() {
                connectState = 1;
            }
        });
    }

    public void logToDevice(String msg) {
        // Entries are joined with a run of spaces into a single stored string.
        String all = prefs.getRecord();
        all = all + "               " + msg;
        prefs.setRecord(all);
    }

    /**
     * Static, because it uses no instance state; a zero result code is not logged.
     */
    public static void logWriteResult(int code) {
        if (code != 0) {
            LogUtil.logError("写入失败：" + code);
        }
    }

    public final BleConnectStatusListener bleCallback = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String address, int status) {
            // Status 16 marks the device as connecting. Status 32 resets the connected pref and
            // the button, sets lockStep to 2 and starts a new search for the device.
            if (status == 16) {
                connectState = 1;
            } else if (status == 32) {
                prefs.setBluetoothConnected(1);
                connectState = 0;
                binding.textSubtitle.setBackgroundResource(R.drawable.mask_2);
                refreshLockButton();
                lockStep = 2;
                startBluetoothSearch();
            }
        }
    };

    // ==================== Mqtt消息处理 ====================

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        // MQTT实时信息处理
        try {
            // The "MqttMsg" JSON is handled only when it is addressed to the current uid and to
            // this toy. Parse errors and null fields are caught and logged, and the rest of the
            // method still runs.
            if (payload.getParams() != null && payload.getParams().get("MqttMsg") != null) {
                String mqttMsg = payload.getParams().get("MqttMsg") == null ? "" : payload.getParams().get("MqttMsg").toString();
                LogUtil.logError("Mqtt接收到：" + mqttMsg);
                Gson gson = new Gson();
                ToUserDataBean event = gson.fromJson(mqttMsg, ToUserDataBean.class);
                // Example: toyUid "abc_7" is compared as "abc"; a toyUid without an underscore is
                // used whole.
                String tmpUid = toyUid.contains("_") ? toyUid.substring(0, toyUid.indexOf("_")) : toyUid;
                // 只处理发给当前用户且属于当前设备的推送
                if (event.getReceiverID().equals(prefs.getUid() + "") && event.getToyUid().equals(tmpUid)) {
                    switch (event.getMqttType()) {
                        case "mqtt_100009":
                            dialogHelper.showSimpleDialog(this, "", getString(R.string.padtip001));
                            // An unlock pushed by the controller uses type "2", the same as the
                            // "MasterOpensLock" payload.
                            requestUnlock("2");
                            break;
                        case "mqtt_100010":
                            dialogHelper.showSimpleDialog(this, "", getString(R.string.on_not_currently_share_2));
                            break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("MqttMsg 错误：" + e);
        }

        // A recall sets roleFlag to 1 and shows "close", while a grant sets it to 0 and shows
        // "open".
        if (payload.getName() != null && payload.getName().equals("RecallAuthority")) {
            roleFlag = 1;
            updateLockButtonText(2);
        }
        if (payload.getName() != null && payload.getName().equals("GiveAuthority")) {
            roleFlag = 0;
            updateLockButtonText(0);
        }

        // The unlock-request dialog appears only while the activity is resumed.
        if (payload.getParams() != null && payload.getParams().get("toy_push_100005") != null && resumed) {
            showUnlockRequestDialog(payload.getParams().get("toy_push_100005").toString());
        }

        if (payload.getParams() != null && payload.getParams().get("toy_push_900041") != null) {
            // A lock request is sent whatever the value of connectState.
            requestLock();
        }

        if (payload.getName() != null && payload.getName().equals("MasterOpensLock")) {
            requestUnlock("2");
        }
        if (payload.getName() != null && payload.getName().equals("RefuseUnlock")) {
            dialogHelper.showSimpleDialog(this, "", getString(R.string.on_not_currently_share_2));
        }
        if (payload.getName() != null && payload.getName().equals("applyMasterLock_requestNnLockToy")) {
            requestLockPermission();
        }
        if (payload.getName() != null && payload.getName().equals("BluetoothNotification")) {
            // Entering long-range mode sets connectState to 1, so lock clicks take the long-range
            // branch instead of opening the connect dialog.
            connectState = 1;
            longRangeMode = 1;
            binding.textSubtitle.setBackgroundResource(R.drawable.mask01);
        }

        if (payload.getParams() != null && payload.getParams().get("toy_push_900039") != null) {
            ToastUtil.showToastCenter(getString(R.string.elding_44));
            // Leaving long-range mode restores the disconnected button style and its text.
            longRangeMode = 0;
            binding.textSubtitle.setBackgroundResource(R.drawable.mask_2);
            refreshLockButton();
        }

        // 惩罚通知
        if (payload.getName() != null && payload.getName().equals("punishmentDialog")) {
            cancelTiming();
        }

        // 撤销权限
        if (payload.getName() != null && payload.getName().equals("permissionControlDialog")) {
            // roleFlag 0 revokes with type "1" and roleFlag 1 with type "2"; any other value sends
            // nothing.
            if (roleFlag == 0) {
                revokePermissions("1");
            }
            if (roleFlag == 1) {
                revokePermissions("2");
            }
        }

        // toy_push_900001：已连接时回复当前电量
        if (payload.getName() != null && payload.getName().equals("toy_push_900001")) {
            // The return ends the whole handler, which is safe here because this is the last
            // block.
            if (connectState != 2) return;
            SendProductBean bean = new SendProductBean();
            bean.setElectricity(prefs.getBluetoothNotificationElectricity());
            sendToyMessage(bean, wearerUserId + "", controllerUserId + "", "900002");
        }
    }

    // ==================== 回调处理 ====================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1259) {
            // Only results for request code 1259 that carry data are handled, and only when
            // "respond" equals "finish". Each flag below is checked on its own, so one result can
            // trigger more than one action.
            if (data == null) return;
            if (data.getStringExtra("respond").equals("finish")) {
                // 解绑
                if (data.getStringExtra("Unbound") != null) {
                    finish();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                }
                if (data.getStringExtra("unlocking") != null) {
                    // RoleFlag defaults to 0 when absent, and the button text follows it: 0 shows
                    // "open" and anything else shows "close".
                    roleFlag = data.getIntExtra("RoleFlag", 0);
                    int action = (roleFlag != 0) ? 2 : 0;
                    updateLockButtonText(action);
                }
                // 邀请用户
                if (data.getStringExtra("image") != null && data.getStringExtra("receiveId") != null) {
                    // An invite is sent only when both "image" and "receiveId" are present.
                    inviteUser(data.getStringExtra("receiveId"));
                }
                if (data.getStringExtra("stateChange") != null) {
                    releaseAndFinish();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                }
                if (data.getStringExtra("isOpenElectricFences") != null)
                    electricFencesOpen = Integer.parseInt(data.getStringExtra("isOpenElectricFences"));
            }
        }
    }
}
