/*
 * Turns a finger stroke into a fading drawn trail and a stream of grid codes posted on the
 * EventBus. onMeasure splits the view into a 15 by 15 grid. While the finger moves, one timer
 * samples the latest touch position every 200 ms into a two-character code: the column is 1-9 then
 * a-f from left to right, and the row is f down to 1 from top to bottom. A second timer serializes
 * the collected codes to JSON and posts them every 2 s. The drawn path keeps at most 19 points,
 * smoothed with quadratic Bézier segments, and after lift a 10 ms timer erases it from its oldest
 * end.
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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.model.Payload;
import app.util.CommonUtils;

/**
 * 绘制区域按宽高各划分为15格（14条分隔线），
 * 触摸位置按所在方格编码（1-9、a-f），定时采样并上报。
 */

public class AnalPlugDrawingView02 extends View {
    //绘图画笔
    public final Paint paint = new Paint();
    // 用户绘制的路径
    public final Path path = new Path();
    //渲染的路径点集合
    public final List<PathBean> pathBeans = new ArrayList<>();
    /**
     * Drives the erase replay after lift; null whenever no replay is running, so ACTION_UP starts
     * at most one and ACTION_DOWN can halt it.
     */
    public Timer cancelTimer;
    /**
     * Both timers are created lazily on the first ACTION_MOVE of a stroke and nulled by
     * stopTimers, so each stroke gets one pair.
     */
    public Timer sampleTimer; //定时取样定时器
    public Timer uploadTimer;   //上传定时器
    /**
     * Must be an Activity, because the replay casts it to post work to the UI thread.
     */
    public Context context;
    // 上一个触点的x坐标
    public float lastX;
    // 上一个触点的y坐标
    public float lastY;

    /**
     * Latest move position, written by onTouchEvent and read by the sampling timer thread; between
     * samples only the newest value counts.
     */
    public float touchY = 0f;
    public float touchX = 0f;

    /**
     * Column boundaries in pixels: colLineN is N times one fifteenth of the measured width,
     * truncated, and is set in onMeasure.
     */
    public int colLine1;
    public int colLine2;
    public int colLine3;
    public int colLine4;
    public int colLine5;
    public int colLine6;
    public int colLine7;
    public int colLine8;
    public int colLine9;
    public int colLine10;
    public int colLine11;
    public int colLine12;
    public int colLine13;
    public int colLine14;

    /**
     * Row boundaries in pixels, built the same way from the measured height.
     */
    public int rowLine1;
    public int rowLine2;
    public int rowLine3;
    public int rowLine4;
    public int rowLine5;
    public int rowLine6;
    public int rowLine7;
    public int rowLine8;
    public int rowLine9;
    public int rowLine10;
    public int rowLine11;
    public int rowLine12;
    public int rowLine13;
    public int rowLine14;

    /**
     * Codes sampled since the last upload; the sample and upload timer threads both lock on the
     * list itself before touching it.
     */
    public List<String> codeList = new ArrayList<String>();

    /**
     * Last computed column and row codes, overwritten on every sample before being joined into
     * codeList.
     */
    public String xCode = "1";
   public String yCode="1";


    public AnalPlugDrawingView02(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void initialize(Context context) {
        this.context = context;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);//不填充，只绘制线条(画笔笔迹)
        paint.setStrokeWidth(30);//线条宽度
        paint.setStrokeCap(Paint.Cap.ROUND);//圆润笔触
    }

