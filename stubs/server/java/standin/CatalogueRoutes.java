// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogue screens: filters of a listing, sub-category landing blocks, offers (shop and
 * designer), a designer's banners and tags, recently viewed designs (per device), weekly hot
 * selling designs, the designers list and the design feed.
 */
class CatalogueRoutes {

    static final int PAGE_SIZE = 10;
    /** Product ids each device (Device-ID header) has viewed, most recent first. */
    private static final Map<String, List<Long>> RECENT = new LinkedHashMap<>();

    static void register(StandInServer s) {
        clearRecent();
        s.route("GET", "filters", CatalogueRoutes::filters);
        s.route("GET", "landing", CatalogueRoutes::landing);
        s.route("GET", "offers", call -> offers(call, null));
        s.route("GET", "designers/(\\d+)/offers", call -> offers(call, Long.parseLong(call.param(1))));
        s.route("GET", "designers/(\\d+)/banner_and_tags", CatalogueRoutes::designerBannerAndTags);
        s.route("GET", "designs/recent_designs", CatalogueRoutes::recentDesigns);
        s.route("GET", "designs/weekly_hot_selling", CatalogueRoutes::weeklyHotSelling);
        s.route("GET", "designers", CatalogueRoutes::designers);
        s.route("GET", "design_feed", CatalogueRoutes::designFeed);
    }

    /** Records that the device viewed a product (for designs/recent_designs). */
    static synchronized void recordView(String deviceId, long productId) {
        List<Long> ids = RECENT.computeIfAbsent(deviceId == null ? "" : deviceId, k -> new ArrayList<>());
        ids.remove(productId);
        ids.add(0, productId);
    }

    /** A new stand-in starts with nothing viewed. */
    private static synchronized void clearRecent() {
        RECENT.clear();
    }

    private static synchronized List<Long> recentIds(String deviceId) {
        return new ArrayList<>(RECENT.getOrDefault(deviceId == null ? "" : deviceId, List.of()));
    }

    /** GET filters?<listing query>&<chosen filters> -> FiltersParent {filters} over the matching products. */
    static void filters(Call call) throws IOException {
        JsonObject body = new JsonObject();
        body.add("filters", filtersOf(call, SearchRoutes.find(call, call.server.catalogue)));
        call.ok(body);
    }

    /** searchResults.Filters of the found products: the id filters and the price ranges (also sent with a listing page). */
    static JsonObject filtersOf(Call call, List<JsonObject> found) {
        Catalogue catalogue = call.server.catalogue;
        JsonObject filters = SearchRoutes.filters(catalogue, found);
        JsonArray ranges = new JsonArray();
        JsonObject price = new JsonObject();
        price.addProperty("name", "Price");
        price.addProperty("position", "0");
        price.addProperty("selected", false);
        JsonObject keys = new JsonObject();
        keys.addProperty("min", "min_price");
        keys.addProperty("max", "max_price");
        price.add("keys", keys);
        JsonArray buckets = new JsonArray();
        int[][] bounds = {{0, 2000}, {2000, 5000}, {5000, 100000}};
        for (int[] b : bounds) {
            long count = found.stream().filter(p -> Catalogue.discountPrice(p) >= b[0] && Catalogue.discountPrice(p) <= b[1]).count();
            if (count > 0) {
                JsonObject bucket = new JsonObject();
                bucket.addProperty("name", catalogue.currency().get("symbol").getAsString() + b[0] + " - " + b[1] + " (" + count + ")");
                JsonObject values = new JsonObject();
                values.addProperty("min", String.valueOf(b[0]));
                values.addProperty("max", String.valueOf(b[1]));
                bucket.add("values", values);
                bucket.addProperty("selected", String.valueOf(b[0]).equals(call.query("min_price"))
                        && String.valueOf(b[1]).equals(call.query("max_price")));
                buckets.add(bucket);
            }
        }
        price.add("list", buckets);
        ranges.add(price);
        filters.add("range_filters", ranges);
        return filters;
    }

