package taldedor.qiui.com.view.equipmenttriangle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtil;

/**
 * Description: 竖直轴上的三角形
 * A narrow triangle standing on the view's bottom edge, centred; its height shows one axis value
 * (0 to 60, in dp). The sign is dropped: the caller shows the triangle of the matching direction.
 */
public class SharpView01 extends View {
    public Context context;
    /**
     * Height of the triangle in dp, 0 to 60.
     */
    public int mHeight = 0;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path path = new Path();

    public SharpView01(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint.setColor(Color.parseColor("#99dd4073"));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setmHeight(int height) {
        this.mHeight = Math.min(Math.abs(height), 60);
        invalidate();
    }

    public int getmHeight() {
        return mHeight;
    }

    /**
     * Half the base width, as a fraction of the view's width.
     */
    public float getBaseFraction() {
        return 0.25f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = DensityUtil.dpToPx(context, 60);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHeight <= 0) {
            return;
        }
        float height = Math.min(DensityUtil.dpToPx(context, mHeight), getHeight());
        float centerX = getWidth() / 2f;
        float halfBase = getWidth() * getBaseFraction();
        path.reset();
        path.moveTo(centerX - halfBase, getHeight());
        path.lineTo(centerX + halfBase, getHeight());
        path.lineTo(centerX, getHeight() - height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
