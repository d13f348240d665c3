// Part of the servers' replacement (stubs/server): the routes of part P5 (shared/jobs.md).
package server;

final class P5Routes {

    private P5Routes() {
    }

    static void register(AppServer s) {
    }
}
