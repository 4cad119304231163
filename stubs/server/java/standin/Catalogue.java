// Part of the stand-in for the shop's backend API (see StandInServer): loopback test server, not the real service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The catalogue data file (standin/catalogue.json) and the JSON shapes the app reads from it. */
public class Catalogue {

    public final JsonObject data;

    private Catalogue(JsonObject data) {
        this.data = data;
    }

    static Catalogue load() throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream("/standin/catalogue.json");
        if (in == null) {
            Path file = Paths.get("stubs/server/data/standin/catalogue.json");
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalogue(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonObject byId(String name, long id) {
        for (JsonObject o : list(name)) {
            if (o.get("id").getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    public JsonObject product(long id) {
        return byId("products", id);
    }

    public JsonObject designer(long id) {
        return byId("designers", id);
    }

    public JsonObject currency() {
        return data.getAsJsonObject("currency");
    }

    public static double price(JsonObject product) {
        return product.get("price").getAsDouble();
    }

    /** The selling price: price less discount_percent, rounded to the rupee. */
    public static double discountPrice(JsonObject product) {
        return Math.round(price(product) * (100 - product.get("discount_percent").getAsInt()) / 100.0);
    }

    /**
     * A design's product_offer, as the product page and cart lines carry it: a discounted design's sale
     * (msg; key and value name its category's listing), with the catalogue's offer_description and
     * offer_tnc (the terms) where it gives them. The app reads it as always present; its fields are null
     * when there is no offer.
     */
    public static JsonObject productOffer(JsonObject product) {
        JsonObject offer = new JsonObject();
        if (product.get("discount_percent").getAsDouble() > 0) {
            offer.addProperty("type", "Sale");
            offer.addProperty("msg", product.get("discount_percent").getAsInt() + "% off");
            offer.addProperty("key", "category");
            offer.addProperty("value", product.get("category").getAsString());
            offer.add("description_msg", product.get("offer_description"));
            offer.add("tnc", product.get("offer_tnc"));
        }
        return offer;
    }

    /** The image sizes object of models.homepage.Sizes / searchResults.Sizes. */
    public JsonObject imageSizes(Call call, String image) {
        String url = call.imageUrl(image);
        JsonObject sizes = new JsonObject();
        for (String key : new String[]{"thumb", "small", "small_m", "small_mo", "large", "original",
                "large_desktop", "main", "main_m"}) {
            sizes.addProperty(key, url);
        }
        return sizes;
    }

    /** {"sizes":{"main":url,...}} as boards and banners carry. */
    public JsonObject photo(Call call, String image) {
        JsonObject photo = new JsonObject();
        photo.add("sizes", imageSizes(call, image));
        return photo;
    }

    /** A product as a listing entry (models.searchResults.Design). */
    public JsonObject design(Call call, JsonObject p) {
        JsonObject currency = currency();
        JsonObject designer = designer(p.get("designer_id").getAsLong());
        JsonObject d = new JsonObject();
        d.addProperty("id", p.get("id").getAsInt());
        d.addProperty("title", p.get("title").getAsString());
        d.addProperty("category_name", p.get("category").getAsString());
        d.addProperty("design_href", "/designs/" + p.get("id").getAsInt());
        d.addProperty("designer", designer.get("name").getAsString());
        d.addProperty("designer_id", designer.get("id").getAsInt());
        d.addProperty("designer_rating", designer.get("average_rating").getAsDouble());
        d.addProperty("price", price(p));
        d.addProperty("discount_price", discountPrice(p));
        d.addProperty("discount_percent", p.get("discount_percent").getAsDouble());
        d.addProperty("inr_price", price(p));
        d.addProperty("inr_discount_price", discountPrice(p));
        d.addProperty("hex_symbol", currency.get("hex_symbol").getAsString());
        d.addProperty("symbol", currency.get("symbol").getAsString());
        d.addProperty("string_symbol", currency.get("string_symbol").getAsString());
        d.addProperty("synera_certified", p.get("rating").getAsDouble() >= 4.5);
        d.add("product_offer", null);
        d.add("promotion_offer_end_time", null);
        d.addProperty("rating", p.get("rating").getAsDouble());
        d.addProperty("total_review", p.get("total_review").getAsInt());
        d.addProperty("ready_to_ship", p.get("ready_to_ship").getAsBoolean());
        d.add("sizes", imageSizes(call, p.getAsJsonArray("images").get(0).getAsString()));
        d.addProperty("wishlist_id", SocialRoutes.wishlistId(call.server, call.account(), p.get("id").getAsInt()));
        return d;
    }
}
