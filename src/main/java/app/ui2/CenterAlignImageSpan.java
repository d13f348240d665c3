/*
 * Image span that vertically centres its drawable on the text line instead of sitting on the
 * baseline; draw errors are logged, not thrown.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import app.util.LogUtil;

public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        try {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Integer math: with y 100, ascent -30 and descent 8, the text middle is (108+70)/2 =
            // 89; a drawable bottom of 40 gives transY 69, spanning 69 to 109.
            int transY = ((y + fm.descent + y + fm.ascent) / 2) - b.getBounds().bottom / 2; // 计算 y 方向的位移

            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }catch (Exception e){

            LogUtil.logError("CenterAlignImageSpan draw 错误：" + e);
        }
    }
}
