/*
 * Drives the control screen for one lock-type toy inside ProductActivity. fetchData is the entry
 * point: it builds the views and a BluetoothClient, subscribes handlers to ToyManagementViewModel
 * live data, requests the binding info and scans for the device whose MAC the activity holds.
 * Device notifications are turned into hex and sent to the server. The decrypted replies reach
 * handleBluetoothResponse, which verifies the link, shows battery or lock state and writes
 * commands back. The Bluetooth, server and EventBus paths share mutable state (token, unlockState,
 * verified, bluetoothFlag, roleFlag, timer), and server replies are handled in LiveData observers
 * rather than returned.
 */
package app.toy2;

import static taldedor.qiui.com.util.EncryptUtil.Encrypt.BLUETOOTH_ADDRESS;
import static taldedor.qiui.com.util.EncryptUtil.Encrypt.BLUETOOTH_COMMAND;
import static taldedor.qiui.com.util.EncryptUtil.Encrypt.MESSAGE;
import static taldedor.qiui.com.util.EncryptUtil.Encrypt.TIME_STAMP;

import adapter.UnlockRecordAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.LazyFragment;
import app.binding.FragmentProduct01Binding;
import app.config.AppPreferences;
import app.model.Payload;
import app.shop.ToyManagementViewModel;
import app.util.BluetoothHelper;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.DialogHelper;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.TimeUtils;
import app.util.ToastUtil;

import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.network.QueryToyUnLockingRecordsModel;
import taldedor.qiui.com.bean.network.ToBluetoothModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import taldedor.qiui.com.R;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import com.inuker.bluetooth.library.BluetoothClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.inuker.bluetooth.library.search.response.SearchResponse;

import org.java_websocket.client.WebSocketClient;

public class ToyControlFragment extends LazyFragment {
    /**
     * Eight hex characters cut from the key reply in handleBluetoothResponse. sendUnlockCommand
     * splices them into its command, so the field stays empty until a key reply has arrived.
     */
    public String token = "";
    public String receiveId = "";
    public String inviteType = "";
    /**
     * 1-based page of unlock records. Refresh resets it to 1, load-more increments it, and a
     * failed load-more steps it back one.
     */
    public int pageNum = 1;
    /**
     * Mirrors the server's roleFlag for the current binding. The values 0 and 1 choose the revoke
     * type, the dialog texts and the permission icon. handleAuthorityToggleResponse and the
     * RecallAuthority and GiveAuthority events overwrite it.
     */
    public int roleFlag;
    /**
     * MAC of the toy, copied from activity.toyState in initViews. The scan connects only to a
     * device with this address, and every write, disconnect and listener call is keyed on it.
     */
    public String deviceMac = "";
    /**
     * Hex form of the last notification received from the device, exactly as sent to the decrypt
     * endpoint.
     */
    public String decryptedData = "";
    /**
     * Decides whether handleBluetoothResponse writes the decrypted reply back to the device. With
     * 0 every successful reply is written; with 1 one reply is written and the value moves to -1;
     * with -1 nothing is written. The key reply sets 0 and sendUnlockCommand sets 1.
     */
    public int unlockState = 0;
    /**
     * Host activity, set in initViews and cleared in onDestroy. Its toyState holds the toy id,
     * type, MAC and the timing and role values that this fragment reads and updates.
     */
    public ProductActivity activity;
    public LinearLayout emptyLayout; // 无锁具
    public FragmentProduct01Binding binding;
    public UnlockRecordAdapter adapter;
    /**
     * The same list instance is handed to UnlockRecordAdapter. handleRecordsResponse therefore
     * changes it in place and then notifies the adapter, instead of assigning a new list.
     */
    public List<QueryToyUnLockingRecordsModel.DataBean.ListBean> records;
    /**
     * Holds only the Bluetooth connect dialog, so that the key reply can dismiss it. The other
     * dialogs use local variables that shadow this field and leave it untouched.
     */
    public AlertDialog dialog;
    public BluetoothClient bleClient;
    /**
     * Layout of the latest refresh or load-more gesture, kept so handleRecordsResponse can end
     * that gesture's animation.
     */
    public SmartRefreshLayout refreshLayout;

    public ToyManagementViewModel viewModel;
    /**
     * Repeating countdown timer. Every restart cancels the previous timer first, so only one ticks
     * at a time.
     */
    public Timer timer;

    /**
     * Set true when the device returns its key reply and false after a disconnect. onUnlockClick
     * uses it to choose between connecting and unlocking.
     */
    public boolean verified = false;

    /**
     * Result callback for writeBluetoothCommand. Code 0 is logged as success; any other code is
     * logged as a number.
     */
    public static void showWriteResult(int result) {
        if (result == 0) {
            LogUtil.logError("写入成功");
        } else {
            LogUtil.logError("code:" + result);
        }
    }


