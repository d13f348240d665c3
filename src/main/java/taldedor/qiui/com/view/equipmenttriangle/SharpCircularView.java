package taldedor.qiui.com.view.equipmenttriangle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtil;

/**
 * Description: 三角形中间的圆
 * A filled circle in the middle of the view whose radius (in dp) shows the set range.
 */
public class SharpCircularView extends View {
    public Context context;
    /**
     * Radius in dp.
     */
    public int radius = 6;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SharpCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint.setColor(Color.parseColor("#66dd4073"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setRadius(int radius) {
        this.radius = Math.max(radius, 0);
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the largest circle the slider can ask for (100 × 0.6 = 60 dp).
        int size = DensityUtil.dpToPx(context, 120);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(DensityUtil.dpToPx(context, radius), Math.min(getWidth(), getHeight()) / 2f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
