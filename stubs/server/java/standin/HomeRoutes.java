// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

/** Home: tabs, the boards of a tab page by page, the banner slider and the category menu. */
class HomeRoutes {

    static final int BOARDS_PER_PAGE = 3;

    static void register(StandInServer s) {
        s.route("GET", "tabs", HomeRoutes::tabs);
        s.route("GET", "tab_boards", HomeRoutes::tabBoards);
        s.route("GET", "banner_slider", HomeRoutes::bannerSlider);
        s.route("GET", "menu", HomeRoutes::menu);
    }

    /** GET tabs[?offers=true] -> {tabs:[{id,name,position}]} */
    static void tabs(Call call) throws IOException {
        boolean offers = "true".equalsIgnoreCase(call.query("offers"));
        JsonArray tabs = new JsonArray();
        for (JsonObject tab : call.server.catalogue.list("tabs")) {
            if (tab.get("offers").getAsBoolean() == offers) {
                JsonObject t = new JsonObject();
                t.addProperty("id", tab.get("id").getAsInt());
                t.addProperty("name", tab.get("name").getAsString());
                t.addProperty("position", tabs.size() + 1);
                tabs.add(t);
            }
        }
        JsonObject body = new JsonObject();
        body.add("tabs", tabs);
        call.ok(body);
    }

    /**
     * GET tab_boards?tab_id=&page= -> models.homepage.HomePage: {total_pages, next_page,
     * previous_page, homepage_widgets:[{id,name,type,key,value,aspect_ratio,board_items,design_items}]}
     */
    static void tabBoards(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        JsonObject tab = null;
        try {
            tab = catalogue.byId("tabs", Long.parseLong(call.query("tab_id")));
        } catch (RuntimeException ignored) {
        }
        if (tab == null) {
            call.error(404, "Tab not found");
            return;
        }
        List<JsonElement> boards = tab.getAsJsonArray("boards").asList();
        int totalPages = Math.max(1, (boards.size() + BOARDS_PER_PAGE - 1) / BOARDS_PER_PAGE);
        int page = call.queryInt("page", 1);
        if (page < 1 || page > totalPages) {
            call.error(404, "Page not found");
            return;
        }
        JsonArray widgets = new JsonArray();
        for (JsonElement e : boards.subList((page - 1) * BOARDS_PER_PAGE, Math.min(boards.size(), page * BOARDS_PER_PAGE))) {
            widgets.add(widget(call, e.getAsJsonObject()));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total_pages", totalPages);
        body.addProperty("next_page", page < totalPages ? page + 1 : null);
        body.addProperty("previous_page", page > 1 ? page - 1 : null);
        body.add("homepage_widgets", widgets);
        call.ok(body);
    }

    static JsonObject widget(Call call, JsonObject board) {
        Catalogue catalogue = call.server.catalogue;
        JsonObject w = new JsonObject();
        w.addProperty("id", board.get("id").getAsInt());
        w.addProperty("name", board.get("name").getAsString());
        w.addProperty("type", board.get("type").getAsString());
        w.add("key", board.get("key"));
        w.add("value", board.get("value"));
        w.add("aspect_ratio", board.get("aspect_ratio"));
        w.add("promotion_offer_end_time", null);
        JsonArray items = new JsonArray();
        if (board.has("items")) {
            for (JsonElement e : board.getAsJsonArray("items")) {
                items.add(item(call, e.getAsJsonObject()));
            }
        }
        w.add("board_items", items);
        JsonArray designs = new JsonArray();
        if (board.has("design_ids")) {
            for (JsonElement id : board.getAsJsonArray("design_ids")) {
                JsonObject p = catalogue.product(id.getAsLong());
                if (p != null) {
                    designs.add(catalogue.design(call, p));
                }
            }
        }
        w.add("design_items", designs);
        return w;
    }

    /** A board item or banner: {id, name, key, value, photo:{sizes:{main,...}}} */
    static JsonObject item(Call call, JsonObject item) {
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("name", item.get("name"));
        o.add("key", item.get("key"));
        o.add("value", item.get("value"));
        o.add("photo", call.server.catalogue.photo(call, item.get("image").getAsString()));
        return o;
    }

    /** GET banner_slider -> models.BannersTags.BannerTags {banners:[...], tags:[{key,title,value,link}]} */
    static void bannerSlider(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        JsonArray banners = new JsonArray();
        for (JsonObject banner : catalogue.list("banners")) {
            banners.add(item(call, banner));
        }
        JsonObject body = new JsonObject();
        body.add("banners", banners);
        body.add("tags", catalogue.array("tags").deepCopy());
        call.ok(body);
    }

    /** GET menu -> models.menus.Menus {country_code, menus:[{title,key,value,menu_columns:[{...,menu_items}]}]} */
    static void menu(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        JsonArray menus = new JsonArray();
        for (JsonObject menu : catalogue.list("menu")) {
            JsonObject m = entry(menu);
            JsonArray columns = new JsonArray();
            for (JsonElement c : menu.getAsJsonArray("columns")) {
                JsonObject column = c.getAsJsonObject();
                JsonObject col = entry(column);
                JsonArray items = new JsonArray();
                for (JsonElement i : column.getAsJsonArray("items")) {
                    items.add(entry(i.getAsJsonObject()));
                }
                col.add("menu_items", items);
                columns.add(col);
            }
            m.add("menu_columns", columns);
            menus.add(m);
        }
        JsonObject body = new JsonObject();
        body.add("country_code", catalogue.currency().get("country_code"));
        body.add("menus", menus);
        call.ok(body);
    }

    private static JsonObject entry(JsonObject source) {
        JsonObject o = new JsonObject();
        o.add("title", source.get("title"));
        o.add("key", source.get("key"));
        o.add("value", source.get("value"));
        return o;
    }
}
