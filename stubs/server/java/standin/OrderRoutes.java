// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Orders after checkout (the orders CartRoutes.createOrder keeps): the confirmed and cancelled
 * lists, one order's detail, cancelling a cash-on-delivery order; returns (reasons, request with
 * images, tracking and bank updates, pending and completed lists, the Cashgram OTP); banks, the
 * user's refund bank account and the branch / IFSC look-up (api.techm.co.in, reached as hosts/api.techm.co.in/...);
 * the saved refund accounts; the NPS survey and the product reviews after it.
 * An order is "confirmed" (cash on delivery) or "pending" (paid online, until paid); deliver()
 * moves it on ("dispatched", "delivered"), as the warehouse does; delivered products can be returned.
 * Cancel and return reasons, the return texts and the banks with their branches are the catalogue's.
 */
public class OrderRoutes {

    static final int PER_PAGE = 10;
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    static final String[] REFUND_TYPES = {"Refund", "Wallet"};
    static final int CASHGRAM_MAX_REFUND = 10000;

    /** What happened to an order after checkout. */
    static class OrderInfo {
        String createdAt;
        /** The checkout's state (order_details.state) until deliver() or a cancel sets it here. */
        String state;
        boolean stateSet;
        String cancelReason;
    }

    static class ReturnItem {
        int lineItemId;
        int designId;
        int quantity;
        String reason;
        String image;
    }

    static class ReturnDesignerOrder {
        int id;
        int designerId;
        int designerOrderId;
        String returnType;
        String trackingCompany;
        String trackingNumber;
        final List<ReturnItem> items = new ArrayList<>();
    }

    static class ReturnRec {
        int id;
        int accountId;
        int orderId;
        String orderNumber;
        String refundType;
        String notes;
        String reason;
        String createdAt;
        JsonObject bank;
        final List<ReturnDesignerOrder> designerOrders = new ArrayList<>();
    }

    /** Per server: order progress, returns, bank details, saved accounts, surveys, OTPs. */
    static class OrderState {
        final Map<String, OrderInfo> orders = new LinkedHashMap<>();
        final List<ReturnRec> returns = new ArrayList<>();
        final Map<Integer, JsonObject> bankDetails = new LinkedHashMap<>();
        final Map<Integer, List<JsonObject>> accounts = new LinkedHashMap<>();
        final Set<String> surveysAnswered = new LinkedHashSet<>();
        final List<JsonObject> designReviews = new ArrayList<>();
        final Map<String, String> otps = new LinkedHashMap<>();
        private int mNextId = 1;

        int nextId() {
            return mNextId++;
        }
    }

    private static final Map<StandInServer, OrderState> STATES = new WeakHashMap<>();