    /**
     * GET landing?<key>=<value> -> SubCategory {blocks:[{name,key,value,photo}]}: the items of the
     * menu whose value (or category) is the given value; 404 when none.
     */
    static void landing(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        String value = call.queryMap().values().stream().flatMap(List::stream).findFirst().orElse(null);
        JsonArray blocks = new JsonArray();
        for (JsonObject menu : catalogue.list("menu")) {
            if (!menu.get("value").isJsonNull() && menu.get("value").getAsString().equalsIgnoreCase(String.valueOf(value))) {
                for (JsonElement c : menu.getAsJsonArray("columns")) {
                    for (JsonElement i : c.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject item = i.getAsJsonObject();
                        JsonObject block = new JsonObject();
                        block.add("name", item.get("title"));
                        block.add("key", item.get("key"));
                        block.add("value", item.get("value"));
                        block.add("photo", catalogue.photo(call, "landing-" + item.get("value").getAsString()));
                        blocks.add(block);
                    }
                }
            }
        }
        if (blocks.size() == 0) {
            call.error(404, "Landing page not found");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("blocks", blocks);
        call.ok(body);
    }

    /** GET offers?page=N or designers/<id>/offers -> DesignerOffers {offers,total_pages,results,next_page,previous_page}; 204 when none. */
    static void offers(Call call, Long designerId) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        List<JsonObject> offers = new ArrayList<>();
        for (JsonObject coupon : catalogue.list("coupons")) {
            Long couponDesigner = coupon.has("designer_id") ? coupon.get("designer_id").getAsLong() : null;
            if (designerId != null && !designerId.equals(couponDesigner)) {
                continue;
            }
            JsonObject offer = new JsonObject();
            offer.add("code", coupon.get("code"));
            offer.add("description", coupon.get("description"));
            offer.add("percent_off", coupon.get("percent"));
            offer.addProperty("expires_on", "31 Dec 2099");
            offer.addProperty("end_date", 4102358400000L);
            if (couponDesigner != null) {
                JsonObject designer = catalogue.designer(couponDesigner);
                offer.addProperty("designer_id", couponDesigner);
                offer.add("designer_name", designer.get("name"));
                offer.add("desinger_name", designer.get("name"));
                offer.addProperty("designer_photo", call.imageUrl(designer.get("image").getAsString()));
            }
            offers.add(offer);
        }
        JsonObject body = page(call, offers, "offers");
        if (body != null) {
            call.ok(body);
        }
    }

    /** GET designers/<id>/banner_and_tags -> BannerTags: the designer's designs as banners, their categories as tags. */
    static void designerBannerAndTags(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        long designerId = Long.parseLong(call.param(1));
        if (catalogue.designer(designerId) == null) {
            call.error(404, "Designer not found");
            return;
        }
        JsonArray banners = new JsonArray();
        Map<String, JsonObject> tags = new LinkedHashMap<>();
        for (JsonObject p : catalogue.list("products")) {
            if (p.get("designer_id").getAsLong() != designerId) {
                continue;
            }
            JsonObject banner = new JsonObject();
            banner.add("id", p.get("id"));
            banner.add("name", p.get("title"));
            banner.addProperty("key", "pid");
            banner.addProperty("value", p.get("id").getAsString());
            banner.add("photo", catalogue.photo(call, p.getAsJsonArray("images").get(0).getAsString()));
            banners.add(banner);
            String category = p.get("category").getAsString();
            JsonObject tag = new JsonObject();
            tag.addProperty("title", Character.toUpperCase(category.charAt(0)) + category.substring(1));
            tag.addProperty("key", "category");
            tag.addProperty("value", category);
            tag.addProperty("link", "");
            tags.putIfAbsent(category, tag);
        }
        JsonObject body = new JsonObject();
        body.add("banners", banners);
        JsonArray tagArray = new JsonArray();
        tags.values().forEach(tagArray::add);
        body.add("tags", tagArray);
        call.ok(body);
    }

