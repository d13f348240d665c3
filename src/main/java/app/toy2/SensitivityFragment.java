/*
 * A vertical seek bar, limited to 10–100, sets a radius that a circular view draws at 60% of the
 * progress. While the bar slides and the controller's connection type is "1", each new value goes
 * out over the shared WebSocket as an encrypted message. When the slide stops, the controller
 * receives the angle range. updateBars draws incoming X/Y/Z readings as pairs of opposing
 * triangles, clamped to ±60. Once the first reading has arrived, tapping the title opens a popup
 * that picks sensitivity 0–3 and posts the choice on EventBus.
 */
package app.toy2;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.base2.LazyFragment;
import app.binding.FragmentDevil02Binding;
import app.model.Payload;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import org.java_websocket.client.WebSocketClient;

import taldedor.qiui.com.bean.local.SendProductBean;
import taldedor.qiui.com.im.websocketapp.AppManager;
import taldedor.qiui.com.util.EncryptUtil;
import taldedor.qiui.com.view.VerticalSeekBar;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;
import taldedor.qiui.com.R;

public class SensitivityFragment extends LazyFragment implements VerticalSeekBar.OnSlideChangeListener {

    public ProductControlFragment controller; //所属的控制器
    public FragmentDevil02Binding binding;

    /**
     * Starts at 0 to match the title text set in init. The select methods compare against it to
     * skip re-picking the current level.
     */
    public int sensitivityType = 0;

    /**
     * Only updateBars sets this to true, and nothing here resets it. It gates the sensitivity
     * popup.
     */
    public boolean painReceived = false;

