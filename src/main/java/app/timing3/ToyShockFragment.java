/*
 * Drives a shock-output control screen: the user picks one of three output modes, sets a level on
 * a seek bar, and holds a button or flips a toggle to trigger output. A press posts a request
 * through ElectricCommandViewModel, and the observed response either sends an encrypted websocket
 * push (when the host's connType is "1") or decrypts the returned command and writes it through
 * the host Gen2LockActivity. While the touch state reads as held, a Timer repeats the output once
 * per second, and each output adds a random point to a scrolling line chart. fetchData must run
 * after onCreateView, because initViews sets lockActivity and chart, which nearly every other
 * method reads, and setDeviceInfo supplies the ids used in socket messages.
 */
package app.timing3;

import app.config.AppConfig;
import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentGen2Lock03Binding;

import app.base2.LazyFragment;

import app.timing.ElectricCommandViewModel;

import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import org.java_websocket.client.WebSocketClient;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.bean.local.interfacebean.ToyShockImmediatelyBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import com.github.mikephil.charting.data.LineData;


import taldedor.qiui.com.view.control.seekbar.OnRangeChangedListener;

public class ToyShockFragment extends LazyFragment {

    private FragmentGen2Lock03Binding binding;
    private ElectricCommandViewModel viewModel;
    /**
     * -1 means no mode is chosen yet; 0 to 2 index modeIcons and modeLabels, and the request sends
     * mode + 1.
     */
    private int mode = -1;
    /**
     * Level taken from NumberUtils.getScoreLevel while the seek bar is dragged, or parsed in
     * setVoltLevel.
     */
    private int shockVolt = 1;
    private Timer timer;
    /**
     * Starts at 1, and onSwitchChanged sets it to 0 when the toggle's getCheck_start is false;
     * while 0, the hold button and mode clicks are refused.
     */
    private int enabled = 1;
    /**
     * Holds a MotionEvent action code, or 0 or 3 set directly; scheduleShock repeats only when it
     * equals ACTION_DOWN (0), and 3 matches ACTION_CANCEL.
     */
    private int touchState = -1;
    private Gen2LockActivity lockActivity;
    private LineChartView chart;
    private final ImageView[] modeIcons = new ImageView[3];
    private final TextView[] modeLabels = new TextView[3];

