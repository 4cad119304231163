// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The carts (one set per server), each kept under its owner: the signed-in account, else the
 * device (Device-ID header) of a guest: line items with quantity and addons. Shared by
 * the product routes (add to cart) and the cart routes (list, update, remove, totals).
 */
public class CartState {

    public static class Addon {
        public int addonTypeValueId;
        public Integer addonOptionTypeId;
        public String notes;
        public String name;
        public double price;
    }

    public static class Item {
        public int id;
        public int designId;
        public Integer variantId;
        public int quantity;
        public String source;
        public List<Addon> addons = new ArrayList<>();
    }

    private static final Map<StandInServer, CartState> STATES = new WeakHashMap<>();

    private final Map<String, List<Item>> mCarts = new LinkedHashMap<>();
    /** The coupon code applied to each owner's cart. */
    private final Map<String, String> mCoupons = new LinkedHashMap<>();
    private int mNextId = 1;

    /**
     * The cart owner of a request: "account:<id>" when signed in, else "device:<Device-ID>". A
     * signed-in request takes over what the device gathered as a guest.
     */
    public static String owner(Call call) {
        State.Account account = call.account();
        if (account == null) {
            return "device:" + call.header("Device-ID");
        }
        String owner = "account:" + account.id;
        of(call.server).merge("device:" + call.header("Device-ID"), owner);
        return owner;
    }

    /** Moves the lines (and coupon) of one cart into another; the same choice adds up its quantities. */
    public synchronized void merge(String from, String to) {
        List<Item> lines = mCarts.remove(from);
        String coupon = mCoupons.remove(from);
        if (coupon != null) {
            mCoupons.putIfAbsent(to, coupon);
        }
        if (lines == null) {
            return;
        }
        List<Item> cart = mCarts.computeIfAbsent(to, k -> new ArrayList<>());
        for (Item line : lines) {
            Item same = null;
            for (Item item : cart) {
                if (item.designId == line.designId && java.util.Objects.equals(item.variantId, line.variantId)
                        && addonIds(item.addons).equals(addonIds(line.addons))) {
                    same = item;
                }
            }
            if (same != null) {
                same.quantity += line.quantity;
            } else {
                cart.add(line);
            }
        }
    }

    public static synchronized CartState of(StandInServer server) {
        return STATES.computeIfAbsent(server, s -> new CartState());
    }

    /** Adds one of the design (variant, addons) to the owner's cart; the same choice again raises its quantity. */
    public synchronized Item add(String owner, int designId, Integer variantId, String source, List<Addon> addons) {
        List<Item> cart = mCarts.computeIfAbsent(owner, k -> new ArrayList<>());
        for (Item item : cart) {
            if (item.designId == designId && java.util.Objects.equals(item.variantId, variantId)
                    && addonIds(item.addons).equals(addonIds(addons))) {
                item.quantity++;
                return item;
            }
        }
        Item item = new Item();
        item.id = mNextId++;
        item.designId = designId;
        item.variantId = variantId;
        item.quantity = 1;
        item.source = source;
        item.addons.addAll(addons);
        cart.add(item);
        return item;
    }

    public synchronized List<Item> list(String owner) {
        return new ArrayList<>(mCarts.getOrDefault(owner, List.of()));
    }

    /** Sets an item's quantity; null when the owner has no such item. */
    public synchronized Item update(String owner, int itemId, int quantity) {
        for (Item item : mCarts.getOrDefault(owner, List.of())) {
            if (item.id == itemId) {
                item.quantity = quantity;
                return item;
            }
        }
        return null;
    }

    public synchronized boolean remove(String owner, int itemId) {
        List<Item> cart = mCarts.get(owner);
        return cart != null && cart.removeIf(item -> item.id == itemId);
    }

    public synchronized void clear(String owner) {
        mCarts.remove(owner);
        mCoupons.remove(owner);
    }

    public synchronized String coupon(String owner) {
        return mCoupons.get(owner);
    }

    /** Applies a coupon code to the owner's cart; null removes it. */
    public synchronized void setCoupon(String owner, String code) {
        if (code == null) {
            mCoupons.remove(owner);
        } else {
            mCoupons.put(owner, code);
        }
    }

    /** How many of a design all carts hold together. */
    public synchronized int quantityOf(int designId) {
        int count = 0;
        for (List<Item> cart : mCarts.values()) {
            for (Item item : cart) {
                if (item.designId == designId) {
                    count += item.quantity;
                }
            }
        }
        return count;
    }

    /** One unit's price: the product's selling price plus its addons. */
    public static double unitPrice(Catalogue catalogue, Item item) {
        JsonObject product = catalogue.product(item.designId);
        double price = product == null ? 0 : Catalogue.discountPrice(product);
        for (Addon addon : item.addons) {
            price += addon.price;
        }
        return price;
    }

    /** Sum of unit price times quantity over the owner's cart. */
    public synchronized double itemTotal(Catalogue catalogue, String owner) {
        double total = 0;
        for (Item item : mCarts.getOrDefault(owner, List.of())) {
            total += unitPrice(catalogue, item) * item.quantity;
        }
        return total;
    }

    private static List<Integer> addonIds(List<Addon> addons) {
        List<Integer> ids = new ArrayList<>();
        for (Addon addon : addons) {
            ids.add(addon.addonTypeValueId);
        }
        return ids;
    }
}
