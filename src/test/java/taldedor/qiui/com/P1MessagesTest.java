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
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;

/** P1.13, P1.15, P1.18: the pages of the Messages tab. */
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
}
