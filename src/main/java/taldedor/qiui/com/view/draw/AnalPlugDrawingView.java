/*
 * Draws the finger's stroke as a short, smoothed trail that fades away, and reports which of five
 * horizontal rows the finger is in over EventBus. DOWN resets the path, picks a random stroke
 * color and clears the stored points. MOVE vibrates, keeps a rolling window of recent points and
 * extends or rebuilds the Path from it, and starts a one-per-second timer that maps touchX/touchY
 * onto the bands set in onMeasure. UP or CANCEL stops that timer, posts a cancel payload and
 * starts a 10 ms timer that drops the oldest point on each tick until none remain.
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

import taldedor.qiui.com.R;
import org.greenrobot.eventbus.EventBus;
import app.model.Payload;
import app.util.CommonUtils;
import app.util.LogUtil;

/**
 * Inflated from XML through the two-argument constructor; the fade task casts context to Activity,
 * so the view has to live in an Activity.
 */
public class AnalPlugDrawingView extends View {
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public float lastX, lastY;
    /**
     * Recent touch samples of the current stroke. MOVE keeps fewer than 20 of them, and the fade
     * timer empties the list from the front.
     */
    public final List<PathBean> points = new ArrayList<>();
    public Context context;
    /**
     * Non-null while a fade is running; UP only schedules a fade when this is null.
     */
    public Timer fadeTimer;
    /**
     * Non-null from the first MOVE of a stroke until UP or CANCEL.
     */
    public Timer moveTimer;

    public Vibrator vibrator;
    public AudioAttributes audioAttributes;
    // 将振动模式封装到数组中
    public final long[] vibratePattern = {0, 10, 50, 0}; // 等待0ms，振动10ms，停50ms，振动0ms
    /**
     * Written on the UI thread in MOVE and read on moveTimer's thread.
     */
    public float touchY = 0;
    public float touchX = 0;
    // 所在列
    public int xLevel = 1;
    // 所在行
    public int yLevel = 1;
    /**
     * Column edges in pixels, set by onMeasure; a width of 900 gives 300 and 600.
     */
    public int thirdWidth;
    public int twoThirdsWidth;
    /**
     * Row edges in pixels; a height of 1000 gives 200, 400, 600 and 800.
     */
    public int fifthHeight;
    public int twoFifthsHeight;
    public int threeFifthsHeight;
    public int fourFifthsHeight;

