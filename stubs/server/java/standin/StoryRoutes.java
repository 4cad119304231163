/* Part of the backend stand-in: routes for the stories API's story groups. */
package standin;

final class StoryRoutes {

    private StoryRoutes() {
    }

    static void register(StandInServer s) {
    }
}
