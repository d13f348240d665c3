package taldedor.qiui.com.view.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * One highlighted view of a guide page: the view, the shape cut out of the mask around it and
 * the corner radius (px) used by ROUND_RECTANGLE.
 */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    public final View view;
    public final Shape shape;
    public final int round;

    public HighLight(View view, Shape shape, int round) {
        this.view = view;
        this.shape = shape;
        this.round = round;
    }

    /**
     * The view's bounds in the coordinates of target (the overlay that draws the mask).
     */
    public RectF getRectF(View target) {
        int[] viewLocation = new int[2];
        int[] targetLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        target.getLocationOnScreen(targetLocation);
        float left = viewLocation[0] - targetLocation[0];
        float top = viewLocation[1] - targetLocation[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    public float getRadius() {
        return Math.max(view.getWidth(), view.getHeight()) / 2f;
    }
}
