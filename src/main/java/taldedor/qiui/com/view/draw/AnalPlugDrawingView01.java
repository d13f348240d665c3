/*
 * Turns a finger drag into a short fading stroke and into two one-character codes posted over
 * EventBus. onMeasure splits the width and height into 15 bands each. While the finger moves, a
 * 500 ms timer maps the latest X to a shock code and the latest Y to a voltage code, and posts
 * both in a Payload map; the stored trail is kept to 19 points, and each move can optionally
 * vibrate. On lift or cancel the posting stops, a cancel payload is sent, and a 10 ms timer trims
 * the trail point by point on the UI thread until it is empty.
 */
package taldedor.qiui.com.view.draw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.media.AudioAttributes;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import taldedor.qiui.com.R;
import app.model.Payload;
import app.util.CommonUtils;
import app.util.LogUtil;

public class AnalPlugDrawingView01 extends View {

    public Context context;//上下文
    /**
     * Upper bounds of the 15 X bands, set in onMeasure as N times width/15; for example, a width
     * of 1080 gives col 72, so colLine1 is 72 and colLine14 is 1008, and any X above 1008 falls in
     * the last band.
     */
    public int colLine1,colLine2,colLine3,colLine4,colLine5,colLine6,colLine7,colLine8,colLine9,colLine10,colLine11,colLine12,colLine13,colLine14;
    /**
     * Upper bounds of the 15 Y bands, built the same way from the height.
     */
    public int rowLine1,rowLine2,rowLine3,rowLine4,rowLine5,rowLine6,rowLine7,rowLine8,rowLine9,rowLine10,rowLine11,rowLine12,rowLine13,rowLine14;

    public final Paint paint = new Paint();
    public final Path path = new Path();
    public Vibrator vibrator;
    /**
     * Recent points of the current stroke; it is cleared on down, capped at 19 during moves and
     * drained by the cancel timer, and every change to it happens on the UI thread.
     */
    public final List<PathBean> pathBeans = new ArrayList<>();
    /**
     * Each timer is created only while its field is null and is nulled when stopped, so this code
     * runs at most one of each at a time.
     */
    public Timer cancelTimer, shockTimer;
    /**
     * Written by ACTION_MOVE on the UI thread and read by the shock timer thread, which samples
     * whatever value is current at each tick.
     */
    public float touchY = 0, touchX = 0;//触摸Y值
    public float lastX, lastY;
    /**
     * When set to 1 through setType, every move event vibrates once.
     */
    public int vibrationMode = 0;//无振动
    public String shockType = "1";//马达震动模式
    public String voltageType = "1";//马达震动强度
    public AudioAttributes audioAttributes;
    /**
     * Passed with repeat -1, so it plays once: no delay, 10 ms on, 50 ms off, 0 ms on.
     */
    public final long[] vibrationPattern = new long[]{0, 10, 50, 0};

