/*
 * Drives a shock screen for a lock toy: the user picks a mode and strength, then either holds the
 * action button or sets the lock switch so that shocks repeat every second. Commands take one of
 * two routes. Over Bluetooth, the server first returns an encrypted command, which is decrypted
 * and sent through MQTT or EventBus. Over 4G, a server endpoint is called directly. A
 * java.util.Timer repeats sends while lastState is 0, and stopTimer cancels it on button release,
 * when the switch is turned back on, and on teardown. Each Bluetooth send and each incoming
 * mqtt_h00008 message adds a random point to a scrolling line chart, and init must run before
 * initChart because it assigns the chart both use.
 */
package taldedor.qiui.com.activity.equipment.gen3lock;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityGen3ElectricBinding;

import app.shop.TimingRequests;

import app.ui2.ViewArrays;

import app.base2.ToyActivityBase;

import app.model.Payload;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.im.mqtt.ToUserDataBean;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.ToastUtil;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;


import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mqtt.MqttManager;

/**
 * 三代锁的即时电击
 */
public class Gen3ElectricActivity extends ToyActivityBase {

    public TimingRequests viewModel;
    /**
     * connType chooses the Bluetooth delivery route in sendShockCommand. isConn and isConn4G are
     * compared with 2 throughout to decide whether the Bluetooth and 4G paths are used, and both
     * may be 2 at once.
     */
    public String toyUid, macAddress, connType = "0";
    public int isConn = 0, isConn4G = 0;

    public final String title = "三代锁即时电击";
    public ActivityGen3ElectricBinding binding;


    // 视图引用
    public ImageView[] modeImageViews;
    public TextView[] modeTextViews;
    /**
     * The index is sent to the server plus one, so mode index 0 goes out as shockModel "1".
     */
    public int selectedMode = -1;  // -1 表示未选择，0 表示模式1，1 表示模式2，以此类推
    /**
     * Set from the seek bar's left value through NumberUtils.getScoreLevel, and sent as shockVolt
     * with every shock request.
     */
    public int shockVolt = 1;
    /**
     * startState is 0 while the repeating loop started from the switch is running; in that state
     * the action button and mode changes are refused.
     */
    public int startState = 1;//默认开机
    /**
     * Holds either the last MotionEvent action or a value set by the switch. 0 (equal to
     * ACTION_DOWN) makes startShockLoop schedule a repeating task, and any other value makes it
     * send once; the switch sets 0 for a running loop and 3 (equal to ACTION_CANCEL) otherwise.
     */
    public int lastState = -1;//脉冲

    public LineChartView chart;    //折线图表
    /**
     * Kept equal to values.size(), because setChartData reads the first pointCount entries of
     * values.
     */
    public int pointCount = 0; // 已经添加的点数
    // 数据集
    public final ArrayList<String> labels = new ArrayList<>();
    /**
     * Only the size of labels is read, to compute the zoom scale in addChartPoint.
     */
    public final ArrayList<Float> values = new ArrayList<>();

