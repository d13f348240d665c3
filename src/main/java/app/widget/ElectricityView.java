package app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.util.DensityUtil;

/**
 * Description: 电量控件
 * A battery outline with a cap on the right, filled to the reported level (0 to 100): green above
 * 20 %, red at 20 % or less. start() plays a charging animation that sweeps the fill from the
 * level to full; stop() and reset() end it and show the level again; release() frees the
 * animation when the screen goes away.
 */
public class ElectricityView extends View {

    public int quantity = 0;
    /**
     * Size in dp given by the creator.
     */
    public int viewWidth;
    public int viewHeight;
    public float animatedFill = -1f;
    public ValueAnimator chargeAnimator;
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public ElectricityView(Context context, int width, int height) {
        super(context);
        this.viewWidth = width;
        this.viewHeight = height;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#333333"));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置电量，0 到 100
     */
    public void setQuantityElectricityView(int quantity) {
        this.quantity = Math.max(0, Math.min(quantity, 100));
        invalidate();
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * 开始充电动画
     */
    public void start() {
        if (chargeAnimator != null && chargeAnimator.isRunning()) {
            return;
        }
        chargeAnimator = ValueAnimator.ofFloat(0f, 1f);
        chargeAnimator.setDuration(1500);
        chargeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        chargeAnimator.setInterpolator(new LinearInterpolator());
        chargeAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            animatedFill = quantity + (100 - quantity) * fraction;
            invalidate();
        });
        chargeAnimator.start();
    }

    /**
     * 停止充电动画，显示当前电量
     */
    public void stop() {
        if (chargeAnimator != null) {
            chargeAnimator.cancel();
        }
        animatedFill = -1f;
        invalidate();
    }

    /**
     * Back to the still picture of the current level, ready for the next reading.
     */
    public void reset() {
        stop();
    }

    /**
     * 释放动画
     */
    public void release() {
        stop();
        if (chargeAnimator != null) {
            chargeAnimator.removeAllUpdateListeners();
            chargeAnimator = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = DensityUtil.dpToPx(getContext(), viewWidth);
        int height = DensityUtil.dpToPx(getContext(), viewHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(getHeight() / 12f, 1f);
        borderPaint.setStrokeWidth(stroke);
        float capWidth = getWidth() / 12f;
        float bodyRight = getWidth() - capWidth;
        float corner = getHeight() / 8f;

        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(rect, corner, corner, borderPaint);

        fillPaint.setColor(Color.parseColor("#333333"));
        rect.set(bodyRight, getHeight() / 3f, getWidth(), getHeight() * 2f / 3f);
        canvas.drawRect(rect, fillPaint);

        float level = animatedFill >= 0 ? animatedFill : quantity;
        if (level > 0) {
            float inset = stroke * 1.5f;
            float innerWidth = bodyRight - inset * 2;
            fillPaint.setColor(quantity <= 20 ? Color.parseColor("#f44336") : Color.parseColor("#4caf50"));
            rect.set(inset, inset, inset + innerWidth * level / 100f, getHeight() - inset);
            canvas.drawRect(rect, fillPaint);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
