/*
 * Robolectric tests drive the Gen2 lock's and key box's timing screens with taps, time pickers and
 * typed values, then check what reached the server field inherited from AliceAndBobTest. Each test
 * first binds a device with Gen2LockTest.bind and opens a screen with Gen2LockTest.open. It then
 * waits on screen or fragment fields through await before each next step. At the end it checks the
 * last toast and the rows in p6_timings or p6_shocks, or fields of the binding object that bind
 * returned. The record and fillSlots helpers are shared by several tests, and closeScreens runs
 * after each one.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldedor.qiui.com.Gen2LockTest.await;
import static taldedor.qiui.com.Gen2LockTest.bind;
import static taldedor.qiui.com.Gen2LockTest.toast;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.timing3.ManualTimingFragment;
import app.timing3.RandomTimingFragment;
import app.timing3.TimingRecordFragment;
import app.ui.ToyTimingFragment;
import org.robolectric.shadows.ShadowDialog;

import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockConditionActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity;
import taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity;
import taldedor.qiui.com.activity.equipment.keybox.KeyBoxTaskActivity;
import taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity;

/** The timing records and timing locks of the Gen2 lock (pages the other device screens share). */
@RunWith(RobolectricTestRunner.class)
public class Gen2TimingTest extends AliceAndBobTest {

    /**
     * Runs after every test, so screens opened by one test are closed before the next test builds
     * its own.
     */
    @After
    public void closeScreens() {
        Gen2LockTest.closeAll();
    }

    /**
     * Inserts a timing record owned by alice for the Gen2 toy and returns the object that insert
     * gives back; tests read its "id" afterwards to match it against the binding's timingId. The
     * kind values the tests pass are 1 for the manual record and 2 for the random one, and seconds
     * is the duration, so record(1, 600) is a ten-minute record.
     */
    JsonObject record(int kind, int seconds) {
        JsonObject r = new JsonObject();
        r.addProperty("toyUid", Gen2LockTest.GEN2);
        r.addProperty("userId", alice);
        r.addProperty("kind", kind);
        r.addProperty("timingTime", seconds);
        // Both flags start at 0; the screens under test are expected to list a record in this
        // state as one that can still be used.
        r.addProperty("status", 0);
        r.addProperty("state", 0);
        return server.insert("p6_timings", r);
    }

    /** Taps each of the eight slots of a random timing page by its word and types its minutes (10 to 17). */
    static void fillSlots(android.app.Activity screen, View page, Fragment[] slots) throws Exception {
        // Maps slot index to its label, so slot i is opened by tapping the word day(i+1); the
        // order must match the slots array the caller passes.
        int[] words = {R.string.day1, R.string.day2, R.string.day3, R.string.day4,
                R.string.day5, R.string.day6, R.string.day7, R.string.day8};
        for (int i = 0; i < 8; i++) {
            // The page scrolls, so the word is brought on screen first; a tap on a view that is
            // not shown would not reach it.
            Tap.scrollTo(page, screen.getString(words[i]));
            Tap.in(page, screen.getString(words[i]));
            Fragment slot = slots[i];
            // The slot's view is only there after the tap has taken effect, so the wait checks
            // both that the view exists and that its minute field can be scrolled to before text
            // is set.
            assertTrue(await(() -> slot.getView() != null && Tap.scrollTo(slot.getView(), screen.getString(R.string.minute)) != null));
            ((TextView) Tap.shown(slot.getView(), screen.getString(R.string.minute))).setText(String.valueOf(10 + i));
        }
    }

    /** The master sees the manual record on the lock's first page and puts it to use. */
    @Test
    public void gen2TimingRecordIsUsed() throws Exception {
        // The binding object is kept because the final assertions read timingId and timingEnd from
        // it after the record has been used.
        JsonObject lock = bind(server, Gen2LockTest.GEN2, alice, bob);
        JsonObject record = record(1, 600);
        Gen2LockActivity screen = Gen2LockTest.open(Gen2LockActivity.class,
                Gen2LockTest.device(Gen2LockTest.GEN2, Gen2LockTest.GEN2_ADDRESS, 4));
        TimingRecordFragment page = screen.mainFragment;
        // Waits for the page's list to load exactly the one manual record inserted above before
        // tapping it.
        assertTrue(await(() -> page.manualRecords.size() == 1));
        Tap.scrollTo(Tap.root(screen), "time");
        Tap.on(screen, "time"); // the record's row, by its time as the list shows it
        // The used record leaves the page's list, which is the sign that the use call has
        // finished.
        assertTrue(await(() -> page.manualRecords.isEmpty()));
        assertEquals(screen.getString(R.string.operation_successful), toast());
        // The lock now points at the record inserted above, found by its server-assigned id.
        assertEquals(record.get("id").getAsString(), lock.get("timingId").getAsString());
        // The record lasts 600 s, so the end should be about now + 600,000 ms; the 10-second
        // margin (590,000) leaves room for the time the test itself takes.
        assertTrue(lock.get("timingEnd").getAsLong() > System.currentTimeMillis() + 590_000);
    }

