// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * GET search: the product listing. Filters by term, category, tag, designer_id(s), ready_to_ship,
 * min_price/max_price and pid (id filters may be comma-joined); sorts by sort=1..5 (or the names
 * popular|new|l2h|h2l|discount); pages by page and items_per_page. No match answers 204, as the
 * listing screens expect.
 */
public class SearchRoutes {

    static final int ITEMS_PER_PAGE = 24;

    /** Per server: its page size where a request names none (a server setting) and the pages asked for. */
    public static class Paging {
        public volatile int itemsPerPage = ITEMS_PER_PAGE;
        public final List<Integer> pagesAsked = Collections.synchronizedList(new ArrayList<>());
    }

    private static final Map<StandInServer, Paging> PAGING = new WeakHashMap<>();

    public static synchronized Paging paging(StandInServer server) {
        return PAGING.computeIfAbsent(server, s -> new Paging());
    }

    static void register(StandInServer s) {
        s.route("GET", "search", SearchRoutes::search);
    }

    static void search(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        Paging paging = paging(call.server);
        paging.pagesAsked.add(call.queryInt("page", 1));
        List<JsonObject> found = find(call, catalogue);
        if (found.isEmpty()) {
            call.noContent();
            return;
        }
        int perPage = Math.max(1, call.queryInt("items_per_page", paging.itemsPerPage));
        int totalPages = (found.size() + perPage - 1) / perPage;
        int page = Math.max(1, call.queryInt("page", 1));
        if (page > totalPages) {
            call.noContent();
            return;
        }
        JsonArray designs = new JsonArray();
        for (JsonObject p : found.subList((page - 1) * perPage, Math.min(found.size(), page * perPage))) {
            designs.add(catalogue.design(call, p));
        }
        JsonObject currency = catalogue.currency();
        JsonObject search = new JsonObject();
        search.add("designs", designs);
        search.add("filters", CatalogueRoutes.filtersOf(call, found));
        search.add("sorts", sorts(catalogue, call.query("sort")));
        search.addProperty("total_pages", totalPages);
        search.addProperty("next_page", page < totalPages ? page + 1 : null);
        search.addProperty("previous_page", page > 1 ? page - 1 : null);
        search.addProperty("results", found.size());
        search.add("hex_symbol", currency.get("hex_symbol"));
        search.add("symbol", currency.get("symbol"));
        search.add("string_symbol", currency.get("string_symbol"));
        search.add("promotion_offer_end_time", null);
        search.add("promotion_offer_landing", null);
        JsonObject body = new JsonObject();
        body.add("search", search);
        call.ok(body);
    }

