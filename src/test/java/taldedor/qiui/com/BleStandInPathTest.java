/*
 * Checks step 3 of adding a device against a Bluetooth device list that is read from the JSON file
 * named by the system property "server.data". The test writes one device into a temporary file,
 * points the property at it and builds AddDeviceActivity03 with product choice "4". It then moves
 * the main looper's clock forward. After 100 ms the device's address should be listed and the
 * content shown; after 16 more seconds the content should be hidden again.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity03;

@RunWith(RobolectricTestRunner.class)
public class BleStandInPathTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetData() {
        // Cleared after each test because TemporaryFolder deletes the file, and a later test in
        // the same JVM would otherwise read a path that no longer exists.
        System.clearProperty("server.data");
    }

    /** Step 3 of adding a device scans, looks up each named device the data file lists, then stops. */
    @Test
    public void addDeviceScanFindsTheListedDeviceAndLooksItUp() throws Exception {
        File data = folder.newFile("data.json");
        // The address is written in lower case, but the assertion below expects the screen's list
        // to hold it upper-cased.
        Files.write(data.toPath(), ("{\"bluetooth\":[{\"address\":\"c8:fd:19:00:00:01\",\"name\":\"Lock\","
                + "\"rssi\":-50,\"advertised\":\"0201060509\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("server.data", data.getPath());
        // setup() runs the activity through create, start and resume, so the scan is already under
        // way before the clock is advanced.
        AddDeviceActivity03 screen = Robolectric.buildActivity(AddDeviceActivity03.class,
                new Intent().putExtra("ChooseProducts", "4")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the stand-in reports it 100 ms into the scan
        assertEquals(Collections.singletonList("C8:FD:19:00:00:01"), screen.bluetoothAddresses);
        assertEquals(View.VISIBLE, screen.binding.contentLayout.getVisibility());
        // Once the clock has moved 16 s further, the scan should have stopped and the content
        // layout should be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(View.GONE, screen.binding.contentLayout.getVisibility());
    }
}
