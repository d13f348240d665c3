package taldedor.qiui.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import app.config.AppPreferences;
import server.AppServer;
import taldedor.qiui.com.util.EncryptUtil;

/** Order and payment tests: the server with the example data, Alice signed in; a request as the app sends it. */
public abstract class PurchaseBaseTest {

    protected AppServer server;
    protected AppPreferences prefs;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
        prefs = Host.signIn("13800000001");
    }

    @After
    public void stopServer() {
        Host.stop();
    }

    /** Posts JSON to the server with Alice's token and returns the decrypted envelope. */
    protected JsonObject api(String path, String json) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", prefs.getToken());
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, body))
                .getAsJsonObject();
    }

    /** An unpaid order of Alice's (pre-order and create, as the pre-order screen submits); its number. */
    protected String order() throws Exception {
        int address = address().get("id").getAsInt();
        return api("/api/front/order/create", "{\"preOrderNo\":\"" + preOrder(address) + "\",\"addressId\":" + address
                + "}").getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** Waits for the screen to start the next one and returns its intent. */
    protected Intent next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    protected int uid() {
        return Integer.parseInt(prefs.getUid());
    }

    /** A saved address of Alice's, as the address screen adds it. */
    protected JsonObject address() throws Exception {
        return api("/api/front/address/add", "{\"realName\":\"Alice\",\"phone\":\"13800000001\",\"country\":\"CN\","
                + "\"city\":\"Shenzhen\",\"detail\":\"1 Road\",\"isDefault\":true}").getAsJsonObject("data");
    }

    /** A pre-order of two small cages (as Product › Buy now makes it); its number. */
    protected String preOrder(int addressId) throws Exception {
        return api("/api/front/order/pre/order", "{\"preOrderType\":\"buyNow\",\"userAddressId\":" + addressId
                + ",\"orderDetails\":[{\"productId\":101,\"attrValueId\":1011,\"productNum\":2}]}")
                .getAsJsonObject("data").get("orderNo").getAsString();
    }
}
