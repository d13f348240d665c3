/*
 * Robolectric tests of the friend features, driven through the app's screens against the
 * in-process AppServer: finding a user and sending a request, the search filter, accepting a
 * request, narrowing the friend list by typed text, and deleting a friend. Each test starts Host
 * first and stops it last. A test seeds server tables directly or through ask, signs a
 * phone-number user in, and reaches screens from the friend-list page with MessagesTabTest and
 * Tap. Results are checked either in server tables or in the screen's texts, polled by
 * Host.waitFor for up to 10 000 ms.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.message.FriendListFragment;
import server.AppServer;
import taldedor.qiui.com.activity.chat.AddFriendsActivity;
import taldedor.qiui.com.activity.chat.NewFriends01Activity;

/** Find people and ask them, answer requests, the friend list. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        // Screens are closed before Host stops, the reverse of the order in which the test brought
        // them up.
        MainScreenTest.closeMains();
        Host.stop();
    }

    /**
     * Posts a friend request as fromUserName: the target's id is looked up in users by userName
     * and sent as a string friendId, and the server's JSON reply is returned so callers can read
     * its state; asking oneself, as the first test does, gives "failed".
     */
    static JsonObject ask(String fromUserName, String toUserName) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("friendId", AppServer.get().find("users", "userName", toUserName).get("id").getAsString());
        return FriendChatTest.call(fromUserName, "/feign/applyUserFriend/saveUserFriend", body);
    }

    @Test
    public void searchByIdAndSendAFriendRequest() throws Exception {
        Host.signIn("13800000001");
        View main = Tap.root(MessagesTabTest.page(FriendListFragment.class).requireActivity());
        AddFriendsActivity add = (AddFriendsActivity) MessagesTabTest.open(main, "+", AddFriendsActivity.class);
        View root = Tap.root(add);
        ((EditText) Tap.shown(root, "id_7f0a0863")).setText("13800000002");
        // The phone number typed into the search field is the only search term; a match lists Bob
        // with an Add button.
        Tap.tap(root, "Search");
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Bob|Add|"), 10000));
        Tap.tap(root, "Add");
        View dialog = Tap.dialog();
        ((EditText) Tap.shown(dialog, "group_name_edt")).setText("Hi, it's Alice");
        Tap.tap(dialog, "addfriend_remark_confirmBtn");
        // The wait is on the apply-message table only; the apply table is then read at once, so
        // both are expected to be written by the time the message is.
        assertTrue(Host.waitFor(() -> AppServer.get().table("p1_apply_messages").size() == 1, 10000));
        assertEquals(1, AppServer.get().table("p1_applies").size());
        // Asking oneself must be refused, while the earlier request still stands.
        assertEquals("failed", ask("13800000001", "13800000001").get("state").getAsString());
        Tap.tap(root, "Filter");
        View filter = Tap.dialog();
        Tap.tap(filter, "Male");
        // The Male choice must show its selected icon before the filtered search runs.
        Tap.shown(filter, "filter_sex_ico_1");
        Tap.tap(filter, "Search");
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Dana|Add|"), 10000));
        assertFalse(FriendChatTest.texts(root), FriendChatTest.shows(root, "Bob|")); // Bob's sex is not the one picked
    }

    /** A second filter replaces the first one's choices: Maso finds Bob, whatever sex was picked before. */
    @Test
    public void aNewFilterReplacesTheLastOne() throws Exception {
        Host.signIn("13800000001");
        View main = Tap.root(MessagesTabTest.page(FriendListFragment.class).requireActivity());
        View root = Tap.root(MessagesTabTest.open(main, "+", AddFriendsActivity.class));
        Tap.tap(root, "Filter");
        Tap.tap(Tap.dialog(), "Male");
        Tap.tap(Tap.dialog(), "Search");
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Dana|Add|"), 10000));
        Tap.tap(root, "Filter");
        // Maso is tapped on a fresh filter dialog; if the Male choice carried over, Bob would stay
        // hidden and the wait below would time out.
        Tap.tap(Tap.dialog(), "Maso");
        Tap.tap(Tap.dialog(), "Search");
        // The screen's texts are the failure message, so a timeout shows what was listed instead.
        assertTrue(FriendChatTest.texts(root), Host.waitFor(() -> FriendChatTest.shows(root, "Bob|Add|"), 10000));
    }

    @Test
    public void acceptARequestMakesFriends() throws Exception {
        // Bob (…02) asks Alice (…01) before she signs in, so her New friends list has Bob from the
        // start.
        ask("13800000002", "13800000001");
        Host.signIn("13800000001");
        View friends = Tap.root(MessagesTabTest.page(FriendListFragment.class).requireActivity());
        View root = Tap.root(MessagesTabTest.open(friends, "New friends", NewFriends01Activity.class));
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Bob|"), 10000));
        Tap.tap(root, "Accept");
        assertTrue(Host.waitFor(() -> AppServer.get().table("friends").size() == 2, 10000));
    }

    /** Deleting a letter of the search widens the list again: "Bob" shows Bob alone, "Bo" Bob and Bonnie too. */
    @Test
    public void aShorterSearchShowsMoreFriends() throws Exception {
        // Bonnie is added straight to the users table with a fresh id, which makes a third user
        // for Alice's friend list.
        JsonObject bonnie = new JsonObject();
        bonnie.addProperty("id", AppServer.get().nextId());
        bonnie.addProperty("userName", "13800000003");
        bonnie.addProperty("nickname", "Bonnie");
        AppServer.get().table("users").add(bonnie);
        for (String friend : new String[]{"13800000002", "13800000003"}) {
            JsonObject f = new JsonObject();
            // Friend rows use int ids, unlike ask, which sends friendId as a string.
            f.addProperty("userId", AppServer.get().find("users", "userName", "13800000001").get("id").getAsInt());
            f.addProperty("friendId", AppServer.get().find("users", "userName", friend).get("id").getAsInt());
            AppServer.get().insert("friends", f);
        }
        Host.signIn("13800000001");
        android.app.Activity main = MessagesTabTest.page(FriendListFragment.class).requireActivity();
        View root = Tap.root(main);
        // Waiting for Bonnie proves the list has loaded before anything is typed.
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(root, "Bonnie|"), 10000));
        Tap.type(main, main.getString(R.string.message_search), "Bob");
        // Checked at once, with no wait, so the typed filter must take effect by the time Tap.type
        // returns.
        assertFalse(FriendChatTest.shows(root, "Bonnie|"));
        Tap.type(main, main.getString(R.string.message_search), "Bo");
        assertTrue(FriendChatTest.texts(root), FriendChatTest.shows(root, "Bonnie|") && FriendChatTest.shows(root, "Bob|"));
    }

    @Test
    public void friendListShowsAFriendAndDeletesIt() throws Exception {
        ask("13800000002", "13800000001");
        JsonObject body = new JsonObject();
        body.addProperty("friendId", AppServer.get().find("users", "userName", "13800000002").get("id").getAsString());
        // Alice agrees to Bob's request through the endpoint instead of the screen, so Bob is her
        // friend before she signs in.
        FriendChatTest.call("13800000001", "/feign/applyUserFriend/updateAgreeUserApply", body);
        Host.signIn("13800000001");
        android.app.Activity main = MessagesTabTest.page(FriendListFragment.class).requireActivity();
        // Long-pressing Bob and then tapping complaint_btn deletes him; success means no friend
        // rows remain at all.
        Tap.hold(main, "Bob");
        Tap.on(main, "complaint_btn");
        assertTrue(Host.waitFor(() -> AppServer.get().table("friends").isEmpty(), 10000));
    }
}
