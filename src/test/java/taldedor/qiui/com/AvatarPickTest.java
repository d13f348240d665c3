/*
 * Drives registration step 6 end to end. A new phone number gets an SMS code from the server, and
 * RegisterNewActivity06 is built with the extras the earlier steps pass. The avatar is picked in
 * PictureSelector's own activity and uploaded, and registration then creates a user whose avatar
 * URL points at the uploaded file. Robolectric is made to act more like a device so
 * PictureSelector's paths run: the clock is advanced, undeclared activities fail, and media
 * permissions are granted.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import app.binding.ActivityRegisterNew06BindingImpl;
import server.AppServer;
import taldedor.qiui.com.activity.register.RegisterNewActivity06;

/** The avatar of registration step 6, picked from the device's pictures through PictureSelector. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPickTest {

    @Before
    public void start() throws Exception {
        Host.start();
        // Alice is signed in, then the stored token is emptied so registration runs without a
        // signed-in token.
        Host.signIn("13800000001").setToken("");
    }

    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void avatarPickedFromTheDeviceIsUploadedAndRegistered() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); // up a while: PictureSelector ignores taps within 600 ms of boot
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // as a device: undeclared activities fail
        // Read permissions for images, video and audio are granted in advance, so the picker does
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        File png = Host.pictures().get(0); // the newest picture in the gallery (the data file's first)
        // A code is requested for the new number and passed on as the SmsCode extra.
        String sms = AppServer.get().sendCode("13900000007");
        Intent fromFive = new Intent(RuntimeEnvironment.getApplication(), RegisterNewActivity06.class)
                .putExtra("telephoneNumber", "13900000007").putExtra("SmsCode", sms).putExtra("sex", "1")
                .putExtra("sexOrientation", "2").putExtra("attribute", "3").putExtra("age", "30")
                .putExtra("birthday", "1995-01-01").putExtra("height", "170").putExtra("weight", "60")
                .putExtra("country", "CN").putExtra("nickName", "Dana").putExtra("passWord", "secret4");
        RegisterNewActivity06 sixth = Robolectric.buildActivity(RegisterNewActivity06.class, fromFive).setup().get();
        ActivityRegisterNew06BindingImpl six = (ActivityRegisterNew06BindingImpl) sixth.binding;
        Tap.tap(Tap.root(sixth), "Choose an avatar");
        // Posted work runs before the gallery intent is read.
        Host.idle();
        Intent toGallery = shadowOf(sixth).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), toGallery.getComponent().getClassName());
        // The recorded gallery intent is built into a PictureSelector activity, because
        // Robolectric only records it.
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, toGallery).setup().get();
        RecyclerView grid = gallery.findViewById(com.luck.picture.lib.R.id.recycler);
        // Position 1 is the first picture. It is waited for because the gallery fills its grid
        // asynchronously.
        assertTrue(Host.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null, 10000)); // 0: camera tile
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        // Completing the selection is expected to hand the picture back to step 6, which uploads
        // it.
        gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        // Both avatarPath and a server file at that path must exist, so the wait ends only after
        // the upload.
        assertTrue(Host.waitFor(() -> sixth.avatarPath.length() > 0 && AppServer.get().file("/" + sixth.avatarPath) != null, 10000));
        Tap.tap(Tap.root(sixth), "Register");
        assertTrue(Host.waitFor(sixth::isFinishing, 10000));
        JsonObject dana = AppServer.get().find("users", "userName", "13900000007");
        String avatar = dana.get("avatar").getAsString();
        // The stored avatar is the server host's https URL followed by the uploaded path.
        assertEquals("https://" + AppServer.HOST + "/" + sixth.avatarPath, avatar);
        // An equal byte count with the gallery file shows the picture arrived whole.
        assertEquals(png.length(), AppServer.get().file("/" + sixth.avatarPath).length);
    }
}
