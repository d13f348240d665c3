/*
 * Draws one horizontal bar, anti-aliased, in the colour held when the paint was built; its length
 * is the view width shared among count slots and it starts at x = offset, and nothing here redraws
 * when offset or count changes.
 */
package taldedor.qiui.com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description: 红色游标
 */
public class RedCursorView extends View {
    public Paint paint;
    public int color = Color.RED;
    public int count = 2;
    public float offset = 0;

    public RedCursorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    public final void initPaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
    }
    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // The stroke is as thick as the view is tall but centred on y = 0, so half of it lies
        // above the top edge.
        paint.setStrokeWidth(this.getMeasuredHeight());
        // Integer width per slot less 2 px, e.g. width 300 and count 2 give 148; count must not be
        // 0.
        int length = this.getMeasuredWidth()/count-2;
        canvas.drawLine(offset,0,offset+length,0,paint);
    }
    public void setCounts(int count){
        this.count = count;
    }
}
