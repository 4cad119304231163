/* Part of the backend stand-in: routes for refer and earn. */
package standin;

final class ReferRoutes {

    private ReferRoutes() {
    }

    static void register(StandInServer s) {
    }
}
