package taldedor.qiui.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Acts on a screen as its user does: finds a view by its text or id name from a root, checks that it is shown and has a size, and taps it. */
final class Tap {

    private Tap() {
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The activity whose screen holds the view. */
    static Activity activity(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        android.content.Context c = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0).getContext() : view.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    /** The window of the newest dialog that is showing. */
    static View dialog() {
        Dialog shown = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
        assertNotNull("no dialog shows", shown);
        return shown.getWindow().getDecorView();
    }

    /** The first visible view whose id name or whole text is the key, or null. */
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
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view named by the key, checked to be shown and to have a size. */
    static View shown(View root, String key) {
        Host.idle();
        View view = find(root, key);
        assertNotNull("nothing shows " + key, view);
        assertTrue(key + " is not shown", view.isShown());
        assertTrue(key + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    /** Taps the view named by the key (a label taps the control around it), then lets the screen run. */
    static void tap(View root, String key) {
        View view = shown(root, key);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    static void longTap(View root, String key) {
        View view = shown(root, key);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        Host.idle();
    }
}