    /** The master sets a manual timing lock of 1 h 30 min and keeps it for later. */
    @Test
    public void gen2ManualTimingIsSaved() throws Exception {
        bind(server, Gen2LockTest.GEN2, alice, bob);
        Gen2LockTimingLockActivity screen = Gen2LockTest.open(Gen2LockTimingLockActivity.class,
                new Intent().putExtra("toyUid", Gen2LockTest.GEN2).putExtra("Status", 3));
        Tap.on(screen, screen.getString(R.string.gen2_manual));
        ManualTimingFragment page = screen.manualFragment;
        assertTrue(await(() -> page.isDataLoaded && page.toyUid != null)); // the record count has come
        Tap.in(page.getView(), screen.getString(R.string.duration));
        // 1 h and 30 min give 3600 + 1800 = 5400 seconds, the value checked in the saved row
        // below.
        Gen2LockTest.pick("H", 1);
        Gen2LockTest.pick("M", 30);
        Tap.on(screen, screen.getString(android.R.string.ok));
        Tap.scrollTo(page.getView(), screen.getString(R.string.string_7f13088e));
        Tap.in(page.getView(), screen.getString(R.string.string_7f13088e));
        // The screen finishing is the sign that the save was accepted.
        assertTrue(await(screen::isFinishing));
        assertEquals(screen.getString(R.string.saved_successfully), toast());
        assertEquals(5400, server.find("p6_timings", "toyUid", Gen2LockTest.GEN2).get("timingTime").getAsInt());
    }

    /** From the key box's Task button, the wearer sees the master's random record and uses it. */
    @Test
    public void keyBoxTaskRecordIsUsed() throws Exception {
        // The user arguments come in the opposite order to the other tests in this file.
        JsonObject box = bind(server, "60006", bob, alice);
        JsonObject record = record(2, 900);
        // The toy is changed on the object insert returned, after insertion; the later wait for
        // exactly one record on toy 60006 depends on this change being seen by the task screen.
        record.addProperty("toyUid", "60006");
        KeyBoxActivity keyBox = Gen2LockTest.open(KeyBoxActivity.class,
                Gen2LockTest.device("60006", "C8:FD:19:00:06:06", 6));
        // The Task button is tapped only once the box's binding info has loaded, so the tap has a
        // bound toy to act on.
        assertTrue(await(() -> keyBox.toyBindingInfo != null));
        Tap.on(keyBox, keyBox.getString(R.string.task));
        // Robolectric does not open the next activity itself; the started intent is taken from the
        // shadow and opened by hand.
        Intent next = shadowOf(keyBox).getNextStartedActivity();
        KeyBoxTaskActivity screen = Gen2LockTest.open(KeyBoxTaskActivity.class, next);
        assertTrue(await(() -> screen.records.size() == 1));
        Tap.on(screen, screen.getString(R.string.use));
        assertTrue(await(() -> box.has("timingId")));
        assertEquals(record.get("id").getAsString(), box.get("timingId").getAsString());
        // Using the record stores its kind (2) on the box as timingType alongside its id.
        assertEquals("2", box.get("timingType").getAsString());
    }

