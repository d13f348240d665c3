/*
 * Tests the image viewer, avatar loading from the image host, the expired-session counter and the
 * restart after a killed process, each against the server that Host.start brings up before the
 * test and Host.stop ends after it. upload puts a blank PNG of a chosen size on that host, and
 * tests then point a user's avatar at its path, so the picture's size shows which image the app
 * loaded. next takes the next intent an activity started, which is how the tests follow the app
 * from screen to screen.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;

import app.config.AppPreferences;
import app.lifecycle.AppLifecycleTracker;
import server.AppServer;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.personal.BlacklistActivity;
import taldedor.qiui.com.activity.personal.center.PersonalCenterActivity;
import taldedor.qiui.com.activity.personal.SetPrivacyActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.activity.splash.SplashActivity;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

/** The image viewer, the expired session and the restart after a killed process. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerAndSessionTest {

    @Before
    public void start() throws Exception {
        Host.start();
    }

    @After
    public void stop() {
        Host.stop();
    }

    /** Puts a PNG on the image host, as an earlier upload to the bucket would. */
    private static void upload(String path, int width, int height) throws Exception {
        // The bitmap is blank; only its size matters, since the tests tell the uploaded picture
        // from any other by its width or its width-to-height ratio.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The path given here is the same string later stored as a user's avatar, so the app
        // fetches this exact file from AppServer.HOST.
        HttpsURLConnection put = (HttpsURLConnection) new URL("https://" + AppServer.HOST + "/" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 200 confirms the host holds the file before any profile is pointed at it.
        assertEquals(200, put.getResponseCode());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives the next one or
     * null; the session test relies on this to check that nothing else was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Me › the avatar opens it full-screen; the save icon beside "Save image" stores it in DCIM. */
    @Test
    public void imageViewerShowsMyAvatarAndSavesItToDcim() throws Exception {
        Host.signIn("13800000001");
        upload("p0/a.png", 8, 8);
        // The avatar is set on the server's user record after sign-in, so the Me page picks it up
        // when it loads the profile.
        AppServer.get().find("users", "userName", "13800000001").addProperty("avatar", "p0/a.png");
        app.fragments.MineFragment mine = (app.fragments.MineFragment) MainScreenTest.me("13800000001", app.fragments.MineFragment.class);
        android.view.View me = mine.getView();
        // Waiting for avatarUrl makes sure the avatar tapped next carries this upload and not an
        // empty or earlier value.
        assertTrue(Host.waitFor(() -> mine.avatarUrl.endsWith("p0/a.png"), 10000)); // the profile has loaded
        ImageActivity viewer = (ImageActivity) MessagesTabTest.open(me, "dynamicText", ImageActivity.class); // the avatar
        // One image gives the counter 1 / 1 beside Close.
        assertEquals("Close|1| / |1|", FriendChatTest.texts((android.view.View) viewer.findViewById(R.id.id_7f0a04dd).getParent()));
        // Both the older write permission and the newer media-read permissions are granted, so the
        // save works whichever set the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // File.list returns null for a missing directory, so it is created here to let the wait
        // below call length.
        dcim.mkdirs(); // the device's own folder
        Tap.tap(Tap.root(viewer), "id_7f0a0345"); // beside "Save image"
        assertTrue(Host.waitFor(() -> dcim.list().length == 1, 10000));
        // A width of 8 proves the saved file is the uploaded 8x8 PNG decoded from disk.
        assertEquals(8, BitmapFactory.decodeFile(dcim.listFiles()[0].getPath()).getWidth());
        assertEquals("Download success", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.message)).getText().toString());
    }

    /** Every avatar: a profile's avatar is the picture on the image host (Glide loads it). */
    @Test
    public void profileAvatarLoadsFromTheImageHost() throws Exception {
        // At 40x10 the width is four times the height, which no square placeholder matches.
        upload("p0/bob.png", 40, 10); // the placeholders are square
        AppServer.get().find("users", "userName", "13800000002").addProperty("avatar", "p0/bob.png");
        Host.signIn("13800000001");
        PersonalCenterActivity screen = ProfileTest.open(ProfileTest.id("13800000002"));
        // The instanceof check skips a null or non-bitmap drawable while loading is still in
        // progress, and testing the 4:1 ratio instead of 40x10 allows the shown bitmap to be
        // scaled.
        assertTrue(Host.waitFor(() -> {
            Drawable avatar = screen.binding.imageSettings.getDrawable();
            Bitmap shown = avatar instanceof BitmapDrawable ? ((BitmapDrawable) avatar).getBitmap() : null;
            return shown != null && shown.getWidth() == 4 * shown.getHeight();
        }, 10000));
    }

    @Test
    public void expiredSessionSendsBackToLoginOnTheSeventhRefusal() throws Exception {
        AppPreferences prefs = Host.signIn("13800000001");
        // The counter starts at 0 and the server forgets the token, so every request that follows
        // is refused and each refusal should add one.
        prefs.setTokenInvalidFrequency(0);
        AppServer.get().dropToken(prefs.getToken());
        // Settings › Privacy, then Blacklist again and again: each screen's request is refused
        SetPrivacyActivity privacy = Robolectric.buildActivity(SetPrivacyActivity.class).setup().get();
        // The privacy screen's own request is the first refusal.
        assertTrue(Host.waitFor(() -> prefs.getTokenInvalidFrequency() == 1, 10000));
        Activity screen = privacy;
        for (int count = 2; count <= 7; count++) {
            // Each loop checks that the previous screen started nothing besides the Blacklist
            // intent already taken, so login is not opened too early.
            assertEquals(null, next(privacy));
            Tap.tap(Tap.root(privacy), "Blacklist");
            screen = Robolectric.buildActivity(BlacklistActivity.class, next(privacy)).setup().get();
            // The counter stops at 6: for count 7, expected is min(7, 6) = 6, and the seventh
            // refusal opens login instead of raising it.
            int expected = Math.min(count, 6);
            assertTrue(Host.waitFor(() -> prefs.getTokenInvalidFrequency() == expected, 10000));
        }
        Activity seventh = screen;
        // peek leaves the intent in place so next can take it on the following line.
        assertTrue(Host.waitFor(() -> shadowOf(seventh).peekNextStartedActivity() != null, 10000));
        Intent login = next(seventh);
        assertEquals(LoginActivity01.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity01.class, login).setup();
        // Once the login screen has been set up from that intent, the stored token reads as an
        // empty string.
        assertEquals("", prefs.getToken());
    }

    @Test
    public void screenRestoredAfterTheProcessDiedRestartsThroughSplash() throws Exception {
        AppPreferences prefs = Host.signIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the tracker's instance makes the app look freshly started, as the system does
        // when it restores a screen in a new process.
        AppLifecycleTracker.instance = null; // the process is killed: a new one starts fresh
        BlacklistActivity restored = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        // The restored screen closes itself and starts the splash screen instead of showing.
        assertTrue(restored.isFinishing());
        Intent splash = next(restored);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        SplashActivity start = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        assertFalse(start.isFinishing());
        // Idling the main looper for three seconds runs the splash screen's delayed tasks, after
        // which it starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
        assertEquals("2", prefs.getIsActivity());
    }
}