    @SuppressLint("ClickableViewAccessibility")
    public void initSeekBar() {
        // The selected and unselected colours are the same, so the filled and empty parts of the
        // track look alike.
        binding.seekBar.setUnSelectColor(getResources().getColor(R.color.color_ff191919));
        binding.seekBar.setSelectColor(getResources().getColor(R.color.color_ff191919));
        binding.seekBar.setmInnerProgressWidth(5);
        binding.seekBar.setThumb(R.mipmap.icon_seekbar_thumb);
        binding.seekBar.setOrientation(VerticalSeekBar.DOWN);
        binding.seekBar.setThumbSize(50, 50);
        binding.seekBar.setProgress(30);
        binding.seekBar.setMaxProgress(100);
        binding.seekBar.setOnSlideChangeListener(this);
        binding.seekBar.setVisibility(View.VISIBLE);
        // Returning false lets the seek bar still handle the drag itself. The disallow request
        // stops a scrolling parent from taking over the vertical movement.
        binding.seekBar.setOnTouchListener((view, motionEvent) -> {
            // 禁止父容器拦截事件
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    public void init(){
        // onProgress and onStop both read controller.devilBean, so they depend on this lookup
        // having run.
        controller = (ProductControlFragment) getVisibleFragment();
        binding.titleText.setOnClickListener(this::onPainClick);
        binding.titleText.setText(getString(R.string.pleasure_sensitivity0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no activity, the base view is returned and binding stays null.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_devil02, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    public void onSetup() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    @Override
    public void fetchData() {
        // The seek bar is configured before init sets the title and the controller.
        initSeekBar();
        init();
        onSetup();
    }

    /**
     * Values below 10 are raised to 10 on both the bar and the circle. For example, radius 5
     * becomes progress 10 and circle radius 6, and radius 25 gives circle radius 15 (25 × 0.6,
     * truncated).
     */
    public void updateRadius(int radius) {
        if (radius < 10) {
            binding.seekBar.setProgress(10);
            radius = 10;
        }
        binding.circularView.setRadius((int)(radius * 0.6));
        binding.seekBar.setProgress(radius);
    }

    /**
     * Each axis is clamped to [-60, 60], and its sign picks which triangle of the pair is shown,
     * with the magnitude as its height. Zero hides both. For example, painX = -75 becomes -60 and
     * shows triangleTwo at height 60, while painY = 20 shows triangleThree at height 20.
     */
    public void updateBars(int painX, int painY, int painZ) {
        LogUtil.logError("绘画的值：painX：" + painX + "  painY：" + painY + "  painZ：" + painZ);
        if(!painReceived){
            painReceived = true;
        }
        painX = (painX > 60) ? 60 : painX;
        painX = (painX < -60) ? -60 : painX;

        painY = (painY > 60) ? 60 : painY;
        painY = (painY < -60) ? -60 : painY;

        painZ = (painZ > 60) ? 60 : painZ;
        painZ = (painZ < -60) ? -60 : painZ;

        // X轴
        if(painX == 0){
            binding.triangleTwo.setVisibility(View.INVISIBLE);
            binding.triangleFive.setVisibility(View.INVISIBLE);
        }
        else if(painX > 0){
            binding.triangleTwo.setVisibility(View.INVISIBLE);
            binding.triangleFive.setVisibility(View.VISIBLE);
            binding.triangleFive.setmHeight(painX);
        } else {
            binding.triangleTwo.setVisibility(View.VISIBLE);
            binding.triangleFive.setVisibility(View.INVISIBLE);
            binding.triangleTwo.setmHeight(-painX);
        }

        // Y轴
        if(painY == 0){
            binding.triangleThree.setVisibility(View.INVISIBLE);
            binding.triangleSix.setVisibility(View.INVISIBLE);
        }
        else if(painY > 0){
            binding.triangleThree.setVisibility(View.VISIBLE);
            binding.triangleSix.setVisibility(View.INVISIBLE);
            binding.triangleThree.setmHeight(painY);
        } else {
            binding.triangleThree.setVisibility(View.INVISIBLE);
            binding.triangleSix.setVisibility(View.VISIBLE);
            binding.triangleSix.setmHeight(-painY);
        }

        // Z轴
        if(painZ == 0){
            binding.triangleOne.setVisibility(View.INVISIBLE);
            binding.triangleFour.setVisibility(View.INVISIBLE);
        }
        else if(painZ > 0){
            binding.triangleOne.setVisibility(View.VISIBLE);
            binding.triangleFour.setVisibility(View.INVISIBLE);
            binding.triangleOne.setmHeight(painZ);
        } else {
            binding.triangleOne.setVisibility(View.INVISIBLE);
            binding.triangleFour.setVisibility(View.VISIBLE);
            binding.triangleFour.setmHeight(-painZ);
        }
    }

    /**
     * The popup is created focusable. With a transparent background and outside touches enabled,
     * tapping outside dismisses it. The window dims to 0.5 while it is open, and onPopupDismissed
     * restores it to 1. The popup is anchored 20 px below the title.
     */
    public void showPopup() {
        if (getContext() == null) {
            return;
        }
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_sensitivity, null, false);

        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupView.findViewById(R.id.sensitivity0).setOnClickListener(view -> selectSensitivity0(popupWindow, view));
        popupView.findViewById(R.id.sensitivity1).setOnClickListener(view -> selectSensitivity1(popupWindow, view));
        popupView.findViewById(R.id.sensitivity2).setOnClickListener(view -> selectSensitivity2(popupWindow, view));
        popupView.findViewById(R.id.sensitivity3).setOnClickListener(view -> selectSensitivity3(popupWindow, view));

        popupWindow.setOnDismissListener(this::onPopupDismissed);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(binding.titleText, 0, 20);
    }

    /**
     * 调整屏幕透明度
     */
    public final void setWindowAlpha(Float alpha) {
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams windowParams = getActivity().getWindow().getAttributes();
        windowParams.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(windowParams);
    }

    /**
     * Taps are ignored until updateBars has received at least one reading.
     */
    private void onPainClick(View view) {
        if(painReceived){
            showPopup();
        }
    }

    private void onPopupDismissed() {
        // Popup关闭回调
        setWindowAlpha(1f);
    }

    /**
     * The four select methods differ only in the level and the title string. Choosing the current
     * level returns at once and leaves the popup open. Otherwise the level is posted as a string,
     * for example switching from 0 to 2 posts {"D2sensitivityType": "2"}, and then the popup
     * closes and the title updates.
     */
    private void selectSensitivity0(PopupWindow popupWindow, View view) {

        if (sensitivityType == 0) {
            return;
        }
        sensitivityType = 0;
        Map<String, String> params = new HashMap<>();
        params.put("D2sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(params));
        popupWindow.dismiss();
        binding.titleText.setText(getString(R.string.pleasure_sensitivity0));
    }

    private void selectSensitivity1(PopupWindow popupWindow, View view) {

        if (sensitivityType == 1) {
            return;
        }
        sensitivityType = 1;
        Map<String, String> params = new HashMap<>();
        params.put("D2sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(params));
        popupWindow.dismiss();
        binding.titleText.setText(getString(R.string.pleasure_sensitivity1));
    }

    private void selectSensitivity2(PopupWindow popupWindow, View view) {

        if (sensitivityType == 2) {
            return;
        }
        sensitivityType = 2;
        Map<String, String> params = new HashMap<>();
        params.put("D2sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(params));
        popupWindow.dismiss();
        binding.titleText.setText(getString(R.string.pleasure_sensitivity2));
    }

    private void selectSensitivity3(PopupWindow popupWindow, View view) {

        if (sensitivityType == 3) {
            return;
        }
        sensitivityType = 3;
        Map<String, String> params = new HashMap<>();
        params.put("D2sensitivityType", sensitivityType + "");
        EventBus.getDefault().post(new Payload(params));
        popupWindow.dismiss();
        binding.titleText.setText(getString(R.string.pleasure_sensitivity3));
    }

    @Override
    public void onProgress(VerticalSeekBar verticalSeekBar, int i) {
        if (i < 10) {
            binding.seekBar.setProgress(10);
            i = 10;
        }
        binding.circularView.setRadius((int)(i * 0.6));

        if (controller.devilBean.getIsConnType().equals("1")) {
            SendProductBean sendProductBean = new SendProductBean();
            // The bean is serialised with Gson and then encrypted with the MESSAGE type before it
            // is sent.
            sendProductBean.setTimestamp(DateUtils2.getRandomTimeString());
            sendProductBean.setPushCode("toy_push_900022");
            sendProductBean.setReceiveId(controller.wearerUserId);
            sendProductBean.setAngleRange(String.valueOf(i / 100.0));

            String content = new Gson().toJson(sendProductBean);
            content = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, content);
            WebSocketClient webSocketClient = AppManager.getInstance().getSocketClient();
            // When the client is missing or closed, the value is dropped and an offline toast is
            // shown. Nothing is queued or resent.
            if (webSocketClient != null && webSocketClient.isOpen()) {
                webSocketClient.send(content);
                LogUtil.logError("发送要修改的半径 发送成功 :" + new Gson().toJson(sendProductBean));
            } else {
                LogUtil.logError("发送要修改的半径 发送失败  client==null");
                ToastUtil.showToastCenterWithContext(getString(R.string.device_offline) + "：900022," + getString(R.string.try_again_later), getContext());
            }
        }
    }

    @Override
    public void onStop(VerticalSeekBar verticalSeekBar, int i) {
        if (controller.devilBean.getIsConnType().equals("1")) {
            controller.setAngleRange(i);
        } else {
            controller.setAngleRange((int) (i * 0.6));
        }
    }

    /**
     * Nothing happens when a slide begins.
     */
    @Override
    public void onStart(VerticalSeekBar verticalSeekBar, int i) {

    }

    /**
     * 阻止父容器拦截 SeekBar 的事件
     */
    public static boolean onSeekBarTouch(View view, MotionEvent motionEvent) {
        // 禁止父容器拦截事件
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // The static form of the touch listener in initSeekBar. Returning false leaves the event
        // to the view's own handling.
        return false;
    }
}
