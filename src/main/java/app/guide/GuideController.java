/*
 * Builds and shows onboarding guides that highlight views on the home screen, the profile screen
 * and any single activity. Each method gets a fresh GuideSequence from GuideBuilderFactory and
 * sets its label. It then adds one page per highlighted view, in the order shown to the user, and
 * calls show last. Each page uses a round-rectangle highlight, its own layout resource and the two
 * shared animation fields.
 */
package app.guide;

import android.app.Activity;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.guide.model.GuideHighlightBuilder;
import taldedor.qiui.com.view.guide.model.HighLight;

public class GuideController {

    /**
     * Shared by every page built here and null until assigned. The field is read when a show
     * method runs, so assigning it affects only guides built after the assignment.
     */
    public static Animation enterAnimation = null;
    /**
     * Read at build time like enterAnimation and left null unless a caller assigns it.
     */
    public static Animation exitAnimation = null;

    /**
     * The page argument becomes the sequence label. The recycler list and the device panel pass 0
     * as the highlight's third argument, while the add text passes 30.
     */
    public static void showHomeGuide(
            String page,
            FragmentActivity activity,
            RecyclerView recyclerView,
            RelativeLayout relativeLayout,
            TextView textView) {
        // Three pages are added in order: title list, device panel, then add button. Nothing
        // appears until show is called after all pages are configured.
        GuideBuilderFactory.createBuilder(activity)
                .setLabel(page)
                .addGuidePage(GuideHighlightBuilder
                        .newInstance()
                        .addHighLight(recyclerView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                0)
                        .setLayoutRes(R.layout.guide_home_title)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuideHighlightBuilder
                        .newInstance()
                        .addHighLight(relativeLayout,
                                HighLight.Shape.ROUND_RECTANGLE,
                                0)
                        .setLayoutRes(R.layout.guide_home_device)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuideHighlightBuilder
                        .newInstance()
                        .addHighLight(textView,
                                HighLight.Shape.ROUND_RECTANGLE,
                                30)
                        .setLayoutRes(R.layout.guide_home_add)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .show();
    }

    /**
     * Same three-page pattern as the home guide, for user info, settings and account. The
     * highlight values are 30 for user info and 20 for the other two.
     */
    public static void showProfileGuide(
            String page,
            FragmentActivity activity,
            LinearLayout baseInfo,
            ImageView setting,
            LinearLayout account) {
        // Each page is fully configured before the next is added, and show runs only after the
        // third page.
        GuideBuilderFactory.createBuilder(activity)
                .setLabel(page)
                .addGuidePage(GuideHighlightBuilder
                        .newInstance()
                        .addHighLight(baseInfo,
                                HighLight.Shape.ROUND_RECTANGLE,
                                30)
                        .setLayoutRes(R.layout.guide_profile_userinfo)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuideHighlightBuilder.newInstance().addHighLight(
                        setting,
                        HighLight.Shape.ROUND_RECTANGLE,
                        20)
                        .setLayoutRes(R.layout.guide_profile_syncmore)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .addGuidePage(GuideHighlightBuilder
                        .newInstance()
                        .addHighLight(
                                account,
                                HighLight.Shape.ROUND_RECTANGLE,
                                20)
                        .setLayoutRes(R.layout.guide_profile_account)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .show();
    }

    /**
     * Unlike the other methods, the label comes from the activity's simple class name, so each
     * Activity subclass gets a distinct label. Only one page is added.
     */
    public static void showActivityGuide(Activity activity, ImageView more) {
        // Builds a one-page sequence highlighting the more icon, with a highlight value of 20 and
        // the block-settings layout.
        GuideBuilderFactory.createBuilder(activity)
                .setLabel(activity.getClass().getSimpleName())
                .addGuidePage(GuideHighlightBuilder
                        .newInstance()
                        .addHighLight(more,
                                HighLight.Shape.ROUND_RECTANGLE,
                                20)
                        .setLayoutRes(R.layout.guide_block_set)
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .show();
    }
}
