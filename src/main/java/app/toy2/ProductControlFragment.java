/*
 * Drives a Bluetooth toy from one screen: it finds and connects to the toy, reads its height and
 * angle notifications, and sends mode, pattern, intensity and sensitivity settings, with three
 * modes shown as ViewPager pages. Local commands are hex strings that are encrypted and posted to
 * the server through DeviceViewModel. The LiveData replies are decrypted and written to the toy
 * over BLE after a short delay, and some notifications go back to the server the same way. When
 * the connection type is "1", the same settings travel as encrypted WebSocket messages instead.
 * The shared encryptionType field is set by each sender, and the notify handler switches on it to
 * decide how to read the next reply. fetchData builds the state and release tears it down.
 */
package app.toy2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.pager.FragmentListPagerAdapter;

import app.base2.LazyFragment;

import com.inuker.bluetooth.library.BluetoothClient;

import callback.DeviceStateCallback;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.FriendsListActivity;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.ProductDevilBean;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.local.interfacebean.ElectricShockRecordBean;
import taldedor.qiui.com.bean.network.ElectricShockRecordModel;
import taldedor.qiui.com.bean.network.ToBluetoothModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import app.config.AppPreferences;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;

import app.binding.ProductControlBinding;

import app.model.Payload;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;

import org.greenrobot.eventbus.ThreadMode;

import com.inuker.bluetooth.library.search.response.SearchResponse;

import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import app.util.BluetoothHelper;
import app.util.CommonUtils;
import app.util.TimeUtils;
import app.util.DateUtils2;
import app.util.DialogUtil;
import app.util.DialogHelper;
import app.util.ViewAnimUtil;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.shop.DeviceViewModel;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Control fragment that also listens for page changes, so that swiping between the three pages
 * switches the active mode through onModeChanged.
 */