    public AnalPlugDrawingView01(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is nulled; the next
     * ACTION_UP then builds a new one.
     */
    public void stopCancelTimer(){
        if (cancelTimer !=null) cancelTimer.cancel();
        if (cancelTimer !=null) cancelTimer = null;
    }

    /**
     * Nulling the field lets the next ACTION_MOVE start a fresh posting timer.
     */
    public void stopShockTimer(){
        if (shockTimer !=null) shockTimer.cancel();
        if (shockTimer !=null) shockTimer = null;
    }

    /**
     * Index 0 moves the pen and resets lastX/lastY, so callers must reset the path and iterate
     * from 0; otherwise the first curve starts from a stale point.
     */
    public void drawPathPoint(int i){
        if (i == 0) {
            float x = pathBeans.get(i).getX();
            float y = pathBeans.get(i).getY();
            lastX = x;
            lastY = y;
            path.moveTo(lastX, lastY);
        }else{
            smoothTo(pathBeans.get(i).getX(),pathBeans.get(i).getY());
        }
    }

    /**
     * If the vibrator setup throws, the failure is logged and the fields stay null, which
     * triggerVibration checks before use.
     */
    public void initialize(Context context) {
        this.context = context;
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(30);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        try{
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
        }catch (Exception e){
            LogUtil.logError("震动初始化失败：" + e.toString());
        }
    }

    /**
     * Runs on a new thread for each move event and does nothing unless vibrationMode is 1 and both
     * vibration objects exist.
     */
    private void triggerVibration() {
        try{
            if (vibrationMode == 1) {
                if (vibrator != null && audioAttributes != null) {
                    vibrator.vibrate(vibrationPattern, -1, audioAttributes);
                }
            }
        }catch (Exception e){
            LogUtil.logError("震动失效：" + e.toString());
        }
    }

    public void resetPaint() {
        paint.setColor(getResources().getColor(R.color.color_eeeeee));
        // SRC replaces the destination pixels under the stroke instead of blending with them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        invalidate();
    }

    /**
     * Small jitter is ignored: when both axes moved under 3 px, lastX/lastY stay put, so small
     * moves add up until one crosses the threshold. Otherwise the previous point becomes the
     * control point and the curve ends at the midpoint; for example, going from (100,100) to
     * (110,104) calls quadTo(100,100,105,102), and (110,104) becomes the last point.
     */
    public void smoothTo(float currentX, float currentY) {
        float cx = this.lastX;
        float cy = this.lastY;
        float dx = Math.abs(currentX - cx);
        float dy = Math.abs(currentY - cy);
        if (dx >= 3.0f || dy >= 3.0f) {
            float midX = (currentX + cx) / 2;
            float midY = (currentY + cy) / 2;
            this.path.quadTo(cx, cy, midX, midY);
            this.lastX = currentX;
            this.lastY = currentY;
        }
    }

    public void applyShader() {
        int randomColor = CommonUtils.getRandomColor(this.context);
        // Both gradient colours are the same, so the stroke is one solid colour, chosen anew on
        // each ACTION_DOWN.
        RadialGradient gradient = new RadialGradient(100, 100, 300, randomColor, randomColor, Shader.TileMode.MIRROR);
        this.paint.setShader(gradient);
    }

    public final void startPath(MotionEvent event) {
        // Drops the previous stroke so each touch starts a new one at the finger.
        this.path.reset();
        float x = event.getX();
        float y = event.getY();
        this.lastX = x;
        this.lastY = y;
        this.path.moveTo(this.lastX, this.lastY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posting timer so its thread no longer posts codes once the view has left the
        // window.
        stopShockTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division, so any leftover pixels fall into the last band.
        int col = width / 15;
        colLine1 = col;
        colLine2 = col * 2;
        colLine3 = col * 3;
        colLine4 = col * 4;
        colLine5 = col * 5;
        colLine6 = col * 6;
        colLine7 = col * 7;
        colLine8 = col * 8;
        colLine9 = col * 9;
        colLine10 = col * 10;
        colLine11 = col * 11;
        colLine12 = col * 12;
        colLine13 = col * 13;
        colLine14 = col * 14;

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int row = height / 15;
        rowLine1 = row;
        rowLine2 = row * 2;
        rowLine3 = row * 3;
        rowLine4 = row * 4;
        rowLine5 = row * 5;
        rowLine6 = row * 6;
        rowLine7 = row * 7;
        rowLine8 = row * 8;
        rowLine9 = row * 9;
        rowLine10 = row * 10;
        rowLine11 = row * 11;
        rowLine12 = row * 12;
        rowLine13 = row * 13;
        rowLine14 = row * 14;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                startPath(event);
                applyShader();
                // Stops a trail still draining from the last stroke before this stroke's points
                // are collected.
                stopCancelTimer();
                resetPaint();
                pathBeans.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                this.touchX = event.getX();
                this.touchY = event.getY();
                new Thread(this::triggerVibration).start();

                // Only the first move of a drag starts the timer; it fires at once and then every
                // 500 ms, so codes follow the finger at that rate and not once per move event.
                if (shockTimer == null){
                    shockTimer = new Timer();
                    shockTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // X picks the shock code from left to right, "1" to "9" and then "a"
                            // to "f"; with width 1080, a touchX of 150 lies in (144,216] and gives
                            // "3".
                            if (touchX <= colLine1) {//移动振动类型
                                shockType = "1";
                            }else if (touchX > colLine1 && touchX <= colLine2) {
                                shockType = "2";
                            }else if (touchX > colLine2 && touchX <= colLine3) {
                                shockType = "3";
                            }else if (touchX > colLine3 && touchX <= colLine4) {
                                shockType = "4";
                            }else if (touchX > colLine4 && touchX <= colLine5) {
                                shockType = "5";
                            }else if (touchX > colLine5 && touchX <= colLine6) {
                                shockType = "6";
                            }else if (touchX > colLine6 && touchX <= colLine7) {
                                shockType = "7";
                            }else if (touchX > colLine7 && touchX <= colLine8) {
                                shockType = "8";
                            }else if (touchX > colLine8 && touchX <= colLine9) {
                                shockType = "9";
                            }else if (touchX > colLine9 && touchX <= colLine10) {
                                shockType = "a";
                            }else if (touchX > colLine10 && touchX <= colLine11) {
                                shockType = "b";
                            }else if (touchX > colLine11 && touchX <= colLine12) {
                                shockType = "c";
                            }else if (touchX > colLine12 && touchX <= colLine13) {
                                shockType = "d";
                            }else if (touchX > colLine13 && touchX <= colLine14) {
                                shockType = "e";
                            }else{
                                shockType = "f";
                            }

                            // Y is inverted: the top band gives "f" and the bottom band gives "1";
                            // with height 1500 (row 100), a touchY of 50 gives "f" and one of 1450
                            // gives "1".
                            if (touchY <= rowLine1) {//移动振动强度
                                voltageType = "f";
                            }else if (touchY > rowLine1 && touchY <= rowLine2) {
                                voltageType = "e";
                            }else if (touchY > rowLine2 && touchY <= rowLine3) {
                                voltageType = "d";
                            }else if (touchY > rowLine3 && touchY <= rowLine4) {
                                voltageType = "c";
                            }else if (touchY > rowLine4 && touchY <= rowLine5) {
                                voltageType = "b";
                            }else if (touchY > rowLine5 && touchY <= rowLine6) {
                                voltageType = "a";
                            }else if (touchY > rowLine6 && touchY <= rowLine7) {
                                voltageType = "9";
                            }else if (touchY > rowLine7 && touchY <= rowLine8) {
                                voltageType = "8";
                            }else if (touchY > rowLine8 && touchY <= rowLine9) {
                                voltageType = "7";
                            }else if (touchY > rowLine9 && touchY <= rowLine10) {
                                voltageType = "6";
                            }else if (touchY > rowLine10 && touchY <= rowLine11) {
                                voltageType = "5";
                            }else if (touchY > rowLine11 && touchY <= rowLine12) {
                                voltageType = "4";
                            }else if (touchY > rowLine12 && touchY <= rowLine13) {
                                voltageType = "3";
                            }else if (touchY > rowLine13 && touchY <= rowLine14) {
                                voltageType = "2";
                            }else{
                                voltageType = "1";
                            }

                            Map<String, Object> map = new HashMap<>();
                            // The first entry marks which view sent the codes; the other two carry
                            // the codes under their own keys.
                            map.put("AnalPlugDrawingView01", "AnalPlugDrawingView01");
                            map.put("shockType01", shockType);
                            map.put("voltageType01", voltageType);
                            EventBus.getDefault().post(new Payload(map));

                        }
                    }, 0, 500);
                }


