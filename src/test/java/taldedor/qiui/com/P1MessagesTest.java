package taldedor.qiui.com;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPreferences;
import app.fragments.MainFragment;
import app.message.FriendListFragment;
import app.message.MessageListFragment;
import com.google.gson.JsonObject;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.chat.CommentActivity;
import taldedor.qiui.com.activity.chat.PokeMeActivity;
import taldedor.qiui.com.activity.chat.SpotMeActivity;

/** P1.13-P1.15, P1.18, P1.19: the pages of the Messages tab and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class P1MessagesTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        P1MainTest.closeMains();
        Host.stop();
    }

    /** Opens Main and its Messages tab; returns the tab's page of the given type. */
    static <T extends Fragment> T page(Class<T> type) throws Exception {
        MainActivity main = P1MainTest.openMain();
        main.binding.tabThree.performClick();
        Host.idle();
        MainFragment messages = (MainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
        Host.waitFor(() -> messages.getChildFragmentManager().getFragments().size() == 3, 5000);
        int index = type == FriendListFragment.class ? 0 : type == MessageListFragment.class ? 1 : 2;
        messages.binding.viewPager.setCurrentItem(index);
        Host.idle();
        return type.cast(messages.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    @Test
    public void sessionListShowsTheLastMessageAndRemovesASession() throws Exception {
        AppPreferences alice = Host.signIn("13800000001");
        P1ChatTest.send("13800000002", alice.getUserId(), "Hi Alice");
        MessageListFragment list = page(MessageListFragment.class);
        View root = list.getView();
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(root, "Bob|Hi Alice|"), 10000));
        root.findViewById(R.id.delete_text).performClick();
        assertTrue(Host.waitFor(() -> AppServer.get().table("p1_sessions").stream()
                .noneMatch(x -> x.get("userId").getAsString().equals(alice.getUserId())), 10000));
        assertTrue(Host.waitFor(() -> !P1ChatTest.shows(root, "Hi Alice|"), 10000));
    }

    @Test
    public void systemNewsShowsPersonalMessagesAndNotifications() throws Exception {
        Host.signIn("13800000001");
        taldedor.qiui.com.activity.chat.SystemNewsActivity news = org.robolectric.Robolectric
                .buildActivity(taldedor.qiui.com.activity.chat.SystemNewsActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView mine = news.findViewById(R.id.message_list);
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(mine, "") && mine.getAdapter() != null
                && mine.getAdapter().getItemCount() == 1, 10000));
        news.binding.viewPager.setCurrentItem(1);
        androidx.recyclerview.widget.RecyclerView notices = news.findViewById(R.id.recycler_view);
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(notices, "") && notices.getAdapter() != null
                && notices.getAdapter().getItemCount() == 1, 10000));
    }

    /** P1.14: Bob mentions Alice in a post, likes and comments hers; her @me, comments and likes shortcuts show it, and she reports the mention. */
    @Test
    public void shortcutsShowMentionsCommentsAndLikesAndReport() throws Exception {
        JsonObject post = new JsonObject();
        post.addProperty("topicContent", "My walk");
        String mine = P1ChatTest.call("13800000001", "/feign/community/addCommunityTopic", post).get("data").getAsString();
        post.addProperty("topicContent", "Hi [[at_-0-@]]");
        post.add("atUserIds", com.google.gson.JsonParser.parseString("[1001]"));
        P1ChatTest.call("13800000002", "/feign/community/addCommunityTopic", post);
        JsonObject like = new JsonObject();
        like.addProperty("topicId", mine);
        P1ChatTest.call("13800000002", "/feign/community/likeTopic", like);
        JsonObject comment = new JsonObject();
        comment.addProperty("topicUid", mine);
        comment.addProperty("commentContent", "Nice walk");
        P1ChatTest.call("13800000002", "/feign/community/saveTopicComment", comment);
        Host.signIn("13800000001");
        View tab = page(MessageListFragment.class).getView();
        android.app.Activity at = open(tab, "Mentioned me", PokeMeActivity.class);
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(at.getWindow().getDecorView(), "Bob|Hi @Alice|Report|"), 10000));
        open(at.getWindow().getDecorView(), "Report", null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.id_report_c1).performClick();
        assertTrue(Host.waitFor(() -> AppServer.get().table("p3_reports").size() == 1, 10000));
        android.app.Activity comments = open(tab, "Comments", CommentActivity.class);
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(comments.getWindow().getDecorView(), "Bob|Content：Nice walk|"), 10000));
        android.app.Activity likes = open(tab, "Liked me", SpotMeActivity.class);
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(likes.getWindow().getDecorView(), "Bob|liked your post|My walk|"), 10000));
    }

    /** Clicks the clickable view around the text; opens the screen of the given type that it started (null: none). */
    static android.app.Activity open(View root, String text, Class<? extends android.app.Activity> type) {
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Host.idle();
        android.content.Intent next = type == null ? null : org.robolectric.Shadows.shadowOf(
                (android.app.Activity) root.getContext()).getNextStartedActivity();
        return next == null ? null : org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }

    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