    static synchronized OrderState state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new OrderState());
    }

    static void register(StandInServer s) {
        s.route("GET", "user/orders/confirmed", OrderRoutes::confirmedOrders);
        s.route("GET", "user/orders/canceled", OrderRoutes::cancelledOrders);
        s.route("GET", "user/orders/([A-Za-z0-9]+)", OrderRoutes::order);
        s.route("POST", "user/cancel_cod_order", OrderRoutes::cancelOrder);
        s.route("GET", "user/cart/line_item/returnable", OrderRoutes::returnable);
        s.route("GET", "return_reason", OrderRoutes::returnReasons);
        s.route("POST", "user/returns", OrderRoutes::createReturn);
        s.route("PUT", "user/returns/(\\d+)", OrderRoutes::updateReturn);
        s.route("GET", "user/returns", call -> returns(call, null));
        s.route("GET", "user/returns/pending", call -> returns(call, false));
        s.route("GET", "user/returns/completed", call -> returns(call, true));
        s.route("POST", "returns/generate_otp", OrderRoutes::generateOtp);
        s.route("GET", "banks", OrderRoutes::banks);
        s.route("GET", "user/bank_detail", OrderRoutes::bankDetail);
        s.route("POST", "user/bank_detail", OrderRoutes::saveBankDetail);
        s.route("PUT", "user/bank_detail", OrderRoutes::saveBankDetail);
        s.route("POST", "", OrderRoutes::addAccount);
        s.route("GET", "hosts/api\\.techm\\.co\\.in/api/listbranches/([^/]+)", OrderRoutes::branches);
        s.route("GET", "hosts/api\\.techm\\.co\\.in/api/getbank/([^/]+)/([^/]+)", OrderRoutes::ifsc);
        s.route("GET", "surveys/questions", OrderRoutes::surveyQuestions);
        s.route("POST", "surveys", OrderRoutes::submitSurvey);
        s.route("POST", "surveys/design_review", OrderRoutes::designReview);
    }

    // ------------------------------------------------------------------ test and warehouse hooks

    /** Moves an order on, as the warehouse does: "dispatched", then "delivered". */
    public static void deliver(StandInServer server, String number, String newState) {
        OrderState st = state(server);
        synchronized (st) {
            OrderInfo info = info(st, number, "confirmed");
            info.state = newState;
            info.stateSet = true;
        }
    }

    /** The last Cashgram OTP sent to a phone (what the user would read in the SMS). */
    public static String otp(StandInServer server, String phone, String orderNumber) {
        OrderState st = state(server);
        synchronized (st) {
            return st.otps.get(phone + "/" + orderNumber);
        }
    }

    /** The survey token of an order, as the feedback e-mail and push carry it. */
    public static String surveyToken(String orderNumber) {
        return Integer.toHexString(("survey:" + orderNumber).hashCode());
    }

    // ------------------------------------------------------------------ orders

    /** The account's orders, newest first, as stored by CartRoutes. */
    static List<JsonObject> orders(Call call, int accountId) {
        CartRoutes.CheckoutState checkout = CartRoutes.state(call.server);
        List<JsonObject> list;
        synchronized (checkout) {
            list = new ArrayList<>(checkout.orders.getOrDefault(accountId, List.of()));
        }
        java.util.Collections.reverse(list);
        return list;
    }

    static JsonObject findOrder(Call call, int accountId, String numberOrId) {
        for (JsonObject o : orders(call, accountId)) {
            if (o.get("number").getAsString().equalsIgnoreCase(numberOrId) || o.get("id").getAsString().equals(numberOrId)) {
                return o;
            }
        }
        return null;
    }

    /** An order stored by any account (surveys are reached by order number and e-mail, not a session). */
    static JsonObject findOrderAnyAccount(Call call, String number) {
        CartRoutes.CheckoutState checkout = CartRoutes.state(call.server);
        synchronized (checkout) {
            for (List<JsonObject> list : checkout.orders.values()) {
                for (JsonObject o : list) {
                    if (o.get("number").getAsString().equalsIgnoreCase(number)) {
                        return o;
                    }
                }
            }
        }
        return null;
    }

    static OrderInfo info(OrderState st, String number, String initialState) {
        return st.orders.computeIfAbsent(number, n -> {
            OrderInfo info = new OrderInfo();
            info.createdAt = now();
            info.state = initialState;
            return info;
        });
    }

    static OrderInfo info(Call call, JsonObject order) {
        OrderState st = state(call.server);
        synchronized (st) {
            JsonObject d = order.getAsJsonObject("order_details");
            OrderInfo info = info(st, order.get("number").getAsString(), d.get("state").getAsString());
            if (!info.stateSet) {
                info.state = d.get("state").getAsString();
            }
            if (order.has("created_at") && !order.get("created_at").isJsonNull()) {
                info.createdAt = order.get("created_at").getAsString();
            }
            return info;
        }
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    static void addCurrency(Call call, JsonObject o) {
        JsonObject c = call.server.catalogue.currency();
        o.addProperty("symbol", c.get("symbol").getAsString());
        o.addProperty("currency_symbol", c.get("symbol").getAsString());
        o.addProperty("hex_symbol", c.get("hex_symbol").getAsString());
        o.addProperty("string_symbol", c.get("string_symbol").getAsString());
    }

    /** orders.Order */
    static JsonObject orderJson(Call call, JsonObject order) {
        JsonObject d = order.getAsJsonObject("order_details");
        OrderInfo info = info(call, order);
        JsonObject o = new JsonObject();
        o.addProperty("id", order.get("id").getAsInt());
        o.addProperty("number", order.get("number").getAsString());
        o.addProperty("created_at", info.createdAt);
        o.addProperty("total", money(d.get("total").getAsDouble()));
        o.addProperty("pay_type", d.get("pay_type").getAsString());
        o.addProperty("payment_state", paymentState(d, info));
        addCurrency(call, o);
        JsonObject cashgram = new JsonObject();
        cashgram.addProperty("cashgram_expiry_days", 7);
        cashgram.addProperty("enable", true);
        cashgram.addProperty("max_refund_amount", CASHGRAM_MAX_REFUND);
        o.add("cashgram_config", cashgram);
        return o;
    }

    static String paymentState(JsonObject d, OrderInfo info) {
        boolean cod = CartRoutes.COD.equalsIgnoreCase(d.get("pay_type").getAsString());
        if ("canceled".equals(info.state)) return cod ? "void" : "refunded";
        if (cod) return "delivered".equals(info.state) ? "paid" : "balance_due";
        return "pending".equals(info.state) ? "pending" : "paid";
    }

    static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(CartRoutes.round(value));
    }

    /** GET user/orders/confirmed?page= -> orders.Orders; 204 when there are none. */
    static void confirmedOrders(Call call) throws IOException {
        ordersPage(call, false);
    }

    /** GET user/orders/canceled?page= -> orders.Orders; 204 when there are none. */
    static void cancelledOrders(Call call) throws IOException {
        ordersPage(call, true);
    }

    static void ordersPage(Call call, boolean cancelled) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject order : orders(call, account.id)) {
            String state = info(call, order).state;
            if (cancelled ? "canceled".equals(state) : !"canceled".equals(state) && !"pending".equals(state)) {
                matching.add(order);
            }
        }
        JsonObject body = call.page(new JsonObject(), "orders", matching, PER_PAGE, order -> orderJson(call, order));
        if (body != null) call.ok(body);
    }

    /** The line items already in a return of the order. */
    static Set<Integer> returnedLineItems(OrderState st, int orderId) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (ReturnRec r : st.returns) {
            if (r.orderId == orderId) {
                for (ReturnDesignerOrder rdo : r.designerOrders) {
                    for (ReturnItem item : rdo.items) {
                        ids.add(item.lineItemId);
                    }
                }
            }
        }
        return ids;
    }

    static int lineItemId(int orderId, int index) {
        return orderId * 100 + index + 1;
    }

    static int designerOrderId(int orderId, int designerId) {
        return orderId * 1000 + designerId;
    }

    /**
     * The designer orders of an order (its items grouped by designer), as orders.DesignerOrder with
     * orders.LineItem: line_item_id, returnable, ...
     */
    static JsonArray designerOrders(Call call, JsonObject order) {
        OrderState st = state(call.server);
        int orderId = order.get("id").getAsInt();
        OrderInfo info = info(call, order);
        Set<Integer> returned;
        synchronized (st) {
            returned = returnedLineItems(st, orderId);
        }
        JsonObject currency = call.server.catalogue.currency();
        Map<Integer, JsonObject> byDesigner = new LinkedHashMap<>();
        JsonArray items = order.getAsJsonObject("order_details").getAsJsonArray("item_details");
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject p = call.server.catalogue.product(item.get("design_id").getAsInt());
            int designerId = p.get("designer_id").getAsInt();
            JsonObject rdo = byDesigner.computeIfAbsent(designerId, id -> {
                JsonObject o = new JsonObject();
                o.addProperty("id", designerOrderId(orderId, id));
                o.addProperty("designer_id", id);
                o.addProperty("state", info.state);
                boolean shipped = "dispatched".equals(info.state) || "delivered".equals(info.state);
                o.addProperty("courier_company", shipped ? "Blue Dart" : null);
                o.addProperty("tracking_number", shipped ? "BD" + designerOrderId(orderId, id) : null);
                o.addProperty("tracking_link", shipped ? call.server.address() + "/track/BD" + designerOrderId(orderId, id) : null);
                JsonObject status = new JsonObject();
                String placed = info.createdAt;
                status.addProperty("order_placed", placed);
                status.addProperty("order_confirmed", "pending".equals(info.state) || "canceled".equals(info.state) ? null : placed);
                status.addProperty("order_picked_up", shipped ? placed : null);
                status.addProperty("order_dispatched", shipped ? placed : null);
                status.addProperty("order_delivered", "delivered".equals(info.state) ? placed : null);
                o.add("designer_order_status", status);
                o.add("line_items", new JsonArray());
                return o;
            });
            int lineItemId = lineItemId(orderId, i);
            int quantity = item.get("quantity").getAsInt();
            double price = item.get("sold_at_price").getAsDouble();
            JsonObject li = new JsonObject();
            li.addProperty("line_item_id", lineItemId);
            li.addProperty("design_id", p.get("id").getAsInt());
            li.addProperty("title", p.get("title").getAsString());
            li.addProperty("designer_name", call.server.catalogue.designer(designerId).get("name").getAsString());
            li.addProperty("designer_id", String.valueOf(designerId));
            li.addProperty("quantity", quantity);
            li.addProperty("price", money(price));
            li.addProperty("total", money(price * quantity));
            li.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
            li.addProperty("currency_symbol", currency.get("symbol").getAsString());
            li.addProperty("string_symbol", currency.get("string_symbol").getAsString());
            String notReturnable = !"delivered".equals(info.state) ? "Returns open once the order is delivered"
                    : returned.contains(lineItemId) ? "A return has already been requested" : null;
            li.addProperty("returnable", notReturnable == null);
            li.addProperty("non_returnable_reason", notReturnable);
            li.addProperty("synera_certified", p.get("rating").getAsDouble() >= 4.5);
            li.add("sizes", call.server.catalogue.imageSizes(call, p.getAsJsonArray("images").get(0).getAsString()));
            li.add("line_item_addons", new JsonArray());
            rdo.getAsJsonArray("line_items").add(li);
        }
        JsonArray list = new JsonArray();
        byDesigner.values().forEach(list::add);
        return list;
    }

    /**
     * GET user/orders/&lt;number or id&gt; -> an orders.Order and an orders.OrderDetails in one object
     * (id is the number there), with shipping, discount, state, cancellable, cancel_reasons,
     * return_reasons, return {policy, success_msg, img_approval_msg, bank_info_msg} and
     * require_bank_info.
     */
    static void order(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonObject order = findOrder(call, account.id, call.param(1));
        if (order == null) {
            call.error(404, "Order not found");
            return;
        }
        JsonObject d = order.getAsJsonObject("order_details");
        OrderInfo info = info(call, order);
        JsonObject body = orderJson(call, order);
        body.addProperty("id", order.get("number").getAsString());
        body.addProperty("order_id", order.get("id").getAsInt());
        body.addProperty("state", info.state);
        body.addProperty("shipping", money(d.get("shipping").getAsDouble()));
        body.addProperty("discount", money(d.get("discount").getAsDouble()));
        body.add("designer_orders", designerOrders(call, order));
        body.addProperty("cancellable", cancellable(d, info));
        body.add("cancel_reasons", call.server.catalogue.array("cancel_reasons").deepCopy());
        body.add("refund_type", strings(REFUND_TYPES));
        body.add("return_reasons", returnReasonsJson(call));
        boolean cod = CartRoutes.COD.equalsIgnoreCase(d.get("pay_type").getAsString());
        body.addProperty("require_bank_info", cod);
        JsonObject ret = call.server.catalogue.data.getAsJsonObject("order_return").deepCopy();
        ret.add("bank_info_msg", ret.getAsJsonObject("bank_info_msg").get(cod ? "cod" : "online"));
        body.add("return", ret);
        call.ok(body);
    }

    static boolean cancellable(JsonObject d, OrderInfo info) {
        return CartRoutes.COD.equalsIgnoreCase(d.get("pay_type").getAsString()) && "confirmed".equals(info.state);
    }

    static JsonArray strings(String[] values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Return reason -> whether a picture of the product is needed. */
    static JsonObject returnReasonsJson(Call call) {
        return call.server.catalogue.data.getAsJsonObject("return_reasons").deepCopy();
    }

    /** POST user/cancel_cod_order?order_number= (reason) -> {message}; 422 when it can no longer be cancelled. */
    static void cancelOrder(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String number = call.query("order_number");
        JsonObject order = number == null ? null : findOrder(call, account.id, number);
        if (order == null) {
            call.error(404, "Order not found");
            return;
        }
        String reason = call.form("reason");
        OrderInfo info = info(call, order);
        OrderState st = state(call.server);
        synchronized (st) {
            if (!cancellable(order.getAsJsonObject("order_details"), info)) {
                call.error(422, "This order can no longer be cancelled");
                return;
            }
            if (reason == null || reason.trim().isEmpty()) {
                call.error(422, "Please give a reason");
                return;
            }
            info.state = "canceled";
            info.stateSet = true;
            info.cancelReason = reason.trim();
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Order " + order.get("number").getAsString() + " has been cancelled");
        call.ok(body);
    }

    /** GET user/cart/line_item/returnable?ids=a,b -> {"a":true,"b":false} (a line item of the account's orders). */
    static void returnable(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        Map<String, Boolean> flags = new LinkedHashMap<>();
        for (JsonObject order : orders(call, account.id)) {
            for (JsonElement rdo : designerOrders(call, order)) {
                for (JsonElement li : rdo.getAsJsonObject().getAsJsonArray("line_items")) {
                    flags.put(li.getAsJsonObject().get("line_item_id").getAsString(), li.getAsJsonObject().get("returnable").getAsBoolean());
                }
            }
        }
        JsonObject body = new JsonObject();
        String ids = call.query("ids");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                body.addProperty(id.trim(), flags.getOrDefault(id.trim(), false));
            }
        }
        call.ok(body);
    }

    /** GET return_reason -> {reasons:{reason: picture needed}} */
    static void returnReasons(Call call) throws IOException {
        JsonObject body = new JsonObject();
        body.add("reasons", returnReasonsJson(call));
        call.ok(body);
    }

    // ------------------------------------------------------------------ returns

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOf(JsonElement e) {
        try {
            return (int) Math.round(Double.parseDouble(e.getAsString()));
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static void returnError(Call call, int code, String message) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        call.send(code, o);
    }

    /** A bank account's problem, or null: a listed bank, an IFSC of that bank, digits of its length. */
    static String bankError(Call call, String bankName, String ifsc, String holder, String number) {
        if (blank(bankName) || blank(ifsc) || blank(holder) || blank(number)) {
            return "Please fill in all the bank details";
        }
        JsonObject bank = bank(call, bankName);
        if (bank == null) {
            return "Unknown bank: " + bankName;
        }
        if (!ifsc.trim().toUpperCase(Locale.ROOT).matches(bank.get("ifsc_prefix").getAsString() + "0[A-Z0-9]{6}")) {
            return "The IFSC code does not belong to " + bank.get("name").getAsString();
        }
        if (!number.trim().matches("\\d{" + accountNoLength(bank) + "}")) {
            return "The account number must have " + accountNoLength(bank) + " digits";
        }
        return null;
    }

    static JsonObject bank(Call call, String name) {
        for (JsonObject b : call.server.catalogue.list("banks")) {
            if (b.get("name").getAsString().equalsIgnoreCase(name.trim())) return b;
        }
        return null;
    }

    static int accountNoLength(JsonObject bank) {
        return bank.get("account_no_length").getAsInt();
    }

    static JsonObject bankJson(String bankName, String branch, String ifsc, String holder, String number) {
        JsonObject b = new JsonObject();
        b.addProperty("bank_name", bankName);
        b.addProperty("branch", branch);
        b.addProperty("ifsc_code", ifsc == null ? null : ifsc.trim().toUpperCase(Locale.ROOT));
        b.addProperty("account_holder_name", holder);
        b.addProperty("account_number", number == null ? null : number.trim());
        return b;
    }

    /**
     * POST user/returns: {return:{notes, reason, order_id, [bank fields], return_designer_orders_attributes:
     * [{designer_id, line_item_ids, [notes, tracking_company, tracking_number, return_type]}]},
     * [return_designer_order:{return_type, rdo_attributes:[{designer_id, line_items_attributes:[{id,
     * design_id, return_quantity, return_reason, return_image}]}], verified_phone_number, otp}
     * (or one designer's {designer_id, line_items_attributes, return_type} in place of rdo_attributes)],
     * [return_quantity], [image]} -> OrderReturns.ReturnSuccess {id, success_msg}; errors 400 (no
     * such order) or 422 {error, errors}.
     */
    static void createReturn(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonObject body = call.json();
        JsonObject ret = body.has("return") && body.get("return").isJsonObject() ? body.getAsJsonObject("return") : new JsonObject();
        JsonObject rdoRequest = body.has("return_designer_order") && body.get("return_designer_order").isJsonObject()
                ? body.getAsJsonObject("return_designer_order") : null;
        String orderKey = str(ret, "order_id");
        JsonObject order = orderKey == null ? null : findOrder(call, account.id, orderKey.replaceAll("\\.0$", ""));
        if (order == null) {
            returnError(call, 400, "Order not Found");
            return;
        }
        int orderId = order.get("id").getAsInt();
        Map<Integer, JsonObject> lineItems = new LinkedHashMap<>();
        for (JsonElement rdo : designerOrders(call, order)) {
            for (JsonElement li : rdo.getAsJsonObject().getAsJsonArray("line_items")) {
                lineItems.put(li.getAsJsonObject().get("line_item_id").getAsInt(), li.getAsJsonObject());
            }
        }
        String returnType = rdoRequest != null && !blank(str(rdoRequest, "return_type")) ? str(rdoRequest, "return_type")
                : str(firstOf(ret.get("return_designer_orders_attributes")), "return_type");
        ReturnRec rec = new ReturnRec();
        rec.accountId = account.id;
        rec.orderId = orderId;
        rec.orderNumber = order.get("number").getAsString();
        rec.refundType = blank(returnType) ? "Refund" : returnType;
        rec.notes = str(ret, "notes");
        rec.reason = str(ret, "reason");
        rec.createdAt = now();
        int images = 0;
        Map<Integer, ReturnDesignerOrder> byDesigner = new LinkedHashMap<>();
        JsonArray rdoAttributes = new JsonArray();
        if (rdoRequest != null && rdoRequest.has("rdo_attributes")) {
            rdoAttributes = rdoRequest.getAsJsonArray("rdo_attributes");
        } else if (rdoRequest != null && rdoRequest.has("line_items_attributes")) {
            rdoAttributes.add(rdoRequest);
        }
        for (JsonElement e : rdoAttributes) {
            JsonObject a = e.getAsJsonObject();
            ReturnDesignerOrder rdo = designerOrder(byDesigner, intOf(a.get("designer_id")), orderId);
            if (a.has("line_items_attributes")) {
                for (JsonElement le : a.getAsJsonArray("line_items_attributes")) {
                    JsonObject l = le.getAsJsonObject();
                    ReturnItem item = new ReturnItem();
                    item.lineItemId = intOf(l.get("id"));
                    item.quantity = l.has("return_quantity") ? intOf(l.get("return_quantity")) : 1;
                    item.reason = str(l, "return_reason");
                    JsonObject image = l.has("return_image") && l.get("return_image").isJsonObject() ? l.getAsJsonObject("return_image") : null;
                    item.image = image != null && !blank(str(image, "content")) ? str(image, "filename") : null;
                    rdo.items.add(item);
                }
            }
        }
        if (ret.has("return_designer_orders_attributes")) {
            for (JsonElement e : ret.getAsJsonArray("return_designer_orders_attributes")) {
                JsonObject a = e.getAsJsonObject();
                ReturnDesignerOrder rdo = designerOrder(byDesigner, intOf(a.get("designer_id")), orderId);
                rdo.trackingCompany = str(a, "tracking_company");
                rdo.trackingNumber = str(a, "tracking_number");
                if (rdo.items.isEmpty() && a.has("line_item_ids")) {
                    JsonObject image = body.has("image") && body.get("image").isJsonObject() ? body.getAsJsonObject("image") : null;
                    for (JsonElement id : a.getAsJsonArray("line_item_ids")) {
                        ReturnItem item = new ReturnItem();
                        item.lineItemId = intOf(id);
                        item.quantity = body.has("return_quantity") ? intOf(body.get("return_quantity")) : 1;
                        item.reason = rec.reason;
                        item.image = image != null && !blank(str(image, "content")) ? str(image, "filename") : null;
                        rdo.items.add(item);
                    }
                }
            }
        }
        OrderState st = state(call.server);
        synchronized (st) {
            Set<Integer> returned = returnedLineItems(st, orderId);
            for (ReturnDesignerOrder rdo : byDesigner.values()) {
                for (ReturnItem item : rdo.items) {
                    JsonObject li = lineItems.get(item.lineItemId);
                    if (li == null) {
                        returnError(call, 422, "Line item " + item.lineItemId + " is not part of order " + rec.orderNumber);
                        return;
                    }
                    if (returned.contains(item.lineItemId) || !li.get("returnable").getAsBoolean()) {
                        returnError(call, 422, li.get("title").getAsString() + " cannot be returned: "
                                + (returned.contains(item.lineItemId) ? "A return has already been requested" : str(li, "non_returnable_reason")));
                        return;
                    }
                    if (item.quantity < 1 || item.quantity > li.get("quantity").getAsInt()) {
                        returnError(call, 422, "You can return up to " + li.get("quantity").getAsInt() + " of " + li.get("title").getAsString());
                        return;
                    }
                    if (blank(item.reason)) {
                        returnError(call, 422, "Please select a reason for " + li.get("title").getAsString());
                        return;
                    }
                    if (needsImage(call, item.reason) && item.image == null) {
                        returnError(call, 422, "Please add a picture of " + li.get("title").getAsString());
                        return;
                    }
                    item.designId = li.get("design_id").getAsInt();
                    if (item.image != null) images++;
                }
            }
            byDesigner.values().removeIf(rdo -> rdo.items.isEmpty());
            if (byDesigner.isEmpty()) {
                returnError(call, 422, "Please select the products to return");
                return;
            }
            if ("refund".equalsIgnoreCase(rec.refundType) && CartRoutes.COD.equalsIgnoreCase(order.getAsJsonObject("order_details").get("pay_type").getAsString())) {
                if (rdoRequest != null && !blank(str(rdoRequest, "otp"))) {
                    String phone = str(rdoRequest, "verified_phone_number");
                    if (!str(rdoRequest, "otp").equals(st.otps.get(phone + "/" + rec.orderNumber))) {
                        returnError(call, 422, "The OTP is not correct");
                        return;
                    }
                    rec.refundType = "Cashgram";
                } else if (!blank(str(ret, "account_number"))) {
                    String error = bankError(call, str(ret, "bank_name"), str(ret, "ifsc_code"), str(ret, "account_holder_name"), str(ret, "account_number"));
                    if (error != null) {
                        returnError(call, 422, error);
                        return;
                    }
                    rec.bank = bankJson(str(ret, "bank_name"), str(ret, "branch"), str(ret, "ifsc_code"), str(ret, "account_holder_name"), str(ret, "account_number"));
                } else {
                    rec.bank = st.bankDetails.get(account.id);
                }
            }
            rec.id = st.nextId();
            int n = 0;
            for (ReturnDesignerOrder rdo : byDesigner.values()) {
                rdo.id = rec.id * 100 + (++n);
                rdo.returnType = rec.refundType;
                rec.designerOrders.add(rdo);
            }
            st.returns.add(rec);
        }
        JsonObject success = new JsonObject();
        success.addProperty("id", rec.id);
        JsonArray messages = new JsonArray();
        int count = 0;
        for (ReturnDesignerOrder rdo : rec.designerOrders) count += rdo.items.size();
        messages.add("Your return request " + rec.id + " for " + count + " product(s) of order " + rec.orderNumber + " has been placed.");
        if (images > 0) messages.add(images + " picture(s) will be checked within 2 days.");
        if (!trackingFilled(rec)) messages.add("Please ship the products back and fill in the courier and tracking number under Pending Returns.");
        messages.add("Refund: " + rec.refundType + (rec.bank != null ? " to account " + mask(str(rec.bank, "account_number")) : "")
                + (needsBank(call, rec) ? "; please add your bank details under Pending Returns." : "."));
        success.add("success_msg", messages);
        call.ok(success);
    }

    static JsonObject firstOf(JsonElement array) {
        return array != null && array.isJsonArray() && array.getAsJsonArray().size() > 0 && array.getAsJsonArray().get(0).isJsonObject()
                ? array.getAsJsonArray().get(0).getAsJsonObject() : null;
    }

    static ReturnDesignerOrder designerOrder(Map<Integer, ReturnDesignerOrder> byDesigner, int designerId, int orderId) {
        return byDesigner.computeIfAbsent(designerId, id -> {
            ReturnDesignerOrder rdo = new ReturnDesignerOrder();
            rdo.designerId = id;
            rdo.designerOrderId = designerOrderId(orderId, id);
            return rdo;
        });
    }

    static boolean needsImage(Call call, String reason) {
        for (Map.Entry<String, JsonElement> r : returnReasonsJson(call).entrySet()) {
            if (r.getKey().equalsIgnoreCase(reason)) return r.getValue().getAsBoolean();
        }
        return false;
    }

    static String mask(String number) {
        return number == null || number.length() < 4 ? "" : "XXXX" + number.substring(number.length() - 4);
    }

    static boolean trackingFilled(ReturnRec rec) {
        for (ReturnDesignerOrder rdo : rec.designerOrders) {
            if (blank(rdo.trackingNumber) || blank(rdo.trackingCompany)) return false;
        }
        return true;
    }

    /** A bank refund of a cash-on-delivery order without an account to pay into. */
    static boolean needsBank(Call call, ReturnRec rec) {
        return "refund".equalsIgnoreCase(rec.refundType) && rec.bank == null && isCod(call, rec);
    }

    static boolean isCod(Call call, ReturnRec rec) {
        JsonObject order = findOrder(call, rec.accountId, rec.orderNumber);
        return order != null && CartRoutes.COD.equalsIgnoreCase(order.getAsJsonObject("order_details").get("pay_type").getAsString());
    }

    /** A return is complete once every product is on its way back and the refund can be paid. */
    static boolean completed(Call call, ReturnRec rec) {
        return trackingFilled(rec) && !needsBank(call, rec);
    }

    /**
     * PUT user/returns/&lt;id&gt;: {return:{return_designer_orders_attributes:[{id, tracking_company,
     * tracking_number, return_type}]}} or {return:{bank fields}} -> ReturnSuccess.
     */
    static void updateReturn(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        int id = Integer.parseInt(call.param(1));
        JsonObject body = call.json();
        JsonObject ret = body.has("return") && body.get("return").isJsonObject() ? body.getAsJsonObject("return") : new JsonObject();
        OrderState st = state(call.server);
        ReturnRec rec = null;
        synchronized (st) {
            for (ReturnRec r : st.returns) {
                if (r.id == id && r.accountId == account.id) rec = r;
            }
            if (rec == null) {
                returnError(call, 404, "Return not found");
                return;
            }
            if (ret.has("return_designer_orders_attributes")) {
                for (JsonElement e : ret.getAsJsonArray("return_designer_orders_attributes")) {
                    JsonObject a = e.getAsJsonObject();
                    String company = str(a, "tracking_company");
                    String number = str(a, "tracking_number");
                    if (blank(company) || blank(number)) {
                        returnError(call, 422, "Please fill in the courier company and the tracking number");
                        return;
                    }
                    ReturnDesignerOrder target = null;
                    for (ReturnDesignerOrder rdo : rec.designerOrders) {
                        if (rdo.id == intOf(a.get("id"))) target = rdo;
                    }
                    if (target == null) {
                        returnError(call, 422, "Unknown return designer order " + str(a, "id"));
                        return;
                    }
                    target.trackingCompany = company.trim();
                    target.trackingNumber = number.trim();
                    if (!blank(str(a, "return_type"))) target.returnType = str(a, "return_type");
                }
            }
            if (ret.has("account_number") || ret.has("bank_name")) {
                String error = bankError(call, str(ret, "bank_name"), str(ret, "ifsc_code"), str(ret, "account_holder_name"), str(ret, "account_number"));
                if (error != null) {
                    returnError(call, 422, error);
                    return;
                }
                rec.bank = bankJson(str(ret, "bank_name"), str(ret, "branch"), str(ret, "ifsc_code"), str(ret, "account_holder_name"), str(ret, "account_number"));
            }
        }
        JsonObject success = new JsonObject();
        success.addProperty("id", rec.id);
        success.add("success_msg", strings(new String[]{"Return " + rec.id + " has been updated."}));
        call.ok(success);
    }

    /**
     * GET user/returns[/pending|/completed]?page=[&order_number=][&category=] -> OrderReturns.OrderReturns
     * {returns:[Return], total_pages}; 204 when there are none.
     */
    static void returns(Call call, Boolean completed) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String orderNumber = call.query("order_number");
        List<ReturnRec> matching = new ArrayList<>();
        OrderState st = state(call.server);
        synchronized (st) {
            for (int i = st.returns.size() - 1; i >= 0; i--) {
                ReturnRec r = st.returns.get(i);
                if (r.accountId == account.id && (blank(orderNumber) || r.orderNumber.equalsIgnoreCase(orderNumber))
                        && (completed == null || completed(call, r) == completed)) {
                    matching.add(r);
                }
            }
        }
        JsonObject body = call.page(new JsonObject(), "returns", matching, PER_PAGE, r -> returnJson(call, r));
        if (body != null) call.ok(body);
    }

    /** OrderReturns.Return: the order of a return, with its returned products by designer. */
    static JsonObject returnJson(Call call, ReturnRec r) {
        JsonObject order = findOrder(call, r.accountId, r.orderNumber);
        Map<Integer, JsonObject> lineItems = new LinkedHashMap<>();
        for (JsonElement rdo : designerOrders(call, order)) {
            for (JsonElement li : rdo.getAsJsonObject().getAsJsonArray("line_items")) {
                lineItems.put(li.getAsJsonObject().get("line_item_id").getAsInt(), li.getAsJsonObject());
            }
        }
        boolean complete = completed(call, r);
        String state = complete ? "completed" : trackingFilled(r) ? "pending_bank_details" : "pending_tracking";
        JsonObject o = new JsonObject();
        double itemTotal = 0;
        JsonArray designerOrders = new JsonArray();
        List<Double> rdoIds = new ArrayList<>();
        for (ReturnDesignerOrder rdo : r.designerOrders) rdoIds.add((double) rdo.id);
        for (ReturnDesignerOrder rdo : r.designerOrders) {
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(rdo.designerOrderId));
            d.addProperty("state", "delivered");
            d.addProperty("domestic", true);
            d.addProperty("return_designer_order_state", state);
            d.addProperty("return_return_type", rdo.returnType);
            d.addProperty("return_tracking_company", rdo.trackingCompany);
            d.addProperty("return_tracking_number", rdo.trackingNumber);
            d.addProperty("return_tracking_filled", !blank(rdo.trackingNumber));
            d.addProperty("return_designer_order_id", (double) rdo.id);
            JsonArray ids = new JsonArray();
            rdoIds.forEach(ids::add);
            d.add("return_designer_order_ids", ids);
            d.addProperty("fill_tracking_details", blank(rdo.trackingNumber));
            d.addProperty("return_state", state);
            d.addProperty("return_id", r.id);
            d.addProperty("pickup_service_available", false);
            d.addProperty("req_bank_info", needsBank(call, r));
            d.addProperty("completed_return", complete);
            JsonArray items = new JsonArray();
            for (ReturnItem item : rdo.items) {
                JsonObject li = lineItems.get(item.lineItemId).deepCopy();
                li.addProperty("quantity", item.quantity);
                double price = Double.parseDouble(li.get("price").getAsString());
                li.addProperty("total", money(price * item.quantity));
                li.addProperty("net_price", money(price * item.quantity));
                li.addProperty("discounts", "0");
                li.addProperty("notes", item.reason);
                itemTotal += price * item.quantity;
                items.add(li);
            }
            d.add("line_items", items);
            designerOrders.add(d);
        }
        o.addProperty("id", r.orderNumber);
        o.addProperty("total", CartRoutes.round(itemTotal));
        addCurrency(call, o);
        o.addProperty("state", state);
        o.addProperty("cod", isCod(call, r) ? CartRoutes.round(itemTotal) : 0);
        o.addProperty("created_at", r.createdAt);
        ReturnDesignerOrder first = r.designerOrders.get(0);
        o.addProperty("tracking_number", first.trackingNumber);
        o.addProperty("courier_company", first.trackingCompany);
        o.addProperty("domestic", true);
        o.addProperty("item_total", CartRoutes.round(itemTotal));
        o.addProperty("shipping", 0);
        o.addProperty("return_state", state);
        o.addProperty("return_id", r.id);
        o.addProperty("fill_tracking_details", !trackingFilled(r));
        o.addProperty("req_bank_detail", needsBank(call, r));
        o.addProperty("bank_detail_present", r.bank != null);
        o.addProperty("discounts", 0);
        o.addProperty("pickup_service_available", false);
        o.addProperty("completed_return", complete);
        o.add("designer_orders", designerOrders);
        return o;
    }

    /** POST returns/generate_otp?phone=&order_number= -> {message}; the OTP is kept for the return request. */
    static void generateOtp(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String phone = call.query("phone");
        String number = call.query("order_number");
        if (phone == null || !phone.trim().matches("\\d{10}")) {
            returnError(call, 422, "Please enter a 10 digit mobile number");
            return;
        }
        if (number == null || findOrder(call, account.id, number) == null) {
            returnError(call, 400, "Order not Found");
            return;
        }
        String otp = String.format(Locale.ROOT, "%06d", Math.floorMod((phone.trim() + number + System.nanoTime()).hashCode(), 1000000));
        OrderState st = state(call.server);
        synchronized (st) {
            st.otps.put(phone.trim() + "/" + number, otp);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "OTP sent to " + phone.trim());
        call.ok(body);
    }

    // ------------------------------------------------------------------ banks

    /** GET banks -> banks.BanksList {bank_details:[{id, bank_name, account_no_length}]} */
    static void banks(Call call) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject b : call.server.catalogue.list("banks")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", b.get("id").getAsInt());
            o.addProperty("bank_name", b.get("name").getAsString());
            o.addProperty("account_no_length", accountNoLength(b));
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("bank_details", list);
        call.ok(body);
    }

    /** GET user/bank_detail -> banks.UserBankDetails {bank_details:{...}}; 204 when none is saved. */
    static void bankDetail(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        OrderState st = state(call.server);
        JsonObject details;
        synchronized (st) {
            details = st.bankDetails.get(account.id);
        }
        if (details == null) {
            call.noContent();
            return;
        }
        JsonObject body = new JsonObject();
        body.add("bank_details", details);
        call.ok(body);
    }

    /** POST/PUT user/bank_detail {bank_details:{bank_name, branch, ifsc_code, account_holder_name, account_number}} */
    static void saveBankDetail(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        JsonObject in = call.json().has("bank_details") && call.json().get("bank_details").isJsonObject()
                ? call.json().getAsJsonObject("bank_details") : call.json();
        String error = bankError(call, str(in, "bank_name"), str(in, "ifsc_code"), str(in, "account_holder_name"), str(in, "account_number"));
        if (error != null) {
            returnError(call, 422, error);
            return;
        }
        JsonObject details = bankJson(str(in, "bank_name"), str(in, "branch"), str(in, "ifsc_code"), str(in, "account_holder_name"), str(in, "account_number"));
        OrderState st = state(call.server);
        synchronized (st) {
            st.bankDetails.put(account.id, details);
        }
        JsonObject body = new JsonObject();
        body.add("bank_details", details);
        call.ok(body);
    }

    /** POST (the API base) form {name, accountNumber, ifscCode, bankName}: a saved refund account. */
    static void addAccount(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String error = bankError(call, call.form("bankName"), call.form("ifscCode"), call.form("name"), call.form("accountNumber"));
        if (error != null) {
            returnError(call, 422, error);
            return;
        }
        JsonObject saved = bankJson(call.form("bankName"), null, call.form("ifscCode"), call.form("name"), call.form("accountNumber"));
        OrderState st = state(call.server);
        synchronized (st) {
            st.accounts.computeIfAbsent(account.id, k -> new ArrayList<>()).add(saved);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Account added");
        body.add("account", saved);
        call.ok(body);
    }

    static String decode(String s) {
        return java.net.URLDecoder.decode(s, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** GET hosts/api.techm.co.in/api/listbranches/&lt;bank&gt; -> BranchesList {status, data:[branch]}: the bank's branches. */
    static void branches(Call call) throws IOException {
        JsonObject bank = bank(call, decode(call.param(1)));
        JsonObject body = new JsonObject();
        if (bank == null) {
            body.addProperty("status", "failed");
            body.add("data", new JsonArray());
            call.send(404, body);
            return;
        }
        JsonArray names = new JsonArray();
        bank.getAsJsonArray("branches").forEach(b -> names.add(b.getAsJsonObject().get("branch")));
        body.addProperty("status", "success");
        body.add("data", names);
        call.ok(body);
    }

    /** GET hosts/api.techm.co.in/api/getbank/&lt;bank&gt;/&lt;branch&gt; -> fetchIFSCfromBranch {status, data:{BANK, BRANCH, IFSC, ...}} */
    static void ifsc(Call call) throws IOException {
        JsonObject bank = bank(call, decode(call.param(1)));
        int branch = -1;
        JsonArray branches = bank == null ? new JsonArray() : bank.getAsJsonArray("branches");
        for (int i = 0; i < branches.size(); i++) {
            if (branches.get(i).getAsJsonObject().get("branch").getAsString().equalsIgnoreCase(decode(call.param(2)).trim())) branch = i;
        }
        JsonObject body = new JsonObject();
        if (branch < 0) {
            body.addProperty("status", "failed");
            call.send(404, body);
            return;
        }
        // The IFSC is built here from the bank's id and the branch's position in its list, so bank
        // id 3 and its third branch (index 2) give 1000 * 3 + 2 + 1 = 3003, padded to "003003",
        // after the bank's prefix and "0". Real IFSC codes are assigned to each branch by the
        // Reserve Bank of India and cannot be worked out this way.
        String ifsc = bank.get("ifsc_prefix").getAsString() + "0" + String.format(Locale.ROOT, "%06d", 1000 * bank.get("id").getAsInt() + branch + 1);
        JsonObject d = new JsonObject();
        d.addProperty("_id", ifsc);
        d.addProperty("BANK", bank.get("name").getAsString());
        JsonObject b = branches.get(branch).getAsJsonObject();
        d.add("BRANCH", b.get("branch"));
        d.addProperty("IFSC", ifsc);
        d.add("CITY", b.get("city"));
        // This stub copies the city into DISTRICT, builds ADDRESS from the branch and city, and
        // leaves CONTACT and MICRCODE empty. A real IFSC record carries the branch's own district,
        // address and MICR code where it has one.
        d.add("DISTRICT", b.get("city"));
        d.add("STATE", b.get("state"));
        d.addProperty("ADDRESS", b.get("branch").getAsString() + ", " + b.get("city").getAsString());
        d.addProperty("CONTACT", "");
        d.addProperty("MICRCODE", "");
        body.addProperty("status", "success");
        body.add("data", d);
        call.ok(body);
    }

    // ------------------------------------------------------------------ surveys

    static JsonObject question(int id, String text, String type, JsonArray children) {
        JsonObject q = new JsonObject();
        q.addProperty("id", id);
        q.addProperty("question", text);
        q.addProperty("type", type);
        if (children != null) q.add("child", children);
        return q;
    }

    static JsonArray questions(int firstId, String... texts) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < texts.length; i++) a.add(question(firstId + i, texts[i], "yes_no", null));
        return a;
    }

    /**
     * GET surveys/questions?user_email=&order_number=&token= -> surveys.FeedBack; 400 when the order
     * is not that e-mail's, 401 when the token is wrong; feedback_eligibility false once answered.
     */
    static void surveyQuestions(Call call) throws IOException {
        String number = call.query("order_number");
        JsonObject order = number == null ? null : findOrderAnyAccount(call, number);
        if (order == null || !String.valueOf(str(order.getAsJsonObject("order_details"), "user_email")).equalsIgnoreCase(String.valueOf(call.query("user_email")))) {
            call.error(400, "Order not found");
            return;
        }
        if (!surveyToken(number).equals(call.query("token"))) {
            call.error(401, "Invalid token");
            return;
        }
        OrderState st = state(call.server);
        boolean answered;
        synchronized (st) {
            answered = st.surveysAnswered.contains(number.toUpperCase(Locale.ROOT));
        }
        JsonObject body = new JsonObject();
        body.addProperty("feedback_eligibility", !answered);
        body.addProperty("order_id", order.get("id").getAsInt());
        JsonObject headings = new JsonObject();
        headings.addProperty("survey_heading", "How likely are you to recommend us to a friend?");
        headings.addProperty("lineitem_heading", "How was your product?");
        headings.addProperty("detractors_sub_heading", "What went wrong?");
        headings.addProperty("neutral_sub_heading", "What could we do better?");
        headings.addProperty("promoters_sub_heading", "What did you like?");
        body.add("headings", headings);
        JsonObject survey = new JsonObject();
        survey.add("detractors", questions(1, "Was the delivery late?", "Was the product different from the pictures?"));
        survey.add("neutral", questions(11, "Was the delivery on time?", "Was the price fair?"));
        survey.add("promoters", questions(21, "Did you like the quality?", "Was the packaging good?"));
        body.add("survey_questions", survey);
        JsonArray review = new JsonArray();
        review.add(question(31, "Fit", "fit", questions(32, "Was it too tight?", "Was it too loose?")));
        review.add(question(41, "Colour", "colour", questions(42, "Was the colour faded?")));
        review.add(question(51, "Stitching", "stitching", questions(52, "Were the seams loose?")));
        body.add("review_questions", review);
        JsonArray lineItems = new JsonArray();
        for (JsonElement e : order.getAsJsonObject("order_details").getAsJsonArray("item_details")) {
            JsonObject p = call.server.catalogue.product(e.getAsJsonObject().get("design_id").getAsInt());
            JsonObject li = new JsonObject();
            li.addProperty("design_id", p.get("id").getAsInt());
            li.addProperty("title", p.get("title").getAsString());
            li.addProperty("designer", call.server.catalogue.designer(p.get("designer_id").getAsLong()).get("name").getAsString());
            li.add("sizes", call.server.catalogue.imageSizes(call, p.getAsJsonArray("images").get(0).getAsString()));
            li.addProperty("stitching_req", false);
            lineItems.add(li);
        }
        body.add("line_items", lineItems);
        call.ok(body);
    }

    /** POST surveys {answers, rating, order_number, token, user_email}: rating 0-10; once an order. */
    static void submitSurvey(Call call) throws IOException {
        JsonObject in = call.json();
        String number = str(in, "order_number");
        JsonObject order = number == null ? null : findOrderAnyAccount(call, number);
        if (order == null || !surveyToken(number).equals(str(in, "token"))) {
            call.error(400, "Order not found");
            return;
        }
        int rating = in.has("rating") ? intOf(in.get("rating")) : -1;
        if (rating < 0 || rating > 10) {
            call.error(422, "Please give a rating from 0 to 10");
            return;
        }
        OrderState st = state(call.server);
        synchronized (st) {
            if (!st.surveysAnswered.add(number.toUpperCase(Locale.ROOT))) {
                call.error(400, "Feedback already given");
                return;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Thank you for your feedback");
        call.ok(body);
    }

    /** POST surveys/design_review {design_id, rating, [review], [issue], [answers]} */
    static void designReview(Call call) throws IOException {
        JsonObject in = call.json();
        int designId = in.has("design_id") ? intOf(in.get("design_id")) : -1;
        int rating = in.has("rating") ? intOf(in.get("rating")) : -1;
        if (call.server.catalogue.product(designId) == null) {
            call.error(422, "Unknown product");
            return;
        }
        if (rating < 1 || rating > 5) {
            call.error(422, "Please give a rating from 1 to 5");
            return;
        }
        OrderState st = state(call.server);
        synchronized (st) {
            st.designReviews.add(in.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Thank you for reviewing the product");
        call.ok(body);
    }
}
