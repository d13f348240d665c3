// Part of the servers' replacement (stubs/server): the routes of part P9 (shared/jobs.md).
package server;

final class P9Routes {

    private P9Routes() {
    }

    static void register(AppServer s) {
    }
}