    /**
     * 二阶beizer平滑画线法
     *
     * @param moveX 移动点的X坐标。
     * @param moveY 移动点的Y坐标。
     */
    public void smoothTo(float moveX, float moveY) {
        // 当前点与上次结束点的距离
        float dx = Math.abs(moveX - lastX);
        float dy = Math.abs(moveY - lastY);
        // Moves under 3 px on both axes are skipped and lastX/lastY stay put, so small jitters add
        // up until they cross the threshold. Example: last (10,10) and move (20,11) give control
        // point (10,10) and end point (15,10.5), so the curve trails the finger by half a segment.
        if (dx >= 3 || dy >= 3) {
            // 以上一点为控制点，终点为上一点与当前点的中间点
            float cX = (moveX + lastX) / 2;
            float cY = (moveY + lastY) / 2;
            // 二次贝塞尔，实现平滑曲线
            path.quadTo(lastX, lastY, cX, cY);
            lastX = moveX;
            lastY = moveY;
        }
    }

    /***
     * 对画笔赋色
     */
    public void applyShader() {
        // Both gradient stops use the same random color, so each stroke is drawn in one color
        // chosen at touch down.
        int randomColor = CommonUtils.getRandomColor(context);
        RadialGradient gradient = new RadialGradient(100, 100, 300, randomColor, randomColor, Shader.TileMode.MIRROR);
        paint.setShader(gradient);  //渐变色
    }

    /**
     * 开始移动画笔
     *
     * @param e 手势事件
     */
    public final void startPath(MotionEvent e) {
        // Clears the previous stroke and anchors the new path at the down point, which is never
        // added to pathBeans.
        path.reset();
        final float x = e.getX();
        final float y = e.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }

    /**
     * 画笔重置
     */
    public void resetPaint() {
        paint.setColor(getResources().getColor(2131101091));
        // SRC makes the stroke overwrite the canvas pixels instead of blending with them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        //更新画面
        invalidate();
    }

    /**
     * 停止回放定时器
     */
    public void stopCancelTimer() {
        // Does nothing when no replay is running; nulling the field lets the next ACTION_UP build
        // a new timer, since a cancelled Timer cannot be scheduled again.
        if (cancelTimer != null) {
            cancelTimer.cancel();
        }
        if (cancelTimer != null) {
            cancelTimer = null;
        }
    }

    //停止采集样本定时器及上传定时器
    public void stopTimers() {
        // Nulling both fields lets the next stroke's first move create fresh timers.
        if (sampleTimer != null) {
            sampleTimer.cancel();
        }
        if (sampleTimer != null) {
            sampleTimer = null;
        }
        if (uploadTimer != null) {
            uploadTimer.cancel();
        }
        if (uploadTimer != null) {
            uploadTimer = null;
        }
    }

