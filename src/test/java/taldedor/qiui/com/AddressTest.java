/*
 * Robolectric tests of the shopping address screens. They drive AddressManagementActivity,
 * AddAddressActivity and AddressSelectActivity by their visible words, then check both the screen
 * and the rows stored in the server's p5_addresses table. Each test builds an activity and waits
 * with Host.waitFor for asynchronous results to land. To follow navigation, it reads the next
 * started activity's Intent from the Robolectric shadow and builds that activity itself, because
 * Robolectric records started intents but does not launch them. The server, api and address
 * helpers come from PurchaseBaseTest.
 */
package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import taldedor.qiui.com.activity.shopping.address.AddAddressActivity;
import taldedor.qiui.com.activity.shopping.address.AddressManagementActivity;
import taldedor.qiui.com.activity.shopping.address.AddressSelectActivity;

/**
 * Runs under Robolectric so the activities are created and laid out on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends PurchaseBaseTest {

    /** A user with no address adds one from the address page, with a region picked in the picker; it is saved and listed. */
    @Test
    public void addAddressAndSeeItListed() throws Exception {
        AddressManagementActivity empty = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        Tap.on(empty, "Add a shipping address");
        // The add screen is built from the intent the empty list recorded, so it gets the same
        // extras the list sent.
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, shadowOf(empty).getNextStartedActivity()).setup().get();
        Tap.type(add, "Receiver", "Alice");
        Tap.type(add, "Phone", "13800000001");
        Tap.type(add, "Street", "Keji Road");
        // Lower fields can sit off screen, so each one is scrolled into view before it is typed
        // into or tapped.
        Tap.scrollTo(Tap.root(add), "House number and details");
        Tap.type(add, "House number and details", "Building 1");
        Tap.scrollTo(Tap.root(add), "Post code");
        Tap.type(add, "Post code", "518000");
        Tap.scrollTo(Tap.root(add), "Choose region");
        Tap.on(add, "Choose region");
        // The picker goes down one level per tap, from country to district. Each level's name is
        // waited for before its tap, so a level that never appears fails the assertion instead of
        // causing a tap on nothing.
        for (String region : new String[]{"China", "Guangdong", "Shenzhen", "Nanshan"}) {
            assertTrue(Host.waitFor(() -> Tap.shown(add, region) != null, 10000));
            Tap.on(add, region);
        }
        Tap.scrollTo(Tap.root(add), "Save");
        Tap.on(add, "Save");
        // Saving is asynchronous, so the table is polled until it has a row before the first row
        // is read.
        assertTrue(Host.waitFor(() -> !server.table("p5_addresses").isEmpty(), 10000));
        JsonObject saved = server.table("p5_addresses").get(0);
        assertEquals("Nanshan", saved.get("district").getAsString());
        assertEquals("China", saved.get("country").getAsString());
        // No default was chosen in the form, yet the stored address is expected to be the default
        // one.
        assertTrue(saved.get("isDefault").getAsBoolean());
        // A new list activity is built after the save so that it loads the stored address.
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        // Either the street or the receiver name counts as shown; the name is searched in the
        // whole decor view.
        assertTrue(Host.waitFor(() -> Tap.shown(list, "Keji Road") != null || Tap.find(list.getWindow().getDecorView(), "Alice") != null, 10000));
    }

    /** An address row's Default, Edit and Delete act on that address by their words. */
    @Test
    public void addressRowActionsByTheirWords() throws Exception {
        address();
        // A second, non-default address for Bob is added through the API. Its server id is kept to
        // check the row's actions against that row.
        int second = api("/api/front/address/add", "{\"realName\":\"Bob\",\"phone\":\"13800000002\",\"country\":\"CN\","
                + "\"city\":\"Shenzhen\",\"detail\":\"2 Road\",\"isDefault\":false}").getAsJsonObject("data").get("id").getAsInt();
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(list, "Bob") != null, 10000));
        // Each action is tapped inside Bob's row, so the tap does not reach Alice's row, which
        // shows the same action words.
        Tap.in(row(list, "Bob"), "Default");
        assertTrue(Host.waitFor(() -> server.find("p5_addresses", "id", String.valueOf(second)).get("isDefault").getAsBoolean(), 10000));
        Tap.in(row(list, "Bob"), "Edit");
        // Edit starts the add screen and passes the address id as a string extra.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(second), edit.getStringExtra("id"));
        Tap.in(row(list, "Bob"), "Delete");
        // Delete removes the server row; find returns null once the row is gone.
        assertTrue(Host.waitFor(() -> server.find("p5_addresses", "id", String.valueOf(second)) == null, 10000));
    }

    /** Deleting the only address takes its row off the list. */
    @Test
    public void deletingTheLastAddressEmptiesTheList() throws Exception {
        address();
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(list, "Alice") != null, 10000));
        // The server row is checked first; the row leaving the screen is awaited separately.
        Tap.in(row(list, "Alice"), "Delete");
        assertTrue(Host.waitFor(() -> server.table("p5_addresses").isEmpty(), 10000));
        assertTrue(Host.waitFor(() -> Tap.shown(list, "Alice") == null, 10000));
    }

    /** The list row that shows the receiver's name. */
    private static View row(AddressManagementActivity list, String name) {
        // Goes two parents up from the name text, so it relies on the name sitting two levels
        // below the row's root in the item layout.
        return (View) Tap.shown(list, name).getParent().getParent();
    }

    /** Picking an address for an order hands its id, name and phone back to the pre-order. */
    @Test
    public void pickAddressForOrder() throws Exception {
        // address() returns the stored address as JSON; its id is compared with the id handed
        // back.
        int id = address().get("id").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity.class)
                .putExtra("address", "").putExtra("name", "").putExtra("number", "");
        AddressSelectActivity activity = Robolectric.buildActivity(AddressSelectActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> Tap.shown(activity, "Alice") != null, 10000));
        // The tap finishes with RESULT_OK. The -1 default in getIntExtra makes a missing addressID
        // fail the comparison.
        Tap.on(activity, "Alice");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra("addressID", -1));
        assertEquals("13800000001", shadowOf(activity).getResultIntent().getStringExtra("phone"));
    }

    /** The server refuses an address without a receiver name. */
    @Test
    public void addressWithoutNameIsRefused() throws Exception {
        // Sent straight to the API without realName; the reply has code 500 and nothing is stored.
        JsonObject reply = api("/api/front/address/add", "{\"phone\":\"1\",\"detail\":\"x\"}");
        assertEquals(500, reply.get("code").getAsInt());
        assertTrue(server.table("p5_addresses").isEmpty());
    }
}
