/*
 * Robolectric tests of the personal and settings screens, run as account 13800000001, which shows
 * as Alice, against the in-process AppServer. start() signs in and keeps the returned
 * AppPreferences, whose uid keys the server lookups and whose stored language is checked. Tests
 * seed AppServer tables directly and open an activity. They tap views by text or by id name
 * through Tap, follow started Intents by building the next activity from them, and poll with
 * Host.waitFor. Most then check both the shown text and the server rows. The customer-service chat
 * is opened only through openChat, which keeps its controller so stop() can destroy the screen
 * before Host stops.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.config.AppPreferences;
import server.AppServer;
import taldedor.qiui.com.activity.personal.BlacklistActivity;
import taldedor.qiui.com.activity.personal.MeetActivity;
import taldedor.qiui.com.activity.personal.MyToysActivity;
import taldedor.qiui.com.activity.personal.customerServiceActivity;
import taldedor.qiui.com.activity.personal.SetPrivacyActivity;
import taldedor.qiui.com.activity.personal.set.AccountSecurityActivity01;
import taldedor.qiui.com.activity.personal.set.AppealActivity;
import taldedor.qiui.com.activity.personal.set.HelpFeedBackActivity;
import taldedor.qiui.com.activity.personal.set.HelpFeedBackInfoActivity;
import taldedor.qiui.com.activity.personal.set.MyInformationActivity;
import taldedor.qiui.com.activity.personal.set.SetUpActivity01;
import taldedor.qiui.com.activity.personal.set.VipUnreceivedActivity;
import taldedor.qiui.com.activity.register.SwitchLanguageActivity02;
import taldedor.qiui.com.activity.splash.SplashActivity;

/** The settings screens (language, profile, privacy, toys, help, feedback, VIP). */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {

    /**
     * Set by signIn for every test. getUid() is a string, which tests parse to an int for
     * AppServer.user and the charge row.
     */
    private AppPreferences prefs;
    /**
     * Null unless the test called openChat. stop() uses it to end the chat screen's lifecycle.
     */
    private ActivityController<customerServiceActivity> chatScreen;

    @Before
    public void start() throws Exception {
        Host.start();
        prefs = Host.signIn("13800000001");
    }

    @After
    public void stop() {
        // Tests that never open the chat leave this null and skip the teardown.
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy(); // as the user leaving: its 5 s poll stops and reaches no later test
        }
        // Runs after the chat screen is destroyed, so its poll stops before the host it polls is
        // stopped.
        Host.stop();
    }

    private customerServiceActivity openChat() {
        // setup() takes the activity through create, start and resume, so the chat is live and
        // polling once this returns.
        chatScreen = Robolectric.buildActivity(customerServiceActivity.class).setup();
        return chatScreen.get();
    }

    @Test
    public void languageSwitchStoresTheLanguageAndRestarts() throws Exception {
        SwitchLanguageActivity02 language = Robolectric.buildActivity(SwitchLanguageActivity02.class).setup().get();
        Host.idle();
        // Tapping the language row does not switch right away: it opens a confirm dialog, which is
        // checked next.
        Tap.tap(Tap.root(language), "Deutsch");
        View confirm = Tap.dialog();
        // The dialog text must end with the chosen language's name, which shows the dialog is
        // about the tapped row.
        assertTrue(((TextView) confirm.findViewById(R.id.content)).getText().toString().endsWith("Deutsch"));
        Tap.tap(confirm, "Confirm");
        // Confirming stores the language code "de" in the preferences at once, before any restart.
        assertEquals("de", prefs.getAppLanguage());
        // Advances the main looper clock by 500 ms, so a restart posted with a delay runs and
        // SplashActivity gets started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(SplashActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signatureIsSavedFromTheAccountScreen() throws Exception {
        AccountSecurityActivity01 account = Robolectric.buildActivity(AccountSecurityActivity01.class).setup().get();
        // userInfo is filled asynchronously from the server, so the test waits until it is set
        // before reading the nickname.
        assertTrue(Host.waitFor(() -> account.userInfo != null, 10000));
        assertEquals("Alice", account.userInfo.getData().getNickName());
        Tap.tap(Tap.root(account), "Signature");
        View editor = Tap.dialog();
        ((EditText) Tap.shown(editor, "edit_signature")).setText(" Hello there ");
        Tap.tap(editor, "Confirm");
        // Worked case: " Hello there " is typed, and both the screen's userInfo and the server row
        // must hold the trimmed "Hello there".
        assertTrue(Host.waitFor(() -> "Hello there".equals(account.userInfo.getData().getSignatureContent()), 10000));
        assertEquals("Hello there", AppServer.get().user(Integer.parseInt(prefs.getUid())).get("signature").getAsString());
    }

    /** Account › My information: the birthday dialog's buttons read Cancel and Confirm. */
    @Test
    public void birthdayDialogOffersCancelAndConfirm() throws Exception {
        AccountSecurityActivity01 account = Robolectric.buildActivity(AccountSecurityActivity01.class).setup().get();
        assertTrue(Host.waitFor(() -> account.userInfo != null, 10000));
        Tap.tap(Tap.root(account), "My information");
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // The tapped text is the year the profile shows, which opens the birthday dialog.
        Tap.tap(Tap.root(info), "1990");
        Tap.shown(Tap.dialog(), "Cancel");
        Tap.shown(Tap.dialog(), "Confirm");
    }

    /** Account › Background image: saving the dialog unchanged keeps the saved background. */
    @Test
    public void backgroundDialogKeepsTheSavedBackground() throws Exception {
        AccountSecurityActivity01 account = Robolectric.buildActivity(AccountSecurityActivity01.class).setup().get();
        assertTrue(Host.waitFor(() -> account.userInfo != null, 10000));
        Tap.tap(Tap.root(account), "Background image");
        Tap.tap(Tap.dialog(), "Background 3");
        Tap.tap(Tap.dialog(), "Save");
        // After the first save the screen's reloaded userInfo carries the key of the third
        // background, bgi_set_3.
        assertTrue(Host.waitFor(() -> "bgi_set_3".equals(account.userInfo.getData().getAvatarBackgroundImage()), 10000));
        // Keeps the current object so the next wait can tell when the screen has loaded a new one.
        Object loaded = account.userInfo;
        Tap.tap(Tap.root(account), "Background image");
        Tap.tap(Tap.dialog(), "Save");
        // Reference inequality: the second save leads to a reload, and the unchanged dialog must
        // not have altered the saved value.
        assertTrue(Host.waitFor(() -> account.userInfo != loaded, 10000));
        assertEquals("bgi_set_3", AppServer.get().user(Integer.parseInt(prefs.getUid())).get("avatarBackgroundImage").getAsString());
    }

    /** Account › My information: a nickname may begin with 0. */
    @Test
    public void nicknameMayBeginWithZero() throws Exception {
        AccountSecurityActivity01 account = Robolectric.buildActivity(AccountSecurityActivity01.class).setup().get();
        assertTrue(Host.waitFor(() -> account.userInfo != null, 10000));
        Tap.tap(Tap.root(account), "My information");
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // Types "007" into the field labelled Nickname.
        Tap.type(info, "Nickname", "007");
        // The field must still show "007", so the leading zero is neither stripped nor rejected
        // while typing.
        assertEquals("007", ((EditText) Tap.shown(Tap.root(info), "007")).getText().toString());
    }

    @Test
    public void privacySwitchesAndBlacklistRemoval() throws Exception {
        AppServer server = AppServer.get();
        // The test then reads "showNearby" from this object, so it relies on AppServer.user
        // returning the live stored row.
        JsonObject alice = server.user(Integer.parseInt(prefs.getUid()));
        JsonObject block = new JsonObject();
        block.addProperty("userId", prefs.getUid());
        // Bob's id is looked up by his phone number as userName, so Alice's blacklist holds
        // exactly Bob.
        block.addProperty("blackUserId", server.find("users", "userName", "13800000002").get("id").getAsString());
        server.insert("p2_blacklist", block);
        SetPrivacyActivity privacy = Robolectric.buildActivity(SetPrivacyActivity.class).setup().get();
        // Waits until the first switch reports getCheck_start, taken as the sign that the screen
        // has loaded the settings.
        assertTrue(Host.waitFor(() -> privacy.binding.firstSwitch.getCheck_start(), 10000));
        Tap.tap(Tap.root(privacy), "nearbySwitch"); // beside "Appear in nearby"
        assertTrue(Host.waitFor(() -> alice.has("showNearby"), 10000));
        // The toggled nearby setting reaches the server as 1.
        assertEquals(1, alice.get("showNearby").getAsInt());
        Tap.tap(Tap.root(privacy), "Blacklist");
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class,
                shadowOf(privacy).getNextStartedActivity()).setup().get();
        // The trailing "|" matches the separator that FriendChatTest puts after each shown text
        // (see the ordering check below), so "Bob" must end a text.
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(Tap.root(blacklist), "Bob|"), 10000));
        Tap.tap(Tap.root(blacklist), "Remove");
        // Removing the only entry empties the server's blacklist table.
        assertTrue(Host.waitFor(() -> server.table("p2_blacklist").isEmpty(), 10000));
    }

    @Test
    public void meetShowsWhoViewedMe() throws Exception {
        JsonObject visit = new JsonObject();
        visit.addProperty("userId", AppServer.get().find("users", "userName", "13800000002").get("id").getAsString());
        visit.addProperty("visitedUserId", prefs.getUid());
        // Bob visited Alice twice, so "Who viewed me" on Alice's screen is expected to list Bob.
        visit.addProperty("comeTimes", 2);
        visit.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p2_visits", visit);
        MeetActivity meet = Robolectric.buildActivity(MeetActivity.class).setup().get();
        Tap.tap(Tap.root(meet), "Who viewed me");
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(Tap.root(meet), "Bob|"), 10000));
    }

    @Test
    public void myVisitsListWhomIVisited() throws Exception {
        JsonObject visit = new JsonObject();
        visit.addProperty("userId", prefs.getUid());
        visit.addProperty("visitedUserId", AppServer.get().find("users", "userName", "13800000002").get("id").getAsString());
        visit.addProperty("comeTimes", 1);
        // A fixed timestamp lets the expected row text be built with the same
        // DateUtils2.formatTimestamp call the assertion uses.
        visit.addProperty("createTime", 1700000000000L);
        AppServer.get().insert("p2_visits", visit);
        MeetActivity meet = Robolectric.buildActivity(MeetActivity.class).setup().get();
        Tap.tap(Tap.root(meet), "My visits");
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(Tap.root(meet), "Bob|"), 10000));
        // the row's time is the visit's
        assertTrue(FriendChatTest.texts(Tap.root(meet)), FriendChatTest.shows(Tap.root(meet),
                "Bob|Last visit\uff1a" + app.util.DateUtils2.formatTimestamp(1700000000000L, "") + "|"));
    }

    @Test
    public void helpShowsHotQuestionsAndAnAnswer() throws Exception {
        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class).setup().get();
        // Hot questions load from the server, so the test waits for the row before tapping it.
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(Tap.root(help), "I forgot my password|"), 10000));
        Tap.tap(Tap.root(help), "I forgot my password");
        HelpFeedBackInfoActivity info = Robolectric.buildActivity(HelpFeedBackInfoActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        // The answer screen receives the question through the started Intent and shows its answer
        // in R.id.content.
        assertTrue(((TextView) info.findViewById(R.id.content)).getText().toString().startsWith("Tap Forgot password"));
    }

    @Test
    public void vipNotReceivedListsTheUncreditedCharges() throws Exception {
        JsonObject charge = new JsonObject();
        // The charge belongs to Alice with status 0, so the list is expected to show her name.
        charge.addProperty("uid", Integer.parseInt(prefs.getUid()));
        charge.addProperty("status", 0);
        charge.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p5_charges", charge);
        VipUnreceivedActivity vip = Robolectric.buildActivity(VipUnreceivedActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(Tap.root(vip), "Alice|"), 10000));
    }

    @Test
    public void appealIsSentFromHelp() throws Exception {
        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class).setup().get();
        Tap.tap(Tap.root(help), "Appeal");
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        appeal.binding.inputEdit.setText("My lock does not open");
        Tap.tap(Tap.root(appeal), "Submit");
        // A finishing activity is taken as the sign that the appeal was submitted.
        assertTrue(Host.waitFor(appeal::isFinishing, 10000));
        // The feedback table was empty before, so row 0 is this appeal.
        assertEquals("My lock does not open", AppServer.get().table("p2_feedback").get(0).get("content").getAsString());
    }

    @Test
    public void customerServiceChatSendsAndShowsAMessage() throws Exception {
        // The permission is granted before the chat opens, so the screen finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        customerServiceActivity chat = openChat();
        chat.binding.inputText.setText("Where is my order?");
        // Tap also matches a view's id name, here the send button.
        Tap.tap(Tap.root(chat), "sendButton");
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(chat.binding.recyclerView, "Where is my order?|"), 10000));
        // The message is stored under chatContent in p2_service_chat.
        assertEquals("Where is my order?", AppServer.get().table("p2_service_chat").get(0).get("chatContent").getAsString());
    }

    /** Two operator answers that arrive between polls show below the history, oldest first. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a phone's height: both answers fit
    public void customerServiceShowsNewAnswersInOrder() throws Exception {
        JsonObject hello = new JsonObject();
        hello.addProperty("chatType", "0");
        hello.addProperty("chatContent", "Hello");
        hello.addProperty("memberCode", prefs.getUid());
        // A history message with no memberCodeOp, so it is present before the screen opens.
        AppServer.get().insert("p2_service_chat", hello);
        customerServiceActivity chat = openChat();
        View list = chat.binding.recyclerView;
        // Waits until the history shows before the answers are added, so the answers arrive
        // between polls and not with the first load.
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(list, "Hello|"), 10000));
        for (String answer : new String[]{"First answer", "Second answer"}) {
            JsonObject m = new JsonObject();
            m.addProperty("chatType", "0");
            m.addProperty("chatContent", answer);
            m.addProperty("memberCode", prefs.getUid());
            // Both answers are inserted back to back, so one poll picks up both.
            m.addProperty("memberCodeOp", "op1"); // the operator's answer
            AppServer.get().insert("p2_service_chat", m);
        }
        // The wait is longer than most here because the answers appear only on the chat's next 5 s
        // poll.
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(list, "Second answer|"), 15000));
        String shown = FriendChatTest.texts(list);
        // The regex needs "First answer" before "Second answer" in the joined texts, which proves
        // the oldest-first order below the history.
        assertTrue(shown, shown.matches(".*First answer\\|.*Second answer\\|.*"));
    }

    @Test
    public void customerServiceVoiceThenMoreShowsPhotosWithThePlayIcon() throws Exception {
        customerServiceActivity chat = openChat();
        Tap.tap(Tap.root(chat), chat.getString(R.string.account_voice));
        // "More" is tapped after "Voice", and the photo option must still appear.
        Tap.tap(Tap.root(chat), chat.getString(R.string.account_more));
        assertTrue(Tap.find(Tap.root(chat), chat.getString(R.string.account_photo)) != null);
        // Checks by resource id that the third image was created from icon_play.
        assertEquals(R.mipmap.icon_play, shadowOf(chat.binding.thirdImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myToysListsTheBoundToyAndOpensIt() throws Exception {
        JsonObject toy = new JsonObject();
        toy.addProperty("toyUid", "T100");
        toy.addProperty("toyName", "Pearl");
        toy.addProperty("typeId", 4);
        // Alice is the toy's controller and the wearer is 0, so the list shows a toy she controls.
        toy.addProperty("controllerId", Integer.parseInt(prefs.getUid()));
        toy.addProperty("wearerId", 0);
        AppServer.get().insert("toy_bindings", toy);
        MyToysActivity toys = Robolectric.buildActivity(MyToysActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> FriendChatTest.shows(Tap.root(toys), "Pearl|"), 10000));
        Tap.tap(Tap.root(toys), "Pearl");
        // Opening the toy passes its name as the "title" extra.
        assertEquals("Pearl", shadowOf(toys).getNextStartedActivity().getStringExtra("title"));
    }

    /** Settings › Redeem a VIP code: the server checks the code, never accepts one, and its answer shows. */
    @Test
    public void vipCodeIsRefused() throws Exception {
        SetUpActivity01 settings = Robolectric.buildActivity(SetUpActivity01.class).setup().get();
        // The row may sit below the visible area, so it is scrolled to before the tap.
        Tap.scrollTo(Tap.root(settings), "Redeem a VIP code");
        Tap.tap(Tap.root(settings), "Redeem a VIP code");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_7f0a03bf)).setText("VIP-2026");
        Tap.tap(Tap.dialog(), "Redeem");
        // The server refuses the code, and the test reads its message from the latest toast
        // through LoginTest.toast.
        assertTrue(Host.waitFor(() -> "This VIP code is invalid".equals(LoginTest.toast()), 10000));
    }
}
