/*
 * Callback that receives connection events with their session and sequence number.
 */
package net.garmeren;

import app.session.Session;

public interface ConnListener {
    void onEvent(Session session, int sessionSeq, ConnEvent event);
}
