package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.provider.MediaStore;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import app.binding.RegisterNewActivityBinding2;
import server.AppServer;
import taldedor.qiui.com.activity.register.RegisterNewActivity06;

/** P2.09: the avatar of registration step 6, picked from the device's pictures through PictureSelector. */
@RunWith(RobolectricTestRunner.class)
public class P2PickTest {

    /** The device's media store: one table of files, queried as MediaStore is. */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INT,"
                    + " width INT, height INT, duration INT, _size INT, bucket_id INT, bucket_display_name TEXT,"
                    + " _display_name TEXT, date_added INT, date_modified INT, orientation INT, relative_path TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle q, CancellationSignal signal) {
            String limit = q.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            String sql = SQLiteQueryBuilder.buildQueryString(false, "files", projection,
                    q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), null, null,
                    q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), null);
            return db.rawQuery(limit == null ? sql : sql + " LIMIT " + limit,
                    q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void start() throws Exception {
        Host.start();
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        File png = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        png.getParentFile().mkdirs();
        // a photo in the shared Pictures folder, listed by the media store; noise keeps it over the 1 KB
        // below which PictureSelector lists nothing
        BufferedImage photo = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) {
            photo.setRGB(i % 32, i / 32, i * 0x9E3779B9);
        }
        ImageIO.write(photo, "png", png);
        Robolectric.setupContentProvider(Media.class, "media");
        ContentValues row = new ContentValues();
        row.put("_data", png.getPath());
        row.put("mime_type", "image/png");
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("width", 32);
        row.put("height", 32);
        row.put("_size", png.length());
        row.put("bucket_id", 1);
        row.put("bucket_display_name", "Pictures");
        row.put("_display_name", "me.png");
        row.put("date_added", png.lastModified() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);

        String sms = AppServer.get().sendCode("13900000007");
        Intent fromFive = new Intent(RuntimeEnvironment.getApplication(), RegisterNewActivity06.class)
                .putExtra("telephoneNumber", "13900000007").putExtra("SmsCode", sms).putExtra("sex", "1")
                .putExtra("sexOrientation", "2").putExtra("attribute", "3").putExtra("age", "30")
                .putExtra("birthday", "1995-01-01").putExtra("height", "170").putExtra("weight", "60")
                .putExtra("country", "CN").putExtra("nickName", "Dana").putExtra("passWord", "secret4");
        RegisterNewActivity06 sixth = Robolectric.buildActivity(RegisterNewActivity06.class, fromFive).setup().get();
        RegisterNewActivityBinding2 six = (RegisterNewActivityBinding2) sixth.binding;
        Tap.tap(Tap.root(sixth), "Choose an avatar");
        Host.idle();
        Intent toGallery = shadowOf(sixth).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), toGallery.getComponent().getClassName());
        PictureSelectorSupporterActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, toGallery).setup().get();
        RecyclerView grid = gallery.findViewById(com.luck.picture.lib.R.id.recycler);
        assertTrue(Host.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null, 10000)); // 0: camera tile
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(com.luck.picture.lib.R.id.btnCheck).performClick();
        gallery.findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
        assertTrue(Host.waitFor(() -> sixth.avatarPath.length() > 0 && AppServer.get().file("/" + sixth.avatarPath) != null, 10000));
        Tap.tap(Tap.root(sixth), "Register");
        assertTrue(Host.waitFor(sixth::isFinishing, 10000));
        JsonObject dana = AppServer.get().find("users", "userName", "13900000007");
        String avatar = dana.get("avatar").getAsString();
        assertEquals("https://" + AppServer.HOST + "/" + sixth.avatarPath, avatar);
        assertEquals(png.length(), AppServer.get().file("/" + sixth.avatarPath).length);
    }
}
