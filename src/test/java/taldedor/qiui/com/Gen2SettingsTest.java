/*
 * Robolectric tests of the screens around a Gen2 lock and a key box: the lock menu's unbind,
 * unlock records, the key box's public switch, binding a free lock as wearer, the hardcore-mode
 * agreement and its cancelling. The server, alice and bob come from AliceAndBobTest, and bind,
 * open, await and toast come from Gen2LockTest. Screens are chained as a user would reach them: a
 * tap on one screen starts an intent, shadowOf(...).getNextStartedActivity() takes it, and
 * Gen2LockTest.open builds the next screen from it. Every screen opened this way is tracked and
 * destroyed after each test. Outcomes are read from the rows that bind returns or from
 * server.find, while await moves the main looper on between polls.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static taldedor.qiui.com.Gen2LockTest.await;
import static taldedor.qiui.com.Gen2LockTest.bind;
import static taldedor.qiui.com.Gen2LockTest.toast;

import android.content.Intent;
import android.view.MotionEvent;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;

import server.AppServer;
import taldedor.qiui.com.activity.equipment.device.Gen2LockActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockAgreementActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockBindingActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockMenuActivity;
import taldedor.qiui.com.activity.equipment.device.Gen2LockUnlockRecordActivity;
import taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity;
import taldedor.qiui.com.activity.equipment.keybox.KeyBoxSetActivity;
import taldedor.qiui.com.view.widget.RecordButton;

/** The lock and key box settings, unlock records, binding and agreement screens. */
@RunWith(RobolectricTestRunner.class)
public class Gen2SettingsTest extends AliceAndBobTest {

    @After
    public void closeScreens() {
        // Destroys every screen the test opened, so their timers stop before the next test.
        Gen2LockTest.closeAll();
    }

    /** Opens the Gen2 lock screen and its menu as the menu button does. */
    Gen2LockMenuActivity openMenu() throws Exception {
        // Type 4 with the Gen2 uid and address is the device intent the lock screen needs here.
        Gen2LockActivity lock = Gen2LockTest.open(Gen2LockActivity.class,
                Gen2LockTest.device(Gen2LockTest.GEN2, Gen2LockTest.GEN2_ADDRESS, 4));
        // The settings tap is made only once status reads 3.
        assertTrue(await(() -> lock.status == 3));
        Tap.on(lock, lock.getString(R.string.setting));
        // The intent the settings tap started becomes the menu's own starting intent.
        Intent next = shadowOf(lock).getNextStartedActivity();
        return Gen2LockTest.open(Gen2LockMenuActivity.class, next);
    }

    /** The master leaves the lock (unbinds as controller) from the Gen2 menu. */
    @Test
    public void gen2MasterUnbindsFromTheMenu() throws Exception {
        // The row bind returns is read again after the unbind; the master leaving must set
        // controllerId to 0.
        JsonObject lock = bind(server, Gen2LockTest.GEN2, alice, bob);
        Gen2LockMenuActivity menu = openMenu();
        Tap.on(menu, menu.getString(R.string.gen2_unbind));
        Tap.on(menu, "tv_option1");
        Tap.on(menu, "tv_send");
        // toasted searches every toast shown so far, because a later toast may cover the success
        // text.
        assertTrue(await(() -> menu.isFinishing() && Gen2LockTest.toasted(menu.getString(R.string.unbind_succeeded))));
        assertEquals(0, lock.get("controllerId").getAsInt());
    }

    /** From the menu, the master sees who unlocked the lock. */
    @Test
    public void gen2UnlockRecordsShow() throws Exception {
        bind(server, Gen2LockTest.GEN2, alice, bob);
        // One unlock by Bob at "Home" is stored, so the records list should have exactly one
        // entry.
        JsonObject unlock = new JsonObject();
        unlock.addProperty("toyUid", Gen2LockTest.GEN2);
        unlock.addProperty("userId", bob);
        unlock.addProperty("localName", "Home");
        unlock.addProperty("createTime", System.currentTimeMillis());
        server.insert("p8_unlocks", unlock);
        Gen2LockMenuActivity menu = openMenu();
        Tap.on(menu, menu.getString(R.string.gen2_unlock_records));
        Gen2LockUnlockRecordActivity records = Gen2LockTest.open(Gen2LockUnlockRecordActivity.class,
                shadowOf(menu).getNextStartedActivity());
        assertTrue(await(() -> records.unlockRecords.size() == 1));
        // The record stores only Bob's userId, so the nickname "Bob" has to come from his user
        // row.
        assertEquals("Bob", records.unlockRecords.get(0).getNickName());
    }

    /** From the key box's settings icon, the master turns the box's public switch over. */
    @Test
    public void keyBoxPublicSwitchIsSaved() throws Exception {
        // Alice controls the box and Bob wears it.
        JsonObject box = bind(server, "60006", alice, bob);
        KeyBoxActivity keyBox = Gen2LockTest.open(KeyBoxActivity.class,
                Gen2LockTest.device("60006", "C8:FD:19:00:06:06", 6));
        assertTrue(await(() -> keyBox.toyBindingInfo != null));
        Tap.on(keyBox, keyBox.getString(R.string.setting));
        KeyBoxSetActivity settings = Gen2LockTest.open(KeyBoxSetActivity.class,
                shadowOf(keyBox).getNextStartedActivity());
        Tap.on(settings, "keybox_public");
        // The expected value is taken from the switch after the tap: if getCheck_start() is true,
        // toyPublic must become 0, otherwise 1.
        int sent = settings.binding.publicSwitch.getCheck_start() ? 0 : 1; // the tap sent the state it turned to
        assertTrue(await(() -> settings.getString(R.string.successfully_modified).equals(toast())));
        assertEquals(sent, box.get("toyPublic").getAsInt());
    }

