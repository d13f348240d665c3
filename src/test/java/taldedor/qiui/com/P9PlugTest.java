package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.timer.AnalPlugTimerFragment;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugSetUpActivity;
import taldedor.qiui.com.activity.transparent.AnalPlugAuthorityActivity;

/** P9: the anal plug over the BluetoothKit stand-in and the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class P9PlugTest extends AliceAndBobTest {

    static final String PLUG = "P9T0009";

    AnalPlugActivity open(JsonObject binding) throws Exception {
        AnalPlugActivity screen = Robolectric.buildActivity(AnalPlugActivity.class,
                P6LockTest.device(PLUG, "C8:FD:19:00:09:09", 9)).setup().get();
        assertTrue(P6LockTest.await(() -> screen.connectState == 2 && screen.battery == 80));
        return screen;
    }

    /** P9.01: the plug connects, takes its session token and reports its battery; the screen names it. */
    @Test
    public void plugConnectsAndShowsItsState() throws Exception {
        JsonObject b = P6LockTest.bind(server, PLUG, alice, 0);
        AnalPlugActivity screen = open(b);
        assertEquals("Anal Plug", screen.binding.textFourth.getText().toString());
        assertTrue(b.has("token"));
    }

    /** P9.02: a shock mode at level 1, locked on, goes to the plug as a long shock frame. */
    @Test
    public void instantShockIsSent() throws Exception {
        P6LockTest.bind(server, PLUG, alice, 0);
        AnalPlugActivity screen = open(null);
        Tap.on(screen, screen.getString(R.string.p9_shock_1));
        Tap.on(screen, screen.getString(R.string.p9_level_up));
        Tap.on(screen, screen.getString(R.string.p9_lock));
        assertTrue(P6LockTest.await(() -> !P6LockTest.toast().isEmpty()));
        assertEquals(screen.getString(R.string.string_7f13042d) + "!", P6LockTest.toast());
        assertTrue(screen.bluetoothReply.startsWith("04"));
    }

    /** P9.03: a timed shock set on the Timer tab is kept, written to the plug and shown as running. */
    @Test
    public void timedShockIsSet() throws Exception {
        P6LockTest.bind(server, PLUG, alice, 0);
        AnalPlugActivity screen = open(null);
        screen.binding.layoutEighth.performClick();
        assertTrue(P6LockTest.await(() -> screen.timerFragment.firstFragment != null && screen.timerFragment.firstFragment.binding != null));
        AnalPlugTimerFragment timer = screen.timerFragment.firstFragment;
        assertTrue(P6LockTest.await(() -> "00".equals(timer.binding.dayText.getText().toString()))); // no timer yet
        timer.binding.minuteText.setText("01");
        timer.binding.shockTimeText.setText("5s");
        timer.binding.intensitySeekBar.setProgress(2);
        Tap.in(timer.getView(), "\u6dfb\u52a0\u5b9a\u65f6\u7535\u51fb"); // "add timed shock", as the page words it
        assertTrue(P6LockTest.await(() -> "1".equals(timer.timerFlag)));
        assertEquals("5", server.table("p9_timers").get(0).get("continueTime").getAsString());
        assertTrue(P6LockTest.await(() -> screen.bluetoothReply.startsWith("04")));
    }

    /** P9.04: with both sides bound in hardcore mode, the master hands shock control to the wearer. */
    @Test
    public void masterHandsShockControlOver() throws Exception {
        JsonObject b = P6LockTest.bind(server, PLUG, alice, bob);
        b.addProperty("hardcoreMode", 3);
        AnalPlugActivity screen = open(b);
        assertTrue(P6LockTest.await(() -> screen.shockRole == 2));
        screen.binding.layoutTop.performClick();
        assertTrue(P6LockTest.await(() -> screen.shockRole == 1));
        assertEquals(1, b.get("shockRole").getAsInt());
        assertEquals(screen.getString(R.string.string_7f130420) + screen.getString(R.string.string_7f13041c),
                screen.binding.textFirst.getText().toString());
    }

    /** P9.05: the plug's Set up opens with its binding; making it public is kept by the server. */
    @Test
    public void setUpMakesThePlugPublic() throws Exception {
        JsonObject b = P6LockTest.bind(server, PLUG, alice, 0);
        AnalPlugActivity plug = open(b);
        assertTrue(P6LockTest.await(() -> plug.bindingInfo != null));
        plug.binding.layoutSecond.performClick();
        AnalPlugSetUpActivity screen = Robolectric.buildActivity(AnalPlugSetUpActivity.class,
                P6LockTest.started(plug, AnalPlugSetUpActivity.class)).setup().get();
        screen.new ActionHandler().onPublicToggle();
        assertTrue(P6LockTest.await(() -> b.get("toyPublic").getAsInt() == 1));
    }

    /** P9.04: in hardcore mode the wearer asks the master for shock control; the screen closes. */
    @Test
    public void wearerAsksForShockControl() throws Exception {
        P6LockTest.bind(server, PLUG, bob, alice).addProperty("hardcoreMode", 3);
        AnalPlugAuthorityActivity screen = Robolectric.buildActivity(AnalPlugAuthorityActivity.class,
                new Intent().putExtra("type", "1").putExtra("toyUid", PLUG)).setup().get();
        Tap.on(screen, screen.getString(R.string.p9_ask_control));
        assertTrue(P6LockTest.await(screen::isFinishing));
        assertEquals(screen.getString(2131952158), P6LockTest.toast());
    }

    /** The wearer may not hand control over (only the master may). */
    @Test
    public void wearerCannotUpdateRoles() throws Exception {
        JsonObject b = P6LockTest.bind(server, PLUG, bob, alice);
        b.addProperty("hardcoreMode", 3);
        AnalPlugActivity screen = open(b);
        screen.updateRole("1", "2");
        assertTrue(P6LockTest.await(() -> P6LockTest.toast().contains("only the master")));
        assertTrue(!b.has("shockRole"));
    }
}
