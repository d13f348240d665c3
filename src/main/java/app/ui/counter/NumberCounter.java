/*
 * Animates a TextView from one decimal amount to another. Each frame is rendered through
 * CommonUtils.buildPriceString with at most two decimals.
 */
package app.ui.counter;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import app.util.CommonUtils;
import app.util.LogUtil;

public class NumberCounter {
    /**
     * -封装数字滚动动画方法-
     */
    public static void startAnimation(TextView view, BigDecimal start, final BigDecimal end, int animationShowTime) {
        try {
            // The animation runs over float values. start and end are converted with floatValue,
            // and the duration is in milliseconds.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(start.floatValue(), end.floatValue());
            //设置时间
            valueAnimator.setDuration(animationShowTime);
            // The "#.##" pattern prints up to two decimals and drops trailing zeros: 12.5 stays
            // 12.5, 3.456 becomes 3.46, and 7.0 becomes 7.
            DecimalFormat animationDecimalFormat = new DecimalFormat("#.##");
            valueAnimator.addUpdateListener(animation -> formatAnimatedValue(animationDecimalFormat, view, animation));
            valueAnimator.start();
        } catch (Exception e) {
            LogUtil.logError("数字滚动动画 startAnimation 错误：" + e.toString());
            // If the animation cannot be set up, the final amount is shown at once. It uses
            // BigDecimal's own string, so it is not cut to two decimals.
            view.setText(CommonUtils.buildPriceString(String.valueOf(end)), TextView.BufferType.SPANNABLE);
        }
    }

    public static void formatAnimatedValue(DecimalFormat animationDecimalFormat, TextView textView, ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        // The float goes through String.valueOf before BigDecimal, so its short form is used. For
        // example, 0.1f becomes 0.1, not 0.100000001490116…, and only then is it formatted.
        textView.setText(CommonUtils.buildPriceString(String.valueOf(animationDecimalFormat.format(new BigDecimal(String.valueOf(animatedValue))))), TextView.BufferType.SPANNABLE);
    }
}