    /**
     * Set as the binding's presenter in onCreateView.
     */
    public class ClickHandler {
        public void onUnlockClick() {
            // A positive timing time blocks any unlock with a toast. Only CancelTimingLock sets it
            // back to 0 in this class.
            if (activity.toyState.getTimingTime() > 0){
                ToastUtil.showToastCenter(getString(2131953496));
                return;
            }

            //本地蓝牙开锁
            if (bluetoothFlag == 0) {
                //未连接蓝牙  自动连接
                if (!verified) {
                    // With Bluetooth on, this starts the scan and connect. Verification arrives
                    // later through handleBluetoothResponse, so this click returns without
                    // unlocking; with Bluetooth off, dialogHelper shows its dialog.
                    if (BluetoothHelper.getInstance().isBluetoothEnabled(getContext())) {
                        showBluetoothConnectDialog();
                    } else {
                        dialogHelper.showClearDialog(getActivity());
                    }
                    return;
                }

                //已连接蓝牙
                if (activity.toyState.getBindingStatus() == 3 && activity.toyState.getToyRole() == 2) {
                    if (activity.toyState.getRoleFlag() == 1) {
                        // When the binding status is 3, the toy role is 2 and roleFlag is 1, the
                        // user is asked first. Confirming calls requestLockToy, not
                        // sendUnlockCommand.
                        showUnlockConfirmDialog();
                    } else {
                        // Type "1" marks an unlock started by this click; the MasterOpensLock
                        // event sends "2".
                        sendUnlockCommand("1");
                    }
                } else {
                    sendUnlockCommand("1");
                }
            } else {
                // bluetoothFlag 1 path: the unlock request is pushed to the wearer instead of
                // written locally. The message is the Gson JSON of SendProductBean, encrypted with
                // MESSAGE and addressed to the wearer id that updateToyBindingInfo stored in
                // prefs.
                SendProductBean sendProductBean = new SendProductBean();
                sendProductBean.setTimestamp(DateUtils2.getRandomTimeString());
                sendProductBean.setPushCode("toy_push_900003");
                sendProductBean.setReceiveId(prefs.getBluetoothWearerId());
                // Every toyUid in this class is built from the toy id, "_" and a time value, then
                // encrypted with TIME_STAMP for each request.
                sendProductBean.setToyUid(EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(ToyControlFragment.this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
                Gson gson = new Gson();
                String jsonString = gson.toJson(sendProductBean);
                String event = EncryptUtil.encryptByType(MESSAGE, jsonString);
                // 通知佩戴者
                WebSocketClient appClient = AppManager.getInstance().getSocketClient();
                // The message goes out only on an open socket. Otherwise the failure is logged and
                // a toast shows push code 900003.
                if (appClient != null && appClient.isOpen()) {
                    appClient.send(event);
                    LogUtil.logError("主人远程解锁佩戴者成功");
                } else {
                    LogUtil.logError("主人远程解锁佩戴者  appClient==null");
                    ToastUtil.showToastCenter(getString(2131952153) + "：900003," + getString(2131952154));
                }
            }
        }

        public void onAuthorityClick() {
            // 权限管理
            showAuthorityDialog();
        }

        public void onInviteClick() {
            // 删除全部解锁记录
            showRemoteUnlockDialog();
        }
    }



    //权限管理弹窗
    public void showAuthorityDialog() {
        // The dialog needs an activity context, so a detached fragment shows nothing.
        if (getActivity() == null) {
            return;
        }
        View view = View.inflate(getActivity(), 2131558656, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        TextView title = view.findViewById(R.id.title);
        // Title and tip depend on roleFlag 0 or 1. Any other value leaves the texts that the
        // inflated layout already had.
        if (roleFlag == 0) {
            title.setText(getString(2131951964));
        }
        if (roleFlag == 1) {
            title.setText(getString(2131951973));
        }
        TextView tip = view.findViewById(2131362514);
        if (roleFlag == 0) {
            tip.setText(getString(2131951963));
        }
        if (roleFlag == 1) {
            tip.setText(getString(2131951969));
        }

        // 确认代理
        view.findViewById(2131362512).setOnClickListener(v -> {
            onRevokeAuthorityConfirm(dialog, v);
        });
        //取消申请
        view.findViewById(2131362324).setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        // The transparent window background leaves only the inflated view visible. Because outside
        // touches are ignored, only the two buttons close the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Asks for page pageNum with 10 records per page. handleRecordsResponse reads pageNum again to
     * decide whether to replace or append.
     */
    public void requestUnlockRecords() {
        String toyUid = EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getRandomTimeString());
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        params.put("toyUid", toyUid);
        params.put("type", "" + getProductActivity(this).toyState.toyType);
        viewModel.requestUnlockRecords(getActivity(), prefs.getHttpUrl() + "/feign/unlockingRecord/queryToyUnLockingRecords", params);
    }

    /**
     * Restarts the countdown from toyState's timing time, ticking every 1000 ms with no initial
     * delay.
     */
    public final void startCountdownTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        timer = new Timer();
        // A one-element array lets the timer's lambda decrement a value captured from this method.
        final long[] duration = {getProductActivity(this).toyState.getTimingTime()};
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread. Once the fragment is detached each tick is
                // skipped, but the timer keeps running until it is cancelled.
                if (getActivity() == null) {
                    return;
                }
                // Views may only be changed on the UI thread, so each tick posts its update there.
                getActivity().runOnUiThread(() -> {
                    // Each tick removes one unit and shows the four parts returned by
                    // TimeUtils.splitDuration. At 0 every field shows "-". For example, starting
                    // at 3 the ticks show 2, 1 and 0, then "-" from the fourth tick onward.
                    if (duration[0] > 0) {
                        duration[0]--;
                        long[] time = TimeUtils.splitDuration(duration[0]);
                        getBinding(ToyControlFragment.this).daysText.setText(String.valueOf(time[0]));
                        getBinding(ToyControlFragment.this).hoursText.setText(String.valueOf(time[1]));
                        getBinding(ToyControlFragment.this).minutesText.setText(String.valueOf(time[2]));
                        getBinding(ToyControlFragment.this).secondsText.setText(String.valueOf(time[3]));
                    } else {
                        getBinding(ToyControlFragment.this).daysText.setText("-");
                        getBinding(ToyControlFragment.this).hoursText.setText("-");
                        getBinding(ToyControlFragment.this).minutesText.setText("-");
                        getBinding(ToyControlFragment.this).secondsText.setText("-");
                    }


                });
            }
        }, 0, 1000);
    }

    /**
     * Called from the confirm button of showUnlockConfirmDialog. Only the encrypted toyUid is
     * sent.
     */
    public void requestLockToy() {
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestToyBinding(getActivity(), prefs.getHttpUrl() + "/feign/toyBluetooth/requestNnLockToy", params);
    }

    private void onLockRequestConfirmed(AlertDialog dialog, View view) {
        dialog.dismiss();
        requestLockToy();
    }

    private void onDeleteRecordsConfirmed(AlertDialog dialog, View view) {
        dialog.dismiss();
        deleteAllUnlockingRecords();
    }

    /**
     * roleFlag 0 sends revoke type "1" and roleFlag 1 sends "2". A success reply flips roleFlag in
     * handleAuthorityToggleResponse.
     */
    private void onRevokeAuthorityConfirm(AlertDialog dialog, View view) {
        dialog.dismiss();
        if (roleFlag == 0) {
            // 收回权限
            revokePermissions("1");
        }
        if (roleFlag == 1) {
            //归还权限
            revokePermissions("2");
        }
    }

    /**
     * Pull-to-refresh restarts at page 1, so handleRecordsResponse clears the list before adding
     * the new records.
     */
    private void onRefreshRecords(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        pageNum = 1;
        requestUnlockRecords();
    }

    /**
     * Load-more asks for the next page. If the request fails, handleRecordsResponse undoes this
     * increment.
     */
    private void onLoadMoreRecords(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        pageNum++;
        requestUnlockRecords();
    }

    /**
     * Bound to the controller avatar while no controller is set. If the data has an expired lock
     * date time, a duration dialog is shown instead. Otherwise it sets inviteType "1" and opens
     * the friend list with myType "2" under request code 1259, which onActivityResult reads.
     */
    private void openFriendListForController(ToyBindingInfoDetailBean toyBindingInfoDetail, View v) {
        //点击头像打开控制权选择框（邀请弹窗）
        if (toyBindingInfoDetail.getData().getExpiredLockDateTime() != null) {
            dialogHelper.showDurationDialog(getActivity(), toyBindingInfoDetail.getData().getExpiredLockDateTime());
            return;
        }
        inviteType = "1";
        nextIntent = new Intent(getActivity(), FriendsListActivity.class);
        nextIntent.putExtra("myType", "2");
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Handles grant replies. Success shows a toast, failed shows the server message if there is
     * one, authFailed opens login, and any other state does nothing.
     */
    private void handleGenericResponse(CurrencyModel data) {
        String status = data.getState();
        // A String switch matches with equals, so the state must match these labels exactly,
        // including case.
        switch (status) {
            case "success":
                ToastUtil.showToastCenter(getString(2131953520));
                break;
            case "failed":
                if ((data.getMessage()) == null) {
                    return;
                }
                ToastUtil.showToastCenter(data.getMessage());
                break;
            case "authFailed":
                openLoginScreen();
                break;
        }
    }

    /**
     * Wired to getPermissionLive (revokeToyPermissions) in observeViewModel. On success roleFlag flips between 0 and 1 along
     * with its icon, and the return skips the break.
     */
    private void handleAuthorityToggleResponse(CurrencyModel data) {
        String status = data.getState();
        switch (status) {
            // A roleFlag other than 0 or 1 reaches the break with nothing changed.
            case "success": {
                if (roleFlag == 0) {
                    ToastUtil.showToastCenter(getString(2131951962));
                    roleFlag = 1;
                    binding.permissionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755627));
                    return;
                }
                if (roleFlag == 1) {
                    ToastUtil.showToastCenter(getString(2131951970));
                    roleFlag = 0;
                    binding.permissionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755628));
                    return;
                }
            }
            break;
            case "failed":
                if ((data.getMessage()) == null) {
                    return;
                }
                ToastUtil.showToastCenter(data.getMessage());
                break;
            case "authFailed":
                openLoginScreen();
                break;
        }
    }

    /**
     * After the server clears the records, shows the empty layout and hides both the list and the
     * Bluetooth layout. The records list itself is not emptied here.
     */
    private void handleClearRecordsResponse(CurrencyModel data) {
        String status = data.getState();
        switch (status) {
            case "success":
                ToastUtil.showToastCenter(getString(2131951942));
                emptyLayout.setVisibility(View.VISIBLE);
                binding.recordList.setVisibility(View.GONE);
                binding.bluetoothLayout.setVisibility(View.GONE);
                break;
            case "failed":
                if ((data.getMessage()) == null) {
                    return;
                }
                ToastUtil.showToastCenter(data.getMessage());
                break;
            case "authFailed":
                openLoginScreen();
                break;
        }
    }

    /**
     * Bound to the wearer avatar while there is no wearer. It sets inviteType "2", uses myType "1"
     * and the same request code 1259 as the controller path.
     */
    private void openFriendListForInvite(View v) {
        inviteType = "2";
        nextIntent = new Intent(getActivity(), FriendsListActivity.class);
        nextIntent.putExtra("myType", "1");
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Applies a binding-info reply; an auth failure or null data returns at once. Otherwise it
     * reloads the unlock records and fills both user panels. It also sets the avatars by status
     * and copies status, role, roleFlag, the public flag and the hardcore and timing values into
     * activity.toyState. The two user ids go into prefs. For toy role 1 it asks the wearer over
     * the websocket about Bluetooth state.
     */
    private void updateToyBindingInfo(ToyBindingInfoDetailBean toyBindingInfoDetail) {
        if (handleAuthFailure(toyBindingInfoDetail.getState())) {
            return;
        }
        if (toyBindingInfoDetail.getData() == null) {
            return;
        }
        requestUnlockRecords();
        getProductActivity(this).expiredLockDateTime = toyBindingInfoDetail.getData().getExpiredLockDateTime();
        bindControllerInfo(toyBindingInfoDetail);
        bindWearerInfo(toyBindingInfoDetail);
        //邀请 图标切换
        if (toyBindingInfoDetail.getData().getStatus() == 1 || toyBindingInfoDetail.getData().getStatus() == 0) {
            // Status 0 or 1 shows a placeholder wearer avatar that opens the invite list; other
            // statuses load the real wearer avatar. For example, status 0 shows placeholders on
            // both sides, while status 3 loads both real avatars.
            if (getContext() != null) {
                binding.wearerAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755353));
            }
            binding.wearerAvatar.setOnClickListener(this::openFriendListForInvite);
        } else {
            ImageLoader.loadClickableImage(getContext(), prefs.getHttpImage() + toyBindingInfoDetail.getData().getWearerUser().getAvatar(), binding.wearerAvatar, String.valueOf(toyBindingInfoDetail.getData().getWearerUser().getUserId()));
        }
        //控制权 图标切换
        if (toyBindingInfoDetail.getData().getStatus() == 2 || toyBindingInfoDetail.getData().getStatus() == 0) {
            // Status 0 or 2 shows the controller placeholder, which opens the controller friend
            // list.
            if (getContext() != null) {
                binding.controllerAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755353));
            }
            binding.controllerAvatar.setOnClickListener(v -> openFriendListForController(toyBindingInfoDetail, v));
        } else {
            ImageLoader.loadClickableImage(getContext(), prefs.getHttpImage() + toyBindingInfoDetail.getData().getControllerUser().getAvatar(), binding.controllerAvatar, String.valueOf(toyBindingInfoDetail.getData().getControllerUser().getUserId()));
        }
        // Checked only after the avatars are set. A detached fragment stops here, so roleFlag,
        // toyState and prefs keep their old values.
        if (getContext() == null) {
            return;
        }
        roleFlag = toyBindingInfoDetail.getData().getRoleFlag();
        LogUtil.logError("Status:" + toyBindingInfoDetail.getData().getStatus());
        LogUtil.logError("ToyRole:" + toyBindingInfoDetail.getData().getToyRole());
        // The permission toggle is shown only for status 3 with toy role 1. roleFlag 0 and 1
        // select the same two icons that handleAuthorityToggleResponse switches between.
        if (toyBindingInfoDetail.getData().getStatus() == 3 && toyBindingInfoDetail.getData().getToyRole() == 1) {
            binding.permissionImage.setVisibility(View.VISIBLE);
            if (roleFlag == 0) {
                binding.permissionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755628));
            } else {
                binding.permissionImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755627));
            }
        } else {
            binding.permissionImage.setVisibility(View.GONE);
        }
        //定时时长
        if (toyBindingInfoDetail.getData().getTimingTimeMillis() != null && toyBindingInfoDetail.getData().getTimingTimeMillis().length() > 0) {
            // The timing value arrives as text. Only non-empty text is parsed and starts the
            // countdown; null or empty text leaves the old timing time and timer running.
            long duration = Long.parseLong(toyBindingInfoDetail.getData().getTimingTimeMillis());
            getProductActivity(this).toyState.setTimingTime(duration);
            getProductActivity(this).toyState.setTimingId(toyBindingInfoDetail.getData().getTimingId());
            getProductActivity(this).toyState.setTimingType(toyBindingInfoDetail.getData().getTimingType());
            startCountdownTimer();
        }
        //当前用户的状态
        getProductActivity(this).toyState.setBindingStatus(toyBindingInfoDetail.getData().getStatus());
        //是不是管理员  或者是被授权的管理员
        getProductActivity(this).toyState.setToyRole(toyBindingInfoDetail.getData().getToyRole());
        //是不是在管理
        getProductActivity(this).toyState.setRoleFlag(toyBindingInfoDetail.getData().getRoleFlag());
        //是不是公共玩具
        getProductActivity(this).toyState.setToyPublic(toyBindingInfoDetail.getData().getToyPublic());
        //硬核模式相关的数据
        try {
            // An exception anywhere in this block, such as a null controller or wearer user, is
            // only logged. Setters before the failure keep their new values and those after it
            // keep their old ones.
            getProductActivity(this).toyState.setHardcoreMode(toyBindingInfoDetail.getData().getHardcoreMode());
            getProductActivity(this).toyState.setHardcoreCancel(toyBindingInfoDetail.getData().getHardcoreCancel());
            getProductActivity(this).toyState.setHardcoreOpen(toyBindingInfoDetail.getData().isHardcoreOpen());
            getProductActivity(this).toyState.setControllerUserId(toyBindingInfoDetail.getData().getControllerUser().getUserId());
            getProductActivity(this).toyState.setWearerUserId(toyBindingInfoDetail.getData().getWearerUser().getUserId());
        } catch (Exception e) {
            LogUtil.logError("一代锁 获取硬核模式相关的数据报错");
        }
        // Null-checked separately because the block above may have stopped on these same users.
        if (toyBindingInfoDetail.getData().getControllerUser() != null) {
            prefs.setBluetoothMasterId("" + toyBindingInfoDetail.getData().getControllerUser().getUserId());
        }
        if (toyBindingInfoDetail.getData().getWearerUser() != null) {
            prefs.setBluetoothWearerId("" + toyBindingInfoDetail.getData().getWearerUser().getUserId());
        }
        prefs.setBluetoothConnectedId(EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        // Toy role 1 shows the Bluetooth layout. When the status is also 3, it sends
        // toy_push_900001 to the wearer id stored just above.
        if (getProductActivity(this).toyState.getToyRole() == 1) {
            //显示蓝牙
            binding.bluetoothLayout.setVisibility(View.VISIBLE);
            if (toyBindingInfoDetail.getData().getStatus() == 3) {
                SendProductBean sendProductBean = new SendProductBean();
                sendProductBean.setTimestamp(DateUtils2.getRandomTimeString());
                sendProductBean.setPushCode("toy_push_900001");
                sendProductBean.setReceiveId(prefs.getBluetoothWearerId());
                sendProductBean.setToyUid(EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
                Gson gson = new Gson();
                String jsonString = gson.toJson(sendProductBean);
                String event = EncryptUtil.encryptByType(MESSAGE, jsonString);
                //查询佩戴者的蓝牙连接状态
                WebSocketClient appClient = AppManager.getInstance().getSocketClient();
                if (appClient != null && appClient.isOpen()) {
                    appClient.send(event);
                    LogUtil.logError("询问佩戴者成功");
                } else {
                    LogUtil.logError("询问佩戴者成功  appClient==null");
                    ToastUtil.showToastCenter(getString(2131952153) + "：900001," + getString(2131952154));
                }
            }
        }
    }

    /**
     * Handles decrypted device replies. On success the text is tested for "0602", "020201" and
     * "050201" in turn. Each test uses contains, so a single reply can enter more than one branch.
     * Afterwards, depending on unlockState, the same decrypted text is written back to the device.
     */
    private void handleBluetoothResponse(ToBluetoothModel data) {
        String status = data.getState();
        switch (status) {
            case "success":
                String decryptKey = EncryptUtil.decryptByType(BLUETOOTH_COMMAND, data.getData());
                LogUtil.logError("decryptKey received");

                if (decryptKey != null && decryptKey.contains("0602")) {//返回蓝牙密钥
                    // Marks the link verified and stores connected as 0 in prefs; disconnect and
                    // onDestroy store 1.
                    verified = true;
                    prefs.setBluetoothConnected(0);
                    // A detached fragment stops here, before the token is read and before
                    // unlockState is reset.
                    if (getContext() == null) {
                        return;
                    }
                    // Toy role 1, or roleFlag 0, gets one icon and any other roleFlag gets the
                    // other. RecallAuthority and GiveAuthority switch between the same pair.
                    if (getProductActivity(this).toyState.getToyRole() == 1) {
                        binding.bluetoothStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755332));
                    } else {
                        if (getProductActivity(this).toyState.getRoleFlag() == 0) {
                            binding.bluetoothStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755332));
                        } else {
                            binding.bluetoothStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755333));
                        }
                    }
                    // The dialog is held only when showBluetoothConnectDialog opened it. The
                    // success toast therefore appears only for a connect the user started; the
                    // scan started in fetchData connects silently.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                        ToastUtil.showToastCenter(getString(2131953751));
                    }
                    // Characters 6 to 13 (0-based, end exclusive at 14) become the 8-character
                    // token; the first six characters are skipped.
                    token = decryptKey.substring(6, 14);
                    LogUtil.logError("token received");
                    //服务端验证密钥
                    Map<String, String> params = new HashMap<>();
                    // The command is 8 + 8 + 16 = 32 hex characters, which makes 16 bytes after
                    // hexToBytes. It is encrypted and sent to unlockToy with unLockType "1" and
                    // type "2".
                    String lockCommand = "02010101" + token + "0000000000000000";
                    params.put("toyUid", EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
                    params.put("unLockType", "1");
                    params.put("lockCommand", EncryptUtil.encryptByType(BLUETOOTH_COMMAND, lockCommand));
                    LogUtil.logError("lockCommand created");
                    params.put("type", "2");
                    viewModel.requestEncryptedBluetoothCommand(getActivity(), prefs.getHttpUrl() + "/feign/toyBluetooth/unlockToy", params);

                    // Reset to 0 so that the write step at the end of this method also sends this
                    // reply's decrypted text to the device.
                    unlockState = 0;
                }
                if (decryptKey != null && decryptKey.contains("020201")) {//返回蓝牙电量
                    // The two hex characters at indices 6 and 7 are read in base 16: "64" gives
                    // 100 and "4B" gives 75.
                    int battery = Integer.valueOf(decryptKey.substring(6, 8), 16);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.batteryLevel.getLayoutParams();
                    // Integer arithmetic, 13 per 100 percent, then doubled. For example, 75 gives
                    // 975 / 100 = 9, times 2 = 18, and 100 gives 26. Any level below 8 gives a
                    // height of 0.
                    params.height = battery * 13 / 100 * 2;
                    binding.batteryLevel.setLayoutParams(params);
                    binding.batteryText.setText(battery + "%");
                    // Saved with "%" so the BluetoothNotification event can display it and then
                    // strip the sign to parse it back.
                    prefs.setBluetoothNotificationElectricity(battery + "%");
                    //通知主人当前电量
                    if (getProductActivity(this).toyState.getToyRole() == 2 && getProductActivity(this).toyState.getBindingStatus() == 3) {
                        // On the wearer side (toy role 2, status 3) the level is forwarded to the
                        // stored master id as toy_push_900002, with the electricity field set.
                        SendProductBean sendProductBean = new SendProductBean();
                        sendProductBean.setTimestamp(DateUtils2.getRandomTimeString());
                        sendProductBean.setPushCode("toy_push_900002");
                        sendProductBean.setReceiveId(prefs.getBluetoothMasterId());
                        sendProductBean.setToyUid(EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
                        sendProductBean.setElectricity(battery + "%");
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(sendProductBean);
                        String event = EncryptUtil.encryptByType(MESSAGE, jsonString);
                        // 通知主人
                        WebSocketClient appClient = AppManager.getInstance().getSocketClient();
                        if (appClient != null && appClient.isOpen()) {
                            appClient.send(event);
                            LogUtil.logError("连接成功的话  通知主人");
                        } else {
                            LogUtil.logError("连接成功的话  通知主人 appClient==null");
                            ToastUtil.showToastCenter(getString(2131952153) + "：900002," + getString(2131952154));
                        }
                    }
                }
                if (decryptKey != null && decryptKey.contains("050201")) {//返回解锁状态
                    // Characters 6 and 7 carry the lock state. "00" reloads the record list and
                    // shows one toast; any other value shows the other toast.
                    String lockState = decryptKey.substring(6, 8);
                    LogUtil.logError("开锁状态返回：" + lockState);
                    if (lockState.equals("00")) {
                        requestUnlockRecords();
                        ToastUtil.showToastCenter(getString(2131951851));

                    } else {
                        ToastUtil.showToastCenter(getString(2131951852));
                    }
                }
                // With 0 every successful reply is written back. With 1, one more write happens
                // and unlockState becomes -1, so later successful replies are not written. For
                // example, sendUnlockCommand sets 1, the next successful reply is written and sets
                // -1, and writing stays off until a new key reply sets 0.
                if (unlockState == 0) {
                    writeBluetoothCommand(decryptKey);
                }

                if (unlockState == 1) {
                    unlockState = -1;
                    writeBluetoothCommand(decryptKey);
                }

                break;
            case "failed":
                if ((data.getMessage()) == null) {
                    return;
                }
                ToastUtil.showToastCenter(data.getMessage());
                break;
            case "authFailed":
                openLoginScreen();
                break;
        }
    }

    private void handleRecordsResponse(QueryToyUnLockingRecordsModel data) {
        String status = data.getState();
        switch (status) {
            case "success":
                // Both animations are ended before the data is checked, so they stop even when the
                // data is null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                if (data.getData() == null) {
                    return;
                }
                // The empty view shows when the list is null or empty and pages is 0 or less. A
                // null list with pages above 0 leaves the shown list as it was.
                if ((data.getData().getList() == null || data.getData().getList().isEmpty()) && data.getData().getPages() <= 0) {
                    //无锁具
                    emptyLayout.setVisibility(View.VISIBLE);
                    binding.recordList.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    binding.recordList.setVisibility(View.VISIBLE);
                    // The Bluetooth layout is shown again for toy role 1 once records exist;
                    // handleClearRecordsResponse hides it.
                    if (getProductActivity(this).toyState.getToyRole() == 1) {
                        binding.bluetoothLayout.setVisibility(View.VISIBLE);
                    }
                    if (data.getData().getList() != null) {
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh loads 10 records and load-more of page 2 adds up to 10 more, for
                        // 20.
                        if (pageNum == 1) {
                            records.clear();
                        }
                        records.addAll(data.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Load-more is turned off when the server reports no next page. setFooterCount 0 or
                // 1 follows the same flag.
                if (data.getData().isHasNextPage()) {
                    adapter.setFooterCount(0);
                } else {
                    adapter.setFooterCount(1);
                }
                binding.refreshView.setEnableLoadMore(data.getData().isHasNextPage());
                break;
            case "failed":
                if (refreshLayout != null) {
                    // Undoes the pageNum++ from onLoadMoreRecords only while a load-more was
                    // running past page 1, so a retry asks for the same page. A failed page 3
                    // leaves pageNum at 2.
                    if (refreshLayout.isLoading() && pageNum > 1) pageNum--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if ((data.getMessage()) == null) {
                    return;
                }
                ToastUtil.showToastCenter(data.getMessage());
                break;
            case "authFailed":
                openLoginScreen();
                break;
        }
    }

    /**
     * Wired to getInviteLive (saveToyInviteUser) in observeViewModel.
     */
    private void handleSendResult(CurrencyModel data) {
        String status = data.getState();
        //failed,authFailed,success
        switch (status) {
            case "success":
                ToastUtil.showToastCenter(getString(2131953619));
                break;
            case "failed":
                if ((data.getMessage()) == null) {
                    return;
                }
                ToastUtil.showToastCenter(data.getMessage());
                break;
            case "authFailed":
                openLoginScreen();
                break;
        }
    }

    /**
     * Opens the connect dialog, registers connectionListener for deviceMac again and starts the
     * scan. The dialog is kept in the field so a key reply or the cancel button can close it.
     */
    public void showBluetoothConnectDialog() {
        if (getActivity() == null) {
            return;
        }
        View view = View.inflate(getActivity(), 2131558703, null);
        dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        // 取消连接
        view.findViewById(2131362324).setOnClickListener(v -> {
            closeConnectDialog(v);
        });

        dialog.show();
        // Unregistering first makes this independent of whether initViews or closeConnectDialog
        // left the listener registered.
        bleClient.unregisterConnectStatusListener(deviceMac, connectionListener);
        bleClient.registerConnectStatusListener(deviceMac, connectionListener);
        //搜索并连接设备
        scanAndConnectDevice();
    }

    /**
     * Cancelling stops the scan, drops the link and unregisters the listener. The next connect
     * dialog registers connectionListener again.
     */
    private void closeConnectDialog(View v) {
        if (bleClient != null) {
            bleClient.stopSearch();
            bleClient.disconnect(deviceMac);
            bleClient.unregisterConnectStatusListener(deviceMac, connectionListener);
        }
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Reacts to link changes on deviceMac. Status 16 is only logged. Status 32 stores connected as
     * 1 in prefs, clears verified so the next unlock click reconnects, and sets the disconnected
     * icon. Other statuses are ignored.
     */
    public final BleConnectStatusListener connectionListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            //断开连接
            if (status == 16) {
                LogUtil.logError("开始连接");
            } else if (status == 32) {
                LogUtil.logError("断开连接");
                getStorageForState(ToyControlFragment.this).setBluetoothConnected(1);
                verified = false;
                binding.bluetoothStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755334));
            }
        }
    };

    /**
     * At 0, onUnlockClick uses the local BLE link; at 1, set by the BluetoothNotification event,
     * it pushes remote unlocks over the websocket. Nothing in this class sets it back to 0.
     */
    public int bluetoothFlag = 0;

    /**
     * First server call made by fetchData. It sends the MAC encrypted in initViews and the toy
     * type; updateToyBindingInfo handles the reply.
     */
    public void requestBindingInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("bluetoothAddress", bluetoothAddress);
        params.put("toyUid", EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        params.put("type", "" + getProductActivity(this).toyState.toyType);
        viewModel.requestToyBinding(getActivity(), prefs.getHttpUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", params);
    }

    /**
     * Fills the wearer panel. A value of 0 for age, sex, attribute or orientation leaves that
     * field as it was, and a null wearer leaves the whole panel unchanged.
     */
    public void bindWearerInfo(ToyBindingInfoDetailBean toyBindingInfoDetail) {
        if (getActivity() == null) {
            return;
        }
        if (toyBindingInfoDetail.getData().getWearerUser() == null) {
            return;
        }
        binding.wearerNickname.setText(toyBindingInfoDetail.getData().getWearerUser().getNickName());
        if (toyBindingInfoDetail.getData().getWearerUser().getAge() != 0) {
            binding.wearerAge.setText(String.valueOf(toyBindingInfoDetail.getData().getWearerUser().getAge()));
        }
        if (toyBindingInfoDetail.getData().getWearerUser().getSex() != 0) {
            binding.wearerSexIcon.setImageDrawable(CommonUtils.getLevelIcon(getActivity(), toyBindingInfoDetail.getData().getWearerUser().getSex()));
        }
        if (toyBindingInfoDetail.getData().getWearerUser().getAttribute() != 0) {
            binding.wearerAttribute.setText(CommonUtils.getRoleName(toyBindingInfoDetail.getData().getWearerUser().getAttribute()));
        }
        if (toyBindingInfoDetail.getData().getWearerUser().getSexOrientation() != 0) {
            binding.wearerOrientation.setText(CommonUtils.getOrientationName(toyBindingInfoDetail.getData().getWearerUser().getSexOrientation()));
        }
    }

    /**
     * Same rules as bindWearerInfo, applied to the controller panel.
     */
    public void bindControllerInfo(ToyBindingInfoDetailBean toyBindingInfoDetail) {
        if (getActivity() == null) {
            return;
        }
        if (toyBindingInfoDetail.getData().getControllerUser() == null) {
            return;
        }
        binding.controllerNickname.setText(toyBindingInfoDetail.getData().getControllerUser().getNickName());
        if (toyBindingInfoDetail.getData().getControllerUser().getAge() != 0) {
            binding.controllerAge.setText(String.valueOf(toyBindingInfoDetail.getData().getControllerUser().getAge()));
        }

        if (toyBindingInfoDetail.getData().getControllerUser().getSex() != 0) {
            binding.controllerSexIcon.setImageDrawable(CommonUtils.getLevelIcon(getActivity(), toyBindingInfoDetail.getData().getControllerUser().getSex()));
        }
        if (toyBindingInfoDetail.getData().getControllerUser().getAttribute() != 0) {
            binding.controllerAttribute.setText(CommonUtils.getRoleName(toyBindingInfoDetail.getData().getControllerUser().getAttribute()));
        }
        if (toyBindingInfoDetail.getData().getControllerUser().getSexOrientation() != 0) {
            binding.controllerOrientation.setText(CommonUtils.getOrientationName(toyBindingInfoDetail.getData().getControllerUser().getSexOrientation()));
        }
    }

    /**
     * type "1" or "2" comes from onRevokeAuthorityConfirm according to roleFlag.
     */
    public void revokePermissions(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("toyUid", EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestPermissionChange(getActivity(), prefs.getHttpUrl() + "/feign/toyUserBinding/revokeToyPermissions", params);
    }

    /**
     * Converts the hex text to bytes and writes it to characteristic 000036f5 of service 0000fee7
     * on deviceMac. The result code goes to showWriteResult. Replies come back as notifications on
     * 000036f6 of the same service, enabled in scanAndConnectDevice.
     */
    public void writeBluetoothCommand(String decryptKey) {
        LogUtil.logError("写入设备的命令");
        bleClient.write(deviceMac, UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"), UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb"), CommonUtils.hexToBytes(decryptKey), code -> showWriteResult(code));
    }

    public void deleteAllUnlockingRecords() {
        // Uses epoch milliseconds from Calendar as the time part of this toyUid.
        String toyUid = EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + Calendar.getInstance().getTimeInMillis());
        // The encrypted text is placed in the URL path, where a "/" would split it into extra
        // segments, so each "/" is replaced by "@".
        if (toyUid.contains("/")) {
            toyUid = toyUid.replaceAll("/", "@");
        }
        viewModel.deleteUnlockRecord(getActivity(), prefs.getHttpUrl() + "/feign/unlockingRecord/delete/" + toyUid + "/AllUnlockingRecord");
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Confirmation for an unlock when the toy role is 2, the status 3 and roleFlag 1. Confirm runs
     * requestLockToy and cancel only dismisses. It reuses showAuthorityDialog's layout with
     * different texts.
     */
    public void showUnlockConfirmDialog() {
        if (getActivity() == null) {
            return;
        }
        View view = View.inflate(getActivity(), 2131558656, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        TextView title = view.findViewById(R.id.title);
        title.setText(getString(2131953462));
        TextView tip = view.findViewById(2131362514);
        tip.setText(getString(2131951966));
        view.findViewById(2131362512).setOnClickListener(v -> {
            onLockRequestConfirmed(dialog, v);
        });
        //取消申请
        view.findViewById(2131362324).setOnClickListener(v -> {
            dismissUnlockDialog(dialog, v);
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Confirm calls deleteAllUnlockingRecords through onDeleteRecordsConfirmed; cancel only
     * dismisses.
     */
    public void showRemoteUnlockDialog() {
        View view = View.inflate(getActivity(), 2131558654, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();

        // 确认删除
        view.findViewById(2131362512).setOnClickListener(v -> {
            onDeleteRecordsConfirmed(dialog, v);
        });

        //取消申请
        view.findViewById(2131362324).setOnClickListener(v -> {
            dismissBindDialog(dialog, v);
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Runs three search tasks in order: LE for 3000 ms repeated 3 times, classic for 5000 ms, then
     * LE for 2000 ms. The device whose address equals deviceMac stops the search and is connected.
     */
    public void scanAndConnectDevice() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();

        bleClient.search(request, new SearchResponse() {

            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Devices whose address is not in the stored record text are listed in the
                // activity's log.
                if (!getStorageForMessages(ToyControlFragment.this).getRecord().contains(device.getAddress())) {
                    getProductActivity(ToyControlFragment.this).logMessage("附近的设备：" + device.getName() + "  " + device.getAddress());
                }
                //只连接当前锁具
                if (device.getAddress().equals(deviceMac)) {
                    LogUtil.logError("设备:" + device.getAddress());
                    getBleClient(ToyControlFragment.this).stopSearch();
                    // When the connect code is 0, notifications are turned on for 000036f6. Once
                    // that succeeds, a fixed command is written, and handleBluetoothResponse
                    // receives its reply through the notify path.
                    getBleClient(ToyControlFragment.this).connect(device.getAddress(), (code, profile) -> {
                        if (code == 0) {//首先找到特征值  服务：0000fee7-0000-1000-8000-00805f9b34fb  写入特征值  000036f5-0000-1000-8000-00805f9b34fb  读特征值  000036f6-0000-1000-8000-00805f9b34fb
                            //开启特征通道的通知功能
                            getBleClient(ToyControlFragment.this).notify(device.getAddress(), UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"), UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                                @Override
                                public void onResponse(final int code) {
                                    if (code == 0) {
                                        //获取秘钥
                                        writeBluetoothCommand("56F3430769DDD6E1603AE4791A0BD4D1");
                                    }

                                }

                                @Override
                                public void onNotify(UUID service, UUID character, byte[] value) {
                                    // Each notification is turned into hex, saved in
                                    // decryptedData, encrypted and posted to decryptToy, so the
                                    // device's raw reply reaches handleBluetoothResponse only
                                    // after the server decrypts it.
                                    decryptedData = CommonUtils.bytesToHex(value);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("lockCommand", EncryptUtil.encryptByType(BLUETOOTH_COMMAND, decryptedData));
                                    getViewModel(ToyControlFragment.this).requestBluetoothCommand(getActivity(), getDataStorage(ToyControlFragment.this).getHttpUrl() + "/feign/toyBluetooth/decryptToy", params);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onSearchCanceled() {

            }
        });

    }

    public static void dismissBindDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissUnlockDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The static accessors give the anonymous listeners and timer tasks access to fragment fields;
     * getDataStorage is used by the notify callback.
     */
    public static AppPreferences getDataStorage(ToyControlFragment toyControlFragment) {
        return toyControlFragment.prefs;
    }

    /**
     * Builds the unlock command from the current token: 18 + 8 + 6 = 32 hex characters, or 24 when
     * no key reply has set a token yet. It is encrypted and sent to unlockToy with unLockType "0".
     * Location is added only when prefs.getLockLocation() is 0. Setting unlockState to 1 makes the
     * next successful reply be written to the device once.
     */
    public void sendUnlockCommand(String type) {
        Map<String, String> params = new HashMap<>();
        String command = "050106303030303030" + token + "002E00";
        params.put("toyUid", EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));
        params.put("unLockType", "0");
        params.put("type", type);
        params.put("lockCommand", EncryptUtil.encryptByType(BLUETOOTH_COMMAND, command));
        if (prefs.getLockLocation() == 0) {
            params.put("lat", getProductActivity(this).latitude);
            params.put("lon", getProductActivity(this).longitude);
            params.put("localName", getProductActivity(this).localName);
        }
        viewModel.requestEncryptedBluetoothCommand(getActivity(), prefs.getHttpUrl() + "/feign/toyBluetooth/unlockToy", params);
        unlockState = 1;
    }

    /**
     * Called from onActivityResult after the friend list returns "finish". receiveId is the chosen
     * friend, and inviteType is "1" when the list was opened from the controller avatar and "2"
     * from the wearer avatar.
     */
    public void saveInviteUser() {
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("type", inviteType);
        //玩具唯一标识
        params.put("toyUid", EncryptUtil.encryptByType(TIME_STAMP, getProductActivity(this).toyState.toyId + "_" + DateUtils2.getCurrentTimeString()));//保存邀请用户
        viewModel.requestInviteShare(getActivity(), prefs.getHttpUrl() + "/feign/inviteUser/saveToyInviteUser", params);
    }

    /**
     * Static accessors for callers that hold only the fragment reference; the setters return the
     * value they assign.
     */
    public static String getDeviceMac(ToyControlFragment toyControlFragment) {
        return toyControlFragment.deviceMac;
    }
    public static BluetoothClient getBleClient(ToyControlFragment toyControlFragment) {
        return toyControlFragment.bleClient;
    }
    public static String getDecryptedData(ToyControlFragment toyControlFragment) {
        return toyControlFragment.decryptedData;
    }
    public static String setDecryptedData(ToyControlFragment toyControlFragment, String data) {
        return toyControlFragment.decryptedData = data;
    }
    public static AppPreferences getStorageForMessages(ToyControlFragment toyControlFragment) {
        return toyControlFragment.prefs;
    }
    public static AppPreferences getStorageForReceiver(ToyControlFragment toyControlFragment) {
        return toyControlFragment.prefs;
    }
    public static DialogHelper getDialogHelper(ToyControlFragment toyControlFragment) {
        return toyControlFragment.dialogHelper;
    }
    public static boolean isVerified(ToyControlFragment toyControlFragment) {
        return toyControlFragment.verified;
    }
    public static boolean setVerified(ToyControlFragment toyControlFragment, boolean verified) {
        return toyControlFragment.verified = verified;
    }
    public static int getBluetoothFlag(ToyControlFragment toyControlFragment) {
        return toyControlFragment.bluetoothFlag;
    }
    public static ToyManagementViewModel getViewModel(ToyControlFragment toyControlFragment) {
        return toyControlFragment.viewModel;
    }
    public static AppPreferences getStorageForState(ToyControlFragment toyControlFragment) {
        return toyControlFragment.prefs;
    }
    public static ProductActivity getProductActivity(ToyControlFragment toyControlFragment) {
        return toyControlFragment.activity;
    }
    public static FragmentProduct01Binding getBinding(ToyControlFragment toyControlFragment) {
        return toyControlFragment.binding;
    }

    public String bluetoothAddress = "";

    /**
     * Connects pull-to-refresh and load-more to the handlers that reset or advance pageNum.
     */
    public void init() {
        binding.refreshView.setOnRefreshListener(layout -> {
            onRefreshRecords((SmartRefreshLayout) layout);
        });
        binding.refreshView.setOnLoadMoreListener(layout -> {
            onLoadMoreRecords((SmartRefreshLayout) layout);
        });
    }

    /**
     * Subscribes every reply handler; a detached fragment subscribes none. Five observers use the
     * activity as owner and stay active for the activity's lifetime. The permission and invite
     * observers use the fragment, so they stop with the fragment.
     */
    public void observeViewModel() {
        if (getActivity() == null) {
            return;
        }
        viewModel.getBindingInfoLive().observe(getActivity(), this::updateToyBindingInfo);
        viewModel.getPermissionLive().observe(this, this::handleAuthorityToggleResponse);
        viewModel.getUnlockRecordsLive().observe(getActivity(), this::handleRecordsResponse);
        viewModel.getDeleteLive().observe(getActivity(), this::handleClearRecordsResponse);
        viewModel.getGrantLive().observe(getActivity(), this::handleGenericResponse);
        viewModel.getInviteLive().observe(this, this::handleSendResult);
        viewModel.getBluetoothCmdLive().observe(getActivity(), this::handleBluetoothResponse);
    }

    /**
     * Must run before the other setup steps in fetchData. It sets activity, the encrypted
     * bluetoothAddress used by requestBindingInfo, the records list and adapter, the BLE client
     * and deviceMac. A detached fragment returns after finding the empty layout, so all of these
     * stay unset.
     */
    public void initViews() {
        emptyLayout = binding.getRoot().findViewById(2131363414);
        activity = (ProductActivity) getActivity();
        if (activity == null) {
            return;
        }
        bluetoothAddress = EncryptUtil.encryptByType(BLUETOOTH_ADDRESS, activity.toyState.macAddress);
        LogUtil.logError("toyUid:" + activity.toyState.toyId);
        LogUtil.logError("bluetoothAddress:" + activity.toyState.macAddress);
        activity.logMessage("设备ID：" + activity.toyState.toyId);
        activity.logMessage("蓝牙地址：" + activity.toyState.macAddress);
        timer = new Timer();
        records = new ArrayList<>();
        binding.recordList.setHasFixedSize(true);
        binding.recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recordList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new UnlockRecordAdapter(getActivity(), records, prefs);
        binding.recordList.setAdapter(adapter);
        // A new BluetoothClient is made on each call, and the listener is registered for deviceMac
        // here; showBluetoothConnectDialog registers it again.
        bleClient = new BluetoothClient(getActivity());
        deviceMac = activity.toyState.macAddress;
        bleClient.registerConnectStatusListener(deviceMac, connectionListener);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both friend-list launches use 1259, and inviteType, set before each launch, tells
        // saveInviteUser which invite this is. Only a "finish" respond extra triggers a save.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            if (data.getStringExtra("respond").equals("finish")) {
                receiveId = data.getStringExtra("receiveId");
                saveInviteUser();
            }
        }
    }

    /**
     * Builds the binding and the view model only while attached; otherwise the superclass view is
     * returned and binding and viewModel stay null. The EventBus registration is guarded because
     * registering the same subscriber twice makes EventBus throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, 2131558778, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ToyManagementViewModel.class);
            binding.setLifecycleOwner(this);
            binding.setPresenter(new ClickHandler());
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Teardown runs after super. It drops activity, cancels the countdown, stops the scan,
     * disconnects and unregisters from deviceMac, leaves EventBus and stores connected as 1 in
     * prefs. A detached fragment skips all of it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() == null) {
            return;
        }
        activity = null;
        if (timer != null) {
            timer.cancel();
        }
        if (timer != null) {
            timer = null;
        }
        if (bleClient != null) {
            bleClient.stopSearch();
            bleClient.disconnect(deviceMac);
            bleClient.unregisterConnectStatusListener(deviceMac, connectionListener);
        }
        EventBus.getDefault().unregister(this);
        prefs.setBluetoothConnected(1);
    }

    /**
     * Lazy-load entry point. initViews fills fields the later steps read, and the observers are
     * attached before the first request. The scan runs only with Bluetooth on; otherwise a later
     * unlock click starts the connect.
     */
    @Override
    public void fetchData() {
        initViews();
        init();
        observeViewModel();
        requestBindingInfo();

        if (BluetoothHelper.getInstance().isBluetoothEnabled(getContext())) {
            scanAndConnectDevice();
        }
    }

    /**
     * EventBus handler running on the main thread, matched on the Payload name. Each name is
     * checked on its own, and a null name matches none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload info) {
        //刷新数据
        if (info.getName() != null && info.getName().equals("DeviceRefreshData")) {
            startCountdownTimer();
        }

        // Restarts the countdown like startCountdownTimer, but only when a timer already exists;
        // with no timer this event does nothing.
        if (info.getName() != null && info.getName().equals("DeviceRefreshData_ADD")) {
            if (timer != null) {
                timer.cancel();
                timer = null;
                timer = new Timer();
                final long[] duration = {getProductActivity(this).toyState.getTimingTime()};
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(() -> {
                            if (duration[0] > 0) {
                                duration[0]--;
                                long[] time = TimeUtils.splitDuration(duration[0]);
                                getBinding(ToyControlFragment.this).daysText.setText(String.valueOf(time[0]));
                                getBinding(ToyControlFragment.this).hoursText.setText(String.valueOf(time[1]));
                                getBinding(ToyControlFragment.this).minutesText.setText(String.valueOf(time[2]));
                                getBinding(ToyControlFragment.this).secondsText.setText(String.valueOf(time[3]));
                            } else {
                                getBinding(ToyControlFragment.this).daysText.setText("-");
                                getBinding(ToyControlFragment.this).hoursText.setText("-");
                                getBinding(ToyControlFragment.this).minutesText.setText("-");
                                getBinding(ToyControlFragment.this).secondsText.setText("-");
                            }


                        });
                    }
                }, 0, 1000);
            }
        }

        //取消定时锁
        if (info.getName() != null && info.getName().equals("CancelTimingLock")) {
            // Setting the timing to zero also removes the block at the top of onUnlockClick.
            getProductActivity(this).toyState.setTimingTime(0L);
            if (timer != null) {
                timer.cancel();
            }
            if (timer != null) {
                timer = null;
            }
            binding.daysText.setText("-");
            binding.hoursText.setText("-");
            binding.minutesText.setText("-");
            binding.secondsText.setText("-");
        }

        //主人解锁
        if (info.getName() != null && info.getName().equals("MasterOpensLock")) {
            // Shows a dialog and at once sends unlock type "2", using whatever token the last key
            // reply left.
            getDialogHelper(this).showSimpleDialog(getContext(), "", getString(2131951851));
            sendUnlockCommand("2");
        }

        if (info.getName() != null && info.getName().equals("RefuseUnlock")) {
            getDialogHelper(this).showSimpleDialog(getContext(), "", getString(2131953522));
        }

        //蓝牙连接通知
        if (info.getName() != null && info.getName().equals("BluetoothNotification")) {
            // From now on onUnlockClick sends remote pushes instead of using the local link. Text
            // and bar come from the percentage saved by handleBluetoothResponse; for example,
            // "75%" becomes 75 and a bar height of 18.
            bluetoothFlag = 1;
            if (getContext() != null) {
                binding.bluetoothStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755332));
            }

            LogUtil.logError("prefs.getBluetoothNotificationElectricity():" + prefs.getBluetoothNotificationElectricity());
            binding.batteryText.setText(prefs.getBluetoothNotificationElectricity());
            String s = prefs.getBluetoothNotificationElectricity().replaceAll("%", "");
            LogUtil.logError("s:" + s);
            int battery = Integer.parseInt(s);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.batteryLevel.getLayoutParams();
            params.height = battery * 13 / 100 * 2;
            binding.batteryLevel.setLayoutParams(params);
        }

        //归还管理员身份
        if (info.getName() != null && info.getName().equals("RecallAuthority")) {
            // RecallAuthority sets roleFlag to 1 and GiveAuthority sets it to 0, both here and in
            // toyState. The icon changes only while verified, and it uses the same pair chosen in
            // handleBluetoothResponse.
            roleFlag = 1;
            getProductActivity(this).toyState.setRoleFlag(1);
            if (verified && getContext() != null) {
                binding.bluetoothStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755333));
            }
        }

        //授予管理员身份
        if (info.getName() != null && info.getName().equals("GiveAuthority")) {
            roleFlag = 0;
            getProductActivity(this).toyState.setRoleFlag(0);
            if (verified && getContext() != null) {
                binding.bluetoothStatusImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131755332));
            }
        }
    }
}
