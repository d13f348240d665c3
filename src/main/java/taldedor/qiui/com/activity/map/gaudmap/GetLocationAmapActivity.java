/*
 * Shows a lock's current position on an AMap map view, waiting behind a loading dialog until a
 * location reply arrives. onCreate reads the intent extras and shows the dialog. If isConnType is
 * "1" it publishes one MQTT request to the wearer. Otherwise it starts a one-second timer that
 * posts a 4G location command up to 20 times. Replies come in as EventBus payloads on the main
 * thread. A matching reply clears the shared `locating` flag, so later timer ticks do nothing, and
 * places a marker at zoom 17. The activity forwards its lifecycle calls to the MapView.
 */
package taldedor.qiui.com.activity.map.gaudmap;

import app.config.AppConfig;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;

import app.binding.ActivityGetLocationAmapBinding;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.shop.TimingRequests;
import app.util.DialogUtil;

/**
 * 获取锁的当前位置 4G高德
 */
public class GetLocationAmapActivity extends app.base2.ToyActivityBase {

    public TimingRequests viewModel;
    public ActivityGetLocationAmapBinding binding;
    public AMap aMap;
    public androidx.appcompat.app.AlertDialog loadingDialog;

    /**
     * Prefixed to most error logs in this class.
     */
    public final String logPrefix = "获取锁的当前位置 4G高德";
    public String toyUid = "";
    public String connType = "";
    public String myToyRole = "";

    /**
     * Read from intent extras with default 0; sendMqtt uses them to pick the sender as whichever
     * party is not the receiver.
     */
    public int wearerId, masterId;

    /**
     * Created with the activity; startPolling schedules on it and onDestroy cancels it.
     */
    public Timer timer = new Timer();

