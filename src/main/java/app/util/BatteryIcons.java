/*
 * Picks one of four battery drawables for an ImageView from a level and hides the view when the
 * level is zero or below; any exception is logged instead of thrown.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import taldedor.qiui.com.R;

public class BatteryIcons {

    public static void setBatteryIcon(Context context, ImageView imageView, int level) {
        try {
            // The thresholds are exclusive, so 81 shows the high icon, 80 the next one down, and
            // 40 the low one.
            if (level > 80) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_battery_level_high));
            } else if (level > 60) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_battery_level_mmiddle));
            } else if (level > 40) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_battery_level_middle));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_battery_level_low));
            }
            // A level of 0 still sets the low drawable first and then hides the view.
            imageView.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LogUtil.logError("设置资源图片的工具类 设置设备电量 错误：" + e);
        }
    }
}
