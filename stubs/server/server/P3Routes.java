// Part of the servers' replacement (stubs/server): the routes of part P3 (shared/jobs.md).
package server;

final class P3Routes {

    private P3Routes() {
    }

    static void register(AppServer s) {
    }
}
