/*
 * Base for tests on the example data. Before each test it starts the server from example.json,
 * signs Alice in, and keeps her uid and Bob's user id; after each test it stops the host.
 */
package taldedor.qiui.com;

import org.junit.After;
import org.junit.Before;

import server.AppServer;

/** Tests against the example data: Alice (13800000001) signed in, Bob (13800000002) looked up. */
public abstract class AliceAndBobTest {

    AppServer server;
    int alice;
    int bob;

    @Before
    public void start() throws Exception {
        server = Host.start(AppServer.DIR + "/example.json");
        alice = Integer.parseInt(Host.signIn("13800000001").getUid());
        bob = server.find("users", "userName", "13800000002").get("id").getAsInt();
    }

    @After
    public void stop() {
        Host.stop();
    }
}
