package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.binding.AccountSecurityBinding2;
import app.binding.HelpFeedBackBinding2;
import app.binding.SetPrivacyActivityBinding;
import app.config.AppPreferences;
import server.AppServer;
import app.profile.WhoViewedMeFragment;
import taldedor.qiui.com.activity.personal.BlacklistActivity;
import taldedor.qiui.com.activity.personal.MeetActivity;
import taldedor.qiui.com.activity.personal.MyToysActivity;
import taldedor.qiui.com.activity.personal.customerServiceActivity;
import taldedor.qiui.com.activity.personal.SetPrivacyActivity;
import taldedor.qiui.com.activity.personal.set.AccountSecurityActivity01;
import taldedor.qiui.com.activity.personal.set.AppealActivity;
import taldedor.qiui.com.activity.personal.set.HelpFeedBackActivity;
import taldedor.qiui.com.activity.personal.set.HelpFeedBackInfoActivity;
import taldedor.qiui.com.activity.personal.set.SetUpActivity01;
import taldedor.qiui.com.activity.personal.set.VipUnreceivedActivity;
import taldedor.qiui.com.activity.register.SwitchLanguageActivity02;
import taldedor.qiui.com.activity.splash.SplashActivity;

/** The settings jobs of P2 (language, profile, privacy, toys, help, feedback, VIP). */
@RunWith(RobolectricTestRunner.class)
public class P2SettingsTest {

    private AppPreferences prefs;