    /** GET designs/recent_designs?page=N -> {recent_design:{designs,...}}: this device's viewed designs; 204 when none. */
    static void recentDesigns(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        List<JsonObject> designs = new ArrayList<>();
        for (long id : recentIds(call.header("Device-ID"))) {
            JsonObject p = catalogue.product(id);
            if (p != null) {
                designs.add(design(call, p));
            }
        }
        JsonObject body = page(call, designs, "designs");
        if (body != null) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("recent_design", body);
            call.ok(wrapper);
        }
    }

    /** GET designs/weekly_hot_selling?designs=<ids>&page=N -> {hot_selling_designs:{...}}: the given designs, best sellers when none given. */
    static void weeklyHotSelling(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        List<JsonObject> products = new ArrayList<>();
        String ids = call.query("designs");
        if (ids != null && !ids.trim().isEmpty()) {
            for (String id : ids.split("[,\\s]+")) {
                JsonObject p = id.matches("\\d+") ? catalogue.product(Long.parseLong(id)) : null;
                if (p != null) {
                    products.add(p);
                }
            }
        } else {
            products.addAll(catalogue.list("products"));
            products.sort(Comparator.comparingInt((JsonObject p) -> p.get("total_review").getAsInt()).reversed());
        }
        List<JsonObject> designs = new ArrayList<>();
        for (JsonObject p : products) {
            designs.add(design(call, p));
        }
        JsonObject body = page(call, designs, "designs");
        if (body != null) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("hot_selling_designs", body);
            call.ok(wrapper);
        }
    }

    /**
     * GET designers?key=list&value=<ids> | key=sorted&value=<field>&page=N -> DesignersList: the listed
     * designers, or all sorted by the designer field the value names (rating: average_rating), numbers
     * high to low, text A to Z; 422 for a value that names no field.
     */
    static void designers(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        List<JsonObject> designers = new ArrayList<>();
        if ("list".equals(call.query("key")) && call.query("value") != null) {
            for (String id : call.query("value").split("[,\\s]+")) {
                JsonObject d = id.matches("\\d+") ? catalogue.designer(Long.parseLong(id)) : null;
                if (d != null) {
                    designers.add(d);
                }
            }
        } else {
            designers.addAll(catalogue.list("designers"));
            String value = String.valueOf(call.query("value"));
            String field = designers.get(0).keySet().stream().filter(k -> k.equals(value) || k.endsWith("_" + value)).findFirst().orElse(null);
            if (field == null) {
                call.error(422, "Cannot sort designers by " + value);
                return;
            }
            designers.sort(designers.get(0).get(field).getAsJsonPrimitive().isNumber()
                    ? Comparator.comparingDouble((JsonObject d) -> d.get(field).getAsDouble()).reversed()
                    : Comparator.comparing((JsonObject d) -> d.get(field).getAsString()));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : designers) {
            JsonObject o = new JsonObject();
            o.add("id", d.get("id"));
            o.add("name", d.get("name"));
            o.add("city", d.get("city"));
            o.add("average_rating", d.get("average_rating"));
            o.addProperty("image", call.imageUrl(d.get("image").getAsString()));
            list.add(o);
        }
        JsonObject body = page(call, list, "designers");
        if (body != null) {
            call.ok(body);
        }
    }

    /** GET design_feed?page=N -> FeedsData {designs:[FeedDesign],...}, newest first. */
    static void designFeed(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        List<JsonObject> products = catalogue.list("products");
        products.sort(Comparator.comparing((JsonObject p) -> p.get("created_at").getAsString()).reversed());
        List<JsonObject> designs = new ArrayList<>();
        for (JsonObject p : products) {
            JsonObject d = design(call, p);
            JsonObject designer = catalogue.designer(p.get("designer_id").getAsLong());
            d.addProperty("designer_image", call.imageUrl(designer.get("image").getAsString()));
            d.addProperty("discount_percent", p.get("discount_percent").getAsInt());
            JsonArray images = new JsonArray();
            for (JsonElement image : p.getAsJsonArray("images")) {
                JsonObject img = new JsonObject();
                img.add("sizes", catalogue.imageSizes(call, image.getAsString()));
                images.add(img);
            }
            d.add("images", images);
            designs.add(d);
        }
        JsonObject body = page(call, designs, "designs");
        if (body != null) {
            call.ok(body);
        }
    }

    /** A listing design with the extra keys the recent, hot-selling and feed models read. */
    private static JsonObject design(Call call, JsonObject p) {
        JsonObject d = call.server.catalogue.design(call, p);
        d.add("average_rating", p.get("rating"));
        d.add("sell_count", p.get("total_review"));
        d.add("brand", d.get("designer"));
        d.addProperty("state", p.get("stock").getAsInt() > 0 ? "in_stock" : "sold_out");
        return d;
    }

    /**
     * One page (query "page", PAGE_SIZE items) as {<name>:[...], total_pages, results, next_page,
     * previous_page}; answers 204 itself (and returns null) when there is nothing on that page.
     */
    private static JsonObject page(Call call, List<JsonObject> items, String name) throws IOException {
        return call.page(new JsonObject(), name, items, PAGE_SIZE, item -> item);
    }
}
