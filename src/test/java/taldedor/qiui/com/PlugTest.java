package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.timer.AnalPlugTimerFragment;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugSetUpActivity;
import taldedor.qiui.com.activity.transparent.AnalPlugAuthorityActivity;

/** The anal plug over the BluetoothKit stand-in and the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class PlugTest extends AliceAndBobTest {

    static final String PLUG = "90009";
    static final String HARDCORE_PLUG = "90010"; // the data's plug already in hardcore mode

    AnalPlugActivity open(JsonObject binding) throws Exception {
        AnalPlugActivity screen = Robolectric.buildActivity(AnalPlugActivity.class, Gen2LockTest.device(
                binding.get("toyUid").getAsString(), binding.get("bluetoothAddress").getAsString(), 9)).setup().get();
        assertTrue(Gen2LockTest.await(() -> screen.connectState == 2 && screen.battery == 80));
        return screen;
    }

    /** The plug connects, takes its session token and reports its battery; the screen names it. */
    @Test
    public void plugConnectsAndShowsItsState() throws Exception {
        JsonObject b = Gen2LockTest.bind(server, PLUG, alice, 0);
        AnalPlugActivity screen = open(b);
        assertEquals("Anal Plug", screen.binding.textFourth.getText().toString());
        assertTrue(b.has("token"));
    }

    /** A shock mode at level 1, locked on, goes to the plug as a long shock frame. */
    @Test
    public void instantShockIsSent() throws Exception {
        AnalPlugActivity screen = open(Gen2LockTest.bind(server, PLUG, alice, 0));
        Tap.on(screen, screen.getString(R.string.shock_1));
        Tap.on(screen, screen.getString(R.string.level_up));
        Tap.scrollTo(Tap.root(screen), screen.getString(R.string.plug_lock));
        Tap.on(screen, screen.getString(R.string.plug_lock));
        assertTrue(Gen2LockTest.await(() -> !Gen2LockTest.toast().isEmpty()));
        assertEquals(screen.getString(R.string.string_7f13042d) + "!", Gen2LockTest.toast());
        assertTrue(Gen2LockTest.await(() -> screen.bluetoothReply.startsWith("04")));
    }

    /** A timed shock set on the Timer tab is kept, written to the plug and shown as running. */
    @Test
    public void timedShockIsSet() throws Exception {
        AnalPlugActivity screen = open(Gen2LockTest.bind(server, PLUG, alice, 0));
        Tap.on(screen, screen.getString(R.string.timer));
        assertTrue(Gen2LockTest.await(() -> Tap.scrollTo(Tap.root(screen), screen.getString(R.string.plug_add_timed_shock)) != null)); // no timer yet
        AnalPlugTimerFragment timer = screen.timerFragment.firstFragment;
        Tap.scrollTo(Tap.root(screen), screen.getString(R.string.plug_timing));
        Tap.on(screen, screen.getString(R.string.plug_timing)); // the delay: a minute on the picker's third wheel
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(Tap.dialog(), wheels);
        wheels.get(2).setValue(1);
        Tap.on(screen, "OK");
        Tap.scrollTo(Tap.root(screen), "id_7f0a07b3");
        View bar = Tap.shown(Tap.root(screen), "id_7f0a07b3"); // the strength slider, beside its word: a drag to a third
        float x = bar.getWidth() / 3f;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        Tap.scrollTo(Tap.root(screen), screen.getString(R.string.plug_add_timed_shock));
        Tap.on(screen, screen.getString(R.string.plug_add_timed_shock));
        assertTrue(Gen2LockTest.await(() -> "1".equals(timer.timerFlag)));
        assertEquals("6", server.table("p9_timers").get(0).get("continueTime").getAsString()); // the shock time the page offers
        assertTrue(Gen2LockTest.await(() -> screen.bluetoothReply.startsWith("04")));
    }

    /** A timed vibration set a day ahead (hours and minutes at zero) is kept. */
    @Test
    public void timedVibrationADayAheadIsSet() throws Exception {
        AnalPlugActivity screen = open(Gen2LockTest.bind(server, PLUG, alice, 0));
        Tap.on(screen, screen.getString(R.string.timer));
        Tap.on(screen, screen.getString(R.string.timed_vibration));
        assertTrue(Gen2LockTest.await(() -> Tap.scrollTo(Tap.root(screen), screen.getString(R.string.shock_timing_off)) != null)); // no timer yet
        Tap.scrollTo(Tap.root(screen), screen.getString(R.string.plug_timing));
        Tap.on(screen, screen.getString(R.string.plug_timing)); // the delay: a day on the picker's first wheel
        java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(Tap.dialog(), wheels);
        wheels.get(0).setValue(1);
        Tap.on(screen, "OK");
        Tap.scrollTo(Tap.root(screen), screen.getString(R.string.shock_timing_off));
        Tap.on(screen, screen.getString(R.string.shock_timing_off));
        assertTrue(Gen2LockTest.await(() -> !server.table("p9_timers").isEmpty()));
        assertEquals(2, server.table("p9_timers").get(0).get("timerType").getAsInt());
    }

    /** With both sides bound in hardcore mode, the master hands shock control to the wearer. */
    @Test
    public void masterHandsShockControlOver() throws Exception {
        JsonObject b = Gen2LockTest.bind(server, HARDCORE_PLUG, alice, bob);
        AnalPlugActivity screen = open(b);
        assertTrue(Gen2LockTest.await(() -> screen.shockRole == 2));
        Tap.on(screen, screen.getString(R.string.shock_role));
        assertTrue(Gen2LockTest.await(() -> screen.shockRole == 1));
        assertEquals(1, b.get("shockRole").getAsInt());
        assertEquals(screen.getString(R.string.string_7f130420) + screen.getString(R.string.string_7f13041c),
                screen.binding.textFirst.getText().toString());
    }

    /** The plug's Set up (shown in hardcore mode) opens with its binding; its switch makes the private plug public. */
    @Test
    public void setUpMakesThePlugPublic() throws Exception {
        JsonObject b = Gen2LockTest.bind(server, HARDCORE_PLUG, alice, 0);
        b.addProperty("toyPublic", 1); // private: the switch shows off
        AnalPlugActivity plug = open(b);
        assertTrue(Gen2LockTest.await(() -> plug.bindingInfo != null));
        Tap.on(plug, plug.getString(R.string.set_up));
        AnalPlugSetUpActivity screen = Robolectric.buildActivity(AnalPlugSetUpActivity.class,
                Gen2LockTest.started(plug, AnalPlugSetUpActivity.class)).setup().get();
        Tap.on(screen, "plug_public");
        assertTrue(Gen2LockTest.await(() -> b.get("toyPublic").getAsInt() == 0));
        assertTrue(screen.binding.slideButton.getCheck_start());
    }

    /** In hardcore mode the wearer's Shock control asks the master for it (changing no role); the request screen closes. */
    @Test
    public void wearerAsksForShockControl() throws Exception {
        JsonObject b = Gen2LockTest.bind(server, HARDCORE_PLUG, bob, alice);
        AnalPlugActivity plug = open(b);
        assertTrue(Gen2LockTest.await(() -> plug.shockRole == 2));
        Tap.on(plug, plug.getString(R.string.shock_role));
        AnalPlugAuthorityActivity screen = Robolectric.buildActivity(AnalPlugAuthorityActivity.class,
                Gen2LockTest.started(plug, AnalPlugAuthorityActivity.class)).setup().get();
        Tap.on(screen, screen.getString(R.string.ask_control));
        assertTrue(Gen2LockTest.await(screen::isFinishing));
        assertEquals(screen.getString(2131952158), Gen2LockTest.toast());
        assertTrue(!b.has("shockRole"));
    }

    static void wheels(View view, java.util.List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
