package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppPreferences;
import taldedor.qiui.com.activity.register.LoginActivity01;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void loginScreenLoadsTheServerAddresses() throws Exception {
        // Built before the screen and read after it, so this instance sees what the screen stores.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(LoginActivity01.class).setup();
        assertTrue(Host.waitFor(() -> prefs.getHttpUrl().equals("https://localhost"), 10000));
        // The chat address is checked only after the HTTP address has arrived.
        assertEquals("wss://localhost:8443/v400", prefs.getHttpChat());
    }
}
