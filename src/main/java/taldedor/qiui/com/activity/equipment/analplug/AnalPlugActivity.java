/*
 * Drives a paired Bluetooth toy from one screen: it loads the toy's binding details from the
 * server, finds and connects to the toy, and sends server-decrypted hex commands to it. Network
 * results come back through LiveData observers on DeviceCommandRepository, and each handler
 * decrypts a command or updates shared fields such as toyStatus, toyRole, role and connectState.
 * Notifications from the toy are sent to the server for decryption, and the decoded reply type
 * decides the next command. When toyStatus is 3, the two users exchange encrypted WebSocket
 * pushes; events arrive through EventBus. While remoteControlFlag is "1", the toyRole 1 side
 * relays actions as pushes instead of writing to Bluetooth.
 */
package taldedor.qiui.com.activity.equipment.analplug;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityAnalPlugBinding;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import androidx.core.content.ContextCompat;
import app.model.Payload;
import com.zhy.http.okhttp.OkHttpUtils;
import app.pager.FragmentListPagerAdapter;
import app.shop.DeviceCommandRepository;
import app.timer.AnalPlugFragment;
import app.timer.ModeControlFragment;
import app.timer.ToyModeFragment;
import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;
import org.java_websocket.client.WebSocketClient;
import app.widget.ElectricityView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.transparent.AnalPlugAuthorityActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.DecryBluetoothCommandBean;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.analplug.GetRoleModel;
import taldedor.qiui.com.bean.network.analplug.QueryToyTimerModel;
import taldedor.qiui.com.bean.network.analplug.SetTimingJitterModel;
import taldedor.qiui.com.bean.network.community.DecryBluetoothCommandModel01;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;

import com.inuker.bluetooth.library.BluetoothClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one toy, identified by the toyUid and bluetoothAddress extras. Most of its state is
 * public and is read by the paging fragments and the inner click handler.
 */
public class AnalPlugActivity extends ToyActivityBase {

    public ActivityAnalPlugBinding binding;

    /**
     * Holds the request methods and the LiveData streams that observeViewModel wires to this
     * activity's handlers. It is created in onCreate with the AndroidViewModel factory, so it
     * belongs to this activity's ViewModel store.
     */
    public DeviceCommandRepository viewModel;

    /**
     * Static entry point for the back button. It runs releaseResources, which ends with finish().
     */
    public static void finishActivity(AnalPlugActivity activity) {
        activity.releaseResources();
    }

    /**
     * This accessor and the static ones below read or write activity fields for callers passed an
     * AnalPlugActivity, such as the inner handler class and the nested Bluetooth callbacks.
     */
    public static ToyBindingInfoDetailBean getBindingInfo(AnalPlugActivity activity) {
        return activity.bindingInfo;
    }

    public static ActivityAnalPlugBinding getBinding(AnalPlugActivity activity) {
        return activity.binding;
    }

    public static int getToyRole2(AnalPlugActivity activity) {
        return activity.toyRole;
    }

    public static BluetoothClient getBluetoothManager(AnalPlugActivity activity) {
        return activity.bluetoothManager;
    }

    public static String getBluetoothReply(AnalPlugActivity activity) {
        return activity.bluetoothReply;
    }

    /**
     * Stores the latest notification as hex and returns the same value, so a caller can assign and
     * use it in one expression.
     */
    public static String setBluetoothReply(AnalPlugActivity activity, String value) {
        activity.bluetoothReply = value;
        return value;
    }

    public static ElectricityView getElectricityView(AnalPlugActivity activity) {
        return activity.electricityView;
    }

    /**
     * User ids from the binding details, kept as strings. They stay "" when that seat is empty
     * (wearer for toyStatus 0 or 1, controller for 0 or 2), and they become the receiver and
     * sender of pushes.
     */
    public String wearerId = "";
    public String controllerId = "";
    /**
     * Set by openFriendsList and later sent as the "type" parameter of inviteUser once the friends
     * list returns a receiveId.
     */
    public String inviteType = "";
    /**
     * Permission values from getRole. They stay -1 until the first result arrives, and the role
     * buttons treat -1 as not loaded yet.
     */
    public int jitterRole = -1;
    public int shockRole = -1;
    /**
     * Decrypted timer commands, filled by the timer queries. An empty string means none is held;
     * the "04"–"07" reply cases check the length before use or clearing.
     */
    public String shockTimerCommand = "";//电击定时获取的蓝牙指令
    public String jitterTimerCommand = "";//震动定时获取的蓝牙指令
    public String bluetoothAddress = "";
    public String toyUid = "";

    public ToyBindingInfoDetailBean bindingInfo;
    /**
     * Set to 0 when a search starts or on status 32, to 1 on status 16 or when the search is
     * canceled, and to 2 once notifications are active or a remote battery push arrives. Only 2
     * lets this side answer push 900001.
     */
    public int connectState=0;//蓝牙连接状态
    /**
     * 1 unless toyStatus is 3, in which case it copies toyRole. It picks the label strings and
     * whether the role buttons change permissions directly.
     */
    public int role;//用户角色
    public int toyStatus;//玩具状态
    public int toyRole;//获取的玩具角色
    /**
     * "1" once applyElectricity runs, "" again after a 900039 push with outType "0". Together with
     * toyStatus 3 and toyRole 1 it turns local actions into relayed pushes.
     */
    public String remoteControlFlag = "";
    /**
     * When not null, openFriendsList only shows it as a toast and does not open the list.
     */
    public String currentFriendId;
    public String bluetoothReply = "";//蓝牙回复的数据
    /**
     * Delays Bluetooth writes. It is set to null at the end of releaseResources, which both stops
     * pending writes from being queued and makes a second release return early.
     */
    public Handler handler = new Handler();
    public int battery = 0;//玩具电量
    /**
     * Each is dismissed and set back to null in two steps, so a null check means the dialog is not
     * showing. showStopDialog builds stopDialog only while it is null.
     */
    public AlertDialog stopDialog,connectDialog;
    public BluetoothClient bluetoothManager;//蓝牙管理
    public ModeControlFragment drawingFragment;
    public AnalPlugFragment shockFragment;
    public ToyModeFragment timerFragment;
    public ElectricityView electricityView;//电量控件


