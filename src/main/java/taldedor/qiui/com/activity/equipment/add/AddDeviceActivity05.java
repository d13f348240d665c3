/*
 * Shows who is bound to a device as controller and as wearer, and lets the current user take the
 * free seat or open the reset screen. onCreate reads the toy identifiers from the launching
 * intent, attaches three LiveData observers, registers on EventBus and then requests the binding
 * info. bindToyStatus draws each response and stores status and lockExpiredTime, which the click
 * handlers read later to choose a request. handleAuthState re-requests the info after any currency
 * result that is not an auth failure. The title back button, the hardware back key and a finished
 * reset all end through finishWithResult, returning RESULT_OK with respond "finish".
 */
package taldedor.qiui.com.activity.equipment.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToySmallUserInfoModel;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import app.binding.ActivityConnSuccessBinding;

import java.util.HashMap;
import java.util.Map;

import app.model.Payload;

import org.greenrobot.eventbus.ThreadMode;

import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import app.shop.BindingViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定设备
 */
public class AddDeviceActivity05 extends ToyActivityBase {

    public ActivityConnSuccessBinding binding;
    public BindingViewModel viewModel;
    /**
     * Filled from the launching intent; every request joins it with the current time string before
     * encrypting it.
     */
    public String toyUid = "";
    public String bluetoothAddress = "";//蓝牙地址
    /**
     * Stays 0 until an info response carries data; then 1 means only the controller is bound, 2
     * only the wearer, and 3 both. onBindClick reads it to pick a request.
     */
    public int status = 0;
    /**
     * Any value above zero makes onBindClick refuse with a toast.
     */
    public long lockExpiredTime;//锁定时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityConnSuccessBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_conn_success);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(BindingViewModel.class);
        binding.setLifecycleOwner(this);
        // The layout calls onBindClick and onResetClick through this callback object, so no click
        // listeners are set in code for those buttons.
        binding.setCallback(new BindingClickListener());
        StatusBarHelper.create(this).apply();
        initTitleBar();
        // init must run before requestToySmallUserInfo at the end, because the request reads
        // toyUid, which init fills from the intent.
        init();
        observeViewModel();
        LogUtil.logError("toyUid:" + toyUid);
        // The guard prevents registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestToySmallUserInfo();
    }

    /**
     * 初始化
     */
    public void init() {
        // nextIntent is reused: here it holds the launch intent, and later it is overwritten for
        // the reset screen and for the result.
        nextIntent = getIntent();
        String titleName = nextIntent.getStringExtra("titleName");
        toyUid = nextIntent.getStringExtra("toyUid");
        bluetoothAddress = nextIntent.getStringExtra("bluetoothAddress");
        binding.titlebar.setTitle(titleName);
        String chooseProducts = getIntent().getStringExtra("ChooseProducts");
        // Product type "6" hides the extra info label and view; every other value leaves them
        // visible.
        if (chooseProducts.equals("6")) {
            binding.extraInfoView.setVisibility(View.INVISIBLE);
            binding.extraInfoLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 查询设备绑定的用户信息
     */
    public void requestToySmallUserInfo() {
        String beTime = DateUtils2.getCurrentTimeString();
        Map<String, String> param = new HashMap<>();
        // For example, toyUid "T1" becomes "T1_" followed by the current time string, and that
        // whole string is encrypted in TIME_STAMP mode, so the sent value differs on each call.
        String code = toyUid + "_" + beTime;
        param.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, code));
        viewModel.queryDeviceBinding(this, prefs.getBaseUrl() + "/feign/toyUserBinding/getToySmallUserInfo", param, dialogHelper.createBlankDialog(this));
    }

    /**
     * view model 监听
     */
    public void observeViewModel() {
        // Info responses go to bindToyStatus, currency results to handleAuthState, and command
        // results to handleCommandState.
        viewModel.getSmallUserInfoLiveData().observe(this, this::bindToyStatus);
        viewModel.getCurrencyLiveData().observe(this, this::handleAuthState);
        viewModel.getCommandLiveData().observe(this, this::handleCommandState);
    }

    /**
     * 显示4种状态的信息，控制人信息，承受者信息
     * status:1:控制者 2：承受者  3：双方都绑定
     */
    private void bindToyStatus(ToySmallUserInfoModel data) {
        // When handleAuthFailure reports that it handled the state, the screen is left unchanged.
        if (handleAuthFailure(data.getState())) {
            return;
        }
        // No data is treated as an unbound device, so both default avatars, the unbound text and
        // the bind label are shown. status and lockExpiredTime keep their earlier values, which
        // are 0 on the first load, so a click then opens the control dialog.
        if (data.getData() == null) {//默认返回
            binding.wearerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_default_r_icon));
            binding.controllerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_default_l_icon));
            binding.statusText.setText(getString(R.string.device_status_unbind));
            binding.bindButton.setText(getString(R.string.bind));
            return;
        }
        lockExpiredTime = data.getData().getExpiredLockTime();
        status = data.getData().getStatus();
        // Values other than 1 to 3 match no case, so the views stay as they were even though
        // status is stored.
        switch (status) {
            case 1://只已绑定控制者
                binding.goControlButton.setVisibility(View.GONE);
                binding.wearerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_default_r_icon));
                if (data.getData().getControllerUser().getAvatar() != null) {
                    ImageLoader.loadClickableImage(this, prefs.getImageHost() + data.getData().getControllerUser().getAvatar(), binding.controllerAvatar, String.valueOf(data.getData().getControllerUser().getUserId()));
                } else {
                    binding.controllerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_template1));
                }
                if (data.getData().getControllerUser().getNickName() != null) {
                    binding.controllerNickname.setText(data.getData().getControllerUser().getNickName());
                }
                showControllerInfo(data);
                binding.statusText.setText(getString(R.string.device_has_been_binding_controller));
                binding.bindButton.setText(getString(R.string.bind));
                try {
                    // The numeric id is compared as text against prefs.getUserId(), so id 42
                    // matches "42". If the current user already holds the controller seat, bind
                    // and reset are hidden.
                    if (data.getData().getControllerUser() != null && String.valueOf(data.getData().getControllerUser().getUserId()).equals(prefs.getUserId())) {
                        binding.bindButton.setVisibility(View.GONE);
                        binding.resetButton.setVisibility(View.GONE);
                    } else {
                        showBindButton();
                    }
                } catch (Exception e) {
                    showBindButton();
                }
                break;
            // Mirrors case 1 with the roles swapped: the wearer's avatar, nickname and details are
            // shown, and the controller side gets the default icon.
            case 2://2:只已绑定承受者
                binding.goControlButton.setVisibility(View.GONE);
                binding.controllerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_default_l_icon));
                if (data.getData().getWearerUser().getAvatar() != null) {
                    ImageLoader.loadClickableImage(this, prefs.getImageHost() + data.getData().getWearerUser().getAvatar(), binding.wearerAvatar, String.valueOf(data.getData().getWearerUser().getUserId()));
                } else {
                    binding.wearerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_template1));
                }
                if (data.getData().getWearerUser().getNickName() != null) {
                    binding.wearerNickname.setText(data.getData().getWearerUser().getNickName());
                }
                showWearerInfo(data);
                binding.statusText.setText(getString(R.string.you_has_been_binding_weard));
                binding.bindButton.setText(getString(R.string.bind));
                try {
                    if (data.getData().getWearerUser() != null && String.valueOf(data.getData().getWearerUser().getUserId()).equals(prefs.getUserId())) {
                        binding.bindButton.setVisibility(View.GONE);
                        binding.resetButton.setVisibility(View.GONE);
                    } else {
                        showBindButton();
                    }
                } catch (Exception e) {
                    showBindButton();
                }
                break;
            case 3://3:双方都绑定
                if (data.getData().getWearerUser().getAvatar() != null) {
                    ImageLoader.loadClickableImage(this, prefs.getImageHost() + data.getData().getWearerUser().getAvatar(), binding.wearerAvatar, String.valueOf(data.getData().getWearerUser().getUserId()));
                } else {
                    binding.wearerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_template1));
                }
                if (data.getData().getControllerUser().getAvatar() != null) {
                    ImageLoader.loadClickableImage(this, prefs.getImageHost() + data.getData().getControllerUser().getAvatar(), binding.controllerAvatar, String.valueOf(data.getData().getControllerUser().getUserId()));
                } else {
                    binding.controllerAvatar.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_add_device_template1));
                }
                if (data.getData().getControllerUser().getNickName() != null) {
                    binding.controllerNickname.setText(data.getData().getControllerUser().getNickName());
                }
                if (data.getData().getWearerUser().getNickName() != null) {
                    binding.wearerNickname.setText(data.getData().getWearerUser().getNickName());
                }
                showControllerInfo(data);
                showWearerInfo(data);
                // With both seats taken there is nothing left to bind, so the status text and both
                // buttons are hidden.
                binding.statusText.setVisibility(View.GONE);
                binding.bindButton.setVisibility(View.GONE);
                binding.resetButton.setVisibility(View.GONE);
                //当前用户既不是控制者也不是佩戴者时才显示前往控制按钮
                if (data.getData().getControllerUser() != null && data.getData().getWearerUser() != null) {
                    if (String.valueOf(data.getData().getControllerUser().getUserId()).equals(prefs.getUserId()) ||
                            String.valueOf(data.getData().getWearerUser().getUserId()).equals(prefs.getUserId()))
                        binding.goControlButton.setVisibility(View.GONE);
                    else {
                        binding.goControlButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // If either user object is missing, go-control stays hidden.
                    binding.goControlButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 显示控制人的年龄、性别、角色、性取向
     */
    public void showControllerInfo(ToySmallUserInfoModel toySmallUserInfoModel) {
        binding.controllerAge.setText(String.valueOf(toySmallUserInfoModel.getData().getControllerUser().getAge()));
        binding.controllerSex.setImageDrawable(CommonUtils.getLevelIcon(this, toySmallUserInfoModel.getData().getControllerUser().getSex()));
        binding.controllerRole.setText(CommonUtils.getRoleName(toySmallUserInfoModel.getData().getControllerUser().getAttribute()));
        binding.controllerOrientation.setText(CommonUtils.getOrientationName(toySmallUserInfoModel.getData().getControllerUser().getSexOrientation()));
    }

    /**
     * 显示承受人的年龄、性别、角色、性取向
     */
    public void showWearerInfo(ToySmallUserInfoModel toySmallUserInfoModel) {
        binding.wearerAge.setText(String.valueOf(toySmallUserInfoModel.getData().getWearerUser().getAge()));
        binding.wearerSex.setImageDrawable(CommonUtils.getLevelIcon(this, toySmallUserInfoModel.getData().getWearerUser().getSex()));
        binding.wearerRole.setText(CommonUtils.getRoleName(toySmallUserInfoModel.getData().getWearerUser().getAttribute()));
        binding.wearerOrientation.setText(CommonUtils.getOrientationName(toySmallUserInfoModel.getData().getWearerUser().getSexOrientation()));
    }

    /**
     * 显示绑定按钮
     */
    public void showBindButton() {
        // Only restyles the bind button and shows reset. The bind button's visibility is not
        // changed here.
        binding.bindButton.setBackgroundResource(R.drawable.bg_button_stroke_green);
        binding.resetButton.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化标题
     */
    public void initTitleBar() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                // The title back arrow takes the same path as the hardware back key.
                finishWithResult();
            }
        });
    }

    /**
     * 执行返回操作
     */
    public void finishWithResult() {
        // respond "finish" is the same marker this activity waits for from ResetStatementActivity
        // in onActivityResult.
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ResetStatementActivity's title back button finishes without setting a result, so data is
        // null here and this screen stays open.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // 1259 is the request code passed in onResetClick. A successful forced unbind returns
            // respond "finish", and this activity then finishes with the same result.
            case 1259:
                if (data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
                    finishWithResult();
                    return;
                }
                break;
        }
    }

    public class BindingClickListener {
        /**
         * 前往绑定设备
         */
        public void onBindClick() {
            // A positive lockExpiredTime from the last info response blocks every bind path,
            // including status 0.
            if (lockExpiredTime > 0) {
                ToastUtil.showToastCenter(getString(R.string.is_locked));
                return;
            }
            // Both encrypted values are built on every click, even for status 0, where neither is
            // sent.
            String beTime = DateUtils2.getCurrentTimeString();
            String toyCode = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + beTime);
            String bluetooth = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_ADDRESS, bluetoothAddress);
            // status picks the free seat. At 0 the control dialog opens. At 1 the controller is
            // taken, so type "2" is posted to become wearer. At 2 type "1" is posted to become
            // controller. Status 3 matches no case, and its bind button is hidden anyway.
            switch (status) {
                case 0:
                    dialogHelper.showControlDialog(AddDeviceActivity05.this);
                    break;
                case 1:
                    Map<String, String> param = new HashMap<>();
                    param.put("bluetoothAddress", bluetooth);
                    param.put("toyUid", toyCode);
                    param.put("type", "2");
                    viewModel.bindDevice(AddDeviceActivity05.this, prefs.getBaseUrl() + "/feign/toyUserBinding/updateToyWearerId", param, dialogHelper.createBlankDialog(AddDeviceActivity05.this));
                    break;
                case 2:
                    Map<String, String> param2 = new HashMap<>();
                    param2.put("bluetoothAddress", bluetooth);
                    param2.put("toyUid", toyCode);
                    param2.put("type", "1");
                    viewModel.bindDevice(AddDeviceActivity05.this, prefs.getBaseUrl() + "/feign/toyUserBinding/updateToyControllerId", param2, dialogHelper.createBlankDialog(AddDeviceActivity05.this));
                    break;
            }
        }

        /**
         * 重置按钮
         */
        public void onResetClick() {
            // Started for result with code 1259 so that onActivityResult can close this screen
            // after a successful reset.
            nextIntent = new Intent(AddDeviceActivity05.this, ResetStatementActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("bluetoothAddress", bluetoothAddress);
            startActivityForResult(nextIntent, 1259);
        }

    }

    private void handleAuthState(CurrencyModel data) {
        // An "authFailed" state goes to handleInvalidToken. Any other state, including a failed
        // bind, re-requests the info so the screen redraws from the server's current binding.
        if (data.getState().equals("authFailed")) {
            handleInvalidToken();
        } else {
            requestToySmallUserInfo();
        }
    }

    private void handleCommandState(DecryBluetoothCommandModel data) {
        if (data.getState().equals("authFailed")) {
            handleInvalidToken();
        } else {
            // Every command result other than an auth failure shows the same toast that
            // ResetStatementActivity shows after a successful reset.
            ToastUtil.showToastCenter(getString(R.string.string_toast_29));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so a destroyed activity no longer receives Payload
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action is consumed. It ends through finishWithResult instead of the
        // default back handling, so the caller still gets respond "finish".
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        // A "BecomeControl" Payload posts type "1" (controller) and a "BecomeWearer" Payload posts
        // type "2" (wearer), both to saveToyUserBinding, using the same encrypted toyUid format.
        // Other names and null names are ignored. ThreadMode.MAIN delivers the event on the main
        // thread.
        if (event.getName() != null && event.getName().equals("BecomeControl")) {
            String beTime = DateUtils2.getCurrentTimeString();
            String code = toyUid + "_" + beTime;
            String toyUidEncrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, code);
            Map<String, String> param = new HashMap<>();
            param.put("toyUid", toyUidEncrypt);
            param.put("type", "1");
            viewModel.bindDevice(this, prefs.getBaseUrl() + "/feign/toyUserBinding/saveToyUserBinding", param, dialogHelper.createBlankDialog(this));
        }
        if (event.getName() != null && event.getName().equals("BecomeWearer")) {
            String beTime = DateUtils2.getCurrentTimeString();
            String code = toyUid + "_" + beTime;
            String toyUidEncrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, code);
            Map<String, String> param = new HashMap<>();
            param.put("toyUid", toyUidEncrypt);
            param.put("type", "2");
            viewModel.bindDevice(this, prefs.getBaseUrl() + "/feign/toyUserBinding/saveToyUserBinding", param, dialogHelper.createBlankDialog(this));
        }
    }

}
