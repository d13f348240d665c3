package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivityForgetPasswordBindingImpl;
import app.binding.ActivityForgetPasswordTowBindingImpl;
import app.binding.ActivityReplacePhoneBindingImpl;
import app.config.AppPreferences;
import app.db.SwitchAccountDao;
import server.AppServer;
import taldedor.qiui.com.activity.register.ForgetPasswordActivity;
import taldedor.qiui.com.activity.register.ForgetPasswordTowActivity;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.personal.set.AccountSecurityActivity;
import taldedor.qiui.com.activity.personal.set.PasswordChangeActivity;
import taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity;
import taldedor.qiui.com.activity.personal.set.SetUpActivity01;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.activity.register.SwitchAccountActivity;
import taldedor.qiui.com.database.switch_account.SwitchAccountBean;

/** Resetting a forgotten password, and the account jobs behind the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        MainScreenTest.closeMains();
        Host.stop();
    }

    @Test
    public void forgottenPasswordIsResetWithAnEmailCode() throws Exception {
        Host.signIn("13800000002").setToken("");
        LoginActivity01 login = Robolectric.buildActivity(LoginActivity01.class).setup().get();
        Tap.tap(Tap.root(login), "Forgot password?");
        Intent toForget = shadowOf(login).getNextStartedActivityForResult().intent;
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, toForget).setup().get();
        ActivityForgetPasswordBindingImpl one = (ActivityForgetPasswordBindingImpl) forget.binding;
        one.phoneInput.setText("bob@example.com");
        Tap.tap(Tap.root(forget), "Get code");
        String picture = RegisterTest.answerPictureCode();
        assertTrue(Host.waitFor(() -> !AppServer.lastCode().equals(picture), 10000));
        String code = AppServer.lastCode();
        for (int i = 0; i < 6; i++) {
            forget.codeEditTexts[i].setText(code.substring(i, i + 1));
        }
        Tap.tap(Tap.root(forget), "Next");
        assertTrue(Host.waitFor(() -> shadowOf(forget).peekNextStartedActivityForResult() != null, 10000));
        Intent toTwo = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals(ForgetPasswordTowActivity.class.getName(), toTwo.getComponent().getClassName());
        ForgetPasswordTowActivity two = Robolectric.buildActivity(ForgetPasswordTowActivity.class, toTwo).setup().get();
        ActivityForgetPasswordTowBindingImpl form = (ActivityForgetPasswordTowBindingImpl) two.binding;
        form.inputCode.setText("newpass2");
        form.inputPhone.setText("newpass2");
        Tap.tap(Tap.root(two), "Confirm");
        assertTrue(Host.waitFor(two::isFinishing, 10000));
        assertEquals("newpass2", AppServer.get().find("users", "email", "bob@example.com").get("passWord").getAsString());
        assertEquals("bob@example.com", shadowOf(two).getResultIntent().getStringExtra("telephoneNumber"));
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() throws Exception {
        android.view.View me = MainScreenTest.me("13800000001", app.fragments.MineFragment.class).getView();
        String token = new AppPreferences(RuntimeEnvironment.getApplication()).getToken();
        SetUpActivity01 settings = (SetUpActivity01) MessagesTabTest.open(me, "avatarImg", SetUpActivity01.class); // beside "Settings"
        Tap.tap(Tap.root(settings), "Log out");
        assertTrue(Host.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null, 10000));
        assertEquals(LoginActivity01.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppServer.get().userByToken(token));
    }

    @Test
    public void switchAccountLogsInTheSavedAccount() throws Exception {
        Host.signIn("13800000001");
        String bob = AppServer.get().find("users", "userName", "13800000002").get("id").getAsString();
        new SwitchAccountDao(RuntimeEnvironment.getApplication())
                .insertAccount(new SwitchAccountBean(bob, "Bob", "13800000002", "secret2", ""));
        SwitchAccountActivity switcher = Robolectric.buildActivity(SwitchAccountActivity.class).setup().get();
        Host.idle();
        Tap.tap(Tap.root(switcher), "Bob");
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        assertTrue(Host.waitFor(() -> switcher.viewModel.loginResult != null, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(bob, prefs.getUid());
        assertEquals(MainActivity.class.getName(), shadowOf(switcher).getNextStartedActivity().getComponent().getClassName());
    }

    private static PasswordChangeActivity changePassword(String old, String fresh) {
        PasswordChangeActivity change = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        change.oldPasswordEdit.setText(old);
        change.newPasswordEdit.setText(fresh);
        change.confirmPasswordEdit.setText(fresh);
        Tap.tap(Tap.root(change), "Confirm");
        return change;
    }

    @Test
    public void passwordChangeNeedsTheCurrentPasswordThenLogsOut() throws Exception {
        Host.signIn("13800000001");
        changePassword("wrong1", "secret9");
        assertTrue(Host.waitFor(() -> "Invalid old password".equals(LoginTest.toast()), 10000));
        PasswordChangeActivity change = changePassword("secret1", "secret9");
        assertTrue(Host.waitFor(() -> shadowOf(change).peekNextStartedActivity() != null, 10000));
        assertEquals("1", shadowOf(change).getNextStartedActivity().getStringExtra("type"));
        assertEquals("secret9", AppServer.get().find("users", "userName", "13800000001").get("passWord").getAsString());
    }

    @Test
    public void phoneNumberIsReplacedWithAnSmsCode() throws Exception {
        Host.signIn("13800000001");
        ReplacePhoneActivity replace = Robolectric.buildActivity(ReplacePhoneActivity.class).setup().get();
        ActivityReplacePhoneBindingImpl form = (ActivityReplacePhoneBindingImpl) replace.binding;
        form.phoneInput.setText("13900000007");
        Tap.tap(Tap.root(replace), "Get code");
        String picture = RegisterTest.answerPictureCode();
        assertTrue(Host.waitFor(() -> !AppServer.lastCode().equals(picture), 10000));
        form.codeInput.setText(AppServer.lastCode());
        Tap.tap(Tap.root(replace), "Confirm");
        Tap.tap(Tap.dialog(), "Confirm");
        assertTrue(Host.waitFor(() -> shadowOf(replace).peekNextStartedActivity() != null, 10000));
        assertEquals(LoginActivity01.class.getName(), shadowOf(replace).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000007", AppServer.get().find("users", "email", "alice@example.com").get("userName").getAsString());
    }

    @Test
    public void accountIsDeletedWithAReason() throws Exception {
        Host.signIn("13800000002");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        Tap.tap(Tap.root(security), "Delete the account");
        Tap.tap(Tap.dialog(), "confirm_text");
        View reason = Tap.dialog();
        ((android.widget.EditText) Tap.shown(reason, "cancel_edit")).setText("Moving on");
        Tap.tap(reason, "confirm_text");
        assertTrue(Host.waitFor(() -> shadowOf(security).peekNextStartedActivity() != null, 10000));
        assertEquals(LoginActivity01.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppServer.get().find("users", "userName", "13800000002"));
    }
}
