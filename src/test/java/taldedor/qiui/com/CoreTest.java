/*
 * Holds three checks of the app's core paths under Robolectric. The first encrypts a reply with
 * the API secret, decrypts it and reads it into CurrencyDataModel with Gson. The second checks
 * that AppPreferences and AppConfig read and write the same stored settings. The third checks how
 * SplashActivity counts auth failures and when it starts the login screen.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.config.AppPreferences;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.activity.splash.SplashActivity;
import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /** Replies come encrypted with the API secret; screens decrypt them and read them with Gson. */
    @Test
    public void encryptedReplyParsesIntoTheResponseBean() {
        String reply = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                "{\"state\":\"success\",\"message\":\"ok\",\"data\":\"42\"}");
        CurrencyDataModel model = new Gson().fromJson(
                EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, reply), CurrencyDataModel.class);
        assertEquals("success", model.getState());
        assertEquals("42", model.getData());
        // Parsing an empty object leaves state null rather than failing, so code reading replies
        // has to allow a null state.
        assertNull(new Gson().fromJson("{}", CurrencyDataModel.class).getState());
    }

    /** The settings holder reads what the login stores, under the same keys. */
    @Test
    public void settingsHolderReadsThePreferencesTheAppWrites() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setHttpUrl("http://127.0.0.1:8080");
        prefs.setUserNumber("86");
        // AppConfig is initialised only after the preferences are written, so its getters below
        // see these two values.
        AppConfig.init(RuntimeEnvironment.getApplication());
        assertEquals("http://127.0.0.1:8080", AppConfig.getBaseUrl());
        assertEquals("86", AppConfig.getCountryCode());
        // saveCountry writes to the same setting that AppPreferences.getUserNumber reads, as the
        // next assertion shows.
        AppConfig.saveCountry("1");
        assertEquals("1", prefs.getUserNumber());
    }

    /** A reply of "authFailed" counts invalid tokens and opens login from the sixth on. */
    @Test
    public void authFailureOpensLoginOnlyAfterRepeatedInvalidTokens() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Neither the state "success" nor HTTP 200 is treated as a failure. Both calls return
        // false and leave the counter at 0, which is why it reads 1 after the single "authFailed"
        // below.
        assertFalse(activity.handleAuthFailure("success"));
        assertFalse(activity.handleUnauthorized(200));
        assertTrue(activity.handleAuthFailure("authFailed"));
        assertEquals(1, activity.prefs.getTokenInvalidFrequency());
        // A single invalid token is counted but does not open any screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // With the counter preset to 6, a 401 is handled and starts LoginActivity01.
        activity.prefs.setTokenInvalidFrequency(6);
        assertTrue(activity.handleUnauthorized(401));
        assertEquals(LoginActivity01.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
