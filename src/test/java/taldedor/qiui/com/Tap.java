package taldedor.qiui.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Acts on a screen as its user does: finds a view by its text, id name or hint from the window's root,
 * among those within the window's visible area, checks that it is shown and has a size, and taps it.
 */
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
        Dialog shown = newest();
        assertNotNull("no dialog shows", shown);
        return shown.getWindow().getDecorView();
    }

    private static Dialog newest() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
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
        on(shown(root, key), key, false);
    }

    static void longTap(View root, String key) {
        on(shown(root, key), key, true);
    }

    /** Taps the view in the showing dialog, else in the activity's window, and returns it. */
    static View on(Activity activity, String key) {
        return on(awaitShown(activity, key), key, false);
    }

    /** Presses and holds the view, as a long click. */
    static View hold(Activity activity, String key) {
        return on(awaitShown(activity, key), key, true);
    }

    /** Waits, as a user does while a loading dialog shows, up to five seconds for the view. */
    private static View awaitShown(Activity activity, String key) {
        View[] found = new View[1];
        try {
            Host.waitFor(() -> (found[0] = shown(activity, key)) != null, 5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found[0];
    }

    /** Taps the view named inside root (a list row, say). */
    static View in(View root, String key) {
        return on(find(settle(root.getRootView()) == null ? null : root, key), key, false);
    }

    /** Types into the shown input whose hint is given (in the showing dialog first), as a user would. */
    static void type(Activity activity, String hint, String text) {
        Dialog dialog = newest();
        View field = dialog != null ? input(settle(dialog.getWindow().getDecorView()), hint) : null;
        field = field != null ? field : input(settle(activity.getWindow().getDecorView()), hint);
        assertNotNull("no input hints " + hint, field);
        assertTrue(hint + " is not shown", field.isShown() && field.getWidth() > 0);
        ((TextView) field).setText(text);
    }

    private static View input(View view, String hint) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.EditText && hint.equals(String.valueOf(((TextView) view).getHint())) && reached(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = input(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view named, in the showing dialog first, else in the activity's window. */
    static View shown(Activity activity, String key) {
        Host.idle();
        Dialog dialog = newest();
        View view = dialog != null ? find(settle(dialog.getWindow().getDecorView()), key) : null;
        return view != null ? view : find(settle(activity.getWindow().getDecorView()), key);
    }

    private static View on(View view, String key, boolean hold) {
        assertNotNull("no view shows " + key, view);
        assertTrue(key + " is not shown", view.isShown());
        assertTrue(key + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // a word beside its icon taps the icon; a label inside a clickable row taps the row
        View target = beside(view, hold);
        while (!(hold ? target.isLongClickable() : target.isClickable()) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (hold) {
            target.performLongClick();
        } else {
            target.performClick();
        }
        Host.idle();
        return view;
    }

    /**
     * Brings the view named on screen as a user does: swipes the list or scroll view that holds it
     * (up if it lies below, down if above) until it shows, at most ten times; the view, or null if
     * it is nowhere or nothing scrolls it on screen.
     */
    static View scrollTo(View root, String key) {
        // where the finger goes down (across, along the view): on a slider or picker it would move that instead
        float[][] at = {{0.5f, 0.85f}, {0.1f, 0.85f}, {0.9f, 0.85f}, {0.5f, 0.5f}, {0.1f, 0.5f}, {0.9f, 0.5f}};
        for (int i = 0, x = 0; i < 10 && x < at.length && find(root, key) == null; i++) {
            View hidden = find(root, key, false);
            View scroller = hidden;
            do {
                scroller = scroller != null && scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
            } while (scroller != null && !(scroller.canScrollVertically(1) || scroller.canScrollVertically(-1)));
            if (scroller == null) {
                break;
            }
            int[] before = new int[2];
            hidden.getLocationInWindow(before);
            Rect visible = new Rect();
            scroller.getGlobalVisibleRect(visible);
            boolean up = before[1] >= visible.top;
            drag(scroller, up, at[x][0], up ? at[x][1] : 1 - at[x][1], visible.height() * 0.7f);
            int[] now = new int[2];
            hidden.getLocationInWindow(now);
            x += now[1] == before[1] ? 1 : 0;
        }
        return find(root, key);
    }

    /**
     * A finger put down on the view's visible part (near its bottom to go up, its top to go down) and
     * dragged half the window's height in small steps, time passing between them, held still and
     * lifted; the events go through its window, as a touch screen's do.
     */
    static void drag(View view, boolean up) {
        drag(view, up, 0.5f, up ? 0.85f : 0.15f, view.getRootView().getHeight() / 2f);
    }

    /** The drag with the finger put down at these fractions of the view's visible width and height, over this distance. */
    private static void drag(View view, boolean up, float across, float along, float distance) {
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        View window = view.getRootView();
        float x = visible.left + visible.width() * across;
        float from = visible.top + visible.height() * along;
        float to = Math.max(0, Math.min(window.getHeight() - 1, from + (up ? -distance : distance)));
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 12; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 12, 0));
        }
        for (int i = 0; i < 4; i++) { // held still, then lifted: the content stops where the finger left it
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, to, 0));
        }
        Host.idle();
    }

    /** Whether a finger can reach the view: it shows, and its rectangle lies within its window's visible area. */
    static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Whether the view is on screen once the window has come to rest: while it is off screen and
     * moving (a pager turning to its page, a drawer sliding in), the display's frames run: time
     * passes and the window is laid out and drawn, as a phone shows it, for up to a second.
     */
    static boolean reached(View view) {
        View window = view.getRootView();
        int[] before = new int[2];
        int[] after = new int[2];
        for (int frame = 0; frame < 60 && !onScreen(view); frame++) {
            view.getLocationInWindow(before);
            frame(window);
            view.getLocationInWindow(after);
            if (before[0] == after[0] && before[1] == after[1]) {
                break;
            }
        }
        return onScreen(view);
    }

    /** One frame of the display: 16 ms pass, and the window is laid out if it asks to be, and drawn. */
    static void frame(View window) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            if (window.isLayoutRequested()) {
                settle(window);
            }
            draw(window, android.graphics.Bitmap.Config.ALPHA_8);
        }
    }

    /** Draws the window as a frame does; a view drawing a bitmap past the canvas's edge, which a phone clips and Robolectric's legacy canvas can't, ends that frame's drawing. */
    private static void draw(View window, android.graphics.Bitmap.Config config) {
        try {
            window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), config)));
        } catch (ArrayIndexOutOfBoundsException clipped) {
            // the legacy canvas copies the bitmap's rows without clipping them
        }
    }

    /** Lets a second pass, then draws the window as its frames would, so a sliding drawer ends where it goes. */
    static void animate(Activity activity) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View root = settle(root(activity));
        draw(root, android.graphics.Bitmap.Config.ARGB_8888);
        Host.idle();
    }

    /** Lays the window out as the next frame would, so lists hold their rows. */
    private static View settle(View root) {
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return root;
    }

    static View beside(View label, boolean hold) {
        if (!(hold ? label.isLongClickable() : label.isClickable()) && label.getParent() instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) label.getParent();
            for (int i = row.indexOfChild(label) - 1; i >= 0; i--) {
                View icon = row.getChildAt(i);
                if (icon.getVisibility() == View.VISIBLE) {
                    return icon instanceof android.widget.ImageView && icon.isClickable() ? icon : label;
                }
            }
        }
        return label;
    }

    static View find(View view, String key) {
        return find(view, key, true);
    }

    /** The view named, among those on screen (reachable) or among all shown in the tree. */
    private static View find(View view, String key, boolean reachable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getId() == view.getResources()
                .getIdentifier(key, "id", view.getContext().getPackageName()) && (!reachable || reached(view))) {
            return view;
        }
        if (view instanceof TextView && (key.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && key.equals(String.valueOf(((TextView) view).getHint())))
                && (!reachable || reached(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key, reachable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
