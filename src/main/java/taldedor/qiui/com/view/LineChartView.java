/*
 * Extends the MPAndroidChart LineChart so that drags on the chart stay with the chart and are not
 * taken over by a scrolling parent. A parent clears the no-intercept request at the start of each
 * gesture, so dispatchTouchEvent asks for it again on every event. onTouchEvent records the down
 * point for a second check during moves.
 */
package taldedor.qiui.com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

/**
 * @Description: 解决折线图不能拖拽问题
 */
public class LineChartView extends LineChart {
    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Position of the last ACTION_DOWN in view coordinates, compared with each later move.
     */
    public PointF touchStart = new PointF();

    /**
     * 负责产生具体的事件，将触摸事件路由到各个需要被访问的View的 onTouchEvent()方法。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 一旦执行了 getParent().requestDisallowInterceptTouchEvent(true); 父容器便不能再拦截本控件的触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStart.x = event.getX();
                touchStart.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("getScrollX ", ""+getScrollX() );
                // A horizontal drift of 5 px or less, or a View scale (getScaleX) of 1 or below,
                // leaves the request as dispatchTouchEvent set it.
                if (getScaleX() > 1 && Math.abs(event.getX() - touchStart.x) > 5) {
                    //放大后横向拖动时，禁止父容器拦截事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
