package taldedor.qiui.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSeekBar;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.inuker.bluetooth.library.BluetoothClient;

import server.AppServer;
import taldedor.qiui.com.view.VerticalSeekBar;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;
import taldedor.qiui.com.view.control.wheelview.view.WheelView;
import taldedor.qiui.com.view.draw.ArcSeekBar;

/**
 * The start command (see README): does the host's part under Robolectric. It starts the servers'
 * replacement (stubs/server) with the data file -Dserver.data names, creates the Application,
 * launches the launcher activity or the one named by -Dactivity, and acts as the user with the
 * steps of -Dsteps (separated by ';', where $CODE is the last verification code the server sent;
 * see the README), following each activity that is started. It prints each toast as it shows; at
 * the end it prints the screen's texts, any popup or dialog shown, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a common phone's window (the tests keep Robolectric's 320x470)
public class Start {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, IntentForResult> started = new HashMap<>();
    private int toasts;

    @Test
    public void start() throws Exception {
        Host.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The device a user runs it on: the permissions the app asks for allowed, Bluetooth and location on.
            String[] asked = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            }
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
            // its media player plays any clip or song, each a minute long
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
            String name = System.getProperty("activity", "");
            launch(name.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent().setClassName(context, name));
            toasts();
            String steps = System.getProperty("steps", System.getProperty("click", "").isEmpty() ? ""
                    : "click " + System.getProperty("click"));
            for (String step : steps.split(";")) {
                step = step.trim();
                if (!step.isEmpty()) {
                    System.out.println("> " + step);
                    act(step.replace("$CODE", AppServer.lastCode()));
                }
            }
            show();
        } finally {
            Host.stop();
        }
    }

    private void act(String step) throws Exception {
        String verb = step.split(" ", 2)[0];
        String arg = step.length() > verb.length() ? step.substring(verb.length() + 1).trim() : "";
        String key = verb.equals("type") || verb.equals("set") ? arg.substring(0, Math.max(arg.indexOf('='), 0))
                : verb.equals("swipe") || verb.equals("press") && arg.matches(".+ \\d+")
                ? arg.substring(0, Math.max(arg.lastIndexOf(' '), 0)) : arg;
        String value = arg.substring(Math.min(key.length() + 1, arg.length()));
        boolean viewless = verb.equals("wait") || verb.equals("back") || verb.equals("away");
        View view = viewless ? null : find(key);
        switch (view == null && !viewless ? "" : verb) {
            case "":
                System.out.println("No view named " + key);
                break;
            case "type": // a tap on the field, then the keyboard: one character at a time into the field that has the focus
                if (view instanceof TextView) {
                    type((TextView) view, value);
                } else {
                    System.out.println("No text field named " + key);
                }
                break;
            case "click":
            case "longclick":
                // a word beside its icon clicks the icon; a label inside a clickable row clicks the row
                boolean longClick = verb.equals("longclick");
                view = Tap.beside(view, longClick);
                while (!(longClick ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (longClick) {
                    view.performLongClick();
                } else {
                    view.performClick();
                }
                break;
            case "search": // the keyboard's action key on the field
                if (view instanceof TextView) {
                    int action = ((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    ((TextView) view).onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_SEARCH);
                } else {
                    System.out.println("No text field named " + key);
                }
                break;
            case "set":
                set(view, key, value);
                break;
            case "press": { // a finger held on the view for MS milliseconds (half a second if not given), then lifted
                long down = SystemClock.uptimeMillis();
                float x = view.getWidth() / 2f;
                float y = view.getHeight() / 2f;
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                for (long held = 0; held < (value.isEmpty() ? 500 : Long.parseLong(value)); held += 16) {
                    Thread.sleep(16); // the app's timers run meanwhile, and the display's frames
                    Tap.frame(stack.peek().get().getWindow().getDecorView());
                    if (held % 48 == 0) {
                        follow();
                    }
                }
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "swipe": // a finger dragged over the view: up shows what is below, down pulls it to refresh
                if (value.equals("up") || value.equals("down")) {
                    Tap.drag(view, value.equals("up"));
                    pass(500); // the list settles, a refresh starts
                } else {
                    System.out.println("Swipe " + key + " up or down");
                }
                break;
            case "wait":
                pass(Long.parseLong(arg));
                break;
            case "away": // the phone is carried out of the device's reach: Bluetooth no longer finds or connects to it
                BluetoothClient.away(arg);
                break;
            case "back": { // the back key, to the topmost window: a popup or dialog, else the screen, which may handle it itself
                View top = windows().keySet().iterator().next().getRootView();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent backKey = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (top == stack.peek().get().getWindow().getDecorView()) {
                        stack.peek().get().dispatchKeyEvent(backKey);
                    } else {
                        top.dispatchKeyEvent(backKey);
                    }
                }
                break;
            }
            default:
                System.out.println("Unknown step " + step);
        }
        // The server answers on other threads: give it a moment, running what it posts back; a tap's
        // screen comes to rest (a page turns, a drawer slides) as the display's frames run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            follow();
            if (i < 2 && (verb.endsWith("click") || verb.equals("back"))) {
                for (int frame = 0; frame < 20; frame++) {
                    Tap.frame(stack.peek().get().getWindow().getDecorView());
                }
            }
        }
        toasts();
    }

    /** Lets ms pass on the main looper's clock and in real time (the server answers meanwhile). */
    private void pass(long ms) throws Exception {
        for (long left = ms; left > 0; left -= 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** The field is cleared; each key commits its character to the focused field, whose watchers may move the focus on. */
    private static void type(TextView field, String text) {
        if (field.length() > 0) {
            field.setText("");
        }
        boolean focused = field.requestFocus() || field.isFocused();
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            String key = text.substring(i, i + Character.charCount(text.codePointAt(i)));
            View focus = focused ? field.getRootView().findFocus() : null;
            TextView target = focus instanceof TextView ? (TextView) focus : field;
            Editable editable = target.getEditableText();
            if (editable == null) {
                target.append(key);
                continue;
            }
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            if (start < 0 || end < 0) {
                start = end = editable.length();
            }
            editable.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }

    /**
     * A slider or picker moved to the value as a finger does: put down on its thumb, dragged to the
     * value, held still and lifted, so its listeners hear a user's change (a picker's value is an
     * item's text or its index). A NumberPicker takes the value as a scroll would.
     */
    private void set(View view, String key, String value) throws Exception {
        Function<Float, float[]> point;
        float from;
        float to;
        if (view instanceof NumberPicker) {
            NumberPicker picker = (NumberPicker) view;
            String[] shown = picker.getDisplayedValues();
            int index = shown == null ? -1 : Arrays.asList(shown).indexOf(value);
            java.lang.reflect.Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            scroll.setAccessible(true);
            scroll.invoke(picker, index >= 0 ? picker.getMinValue() + index : Integer.parseInt(value), true);
            System.out.println(key + " is " + (shown == null ? picker.getValue() : shown[picker.getValue() - picker.getMinValue()]));
            return;
        } else if (view instanceof AbsSeekBar) {
            AbsSeekBar bar = (AbsSeekBar) view;
            float span = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
            point = v -> new float[]{bar.getPaddingLeft() + (v - bar.getMin()) / (bar.getMax() - bar.getMin()) * span, bar.getHeight() / 2f};
            from = bar.getProgress();
            to = Float.parseFloat(value);
        } else if (view instanceof RangeSeekBar) {
            RangeSeekBar bar = (RangeSeekBar) view;
            float nudge = (bar.maxValue - bar.minValue) * 1e-5f; // lands on the value, not a rounding below it
            point = v -> new float[]{bar.valueToX(v + nudge), bar.getHeight() / 2f};
            from = bar.leftValue;
            to = Float.parseFloat(value);
        } else if (view instanceof VerticalSeekBar) {
            VerticalSeekBar bar = (VerticalSeekBar) view;
            point = v -> new float[]{bar.getWidth() / 2f, bar.progressToY(Math.round(v))};
            from = bar.getProgress();
            to = Float.parseFloat(value);
        } else if (view instanceof ArcSeekBar) {
            ArcSeekBar arc = (ArcSeekBar) view;
            point = v -> {
                double angle = Math.toRadians(arc.startAngle + (v + arc.max * 1e-5f) / arc.max * arc.sweepAngle);
                return new float[]{arc.getCenterX() + arc.getRadius() * (float) Math.cos(angle),
                        arc.getCenterY() + arc.getRadius() * (float) Math.sin(angle)};
            };
            from = arc.getProgress();
            to = Float.parseFloat(value);
        } else if (view instanceof WheelView) {
            WheelView wheel = (WheelView) view;
            int index = -1;
            for (int i = 0; i < wheel.getItemsCount() && index < 0; i++) {
                index = String.valueOf(wheel.getAdapter().getItem(i)).equals(value) ? i : -1;
            }
            int start = wheel.getCurrentItem();
            point = v -> new float[]{wheel.getWidth() / 2f, wheel.getHeight() / 2f - (v - start) * wheel.getItemHeight()};
            from = start;
            to = index >= 0 ? index : Integer.parseInt(value);
        } else {
            System.out.println(key + " is no slider or picker");
            return;
        }
        long down = SystemClock.uptimeMillis();
        float[] at = point.apply(from);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        for (int i = 1; i <= 16; i++) { // ten moves there, then held still before lifting
            at = point.apply(from + (to - from) * Math.min(i, 10) / 10f);
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 40, MotionEvent.ACTION_MOVE, at[0], at[1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, at[0], at[1], 0));
        pass(300); // a wheel settles on its item
        Object now = view instanceof AbsSeekBar ? ((AbsSeekBar) view).getProgress()
                : view instanceof RangeSeekBar ? ((RangeSeekBar) view).leftValue
                : view instanceof VerticalSeekBar ? ((VerticalSeekBar) view).getProgress()
                : view instanceof ArcSeekBar ? ((ArcSeekBar) view).getProgress()
                : ((WheelView) view).getAdapter().getItem(((WheelView) view).getCurrentItem());
        System.out.println(key + " is " + now);
    }

    /** Prints the toasts shown since the last call: the texts of a custom toast's view, else its text. */
    private void toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            List<String> texts = new ArrayList<>();
            if (toast.getView() != null) {
                texts(toast.getView(), texts);
            } else if (toast == ShadowToast.getLatestToast()) {
                texts.add(ShadowToast.getTextOfLatestToast());
            }
            System.out.println("Toast: " + String.join(" ", texts));
        }
    }

    /** Runs due work, opens each activity that was started and drops the finished ones. */
    private void follow() throws Exception {
        Host.idle();
        IntentForResult next = shadowOf(stack.peek().get()).getNextStartedActivityForResult();
        // the top one is resumed, those beneath it stopped; a finished one hands on its result and is destroyed
        boolean back = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = back ? stack.pop() : stack.pop().pause().stop();
            IntentForResult asked = started.remove(done.get());
            if (asked != null && asked.requestCode >= 0 && !stack.isEmpty()) {
                shadowOf(stack.peek().get()).receiveResult(asked.intent, shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
            }
            done.destroy();
            back = true;
        }
        if (back && next == null && !stack.isEmpty()) {
            stack.peek().restart().resume();
        }
        if (next != null && next.intent.getComponent() != null) {
            if (!back) {
                stack.peek().pause().stop();
            }
            launch(next.intent);
            started.put(stack.peek().get(), next);
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        Host.idle();
    }

    /** The windows a user sees, topmost first: a showing popup, the top activity's showing dialogs, its screen. */
    private Map<View, String> windows() {
        Map<View, String> windows = new LinkedHashMap<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            windows.put(popup.getContentView(), "Popup:");
        }
        Activity top = stack.peek().get();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && (owner == top || !(owner instanceof Activity))) {
                windows.put(dialogs.get(i).getWindow().getDecorView(), "Dialog:");
            }
        }
        windows.put(top.getWindow().getDecorView(), "Screen: " + top.getClass().getName());
        return windows;
    }

    /**
     * The view with this id name, text or class name, in the topmost window that has one, among those
     * a finger can reach (within the window's visible area); "KEY#N" is the Nth of them in that window.
     */
    private View find(String key) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        for (View root : windows().keySet()) {
            List<View> found = new ArrayList<>();
            find(root, key, found);
            if (found.isEmpty() && nth.matches()) {
                find(root, nth.group(1), found);
                int n = Integer.parseInt(nth.group(2));
                found = found.size() >= n ? found.subList(n - 1, n) : new ArrayList<>();
            }
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    private static void find(View view, String key, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() == view.getResources()
                .getIdentifier(key, "id", view.getContext().getPackageName())
                || view instanceof TextView && key.contentEquals(((TextView) view).getText())
                || kind(view.getClass(), key)) {
            if (Tap.reached(view)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), key, found);
            }
        }
    }

    /** Whether the class or one it extends has this simple name (an AppCompatEditText is an EditText). */
    private static boolean kind(Class<?> type, String name) {
        return type != null && (type.getSimpleName().equals(name) || kind(type.getSuperclass(), name));
    }

    private void show() throws Exception {
        View root = stack.peek().get().getWindow().getDecorView();
        Map<View, String> windows = windows();
        System.out.println(windows.remove(root)); // the screen first, then what shows over it
        print(root);
        for (Map.Entry<View, String> window : windows.entrySet()) {
            System.out.println(window.getValue());
            print(window.getKey());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void print(View view) {
        List<String> texts = new ArrayList<>();
        texts(view, texts);
        texts.forEach(text -> System.out.println("  " + text));
    }

    /** The texts the view shows (a hint as "(hint)"). */
    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown + (text.getText().length() > 0 ? "" : " (hint)"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }
}
