// Part of the servers' replacement (stubs/server): the routes of part P2 (shared/jobs.md).
package server;

final class P2Routes {

    private P2Routes() {
    }

    static void register(AppServer s) {
    }
}
