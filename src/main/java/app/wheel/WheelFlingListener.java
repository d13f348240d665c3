/*
 * Gesture listener that forwards the vertical fling velocity to its wheel, ignores the horizontal
 * velocity and reports each fling as handled.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import taldedor.qiui.com.view.control.wheelview.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.fling(velocityY);
        // Returning true tells the GestureDetector the fling was consumed.
        return true;
    }

}
