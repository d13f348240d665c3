/*
 * A ViewPager whose swipe interception can be switched off at run time through setNoScroll; the
 * other overrides only delegate to ViewPager.
 */
package taldedor.qiui.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.util.LogUtil;

/**
 * @Description: 自定义ViewPager
 */
public class MyViewPager extends ViewPager {
    /**
     * When true, onInterceptTouchEvent never claims a gesture, so touches stay with the page's
     * children; setCurrentItem is not affected.
     */
    public boolean noScroll = false;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (noScroll) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
            // An exception from ViewPager's own interception is logged and treated as not
            // intercepting, so the gesture goes on to the children.
            LogUtil.logError("MyViewPager 错误：" + e.toString());
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setNoScroll(boolean isNoScroll) {
        this.noScroll = isNoScroll;
    }
}
