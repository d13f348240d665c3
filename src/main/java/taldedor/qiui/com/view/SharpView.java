/*
 * Draws a small filled white triangle with its base along the bottom edge and its apex at the top
 * centre. Its width and height are set from dp values when the view is built, and onMeasure
 * reports that same size, so the shape fills the view exactly.
 */
package taldedor.qiui.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtil;

public class SharpView extends View {
    public Context context;

    /**
     * Pixel defaults that initSize replaces in the constructor before the first measure or draw.
     */
    public int sharpWidth = 60;
    public int sharpHeight = 60;

    public SharpView(Context context,  AttributeSet attrs) {
        super(context, attrs);


        this.context = context;

        initSize();
    }

    public final void initSize(){

        sharpWidth = DensityUtil.dpToPx(context,10.0F);

        sharpHeight = DensityUtil.dpToPx(context,6.0F);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF")); // 设置白色
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        // For a width of 30 the apex lands at x = 15. Integer division also puts it at x = 15 for
        // a width of 31, so odd widths lean slightly left.
        path.moveTo(0, sharpHeight);
        path.lineTo(sharpWidth, sharpHeight);
        path.lineTo(sharpWidth / 2, 0);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Calling this after super replaces whatever the parent's measure specs asked for, so
        // layout width and height settings don't change the triangle's size.
        setMeasuredDimension(sharpWidth, sharpHeight);

    }
}