    /**
     * Maps each repository stream to one handler. The four apply* handlers and onCurrencyData all
     * decrypt the payload with buildCommand and write it to the toy; the others update state or
     * the UI.
     */
    public void observeViewModel() {
        viewModel.getBindingInfoLive().observe(this, data -> onBindingInfo(data));

        viewModel.getTimerLive().observe(this, data -> onQueryShockTimer(data));

        viewModel.getSecondTimerLive().observe(this, data -> onQueryJitterTimer(data));

        viewModel.getRoleLive().observe(this, data -> onRole(data));

        viewModel.getCommandLive().observe(this, data -> onCurrency(data));

        viewModel.getBluetoothCommandLive().observe(this, data -> onCommentType(data));

        viewModel.getTokenLive().observe(this, data -> onCurrencyData(data));

        viewModel.getSetTimingLive().observe(this, data -> onTimingJitter(data));

        viewModel.getPermissionLive().observe(this, data -> refreshRole(data));

        viewModel.getVibrateLive().observe(this, data -> applyShockCommand(data));

        viewModel.getPulseLive().observe(this, data -> applyJitterCommand(data));

        viewModel.getCancelAllLive().observe(this, data -> applyTimerCommand(data));

        viewModel.getTimerQueryLive().observe(this, data -> applyTimerJitterCommand(data));
    }

    /**
     * Builds the three pages and the Bluetooth client. It must run after init, because the
     * connection listener is registered for bluetoothAddress, and before startBluetoothSearch,
     * which uses bluetoothManager.
     */
    public void initViews() {
        // 初始化ViewPager
        List<Fragment> fragments = new ArrayList<>();
        drawingFragment = new ModeControlFragment();
        shockFragment = new AnalPlugFragment();
        timerFragment = new ToyModeFragment();
        fragments.add(drawingFragment);
        fragments.add(shockFragment);
        fragments.add(timerFragment);
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(fragmentListPagerAdapter);
        // Swiping is turned off, so pages change only through ControlClickHandler.selectTab.
        binding.viewPager.setNoScroll(true);
        // With three pages and a limit of 3, every fragment stays created. onMessageEvent reads
        // shockFragment and timerFragment fields at any time, whichever tab is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 初始化蓝牙管理器
        bluetoothManager = new BluetoothClient(this);
        // The listener is registered for this address only. unregisterBluetooth removes it with
        // the same address and callback.
        bluetoothManager.registerConnectStatusListener(bluetoothAddress, bluetoothCallback);

        // 创建电量View
        electricityView = new ElectricityView(this, 120, 85);
    }

    /**
     * Bound to the layout as its presenter in onCreate, so layout click bindings call these
     * methods.
     */
    public class ControlClickHandler {
        /**
         * Each tab has a pair of layouts, and the second of each pair is set to the opposite of
         * the first. For tabIndex 1, layoutFifth is visible and layoutFourth is gone, while
         * layoutSeventh and layoutNinth are gone and layoutSixth and layoutEighth are visible.
         */
        public void selectTab(int tabIndex) {
            getBinding(AnalPlugActivity.this).viewPager.setCurrentItem(tabIndex);
            getBinding(AnalPlugActivity.this).layoutFifth.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
            getBinding(AnalPlugActivity.this).layoutSeventh.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
            getBinding(AnalPlugActivity.this).layoutNinth.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
            getBinding(AnalPlugActivity.this).layoutFourth.setVisibility(getBinding(AnalPlugActivity.this).layoutFifth.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            getBinding(AnalPlugActivity.this).layoutSixth.setVisibility(getBinding(AnalPlugActivity.this).layoutSeventh.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            getBinding(AnalPlugActivity.this).layoutEighth.setVisibility(getBinding(AnalPlugActivity.this).layoutNinth.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        /**
         * While shockRole is -1 it only shows a toast. When role is 1 it toggles the permission on
         * the server (1 becomes "2", anything else becomes "1"). Otherwise it opens the authority
         * screen only when shockRole is not 1; with shockRole 1 and role not 1 nothing happens.
         */
        public void onShockRoleClick() {
            if (shockRole == -1) {
                ToastUtil.showToastCenter(getString(2131952667));
            } else if (role == 1) {
                updateRole("1", shockRole == 1 ? "2" : "1");
            } else if (shockRole != 1) {
                openAuthority("1");
            }
        }

        /**
         * Same rules as onShockRoleClick, using jitterRole with roleNum "2" and authority type
         * "2".
         */
        public void onJitterRoleClick() {
            if (jitterRole == -1) {
                ToastUtil.showToastCenter(getString(2131952667));
            } else if (role == 1) {
                updateRole("2", jitterRole == 1 ? "2" : "1");
            } else if (jitterRole != 1) {
                openAuthority("2");
            }
        }

        /**
         * Does nothing until onBindingInfo has stored binding details. The setup screen shares
         * request code 1259 with the friends list, so its result goes through the same branch of
         * onActivityResult.
         */
        public void onSetUpClick() {
            if (getBindingInfo(AnalPlugActivity.this) == null) return;
            Intent targetIntent = new Intent(AnalPlugActivity.this, AnalPlugSetUpActivity.class);
            targetIntent.putExtra("bean", getBindingInfo(AnalPlugActivity.this));
            targetIntent.putExtra("toyUid", toyUid);
            startActivityForResult(targetIntent, 1259);
        }

        public void onBackClick() {
            finishActivity(AnalPlugActivity.this);
        }
    }

    /**
     * inviteType is stored before the currentFriendId check, so it changes even when the list does
     * not open. myType is the other type: "1" sends "2", any other value sends "1".
     */
    public void openFriendsList(String typeValue) {
        inviteType = typeValue;
        if (currentFriendId != null) {
            ToastUtil.showToastCenterWithContext(currentFriendId, this);
            return;
        }
        Intent targetIntent = new Intent(this, FriendsListActivity.class);
        targetIntent.putExtra("myType", typeValue.equals("1") ? "2" : "1");
        startActivityForResult(targetIntent, 1259);
    }

    //玩具详情请求结果
    private void onBindingInfo(ToyBindingInfoDetailBean bean) {
        // Handles the binding-detail response: it stores the bean, derives role from toyStatus and
        // toyRole, and fills the wearer and controller seats.
        if (handleAuthFailure(bean.getState())) {
            return;
        }
        if (bean.getData() == null) return;
        bindingInfo = bean;
        AppConfig.setToyName(bean.getData().getToyName());
        binding.textFourth.setText(bean.getData().getToyName());
        toyStatus = bean.getData().getStatus();
        toyRole = bean.getData().getToyRole();
        // For example, toyStatus 3 with toyRole 2 gives role 2, while toyStatus 1 gives role 1
        // whatever toyRole holds.
        role = toyStatus == 3 ? toyRole : 1;
        // Status 0 or 1 leaves the wearer seat empty. It shows a placeholder that opens the
        // friends list with type "2"; every other status loads the wearer avatar and name.
        if (toyStatus == 1 || toyStatus == 0) {
            binding.imageSecond.setImageDrawable(ContextCompat.getDrawable(this, 2131755353));
            binding.imageSecond.setOnClickListener(view -> onWearerAvatarClick(view));
        } else {
            wearerId = String.valueOf(bean.getData().getWearerUser().getUserId());
            ImageLoader.loadClickableImage(this, AppConfig.getImageBaseUrl() + bean.getData().getWearerUser().getAvatar(), binding.imageSecond, wearerId);
            binding.textFifth.setText(bean.getData().getWearerUser().getNickName());
        }
        // Status 0 or 2 leaves the controller seat empty in the same way, with type "1". Only
        // status 3 fills both seats and sets both ids.
        if (toyStatus == 2 || toyStatus == 0) {
            binding.imageFirst.setImageDrawable(ContextCompat.getDrawable(this, 2131755353));
            binding.imageFirst.setOnClickListener(view -> onControllerAvatarClick(view));
        } else {
            controllerId = String.valueOf(bean.getData().getControllerUser().getUserId());
            ImageLoader.loadClickableImage(this, AppConfig.getImageBaseUrl() + bean.getData().getControllerUser().getAvatar(), binding.imageFirst, controllerId);
            binding.textThird.setText(bean.getData().getControllerUser().getNickName());
        }
        // Permissions are fetched, and the two role layouts shown, only when hardcoreMode is 3.
        if (bean.getData().getHardcoreMode() == 3) {
            getRole();
        }

        binding.layoutTop.setVisibility(bean.getData().getHardcoreMode() == 3 ? View.VISIBLE : View.GONE);
        binding.layoutSecond.setVisibility(bean.getData().getHardcoreMode() == 3 ? View.VISIBLE : View.GONE);

        // On the toyRole 1 side of a two-user binding this sends push 900001 to the wearer. A peer
        // with connectState 2 answers with 900002, which carries its battery level.
        if (toyStatus == 3 && toyRole == 1) {
            sendPushWithoutBean( "900001", wearerId, controllerId);
        }
    }

    private void onWearerAvatarClick(View v) {
        openFriendsList("2");
    }

    private void onControllerAvatarClick(View v) {
        openFriendsList("1");
    }


    //电击定时请求结果
    private void onQueryShockTimer(QueryToyTimerModel bean) {
        // Scans the timer list for type-1 entries. Each one found overwrites shockTimerCommand
        // with its decrypted command and cancels that timer on the server with isControl and
        // isAuto "0", so with several entries only the last command is kept.
        if (handleAuthFailure(bean.getState())) {
            return;
        }
        if (bean.getData() == null) return;
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getTimerType() == 1) {
                    shockTimerCommand = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, bean.getData().get(i).getTimerCommand());
                    cancelToyTimer("1", String.valueOf(bean.getData().get(i).getUid()), "0", "0");
                }
            }

            // If no type-1 entry was found and nothing was held before, timers are queried again
            // with type "1". A null or empty list skips this check.
            if (shockTimerCommand.equals("")) {//没有查询到电击指令
                queryToyTimer("1");
            }

        }
    }