    //画路径点
    public void drawPathPoint(int i) {
        // Index 0 starts the rebuilt path at the oldest kept point; later indices go through
        // smoothTo, which depends on the lastX/lastY left by the previous call, so points must be
        // replayed in order from 0.
        if (i == 0) {
            lastX = pathBeans.get(i).getX();
            lastY = pathBeans.get(i).getY();
            path.moveTo(lastX, lastY);
        } else {
            smoothTo(pathBeans.get(i).getX(), pathBeans.get(i).getY());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //列坐标位置
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 gives colLine1 = 72 and colLine14 = 1008. With width 1000, colLine1
        // = 66 and colLine14 = 924, so the last column is 76 px wide because the remainder of the
        // division lands there.
        colLine1 = widthSize / 15;
        colLine2 = colLine1 * 2;
        colLine3 = colLine1 * 3;
        colLine4 = colLine1 * 4;
        colLine5 = colLine1 * 5;
        colLine6 = colLine1 * 6;
        colLine7 = colLine1 * 7;
        colLine8 = colLine1 * 8;
        colLine9 = colLine1 * 9;
        colLine10 = colLine1 * 10;
        colLine11 = colLine1 * 11;
        colLine12 = colLine1 * 12;
        colLine13 = colLine1 * 13;
        colLine14 = colLine1 * 14;

        //行坐标位置
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: height 1920 gives rowLine1 = 128 and rowLine14 = 1792.
        rowLine1 = heightSize / 15;
        rowLine2 = rowLine1 * 2;
        rowLine3 = rowLine1 * 3;
        rowLine4 = rowLine1 * 4;
        rowLine5 = rowLine1 * 5;
        rowLine6 = rowLine1 * 6;
        rowLine7 = rowLine1 * 7;
        rowLine8 = rowLine1 * 8;
        rowLine9 = rowLine1 * 9;
        rowLine10 = rowLine1 * 10;
        rowLine11 = rowLine1 * 11;
        rowLine12 = rowLine1 * 12;
        rowLine13 = rowLine1 * 13;
        rowLine14 = rowLine1 * 14;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPath(event);
                applyShader();//设置渐变色
                // Stopping the replay keeps its 10 ms ticks from resetting the path of the stroke
                // that is just starting.
                stopCancelTimer();
                resetPaint();       //初始化画笔
                pathBeans.clear();  //清空路径点对象

                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                //1.用户打点坐标对应小方格代号
                // 启动定时器每0.2秒采集一个数据点
                if (sampleTimer == null) {
                    sampleTimer = new Timer();
                    sampleTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {

                            //x轴对应方格号
                            if (touchX <= colLine1) {
                                // A touch exactly on a boundary belongs to the left column, and
                                // anything past colLine14 becomes f. Example at width 1080: touchX
                                // 100 lies in (72,144] and gives 2, while touchX 1050 gives f.
                                xCode = "1";
                            } else if (touchX > colLine1 && touchX <= colLine2) {
                                xCode = "2";
                            } else if (touchX > colLine2 && touchX <= colLine3) {
                                xCode = "3";
                            } else if (touchX > colLine3 && touchX <= colLine4) {
                                xCode = "4";
                            } else if (touchX > colLine4 && touchX <= colLine5) {
                                xCode = "5";
                            } else if (touchX > colLine5 && touchX <= colLine6) {
                                xCode = "6";
                            } else if (touchX > colLine6 && touchX <= colLine7) {
                                xCode = "7";
                            } else if (touchX > colLine7 && touchX <= colLine8) {
                                xCode = "8";
                            } else if (touchX > colLine8 && touchX <= colLine9) {
                                xCode = "9";
                            } else if (touchX > colLine9 && touchX <= colLine10) {
                                xCode = "a";
                            } else if (touchX > colLine10 && touchX <= colLine11) {
                                xCode = "b";
                            } else if (touchX > colLine11 && touchX <= colLine12) {
                                xCode = "c";
                            } else if (touchX > colLine12 && touchX <= colLine13) {
                                xCode = "d";
                            } else if (touchX > colLine13 && touchX <= colLine14) {
                                xCode = "e";
                            } else {
                                xCode = "f";
                            }

                            //y轴对应方格号
                            if (touchY <= rowLine1) {
                                // Rows are numbered upward: the top strip is f and the bottom one
                                // is 1. Example at height 1920: touchY 100 ≤ 128 gives f and
                                // touchY 1900 > 1792 gives 1, so a touch at (100,1900) yields code
                                // 21.
                                yCode = "f";
                            } else if (touchY > rowLine1 && touchY <= rowLine2) {
                                yCode = "e";
                            } else if (touchY > rowLine2 && touchY <= rowLine3) {
                                yCode = "d";
                            } else if (touchY > rowLine3 && touchY <= rowLine4) {
                                yCode = "c";
                            } else if (touchY > rowLine4 && touchY <= rowLine5) {
                                yCode = "b";
                            } else if (touchY > rowLine5 && touchY <= rowLine6) {
                                yCode = "a";
                            } else if (touchY > rowLine6 && touchY <= rowLine7) {
                                yCode = "9";
                            } else if (touchY > rowLine7 && touchY <= rowLine8) {
                                yCode = "8";
                            } else if (touchY > rowLine8 && touchY <= rowLine9) {
                                yCode = "7";
                            } else if (touchY > rowLine9 && touchY <= rowLine10) {
                                yCode = "6";
                            } else if (touchY > rowLine10 && touchY <= rowLine11) {
                                yCode = "5";
                            } else if (touchY > rowLine11 && touchY <= rowLine12) {
                                yCode = "4";
                            } else if (touchY > rowLine12 && touchY <= rowLine13) {
                                yCode = "3";
                            } else if (touchY > rowLine13 && touchY <= rowLine14) {
                                yCode = "2";
                            } else {
                                yCode = "1";
                            }

                            //最多保存13个数据样本
                            synchronized (codeList) {
                                // Allowing an add only while size is at most 12 caps the list at
                                // 13 codes. With sampling every 200 ms and uploads every 2 s,
                                // about ten codes collect between uploads.
                                if (codeList.size() <= 12) {
                                    codeList.add(xCode + yCode);
                                }
                            }

                        }
                    }, 0, 200);
                }

