package taldedor.qiui.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** A user's tap in a test: the view named by id or text, found from the window's root, shown and sized. */
final class Tap {

    private Tap() {
    }

    /** Taps the view in the showing dialog, else in the activity's window, and returns it. */
    static View on(Activity activity, String key) {
        Host.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), key) : null;
        return on(view != null ? view : find(activity.getWindow().getDecorView(), key), key);
    }

    /** Taps the view named inside root (a list row, say). */
    static View in(View root, String key) {
        return on(find(root, key), key);
    }

    private static View on(View view, String key) {
        assertNotNull("no view shows " + key, view);
        view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.getRootView().layout(0, 0, 480, 800);
        assertTrue(key + " is not shown", view.isShown());
        assertTrue(key + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // a label inside a clickable row taps the row, as a finger on it would
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        Host.idle();
        return view;
    }

    static View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getId() == view.getResources()
                .getIdentifier(key, "id", view.getContext().getPackageName())) {
            return view;
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
