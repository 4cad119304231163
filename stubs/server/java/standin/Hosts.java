/*
 * Part of the backend stand-in, for tests and the start: the outside services the stand-in also
 * plays (the stories API, the YouTube data API, place search, the bank branch / IFSC look-up, the video service) are reached at fixed https hosts in the app's and
 * its SDKs' code. This sends those calls to the stand-in instead, https://<host>/<path> ->
 * <stand-in>/hosts/<host>/<path>; every other https URL is left to the JDK's own handler.
 */
package standin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Set;

public final class Hosts {

    /** The hosts the stand-in plays besides the shop API. */
    public static final Set<String> PLAYED = Set.of("api.stories.example", "www.googleapis.com",
            "maps.googleapis.com", "api.techm.co.in", "videos.shop.example");

    private static volatile StandInServer sServer;
    private static boolean sInstalled;

    private Hosts() {
    }

    /** Points the played hosts at this server (the JVM's https handler is set once). */
    public static synchronized void redirectTo(StandInServer server) {
        sServer = server;
        if (sInstalled) {
            return;
        }
        try {
            URL jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler(jdkHttps) : null);
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        sInstalled = true;
    }

    private static final class Handler extends URLStreamHandler {
        private final URL mJdkHttps;

        Handler(URL jdkHttps) {
            mJdkHttps = jdkHttps;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            StandInServer server = sServer;
            if (server != null && PLAYED.contains(url.getHost())) {
                return new URL(server.address() + "/hosts/" + url.getHost() + url.getFile()).openConnection();
            }
            // A URL made with the JDK's https URL as context keeps the JDK's handler.
            return new URL(mJdkHttps, url.toExternalForm()).openConnection();
        }
    }
}
