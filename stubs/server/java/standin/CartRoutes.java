// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Cart, coupons, addresses and checkout: the cart with its totals (coupon discount, shipping),
 * quantity change, remove and move to wishlist; coupons (active list, apply, remove, designer
 * coupons); the account's addresses (list, add, edit, delete, default) and pincode lookup; payment
 * options; quick cash on delivery (quote, OTP sent and checked); and the order made from the cart
 * (cash on delivery), which empties the cart.
 */
public class CartRoutes {

    /** Orders below this item total pay this much shipping. */
    static final double FREE_SHIPPING_FROM = 999;
    static final double SHIPPING = 99;
    static final String COD = "Cash On Delivery";

    /** Addresses, orders and moved-to-wishlist designs of each account (one set per server). */
    public static class CheckoutState {
        public final Map<Integer, List<JsonObject>> addresses = new LinkedHashMap<>();
        public final Map<Integer, List<JsonObject>> orders = new LinkedHashMap<>();
        public final Map<Integer, List<Integer>> wishlist = new LinkedHashMap<>();
        /** The quick-COD OTP last sent to each account (a test reads it here, as the SMS would). */
        public final Map<Integer, String> otps = new LinkedHashMap<>();
        /** Accounts whose phone passed the OTP check, until their next order. */
        public final java.util.Set<Integer> otpVerified = new java.util.HashSet<>();
        private int mNextId = 1;

        synchronized int nextId() {
            return mNextId++;
        }
    }

    private static final Map<StandInServer, CheckoutState> STATES = new WeakHashMap<>();