    @Before
    public void start() throws Exception {
        Host.start();
        prefs = Host.signIn("13800000001");
    }

    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void languageSwitchStoresTheLanguageAndRestarts() throws Exception {
        SwitchLanguageActivity02 language = Robolectric.buildActivity(SwitchLanguageActivity02.class).setup().get();
        Host.idle();
        language.binding.recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.id_7f0a0608).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) confirm.findViewById(R.id.content)).getText().toString().endsWith("Deutsch"));
        confirm.findViewById(R.id.user_effective).performClick();
        assertEquals("de", prefs.getAppLanguage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(SplashActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signatureIsSavedFromTheAccountScreen() throws Exception {
        AccountSecurityActivity01 account = Robolectric.buildActivity(AccountSecurityActivity01.class).setup().get();
        assertTrue(Host.waitFor(() -> account.userInfo != null, 10000));
        assertEquals("Alice", account.userInfo.getData().getNickName());
        ((AccountSecurityBinding2) account.binding).rows[3].performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_signature)).setText(" Hello there ");
        editor.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Host.waitFor(() -> "Hello there".equals(account.userInfo.getData().getSignatureContent()), 10000));
        assertEquals("Hello there", AppServer.get().user(Integer.parseInt(prefs.getUid())).get("signature").getAsString());
    }

    @Test
    public void privacySwitchesAndBlacklistRemoval() throws Exception {
        AppServer server = AppServer.get();
        JsonObject alice = server.user(Integer.parseInt(prefs.getUid()));
        JsonObject block = new JsonObject();
        block.addProperty("userId", prefs.getUid());
        block.addProperty("blackUserId", server.find("users", "userName", "13800000002").get("id").getAsString());
        server.insert("p2_blacklist", block);
        SetPrivacyActivity privacy = Robolectric.buildActivity(SetPrivacyActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> privacy.binding.firstSwitch.getCheck_start(), 10000));
        privacy.binding.firstSwitch.performClick();
        assertTrue(Host.waitFor(() -> alice.has("showNearby"), 10000));
        assertEquals(1, alice.get("showNearby").getAsInt());
        ((SetPrivacyActivityBinding) privacy.binding).llPrivacyItemTwo.performClick();
        BlacklistActivity blacklist = Robolectric.buildActivity(BlacklistActivity.class,
                shadowOf(privacy).getNextStartedActivity()).setup().get();
        assertTrue(Host.waitFor(() -> blacklist.adapter.getItemCount() == 1, 10000));
        Host.idle();
        RecyclerView.ViewHolder row = blacklist.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Bob", ((TextView) row.itemView.findViewById(R.id.nickname)).getText().toString());
        row.itemView.findViewById(R.id.delete_text).performClick();
        assertTrue(Host.waitFor(() -> server.table("p2_blacklist").isEmpty(), 10000));
    }

    @Test
    public void meetShowsWhoViewedMe() throws Exception {
        JsonObject visit = new JsonObject();
        visit.addProperty("userId", AppServer.get().find("users", "userName", "13800000002").get("id").getAsString());
        visit.addProperty("visitedUserId", prefs.getUid());
        visit.addProperty("comeTimes", 2);
        visit.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p2_visits", visit);
        MeetActivity meet = Robolectric.buildActivity(MeetActivity.class).setup().get();
        Host.idle();
        WhoViewedMeFragment viewed = (WhoViewedMeFragment) meet.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Host.waitFor(() -> viewed.viewers != null && viewed.viewers.size() == 1, 10000));
        assertEquals("Bob", viewed.viewers.get(0).getSmallUser().getNickName());
    }

    @Test
    public void helpShowsHotQuestionsAndAnAnswer() throws Exception {
        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> help.helpAdapter != null && help.helpAdapter.getItemCount() == 2, 10000));
        Host.idle();
        RecyclerView.ViewHolder first = help.binding.recyclerList.findViewHolderForAdapterPosition(0);
        assertEquals("I forgot my password", ((TextView) first.itemView.findViewById(R.id.content)).getText().toString());
        first.itemView.findViewById(R.id.linear).performClick();
        HelpFeedBackInfoActivity info = Robolectric.buildActivity(HelpFeedBackInfoActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) info.findViewById(R.id.content)).getText().toString().startsWith("Tap Forgot password"));
    }

    @Test
    public void vipNotReceivedListsTheUncreditedCharges() throws Exception {
        JsonObject charge = new JsonObject();
        charge.addProperty("uid", Integer.parseInt(prefs.getUid()));
        charge.addProperty("status", 0);
        charge.addProperty("createTime", System.currentTimeMillis());
        AppServer.get().insert("p5_charges", charge);
        VipUnreceivedActivity vip = Robolectric.buildActivity(VipUnreceivedActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> vip.binding.listView.getAdapter() != null, 10000));
        Host.idle();
        View row = vip.binding.listView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alice", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void appealIsSentFromHelp() throws Exception {
        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class).setup().get();
        ((HelpFeedBackBinding2) help.binding).mboundView1.performClick();
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        appeal.binding.inputEdit.setText("My lock does not open");
        appeal.binding.state2Content.performClick();
        assertTrue(Host.waitFor(appeal::isFinishing, 10000));
        assertEquals("My lock does not open", AppServer.get().table("p2_feedback").get(0).get("content").getAsString());
    }

    @Test
    public void customerServiceChatSendsAndShowsAMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        customerServiceActivity chat = Robolectric.buildActivity(customerServiceActivity.class).setup().get();
        chat.binding.inputText.setText("Where is my order?");
        chat.findViewById(R.id.sendButton).performClick();
        assertTrue(Host.waitFor(() -> chat.chatAdapter.getItemCount() == 1, 10000));
        assertEquals("Where is my order?", AppServer.get().table("p2_service_chat").get(0).get("chatContent").getAsString());
    }

    @Test
    public void myToysListsTheBoundToyAndOpensIt() throws Exception {
        JsonObject toy = new JsonObject();
        toy.addProperty("toyUid", "T100");
        toy.addProperty("toyName", "Pearl");
        toy.addProperty("typeId", 4);
        toy.addProperty("controllerId", Integer.parseInt(prefs.getUid()));
        toy.addProperty("wearerId", 0);
        AppServer.get().insert("toy_bindings", toy);
        MyToysActivity toys = Robolectric.buildActivity(MyToysActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> toys.toyList.size() == 1, 10000));
        toys.binding.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = toys.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pearl", ((TextView) row.findViewById(R.id.text)).getText().toString());
        row.findViewById(R.id.item_layout).performClick();
        assertEquals("Pearl", shadowOf(toys).getNextStartedActivity().getStringExtra("title"));
    }

    /** Clicks the shown, sized view that carries the text (or its clickable row). */
    private static void click(View root, String text) {
        View label = P1MessagesTest.find(root, text);
        assertTrue(label.isShown() && label.getWidth() > 0 && label.getHeight() > 0);
        P1MessagesTest.open(root, text, null);
    }

    /** P2.22: Settings › Redeem a VIP code: the server checks the code, never accepts one, and its answer shows. */
    @Test
    public void vipCodeIsRefused() throws Exception {
        SetUpActivity01 settings = Robolectric.buildActivity(SetUpActivity01.class).setup().get();
        click(settings.getWindow().getDecorView(), "Redeem a VIP code");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.id_7f0a03bf)).setText("VIP-2026");
        click(dialog.getWindow().getDecorView(), "Redeem");
        assertTrue(Host.waitFor(() -> "This VIP code is invalid".equals(P2LoginTest.toast()), 10000));
    }
}
