package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPreferences;
import app.message.FriendListFragment;
import server.AppServer;
import taldedor.qiui.com.activity.chat.AddFriendsActivity;
import taldedor.qiui.com.activity.chat.NewFriends01Activity;

/** P1.15-P1.17: find people and ask them, answer requests, the friend list. */
@RunWith(RobolectricTestRunner.class)
public class P1FriendsTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        P1MainTest.closeMains();
        Host.stop();
    }

    static JsonObject ask(String fromUserName, String toUserName) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("friendId", AppServer.get().find("users", "userName", toUserName).get("id").getAsString());
        return P1ChatTest.call(fromUserName, "/feign/applyUserFriend/saveUserFriend", body);
    }

    @Test
    public void searchByIdAndSendAFriendRequest() throws Exception {
        Host.signIn("13800000001");
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        add.binding.searchInput.setText("13800000002");
        add.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(add.binding.getRoot(), "1002|Add|"), 10000));
        add.findViewById(R.id.add).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.group_name_edt)).setText("Hi, it's Alice");
        dialog.findViewById(R.id.addfriend_remark_confirmBtn).performClick();
        assertTrue(Host.waitFor(() -> AppServer.get().table("p1_apply_messages").size() == 1, 10000));
        assertEquals(1, AppServer.get().table("p1_applies").size());
        assertEquals("failed", ask("13800000001", "13800000001").get("state").getAsString());
    }

    @Test
    public void acceptARequestMakesFriends() throws Exception {
        ask("13800000002", "13800000001");
        Host.signIn("13800000001");
        NewFriends01Activity requests = Robolectric.buildActivity(NewFriends01Activity.class).setup().get();
        View root = requests.findViewById(android.R.id.content);
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(root, "Bob|"), 10000));
        requests.findViewById(R.id.accept).performClick();
        assertTrue(Host.waitFor(() -> AppServer.get().table("friends").size() == 2, 10000));
    }

    @Test
    public void friendListShowsAFriendAndDeletesIt() throws Exception {
        ask("13800000002", "13800000001");
        JsonObject body = new JsonObject();
        body.addProperty("friendId", AppServer.get().find("users", "userName", "13800000002").get("id").getAsString());
        P1ChatTest.call("13800000001", "/feign/applyUserFriend/updateAgreeUserApply", body);
        AppPreferences alice = Host.signIn("13800000001");
        FriendListFragment friends = P1MessagesTest.page(FriendListFragment.class);
        View root = friends.getView();
        assertTrue(Host.waitFor(() -> P1ChatTest.shows(root, "Bob|"), 10000));
        ((android.view.ViewGroup) root.findViewById(R.id.id_7f0a060c)).getChildAt(0).performLongClick();
        org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().map(d -> (View) d.findViewById(R.id.complaint_btn))
                .filter(v -> v != null).findFirst().get().performClick();
        assertTrue(Host.waitFor(() -> AppServer.get().table("friends").isEmpty(), 10000));
    }
}
