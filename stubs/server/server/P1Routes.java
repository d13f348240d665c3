// Part of the servers' replacement (stubs/server): the routes of part P1 (shared/jobs.md).
package server;

final class P1Routes {

    private P1Routes() {
    }

    static void register(AppServer s) {
    }
}
