/*
 * Robolectric tests of timing locks: adding manual or random time, using and cancelling saved
 * timing records, two edge cases (a refused refresh and leaving mid-request), and setting up a
 * vote on lock time. Robolectric only records the activities a screen starts, so each follow-on
 * screen is built by hand from its recorded intent, and results are handed back with
 * receiveResult. Checks read timingEnd on the stored binding row in toy. That value is an end time
 * in milliseconds, compared against the current clock, and cancelling sets it back to 0.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import taldedor.qiui.com.activity.equipment.AddTimeActivity;
import taldedor.qiui.com.activity.equipment.AddTimeManualActivity;
import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.activity.equipment.RandomActivity;
import taldedor.qiui.com.activity.equipment.VoteActivity;
import taldedor.qiui.com.activity.equipment.VoteActivity02;
import taldedor.qiui.com.activity.register.AreaCodeActivity;
import app.toy2.TimingLockFragment;
import app.toy2.TimingRecordFragment;
import app.toy2.TimingRecordListFragment;

@RunWith(RobolectricTestRunner.class)
public class ToyTimingTest {

    /**
     * The stored binding row, found again after bound in each test's setup.
     */
    private JsonObject toy;

    @Before
    public void start() throws Exception {
        Host.start();
        Host.signIn("13800000001");
        ToyLockTest.bound("80001");
        toy = AppServer.get().find("toy_bindings", "toyUid", "80001");
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Add-time as the timing page's title "+" opens it. */
    private static AddTimeActivity addTime() {
        // status is passed as an int here: 3 for the fully bound toy, while setUpAVote passes 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTimeActivity.class)
                .putExtra("title", "Chastity Lock").putExtra("toyUid", "80001").putExtra("status", 3);
        return Robolectric.buildActivity(AddTimeActivity.class, intent).setup().get();
    }

    /** The master adds one manual hour, postponed; it is saved and the timing lock starts. */
    @Test
    public void addManualHour() throws Exception {
        AddTimeActivity add = addTime();
        // Idling lets the screen's first load finish before its options are tapped.
        Host.idle();
        Tap.on(add, add.getString(R.string.manual_time));
        Tap.on(add, add.getString(R.string.random_postponed));
        // The manual screen is built from the intent that add-time recorded as started.
        AddTimeManualActivity manual = Robolectric.buildActivity(AddTimeManualActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        Tap.type(manual, manual.getString(R.string.toy_hours), "1");
        Tap.on(manual, manual.getString(R.string.ok));
        // One hour is 3,600,000 ms; requiring more than 3,500,000 ms still to run leaves 100 s for
        // the time the test itself takes.
        assertTrue(ToyLockTest.waitFor(() -> toy.has("timingEnd")
                && toy.get("timingEnd").getAsLong() > System.currentTimeMillis() + 3_500_000, 10000));
        // A dialog holding R.id.Effective must appear once the time is saved.
        assertTrue(ToyLockTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Effective) != null, 10000));
    }

    /** A random time from eight 30-minute panels, postponed; it is saved and used. */
    @Test
    public void addRandomTime() throws Exception {
        AddTimeActivity add = addTime();
        Host.idle();
        Tap.on(add, add.getString(R.string.random_time));
        Tap.on(add, add.getString(R.string.random_postponed));
        RandomActivity random = Robolectric.buildActivity(RandomActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        for (int page = 1; page <= 8; page++) { // each panel's tab, then 30 in the minutes of the panel shown
            // Each number tab brings its panel into the pager before that panel's minutes field is
            // filled.
            Tap.on(random, String.valueOf(page));
            ((android.widget.TextView) Tap.shown(ToyLockTest.shownPage(random, "pager_random_times"), random.getString(R.string.minute))).setText("30");
        }
        Tap.on(random, random.getString(R.string.toy_submit));
        // A dialog with R.id.tv_minute shows the drawn time before it is confirmed.
        assertTrue(ToyLockTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_minute) != null, 10000));
        Tap.on(random, random.getString(R.string.ok));
        // Every panel holds 30 minutes, so whichever one is drawn the lock runs 1,800,000 ms; the
        // bound of 1,700,000 ms again allows 100 s.
        assertTrue(ToyLockTest.waitFor(() -> toy.has("timingEnd")
                && toy.get("timingEnd").getAsLong() > System.currentTimeMillis() + 1_700_000, 10000));
    }

    /** The timing page lists a saved manual record; the master uses it, then cancels the lock. */
    @Test
    public void useAManualRecordThenCancel() throws Exception {
        JsonObject record = new JsonObject();
        // kind 1 puts the record on the manual list, and status 0 is its state before use;
        // leaveWhileARecordIsUsed waits for it to become 1.
        record.addProperty("toyUid", "80001");
        record.addProperty("userId", toy.get("controllerId").getAsInt());
        record.addProperty("kind", 1);
        record.addProperty("timingTime", 3600);
        record.addProperty("status", 0);
        record.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p6_timings", record);
        ProductActivity product = ToyLockTest.open("80001", 1, "C8:FD:19:00:08:01");
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getBindingStatus() == 3, 10000));
        Tap.on(product, product.getString(R.string.tab_records));
        // TimingRecordListFragment lives inside TimingLockFragment, so it is found through the
        // parent's child fragment manager.
        TimingRecordListFragment manual = ToyLockTest.fragment(ToyLockTest.fragment(product, TimingLockFragment.class), TimingRecordListFragment.class);
        assertTrue(ToyLockTest.waitFor(() -> manual.records.size() == 1, 10000));
        Tap.on(product, "layout_manual_root"); // the record's row
        Tap.on(product, "ok");
        // Using the record sets a timingEnd in the future on the stored binding.
        assertTrue(ToyLockTest.waitFor(() -> toy.has("timingEnd") && toy.get("timingEnd").getAsLong() > System.currentTimeMillis(), 10000));
        // Opened again, the device shows the running lock with its cancel icon.
        ProductActivity again = ToyLockTest.open("80001", 1, "C8:FD:19:00:08:01");
        // A freshly opened screen loads the running lock from the server.
        assertTrue(ToyLockTest.waitFor(() -> again.toyState.getTimingTime() > 0, 10000));
        Tap.on(again, again.getString(R.string.tab_records));
        // The cancel icon shows only once the records tab displays the running lock.
        assertTrue(ToyLockTest.waitFor(() -> Tap.shown(again, "timing_close") != null, 10000));
        Tap.on(again, again.getString(R.string.cancel_timing_lock)); // beside its icon
        // Cancelling sets timingEnd back to 0.
        assertTrue(ToyLockTest.waitFor(() -> toy.get("timingEnd").getAsLong() == 0, 10000));
    }

    /** The toy's binding is gone; the master pulls the random records to refresh, is refused, and the spinner stops. */
    @Test
    public void refusedRefreshStopsTheSpinner() throws Exception {
        JsonObject record = new JsonObject();
        // kind 2 puts this record on the random tab, which is opened before its fragment is looked
        // for.
        record.addProperty("toyUid", "80001");
        record.addProperty("userId", toy.get("controllerId").getAsInt());
        record.addProperty("kind", 2);
        record.addProperty("timingTime", 1800);
        record.addProperty("status", 0);
        record.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p6_timings", record);
        ProductActivity product = ToyLockTest.open("80001", 1, "C8:FD:19:00:08:01");
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getBindingStatus() == 3, 10000));
        Tap.on(product, product.getString(R.string.tab_records));
        Tap.on(product, product.getString(R.string.random_time));
        TimingRecordFragment random = ToyLockTest.fragment(ToyLockTest.fragment(product, TimingLockFragment.class), TimingRecordFragment.class);
        assertTrue(ToyLockTest.waitFor(() -> random.timingRecords.size() == 1, 10000));
        AppServer.get().table("toy_bindings").remove(toy); // both have left the toy meanwhile
        Tap.animate(product); // the tab's page slides in
        // The refresh layout has to be on screen before a refresh is started.
        assertTrue(Tap.onScreen(random.smartRefreshLayout));
        // the pull to refresh: this window is too short for a finger to drag the list past its header
        random.smartRefreshLayout.autoRefresh();
        // The spinner must return to None even though the server refuses the refresh.
        assertTrue(ToyLockTest.waitFor(() -> random.smartRefreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, 10000));
    }

    /** The master uses a manual record and leaves the device while the answer is on its way; the screen closes cleanly. */
    @Test
    public void leaveWhileARecordIsUsed() throws Exception {
        JsonObject record = new JsonObject();
        record.addProperty("toyUid", "80001");
        record.addProperty("userId", toy.get("controllerId").getAsInt());
        record.addProperty("kind", 1);
        record.addProperty("timingTime", 3600);
        record.addProperty("status", 0);
        record.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p6_timings", record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("title", "Chastity Lock").putExtra("bluetoothAddress", "C8:FD:19:00:08:01")
                .putExtra("toyUid", "80001").putExtra("typeId", 1).putExtra("isConnType", "0");
        // The controller is kept so the activity can be paused, stopped and destroyed when the
        // test chooses.
        org.robolectric.android.controller.ActivityController<ProductActivity> screen = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        ProductActivity product = screen.get();
        assertTrue(ToyLockTest.waitFor(() -> product.toyState.getBindingStatus() == 3, 10000));
        Tap.on(product, product.getString(R.string.tab_records));
        TimingRecordListFragment manual = ToyLockTest.fragment(ToyLockTest.fragment(product, TimingLockFragment.class), TimingRecordListFragment.class);
        assertTrue(ToyLockTest.waitFor(() -> manual.records.size() == 1, 10000));
        Tap.on(product, "layout_manual_root"); // the record's row
        Tap.shown(product, "ok").performClick(); // the use request goes out; the screen is left before its answer is handled
        // Waits up to 500 rounds of 20 ms, 10 s in all, for the server to mark the record used
        // (status 1). The main looper is not idled meanwhile, so the answer is not handled yet.
        for (int i = 0; i < 500 && record.get("status").getAsInt() != 1; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(500); // the answer waits on the main thread
        product.finish();
        // The screen goes through pause, stop and destroy while the answer is still queued.
        screen.pause().stop().destroy();
        // Only now does the queued answer run, on a destroyed screen; the test passes if that does
        // not throw and the lock was still saved.
        Host.idle();
        assertTrue(toy.has("timingEnd"));
    }

    /** A vote on lock time: audience, country, duration; it goes on to publishing. */
    @Test
    public void setUpAVote() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTimeActivity.class)
                .putExtra("title", "Chastity Lock").putExtra("toyUid", "80001").putExtra("status", 2);
        AddTimeActivity add = Robolectric.buildActivity(AddTimeActivity.class, intent).setup().get();
        Tap.on(add, add.getString(R.string.vote));
        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // Each option is scrolled into view before it is tapped.
        for (int key : new int[]{R.string.toy_female, R.string.other, R.string.toy_sub}) {
            Tap.scrollTo(Tap.root(vote), vote.getString(key));
            Tap.on(vote, vote.getString(key));
        }
        Tap.on(vote, vote.getString(R.string.choose_country));
        // The country picker is started for a result, built by hand and its chosen result handed
        // back to the vote screen.
        Intent toPicker = shadowOf(vote).getNextStartedActivityForResult().intent;
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class, toPicker).setup().get();
        Tap.on(picker, "(+86)：China");
        shadowOf(vote).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The chosen country shows with a trailing space.
        assertTrue(ToyLockTest.texts(vote).contains("China "));
        Tap.scrollTo(Tap.root(vote), vote.getString(R.string.next));
        Tap.tap(Tap.root(vote), vote.getString(R.string.next));
        // The duration screen is built from the intent the vote screen recorded after Next.
        VoteActivity02 duration = Robolectric.buildActivity(VoteActivity02.class, shadowOf(vote).getNextStartedActivity()).setup().get();
        Tap.type(duration, duration.getString(R.string.input_authority_timing_hint), "2");
        Tap.type(duration, duration.getString(R.string.toy_hours), "5");
        Tap.scrollTo(Tap.root(duration), duration.getString(R.string.next));
        Tap.tap(Tap.root(duration), duration.getString(R.string.next));
        Intent publish = shadowOf(duration).getNextStartedActivity();
        // Next on the duration screen must lead to the publishing screen.
        assertTrue(publish.getComponent().getClassName().endsWith("PublishPostActivity"));
        // voteEndTime "300" matches the 5 typed under the hours hint, times 60.
        org.junit.Assert.assertEquals("300", publish.getStringExtra("voteEndTime"));
        org.junit.Assert.assertEquals("80001", publish.getStringExtra("toyUid"));
    }
}
