// Part of the servers' replacement (stubs/server): the routes of part P4 (shared/jobs.md).
package server;

final class P4Routes {

    private P4Routes() {
    }

    static void register(AppServer s) {
    }
}
