/* Part of the backend stand-in: routes for the GalveVo stories list and UGC editor. */
package standin;

final class GalveVoRoutes {

    private GalveVoRoutes() {
    }

    static void register(StandInServer s) {
    }
}
