/*
 * Robolectric tests that drive the Messages tab of MainActivity and the screens its shortcuts
 * start. Each test seeds data first, through Host.signIn, FriendChatTest's send and call helpers
 * or AppServer's tables. It then reaches a page with page() and starts follow-on screens with
 * open(). Host.waitFor polls until the views or the server tables reflect each tap. Every test
 * runs between Host.start and a teardown that closes the main screens before Host.stop.
 */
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
import app.message.DeviceMessageFragment;
import app.message.FriendListFragment;
import app.message.MessageListFragment;
import com.google.gson.JsonObject;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.chat.CommentActivity;
import taldedor.qiui.com.activity.chat.PokeMeActivity;
import taldedor.qiui.com.activity.chat.SpotMeActivity;

/** The pages of the Messages tab and its shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test seeds its own users and messages on top of whatever
        // Host.start provides.
        Host.start();
    }

    @After
    public void stop() {
        // The main screens opened through MainScreenTest are closed first, while Host is still
        // running, and only then is Host stopped.
        MainScreenTest.closeMains();
        Host.stop();
    }

    /** Opens Main, taps its Messages tab and the page's own tab (Friends, Chats, Device); returns that page. */
    static <T extends Fragment> T page(Class<T> type) throws Exception {
        // A fresh MainActivity is opened for each call, so calling page twice in one test gives
        // two main screens.
        MainActivity main = MainScreenTest.openMain();
        Tap.tap(Tap.root(main), "Messages");
        // The Messages page is the first MainFragment among the activity's top-level fragments;
        // Optional.get throws NoSuchElementException if there is none.
        MainFragment messages = (MainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();
        // Waits up to 5000 ms for the three child pages to be attached before tapping one. The
        // boolean result is ignored, so a timeout shows up only as a failure in the lookup below.
        Host.waitFor(() -> messages.getChildFragmentManager().getFragments().size() == 3, 5000);
        // The tab label follows the class: FriendListFragment gives "Friends" and
        // MessageListFragment gives "Chats". Any other class, such as DeviceMessageFragment, falls
        // through to "Device".
        Tap.tap(Tap.root(main), type == FriendListFragment.class ? "Friends" : type == MessageListFragment.class ? "Chats" : "Device");
        // Picks the first child page that is an instance of the type (isInstance also matches
        // subclasses), so the caller gets it already typed.
        return type.cast(messages.getChildFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    @Test
    public void sessionListShowsTheLastMessageAndRemovesASession() throws Exception {
        AppPreferences alice = Host.signIn("13800000001");
        // The message goes from the second account to Alice before the page opens, so the session
        // list loads with it as the last message.
        FriendChatTest.send("13800000002", alice.getUserId(), "Hi Alice");
        MainActivity main = (MainActivity) page(MessageListFragment.class).requireActivity();
        View root = Tap.root(main);
        // Expects the sender's name followed by the message text in the session row, in
        // FriendChatTest.shows's pipe-joined form.
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Bob|Hi Alice|"), 10000));
        // Pin acts on the only session row; the check below reads the selected state of the Pin
        // view after the list reloads.
        Tap.on(main, "Pin");
        assertTrue(Host.waitFor(() -> Tap.shown(main, "Pin").isSelected(), 10000)); // the reloaded row shows it pinned
        Tap.on(main, "Delete");
        // Delete must reach the server: the session row keyed by Alice's userId must be gone from
        // p1_sessions, where find returns null once it is deleted.
        assertTrue(Host.waitFor(() -> AppServer.get().find("p1_sessions", "userId", alice.getUserId()) == null, 10000));
        // Only after the server removal is the row checked to have left the list.
        assertTrue(Host.waitFor(() -> !FriendChatTest.shows(root, "Hi Alice|"), 10000));
    }

    /** Device › "+" shows my personal message, which a long press hides (marked read), and the system notifications. */
    @Test
    public void systemNewsShowsPersonalMessagesAndNotifications() throws Exception {
        Host.signIn("13800000001");
        View main = Tap.root(page(DeviceMessageFragment.class).requireActivity());
        // open taps "+" on the Device page and builds the SystemNewsActivity that the tap started.
        android.app.Activity news = open(main, "+", taldedor.qiui.com.activity.chat.SystemNewsActivity.class);
        View root = Tap.root(news);
        // Passing texts(root) as the assertion message prints what the screen showed if the wait
        // times out.
        assertTrue(FriendChatTest.texts(root), Host.waitFor(() -> FriendChatTest.shows(root, "Account|Your profile is complete.|"), 10000));
        Tap.longTap(root, "Your profile is complete.");
        Tap.tap(Tap.dialog(), "Hide");
        // Hiding is checked on the first p1_user_messages row, taken here to be the personal
        // message shown above; readStatus must become 1.
        assertTrue(Host.waitFor(() -> AppServer.get().table("p1_user_messages").get(0).get("readStatus").getAsInt() == 1, 10000));
        Tap.tap(root, "System notifications");
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Welcome|Thanks for joining the community.|"), 10000));
        // on the next visit the hidden message is not listed, an unread one is
        JsonObject unread = new JsonObject();
        // The user id is copied from the users row whose userName matches the signed-in account,
        // so the new message belongs to Alice.
        unread.add("userId", AppServer.get().find("users", "userName", "13800000001").get("id"));
        unread.addProperty("title", "Coins");
        unread.addProperty("content", "Your coins arrived.");
        unread.addProperty("readStatus", 0);
        // insert leaves an "id" on the object that was passed in; that id is read back and stored
        // as uid on the returned object.
        AppServer.get().insert("p1_user_messages", unread).addProperty("uid", unread.get("id").getAsInt());
        // The same Device page opens the screen again; open skips the intent from the first visit,
        // which has already been consumed.
        View again = Tap.root(open(main, "+", taldedor.qiui.com.activity.chat.SystemNewsActivity.class));
        assertTrue(FriendChatTest.texts(again), Host.waitFor(() -> FriendChatTest.shows(again, "Coins|Your coins arrived.|"), 10000));
        // Checked right after Coins appears, so the hidden message is missing from the same load.
        assertTrue(FriendChatTest.texts(again), !FriendChatTest.shows(again, "Your profile is complete.|"));
    }

    /** Bob mentions Alice in a post, likes and comments hers; her @me, comments and likes shortcuts show it, and she reports the mention. */
    @Test
    public void shortcutsShowMentionsCommentsAndLikesAndReport() throws Exception {
        JsonObject post = new JsonObject();
        post.addProperty("topicContent", "My walk");
        // The "data" of the response is the new post's id, reused below as the like's topicId and
        // the comment's topicUid.
        String mine = FriendChatTest.call("13800000001", "/feign/community/addCommunityTopic", post).get("data").getAsString();
        // The same JsonObject is reused for the second account's post: topicContent is overwritten
        // and atUserIds is added.
        post.addProperty("topicContent", "Hi [[at_-0-@]]");
        post.add("atUserIds", com.google.gson.JsonParser.parseString("[1001]"));
        FriendChatTest.call("13800000002", "/feign/community/addCommunityTopic", post);
        JsonObject like = new JsonObject();
        like.addProperty("topicId", mine);
        FriendChatTest.call("13800000002", "/feign/community/likeTopic", like);
        JsonObject comment = new JsonObject();
        comment.addProperty("topicUid", mine);
        comment.addProperty("commentContent", "Nice walk");
        FriendChatTest.call("13800000002", "/feign/community/saveTopicComment", comment);
        // Alice signs in only after all the seeding calls, so her pages load with the mention, the
        // like and the comment already stored.
        Host.signIn("13800000001");
        // The shortcuts sit on the Chats page; its activity's root is reused for every open below.
        View tab = Tap.root(page(MessageListFragment.class).requireActivity());
        android.app.Activity at = open(tab, "Mentioned me", PokeMeActivity.class);
        // The built screen's decor view serves as the root for the text search.
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(at.getWindow().getDecorView(), "Bob|Hi @Alice|Report|"), 10000));
        // A null type makes open only tap Report, without building any screen.
        open(at.getWindow().getDecorView(), "Report", null);
        Tap.tap(Tap.dialog(), "id_report_c1");
        // The chosen reason must create exactly one row in p3_reports.
        assertTrue(Host.waitFor(() -> AppServer.get().table("p3_reports").size() == 1, 10000));
        // Comments and Liked me are tapped on the tab root, not on the mention screen, so each
        // starts from the Messages page.
        android.app.Activity comments = open(tab, "Comments", CommentActivity.class);
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(comments.getWindow().getDecorView(), "Bob|Content：Nice walk|"), 10000));
        android.app.Activity likes = open(tab, "Liked me", SpotMeActivity.class);
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(likes.getWindow().getDecorView(), "Bob|liked your post|My walk|"), 10000));
    }

    /** Taps the shown view named by the text or id; opens the screen of the given type that it started (null: none). */
    static android.app.Activity open(View root, String text, Class<? extends android.app.Activity> type) {
        // The tap comes first; the started intents are read from the activity that owns root.
        Tap.tap(root, text);
        android.content.Intent next = null;
        do { // the screen it started, past any the screen started before
            // With a null type the queue is never read, so the tapped screen's earlier started
            // intents stay queued.
            next = type == null ? null : org.robolectric.Shadows.shadowOf(Tap.activity(root)).getNextStartedActivity();
        } while (next != null && !type.getName().equals(next.getComponent().getClassName()));
        // setup() takes the activity through creation to resumed and visible; when nothing
        // matched, and the queue ran empty, null is returned instead.
        return next == null ? null : org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }
}
