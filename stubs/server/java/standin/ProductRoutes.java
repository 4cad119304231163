// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Product page: a design's detail (recording it as recently viewed), its policy tabs, similar and
 * recommended designs, cash on delivery by pincode, the urgency count, stitching information,
 * add to cart (into CartState), and reviews (list, ratings summary, may-review check, write).
 * The policy and stitching texts, the stitching options and the COD limit are the catalogue's.
 */
public class ProductRoutes {

    static final int REVIEWS_PER_PAGE = 5;

    /** Sarees carry a blouse stitching addon: the catalogue's values {id, name, price, days (extra production days)}. */
    static List<JsonObject> stitchingRows(Call call) {
        return call.server.catalogue.list("blouse_stitching");
    }

    /** COD is offered up to this selling price (the catalogue's cod_limit). */
    static double codLimit(Call call) {
        return call.server.catalogue.data.get("cod_limit").getAsDouble();
    }

    /** Reviews written through user/reviews, and which accounts bought which designs. */
    static class ReviewState {
        final Map<Integer, List<JsonObject>> reviews = new LinkedHashMap<>();
        final Set<String> purchases = new HashSet<>();
    }

    private static final Map<StandInServer, ReviewState> STATES = new WeakHashMap<>();

    static synchronized ReviewState reviews(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new ReviewState());
    }

    /** Lets the orders routes record a purchase, which allows the account to review the design. */
    public static synchronized void recordPurchase(StandInServer server, int accountId, int designId) {
        reviews(server).purchases.add(accountId + ":" + designId);
    }

    static void register(StandInServer s) {
        s.route("GET", "designs/(\\d+)", ProductRoutes::design);
        s.route("GET", "design_policies", ProductRoutes::policies);
        s.route("GET", "designs/(\\d+)/similar_designs_unbxd", ProductRoutes::similar);
        s.route("GET", "designs/recommended_designs", ProductRoutes::recommended);
        s.route("GET", "designs/(\\d+)/cod", ProductRoutes::cod);
        s.route("GET", "designs/(\\d+)/get_line_items_count", ProductRoutes::lineItemsCount);
        s.route("GET", "designs/stitching_information", ProductRoutes::stitchingInformation);
        s.route("POST", "user/cart/line_item", ProductRoutes::addToCart);
        s.route("GET", "designs/(\\d+)/reviews/rating", ProductRoutes::rating);
        s.route("GET", "designs/(\\d+)/reviews", ProductRoutes::reviewPage);
        s.route("GET", "user/reviewer", ProductRoutes::reviewer);
        s.route("POST", "user/reviews", ProductRoutes::addReview);
    }

    private static JsonObject product(Call call) throws IOException {
        JsonObject p = call.server.catalogue.product(Long.parseLong(call.param(1)));
        if (p == null) {
            call.error(404, "Design not found");
        }
        return p;
    }

    /** GET designs/<id>[?track_recent=true] -> productDetail.ProductDetail */
    static void design(Call call) throws IOException {
        JsonObject p = product(call);
        if (p == null) {
            return;
        }
        if ("true".equalsIgnoreCase(call.query("track_recent"))) {
            CatalogueRoutes.recordView(call.header("Device-ID"), p.get("id").getAsLong());
        }
        Catalogue catalogue = call.server.catalogue;
        JsonObject currency = catalogue.currency();
        JsonObject designer = catalogue.designer(p.get("designer_id").getAsLong());
        int id = p.get("id").getAsInt();
        int stock = p.get("stock").getAsInt();
        double price = Catalogue.price(p);
        double discountPrice = Catalogue.discountPrice(p);
        String category = p.get("category").getAsString();

        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("title", p.get("title").getAsString());
        d.addProperty("description", p.get("description").getAsString());
        d.addProperty("type", "Design");
        d.addProperty("designable_type", category);
        d.addProperty("category_name", category);
        d.addProperty("state", stock > 0 ? "in_stock" : "sold_out");
        d.addProperty("quantity", stock);
        d.addProperty("price", price);
        d.addProperty("discount_price", discountPrice);
        d.addProperty("discount_percent", p.get("discount_percent").getAsDouble());
        d.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
        d.addProperty("symbol", currency.get("symbol").getAsString());
        d.addProperty("string_symbol", currency.get("string_symbol").getAsString());
        JsonArray images = new JsonArray();
        for (JsonElement image : p.getAsJsonArray("images")) {
            JsonObject i = new JsonObject();
            i.addProperty("is_master", images.size() == 0);
            i.add("sizes", catalogue.imageSizes(call, image.getAsString()));
            images.add(i);
        }
        d.addProperty("master_image", call.imageUrl(p.getAsJsonArray("images").get(0).getAsString()));
        d.add("images", images);
        d.add("variants", variants(p));
        JsonObject specifications = new JsonObject();
        specifications.addProperty("product_id", id);
        specifications.addProperty("package_details", "1 " + category);
        specifications.addProperty("international_shipping", true);
        d.add("specifications", specifications);
        d.add("variant_size_chart", p.get("variant_size_chart"));
        JsonArray addonTypes = new JsonArray();
        if (category.equals("sarees")) {
            addonTypes.add(blouseStitching(call, p));
        }
        d.add("addon_types", addonTypes);
        JsonArray addonProducts = new JsonArray();
        if (p.has("addon_products")) {
            for (JsonElement a : p.getAsJsonArray("addon_products")) {
                addonProducts.add(addonProduct(call, catalogue.product(a.getAsLong())));
            }
        }
        d.add("addon_products", addonProducts);
        JsonArray categories = new JsonArray();
        for (JsonObject c : catalogue.list("categories")) {
            if (c.get("slug").getAsString().equals(category)) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", c.get("id").getAsInt());
                cat.addProperty("name", c.get("name").getAsString());
                categories.add(cat);
            }
        }
        d.add("categories", categories);
        JsonObject des = new JsonObject();
        des.addProperty("id", designer.get("id").getAsInt());
        des.addProperty("name", designer.get("name").getAsString());
        des.addProperty("image", call.imageUrl(designer.get("image").getAsString()));
        d.add("designer", des);
        d.addProperty("designer_rating", designer.get("average_rating").getAsDouble());
        List<JsonObject> reviews = allReviews(call, p);
        d.addProperty("average_rating", averageRating(p, reviews));
        d.addProperty("total_review", reviews.size());
        JsonArray latest = new JsonArray();
        for (JsonObject r : reviews.subList(0, Math.min(3, reviews.size()))) {
            latest.add(r);
        }
        d.add("latest_reviews", latest);
        d.addProperty("review_opinion", reviews.isEmpty() ? null : reviews.size() + " ratings");
        d.add("current_offers", p.has("current_offers") ? p.get("current_offers") : new JsonArray());
        d.add("product_offer", Catalogue.productOffer(p));
        d.add("promotion_offer_end_time", null);
        boolean readyToShip = p.get("ready_to_ship").getAsBoolean();
        d.addProperty("ready_to_ship", readyToShip);
        d.addProperty("rts_conditional_msg", readyToShip ? "Ships in 48 hours" : null);
        d.addProperty("estimated_delivery_days_count", readyToShip ? 3 : 10);
        d.addProperty("shipping_charges_info", discountPrice >= 1000 ? "Free shipping" : "Shipping charges apply");
        d.addProperty("package_details", "1 " + category);
        d.add("price_message", null);
        d.addProperty("stitching_available", addonTypes.size() > 0);
        d.addProperty("synera_certified", p.get("rating").getAsDouble() >= 4.5);
        d.addProperty("video_available", false);
        d.addProperty("design_share_url", call.server.address() + "/designs/" + id);
        d.addProperty("wishlist_id", SocialRoutes.wishlistId(call.server, call.account(), id));
        d.addProperty("wishlist_count", 0);
        d.addProperty("brand_name", designer.get("name").getAsString());
        d.addProperty("business_name", designer.get("name").getAsString());
        d.addProperty("business_address", designer.get("city").getAsString());
        d.addProperty("country_of_origin", "India");
        call.ok(d);
    }

    /** A "complete the look" product as productDetail.AddonProduct. */
    static JsonObject addonProduct(Call call, JsonObject p) {
        JsonObject a = new JsonObject();
        a.addProperty("id", p.get("id").getAsInt());
        a.addProperty("title", p.get("title").getAsString());
        a.addProperty("master_image", call.imageUrl(p.getAsJsonArray("images").get(0).getAsString()));
        a.addProperty("price", Catalogue.price(p));
        a.addProperty("discount_price", Catalogue.discountPrice(p));
        a.addProperty("discount_percent", p.get("discount_percent").getAsDouble());
        a.addProperty("state", p.get("stock").getAsInt() > 0 ? "in_stock" : "sold_out");
        a.add("variants", variants(p));
        return a;
    }

    /** One variant per size when a product comes in more than one size; ids are id*100+index. */
    static JsonArray variants(JsonObject p) {
        JsonArray variants = new JsonArray();
        JsonArray sizes = p.getAsJsonArray("size_options");
        if (sizes.size() < 2) {
            return variants;
        }
        for (int i = 0; i < sizes.size(); i++) {
            JsonObject v = new JsonObject();
            v.addProperty("id", p.get("id").getAsInt() * 100 + i);
            v.addProperty("price", Catalogue.price(p));
            v.addProperty("discount_price", Catalogue.discountPrice(p));
            v.addProperty("quantity", p.get("stock").getAsInt());
            v.addProperty("in_warehouse", false);
            v.addProperty("variant_estimated_delivery_days", 7);
            JsonArray option = new JsonArray();
            JsonObject name = new JsonObject();
            name.addProperty("name", sizes.get(i).getAsString());
            option.add(name);
            v.add("option_type_values", option);
            variants.add(v);
        }
        return variants;
    }

    /** The stitching addon; a product's addon_type_values (by value id) add sizes, size chart and options. */
    static JsonObject blouseStitching(Call call, JsonObject p) {
        JsonObject details = p.has("addon_type_values") ? p.getAsJsonObject("addon_type_values") : new JsonObject();
        JsonObject type = new JsonObject();
        type.addProperty("name", "Blouse Stitching");
        type.addProperty("plus_size_enable", false);
        type.add("plus_size_info", new JsonArray());
        JsonArray values = new JsonArray();
        for (JsonObject row : stitchingRows(call)) {
            JsonObject v = new JsonObject();
            v.add("id", row.get("id"));
            v.add("p_name", row.get("name"));
            v.add("description", row.get("name"));
            v.add("price", row.get("price"));
            v.add("prod_time", row.get("days"));
            v.addProperty("has_child", false);
            v.add("standard_stiching_sizes", new JsonArray());
            v.add("addon_option_types", new JsonArray());
            if (details.has(row.get("id").getAsString())) {
                for (Map.Entry<String, JsonElement> e : details.getAsJsonObject(row.get("id").getAsString()).entrySet()) {
                    v.add(e.getKey(), e.getValue());
                }
            }
            values.add(v);
        }
        type.add("addon_type_values", values);
        return type;
    }

    static JsonObject addonValue(Call call, int id) {
        for (JsonObject row : stitchingRows(call)) {
            if (row.get("id").getAsInt() == id) {
                JsonObject v = new JsonObject();
                v.add("name", row.get("name"));
                v.add("price", row.get("price"));
                return v;
            }
        }
        return null;
    }

    /**
     * GET design_policies?design_id= -> productDetail.TabDetails {shipping, returns, payments, stitching when offered}.
     * Without design_id, the shop's general policies: the parts that don't depend on one design (no dispatch
     * time, returns policy, cash on delivery or stitching).
     */
    static void policies(Call call) throws IOException {
        JsonObject p = null;
        if (call.query("design_id") != null) {
            try {
                p = call.server.catalogue.product(Long.parseLong(call.query("design_id")));
            } catch (RuntimeException ignored) {
            }
            if (p == null) {
                call.error(404, "Design not found");
                return;
            }
        }
        JsonObject texts = call.server.catalogue.data.getAsJsonObject("design_policies");
        String dispatch = p == null ? "" : " " + texts.get(p.get("ready_to_ship").getAsBoolean() ? "ready_to_ship" : "made_to_order").getAsString();
        boolean stitched = p != null && p.get("category").getAsString().equals("sarees");
        JsonObject inIndia = new JsonObject();
        inIndia.addProperty("locations", texts.get("in_india").getAsString() + dispatch);
        JsonObject outOfIndia = new JsonObject();
        outOfIndia.addProperty("note", texts.get("out_of_india").getAsString() + dispatch);
        JsonObject shipping = new JsonObject();
        shipping.add("in_india", inIndia);
        shipping.add("out_of_india", outOfIndia);
        JsonObject returns = texts.getAsJsonObject("returns").deepCopy();
        if (p != null) {
            returns.add("policy", texts.get(stitched ? "stitched_returns_policy" : "returns_policy"));
        }
        JsonObject payments = new JsonObject();
        JsonArray india = new JsonArray();
        if (p != null && Catalogue.discountPrice(p) <= codLimit(call)) {
            india.add(texts.get("cod"));
        }
        india.add(texts.get("payments_in_india"));
        JsonArray abroad = new JsonArray();
        abroad.add(texts.get("payments_out_of_india"));
        payments.add("in_india", india);
        payments.add("out_of_india", abroad);
        JsonObject tabs = new JsonObject();
        tabs.add("shipping", shipping);
        tabs.add("returns", returns);
        tabs.add("payments", payments);
        if (stitched) {
            // The blouse stitching options that cost extra, with their price and added days.
            String symbol = call.server.catalogue.currency().get("symbol").getAsString();
            StringBuilder time = new StringBuilder();
            StringBuilder charges = new StringBuilder();
            for (JsonObject row : stitchingRows(call)) {
                if (row.get("price").getAsDouble() > 0) {
                    String name = row.get("name").getAsString();
                    time.append(name).append(": ").append(row.get("days").getAsInt()).append(" extra days\n");
                    charges.append(name).append(": ").append(symbol).append(' ').append(Math.round(row.get("price").getAsDouble())).append('\n');
                }
            }
            JsonObject stitching = new JsonObject();
            stitching.addProperty("time", time.toString());
            stitching.addProperty("charges", charges.toString());
            stitching.add("returns", texts.get("stitching_returns"));
            stitching.add("instructions", texts.get("stitching_instructions"));
            tabs.add("stitching", stitching);
        }
        call.ok(tabs);
    }

    /** A product as a Recents.Design entry (SimilarProducts.designs). */
    static JsonObject similarEntry(Call call, JsonObject p) {
        JsonObject d = call.server.catalogue.design(call, p);
        d.addProperty("state", p.get("stock").getAsInt() > 0 ? "in_stock" : "sold_out");
        d.addProperty("average_rating", p.get("rating").getAsDouble());
        return d;
    }

    /** GET designs/<id>/similar_designs_unbxd -> SimilarProducts: same category first, then same designer. */
    static void similar(Call call) throws IOException {
        JsonObject p = product(call);
        if (p == null) {
            return;
        }
        JsonArray designs = new JsonArray();
        for (boolean sameCategory : new boolean[]{true, false}) {
            for (JsonObject o : call.server.catalogue.list("products")) {
                if (o.get("id").getAsInt() == p.get("id").getAsInt()) {
                    continue;
                }
                boolean category = o.get("category").equals(p.get("category"));
                if (sameCategory ? category : !category && o.get("designer_id").equals(p.get("designer_id"))) {
                    designs.add(similarEntry(call, o));
                }
            }
        }
        if (designs.size() == 0) {
            call.noContent();
            return;
        }
        JsonObject body = new JsonObject();
        body.add("designs", designs);
        call.ok(body);
    }

    /** GET designs/recommended_designs -> SimilarProducts: designs of the cart's categories not in the cart. */
    static void recommended(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        Set<Integer> inCart = new HashSet<>();
        Set<String> categories = new HashSet<>();
        for (CartState.Item item : CartState.of(call.server).list(CartState.owner(call))) {
            inCart.add(item.designId);
            JsonObject p = catalogue.product(item.designId);
            if (p != null) {
                categories.add(p.get("category").getAsString());
            }
        }
        JsonArray designs = new JsonArray();
        for (JsonObject o : catalogue.list("products")) {
            if (!inCart.contains(o.get("id").getAsInt())
                    && (categories.isEmpty() || categories.contains(o.get("category").getAsString()))) {
                designs.add(similarEntry(call, o));
            }
        }
        JsonObject body = new JsonObject();
        body.add("designs", designs);
        call.ok(body);
    }

    /** GET designs/<id>/cod?pincode= -> {cod}: a valid Indian pincode and a price within the COD limit. */
    static void cod(Call call) throws IOException {
        JsonObject p = product(call);
        if (p == null) {
            return;
        }
        String pincode = call.query("pincode");
        if (pincode == null || !pincode.matches("[1-9][0-9]{5}")) {
            call.error(422, "Invalid pincode");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("cod", Catalogue.discountPrice(p) <= codLimit(call) && p.get("stock").getAsInt() > 0);
        call.ok(body);
    }

    /** GET designs/<id>/get_line_items_count?quantity= -> {message} from the carts holding the design. */
    static void lineItemsCount(Call call) throws IOException {
        JsonObject p = product(call);
        if (p == null) {
            return;
        }
        int inCarts = CartState.of(call.server).quantityOf(p.get("id").getAsInt());
        int stock = p.get("stock").getAsInt();
        JsonObject body = new JsonObject();
        if (stock > 0 && stock <= 3) {
            body.addProperty("message", "Only " + stock + " left in stock");
        } else if (inCarts > 0) {
            body.addProperty("message", inCarts + (inCarts == 1 ? " person has" : " people have") + " this in their cart");
        } else {
            body.addProperty("message", "");
        }
        call.ok(body);
    }

    /**
     * GET designs/stitching_information -> stitchingworks.StitchingWorks, from the stitching addon prices.
     * The app reads every section as a list; charges and logos name price<N>/logo<N> by a "_N" token.
     */
    static void stitchingInformation(Call call) throws IOException {
        String symbol = call.server.catalogue.currency().get("symbol").getAsString();
        JsonObject texts = call.server.catalogue.data.getAsJsonObject("stitching_information");
        JsonObject info = new JsonObject();
        info.add("title", texts.get("title"));
        JsonArray description = texts.getAsJsonArray("description").deepCopy();
        info.add("description", description);
        JsonArray logos = new JsonArray();
        for (int i = 1; i <= description.size(); i++) {
            logos.add("logo_" + i);
        }
        info.add("description_logos", logos);
        JsonObject charges = new JsonObject();
        charges.addProperty("regular", "price_1");
        charges.addProperty("custom_stitched", "price_2");
        JsonArray chargeList = new JsonArray();
        chargeList.add(charges);
        JsonObject faq = new JsonObject();
        faq.add("question", texts.get("faq_question"));
        faq.add("answer", texts.get("faq_answer"));
        faq.add("blouse_stitching_charges", chargeList);
        JsonArray faqs = new JsonArray();
        faqs.add(faq);
        info.add("FAQs", faqs);
        for (String section : new String[]{"Fall_and_Pico", "Dress_Stitching", "Lahenga_Stitching", "Contact_Us"}) {
            info.add(section, new JsonArray());
        }
        JsonArray blouse = new JsonArray();
        for (JsonObject row : stitchingRows(call)) {
            JsonObject q = new JsonObject();
            q.add("question", row.get("name"));
            q.addProperty("answer", symbol + " " + Math.round(row.get("price").getAsDouble()) + ", " + row.get("days").getAsInt() + " extra days");
            blouse.add(q);
        }
        info.add("Blouse_Stitching", blouse);
        JsonObject works = new JsonObject();
        works.add("stitching_information", info);
        works.addProperty("price1", symbol + " " + Math.round(stitchingRows(call).get(1).get("price").getAsDouble()));
        works.addProperty("price2", symbol + " " + Math.round(stitchingRows(call).get(2).get("price").getAsDouble()));
        for (int i = 1; i <= description.size(); i++) {
            works.addProperty("logo" + i, call.imageUrl("stitching-logo-" + i));
        }
        call.ok(works);
    }

    /**
     * POST user/cart/line_item {line_items:[{design_id, variant_id?, source?, line_item_addons_attributes?}]}
     * -> the cart {cart:{line_items, item_total, grand_total, ...}}; 422 when a design is unknown or sold out.
     */
    static void addToCart(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        JsonArray lineItems = call.json().has("line_items") ? call.json().getAsJsonArray("line_items") : new JsonArray();
        if (lineItems.size() == 0) {
            call.error(422, "No line items");
            return;
        }
        for (JsonElement e : lineItems) {
            JsonObject product = catalogue.product(e.getAsJsonObject().get("design_id").getAsLong());
            if (product == null || product.get("stock").getAsInt() == 0) {
                JsonObject body = new JsonObject();
                JsonObject errors = new JsonObject();
                JsonArray quantity = new JsonArray();
                quantity.add("not available");
                errors.add("quantity", quantity);
                body.add("errors", errors);
                call.send(422, body);
                return;
            }
        }
        CartState carts = CartState.of(call.server);
        String owner = CartState.owner(call);
        for (JsonElement e : lineItems) {
            JsonObject li = e.getAsJsonObject();
            Integer variantId = li.has("variant_id") && !li.get("variant_id").isJsonNull()
                    ? li.get("variant_id").getAsInt() : null;
            String source = li.has("source") && !li.get("source").isJsonNull() ? li.get("source").getAsString() : null;
            List<CartState.Addon> addons = new ArrayList<>();
            if (li.has("line_item_addons_attributes")) {
                for (Map.Entry<String, JsonElement> a : li.getAsJsonObject("line_item_addons_attributes").entrySet()) {
                    JsonObject attrs = a.getValue().getAsJsonObject();
                    if (!attrs.has("addon_type_value_id")) {
                        continue;
                    }
                    CartState.Addon addon = new CartState.Addon();
                    addon.addonTypeValueId = attrs.get("addon_type_value_id").getAsInt();
                    addon.notes = attrs.has("notes") ? attrs.get("notes").getAsString() : null;
                    JsonObject value = addonValue(call, addon.addonTypeValueId);
                    if (value != null) {
                        addon.name = value.get("name").getAsString();
                        addon.price = value.get("price").getAsDouble();
                    }
                    addons.add(addon);
                }
            }
            carts.add(owner, li.get("design_id").getAsInt(), variantId, source, addons);
        }
        call.ok(cartJson(call, owner));
    }

    /** The owner's cart as cart.CartItems {cart:{line_items:[LineItem with its product_offer], item_total, grand_total, ...}}. */
    static JsonObject cartJson(Call call, String owner) {
        Catalogue catalogue = call.server.catalogue;
        JsonObject currency = catalogue.currency();
        JsonArray items = new JsonArray();
        for (CartState.Item item : CartState.of(call.server).list(owner)) {
            JsonObject p = catalogue.product(item.designId);
            JsonObject li = new JsonObject();
            li.addProperty("id", item.id);
            li.addProperty("design_id", item.designId);
            li.addProperty("title", p.get("title").getAsString());
            li.addProperty("designer", catalogue.designer(p.get("designer_id").getAsLong()).get("name").getAsString());
            li.addProperty("category_name", p.get("category").getAsString());
            li.addProperty("quantity", item.quantity);
            li.addProperty("stock", p.get("stock").getAsInt());
            li.addProperty("snapshot_price", CartState.unitPrice(catalogue, item));
            li.addProperty("mrp_price", Catalogue.price(p));
            li.addProperty("total", CartState.unitPrice(catalogue, item) * item.quantity);
            li.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
            li.addProperty("symbol", currency.get("symbol").getAsString());
            li.addProperty("string_symbol", currency.get("string_symbol").getAsString());
            li.addProperty("source", item.source);
            li.add("sizes", catalogue.imageSizes(call, p.getAsJsonArray("images").get(0).getAsString()));
            li.add("product_offer", Catalogue.productOffer(p));
            items.add(li);
        }
        double total = CartState.of(call.server).itemTotal(catalogue, owner);
        JsonObject cart = new JsonObject();
        cart.add("line_items", items);
        cart.addProperty("item_total", total);
        cart.addProperty("grand_total", total);
        cart.addProperty("shipping_total", 0);
        cart.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
        cart.addProperty("symbol", currency.get("symbol").getAsString());
        cart.addProperty("string_symbol", currency.get("string_symbol").getAsString());
        JsonObject body = new JsonObject();
        body.add("cart", cart);
        return body;
    }

    /** Written reviews of the design, newest first. */
    static List<JsonObject> allReviews(Call call, JsonObject p) {
        synchronized (ProductRoutes.class) {
            List<JsonObject> list = new ArrayList<>(reviews(call.server).reviews.getOrDefault(p.get("id").getAsInt(), List.of()));
            java.util.Collections.reverse(list);
            return list;
        }
    }

    static double averageRating(JsonObject p, List<JsonObject> reviews) {
        if (reviews.isEmpty()) {
            return p.get("rating").getAsDouble();
        }
        double sum = 0;
        for (JsonObject r : reviews) {
            sum += r.get("rating").getAsInt();
        }
        return Math.round(sum / reviews.size() * 10) / 10.0;
    }

    /** One page of reviews as ratings.ReviewsDetails. */
    static JsonObject reviewsDetails(List<JsonObject> reviews, int page) {
        int totalPages = Math.max(1, (reviews.size() + REVIEWS_PER_PAGE - 1) / REVIEWS_PER_PAGE);
        JsonArray list = new JsonArray();
        for (JsonObject r : reviews.subList(Math.min(reviews.size(), (page - 1) * REVIEWS_PER_PAGE),
                Math.min(reviews.size(), page * REVIEWS_PER_PAGE))) {
            list.add(r);
        }
        JsonObject details = new JsonObject();
        details.add("reviews", list);
        details.addProperty("results", reviews.size());
        details.addProperty("total_pages", totalPages);
        details.addProperty("next_page", page < totalPages ? page + 1 : null);
        details.addProperty("previous_page", page > 1 ? page - 1 : null);
        return details;
    }

    /** GET designs/<id>/reviews/rating -> ratings.RatingsList (summary, the caller's own review, page 1). */
    static void rating(Call call) throws IOException {
        JsonObject p = product(call);
        if (p == null) {
            return;
        }
        List<JsonObject> reviews = allReviews(call, p);
        JsonObject ratings = new JsonObject();
        for (int star = 1; star <= 5; star++) {
            int count = 0;
            for (JsonObject r : reviews) {
                if (r.get("rating").getAsInt() == star) {
                    count++;
                }
            }
            ratings.addProperty(String.valueOf(star), count);
        }
        JsonObject body = new JsonObject();
        body.addProperty("design_avg_rating", averageRating(p, reviews));
        body.addProperty("designer_avg_rating", call.server.catalogue.designer(p.get("designer_id").getAsLong())
                .get("average_rating").getAsDouble());
        body.add("ratings", ratings);
        body.addProperty("total_ratings", reviews.size());
        State.Account account = call.account();
        for (JsonObject r : reviews) {
            if (account != null && r.get("user_id").getAsInt() == account.id) {
                body.addProperty("user_rating", r.get("rating").getAsInt());
                body.addProperty("user_review", r.get("review").getAsString());
            }
        }
        body.add("reviews_details", reviewsDetails(reviews, 1));
        call.ok(body);
    }

    /** GET designs/<id>/reviews?page=N -> ratings.ReviewsDetails; 204 past the last page. */
    static void reviewPage(Call call) throws IOException {
        JsonObject p = product(call);
        if (p == null) {
            return;
        }
        List<JsonObject> reviews = allReviews(call, p);
        int page = call.queryInt("page", 1);
        if (page < 1 || (page - 1) * REVIEWS_PER_PAGE >= reviews.size()) {
            call.noContent();
            return;
        }
        call.ok(reviewsDetails(reviews, page));
    }

    /** GET user/reviewer?design_id= -> 200 when the account bought the design, else 403. */
    static void reviewer(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        boolean bought;
        synchronized (ProductRoutes.class) {
            bought = reviews(call.server).purchases.contains(account.id + ":" + call.query("design_id"));
        }
        if (!bought) {
            call.error(403, "No purchase of this design");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("can_review", true);
        call.ok(body);
    }

    /** POST user/reviews {review:{rating, review, design_id}} -> the stored review; 422 {errors:"..."} on bad input. */
    static void addReview(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        JsonObject review = call.json().has("review") ? call.json().getAsJsonObject("review") : new JsonObject();
        int rating;
        int designId;
        try {
            rating = review.get("rating").getAsInt();
            designId = review.get("design_id").getAsInt();
        } catch (RuntimeException e) {
            rating = 0;
            designId = 0;
        }
        String text = review.has("review") ? review.get("review").getAsString().trim() : "";
        String error = call.server.catalogue.product(designId) == null ? "Design not found"
                : rating < 1 || rating > 5 ? "Rating must be between 1 and 5"
                : text.isEmpty() ? "Review can't be blank" : null;
        if (error != null) {
            JsonObject body = new JsonObject();
            body.addProperty("errors", error);
            call.send(422, body);
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", call.server.state.nextId());
        r.addProperty("user_id", account.id);
        r.addProperty("reviewers_name", account.name != null ? account.name : account.email);
        r.addProperty("rating", rating);
        r.addProperty("review", text);
        r.addProperty("time_ago", "just now");
        r.addProperty("following", false);
        synchronized (ProductRoutes.class) {
            List<JsonObject> list = reviews(call.server).reviews.computeIfAbsent(designId, k -> new ArrayList<>());
            list.removeIf(old -> old.get("user_id").getAsInt() == account.id);
            list.add(r);
        }
        call.ok(r);
    }
}
