/*
 * Plots incoming distance readings on a line chart, lets a horizontal slider move a limit line
 * across it, toggles the Y axis between a normal and an enlarged maximum, and offers four
 * sensitivity levels in a popup. The lazy loader's fetchData runs setupViews, init and
 * resetSensitivityText in that order; setupViews must come first because it fills hostActivity and
 * productBean, which nearly every other method reads. addDataPoint builds the axes on the first
 * reading, which creates leftAxis; the slider callbacks, zoom methods and toChartValue all depend
 * on it. When the product's connection type is "1", zoom and slider changes are turned into JSON
 * with Gson, encrypted and sent over the shared WebSocket client, while sensitivity changes are
 * posted on EventBus.
 */
package app.toy2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.base2.LazyFragment;
import app.binding.FragmentDevil01Binding;
import app.model.Payload;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.databinding.DataBindingUtil;

import org.java_websocket.client.WebSocketClient;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.ProductDevilBean;
import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.VerticalSeekBar;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.github.mikephil.charting.data.LineData;

import org.greenrobot.eventbus.EventBus;

public class SensitivityFragment2 extends LazyFragment implements VerticalSeekBar.OnSlideChangeListener {

    /**
     * Set as the layout binding's presenter in onCreateView; both methods do nothing until at
     * least one reading has been added.
     */
    public class ZoomListener {

        /**
         * 放大
         */
        public void zoomIn() {
            if(count==0) return;

            // scaled becomes true only once addDataPoint has a second reading, so with a single
            // point zoomIn does nothing at all, not even locally.
            if (scaled) {
                // Only connection type "1" notifies the wearer through push 900020 with enlarge
                // "1"; other types just change the local axis.
                if (productBean.getIsConnType().equals("1")) {
                    SendProductBean bean = new SendProductBean();
                    bean.setTimestamp(DateUtils2.getRandomTimeString());
                    bean.setPushCode("toy_push_900020");
                    bean.setReceiveId(hostActivity.wearerUserId);
                    bean.setEnlarge("1");
                    String json = new Gson().toJson(bean);
                    String wsMsg = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
                    WebSocketClient client = AppManager.getInstance().getSocketClient();
                    // A failed send only logs and shows a toast; setEnlargedView below still runs,
                    // so the local view can differ from the remote side.
                    if (client != null && client.isOpen()) {
                        client.send(wsMsg);
                        LogUtil.logError("放大 发送成功 :" + json);
                    } else {
                        LogUtil.logError("放大 发送失败  client==null");
                        ToastUtil.showToastCenterWithContext(getString(R.string.app_send_msg_failed) + "：900020,"+getString(R.string.app_send_msg_failed_1), getContext());
                    }
                }
                setEnlargedView();
            }
        }

