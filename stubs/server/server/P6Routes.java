// Part of the servers' replacement (stubs/server): the routes of part P6 (shared/jobs.md).
package server;

final class P6Routes {

    private P6Routes() {
    }

    static void register(AppServer s) {
    }
}