    /** Adding a free Gen2 lock, the user picks the wearer role and the lock is bound to them. */
    @Test
    public void gen2LockIsBoundAsWearer() throws Exception {
        Gen2LockBindingActivity screen = Gen2LockTest.open(Gen2LockBindingActivity.class, new Intent()
                .putExtra("ChooseProducts", "4").putExtra("titleName", "Gen2 Lock").putExtra("toyUid", Gen2LockTest.GEN2)
                .putExtra("bluetoothAddress", Gen2LockTest.GEN2_ADDRESS));
        // The taps wait until the product image has loaded.
        assertTrue(await(() -> screen.binding.imageOne.getDrawable() != null));
        Tap.on(screen, screen.getString(R.string.gen2_bind));
        Tap.on(screen, screen.getString(R.string.gen2_wearer));
        Tap.on(screen, screen.getString(R.string.ok));
        assertTrue(await(() -> screen.lockStatus == 2));
        // The signed-in user is Alice, so her id must land in wearerId.
        assertEquals(alice, server.find("toy_bindings", "toyUid", Gen2LockTest.GEN2).get("wearerId").getAsInt());
    }

    /** The master reads the code, holds to confirm, records the oath and, the wearer's being stored, agrees. */
    @Test
    public void gen2AgreementIsSaved() throws Exception {
        JsonObject lock = bind(server, Gen2LockTest.GEN2, alice, bob);
        Gen2LockAgreementActivity screen = Gen2LockTest.open(Gen2LockAgreementActivity.class, new Intent()
                .putExtra("toyUid", Gen2LockTest.GEN2).putExtra("ToyRole", 1).putExtra("hardcoreMode", 0)
                .putExtra("wearerUserId", bob).putExtra("controllerUserId", alice));
        // Every media source reports a length of 3000 ms, so playback and recording code get a
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0)); // the device reads clips
        // The folder is the lock's uid plus 5: parseInt("60004") + 5 = 60009, giving
        // "HardcoreMode/60009/".
        String folder = "HardcoreMode/" + (Integer.parseInt(Gen2LockTest.GEN2) + 5) + "/";
        // Bob's oath is stored under his own id in the folder before the screen looks for it.
        screen.oss.putObject(new PutObjectRequest("qiui-cn", folder + bob + "/audio.mp3", new byte[]{1, 2, 3})); // the wearer's oath
        // The server must have issued a code, and the screen must show it at the end of infoText2.
        assertTrue(await(() -> !AppServer.lastCode().isEmpty()
                && screen.binding.infoText2.getText().toString().endsWith(AppServer.lastCode())));
        // A single ACTION_DOWN is enough for the hold to count as confirmation.
        Tap.shown(Tap.root(screen), screen.getString(R.string.hold))
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(await(() -> screen.masterUploadState == 1));
        RecordButton record = (RecordButton) Tap.shown(Tap.root(screen), screen.getString(R.string.gen2_hold_to_record));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The bytes are written between the press and the release, so a file exists at audioPath
        // when the release triggers the upload.
        Files.write(Paths.get(record.audioPath), new byte[]{4, 5, 6}); // what the microphone wrote
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Alice's recording must reach "/HardcoreMode/60009/<alice>/audio.mp3", and the wearer key
        // must be filled.
        assertTrue(await(() -> server.file("/" + folder + alice + "/audio.mp3") != null && !screen.wearerKey.isEmpty()));
        Tap.on(screen, screen.getString(R.string.string_7f1302cf));
        assertTrue(await(screen::isFinishing));
        // Agreeing turns hardcore mode from 0 to 1 on the binding row.
        assertEquals(1, lock.get("hardcoreMode").getAsInt());
    }

    /** Rule: once on, hardcore mode ends only when both ask; the master's cancel alone leaves it on. */
    @Test
    public void hardcoreModeEndsWhenBothCancel() throws Exception {
        JsonObject lock = bind(server, Gen2LockTest.GEN2, alice, bob);
        // Mode 3 marks hardcore mode as already on before either side cancels.
        lock.addProperty("hardcoreMode", 3);
        // The first pass runs as role 1 with the default user signed in, and the second signs in
        // 13800000002 and runs as role 2.
        for (int role = 1; role <= 2; role++) {
            if (role == 2) {
                Host.signIn("13800000002");
            }
            // hardcoreCancel is read from the row on each pass, defaulting to 0 when absent, so
            // the second screen sees what the first cancel stored.
            Gen2LockAgreementActivity screen = Gen2LockTest.open(Gen2LockAgreementActivity.class, new Intent()
                    .putExtra("toyUid", Gen2LockTest.GEN2).putExtra("ToyRole", role).putExtra("hardcoreMode", 3)
                    .putExtra("hardcoreCancel", lock.get("hardcoreCancel") == null ? 0 : lock.get("hardcoreCancel").getAsInt())
                    .putExtra("wearerUserId", bob).putExtra("controllerUserId", alice));
            Tap.on(screen, screen.getString(R.string.string_7f1302ce));
            assertTrue(await(screen::isFinishing));
            // After the first cancel the mode stays 3, and only after the second does it drop to
            // 0.
            assertEquals(role == 1 ? 3 : 0, lock.get("hardcoreMode").getAsInt());
        }
    }
}
