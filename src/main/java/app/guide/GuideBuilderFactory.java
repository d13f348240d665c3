/*
 * Creates a new GuideSequence bound to the given activity, for guide screens.
 */
package app.guide;

import android.app.Activity;

import guidecore.GuideSequence;

public class GuideBuilderFactory {

    public static GuideSequence createBuilder(Activity activity) {
        return new GuideSequence(activity);
    }
}