    /** The key box's master sets a 2-hour manual timing lock and starts it at once. */
    @Test
    public void keyBoxManualTimingStarts() throws Exception {
        JsonObject box = bind(server, "60006", alice, bob);
        KeyBoxTimingLockActivity screen = Gen2LockTest.open(KeyBoxTimingLockActivity.class,
                new Intent().putExtra("toyUid", "60006").putExtra("Status", 3));
        Tap.on(screen, screen.getString(R.string.gen2_manual));
        ToyTimingFragment page = screen.manualFragment;
        assertTrue(await(() -> page.isDataLoaded && page.toyUid != null)); // the record count has come
        // Use now is chosen before the duration, so saving should also start the lock; this is why
        // the box gets a timingId here and not just a saved record.
        Tap.in(page.getView(), screen.getString(R.string.use_now));
        Tap.in(page.getView(), screen.getString(R.string.duration));
        Gen2LockTest.pick("H", 2);
        Tap.on(screen, screen.getString(android.R.string.ok));
        Tap.in(page.getView(), screen.getString(R.string.string_7f13088e));
        assertTrue(await(() -> box.has("timingId")));
        JsonObject record = server.find("p6_timings", "toyUid", "60006");
        // 2 hours is 2 × 3600 = 7200 seconds.
        assertEquals(7200, record.get("timingTime").getAsInt());
        assertEquals(record.get("id").getAsString(), box.get("timingId").getAsString());
    }

    /** Each of the key box's timing tabs opens its own page. */
    @Test
    public void keyBoxTabsOpenTheirPages() throws Exception {
        bind(server, "60006", alice, bob);
        KeyBoxTimingLockActivity screen = Gen2LockTest.open(KeyBoxTimingLockActivity.class,
                new Intent().putExtra("toyUid", "60006").putExtra("Status", 3));
        Tap.on(screen, screen.getString(R.string.gen2_vote));
        // Each tab is checked by the pager index it moves to: vote to 2, conditions to 3, manual
        // to 1. Ending on manual also shows that a tab can move the pager back to a lower index.
        assertEquals(2, screen.binding.viewPager.getCurrentItem());
        Tap.on(screen, screen.getString(R.string.gen2_conditions));
        assertEquals(3, screen.binding.viewPager.getCurrentItem());
        Tap.on(screen, screen.getString(R.string.gen2_manual));
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
    }

    /** On the key box's Random tab the master fills the eight slots, spins and keeps the drawn time. */
    @Test
    public void keyBoxRandomTimingIsSaved() throws Exception {
        bind(server, "60006", alice, bob);
        KeyBoxTimingLockActivity screen = Gen2LockTest.open(KeyBoxTimingLockActivity.class,
                new Intent().putExtra("toyUid", "60006").putExtra("Status", 3));
        Tap.on(screen, screen.getString(R.string.gen2_random));
        app.ui.RandomTimingFragment page = screen.randomFragment;
        assertTrue(await(() -> page.isDataLoaded && page.toyUid != null)); // the record count has come
        // The key box page keeps its eight slots in fields slot1 to slot8, while the Gen2 page
        // below uses panel1 to panel8; fillSlots takes them as an array in day order.
        Fragment[] slots = {page.slot1, page.slot2, page.slot3, page.slot4, page.slot5, page.slot6, page.slot7, page.slot8};
        fillSlots(screen, page.getView(), slots);
        Tap.scrollTo(page.getView(), screen.getString(R.string.spin));
        Tap.in(page.getView(), screen.getString(R.string.spin));
        // The spin result is shown in a dialog, which must be up and showing before its confirm
        // button can be tapped.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Tap.on(screen, "confirm");
        assertTrue(await(screen::isFinishing));
        assertEquals(screen.getString(R.string.set_timer_success), toast());
        // The slots hold 10 to 17 minutes, so whichever one the spin draws, the stored seconds
        // divided by 60 fall in that range.
        int minutes = server.find("p6_timings", "toyUid", "60006").get("timingTime").getAsInt() / 60;
        assertTrue(minutes >= 10 && minutes <= 17);
    }

