package taldedor.qiui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.binding.AddAddressActivityBinding;
import app.model.Payload;
import taldedor.qiui.com.activity.shopping.address.AddAddressActivity;
import taldedor.qiui.com.activity.shopping.address.AddressManagementActivity;
import taldedor.qiui.com.activity.shopping.address.AddressSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class P5AddressTest extends P5BaseTest {

    /** P5.13: a new address typed in with a picked region is saved and listed on the address page. */
    @Test
    public void addAddressAndSeeItListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("type", "0").putExtra("id", "-1");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        EventBus.getDefault().post(new Payload(Map.of("country", "China", "province", "Guangdong", "city", "Shenzhen",
                "district", "Nanshan", "districtId", "440305")));
        add.binding.zipInput.setText("Alice");
        add.binding.cityInput.setText("13800000001");
        add.binding.streetInput.setText("Keji Road");
        add.binding.nameInput.setText("Building 1");
        add.binding.extraInput.setText("518000");
        ((AddAddressActivityBinding) add.binding).addressLabel.performClick();
        assertTrue(Host.waitFor(() -> !server.table("p5_addresses").isEmpty(), 10000));
        JsonObject saved = server.table("p5_addresses").get(0);
        assertEquals("Nanshan", saved.get("district").getAsString());
        assertTrue(saved.get("isDefault").getAsBoolean());
        AddressManagementActivity list = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> list.addressList.size() == 1, 10000));
    }

    /** P5.14: picking an address for an order hands its id, name and phone back to the pre-order. */
    @Test
    public void pickAddressForOrder() throws Exception {
        int id = address().get("id").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity.class)
                .putExtra("address", "").putExtra("name", "").putExtra("number", "");
        AddressSelectActivity activity = Robolectric.buildActivity(AddressSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.listRecycler;
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra("addressID", -1));
        assertEquals("13800000001", shadowOf(activity).getResultIntent().getStringExtra("phone"));
    }

    /** The server refuses an address without a receiver name. */
    @Test
    public void addressWithoutNameIsRefused() throws Exception {
        JsonObject reply = api("/api/front/address/add", "{\"phone\":\"1\",\"detail\":\"x\"}");
        assertEquals(500, reply.get("code").getAsInt());
        assertTrue(server.table("p5_addresses").isEmpty());
    }
}
