/*
 * Makes an activity draw under a transparent status bar, then fills that strip with a color or
 * drawable and pads or rearranges the content so it stays below the strip. Callers set the public
 * fields and then call apply(), which runs the steps in a fixed order. With drawerEnabled the
 * strip goes inside the DrawerLayout by wrapping the view named by contentViewId; otherwise the
 * content frame is padded.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/*
状态栏相关类
 */
public class StatusBarHelper {

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                .getDisplayMetrics());
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An unknown name gives id 0,
        // so the method returns 0 instead of failing.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("getStatusBarHeight", result + "");
        return result;
    }

    public Activity activity;
    public boolean drawerEnabled;
    public boolean actionBarPadding;
    //Color.WHITE(-1) 表示未设置状态栏颜色
    public int statusBarColor = Color.WHITE;
    public Drawable backgroundDrawable;
    /**
     * Id of a direct child of the DrawerLayout to move under the strip; it is read only when
     * drawerEnabled is set.
     */
    public int contentViewId;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }


    public final void setContentFitsSystemWindows(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only the content frame's first child is changed. Turning clipToPadding off lets a
        // DrawerLayout draw its children into the padded area behind the status bar.
        View contentChild = content.getChildAt(0);
        if (contentChild != null) {
            contentChild.setFitsSystemWindows(true);
            if (contentChild instanceof DrawerLayout) {
                DrawerLayout drawerLayout = (DrawerLayout) contentChild;
                drawerLayout.setClipToPadding(false);
            }
        }
    }


    /**
     * The edge-to-edge flags go first so the later padding and strip views have something to
     * offset. The action-bar padding runs last and overwrites any top padding set earlier. For
     * example, a 24px status bar and a 56px action bar give 80px.
     */
    public void apply() {
        setTranslucentStatus(activity);
        // White is the unset marker, so plain white cannot be requested through statusBarColor.
        if (statusBarColor != Color.WHITE) {
            setStatusBarColor2(activity, statusBarColor);
        }
        if (backgroundDrawable != null) {
            setStatusBarDrawable(activity, backgroundDrawable);
        }
        if (isDrawerEnabled()) {
            setContentFitsSystemWindows(activity);
        }
        if (isActionBarPadding()){
            ViewGroup mContentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            mContentView.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0);
        }


    }

    public final void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content extend beneath the status bar, and
        // setSystemUiVisibility replaces any flags set before.
        final int UI_NOT_NEED_STATUS_BAR_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(UI_NOT_NEED_STATUS_BAR_FLAGS);
        // The window must draw system bar backgrounds and must not be translucent for
        // setStatusBarColor to apply. Making the bar transparent leaves the strip to the views or
        // the padding.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }



    /**
     * Expects the content frame's first child to be a DrawerLayout. The contentViewId child is
     * moved into a new vertical LinearLayout beneath a colored view of status-bar height, and the
     * wrapper goes in at index 0 so the drawer panes stay drawn above it.
     */
    public final void setStatusBarColor2(Activity activity, int color) {
        if (isDrawerEnabled()) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            View decorView = content.getChildAt(0);
            LinearLayout mDecorLinearLayout = new LinearLayout(activity);
            mDecorLinearLayout.setOrientation(LinearLayout.VERTICAL);
            //创建状态栏占位 View
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getStatusBarHeight(activity));

            statusBarView.setBackgroundColor(color);
            mDecorLinearLayout.addView(statusBarView, lp);
            //从 DrawerLayout 中取出内容视图 并添加到新的 LinearLayout 中
            DrawerLayout mDrawerLayout = (DrawerLayout) decorView;
            View mChildView = activity.findViewById(contentViewId);
            // A view can have only one parent, so it is removed first. If it is no longer a direct
            // DrawerLayout child, as after an earlier wrap, addView throws.
            mDrawerLayout.removeView(mChildView);
            mDecorLinearLayout.addView(mChildView, mChildView.getLayoutParams());
            //将新的 LinearLayout 添加到DrawerLayout中
            mDrawerLayout.addView(mDecorLinearLayout, 0);
        }
        else{
            // Without a drawer, the content frame is padded by the status bar height and the
            // window color fills that strip.
            ViewGroup mContentView = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            mContentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            activity.getWindow().setStatusBarColor(color);
        }


    }

    public final void setStatusBarDrawable(Activity activity, Drawable drawable) {
        View mStatusBarView = new View(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        mStatusBarView.setBackground(drawable);
        if (isDrawerEnabled()) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            View decorView = content.getChildAt(0);
            LinearLayout mDecorLinearLayout = new LinearLayout(activity);
            mDecorLinearLayout.setOrientation(LinearLayout.VERTICAL);
            mDecorLinearLayout.addView(mStatusBarView, layoutParams);
            //从 DrawerLayout 中取出内容视图 并添加到新的 LinearLayout 中
            DrawerLayout mDrawerLayout = (DrawerLayout) decorView;
            View mChildView = activity.findViewById(contentViewId);
            mDrawerLayout.removeView(mChildView);
            mDecorLinearLayout.addView(mChildView, mChildView.getLayoutParams());

            //将新的 LinearLayout 添加到DrawerLayout中
            mDrawerLayout.addView(mDecorLinearLayout, 0);
        }else {
            ViewGroup mContentView = (ViewGroup) this.activity.getWindow().getDecorView();
            // Added to the decor view after the content, so the strip draws on top at the top edge
            // while the content is padded below it.
            mContentView.addView(mStatusBarView, layoutParams);
            mContentView = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            mContentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);

        }
    }

    public boolean isDrawerEnabled() {
        return drawerEnabled;
    }

    public boolean isActionBarPadding() {
        return actionBarPadding;
    }

    public static StatusBarHelper create(Activity activity) {
        return new StatusBarHelper(activity);
    }

}
