/*
 * Reports every session event to ConnEventReporter. The report is keyed by the uid and channel of
 * the session given at construction, not by the session passed to onEvent.
 */
package app.session;

import net.garmeren.ConnEvent;
import net.garmeren.ConnListener;
import net.stats.ConnEventInfo;
import net.stats.ConnEventReporter;
import net.util.ConnLog;

/**
 * 事件通知
 */
public class SessionEventNotifier implements ConnListener {
    public final SessionManager manager;
    public final Session session;

    public SessionEventNotifier(SessionManager manager, Session session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public void onEvent(Session session, int eventType, ConnEvent event) {
        ConnLog.log("awcn.SessionRequest", "Receive session event", null, "eventType", eventType);
        ConnEventInfo eventInfo = new ConnEventInfo();
        // Only event type 512 marks the report as successful; every other type leaves success at
        // its default.
        if (eventType == 512) {
            eventInfo.success = true;
        }
        SessionState state = manager.state;
        if (state != null) {
            // kind is copied from the manager's current state when one exists and is left unset
            // otherwise.
            eventInfo.kind = state.kind;
        }
        ConnEventReporter.getInstance().report(this.session.getUid(), this.session.getChannel(), eventInfo);
    }
}
