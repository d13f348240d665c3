/*
 * Click listener that keeps four tab ImageViews, an array of tab ids and a Context, and on each
 * click hands all of them, plus the clicked view, to DialogHelper.applyControlMode, which does the
 * actual work.
 */
package util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * 点击时转交给 {@code DialogHelper.applyControlMode}。
 */
public final class ControlModeListener implements View.OnClickListener {
    public final int[] tabIds;
    public final ImageView tabOne;
    public final ImageView tabTwo;
    public final ImageView tabThree;
    public final Context context;
    public final ImageView tabFour;

    public ControlModeListener(int[] tabIds, ImageView tabOne, ImageView tabTwo, ImageView tabThree,
                               Context context, ImageView tabFour) {
        this.tabIds = tabIds;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.context = context;
        this.tabFour = tabFour;
    }

    @Override
    public final void onClick(View v) {
        // All state is fixed at construction, and nothing is kept or changed between clicks.
        DialogHelper.applyControlMode(tabIds, tabOne, tabTwo, tabThree, context, tabFour, v);
    }
}
