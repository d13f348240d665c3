/*
 * Robolectric tests for the notice screens and the black house list. Each test seeds posts, likes
 * or a user status straight into AppServer or through PostTest. It then builds the screen with
 * Robolectric, presses a label through FeedTest.press and builds the next screen from the intent
 * that the press started. Host.start and Host.stop bracket every test.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fragments.HomeFragment;
import server.AppServer;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.activity.community.BlackHouseActivity;
import taldedor.qiui.com.activity.community.NoticeActivity01;
import taldedor.qiui.com.activity.community.NoticeActivity02;
import taldedor.qiui.com.activity.community.NoticeActivity03;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void start() throws Exception {
        // Runs before each test, so the seeded posts and likes start from Host's initial data
        // every time.
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Settings › Notice counts the posts I liked; its first list shows them. */
    @Test
    public void myInteractionNotices() throws Exception {
        // PostTest.post returns the new post's numeric id, which the like row needs as a string
        // topicId.
        int id = PostTest.post("13800000002", "Likeable post");
        JsonObject like = new JsonObject();
        like.addProperty("userId", ProfileTest.id("13800000001"));
        like.addProperty("topicId", String.valueOf(id));
        // The like is written directly into p3_likes rather than through the app, so only the
        // notice screens' reading of it is tested.
        AppServer.get().insert("p3_likes", like);
        Host.signIn("13800000001");
        NoticeActivity02 counts = Robolectric.buildActivity(NoticeActivity02.class).setup().get();
        // textTwo must reach "1" for the single like; contentEquals compares the CharSequence
        // without calling toString. textFive is checked only once, after this wait.
        assertTrue(Host.waitFor(() -> "1".contentEquals(counts.binding.textTwo.getText()), 10000));
        assertEquals("0", counts.binding.textFive.getText().toString());
        FeedTest.press(counts, counts.getString(R.string.notice_liked));
        // The list screen is built from the intent the press started, carrying whatever extras the
        // counts screen put on it.
        NoticeActivity03 list = Robolectric.buildActivity(NoticeActivity03.class, shadowOf(counts).getNextStartedActivity()).setup().get();
        assertTrue(Host.waitFor(() -> list.binding.recyclerView.getChildCount() > 0
                && FeedTest.shows(list.binding.recyclerView.getChildAt(0), "Likeable post"), 10000));
        // assertNull means the no-data text is not shown once the row is there.
        assertNull(Tap.shown(list, list.getString(R.string.no_data)));
    }

    /** Community › Notice opens the notices; a tab, tapped by its word, selects its page. */
    @Test
    public void communityNotices() throws Exception {
        Host.signIn("13800000001");
        HomeFragment home = FeedTest.community();
        // The Notice entry is pressed on the community fragment's activity, and the started intent
        // builds NoticeActivity01.
        FeedTest.press(home.getActivity(), home.getString(R.string.community_notice));
        NoticeActivity01 notices = Robolectric.buildActivity(NoticeActivity01.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        FeedTest.press(notices, notices.getString(R.string.string_7f130819));
        // Pressing the tab's word must move the pager to index 3.
        assertEquals(3, notices.binding.pager.getCurrentItem());
    }

    /** More › Black house lists the posts of banned accounts; its title opens the rules. */
    @Test
    public void blackHouse() throws Exception {
        // Status 2 is set on the second account before it posts, and only that account's post is
        // expected in the list.
        AppServer.get().find("users", "userName", "13800000002").addProperty("status", 2);
        PostTest.post("13800000002", "Banned words");
        PostTest.post("13800000001", "Fine words");
        Host.signIn("13800000001");
        BlackHouseActivity screen = Robolectric.buildActivity(BlackHouseActivity.class).setup().get();
        // Exactly one row, so "Fine words" from the other account must not be listed.
        assertTrue(Host.waitFor(() -> screen.binding.recyclerList.getChildCount() == 1
                && FeedTest.shows(screen.binding.recyclerList.getChildAt(0), "Banned words"), 10000));
        FeedTest.press(screen, screen.getString(R.string.black_house_rules));
        // Only the started component's class is checked, not the URL it carries.
        assertEquals(WebViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
