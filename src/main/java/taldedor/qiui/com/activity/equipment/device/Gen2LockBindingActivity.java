/*
 * Shows the binding state of a lock device (who holds control, who is the wearer) and lets the
 * user take a role or open the reset statement screen. onCreate reads the title, toyUid and
 * bluetoothAddress from the intent and then requests the info endpoint. The reply fills in
 * avatars, nicknames and the status text, and caches expiredLockTime and lockStatus. The binding
 * button uses those cached values to choose between a control dialog and one of two update
 * endpoints. Event-bus messages post a save-binding request. Every successful binding request
 * reloads the info, so the screen refreshes itself. The back key, the title-bar left button, and a
 * "finish" result from the reset screen all close with respond=finish.
 */
package taldedor.qiui.com.activity.equipment.device;

import app.util.DialogUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.Subscribe;
import com.zhy.http.okhttp.callback.StringCallback;
import androidx.core.content.ContextCompat;
import app.config.AppPreferences;
import app.binding.ActivityGen2LockBindingBinding;
import app.model.Payload;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.add.ResetStatementActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToySmallUserInfoModel;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Gen2LockBindingActivity extends ToyActivityBase {

    public ActivityGen2LockBindingBinding binding;

    /**
     * Filled from the intent in init; each request sends it with a time stamp and encrypted.
     */
    public String toyUid             = "";
    public String bluetoothAddress = "";
    /**
     * Stays 0 until an info reply with data arrives. Any positive value blocks binding in
     * onBindingClick.
     */
    public long   expiredLockTime    = 0L;
    /**
     * Server status cached from the info reply: 1 means the controller is bound, 2 the wearer, 3
     * both. While it is still 0, a binding click shows the control dialog.
     */
    public int    lockStatus = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen2_lock_binding);
        binding.setLifecycleOwner(this);
        StatusBarHelper.create(this).apply();

        initTitlebar();
        init();

        // Must follow init, because the request needs toyUid read from the intent.
        loadToyUserInfo();

        // Placeholder avatars are shown at once and replaced by the info reply. Each is the image
        // base URL joined with the default avatar path.
        ImageLoader.loadImageNoClick(Gen2LockBindingActivity.this,
                prefs.getHttpImage() + prefs.getDefaultAvatar(),
                binding.imageTwo);

        ImageLoader.loadImageNoClick(Gen2LockBindingActivity.this,
                prefs.getHttpImage() + prefs.getDefaultAvatar(),
                binding.imageThree);
    }

    public void init() {
        nextIntent = getIntent();
        String title = nextIntent.getStringExtra("titleName");
        toyUid = nextIntent.getStringExtra("toyUid");
        bluetoothAddress = nextIntent.getStringExtra("bluetoothAddress");

        binding.titlebar.setTitle(title);

        binding.textOne.setOnClickListener(this::onBindingClick);
        binding.textThree.setOnClickListener(this::onResetClick);

    }

    private void onBindingClick(View v) {
        // The branch depends on whether the button's displayed text matches the
        // bluetoothBoundDevices string. If it does, the button leads to the reset statement screen
        // instead of binding.
        if (binding.textOne.getText().toString().equals(getString(R.string.bluetoothBoundDevices))) {
            nextIntent = new Intent(Gen2LockBindingActivity.this, ResetStatementActivity.class);
            nextIntent.putExtra("toyUid", toyUid);
            nextIntent.putExtra("bluetoothAddress", bluetoothAddress);
            // Request code 1259 is matched in onActivityResult so that the result from this screen
            // can close this one too.
            startActivityForResult(nextIntent, 1259);
        } else {
            // Checked before any encryption or request; a positive expiry time only shows a toast.
            if (expiredLockTime > 0) {
                ToastUtil.showToastCenter(getString(R.string.deviceTemporarilyUnbound));
                return;
            }

            // Both values are encrypted separately. The toy identifier gets a fresh time stamp,
            // while the Bluetooth address is encrypted as it is.
            String timeOrSeconds = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString());
            String bluetoothAddressStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.BLUETOOTH_ADDRESS, bluetoothAddress);

            // Picks the missing role from the cached status. With status 1 (controller bound) it
            // posts type "2" to the wearer endpoint; with status 2 it posts type "1" to the
            // controller endpoint. Any other value, such as 3, does nothing.
            switch (lockStatus) {
                case 0:
                    dialogHelper.showControlDialog(this);
                    break;
                case 1:
                    Map<String, String> paramsMap1 = new HashMap<>();
                    paramsMap1.put("bluetoothAddress", bluetoothAddressStr);
                    paramsMap1.put("toyUid", timeOrSeconds);
                    paramsMap1.put("type", "2");
                    requestBinding(this, prefs.getHttpUrl() + "/feign/toyUserBinding/updateToyWearerId",
                            paramsMap1, DialogUtil.createLoadingDialog(this));
                    break;
                case 2:
                    Map<String, String> paramsMap2 = new HashMap<>();
                    paramsMap2.put("bluetoothAddress", bluetoothAddressStr);
                    paramsMap2.put("toyUid", timeOrSeconds);
                    paramsMap2.put("type", "1");
                    requestBinding(this, prefs.getHttpUrl() + "/feign/toyUserBinding/updateToyControllerId",
                            paramsMap2, DialogUtil.createLoadingDialog(this));
                    break;
            }
        }
    }

    private void onResetClick(View view) {
        nextIntent = new Intent(Gen2LockBindingActivity.this, ResetStatementActivity.class);
        nextIntent.putExtra("toyUid", toyUid);
        nextIntent.putExtra("bluetoothAddress", bluetoothAddress);
        startActivityForResult(nextIntent, 1259);
    }

    /**
     * Every way out of this screen goes through here, so the caller always gets respond=finish
     * with RESULT_OK.
     */
    public void finishWithResult() {
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen closed without a result intent delivers null data, which is ignored here.
        if (null == data) {
            return;
        }
        // The null check comes before equals so that a missing "respond" extra cannot throw. Only
        // "finish" from request 1259 closes this screen.
        if (requestCode == 1259 && data.getStringExtra("respond") != null && data.getStringExtra("respond").equals("finish")) {
            finishWithResult();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed and finishWithResult is called instead, so the result is set
        // before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听订阅
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload message) {
        // Handles "BecomeControl" and "BecomeWearer" the same way, differing only in the type
        // sent: "1" for control and "2" for wearer, the same codes used in onBindingClick. Unlike
        // the update endpoints, no Bluetooth address is sent here.
        if (message.getName() != null && message.getName().equals("BecomeControl")) {
            String timeOrSeconds = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString());

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("toyUid", timeOrSeconds);
            paramsMap.put("type", "1");
            requestBinding(this, prefs.getHttpUrl() + "/feign/toyUserBinding/saveToyUserBinding", paramsMap,
                    DialogUtil.createLoadingDialog(this));
        }

        if (message.getName() != null && message.getName().equals("BecomeWearer")) {
            String timeOrSeconds = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString());

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("toyUid", timeOrSeconds);
            paramsMap.put("type", "2");
            requestBinding(this, prefs.getHttpUrl() + "/feign/toyUserBinding/saveToyUserBinding", paramsMap,
                    DialogUtil.createLoadingDialog(this));
        }
    }

    /**
     * 初始化titleBar
     */
    public void initTitlebar() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finishWithResult();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    public void loadToyUserInfo() {
        // Each call builds a new time-stamped identifier, so repeated reloads never reuse an older
        // value.
        String timeOrSeconds = EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString());

        LogUtil.log("toyUid:" + toyUid);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("toyUid", timeOrSeconds);
        requestToyUserInfo(this, prefs.getHttpUrl() + "/feign/toyUserBinding/getToySmallUserInfo",
                paramsMap, DialogUtil.createLoadingDialog(this));
    }

    /**
     * The dialog is shown in onBefore and dismissed in both onError and onAfter. Each step checks
     * for null, so a null dialog just means no spinner.
     */
    public void requestToyUserInfo(Context mContext, String url, final Map<String, String> params, androidx.appcompat.app.AlertDialog progressDialog) {
        try {
            //将要传递的参数，封装到JSONObject中
            JSONObject jsonObject = new JSONObject(params);
            String json = jsonObject.toString();

            String paramsJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(paramsJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int id) {
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onAfter(int id) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(String respond, int id) {
                            // The reply is decrypted before parsing. The surrounding catch covers
                            // only building the request, not this callback.
                            String respondJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, respond);
                            LogUtil.log("设备绑定信息：" + respondJson);

                            ToySmallUserInfoModel toySmallUserInfoModel = new Gson().fromJson(respondJson, ToySmallUserInfoModel.class);
                            LogUtil.log("toySmallUserInfoModel.getState():" + toySmallUserInfoModel.getState());

                            switch (toySmallUserInfoModel.getState()) {
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                                case "failed":
                                    if (toySmallUserInfoModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(toySmallUserInfoModel.getMessage());
                                    }
                                    break;
                                case "success":
                                    // A success reply with no data means nothing is bound. The
                                    // button is shown, both avatars are reset to placeholders, the
                                    // connecting icon is set, and the method returns before the
                                    // cached fields change.
                                    if (toySmallUserInfoModel.getData() == null) {
                                        binding.textOne.setVisibility(View.VISIBLE);
                                        binding.imageThree.setImageDrawable(ContextCompat.getDrawable(Gen2LockBindingActivity.this, R.mipmap.no_user_avatar));
                                        binding.imageTwo.setImageDrawable(ContextCompat.getDrawable(Gen2LockBindingActivity.this, R.mipmap.no_user_avatar));
                                        binding.textTwo.setText(getString(R.string.deviceNotBound));
                                        binding.imageOne.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bluetooth_connecting_icon));
                                        return;
                                    }

                                    // The cached values are updated before rendering, so later
                                    // button clicks act on this reply.
                                    expiredLockTime = toySmallUserInfoModel.getData().getExpiredLockTime();
                                    lockStatus = toySmallUserInfoModel.getData().getStatus();

                                    // Status 0 keeps the current views unchanged.
                                    switch (toySmallUserInfoModel.getData().getStatus()) {
                                        case 0:
                                            break;
                                        case 1: //控制权绑定
                                            binding.imageThree.setImageDrawable(ContextCompat.getDrawable(Gen2LockBindingActivity.this, R.mipmap.no_user_avatar));

                                            ImageLoader.loadImageNoClick(Gen2LockBindingActivity.this,
                                                    prefs.getHttpImage() + toySmallUserInfoModel.getData().getControllerUser().getAvatar(),
                                                    binding.imageTwo);

                                            binding.textFour.setText(toySmallUserInfoModel.getData().getControllerUser().getNickName());

                                            binding.textTwo.setText(getString(R.string.deviceNotLocked));

                                            // The numeric user id is turned into a string to
                                            // compare with the stored uid; for example, userId 42
                                            // becomes "42". If the current user is the controller,
                                            // the button is hidden. INVISIBLE keeps its space in
                                            // the layout.
                                            if (String.valueOf(toySmallUserInfoModel.getData().getControllerUser().getUserId()).equals(prefs.getUid())) {
                                                binding.textOne.setVisibility(View.INVISIBLE);
                                            } else {
                                                binding.textOne.setBackgroundResource(R.mipmap.button_connecting_icon);
                                                binding.textOne.setVisibility(View.VISIBLE);
                                            }
                                            binding.imageOne.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bluetooth_connected_icon));

                                            break;
                                        case 2: //佩戴者绑定
                                            ImageLoader.loadImageNoClick(Gen2LockBindingActivity.this,
                                                    prefs.getHttpImage() + toySmallUserInfoModel.getData().getWearerUser().getAvatar(),
                                                    binding.imageThree);

                                            binding.textFive.setText(toySmallUserInfoModel.getData().getWearerUser().getNickName());

                                            binding.imageTwo.setImageDrawable(ContextCompat.getDrawable(Gen2LockBindingActivity.this, R.mipmap.no_user_avatar));

                                            binding.textTwo.setText(getString(R.string.deviceLocked));

                                            // The wearer check has the same shape as the
                                            // controller case. The bind button is hidden when the
                                            // wearer is the current user and shown with the
                                            // connecting background otherwise.
                                            if (String.valueOf(toySmallUserInfoModel.getData().getWearerUser().getUserId()).equals(prefs.getUid())) {
                                                binding.textOne.setVisibility(View.INVISIBLE);
                                            } else {
                                                binding.textOne.setBackgroundResource(R.mipmap.button_connecting_icon);
                                                binding.textOne.setVisibility(View.VISIBLE);
                                            }
                                            binding.imageOne.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bluetooth_connected_icon));

                                            break;
                                        case 3: //佩戴者、控制权都绑定

                                            ImageLoader.loadImageNoClick(Gen2LockBindingActivity.this,
                                                    prefs.getHttpImage() + toySmallUserInfoModel.getData().getWearerUser().getAvatar(),
                                                    binding.imageThree);

                                            ImageLoader.loadImageNoClick(Gen2LockBindingActivity.this,
                                                    prefs.getHttpImage() + toySmallUserInfoModel.getData().getControllerUser().getAvatar(),
                                                    binding.imageTwo);

                                            binding.textFive.setText(toySmallUserInfoModel.getData().getWearerUser().getNickName());

                                            binding.textFour.setText(toySmallUserInfoModel.getData().getControllerUser().getNickName());

                                            // With both roles filled, the status text depends on
                                            // whether the current user is either party.
                                            int wearerUserId = toySmallUserInfoModel.getData().getWearerUser().getUserId();
                                            int controllerUserId = toySmallUserInfoModel.getData().getControllerUser().getUserId();

                                            if (String.valueOf(wearerUserId).equals(prefs.getUid())
                                                    || String.valueOf(controllerUserId).equals(prefs.getUid())) {
                                                binding.textTwo.setText(getString(R.string.LockedNimed));
                                            } else {
                                                binding.textTwo.setText(getString(R.string.LockedInternal));
                                            }

                                            binding.imageOne.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bluetooth_connected2_icon));

                                            // If neither party is the current user, the bind
                                            // button is removed (GONE) and the reset entry is
                                            // shown. Otherwise both are made INVISIBLE.
                                            if (toySmallUserInfoModel.getData().getControllerUser() != null
                                                    && toySmallUserInfoModel.getData().getWearerUser() != null
                                                    && !String.valueOf(toySmallUserInfoModel.getData().getControllerUser().getUserId()).equals(prefs.getUid())
                                                    && !String.valueOf(toySmallUserInfoModel.getData().getWearerUser().getUserId()).equals(prefs.getUid())) {

                                                binding.textOne.setVisibility(View.GONE);
                                                binding.textThree.setVisibility(View.VISIBLE);
                                                break;
                                            }

                                            binding.textOne.setVisibility(View.INVISIBLE);
                                            binding.textThree.setVisibility(View.INVISIBLE);
                                            break;
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.log("网络异常信息：" + e.toString());
        }
    }

    /**
     * 设备绑定
     */
    public void requestBinding(Context mContext, String url, final Map<String, String> params, androidx.appcompat.app.AlertDialog progressDialog) {
        try {
            //将要传递的参数，封装到JSONObject中
            JSONObject jsonObject = new JSONObject(params);

            String json = jsonObject.toString();

            String paramsJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(paramsJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int id) {
                            progressDialog.show();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onAfter(int id) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onResponse(String respond, int id) {
                            String respondJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, respond);
                            LogUtil.log("绑定设备：" + respondJson);

                            CurrencyModel currencyModel = new Gson().fromJson(respondJson, CurrencyModel.class);

                            // The state decides the follow-up. "authFailed" goes to the base
                            // class's invalid-token handling, and "failed" toasts the message only
                            // when one is present.
                            switch (currencyModel.getState()) {
                                case "authFailed":
                                    handleInvalidToken();
                                    break;
                                case "failed":
                                    if (currencyModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(currencyModel.getMessage());
                                    }
                                    break;
                                case "success":
                                    // Reloading the info updates lockStatus, expiredLockTime and
                                    // the views, and shows its own new loading dialog.
                                    loadToyUserInfo();
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.log("网络异常信息：" + e.toString());
        }
    }
}
