/*
 * Robolectric tests for the strike pad's game screens: creating, naming and uploading a game,
 * listing and loading templates, playing one, and listing and collecting music. Each test starts
 * Host on the example data and signs in Alice, whose uid seeds and owns rows in AppServer's p9
 * tables. gameMode() binds a pad to Alice and opens Game mode from the connected pad screen.
 * pickSong() delivers the music picker's result back to a game screen. The results are read back
 * from server tables, from uploaded files, and from the intents the screens start.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import server.AppServer;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.strikepad.GameEstablishActivity;
import taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity;
import taldedor.qiui.com.activity.equipment.strikepad.SelectMusicActivity;
import taldedor.qiui.com.activity.equipment.strikepad.SelectTemplateActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StartGameActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StrikePadActivity;

/** The strike pad's games and music, against the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class PadGameTest {

    /**
     * Returned by Host.start, and kept so tests can seed p9 rows and read back tables and uploaded
     * files.
     */
    AppServer server;
    /**
     * Alice's uid as an int: the owner of the bound pad and of her own games. alice + 1 stands for
     * another user's public templates.
     */
    int alice;

    @Before
    public void start() throws Exception {
        // Every test loads the same example data file from AppServer.DIR.
        server = Host.start(AppServer.DIR + "/example.json");
        alice = Integer.parseInt(Host.signIn("13800000001").getUid());
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** The game mode screen opens game creation. */
    @Test
    public void gameModeOpensCreation() {
        // A bare Intent is enough for this screen to open.
        SPGameModeActivity screen = Robolectric.buildActivity(SPGameModeActivity.class, new Intent()).setup().get();
        Tap.on(screen, screen.getString(R.string.create_game));
        // Only the started component's class is checked.
        assertEquals(GameEstablishActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks the first song as the music picker returns it. */
    static void pickSong(GameEstablishActivity screen) throws Exception {
        Tap.on(screen, screen.getString(R.string.select_music));
        // Select music starts the picker for a result; that request intent is kept so the result
        // can be delivered against it.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectMusicActivity picker = Robolectric.buildActivity(SelectMusicActivity.class, asked).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(picker, picker.getString(R.string.use)) != null, 10000));
        // Tapping the first Use sets the picker's result rather than starting another screen, so
        // the result intent is read from the picker.
        Tap.on(picker, picker.getString(R.string.use)); // the first row's Use
        Intent song = shadowOf(picker).getResultIntent();
        assertEquals("Thunder Drum", song.getStringExtra("songName"));
        // Registers a 180000 ms (180 s) track for the returned song URL before the result reaches
        // the screen, so the media player knows that source. The 180 s matches the idleFor that
        // ends the song in the tests.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(song.getStringExtra("songURL"))), new ShadowMediaPlayer.MediaInfo(180000, 0));
        // Delivers the picker's result code and intent as the answer to the kept request.
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), song);
    }

    /** The pad's Game mode, opened from the connected pad (Alice its master), which stays beneath reading the hits. */
    SPGameModeActivity gameMode() throws Exception {
        // The pad is bound to Alice with 0 as the last argument before its screen opens.
        Gen2LockTest.bind(server, StrikePadTest.PAD, alice, 0);
        StrikePadActivity pad = Robolectric.buildActivity(StrikePadActivity.class,
                Gen2LockTest.device(StrikePadTest.PAD, "C8:FD:19:00:09:05", 5)).setup().get();
        // Game mode is tapped only once deviceState reaches 2.
        assertTrue(Gen2LockTest.await(() -> pad.deviceState == 2));
        Tap.on(pad, pad.getString(R.string.game_mode));
        // The pad screen is never finished here, so it stays created under the game mode screen.
        return Robolectric.buildActivity(SPGameModeActivity.class, Gen2LockTest.started(pad, SPGameModeActivity.class)).setup().get();
    }

    /** A game recorded to a song while the user hits the pad is uploaded to the bucket and saved with its use record. */
    @Test
    public void createdGameIsUploaded() throws Exception {
        SPGameModeActivity mode = gameMode();
        Tap.on(mode, mode.getString(R.string.create_game));
        // Gen2LockTest.started returns the intent the mode screen started for
        // GameEstablishActivity.
        GameEstablishActivity screen = Robolectric.buildActivity(GameEstablishActivity.class,
                Gen2LockTest.started(mode, GameEstablishActivity.class)).setup().get();
        pickSong(screen);
        Tap.type(screen, screen.getString(R.string.game_name), "Drums");
        Tap.on(screen, screen.getString(R.string.plug_play));
        assertTrue(Host.waitFor(() -> screen.nameChecked, 10000)); // the name is free; after the countdown
        assertTrue(Gen2LockTest.await(() -> screen.strikeList.size() >= 2)); // the pad's hits, a second apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180)); // the song ends
        // "upload" is matched by Tap.on like any other label and ends the screen once the upload
        // is done.
        Tap.on(screen, "upload");
        assertTrue(Gen2LockTest.await(screen::isFinishing));
        // No game is seeded in this test, so row 0 of p9_games is the one just created.
        JsonObject game = server.table("p9_games").get(0);
        assertEquals("Drums", game.get("templateName").getAsString());
        assertTrue(new String(server.file("/" + screen.ossPath)).matches("(?s).*\"data\":(40|60|80).*")); // the pad's strengths
        JsonObject record = server.table("p9_records").get(0);
        // The use record points at the saved game through beatpatTemplateId.
        assertEquals(game.get("id").getAsString(), record.get("beatpatTemplateId").getAsString());
        // At least two hits, matching the strikeList size awaited above.
        assertTrue(record.get("hitNum").getAsInt() >= 2);
    }

    /** A name another game has is refused before recording starts. */
    @Test
    public void duplicateGameNameIsRefused() throws Exception {
        JsonObject g = new JsonObject();
        g.addProperty("userId", alice);
        g.addProperty("musicId", 1);
        g.addProperty("templateName", "Drums");
        // A game named Drums already belongs to Alice before the screen opens.
        server.insert("p9_games", g);
        // Built without an intent, unlike the screens opened from game mode.
        GameEstablishActivity screen = Robolectric.buildActivity(GameEstablishActivity.class).setup().get();
        pickSong(screen);
        Tap.type(screen, screen.getString(R.string.game_name), "Drums");
        Tap.on(screen, screen.getString(R.string.plug_play));
        // The duplicate-name toast must appear once Plug & play is pressed with the taken name.
        assertTrue(Gen2LockTest.await(() -> Gen2LockTest.toast().equals(screen.getString(R.string.The_name_is_duplicated))));
        // The picked song stays on the button after the refusal.
        assertEquals("Thunder Drum", screen.binding.selectMusicButton.getText().toString());
    }

    /** The template picker lists the public games and offers their names as hot words. */
    @Test
    public void templatesAreListed() throws Exception {
        // Two public games of another user; isPublic is stored as the string "1".
        for (String name : new String[]{"Drums", "Rain"}) {
            JsonObject g = new JsonObject();
            g.addProperty("userId", alice + 1);
            g.addProperty("musicId", 1);
            g.addProperty("templateName", name);
            g.addProperty("isPublic", "1");
            server.insert("p9_games", g);
        }
        SelectTemplateActivity screen = Robolectric.buildActivity(SelectTemplateActivity.class).setup().get();
        // Waits for the second hot word, then expects the first hot word in insertion order:
        // Drums, then Rain.
        assertTrue(Gen2LockTest.await(() -> "Rain".equals(screen.binding.hotWordTwo.getText().toString())));
        assertEquals("Drums", screen.binding.hotWordOne.getText().toString());
    }

    /** A game played on a template picked from the list, read from the bucket, scores a hit, is saved when the song ends and opens publishing. */
    @Test
    public void playedGameIsPublished() throws Exception {
        JsonObject template = new JsonObject();
        template.addProperty("userId", alice + 1);
        template.addProperty("musicId", 1);
        template.addProperty("templateName", "Drums");
        template.addProperty("downloadUrl", "games/drums.json");
        template.addProperty("isPublic", "1");
        // The template's downloadUrl is relative; the file is served below under the bucket's full
        // URL.
        server.insert("p9_games", template);
        StrikePadTest.put("http://qiui-cn.oss-cn-shenzhen.aliyuncs.com/games/drums.json",
                "{\"list\":[{\"tim\":\"0\",\"data\":50},{\"tim\":\"1\",\"data\":50},{\"tim\":\"2\",\"data\":50},{\"tim\":\"3\",\"data\":50}]}");
        SPGameModeActivity mode = gameMode();
        Tap.on(mode, mode.getString(R.string.start_game));
        StartGameActivity screen = Robolectric.buildActivity(StartGameActivity.class,
                Gen2LockTest.started(mode, StartGameActivity.class)).setup().get();
        Tap.on(screen, screen.getString(R.string.select_template));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectTemplateActivity picker = Robolectric.buildActivity(SelectTemplateActivity.class, pick).setup().get();
        // The row text joins the song name with the template name in parentheses.
        assertTrue(Host.waitFor(() -> Tap.shown(picker, "Thunder Drum(Drums)") != null, 10000)); // the song and the template
        View row = Tap.shown(picker, "Thunder Drum(Drums)");
        // Climbs from the matched text to the row's top view, the direct child of the
        // RecyclerView, so Use is tapped within that row; with no RecyclerView above it, the cast
        // fails once the parent is not a View.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Tap.in(row, picker.getString(R.string.use));
        Intent chosen = shadowOf(picker).getResultIntent();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(chosen.getStringExtra("songURL"))), new ShadowMediaPlayer.MediaInfo(180000, 0));
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), chosen);
        // Four entries read from the bucket file.
        assertTrue(Host.waitFor(() -> screen.templates.size() == 4, 10000));
        Tap.on(screen, screen.getString(R.string.plug_play));
        assertTrue(Host.waitFor(() -> screen.gameState == 1, 10000)); // after the 3-2-1 countdown
        assertTrue(Gen2LockTest.await(() -> screen.hits.size() >= 1)); // the user hits the pad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180)); // the song ends
        // "goingView" is the finished game's control that saves it and opens publishing.
        Tap.on(screen, "goingView");
        // peek leaves the intent queued so started() can still take it.
        assertTrue(Gen2LockTest.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent publish = Gen2LockTest.started(screen, PublishPostActivity.class);
        // Row 1 is the played game, saved after the template at row 0.
        JsonObject played = server.table("p9_games").get(1);
        assertEquals(played.get("id").getAsString(), publish.getStringExtra("templateId"));
        // The played game records the template it was played on as fatherId.
        assertEquals(template.get("id").getAsString(), played.get("fatherId").getAsString());
        // The publish screen receives the same score the game screen holds, as a string.
        assertEquals(String.valueOf(screen.score), publish.getStringExtra("score"));
        assertTrue(screen.score > 0);
    }

    /** A template of exactly thirteen seconds, the strength chart's width, loads without a crash. */
    @Test
    public void thirteenSecondTemplateLoads() throws Exception {
        JsonObject template = new JsonObject();
        template.addProperty("userId", alice + 1);
        template.addProperty("musicId", 1);
        template.addProperty("templateName", "Drums");
        template.addProperty("downloadUrl", "games/short.json");
        template.addProperty("isPublic", "1");
        server.insert("p9_games", template);
        StringBuilder list = new StringBuilder();
        // Builds thirteen points for tim 0 to 12 with a comma before every point but the first:
        // i=0 gives {"tim":"0","data":50} and i=1 appends ,{"tim":"1","data":50}.
        for (int i = 0; i < 13; i++) {
            list.append(i == 0 ? "" : ",").append("{\"tim\":\"").append(i).append("\",\"data\":50}");
        }
        StrikePadTest.put("http://qiui-cn.oss-cn-shenzhen.aliyuncs.com/games/short.json", "{\"list\":[" + list + "]}");
        StartGameActivity screen = Robolectric.buildActivity(StartGameActivity.class, new Intent()).setup().get();
        Tap.on(screen, screen.getString(R.string.select_template));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SelectTemplateActivity picker = Robolectric.buildActivity(SelectTemplateActivity.class, pick).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(picker, "Thunder Drum(Drums)") != null, 10000));
        View row = Tap.shown(picker, "Thunder Drum(Drums)");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Tap.in(row, picker.getString(R.string.use));
        // Here no media info is registered for the song; only the template loading is checked.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Needs all thirteen points loaded and the latest dialog, the loading dialog, closed.
        assertTrue(Host.waitFor(() -> screen.templates.size() == 13 && !ShadowDialog.getLatestDialog().isShowing(), 10000)); // the loading dialog closes
    }

    /** The music list shows the operator's songs as rows; collecting one from its row is kept. */
    @Test
    public void musicIsListedAndCollected() throws Exception {
        SelectMusicActivity screen = Robolectric.buildActivity(SelectMusicActivity.class,
                new Intent().putExtra("musicType", "0")).setup().get();
        // Waits until the first tab's list holds exactly two songs.
        assertTrue(Gen2LockTest.await(() -> screen.firstTabFragment.musics != null && screen.firstTabFragment.musics.size() == 2));
        View row = Tap.shown(Tap.root(screen), "id_7f0a0616"); // the first row's song
        // The first row's text must match the first song's name in the fragment's list.
        assertEquals(screen.firstTabFragment.musics.get(0).getMusicName(), ((android.widget.TextView) row).getText().toString());
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Collect is tapped inside that row, the same way as Use in the template picker.
        Tap.in(row, screen.getString(R.string.collect));
        assertTrue(Gen2LockTest.await(() -> server.table("p9_collections").size() == 1));
        // The single collection row's targetId must be the first song's musicId.
        assertEquals(screen.firstTabFragment.musics.get(0).getMusicId(), server.table("p9_collections").get(0).get("targetId").getAsInt());
    }
}
