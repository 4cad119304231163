// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Web links the app asks for as <web host>/<web path>?api=true: a product path
 * (designers/<designer slug>/designs/<design slug>[-<id>]) answers as designs/<id> does; a category
 * or collection (tag) path answers the listing as search does; any other path answers 404.
 */
class WebRoutes {

    static void register(StandInServer s) {
        s.route("GET", "(?:[\\w-]+(?:\\.[\\w-]+)+/)?designers/([a-z][\\w-]*)/designs/([\\w-]+)", WebRoutes::product);
        s.route("GET", "[\\w-]+(?:\\.[\\w-]+)+/(?:[\\w-]+/)*([\\w-]+)", WebRoutes::listing);
    }

    static void product(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        for (JsonObject p : catalogue.list("products")) {
            String design = slug(p.get("title").getAsString());
            String designer = slug(catalogue.designer(p.get("designer_id").getAsLong()).get("name").getAsString());
            String id = p.get("id").getAsString();
            if (designer.equals(call.param(1))
                    && (call.param(2).equals(design) || call.param(2).equals(design + "-" + id))) {
                Matcher m = Pattern.compile("(\\d+)").matcher(id);
                m.matches();
                Call byId = new Call(call.server, call.exchange);
                byId.setParams(m);
                ProductRoutes.design(byId);
                return;
            }
        }
        call.error(404, "Design not found");
    }

    static void listing(Call call) throws IOException {
        String last = call.param(1);
        for (JsonObject c : call.server.catalogue.list("categories")) {
            if (c.get("slug").getAsString().equals(last)) {
                call.queryMap().put("category", List.of(last));
                SearchRoutes.search(call);
                return;
            }
        }
        for (JsonObject t : call.server.catalogue.list("tags")) {
            if (t.get("value").getAsString().equals(last)) {
                call.queryMap().put(t.get("key").getAsString(), List.of(last));
                SearchRoutes.search(call);
                return;
            }
        }
        call.error(404, "Not found: " + last);
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }
}
