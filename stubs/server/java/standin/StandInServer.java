/*
 * Stand-in for the shop's backend API (https://<any host>/api/v1/...): a small HTTP server on
 * loopback that answers the app's calls from a catalogue file (standin/catalogue.json) and state
 * kept in memory. The app reaches it with the staging switch on and Server Ip set to baseUrl().
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    public interface Handler {
        void handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final HttpServer mServer;
    private final List<Route> mRoutes = new ArrayList<>();
    public final Catalogue catalogue;
    public final State state;

    private StandInServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        catalogue = Catalogue.load();
        state = new State();
        mServer.createContext("/", this::dispatch);
        Images.register(this);
        AuthRoutes.register(this);
        HomeRoutes.register(this);
        SearchRoutes.register(this);
        CatalogueRoutes.register(this);
        ProductRoutes.register(this);
        CartRoutes.register(this);
        AccountRoutes.register(this);
        SocialRoutes.register(this);
        NotifyRoutes.register(this);
        OrderRoutes.register(this);
        PaymentRoutes.register(this);
        VideoRoutes.register(this);
        StoryRoutes.register(this);
        GalveVoRoutes.register(this);
        WebRoutes.register(this);
    }

    /** Starts a fresh server (own state) on a free loopback port. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** "http://127.0.0.1:<port>" */
    public String address() {
        InetSocketAddress a = mServer.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** The value for the app's Server Ip setting: "http://127.0.0.1:<port>/api/v1/" */
    public String baseUrl() {
        return address() + "/api/v1/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /**
     * Adds a route. The pattern is matched against the path after "/api/v1/" (doubled slashes
     * collapsed, no leading or trailing slash); its groups are the call's path params.
     */
    public void route(String method, String pattern, Handler handler) {
        mRoutes.add(new Route(method, Pattern.compile(pattern), handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            int api = path.indexOf("/api/v1/");
            String rest = (api >= 0 ? path.substring(api + 8) : path).replaceAll("^/+|/+$", "");
            Call call = new Call(this, exchange);
            boolean pathKnown = false;
            for (Route route : mRoutes) {
                Matcher m = route.pattern.matcher(rest);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(exchange.getRequestMethod())) {
                        call.setParams(m);
                        route.handler.handle(call);
                        return;
                    }
                }
            }
            call.error(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found: " + rest);
        } catch (RuntimeException e) {
            e.printStackTrace();
            new Call(this, exchange).error(500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + server.address());
        System.out.println("Server Ip setting: " + server.baseUrl());
        Thread.currentThread().join();
    }
}
