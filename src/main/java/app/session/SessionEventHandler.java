/*
 * Turns connection events for a session into SessionManager.Listener callbacks, each carrying the
 * startTime given at construction. Event type 2 updates the manager's state and then reports
 * connected or error, as decided by the manager's checker. Type 256 reports an error, and 512
 * updates the state with code 0 and reports a close. Any other type, and any null session, is
 * ignored.
 */
package app.session;

import net.garmeren.ConnEvent;
import net.garmeren.ConnListener;
import net.util.ConnLog;

public class SessionEventHandler implements ConnListener {
    public final SessionManager manager;
    public final SessionManager.Listener listener;
    public final long startTime;

    public SessionEventHandler(SessionManager manager, SessionManager.Listener listener, long uid) {
        this.manager = manager;
        this.listener = listener;
        this.startTime = uid;
    }

    /**
     * 会话事件回调，按事件类型通知监听者。
     */
    @Override
    public void onEvent(Session session, int eventType, ConnEvent event) {
        if (session == null) {
            return;
        }
        // A null event yields code 0 and an empty message, so the cases below never read a null
        // event's fields.
        int errorCode = event == null ? 0 : event.code;
        String errorMsg = event == null ? "" : event.message;
        switch (eventType) {
            case 2:
                ConnLog.log("awcn.SessionRequest", null, session.sessionId, "Session", session, "EventType", eventType, "Event", event);
                manager.notifyState(session, errorCode, errorMsg);
                // When shouldRetry returns true the session is reported as connected; otherwise it
                // is reported as an error with the event's code.
                if (manager.checker.shouldRetry(manager, session)) {
                    listener.onSessionConnected(session, startTime, eventType);
                } else {
                    listener.onSessionError(session, startTime, eventType, errorCode);
                }
                break;
            case 256:
                ConnLog.log("awcn.SessionRequest", null, session.sessionId, "Session", session, "EventType", eventType, "Event", event);
                listener.onSessionError(session, startTime, eventType, errorCode);
                break;
            case 512:
                ConnLog.log("awcn.SessionRequest", null, session.sessionId, "Session", session, "EventType", eventType, "Event", event);
                manager.notifyState(session, 0, null);
                listener.onSessionClosed(session, startTime);
                break;
        }
    }
}
