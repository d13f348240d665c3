package taldedor.qiui.com.view.equipmenttriangle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Description: 斜轴上的三角形
 * The triangle of the two slanted axes: the same drawing as SharpView01 on a base as wide as the
 * view; the layout turns each one to its axis.
 */
public class SharpView02 extends SharpView01 {

    public SharpView02(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getBaseFraction() {
        return 0.5f;
    }
}
