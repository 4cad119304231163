// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Wishlist (add, remove, list, privacy, another user's and followers' wishlists), designers (profile,
 * followers, reviews, follow), users (follow, followers, following, followed designers, followers'
 * reviews) and support tickets. Users are named by their accountable id, as the app does.
 */
class SocialRoutes {

    static final int PER_PAGE = 10;

    /** One wishlist entry: its own id, the design and the owning account's accountable id. */
    static class Entry {
        final int id;
        final int designId;
        final int owner;

        Entry(int id, int designId, int owner) {
            this.id = id;
            this.designId = designId;
            this.owner = owner;
        }
    }

    static class SocialState {
        /** Keyed by accountable id; entries in the order added. */
        final Map<Integer, List<Entry>> wishlists = new LinkedHashMap<>();
        final Set<Integer> privateWishlists = new LinkedHashSet<>();
        /** Accountable id -> accountable ids of the users it follows. */
        final Map<Integer, Set<Integer>> followsUsers = new LinkedHashMap<>();
        /** Accountable id -> designer ids it follows. */
        final Map<Integer, Set<Integer>> followsDesigners = new LinkedHashMap<>();
        /** Support tickets as received, with "id" and "user_id" added. */
        final List<JsonObject> tickets = new ArrayList<>();
    }

    private static final Map<StandInServer, SocialState> STATES = new WeakHashMap<>();

