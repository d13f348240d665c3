/*
 * Draws a wheel of pie sectors, one per label, with each label written along its sector's arc, and
 * spins it with a ValueAnimator that reports the sector it stops on through PositionCallback.
 * setStrName must come first: it fills labels, and initPaints derives sectorCount, sweepAngle and
 * halfAngle from their number, without which onDraw draws nothing. startAngle is the shared
 * rotation state: the animator writes it on each frame, onDraw reads it to lay out sectors and
 * labels, and getCurrentIndex turns it into the current index that rotateTo measures from. A
 * callback has to be registered before a spin finishes.
 */
package taldedor.qiui.com.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;
import app.util.LogUtil;

import androidx.core.view.ViewCompat;

/**
 *Description: 旋转轮盘控件
 */
public class RotateView extends View {
    /**
     * 扇形数量
     */
    public int sectorCount = 9;
    /**
     * 扇形的角度
     */
    public int sweepAngle;
    /**
     * 半个扇形的角度
     */
    public int halfAngle;
    /**
     * 扇形画笔，按不同的颜色
     */
    public Paint paintPale, paintRose, paintBlush, paintPink, paintHighlight, paintEdge;

    public Paint textPaint;
    /**
     * Rotation in degrees; initPaints sets it to one sector's angle, the animator keeps it in
     * 0..359, and onDraw advances and restores it while placing labels.
     */
    public int startAngle = 0;
    /**
     * Must be set before any rotateTo animation ends, since onAnimationEnd calls it directly.
     */
    public PositionCallback callback;
    public Context context;
    public int defaultWidth, defaultHeight;
    /**
     * Half of the smaller content dimension, recomputed on every onDraw.
     */
    public int radius = 0;
    /**
     * Filled only by setStrName, which appends, so repeated calls add labels and sectors to the
     * existing ones.
     */
    public List<String> labels;

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs before the paints exist and only records the context and the 250 dp default
        // size.
        init(context, attrs, 0);
        labels = new ArrayList<>();
        paintPale = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRose = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlush = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPink = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHighlight = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintEdge = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 初始化外围大小
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        defaultHeight = DensityUtil.dpToPx(context, 250);//250
        defaultWidth = DensityUtil.dpToPx(context, 250);//250
    }

    /**
     * 设置画笔颜色
     */
    public final void initPaints() {
        // With no labels the sector fields keep their defaults, sweepAngle included at 0, and
        // onDraw draws nothing.
        if (labels.size() == 0) {
            return;
        }
        sectorCount = labels.size();
        // Integer division: 8 labels give 45° sectors with halfAngle 22, while 7 give 51° and
        // together cover only 357°.
        startAngle = 360 / sectorCount;
        sweepAngle = 360 / sectorCount;
        halfAngle = sweepAngle / 2;
        paintPale.setColor(Color.parseColor("#ffe9f2"));
        paintRose.setColor(Color.parseColor("#ffe3ef"));
        paintBlush.setColor(Color.parseColor("#ffdbea"));
        paintPink.setColor(Color.parseColor("#ffd1e4"));
        paintHighlight.setColor(Color.parseColor("#ffc9df"));
        paintEdge.setColor(Color.parseColor("#ffc9df"));
        textPaint.setColor(Color.parseColor("#dd4073"));
        textPaint.setTextSize(DensityUtil.dpToPx(context, 24));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        setClickable(true);
    }

    /**
     * 根据角度获取位置，由于要逆时针，所以index需要转换
     *
     * @return int index
     */
    public final int getCurrentIndex() {
        // Normalises the stored angle into 0..359 and writes it back, e.g. -30 becomes 330;
        // sweepAngle must be non-zero here, so labels must be set first.
        startAngle = (startAngle % 360 + 360) % 360;
        int index = startAngle / sweepAngle;
        // Nine-sector wheels shift the raw index by one before mapping.
        if (sectorCount == 9) {
            index += 1;
        }
        return mapIndex(index);
    }

    /**
     * 多少个就是多少位 第一位就是0对应
     *
     * @param index index
     * @return int index
     */
    public final int mapIndex(int index) {
        // Reverses the order around the middle: with 8 sectors indexes 0..4 map to 4..0 and 5..7
        // map to 7..5, e.g. 6 gives 4 + (8 - 6) = 6.
        if (index >= 0 && index <= sectorCount / 2) {
            index = sectorCount / 2 - index;
        } else {
            index = sectorCount / 2 + (sectorCount - index);
        }
        return index;
    }

    /**
     * 转到指定位置，4圈+随机位置
     * 用于外部调用
     *
     * @param index index
     */
    public void rotateTo(final int index) {
        //转动圈数，4 或 5 圈
        int turns = 4 + (int) (Math.random() * 2);
        // When the target lies ahead, one turn is taken off and turns drops with it, so the spin
        // is 3 to 5 turns.
        int base = turns * 360;
        int need;
        // A negative index spins by a random extra angle instead of aiming at a sector.
        if (index < 0) {
            need = (int) (Math.random() * 360);
        } else {
            int current = getCurrentIndex();
            if (index > current) {
                // Target ahead: the rest of a full turn, e.g. two 45° sectors ahead give need 315.
                int offset = (index - current) * sweepAngle;
                need = 360 - offset;
                base -= 360;
                turns--;
            } else if (index < current) {
                int offset = (current - index) * sweepAngle;
                need = offset;
            } else {
                need = 0;
            }
        }
        int toAngle = base + need;
        // need is always below 360 in the branches above, so this is 500 ms per turn, e.g. 2000 ms
        // for turns=4.
        long duration = 500 * (turns + need / 360);
        // The end value lands mid-sector: the total is cut back by its remainder mod 360 mod
        // sweepAngle, then halfAngle is added, e.g. 8 sectors, start 45 and toAngle 1540 give 1585
        // - 10 + 22 = 1597, which rests at 157, position 6.
        final ValueAnimator animator = ValueAnimator.ofInt(startAngle, toAngle + startAngle - (toAngle + startAngle) % 360 % sweepAngle + halfAngle);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator curAnim) {
                Integer value = (Integer) curAnim.getAnimatedValue();
                // Each frame is stored modulo 360, so onDraw and getCurrentIndex only see 0..359.
                value = (value % 360 + 360) % 360;
                startAngle = value;
                ViewCompat.postInvalidateOnAnimation(RotateView.this);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //把停止的位置回调出去
                // The table below holds an eight-label wheel's end angles. A wheel with any other
                // label count stops on k * sweepAngle + halfAngle, and sector k is position
                // (sectorCount - k) % sectorCount + 1, as the table gives for eight.
                if (sectorCount != 8) {
                    callback.onPosition((sectorCount - startAngle / sweepAngle) % sectorCount + 1);
                    return;
                }
                // The eight listed angles are the k * 45 + 22 resting points that the animator's
                // end value produces for eight sectors; the angle is logged afterwards.
                switch (startAngle) {
                    case 22:
                        callback.onPosition(1);
                        break;
                    case 67:
                        callback.onPosition(8);
                        break;
                    case 112:
                        callback.onPosition(7);
                        break;
                    case 157:
                        callback.onPosition(6);
                        break;
                    case 202:
                        callback.onPosition(5);
                        break;
                    case 247:
                        callback.onPosition(4);
                        break;
                    case 292:
                        callback.onPosition(3);
                        break;
                    case 337:
                        callback.onPosition(2);
                        break;
                }
                LogUtil.logError("InitAngle:" + startAngle);
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labels.size() == 0) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;
        radius = Math.min(contentWidth, contentHeight) / 2;

        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), paddingLeft + contentWidth, paddingTop + contentHeight);

        int angle;
        // Counts that are multiples of 4 start sectors on startAngle; the others start half a
        // sector earlier, so startAngle falls mid-sector.
        if (sectorCount % 4 == 0) {
            angle = startAngle;
        } else {
            angle = startAngle - halfAngle;
        }
        Log.d("angle", String.valueOf(angle));

        //画扇形
        for (int i = 0; i <= sectorCount; i++) {
            // The loop runs sectorCount + 1 times, so the last arc starts sectorCount * sweepAngle
            // past the first and is painted with the colour for i = sectorCount (blush for 8, pink
            // for 9).
            switch (i) {
                case 1:
                    canvas.drawArc(rect, angle, sweepAngle, true, paintHighlight);
                    break;
                case 2:
                case 9:
                    canvas.drawArc(rect, angle, sweepAngle, true, paintPink);
                    break;
                case 4:
                case 7:
                    canvas.drawArc(rect, angle, sweepAngle, true, paintRose);
                    break;
                case 3:
                case 8:
                    canvas.drawArc(rect, angle, sweepAngle, true, paintBlush);
                    break;
                default:
                    canvas.drawArc(rect, angle, sweepAngle, true, paintPale);
                    break;
            }
            angle = angle + sweepAngle;
        }
        //绘制文字
        for (int i = 0; i < sectorCount; i++) {
            int labelAngle;
            if (sectorCount % 4 == 0) {
                // For multiples of 4 the label path starts one half-sector plus three quarters of
                // another in, e.g. 22 + 16 = 38° past startAngle for 8 sectors.
                labelAngle = startAngle + halfAngle;
                labelAngle = labelAngle + halfAngle * 3 / 4;
            } else {
                labelAngle = startAngle;
                labelAngle = labelAngle + halfAngle;
            }
            //参数：起始角度、文字、直径、画笔、画布、矩形
            drawLabel(labelAngle, labels.get(i), radius * 2, textPaint, canvas, rect);
            // startAngle advances by sweepAngle per label and is restored after the loop.
            startAngle += sweepAngle;
        }
        // Restoring matters because getCurrentIndex and the animator read startAngle; an
        // unbalanced change would turn the wheel on each redraw.
        startAngle -= sectorCount * sweepAngle;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs: a square of the 250 dp default less two 40 dp margins.
        int widthSize = Math.min(defaultWidth, defaultHeight) - DensityUtil.dpToPx(context, 40) * 2;
        setMeasuredDimension(widthSize, widthSize);
    }

    /**
     * 绘制文字、方向
     *
     * @param startAngle 起始角度
     * @param string     内容文字
     * @param radius     直径
     * @param textPaint  画笔
     * @param canvas     画布
     * @param rect       矩形
     */
    public final void drawLabel(float startAngle, String string, int radius, Paint textPaint, Canvas canvas, RectF rect) {
        Path path = new Path();
        // The text follows an arc of one sector's span starting at the given angle.
        path.addArc(rect, startAngle, sweepAngle);
        float textWidth = textPaint.measureText(string);
        float hOffset;
        if (sectorCount % 4 == 0) {
            // Half of one sector's arc length on the rect's circle, e.g. 340 px diameter and 8
            // sectors give about 66.8 px; other counts also subtract half the text width to centre
            // the label there.
            hOffset = (float) (radius * Math.PI / sectorCount / 2);
        } else {
            hOffset = (float) (radius * Math.PI / sectorCount / 2 - textWidth / 2);
        }
        //竖直方向的偏移量
        int vOffset = radius / 5;
        // vOffset shifts the text off the arc by a fifth of the diameter.
        canvas.drawTextOnPath(string, path, hOffset, vOffset, textPaint);
    }

    public void setStrName(List<String> nameData) {
        // Labels are appended, then the sector angles and paints are recomputed from the new
        // total.
        labels.addAll(nameData);
        initPaints();
    }

    /**
     * 回调接口，停止后位置
     */
    public interface PositionCallback {
        void onPosition(int position);
    }

    public void setOnCallBackPosition(PositionCallback positionCallback) {
        this.callback = positionCallback;
    }

}
