/*
 * Shows a guide as a full-screen overlay added to the activity's decor view. show posts the setup,
 * next and advance step through the pages in order, and finish removes the overlay and records the
 * label in shared preferences, after which isShown stops show. overlay and current are the shared
 * state: overlay is null before setup and after finish, and current counts up from -1 as pages
 * appear. Each page is a MaskView that dims the screen and clears the page's highlight shapes,
 * with the page's layout inflated above it.
 */
package guidecore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import taldedor.qiui.com.view.guide.model.GuideHighlightBuilder;
import taldedor.qiui.com.view.guide.model.HighLight;

/**
 * A guide shown once per label: its pages appear one after another over the activity, each a
 * dimmed mask with holes around the page's highlighted views and the page's layout on top. A tap
 * moves to the next page; after the last page the label is stored, so the guide never shows again.
 */
public class GuideSequence {
    public static final String PREFS_NAME = "guide_sequence";
    public static final int MASK_COLOR = 0xB3000000;

    public final Activity activity;
    public final List<GuideHighlightBuilder> pages = new ArrayList<>();
    /**
     * This is the preference key for the shown flag; guides with the same label, including the
     * empty default, share one flag.
     */
    public String label = "";
    /**
     * -1 means no page has been shown yet, so the first next() skips the exit animation and shows
     * page 0.
     */
    public int current = -1;
    public FrameLayout overlay;

    public GuideSequence(Activity activity) {
        this.activity = activity;
    }

    public GuideSequence setLabel(String label) {
        this.label = label == null ? "" : label;
        return this;
    }

    public GuideSequence addGuidePage(GuideHighlightBuilder page) {
        if (page != null) {
            pages.add(page);
        }
        return this;
    }

    public boolean isShown() {
        return prefs().getBoolean(label, false);
    }

    public SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Waits for the next layout pass, so highlighted views have their size and place.
     */
    public void show() {
        if (activity == null || activity.isFinishing() || pages.isEmpty() || isShown()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> {
            // Guards against a second show() posting before the first has run, and against the
            // activity finishing in the meantime.
            if (overlay != null || activity.isFinishing()) return;
            overlay = new FrameLayout(activity);
            // Being clickable makes taps land on the overlay rather than the views under it, and
            // each tap moves the guide on.
            overlay.setClickable(true);
            overlay.setOnClickListener(v -> next());
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            next();
        });
    }

    public void next() {
        if (current >= 0) {
            Animation exit = pages.get(current).getExitAnimation();
            // The mask is the overlay's first child, so it plays the exit animation, and advance
            // then runs from onAnimationEnd instead of right away.
            if (exit != null && overlay.getChildCount() > 0) {
                // Taps made while the exit animation is playing are ignored, so one quick tap
                // cannot skip a page.
                if (exit.hasStarted() && !exit.hasEnded()) return;
                exit.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // overlay is null once finish has run, and a late callback must not step
                        // on after that.
                        if (overlay != null) advance();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                overlay.getChildAt(0).startAnimation(exit);
                return;
            }
        }
        advance();
    }

    private void advance() {
        current++;
        // Going past the last page ends the guide: with three pages, the fourth call finds current
        // at 3 and calls finish.
        if (current >= pages.size()) {
            finish();
            return;
        }
        showPage(pages.get(current));
    }

    public void showPage(GuideHighlightBuilder page) {
        // Clears the previous page, so the mask added next becomes child 0, the view next()
        // animates.
        overlay.removeAllViews();
        MaskView mask = new MaskView(activity, overlay, page.getHighLights());
        overlay.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getLayoutRes() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutRes(), overlay, false);
            overlay.addView(content);
        }
        if (page.getEnterAnimation() != null) {
            mask.startAnimation(page.getEnterAnimation());
        }
    }

    public void finish() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        // apply writes in the background; isShown reads this same key.
        prefs().edit().putBoolean(label, true).apply();
    }

    /**
     * Draws the dimmed mask with the page's highlights cut out.
     */
    @SuppressLint("ViewConstructor")
    public static class MaskView extends View {
        public final View anchor;
        public final List<HighLight> highLights;
        public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public MaskView(Context context, View anchor, List<HighLight> highLights) {
            super(context);
            this.anchor = anchor;
            this.highLights = highLights;
            clearPaint.setColor(Color.TRANSPARENT);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // A software layer gives the view its own bitmap, so CLEAR erases the mask's pixels
            // and the activity shows through the holes.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(MASK_COLOR);
            for (HighLight highLight : highLights) {
                // The overlay is passed as anchor, so each rect is worked out against the overlay.
                RectF rect = highLight.getRectF(anchor);
                switch (highLight.shape) {
                    case CIRCLE:
                        canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, highLight.round, highLight.round, clearPaint);
                        break;
                    // Any other shape gets a plain rectangular hole.
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
            }
        }
    }
}