    static synchronized SocialState state(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new SocialState());
    }

    static void register(StandInServer s) {
        s.route("POST", "user/wishlists", SocialRoutes::addToWishlist);
        s.route("GET", "user/wishlists", SocialRoutes::wishlist);
        s.route("DELETE", "user/wishlists/(\\d+)", SocialRoutes::deleteWishlistEntry);
        s.route("DELETE", "designs/(\\d+)/remove_wishlist", SocialRoutes::removeDesign);
        s.route("PUT", "user/update_privacy_setting", SocialRoutes::privacy);
        s.route("GET", "user/wishlist_designs", SocialRoutes::usersWishlist);
        s.route("GET", "user/wishlists/notified_wishlists", SocialRoutes::notifiedWishlists);
        s.route("GET", "designers/(\\d+)", SocialRoutes::designer);
        s.route("GET", "designers/(\\d+)/all_followers", SocialRoutes::designerFollowers);
        s.route("GET", "designers/(\\d+)/designs/reviews", SocialRoutes::designerReviews);
        s.route("POST", "user/follow_designer", call -> follow(call, true, true));
        s.route("DELETE", "user/unfollow_designer", call -> follow(call, true, false));
        s.route("POST", "user/follow_user", call -> follow(call, false, true));
        s.route("DELETE", "user/unfollow_user", call -> follow(call, false, false));
        s.route("GET", "user/friends", SocialRoutes::friends);
        s.route("GET", "user/following_users", SocialRoutes::followingUsers);
        s.route("GET", "user/following_designers", SocialRoutes::followingDesigners);
        s.route("GET", "user/reviews/notified_reviews", SocialRoutes::notifiedReviews);
        s.route("POST", "freshdesk_tickets/post_freshdesk_ticket", SocialRoutes::ticket);
    }

    // ---- helpers ----

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static State.Account byAccountableId(StandInServer server, int accountableId) {
        synchronized (server.state) {
            for (State.Account a : server.state.accounts.values()) {
                if (a.accountableId == accountableId) {
                    return a;
                }
            }
        }
        return null;
    }

    static State.Account byAccountId(StandInServer server, int accountId) {
        synchronized (server.state) {
            for (State.Account a : server.state.accounts.values()) {
                if (a.id == accountId) {
                    return a;
                }
            }
        }
        return null;
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        if (csv != null) {
            for (String part : csv.replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (intOf(part) >= 0) {
                    ids.add(intOf(part));
                }
            }
        }
        return ids;
    }

    /** The account's entries; designs moved from the cart (CartRoutes) are taken in first. */
    static List<Entry> entries(StandInServer server, State.Account account) {
        SocialState st = state(server);
        List<Integer> moved;
        CartRoutes.CheckoutState cart = CartRoutes.state(server);
        synchronized (cart) {
            moved = cart.wishlist.remove(account.id);
        }
        synchronized (st) {
            List<Entry> list = st.wishlists.computeIfAbsent(account.accountableId, k -> new ArrayList<>());
            if (moved != null) {
                for (int designId : moved) {
                    if (find(list, designId) == null) {
                        list.add(new Entry(server.state.nextId(), designId, account.accountableId));
                    }
                }
            }
            return list;
        }
    }

    private static Entry find(List<Entry> list, int designId) {
        for (Entry e : list) {
            if (e.designId == designId) {
                return e;
            }
        }
        return null;
    }

    /** The wishlist id of the design in the account's wishlist, or null (for listings that show the heart). */
    static Integer wishlistId(StandInServer server, State.Account account, int designId) {
        if (account == null) {
            return null;
        }
        List<Entry> list = entries(server, account);
        synchronized (state(server)) {
            Entry e = find(list, designId);
            return e == null ? null : e.id;
        }
    }

    /** models.Wishlist.Design of a catalogue product. */
    private static JsonObject wishlistDesign(Call call, JsonObject p, Integer wishlistId) {
        JsonObject d = call.server.catalogue.design(call, p);
        List<JsonObject> reviews = ProductRoutes.allReviews(call, p);
        d.addProperty("brand", d.get("designer").getAsString());
        d.addProperty("cached_slug", p.get("title").getAsString().toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        d.addProperty("design_path", "/designs/" + p.get("id").getAsInt());
        d.addProperty("grade", 0);
        d.addProperty("average_rating", ProductRoutes.averageRating(p, reviews));
        d.addProperty("total_review", p.get("total_review").getAsInt() + reviews.size());
        d.addProperty("state", p.get("stock").getAsInt() > 0 ? "in_stock" : "sold_out");
        d.addProperty("stock", p.get("stock").getAsInt());
        d.add("variants", ProductRoutes.variants(p));
        d.addProperty("wishlist_id", wishlistId);
        return d;
    }

    /** WishlistResults {wishlist:{designs, public, results, total_pages, next_page, previous_page}}; 204 when the page is empty. */
    private static void sendWishlist(Call call, List<Entry> entries, boolean isPublic, Integer viewerAccountableId) throws IOException {
        State.Account viewer = viewerAccountableId == null ? null : byAccountableId(call.server, viewerAccountableId);
        JsonObject wishlist = call.page(new JsonObject(), "designs", entries, PER_PAGE, e -> {
            JsonObject p = call.server.catalogue.product(e.designId);
            return p == null ? null : wishlistDesign(call, p, viewer == null ? null
                    : viewer.accountableId == e.owner ? Integer.valueOf(e.id) : wishlistId(call.server, viewer, e.designId));
        });
        if (wishlist == null) {
            return;
        }
        wishlist.addProperty("public", isPublic);
        JsonObject body = new JsonObject();
        body.add("wishlist", wishlist);
        call.ok(body);
    }

    /** A user as followers/followings/desinger.User: {id, name, image, gender, following, totals}. */
    private static JsonObject user(Call call, State.Account a, State.Account viewer) {
        SocialState st = state(call.server);
        JsonObject o = new JsonObject();
        synchronized (st) {
            int followers = 0;
            for (Set<Integer> set : st.followsUsers.values()) {
                if (set.contains(a.accountableId)) {
                    followers++;
                }
            }
            o.addProperty("id", a.accountableId);
            o.addProperty("name", a.name != null ? a.name : a.email);
            o.addProperty("image", call.imageUrl("user-" + a.accountableId));
            o.addProperty("gender", "");
            o.addProperty("following", viewer != null
                    && st.followsUsers.getOrDefault(viewer.accountableId, Set.of()).contains(a.accountableId));
            o.addProperty("total_followers", followers);
            o.addProperty("total_users", st.followsUsers.getOrDefault(a.accountableId, Set.of()).size());
            o.addProperty("total_designers", st.followsDesigners.getOrDefault(a.accountableId, Set.of()).size());
        }
        return o;
    }

    private static int designerFollowerCount(SocialState st, int designerId) {
        int n = 0;
        for (Set<Integer> set : st.followsDesigners.values()) {
            if (set.contains(designerId)) {
                n++;
            }
        }
        return n;
    }

    private static int designCount(Call call, int designerId) {
        int n = 0;
        for (JsonObject p : call.server.catalogue.list("products")) {
            if (p.get("designer_id").getAsInt() == designerId) {
                n++;
            }
        }
        return n;
    }

    /** The user named by ?user_id=, else the signed-in account; answers 404/401 and gives null when neither. */
    private static State.Account subject(Call call) throws IOException {
        String id = call.query("user_id");
        if (id == null || id.isEmpty()) {
            return call.requireAccount();
        }
        State.Account a = byAccountableId(call.server, intOf(id));
        if (a == null) {
            call.error(404, "User not found");
        }
        return a;
    }

    private static void sendUsers(Call call, String key, List<State.Account> users, JsonObject extra) throws IOException {
        State.Account viewer = call.account();
        JsonObject body = call.page(extra, key, users, PER_PAGE, a -> user(call, a, viewer));
        if (body != null) {
            call.ok(body);
        }
    }

    // ---- wishlist ----

    /** POST user/wishlists?design_id= -> 200 {id, design_id}; adding twice gives the same entry. */
    static void addToWishlist(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        int designId = intOf(String.valueOf(call.form("design_id")));
        if (call.server.catalogue.product(designId) == null) {
            call.error(404, "Design not found");
            return;
        }
        List<Entry> list = entries(call.server, account);
        Entry e;
        synchronized (state(call.server)) {
            e = find(list, designId);
            if (e == null) {
                e = new Entry(call.server.state.nextId(), designId, account.accountableId);
                list.add(e);
            }
        }
        JsonObject body = message("Added to wishlist");
        body.addProperty("id", e.id);
        body.addProperty("design_id", designId);
        call.ok(body);
    }

    /** DELETE designs/<id>/remove_wishlist -> 201 (the app reads 201 as "removed"). */
    static void removeDesign(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        int designId = intOf(call.param(1));
        List<Entry> list = entries(call.server, account);
        boolean removed;
        synchronized (state(call.server)) {
            removed = list.removeIf(e -> e.designId == designId);
        }
        if (!removed) {
            call.error(404, "Design is not in your wishlist");
            return;
        }
        call.send(201, message("Removed from wishlist"));
    }

    /** DELETE user/wishlists/<wishlist id> -> 200. */
    static void deleteWishlistEntry(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        int id = intOf(call.param(1));
        List<Entry> list = entries(call.server, account);
        boolean removed;
        synchronized (state(call.server)) {
            removed = list.removeIf(e -> e.id == id);
        }
        if (!removed) {
            call.error(404, "Wishlist item not found");
            return;
        }
        call.ok(message("Removed from wishlist"));
    }

    /** GET user/wishlists?page=N or ?wishlist_ids=<ids> -> the caller's wishlist; 204 when empty. */
    static void wishlist(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        List<Entry> entries = new ArrayList<>(entries(call.server, account));
        if (call.query("wishlist_ids") != null) {
            List<Integer> ids = ids(call.query("wishlist_ids"));
            entries.removeIf(e -> !ids.contains(e.id));
        }
        boolean isPublic;
        synchronized (state(call.server)) {
            isPublic = !state(call.server).privateWishlists.contains(account.accountableId);
        }
        sendWishlist(call, entries, isPublic, account.accountableId);
    }

    /** PUT user/update_privacy_setting {wishlist_public:"true"|"false"} -> 200 {wishlist_public}. */
    static void privacy(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        String value = call.form("wishlist_public");
        if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
            call.error(422, "wishlist_public must be true or false");
            return;
        }
        boolean isPublic = Boolean.parseBoolean(value.toLowerCase());
        SocialState st = state(call.server);
        synchronized (st) {
            if (isPublic) {
                st.privateWishlists.remove(account.accountableId);
            } else {
                st.privateWishlists.add(account.accountableId);
            }
        }
        JsonObject body = message("Preference saved");
        body.addProperty("wishlist_public", isPublic);
        call.ok(body);
    }

    /** GET user/wishlist_designs?user_id=&page= -> that user's wishlist (422 when private and not one's own). */
    static void usersWishlist(Call call) throws IOException {
        State.Account owner = byAccountableId(call.server, intOf(String.valueOf(call.query("user_id"))));
        if (owner == null) {
            call.error(404, "User not found");
            return;
        }
        State.Account viewer = call.account();
        boolean isPublic;
        synchronized (state(call.server)) {
            isPublic = !state(call.server).privateWishlists.contains(owner.accountableId);
        }
        if (!isPublic && (viewer == null || viewer.accountableId != owner.accountableId)) {
            call.error(422, "This wishlist is private");
            return;
        }
        sendWishlist(call, new ArrayList<>(entries(call.server, owner)), isPublic,
                viewer == null ? null : viewer.accountableId);
    }

    /** GET user/wishlists/notified_wishlists?wishlist_ids=&page= -> FollowersWishlistInfo {wishlists:[{user, designs}]}. */
    static void notifiedWishlists(Call call) throws IOException {
        State.Account viewer = call.requireAccount();
        if (viewer == null) {
            return;
        }
        List<Integer> ids = ids(call.query("wishlist_ids"));
        Map<Integer, JsonArray> byUser = new LinkedHashMap<>();
        SocialState st = state(call.server);
        List<Entry> found = new ArrayList<>();
        synchronized (st) {
            for (Map.Entry<Integer, List<Entry>> w : st.wishlists.entrySet()) {
                if (st.privateWishlists.contains(w.getKey())) {
                    continue;
                }
                for (Entry e : w.getValue()) {
                    if (ids.contains(e.id)) {
                        found.add(e);
                    }
                }
            }
        }
        for (Entry e : found) {
            JsonObject p = call.server.catalogue.product(e.designId);
            if (p != null) {
                byUser.computeIfAbsent(e.owner, k -> new JsonArray())
                        .add(wishlistDesign(call, p, wishlistId(call.server, viewer, e.designId)));
            }
        }
        JsonObject body = call.page(new JsonObject(), "wishlists", new ArrayList<>(byUser.keySet()), PER_PAGE, owner -> {
            State.Account a = byAccountableId(call.server, owner);
            if (a == null) {
                return null;
            }
            JsonObject data = new JsonObject();
            data.add("user", user(call, a, viewer));
            data.add("designs", byUser.get(owner));
            return data;
        });
        if (body != null) {
            call.ok(body);
        }
    }

    // ---- designers ----

    private static JsonObject designerOr404(Call call) throws IOException {
        JsonObject d = call.server.catalogue.designer(intOf(call.param(1)));
        if (d == null) {
            call.error(404, "Designer not found");
        }
        return d;
    }

    /** GET designers/<id> -> desinger.DesignerProfile. */
    static void designer(Call call) throws IOException {
        JsonObject d = designerOr404(call);
        if (d == null) {
            return;
        }
        int id = d.get("id").getAsInt();
        State.Account viewer = call.account();
        SocialState st = state(call.server);
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("name", d.get("name").getAsString());
        body.addProperty("city", d.get("city").getAsString());
        body.addProperty("image", call.imageUrl(d.get("image").getAsString()));
        body.addProperty("average_rating", d.get("average_rating").getAsDouble());
        body.addProperty("total_designs", designCount(call, id));
        body.addProperty("grade", 0);
        synchronized (st) {
            body.addProperty("total_followers", designerFollowerCount(st, id));
            body.addProperty("following", viewer != null
                    && st.followsDesigners.getOrDefault(viewer.accountableId, Set.of()).contains(id));
        }
        call.ok(body);
    }

    /** GET designers/<id>/all_followers?page= -> DesignerFollowers {followers:[...]}; 204 when none. */
    static void designerFollowers(Call call) throws IOException {
        JsonObject d = designerOr404(call);
        if (d == null) {
            return;
        }
        int id = d.get("id").getAsInt();
        List<State.Account> users = new ArrayList<>();
        SocialState st = state(call.server);
        synchronized (st) {
            for (Map.Entry<Integer, Set<Integer>> f : st.followsDesigners.entrySet()) {
                if (f.getValue().contains(id)) {
                    users.add(byAccountableId(call.server, f.getKey()));
                }
            }
        }
        users.removeIf(a -> a == null);
        sendUsers(call, "followers", users, new JsonObject());
    }

    /** GET designers/<id>/designs/reviews?page= -> DesignerReviews: the designer's reviewed designs; 204 when none. */
    static void designerReviews(Call call) throws IOException {
        JsonObject d = designerOr404(call);
        if (d == null) {
            return;
        }
        int id = d.get("id").getAsInt();
        State.Account viewer = call.account();
        List<JsonObject> reviewed = new ArrayList<>();
        for (JsonObject p : call.server.catalogue.list("products")) {
            if (p.get("designer_id").getAsInt() == id && !ProductRoutes.allReviews(call, p).isEmpty()) {
                reviewed.add(p);
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("total_designs", designCount(call, id));
        JsonObject body = call.page(extra, "designs", reviewed, PER_PAGE, p -> {
            List<JsonObject> reviews = ProductRoutes.allReviews(call, p);
            JsonArray list = new JsonArray();
            for (JsonObject r : reviews) {
                State.Account author = byAccountId(call.server, r.get("user_id").getAsInt());
                if (author == null) {
                    continue;
                }
                JsonObject review = new JsonObject();
                review.add("id", r.has("id") ? r.get("id") : null);
                review.addProperty("rating", r.get("rating").getAsInt());
                review.addProperty("review", r.get("review").getAsString());
                review.addProperty("time_ago", r.get("time_ago").getAsString());
                JsonObject entry = new JsonObject();
                entry.add("review", review);
                entry.add("user", user(call, author, viewer));
                list.add(entry);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("id", p.get("id").getAsInt());
            detail.addProperty("title", p.get("title").getAsString());
            detail.addProperty("image", call.imageUrl(p.getAsJsonArray("images").get(0).getAsString()));
            detail.addProperty("average_rating", ProductRoutes.averageRating(p, reviews));
            detail.add("reviews", list);
            JsonObject design = new JsonObject();
            design.add("design", detail);
            return design;
        });
        if (body != null) {
            call.ok(body);
        }
    }

    // ---- follows ----

    /** POST user/follow_designer {designer_id}, DELETE user/unfollow_designer?designer_id=, and the same for users {user_id}. */
    static void follow(Call call, boolean designer, boolean follow) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        String key = designer ? "designer_id" : "user_id";
        int id = intOf(String.valueOf(call.form(key)));
        boolean exists = designer ? call.server.catalogue.designer(id) != null : byAccountableId(call.server, id) != null;
        if (!exists) {
            call.error(404, (designer ? "Designer" : "User") + " not found");
            return;
        }
        if (!designer && id == account.accountableId) {
            call.error(422, "You cannot follow yourself");
            return;
        }
        SocialState st = state(call.server);
        synchronized (st) {
            Set<Integer> set = (designer ? st.followsDesigners : st.followsUsers)
                    .computeIfAbsent(account.accountableId, k -> new LinkedHashSet<>());
            if (follow) {
                set.add(id);
            } else {
                set.remove(id);
            }
        }
        call.ok(message(follow ? "Followed" : "Unfollowed"));
    }

    /** GET user/friends?user_id=&page= -> FollowerInfo {friends: the user's followers}. */
    static void friends(Call call) throws IOException {
        State.Account subject = subject(call);
        if (subject == null) {
            return;
        }
        List<State.Account> users = new ArrayList<>();
        SocialState st = state(call.server);
        synchronized (st) {
            for (Map.Entry<Integer, Set<Integer>> f : st.followsUsers.entrySet()) {
                if (f.getValue().contains(subject.accountableId)) {
                    users.add(byAccountableId(call.server, f.getKey()));
                }
            }
        }
        users.removeIf(a -> a == null);
        JsonObject extra = new JsonObject();
        extra.addProperty("total_followers", users.size());
        sendUsers(call, "friends", users, extra);
    }

    /** GET user/following_users?user_id=&page= -> Followings {following_users}. */
    static void followingUsers(Call call) throws IOException {
        State.Account subject = subject(call);
        if (subject == null) {
            return;
        }
        List<State.Account> users = new ArrayList<>();
        SocialState st = state(call.server);
        synchronized (st) {
            for (int id : st.followsUsers.getOrDefault(subject.accountableId, Set.of())) {
                users.add(byAccountableId(call.server, id));
            }
        }
        users.removeIf(a -> a == null);
        JsonObject extra = new JsonObject();
        extra.addProperty("total_users", users.size());
        sendUsers(call, "following_users", users, extra);
    }

    /** GET user/following_designers?user_id=&page= -> DesignerInfo {following_designers}; 204 when none. */
    static void followingDesigners(Call call) throws IOException {
        State.Account subject = subject(call);
        if (subject == null) {
            return;
        }
        SocialState st = state(call.server);
        List<Integer> ids;
        synchronized (st) {
            ids = new ArrayList<>(st.followsDesigners.getOrDefault(subject.accountableId, Set.of()));
        }
        JsonObject body = call.page(new JsonObject(), "following_designers", ids, PER_PAGE, id -> {
            JsonObject d = call.server.catalogue.designer(id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", d.get("name").getAsString());
            o.addProperty("image", call.imageUrl(d.get("image").getAsString()));
            o.addProperty("city", d.get("city").getAsString());
            o.addProperty("average_rating", d.get("average_rating").getAsDouble());
            synchronized (st) {
                o.addProperty("total_followers", designerFollowerCount(st, id));
            }
            o.addProperty("total_designs", designCount(call, id));
            return o;
        });
        if (body != null) {
            call.ok(body);
        }
    }

    /**
     * GET user/reviews/notified_reviews?review_ids=&page= -> RatingReviewInfo {data:[{user, design_reviews}]}:
     * the written reviews (user/reviews) with those ids, grouped by author.
     */
    static void notifiedReviews(Call call) throws IOException {
        State.Account viewer = call.requireAccount();
        if (viewer == null) {
            return;
        }
        List<Integer> ids = ids(call.query("review_ids"));
        Map<Integer, JsonArray> byAuthor = new LinkedHashMap<>();
        for (JsonObject p : call.server.catalogue.list("products")) {
            List<JsonObject> reviews = ProductRoutes.allReviews(call, p);
            for (JsonObject r : reviews) {
                JsonElement id = r.get("id");
                if (id == null || id.isJsonNull() || !ids.contains(id.getAsInt())) {
                    continue;
                }
                JsonObject d = wishlistDesign(call, p, null);
                for (String k : new String[]{"variants", "wishlist_id", "ready_to_ship", "synera_certified",
                        "inr_price", "inr_discount_price", "product_offer", "promotion_offer_end_time"}) {
                    d.remove(k);
                }
                d.addProperty("discount_percent", p.get("discount_percent").getAsInt());
                d.addProperty("average_rating", ProductRoutes.averageRating(p, reviews));
                State.Account author = byAccountId(call.server, r.get("user_id").getAsInt());
                d.addProperty("user_id", author == null ? 0 : author.accountableId);
                d.addProperty("user_rating", r.get("rating").getAsInt());
                d.addProperty("user_review", r.get("review").getAsString());
                d.addProperty("time_ago", r.get("time_ago").getAsString());
                byAuthor.computeIfAbsent(r.get("user_id").getAsInt(), k -> new JsonArray()).add(d);
            }
        }
        JsonObject body = call.page(new JsonObject(), "data", new ArrayList<>(byAuthor.keySet()), PER_PAGE, accountId -> {
            State.Account author = byAccountId(call.server, accountId);
            if (author == null) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.add("user", user(call, author, viewer));
            o.add("design_reviews", byAuthor.get(accountId));
            return o;
        });
        if (body != null) {
            call.ok(body);
        }
    }

    // ---- support ----

    /** POST freshdesk_tickets/post_freshdesk_ticket (JSON) -> 200 {message, ticket_id}; 422 on a blank email or message. */
    static void ticket(Call call) throws IOException {
        State.Account account = call.requireAccount();
        if (account == null) {
            return;
        }
        JsonObject t = call.json().deepCopy();
        String email = t.has("email_id_help_center") ? t.get("email_id_help_center").getAsString().trim() : "";
        JsonElement content = t.get("message_content");
        boolean blankMessage = content == null || content.isJsonNull()
                || (content.isJsonArray() ? content.getAsJsonArray().size() == 0
                : content.getAsString().trim().isEmpty());
        if (email.isEmpty() || !email.contains("@") || blankMessage) {
            JsonObject body = new JsonObject();
            body.add("errors", Call.GSON.toJsonTree(Arrays.asList(
                    email.isEmpty() || !email.contains("@") ? "Email is invalid" : "Message can't be blank")));
            call.send(422, body);
            return;
        }
        SocialState st = state(call.server);
        int id = call.server.state.nextId();
        t.addProperty("id", id);
        t.addProperty("user_id", account.accountableId);
        synchronized (st) {
            st.tickets.add(t);
        }
        JsonObject body = message("Your ticket #" + id + " has been raised. Our team will get back to you soon.");
        body.addProperty("ticket_id", id);
        call.ok(body);
    }
}
