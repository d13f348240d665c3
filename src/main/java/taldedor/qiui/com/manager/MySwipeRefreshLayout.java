/*
 * Lets SwipeRefreshLayout intercept touches only while the gesture is not a sideways drag. Once a
 * move goes past the touch slop mostly horizontally, interception is refused until the finger
 * lifts or the gesture is cancelled, so a horizontally scrolling child keeps the events.
 */
package taldedor.qiui.com.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public float downY, downX;
    public final int touchSlop;
    // 是否为横向滑动，为了保证横向滚动时不会出发纵向上的上拉刷新和下拉刷新，
    // 一旦判断为横向滑动中，就不再做纵向的判断了
    public boolean horizontalDrag;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the scaled distance in pixels a finger may move before the movement counts
        // as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置
                downY = event.getY();
                downX = event.getX();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if(horizontalDrag){
                    return false;
                }
                // 获取当前手指位置
                float moveY = event.getY();
                float moveX = event.getX();
                // 横向滑动距离
                float diffX = Math.abs(moveX - downX);
                // 纵向滑动距离
                float diffY = Math.abs(moveY - downY);
                // For example, down at (100, 100) and move to (130, 110) with a slop of 16: diffX
                // 30 exceeds both 16 and diffY 10, so the drag is marked horizontal.
                if(diffX > touchSlop && diffX > diffY){
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                horizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
