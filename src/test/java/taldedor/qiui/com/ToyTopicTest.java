/*
 * Robolectric tests of the toy-topic (referendum) screens, run against the in-process AppServer.
 * Each test starts Host, binds toy "TOY-P3-1" to account 13800000001 as its wearer, signs in one
 * account and builds activities through Robolectric. It drives the screens by view clicks or
 * button text and polls with Host.waitFor while the server work completes. It then checks rows in
 * AppServer tables. Except for publishVotePost, which publishes through the screen, each test
 * seeds its topic directly through the static topic helper. A test that moves between screens
 * takes the shadow's next started Intent and builds the next activity from it.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import server.AppServer;
import taldedor.qiui.com.activity.community.ParticipantsActivity;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.community.ToyReferendumActivity;
import taldedor.qiui.com.activity.community.ToysInfoActivity;
import taldedor.qiui.com.bean.local.interfacebean.AddToyTopicBean;

@RunWith(RobolectricTestRunner.class)
public class ToyTopicTest {

    /**
     * Runs before every test, so each test gets a fresh Host and the same toy binding. Every topic
     * that topic() creates names that binding's toyUid.
     */
    @Before
    public void start() throws Exception {
        Host.start();
        JsonObject toy = new JsonObject();
        toy.addProperty("toyUid", "TOY-P3-1");
        toy.addProperty("toyName", "Lock");
        toy.addProperty("typeId", 4);
        // The wearer is the account that topic() uses as author in every test here, so each topic
        // refers to the author's own toy.
        toy.addProperty("wearerId", ProfileTest.id("13800000001"));
        toy.addProperty("controllerId", 0);
        AppServer.get().insert("toy_bindings", toy);
    }

    /**
     * Stops Host after every test, so the next test's start() begins from a fresh Host again.
     */
    @After
    public void stop() {
        Host.stop();
    }

    /** The timing flow's vote (VoteActivity01's extras) publishes a toy topic for the wearer's toy. */
    @Test
    public void publishVotePost() throws Exception {
        // signIn returns the account's preferences object, and the timing type "0" is set on it
        // before PublishPostActivity is built.
        Host.signIn("13800000001").setReferendumTimingType("0");
        // The extras are those the timing vote flow passes on. authorityTiming "60" is the value
        // later expected as playCondition.voteLockTime. The PlayConditionBean is empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishPostActivity.class)
                .putExtra("type", "1").putExtra("postType", "0").putExtra("authorityTiming", "60")
                .putExtra("voteEndTime", "300").putExtra("toyUid", "TOY-P3-1")
                .putExtra("bean", new AddToyTopicBean.PlayConditionBean());
        PublishPostActivity screen = Robolectric.buildActivity(PublishPostActivity.class, intent).setup().get();
        screen.binding.inputContent.setText("Vote on my lock time");
        // The title bar's right-hand view (ll_right) is the publish action. A finishing activity
        // is taken as the sign that publishing completed.
        screen.binding.titleBar.findViewById(R.id.ll_right).performClick();
        assertTrue(Host.waitFor(screen::isFinishing, 10000));
        // The stored topic is located by its content text, because publishing is driven from the
        // UI and the test never learns the new row's id.
        JsonObject topic = AppServer.get().find("p3_toy_topics", "topicContent", "Vote on my lock time");
        assertEquals("TOY-P3-1", topic.get("toyUid").getAsString());
        // Worked case: the authorityTiming extra "60" must reach the server as the integer
        // voteLockTime 60 inside playCondition.
        assertEquals(60, topic.getAsJsonObject("playCondition").get("voteLockTime").getAsInt());
    }

    /** Bob finds the topic among the referendums, opens it, votes to add time, comments, sees the participants. */
    @Test
    public void browseAndVote() throws Exception {
        // The topic is authored by the wearer 13800000001, and the test then signs in as
        // 13800000002 to browse it as another user.
        topic("13800000001", "Add time to my lock?");
        Host.signIn("13800000002");
        ToyReferendumActivity list = Robolectric.buildActivity(ToyReferendumActivity.class).setup().get();
        // Waits for the list to fill and for its first row to carry the topic text, so the button
        // pressed next belongs to that topic.
        assertTrue(Host.waitFor(() -> list.binding.recyclerView.getChildCount() > 0
                && FeedTest.shows(list.binding.recyclerView.getChildAt(0), "Add time to my lock?"), 10000));
        FeedTest.press(list, list.getString(R.string.title_vote_support));
        // The list starts ToysInfoActivity itself, and the test builds that screen from the
        // started Intent so the screen receives the same extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        ToysInfoActivity screen = Robolectric.buildActivity(ToysInfoActivity.class, next).setup().get();
        // The condition never holds, so this waits out the full 1500 ms timeout and ignores the
        // result. It gives the detail screen time to load before its buttons are pressed.
        Host.waitFor(() -> false, 1500);
        FeedTest.press(screen, screen.getString(R.string.vote));
        assertTrue(Host.waitFor(() -> !AppServer.get().table("p3_votes").isEmpty(), 10000));
        // Only one vote exists at this point, so row 0 is Bob's vote, identified through
        // ProfileTest.id of his phone number.
        assertEquals(ProfileTest.id("13800000002"), AppServer.get().table("p3_votes").get(0).get("voteUserId").getAsString());
        screen.binding.inputField.setText("Add an hour!");
        FeedTest.press(screen, screen.getString(R.string.community_send));
        // Waits until the screen's own comments list holds exactly the one new comment, which
        // shows the send round-trip finished and the list was refreshed.
        assertTrue(Host.waitFor(() -> screen.comments.size() == 1 && "Add an hour!".equals(screen.comments.get(0).getCommentContent()), 10000));
        FeedTest.press(screen, screen.getString(R.string.string_202));
        ParticipantsActivity people = Robolectric.buildActivity(ParticipantsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(Host.waitFor(() -> people.binding.recyclerView.getChildCount() > 0
                && FeedTest.shows(people.binding.recyclerView.getChildAt(0), "Bob"), 10000));
        // A null result means the participants screen is not showing its no-data text.
        assertNull(Tap.shown(people, people.getString(R.string.no_data)));
    }

    /** On a "master wanted" topic (type 1) the same button applies to become the toy's master (ToyRecordsTest answers it). */
    @Test
    public void applyToBeMaster() throws Exception {
        int id = topic("13800000001", "Who wants my key?");
        // Edits the row that find returns. The test relies on that being the stored topic itself,
        // so the list reads type 1 without a new insert.
        AppServer.get().find("p3_toy_topics", "id", String.valueOf(id)).addProperty("type", 1);
        Host.signIn("13800000002");
        ToyReferendumActivity list = Robolectric.buildActivity(ToyReferendumActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> list.binding.recyclerView.getChildCount() > 0, 10000));
        FeedTest.press(list, list.getString(R.string.click_me));
        ToysInfoActivity screen = Robolectric.buildActivity(ToysInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Host.waitFor(() -> false, 1500);
        // On a type 1 topic this button sends a master application, which lands in
        // master_applications with the topic's toy.
        FeedTest.press(screen, screen.getString(R.string.chastity_threedays));
        assertTrue(Host.waitFor(() -> !AppServer.get().table("master_applications").isEmpty(), 10000));
        assertEquals("TOY-P3-1", AppServer.get().table("master_applications").get(0).get("toyUid").getAsString());
    }

    /** The server refuses a second vote by the same user. */
    @Test
    public void secondVoteRefused() throws Exception {
        // The vote is seeded directly with Bob's id, so the vote pressed from the UI afterwards is
        // his second one.
        int id = topic("13800000001", "Once only");
        JsonObject vote = new JsonObject();
        vote.addProperty("toyTopicId", id);
        vote.addProperty("voteUserId", ProfileTest.id("13800000002"));
        vote.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p3_votes", vote);
        Host.signIn("13800000002");
        ToyReferendumActivity list = Robolectric.buildActivity(ToyReferendumActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> list.binding.recyclerView.getChildCount() > 0, 10000));
        FeedTest.press(list, list.getString(R.string.title_vote_support));
        ToysInfoActivity screen = Robolectric.buildActivity(ToysInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Host.waitFor(() -> false, 1500);
        FeedTest.press(screen, screen.getString(R.string.participate));
        // A refused vote changes nothing on the server, so there is no condition to wait for. A
        // fixed 1500 ms wait gives any request time to land.
        Host.waitFor(() -> false, 1500);
        // Still exactly the one seeded row: the pressed vote added nothing.
        assertEquals(1, AppServer.get().table("p3_votes").size());
    }

    /** A running vote topic of this account's toy, as addToyTopic keeps it. */
    static int topic(String userName, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("topicContent", text);
        t.addProperty("type", 0);
        t.addProperty("toyUid", "TOY-P3-1");
        // Author and wearer are the same account, so the topic is about that user's own bound toy.
        t.addProperty("userId", ProfileTest.id(userName));
        t.addProperty("wearerId", ProfileTest.id(userName));
        JsonObject cond = new JsonObject();
        cond.addProperty("voteLockTime", 60);
        cond.addProperty("voteEndTime", 300);
        t.add("playCondition", cond);
        t.addProperty("createTime", System.currentTimeMillis());
        // endTime is 300 minutes after creation: 300 × 60,000 ms = 18,000,000 ms, which matches
        // voteEndTime 300 in minutes.
        t.addProperty("endTime", System.currentTimeMillis() + 300 * 60_000L);
        // The id is read from the row that insert returns, and it becomes the helper's result.
        int id = AppServer.get().insert("p3_toy_topics", t).get("id").getAsInt();
        t.addProperty("uid", id);
        return id;
    }
}
