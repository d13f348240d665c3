/*
 * Runnable that resolves a host through the owning Connector, then asks its SessionManager to
 * connect to the session's endpoint address with the normalized configured key. Any exception is
 * swallowed, so run never throws to its thread.
 */
package app.session;

import net.util.ConnUtils;

public class SessionConnectTask implements Runnable {
    public final Session session;
    public final SessionManager.Connector owner;

    public SessionConnectTask(SessionManager.Connector owner, Session session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void run() {
        try {
            String str = SessionManager.Connector.resolveHost(owner);
            owner.manager.connect(str, session.getEndpoint().getAddress(), ConnUtils.normalize(owner.manager.config.key), null, 0L);
        } catch (Exception e) {
            // ignore error
        }
    }
}