                pathBeans.add(new PathBean(event.getX(), event.getY()));
                // Once 20 points exist, the oldest are dropped until 19 remain and the path is
                // rebuilt from them, so only the recent trail shows; below 20 the path just grows.
                if (pathBeans.size() >= 20) {
                    while (pathBeans.size() >= 20) {
                        pathBeans.remove(0);
                    }
                    path.reset();
                    for (int i = 0; i < pathBeans.size(); i++) {
                        drawPathPoint(i);
                    }
                } else {
                    smoothTo(event.getX(), event.getY());
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP://抬起
                // Lift or cancel ends code posting at once.
                stopShockTimer();
                if (cancelTimer == null) {
                    cancelTimer = new Timer();
                    // Ticks every 10 ms but does the work through runOnUiThread, because the path
                    // and the point list are also changed by touch handling; the cast needs the
                    // view's context to be an Activity.
                    cancelTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((Activity)context).runOnUiThread(this::shrinkPath);
                        }

                        // 逐点移除轨迹，直到清空后停止计时器
                        private void shrinkPath(){
                            // Each tick removes the oldest point and redraws the rest, so 19
                            // points drain in about 190 ms; the tick after the list becomes empty
                            // stops the timer.
                            if (pathBeans.size() >0) {
                                pathBeans.remove(0);
                                path.reset();
                                for (int i = 0; i < pathBeans.size(); i++) {
                                    drawPathPoint(i);
                                    invalidate();
                                }
                            }else {
                                AnalPlugDrawingView01.this.stopCancelTimer();
                            }
                        }
                    }, 0, 10);
                }
                // Sent on every lift or cancel, even when no move occurred.
                EventBus.getDefault().post(new Payload("AnalPlugCancel"));

                break;
            default:

        }
        // Redraws after every event so the path changes show at once.
        invalidate();
        return true;
    }

    //设置类型:1为触摸移动时震动
    public void setType(int type) {
        // 1 turns on vibration per move; other values turn it off.
        this.vibrationMode = type;
    }

    /**
     * Holds one touch point of the trail.
     */
    public static class PathBean implements Serializable {
        private float x;
        private float y;

        public PathBean(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

}