    /**
     * Null whenever no loop is running; startShockLoop creates a Timer on demand.
     */
    public Timer timer;   // 定时器对象,用于控制定时任务的执行
    /**
     * Filled from the binding-info reply and 0 until it arrives; sendMqttCommand uses them as
     * receiver and sender ids.
     */
    public int wearerUserId = 0;
    public int controllerUserId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gen3_electric);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(TimingRequests.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(new ShockClickListener());
        hideSystemUi(0);

        // init has to run before initChart, because it assigns chart and already adds the first
        // point to it.
        init();

        initChart();// 初始化折线图
        observeViewModel();
        fetchBindingInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAndFinish also runs from the title bar, so this can be its second call; by then
        // chart and timer are null and only finish runs again.
        releaseAndFinish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload object) {
        try {
            // Only messages addressed to this user and this toy are used. Malformed JSON, or a
            // message without a receiver id or type, throws and is logged by the catch below.
            if (object.getParams() != null && object.getParams().get("MqttMsg") != null) {
                String message = "";
                Object paramsObj = object.getParams().get("MqttMsg"); // 获取参数
                if (paramsObj != null) {
                    message = paramsObj.toString(); // 将参数转换为字符串
                }
                LogUtil.logError("EventBus MQTT 收到消息：" + message);
                ToUserDataBean toUserEntity = new Gson().fromJson(message, ToUserDataBean.class);
                if (toUserEntity.getReceiverID().equals(String.valueOf(prefs.getUserId())) && toUserEntity.getToyUid().equals(toyUid)) {
                    String type = toUserEntity.getMqttType();
                    switch (type) {
                        case "mqtt_h00008"://电击
                            // Math.random() times 40 lies in [0, 40), so the int point is between
                            // 10 and 49; it is not a reading from the device.
                            addChartPoint((int) (Math.random() * 40 + 10)); // 生成一个介于10和50之间的随机数
                            break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("三代锁即时电击MqttMsg 错误：" + e);
        }
    }

    public class ShockClickListener {
        public void onModeChecked(int selectedMode) {
            selectModeChecked(selectedMode);
        }

        public void onClick() {
            if (selectedMode == -1) {
                ToastUtil.showToastCenter(getString(R.string.choose_shock_mode));
                return;
            }
            // An unchecked switch gives startState 0, which starts the repeating shock; a checked
            // switch gives 1 and stops it.
            startState = binding.lockSwitch.getCheck_start() ? 1 : 0;
            // lastState 0 is what lets startShockLoop schedule the repeating task; with 3, a
            // command reply that arrives later is sent only once.
            lastState = startState == 0 ? 0 : 3;
            if (startState == 0) {
                // The Bluetooth path first asks the server for a command. The reply reaches
                // handleCurrencyData, which passes it to startShockLoop, whose loop also sends over
                // 4G. Only without Bluetooth does the 4G path start the loop with an empty command.
                if (isConn == 2) {
                    requestShockImmediately();
                } else if (isConn4G == 2) {
                    startShockLoop("");
                }
            } else {
                stopTimer();
            }
            // The strength bar is disabled while the loop runs, so shockVolt stays fixed for every
            // repeat.
            binding.rangeSeekBar.setEnabled(binding.lockSwitch.getCheck_start());
            binding.actionButton.setBackgroundResource(binding.lockSwitch.getCheck_start() ? R.drawable.ic_btn_red_std_120 : R.drawable.ic_light_red_std_120);
        }
    }

    public void selectModeChecked(int modeIndex) {
        // Mode changes are refused while the switch-driven loop runs.
        if (startState == 0) {
            ToastUtil.showToastCenter(getString(R.string.just_match_stop));//仅匹配恢复停止状态
            return;
        }
        selectMode(modeIndex);
    }

    /**
     * 初始化折线趋势图
     */
    public final void initChart() {
        chart.setDrawBorders(false); //是否在折线图上添加边框
        chart.setBorderColor(getResources().getColor(R.color.chart_border_line));// 边框颜色
        // no description text
        chart.getDescription().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);// 设置是否可以通过双击屏幕放大图表。默认是true
        chart.setScaleEnabled(true); // 启用缩放
        chart.setScaleXEnabled(true); // 单独启用 X 轴缩放
        chart.setScaleYEnabled(false); // 禁用 Y 轴缩放
        chart.setDrawGridBackground(false); // 网格
        chart.setVisibleXRangeMaximum(40);//最多40个点
        chart.getLegend().setEnabled(false);//  不显示图例
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable dragging
        chart.setDragEnabled(true);
        // + X轴刻度线设置
        initXAxis();
        // + 左Y轴刻度线设置
        initYAxis();
        // 设置数据
        setChartData(pointCount, values);
    }

    /**
     * 设置图表数据 x轴个数
     *
     * @param pointCount 要显示数量
     * @param temValues  对应数据(123,3213,3242,35)
     */
    public final void setChartData(int pointCount, ArrayList<Float> temValues) {
        // Builds one Entry per point with x equal to its index, so x runs from 0 to pointCount -
        // 1; pointCount must not exceed temValues.size(). The whole data set is rebuilt on every
        // call.
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < pointCount; i++) {
            float val = temValues.get(i);
            values.add(new Entry(i, val));
        }

        LineDataSet set1;
        // create a dataset and give it a type
        set1 = new LineDataSet(values, "");// 数据集，新建一个类的时候，这个“”中的字符串可以用来表示这个类的名字，不会显示到图中，相当于注释

        set1.setDrawIcons(false);// 设置是否绘制数据集的所有值
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);// 设置此DataSet应该与哪个Y轴相关。
        set1.setDrawCircles(false);// 设置曲线是否为虚线。默认是绘制实线
        set1.setDrawCircleHole(false);
        set1.setColor(getResources().getColor(R.color.divide_line));// 设置表格Y轴从最大值到最小值的线条颜色
        set1.setCircleColor(getResources().getColor(R.color.app_color)); // 设置“圆点”的颜色
        set1.setCircleHoleColor(getResources().getColor(R.color.app_color));
        set1.setLineWidth(2.0f);// 设置线宽
        set1.setCircleRadius(4.0f);//设置曲点的半径
        set1.setDrawValues(true);
        set1.setHighLightColor(getResources().getColor(R.color.color_gray_999999));
        set1.setHighlightEnabled(true);
        set1.setValueTextSize(14);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置曲线类型。
        set1.setDrawFilled(true); //是否显示“拐点的”小圆圈
        set1.setFillColor(getResources().getColor(R.color.brown_tone_75)); // 设置“拐点”小圆圈的颜色
        LineData dataSets = new LineData(set1);
        dataSets.setDrawValues(false);// 是否显示此DataSet的值
        dataSets.setValueTextColor(getResources().getColor(R.color.divide_line));

        // A fresh LineData replaces the old one, and the chart is redrawn at once.
        chart.setData(dataSets);
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * 设置 X 轴
     */
    public final void initXAxis() {
        XAxis xAxis = chart.getXAxis();

        xAxis.setDrawAxisLine(false);//x轴上的刻度线是否显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 这里设置x轴刻度在底部
        xAxis.setDrawGridLines(true);// enable grid lines
        xAxis.setGridColor(getResources().getColor(R.color.color_gray_999999));//格网颜色
        xAxis.setTextColor(getResources().getColor(R.color.color_gray_999999));
        xAxis.setAxisLineColor(getResources().getColor(R.color.divide_line));//x刻度线颜色
        xAxis.setAxisLineWidth(1f);//x刻度线宽度
    }

    /**
     * 设置 Y 轴
     */
    public final void initYAxis() {
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.enableGridDashedLine(0f, 0f, 0f);
        axisLeft.setDrawGridLines(true);//是否显示格网
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(false);// y轴上的刻度线是否显示
        axisLeft.setTextColor(getResources().getColor(R.color.color_gray_999999));
        axisLeft.setGridColor(getResources().getColor(R.color.color_gray_999999));
        axisLeft.setAxisLineColor(getResources().getColor(R.color.divide_line)); //y刻度线颜色
        YAxis axisRight = chart.getAxisRight();
        //隐藏右侧
        axisRight.setEnabled(false);
    }

    // 选中模式并更新界面
    public final void selectMode(int modeIndex) {
        // Shows only the chosen mode's marker and colours its label; the loop assumes both arrays
        // have the same length.
        selectedMode = modeIndex;
        // 更新 UI，突出显示选中的模式
        for (int i = 0; i < modeImageViews.length; i++) {
            if (i == modeIndex) {
                modeImageViews[modeIndex].setVisibility(View.VISIBLE);
                modeTextViews[modeIndex].setTextColor(getResources().getColor(R.color.app_color));
            } else {
                modeImageViews[i].setVisibility(View.GONE);
                modeTextViews[i].setTextColor(getResources().getColor(R.color.color_gray_999999));
            }
        }
        // Picking a mode is what unlocks the switch, which init disables.
        binding.lockSwitch.setOnclick(true);//允许点击开关
    }


    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        toyUid = getIntent().getStringExtra("toyUid");
        macAddress = getIntent().getStringExtra("MAC");
        connType = getIntent().getStringExtra("isConnType");
        isConn = getIntent().getIntExtra("isConn", 0);
        isConn4G = getIntent().getIntExtra("isConn4G", 0);
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                releaseAndFinish();
            }
        });
        binding.scrollContainer.setOverScrollMode(View.OVER_SCROLL_NEVER); // 禁用水波效果
        // The three views map to mode indexes 0, 1 and 2 in the order they are passed.
        modeImageViews = ViewArrays.imageViewArray3(binding.iconSettings, binding.iconNext, binding.iconBack);
        modeTextViews = ViewArrays.textViewArray3(binding.labelText, binding.valueText, binding.titleText);

        // 设置 SeekBar 的初始值
        binding.rangeSeekBar.setRange(0f, 100f);
        // Only the left thumb is used; its value from 0 to 100 becomes shockVolt.
        binding.rangeSeekBar.setProgress(0f, 100f);
        //关闭范围选择功能
        binding.rangeSeekBar.getRightSeekBar().setVisible(false);
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                shockVolt = NumberUtils.getScoreLevel(leftValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

        });
        // 按住电击按钮
        binding.actionButton.setOnTouchListener((v, event) -> {
            // A press lights the button and requests a shock. A release or cancel stops the loop,
            // except while the switch loop runs, which only the switch can stop.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (selectedMode == -1) {
                        ToastUtil.showToastCenter(getString(R.string.choose_shock_mode));
                        return false;
                    } else if (startState == 0) {
                        ToastUtil.showToastCenter(getString(R.string.choose_shock_mode_stopped));
                        return false;
                    }
                    onPressDown();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startState == 0) return false;
                    resetShockUi(); // 抬手、取消 两种恢复原样
                    break;
            }
            // This is recorded after the cases above. ACTION_DOWN is 0, so a Bluetooth reply that
            // arrives while the finger is down starts a repeating task, and after ACTION_UP (1) or
            // ACTION_CANCEL (3) later replies send once. The 4G call in onPressDown runs before
            // this line, so it normally sees the previous release and sends once.
            lastState = event.getAction();
            return false; // 不消费事件，交给系统继续处理
        });
        // chart must be set here, before the addChartPoint call below uses it.
        chart = binding.chartView;

        binding.lockSwitch.setOnclick(false);//禁止点击开关
        // Starts the series with one zero point, so pointCount is already 1 when initChart draws.
        addChartPoint(0); // 初始化第一个点
    }

    /**
     * Starts at creation time, so a press within the first second after opening sends nothing.
     */
    public long lastSendTime = System.currentTimeMillis();

    /**
     * 抬起瞬间：恢复图标 + 停止定时器
     */
    public void resetShockUi() {
        binding.actionButton.setBackgroundResource(R.drawable.ic_btn_red_std_120);
        stopTimer();
    }

    /**
     * 按压瞬间：换亮图标 + 距上次发送超过1秒时发送电击请求
     */
    public void onPressDown() {
        binding.actionButton.setBackgroundResource(R.drawable.ic_light_red_std_120);
        // Presses less than 1000 ms after the last send only light the button. For example, a
        // press 1500 ms after the last send goes out and one at 800 ms does not; lastSendTime
        // changes only when a request is sent.
        if (System.currentTimeMillis() - lastSendTime > 1000) {
            // Bluetooth wins here when both links are up. The loop in startShockLoop later sends
            // on both links.
            if (isConn == 2) {
                requestShockImmediately();
            } else if (isConn4G == 2) {
                startShockLoop("");//发送无命令，就是电击一秒
            }
            lastSendTime = System.currentTimeMillis();
        }
    }


    /**
     * 获取蓝牙设备详情
     */
    public void fetchBindingInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("bluetoothAddress", macAddress);
        // The toy id goes out as toyUid, an underscore and the current time string, encrypted with
        // the TIME_STAMP type, the same as in the other requests here.
        String deviceInfo = toyUid + "_" + DateUtils2.getCurrentTimeString();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, deviceInfo));
        // The reply reaches handleBindingInfo through the observer set in observeViewModel.
        viewModel.requestToyBindingInfo(this, prefs.getBaseUrl() + "/feign/toyUserBinding/getToyBindingInfoDetail", params, DialogUtil.createLoadingDialog(this, getString(R.string.mes_mac_address_query) + "..."));
    }

    /**
     * 发送电击指令
     */
    public void requestShockImmediately() {
        Map<String, String> params = new HashMap<>();
        params.put("shockModel", String.valueOf(selectedMode + 1));
        params.put("shockVolt", String.valueOf(shockVolt));
        String deviceInfo = toyUid + "_" + DateUtils2.getCurrentTimeString();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, deviceInfo));
        // No loading dialog is passed, unlike fetchBindingInfo, so repeated presses and loop ticks
        // show none.
        viewModel.requestBackgroundCommandQuiet("获取电击命令", this, prefs.getBaseUrl() + "/feign/toyTaldedorBluetooth/getToyShockImmediately", params);
    }

    /**
     * 4g命令
     */
    public void request4GShock() {
        Map<String, String> params = new HashMap<>();
        params.put("shockModel", String.valueOf(selectedMode + 1));//模式
        params.put("shockVolt", String.valueOf(shockVolt));//电击强度
        String deviceInfo = toyUid + "_" + DateUtils2.getCurrentTimeString();
        params.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, deviceInfo));//玩具UID
        // The reply is read only by handle4GResult, which checks it for an auth failure.
        viewModel.requestCommand4GQuiet("4G模式下立即电击1秒的命令", this, prefs.getBaseUrl() + "/mqtt/cmd/getToyShockImmediately", params);
    }

    /**
     * 监听网络请求返回的数据
     */
    public void observeViewModel() {
        // 设备信息绑定
        viewModel.getBindingLiveData().observe(this, this::handleBindingInfo);
        // 监听电击信息
        viewModel.getCurrencyDataLiveDataD().observe(this, this::handleCurrencyData);
        // 4g电击信息
        viewModel.getCurrencyDataLiveDataE().observe(this, this::handle4GResult);
    }


    /**
     * 处理设备信息绑定
     */
    private void handleBindingInfo(ToyBindingInfoDetailBean bean) {
        try {
            // Returns early on an auth failure or missing data, which leaves the user ids
            // unchanged (0 if never set).
            if (handleAuthFailure(bean.getState())) return;
            if (bean.getData() == null) return;
            ToyBindingInfoDetailBean.DataBean dataBean = bean.getData();
            if (dataBean.getWearerUser() != null) {
                wearerUserId = dataBean.getWearerUser().getUserId();
            }
            if (dataBean.getControllerUser() != null) {
                controllerUserId = dataBean.getControllerUser().getUserId();
            }
        } catch (Exception e) {
            LogUtil.logError("三代锁即时电击加载设备详情数据 错误：" + e);
        }
    }

    /**
     * 处理电击命令返回
     */
    private void handleCurrencyData(CurrencyDataModel bean) {
        // The data string is the encrypted Bluetooth command. It is passed on unchanged and
        // decrypted only in sendShockCommand.
        if (handleAuthFailure(bean.getState())) return;
        if (bean.getData() == null) return;
        startShockLoop(bean.getData());
    }

    /**
     * 处理4G电击指令返回
     */
    private void handle4GResult(CurrencyDataModel bean) {
        try {
            // Only the state is checked; nothing else in the 4G reply is read.
            handleAuthFailure(bean.getState());
        } catch (Exception e) {
            LogUtil.logError("三代锁即时电击发送4G命令 错误:" + e);
        }
    }

    /**
     * ->每秒去请求命令
     */
    public void startShockLoop(String command) {
        // With a delay of 0 and a period of 1000 ms, the first send happens at once and then one
        // follows each second until stopTimer.
        if (lastState == 0) {
            if (null == timer) {
                timer = new Timer();
            }
            // Each call adds another repeating task to the same Timer, and all of them stop
            // together when stopTimer cancels it. The Timer thread only ticks; each send runs on the
            // main thread, since it adds a point to the chart.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        if (isConn == 2) {
                            sendShockCommand(command);
                        }
                        if (isConn4G == 2) {
                            request4GShock();
                        }
                    });
                }
            }, 0, 1000);
        } else {
            // Any other lastState sends the command once on each link that is up.
            if (isConn == 2) {
                sendShockCommand(command);
            }
            if (isConn4G == 2) {
                request4GShock();
            }
        }
    }

    /**
     * 定时器停止
     */
    public void stopTimer() {
        // Cancelling discards every scheduled task. A cancelled Timer rejects new tasks, so it is
        // dropped and startShockLoop builds a fresh one next time.
        if (null != timer) {
            timer.cancel();
        }
        if (null != timer) {
            timer = null;
        }
    }

    /**
     * 发送电击命令
     */
    public void sendShockCommand(String command) {
        LogUtil.logError("isConnType:" + connType);
        // The server's command is decrypted before either route, so MQTT and EventBus both carry
        // the decrypted text.
        String dataInfo = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, command);
        // connType "1" relays the decrypted command to the wearer over MQTT. Any other value posts
        // it on EventBus under "Gen3Electric" for the Bluetooth connection to deliver. A missing
        // intent extra leaves connType null, and equals then throws.
        if (connType.equals("1")) {
            LogUtil.logError("发送");
            sendMqttCommand(wearerUserId, "mqtt_100006", dataInfo);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("Gen3Electric", dataInfo);//走蓝牙
            EventBus.getDefault().post(new Payload(params));//把请求信息回调给前台
        }

        // One random point from 10 to 49 per send, so during a loop the chart grows by one point
        // each second.
        addChartPoint((int) (Math.random() * 40 + 10)); // 生成一个介于10和50之间的随机数
    }


    /**
     * 动态添加一个点到图表
     * 无论怎么限制X轴的显示范围，保持原来的缩放比例
     *
     * @param newValue 新添加的数据点值
     */
    public void addChartPoint(int newValue) {
        // 更新数据集
        pointCount++;
        labels.add("" + pointCount); // 添加新的标签
        values.add((float) newValue); // 添加新的值
        // The scale is the number of points divided by 20: 10 points give 0.5 and 40 points give
        // 2.
        float visible_x_range_size = 20;
        float max_visible_size = labels.size();
        float scale = max_visible_size / visible_x_range_size;
        // 重置缩放到1（无缩放）
        chart.zoom(0, 1, 0, 0);
        // 再次缩放，但这次你知道scale已经是重新计算过的，所以直接使用它
        chart.zoom(scale, 1, 0, 0);

        setChartData(pointCount, values);

        Matrix m = chart.getViewPortHandler().getMatrixTouch();
        // 根据scale调整X方向的偏移量，使视图停在最新的数据点
        float dataPointWidth = chart.getContentRect().width();
        // Maps content x to scale times x plus an offset of -width times (scale - 1). With 40
        // points and a 300 px content area, scale is 2 and the offset is -300 px, so the right
        // half, the newest 20 points, stays in view.
        m.setTranslate(-dataPointWidth * (scale - 1), 0);
        m.preScale(scale, 1);
        // Applying the matrix through refresh is what moves the viewport after setChartData has
        // redrawn.
        chart.getViewPortHandler().refresh(m, chart, true);//这里将位置修改了
    }

    /**
     * 通过Mqtt将电击命令发给对方
     *
     * @param receiverId 接收方用户ID
     * @param mqttType   Mqtt消息类型
     * @param command    加密后的命令
     */
    public void sendMqttCommand(int receiverId, String mqttType, String command) {
        try {
            LogUtil.logError("开始：" + receiverId);
            ToUserDataBean toUserEntity = new ToUserDataBean();
            try {
                // The sender is the controller when sending to the wearer and the wearer
                // otherwise.
                toUserEntity.setSenID(String.valueOf((receiverId == wearerUserId) ? controllerUserId : wearerUserId));
                toUserEntity.setReceiverID(String.valueOf(receiverId));
                toUserEntity.setToyUid(toyUid);
                toUserEntity.setMqttType(mqttType);
                toUserEntity.setBattery(prefs.getBluetoothNotificationElectricity());//电量
                toUserEntity.setCommand(command);
            } catch (Exception e) {
                LogUtil.logError("三代锁即时电击sendMqtt 拼装数据错误：" + e);
            }
            LogUtil.logError("开始111");
            // Published on the topic "user/" followed by the receiver id.
            String json = new Gson().toJson(toUserEntity);
            //主题发布给对方
            MqttManager.INSTANCE.publish("user/" + receiverId, json);
            LogUtil.logError("开始222");
        } catch (Exception e) {
            LogUtil.logError("三代锁即时电击sendMqtt 发送数据错误：" + e);
        }
    }

    /**
     * 统一关闭资源、停定时、finish
     */
    public void releaseAndFinish() {
        // The chart is cleared and the timer stopped before finish, so no tick keeps sending after
        // the screen closes.
        releaseChart(); // 图表清理
        stopTimer();
        finish();
    }

    private void releaseChart() {
        if (chart != null) {
            chart.clear();
        }
        if (chart != null) {
            chart = null;
        }
    }
}
