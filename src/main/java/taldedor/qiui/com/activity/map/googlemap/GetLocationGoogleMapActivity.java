/*
 * Finds a toy's current location and draws it on a Google map. The map is only requested when
 * Google Play services report success (0); otherwise an error dialog appears and no request is
 * ever sent. onMapReady keeps the map and registers the load callback, and onMapLoaded shows the
 * loading dialog and then sends one MQTT request for connection type "1" or starts a one-second,
 * 20-attempt HTTP polling loop for any other type. A matching MQTT reply turns the coordinate
 * strings into a marker at zoom 17. onDestroy tears down the MapView, clears the map and cancels
 * the timer.
 */
package taldedor.qiui.com.activity.map.googlemap;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityGetLocationGoogleMapBinding;
import app.config.AppConfig;
import app.model.Payload;
import mqtt.MqttManager;
import app.shop.TimingRequests;
import app.util.DateUtils2;
import app.util.DialogUtil;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.greenrobot.eventbus.Subscribe;

/**
 * Same location flow as the web-map activity, but the result is drawn as a marker on a native map
 * view. The request is started from onMapLoaded() rather than from a page-load callback.
 */
public class GetLocationGoogleMapActivity extends ToyActivityBase implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback{

    private ActivityGetLocationGoogleMapBinding binding;
    private TimingRequests viewModel;//viewMode
    private final String logTag = "获取锁的当前位置 4G谷歌";

    /**
     * Set only in onMapReady; showLocation and the clear in onDestroy depend on it.
     */
    private GoogleMap googleMap;
    private String toyUid = "";
    private int masterId,wearerId;
    private String connType = "";
    private String myToyRole = "";
    private MapView mapView;
    private AlertDialog loadingDialog;