    static List<JsonObject> find(Call call, Catalogue catalogue) {
        String term = lower(call.query("term"));
        List<String> categories = split(call.queryAll("category"));
        List<String> tags = split(call.queryAll("tag"));
        List<String> designers = split(call.queryAll("designer_id"));
        designers.addAll(split(call.queryAll("designer_ids")));
        designers.addAll(split(call.queryAll("designer_ids[]")));
        List<String> pids = new ArrayList<>();
        for (String pid : call.queryAll("pid")) {
            pids.addAll(List.of(pid.split(",")));
        }
        boolean readyToShip = "true".equalsIgnoreCase(call.query("ready_to_ship"));
        double min = number(call.query("min_price"), 0);
        double max = number(call.query("max_price"), Double.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : catalogue.list("products")) {
            JsonObject designer = catalogue.designer(p.get("designer_id").getAsLong());
            String category = p.get("category").getAsString();
            List<String> productTags = strings(p.getAsJsonArray("tags"));
            double price = Catalogue.discountPrice(p);
            if (term != null && !term.isEmpty()) {
                String text = lower(p.get("title").getAsString() + " " + category + " "
                        + designer.get("name").getAsString() + " " + String.join(" ", productTags));
                boolean all = true;
                for (String word : term.split("\\s+")) {
                    all &= text.contains(word);
                }
                if (!all) continue;
            }
            if (!categories.isEmpty() && categories.stream().noneMatch(c -> c.equalsIgnoreCase(category))) continue;
            if (!tags.isEmpty() && tags.stream().noneMatch(t -> productTags.contains(lower(t)))) continue;
            if (!designers.isEmpty() && !designers.contains(designer.get("id").getAsString())) continue;
            if (!pids.isEmpty() && !pids.contains(p.get("id").getAsString())) continue;
            if (readyToShip && !p.get("ready_to_ship").getAsBoolean()) continue;
            if (price < min || price > max) continue;
            found.add(p);
        }
        Comparator<JsonObject> order = sortOrder(call.query("sort"));
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    static Comparator<JsonObject> sortOrder(String sort) {
        if (sort == null) {
            return null;
        }
        switch (sort) {
            case "popular":
            case "1":
                return Comparator.comparingInt((JsonObject p) -> p.get("total_review").getAsInt()).reversed();
            case "new":
            case "2":
                return Comparator.comparing((JsonObject p) -> p.get("created_at").getAsString()).reversed();
            case "l2h":
            case "3":
                return Comparator.comparingDouble(Catalogue::discountPrice);
            case "h2l":
            case "4":
                return Comparator.comparingDouble((JsonObject p) -> Catalogue.discountPrice(p)).reversed();
            case "discount":
            case "5":
                return Comparator.comparingInt((JsonObject p) -> p.get("discount_percent").getAsInt()).reversed();
            default:
                return null;
        }
    }

    /** searchResults.Sorts: {key:"sort", list:[{id,name,value,selected}]} */
    static JsonObject sorts(Catalogue catalogue, String selected) {
        JsonArray list = new JsonArray();
        for (JsonObject s : catalogue.list("sorts")) {
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.add("name", s.get("name"));
            o.add("value", s.get("value"));
            o.addProperty("selected", s.get("value").getAsString().equals(selected) || s.get("id").getAsString().equals(selected));
            list.add(o);
        }
        JsonObject sorts = new JsonObject();
        sorts.addProperty("key", "sort");
        sorts.add("list", list);
        return sorts;
    }

    /** searchResults.Filters: id filters for category and designer, counted over the results. */
    static JsonObject filters(Catalogue catalogue, List<JsonObject> found) {
        Map<String, Integer> categories = new LinkedHashMap<>();
        Map<String, Integer> designers = new LinkedHashMap<>();
        for (JsonObject p : found) {
            categories.merge(p.get("category").getAsString(), 1, Integer::sum);
            designers.merge(p.get("designer_id").getAsString(), 1, Integer::sum);
        }
        JsonArray idFilters = new JsonArray();
        JsonArray categoryList = new JsonArray();
        for (JsonObject c : catalogue.list("categories")) {
            Integer count = categories.get(c.get("slug").getAsString());
            if (count != null) {
                categoryList.add(option(c.get("slug").getAsString(), c.get("name").getAsString(), count));
            }
        }
        idFilters.add(idFilter("Category", "category", "1", categoryList));
        JsonArray designerList = new JsonArray();
        for (Map.Entry<String, Integer> d : designers.entrySet()) {
            designerList.add(option(d.getKey(), catalogue.designer(Long.parseLong(d.getKey())).get("name").getAsString(), d.getValue()));
        }
        idFilters.add(idFilter("Designer", "designer_id", "2", designerList));
        JsonObject filters = new JsonObject();
        filters.add("id_filters", idFilters);
        filters.add("range_filters", new JsonArray());
        return filters;
    }

    private static JsonObject idFilter(String name, String key, String position, JsonArray list) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("key", key);
        f.addProperty("position", position);
        f.addProperty("selected", false);
        f.add("list", list);
        return f;
    }

    private static JsonObject option(String value, String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("id", value);
        o.addProperty("name", name);
        o.addProperty("value", value);
        o.addProperty("count", count);
        o.addProperty("selected", false);
        return o;
    }

    private static List<String> split(List<String> values) {
        List<String> list = new ArrayList<>();
        for (String v : values) {
            for (String part : v.split(",")) {
                if (!part.trim().isEmpty()) list.add(part.trim());
            }
        }
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(lower(e.getAsString()));
        }
        return list;
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT).trim();
    }

    private static double number(String s, double fallback) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
