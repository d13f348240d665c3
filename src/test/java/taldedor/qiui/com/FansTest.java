/*
 * Tests the fans and following lists against the local AppServer. start seeds one follows row in
 * which Alice (13800000001) follows Bob (13800000002). fansList opens Bob's fans and checks that
 * Alice is listed and that her row opens a screen for her userId. unfollowFromList opens Alice's
 * following list and checks that unfollowing empties both the server table and the screen's list.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;
import taldedor.qiui.com.activity.personal.center.FansActivity;
import taldedor.qiui.com.activity.personal.center.FollowActivity;

@RunWith(RobolectricTestRunner.class)
public class FansTest {

    @Before
    public void start() throws Exception {
        Host.start();
        JsonObject follow = new JsonObject();
        // Ids come from ProfileTest.id, so the row refers to the users the server actually holds.
        follow.addProperty("userId", ProfileTest.id("13800000001"));
        follow.addProperty("followUserId", ProfileTest.id("13800000002"));
        AppServer.get().insert("follows", follow);
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Bob's fans list (Me › Fans, extra "userId") shows Alice by her name; tapping it opens her profile. */
    @Test
    public void fansList() throws Exception {
        Host.signIn("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansActivity.class).putExtra("userId", ProfileTest.id("13800000002"));
        FansActivity screen = Robolectric.buildActivity(FansActivity.class, intent).setup().get();
        // Waits until the first row exists and shows Alice, because the list fills only after the
        // server replies.
        assertTrue(Host.waitFor(() -> screen.binding.recyclerView.getChildCount() > 0
                && FeedTest.shows(screen.binding.recyclerView.getChildAt(0), "Alice"), 10000));
        Tap.on(screen, "Alice");
        // Tapping Alice's row must start an activity whose userId extra is her id.
        assertEquals(ProfileTest.id("13800000001"), shadowOf(screen).getNextStartedActivity().getStringExtra("userId"));
    }

    /** In my following list, tapping a row unfollows that user. */
    @Test
    public void unfollowFromList() throws Exception {
        Host.signIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class).putExtra("userId", ProfileTest.id("13800000001"));
        FollowActivity screen = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> screen.binding.recyclerView.getChildCount() > 0, 10000));
        View row = screen.binding.recyclerView.getChildAt(0);
        assertTrue(FeedTest.shows(row, "Bob"));
        // Presses the view whose text is the unfollow string. Since only one follow row was
        // seeded, success means both the server table and followList are empty.
        FeedTest.press(screen, screen.getString(R.string.unfollow));
        assertTrue(Host.waitFor(() -> AppServer.get().table("follows").isEmpty() && screen.followList.isEmpty(), 10000));
    }
}
