/*
 * Robolectric tests of the strike pad screens, run against an AppServer loaded from example.json
 * with two signed-up users. Most tests bind the pad through Gen2LockTest.bind, build
 * StrikePadActivity for a simulated device at a fixed address, and wait through Gen2LockTest.await
 * until deviceState reaches 2 and a pad reply arrives. Only then do they tap, push a chat message,
 * or drag a slider, and assert on screen fields, toasts, or the bound row that the app's requests
 * change. One test swaps in its own device data through the server.data property, which stop
 * clears. The ranking tests seed p9_games rows with game and read the leaderboard screens.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPreferences;
import app.handler.UseRecordFragment;
import server.AppServer;
import taldedor.qiui.com.activity.equipment.strikepad.RankingListActivity;
import taldedor.qiui.com.activity.equipment.strikepad.RankingSongListActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StrikePadActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StrikePadRecordDetailsActivity;

/** The strike pad, its use records, and the song rankings, against the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class StrikePadTest {

    /**
     * The pad's device uid, used both when binding it on the server and in the device intent.
     */
    static final String PAD = "90005";

    AppServer server;
    AppPreferences prefs;
    int alice;
    int bob;

    @Before
    public void start() throws Exception {
        // The server starts from the example data file, which holds both accounts used below.
        server = Host.start(AppServer.DIR + "/example.json");
        prefs = Host.signIn("13800000001");
        alice = Integer.parseInt(prefs.getUid());
        // The second user's id is looked up by userName; get("id") fails with a
        // NullPointerException if the data file lacks that user.
        bob = server.find("users", "userName", "13800000002").get("id").getAsInt();
    }

    @After
    public void stop() {
        Host.stop();
        // Cleared after the server stops, so a data path set by one test does not reach the tests
        // that follow.
        System.clearProperty("server.data"); // one case names its own data file
    }

    /**
     * Inserts a public game of userId on musicId with a score, and returns the inserted row. The
     * download path is "games/" plus the name.
     */
    JsonObject game(int userId, int musicId, int score, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("userId", userId);
        g.addProperty("musicId", musicId);
        g.addProperty("score", score);
        g.addProperty("templateName", name);
        g.addProperty("downloadUrl", "games/" + name);
        g.addProperty("isPublic", "1");
        return server.insert("p9_games", g);
    }

    /** The pad connects, takes its token, reports its battery, and its first strike is read and counted. */
    @Test
    public void padConnectsAndReadsAStrike() throws Exception {
        // Binds the pad to the signed-in user, passing 0 as the last argument, as every
        // single-user case here does.
        Gen2LockTest.bind(server, PAD, alice, 0);
        StrikePadActivity screen = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        // Connected means deviceState 2 together with this exact reply having arrived.
        assertTrue(Gen2LockTest.await(() -> screen.deviceState == 2 && "a50603000096".equals(screen.receivedData)));
        assertEquals("80", prefs.getBluetoothNotificationElectricity());
        // The same reply is expected to parse to a strength of 50.
        assertEquals(50, screen.parseStrength(screen.receivedData));
        assertEquals("Strike Pad", prefs.getToyName());
        assertTrue(Gen2LockTest.await(() -> "1".equals(screen.strikeFragment.binding.countText.getText().toString()))); // the master's hit counter
    }

    /** Ending the session resets the pad's clock and reads its stored strikes (none kept). */
    @Test
    public void endingResetsTheClockAndReadsStoredStrikes() throws Exception {
        Gen2LockTest.bind(server, PAD, alice, 0);
        StrikePadActivity screen = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        // Waits until the latest reply holds "03" at offset 4, the first pad reply these tests act
        // on.
        assertTrue(Gen2LockTest.await(() -> screen.deviceState == 2 && screen.receivedData != null && screen.receivedData.startsWith("03", 4)));
        Tap.on(screen, screen.getString(R.string.connect)); // connected, it ends the session
        Tap.on(screen, screen.getString(R.string.end_session));
        assertTrue(Gen2LockTest.await(() -> Gen2LockTest.toast().equals(screen.getString(R.string.no_data_to_save))));
        // Ending the session leaves exactly four commands queued for the pad.
        assertEquals(4, screen.commandList.size());
    }

    /** A stored strike whose upload the storage service refuses: the reading dialog closes all the same. */
    @Test
    public void refusedStoredStrikeUploadClosesTheReadingDialog() throws Exception {
        // A temporary device data file whose replies make the pad report one stored strike;
        // deleteOnExit removes it when the JVM ends.
        java.io.File data = java.io.File.createTempFile("pad", ".json"); // the pad keeps one strike
        data.deleteOnExit();
        // One bluetooth entry at the same address as the device intent, with a fixed reply for
        // each command code.
        java.nio.file.Files.write(data.toPath(), ("{\"bluetooth\":[{\"address\":\"C8:FD:19:00:09:05\",\"name\":\"P9-PAD\",\"rssi\":-50,\"advertised\":\"\","
                + "\"reply\":{\"01\":\"A5010150\",\"02\":\"A5020150\",\"05\":\"A5050150\",\"06\":\"A50603000096\",\"07\":\"A5070150\",\"08\":\"A5080150\","
                + "\"0A\":\"A50A04000096030F0A1E050101\",\"0D\":\"A50D04CC000000000000000000\"}}]}").getBytes());
        // Set before the activity is built; stop clears it again.
        System.setProperty("server.data", data.getPath());
        // The upload-signing route throws AppServer.Fail, so uploading the stored strike fails.
        server.route("/feign/file/aliyun/getOssSign", req -> { throw new AppServer.Fail("refused"); });
        Gen2LockTest.bind(server, PAD, alice, 0);
        StrikePadActivity screen = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        assertTrue(Gen2LockTest.await(() -> screen.deviceState == 2 && screen.receivedData != null && screen.receivedData.startsWith("03", 4)));
        Tap.on(screen, screen.getString(R.string.connect));
        Tap.on(screen, screen.getString(R.string.end_session));
        assertTrue(Gen2LockTest.await(() -> Gen2LockTest.toast().equals("OSS file error")));
        // After the refused upload the strike stays pending, and the loading dialog must still
        // close.
        assertEquals(1, screen.pendingRecords.size());
        assertTrue(Gen2LockTest.await(() -> !screen.loadingDialog.isShowing()));
    }

    /** The master asks for the connected pad's state (push 900001): the wearer is told and confirms, which ends the session. */
    @Test
    public void mastersStateRequestShowsTheWarning() throws Exception {
        // The chat client is started with the application and must be open on both ends before the
        // push, or the push could reach no socket.
        taldedor.qiui.com.im.websocketapp.AppManager.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(Host.waitFor(() -> server.chat.connected(alice), 10000));
        assertTrue(Host.waitFor(() -> taldedor.qiui.com.im.websocketapp.AppManager.getInstance().getSocketClient() != null
                && taldedor.qiui.com.im.websocketapp.AppManager.getInstance().getSocketClient().isOpen(), 10000));
        // The other user is the pad's bound user here, with the signed-in user passed as the last
        // argument.
        Gen2LockTest.bind(server, PAD, bob, alice);
        StrikePadActivity screen = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        assertTrue(Gen2LockTest.await(() -> screen.deviceState == 2));
        JsonObject push = new JsonObject();
        push.addProperty("pushCode", "toy_push_900001");
        push.addProperty("userId", bob);
        // A state-request push that names the other user is sent to the signed-in user's chat
        // connection.
        server.chat.push(alice, push);
        assertTrue(Gen2LockTest.await(() -> screen.warningDialog != null && screen.warningDialog.isShowing()));
        // Searching only the warning dialog's window keeps the tap off other dialogs' buttons with
        // the same label.
        Tap.tap(screen.warningDialog.getWindow().getDecorView(), screen.getString(R.string.plug_ok)); // other screens' dialogs may show too
        // Confirming the warning ends the session by finishing the screen.
        assertTrue(screen.isFinishing());
    }

    /** With the pad connected, a new voltage level is kept and written to the pad. */
    @Test
    public void voltageIsSet() throws Exception {
        // The bound row is kept, because the app's requests set fields on it that are read below.
        JsonObject b = Gen2LockTest.bind(server, PAD, alice, 0);
        StrikePadActivity screen = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        assertTrue(Gen2LockTest.await(() -> screen.deviceState == 2 && screen.receivedData != null && screen.receivedData.startsWith("03", 4)));
        View bar = Tap.scrollTo(Tap.root(screen), "seek_bar_text"); // the voltage slider: a drag to a third of it
        assertTrue(bar.isShown() && bar.getWidth() > 0);
        // The finger goes down near the slider's left edge and is dragged to a third of its width,
        // at half its height.
        float x = bar.getWidth() / 3f;
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y, 0));
        // The new level is stored in the row as "volt" and the screen's pendingAction becomes 4.
        assertTrue(Gen2LockTest.await(() -> b.has("volt") && screen.pendingAction == 4));
        assertTrue(b.get("volt").getAsInt() > 0);
        // The screen shows the level rounded up to twentieths, (volt + 19) / 20: volt 41 shows 3,
        // volt 40 shows 2.
        assertEquals(screen.strikeFragment.binding.volumeText.getText().toString(),
                String.valueOf((b.get("volt").getAsInt() + 19) / 20));
    }

    /** The pad's use records page lists this user's records of the pad. */
    @Test
    public void useRecordsAreListed() throws Exception {
        Gen2LockTest.bind(server, PAD, alice, 0);
        // A record of this user's pad with 12 hits and a strongest hit of 77, created now.
        JsonObject r = new JsonObject();
        r.addProperty("userId", alice);
        r.addProperty("toyUid", PAD);
        r.addProperty("hitNum", 12);
        r.addProperty("bigStrength", 77);
        r.addProperty("downloadUrl", "records/r1.json");
        r.addProperty("createTime", System.currentTimeMillis());
        server.insert("p9_records", r);
        StrikePadActivity screen = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        Tap.on(screen, screen.getString(R.string.plug_records));
        UseRecordFragment records = null;
        // The loop keeps the last UseRecordFragment found, or null if none is attached.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            records = f instanceof UseRecordFragment ? (UseRecordFragment) f : records;
        }
        // Copied to an effectively final local so the lambda can read it.
        UseRecordFragment page = records;
        assertTrue(Gen2LockTest.await(() -> page.records.size() == 1));
        assertEquals(77, page.records.get(0).getBigStrength());
        // Playback: tapping the row opens the details with its download path, read from the OSS bucket.
        long at = System.currentTimeMillis();
        // The record's file is uploaded at the path the row names: two points, 77 at the start and
        // 40 two seconds later.
        put("http://example-bucket.oss-cn-shenzhen.aliyuncs.com/records/r1.json",
                "{\"OSSTime\":\"" + at + "\",\"OSSType\":\"0\",\"list\":[{\"tim\":\"" + at + "\",\"data\":77},{\"tim\":\"" + (at + 2000) + "\",\"data\":40}]}");
        Tap.on(screen, "77"); // the row, by its strongest hit
        StrikePadRecordDetailsActivity details = Robolectric.buildActivity(StrikePadRecordDetailsActivity.class,
                Gen2LockTest.started(screen, StrikePadRecordDetailsActivity.class)).setup().get();
        assertTrue(Gen2LockTest.await(() -> details.records.size() == 2));
        // The details list holds both points, in file order.
        assertEquals(77, details.records.get(0).getData());
    }

    /** Uploads a file to the bucket host as the OSS client does. */
    static void put(String url, String body) throws Exception {
        // PUT of the UTF-8 body; getResponseCode sends the request, and anything other than 200
        // fails the test.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** The pad's settings page makes the pad public. */
    @Test
    public void padSettingsMakeItPublic() throws Exception {
        JsonObject b = Gen2LockTest.bind(server, PAD, alice, 0);
        b.addProperty("toyPublic", 1); // private: the switch shows off (on for toyPublic 0)
        StrikePadActivity screen = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        // The screen's toyPublic reaching 1 shows the binding info has loaded before settings
        // open.
        assertTrue(Gen2LockTest.await(() -> screen.toyPublic == 1)); // the binding info has loaded
        Tap.on(screen, screen.getString(R.string.plug_settings));
        Tap.on(screen, "pad_public");
        assertTrue(Gen2LockTest.await(() -> Gen2LockTest.toast().equals(screen.getString(R.string.edit_success_label))));
        // The switch's request set the row's toyPublic to 0.
        assertEquals(0, b.get("toyPublic").getAsInt());
    }

    /** The song leaderboard lists the operator's songs, most used first. */
    @Test
    public void songLeaderboardOrdersByUse() throws Exception {
        // One game by the other user on song 2, on top of the example data.
        game(bob, 2, 10, "Rainy");
        RankingSongListActivity screen = Robolectric.buildActivity(RankingSongListActivity.class).setup().get();
        assertTrue(Gen2LockTest.await(() -> screen.songs.size() == 2));
        // Two songs are listed, and the first one, "Slow Rain", has a use count of 1.
        assertEquals("Slow Rain", screen.songs.get(0).getMusicName());
        assertEquals(1, screen.songs.get(0).getMusicCount().getUseCount());
    }

    /** A song's game ranking, best score first, with the user's own rank in the footer. */
    @Test
    public void songRankingShowsMyRank() throws Exception {
        // On song 1 the signed-in user scores 30 and the other user 50; best first puts the
        // signed-in user second.
        game(alice, 1, 30, "Mine");
        game(bob, 1, 50, "Bobs");
        RankingListActivity screen = Robolectric.buildActivity(RankingListActivity.class,
                new Intent().putExtra("musicId", "1")).setup().get();
        // The footer shows rank "2" and that user's own score of 30.
        assertTrue(Gen2LockTest.await(() -> "2".equals(screen.binding.countText.getText().toString())));
        assertEquals("30", screen.binding.titleText.getText().toString());
    }
}