                if (uploadTimer == null) {
                    uploadTimer = new Timer();
                    // Runs on its own timer thread every 2000 ms, starting at once, so the first
                    // payload of a stroke may hold zero or one new code.
                    uploadTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // 每2秒发送一次采集到的样本
                            Map<String, Object> map = new HashMap<>();
                            String codes;
                            synchronized (codeList) {
                                codes = JSON.toJSONString(codeList);
                                // Cleared once serialized, so each payload carries only codes sampled
                                // since the previous one.
                                codeList.clear();
                            }
                            // The single map entry holds the JSON array text, for example
                            // ["21","22"].
                            map.put("AnalPlugDrawingView01", codes);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new Payload(map));

                        }
                    }, 0, 2000);
                }

                // Once 20 points are held, the oldest are dropped down to 19 and the whole path is
                // rebuilt from them, so the trail shows at most 19 points and the down point falls
                // away.
                pathBeans.add(new PathBean(event.getX(), event.getY()));

                //只保留最近的路径点并重绘路径
                if (pathBeans.size() >= 20) {
                    while (pathBeans.size() >= 20) {
                        pathBeans.remove(0);
                    }
                    path.reset();
                    for (int i = 0; i < pathBeans.size(); i++) {
                        drawPathPoint(i);
                    }
                } else {
                    // Below the limit the path is extended in place, which avoids a full rebuild
                    // on every move.
                    smoothTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Codes sampled after the last upload are not cleared here, so they go out with
                // the next stroke's first upload.
                stopTimers(); //停止采集样本定时器及上传定时器
                // 每10ms移除一个路径点，逐步回放并擦除路径
                if (cancelTimer == null) {
                    cancelTimer = new Timer();
                    // Each 10 ms tick drops one point from the oldest end and rebuilds the path,
                    // so a 19-point trail clears in 19 ticks and the next tick stops the timer.
                    cancelTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // 在UI线程重绘手势点
                            ((Activity) context).runOnUiThread(this::replayStep); //指定run在哪个线程执行

                        }
                        // Runs on the UI thread, the same thread that handles touches and onDraw,
                        // so path and pathBeans are changed only there.
                        private void replayStep() {
                            //回放整个动画
                            if (pathBeans.size() > 0) {
                                pathBeans.remove(0);
                                path.reset();
                                for (int i = 0; i < pathBeans.size(); i++) {
                                    drawPathPoint(i);
                                    invalidate();
                                }
                            } else {//动画回放完毕
                                // An empty list means the previous tick already reset the path, so
                                // nothing is left on screen and the timer can stop.
                                stopCancelTimer(); //停止回放定时器
                            }
                        }
                    }, 0, 10);//指定延时，间隔执行任务
                }
                // 发送取消消息
                org.greenrobot.eventbus.EventBus.getDefault().post(new Payload("AnalPlugCancel"));
                break;
            default:
                break;
        }
        invalidate();//UI刷新
        // Returning true claims the gesture, so the later MOVE and UP events of the stroke reach
        // this view.
        return true;
    }

    /**
     * Serializable holder for one recorded move position in view pixels.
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

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