    /**
     * pointCount and both lists grow by one together in addDataPoint, so refreshChart can read
     * yValues up to pointCount.
     */
    private int pointCount = 0;
    private final ArrayList<String> xLabels = new ArrayList<>();
    private final ArrayList<Float> yValues = new ArrayList<>();
    private String toyId;
    private int userType;
    private int productType;
    private int sourceType;
    private String token;
    private int receiverId, senderId;
    /**
     * Set when the fragment is built, so a press within the first second after that is throttled
     * by startShock.
     */
    private long lastShockTime = System.currentTimeMillis();


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // With no host activity, binding stays null and any later method that uses it would fail.
        if (getActivity() == null) return super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gen2_lock03, container, false);
        // The factory is built from the Application, but the owner passed is this fragment, so the
        // ViewModel lives as long as the fragment.
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication()))
                .get(ElectricCommandViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new ClickHandler());
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // initViews must come first: it assigns lockActivity and chart, and setupChart inside init
        // reads chart.
        initViews();
        init();
        observeModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops queued repeats; the posted lambda in scheduleShock also checks chart
        // and lockActivity, which are cleared just after.
        cancelTimer();
        if (lockActivity != null) {
            lockActivity = null;
        }
        if (chart != null) {
            chart.clear();
        }
        if (chart != null) {
            chart = null;
        }
    }

    public void observeModel() {
        // Bound to the fragment's lifecycle, so responses stop arriving once it is destroyed.
        viewModel.getElectricCommandData().observe(this, this::onCommandReceived);
    }


    private void onCommandReceived(CurrencyDataModel model) {
        // On the socket path the command string is unused, so an empty one is passed; otherwise
        // operation 6 is set on the host and the response data is passed on as the encrypted
        // command.
        if (model.getState().equals("authFailed")) {
            openLoginScreen();
        } else {
            if (lockActivity.connType.equals("1")) {
                scheduleShock("", 1);
            } else {
                lockActivity.setOperation(6);
                scheduleShock(model.getData(), 1);
            }
            LogUtil.logError("电击的命令："+model.getData());
        }
    }


    public void init() {
        setupChart();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        // The host must be a Gen2LockActivity, or this cast throws.
        lockActivity = (Gen2LockActivity) getActivity();
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Icons and labels are stored so that index i matches mode i, which selectMode relies on.
        modeIcons[0] = binding.iconView3;
        modeIcons[1] = binding.iconView2;
        modeIcons[2] = binding.iconView;
        modeLabels[0] = binding.labelText;
        modeLabels[1] = binding.valueText;
        modeLabels[2] = binding.titleText;
        // The right thumb is hidden, so the bar works as a single-value slider on leftValue,
        // starting at the top of 0 to 100.
        binding.rangeSeekBar.setRange(0, 100);
        binding.rangeSeekBar.setProgress(0, 100);
        binding.rangeSeekBar.getRightSeekBar().setVisible(false);
        binding.rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // The level is pushed only when the drag ends and only over the socket;
                // onRangeChanged only updates the field.
                if (lockActivity.connType.equals("1")) {
                    SendProductBean productBean = new SendProductBean();
                    productBean.setPushCode("toy_push_900040");
                    productBean.setShockVolt(shockVolt + "");
                    sendProductMessage(productBean, "电压滑动停止");
                }
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                shockVolt = NumberUtils.getScoreLevel(leftValue);
            }
        });
        // onBindTouch always returns false.
        binding.actionButton.setOnTouchListener((v, event) -> onBindTouch(v,event));
        chart = binding.chartView;
        binding.toggleButton.setOnclick(false);
        // Seeds one zero point, so pointCount is 1 before setupChart draws.
        addDataPoint(0);
    }


    /**
     * A press needs connectState 2, a chosen mode and enabled == 1, checked in that order. Failing
     * any check returns before touchState is updated. Every other action, including moves, is
     * stored in touchState, and that stored value later decides whether scheduleShock repeats.
     */
    private boolean onBindTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (lockActivity.connectState != 2) {
                    lockActivity.showConnectDialog();
                    return false;
                }
                if (mode == -1) {
                    ToastUtil.showToastCenter(getString(R.string.please_select_the_output_mode));
                    return false;
                }
                if (enabled == 0) {
                    ToastUtil.showToastCenter(getString(R.string.please_turn_on_the_switch_first));
                    return false;
                }

                startShock();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both UP and CANCEL release the output, so a gesture the system takes away also
                // stops the timer.
                if (enabled == 0) {
                    return false;
                }
                onReleaseShock();
                break;
        }
        touchState = event.getAction();
        return false;
    }

    public void startShock() {
        // The button shows as pressed even when the throttle drops the request.
        binding.actionButton.setBackgroundResource(R.mipmap.button_on);
        // Throttle shock requests to at most one per second
        if (System.currentTimeMillis() - lastShockTime > 1000) {
            requestShockImmediately();
            lastShockTime = System.currentTimeMillis();
        }
    }

    public void onReleaseShock() {
        binding.actionButton.setBackgroundResource(R.mipmap.button_off);
        // Only the socket path sends a release push; the Bluetooth path stops just by cancelling
        // the timer.
        if (lockActivity.connType.equals("1")) {
            SendProductBean productBean = new SendProductBean();
            productBean.setPushCode("toy_push_900036");
            sendProductMessage(productBean, "抬起电击");
        }
        cancelTimer();
    }

    /**
     * touchState 0 equals ACTION_DOWN, so the response to this request makes scheduleShock repeat
     * until onShockStop sets 3.
     */
    public void onLongShockStart() {
        touchState = 0;
        requestShockImmediately();
        binding.toggleButton.setChecked(true);
        binding.actionButton.setBackgroundResource(R.mipmap.button_on);
    }

    public void onShockStop() {
        touchState = 3;
        cancelTimer();
        binding.toggleButton.setChecked(false);
        binding.actionButton.setBackgroundResource(R.mipmap.button_off);
    }

    public void onModeClick(int mode) {
        // The UI selection and, on the socket path, the mode push happen only while enabled is 1.
        if (enabled == 0) {
            ToastUtil.showToastCenter(getString(R.string.please_turn_on_the_device_switch_first));
            return;
        }
        selectMode(mode);
        if (lockActivity.connType.equals("1")) {
            sendShockMode(String.valueOf(mode));
        }
    }

    /**
     * For example, with index 1, icon 1 is shown and label 1 turns white, while icons 0 and 2 are
     * hidden and their labels turn grey; the toggle becomes clickable only after a mode exists.
     */
    public final void selectMode(int selectedIndex) {
        mode = selectedIndex;
        for (int i = 0; i < modeIcons.length; i++) {
            if (i == selectedIndex) {
                modeIcons[selectedIndex].setVisibility(View.VISIBLE);
                modeLabels[selectedIndex].setTextColor(getResources().getColor(R.color.white));
            } else {
                modeIcons[i].setVisibility(View.GONE);
                modeLabels[i].setTextColor(getResources().getColor(R.color.grey888));
            }
        }
        binding.toggleButton.setOnclick(true);
    }

    public final void setupChart() {
        chart.setDrawBorders(false);
        chart.setBorderColor(getResources().getColor(R.color.white_tran30));
        chart.getDescription().setEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);
        // At most 40 x-units are visible at once, and the rest is reached by dragging.
        chart.setVisibleXRangeMaximum(40f);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        setupXAxis();
        setupLeftAxis();
        // Redraws with the seed point already added by initViews.
        refreshChart(pointCount, yValues);
    }

    public final void setupXAxis() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getResources().getColor(R.color.grey888));
        xAxis.setTextColor(getResources().getColor(R.color.grey888));
        xAxis.setAxisLineColor(getResources().getColor(R.color.theme_orange));
        xAxis.setAxisLineWidth(1f);
    }

    public final void setupLeftAxis() {
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.enableGridDashedLine(0, 0, 0);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setTextColor(getResources().getColor(R.color.grey888));
        leftYAxis.setGridColor(getResources().getColor(R.color.grey888));
        leftYAxis.setAxisLineColor(getResources().getColor(R.color.theme_orange));
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * Each entry uses its index as x, so pointCount must not exceed yValues.size().
     */
    public final void refreshChart(int pointCount, ArrayList<Float> yValues) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < pointCount; i++) {
            entries.add(new Entry(i, yValues.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setDrawIcons(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setColor(getResources().getColor(R.color.theme_orange));
        set.setCircleColor(getResources().getColor(R.color.white));
        set.setCircleHoleColor(getResources().getColor(R.color.white));
        set.setLineWidth(2f);
        set.setCircleRadius(4f);
        set.setDrawValues(true);
        set.setHighLightColor(getResources().getColor(R.color.grey888));
        set.setHighlightEnabled(true);
        set.setValueTextSize(14f);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawFilled(true);
        set.setFillColor(getResources().getColor(R.color.white_tran50));
        LineData data = new LineData(set);
        // This turns off value labels for the whole data and overrides the set's own
        // setDrawValues(true).
        data.setDrawValues(false);
        data.setValueTextColor(getResources().getColor(R.color.theme_orange));
        chart.setData(data);
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }


    /**
     * scale is the point count divided by 20; at 40 points it is 2, so the chart shows twice its
     * width of data. The content is then shifted by -(width * (scale - 1)); with a 300-pixel rect
     * that is -300, which puts the right half, the newest points, in view.
     */
    public void addDataPoint(int y) {
        pointCount++;
        xLabels.add(pointCount + "");
        yValues.add((float) y);
        float scale = xLabels.size() / 20f;
        chart.zoom(0, 1, 0, 0);
        chart.zoom(scale, 1, 0, 0);
        refreshChart(pointCount, yValues);
        // Scroll the viewport so the newest point stays visible
        Matrix matrix = chart.getViewPortHandler().getMatrixTouch();
        float dragOffset = -(chart.getContentRect().width() * (scale - 1f));
        matrix.setTranslate(dragOffset, 0f);
        matrix.preScale(scale, 1);
        chart.getViewPortHandler().refresh(matrix, chart, true);
    }

    /**
     * shockType 1 sends the output through the socket or writes the decrypted Bluetooth command;
     * shockType 0 only adds a chart point.
     */
    public void onShock(String encryptData, int shockType) {
        if (shockType == 1) {
            if (lockActivity.connType.equals("1")) {
                SendProductBean productBean = new SendProductBean();
                productBean.setPushCode("toy_push_900035");
                sendProductMessage(productBean, "按下电击");
            } else {
                String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.BLUETOOTH_COMMAND, encryptData);
                lockActivity.writeCommand(data);
            }
        }

        // Math.random() is in [0, 1), so y is an int from 10 to 49.
        int y = (int) (Math.random() * 40 + 10);
        addDataPoint(y);
    }

    /**
     * The timer is reused, so another call while it exists adds a further repeating task to the
     * same Timer.
     */
    public void scheduleShock(String command, int shockType) {
        // While held down, repeat the shock once per second
        if (touchState == MotionEvent.ACTION_DOWN) {
            if (timer == null) {
                timer = new Timer();
            }
            // The first run happens with no delay, then every 1000 ms. Each task hands its work to
            // the main thread, and cancelTimer stops every task queued on the Timer.
            final View root = binding.getRoot();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    root.post(() -> {
                        // A task may still run after onDestroy has nulled these fields, so it does
                        // nothing then.
                        if (chart != null && lockActivity != null) {
                            onShock(command, shockType);
                        }
                    });
                }
            }, 0, 1000);
        }else{
            onShock(command, shockType);
        }

    }

    /**
     * A cancelled Timer cannot schedule again, so it is nulled and scheduleShock builds a new one.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setVoltLevel(String voltLevel) {
        // A non-numeric string makes parseInt throw NumberFormatException.
        shockVolt = Integer.parseInt(voltLevel);
        // The level maps to progress as level * 25 - 10, so level 2 gives 40 and level 4 gives 90.
        binding.rangeSeekBar.setProgress((shockVolt * 25) - 10);
    }

    public void requestShockImmediately() {
        ToyShockImmediatelyBean shockImmediatelyBean = new ToyShockImmediatelyBean();
        shockImmediatelyBean.setShockModel(mode + 1);
        shockImmediatelyBean.setShockVolt(shockVolt);
        // The toy id is joined to the current time string and encrypted, so each request carries a
        // fresh value.
        shockImmediatelyBean.setToyUid(EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyId + "_" + DateUtils2.getCurrentTimeString()));
        String requestInfo = new Gson().toJson(shockImmediatelyBean);
        // The reply comes back through the LiveData watched in observeModel, not as a return
        // value.
        viewModel.requestElectricCommand(getActivity(), AppConfig.getBaseUrl() + "/feign/toyTaldedorBluetooth/getToyShockImmediately", requestInfo);
    }

    public boolean sendProductMessage(SendProductBean productBean, String operation) {
        // receiverId and senderId come from setDeviceInfo's userId and productUid; the timestamp
        // uses DateUtils2's random time string.
        productBean.setSenderID(senderId + "");
        productBean.setReceiveId(receiverId + "");
        productBean.setTimestamp(DateUtils2.getRandomTimeString());
        Gson gson = new Gson();
        String messageJson = gson.toJson(productBean);
        String messageEncrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, messageJson);
        WebSocketClient socketClient = AppManager.getInstance().getSocketClient();
        // The message is sent only if the shared socket exists and is open; otherwise the
        // operation label is shown in a toast and false is returned.
        if (socketClient != null && socketClient.isOpen()) {
            socketClient.send(messageEncrypt);
            return true;
        } else {
            ToastUtil.showToastCenter(operation + "，" + getString(R.string.not_connected) + getString(R.string.retry_login));
            return false;
        }
    }

    public void setDeviceInfo(String toyId, int userType, int productType, int sourceType, String token, int userId, int productUid) {
        this.toyId = toyId;
        this.userType = userType;
        this.productType = productType;
        this.sourceType = sourceType;
        this.token = token;
        // userId becomes the receiver and productUid the sender in every socket message.
        this.receiverId = userId;
        this.senderId = productUid;
    }

    public void sendShockMode(String value) {
        SendProductBean productBean = new SendProductBean();
        productBean.setPushCode("toy_push_900034");
        productBean.setShockMode(value);
        sendProductMessage(productBean, "修改电击选项");
    }

    /**
     * Set on the binding in onCreateView, so the layout calls these methods for the mode buttons
     * and the toggle.
     */
    public class ClickHandler {
        public void onMode0Click() {
            onModeClick(0);
        }

        public void onMode1Click() {
            onModeClick(1);
        }

        public void onMode2Click() {
            onModeClick(2);
        }

        /**
         * Without a connection the toggle is forced back off and nothing else changes. When
         * getCheck_start is false, enabled becomes 0 and touchState 0, so either the socket path's
         * scheduleShock("", 0) or the response to requestShockImmediately repeats once per second.
         * When it is true, touchState 3 stops repeats and the timer is cancelled.
         */
        public void onSwitchChanged() {
            if (lockActivity.connectState != 2) {
                lockActivity.showConnectDialog();
                binding.toggleButton.setChecked(false);
                return;
            }
            if (mode == -1) {
                ToastUtil.showToastCenter(getString(R.string.please_select_the_output_mode));
                return;
            }
            enabled = binding.toggleButton.getCheck_start() ? 1 : 0;
            touchState = enabled == 0 ? 0 : 3;
            if (enabled == 0) {
                if (lockActivity.connType.equals("1")) {
                    SendProductBean productBean = new SendProductBean();
                    productBean.setPushCode("toy_push_900037");
                    sendProductMessage(productBean, "开启长电击模式");
                    scheduleShock("", 0);
                } else {
                    requestShockImmediately();
                }
            } else {
                if (lockActivity.connType.equals("1")) {
                    SendProductBean productBean = new SendProductBean();
                    productBean.setPushCode("toy_push_900038");
                    sendProductMessage(productBean, "关闭长电击模式");
                }
                cancelTimer();
            }
            // The seek bar is usable only while getCheck_start is true, and the button shows as
            // pressed while it is false.
            binding.rangeSeekBar.setEnabled(binding.toggleButton.getCheck_start());
            binding.actionButton.setBackgroundResource(binding.toggleButton.getCheck_start() ? R.mipmap.button_off : R.mipmap.button_on);
        }
    }
}