    //震动定时请求结果
    private void onQueryJitterTimer(QueryToyTimerModel bean) {
        // Same as the shock handler for type-2 entries, except that it never re-queries when no
        // command is found.
        if (handleAuthFailure(bean.getState())) {
            return;
        }
        if (bean.getData() == null) return;
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getTimerType() == 2) {
                    jitterTimerCommand = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, bean.getData().get(i).getTimerCommand());
                    cancelToyTimer("2", String.valueOf(bean.getData().get(i).getUid()), "0", "0");
                }
            }
        }
    }

    //权限查询返回
    private void onRole(GetRoleModel bean) {
        // Stores both permission values, then builds each label from a state string and a suffix.
        // The pair of state strings used depends on role being 1.
        if (handleAuthFailure(bean.getState())) {
            return;
        }
        if (bean.getData() == null) return;
        shockRole = bean.getData().getShockRole();
        jitterRole = bean.getData().getJitterRole();
        if (role == 1) {
            binding.textFirst.setText((shockRole == 1 ? getString(2131952672) : getString(2131952670)) + getString(2131952668));
            binding.textSecond.setText((jitterRole == 1 ? getString(2131952672) : getString(2131952670)) + getString(2131952671));
        } else {
            binding.textFirst.setText((shockRole == 1 ? getString(2131952669) : getString(2131952584)) + getString(2131952668));
            binding.textSecond.setText((jitterRole == 1 ? getString(2131952669) : getString(2131952584)) + getString(2131952671));
        }

    }

    private void onCurrency(CurrencyModel bean) {
        if (handleAuthFailure(bean.getState())) {
            return;
        }
        ToastUtil.showToastCenter(getString(2131953619));
    }

    //蓝牙指令解析返回
    private void onCommentType(DecryBluetoothCommandModel01 bean) {
        if (handleAuthFailure(bean.getState())) {
            return;
        }
        if (bean.getData() == null) return;
        // Only levels up to 100 update battery and the indicator; larger values are ignored while
        // the reply type is still handled.
        if (bean.getData().getBattery() <= 100) {
            battery = bean.getData().getBattery();
            electricityView.setQuantityElectricityView(bean.getData().getBattery());
        }
        // The reply type picks the action. Types not listed here do nothing beyond the battery
        // update.
        switch (bean.getData().getCommentType()) {
            // Stops all running actions, then requests timers with type "0". On the wearer side of
            // a two-user binding (toyStatus 3, toyRole 2) it also pushes the current battery to
            // the controller as 9000023, which the controller applies with applyElectricity.
            case "01":
                getStopAll();
                queryToyTimer("0");//定时查询
                if(toyStatus==3 && toyRole==2){
                    SendProductBean bean1 = new SendProductBean();
                    bean1.setElectricity(String.valueOf(battery));
                    sendPush(bean1, "9000023", controllerId, wearerId);
                }
                break;
            // With a held shock command, only clears it. Without one, shows a toast and, on the
            // wearer side, pushes 900052 to the controller.
            case "04":
                if(shockTimerCommand.length()>0){//有可用的 定时电击指令
                    shockTimerCommand = "";
                }else {
                    ToastUtil.showToastCenter(getString(2131952685) + "!");
                    if(toyStatus==3 && toyRole==2){
                        sendPushWithoutBean( "900052", controllerId, wearerId);
                    }
                }
                break;
            // Writes the held vibration command but leaves it stored, so a later "07" reply writes
            // it again. Without one, shows a toast and, on the wearer side, pushes 900055.
            case "07":
                if(jitterTimerCommand.length()>0){//有可用的 定时震动指令
                    writeCommand(jitterTimerCommand);
                }else {
                    ToastUtil.showToastCenter(getString(2131952690) + "!");
                    if(toyStatus==3 && toyRole==2){
                        sendPushWithoutBean( "900055", controllerId, wearerId);
                    }
                }
                break;
            // Writes the held shock command and requests timers with type "1" again. Unlike "07",
            // the stored value is kept until an "04" reply clears it.
            case "05":
                if(shockTimerCommand.length()>0){//有可用的 定时电击指令
                    writeCommand(shockTimerCommand);
                    queryToyTimer("1");
                }else {
                    ToastUtil.showToastCenter(getString(2131952688) + "!");
                    if(toyStatus==3 && toyRole==2){
                        sendPushWithoutBean( "900052", controllerId, wearerId);
                    }
                }
                break;
            // Clears the held vibration command, or, with none, shows a toast and pushes 900055 on
            // the wearer side.
            case "06":
                if(jitterTimerCommand.length()>0){//有可用的 定时震动指令
                    jitterTimerCommand = "";
                }else {
                    ToastUtil.showToastCenter(getString(2131952684) + "!");
                    if(toyStatus==3 && toyRole==2){
                        sendPushWithoutBean( "900055", controllerId, wearerId);
                    }
                }
                break;
        }
    }

    //写入指令返回
    private void onCurrencyData(CurrencyDataModel bean) {
        // Token response from getToyToken, reached after notifications are active. buildCommand
        // returns "" on an auth failure or null data, and then the indicator is not reset and
        // nothing is written.
        String command = buildCommand(bean);
        if (command.length() <= 0) return;
        electricityView.reset();
        writeCommand(command);
    }

    //设置定时电击震动返回
    private void onTimingJitter(SetTimingJitterModel bean) {
        // Both setTimingJitter and setTimingShock call addTimedShock, and this handler writes
        // whichever timer command comes back, decrypted, straight to the toy.
        if (handleAuthFailure(bean.getState())) {
            return;
        }
        if (bean.getData() == null) return;
        if (bean.getData().getTimerCommand() == null) return;
        writeCommand(EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, bean.getData().getTimerCommand()));
    }

    /**
     * Any result of a permission change, success or not, triggers a fresh getRole so the labels
     * show the server's current values.
     */
    private void refreshRole(CurrencyModel bean) {
        getRole();
    }

    /**
     * An empty result from buildCommand reaches writeCommand, which ignores zero-length commands.
     */
    private void applyShockCommand(CurrencyDataModel bean) {
        writeCommand(buildCommand(bean));
    }

    private void applyJitterCommand(CurrencyDataModel bean) {
        writeCommand(buildCommand(bean));
    }

    private void applyTimerCommand(CurrencyDataModel bean) {
        writeCommand(buildCommand(bean));
    }

    private void applyTimerJitterCommand(CurrencyDataModel bean) {
        writeCommand(buildCommand(bean));
    }

    /**
     * Tapping stop in the stop dialog sends 900039 and finishes this screen.
     */
    private void onStopClick(View v) {
        closeSession(0);
    }

    /**
     * Runs on the controller side when a battery push arrives. It marks the link as connected (2)
     * and remote ("1"), shows the peer's battery, and confirms with 9000022, which makes the
     * wearer show the stop dialog.
     */
    public void applyElectricity(String flag) {
        connectState = 2;
        remoteControlFlag = "1";
        Gson gson = new Gson();
        SendProductBean bean = gson.fromJson(flag, SendProductBean.class);
        electricityView.reset();
        // parseInt throws NumberFormatException if the electricity field is not a whole number.
        electricityView.setQuantityElectricityView(Integer.parseInt(bean.getElectricity()));
        sendPushWithoutBean( "9000022", wearerId, controllerId);
    }

    /**
     * Write callback for writeBluetooth. Only non-zero result codes are logged.
     */
    public static void logWriteResult(int code) {
        if (code != 0) {
            LogUtil.logError("写入失败：" + code);
        }
    }

    private void writeBluetooth(String command) {
        // Converts the hex command to bytes and writes it to the toy's service and characteristic.
        // The notify subscription in startBluetoothSearch uses the same service UUID.
        bluetoothManager.write(bluetoothAddress,
                UUID.fromString("0000ac3a-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("0000ac3b-0000-1000-8000-00805f9b34fb"), CommonUtils.hexToBytes(command), AnalPlugActivity::logWriteResult);
    }

    /**
     * 发送push长链接
     */
    public void sendPush(SendProductBean bean, String pushType, String receiveId, String senderId) {
        // A null bean is replaced by an empty one, so callers can send a push that has only
        // routing fields.
        if (bean == null) {
            bean = new SendProductBean();
        }
        // The code is "toy_push_" plus the type, the same form as the event keys that
        // onMessageEvent checks, such as "toy_push_900049".
        bean.setPushCode("toy_push_" + pushType);
        bean.setSenderID(senderId);
        bean.setReceiveId(receiveId);
        bean.setTimestamp(DateUtils2.getRandomTimeString());
        // toyUid is always sent encrypted together with the current time as "uid_time". The same
        // pattern appears in every request below.
        bean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String s = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
        WebSocketClient client = AppManager.getInstance().getSocketClient();
        // The push is sent only on an open socket. Otherwise the toast shows the push type, and
        // the message is not queued or retried.
        if (client != null && client.isOpen()) {
            client.send(s);
        } else {
            ToastUtil.showToastCenter(pushType + getString(2131952153) + getString(2131952154));
        }
    }

    public void sendPushWithoutBean(String pushType, String receiveId, String senderId) {
        sendPush(null, pushType, receiveId, senderId);
    }

    /**
     * 定时震动设置
     */
    public void setTimingJitter(int jitterModel, String jitterTime, String timingTime) {
        // Requests a timed vibration; the resulting command comes back through onTimingJitter.
        // isControl and isAuto are fixed to "1" here, while the timer queries cancel with "0".
        Map<String, String> params = new HashMap<>();
        params.put("isControl", "1");
        params.put("isAuto", "1");
        params.put("jitterModel", String.valueOf(jitterModel));//震动模式
        params.put("jitterTime", jitterTime);//震动时长
        params.put("timingTime", timingTime);//定时时长
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.addTimedShock(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/setTimingJitter", params, DialogUtil.createLoadingDialog(this));
    }

    /**
     * 增加定时电击
     */
    public void setTimingShock(int shockModel, int shockLevel, String shockTime, String timingTime) {
        // Requests a timed shock with mode, level, duration and delay. It uses the same
        // addTimedShock request and result handler as setTimingJitter.
        Map<String, String> params = new HashMap<>();
        params.put("isControl", "1");
        params.put("isAuto", "1");
        params.put("shockModel", String.valueOf(shockModel));//电击模式
        params.put("shockLevel", String.valueOf(shockLevel));//电击强度
        params.put("shockTime", shockTime);//电击时长
        params.put("timingTime", timingTime);//定时时长
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.addTimedShock(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/setTimingShock", params, DialogUtil.createLoadingDialog(this));
    }

    /**
     * 更改权限
     */
    public void updateRole(String type, String roleType) {
        // type is the permission number ("1" shock, "2" vibration, as the click handlers pass) and
        // roleType is the new value. The result triggers refreshRole.
        Map<String, String> params = new HashMap<>();
        params.put("roleNum", type);
        params.put("roleType", roleType);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.updatePermission(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/updateRole", params, DialogUtil.createLoadingDialog(this));
    }

    /**
     * 断开通讯
     */
    public void closeSession(int outType) {
        // The pushed outType is "0" whatever outType is passed; the parameter only decides whether
        // this screen finishes. The disconnect listener passes 1 and stays open; the stop button
        // passes 0 and finishes.
        SendProductBean bean = new SendProductBean();
        bean.setOutType("0");
        sendPush(bean, "900039", controllerId, wearerId);
        if (stopDialog != null) {
            stopDialog.dismiss();
        }
        if (stopDialog != null) {
            stopDialog = null;
        }
        if (outType == 0) {
            finish();
        }
    }

    /**
     * 写入蓝牙
     */
    public void writeCommand(String command) {
        // The command is logged before the null check, so a null command is logged as "null" and
        // then produces a toast.
        LogUtil.logError("写入设备的命令:" + command);
        if (command == null) {
            ToastUtil.showToastCenter(getString(2131952348));
            return;
        }
        if (command.length() <= 0) return;

        // After releaseResources the handler is null, so late results from the server cannot reach
        // the toy.
        if (handler == null) return;

        // Each write runs 100 ms later on the handler's thread. Two calls in a row run in the
        // order they were posted.
        handler.postDelayed(() -> writeBluetooth(command), 100);
    }

    /**
     * 初始化
     */
    public void init() {
        // Reads the two extras. Both must be present before initViews and queryBindingInfo use
        // them.
        Intent intent = getIntent();
        toyUid = intent.getStringExtra("toyUid");
        bluetoothAddress = intent.getStringExtra("bluetoothAddress");
    }

    //打开权限设置页面
    public void openAuthority(String typeValue) {
        // Opened for a non-controller user, with the same type values that updateRole uses.
        Intent intent =new Intent(AnalPlugActivity.this, AnalPlugAuthorityActivity.class);
        intent.putExtra("type", typeValue);
        intent.putExtra("toyUid", toyUid);
        startActivity(intent);
    }

    /**
     * 取消定时器
     */
    public void cancelToyTimer(String timerType, String uid, String isControl, String isAuto) {//timerType:1=电击; 2=震动
        // timerType "1" is shock and "2" is vibration. The server query results cancel with
        // isControl and isAuto "0", while the 900053 and 900056 pushes cancel with "1". isCoercive
        // is always "0".
        Map<String, String> params = new HashMap<>();
        params.put("isControl", isControl);
        params.put("isAuto", isAuto);
        params.put("isCoercive", "0");
        params.put("timerType", timerType);
        params.put("timerId", uid);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));//玩具编号
        viewModel.deleteTimer(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/cancelToyTimer", params, DialogUtil.createLoadingDialog(this, getString(2131952689) + "..."));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the binding and view model exist before init and initViews, observers are
        // attached before the first requests, and the Bluetooth search starts last because it
        // needs bluetoothManager.
        binding = DataBindingUtil.setContentView(this, 2131558438);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(DeviceCommandRepository.class);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new ControlClickHandler());
        hideSystemUi(0);
        init();
        initViews();
        observeViewModel();
        queryBindingInfo();
        startBluetoothSearch();
    }

    //释放资源
    public final void releaseResources() {
        // A null handler means resources were already released. finishActivity and onDestroy can
        // both call this method, and the second call returns here.
        if (handler == null) return;
        // Only the toyRole 1 side in remote mode tells the wearer it is leaving, with outType "1",
        // which closes the wearer's stop dialog.
        if (toyStatus == 3 && toyRole == 1 && remoteControlFlag.equals("1")) {
            SendProductBean bean = new SendProductBean();
            bean.setOutType("1");
            sendPush(bean, "900039", wearerId, controllerId);
        }

        // The activity stops receiving EventBus events before Bluetooth and network teardown.
        EventBus.getDefault().unregister(this);

        //注销蓝牙监听
        unregisterBluetooth();

        // Cancels pending OkHttpUtils requests tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);

        if (electricityView != null) {
            electricityView.release();
        }

        if (handler != null) {
            handler = null;
        }
        finish();
    }

    //蓝牙监听
    public final BleConnectStatusListener bluetoothCallback = new BleConnectStatusListener() {

        // Only statuses 16 and 32 are handled. In remote mode (toyStatus 3, toyRole 1, flag "1")
        // status 16 leaves connectState unchanged so the remote state of 2 is kept.
        @Override
        public void onConnectStatusChanged(String address, int status) {
            if (status == 16) {
                if (!(toyStatus == 3 && toyRole == 1 && remoteControlFlag.equals("1"))) {
                    connectState = 1;
                }
            } else if (status == 32) {
                connectState = 0;
                electricityView.setQuantityElectricityView(0);//断开蓝牙 电量置为0
                if (!remoteControlFlag.equals("1")) {
                    startBluetoothSearch();
                }
                if (toyStatus == 3 && toyRole == 2) {
                    closeSession(1);
                }
            }
        }
    };

    //开始蓝牙查询
    public void startBluetoothSearch() {
        // Search plan of LE scans for 3000 ms repeated 3 times, then a 5000 ms classic scan, then
        // a 2000 ms LE scan, run in that order by the library.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();

        bluetoothManager.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                // As in the status listener, remote mode keeps connectState from being lowered
                // when a search starts.
                if (!(toyStatus == 3 && toyRole == 1 && remoteControlFlag.equals("1"))) {
                    connectState = 0;
                }
            }

            @Override
            public void onDeviceFounded(SearchResult result) {
                // Any device other than bluetoothAddress is ignored. The first match stops the
                // search before connecting, so one search yields at most one connection.
                if (result.getAddress().equals(bluetoothAddress)) {
                    bluetoothManager.stopSearch();//暂停搜索设备
                    //连接设备
                    bluetoothManager.connect(result.getAddress(), (code, profile) -> {
                        // After a successful connect, notifications are enabled on the same
                        // service with a separate characteristic. A failed connect code leaves the
                        // state unchanged and starts no new search.
                        if (code == 0) {
                            getBluetoothManager(AnalPlugActivity.this).notify(result.getAddress(), UUID.fromString("0000ac3a-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000ac3c-0000-1000-8000-00805f9b34fb"), new BleNotifyResponse() {
                                @Override
                                public void onNotify(UUID service, UUID characteristic, byte[] value) {
                                    setBluetoothReply(AnalPlugActivity.this, CommonUtils.bytesToHex(value));
                                    LogUtil.logError("设备返回的数据:" + getBluetoothReply(AnalPlugActivity.this));
                                    // Each notification is stored as hex. All values except
                                    // "00d10b" are sent to the server for decoding, and the
                                    // decoded reply arrives in onCommentType.
                                    if (!getBluetoothReply(AnalPlugActivity.this).equals("00d10b")) {//00d10b 不送去解析
                                        sendDecryCommand(getBluetoothReply(AnalPlugActivity.this));
                                    }
                                }

                                @Override
                                public void onResponse(int code) {
                                    // Notifications are live only once this response returns 0.
                                    // Only then is the link marked 2 and the token requested,
                                    // which leads to the first command write in onCurrencyData.
                                    if (code == 0) {
                                        connectState = 2;
                                        dismissConnectDialog();
                                        getToyToken();
                                    }
                                }


                            });
                        }


                    });

                }
            }

            @Override
            public void onSearchStopped() {
            }

            @Override
            public void onSearchCanceled() {
                // Canceling the search sets connectState to 1, except in remote mode.
                if (!(toyStatus == 3 && toyRole == 1 && remoteControlFlag.equals("1"))) {
                    connectState = 1;
                }
            }
        });
    }

    //页面返回监听
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1259 is used by both the setup screen and the friends list. A null result
        // intent is ignored.
        if (requestCode == 1259) {
            if (data == null) return;
            // getStringExtra returns null when "respond" is absent, and calling equals on it then
            // throws.
            if (data.getStringExtra("respond").equals("finish")) {
                // Unbinding or a state change closes this screen and posts a refresh payload for
                // the main list.
                if (data.getStringExtra("Unbound") != null) {
                    finish();
                    EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                }
                if (data.getStringExtra("stateChange") != null) {
                    finish();
                    EventBus.getDefault().post(new Payload("MainFragment01Refresh"));
                }
                // An invite happens only when both "image" and "receiveId" are present. It uses
                // inviteType, which openFriendsList set before opening the list.
                if (data.getStringExtra("image") != null) {
                    if (data.getStringExtra("receiveId") != null) {
                        inviteUser(data.getStringExtra("receiveId"));
                    }
                }
            }
        }
    }

    //销毁界面
    @Override
    public void onDestroy() {
        // releaseResources also runs here, so cleanup happens even when the screen is closed
        // without the back button.
        super.onDestroy();
        releaseResources();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload eventMessage) {
        // The checks below are separate if blocks, not else-if. One payload can match several keys
        // and run several actions in order, though the two drawing branches can return early.
        if (eventMessage.getParams() != null) {
            if (eventMessage.getParams().get("AnalPlugDrawingView01") != null) {
                // While the drawing page is running or locked, drawing input is refused with a
                // toast and the rest of this event is not handled.
                if (drawingFragment.running || drawingFragment.locked) {
                    ToastUtil.showToastCenter(getString(2131952683));
                    return;
                }

                String data = (String) eventMessage.getParams().get("AnalPlugDrawingView01");
                if (data != null) {
                    if (data.length() > 0) {
                        JSONArray array = JSON.parseArray(data);
                        // Builds a hex command: the "00D10b" prefix, the count in hex, then each
                        // array entry. For example, if the count digit and each entry are two
                        // characters, two entries give 12 characters, then 20 zeros bring it to
                        // 32. Longer results are not cut.
                        StringBuilder sb = new StringBuilder("00D10b" + CommonUtils.toHexDigit(array.size()));
                        for (int i = 0; i < array.size(); i++) {
                            sb.append(array.get(i));
                        }
                        while (sb.length() < 32) {
                            sb.append("0");
                        }
                        // The toyRole 1 side in remote mode relays the built command as 900049,
                        // and the wearer writes it to the toy unchanged. Every other case writes
                        // it to the local toy.
                        if (toyStatus == 3 && toyRole == 1 && remoteControlFlag.equals("1")) {
                            SendProductBean bean = new SendProductBean();
                            bean.setPearFlowerCommand(sb.toString());
                            sendPush(bean, "900049", wearerId, controllerId);
                        } else {
                            writeCommand(sb.toString());
                        }
                    }
                }

            }
            // The payload is a mode index. parseInt throws on non-numeric text, and an index at or
            // past the size of jitterValues throws from get.
            if (eventMessage.getParams().get("AnalPlugDrawingView") != null) {
                if (drawingFragment.running || drawingFragment.locked) {
                    ToastUtil.showToastCenter(getString(2131952683));
                    return;
                }

                String data = (String) eventMessage.getParams().get("AnalPlugDrawingView");
                if (data == null) return;
                // In remote mode the index is relayed as 900050. Locally, a command is taken from
                // shockFragment.jitterValues when it has entries; an empty list falls back to a
                // server vibration request of type "0".
                if (toyStatus == 3 && toyRole == 1 && remoteControlFlag.equals("1")) {
                    SendProductBean bean = new SendProductBean();
                    bean.setPearFlowerShockMode(Integer.parseInt(data));
                    sendPush(bean, "900050", wearerId, controllerId);
                } else {
                    if (shockFragment.jitterValues.size() <= 0) {
                        sendInstantJitter(Integer.parseInt(data), "0");
                    } else {
                        writeCommand(shockFragment.jitterValues.get(Integer.parseInt(data)));
                    }
                }

            }
        }
        // Cancel is relayed as 900046 in remote mode, and the receiver calls getStopAll. Otherwise
        // all actions are stopped directly.
        if (eventMessage.getName() != null && eventMessage.getName().equals("AnalPlugCancel")) {
            if (toyStatus == 3 && toyRole == 1 && remoteControlFlag.equals("1")) {
                sendPushWithoutBean( "900046", wearerId, controllerId);
            } else {
                getStopAll();
            }
        }
        // Reply to the peer's 900001, sent only when this side has an active toy link
        // (connectState 2). It carries the local battery level.
        if (eventMessage.getName() != null && eventMessage.getName().equals("toy_push_900001")) {
            if (connectState != 2) return;
            SendProductBean bean = new SendProductBean();
            bean.setElectricity(String.valueOf(battery));
            sendPush(bean, "900002", controllerId, wearerId);
        }
        // 900002 and 9000023 both carry a battery level, and both are handled by applyElectricity.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900002") != null) {
            applyElectricity(eventMessage.getParams().get("toy_push_900002").toString());
        }
        // 9000022 is the controller's confirmation. It shows the non-cancelable stop dialog and
        // fills the vibration command list used by the drawing and 900050 branches.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_9000022") != null) {
            showStopDialog();
            shockFragment.fillJitterValues();
        }
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_9000023") != null) {
            applyElectricity(eventMessage.getParams().get("toy_push_9000023").toString());
        }
        // An outType of "0" means the other side closed the session, so this side clears remote
        // mode and shows battery 0. Any other value only closes the stop dialog.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900039") != null) {
            String data = eventMessage.getParams().get("toy_push_900039").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            if (bean.getOutType().equals("0")) {
                connectState = 0;
                remoteControlFlag = "";
                electricityView.setQuantityElectricityView(0);//电量置为0
                ToastUtil.showToastCenter(getString(2131952110));
            } else {
                if (stopDialog != null) {
                    stopDialog.dismiss();
                }
                if (stopDialog != null) {
                    stopDialog = null;
                }
                ToastUtil.showToastCenter(getString(2131952156));
            }
        }
        // 900045 and 900047 request instant actions. A shock is sent only if the electric mode is
        // non-zero and a vibration only if the shock mode is non-zero, so one push can start both.
        // 900045 uses timer status "0" and 900047 uses "1".
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900045") != null) {
            String data = eventMessage.getParams().get("toy_push_900045").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            if (bean.getPearFlowerElectricMode() != 0) {
                sendInstantShock(bean.getPearFlowerElectricLV(), bean.getPearFlowerElectricMode(), "0");
            }
            if (bean.getPearFlowerShockMode() != 0) {
                sendInstantJitter(bean.getPearFlowerShockMode(), "0");
            }

        }
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900046") != null) {
            getStopAll();
        }
        // Same as 900045, but with timer status "1", which gives a duration of 1800 instead of 3.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900047") != null) {
            String data = eventMessage.getParams().get("toy_push_900047").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            if (bean.getPearFlowerElectricMode() != 0) {
                sendInstantShock(bean.getPearFlowerElectricLV(), bean.getPearFlowerElectricMode(), "1");
            }
            if (bean.getPearFlowerShockMode() != 0) {
                sendInstantJitter(bean.getPearFlowerShockMode(), "1");
            }

        }
        // Writes the command relayed by the drawing branch on the other side, without any change.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900049") != null) {
            String data = eventMessage.getParams().get("toy_push_900049").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            writeCommand(bean.getPearFlowerCommand());
        }
        // Mirrors the local branch of the "AnalPlugDrawingView" event for a relayed mode index.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900050") != null) {
            String data = eventMessage.getParams().get("toy_push_900050").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            if (shockFragment.jitterValues.size() <= 0) {
                sendInstantJitter(bean.getPearFlowerShockMode(), "0");
            } else {
                writeCommand(shockFragment.jitterValues.get(bean.getPearFlowerShockMode()));
            }

        }
        // Creates a timed shock from the pushed fields. Its resulting command comes back through
        // onTimingJitter.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900051") != null) {
            String data = eventMessage.getParams().get("toy_push_900051").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            setTimingShock(bean.getPearFlowerElectricMode(), bean.getPearFlowerElectricLV(), bean.getPearFlowerElectricTime(), bean.getPearFlowerTimingTime());
        }
        // Uses the pushed timer id when present, otherwise the id held by the first child of the
        // timer page. Any exception, such as an unset child fragment, is shown as a toast.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900053") != null) {//删除定时电击数据
            String data = eventMessage.getParams().get("toy_push_900053").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            try {
                String id = bean.getPearFlowerTimerId()!=null?bean.getPearFlowerTimerId():String.valueOf(timerFragment.firstFragment.timerId);
                cancelToyTimer("1", id, "1", "1");
            } catch (Exception e) {
                ToastUtil.showToastCenter("删除定时电击出错：" + e.toString());
            }
        }
        // Creates a timed vibration from the pushed mode, duration and delay.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900054") != null) {
            String data = eventMessage.getParams().get("toy_push_900054").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            setTimingJitter(bean.getPearFlowerShockMode(), bean.getPearFlowerShockTime(), bean.getPearFlowerTimingTime());
        }
        // Same as 900053 for vibration timers, using the second child fragment's timerId as the
        // fallback.
        if (eventMessage.getParams() != null && eventMessage.getParams().get("toy_push_900056") != null) {//删除定时震动
            String data = eventMessage.getParams().get("toy_push_900056").toString();
            Gson gson = new Gson();
            SendProductBean bean = gson.fromJson(data, SendProductBean.class);
            try {
                String id = bean.getPearFlowerTimerId()!=null?bean.getPearFlowerTimerId():String.valueOf(timerFragment.secondFragment.timerId);
                cancelToyTimer("2", id, "1", "1");
            } catch (Exception e) {
                ToastUtil.showToastCenter("删除定时震动出错：" + e.toString());
            }
        }
    }

    /**
     * Invites the chosen friend with the stored inviteType. Its result goes to onCurrency, which
     * shows a toast on success.
     */
    public void inviteUser(String receiveId) {
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("type", inviteType);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.postCommand(this, AppConfig.getApiBaseUrl() + "/feign/inviteUser/saveToyInviteUser", params, DialogUtil.createLoadingDialog(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The name is read again on every resume, so a rename made on the setup screen shows
        // without a new request.
        binding.textFourth.setText(AppConfig.getCurrentToyName());//更新玩具名称
    }

    /**
     * 解析蓝牙回复数据
     */
    public void sendDecryCommand(String command) {
        // The raw notification hex is encrypted and sent in a JSON body. The server's decoding
        // comes back to onCommentType.
        String s = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, command);
        DecryBluetoothCommandBean bean = new DecryBluetoothCommandBean();
        bean.setLockCommand(s);
        bean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        viewModel.decryptBluetoothCommand(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/decryBluetoothCommand", data);
    }


    /**
     * 查询定时指令
     */
    public void queryToyTimer(String timerType) {
        // timerType "0" uses fetchDeviceTimer and any other value uses queryDeviceTimer. Both hit
        // the same endpoint with the same parameters, so only the repository method and the stream
        // it reports to differ.
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        if (timerType.equals("0")) {
            viewModel.fetchDeviceTimer(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/queryToyTimer", params, DialogUtil.createLoadingDialog(this, getString(2131952686) + "..."));
        } else {
            viewModel.queryDeviceTimer(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/queryToyTimer", params, DialogUtil.createLoadingDialog(this, getString(2131952686) + "..."));
        }
    }

    public void showStopDialog() {
        // The dialog is built and shown only when none exists. closeSession and the 900039 handler
        // set it back to null, which allows it to show again later.
        if (stopDialog == null) {
            final View view = View.inflate(this, 2131558658, null);
            stopDialog = new AlertDialog.Builder(this).setView(view).create();
            view.findViewById(R.id.stopLayout).setOnClickListener(v -> onStopClick(v));
            if (stopDialog != null) {
                stopDialog.setCancelable(false);
            }
            // setCancelable(false) above means the dialog closes only through its stop button,
            // dismissal in closeSession, or the 900039 handler.
            if (stopDialog != null) {
                showDialogIfNeeded(stopDialog, 0);
            }
        }
    }

    /**
     * Stops any search, disconnects, and removes the listener registered in initViews. After a
     * disconnect, no listener is left to restart the search.
     */
    public void unregisterBluetooth() {
        if (bluetoothManager != null) {
            bluetoothManager.stopSearch();
            bluetoothManager.disconnect(bluetoothAddress);
            bluetoothManager.unregisterConnectStatusListener(bluetoothAddress, bluetoothCallback);
        }
    }

    /**
     * Nothing in this class creates connectDialog; it is only closed here once notifications
     * become active.
     */
    public void dismissConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        if (connectDialog != null) {
            connectDialog = null;
        }
    }

    /**
     * Shared decoder for command responses. It returns "" on an auth failure or null data, and
     * every caller either checks for the empty string or passes it to writeCommand, which ignores
     * it.
     */
    public String buildCommand(CurrencyDataModel bean) {
        if (handleAuthFailure(bean.getState())) {
            return "";
        }
        if (bean.getData() == null) return "";
        return EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, bean.getData());
    }

    /**
     * 玩具震动
     */
    public void sendInstantJitter(int jitterModel, String timerStatus) {//timerStatus:0=立即震动;1=持续震动
        // timerStatus "0" sends a duration of 3 and any other value sends 1800. The result is
        // delivered on the pulse stream and written by applyJitterCommand.
        Map<String, String> params = new HashMap<>();
        params.put("jitterModel", String.valueOf(jitterModel));
        params.put("jitterTime", timerStatus.equals("0") ? "3" : "1800");
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.sendInstantShake(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/getInstantJitter", params);
    }

    /**
     * 玩具电击
     */
    public void sendInstantShock(int electricLV, int electricMode, String timerStatus) {//timerStatus:0=立即电击;1=持续电击
        // Same duration rule as sendInstantJitter. The result is delivered on the vibrate stream
        // and written by applyShockCommand.
        Map<String, String> params = new HashMap<>();
        params.put("shockLevel", String.valueOf(electricLV));
        params.put("shockModel", String.valueOf(electricMode));
        params.put("shockTime", timerStatus.equals("0") ? "3" : "1800");
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.sendShake(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/getInstantShock", params);
    }


    /**
     * 获取控制佩戴角色
     */
    public void getRole() {
        Map<String, String> params = new HashMap<>();
        // Unlike the other requests, the toyUid here is paired with the random time string, the
        // same helper sendPush uses for its timestamp.
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getRandomTimeString()));
        viewModel.fetchDeviceRole(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/getRole", params,DialogUtil.createLoadingDialog(this));
    }

    /**
     * 中断设备所有命令
     */
    public void getStopAll() {
        // No loading dialog is shown. The cancel command comes back on the cancel-all stream and
        // is written by applyTimerCommand.
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.cancelAllVibration(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/getStopAll", params);
    }

    /**
     * 查询玩具绑定详情信息
     */
    public void queryBindingInfo() {
        // The first request of the screen. Its result calls onBindingInfo, which may in turn fetch
        // permissions and send 900001.
        Map<String, String> params = new HashMap<>();
        params.put("bluetoothAddress", bluetoothAddress);
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.fetchDeviceInfo(this, AppConfig.getApiBaseUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", params, DialogUtil.createLoadingDialog(this, getString(2131952319) + "..."));//玩具绑定详情
    }


    /**
     * 获取唯一认证码
     */
    public void getToyToken() {
        // Called only after notifications are active. The token response is written to the toy in
        // onCurrencyData.
        Map<String, String> params = new HashMap<>();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.fetchToken(this, AppConfig.getApiBaseUrl() + "/feign/toyPearflowerBluetooth/getToyToken", params);
    }

}
