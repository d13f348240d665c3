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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import server.AppServer;

/**
 * The start command (see README): does the host's part under Robolectric. It starts the servers'
 * replacement (stubs/server) with the data file -Dserver.data names, creates the Application,
 * launches the launcher activity or the one named by -Dactivity, and acts as the user with the
 * steps of -Dsteps ("type ID=TEXT; click ID-or-TEXT; wait MS; back", separated by ';', where $CODE
 * is the last verification code the server sent), following each activity that is started. At the
 * end it prints the screen's texts, any dialog or toast shown, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<Activity, IntentForResult> started = new HashMap<>();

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
        switch (verb) {
            case "type": {
                int eq = arg.indexOf('=');
                View view = find(arg.substring(0, eq));
                if (view instanceof TextView) {
                    ((TextView) view).setText(arg.substring(eq + 1));
                } else {
                    System.out.println("No text field named " + arg.substring(0, eq));
                }
                break;
            }
            case "click": {
                View view = find(arg);
                if (view == null) {
                    System.out.println("No view named " + arg);
                } else {
                    // a label inside a clickable row clicks the row, as a tap on it would
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                break;
            }
            case "wait":
                for (long left = Long.parseLong(arg); left > 0; left -= 50) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    follow();
                }
                break;
            case "back": // the back key, which the screen may handle itself
                stack.peek().get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                stack.peek().get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            default:
                System.out.println("Unknown step " + step);
        }
        // The server answers on other threads: give it a moment, running what it posts back.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            follow();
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

    private View find(String key) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), key) : null;
        return found != null ? found : find(stack.peek().get().getWindow().getDecorView(), key);
    }

    private View find(View view, String key) {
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
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show() throws Exception {
        Activity activity = stack.peek().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown + (text.getText().length() > 0 ? "" : " (hint)"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
