package taldedor.qiui.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on a screen, for the device parts' tests: finds a view by its text or id from
 * the window's root (a showing dialog first), checks that it is shown and has a size, and taps it
 * or types into it.
 */
final class ScreenUser {

    private ScreenUser() {
    }

    /** Taps the view with the text or id (a label taps the clickable row it sits in). */
    static View tap(Activity screen, Object key) {
        return tap(find(screen, key), key);
    }

    /** Taps the view with the text or id inside a part of the screen, such as one list row. */
    static View tapIn(View part, Object key) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(part, key);
        assertNotNull(key + " is not shown there", view);
        return tap(view, key);
    }

    private static View tap(View view, Object key) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(key + " is not shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        return view;
    }

    /** Types into the input with the hint or id. */
    static void type(Activity screen, Object key, String text) {
        View view = find(screen, key);
        assertTrue(key + " is not an input with a size", view instanceof TextView && view.getWidth() > 0);
        ((TextView) view).setText(text);
    }

    /** The shown view with the text, hint or id, in a showing dialog first, else on the screen. */
    static View find(Activity screen, Object key) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(screen.getWindow().getDecorView());
        for (View root : roots) {
            View found = find(root, key);
            if (found != null) {
                return found;
            }
        }
        assertNotNull(key + " is not on the screen", null);
        return null;
    }

    static View find(View view, Object key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (key instanceof Integer ? view.getId() == (Integer) key
                : view instanceof TextView && (key.equals(((TextView) view).getText().toString())
                || ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null
                && key.equals(((TextView) view).getHint().toString()))) {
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