        /**
         * 缩小
         */
        public void zoomOut() {
            if(count==0) return;

            // Unlike zoomIn this is not gated on scaled, so it also sends push 900020 (enlarge
            // "0") and shrinks the axis after a single reading.
            if (productBean.getIsConnType().equals("1")) {
                SendProductBean bean = new SendProductBean();
                bean.setTimestamp(DateUtils2.getRandomTimeString());
                bean.setPushCode("toy_push_900020");
                bean.setReceiveId(hostActivity.wearerUserId);
                bean.setEnlarge("0");
                String json = new Gson().toJson(bean);
                String wsMsg = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);
                WebSocketClient client = AppManager.getInstance().getSocketClient();
                if (client != null && client.isOpen()) {
                    client.send(wsMsg);
                    LogUtil.logError("缩小 发送成功 :" + json);
                } else {
                    LogUtil.logError("缩小 发送失败  client==null");
                    ToastUtil.showToastCenterWithContext(getString(R.string.app_send_msg_failed) + "：900020,"
                            +getString(R.string.app_send_msg_failed_1),
                            getContext());
                }
            }
            setShrunkView();
        }
    }

    /**
     * Number of readings added so far; it sets how many values updateDataSet plots and is only
     * ever incremented here.
     */
    public int count = 0;
    /**
     * True after the second reading in addDataPoint, false again whenever a first reading rebuilds
     * the chart.
     */
    public boolean scaled = false;
    public FragmentDevil01Binding binding;
    /**
     * Holds the fragment returned by getVisibleFragment in setupViews and is cleared in onDestroy.
     */
    public ProductControlFragment hostActivity;

    public LineChartView chart;
    public YAxis leftAxis;
    public XAxis xAxis;
    /**
     * labels and values grow in step, one item per reading, so their sizes always equal count.
     */
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<Float> values = new ArrayList<>();
    //y轴的数据集合
    public ArrayList<Entry> entries = new ArrayList<>();
    // limit line for the left axis
    public LimitLine limitLine;
    /**
     * Source of initDistance, threshold and safeDistance, which fix the Y range, the limit-line
     * mapping and the clamp on readings.
     */
    public ProductDevilBean productBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without an activity the base view is returned and no binding is inflated.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_devil01, container, false);

        binding.setPresenter(new ZoomListener());
        // Lets LiveData used in the layout refresh the bound views while this fragment is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host and bean references so a destroyed fragment does not keep them alive.
        hostActivity = null;
        productBean = null;
    }

    @Override
    public void fetchData() {
        setupViews();
        init();
        resetSensitivityText();
    }

    public void init() {
        binding.cancel.setOnClickListener(
                this::onSettingsClick
        );
    }

    private void onSettingsClick(View v) {
        if(count>0) {
            showSensitivityPopup();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupViews() {

        chart = binding.myLineChartView;
        chart.setNoDataText(getString(R.string.no_data_tip));

        // Requires the visible fragment to be a ProductControlFragment; any other type makes this
        // cast throw ClassCastException.
        hostActivity = (ProductControlFragment) getVisibleFragment();
        productBean = hostActivity.devilBean;

        //设置滑动条
        binding.vsbPress.setUnSelectColor(getResources().getColor(R.color.c99));
        binding.vsbPress.setSelectColor(getResources().getColor(R.color.c99));
        binding.vsbPress.setmInnerProgressWidth(5);
        binding.vsbPress.setThumbSize(100, 100);
        // Starting at 100 matches the initial limit line that setupLeftAxis draws at
        // toChartValue(100).
        binding.vsbPress.setProgress(100);
        binding.vsbPress.setMaxProgress(100);
        binding.vsbPress.setOrientation(LinearLayout.HORIZONTAL);
        binding.vsbPress.setOnSlideChangeListener(this);
        // onChartTouch keeps the parent from stealing drags, then returns false so the seek bar
        // still handles the event itself.
        binding.vsbPress.setOnTouchListener(SensitivityFragment2::onChartTouch);
    }

    public static boolean onChartTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    public void drawLimitLine(int progress) {

        // Only values above 100 are clamped; negative progress is passed on unchanged. leftAxis
        // must already exist, so this needs the first reading.
        if (progress > 100) progress = 100;
        limitLine = new LimitLine(toChartValue(progress), "");
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(getResources().getColor(R.color.limit_line_color));
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);

        binding.vsbPress.setProgress(progress);
    }

    /**
     * 设置高度
     */
    public  void setHeight(int progress){
        // Reports the mapped chart value to the host and moves the slider, but leaves the drawn
        // limit line where it was.
        hostActivity.setHeightLevel(toChartValue(progress));
        binding.vsbPress.setProgress(progress);
    }

    /**
     * 添加一组数据到图表上去
     */
    public void addDataPoint(int kpa) {

        // Readings below the baseline are raised to it, e.g. initDistance 20 and kpa 12 store 20,
        // so the line never dips under initDistance.
        if (kpa < productBean.getInitDistance()) {
            kpa = productBean.getInitDistance();
        }

        count += 1;
        labels.add(kpa + "");
        values.add((float) kpa);


        // The first reading starts the host's timer and builds the axes and styling; later
        // readings only rescale and redraw.
        if (labels.size() <= 1) {

            //显示开始的时候首条数据开始计时
            hostActivity.startCrawlTimer();

            scaled=false;

            setupChartStyle();

        } else {

            // Scale grows with the number of readings so the visible width holds about 95 points,
            // e.g. 190 readings give scaleX 2.0.
            float scaleX = labels.size() / 95f;
            chart.zoom(0, 1, 0, 0);
            chart.zoom(scaleX, 1, 0, 0);
            updateDataSet(count, values);
            Matrix m = chart.getViewPortHandler().getMatrixTouch();
            // Shifting left by width × (scaleX − 1) scrolls to the newest readings, e.g. width
            // 1000 and scaleX 2 translate by −1000 to show the right half.
            m.setTranslate(-(chart.getContentRect().width() * (scaleX - 1)), 0f);
            m.preScale(scaleX, 1);
            // Each new reading restarts a 5000 ms X animation before the touch matrix is applied.
            chart.animateX(5000);
            chart.getViewPortHandler().refresh(m, chart, true);

            scaled = true;
        }
    }

    /**
     * 设置图表属性
     */
    public final void setupChartStyle() {
        // Only horizontal scaling and dragging stay enabled; pinch, double-tap and vertical zoom
        // are switched off.
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(getResources().getColor(R.color.graph_bg));
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // The axes are configured before the first updateDataSet call, which then draws the data
        // against them.
        setupXAxis();
        setupLeftAxis();

        updateDataSet(count, values);
    }

    /**
     * 更新图表数据
     */
    public final void updateDataSet(int lastCount, ArrayList<Float> values) {

        // The data set is rebuilt from scratch each time, using the list position as the X value;
        // values must hold at least lastCount items or get throws.
        entries.clear();

        int index = lastCount;
        for (int i = 0; i < index; i++) {
            entries.add(new Entry(i, values.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        LineData dataSetWrapper = new LineData(lineDataSet);
        lineDataSet.setDrawIcons(false);
        // 设置Y轴坐标显示在左侧
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setColor(getResources().getColor(R.color.toy_line_color));
        lineDataSet.setCircleColor(getResources().getColor(R.color.toy_line_color));
        lineDataSet.setCircleHoleColor(getResources().getColor(R.color.toy_line_color));
        lineDataSet.setLineWidth(1.0f);
        lineDataSet.setCircleRadius(4f);
        lineDataSet.setDrawValues(true);
        lineDataSet.setHighLightColor(Color.parseColor("#FFFFFF"));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setValueTextSize(14f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // Setting this on the LineData applies to every set in it, so the setDrawValues(true) on
        // the set above ends up off and no point values are shown.
        dataSetWrapper.setDrawValues(false);
        dataSetWrapper.setValueTextColor(getResources().getColor(R.color.toy_line_color));
        // set data
        chart.setData(dataSetWrapper);
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * 初始化X轴
     */
    public final void setupXAxis() {

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.toy_line_color));
        xAxis.setTextColor(getResources().getColor(R.color.toy_line_color));
        xAxis.setAxisLineWidth(1f);
        // The X axis is hidden, so its colours and label count above have no visible effect.
        xAxis.setEnabled(false);
        xAxis.setLabelCount(95);
    }

    /**
     * 初始化左 Y 轴
     */
    public final void setupLeftAxis() {

        leftAxis = chart.getAxisLeft();
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setEnabled(true);
        leftAxis.setTextColor(getResources().getColor(R.color.toy_line_color));
        leftAxis.setGridColor(getResources().getColor(R.color.toy_line_color));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.toy_line_color));
        leftAxis.setDrawZeroLine(false);

        //Y轴坐标刻度设置
        leftAxis.setAxisMinimum(productBean.getInitDistance() - productBean.getThreshold());
        leftAxis.setAxisMaximum(productBean.getInitDistance() + productBean.getSafeDistance() + productBean.getThreshold());
        // With the example numbers the initial limit line lands at 15 + 5 + 30 = 50, which is
        // initDistance + safeDistance, matching the slider's start at 100.
        limitLine = new LimitLine(toChartValue(100));
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(getResources().getColor(R.color.limit_line_color));
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        leftAxis.setLabelCount(10, false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * 放大后y轴坐标最大值
     */
    public void setEnlargedView() {
        // Adds 20 to the normal maximum but caps it at 80, e.g. 55 becomes 75, while 70 becomes 80
        // rather than 90.
        int max = productBean.getInitDistance() + productBean.getSafeDistance() + productBean.getThreshold() + 20;
        leftAxis.setAxisMaximum(Math.min(max, 80));
        // The axis change happens even without a context; only the icon swap and redraw are
        // skipped.
        if (getContext() == null) return;

        binding.hide.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.zoom_out)
        );
        binding.confirm.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_sensitivity)
        );
        chart.invalidate();
    }

    /**
     * 缩小后y轴坐标最大值
     */
    public void setShrunkView() {
        // Restores the same maximum that setupLeftAxis set, then swaps the icons back to their
        // zoom-in and inactive states.
        leftAxis.setAxisMaximum(productBean.getInitDistance() + productBean.getSafeDistance() + productBean.getThreshold());
        if (getContext() == null) return;
        binding.hide.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.zoom_in)
        );
        binding.confirm.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_sensitivity_inactive)
        );
        chart.invalidate();
    }

    /**
     * 获取相应数据对应的图表y轴坐标值
     */
    public int toChartValue(int value) {
        // Maps slider progress 0..100 onto the chart. The result is leftAxis.getAxisMinimum() plus threshold
        // plus ceil(progress × safeDistance / 100). For example, safeDistance 30, threshold 5 and
        // progress 50 give leftAxis.getAxisMinimum() + 5 + 15.
        float factor = productBean.getSafeDistance() / 100.0f;
        // Because setupLeftAxis makes the minimum initDistance minus threshold, this reduces to
        // initDistance + ceil(progress × safeDistance / 100), so 0 maps to initDistance and 100 to
        // initDistance + safeDistance, e.g. 20 and 50 with the example numbers.
        return ((int) (leftAxis.getAxisMinimum() + productBean.getThreshold() + Math.ceil(value * factor)));
    }


    /**
     * Level 0 matches the strong label that resetSensitivityText shows when the data loads.
     */
    public int sensitivityType = 0;// 灵敏度档位 0-3，默认0

    public void showSensitivityPopup() {
        if (getContext() == null) return;
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_sensitivity_list, null, false
        );

        // Passing true makes the popup focusable, so it takes input until it is dismissed.
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        contentView.findViewById(R.id.sensitivity_strong).setOnClickListener(
                i-> selectSensitivity0(popupWindow, i)
        );
        contentView.findViewById(R.id.sensitivity_medium).setOnClickListener(
                i-> selectSensitivity1(popupWindow, i)
        );
        contentView.findViewById(R.id.sensitivity_weak).setOnClickListener(
                i-> selectSensitivity2(popupWindow, i)
        );
        contentView.findViewById(R.id.sensitivity_insensitive).setOnClickListener(
                i-> selectSensitivity3(popupWindow, i)
        );

        // The dismiss listener undoes the 0.5 dimming applied just before the popup is shown.
        popupWindow.setOnDismissListener(this::onPopupDismissed);
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        setWindowAlpha(0.5f);

        popupWindow.showAsDropDown(binding.cancel, 0, 20);

    }

    private void onPopupDismissed() {
        setWindowAlpha(1f);
    }

    /**
     * Picking the level already in use returns early without dismissing the popup; otherwise the
     * level is posted on EventBus as a string under "sensitivityType", the popup closes and the
     * button shows the new label.
     */
    private void selectSensitivity0(PopupWindow popupWindow, View view) {
        if (sensitivityType == 0) return;
        sensitivityType = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(map));
        popupWindow.dismiss();
        binding.cancel.setText(getString(R.string.sensitivity_strong));
    }

    /**
     * Same flow as level 0, for level 1 with the medium label.
     */
    private void selectSensitivity1(PopupWindow popupWindow, View view) {
        if (sensitivityType == 1) return;

        sensitivityType = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(map));
        popupWindow.dismiss();
        binding.cancel.setText(getString(R.string.sensitivity_medium));
    }

    /**
     * Same flow, for level 2 with the weak label.
     */
    private void selectSensitivity2(PopupWindow popupWindow, View view) {
        if (sensitivityType == 2) return;

        sensitivityType = 2;
        Map<String, Object> map = new HashMap<>();
        map.put("sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(map));
        popupWindow.dismiss();
        binding.cancel.setText(getString(R.string.sensitivity_weak));
    }

    /**
     * Same flow, for level 3 with the insensitive label.
     */
    private void selectSensitivity3(PopupWindow popupWindow, View view) {
        if (sensitivityType == 3) return;
        sensitivityType = 3;
        Map<String, Object> map = new HashMap<>();
        map.put("sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(map));
        popupWindow.dismiss();
        binding.cancel.setText(getString(R.string.sensitivity_insensitive));
    }


    public void resetSensitivityText() {
        binding.cancel.setText(getString(R.string.sensitivity_strong));
    }

    /**
     * Changes the alpha of the whole host window; FLAG_DIM_BEHIND is added on every call and is
     * not cleared here.
     */
    public final void setWindowAlpha(Float alpha) {
        if (null == getActivity()) {
            return;
        }

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * 上下滑动结束的结果
     */
    @Override
    public void onStop(VerticalSeekBar verticalSeekBar, int progress) {
        // Ignored until a reading exists, because leftAxis is only created with the first reading.
        if(labels.size()<=0) return;
        // The host receives the mapped chart value, while push 900029 below carries the raw slider
        // progress as initialheight.
        hostActivity.setHeightLevel(toChartValue(progress));
        if(hostActivity.devilBean.getIsConnType().equals("1")){

            SendProductBean bean = new SendProductBean();

            bean.setTimestamp(DateUtils2.getRandomTimeString());

            bean.setPushCode("toy_push_900029");

            bean.setReceiveId(hostActivity.wearerUserId);

            bean.setInitialheight(String.valueOf(progress));

            String json = new Gson().toJson(bean);

            String wsMsg = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);

            WebSocketClient client = AppManager.getInstance().getSocketClient();

            if (client != null && client.isOpen()) {
                client.send(wsMsg);
                LogUtil.logError("发送要修改的高度 发送成功 :" + json);
            } else {
                LogUtil.logError("发送要修改的高度 发送失败  client==null");
                ToastUtil.showToastCenterWithContext(getString(R.string.app_send_msg_failed) + "：900024,"
                                +getString(R.string.app_send_msg_failed_1),
                        getContext());
            }
        }
    }

    /**
     * 上下滑动开始
     */
    @Override
    public void onStart(VerticalSeekBar verticalSeekBar, int progress) {

    }

    /**
     * 上下滑动  数据变化的实时回调
     */
    @Override
    public void onProgress(VerticalSeekBar verticalSeekBar, int progress) {
        // Same guard as onStop: without a reading leftAxis is still null.
        if(labels.size()<=0) return;
        // Fires on every change during a drag and sends push 900024 each time. The final value is
        // handled in onStop.
        limitLine = new LimitLine(toChartValue(progress), "");
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(getResources().getColor(R.color.limit_line_color));
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);

        if(hostActivity.devilBean.getIsConnType().equals("1")){

            SendProductBean bean = new SendProductBean();

            bean.setTimestamp(DateUtils2.getRandomTimeString());

            bean.setPushCode("toy_push_900024");

            bean.setReceiveId(hostActivity.wearerUserId);

            bean.setInitialheight(String.valueOf(progress));

            String json = new Gson().toJson(bean);

            String wsMsg = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, json);

            WebSocketClient client = AppManager.getInstance().getSocketClient();

            if (client != null && client.isOpen()) {
                client.send(wsMsg);
                LogUtil.logError("发送要修改的高度 发送成功 :" + json);
            } else {
                LogUtil.logError("发送要修改的高度 发送失败  client==null");
                ToastUtil.showToastCenterWithContext(getString(R.string.app_send_msg_failed) + "：900024,"
                                +getString(R.string.app_send_msg_failed_1),
                        getContext());
            }
        }

    }

    /**
     * 0 shows the press panel, 1 shows the bottom panel; any other value leaves both unchanged.
     */
    public void switchPanel(int type) {
        switch (type) {
            case 0:
                binding.llPress.setVisibility(View.VISIBLE);
                binding.llBot.setVisibility(View.GONE);
                break;
            case 1:
                binding.llPress.setVisibility(View.GONE);
                binding.llBot.setVisibility(View.VISIBLE);
                break;
        }
    }
}
