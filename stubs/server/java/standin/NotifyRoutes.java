// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Wallet (balance, apply/remove referral and refund money on the cart), the referral rules, in-app
 * notifications, influencer videos and story collections.
 */
public class NotifyRoutes {

    /** What a referrer earns for each account that signed up with their referral. */
    public static final int REFERRAL_REWARD = 250;
    /** The most wallet money one order may use. */
    public static final double MAX_WALLET_PER_ORDER = 500;

    public static final class NotifyState {
        /** Money credited by hand (tests, refunds), per account id: {referral, refund}. */
        public final Map<Integer, double[]> credits = new LinkedHashMap<>();
        /** Per account id: {referral applied, refund applied} to the current cart. */
        public final Map<Integer, double[]> applied = new LinkedHashMap<>();
        /** In-app notifications served by user/notification (customer_panel_notification entries). */
        public final List<JsonObject> inApp = new ArrayList<>();
        /** Influencer videos (VideoListingModel), in upload order. */
        public final List<JsonObject> videos = new ArrayList<>();
        private int mNextId = 1;

        synchronized int nextId() {
            return mNextId++;
        }
    }

    private static final Map<StandInServer, NotifyState> STATES = new WeakHashMap<>();

    public static synchronized NotifyState state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new NotifyState());
    }

    /** Credits referral and refund money to an account's wallet (as the shop does after a referral or refund). */
    public static synchronized void credit(StandInServer server, int accountId, double referral, double refund) {
        double[] c = state(server).credits.computeIfAbsent(accountId, k -> new double[2]);
        c[0] += referral;
        c[1] += refund;
    }

    /** Adds an in-app notification: priority 2 is a home banner, others open the web pop-up (1: only on home). */
    public static synchronized JsonObject addInAppNotification(StandInServer server, String title, String msg,
                                                               int priority, String html, String redirectTo) {
        NotifyState st = state(server);
        JsonObject n = new JsonObject();
        n.addProperty("id", st.nextId());
        n.addProperty("title", title);
        n.addProperty("msg", msg);
        n.addProperty("priority", priority);
        n.addProperty("active", true);
        n.addProperty("update_key", 1);
        n.addProperty("notification_for", "all");
        n.addProperty("in_app", html);
        n.addProperty("redirect_to", redirectTo);
        n.addProperty("international", true);
        st.inApp.add(n);
        return n;
    }

    static void register(StandInServer s) {
        s.route("GET", "user/wallet", NotifyRoutes::wallet);
        for (String method : new String[]{"POST", "PUT"}) {
            s.route(method, "user/wallets/apply_referral", call -> applyOrRemove(call, 0, true));
            s.route(method, "user/wallets/remove_referral", call -> applyOrRemove(call, 0, false));
            s.route(method, "user/wallets/apply_refund", call -> applyOrRemove(call, 1, true));
            s.route(method, "user/wallets/remove_refund", call -> applyOrRemove(call, 1, false));
        }
        s.route("GET", "reward", NotifyRoutes::reward);
        s.route("GET", "user/notification", NotifyRoutes::inAppNotifications);
        s.route("GET", "user/videos/(\\d+)", NotifyRoutes::videos);
        s.route("POST", "user/upload_video", NotifyRoutes::uploadVideo);
        s.route("DELETE", "user/video/(\\d+)", NotifyRoutes::deleteVideo);
        s.route("GET", "story_collections/(\\d+)", NotifyRoutes::storyCollection);
    }

    // ---- wallet

    /** {referral, refund} money in the account's wallet. */
    static synchronized double[] balance(Call call, State.Account account) {
        double[] b = new double[2];
        for (State.Account other : call.server.state.accounts.values()) {
            if (other.referral && other.referrer != null && other != account
                    && (other.referrer.equals(String.valueOf(account.id)) || other.referrer.equalsIgnoreCase(account.uid))) {
                b[0] += REFERRAL_REWARD;
            }
        }
        double[] c = state(call.server).credits.get(account.id);
        if (c != null) {
            b[0] += c[0];
            b[1] += c[1];
        }
        return b;
    }

    /** wallet.WalletDetails {hex_symbol, symbol, string_symbol, total, max_amount, wallet:{id, referral_amount, return_amount}, warning}. */
    static JsonObject walletJson(Call call, State.Account account) {
        double[] b = balance(call, account);
        JsonObject currency = call.server.catalogue.currency();
        JsonObject details = new JsonObject();
        details.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
        details.addProperty("symbol", currency.get("symbol").getAsString());
        details.addProperty("string_symbol", currency.get("string_symbol").getAsString());
        details.addProperty("total", b[0] + b[1]);
        details.addProperty("max_amount", MAX_WALLET_PER_ORDER);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("id", account.id);
        wallet.addProperty("referral_amount", b[0]);
        wallet.addProperty("return_amount", b[1]);
        details.add("wallet", wallet);
        if (b[0] + b[1] > MAX_WALLET_PER_ORDER) {
            JsonObject warning = new JsonObject();
            warning.addProperty("message", "Only " + currency.get("symbol").getAsString() + " " + MAX_WALLET_PER_ORDER
                    + " of your wallet can be used on one order");
            details.add("warning", warning);
        } else {
            details.add("warning", null);
        }
        return details;
    }

    /** GET user/wallet -> WalletDetails. */
    static void wallet(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account != null) {
            call.ok(walletJson(call, account));
        }
    }

    /**
     * Apply or remove referral (bucket 0) or refund (bucket 1) money on the cart -> cart.CartItems
     * (the cart as GET user/cart answers it, with the applied money, see walletOnCart).
     */
    static void applyOrRemove(Call call, int bucket, boolean apply) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        String owner = CartState.owner(call);
        if (CartState.of(call.server).list(owner).isEmpty()) {
            call.error(422, "Your cart is empty");
            return;
        }
        synchronized (NotifyRoutes.class) {
            double[] applied = state(call.server).applied.computeIfAbsent(account.id, k -> new double[2]);
            if (apply) {
                double room = Math.min(MAX_WALLET_PER_ORDER, CartRoutes.totals(call, owner).grandTotal) - applied[1 - bucket];
                double amount = Math.min(balance(call, account)[bucket], room);
                if (amount <= 0) {
                    call.error(422, bucket == 0 ? "No referral money in your wallet" : "No refund money in your wallet");
                    return;
                }
                applied[bucket] = amount;
            } else {
                applied[bucket] = 0;
            }
        }
        call.ok(CartRoutes.cartJson(call, owner));
    }

    /** {referral, refund} money applied to the signed-in account's cart, kept within its grand total; null for guests. */
    static synchronized double[] applied(Call call, double grandTotal) {
        State.Account account = call.account();
        if (account == null) {
            return null;
        }
        double[] applied = state(call.server).applied.computeIfAbsent(account.id, k -> new double[2]);
        applied[0] = Math.min(applied[0], grandTotal);
        applied[1] = Math.min(applied[1], grandTotal - applied[0]);
        return applied.clone();
    }

    /** The cart (of cart.CartItems) with the applied wallet money: wallet_discount, lowered totals, wallet_usage_msg, cart_wallet. */
    static void walletOnCart(Call call, JsonObject body) {
        JsonObject cart = body.getAsJsonObject("cart");
        double[] applied = applied(call, cart.get("grand_total").getAsDouble());
        double discount = applied == null ? 0 : applied[0] + applied[1];
        cart.addProperty("wallet_discount", discount);
        if (applied == null) {
            return;
        }
        double grand = CartRoutes.round(cart.get("grand_total").getAsDouble() - discount);
        cart.addProperty("grand_total", grand);
        cart.addProperty("total", String.valueOf(grand));
        cart.addProperty("wallet_usage_msg", discount > 0 ? discount + " used from your wallet" : null);
        JsonObject cartWallet = walletJson(call, call.account());
        cartWallet.remove("total");
        JsonObject wallet = cartWallet.getAsJsonObject("wallet");
        wallet.addProperty("referral_amount", applied[0]);
        wallet.addProperty("return_amount", applied[1]);
        body.add("cart_wallet", cartWallet);
    }

    /** PaymentOptionsDetail details with the applied wallet money: wallet_discount {referral_amount, return_amount} and lowered totals. */
    static void walletOnPaymentDetails(Call call, JsonObject details) {
        double[] applied = applied(call, details.get("total").getAsDouble());
        JsonObject wallet = new JsonObject();
        wallet.addProperty("referral_amount", applied[0]);
        wallet.addProperty("return_amount", applied[1]);
        details.add("wallet_discount", wallet);
        double total = CartRoutes.round(details.get("total").getAsDouble() - applied[0] - applied[1]);
        details.addProperty("total", total);
        details.addProperty("total_with_prepaid_discount", total);
    }

    /** GET reward -> async.wallet.ReferralInfo. */
    static void reward(Call call) throws IOException {
        JsonObject currency = call.server.catalogue.currency();
        String amount = currency.get("symbol").getAsString() + " " + REFERRAL_REWARD;
        JsonObject o = new JsonObject();
        o.addProperty("step_1", "Share your referral link with your friends");
        o.addProperty("step_2", "Your friend signs up through your link");
        o.addProperty("step_3", "You get " + amount + " in your wallet");
        o.addProperty("amount", REFERRAL_REWARD);
        o.addProperty("message", "Refer a friend and earn " + amount);
        o.addProperty("referral_type", "signup");
        o.addProperty("symbol", currency.get("symbol").getAsString());
        o.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
        o.addProperty("string_symbol", currency.get("string_symbol").getAsString());
        call.ok(o);
    }

    // ---- in-app notifications

    /** GET user/notification -> notifications.CustomerPanelNotification {customer_panel_notification:[...]} (active ones). */
    static void inAppNotifications(Call call) throws IOException {
        JsonArray list = new JsonArray();
        synchronized (NotifyRoutes.class) {
            for (JsonObject n : state(call.server).inApp) {
                if (n.get("active").getAsBoolean()) {
                    list.add(n.deepCopy());
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("customer_panel_notification", list);
        call.ok(body);
    }

    // ---- influencer videos

    /** GET user/videos/<account id or accountable id> -> {videos:[VideoListingModel]}. */
    static void videos(Call call) throws IOException {
        int id = Integer.parseInt(call.param(1));
        JsonArray list = new JsonArray();
        synchronized (NotifyRoutes.class) {
            for (JsonObject v : state(call.server).videos) {
                if (v.get("account_id").getAsInt() == id || v.get("accountable_id").getAsInt() == id) {
                    JsonObject copy = v.deepCopy();
                    copy.remove("accountable_id");
                    list.add(copy);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("videos", list);
        call.ok(body);
    }

    /** POST user/upload_video {name, tag, url} -> the new video; 422 when a field is missing. */
    static void uploadVideo(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        String name = call.form("name");
        String tag = call.form("tag");
        String url = call.form("url");
        if (name == null || name.isBlank() || tag == null || tag.isBlank() || url == null || url.isBlank()) {
            call.error(422, "Name, category and video link are required");
            return;
        }
        NotifyState st = state(call.server);
        JsonObject v = new JsonObject();
        synchronized (NotifyRoutes.class) {
            v.addProperty("id", st.nextId());
            v.addProperty("name", name.trim());
            v.addProperty("tag", tag.trim());
            v.addProperty("url", url.trim());
            v.addProperty("position", st.videos.size() + 1);
            v.addProperty("account_id", account.id);
            v.addProperty("accountable_id", account.accountableId);
            String full = account.name == null ? "" : account.name.trim();
            int space = full.indexOf(' ');
            v.addProperty("first_name", space < 0 ? full : full.substring(0, space));
            v.addProperty("last_name", space < 0 ? "" : full.substring(space + 1));
            st.videos.add(v);
        }
        JsonObject copy = v.deepCopy();
        copy.remove("accountable_id");
        JsonObject body = new JsonObject();
        body.add("video", copy);
        call.ok(body);
    }

    /** DELETE user/video/<id> -> 200 {message}; 404 unless it is the caller's video. */
    static void deleteVideo(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        int id = Integer.parseInt(call.param(1));
        boolean removed;
        synchronized (NotifyRoutes.class) {
            removed = state(call.server).videos.removeIf(v -> v.get("id").getAsInt() == id && v.get("account_id").getAsInt() == account.id);
        }
        if (!removed) {
            call.error(404, "Video not found");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "Video deleted");
        call.ok(body);
    }

    // ---- story collections

    /**
     * GET story_collections/<id> -> homepage.StoryCollection: the products of the designer with that
     * id; 404 when no designer has it.
     */
    static void storyCollection(Call call) throws IOException {
        Catalogue catalogue = call.server.catalogue;
        long id = Long.parseLong(call.param(1));
        JsonObject designer = catalogue.byId("designers", id);
        if (designer == null) {
            call.error(404, "Story collection not found");
            return;
        }
        JsonArray stories = new JsonArray();
        for (JsonObject p : catalogue.list("products")) {
            if (p.get("designer_id").getAsLong() == id) {
                JsonObject story = catalogue.design(call, p);
                story.addProperty("type", "design");
                story.addProperty("stock", p.has("stock") ? p.get("stock").getAsInt() : 1);
                story.addProperty("state", "in_stock");
                stories.add(story);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("associated_story_collection_id", id);
        body.addProperty("title", designer.get("name").getAsString());
        body.addProperty("total_stories", stories.size());
        body.add("stories", stories);
        body.addProperty("timer", 5);
        body.addProperty("story_validation_period", 24);
        call.ok(body);
    }
}