    /**
     * 定位的核心
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_location_google_map);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);
        binding.setLifecycleOwner(this);

        hideSystemUi(0);

        if (mapView == null)
            mapView = binding.mapView;

        //MapView生命周期
        mapView.onCreate(savedInstanceState);
        // The MapView gets onCreate and onResume once here, and onPause and onDestroy only in
        // onDestroy; the activity's own pause and resume are not passed on.
        mapView.onResume();
        MapsInitializer.initialize(this);

        try {
            // Reads the API key from the manifest meta-data; any failure, such as absent
            // meta-data, is only logged and the map setup goes on.
            PackageManager packageManager = this.getPackageManager();
            // //取meta-data元素
            ApplicationInfo info = packageManager.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // //用getString 取得对应的value
            String key = info.metaData.getString("com.google.android.geo.API_KEY");

            // Initialize Places.
            Places.initialize(getApplicationContext(), key);

            // Create a new PlacesClient instance
            Places.createClient(this);
        } catch (Exception e) {
            LogUtil.logError("谷歌地图POI 初始化异常：" + e);
        }


        //关键 地图初始化
        int errorCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        //如果安装谷歌框架没有谷歌服务
        if (errorCode != 0) {
            //提示手机没有谷歌服务
            com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(errorCode, this, 0).show();
        } else {
            //异步获取地图对象，以便于做地图的相关操作
            mapView.getMapAsync(this);
        }


        //界面初始化
        init();

    }

    //界面初始化
    public void init()
    {
        //设置标题
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        //加载dialog
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.text_tips_loading)+"...");

        //获取参数
        toyUid = getIntent().getStringExtra("toyUid");

        wearerId = getIntent().getIntExtra("wearerId",0);
        masterId = getIntent().getIntExtra("masterId",0);


    }

    /**
     * Needs googleMap to have been set in onMapReady(); otherwise the call throws and the caller's catch
     * logs it. Each call adds another marker and leaves earlier ones in place.
     */
    public void showLocation(LatLng gps, int zoom) {//显示地图
        //移动镜头到指定位置
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gps, zoom));
        //添加覆盖物
        googleMap.addMarker(new MarkerOptions().position(gps).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_qiui_pop)));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try
        {
            // onPause is sent before onDestroy to pair with the onResume sent in onCreate.
            if (mapView != null) {
                mapView.onPause();
                mapView.onDestroy();
                mapView = null;
            }

            // Removes the markers added by showLocation; skipped when the map never became ready,
            // for example without Play services.
            if (googleMap != null)
                googleMap.clear();

            //界面销毁时取消轮询
            if (timer != null) timer.cancel();
            if (timer != null) timer = null;
        }
        catch (Exception e)
        {
            LogUtil.logError("onDestroy 错误："+e);
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {//确保地图已经初始化完毕
        // Keeping the map lets showLocation draw later; the load callback is registered only after
        // the UI settings are applied.
        this.googleMap = googleMap;
        UiSettings t = googleMap.getUiSettings();
        //设置控件
        t.setMyLocationButtonEnabled(true);
        t.setZoomControlsEnabled(true);
        t.setCompassEnabled(true);
        this.googleMap.setOnMapLoadedCallback(this);
    }

    /**
     * Needs init() to have run, for loadingDialog, toyUid and the ids. A missing "isConnType"
     * extra leaves connType null, and the equals call below throws uncaught.
     */
    @Override
    public void onMapLoaded() {
        //查看连接方式
        connType = getIntent().getStringExtra("isConnType");
        myToyRole = getIntent().getStringExtra("myToyRole");

        // Shown only after the map loads, so without Play services neither the dialog nor any
        // request appears.
        loadingDialog.show();

        //开始链接的处理
        if (connType.equals("1")){
            //连接方式为1时直接发送MQTT消息
            sendMqttMessage(wearerId, "mqtt_100011");
        }else{
            //发送4G命令，需要循环查询定位
            isLocating = true;

            //开始轮训查询定位
            startPolling();
        }
    }

    //4G轮询定位的状态
    private boolean isLocating = false;
    private int pollCount = 0;

    //轮询定时器
    private Timer timer = new Timer();

    //发送4G获取经纬度的命令
    public void requestLocation() {
        Map<String, String> params = new HashMap<String, String>();

        // Same request as the web-map screen: toy "A1" at time T sends the encrypted form of
        // "A1_T".
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestCommand4GQuiet("4G模式下获取经纬度定位的命令", this, AppConfig.getServerName() + "/mqtt/cmd/queryLatLocationCmd", params);
    }

    //发送信鸽
    public void sendMqttMessage(int userid, String mqttType) {
        try {
            //构造消息类
            ToUserDataBean toUserDataBean = new ToUserDataBean();
            //发起人
            try {
                // With wearerId 7 and masterId 3, sendMqttMessage(7, ...) sets sender "3" and
                // receiver "7" and publishes to "user/7".
                toUserDataBean.setSenID(String.valueOf(userid == wearerId ? masterId : wearerId));
                toUserDataBean.setReceiverID(String.valueOf(userid));
                toUserDataBean.setToyUid(toyUid);
                toUserDataBean.setMqttType(mqttType);
                toUserDataBean.setBattery(AppConfig.getBattery());
            } catch (Exception e) {
                LogUtil.logError(logTag + "sendMqtt 拼装数据错误：" + e);
            }

            Gson gson = new Gson();
            String sendJson = gson.toJson(toUserDataBean);

            //发送
            MqttManager.INSTANCE.publish("user/" + userid, sendJson);
        } catch (Exception e) {
            LogUtil.logError(logTag + "sendMqtt 发送数据错误：" + e);
        }
    }

    /**
     * 接收MQTT消息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload payload) {
        try {
            if (payload.getParams() != null && payload.getParams().get("MqttMsg") != null) {
                Object temp = payload.getParams().get("MqttMsg");

                String jsonText = "";

                if (temp != null)
                    jsonText = temp.toString();

                //转换消息类
                Gson gson = new Gson();
                ToUserDataBean userDataBean = gson.fromJson(jsonText, ToUserDataBean.class);

                // Only messages addressed to the logged-in user and about this toy are handled;
                // other types fall through the switch and polling continues.
                if (userDataBean.getReceiverID().equals(String.valueOf(AppConfig.getUserId())) && userDataBean.getToyUid().equals(toyUid)) {
                    switch (userDataBean.getMqttType()) {
                        case "mqtt_100012":
                        case "mqtt_h00014":
                            // Polling stops and the dialog closes before the coordinates are
                            // parsed, so a bad value still ends the wait; the exception is logged
                            // and no marker is drawn.
                            isLocating = false;
                            //关闭dialog
                            loadingDialog.dismiss();

                            // 把经纬度转过来
                            double latitude = Double.parseDouble(userDataBean.getLatitude());
                            // Double.parseDouble throws on null or non-numeric text: "22.54" gives
                            // 22.54, but an empty string fails.
                            double longitude = Double.parseDouble(userDataBean.getLongitude());

                            showLocation(new LatLng(latitude, longitude), 17);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "MqttMsg 错误：" + e);
        }
    }

    // 循环发送4G定位命令
    public void startPolling() {
        // 每秒发送一次请求
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Hops to the UI thread so pollCount and isLocating are changed only on the main
                // thread, like the MQTT handler.
                runOnUiThread(() -> {
                    try {
                        if (isLocating) {
                            // 检查是否超过重试次数限制
                            if (pollCount >= 20) {
                                // Ticks at 0 through 19 seconds send commands, and the tick at 20
                                // seconds reports failure and closes the screen.
                                ToastUtil.showToastCenter(getString(R.string.text_issue_failure) + "!");
                                isLocating = false;
                                finish();
                                return;
                            }

                            pollCount++;

                            // 发送定位请求
                            requestLocation();
                        }
                    } catch (Exception e) {
                        LogUtil.logError(logTag + "发送获取Token命令 错误：" + e);
                    }
                });
            }
        }, 0, 1000);
    }
}