    public AnalPlugDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(event);
                updateShader();
                // The fade timer must be cancelled and nulled here, because UP only schedules a
                // new fade when fadeTimer is null.
                cancelFadeTimer();
                // The shader set by updateShader stays on the paint; this only resets the color
                // and transfer mode.
                resetPaint();
                // The path already starts at the DOWN point, so the first MOVE sample becomes
                // index 0 of an empty list.
                points.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // Vibration runs on a new thread for each MOVE event, off the UI thread.
                new Thread(this::triggerVibration).start();
                // Only one report timer exists per stroke. It fires at once, then every 1000 ms
                // until UP or CANCEL cancels it, and it reads touchX and touchY from the timer thread.
                if(moveTimer == null) {
                    moveTimer = new Timer();
                    moveTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // 按触摸位置计算所在列（1-3）和行（1-5），每秒上报一次行号
                            if(touchX <= thirdWidth) {
                                // 第一列
                                xLevel = 1;
                            } else if(touchX > thirdWidth && touchX <= twoThirdsWidth) {
                                // 第二列
                                xLevel = 2;
                            } else {
                                // 第三列
                                xLevel = 3;
                            }
                            // With a height of 1000, touchY 450 falls in (400, 600] and gives row
                            // 3. Anything past 800 gives row 5, and a negative touchY from
                            // dragging above the view gives row 1.
                            if(touchY <= fifthHeight) {
                                // 第一行
                                yLevel = 1;
                            } else if(touchY > fifthHeight && touchY <= twoFifthsHeight) {
                                // 第二行
                                yLevel = 2;
                            } else if(touchY > twoFifthsHeight && touchY <= threeFifthsHeight){
                                // 第三行
                                yLevel = 3;
                            } else if(touchY > threeFifthsHeight && touchY <= fourFifthsHeight){
                                // 第四行
                                yLevel = 4;
                            } else {
                                // 第五行
                                yLevel = 5;
                            }
                            Map<String, Object> map = new HashMap<>();
                            // The row goes out as a decimal string such as "3", keyed by the
                            // view's class name.
                            map.put("AnalPlugDrawingView", yLevel + "");
                            EventBus.getDefault().post(new Payload(map));
                        }
                    }, 0, 1000);
                }
                points.add(new PathBean(event.getX(), event.getY()));
                // When the 20th sample arrives, the oldest are dropped until 19 remain, and the
                // path is rebuilt from them so the trail keeps a fixed length. Below 20, the new
                // sample only extends the existing path.
                if (points.size() >= 20) {
                    //点数达到20个时，删除数组前面的点直到少于20个
                    while (points.size() >= 20) {
                        points.remove(0);
                    }
                    //重新设置path
                    path.reset();
                    for (int i = 0; i < points.size(); i++) {
                        drawPointAt(i);
                    }
                } else {
                    smoothLineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelMoveTimer();
                // Repeated UP/CANCEL events cannot stack fade timers, because a running fade
                // leaves this non-null.
                if(fadeTimer == null) {
                    fadeTimer = new Timer();
                    fadeTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((Activity) context).runOnUiThread(() -> {
                                // The empty-list check lets the timer stop itself. With 19 points,
                                // the trail is gone after 19 ticks, about 190 ms.
                                if (points.size() <= 0) {
                                    cancelFadeTimer();
                                    return;
                                }
                                points.remove(0);
                                path.reset();
                                for (int i = 0; i < points.size(); i++) {
                                    drawPointAt(i);
                                    invalidate();
                                }
                            });
                        }
                    }, 0, 10);
                }
                // Posted at once on UP or CANCEL, before the fade has finished.
                EventBus.getDefault().post(new Payload("AnalPlugCancel"));
                break;
        }

        invalidate();

        return true;
    }

    public void resetPaint() {
        // Color comes from a resource, and SRC mode makes the stroke replace what is beneath it.
        paint.setColor(getResources().getColor(R.color.common_22));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        invalidate();
    }

    /**
     * Cancels, then nulls, so the next UP can schedule a fresh fade; does nothing when no timer
     * exists.
     */
    public void cancelFadeTimer() {
        if (fadeTimer != null) {
            fadeTimer.cancel();
        }
        if (fadeTimer != null) {
            fadeTimer = null;
        }
    }

    public void cancelMoveTimer() {
        if (moveTimer != null) {
            moveTimer.cancel();
        }
        if (moveTimer != null) {
            moveTimer = null;
        }
    }

    /**
     * Must be called for ascending indices from 0 right after path.reset(). Index 0 opens the
     * contour and reseeds lastX/lastY, and later points go through smoothLineTo, so any that are
     * too close to the last accepted point are skipped.
     */
    public void drawPointAt(int index) {
        if (index == 0) {
            lastX = points.get(index).getX();
            lastY = points.get(index).getY();
            path.moveTo(lastX, lastY);
        } else {
            smoothLineTo(points.get(index).getX(), points.get(index).getY());
        }
    }

    public void init(Context context) {
        this.context = context;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // A 30 px stroke with round caps, so each segment joins smoothly.
        paint.setStrokeWidth(30f);
        paint.setStrokeCap(Paint.Cap.ROUND);

        try {
            // If this throws, the fields stay null and triggerVibration does nothing.
            vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
            audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
        } catch (Exception e) {
            LogUtil.logError("震动初始化失败：" + e.toString());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division drops the remainder: with a width of 1000, thirdWidth is 333 and column
        // 3 covers everything above 666.
        thirdWidth = MeasureSpec.getSize(widthMeasureSpec) / 3;
        twoThirdsWidth = thirdWidth * 2;

        int fifth = MeasureSpec.getSize(heightMeasureSpec) / 5;
        fifthHeight = fifth;
        twoFifthsHeight = fifth * 2;
        threeFifthsHeight = fifth * 3;
        fourFifthsHeight = fifth * 4;

    }

    /**
     * With the last point at (0,0) and a new point at (10,4), dx is 10, so quadTo(0,0,5,2) runs
     * and (10,4) becomes the last point. When both dx and dy are under 3, nothing is drawn and
     * lastX/lastY stay put, so small jitter builds up until it reaches 3 px. The drawn line ends
     * at the midpoint, half a segment behind the finger.
     */
    public void smoothLineTo(float x, float y) {
        float preX = lastX, preY = lastY;
        float dx = Math.abs(x - preX);
        float dy = Math.abs(y - preY);
        if (dx >= 3 || dy >= 3) {
            //两个点之间使用二次贝塞尔曲线链接，控制点设置为上一个点，终点设置为两点的中点
            float cX = (x + preX) / 2;
            float cY = (y + preY) / 2;
            path.quadTo(preX, preY, cX, cY);

            lastX = x;
            lastY = y;
        }
    }

    // 按下后为画笔设置着色器
    public void updateShader() {
        int randomColor = CommonUtils.getRandomColor(context);
        // Using the same color at both gradient stops gives a solid color, so the center and
        // radius do not change what is drawn.
        RadialGradient radialGradient = new RadialGradient(100, 100, 300,
                randomColor, randomColor, Shader.TileMode.MIRROR);
        paint.setShader(radialGradient);
    }

    /**
     * 触发震动反馈
     */
    private void triggerVibration() {
        try {
            if (vibrator != null && audioAttributes != null) {
                // A repeat index of -1 plays the pattern once.
                vibrator.vibrate(vibratePattern, -1, audioAttributes); // 使用预定义的振动模式
            }
        } catch (Exception e) {
            LogUtil.logError("震动失效：" + e.toString());
        }
    }

    /**
     * Starts a new contour at the DOWN point and sets lastX/lastY for the first smoothLineTo.
     */
    public final void startStroke(MotionEvent event) {
        path.reset();
        lastX = event.getX();
        lastY = event.getY();
        path.moveTo(lastX, lastY);
    }

    /**
     * One touch sample in view coordinates, stored in points.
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
