/*
 * Tests login by password, by SMS code and by voice code, together with the agreement tick, the
 * risk black box and the picture code asked for after failures. open builds the login screen,
 * waits until a server URL is stored and ticks the agreement box; logIn then fills in name and
 * password and taps Log in. Success is read from AppPreferences, where a stored token and user id
 * mark a session, and messages are read through toast. Some tests wrap or replace server routes to
 * record or refuse a request.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.AppPreferences;
import app.login.ui.VerificationCodeFragment;
import privacy.PrivacyChecker;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;

/** Password login and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * JUnit makes a new test instance for each test, so these preferences are fresh each time and
     * read what the login screen writes on the same application.
     */
    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    private LoginActivity01 open() throws Exception {
        LoginActivity01 login = Robolectric.buildActivity(LoginActivity01.class).setup().get();
        // Requests need the stored base URL, so nothing is tapped until it is set.
        assertTrue(Host.waitFor(() -> !prefs.getHttpUrl().isEmpty(), 10000));
        // loginNeedsTheAgreementTicked builds the screen itself so this tick is skipped.
        Tap.tap(Tap.root(login), "I have read and agree to the terms below");
        return login;
    }

    private static void logIn(LoginActivity01 login, String name, String password) {
        login.passwordFragment.phoneInput.setText(name);
        login.passwordFragment.passwordInput.setText(password);
        Tap.tap(Tap.root(login), "Log in");
    }

    /** The text of the last toast (ToastUtil shows its own view). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // With no toast shown this returns "", so assertEquals("", toast()) means no message
        // appeared at all.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity01 login = open();
        assertEquals(3, new PrivacyChecker(RuntimeEnvironment.getApplication()).getItems().size());
        logIn(login, "alice@example.com", "secret1");
        assertTrue(Host.waitFor(() -> !prefs.getToken().isEmpty(), 10000));
        assertEquals(AppServer.get().find("users", "email", "alice@example.com").get("id").getAsString(), prefs.getUid());
        // Three seconds of main-looper time lets the delayed start of the main screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The risk SDK is set up at start despite the blank payment key: the login carries its black box, no error shows. */
    @Test
    public void loginSendsTheRiskBlackBox() throws Exception {
        // A one-element array lets the lambda store the value; it starts empty, so the assertion
        // fails if the route is never called.
        String[] blackBox = {""};
        // The original route is kept so the wrapper can record blackBox and still hand the request
        // on, letting login succeed.
        AppServer.Route login = AppServer.get().routeOf("/feign/userInfo/login");
        AppServer.get().route("/feign/userInfo/login", req -> {
            blackBox[0] = req.str("blackBox");
            return login.handle(req);
        });
        logIn(open(), "13800000001", "secret1");
        assertTrue(Host.waitFor(() -> !prefs.getToken().isEmpty(), 10000));
        assertFalse(blackBox[0].isEmpty());
        assertEquals("", toast());
    }

    @Test
    public void smsCodeLoginSendsAndChecksTheCode() throws Exception {
        // Bob's number typed plainly; the next test types the same number with spaces.
        codeLoginAsBob("13800000002");
    }

    /** A number typed with spaces is the same number: the code is sent to it and logs it in. */
    @Test
    public void smsCodeLoginTakesANumberTypedWithSpaces() throws Exception {
        codeLoginAsBob("138 0000 0002");
    }

    /** Code login with Bob's number typed as given: the code sent is typed back and logs Bob in. */
    private void codeLoginAsBob(String typed) throws Exception {
        LoginActivity01 login = open();
        Tap.tap(Tap.root(login), "Code login");
        VerificationCodeFragment code = login.codeFragment;
        code.phoneEditText.setText(typed);
        Tap.tap(code.getView(), "Get code");
        // The code the picture-code dialog answers with is kept, because AppServer.lastCode holds
        // it until the SMS code is issued.
        String pictureCode = RegisterTest.answerPictureCode();
        // A lastCode that differs from the picture code means the SMS code has been sent.
        assertTrue(Host.waitFor(() -> !AppServer.lastCode().equals(pictureCode), 10000));
        code.secondInputEditText.setText(AppServer.lastCode());
        Tap.tap(Tap.root(login), "Log in");
        assertTrue(Host.waitFor(() -> !prefs.getToken().isEmpty(), 10000));
        // The stored uid equals Bob's, so a number typed with spaces resolves to the same account.
        assertEquals(AppServer.get().find("users", "userName", "13800000002").get("id").getAsString(), prefs.getUid());
    }

    /** A voice code the server answers with authFailed was not sent: login opens, and the voice option stays. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's height: in the default 470dp the voice option lies below the page
    public void voiceCodeAnsweredAuthFailedIsNotReportedSent() throws Exception {
        // The voice-code route always refuses with AuthFailed.
        AppServer.get().route("/feign/sendSMS/outLandVoiceCode", req -> {
            throw new AppServer.AuthFailed();
        });
        LoginActivity01 login = open();
        Tap.tap(Tap.root(login), "Code login");
        VerificationCodeFragment code = login.codeFragment;
        // A country code of 44 is set before the number.
        code.countryCodeView.setText("44");
        code.phoneEditText.setText("13800000002");
        Tap.tap(code.getView(), "Get code");
        String pictureCode = RegisterTest.answerPictureCode();
        assertTrue(Host.waitFor(() -> !AppServer.lastCode().equals(pictureCode), 10000));
        // The wait runs past the resend countdown so the voice-code option can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the resend countdown ends
        // The current dialog is kept so the wait below can see a new picture-code dialog appear.
        Dialog first = ShadowDialog.getLatestDialog();
        Tap.tap(code.getView(), "Get a voice code");
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != first, 10000));
        RegisterTest.answerPictureCode();
        // The wait ends on either outcome, a started activity or a hidden voice option, so the two
        // assertions after it can tell which one happened.
        assertTrue(Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                || code.voiceCodeLayout.getVisibility() != View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, code.voiceCodeLayout.getVisibility());
        assertEquals(LoginActivity01.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Login refuses, with a message, until the agreement box is ticked. */
    @Test
    public void loginNeedsTheAgreementTicked() throws Exception {
        // Built without open(), so the agreement box stays unticked.
        LoginActivity01 login = Robolectric.buildActivity(LoginActivity01.class).setup().get();
        assertTrue(Host.waitFor(() -> !prefs.getHttpUrl().isEmpty(), 10000));
        logIn(login, "13800000001", "secret1");
        assertEquals("Please tick the box to agree to the terms first", toast());
        assertEquals("", prefs.getToken());
    }

    @Test
    public void threeWrongPasswordsAskForThePictureCode() throws Exception {
        LoginActivity01 login = open();
        for (int i = 1; i <= 3; i++) {
            logIn(login, "13800000001", "wrong");
            // A copy of i, since the lambda needs an effectively final value; the count rises by
            // one with each wrong password.
            int fails = i;
            assertTrue(Host.waitFor(() -> login.failCount == fails, 10000));
        }
        assertEquals("Wrong account or password", toast());
        // After the third failure the picture code image loads into avatarImage, and lastCode now
        // holds that picture code.
        assertTrue(Host.waitFor(() -> login.binding.avatarImage.getDrawable() != null, 10000));
        login.binding.inputEdit.setText(AppServer.lastCode());
        logIn(login, "13800000001", "secret1");
        assertTrue(Host.waitFor(() -> !prefs.getToken().isEmpty(), 10000));
    }
}