    /**
     * True only while 4G polling waits for a reply; each timer tick checks it, and a reply or
     * running out of retries clears it.
     */
    public boolean locating = false;
    /**
     * Counts 4G requests sent so far; polling gives up once it reaches 20.
     */
    public int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_location_amap);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);

        // init must run before the dialog is shown and before sendMqtt, because it creates
        // loadingDialog and reads wearerId, masterId and toyUid.
        init();
        observeResult();

        // MapView needs the activity's lifecycle calls forwarded, starting with the saved state
        // here.
        binding.mapView.onCreate(savedInstanceState);
        loadingDialog.show();

        connType = getIntent().getStringExtra("isConnType");
        myToyRole = getIntent().getStringExtra("myToyRole");

        // A single request goes out with no retry; any other value falls through to 4G polling.
        if (connType.equals("1")) { //发送请求位置的 MQTT 消息
            sendMqtt(wearerId, "mqtt_100011");
        } else {//4G：轮询发送获取定位的命令
            // Set before scheduling because the first tick runs with zero delay and only sends
            // while this is true.
            locating = true;
            startPolling();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each cleanup step sits inside one try, so an exception is logged instead of escaping
        // onDestroy.
        try {
            if (aMap != null) {
                aMap = null;
            }
            if (binding != null) {
                binding.mapView.onDestroy();
            }
            if (timer != null) {
                timer.cancel();
            }
            if (timer != null) {
                timer = null;
            }
        } catch (Exception e) {
            LogUtil.error("onDestroy 错误：" + e);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    public void init() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        loadingDialog = DialogUtil.createLoadingDialog(this, this.getString(R.string.location) + "...");

        toyUid = getIntent().getStringExtra("toyUid");

        wearerId = getIntent().getIntExtra("wearerId", 0);
        masterId = getIntent().getIntExtra("masterId", 0);

        // The map instance is taken once here; showLocation draws on it.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }

    }

    public void observeResult() {
        // The observer is tied to this activity's lifecycle, so results stop arriving after it is
        // destroyed.
        viewModel.getCurrencyDataLiveDataE().observe(this, model -> {
            //发送4G命令 获取当前的位置
            handleCommandResult(model);
        });
    }

    private void handleCommandResult(CurrencyDataModel model) {
        try {
            // Only the state of the command result is checked; the coordinates themselves arrive
            // later over MQTT.
            handleAuthFailure(model.getState());
        } catch (Exception e) {
            LogUtil.error(logPrefix + "发送4G命令 错误:" + e);
        }
    }

    /***
     * 4G模式下请求锁的经纬度定位
     */
    public void requestLocation() {
        // The single key carries toyUid joined to the current time string by "_" (for toyUid
        // "abc": "abc_" plus the time), then encrypted in TIME_STAMP mode.
        Map map = new HashMap();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.requestCommand4GQuiet("4G模式下获取经纬度定位的命令",
                this, AppConfig.getBaseUrl() + "/mqtt/cmd/queryLatLocationCmd"
                , map);
    }

    /**
     * 发送mqtt消息给 receiverId 对应的用户
     */
    public void sendMqtt(int receiverId, String mqttType) {
        try {
            ToUserDataBean bean = new ToUserDataBean();
            try {
                // The sender is the opposite party: with wearerId 5 and masterId 9, receiver 5
                // gives sender "9", and any other receiver gives sender "5".
                bean.setSenID(String.valueOf(receiverId == wearerId ? masterId : wearerId)); //发送者ID
                bean.setReceiverID(String.valueOf(receiverId)); //接收者ID

                bean.setToyUid(toyUid);
                bean.setMqttType(mqttType);
                bean.setBattery(AppConfig.getBattery()); //用户当前的设备的电量
            } catch (Exception e) {
                LogUtil.error(logPrefix + "sendMqtt 拼装数据错误：" + e);
            }
            String sendMsg = new Gson().toJson(bean);
            // The topic is the receiver's own channel, e.g. "user/5".
            mqtt.MqttManager.INSTANCE.publish("user/" + receiverId, sendMsg);
        } catch (Exception e) {
            LogUtil.error(logPrefix + "sendMqtt 发送数据错误：" + e);
        }
    }

    /***
     * 定时轮询，发送获取当前位置的命令
     */
    public void startPolling() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread; posting to the UI thread keeps
                // reads and writes of locating and retryCount on the same thread as the MQTT
                // handler.
                runOnUiThread(() -> {
                    pollLocation();
                });
            }

            private void pollLocation() {
                try {
                    if (locating) {
                        // With ticks at 0, 1, 2 … seconds, the ticks at 0 to 19 s send 20
                        // requests, and the tick at 20 s shows the failure toast and closes the
                        // screen.
                        if (retryCount >= 20) {
                            ToastUtil.showToastCenter(getString(R.string.failed) + "!");
                            // Cleared before finish so any ticks that run before onDestroy cancels
                            // the timer send nothing.
                            locating = false;
                            finish();
                            return;
                        }
                        retryCount++;
                        requestLocation();
                    }
                } catch (Exception e) {
                    LogUtil.error(logPrefix + "发送获取Token命令 错误：" + e);
                }
            }
        };

        // First run immediately, then every 1000 ms.
        timer.schedule(task, 0, 1000); // 定时要执行的code的间隔时间
    }

    /**
     * 在地图上标记位置并移动镜头
     */
    public void showLocation(LatLng l, int level) {
        // Target l, zoom level, tilt 0 and bearing 0.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(l, level, 0, 0));
        // Each call adds a new marker, and earlier markers stay on the map.
        aMap.addMarker(
                new MarkerOptions()
                        .position(l)
                        .visible(true)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.ic_locate_point))));

        // The camera animates over 1000 ms; both callbacks are empty.
        aMap.animateCamera(cu, 1000, new AMap.CancelableCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 接收推送mqtt数据
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(app.model.Payload event) {
        try {
            if (event.getParams() != null) {
                if (event.getParams().get("MqttMsg") != null) {

                    Object obj = event.getParams().get("MqttMsg");
                    // A missing message becomes "".
                    String msg = obj != null ? obj.toString() : "";

                    ToUserDataBean bean = new Gson().fromJson(msg, ToUserDataBean.class);
                    // Only messages addressed to the logged-in user and about this lock are
                    // handled; all others are ignored.
                    if (bean.getReceiverID().equals(String.valueOf(AppConfig.getUserId()))
                            && bean.getToyUid().equals(toyUid)) {
                        switch (bean.getMqttType()) {
                            // 返回定位结果
                            case "mqtt_100012":
                            // Both reply types are handled the same way.
                            case "mqtt_h00014":
                                // Polling ticks become no-ops, but the timer keeps running until
                                // onDestroy.
                                locating = false;
                                loadingDialog.dismiss();
                                // If a coordinate string cannot be parsed, the outer catch logs
                                // the error after the dialog has already been dismissed, and no
                                // marker is drawn.
                                double lat = Double.parseDouble(bean.getLatitude());
                                double lon = Double.parseDouble(bean.getLongitude());
                                showLocation(new LatLng(lat, lon), 17);
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.error(logPrefix + "MqttMsg 错误：" + e);
        }
    }
}
