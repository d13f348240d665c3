/*
 * Plays a short view animation chosen by an integer code and sets the view's visibility to hide or
 * show it. Both methods dispatch on the code in a switch. An unknown code or any thrown exception
 * is logged and still leaves the view in its final state, with no animation: GONE for hiding and
 * VISIBLE for showing. When visibility changes depends on the case: most cases switch it straight
 * after starting the animation, one case waits for the animation to end, and one never changes it.
 */
package app.ui2;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.util.LogUtil;

public class VisibilityAnimator {

    /**
     * 隐藏 控件动画
     * @param view
     * @param type 值：0 从当前位置往上退出  1 快速渐变消失  2 往上弹开消失 3 渐渐消失 4从当前位置往下退出
     */
    public void hideView(View view, final int type) {

        try {
            switch (type) {
                case 0:
                    // RELATIVE_TO_SELF -1 moves the view up by its own height over 500 ms, from
                    // its place to one full height above.
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, -1f);
                    translateAnimation.setDuration(500);
                    view.startAnimation(translateAnimation);
                    // Visibility becomes GONE straight after the animation starts, without waiting
                    // for it to finish.
                    view.setVisibility(View.GONE);
                    break;
                case 1:
                    // Full to zero opacity in 500 ms, then GONE at once, as in case 0.
                    AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation1.setDuration(500);
                    view.startAnimation(alphaAnimation1);
                    view.setVisibility(View.GONE);
                    break;
                case 2:
                    // This constructor takes absolute pixel offsets, so the view rises 100 pixels
                    // whatever its size, over 1000 ms.
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, 0.0f,
                            0.0f, -100.0f);
                    translateAnimation2.setDuration(1000);

                    AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation2.setDuration(1000);

                    // false means each child keeps its own interpolator; translate and fade run
                    // together over the same 1000 ms.
                    AnimationSet set = new AnimationSet(false);
                    set.addAnimation(translateAnimation2);
                    // fillAfter is set only on the alpha part.
                    alphaAnimation2.setFillAfter(true);
                    set.addAnimation(alphaAnimation2);
                    // This case never changes visibility, so the view keeps its layout space and
                    // stays VISIBLE.
                    view.startAnimation(set);
                    break;
                case 3:
                    AlphaAnimation alphaAnimation3 = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation3.setDuration(500);
                    view.startAnimation(alphaAnimation3);
                    // Unlike cases 0 and 1, GONE is deferred to onAnimationEnd, so the view keeps
                    // its space until the 500 ms fade finishes.
                    alphaAnimation3.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    break;
                case 4:
                    TranslateAnimation translateAnimation4 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 2f);
                    translateAnimation4.setDuration(500);
                    view.startAnimation(translateAnimation4);
                    view.setVisibility(View.GONE);
                    break;
                default:
                    LogUtil.logError("隐藏控件动画  没这个参数");
                    // An unknown code hides the view with no animation.
                    view.setVisibility(View.GONE);
                    break;
            }
        }catch (Exception e){

            LogUtil.logError("隐藏控件动画 错误：" + e.toString());
            // Any exception still ends with the view hidden.
            view.setVisibility(View.GONE);
        }

    }

    /**
     * 显示控件动画
     * @param view
     * @param type 值：0 从上方往下进入  1 快速渐变显示  2 从下往上弹,显示
     */
    public void showView(View view, final int type) {

        try {
            switch (type) {
                case 0:
                    // Starts one full height above its place and slides down into it over 500 ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, -1f,
                            Animation.RELATIVE_TO_SELF, 0f);
                    translateAnimation.setDuration(500);
                    view.startAnimation(translateAnimation);
                    // VISIBLE is set straight after starting, so the view takes its layout space
                    // at once.
                    view.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.0f, 1.0f);
                    // At 200 ms this fade is shorter than the 500 ms fades used for hiding.
                    alphaAnimation1.setDuration(200);
                    view.startAnimation(alphaAnimation1);
                    view.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 2f,
                            Animation.RELATIVE_TO_SELF, 0f);
                    translateAnimation2.setDuration(500);
                    view.startAnimation(translateAnimation2);
                    view.setVisibility(View.VISIBLE);
                    break;
                default:
                    LogUtil.logError("显示控件动画  没这个参数");
                    // An unknown code shows the view with no animation.
                    view.setVisibility(View.VISIBLE);
                    break;
            }
        }catch (Exception e){

            LogUtil.logError("显示控件动画 错误：" + e.toString());
            // Any exception still ends with the view shown.
            view.setVisibility(View.VISIBLE);
        }

    }
}
