/*
 * Draws a fixed 600 by 600 ring gauge: a pale background ring, a gradient wedge whose sweep
 * follows progress out of 100, an inner disc that hides the wedge's middle so only a band shows,
 * four short diagonal ticks, and a cursor bitmap placed by a lookup on progress. setProgress
 * checks and stores the value and posts a redraw, and onDraw reads progress twice, once for the
 * arc sweep and once in drawCursor. The shared mPaint is reconfigured step by step inside onDraw,
 * so the order of its setter calls decides how each shape looks.
 */
package taldedor.qiui.com.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import taldedor.qiui.com.R;

public class RingProgressBar extends View {
    /**
     * Decoded once in the constructor and drawn with its top-left corner at the point drawCursor
     * picks.
     */
    public final Bitmap cursorBitmap ;//游标图片
    /**
     * Kept in 0..100 by setProgress; writing the field directly skips that check and the redraw.
     */
    public int progress;
    public final int max = 100;
    /**
     * Reused across frames; onDraw changes its width, colour, style and shadow before each shape.
     */
    public final Paint mPaint;

    public RingProgressBar(Context context, AttributeSet attrs) {
        // Delegates with a default style of 0 so both constructors build the paint and the bitmap
        // in one place.
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        Resources res = this.getResources();
        cursorBitmap = BitmapFactory.decodeResource(res, R.mipmap.circle_dot_cursor);
    }
    /**
     * Picks a draw position from progress: 0 and any value not listed, including 100, use the
     * default spot, 1 to 11 step away from it, and 12 to 99 are fixed pixel positions.
     */
    public void drawCursor(Canvas canvas, Bitmap bitmap , int width, int height){
        // 根据进度把游标画在圆环上对应的位置
        switch(progress){
            case 0:
            default:
                // Offsets from the view's right and bottom edges; at the 600 px size from
                // onMeasure this is (235, 480).
                canvas.drawBitmap(bitmap,width-365,height-120,null);
                break;
            case 1:
                // Steps 1 to 11 move 15 px left and 6 px up per step from the default, e.g. step
                // 11 at 600 px lands on (70, 414), just before case 12's (58, 408).
                canvas.drawBitmap(bitmap,width-365-15,height-120-6,null);
                break;
            case 2:
                canvas.drawBitmap(bitmap,width-365-2*15,height-120-2*6,null);
                break;
            case 3:
                canvas.drawBitmap(bitmap,width-365-3*15,height-120-3*6,null);
                break;
            case 4:
                canvas.drawBitmap(bitmap,width-365-4*15,height-120-4*6,null);
                break;
            case 5:
                canvas.drawBitmap(bitmap,width-365-5*15,height-120-5*6,null);
                break;
            case 6:
                canvas.drawBitmap(bitmap,width-365-6*15,height-120-6*6,null);
                break;
            case 7:
                canvas.drawBitmap(bitmap,width-365-7*15,height-120-7*6,null);
                break;
            case 8:
                canvas.drawBitmap(bitmap,width-365-8*15,height-120-8*6,null);
                break;
            case 9:
                canvas.drawBitmap(bitmap,width-365-9*15,height-120-9*6,null);
                break;
            case 10:
                canvas.drawBitmap(bitmap,width-365-10*15,height-120-10*6,null);
                break;
            case 11:
                canvas.drawBitmap(bitmap,width-365-11*15,height-120-11*6,null);
                break;
            case 12:
                // From here on the positions are absolute and ignore the width and height passed
                // in.
                canvas.drawBitmap(bitmap,58,408,null);
                break;
            case 13:
                canvas.drawBitmap(bitmap,49,398,null);
                break;
            case 14:
                canvas.drawBitmap(bitmap,41,387,null);
                break;
            case 15:
                canvas.drawBitmap(bitmap,34,375,null);
                break;
            case 16:
                canvas.drawBitmap(bitmap,26,362,null);
                break;
            case 17:
                canvas.drawBitmap(bitmap,19,348,null);
                break;
            case 18:
                canvas.drawBitmap(bitmap,12,333,null);
                break;
            case 19:
                canvas.drawBitmap(bitmap,6,300,null);
                break;
            case 20:
                canvas.drawBitmap(bitmap,0,282,null);
                break;
            case 21:
                canvas.drawBitmap(bitmap,-3,264,null);
                break;
            case 22:
                canvas.drawBitmap(bitmap,-3,247,null);
                break;
            case 23:
                canvas.drawBitmap(bitmap,0,231,null);
                break;
            case 24:
                canvas.drawBitmap(bitmap,0,214,null);
                break;
            case 25:
                canvas.drawBitmap(bitmap,3,202,null);
                break;
            case 26:
                canvas.drawBitmap(bitmap,5,189,null);
                break;
            case 27:
                canvas.drawBitmap(bitmap,6,177,null);
                break;
            case 28:
                canvas.drawBitmap(bitmap,12,166,null);
                break;
            case 29:
                canvas.drawBitmap(bitmap,19,156,null);
                break;
            case 30:
                canvas.drawBitmap(bitmap,26,147,null);
                break;
            case 31:
                canvas.drawBitmap(bitmap,29,137,null);
                break;
            case 32:
                canvas.drawBitmap(bitmap,32,127,null);
                break;
            case 33:
                canvas.drawBitmap(bitmap,35,117,null);
                break;
            case 34:
                canvas.drawBitmap(bitmap,38,107,null);
                break;
            case 35:
                canvas.drawBitmap(bitmap,41,97,null);
                break;
            case 36:
                canvas.drawBitmap(bitmap,46,87,null);
                break;
            case 37:
                canvas.drawBitmap(bitmap,56,67,null);
                break;
            case 38:
                canvas.drawBitmap(bitmap,72,63,null);
                break;
            case 39:
                canvas.drawBitmap(bitmap,86,55,null);
                break;
            case 40:
                canvas.drawBitmap(bitmap,100,45,null);
                break;
            case 41:
                canvas.drawBitmap(bitmap,110,36,null);
                break;
            case 42:
                canvas.drawBitmap(bitmap,120,28,null);
                break;
            case 43:
                canvas.drawBitmap(bitmap,133,21,null);
                break;
            case 44:
                canvas.drawBitmap(bitmap,148,15,null);
                break;
            case 45:
                canvas.drawBitmap(bitmap,165,10,null);
                break;
            case 46:
                canvas.drawBitmap(bitmap,184,8,null);
                break;
            case 47:
                canvas.drawBitmap(bitmap,205,6,null);
                break;
            case 48:
                canvas.drawBitmap(bitmap,228,4,null);
                break;
            case 49:
                canvas.drawBitmap(bitmap,253,2,null);
                break;
            case 50:
                canvas.drawBitmap(bitmap,280,0,null);
                break;
            case 51:
                canvas.drawBitmap(bitmap,295,2,null);
                break;
            case 52:
                canvas.drawBitmap(bitmap,294,4,null);
                break;
            case 53:
                canvas.drawBitmap(bitmap,310,6,null);
                break;
            case 54:
                canvas.drawBitmap(bitmap,325,12,null);
                break;
            case 55:
                canvas.drawBitmap(bitmap,340,18,null);
                break;
            case 56:
                canvas.drawBitmap(bitmap,355,24,null);
                break;
            case 57:
                canvas.drawBitmap(bitmap,370,30,null);
                break;
            case 58:
                canvas.drawBitmap(bitmap,385,42,null);
                break;
            case 59:
                canvas.drawBitmap(bitmap,400,53,null);
                break;
            case 60:
                canvas.drawBitmap(bitmap,415,64,null);
                break;
            case 61:
                canvas.drawBitmap(bitmap,424,74,null);
                break;
            case 62:
                canvas.drawBitmap(bitmap,429,80,null);
                break;
            case 63:
                canvas.drawBitmap(bitmap,434,86,null);
                break;
            case 64:
                canvas.drawBitmap(bitmap,442,92,null);
                break;
            case 65:
                canvas.drawBitmap(bitmap,444,102,null);
                break;
            case 66:
                canvas.drawBitmap(bitmap,444,109,null);
                break;
            case 67:
                canvas.drawBitmap(bitmap,449,122,null);
                break;
            case 68:
                canvas.drawBitmap(bitmap,454,137,null);
                break;
            case 69:
                canvas.drawBitmap(bitmap,459,154,null);
                break;
            case 70:
                canvas.drawBitmap(bitmap,465,173,null);
                break;
            case 71:
                canvas.drawBitmap(bitmap,470,194,null);
                break;
            case 72:
                canvas.drawBitmap(bitmap,472,217,null);
                break;
            case 73:
                canvas.drawBitmap(bitmap,469,242,null);
                break;
            case 74:
                canvas.drawBitmap(bitmap,466,269,null);
                break;
            case 75:
                canvas.drawBitmap(bitmap,463,298,null);
                break;
            case 76:
                canvas.drawBitmap(bitmap,460,308,null);
                break;
            case 77:
                canvas.drawBitmap(bitmap,457,318,null);
                break;
            case 78:
                canvas.drawBitmap(bitmap,454,331,null);
                break;
            case 79:
                canvas.drawBitmap(bitmap,451,346,null);
                break;
            case 80:
                canvas.drawBitmap(bitmap,448,363,null);
                break;
            case 81:
                canvas.drawBitmap(bitmap,443,373,null);
                break;
            case 82:
                canvas.drawBitmap(bitmap,438,383,null);
                break;
            case 83:
                canvas.drawBitmap(bitmap,433,390,null);
                break;
            case 84:
                canvas.drawBitmap(bitmap,428,395,null);
                break;
            case 85:
                canvas.drawBitmap(bitmap,418,405,null);
                break;
            case 86:
                canvas.drawBitmap(bitmap,413,419,null);
                break;
            case 87:
                canvas.drawBitmap(bitmap,406,426,null);
                break;
            case 88:
                canvas.drawBitmap(bitmap,400,433,null);
                break;
            case 89:
                canvas.drawBitmap(bitmap,385,440,null);
                break;
            case 90:
                canvas.drawBitmap(bitmap,378,447,null);
                break;
            case 91:
                canvas.drawBitmap(bitmap,360,441,null);
                break;
            case 92:
                canvas.drawBitmap(bitmap,352,447,null);
                break;
            case 93:
                canvas.drawBitmap(bitmap,340,453,null);
                break;
            case 94:
                canvas.drawBitmap(bitmap,328,459,null);
                break;
            case 95:
                canvas.drawBitmap(bitmap,316,465,null);
                break;
            case 96:
                canvas.drawBitmap(bitmap,304,471,null);
                break;
            case 97:
                canvas.drawBitmap(bitmap,292,477,null);
                break;
            case 98:
                canvas.drawBitmap(bitmap,280,483,null);
                break;
            case 99:
                canvas.drawBitmap(bitmap,268,489,null);
                break;
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With the 600 px width from onMeasure: ring thickness 100, centre 300, radius 250.
        int width = getWidth()/6;//圆环宽度
        int center = getWidth()/2 ;//圆心
        int radius = (center - width/2);//半径

        mPaint.setStrokeWidth(width); // 设置圆环的宽度
        mPaint.setColor(Color.parseColor("#FAFBFF")); // 设置圆环的颜色
        mPaint.setStyle(Paint.Style.STROKE); // 设置空心
        // The background ring is drawn 20 px inside radius, so with a 100 px stroke it covers
        // radii 180 to 280.
        canvas.drawCircle(center, center, radius-20, mPaint); // 画出圆环

        // A new Paint per frame, so the gradient and shadow set below do not carry over into
        // mPaint.
        Paint progressCircleP = new Paint(); // 设置进度的圆环的画笔
        progressCircleP.setAntiAlias(true); // 消除锯齿
        //绘制颜色过渡圆
        progressCircleP.setShadowLayer(20f,0f,0f,Color.BLACK);
        // With width 100 the outline is 25 px, adding 12.5 px around the wedge's edge.
        progressCircleP.setStrokeWidth(width - 75); // 设置圆环的宽度
        //添加渐变
        Shader mShader = new LinearGradient(0, 0 , 600, 600,
                Color.parseColor("#F33573"), Color.parseColor("#FCA369"),
                Shader.TileMode.CLAMP
        );
        // The gradient spans fixed coordinates (0,0) to (600,600), the size onMeasure sets; CLAMP
        // holds the end colours beyond them.
        progressCircleP.setShader(mShader);

        // Bounds of a circle of the full radius around the centre, used by drawArc.
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius); // 用于定义的圆弧的形状和大小的界限
        progressCircleP.setStyle(Paint.Style.FILL_AND_STROKE); // 用实心圆显示进度
        switch (progress) { // 进度为0时不画圆弧
            case 0:break;
            default:
                // Integer sweep in degrees, e.g. progress 25 gives 90 and 100 gives a full 360;
                // multiplying before dividing keeps progress 1 at 3 rather than 0.
                int sweepAngle = progress * 360 / max;

                // Android angles run clockwise from 3 o'clock, so 93 starts the wedge just past 6
                // o'clock; useCenter true makes it a slice filled from the centre.
                canvas.drawArc(oval, 93, sweepAngle, true, progressCircleP); // 根据进度画圆弧
                break;
        }
        mPaint.setShadowLayer(1f,0f,0f,Color.BLACK);
        mPaint.setColor(Color.parseColor("#F6F8FA")); // 设置内圆的颜色
        mPaint.setStyle(Paint.Style.FILL); // 设置实心
        // The inner disc, radius centre - width + 10 (210 at 600 px), is drawn after the wedge and
        // covers its middle, leaving the band from 210 outward.
        canvas.drawCircle(center, center,  center - width+10, mPaint); // 画出内圆
        // Clearing the shadow here also keeps it off the next frame's background ring, which
        // reuses mPaint without resetting the shadow.
        mPaint.setShadowLayer(0f,0f,0f,Color.BLACK);
        mPaint.setStrokeWidth(0f);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.setStrokeWidth(2f);
        // 画中心的四条斜线
        canvas.drawLine(center - radius / 2 - 10, center - radius / 2 - 10, center -  115, center -  115, mPaint);
        canvas.drawLine(center + radius / 2 + 10, center + radius / 2 + 10, center + 115, center + 115, mPaint);
        canvas.drawLine(center + radius / 2 + 10, center - radius / 2 - 10, center + 115, center - 115, mPaint);
        canvas.drawLine(center - radius / 2 - 10, center + radius / 2 + 10, center -  115, center + 115, mPaint);
        // Drawn last so the cursor sits on top of the ring and ticks; it gets the laid-out size,
        // which the default and first eleven positions are offset from.
        drawCursor(canvas,cursorBitmap,getWidth(),getHeight());
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores both measure specs and always reports 600 by 600 pixels, so getWidth in onDraw
        // is 600 unless the parent lays it out at another size.
        setMeasuredDimension(600, 600);
    }
    /**
     * 设置进度
     */
    public synchronized void setProgress(int progress) {
        // Negative values are dropped and the previous progress stays; values above 100 are
        // clamped, e.g. 130 becomes 100.
        if (progress < 0) {
            return;
        }

        if (progress > max) {
            progress = max;
        }

        if (progress <= max) {
            this.progress = progress;
            // postInvalidate lets this be called from a non-UI thread, and synchronized keeps
            // concurrent calls from interleaving.
            postInvalidate();
        }

    }

}
