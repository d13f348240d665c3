package app.util;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Short show/hide and enable/disable animations for floating buttons and mode buttons.
 * The type argument picks the animation: 1 fades, 2 fades and pops the view in from half size.
 */
public class ViewAnimUtil {
    public static final int TYPE_FADE = 1;
    public static final int TYPE_SCALE = 2;
    public static final long DURATION = 300;
    /**
     * Alpha of a button that is shown but not active.
     */
    public static final float INACTIVE_ALPHA = 0.4f;

    /**
     * Makes the view VISIBLE and animates it in.
     */
    public static void show(View view, int type) {
        if (view == null) return;
        view.animate().cancel();
        view.setAlpha(0f);
        if (type == TYPE_SCALE) {
            view.setScaleX(0.5f);
            view.setScaleY(0.5f);
        }
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate().alpha(1f).setDuration(DURATION).setListener(null);
        if (type == TYPE_SCALE) {
            animator.scaleX(1f).scaleY(1f);
        }
        animator.start();
    }

    /**
     * Fades the view out, then sets the given visibility (View.INVISIBLE or View.GONE) and restores
     * its alpha and scale for the next show.
     */
    public static void hide(View view, int visibility) {
        if (view == null) return;
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
            view.setVisibility(visibility);
            view.setAlpha(1f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        }).start();
    }

    /**
     * Enables the view and animates it to full opacity (and full size for TYPE_SCALE).
     */
    public static void setActive(View view, int type) {
        if (view == null) return;
        view.setEnabled(true);
        view.animate().cancel();
        ViewPropertyAnimator animator = view.animate().alpha(1f).setDuration(DURATION);
        if (type == TYPE_SCALE) {
            animator.scaleX(1f).scaleY(1f);
        }
        animator.start();
    }

    /**
     * Disables the view and dims it (and shrinks it slightly for TYPE_SCALE); it stays visible.
     */
    public static void setInactive(View view, int type) {
        if (view == null) return;
        view.setEnabled(false);
        view.animate().cancel();
        ViewPropertyAnimator animator = view.animate().alpha(INACTIVE_ALPHA).setDuration(DURATION);
        if (type == TYPE_SCALE) {
            animator.scaleX(0.9f).scaleY(0.9f);
        }
        animator.start();
    }
}
