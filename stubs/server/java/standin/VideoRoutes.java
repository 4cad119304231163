/* Part of the backend stand-in: routes for videos (the video listing host, render_video) and the YouTube data call. */
package standin;

final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(StandInServer s) {
    }
}
