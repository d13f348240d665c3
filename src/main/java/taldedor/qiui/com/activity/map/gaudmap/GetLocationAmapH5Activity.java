/*
 * Shows a toy's current location on a web map page loaded into a WebView. Once the page finishes
 * loading, connection type "1" sends a single MQTT request to the wearer, and any other type
 * starts a one-second timer that sends up to 20 HTTP location commands. Coordinates are only ever
 * displayed from an MQTT message handled by onMessageEvent, which stops the polling, closes the
 * loading dialog and passes the values to the page's toLocation JavaScript function. onDestroy
 * cancels the timer.
 */
package taldedor.qiui.com.activity.map.gaudmap;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityGetLocationAmapH5Binding;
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
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class GetLocationAmapH5Activity extends ToyActivityBase {

    private ActivityGetLocationAmapH5Binding binding;
    private final String logTag = "获取锁的当前位置 4G高德";
    /**
     * Created in onCreate through the application factory; its LiveData carries the replies to the
     * commands sent by requestLocation.
     */
    private TimingRequests viewModel;//viewModel

    /**
     * Filled from the "toyUid" intent extra in init; used in outgoing requests and to ignore MQTT
     * messages about other toys.
     */
    private String toyUid = "";
    private int masterId,wearerId;
    private String connType = "";
    private String myToyRole = "";
    private AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_location_amap_h5);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(TimingRequests.class);
        binding.setLifecycleOwner(this);

        hideSystemUi(0);

        //界面初始化
        init();

        //观察4G命令的返回
        observeViewModel();

        // loadingDialog is created in init, so this show() must come after init(); it stays up
        // until a location message dismisses it or the screen finishes.
        loadingDialog.show();

        //连接方式
        connType = getIntent().getStringExtra("isConnType");
        //角色类型
        myToyRole = getIntent().getStringExtra("myToyRole");

        // This client replaces the plain one set in init, because it is set after init() returns,
        // so the request waits for the page to finish loading. A missing "isConnType" extra leaves
        // connType null and makes the equals call below throw.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (connType.equals("1")){
                    //连接方式为1时直接发送MQTT消息
                    sendMqttMessage(wearerId, "mqtt_100011");
                } else {
                    //发送4G命令，需要循环查询定位
                    isLocating = true;

                    startPolling();
                }
            }
        });
    }

    //4G轮询定位的状态
    private boolean isLocating = false;
    /**
     * Counts commands sent; startPolling gives up once this reaches 20.
     */
    private int pollCount = 0;

    //轮询定时器
    private Timer timer = new Timer();

    //发送4G获取经纬度的命令
    public void requestLocation() {
        // The toy is identified by toyUid and the current time string joined by an underscore,
        // then encrypted with the TIME_STAMP type, so toy "A1" at time T sends the encrypted form
        // of "A1_T". The reply reaches handleLocationState through the LiveData observed in
        // observeViewModel.
        Map<String, String> params = new HashMap<String, String>();

        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));

        viewModel.requestCommand4GQuiet("4G模式下获取经纬度定位的命令", this, AppConfig.getServerName() + "/mqtt/cmd/queryLatLocationCmd", params);
    }

    //处理4G命令的返回状态
    private void handleLocationState(CurrencyDataModel response) {
        // Only the reply's state is used, passed to handleAuthFailure from the base class; a null
        // reply or any exception is logged, and polling carries on.
        try {
            final String state = response.getState();
            handleAuthFailure(state);
        } catch (Exception e) {
            LogUtil.logError(logTag + "发送4G命令 错误:" + e);
        }
    }

    //发送信鸽
    public void sendMqttMessage(int userid, String mqttType) {
        // The sender is whichever id is not the receiver. With wearerId 7 and masterId 3,
        // sendMqttMessage(7, ...) sets sender "3" and receiver "7" and publishes to "user/7".
        try {
            //构造消息类
            ToUserDataBean toUserDataBean = new ToUserDataBean();
            //发起人
            try {
                toUserDataBean.setSenID(String.valueOf(userid == wearerId ? masterId : wearerId));
                toUserDataBean.setReceiverID(String.valueOf(userid));
                toUserDataBean.setToyUid(toyUid);
                toUserDataBean.setMqttType(mqttType);
                toUserDataBean.setBattery(AppConfig.getBattery());
            } catch (Exception e) {
                // A failure here is only logged; the partly filled bean is still serialized and
                // published below.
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

    //界面初始化
    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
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

        // Created here because onCreate shows it as soon as init() returns; onMessageEvent
        // dismisses it.
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.text_tips_loading) + "...");

        //获取参数
        toyUid = getIntent().getStringExtra("toyUid");
        // Missing extras default to 0, so a missing wearerId sends the MQTT message to "user/0".
        wearerId = getIntent().getIntExtra("wearerId", 0);
        masterId = getIntent().getIntExtra("masterId", 0);

        WebSettings webSettings = binding.webView.getSettings();
        // Needed both for the page's own scripts and for the evaluateJavascript call that delivers
        // coordinates.
        webSettings.setJavaScriptEnabled(true);

        // 设置WebViewClient以处理页面加载
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.addJavascriptInterface(new AndroidJsBridge(), "Android");
        // 加载地图页面
        binding.webView.loadUrl("https://spread.lockmaker.example/AmapH5");
    }

    //提供给WebView中JS调用的方法
    public class AndroidJsBridge {
        /**
         * Page scripts reach this as Android.showToast(...); it only writes the text to the error
         * log and shows no toast.
         */
        @JavascriptInterface
        public void showToast(String message) {
            LogUtil.logError("message:"+message);
        }
    }

    /**
     * 获取锁当前状态透传界面销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            //界面销毁时取消轮询
            if (timer != null) timer.cancel();
            // Cancelling the timer drops the polling task, so no further commands are sent after
            // the screen closes.
            if (timer != null) timer = null;
        } catch (Exception e) {
            LogUtil.logError("onDestroy 错误：" + e);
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

                // Only messages addressed to the logged-in user and about this screen's toy are
                // handled; others on the same event bus are dropped.
                if (userDataBean.getReceiverID().equals(String.valueOf(AppConfig.getUserId())) && userDataBean.getToyUid().equals(toyUid)) {
                    switch (userDataBean.getMqttType()) {
                        case "mqtt_100012":
                        case "mqtt_h00014":
                            // Clearing the flag makes later timer ticks do nothing, which stops
                            // polling without cancelling the timer.
                            isLocating = false;
                            //关闭dialog
                            loadingDialog.dismiss();

                            String data[] = {userDataBean.getLatitude(),userDataBean.getLongitude(),"17", "300", "0"};

                            // Arrays.toString gives "[a, b, c]", so latitude "22.5" and longitude
                            // "114.1" become "[22.5, 114.1, 17, 300, 0]", passed to toLocation as
                            // one quoted string. Backslashes are doubled before quotes are
                            // escaped; the other order would also double the backslashes added for
                            // the quotes.
                            LogUtil.logError( "Arrays.toString(strings) :"+Arrays.toString(data));
                            // 转义反斜杠和单引号，避免参数跳出JS字符串
                            String locationArgs = Arrays.toString(data).replace("\\", "\\\\").replace("'", "\\'");
                            // 创建JavaScript字符串，将参数包裹在引号中
                            String jsFunction = "javascript:toLocation('" + locationArgs + "')";
                            // 调用JavaScript函数
                            binding.webView.evaluateJavascript(jsFunction, null);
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
            // The task fires at once and then every 1000 ms. Each tick hops to the UI thread, so
            // isLocating and pollCount are only touched on the main thread, where the MQTT handler
            // also runs. Ticks at 0 through 19 seconds send commands, and the tick at 20 seconds
            // reports failure and finishes.
            @Override
            public void run() {
                runOnUiThread(() -> {
                    try {
                        if (isLocating) {
                            // 检查是否超过重试次数限制
                            if (pollCount >= 20) {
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


    /**
     * 界面监听
     */
    public void observeViewModel() {
        // Delivers each command reply on the main thread while this activity is active.
        viewModel.getCurrencyDataLiveDataE().observe(this, response -> {
            handleLocationState(response);
        });
    }

}