    /** From the lock's timed-shock page, the master plans a 5-second shock an hour from now. */
    @Test
    public void gen2TimedShockIsPlanned() throws Exception {
        bind(server, Gen2LockTest.GEN2, alice, bob);
        Gen2LockActivity lock = Gen2LockTest.open(Gen2LockActivity.class,
                Gen2LockTest.device(Gen2LockTest.GEN2, Gen2LockTest.GEN2_ADDRESS, 4));
        // The timed-shock entry is only tapped after the screen's status field reaches 3, which
        // the test treats as ready.
        assertTrue(await(() -> lock.status == 3));
        Tap.on(lock, lock.getString(R.string.gen2_timed_shock));
        // The function page must have loaded its data before the add button is tapped.
        assertTrue(await(() -> lock.functionFragment.isDataLoaded));
        Tap.on(lock, lock.getString(R.string.add_shock));
        Gen2LockTimedElectricShockActivity screen = Gen2LockTest.open(Gen2LockTimedElectricShockActivity.class,
                Gen2LockTest.started(lock, Gen2LockTimedElectricShockActivity.class));
        Tap.on(screen, screen.getString(R.string.start_in));
        // One hour before the shock starts gives the 3600 checked in beginElectricTime below.
        Gen2LockTest.pick("H", 1);
        Tap.on(screen, screen.getString(android.R.string.ok));
        Tap.on(screen, screen.getString(R.string.duration));
        assertTrue(await(() -> Tap.find(Tap.dialog(), "view_time_pickerHour") != null)); // a loading dialog goes first
        View wheel = Tap.shown(Tap.dialog(), "view_time_pickerHour");
        Gen2LockTest.turn(wheel, 4); // 1s, 2s, … : to 5s
        // A full back key press, both down and up, is sent to the wheel's window.
        wheel.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        wheel.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The control id_7f0a07b3 is slid to 0.6 of its length before the shock is created.
        Gen2LockTest.slide(Tap.shown(Tap.root(screen), "id_7f0a07b3"), 0.6f);
        Tap.on(screen, screen.getString(R.string.create_shock));
        assertTrue(await(screen::isFinishing));
        JsonObject shock = server.find("p6_shocks", "toyUid", Gen2LockTest.GEN2);
        // Turning the wheel 4 steps from 1 s lands on 5 s.
        assertEquals(5, shock.get("electricShockTime").getAsInt());
        assertEquals(3600, shock.get("beginElectricTime").getAsInt());
    }

    /** A planned shock 62 s away counts down as 1 min 1 s, then 1 min 0 s. */
    @Test
    public void gen2TimedShockCountdownShowsZeroSeconds() throws Exception {
        bind(server, Gen2LockTest.GEN2, alice, bob);
        // lastTime 62 is 1 min 2 s, so the countdown starts with 1 in the minutes field and 2 in
        // the seconds field.
        Gen2LockTimedElectricShockActivity screen = Gen2LockTest.open(Gen2LockTimedElectricShockActivity.class, new Intent()
                .putExtra("toyUid", Gen2LockTest.GEN2).putExtra("type", "1").putExtra("lastTime", 62L)
                .putExtra("shockModel", 1).putExtra("shockVolt", 1).putExtra("electricShockTime", 5).putExtra("uid", 1));
        // The wait passes only when minutes still show 1 and seconds show 0, that is after 2
        // ticks. This checks that zero seconds is displayed as 0 and that the minute is not
        // dropped early.
        assertTrue(await(() -> screen.binding.sixthText.isShown() && "1".equals(screen.binding.sixthText.getText().toString())
                && "0".equals(screen.binding.valueText.getText().toString())));
    }

