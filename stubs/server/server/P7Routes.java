// Part of the servers' replacement (stubs/server): the routes of part P7 (shared/jobs.md).
package server;

final class P7Routes {

    private P7Routes() {
    }

    static void register(AppServer s) {
    }
}
