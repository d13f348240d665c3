/*
 * Checks app start-up under Robolectric. The application is MyApplication and its static instance,
 * and the launcher intent points to SplashActivity, whose layout is inflated through data binding.
 * A tap on the splash logo goes to login or to the main screen, depending on whether
 * AppPreferences holds a token.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.ActivitySplashBindingImpl;
import app.config.AppPreferences;
import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.activity.register.LoginActivity01;
import taldedor.qiui.com.activity.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherOpensItsLayoutThroughDataBinding() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        assertSame(application, MyApplication.getInstance());

        // The launcher activity is read from the manifest through the package manager rather than
        // assumed.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(DataBindingUtil.getBinding(content.getChildAt(0)) instanceof ActivitySplashBindingImpl);
    }

    @Test
    public void splashTapOpensLoginWithoutTokenAndMainWithOne() {
        // Order matters: the first tap runs with no token. The token set afterwards sends the
        // second splash to MainActivity.
        assertEquals(LoginActivity01.class.getName(), nextScreenAfterTap());
        new AppPreferences(RuntimeEnvironment.getApplication()).setToken("token");
        assertEquals(MainActivity.class.getName(), nextScreenAfterTap());
    }

    private static String nextScreenAfterTap() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Pending bindings are executed so the binding's values are applied before the click.
        activity.binding.executePendingBindings();
        activity.binding.logoImage.performClick();
        // The splash's next screen is not launched under Robolectric, so it is named from the
        // recorded intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
