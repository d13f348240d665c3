/*
 * Drives the registration screens under Robolectric against the local test server. Each test
 * builds one step's activity from an intent, taps views by their visible text through Tap, and
 * then checks the intent that step starts next, a toast, or the account the server stored. A
 * step's successor is never launched by the framework: the test captures the started intent and
 * builds the next activity from it, and results are handed back by hand. The code steps read
 * whatever code the server issued last through AppServer.lastCode, so the reads must follow the
 * screen action that makes the server issue one.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivityRegisterNew05BindingImpl;
import app.binding.ActivityRegisterNew06BindingImpl;
import app.binding.ActivityRegisterNew01BindingImpl;
import app.binding.ActivityRegisterNew02BindingImpl;
import privacy.PrivacyChecker;
import server.AppServer;
import taldedor.qiui.com.activity.register.AreaCodeActivity;
import taldedor.qiui.com.activity.register.RegisterNewActivity01;
import taldedor.qiui.com.activity.register.RegisterNewActivity02;
import taldedor.qiui.com.activity.register.RegisterNewActivity03;
import taldedor.qiui.com.activity.register.RegisterNewActivity04;
import taldedor.qiui.com.activity.register.RegisterNewActivity05;
import taldedor.qiui.com.activity.register.RegisterNewActivity06;
import taldedor.qiui.com.activity.web.WebViewActivity;

/** Registration steps 1-2 (phone, agreement and codes), 3-4 (orientation, birthday) and 5-6 (nickname, password, account). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void start() throws Exception {
        Host.start();
        // Signing in stores preferences for 13800000001, and the token is then emptied, so the
        // registration screens run with those preferences but without a token.
        Host.signIn("13800000001").setToken("");
    }

    @After
    public void stop() {
        // Pairs the Host.start in start, so each test begins with a host it started itself.
        Host.stop();
    }

    /** Types the picture code the server sent into the picture-code dialog, confirms, returns it. */
    static String answerPictureCode() throws Exception {
        // Polls for up to 10000 ms until the latest dialog exists and holds the view id_7f0a0216.
        // Checking only for a dialog could match one shown earlier that has no such field.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_7f0a0216) != null, 10000));
        Dialog picture = ShadowDialog.getLatestDialog();
        // Read straight after the dialog appears, so lastCode is the picture code the server has
        // just issued. The caller gets it back so it can wait for the next code to replace it.
        String code = AppServer.lastCode();
        ((EditText) picture.findViewById(R.id.id_7f0a0216)).setText(code);
        // Clicking id_7f0a023f submits the typed code, which makes the server issue the SMS code.
        picture.findViewById(R.id.id_7f0a023f).performClick();
        return code;
    }

    @Test
    public void phoneAndSmsCodeLeadToStepThree() throws Exception {
        RegisterNewActivity01 first = Robolectric.buildActivity(RegisterNewActivity01.class,
                new Intent().putExtra("phoneNumber", "13900000009")).setup().get();
        // The binding is kept only for the cast; step two's binding is used for the area-code
        // check below.
        ActivityRegisterNew01BindingImpl one = (ActivityRegisterNew01BindingImpl) first.binding;
        // The agreement is ticked by its label before Next is tapped.
        Tap.tap(Tap.root(first), "I have read and agree to the terms below");
        assertFalse(new PrivacyChecker(first).getItems().isEmpty()); // the SDKs (risk black box) start
        Tap.tap(Tap.root(first), "Next");
        // peek waits without consuming the intent, and the following get takes it to build step
        // two.
        assertTrue(Host.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null, 10000));
        Intent toTwo = shadowOf(first).getNextStartedActivity();
        // Step two shows the picture-code dialog when it is set up, so answerPictureCode can run
        // right after.
        RegisterNewActivity02 second = Robolectric.buildActivity(RegisterNewActivity02.class, toTwo).setup().get();
        String picture = answerPictureCode();
        // The test waits until lastCode differs from the picture code; the server has then sent
        // the SMS code that is read next.
        assertTrue(Host.waitFor(() -> !AppServer.lastCode().equals(picture), 10000));
        ActivityRegisterNew02BindingImpl two = (ActivityRegisterNew02BindingImpl) second.binding;
        String sms = AppServer.lastCode();
        // Each of the six inputs takes one character. For the code 123456, codeInputs[0] gets 1
        // and codeInputs[5] gets 6. No tap follows, so filling the last box alone moves on to step
        // three.
        for (int i = 0; i < 6; i++) {
            second.codeInputs[i].setText(sms.substring(i, i + 1));
        }
        assertTrue(Host.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null, 10000));
        Intent toThree = shadowOf(second).getNextStartedActivity();
        assertEquals(RegisterNewActivity03.class.getName(), toThree.getComponent().getClassName());
        assertEquals(sms, toThree.getStringExtra("SmsCode"));
        // Step two shows 86 although step one's intent carried only a phone number.
        assertEquals("86", two.areaCodeText.getText().toString());
    }

    /** Step 3: a female may choose Hetero (the code 2 the step refuses to no sex); step 4's birthday dialog confirms a date. */
    @Test
    public void femaleHeteroAndTheBirthdayDialog() throws Exception {
        // Step three is built directly with a phone number and a fixed code, skipping steps one
        // and two.
        RegisterNewActivity03 third = Robolectric.buildActivity(RegisterNewActivity03.class,
                new Intent().putExtra("telephoneNumber", "13900000007").putExtra("SmsCode", "123456")).setup().get();
        Tap.on(third, "Female");
        Tap.on(third, "Hetero");
        Tap.on(third, "Sado");
        Tap.on(third, "Next");
        // Step three starts step four for a result, so the for-result queue is read.
        Intent toFour = shadowOf(third).getNextStartedActivityForResult().intent;
        // Female is sent as sex 2 and Hetero as orientation 2.
        assertEquals("2", toFour.getStringExtra("sex"));
        assertEquals("2", toFour.getStringExtra("sexOrientation"));
        RegisterNewActivity04 fourth = Robolectric.buildActivity(RegisterNewActivity04.class, toFour).setup().get();
        Tap.on(fourth, "Birthday");
        // Tap.shown only finds the Cancel view in the latest dialog, which proves the birthday
        // dialog is open; it does not tap it.
        Tap.shown(Tap.dialog(), "Cancel");
        Tap.on(fourth, "Confirm");
        // After Confirm, the r_title view shows the year 1990.
        assertEquals("1990", ((android.widget.TextView) Tap.shown(fourth, "r_title")).getText().toString());
    }

    /** Step 3: Les, then Male (which rules Les out): the step asks for an orientation again. */
    @Test
    public void orientationRuledOutBySexIsAskedAgain() throws Exception {
        RegisterNewActivity03 third = Robolectric.buildActivity(RegisterNewActivity03.class,
                new Intent().putExtra("telephoneNumber", "13900000007").putExtra("SmsCode", "123456")).setup().get();
        // The order matters: Les is picked first, and the later Male choice rules it out, so no
        // orientation stays chosen.
        Tap.on(third, "Les");
        Tap.on(third, "Male");
        Tap.on(third, "Sado");
        Tap.on(third, "Next");
        assertEquals("Please choose your orientation", LoginTest.toast());
        // The refused step starts nothing, so the for-result queue stays empty.
        assertNull(shadowOf(third).getNextStartedActivityForResult());
    }

    @Test
    public void nicknameAndPasswordCreateTheAccount() throws Exception {
        // The server issues a real code for 13800000008, so the registration sent from step six
        // carries a code it accepts.
        String sms = AppServer.get().sendCode("13900000008");
        // These extras carry everything steps one to four would pass on to step five.
        Intent fromFour = new Intent().putExtra("telephoneNumber", "13900000008").putExtra("SmsCode", sms)
                .putExtra("sex", "1").putExtra("sexOrientation", "2").putExtra("attribute", "3")
                .putExtra("age", "30").putExtra("birthday", "1995-01-01").putExtra("height", "170")
                .putExtra("weight", "60").putExtra("country", "CN");
        RegisterNewActivity05 fifth = Robolectric.buildActivity(RegisterNewActivity05.class, fromFour).setup().get();
        ActivityRegisterNew05BindingImpl five = (ActivityRegisterNew05BindingImpl) fifth.binding;
        five.accountInput.setText("Carol");
        five.passwordInput.setText("secret3");
        Tap.tap(Tap.root(fifth), "Next");
        // The intent is read with no wait, because step five starts step six on the tap itself.
        Intent toSix = shadowOf(fifth).getNextStartedActivity();
        RegisterNewActivity06 sixth = Robolectric.buildActivity(RegisterNewActivity06.class, toSix).setup().get();
        Tap.tap(Tap.root(sixth), "Register");
        // The test waits up to 10000 ms for step six to finish, which happens once registration
        // has run.
        assertTrue(Host.waitFor(sixth::isFinishing, 10000));
        // The account is stored with the phone number as userName, the typed nickname, and the
        // password exactly as typed.
        JsonObject carol = AppServer.get().find("users", "userName", "13900000008");
        assertEquals("Carol", carol.get("nickname").getAsString());
        assertEquals("secret3", carol.get("passWord").getAsString());
        // Step six hands the phone number back to its caller through the result intent.
        assertEquals("13900000008", shadowOf(sixth).getResultIntent().getStringExtra("telephoneNumber"));
    }

    @Test
    public void areaCodePickedForTheRegistration() throws Exception {
        RegisterNewActivity01 first = Robolectric.buildActivity(RegisterNewActivity01.class, new Intent()).setup().get();
        // The 86 label opens the area-code picker for a result.
        Tap.tap(Tap.root(first), "86");
        Intent toPicker = shadowOf(first).getNextStartedActivityForResult().intent;
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class, toPicker).setup().get();
        // The test idles the host so the picker's list is filled before a row is tapped.
        Host.idle();
        Tap.tap(Tap.root(picker), "(+44)：United Kingdom");
        // The picker's result is handed to step one by hand, because the two activities were built
        // separately.
        shadowOf(first).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The row label (+44)：United Kingdom becomes 44, the digits between + and the closing
        // bracket.
        assertEquals("44", first.binding.submitText.getText().toString());
    }

    /** The British Virgin Islands dial +1284 (the picker had the two Virgin Islands' codes swapped). */
    @Test
    public void virginIslandsPickedWithTheirOwnCode() throws Exception {
        RegisterNewActivity01 first = Robolectric.buildActivity(RegisterNewActivity01.class, new Intent()).setup().get();
        Tap.tap(Tap.root(first), "86");
        Intent toPicker = shadowOf(first).getNextStartedActivityForResult().intent;
        AreaCodeActivity picker = Robolectric.buildActivity(AreaCodeActivity.class, toPicker).setup().get();
        String row = "(+1284)：Virgin Islands, British";
        // The row lies far down the list, so the list is dragged at most 80 times until Tap.find
        // sees it.
        for (int i = 0; i < 80 && Tap.find(Tap.root(picker), row) == null; i++) {
            Tap.drag(picker.findViewById(R.id.recyclerView), true);
        }
        Tap.tap(Tap.root(picker), row);
        shadowOf(first).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The row (+1284)：Virgin Islands, British yields 1284.
        assertEquals("1284", first.binding.submitText.getText().toString());
    }

    @Test
    public void privacyPolicyOpensInTheWebPage() throws Exception {
        RegisterNewActivity01 first = Robolectric.buildActivity(RegisterNewActivity01.class, new Intent()).setup().get();
        Tap.tap(Tap.root(first), "Privacy agreement");
        // The privacy link starts WebViewActivity, and the test builds it from that started
        // intent.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        // The web page's title bar shows the same text as the link that opened it.
        assertEquals("Privacy agreement", web.titlebar.tvTitle.getText().toString());
    }
}
