// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Online payments: the online payment options (with the Juspay methods), the gateway parameters
 * an order made for an online pay type carries (PayU hashes, Paytm parameters, a PayPal
 * express-checkout token), Juspay order sessions, Paytm checksums, Stripe payment intents, and the
 * gateways' answers (PayU and Paytm return URLs, Juspay return URL, PayPal capture). An order paid
 * online stays "pending" in CartRoutes' order store until such an answer says it is paid; then it
 * is "confirmed".
 */
public class PaymentRoutes {

    /** The PayU merchant key of the app's debug build and the salt the stand-in signs with. */
    static final String PAYU_KEY = "YOUR_PAYU_TEST_KEY";
    static final String PAYU_SALT = "standin-payu-salt";
    static final String PAYTM_MID = "SYNERA00000000000000";
    static final String PAYTM_KEY = "standin-paytm-key";
    static final String JUSPAY_MERCHANT = "synera";

    static final String CREDIT_CARD = "Credit Card";
    static final String PAYTM = "Paytm";

    /** Gateway references (Stripe intent, PayPal token, Juspay order id) -> order number (one map per server). */
    private static final Map<StandInServer, Map<String, String>> REFS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Servers whose payment options send card and net banking through PayU rather than Juspay (a test's switch). */
    private static final java.util.Set<StandInServer> PAYU_ONLY = java.util.Collections.newSetFromMap(new WeakHashMap<>());

    /** Test hook: card and net banking go through PayU (juspay_enable false) or through Juspay (the default). */
    public static synchronized void setJuspayEnabled(StandInServer server, boolean enabled) {
        if (enabled) PAYU_ONLY.remove(server);
        else PAYU_ONLY.add(server);
    }

    private static synchronized boolean juspayEnabled(StandInServer server) {
        return !PAYU_ONLY.contains(server);
    }

    /** Servers whose Juspay method list has no net banking type (a test's switch). */
    private static final java.util.Set<StandInServer> NO_JUSPAY_NET_BANKING =
            java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(new WeakHashMap<>()));

    /** Test hook: Juspay lists no net banking method type (only its wallets and UPI). */
    public static void dropJuspayNetBanking(StandInServer server) {
        NO_JUSPAY_NET_BANKING.add(server);
    }

    /** Juspay saved cards (models.juspay.Juspay_saved_cards) by account e-mail, one map per server; none until a test adds one. */
    private static final Map<StandInServer, Map<String, JsonArray>> JUSPAY_CARDS = new WeakHashMap<>();

    /** Test hook: a card saved with Juspay for the account with this e-mail. */
    public static synchronized void addJuspaySavedCard(StandInServer server, String email, JsonObject card) {
        JUSPAY_CARDS.computeIfAbsent(server, k -> new LinkedHashMap<>()).computeIfAbsent(email, k -> new JsonArray()).add(card);
    }

    private static synchronized JsonArray juspaySavedCards(StandInServer server, State.Account account) {
        Map<String, JsonArray> byEmail = JUSPAY_CARDS.get(server);
        JsonArray cards = account == null || byEmail == null ? null : byEmail.get(account.email);
        return cards != null ? cards.deepCopy() : new JsonArray();
    }

    static void register(StandInServer s) {
        s.route("GET", "juspay/create_order", PaymentRoutes::juspayOrder);
        s.route("GET", "orders/juspay_response", PaymentRoutes::juspayResponse);
        s.route("POST", "orders/paytm_checksum", PaymentRoutes::paytmChecksum);
        s.route("POST", "orders/paytm_response", PaymentRoutes::paytmResponse);
        s.route("POST", "orders/stripe_checkout", PaymentRoutes::stripeCheckout);
        s.route("GET", "orders/stripe_response", PaymentRoutes::stripeResponse);
        s.route("POST", "orders/paypal_capture", PaymentRoutes::paypalCapture);
        s.route("POST", "orders/payu_response", PaymentRoutes::payuResponse);
    }

    private static synchronized Map<String, String> refs(StandInServer server) {
        return REFS.computeIfAbsent(server, k -> new LinkedHashMap<>());
    }

    private static JsonObject option(String value, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("info", info);
        return o;
    }

    private static JsonObject method(String gateway, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("gateway_name", gateway);
        o.addProperty("name", name);
        o.addProperty("logo", "");
        return o;
    }