public class ProductControlFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    /**
     * Inflated in onCreateView only when an activity is attached, so most methods assume it is
     * non-null once fetchData has run.
     */
    public ProductControlBinding binding;
    /**
     * Cast from getActivity in initProduct and set to null in release; several senders return
     * early once it is null.
     */
    public ProductActivity productActivity;
    /**
     * Holds the safe distance and sensitivity set in initProduct, and later the first distance the
     * toy reports after a status query.
     */
    public ProductDevilBean devilBean;
    /**
     * Created in initProduct; release stops its search, disconnects and unregisters bleCallback
     * for deviceId.
     */
    public BluetoothClient bleManager;

    public final String placeholderText = "";
    /**
     * Filled from the friends list result in onActivityResult and sent by saveInviteUser.
     */
    public String receiveId = "";
    /**
     * "1" when the controller slot was tapped and "2" when the wearer slot was tapped;
     * openFriendsList records it and saveInviteUser sends it.
     */
    public String inviteType = "";
    /**
     * MAC address of the toy, taken from the activity state; search results are matched against it
     * and writes are addressed to it.
     */
    public String deviceId = "";
    /**
     * Parsed from the server reply to the startup timestamp command and cleared on disconnect; an
     * empty value is the "not connected yet" gate that many click handlers and senders check, and
     * it is spliced into every command string.
     */
    public String deviceCode = "";


    /**
     * Encrypted form of deviceId, sent as a request parameter when binding details are loaded.
     */
    public String bluetoothAddress = "";
    /**
     * Default receiver of socket messages when sendProductMessage gets no explicit user ID.
     */
    public String wearerUserId = "";
    /**
     * Saved to prefs when binding details arrive; sendDeviceReport sends to it only for report
     * code 0, and onShareClick passes it as the receiver.
     */
    public String controllerUserId = "";
    public String toyName = "";
    public String toyUid = "";
    /**
     * Fragment-scoped view model; each request method has its own LiveData that observeViewModel
     * routes to one handler here.
     */
    public DeviceViewModel viewModel;

    /**
     * Page 0: shows height data points and switches between two panels on notifications.
     */
    public SensitivityFragment2 firstPageFragment;
    /**
     * Page 1: shows angle offsets from the captured baseline as bars.
     */
    public SensitivityFragment secondPageFragment;


    /**
     * One Handler per mode timer, each running its own ticker; release sets all of them to null,
     * after which the stop methods skip them.
     */
    public Handler crawlHandler = new Handler();
    public Handler imprisonHandler = new Handler();
    public Handler atWillHandler = new Handler();
    /**
     * Used only to delay BLE writes and JSON applying; once release sets it to null,
     * queueWriteCommand and writeDelayed drop their work.
     */
    public Handler writeHandler = new Handler();

    /**
     * Created on the first press of the shock button and cancelled and set to null when it is
     * released, because a cancelled java.util.Timer cannot take new tasks.
     */
    public Timer pollTimer;

    /**
     * Seconds elapsed per mode, bumped by the tickers and included in the device report.
     */
    public int crawlTime = 0;
    public int imprisonTime = 0;
    public int atWillTime = 0;
    /**
     * Shock counts per mode; the label shows the count for the current mode.
     */
    public int confinementShockCount = 0;
    public int imprisonShockCount = 0;
    public int atWillShockCount = 0;

    /**
     * Distance read from the first status reply in state 2, before the safe distance is added;
     * sent by sendInitialHeight.
     */
    public int initDistance = 0;

    // 是否处于阈值范围内
    public boolean inThreshold = false;

    /**
     * True while crawl mode is active; it gates adding height points to the chart and resending
     * crawl commands.
     */
    public boolean crawling = false;
    /**
     * Set on the first crawl start; before that, startCrawl only sends a status query instead of a
     * crawl command.
     */
    public boolean crawlStateInit = false;


    /**
     * Guards startCrawlTimer so that repeated starts do not post a second crawlTicker, which would
     * double the count rate.
     */
    public boolean timerStarted = false;

    /**
     * Connection timeout timer; like pollTimer it is set to null after cancel so that
     * startCountdown creates a new one.
     */
    public Timer countdownTimer;


    /**
     * Reply state rather than a cipher choice: each command sender stores a number here, and the
     * notify callback, writeDecryptedCommands and handleToBluetoothResponse switch on it. -1 means
     * no command has been sent yet.
     */
    public int encryptionType = -1;

    /**
     * Two or more lowercase hex digits spliced into the crawl command; while it is empty,
     * startCrawl sends nothing after the first call.
     */
    public String heightHex = "";
    /**
     * Last accepted height reading, reused when the toy reports the byte "02".
     */
    public int crawlHeight;

    /**
     * Height threshold used by checkHeightThreshold; a crossing above it counts a shock in crawl
     * mode.
     */
    public int heightLevel = 1;
    public int heightRange = 0;
    /**
     * Hex of the latest BLE notification, overwritten on every notify.
     */
    public String lastResponse = "";
    public AlertDialog loadingDialog;

    // 初始化角度值为极大负数，标志未初始化
    public int angleX = -111111;
    /**
     * Same meaning as angleX above; sendDeviceReport sends an empty string while a value still
     * holds the sentinel.
     */
    public int angleY = -111111;
    public int angleZ = -111111;
    /**
     * Counts the angle notifications skipped before the first baseline is taken; nothing shown
     * here resets it.
     */
    public int retryCount = 0;       // 重试计数器
    public boolean angleSet = false; // 是否已初始化成功

    /**
     * Hex angle range spliced into the imprison and device status commands; empty until
     * setAngleRange runs.
     */
    public String angleRangeHex = "";

    /**
     * Degrees of allowed deviation on each axis; the socket message sends it in decimal, while the
     * device command uses angleRangeHex.
     */
    public int angleRange = 30;
    /**
     * Intensity slider value from 0 to 100, bucketed by tens in applyRangeLevel.
     */
    public int rangeValue = 0;

    /**
     * Crawl sensitivity hex set by the sensitivityType event to "01", "03", "05" or "07";
     * sendDeviceReport also puts it in the mode 3 data.
     */
    public String sensitivity = "02";

    /**
     * Pattern and intensity hex bytes for mode 0; the fields ending in 2 and 3 below serve modes 1
     * and 2.
     */
    public String pattern1 = "02";
    public String electric1 = "01";

    /**
     * Imprison sensitivity hex set by the D2sensitivityType event to "06", "09", "0C" or "0F".
     */
    public String sensitivity2 = "02";
    public String electric2 = "01";

    public String pattern2 = "02";
    public String electric3 = "04";

    public String pattern3 = "02";

    /**
     * Battery label text such as "85%", captured when the startup reply is parsed and sent in the
     * device report.
     */
    public String electricity = "";

    /**
     * Listens for connection changes on deviceId; registered in initProduct and unregistered in
     * release.
     */
    public final BleConnectStatusListener bleCallback = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int bluetoothState) {
            // 连接断开后重新搜索设备
            if (bluetoothState == 32) {
                // Clearing deviceCode re-locks the controls that require a connection until the
                // startup reply arrives again.
                deviceCode = "";
                // The loading dialog stays open until the startup reply hides it or the 30-second
                // countdown dismisses it.
                getDialog(ProductControlFragment.this).show();
                startBleSearch();
                startCountdown();
            }
        }
    };

    /**
     * Each run adds one second and reposts itself one second later, so it keeps ticking until
     * removeCallbacks is called.
     */
    public final Runnable crawlTicker = new Runnable() {
        @Override
        public void run() {
            // Pre-increment, so the first run shows 1 second rather than 0.
            int seconds = ++crawlTime;
            binding.timeText.setText(DateUtils2.formatDuration(seconds));
            // Goes through the static accessor; after release it returns null and this repost
            // would fail, which is why the stop methods remove the callback before the handlers
            // are set to null.
            getCrawlHandler(ProductControlFragment.this).postDelayed(this, 1000L);
        }
    };

    /**
     * Same pattern as crawlTicker, for the imprison time.
     */
    public final Runnable imprisonTicker = new Runnable() {
        @Override
        public void run() {
            int seconds = ++imprisonTime;
            binding.timeText.setText(DateUtils2.formatDuration(seconds));
            getImprisonHandler(ProductControlFragment.this).postDelayed(this, 1000L);
        }
    };

    /**
     * Same pattern as crawlTicker, for the at-will time.
     */
    public final Runnable atWillTicker = new Runnable() {
        @Override
        public void run() {
            int seconds = ++atWillTime;
            binding.timeText.setText(DateUtils2.formatDuration(seconds));
            getAtWillHandler(ProductControlFragment.this).postDelayed(this, 1000L);
        }
    };

    /**
     * Returns true on every event, including the early exit, so the button keeps receiving the
     * gesture and ACTION_UP reaches this method after ACTION_DOWN.
     */
    private boolean handleTouchAction(View v, MotionEvent event) {
        // With a local connection and no device code yet, the press is swallowed and does nothing.
        if (productActivity.isConnType.equals("0") && deviceCode.length() <= 0) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing starts the 500 ms poll that repeats the current command while the
                // finger is down.
                startPollTimerIfNeeded();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling stops the poll and counts one shock; passing 0 selects the
                // first socket message when there is no device code.
                incrementShockCount(0);
                break;
        }
        return true;
    }

    /**
     * While an expired lock time is set, this shows the duration dialog instead of opening the
     * invite list.
     */
    private void onControllerClick(ToyBindingInfoDetailBean toyBindingInfoDetailBean, View v) {
        if (toyBindingInfoDetailBean.getData().getExpiredLockDateTime() != null) {
            new DialogHelper().showDurationDialog(getActivity(), toyBindingInfoDetailBean.getData().getExpiredLockDateTime());
            return;
        }
        openFriendsList("1");
    }

    /**
     * Opens the friends list in wearer invite mode.
     */
    private void onWearerClick(View v) {
        openFriendsList("2");
    }

    /**
     * 显示绑定详细信息
     *
     * @param toyBindingInfoDetailBean 绑定详细信息对象
     */
    private void showBindingDetail(ToyBindingInfoDetailBean toyBindingInfoDetailBean) {
        // handleAuthFailure is checked first in every LiveData handler here, and returns early so
        // no binding data is applied.
        if (handleAuthFailure(toyBindingInfoDetailBean.getState())) {
            return;
        }
        // Any exception while applying the data, such as a missing nested user, ends in a single
        // error toast, and the UI may be left half updated.
        try {
            if (toyBindingInfoDetailBean.getData() != null) {
                // 将绑定信息存储到产品Activity
                productActivity.expiredLockDateTime = toyBindingInfoDetailBean.getData().getExpiredLockDateTime();
                productActivity.setToyBindingInfo(toyBindingInfoDetailBean);

                // 显示控制者和佩戴者信息
                showControllerInfo(toyBindingInfoDetailBean);
                showWearerInfo(toyBindingInfoDetailBean);

                // 获取用户ID信息
                controllerUserId = String.valueOf(toyBindingInfoDetailBean.getData().getControllerUser().getUserId());
                // getUserId is converted with String.valueOf, so a null ID becomes the text "null"
                // rather than an exception.
                wearerUserId = String.valueOf(toyBindingInfoDetailBean.getData().getWearerUser().getUserId());
                // Stored so that other screens can read the controller ID from prefs.
                prefs.setControllerId(controllerUserId);
                toyUid = toyBindingInfoDetailBean.getData().getToyUid();
                toyName = toyBindingInfoDetailBean.getData().getToyName();

                productActivity.logMessage("" + toyUid);
                productActivity.logMessage("" + toyName);

                // 处理控制者
                if (toyBindingInfoDetailBean.getData().getStatus() == 2 ||
                        toyBindingInfoDetailBean.getData().getStatus() == 0) {
                    // Status 2 or 0 leaves the controller slot open: a placeholder avatar is shown
                    // and tapping it invites a controller.
                    binding.controllerAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.add_head));
                    binding.controllerAvatar.setOnClickListener(v ->
                            onControllerClick(toyBindingInfoDetailBean, v)
                    );
                } else {
                    // Otherwise the avatar URL is built from the image base URL plus the user's
                    // avatar path, and the user ID is passed along for the click.
                    ImageLoader.loadClickableImage(getContext(), prefs.getImageBaseUrl() + toyBindingInfoDetailBean.getData().getControllerUser().getAvatar(),
                            binding.controllerAvatar, String.valueOf(toyBindingInfoDetailBean.getData().getControllerUser().getUserId()));
                }

                // 处理佩戴者
                if (toyBindingInfoDetailBean.getData().getStatus() == 1 ||
                        toyBindingInfoDetailBean.getData().getStatus() == 0) {
                    // Status 1 or 0 leaves the wearer slot open, in the same way as the controller
                    // slot.
                    binding.wearerAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.add_head));
                    binding.wearerAvatar.setOnClickListener(v ->
                            onWearerClick(v)
                    );
                } else {
                    ImageLoader.loadClickableImage(getContext(), prefs.getImageBaseUrl() + toyBindingInfoDetailBean.getData().getWearerUser().getAvatar(),
                            binding.wearerAvatar, String.valueOf(toyBindingInfoDetailBean.getData().getWearerUser().getUserId()));
                }

                // 授权按钮显示控制
                if (toyBindingInfoDetailBean.getData().getStatus() == 3 &&
                        toyBindingInfoDetailBean.getData().getToyRole() == 2) {
                    // The authorize button appears only when both status 3 and role 2 hold; any
                    // other mix hides it.
                    binding.authorizeButton.setVisibility(View.VISIBLE);
                } else {
                    binding.authorizeButton.setVisibility(View.GONE);
                }

                // 显示临时权限图标
                if (toyBindingInfoDetailBean.getData().getAuthorityTimingTime() > 0) {
                    // When the timing time is 0 or less, the icon is not changed here and keeps
                    // its previous visibility.
                    binding.timingIcon.setVisibility(View.VISIBLE);
                    // Role 1 gets the cyan icon and every other role gets the crimson one.
                    if (toyBindingInfoDetailBean.getData().getToyRole() == 1) {
                        binding.timingIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.timing_authorization_cyan));
                    } else {
                        binding.timingIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.timing_authorization_crimson));
                    }
                }

                // 更新产品Activity状态
                productActivity.toyState.setBindingStatus(toyBindingInfoDetailBean.getData().getStatus());
                // Copies status and role flags into the activity's shared toy state so that the
                // rest of the screen can read them.
                productActivity.toyState.setToyRole(toyBindingInfoDetailBean.getData().getToyRole());
                productActivity.toyState.setRoleFlag(toyBindingInfoDetailBean.getData().getRoleFlag());
                productActivity.toyState.setToyPublic(toyBindingInfoDetailBean.getData().getToyPublic());

            }
        } catch (Exception e) {
            ToastUtil.showToastCenter("获取设备详情出错");
        }
    }

    /**
     * Reply to saveInviteUser: once the auth check passes, it shows a fixed toast without reading
     * the model's data.
     */
    private void handleCurrencyResult(CurrencyModel currencyModel) {

        if (handleAuthFailure(currencyModel.getState())) {
            return;
        }
        // The toast is shown for every non-auth-failure reply; no other state of the model is
        // checked here.
        ToastUtil.showToastCenter(getString(R.string.AcsiNoBean));

    }

    /**
     * Reply to decryptAndUpload: decrypts each returned command and queues it for the BLE write,
     * but only when the current reply state is 0 or from 2 to 11.
     */
    private void writeDecryptedCommands(ElectricShockRecordModel electricShockRecordModel) {

        if (handleAuthFailure(electricShockRecordModel.getState())) {
            return;
        }
        // A null or empty list ends quietly, with no write and no message.
        if (electricShockRecordModel.getData() == null) {

            return;
        }
        if (electricShockRecordModel.getData().size() <= 0) {

            return;
        }
        for (int i = 0; i < electricShockRecordModel.getData().size(); i++) {
            // Each list entry is decrypted on its own, so a reply with three entries produces
            // three writes, each delayed 100 ms from the moment it is queued.
            String cellRespon = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, electricShockRecordModel.getData().get(i));
            switch (encryptionType) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    queueWriteCommand(cellRespon);
                    break;
                // States -1 and 1, and any other value, drop the decrypted commands.
                default:

                    break;
            }
        }
    }

    /**
     * Reply to unlockToy: unlike writeDecryptedCommands, this queues every decrypted command
     * whatever the reply state is.
     */
    private void handleShockResponses(ElectricShockRecordModel electricShockRecordModel) {


        if (handleAuthFailure(electricShockRecordModel.getState())) {

            return;
        }
        if (electricShockRecordModel.getData() == null) {

            return;
        }
        if (electricShockRecordModel.getData().size() <= 0) {

            return;
        }
        for (int i = 0; i < electricShockRecordModel.getData().size(); i++) {
            String cellRespon = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, electricShockRecordModel.getData().get(i));
            // Each command is queued before it is logged; queueWriteCommand itself returns early
            // once writeHandler has been set to null.
            queueWriteCommand(cellRespon);
            LogUtil.logError("电击命令的返回：" + cellRespon);

        }
    }

    /**
     * Reply to sendCommand; the decrypted payload is parsed only in state 0, which is the startup
     * timestamp reply. States 8 and 11 only log it, and every other state ignores it.
     */
    private void handleToBluetoothResponse(ToBluetoothModel toBluetoothModel) {

        if (handleAuthFailure(toBluetoothModel.getState())) {

            return;
        }
        // Decrypts the single data string of the reply; the code below checks it for null only in
        // state 0.
        String cell38 = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, toBluetoothModel.getData());

        switch (encryptionType) {
            case 0:
                //启动
                LogUtil.logError("" + cell38);
                // A null or short payload leaves deviceCode empty, so the controls stay locked and
                // the countdown keeps running.
                if (cell38 == null) return;
                if (cell38.length() < 12) return;
                // Characters 4 to 11 hold the 8-hex-digit device code that is spliced into later
                // commands.
                deviceCode = cell38.substring(4, 12);
                // Battery bytes at characters 24 to 27; a payload of 12 to 27 characters passes
                // the length check above but throws here.
                int caht = Integer.valueOf(cell38.substring(24, 26), 16);
                int xiaoc = Integer.valueOf(cell38.substring(26, 28), 16);
                // Linear conversion truncated to an int, for example if packShort returns 4000:
                // 4000 × 0.1343 = 537.2, minus 450.58 = 86.62, which gives 86.
                int height = (int) (TimeUtils.packShort(caht, xiaoc) * 0.1343 - 450.58);
                ViewGroup.LayoutParams layoutParams = binding.batteryLevelView.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
                // Bar height uses integer division on the unclamped value, for example 86 × 14 =
                // 1204, /100 = 12, ×2 = 24; the clamping below changes only the label.
                int height1 = height * 14 / 100 * 2;
                layoutParams1.height = height1;
                binding.batteryLevelView.setLayoutParams(layoutParams1);
                // The label is kept between 2% and 100%, so a converted value of -5 shows as "2%".
                if (height > 100) {
                    height = 100;
                }
                if (height < 2) {
                    height = 2;
                }
                binding.batteryText.setText(height + "%");
                // Keeps the label text, with its percent sign, for sendDeviceReport.
                electricity = binding.batteryText.getText().toString();
                //开启第三页
                if (deviceCode.length() > 0) {
                    // State 11 means the next notifications are forwarded by decryptAndUpload; the
                    // pager moves to the third page, which fires onPageSelected and therefore
                    // onModeChanged(2).
                    encryptionType = 11;
                    binding.viewPager.setCurrentItem(2);
                }
                // Hides rather than dismisses, so the same dialog can be shown again by
                // bleCallback after a disconnect.
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                // A successful startup reply ends the 30-second connection timeout.
                stopCountdown();
                break;
            // In states 8 and 11 the decrypted payload is only logged.
            case 8:
            case 11:
                LogUtil.logError("" + cell38);
                break;
            default:

                break;

        }
    }

    /**
     * Steps the slider down by 10 and stops at 0, for example 35 becomes 25 and 8 becomes 0; it
     * then applies the new level.
     */
    private void onMinusClick(RangeSeekBar seekBar, View v) {
        // The slider and rangeValue are updated together because the slider listener is not relied
        // on for button steps.
        if (rangeValue > 10) {
            seekBar.setProgress(rangeValue - 10, 100);
            rangeValue -= 10;
        } else {
            seekBar.setProgress(0, 100);
            rangeValue = 0;
        }
        applyRangeLevel();
    }

    /**
     * Steps up by 10 and caps at 100, for example 85 becomes 95 and 95 becomes 100.
     */
    private void onPlusClick(RangeSeekBar seekBar, View v) {
        if (rangeValue > 90) {
            seekBar.setProgress(100, 100);
            rangeValue = 100;
        } else {
            seekBar.setProgress(rangeValue + 10, 100);
            rangeValue += 10;
        }
        applyRangeLevel();
    }

    /**
     * Applies a remote status JSON: switches to the control layout, draws the battery and moves to
     * the page for the reported mode.
     */
    private void applyProductJson(String event) {
        // State 3 hides the search views before the data is drawn.
        setSearchState(3);
        // A missing electricity field or a value that is not a number makes the parsing below
        // throw.
        SendProductBean sendProductBean = new Gson().fromJson(event, SendProductBean.class);
        //设置电量
        int progress = Integer.parseInt(sendProductBean.getElectricity().replaceAll("%", ""));
        ViewGroup.LayoutParams layoutParams = binding.batteryLevelView.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
        // Same bar formula as the local battery, for example 75 gives 75 × 14 = 1050, /100 = 10,
        // ×2 = 20.
        int height = progress * 14 / 100 * 2;
        layoutParams1.height = height;
        binding.batteryLevelView.setLayoutParams(layoutParams1);

        binding.batteryText.setText(progress + "%");
        // Mode codes "1", "2" and "3" map to pages 0, 1 and 2, and each shows that mode's own
        // elapsed time; any other code leaves the page as it is.
        switch (sendProductBean.getDevilModel()) {
            case "1":
                binding.viewPager.setCurrentItem(0);
                binding.timeText.setText(DateUtils2.formatDuration(crawlTime));
                break;
            case "2":
                binding.viewPager.setCurrentItem(1);
                binding.timeText.setText(DateUtils2.formatDuration(imprisonTime));
                break;

            case "3":
                binding.viewPager.setCurrentItem(2);
                binding.timeText.setText(DateUtils2.formatDuration(atWillTime));
                break;
        }

    }

    /**
     * The only place in this class that writes to the toy; the hex text is turned into bytes and
     * only a non-zero result code is logged.
     */
    private void connectAndWrite(String cell27) {
        bleManager.write(
                deviceId,
                UUID.fromString(""),
                UUID.fromString(""),
                CommonUtils.hexToBytes(cell27),
                code -> logCallbackCode(code)
        );
    }


    /**
     * Sets the label for the chosen pattern (1 to 4), stores the pattern code in the current
     * mode's pattern field, then resends the settings for that mode.
     */
    public void onPatternSelected(int patternType, PopupWindow popupWindow) {
        String patternValue = "";
        if (patternType == 1) {
            binding.patternText.setText(getString(R.string.constraint_mode));
            patternValue = "";
        } else if (patternType == 2) {
            binding.patternText.setText(getString(R.string.voyeurism_mode));
            patternValue = "";
        } else if (patternType == 3) {
            binding.patternText.setText(getString(R.string.desire_hunger_strike));
            patternValue = "";
        } else if (patternType == 4) {
            binding.patternText.setText(getString(R.string.scared));
            patternValue = "";
        }



        // 更新当前模式的图案
        if (prefs.getMode() == 0) {
            pattern1 = patternValue;
        }
        if (prefs.getMode() == 1) {
            pattern2 = patternValue;
        }
        if (prefs.getMode() == 2) {
            pattern3 = patternValue;
        }

        // State 5 makes the next notification only reset the state to 3.
        encryptionType = 5;
        // Connection type "1" sends the settings as a socket message, and the other type sends a
        // device command; in mode 0, both paths resend only while crawling.
        if (productActivity.isConnType.equals("1")) {
            if (prefs.getMode() == 0) {
                if (crawling) sendModel1Data();

            }
            if (prefs.getMode() == 1) sendModel2Data();
            if (prefs.getMode() == 2) sendModel3Data();
        } else {
            if (prefs.getMode() == 0) {
                if (crawling) startCrawl();
            }
            if (prefs.getMode() == 1) sendImprisonCommand();
            if (prefs.getMode() == 2) sendAtWillCommand();
        }
        // The popup is closed last, so its dismiss listener restores the window alpha after the
        // command has gone out.
        if (popupWindow != null) popupWindow.dismiss();
    }

    /**
     * Stores a new height threshold as a decimal level and as a zero-padded hex byte, then resends
     * the crawl settings.
     */
    public void setHeightLevel(int newHeightPercent) {
        encryptionType = 7;
        // Integer.toHexString gives lowercase digits without padding, for example 5 gives "5" and
        // 200 gives "c8".
        String hexPercent = Integer.toHexString(newHeightPercent);
        // Pads a single digit, so 5 becomes "05"; values of 256 or more would give three digits.
        if (hexPercent.length() == 1) hexPercent = "0" + hexPercent;
        heightHex = hexPercent;
        heightLevel = newHeightPercent;

        // State 7 is set above in both cases, but only the local path sends a device command.
        if (productActivity.isConnType.equals("1")) {
            sendModel1Data();
        } else {
            startCrawl();
        }
    }

    /**
     * Sets the pattern label from the current mode's stored pattern code; a code that matches none
     * of the four checks leaves the label unchanged.
     */
    public void refreshPatternLabel() {
        String textPattern = "";
        if (prefs.getMode() == 0) {
            textPattern = pattern1;
        }
        if (prefs.getMode() == 1) {
            textPattern = pattern2;
        }
        if (prefs.getMode() == 2) {
            textPattern = pattern3;
        }
        if (textPattern.equals("02")) {
            binding.patternText.setText(getString(R.string.scared));
        }
        if (textPattern.equals("07")) {
            binding.patternText.setText(getString(R.string.desire_hunger_strike));
        }
        if (textPattern.equals("")) {
            binding.patternText.setText(getString(R.string.voyeurism_mode));
        }
        if (textPattern.equals("11")) {
            binding.patternText.setText(getString(R.string.constraint_mode));
        }
    }


    /**
     * Moves to the crawl page and, when the height is not empty, sends the reading to the receiver
     * stored in prefs.
     */
    public void sendPosition(String height) {
        binding.viewPager.setCurrentItem(0);
        // An empty height still switches the page but sends nothing.
        if (height.length() <= 0) return;
        SendProductBean sendProductBean = new SendProductBean();
        sendProductBean.setPosition(height);
        sendProductMessage(sendProductBean, "", prefs.getReceiveUserId(), "");
    }



    /**
     * Teardown: tells the remote side that this user left, stops BLE, removes all tickers, drops
     * the handlers, the timer and the dialog, and leaves EventBus.
     */
    public void release() {
        // Removes this fragment from the shared device state callback.
        DeviceStateCallback.getInstance().unregister(this);
        if (productActivity != null) {
            // Only a remote session with role 1 sends the leave message, with out type "1".
            if (productActivity.isConnType.equals("1")) {
                if (productActivity.toyState.getToyRole() == 1) {
                    SendProductBean sendProductBean = new SendProductBean();
                    sendProductBean.setOutType("1");
                    sendProductMessage(sendProductBean, "", "", "");
                }
            }



        }

        // Stops any search before disconnecting, so a scan result cannot start a new connection
        // after teardown.
        if (bleManager != null) {
            bleManager.stopSearch();
            bleManager.disconnect(deviceId);
            bleManager.unregisterConnectStatusListener(deviceId, bleCallback);
        }
        // Callbacks are removed before the handlers are set to null; after that, the null checks
        // in the stop methods skip them.
        if (crawlHandler != null) {
            crawlHandler.removeCallbacks(crawlTicker);
        }
        if (imprisonHandler != null) {
            imprisonHandler.removeCallbacks(imprisonTicker);
        }
        if (atWillHandler != null) {
            atWillHandler.removeCallbacks(atWillTicker);
        }

        // With writeHandler null, any later BLE write or delayed JSON apply is dropped.
        crawlHandler = null;
        imprisonHandler = null;
        atWillHandler = null;
        writeHandler = null;
        // Cancels the shock poll if the button is still held.
        stopPollTimer();
        if (productActivity != null) {
            productActivity = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the three angles as decimal text; a flag of 0 also moves to the angle page.
     */
    public void sendAngle(int x, int y, int z, int switchFlag) {
        if (switchFlag == 0) {
            binding.viewPager.setCurrentItem(1);
        }
        SendProductBean sendProductBean = new SendProductBean();
        sendProductBean.setAngleX(x + "");
        sendProductBean.setAngleY(y + "");
        sendProductBean.setAngleZ(z + "");
        sendProductMessage(sendProductBean, "", prefs.getReceiveUserId(), "");


    }


    /**
     * Scans for the toy and, when deviceId is found, connects, enables notifications and parses
     * each notification according to encryptionType.
     */
    public void startBleSearch() {
        // Three LE scans of 3 seconds, then one 5-second classic scan, then one 2-second LE scan.
        SearchRequest searchRequest = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();

        // A search that ends switches the UI to the retry layout.
        bleManager.search(searchRequest, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onSearchStopped() {
                setSearchState(2);
            }

            @Override
            public void onDeviceFounded(SearchResult result) {
                // Logs any address not found in the stored record list to the activity's log
                // panel.
                if (!getPrefs(ProductControlFragment.this).getRecord().contains(result.getAddress())) {
                    productActivity.logMessage("附近的设备：" + result.getName() + "  " + result.getAddress());
                }

                // Matches the result address exactly against deviceId.
                if (result.getAddress().equals(getDeviceId(ProductControlFragment.this))) {
                    LogUtil.logError("" + result.getAddress());
                    // 连接前停止搜索
                    getBleManager(ProductControlFragment.this).stopSearch();
                    // 扫描到设备后连接并获取服务信息
                    getBleManager(ProductControlFragment.this).connect(result.getAddress(), (code, profile) -> {
                        // A connect result of 0 shows the control layout; other codes do nothing
                        // further here.
                        if (code == 0) {
                            setSearchState(3);
                            // 遍历所有BLE服务和特征值并打印UUID

                            for (BleGattService service : profile.getServices()) {
                                for (BleGattCharacter characteristic : service.getCharacters()) {
                                    LogUtil.logError("Uuid:" + characteristic.getUuid() + "  service:" + service.getUUID());
                                }
                            }
                            // 启用通知以接收设备返回的数据
                            getBleManager(ProductControlFragment.this).notify(
                                    result.getAddress(),
                                    UUID.fromString(""),
                                    UUID.fromString(""),

                                    new BleNotifyResponse() {
                                        @Override
                                        public void onResponse(int state) {
                                            // Once notifications are on, it sends the current Unix
                                            // seconds in hex as the startup command in state 0,
                                            // for example 255 seconds gives "ff".
                                            if (state == 0) {
                                                setEncryptionType(ProductControlFragment.this, 0);
                                                // The seconds value goes through String.valueOf and
                                                // Integer.parseInt to reach Integer.toHexString as
                                                // an int.
                                                long seconds = System.currentTimeMillis() / 1000;
                                                String fullCell12Command = "" + Integer.toHexString(Integer.parseInt(String.valueOf(seconds))) + "";
                                                sendCommand(fullCell12Command);
                                            }
                                        }

                                        @Override
                                        public void onNotify(UUID serviceUuid, UUID characterUuid, byte[] bytes) {
                                            // Each notification replaces lastResponse before the
                                            // switch reads it.
                                            setLastResponse(ProductControlFragment.this, CommonUtils.bytesToHex(bytes));
                                            // Switches on the state set by the last command sent.
                                            switch (getEncryptionType(ProductControlFragment.this)) {
                                                case 0:
                                                case 1:
                                                case 11:
                                                    // In states 0, 1 and 11, any non-empty notification
                                                    // is encrypted and sent to the server for
                                                    // decryption.
                                                    if (getLastResponse(ProductControlFragment.this).length() > 0) {
                                                        decryptAndUpload(getLastResponse(ProductControlFragment.this));
                                                    }

                                                    break;
                                                // State 2 follows sendStatusQuery: characters 14 and
                                                // 15 give the starting distance, and the safe
                                                // distance is added to get the threshold.
                                                case 2:
                                                    if (getLastResponse(ProductControlFragment.this).contains("")) {

                                                        // Panel 0 is shown first, and panel 1 only when
                                                        // characters 8 and 9 read "10".
                                                        firstPageFragment.switchPanel(0);
                                                        if (getLastResponse(ProductControlFragment.this).substring(8, 10).equals("10")) {

                                                            firstPageFragment.switchPanel(1);
                                                        }

                                                        // For example, the byte "28" is 40, plus a safe
                                                        // distance of 30 gives a threshold of 70, which
                                                        // becomes heightHex "46".
                                                        int price2S4 = Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(14, 16), 16);
                                                        price2S4 += devilBean.getSafeDistance();
                                                        // The raw distance, without the safe distance, is
                                                        // what initDistance and sendInitialHeight carry.
                                                        setInitDistance(ProductControlFragment.this, Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(14, 16), 16));
                                                        LogUtil.logError("第一次设置的默认距离（16进制）：" + getLastResponse(ProductControlFragment.this).substring(14, 16));
                                                        LogUtil.logError("第一次设置的默认距离（十进制）：" + getInitDistance(ProductControlFragment.this));


                                                        // A starting distance of 0 leaves the threshold
                                                        // unset and crawl is not started.
                                                        if (getInitDistance(ProductControlFragment.this) > 0) {
                                                            devilBean.setInitDistance(getInitDistance(ProductControlFragment.this));

                                                            // 将加上安全距离后的高度值转为十六进制字符串
                                                            heightHex = Integer.toHexString(price2S4);
                                                            // The threshold is stored in hex for the command and
                                                            // in decimal for checkHeightThreshold; here the hex
                                                            // is not zero-padded.
                                                            heightLevel = price2S4;
                                                            // Moves to state 3 before startCrawl, so the crawl
                                                            // command's replies are read as height readings.
                                                            setEncryptionType(ProductControlFragment.this, 3);
                                                            // crawlStateInit is already set by then, so this
                                                            // call sends the full crawl command rather than
                                                            // another status query.
                                                            startCrawl();
                                                        }
                                                    }

                                                    break;
                                                // State 3 is crawl running: each matching
                                                // notification carries a height byte at characters
                                                // 16 and 17.
                                                case 3:
                                                    if (getLastResponse(ProductControlFragment.this).contains("")) {

                                                        firstPageFragment.switchPanel(0);
                                                        if (getLastResponse(ProductControlFragment.this).substring(8, 10).equals("10")) {

                                                            firstPageFragment.switchPanel(1);

                                                        }


                                                        // Readings above 100 are dropped before any state or
                                                        // UI changes.
                                                        int heightValue = Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(16, 18), 16);
                                                        if (heightValue > 100) {
                                                            return;
                                                        }
                                                        LogUtil.logError(" 解密爬行高度：" + heightValue);

                                                        // A "02" reading is replaced by the last stored
                                                        // height, and any other reading becomes the stored
                                                        // height.
                                                        if (getLastResponse(ProductControlFragment.this).substring(16, 18).equals("02")) {
                                                            heightValue = crawlHeight;
                                                        } else {
                                                            crawlHeight = heightValue;
                                                        }

                                                        // Points are charted only while crawling.
                                                        if (crawling)
                                                            firstPageFragment.addDataPoint(heightValue);

                                                        // Remote sessions send the height while
                                                        // waitingForConnect is set, and the initial distance
                                                        // otherwise.
                                                        if (productActivity.isConnType.equals("1")) {
                                                            if (productActivity.waitingForConnect) {
                                                                sendPosition(String.valueOf(heightValue));
                                                            } else {
                                                                sendInitialHeight();
                                                            }
                                                        }


                                                        // Runs for every accepted reading, whether crawling
                                                        // or not.
                                                        checkHeightThreshold(heightValue);

                                                    } else {
                                                        // Notifications that do not match are forwarded for
                                                        // decryption, as in state 0.
                                                        if (getLastResponse(ProductControlFragment.this).length() > 0) {
                                                            decryptAndUpload(getLastResponse(ProductControlFragment.this));
                                                        }
                                                    }

                                                    break;
                                                // States 4 to 7 follow settings changes: the first
                                                // notification only returns the state to crawl
                                                // reading.
                                                case 4:
                                                case 5:
                                                case 6:
                                                case 7:
                                                    // From here on, the next notification is read as a
                                                    // height.
                                                    setEncryptionType(ProductControlFragment.this, 3);
                                                    break;
                                                // State 8 follows sendDeviceStatus: a matching reply
                                                // sends the imprison command, which moves to state
                                                // 9, and other replies are forwarded for decryption.
                                                case 8:
                                                    LogUtil.logError("" + getLastResponse(ProductControlFragment.this));
                                                    if (getLastResponse(ProductControlFragment.this).contains("")) {
                                                        sendImprisonCommand();
                                                        LogUtil.logError("000");
                                                    } else {
                                                        LogUtil.logError("111");
                                                        if (getLastResponse(ProductControlFragment.this).length() > 0) {
                                                            decryptAndUpload(getLastResponse(ProductControlFragment.this));
                                                        }
                                                    }
                                                    break;
                                                // State 9 is angle reading: the first five matching
                                                // notifications are skipped, so the baseline comes
                                                // from the sixth.
                                                case 9:
                                                    if (getLastResponse(ProductControlFragment.this).contains("")) {

                                                        // 前几次返回先跳过
                                                        if (getRetryCount(ProductControlFragment.this) < 5) {
                                                            // Post-increments retryCount and returns, so counts
                                                            // 0 to 4 are skipped.
                                                            nextRetry(ProductControlFragment.this);
                                                            return;
                                                        }
                                                        // Each axis is two bytes, X at characters 16 to 19,
                                                        // Y at 20 to 23 and Z at 24 to 27, combined by
                                                        // TimeUtils.packSignedShort.
                                                        int angleX = TimeUtils.packSignedShort(Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(16, 18), 16),
                                                                Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(18, 20), 16));

                                                        int angleY = TimeUtils.packSignedShort(Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(20, 22), 16),
                                                                Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(22, 24), 16));


                                                        int angleZ = TimeUtils.packSignedShort(Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(24, 26), 16),
                                                                Integer.valueOf(getLastResponse(ProductControlFragment.this).substring(26, 28), 16));
                                                        // The first reading after angleSet is cleared
                                                        // becomes the baseline, and later readings are
                                                        // measured against it.
                                                        if (!isAngleSet(ProductControlFragment.this)) {
                                                            setAngleX(ProductControlFragment.this, angleX);
                                                            setAngleY(ProductControlFragment.this, angleY);
                                                            setAngleZ(ProductControlFragment.this, angleZ);
                                                            setAngleSet(ProductControlFragment.this, true);

                                                            // Remote sessions send the baseline and switch to
                                                            // the angle page.
                                                            if (productActivity.isConnType.equals("1")) {
                                                                sendAngleAndSwitch(getAngleX(ProductControlFragment.this), getAngleY(ProductControlFragment.this), getAngleZ(ProductControlFragment.this));
                                                            }
                                                        } else {

                                                            // Bars and the threshold both use the offset from
                                                            // the baseline, for example a reading of 40 with a
                                                            // baseline of 10 gives 30.
                                                            secondPageFragment.updateBars(angleX - getAngleX(ProductControlFragment.this), angleY - getAngleY(ProductControlFragment.this), angleZ - getAngleZ(ProductControlFragment.this));

                                                            if (productActivity.isConnType.equals("1")) {
                                                                sendAngle(angleX, angleY, angleZ, -1);
                                                            }
                                                            // Runs after the UI update and the optional socket
                                                            // send, for every reading past the baseline.
                                                            checkDistanceThreshold(angleX - getAngleX(ProductControlFragment.this), angleY - getAngleY(ProductControlFragment.this), angleZ - getAngleZ(ProductControlFragment.this));
                                                        }

                                                    }
                                                    break;
                                                // State 10 follows setAngleRange: the first reply
                                                // only returns the state to angle reading.
                                                case 10:
                                                    setEncryptionType(ProductControlFragment.this, 9);
                                                    break;
                                                default:
                                                    break;
                                            }

                                        }
                                    }
                            );




                        }
                    });

                }

            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    /**
     * Always moves to the angle page, then sends the baseline angles to the receiver stored in
     * prefs.
     */
    public void sendAngleAndSwitch(int angleX, int angleY, int angleZ) {
        binding.viewPager.setCurrentItem(1);
        SendProductBean requestBean = new SendProductBean();
        requestBean.setAngleX(Integer.toString(angleX));
        requestBean.setAngleY(Integer.toString(angleY));
        requestBean.setAngleZ(Integer.toString(angleZ));
        sendProductMessage(requestBean, "", prefs.getReceiveUserId(), "");
    }

    /**
     * Shown when the connection countdown ends; touching outside does not close it, and both
     * buttons just dismiss it.
     */
    public final void showDisconnectDialog() {
        if (getActivity() == null) return;

        View dialogView = View.inflate(getContext(), R.layout.exit_associated_devices, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled by an outside touch; only its buttons close it.
        dialog.setCanceledOnTouchOutside(false);

        dialogView.findViewById(R.id.tv_yes).setOnClickListener(view -> dismissLoginDialog(dialog, view));
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismissCancelDialog(dialog, view));

        dialog.show();
    }

    /**
     * Sends the imprison settings with state 8 and clears angleSet, so the angle replies that
     * follow capture a new baseline.
     */
    public void sendDeviceStatus() {
        // Clearing angleSet here is what makes the next angle reading be taken as the new zero.
        angleSet = false;
        encryptionType = 8;
        sendCommand("" + deviceCode + "" + electric2 + pattern2 + "01" + sensitivity2 + angleRangeHex + "0000");

    }

    /**
     * Stores the angle range as zero-padded hex and in decimal, then resends the imprison
     * settings; 30 gives "1e".
     */
    public void setAngleRange(int rangeValue) {
        encryptionType = 10;
        String hexValue = Integer.toHexString(rangeValue);
        if (hexValue.length() == 1) hexValue = "0" + hexValue;
        angleRangeHex = hexValue;
        angleRange = rangeValue;

        // Remote sessions send the decimal range in a socket message; local sessions send the hex
        // range in the imprison command.
        if (productActivity.isConnType.equals("1")) {
            sendModel2Data();
        } else {
            sendImprisonCommand();
        }
    }


    /**
     * Sets the alpha of the activity window and adds the dim-behind flag; the popups set 0.5 on
     * open and 1 on dismiss.
     */
    public final void setWindowAlpha(Float alpha) {
        if (getActivity() == null) return;
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(layoutParams);
    }



    /**
     * Fills the wearer fields; a missing wearer or nickname leaves them untouched, and exceptions
     * are only logged.
     */
    public void showWearerInfo(ToyBindingInfoDetailBean toyBindingInfoDetailBean) {
        try {
            if (getActivity() == null) return;
            // A null wearer or nickname ends the update before any field is written.
            if (toyBindingInfoDetailBean.getData().getWearerUser() == null) return;
            if (toyBindingInfoDetailBean.getData().getWearerUser().getNickName() == null)
                return;

            binding.wearerNameText.setText(toyBindingInfoDetailBean.getData().getWearerUser().getNickName());

            binding.wearerAgeText.setText(String.valueOf(toyBindingInfoDetailBean.getData().getWearerUser().getAge()));
            binding.wearerSexIcon.setImageDrawable(CommonUtils.getBadgeDrawable(getActivity(), toyBindingInfoDetailBean.getData().getWearerUser().getSex(), 0));
            binding.wearerAttributeText.setText(CommonUtils.getRoleName(toyBindingInfoDetailBean.getData().getWearerUser().getAttribute()));

            binding.wearerOrientationText.setText(CommonUtils.getOrientationName(toyBindingInfoDetailBean.getData().getWearerUser().getSexOrientation()));

        } catch (Exception ex) {
            LogUtil.logError("" + ex.toString());
        }
    }

    /**
     * Wraps a raw device notification as an encrypted lock command, adds an encrypted toy ID with
     * time, and posts it to the decrypt endpoint; the reply goes to writeDecryptedCommands.
     */
    public void decryptAndUpload(String deviceRespon1) {
        if (productActivity == null) return;
        productActivity.logMessage("" + deviceRespon1);
        ElectricShockRecordBean electricShockRecordBean = new ElectricShockRecordBean();
        List<String> commandList = new ArrayList<>();
        commandList.add(EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, deviceRespon1));
        electricShockRecordBean.setLockCommand(commandList);

        // 创建时间戳并加密：设备ID + "_" + 当前时间
        String token = productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        electricShockRecordBean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, token));
        electricShockRecordBean.setLockType(1);

        // 发送网络请求
        String recordJson = new Gson().toJson(electricShockRecordBean);
        // Lock type 1 is the same for this endpoint and the two unlock endpoints below.
        viewModel.requestShockRecord(getActivity(), prefs.getBaseUrl() + "/feign/electricShockRecord/decryptToy", recordJson);
    }

    /**
     * State 2 makes the next notification be read as the starting distance.
     */
    public void sendStatusQuery() {
        encryptionType = 2;
        sendCommand("" + deviceCode + "");
    }

    /**
     * Builds the unlock command for the current mode from that mode's intensity and pattern; a
     * mode outside 0 to 2 sends nothing.
     */
    public void sendModeCommand() {
        int selectedMode = prefs.getMode();
        switch (selectedMode) {
            case 0:
                unlockToy("" + deviceCode + "" + electric1 + pattern1 + "");
                break;
            case 1:
                unlockToy("" + deviceCode + "" + electric2 + pattern2 + "");
                break;
            case 2:
                unlockToy("" + deviceCode + "" + electric3 + pattern3 + "");
                break;
        }
    }

    /**
     * Starts a 30-tick, one-second timeout that, when it ends, shows the disconnect dialog, closes
     * the loading dialog and stops all timers.
     */
    public void startCountdown() {
        // Reuses a live timer, so a second call while one is running adds a second task with its
        // own tick count.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // The first tick runs at once, so the count reaches 0 after about 29 seconds.
        final int[] remainingTicks = {30};
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remainingTicks[0]--;
                // Ticks after the count reaches 0 keep running the block until stopCountdown
                // cancels the timer on the UI thread.
                if (remainingTicks[0] <= 0) {
                    if (getActivity() != null) {
                        // Timer tasks run on a background thread, so the dialog and view work is
                        // moved to the UI thread; without an activity, nothing happens.
                        getActivity().runOnUiThread(() -> {
                            showCountdownEnd(ProductControlFragment.this);
                            // 在主线程中隐藏加载对话框
                            getDialog(ProductControlFragment.this).dismiss();
                            // Cancels and drops the timer from inside its own task, ending further
                            // ticks.
                            stopCountdown();
                            // 停止所有计时器
                            stopCrawlTimer();
                            stopImprisonTimer();
                            stopAtWillTimer();
                            stopPollTimer();

                        });
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Requests binding details with the encrypted address, an encrypted toy ID with time, and the
     * toy type; the reply goes to showBindingDetail.
     */
    public void loadBindingInfo() {
        if (productActivity == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("bluetoothAddress", bluetoothAddress);
        // 创建时间戳并加密：设备ID + "_" + 当前时间
        String token = productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, token));
        params.put("type", "" + productActivity.toyState.toyType);
        // 获取绑定信息详情
        viewModel.requestDeviceInfo(getActivity(), prefs.getBaseUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", params);

    }

    /**
     * Starts the crawl ticker only if it is not already running; stopCrawlTimer clears the flag.
     */
    public void startCrawlTimer() {
        if (!timerStarted) {
            timerStarted = true;
            crawlHandler.post(crawlTicker);
        }
    }

    /**
     * Opens the friends list with the opposite role as myType: invite type "1" passes "2", and "2"
     * passes "1".
     */
    public void openFriendsList(String inviteType) {
        this.inviteType = inviteType;
        Intent intent = new Intent(getActivity(), FriendsListActivity.class);
        if (inviteType.equals("1")) {
            intent.putExtra("myType", "2");
        }
        if (inviteType.equals("2")) {
            intent.putExtra("myType", "1");
        }

        // Request code 1259 is matched in onActivityResult.
        startActivityForResult(intent, 1259);
    }

    /**
     * Connects each request's LiveData to its handler; it must run before the first request so
     * that replies reach this fragment.
     */
    public void observeViewModel() {
        ProductControlFragment fragment = this;
        if (getActivity() != null) {
            // Device info, shock record, paired shock and Bluetooth replies are observed with the
            // activity as owner, and currency replies with the fragment.
            viewModel.getDeviceInfoLiveData().observe(getActivity(), bean -> fragment.showBindingDetail(bean));
        }
        viewModel.getCurrencyLiveData().observe(this, bean -> fragment.handleCurrencyResult(bean));
        viewModel.getShockRecordLiveData().observe(getActivity(), model -> fragment.writeDecryptedCommands(model));
        viewModel.getPairedShockLiveData().observe(getActivity(), model -> fragment.handleShockResponses(model));

        viewModel.getBluetoothLiveData().observe(getActivity(), bean -> fragment.handleToBluetoothResponse(bean));
    }

    /**
     * Builds the per-session objects: the toy settings with defaults, the BLE client, the target
     * address, the connection listener and the loading dialog.
     */
    public void initProduct() {
        productActivity = (ProductActivity) getActivity();
        devilBean = new ProductDevilBean();
        devilBean.setIsConnType(productActivity.isConnType);
        // The safe distance of 30 is added to the first reported distance in state 2.
        devilBean.setSafeDistance(30);
        devilBean.setSensitivity(20);
        if (productActivity == null) return;
        if (getActivity() == null) return;
        bleManager = new BluetoothClient(getActivity());
        deviceId = productActivity.toyState.macAddress;
        // Encrypted once here and reused by loadBindingInfo.
        bluetoothAddress = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_ADDRESS, deviceId);
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Registering before any search means a later disconnect always reaches bleCallback.
        bleManager.registerConnectStatusListener(deviceId, bleCallback);
        // The dialog is created here but shown only by bleCallback after a disconnect.
        loadingDialog = DialogUtil.createLoadingDialog(getContext(), getString(R.string.LinkingBean) + "...");

    }

    /**
     * While the shock button is held, resends the current settings every 500 ms: a socket message
     * in remote sessions, and the mode command whenever a device code exists.
     */
    public void startPollTimerIfNeeded() {
        if (productActivity.isConnType.equals("0") && deviceCode.length() <= 0) {
            return;
        }
        if (pollTimer == null) {
            pollTimer = new Timer();
        }
        // Starts at once and repeats every 500 ms on the timer's own thread until stopPollTimer
        // runs.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Remote sessions send a per-mode message; mode 2 adds its pattern, intensity and
                // a fixed sensitivity of "05".
                if (productActivity.isConnType.equals("1")) {
                    int currentMode = getModeRepo(ProductControlFragment.this).getMode();
                    switch (currentMode) {
                        case 0:
                            sendProductMessage(null, "", "", "");
                            break;
                        case 1:
                            sendProductMessage(null, "", "", "");
                            break;
                        case 2:
                            SendProductBean sendProductBean = new SendProductBean();
                            SendProductBean.DevilModel3Data devilModel3Data = new SendProductBean.DevilModel3Data();
                            devilModel3Data.setPattern(pattern3);
                            devilModel3Data.setElectric(electric3);
                            devilModel3Data.setSensitive("05");
                            sendProductBean.setDevilModel3Data(devilModel3Data);
                            sendProductMessage(sendProductBean, "", "", "");
                            break;
                    }
                }

                // Both branches can run in one tick, so a remote session that also has a device
                // code sends a socket message and an unlock command.
                if (deviceCode.length() > 0) {
                    sendModeCommand();

                }
            }


        }, 0, 500);
    }

    /**
     * Counts one imprison shock each time the offset on any axis leaves the allowed range after
     * having been inside it.
     */
    public void checkDistanceThreshold(int angleX, int angleY, int angleZ) {
        // 取绝对值并判断
        int absX = (angleX < 0) ? -angleX : angleX;
        int absY = (angleY < 0) ? -angleY : angleY;
        int absZ = (angleZ < 0) ? -angleZ : angleZ;

        // 离开阈值范围时计数
        if (inThreshold) {
            // Leaving the range means any axis above angleRange; with a range of 30, an offset of
            // 31 counts once, and further readings add nothing until the range is re-entered.
            if (absX > angleRange || absY > angleRange || absZ > angleRange) {
                inThreshold = false;
                imprisonShockCount++;
                binding.shockCountText.setText(String.valueOf(imprisonShockCount));
            }
        }



        // 回到阈值范围内
        if (absX < angleRange && absY < angleRange && absZ < angleRange) {
            // Re-entry needs every axis strictly below angleRange, so an offset equal to 30
            // neither counts nor re-arms.
            inThreshold = true;
        }
    }



    /**
     * Handles release of the shock button: stops the poll, adds one to the current mode's shock
     * count, then sends a socket message or a device command.
     */
    public void incrementShockCount(int deviceState) {
        // Stopping first ends the 500 ms repeats before the single follow-up command.
        stopPollTimer();

        // 1. 各模式下电击计数+1
        switch (prefs.getMode()) {
            case 0:
                confinementShockCount++;
                binding.shockCountText.setText(String.valueOf(confinementShockCount));
                break;
            case 1:
                imprisonShockCount++;
                binding.shockCountText.setText(String.valueOf(imprisonShockCount));
                break;
            case 2:
                atWillShockCount++;
                binding.shockCountText.setText(String.valueOf(atWillShockCount));
                break;
        }

        // 2. 根据设备连接状态发送命令
        if (deviceCode.length() == 0) {
            // With no device code, the argument chooses which socket message is sent; values other
            // than 0 and 1 send nothing.
            switch (deviceState) {
                case 0:
                    sendProductMessage(null, "", "", "");
                    break;
                case 1:
                    sendProductMessage(null, "", "", "");
                    break;
            }
        } else {
            // With a device code, mode 0 resends crawl with state 3, mode 1 resends imprison, and
            // mode 2 sends nothing here.
            switch (prefs.getMode()) {
                case 0:
                    encryptionType = 3;
                    startCrawl();
                    break;
                case 1:
                    sendImprisonCommand();
                    break;
            }
        }
    }



    /**
     * Counts one crawl shock when a height reading rises above heightLevel after being below it;
     * equal readings change nothing.
     */
    public void checkHeightThreshold(int detectedHeight) {
        if (inThreshold) {
            // For example, with heightLevel 70, readings 60, 75 and 80 count once, and a later 65
            // re-arms the next count.
            if (detectedHeight > heightLevel) {
                inThreshold = false;
                confinementShockCount++;
                binding.shockCountText.setText(String.valueOf(confinementShockCount));
            }
        }

        if (detectedHeight < heightLevel) {
            inThreshold = true;
        }
    }

    /**
     * Does nothing without a device code; otherwise it sends the stop command in state 11, so
     * later notifications are forwarded.
     */
    public void sendStopCommand() {
        if (deviceCode.length() <= 0) {
            return;
        }
        encryptionType = 11;
        sendCommand("" + deviceCode + "");
    }

    public void stopCrawlTimer() {
        // Clearing the flag lets the next startCrawlTimer post the ticker again.
        timerStarted = false;
        // 停止爬行计时器
        if (crawlHandler != null) {
            crawlHandler.removeCallbacks(crawlTicker);
        }

    }

    public void stopImprisonTimer() {
        // 停止禁锢计时器
        if (imprisonHandler != null) {
            imprisonHandler.removeCallbacks(imprisonTicker);
        }

    }

    public void stopAtWillTimer() {
        if (atWillHandler != null) {
            atWillHandler.removeCallbacks(atWillTicker);
        }

    }

    /**
     * The first call only begins the crawl flow: it marks crawling, sends the status query and
     * starts the timer. Later calls send the crawl command once a threshold is known.
     */
    public void startCrawl() {
        LogUtil.logError("isCrawlStateInit:" + crawlStateInit);
        // The status query's reply, in state 2, sets heightHex and calls back here, which then
        // goes past this branch.
        if (!crawlStateInit) {
            crawling = true;
            crawlStateInit = true;
            sendStatusQuery();
            startCrawlTimer();
            return;
        }
        // 已有高度值时发送爬行模式命令
        if (heightHex.length() > 0) {
            // The command is built from device code, intensity, pattern, sensitivity and height
            // hex; sendCommand only shows a toast if the result is shorter than 32 characters.
            String commandStatus = "" + deviceCode + "" + electric1 + pattern1 + "02" + sensitivity + heightHex + "0000";
            sendCommand(commandStatus);
        }
    }

    /**
     * Delays each BLE write by 100 ms on the UI handler; several queued commands go out in the
     * order they were queued.
     */
    public void queueWriteCommand(String commandCell27) {


        LogUtil.logError("写入设备的命令:" + commandCell27);
        // After release, writeHandler is null and the command is dropped.
        if (writeHandler == null) {
            return;
        }
        writeHandler.postDelayed(() -> connectAndWrite(commandCell27), 100);
    }

    /**
     * State 9 makes the following notifications be read as angles.
     */
    public void sendImprisonCommand() {
        encryptionType = 9;
        String model = "" + deviceCode + "" + electric2 + pattern2 + "02" + sensitivity2 + angleRangeHex + "0000";
        sendCommand(model);
    }

    /**
     * State 11 makes the following notifications be forwarded for decryption.
     */
    public void sendAtWillCommand() {
        encryptionType = 11;
        sendCommand("" + deviceCode + "" + electric3 + pattern3 + "");
    }

    /**
     * Sets up the three pages and the shock button; it must run after the binding exists.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {


        List<Fragment> fragmentList = new ArrayList<>();
        firstPageFragment = new SensitivityFragment2();
        secondPageFragment = new SensitivityFragment();
        ThirdPageFragment thirdPageFragment = new ThirdPageFragment();

        fragmentList.add(firstPageFragment);
        fragmentList.add(secondPageFragment);
        fragmentList.add(thirdPageFragment);

        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // A limit of 3 keeps all pages alive, so page fragments hold their charts across swipes.
        binding.viewPager.setOffscreenPageLimit(3);
        // The touch listener, not a click listener, gives the press-and-hold behavior.
        binding.shockButton.setOnTouchListener((v, event) -> handleTouchAction(v, event));

    }

    /**
     * Wraps a command as an encrypted unlock request; the reply goes to handleShockResponses and
     * is written to the toy whatever the state is.
     */
    public void unlockToy(String commandCell29) {
        LogUtil.logError("" + commandCell29);
        if (productActivity == null) return;
        // 记录到调试面板
        productActivity.logMessage("" + commandCell29);
        ElectricShockRecordBean electricShockRecordBean = new ElectricShockRecordBean();
        List<String> commandList = new ArrayList<>();
        commandList.add(EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, commandCell29));
        electricShockRecordBean.setLockCommand(commandList);

        // 创建时间戳并加密：设备ID + "_" + 当前时间
        String token = productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        electricShockRecordBean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, token));
        electricShockRecordBean.setLockType(1);

        // 发送网络请求
        String recordJson = new Gson().toJson(electricShockRecordBean);
        // Uses the same endpoint as sendCommand but a different request method, so the reply goes
        // to a different handler.
        viewModel.requestPairedShock(getActivity(), prefs.getBaseUrl() + "/feign/electricShockRecord/unlockToy", recordJson);
    }

    /**
     * Main path for device commands: logs the hex, encrypts it with a timed toy ID and posts it;
     * the reply goes to handleToBluetoothResponse.
     */
    public void sendCommand(String commandCell32) {
        // A short command only shows a toast with the current state; it is still logged and sent.
        if (commandCell32.length() < 32) {
            ToastUtil.showToastCenter("加密长度出错：" + encryptionType);
        }
        LogUtil.logError("正常写入的命令:" + commandCell32 + "  myEncryptionType:" + encryptionType);
        // After release, productActivity is null and the command is not sent.
        if (productActivity == null) return;
        // 记录到调试面板
        productActivity.logMessage("" + commandCell32);

        // 构建电击记录对象
        ElectricShockRecordBean electricShockRecordBean = new ElectricShockRecordBean();
        List<String> commandList = new ArrayList<>();
        commandList.add(EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, commandCell32));
        electricShockRecordBean.setLockCommand(commandList);

        // 创建时间戳并加密：设备ID + "_" + 当前时间
        String token = productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        electricShockRecordBean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, token));
        electricShockRecordBean.setLockType(1);

        // 发送网络请求
        String recordJson = new Gson().toJson(electricShockRecordBean);
        // The reply is handled according to the state stored when the command was sent.
        viewModel.requestBluetooth(getActivity(), prefs.getBaseUrl() + "/feign/electricShockRecord/unlockToy", recordJson);

    }

    /**
     * Shows the four-pattern popup below the label and hides the option for the pattern already in
     * use.
     */
    public void showModePopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_pattern_test, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView patternOne = (TextView) popupView.findViewById(R.id.pattern_one);
        TextView patternTwo = (TextView) popupView.findViewById(R.id.pattern_two);
        TextView patternThree = (TextView) popupView.findViewById(R.id.pattern_three);
        TextView patternFour = (TextView) popupView.findViewById(R.id.pattern_four);
        String placeholder = "";
        // 读取当前模式的图案
        if (prefs.getMode() == 0) {
            placeholder = pattern1;
        }
        if (prefs.getMode() == 1) {
            placeholder = pattern2;
        }
        if (prefs.getMode() == 2) {
            placeholder = pattern3;
        }


        // "02" hides option four, "07" hides option three and "11" hides option one; other codes
        // hide nothing.
        if (placeholder.equals("02")) {
            patternFour.setVisibility(View.GONE);
        }
        if (placeholder.equals("07")) {
            patternThree.setVisibility(View.GONE);
        }
        if (placeholder.equals("")) {
            patternTwo.setVisibility(View.GONE);
        }
        if (placeholder.equals("11")) {
            patternOne.setVisibility(View.GONE);
        }

        patternOne.setOnClickListener(v -> onPatternOneClick(popupWindow, v));
        patternTwo.setOnClickListener(v -> onPatternTwoClick(popupWindow, v));
        patternThree.setOnClickListener(v -> onPatternThreeClick(popupWindow, v));
        patternFour.setOnClickListener(v -> onPatternFourClick(popupWindow, v));

        // Dismissal restores full window alpha after the 0.5 dim set below.
        popupWindow.setOnDismissListener(() -> onPopupDismissed());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        setWindowAlpha(0.5f);
        // Offset -70 places the popup up over the label.
        popupWindow.showAsDropDown(binding.patternText, 0, -70);
    }

    /**
     * Shows the intensity slider popup with a single thumb; the value updates while dragging and
     * is applied when the drag ends.
     */
    public void showLevelPopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_slider, null, false);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RangeSeekBar seekBar = (RangeSeekBar) popupView.findViewById(R.id.seekbar_range);
        // Range 0 to 100 matches the bucket checks in applyRangeLevel.
        seekBar.setRange(0, 100);
        seekBar.setProgress(rangeValue, 100);
        // The right thumb is hidden so that only the left value is used.
        seekBar.getRightSeekBar().setVisible(false);

        // Only the end of a drag sends a command; each move just updates rangeValue.
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // 左键拖动开始
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // 拖动结束
                applyRangeLevel();
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // 实时更新中
                setRangeValue(ProductControlFragment.this, (int) leftValue);
            }
        });

        // The minus and plus buttons apply the level at once on each tap.
        popupView.findViewById(R.id.iv_minus).setOnClickListener(v -> onMinusClick(seekBar, v));
        popupView.findViewById(R.id.iv_plus).setOnClickListener(v -> onPlusClick(seekBar, v));

        // Dismissal restores full window alpha after the 0.5 dim set below.
        popupWindow.setOnDismissListener(() -> onLevelPopupDismissed());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(binding.levelButton, 0, 20);
    }

    /**
     * Maps rangeValue to one of ten intensity codes in steps of ten and stores it in the current
     * mode's intensity field; for example, 45 falls in the "> 40" bucket and 10 in the last one.
     */
    public void applyRangeLevel() {
        String hexValue = "";
        // The checks go from high to low, so each value takes the first bucket whose bound it
        // exceeds.
        if (rangeValue > 90) hexValue = "";
        else if (rangeValue > 80) hexValue = "";
        else if (rangeValue > 70) hexValue = "";
        else if (rangeValue > 60) hexValue = "";
        else if (rangeValue > 50) hexValue = "";
        else if (rangeValue > 40) hexValue = "";
        else if (rangeValue > 30) hexValue = "";
        else if (rangeValue > 20) hexValue = "";
        else if (rangeValue > 10) hexValue = "";
        else hexValue = "";

        // State 4 makes the next notification only reset the state to 3.
        encryptionType = 4;
        // Remote sessions send a socket message and local ones a device command; a mode outside 0
        // to 2 sends nothing.
        switch (prefs.getMode()) {
            case 0:
                electric1 = hexValue;
                if (productActivity.isConnType.equals("1")) {
                    sendModel1Data();
                }
                if (!productActivity.isConnType.equals("1")) {
                    startCrawl();
                }
                break;
            case 1:
                electric2 = hexValue;
                if (productActivity.isConnType.equals("1")) {
                    sendModel2Data();
                }
                if (!productActivity.isConnType.equals("1")) {
                    sendImprisonCommand();
                }
                break;
            case 2:
                electric3 = hexValue;
                if (productActivity.isConnType.equals("1")) {
                    sendModel3Data();
                }
                if (!productActivity.isConnType.equals("1")) {
                    sendAtWillCommand();
                }
                break;
        }
    }



    /**
     * Handles the friends list result: on "finish", stores the chosen user and saves the invite
     * with the invite type set earlier.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a null Intent, is ignored.
        if (requestCode == 1259) {
            if (data == null) return;
            // A result without a "respond" extra would throw here.
            if (data.getStringExtra("respond").equals("finish")) {
                receiveId = data.getStringExtra("receiveId");
                saveInviteUser();
            }
        }
    }

    /**
     * Inflates the data-bound layout, gets the view model and registers for EventBus; without an
     * activity, it falls back to the parent's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.product_control, container, false);
            // Scoped to this fragment, so the LiveData and its requests last as long as the
            // fragment.
            viewModel = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(DeviceViewModel.class);

            binding.setLifecycleOwner(this);
            binding.setClickHandler(new ClickHandler());

            // EventBus throws on a second registration of the same subscriber, so the check lets
            // the view be recreated safely.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * Applies sensitivity changes and stop requests posted by the page fragments; several keys in
     * one payload are handled in order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        Map<String, Object> data = payload.getParams();
        // sensitivityType values 0 to 3 become the crawl sensitivities "01", "03", "05" and "07";
        // other values keep the current one but still resend.
        if (data != null && payload.getParams().get("sensitivityType") != null) {
            switch (payload.getParams().get("sensitivityType").toString()) {
                case "0":
                    sensitivity = "01";
                    break;
                case "1":
                    sensitivity = "03";
                    break;
                case "2":
                    sensitivity = "05";
                    break;
                case "3":
                    sensitivity = "07";
                    break;
            }
            // State 4 is set before resending, so the next notification resets the state to 3.
            encryptionType = 4;
            if (productActivity.isConnType.equals("1")) {
                sendModel1Data();
            } else {
                startCrawl();
            }
        }

        // D2sensitivityType sets the imprison sensitivity and resends; unlike the first branch, it
        // does not change encryptionType.
        if (payload.getParams() != null && payload.getParams().get("D2sensitivityType") != null) {
            switch (payload.getParams().get("D2sensitivityType").toString()) {
                case "0":
                    sensitivity2 = "06";
                    break;
                case "1":
                    sensitivity2 = "09";
                    break;
                case "2":
                    sensitivity2 = "0C";
                    break;
                case "3":
                    sensitivity2 = "0F";
                    break;
            }

            if (productActivity.isConnType.equals("1")) {
                sendModel2Data();
            } else {
                sendImprisonCommand();
            }
        }



        // Any non-null stopModel value sends the stop command if a device code exists.
        if (payload.getParams() != null && payload.getParams().get("stopModel") != null) {
            sendStopCommand();
        }


    }


    /**
     * Applies a remote status JSON after 500 ms; after release, nothing is applied.
     */
    public void writeDelayed(String json) {
        if (writeHandler == null) {
            return;
        }
        writeHandler.postDelayed(() -> applyProductJson(json), 500);
    }

    /**
     * Posts the invited user and the invite type; the reply goes to handleCurrencyResult.
     */
    public void saveInviteUser() {
        if (productActivity == null) return;
        // 发送邀请关系到服务器
        Map<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        params.put("type", inviteType);
        // 创建时间戳并加密：设备ID + "_" + 当前时间
        String token = productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, token));
        viewModel.requestCurrency(getActivity(), prefs.getBaseUrl() + "/feign/inviteUser/saveToyInviteUser", params);
    }



    /**
     * Entry point: the setup order matters, because init needs the binding, observers must exist
     * before the first request, and local sessions search for the toy only when Bluetooth is on.
     */
    @Override
    public void fetchData() {
        // Sets productActivity, which fetchData then reads for isConnType.
        initProduct();
        init();
        observeViewModel();
        loadBindingInfo();
        // Type "0" searches for the toy over BLE; other types skip to the control layout.
        if (productActivity.isConnType.equals("0")) {
            if (BluetoothHelper.getInstance().isBluetoothEnabled(getContext())) {
                setSearchState(0);
            } else {
                DialogHelper.showBluetoothDisabledDialog(getActivity());
            }
        } else {

            setSearchState(3);
        }
    }

    /**
     * Switches between three layouts: 0 is searching (it also starts a scan), 2 is retry and 3 is
     * controls; other values change nothing.
     */
    public void setSearchState(int searchDevice) {
        LogUtil.logError("searchDevice:" + searchDevice);
        switch (searchDevice) {
            // Each call to state 0 starts a new search.
            case 0:
                binding.searchLayout.setVisibility(View.VISIBLE);
                binding.controlLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.searchingView.setVisibility(View.VISIBLE);
                binding.retryLayout.setVisibility(View.GONE);
                startBleSearch();

                break;
            case 2:
                binding.searchLayout.setVisibility(View.VISIBLE);
                binding.controlLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.searchingView.setVisibility(View.GONE);
                binding.retryLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.searchLayout.setVisibility(View.GONE);
                binding.controlLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.searchingView.setVisibility(View.GONE);
                binding.retryLayout.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Page index 0, 1 or 2 becomes the active mode.
     */
    @Override
    public void onPageSelected(int position) {
        onModeChanged(position);
    }

    /**
     * Sends an encrypted JSON over the app's WebSocket; the second argument, when not empty,
     * becomes the sender ID, and the third becomes the receiver.
     */
    public void sendProductMessage(SendProductBean requestBean, String receiverId, String userId, String action) {
        // A null bean is replaced by an empty one, so it carries only the IDs, push code and
        // timestamp.
        if (requestBean == null) requestBean = new SendProductBean();

        // 设置发送者和接收者
        if (!receiverId.equals("")) {
            // With no sender given, the current user ID from prefs is used.
            requestBean.setSenderID(receiverId);
        } else {
            requestBean.setSenderID(prefs.getUserId());
        }

        // With no receiver given, the wearer is the receiver.
        if (!userId.equals("")) {
            requestBean.setReceiveId(userId);
        } else {
            requestBean.setReceiveId(wearerUserId);
        }

        requestBean.setPushCode("" + action);
        requestBean.setTimestamp(DateUtils2.getRandomTimeString());

        // 序列化和加密
        String jsonPayload = new Gson().toJson(requestBean);
        // The whole JSON is encrypted as one message.
        String encryptedMessage = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, jsonPayload);

        // 获取WebSocket客户端
        org.java_websocket.client.WebSocketClient socketClient = AppManager.getInstance().getSocketClient();

        // A closed or missing socket drops the message with a toast; there is no retry or queue.
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.send(encryptedMessage);
            LogUtil.logError(action + "" + jsonPayload);
        } else {
            LogUtil.logError(action + "  发送失败  client==null");
            ToastUtil.showToastCenter(action + "" + getString(R.string.SmsLoginParameterError) + getString(R.string.HiGameSdkChannelNativeErr));
        }
    }

    /**
     * Sends the raw starting distance from state 2 to the receiver stored in prefs.
     */
    public void sendInitialHeight() {
        SendProductBean sendProductBean = new SendProductBean();
        sendProductBean.setInitialheight(String.valueOf(initDistance));
        sendProductMessage(sendProductBean, "", prefs.getReceiveUserId(), "");
    }

    /**
     * Sends a full status snapshot: battery, times, counts, angles, ranges and the per-mode
     * settings. The code maps 1, 2 and 3 to mode codes "3", "2" and "1", and 0 to the current
     * prefs mode plus one.
     */
    public void sendDeviceReport(int currentMode) {
        SendProductBean deviceStatusBean = new SendProductBean();
        deviceStatusBean.setElectricity(electricity);
        String timeCode = productActivity.toyState.toyId + "_" + DateUtils2.getCurrentTimeString();
        deviceStatusBean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, timeCode));


        // A heightLevel of 1 or less is sent as an empty initial height.
        if (heightLevel > 1) {
            deviceStatusBean.setInitialheight("" + heightLevel);
        } else {
            deviceStatusBean.setInitialheight("");
        }
        deviceStatusBean.setCrawlTime(String.valueOf(crawlTime));

        deviceStatusBean.setImprisonTime(String.valueOf(imprisonTime));

        deviceStatusBean.setAtWillTime(String.valueOf(atWillTime));

        deviceStatusBean.setCrawlElectricShockCount(String.valueOf(confinementShockCount));

        deviceStatusBean.setConfinementElectricShockCount(String.valueOf(imprisonShockCount));

        deviceStatusBean.setAtWillElectricShockCount(String.valueOf(atWillShockCount));

        // The -111111 sentinel is sent as an empty string, so the receiver sees no angle until a
        // baseline exists.
        if (angleX != -111111) deviceStatusBean.setAngleX("" + angleX);
        else deviceStatusBean.setAngleX("");

        if (angleY != -111111) deviceStatusBean.setAngleY("" + angleY);
        else deviceStatusBean.setAngleY("");

        if (angleZ != -111111) deviceStatusBean.setAngleZ("" + angleZ);
        else deviceStatusBean.setAngleZ("");



        deviceStatusBean.setHeightRange(String.valueOf(heightRange));


        // Crawl data is included only while crawling, while the data for the other two modes is
        // always included.
        if (crawling) {
            SendProductBean.DevilModel1Data crawlModeData = new SendProductBean.DevilModel1Data();
            crawlModeData.setHeightPercent(heightHex);
            crawlModeData.setPattern(pattern1);
            crawlModeData.setSensitive(sensitivity);
            crawlModeData.setElectric(electric1);
            deviceStatusBean.setDevilModel1Data(crawlModeData);
        }
        SendProductBean.DevilModel2Data partialModeData = new SendProductBean.DevilModel2Data();
        partialModeData.setAngleRange(angleRangeHex);
        partialModeData.setPattern(pattern2);
        partialModeData.setSensitive(sensitivity2);
        partialModeData.setElectric(electric2);
        SendProductBean.DevilModel3Data fullModeData = new SendProductBean.DevilModel3Data();
        fullModeData.setPattern(pattern3);
        fullModeData.setSensitive(sensitivity);
        fullModeData.setElectric(electric3);
        deviceStatusBean.setDevilModel2Data(partialModeData);
        deviceStatusBean.setDevilModel3Data(fullModeData);

        String receiverId = "";
        String pushCode = "";

        // Only code 0 addresses the controller with an empty push code; the other codes leave the
        // receiver empty, so it goes to the wearer.
        switch (currentMode) {
            case 0:
                receiverId = controllerUserId;
                pushCode = "";
                deviceStatusBean.setDevilModel(String.valueOf(prefs.getMode() + 1));
                break;
            case 1:
                deviceStatusBean.setDevilModel("3");
                break;
            case 2:
                deviceStatusBean.setDevilModel("2");
                break;
            case 3:
                deviceStatusBean.setDevilModel("1");
                break;
        }

        sendProductMessage(deviceStatusBean, "", receiverId, pushCode);


    }

    /**
     * Sends the crawl settings as a socket message with the decimal heightLevel, not heightHex.
     */
    public void sendModel1Data() {
        //发送模式1的高度和其他数据
        SendProductBean generalDevilSettings = new SendProductBean();
        generalDevilSettings.setHeightRange(String.valueOf(heightRange));

        SendProductBean.DevilModel1Data crawlingModeConfig = new SendProductBean.DevilModel1Data();
        // For example, heightLevel 70 is sent as "70", while the device command would carry "46".
        crawlingModeConfig.setHeightPercent(String.valueOf(heightLevel));
        crawlingModeConfig.setPattern(pattern1);
        crawlingModeConfig.setSensitive(sensitivity);
        crawlingModeConfig.setElectric(electric1);
        generalDevilSettings.setDevilModel1Data(crawlingModeConfig);

        sendProductMessage(generalDevilSettings, "", "", "");
    }

    /**
     * Sends the imprison settings; the angle range goes as decimal text.
     */
    public void sendModel2Data() {
        //发送模式2的角度和其他数据
        SendProductBean baseProductBean = new SendProductBean();
        SendProductBean.DevilModel2Data angleSensitivityConfig = new SendProductBean.DevilModel2Data();
        // Decimal here, while the device command uses angleRangeHex.
        angleSensitivityConfig.setAngleRange(String.valueOf(angleRange));
        angleSensitivityConfig.setPattern(pattern2);
        angleSensitivityConfig.setSensitive(sensitivity2);
        angleSensitivityConfig.setElectric(electric2);
        baseProductBean.setDevilModel2Data(angleSensitivityConfig);

        sendProductMessage(baseProductBean, "", "", "");
    }

    /**
     * Sends only the pattern and intensity for the at-will mode.
     */
    public void sendModel3Data() {
        //发送模式3的数据
        SendProductBean mainProductBean = new SendProductBean();
        SendProductBean.DevilModel3Data sensitivityConfig = new SendProductBean.DevilModel3Data();
        sensitivityConfig.setPattern(pattern3);
        sensitivityConfig.setElectric(electric3);

        mainProductBean.setDevilModel3Data(sensitivityConfig);
        sendProductMessage(mainProductBean, "", "", "");
    }


    /**
     * Cancels and drops the poll timer, so the next press creates a fresh Timer.
     */
    public void stopPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // Setting it to null is required because a cancelled Timer cannot schedule again.
        if (pollTimer != null) {
            pollTimer = null;
        }

    }

    /**
     * Sets a baseline from outside and marks it as set, so the next angle notification is compared
     * against it.
     */
    public void setAngles(int x, int y, int z) {
        angleX = x;
        angleY = y;
        angleZ = z;
        angleSet = true;
    }

    /**
     * Cancels and drops the countdown timer, so startCountdown can create a fresh one.
     */
    public void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer = null;
        }


    }


    // 工具方法：安全显示控制者信息
    public void showControllerInfo(ToyBindingInfoDetailBean toyBindingInfoDetailBean) {
        // A missing controller or nickname leaves the fields untouched, and exceptions are only
        // logged.
        try {
            if (getActivity() == null) return;
            if (toyBindingInfoDetailBean.getData().getControllerUser() == null) return;
            if (toyBindingInfoDetailBean.getData().getControllerUser().getNickName() == null)
                return;

            binding.controllerNameText.setText(
                    toyBindingInfoDetailBean.getData().getControllerUser().getNickName()
            );

            binding.controllerAgeText.setText(
                    String.valueOf(toyBindingInfoDetailBean.getData().getControllerUser().getAge())
            );

            binding.controllerSexIcon.setImageDrawable(
                    CommonUtils.getBadgeDrawable(
                            getActivity(),
                            toyBindingInfoDetailBean.getData().getControllerUser().getSex(), 0
                    )
            );
            binding.controllerAttributeText.setText(CommonUtils.getRoleName(toyBindingInfoDetailBean.getData().getControllerUser().getAttribute()));

            binding.controllerOrientationText.setText(
                    CommonUtils.getOrientationName(
                            toyBindingInfoDetailBean.getData().getControllerUser().getSexOrientation()
                    )
            );
        } catch (Exception ex) {
            LogUtil.logError("" + ex.toString());
        }
    }


    /**
     * Click targets bound from the layout through setClickHandler; each reads and changes the
     * fragment's shared state.
     */
    public class ClickHandler {
        public void onPatternClick() {
            // The pattern and level popups stay closed until a local session has its device code.
            if (productActivity.isConnType.equals("0") && deviceCode.length() <= 0) {
                return;
            }
            showModePopup();
        }

        /**
         * The page buttons only change the page, and onPageSelected then switches the mode.
         */
        public void onSecondPageClick() {
            binding.viewPager.setCurrentItem(1);
        }

        public void onFirstPageClick() {
            binding.viewPager.setCurrentItem(0);
        }

        /**
         * Toggles crawl: the first tap starts the flow, later taps stop or resume once a threshold
         * exists, and remote sessions ignore taps after the first.
         */
        public void onCrawlClick() {
            if (getContext() == null) {
                return;
            }
            LogUtil.logError("productActivity.isConnType:" + productActivity.isConnType);
            LogUtil.logError("isCrawlStateInit:" + crawlStateInit);
            LogUtil.logError("intLimitLine:" + getHeightHex(ProductControlFragment.this));
            // A remote session cannot toggle crawl after the first start.
            if (productActivity.isConnType.equals("1") && crawlStateInit) {
                return;
            }

            // Toggling needs both an earlier start and a known threshold; otherwise the tap
            // restarts the flow in the else branch.
            if (crawlStateInit && getHeightHex(ProductControlFragment.this).length() > 0) {
                // Stopping clears the crawl flag and timer and sends the stop command when a
                // device code exists.
                if (crawling) {
                    crawling = false;

                    stopCrawlTimer();
                    sendStopCommand();
                } else {
                    // Resuming sends the socket settings when remote or connected, sets state 3
                    // and resends the crawl command when connected.
                    crawling = true;
                    startCrawlTimer();
                    if (productActivity.isConnType.equals("1") || deviceCode.length() > 0) {
                        sendModel1Data();

                        setEncryptionType(ProductControlFragment.this, 3);
                        if (deviceCode.length() > 0) {
                            startCrawl();
                        }
                    }

                }
            } else {
                // First start: remote sessions send settings, and local ones send the status query
                // that leads to the threshold in state 2.
                crawling = true;
                crawlStateInit = true;
                startCrawlTimer();
                if (productActivity.isConnType.equals("1")) {
                    sendModel1Data();
                }


                if (!productActivity.isConnType.equals("1")) {
                    sendStatusQuery();
                }
            }




            // The button icon follows the final crawl flag.
            if (crawling) {
                binding.crawlButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.crawl_on));
            }
            if (!crawling) {
                binding.crawlButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.crawl_off));
            }
        }

        public void onThirdPageClick() {
            binding.viewPager.setCurrentItem(2);
        }

        /**
         * Shares toy ID, name and address only when a device code exists, with the wearer as
         * sender and the controller as receiver.
         */
        public void onShareClick() {
            if (deviceCode.length() > 0) {
                SendProductBean sendProductBean = new SendProductBean();
                sendProductBean.setToyUid(getToyUid(ProductControlFragment.this));
                sendProductBean.setToyName(getToyName(ProductControlFragment.this));
                sendProductBean.setBluetoothAddress(productActivity.toyState.macAddress);
                // The toast reports success as soon as sendProductMessage returns, even if the
                // socket was closed.
                sendProductMessage(sendProductBean, wearerUserId, getControllerUserId(ProductControlFragment.this), "");
                ToastUtil.showToastCenter(getString(R.string.InputSendSuccess));
            } else {
                ToastUtil.showToastCenter(getString(R.string.ModifyEmailFailTips));
            }
        }

        /**
         * Starts a new search from the retry layout.
         */
        public void onSearchClick() {
            setSearchState(0);

        }

        public void onLevelClick() {
            if (productActivity.isConnType.equals("0") && deviceCode.length() <= 0) {
                return;
            }
            showLevelPopup();
        }

        /**
         * Acts only in mode 1: remote sessions send a socket message, and local ones send the
         * device status command.
         */
        public void onShockClick() {
            int mode = getModeSettings(ProductControlFragment.this).getMode();
            if (mode == 1) {
                if (productActivity.isConnType.equals("1")) {
                    sendProductMessage(null, "", "", "");
                } else {
                    sendDeviceStatus();

                }
            }
        }
    }

    // 模式变更时的UI同步
    public final void onModeChanged(int selectedMode) {
        // Saves the mode, syncs icons and counts, stops the other modes' timers, then starts this
        // mode's timer and command.
        if (getContext() == null) {
            return;
        }
        // Saved first, so prefs.getMode already holds the new mode when the checks below read it.
        prefs.setMode(selectedMode);

        // The first switch updates the UI and stops the timers of the other modes.
        switch (selectedMode) {
            case 0:
                binding.shockCountText.setText(String.valueOf(confinementShockCount));
                binding.firstModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.constraint_mode_on));
                binding.secondModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.voyeurism_mode_off));
                binding.thirdModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.desire_hunger_strike_off));
                // The crawl button is active only in mode 0.
                ViewAnimUtil.setActive(binding.crawlButton, 1);
                stopImprisonTimer();
                stopAtWillTimer();
                break;

            case 1:
                binding.shockCountText.setText(String.valueOf(imprisonShockCount));
                binding.firstModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.constraint_mode_off));
                binding.secondModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.voyeurism_mode_on));
                binding.thirdModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.desire_hunger_strike_off));
                ViewAnimUtil.setInactive(binding.crawlButton, 1);
                //停止爬行计时
                stopCrawlTimer();
                stopAtWillTimer();
                break;

            case 2:
                binding.shockCountText.setText(String.valueOf(atWillShockCount));
                binding.firstModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.constraint_mode_off));
                binding.secondModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.voyeurism_mode_off));
                binding.thirdModeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.desire_hunger_strike_on));
                ViewAnimUtil.setInactive(binding.crawlButton, 1);
                stopCrawlTimer();
                stopImprisonTimer();
                break;
        }

        // Runs after prefs.setMode, so the label uses the new mode's pattern.
        refreshPatternLabel();

        // The second switch starts the new mode: mode 0 resumes only if already crawling, modes 1
        // and 2 always start their timers and send their command when a device code exists.
        switch (selectedMode) {
            case 0:
                if (productActivity.isConnType.equals("1") || deviceCode.length() > 0) {
                    if (crawling) {
                        encryptionType = 3;
                        startCrawlTimer();
                        if (deviceCode.length() > 0) startCrawl();
                    }
                }
                // Remote sessions with no device code send the status report with the code that
                // maps to the current mode.
                if (productActivity.isConnType.equals("1")) {
                    if (deviceCode.length() <= 0) {
                        sendDeviceReport(3);
                    }
                }
                break;
            case 1:
                // No guard here, so each call posts another imprisonTicker.
                startImprisonTimer();
                if (deviceCode.length() > 0) sendDeviceStatus();
                if (productActivity.isConnType.equals("1")) {
                    if (deviceCode.length() <= 0) sendDeviceReport(2);
                }
                break;
            case 2:
                startAtWillTimer();
                if (deviceCode.length() > 0) sendAtWillCommand();
                if (productActivity.isConnType.equals("1")) {
                    if (deviceCode.length() <= 0) sendDeviceReport(1);
                }
                break;
        }
    }

    public void showThirdPage() {
        binding.viewPager.setCurrentItem(2);
    }

    /**
     * Posts the ticker with no running check, unlike startCrawlTimer.
     */
    public void startImprisonTimer() {
        imprisonHandler.post(imprisonTicker);
    }

    /**
     * Posts the ticker with no running check, unlike startCrawlTimer.
     */
    public void startAtWillTimer() {
        atWillHandler.post(atWillTicker);
    }

    /**
     * Both dialog buttons only dismiss the dialog.
     */
    public static void dismissLoginDialog(AlertDialog v, View view) {
        v.dismiss();
    }

    public static void dismissCancelDialog(AlertDialog v, View view) {
        v.dismiss();
    }

    /**
     * Static accessors give the anonymous callbacks access to fields through the fragment passed
     * in, and each setter returns the value it stored.
     */
    public static AppPreferences getPrefs(ProductControlFragment productControlFragment) {
        return productControlFragment.prefs;
    }

    public static String getDeviceId(ProductControlFragment productControlFragment) {
        return productControlFragment.deviceId;
    }

    public static AppPreferences getModeRepo(ProductControlFragment productControlFragment) {
        return productControlFragment.prefs;
    }

    public static AlertDialog getDialog(ProductControlFragment productControlFragment) {
        return productControlFragment.loadingDialog;
    }

    public static AppPreferences getModeSettings(ProductControlFragment productControlFragment) {
        return productControlFragment.prefs;
    }

    private void onPatternOneClick(PopupWindow popupWindow, View view) {
        onPatternSelected(1, popupWindow);
    }


    public static String getToyUid(ProductControlFragment productControlFragment) {
        return productControlFragment.toyUid;
    }

    private void onPatternTwoClick(PopupWindow popupWindow, View view) {
        onPatternSelected(2, popupWindow);
    }

    public static String getControllerUserId(ProductControlFragment productControlFragment) {
        return productControlFragment.controllerUserId;
    }

    private void onPatternThreeClick(PopupWindow popupWindow, View view) {
        onPatternSelected(3, popupWindow);
    }

    public static String getToyName(ProductControlFragment productControlFragment) {
        return productControlFragment.toyName;
    }

    /**
     * Called on every slider move, so rangeValue tracks the thumb before applyRangeLevel runs.
     */
    public static int setRangeValue(ProductControlFragment productControlFragment, int rangeValue) {
        productControlFragment.rangeValue = rangeValue;
        return rangeValue;
    }

    private void onPatternFourClick(PopupWindow popupWindow, View view) {
        onPatternSelected(4, popupWindow);
    }

    public static BluetoothClient getBleManager(ProductControlFragment productControlFragment) {
        return productControlFragment.bleManager;
    }

    public static Handler getCrawlHandler(ProductControlFragment productControlFragment) {
        return productControlFragment.crawlHandler;
    }

    public static Handler getImprisonHandler(ProductControlFragment productControlFragment) {
        return productControlFragment.imprisonHandler;
    }

    public static Handler getAtWillHandler(ProductControlFragment productControlFragment) {
        return productControlFragment.atWillHandler;
    }



    private void onPopupDismissed() {
        setWindowAlpha(1f);
    }

    private void onLevelPopupDismissed() {
        setWindowAlpha(1f);
    }

    /**
     * Opened from the countdown on the UI thread.
     */
    public static void showCountdownEnd(ProductControlFragment productControlFragment) {
        productControlFragment.showDisconnectDialog();
    }

    /**
     * Logs only non-zero BLE write result codes.
     */
    public static void logCallbackCode(int code) {
        if (code != 0) {
            LogUtil.logError("" + code);
        }
    }

    public static String getLastResponse(ProductControlFragment productControlFragment) {
        return productControlFragment.lastResponse;
    }

    /**
     * Returns the stored value, so it can be used inline.
     */
    public static String setLastResponse(ProductControlFragment productControlFragment, String lastResponse) {
        productControlFragment.lastResponse = lastResponse;
        return lastResponse;
    }

    public static int getEncryptionType(ProductControlFragment productControlFragment) {
        return productControlFragment.encryptionType;
    }

    public static int setEncryptionType(ProductControlFragment productControlFragment, int encryptionType) {
        productControlFragment.encryptionType = encryptionType;
        return encryptionType;
    }

    public static int getInitDistance(ProductControlFragment productControlFragment) {
        return productControlFragment.initDistance;
    }

    public static int setInitDistance(ProductControlFragment productControlFragment, int initDistance) {
        productControlFragment.initDistance = initDistance;
        return initDistance;
    }

    public static String getHeightHex(ProductControlFragment productControlFragment) {
        return productControlFragment.heightHex;
    }

    public static String setHeightHex(ProductControlFragment productControlFragment, String heightHex) {
        productControlFragment.heightHex = heightHex;
        return heightHex;
    }

    public static int getCrawlHeight(ProductControlFragment productControlFragment) {
        return productControlFragment.crawlHeight;
    }

    public static int setCrawlHeight(ProductControlFragment productControlFragment, int crawlHeight) {
        productControlFragment.crawlHeight = crawlHeight;
        return crawlHeight;
    }

    public static int getRetryCount(ProductControlFragment productControlFragment) {
        return productControlFragment.retryCount;
    }

    /**
     * Post-increment: it returns the count before the increment, so the skip check sees 0 to 4
     * across five calls.
     */
    public static int nextRetry(ProductControlFragment productControlFragment) {
        return productControlFragment.retryCount++;
    }

    public static boolean isAngleSet(ProductControlFragment productControlFragment) {
        return productControlFragment.angleSet;
    }

    /**
     * Cleared by sendDeviceStatus and set by the first angle reading or setAngles.
     */
    public static boolean setAngleSet(ProductControlFragment productControlFragment, boolean angleSet) {
        productControlFragment.angleSet = angleSet;
        return angleSet;
    }

    public static int getAngleX(ProductControlFragment productControlFragment) {
        return productControlFragment.angleX;
    }

    public static int setAngleX(ProductControlFragment productControlFragment, int angleX) {
        productControlFragment.angleX = angleX;
        return angleX;
    }

    public static int getAngleY(ProductControlFragment productControlFragment) {
        return productControlFragment.angleY;
    }

    public static int setAngleY(ProductControlFragment productControlFragment, int angleY) {
        productControlFragment.angleY = angleY;
        return angleY;
    }

    public static int getAngleZ(ProductControlFragment productControlFragment) {
        return productControlFragment.angleZ;
    }

    public static int setAngleZ(ProductControlFragment productControlFragment, int angleZ) {
        productControlFragment.angleZ = angleZ;
        return angleZ;
    }
}