    /** The master sets the audience and vote time of a timing vote, then goes on to publish it. */
    @Test
    public void gen2VoteConditionsLeadToPublishing() throws Exception {
        bind(server, Gen2LockTest.GEN2, alice, bob);
        Gen2LockTimingLockActivity screen = Gen2LockTest.open(Gen2LockTimingLockActivity.class,
                new Intent().putExtra("toyUid", Gen2LockTest.GEN2).putExtra("Status", 3));
        Tap.on(screen, screen.getString(R.string.gen2_vote));
        assertTrue(await(() -> screen.referendumFragment.isDataLoaded && screen.referendumFragment.toyUid != null));
        View page = screen.referendumFragment.getView();
        Tap.scrollTo(page, screen.getString(R.string.audience));
        Tap.in(page, screen.getString(R.string.audience));
        // Tapping the audience row starts the condition screen; its intent is taken here and
        // opened by hand.
        Intent pick = Gen2LockTest.started(screen, Gen2LockConditionActivity.class);
        Gen2LockConditionActivity audience = Gen2LockTest.open(Gen2LockConditionActivity.class, pick);
        Tap.scrollTo(Tap.root(audience), audience.getString(R.string.account_male));
        Tap.on(audience, audience.getString(R.string.account_male));
        Tap.scrollTo(Tap.root(audience), audience.getString(R.string.orientation1));
        Tap.on(audience, audience.getString(R.string.orientation1));
        Tap.scrollTo(Tap.root(audience), audience.getString(R.string.attribute1));
        Tap.on(audience, audience.getString(R.string.attribute1));
        Tap.scrollTo(Tap.root(audience), audience.getString(R.string.string_7f13088e));
        Tap.on(audience, audience.getString(R.string.string_7f13088e));
        // Robolectric does not send the result back between activities, so the condition screen's
        // result intent is delivered to the vote screen by hand, with the same request intent.
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(audience).getResultIntent());
        Tap.scrollTo(page, screen.getString(R.string.gen2_minutes));
        // 60 is typed into the gen2_minutes field after the audience result has come back.
        Tap.type(screen, screen.getString(R.string.gen2_minutes), "60");
        Tap.scrollTo(page, screen.getString(R.string.vote_days));
        // Vote days is chosen first, which the test relies on to make the gen2_days field
        // available for typing.
        Tap.in(page, screen.getString(R.string.vote_days));
        Tap.scrollTo(page, screen.getString(R.string.gen2_days));
        Tap.type(screen, screen.getString(R.string.gen2_days), "2");
        Tap.scrollTo(page, screen.getString(R.string.gen2_publish));
        Tap.in(page, screen.getString(R.string.gen2_publish));
        Intent publish = Gen2LockTest.started(screen, PublishPostActivity.class);
        // 2 days are passed on in minutes: 2 × 24 × 60 = 2880, as a string extra.
        assertEquals("2880", publish.getStringExtra("voteEndTime"));
        assertEquals(Gen2LockTest.GEN2, publish.getStringExtra("toyUid"));
    }

    /** The master fills the eight durations of a random timing lock, spins, and keeps the result. */
    @Test
    public void gen2RandomTimingIsSaved() throws Exception {
        bind(server, Gen2LockTest.GEN2, alice, bob);
        Gen2LockTimingLockActivity screen = Gen2LockTest.open(Gen2LockTimingLockActivity.class,
                new Intent().putExtra("toyUid", Gen2LockTest.GEN2).putExtra("Status", 3));
        Tap.on(screen, screen.getString(R.string.gen2_random));
        RandomTimingFragment page = screen.randomFragment;
        assertTrue(await(() -> page.isDataLoaded && page.toyUid != null)); // the record count has come
        // Slots are taken from the page's panel fields in day order, matching the words fillSlots
        // taps.
        Fragment[] slots = {page.panel1, page.panel2, page.panel3, page.panel4, page.panel5, page.panel6, page.panel7, page.panel8};
        fillSlots(screen, page.getView(), slots);
        Tap.scrollTo(page.getView(), screen.getString(R.string.spin));
        Tap.in(page.getView(), screen.getString(R.string.spin));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // On this screen the spin dialog is confirmed through the view named button_a, while the
        // key box uses confirm.
        Tap.on(screen, "button_a");
        assertTrue(await(screen::isFinishing));
        // The row is looked up by kind 2, and the check accepts any of the slot times: 10 × 60 =
        // 600 to 17 × 60 = 1020 seconds.
        int seconds = server.find("p6_timings", "kind", "2").get("timingTime").getAsInt();
        assertTrue(seconds >= 600 && seconds <= 1020);
    }

    /** Rule: a manual timing lock of 00:00:00 is refused on the screen and nothing is saved. */
    @Test
    public void emptyManualTimingIsRefused() throws Exception {
        bind(server, Gen2LockTest.GEN2, alice, bob);
        Gen2LockTimingLockActivity screen = Gen2LockTest.open(Gen2LockTimingLockActivity.class,
                new Intent().putExtra("toyUid", Gen2LockTest.GEN2).putExtra("Status", 3));
        Tap.on(screen, screen.getString(R.string.gen2_manual));
        ManualTimingFragment page = screen.manualFragment;
        assertTrue(await(() -> page.isDataLoaded && page.toyUid != null)); // the record count has come
        // Save is tapped with no duration picked, so all three parts are zero.
        Tap.scrollTo(page.getView(), screen.getString(R.string.string_7f13088e));
        Tap.in(page.getView(), screen.getString(R.string.string_7f13088e));
        assertEquals(screen.getString(R.string.time_cannot_be_empty), toast());
        // find gives null when no row matches, so no timing row was stored for the toy.
        assertEquals(null, server.find("p6_timings", "toyUid", Gen2LockTest.GEN2));
    }
}