    private static JsonObject methodType(String name, String type, JsonObject... methods) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("type", type);
        JsonArray list = new JsonArray();
        for (JsonObject m : methods) {
            list.add(m);
        }
        o.add("payment_methods", list);
        return o;
    }

    /**
     * For POST user/cart/payment_details: adds the online options (international card, Paytm,
     * PayPal, UPI, wallets; in PayU mode PayU's stored cards) to payment_options, and to details
     * juspay_enable (cards and net banking through Juspay rather than PayU), the Juspay block
     * (merchant, return URL, method list), the account's Juspay saved cards and the shop's
     * payment offers.
     */
    public static void addOnlineOptions(Call call, JsonObject details, JsonObject options) {
        options.add("credit_card", option(CREDIT_CARD, "International Visa, Mastercard and Amex cards"));
        options.add("paytm", option(PAYTM, "Pay from your Paytm wallet"));
        options.add("paypal", option("PayPal", "Pay with your PayPal account or card"));
        options.add("upi", option("UPI", "Google Pay, PhonePe, BHIM or any UPI app"));
        options.add("wallet", option("WALLET", "Mobikwik, Freecharge, Amazon Pay"));
        if (!juspayEnabled(call.server)) {
            options.add("stored_cards", option("Stored Cards", "Cards saved with PayU"));
        }
        details.addProperty("juspay_enable", juspayEnabled(call.server));
        JsonObject juspay = new JsonObject();
        juspay.addProperty("merchant_id", JUSPAY_MERCHANT);
        juspay.addProperty("return_url", call.server.baseUrl() + "orders/juspay_response");
        JsonArray types = new JsonArray();
        if (!NO_JUSPAY_NET_BANKING.contains(call.server)) {
            types.add(methodType("Net Banking", "NB", method("NB_HDFC", "HDFC Bank"), method("NB_ICICI", "ICICI Bank"),
                    method("NB_SBI", "State Bank of India"), method("NB_AXIS", "Axis Bank")));
        }
        types.add(methodType("Wallet", "WALLET", method("MOBIKWIK", "Mobikwik"), method("FREECHARGE", "Freecharge"),
                method("AMAZONPAY", "Amazon Pay")));
        types.add(methodType("UPI", "UPI", method("UPI_COLLECT", "UPI ID"), method("GPAY", "Google Pay")));
        juspay.add("payment_method_types", types);
        details.add("juspay_payment_options", juspay);
        details.add("payment_offers", paymentOffers(call));
        details.add("juspay_saved_cards", juspaySavedCards(call.server, call.account()));
    }

    /** The shop's payment offers of catalogue.json (models.PaymentOptionsDetail.PaymentOffers), each with its photo. */
    private static JsonArray paymentOffers(Call call) {
        JsonArray offers = new JsonArray();
        for (JsonObject o : call.server.catalogue.list("payment_offers")) {
            JsonObject offer = new JsonObject();
            offer.add("offer_text", o.get("offer_text"));
            offer.add("offer_tnc", o.get("offer_tnc"));
            offer.addProperty("offer_photo", call.imageUrl(o.get("image").getAsString()));
            offers.add(offer);
        }
        return offers;
    }

    /**
     * For POST user/orders: adds to the new order (body, before it is stored) the parameters its
     * gateway needs: Stripe (is_stripe) nothing; "Credit Card" a PayPal express-checkout token;
     * Paytm its SDK parameters; bank deposit and cash on delivery nothing; any other online pay
     * type (cards, net banking, UPI, wallets, saved cards) the PayU parameters and hashes.
     */
    public static void addPaymentParams(Call call, State.Account account, JsonObject order, JsonObject body) {
        String payType = order.has("pay_type") ? order.get("pay_type").getAsString() : "";
        boolean stripe = order.has("is_stripe") && order.get("is_stripe").getAsBoolean();
        String number = body.get("number").getAsString();
        JsonObject details = body.getAsJsonObject("order_details");
        if (stripe || payType.equalsIgnoreCase(CartRoutes.COD) || payType.toLowerCase().contains("bank deposit")) {
            return;
        }
        if (payType.equalsIgnoreCase(CREDIT_CARD)) {
            String token = "EC-" + randomHex(8).toUpperCase();
            refs(call.server).put(token, number);
            JsonObject paypal = new JsonObject();
            paypal.addProperty("ack", "Success");
            paypal.addProperty("token", token);
            paypal.addProperty("correlation_id", randomHex(6));
            paypal.addProperty("timestamp", java.time.Instant.now().toString());
            paypal.addProperty("currency_code", "USD");
            paypal.addProperty("invoice_number", number);
            body.add("paypal_mobile_cc_create_params", paypal);
        } else if (payType.equalsIgnoreCase(PAYTM)) {
            JsonObject paytm = new JsonObject();
            paytm.addProperty("ORDER_ID", number);
            paytm.addProperty("MID", PAYTM_MID);
            paytm.addProperty("CUST_ID", "CUST" + account.id);
            paytm.addProperty("CHANNEL_ID", "WAP");
            paytm.addProperty("INDUSTRY_TYPE_ID", "Retail");
            paytm.addProperty("WEBSITE", "APPSTAGING");
            paytm.addProperty("TXN_AMOUNT", String.format(java.util.Locale.US, "%.2f", details.get("total").getAsDouble()));
            paytm.addProperty("THEME", "merchant");
            paytm.addProperty("EMAIL", account.email != null ? account.email : "");
            paytm.addProperty("MOBILE_NO", details.getAsJsonObject("billing_address").get("phone").getAsString());
            paytm.addProperty("CALLBACK_URL", call.server.baseUrl() + "orders/paytm_response");
            paytm.addProperty("CHECKSUMGENERATEURL", call.server.baseUrl() + "orders/paytm_checksum");
            body.add("paytm_sdk_create_params", paytm);
        } else {
            body.add("payu_mobile_create_params", payuParams(account, number, details));
        }
    }

    /** PayU's request: amount in whole units (as the app sends it) and the SHA-512 hashes over key|...|salt. */
    private static JsonObject payuParams(State.Account account, String number, JsonObject details) {
        JsonObject billing = details.getAsJsonObject("billing_address");
        JsonObject shipping = details.getAsJsonObject("shipping_adderess");
        String amount = String.valueOf((int) details.get("total").getAsDouble());
        String productInfo = "Order " + number;
        String firstName = billing.get("name").getAsString().split(" ")[0];
        String email = account.email != null ? account.email : "";
        String credentials = PAYU_KEY + ":" + account.accountableId;
        JsonObject p = new JsonObject();
        p.addProperty("txnid", number);
        p.addProperty("productinfo", productInfo);
        p.addProperty("firstname", firstName);
        p.addProperty("email", email);
        p.add("phone", billing.get("phone"));
        p.add("address1", billing.get("street_address"));
        p.add("address2", billing.get("landmark"));
        p.add("city", billing.get("city"));
        p.add("state", billing.get("state"));
        p.add("country", billing.get("country"));
        p.add("zipcode", billing.get("pincode"));
        p.add("shipping_address1", shipping.get("street_address"));
        p.add("shipping_address2", shipping.get("landmark"));
        p.add("shipping_city", shipping.get("city"));
        p.add("shipping_state", shipping.get("state"));
        p.add("shipping_country", shipping.get("country"));
        p.add("shipping_zipcode", shipping.get("pincode"));
        p.add("shipping_phone", shipping.get("phone"));
        p.addProperty("hash", sha512(String.join("|", PAYU_KEY, number, amount, productInfo, firstName, email,
                "", "", "", "", "", "", "", "", "", "", PAYU_SALT)));
        p.addProperty("vas_for_mobile_sdk", commandHash("vas_for_mobile_sdk", "default"));
        p.addProperty("payment_related_details_for_mobile_sdk", commandHash("payment_related_details_for_mobile_sdk", credentials));
        p.addProperty("merchant_ibibo_codes", commandHash("get_merchant_ibibo_codes", "default"));
        p.addProperty("delete_user_card", commandHash("delete_user_card", credentials));
        p.addProperty("get_user_cards", commandHash("get_user_cards", credentials));
        p.addProperty("save_user_card", commandHash("save_user_card", credentials));
        return p;
    }

    private static String commandHash(String command, String var1) {
        return sha512(PAYU_KEY + "|" + command + "|" + var1 + "|" + PAYU_SALT);
    }

    // ---- the account's online orders

    /**
     * The stored order (OrderPlaceResponse JSON) with this number of the account, or of any account
     * when account is null (a gateway calls back without the user's session); null when none.
     */
    private static JsonObject order(Call call, State.Account account, String number) {
        if (number == null) return null;
        Map<Integer, List<JsonObject>> all = CartRoutes.state(call.server).orders;
        for (List<JsonObject> orders : account == null ? all.values() : List.of(all.getOrDefault(account.id, List.of()))) {
            for (JsonObject o : orders) {
                if (number.equals(o.get("number").getAsString())) return o;
            }
        }
        return null;
    }

    /** The account's unpaid order with this number; otherwise answers 404 (none) or 422 (paid) and gives null. */
    private static JsonObject pendingOrder(Call call, State.Account account, String number) throws IOException {
        JsonObject order = order(call, account, number);
        if (order == null) {
            call.error(404, "Order not found");
        } else if (!"pending".equals(orderState(order))) {
            call.error(422, "Order " + order.get("number").getAsString() + " is already paid");
            return null;
        }
        return order;
    }

    private static String orderState(JsonObject order) {
        return order.getAsJsonObject("order_details").get("state").getAsString();
    }

    /** Marks an order paid; only a pending (unpaid) order changes. */
    private static void markPaid(JsonObject order, String gateway, String reference) {
        JsonObject details = order.getAsJsonObject("order_details");
        if ("pending".equals(details.get("state").getAsString())) {
            details.addProperty("state", "confirmed");
            details.addProperty("payment_gateway", gateway);
            details.addProperty("payment_reference", reference);
        }
    }

    /** Passes a paid order's state on to OrderRoutes' order states (called without holding the checkout lock). */
    private static void syncOrderState(StandInServer server, String number) {
        OrderRoutes.OrderState st = OrderRoutes.state(server);
        synchronized (st) {
            OrderRoutes.OrderInfo info = st.orders.get(number);
            if (info != null && "pending".equals(info.state)) info.state = "confirmed";
        }
    }

    // ---- Juspay

    /**
     * GET juspay/create_order?number= -> the Juspay order session of a pending order {id, order_id,
     * status, payment_links, juspay:{client_auth_token, client_auth_token_expiry}}.
     */
    static void juspayOrder(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        CartRoutes.CheckoutState state = CartRoutes.state(call.server);
        JsonObject body = new JsonObject();
        synchronized (state) {
            JsonObject order = pendingOrder(call, account, call.query("number"));
            if (order == null) return;
            String number = order.get("number").getAsString();
            String id = "ordeh_" + randomHex(10);
            refs(call.server).put(id, number);
            body.addProperty("id", id);
            body.addProperty("order_id", number);
            body.addProperty("status", "CREATED");
            body.add("amount", order.getAsJsonObject("order_details").get("total"));
            JsonObject links = new JsonObject();
            links.addProperty("web", call.server.baseUrl() + "orders/juspay_response?order_id=" + number);
            body.add("payment_links", links);
            JsonObject juspay = new JsonObject();
            juspay.addProperty("client_auth_token", "tkn_" + randomHex(16));
            juspay.addProperty("client_auth_token_expiry", java.time.Instant.now().plusSeconds(900).toString());
            body.add("juspay", juspay);
        }
        call.ok(body);
    }

    /** GET orders/juspay_response?order_id=&status= (Juspay's return URL): CHARGED pays the order. */
    static void juspayResponse(Call call) throws IOException {
        settle(call, call.query("order_id"), "CHARGED".equalsIgnoreCase(call.query("status")), "juspay", call.query("order_id"));
    }

    // ---- Paytm

    /** POST orders/paytm_checksum (form: the transaction parameters) -> {CHECKSUMHASH, ORDER_ID, payt_STATUS}. */
    static void paytmChecksum(Call call) throws IOException {
        String orderId = call.form("ORDER_ID");
        TreeMap<String, String> params = new TreeMap<>();
        for (String name : new String[]{"ORDER_ID", "MID", "CUST_ID", "CHANNEL_ID", "INDUSTRY_TYPE_ID", "WEBSITE", "TXN_AMOUNT", "CALLBACK_URL"}) {
            params.put(name, call.form(name) != null ? call.form(name) : "");
        }
        JsonObject body = new JsonObject();
        body.addProperty("CHECKSUMHASH", paytmChecksum(params));
        body.addProperty("ORDER_ID", orderId);
        body.addProperty("payt_STATUS", order(call, null, orderId) != null ? "1" : "2");
        call.ok(body);
    }

    private static String paytmChecksum(TreeMap<String, String> params) {
        return sha256(String.join("|", params.values()) + "|" + PAYTM_KEY);
    }

    /** POST orders/paytm_response (Paytm's callback: ORDERID, STATUS, TXNID): TXN_SUCCESS pays the order. */
    static void paytmResponse(Call call) throws IOException {
        settle(call, call.form("ORDERID"), "TXN_SUCCESS".equals(call.form("STATUS")), "paytm", call.form("TXNID"));
    }

    // ---- PayU

    /**
     * POST orders/payu_response (PayU's surl/furl; form txnid, status, amount, productinfo,
     * firstname, email, hash): a "success" whose reverse hash
     * salt|status|||||||||||email|firstname|productinfo|amount|txnid|key matches pays the order.
     */
    static void payuResponse(Call call) throws IOException {
        String txnid = call.form("txnid");
        String status = call.form("status") != null ? call.form("status") : "";
        String expected = sha512(String.join("|", PAYU_SALT, status, "", "", "", "", "", "", "", "", "", "",
                nz(call.form("email")), nz(call.form("firstname")), nz(call.form("productinfo")), nz(call.form("amount")), nz(txnid), PAYU_KEY));
        settle(call, txnid, "success".equals(status) && expected.equalsIgnoreCase(nz(call.form("hash"))), "payu", call.form("mihpayid"));
    }

    /** A gateway's answer for an order: paid marks it confirmed; a small HTML page either way. */
    private static void settle(Call call, String number, boolean paid, String gateway, String reference) throws IOException {
        CartRoutes.CheckoutState state = CartRoutes.state(call.server);
        String message;
        synchronized (state) {
            JsonObject order = order(call, null, number);
            if (order == null) {
                call.send(404, "<html><body>Unknown order</body></html>".getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            if (paid) markPaid(order, gateway, reference);
            message = "Order " + number + ": " + orderState(order);
        }
        if (paid) syncOrderState(call.server, number);
        call.send(200, ("<html><body>" + message + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ---- Stripe

    /**
     * POST orders/stripe_checkout (form number) -> StripeToken {stripePaymentKey, client_secret, paymentIntent
     * (the intent's client secret too: the app hands it to the payment sheet), publishableKey, customer, ephemeralKey} for a pending order.
     */
    static void stripeCheckout(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        CartRoutes.CheckoutState state = CartRoutes.state(call.server);
        JsonObject body = new JsonObject();
        synchronized (state) {
            JsonObject order = pendingOrder(call, account, call.form("number"));
            if (order == null) return;
            String intent = "pi_" + randomHex(12);
            String secret = intent + "_secret_" + randomHex(12);
            refs(call.server).put(intent, order.get("number").getAsString());
            body.addProperty("stripePaymentKey", "pk_test_standin");
            body.addProperty("client_secret", secret);
            body.addProperty("paymentIntent", secret);
            body.addProperty("publishableKey", "pk_test_standin");
            body.addProperty("customer", "cus_" + account.id);
            body.addProperty("ephemeralKey", "ek_test_" + randomHex(12));
        }
        call.ok(body);
    }

    /** GET orders/stripe_response?number= -> {number, status, paid}: the payment state of the account's order. */
    static void stripeResponse(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        CartRoutes.CheckoutState state = CartRoutes.state(call.server);
        JsonObject body = new JsonObject();
        synchronized (state) {
            JsonObject order = order(call, account, call.query("number"));
            if (order == null) {
                call.error(404, "Order not found");
                return;
            }
            body.add("number", order.get("number"));
            body.addProperty("status", orderState(order));
            body.addProperty("paid", !"pending".equals(orderState(order)));
        }
        call.ok(body);
    }

    // ---- PayPal

    /** POST orders/paypal_capture {orderID: express-checkout token} -> the order (OrderPlaceResponse), now paid. */
    static void paypalCapture(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) return;
        String token = call.json().has("orderID") && !call.json().get("orderID").isJsonNull()
                ? call.json().get("orderID").getAsString() : null;
        CartRoutes.CheckoutState state = CartRoutes.state(call.server);
        JsonObject body;
        synchronized (state) {
            JsonObject order = token == null ? null : order(call, account, refs(call.server).get(token));
            if (order == null || !order.has("paypal_mobile_cc_create_params")) {
                call.error(422, "PayPal order not found");
                return;
            }
            markPaid(order, "paypal", token);
            body = order.deepCopy();
        }
        syncOrderState(call.server, body.get("number").getAsString());
        call.ok(body);
    }

    // ---- helpers

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha512(String s) {
        return digest("SHA-512", s);
    }

    static String sha256(String s) {
        return digest("SHA-256", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
