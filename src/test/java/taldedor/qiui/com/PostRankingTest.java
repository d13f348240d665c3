/*
 * Drives the community's post-ranking flow end to end under Robolectric, with the host started
 * before each test and stopped after it. The test signs in, opens the Community tab through
 * FeedTest, and follows the More popup to the ranking list. Each later screen is built from the
 * intent the previous one started, so the order of presses matters. Each started activity is read
 * once with getNextStartedActivity and then handed to Robolectric.buildActivity.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragments.HomeFragment;

import taldedor.qiui.com.activity.community.PostRankingActivity;
import taldedor.qiui.com.activity.community.PostRankingActivity01;

@RunWith(RobolectricTestRunner.class)
public class PostRankingTest {

    @Before
    public void start() throws Exception {
        // This pairs with stop below, so the host runs only for the span of each test.
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Community › More › Post ranking lists the shared topics; a topic's leaderboard shows my rank, its list in the refresh layout. */
    @Test
    public void sharedTopicLeaderboard() throws Exception {
        Host.signIn("13800000001");
        HomeFragment home = FeedTest.community();
        FeedTest.press(home.getActivity(), home.getString(R.string.community_more));
        // The More button shows a PopupWindow rather than starting an activity, so the menu is
        // found as the application's latest popup and its content view is searched for the ranking
        // entry.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        FeedTest.press(menu.getContentView(), home.getString(R.string.post_ranking));
        PostRankingActivity list = Robolectric.buildActivity(PostRankingActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        // The list loads asynchronously, so the wait passes only once a first row exists and
        // contains the expected topic text, polling for up to 10 seconds.
        assertTrue(Host.waitFor(() -> list.binding.recyclerView.getChildCount() > 0
                && FeedTest.shows(list.binding.recyclerView.getChildAt(0), "Share your lock story"), 10000));
        Tap.scrollTo(Tap.root(list), list.getString(R.string.string_7f13036e));
        FeedTest.press(list, list.getString(R.string.string_7f13036e));
        // The leaderboard is opened with the topic's id in the uid extra, and the expected id for
        // the tapped row is 9001.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("9001", next.getStringExtra("uid"));
        PostRankingActivity01 board = Robolectric.buildActivity(PostRankingActivity01.class, next).setup().get();
        assertTrue(Host.waitFor(() -> "2".contentEquals(board.binding.myRankView.getText()), 10000));
        // The list view must sit directly inside SmartRefreshLayout, and the next line checks that
        // the layout is not showing its empty-content placeholder text.
        assertTrue(Tap.shown(board, "id_7f0a060c").getParent() instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout);
        assertTrue(!FeedTest.shows(Tap.root(board), "The content view in SmartRefreshLayout is empty"));
    }
}