    public static synchronized CheckoutState state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new CheckoutState());
    }

    static void register(StandInServer s) {
        s.route("GET", "user/cart", CartRoutes::cart);
        s.route("PUT", "user/cart/line_item/(\\d+)", CartRoutes::updateItem);
        s.route("DELETE", "user/cart/line_item/(\\d+)", CartRoutes::removeItem);
        s.route("DELETE", "user/cart/line_item/(\\d+)/move_to_wishlist", CartRoutes::moveToWishlist);
        s.route("PUT", "user/cart/line_item/(\\d+)/update_through_notification", CartRoutes::lineItem);
        s.route("GET", "active_coupons", CartRoutes::activeCoupons);
        s.route("PUT", "user/cart/assign_coupon", CartRoutes::assignCoupon);
        s.route("PUT", "user/cart/remove_coupon", CartRoutes::removeCoupon);
        s.route("GET", "designers/coupons", CartRoutes::designerCoupons);
        s.route("GET", "user/addresses", CartRoutes::addresses);
        s.route("POST", "user/addresses", CartRoutes::addAddress);
        s.route("PUT", "user/addresses/(\\d+)", CartRoutes::editAddress);
        s.route("DELETE", "user/addresses/(\\d+)", CartRoutes::deleteAddress);
        s.route("GET", "addresses/pincode_info", CartRoutes::pincodeInfo);
        s.route("GET", "hosts/maps\\.googleapis\\.com/maps/api/place/autocomplete/json", CartRoutes::placeAutocomplete);
        s.route("GET", "hosts/maps\\.googleapis\\.com/maps/api/place/details/json", CartRoutes::placeDetails);
        s.route("POST", "user/cart/payment_details", CartRoutes::paymentDetails);
        s.route("POST", "user/orders", CartRoutes::createOrder);
        s.route("GET", "user/cart/quick_cod", CartRoutes::quickCod);
        s.route("POST", "user/cart/generate_otp", CartRoutes::generateOtp);
        s.route("POST", "user/cart/verify_otp", CartRoutes::verifyOtp);
    }

    // ---- cart

    /** Totals of the owner's cart: item_total, discount, coupon, shipping_total, grand_total. */
    static final class Totals {
        double itemTotal;
        double discount;
        String coupon;
        double shipping;
        double grandTotal;
    }

    static Totals totals(Call call, String owner) {
        CartState carts = CartState.of(call.server);
        Totals t = new Totals();
        t.itemTotal = round(carts.itemTotal(call.server.catalogue, owner));
        String code = carts.coupon(owner);
        JsonObject coupon = code == null ? null : coupon(call, code);
        if (coupon != null && couponError(call, owner, coupon) == null) {
            t.coupon = coupon.get("code").getAsString();
            t.discount = couponDiscount(call, owner, coupon);
        } else if (code != null) {
            // The cart no longer qualifies (items removed or fewer): the coupon falls away.
            carts.setCoupon(owner, null);
        }
        t.shipping = t.itemTotal == 0 || t.itemTotal >= FREE_SHIPPING_FROM ? 0 : SHIPPING;
        t.grandTotal = round(t.itemTotal - t.discount + t.shipping);
        return t;
    }

    /** cart.CartItems {cart:{line_items, item_total, discount, show_applied_coupon, shipping_total, grand_total, ...}}. */
    static JsonObject cartJson(Call call, String owner) {
        JsonObject body = ProductRoutes.cartJson(call, owner);
        JsonObject cart = body.getAsJsonObject("cart");
        Totals t = totals(call, owner);
        cart.addProperty("item_total", String.valueOf(t.itemTotal));
        cart.addProperty("item_total_without_addons", String.valueOf(t.itemTotal));
        cart.addProperty("discount", String.valueOf(t.discount));
        cart.addProperty("show_applied_coupon", t.coupon);
        cart.addProperty("shipping_total", t.shipping);
        cart.addProperty("total", String.valueOf(t.grandTotal));
        cart.addProperty("grand_total", t.grandTotal);
        cart.addProperty("tax_status", false);
        cart.addProperty("tax_amount", 0);
        cart.add("total_cod_charges", call.server.catalogue.data.get("cod_charges"));
        NotifyRoutes.walletOnCart(call, body);
        for (JsonElement e : cart.getAsJsonArray("line_items")) {
            JsonObject li = e.getAsJsonObject();
            li.addProperty("required_stock", li.get("quantity").getAsInt() <= li.get("stock").getAsInt());
            // Certified: designs of designers rated 4.5 and above.
            JsonObject p = call.server.catalogue.product(li.get("design_id").getAsLong());
            li.addProperty("synera_certified",
                    call.server.catalogue.designer(p.get("designer_id").getAsLong()).get("average_rating").getAsDouble() >= 4.5);
        }
        // Offers the cart can still use: the coupons whose minimum it reaches, other than the applied one.
        JsonArray messages = new JsonArray();
        for (JsonObject c : call.server.catalogue.list("coupons")) {
            if (!c.get("code").getAsString().equals(t.coupon) && couponError(call, owner, c) == null) {
                messages.add("Use " + c.get("code").getAsString() + ": " + c.get("description").getAsString());
            }
        }
        cart.add("messages", messages);
        return body;
    }

    /** GET user/cart -> the cart; 204 when it is empty. */
    static void cart(Call call) throws IOException {
        String owner = CartState.owner(call);
        if (CartState.of(call.server).list(owner).isEmpty()) {
            call.noContent();
            return;
        }
        call.ok(cartJson(call, owner));
    }

    private static CartState.Item item(Call call, String owner) {
        int id = Integer.parseInt(call.param(1));
        for (CartState.Item item : CartState.of(call.server).list(owner)) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /** PUT user/cart/line_item/<id> form {quantity} -> the cart; 422 beyond the stock. */
    static void updateItem(Call call) throws IOException {
        String owner = CartState.owner(call);
        CartState.Item item = item(call, owner);
        if (item == null) {
            call.error(404, "This item is no longer in your cart");
            return;
        }
        int quantity;
        try {
            quantity = Integer.parseInt(call.form("quantity"));
        } catch (RuntimeException e) {
            quantity = 0;
        }
        int stock = call.server.catalogue.product(item.designId).get("stock").getAsInt();
        if (quantity < 1) {
            fieldError(call, "quantity", "must be at least 1");
        } else if (quantity > stock) {
            fieldError(call, "quantity", "only " + stock + " available");
        } else {
            CartState.of(call.server).update(owner, item.id, quantity);
            call.ok(cartJson(call, owner));
        }
    }

    /** DELETE user/cart/line_item/<id> -> the cart left. */
    static void removeItem(Call call) throws IOException {
        String owner = CartState.owner(call);
        if (!CartState.of(call.server).remove(owner, Integer.parseInt(call.param(1)))) {
            call.error(404, "This item is no longer in your cart");
            return;
        }
        call.ok(cartJson(call, owner));
    }

    /** DELETE user/cart/line_item/<id>/move_to_wishlist?design_id= -> removes the line, wishlists the design. */
    static void moveToWishlist(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String owner = CartState.owner(call);
        CartState.Item item = item(call, owner);
        if (item == null) {
            call.error(404, "This item is no longer in your cart");
            return;
        }
        CartState.of(call.server).remove(owner, item.id);
        CheckoutState state = state(call.server);
        synchronized (state) {
            List<Integer> designs = state.wishlist.computeIfAbsent(account.id, k -> new ArrayList<>());
            if (!designs.contains(item.designId)) {
                designs.add(item.designId);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Moved to wishlist");
        call.ok(body);
    }

    /** PUT user/cart/line_item/<id>/update_through_notification -> the line item at today's price. */
    static void lineItem(Call call) throws IOException {
        String owner = CartState.owner(call);
        CartState.Item item = item(call, owner);
        if (item == null) {
            call.noContent();
            return;
        }
        for (JsonElement e : cartJson(call, owner).getAsJsonObject("cart").getAsJsonArray("line_items")) {
            if (e.getAsJsonObject().get("id").getAsInt() == item.id) {
                call.ok(e);
                return;
            }
        }
    }

    // ---- coupons

    private static JsonObject coupon(Call call, String code) {
        for (JsonObject c : call.server.catalogue.list("coupons")) {
            if (c.get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return c;
            }
        }
        return null;
    }

    /** Item total of the lines the coupon covers (its designer's, or all). */
    private static double couponBase(Call call, String owner, JsonObject coupon) {
        double base = 0;
        for (CartState.Item item : CartState.of(call.server).list(owner)) {
            JsonObject p = call.server.catalogue.product(item.designId);
            if (!coupon.has("designer_id") || coupon.get("designer_id").getAsLong() == p.get("designer_id").getAsLong()) {
                base += CartState.unitPrice(call.server.catalogue, item) * item.quantity;
            }
        }
        return base;
    }

    /** The texts the app maps: "coupon not applicable", "coupon minimum amount not satisfied."; null = valid. */
    private static String couponError(Call call, String owner, JsonObject coupon) {
        if (couponBase(call, owner, coupon) == 0) {
            return "coupon not applicable";
        }
        if (CartState.of(call.server).itemTotal(call.server.catalogue, owner) < coupon.get("min_amount").getAsDouble()) {
            return "coupon minimum amount not satisfied.";
        }
        return null;
    }

    private static double couponDiscount(Call call, String owner, JsonObject coupon) {
        double base = couponBase(call, owner, coupon);
        double discount = coupon.has("flat") ? coupon.get("flat").getAsDouble() : base * coupon.get("percent").getAsDouble() / 100;
        if (coupon.has("max_discount")) {
            discount = Math.min(discount, coupon.get("max_discount").getAsDouble());
        }
        return round(Math.min(discount, base));
    }

    private static JsonObject couponModel(Call call, int index, JsonObject c) {
        JsonObject currency = call.server.catalogue.currency();
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(index + 1));
        m.addProperty("code", c.get("code").getAsString());
        m.addProperty("percent_off", c.has("percent") ? c.get("percent").getAsString() : null);
        m.addProperty("flat_off", c.has("flat") ? c.get("flat").getAsString() : null);
        m.addProperty("coupon_type", c.has("flat") ? "FOFF" : "POFF");
        m.addProperty("min_amount", c.get("min_amount").getAsString());
        m.addProperty("currency_symbol", currency.get("symbol").getAsString());
        m.addProperty("advertise", true);
        if (c.has("designer_id")) {
            JsonObject designer = call.server.catalogue.designer(c.get("designer_id").getAsLong());
            m.addProperty("designer_id", designer.get("id").getAsString());
            m.addProperty("designer_name", designer.get("name").getAsString());
            m.addProperty("designer_photo", call.imageUrl(designer.get("image").getAsString()));
        }
        return m;
    }

    /** GET active_coupons -> {data:[CouponApplyModel]}; 204 when there are none. */
    static void activeCoupons(Call call) throws IOException {
        List<JsonObject> coupons = call.server.catalogue.list("coupons");
        if (coupons.isEmpty()) {
            call.noContent();
            return;
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < coupons.size(); i++) {
            data.add(couponModel(call, i, coupons.get(i)));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        call.ok(body);
    }

    /** PUT user/cart/assign_coupon form {code} -> the cart; 422 {errors:{coupon:[reason]}}. */
    static void assignCoupon(Call call) throws IOException {
        String owner = CartState.owner(call);
        String code = call.form("code");
        JsonObject coupon = code == null || code.isBlank() ? null : coupon(call, code);
        String error = coupon == null ? "coupon not found" : couponError(call, owner, coupon);
        if (error != null) {
            JsonObject body = cartJson(call, owner);
            JsonObject errors = new JsonObject();
            JsonArray messages = new JsonArray();
            messages.add(error);
            errors.add("coupon", messages);
            body.add("errors", errors);
            call.send(422, body);
            return;
        }
        CartState.of(call.server).setCoupon(owner, coupon.get("code").getAsString());
        call.ok(cartJson(call, owner));
    }

    /** PUT user/cart/remove_coupon -> the cart without its coupon. */
    static void removeCoupon(Call call) throws IOException {
        String owner = CartState.owner(call);
        CartState.of(call.server).setCoupon(owner, null);
        call.ok(cartJson(call, owner));
    }

    /** GET designers/coupons?coupon_ids=1,3&page= -> coupons.Coupons {coupons:[{code, description, designer}]}: the designers' coupons. */
    static void designerCoupons(Call call) throws IOException {
        List<JsonObject> coupons = call.server.catalogue.list("coupons");
        String ids = call.query("coupon_ids");
        JsonArray list = new JsonArray();
        for (int i = 0; i < coupons.size(); i++) {
            JsonObject c = coupons.get(i);
            if (!c.has("designer_id")
                    || (ids != null && !ids.isBlank() && !List.of(ids.split(",")).contains(String.valueOf(i + 1)))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", c.get("code").getAsString());
            o.addProperty("description", c.get("description").getAsString());
            JsonObject d = call.server.catalogue.designer(c.get("designer_id").getAsLong());
            JsonObject designer = new JsonObject();
            designer.addProperty("id", d.get("id").getAsInt());
            designer.addProperty("name", d.get("name").getAsString());
            designer.addProperty("city", d.get("city").getAsString());
            designer.addProperty("average_rating", d.get("average_rating").getAsDouble());
            designer.addProperty("image", call.imageUrl(d.get("image").getAsString()));
            int designs = 0;
            for (JsonObject p : call.server.catalogue.list("products")) {
                designs += p.get("designer_id").getAsLong() == d.get("id").getAsLong() ? 1 : 0;
            }
            designer.addProperty("total_designs", designs);
            designer.addProperty("total_followers", 0);
            o.add("designer", designer);
            list.add(o);
        }
        if (list.size() == 0 || call.queryInt("page", 1) > 1) {
            call.noContent();
            return;
        }
        JsonObject body = new JsonObject();
        body.add("coupons", list);
        body.addProperty("results", list.size());
        body.addProperty("total_pages", 1);
        body.add("next_page", null);
        body.add("previous_page", null);
        call.ok(body);
    }

    // ---- addresses

    private static List<JsonObject> addressList(Call call, State.Account account) {
        return state(call.server).addresses.computeIfAbsent(account.id, k -> new ArrayList<>());
    }

    private static JsonObject address(List<JsonObject> list, int id) {
        for (JsonObject a : list) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** address.ListOfAddress {addresses:[...]}. */
    private static JsonObject addressesJson(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject a : list) {
            array.add(a.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("addresses", array);
        return body;
    }

    /** GET user/addresses -> ListOfAddress; 204 when there are none. */
    static void addresses(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        CheckoutState state = state(call.server);
        synchronized (state) {
            List<JsonObject> list = addressList(call, account);
            if (list.isEmpty()) {
                call.noContent();
            } else {
                call.ok(addressesJson(list));
            }
        }
    }

    /** Reads and checks the address form; answers 422 {errors:{field:[message]}} and gives null when invalid. */
    private static JsonObject readAddress(Call call, JsonObject into) throws IOException {
        String[] required = {"name", "street_address", "city", "state", "country", "pincode", "phone"};
        JsonObject a = into.deepCopy();
        for (String field : required) {
            String value = call.form(field);
            if (value != null) {
                a.addProperty(field, value.trim());
            }
            if (!a.has(field) || a.get(field).getAsString().isEmpty()) {
                fieldError(call, field, "can't be blank");
                return null;
            }
        }
        String landmark = call.form("landmark");
        a.addProperty("landmark", landmark == null ? (a.has("landmark") ? a.get("landmark").getAsString() : "") : landmark.trim());
        if (isIndia(a.get("country").getAsString()) && !a.get("pincode").getAsString().matches("\\d{6}")) {
            fieldError(call, "pincode", "is invalid");
            return null;
        }
        if (!a.get("phone").getAsString().replaceAll("[\\s+-]", "").matches("\\d{7,15}")) {
            fieldError(call, "phone", "is invalid");
            return null;
        }
        return a;
    }

    /** Makes the address the default (billing) and ship address of the list. */
    private static void makeDefault(List<JsonObject> list, JsonObject chosen) {
        for (JsonObject a : list) {
            a.addProperty("default", a == chosen ? 1 : 0);
            a.addProperty("ship_address_status", a == chosen);
        }
    }

    /** POST user/addresses (form) -> the addresses; the first one becomes the default. */
    static void addAddress(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonObject a = readAddress(call, new JsonObject());
        if (a == null) return;
        CheckoutState state = state(call.server);
        synchronized (state) {
            List<JsonObject> list = addressList(call, account);
            a.addProperty("id", state.nextId());
            a.addProperty("default", 0);
            a.addProperty("ship_address_status", false);
            list.add(a);
            if (list.size() == 1 || "1".equals(call.form("default"))) {
                makeDefault(list, a);
            }
            call.ok(addressesJson(list));
        }
    }

    /** PUT user/addresses/<id> (form) -> the addresses; default=1 makes it the default and ship address. */
    static void editAddress(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        CheckoutState state = state(call.server);
        synchronized (state) {
            List<JsonObject> list = addressList(call, account);
            JsonObject old = address(list, Integer.parseInt(call.param(1)));
            if (old == null) {
                call.error(404, "Address not found");
                return;
            }
            JsonObject a = readAddress(call, old);
            if (a == null) return;
            for (Map.Entry<String, JsonElement> e : a.entrySet()) {
                old.add(e.getKey(), e.getValue());
            }
            if ("1".equals(call.form("default"))) {
                makeDefault(list, old);
            }
            call.ok(addressesJson(list));
        }
    }

    /** DELETE user/addresses/<id> -> the addresses left; the first one takes over as default. */
    static void deleteAddress(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        CheckoutState state = state(call.server);
        synchronized (state) {
            List<JsonObject> list = addressList(call, account);
            JsonObject a = address(list, Integer.parseInt(call.param(1)));
            if (a == null) {
                call.error(404, "Address not found");
                return;
            }
            list.remove(a);
            if (!list.isEmpty() && a.get("default").getAsInt() == 1) {
                makeDefault(list, list.get(0));
            }
            call.ok(addressesJson(list));
        }
    }

    /** The catalogue's pincode prefixes: [prefix, city, state] (India). */
    private static List<String[]> pincodes(Call call) {
        List<String[]> list = new ArrayList<>();
        for (JsonObject p : call.server.catalogue.list("pincodes")) {
            list.add(new String[]{p.get("prefix").getAsString(), p.get("city").getAsString(), p.get("state").getAsString()});
        }
        return list;
    }

    /** GET addresses/pincode_info?pincode= -> {pincode, city, state, country}; 422 for an unknown pincode. */
    static void pincodeInfo(Call call) throws IOException {
        String pincode = call.query("pincode");
        if (pincode != null && pincode.matches("\\d{6}")) {
            for (String[] p : pincodes(call)) {
                if (pincode.startsWith(p[0])) {
                    JsonObject body = new JsonObject();
                    body.addProperty("pincode", pincode);
                    body.addProperty("city", p[1]);
                    body.addProperty("state", p[2]);
                    body.addProperty("country", "India");
                    call.ok(body);
                    return;
                }
            }
        }
        fieldError(call, "pincode", "is invalid");
    }

    /**
     * Stand-in for the place autocomplete (maps/api/place/autocomplete/json?input=):
     * {predictions:[{description, place_id, terms}], status} from the cities it knows.
     */
    static void placeAutocomplete(Call call) throws IOException {
        String input = call.query("input") == null ? "" : call.query("input").trim().toLowerCase();
        JsonArray predictions = new JsonArray();
        for (String[] p : pincodes(call)) {
            String description = p[1] + ", " + p[2] + ", India";
            // Predictions come only from the catalogue's pincode entries, matched by a
            // case-insensitive substring of "city, state, India", unlike Google's Place
            // Autocomplete, which searches its own place data; an empty or missing input gives
            // ZERO_RESULTS here, where Google answers INVALID_REQUEST for a missing input.
            if (!input.isEmpty() && description.toLowerCase().contains(input)) {
                // Each prediction carries only description, place_id and terms; Google's
                // predictions also carry fields such as matched_substrings, structured_formatting
                // and types, which this stub leaves out.
                JsonObject prediction = new JsonObject();
                prediction.addProperty("description", description);
                // The place_id is "place-" plus the pincode prefix, not a Google place ID, and
                // placeDetails accepts only ids of this form.
                prediction.addProperty("place_id", "place-" + p[0]);
                JsonArray terms = new JsonArray();
                int offset = 0;
                for (String term : new String[]{p[1], p[2], "India"}) {
                    JsonObject t = new JsonObject();
                    t.addProperty("offset", offset);
                    t.addProperty("value", term);
                    terms.add(t);
                    offset += term.length() + 2;
                }
                prediction.add("terms", terms);
                predictions.add(prediction);
            }
        }
        JsonObject body = new JsonObject();
        body.add("predictions", predictions);
        body.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        call.ok(body);
    }

    /**
     * Stand-in for the place details (maps/api/place/details/json?place_id=place-<prefix>):
     * {result:{formatted_address, address_components:[{long_name, types}]}, status}.
     */
    static void placeDetails(Call call) throws IOException {
        String placeId = call.query("place_id");
        JsonObject body = new JsonObject();
        for (String[] p : pincodes(call)) {
            if (("place-" + p[0]).equals(placeId)) {
                JsonArray components = new JsonArray();
                // The postal code is built, not looked up: the prefix with "0001" appended (prefix
                // 560 gives 5600001); each component has only long_name and types, without the
                // short_name that Google's Place Details components give.
                String[][] parts = {{p[1], "locality"}, {p[2], "administrative_area_level_1"}, {"India", "country"},
                        {p[0] + "0001", "postal_code"}};
                for (String[] part : parts) {
                    JsonObject c = new JsonObject();
                    c.addProperty("long_name", part[0]);
                    JsonArray types = new JsonArray();
                    types.add(part[1]);
                    c.add("types", types);
                    components.add(c);
                }
                JsonObject result = new JsonObject();
                // The result holds only formatted_address and address_components, unlike Google's
                // Place Details result, which also gives fields such as geometry, name and
                // place_id.
                result.addProperty("formatted_address", p[1] + ", " + p[2] + " " + p[0] + "0001, India");
                result.add("address_components", components);
                body.add("result", result);
                body.addProperty("status", "OK");
                call.ok(body);
                return;
            }
        }
        body.addProperty("status", "NOT_FOUND");
        call.send(404, body);
    }

    // ---- checkout

    private static boolean isIndia(String country) {
        return country != null && (country.equalsIgnoreCase("India") || country.equalsIgnoreCase("IN"));
    }

    /** Designs of the cart priced above the cash-on-delivery limit of a design (the catalogue's cod_limit). */
    private static JsonArray nonCodDesigns(Call call, String owner) {
        JsonArray ids = new JsonArray();
        for (CartState.Item item : CartState.of(call.server).list(owner)) {
            if (Catalogue.discountPrice(call.server.catalogue.product(item.designId)) > ProductRoutes.codLimit(call)) {
                ids.add(item.designId);
            }
        }
        return ids;
    }

    /** Cash on delivery: shipped within India, every design within the limit. */
    private static boolean codAvailable(Call call, String owner, JsonObject shipping) {
        return shipping != null && isIndia(shipping.get("country").getAsString()) && nonCodDesigns(call, owner).size() == 0;
    }

    private static JsonObject option(String value, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("info", info);
        return o;
    }

    private static int id(JsonObject location, String which) {
        try {
            return location.getAsJsonObject(which).get("id").getAsInt();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * POST user/cart/payment_details {location:{billing:{id,..}, shipping:{id,..}}} ->
     * AvailablePaymentOptions {details:{amounts, payment_options}}; cash on delivery only to India.
     */
    static void paymentDetails(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String owner = CartState.owner(call);
        List<CartState.Item> items = CartState.of(call.server).list(owner);
        if (items.isEmpty()) {
            call.error(422, "Your cart is empty");
            return;
        }
        JsonObject location = call.json().has("location") ? call.json().getAsJsonObject("location") : new JsonObject();
        JsonObject shipping;
        CheckoutState state = state(call.server);
        synchronized (state) {
            shipping = address(addressList(call, account), id(location, "shipping"));
        }
        if (shipping == null) {
            call.error(422, "Please add a shipping address");
            return;
        }
        Totals t = totals(call, owner);
        JsonObject currency = call.server.catalogue.currency();
        int count = 0;
        for (CartState.Item item : items) {
            count += item.quantity;
        }
        JsonObject details = new JsonObject();
        details.addProperty("item_count", count);
        details.addProperty("item_total_without_addons", t.itemTotal);
        details.addProperty("addon_charges", 0.0);
        details.addProperty("shipping_total", t.shipping);
        details.addProperty("discount", t.discount);
        details.addProperty("tax_enable", false);
        details.addProperty("tax_amount", 0.0);
        details.addProperty("total", t.grandTotal);
        details.addProperty("prepaid_discount", 0.0);
        details.addProperty("prepaid_percent", 0.0);
        details.addProperty("total_with_prepaid_discount", t.grandTotal);
        details.addProperty("prepaid_promo_msg", "");
        details.addProperty("prepaid_shipping_promo", false);
        details.addProperty("show_mail_us", false);
        details.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
        details.addProperty("symbol", currency.get("symbol").getAsString());
        details.addProperty("string_symbol", currency.get("string_symbol").getAsString());
        NotifyRoutes.walletOnPaymentDetails(call, details);
        JsonObject options = new JsonObject();
        if (codAvailable(call, owner, shipping)) {
            options.add("cod", option(COD, "Pay in cash when the order is delivered"));
        }
        options.add("credit_debit_card", option("Credit/Debit Card", "Visa, Mastercard, RuPay"));
        options.add("net_banking", option("Net Banking", "All major banks"));
        options.add("bank_deposit", option("Bank Deposit", "Deposit the amount in our bank account; the order ships once it arrives"));
        PaymentRoutes.addOnlineOptions(call, details, options);
        details.add("payment_options", options);
        JsonObject body = new JsonObject();
        body.add("details", details);
        call.ok(body);
    }

    private static JsonObject orderAddress(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"name", "street_address", "landmark", "city", "state", "country", "pincode", "phone"}) {
            o.add(field, a.get(field));
        }
        return o;
    }

    /**
     * POST user/orders {order:{shipping_address, billing_address, pay_type, ...}} -> OrderPlaceResponse
     * {id, number, has_error, order_details}; the cart is emptied. 422 {errors:"..."} for an empty
     * cart, an unknown address, a sold-out line or cash on delivery where it is not offered.
     */
    static void createOrder(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String owner = CartState.owner(call);
        CartState carts = CartState.of(call.server);
        List<CartState.Item> items = carts.list(owner);
        JsonObject order = call.json().has("order") ? call.json().getAsJsonObject("order") : new JsonObject();
        CheckoutState state = state(call.server);
        synchronized (state) {
            List<JsonObject> addresses = addressList(call, account);
            JsonObject shipping = address(addresses, intOf(order, "shipping_address"));
            JsonObject billing = address(addresses, intOf(order, "billing_address"));
            String payType = order.has("pay_type") ? order.get("pay_type").getAsString() : "";
            Totals t = totals(call, owner);
            String error = null;
            if (items.isEmpty()) {
                error = "Your cart is empty";
            } else if (shipping == null || billing == null) {
                error = "Please choose a billing and a shipping address";
            } else if (payType.isEmpty()) {
                error = "Please choose a payment option";
            } else if (payType.equalsIgnoreCase(COD) && !codAvailable(call, owner, shipping)) {
                error = "Cash On Delivery is not available for this order";
            } else if ("true".equals(order.has("quick_cod_request") ? order.get("quick_cod_request").getAsString() : null)
                    && !state.otpVerified.contains(account.id)) {
                error = "Please verify your phone number with the OTP";
            } else {
                for (CartState.Item item : items) {
                    JsonObject p = call.server.catalogue.product(item.designId);
                    if (item.quantity > p.get("stock").getAsInt()) {
                        error = p.get("title").getAsString() + " has only " + p.get("stock").getAsInt() + " left";
                        break;
                    }
                }
            }
            if (error != null) {
                // The pay screens read "errors" of a refused order as one string.
                JsonObject refused = new JsonObject();
                refused.addProperty("errors", error);
                call.send(422, refused);
                return;
            }
            int id = state.nextId();
            String number = "SN" + (100000 + id);
            JsonArray itemDetails = new JsonArray();
            for (JsonElement e : ProductRoutes.cartJson(call, owner).getAsJsonObject("cart").getAsJsonArray("line_items")) {
                JsonObject li = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.add("design_id", li.get("design_id"));
                d.add("title", li.get("title"));
                d.add("designer_name", li.get("designer"));
                d.add("category_name", li.get("category_name"));
                d.add("quantity", li.get("quantity"));
                d.add("price", li.get("mrp_price"));
                d.add("sold_at_price", li.get("snapshot_price"));
                d.add("source", li.get("source"));
                itemDetails.add(d);
            }
            JsonObject details = new JsonObject();
            details.addProperty("order_number", number);
            details.addProperty("order_id", String.valueOf(id));
            details.add("billing_address", orderAddress(billing));
            details.add("shipping_adderess", orderAddress(shipping));
            details.add("item_details", itemDetails);
            details.addProperty("shipping", t.shipping);
            details.addProperty("discount", t.discount);
            // Wallet money applied to the cart pays part of the order and leaves the wallet.
            double[] wallet = NotifyRoutes.applied(call, t.grandTotal);
            double total = t.grandTotal - wallet[0] - wallet[1];
            NotifyRoutes.credit(call.server, account.id, -wallet[0], -wallet[1]);
            NotifyRoutes.state(call.server).applied.remove(account.id);
            details.addProperty("total", total);
            details.addProperty("ltv_total", total);
            details.addProperty("coupon_used", t.coupon != null);
            details.addProperty("coupon_code", t.coupon);
            details.addProperty("pay_type", payType);
            details.addProperty("state", payType.equalsIgnoreCase(COD) ? "confirmed" : "pending");
            details.addProperty("user_email", account.email);
            details.addProperty("user_name", account.name);
            JsonObject body = new JsonObject();
            body.addProperty("id", String.valueOf(id));
            body.addProperty("number", number);
            body.addProperty("has_error", false);
            body.add("order_details", details);
            PaymentRoutes.addPaymentParams(call, account, order, body);
            state.orders.computeIfAbsent(account.id, k -> new ArrayList<>()).add(body.deepCopy());
            for (CartState.Item item : items) {
                ProductRoutes.recordPurchase(call.server, account.id, item.designId);
            }
            state.otpVerified.remove(account.id);
            carts.clear(owner);
            call.ok(body);
        }
    }

    // ---- quick cash on delivery

    /**
     * GET user/cart/quick_cod?pincode=[&address_id=] -> QuickCodData {cart, quick_cod:{available,
     * charges_available, not_available_design_ids, otp_verified, valid_phone}}; 204 for an empty cart.
     */
    static void quickCod(Call call) throws IOException {
        String owner = CartState.owner(call);
        if (CartState.of(call.server).list(owner).isEmpty()) {
            call.noContent();
            return;
        }
        String pincode = call.query("pincode");
        boolean pincodeOk = pincode != null && pincode.matches("[1-9][0-9]{5}");
        JsonArray nonCod = nonCodDesigns(call, owner);
        State.Account account = call.account();
        String validPhone = "";
        boolean verified = false;
        if (account != null) {
            CheckoutState state = state(call.server);
            synchronized (state) {
                verified = state.otpVerified.contains(account.id);
                JsonObject address = address(addressList(call, account), call.queryInt("address_id", -1));
                if (address != null && !address.get("phone").getAsString().replaceAll("\\D", "").matches("\\d{10}")) {
                    validPhone = "Please update the address with a valid 10 digit mobile number";
                }
            }
        }
        JsonObject quickCod = new JsonObject();
        quickCod.addProperty("available", pincodeOk && nonCod.size() == 0);
        quickCod.addProperty("charges_available", pincodeOk);
        quickCod.add("not_available_design_ids", nonCod);
        quickCod.addProperty("otp_verified", verified);
        quickCod.addProperty("valid_phone", validPhone);
        JsonObject body = new JsonObject();
        body.add("cart", cartJson(call, owner).get("cart"));
        body.add("quick_cod", quickCod);
        call.ok(body);
    }

    /** POST user/cart/generate_otp {cart:{address_id, resend}} -> {otp_sent}; a new 4-digit OTP for the account. */
    static void generateOtp(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonObject cart = call.json().has("cart") ? call.json().getAsJsonObject("cart") : new JsonObject();
        CheckoutState state = state(call.server);
        synchronized (state) {
            if (address(addressList(call, account), intOf(cart, "address_id")) == null) {
                fieldError(call, "address_id", "is invalid");
                return;
            }
            state.otps.put(account.id, String.format("%04d", new java.security.SecureRandom().nextInt(10000)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("otp_sent", true);
        call.ok(body);
    }

    /** POST user/cart/verify_otp {cart:{otp}} -> {verified:true}; 422 {verified:false} for a wrong OTP. */
    static void verifyOtp(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonObject cart = call.json().has("cart") ? call.json().getAsJsonObject("cart") : new JsonObject();
        String otp = cart.has("otp") ? cart.get("otp").getAsString() : null;
        CheckoutState state = state(call.server);
        boolean verified;
        synchronized (state) {
            String sent = state.otps.get(account.id);
            verified = sent != null && sent.equals(otp);
            if (verified) {
                state.otps.remove(account.id);
                state.otpVerified.add(account.id);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("verified", verified);
        if (!verified) {
            JsonArray errors = new JsonArray();
            errors.add("Invalid OTP");
            body.add("errors", errors);
        }
        call.send(verified ? 200 : 422, body);
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(o.get(key).getAsString());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** 422 {errors:{field:[message]}}. */
    static void fieldError(Call call, String field, String message) throws IOException {
        JsonObject body = new JsonObject();
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        body.add("errors", errors);
        call.send(422, body);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
