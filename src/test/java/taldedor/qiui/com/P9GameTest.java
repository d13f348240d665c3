package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.binding.GameEstablishBinding;
import server.AppServer;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.equipment.strikepad.GameEstablishActivity;
import taldedor.qiui.com.activity.equipment.strikepad.SPGameModeActivity;
import taldedor.qiui.com.activity.equipment.strikepad.SelectMusicActivity;
import taldedor.qiui.com.activity.equipment.strikepad.SelectTemplateActivity;
import taldedor.qiui.com.activity.equipment.strikepad.StartGameActivity;

/** P9: the strike pad's games and music, against the servers' replacement. */
@RunWith(RobolectricTestRunner.class)
public class P9GameTest {

    AppServer server;
    int alice;

    @Before
    public void start() throws Exception {
        server = Host.start(AppServer.DIR + "/example.json");
        alice = Integer.parseInt(Host.signIn("13800000001").getUid());
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** P9.08: the game mode screen opens game creation. */
    @Test
    public void gameModeOpensCreation() {
        SPGameModeActivity screen = Robolectric.buildActivity(SPGameModeActivity.class, new Intent()).setup().get();
        screen.new GameModeListener().openGameEstablish();
        assertEquals(GameEstablishActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** P9.09: a name another game has is refused before recording starts. */
    @Test
    public void duplicateGameNameIsRefused() throws Exception {
        JsonObject g = new JsonObject();
        g.addProperty("userId", alice);
        g.addProperty("musicId", 1);
        g.addProperty("templateName", "Drums");
        server.insert("p9_games", g);
        GameEstablishActivity screen = Robolectric.buildActivity(GameEstablishActivity.class).setup().get();
        String song = "https://localhost/music/thunder.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(song)), new ShadowMediaPlayer.MediaInfo(180000, 0));
        screen.onActivityResult(1259, 0, new Intent().putExtra("respond", "finish").putExtra("songID", "1")
                .putExtra("songURL", song).putExtra("songName", "Thunder Drum"));
        screen.binding.nameEdit.setText("Drums");
        ((GameEstablishBinding) screen.binding).mboundView3.performClick();
        assertTrue(P6LockTest.await(() -> P6LockTest.toast().equals(screen.getString(R.string.The_name_is_duplicated))));
        assertEquals("Thunder Drum", screen.binding.selectMusicButton.getText().toString());
    }

    /** P9.12: the template picker lists the public games and offers their names as hot words. */
    @Test
    public void templatesAreListed() throws Exception {
        for (String name : new String[]{"Drums", "Rain"}) {
            JsonObject g = new JsonObject();
            g.addProperty("userId", alice + 1);
            g.addProperty("musicId", 1);
            g.addProperty("templateName", name);
            g.addProperty("isPublic", "1");
            server.insert("p9_games", g);
        }
        SelectTemplateActivity screen = Robolectric.buildActivity(SelectTemplateActivity.class).setup().get();
        assertTrue(P6LockTest.await(() -> "Rain".equals(screen.binding.hotWordTwo.getText().toString())));
        assertEquals("Drums", screen.binding.hotWordOne.getText().toString());
    }

    /** P9.11: a game played on a template is saved with its score and opens publishing as a post. */
    @Test
    public void playedGameIsPublished() throws Exception {
        JsonObject template = new JsonObject();
        template.addProperty("userId", alice + 1);
        template.addProperty("musicId", 1);
        template.addProperty("templateName", "Drums");
        template.addProperty("downloadUrl", "games/drums.json");
        server.insert("p9_games", template);
        StartGameActivity screen = Robolectric.buildActivity(StartGameActivity.class, new Intent()).setup().get();
        screen.onActivityResult(1259, 0, new Intent().putExtra("respond", "finish").putExtra("songID", "1")
                .putExtra("songURL", "https://localhost/music/thunder.mp3").putExtra("songName", "Thunder Drum")
                .putExtra("templateName", "Drums").putExtra("templateUrl", "games/drums.json")
                .putExtra("templateID", template.get("id").getAsString()));
        screen.saveGameInfo("1");
        assertTrue(P6LockTest.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent publish = P6LockTest.started(screen, PublishPostActivity.class);
        assertEquals(server.table("p9_games").get(1).get("id").getAsString(), publish.getStringExtra("templateId"));
        assertEquals(template.get("id").getAsString(), server.table("p9_games").get(1).get("fatherId").getAsString());
    }

    /** P9.10: the music lists show the operator's songs; collecting one is kept. */
    @Test
    public void musicIsListedAndCollected() throws Exception {
        SelectMusicActivity screen = Robolectric.buildActivity(SelectMusicActivity.class,
                new Intent().putExtra("musicType", "0")).setup().get();
        assertTrue(P6LockTest.await(() -> screen.firstTabFragment.musics != null && screen.firstTabFragment.musics.size() == 2));
        assertEquals("Thunder Drum", screen.binding.tabTextFirst.getText().toString());
        screen.firstTabFragment.addCollection("2");
        assertTrue(P6LockTest.await(() -> server.table("p9_collections").size() == 1));
        assertEquals(2, server.table("p9_collections").get(0).get("targetId").getAsInt());
    }
}
