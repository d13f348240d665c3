package taldedor.qiui.com.view.guide.model;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a guide: the views to highlight, the layout shown over the mask (0 for none) and
 * the page's enter and exit animations (null for none).
 */
public class GuideHighlightBuilder {
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutRes = 0;
    public Animation enterAnimation;
    public Animation exitAnimation;

    public static GuideHighlightBuilder newInstance() {
        return new GuideHighlightBuilder();
    }

    /**
     * A null view is skipped, so a page whose anchor is missing shows only its layout.
     */
    public GuideHighlightBuilder addHighLight(View view, HighLight.Shape shape, int round) {
        if (view != null) {
            highLights.add(new HighLight(view, shape, round));
        }
        return this;
    }

    public GuideHighlightBuilder setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuideHighlightBuilder setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuideHighlightBuilder setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }
}
