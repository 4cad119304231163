/*
 * Gson model of one cart line: ids, title, designer, quantity, stock, prices, currency symbols,
 * flags and nested size, variant, offer and addon objects. Every field is read through a getter
 * and none has a setter, so values come only from deserialization.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LineItem {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("design_id")
    @Expose
    private Integer designId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("designer")
    @Expose
    private String designer;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * A boxed Integer, so check both quantity and stock for null before comparing them, since
     * unboxing a null throws NullPointerException.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("required_stock")
    @Expose
    private Boolean requiredStock;
    /**
     * The prices and total arrive as Strings, not numbers, so code doing arithmetic must parse
     * them and handle text that is not a number.
     */
    @SerializedName("snapshot_price")
    @Expose
    private String snapshotPrice;
    @SerializedName("mrp_price")
    @Expose
    private String mrpPrice;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    /**
     * string_symbol maps to strCurrencySymbol, the same naming as the cart payment details, so the
     * key, not the field name, is what the JSON carries.
     */
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * notes is typed Object, so Gson yields whatever JSON shape arrives, such as a String, a
     * Double, a map or a list. Callers must check the type before casting.
     */
    @SerializedName("notes")
    @Expose
    private Object notes;
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    /**
     * Sizes, Variant, ProductOffer and LineItemAddons resolve to classes in this cart package,
     * since none of them is imported.
     */
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    @SerializedName("variant")
    @Expose
    private Variant variant;
    @SerializedName("product_offer")
    @Expose
    private ProductOffer productOffer;
    @SerializedName("line_item_addons")
    @Expose
    private List<LineItemAddons> lineItemAddons;

    public Integer getId() {
        return id;
    }

    public Integer getDesignId() {
        return designId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesigner() {
        return designer;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getStock() {
        return stock;
    }

    public Boolean getRequiredStock() {
        return requiredStock;
    }

    public String getSnapshotPrice() {
        return snapshotPrice;
    }

    public String getMrpPrice() {
        return mrpPrice;
    }

    public String getTotal() {
        return total;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public String getSource() {
        return source;
    }

    public Object getNotes() {
        return notes;
    }

    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public Variant getVariant() {
        return variant;
    }

    public ProductOffer getProductOffer() {
        return productOffer;
    }

    public List<LineItemAddons> getLineItemAddons() {
        return lineItemAddons;
    }
}
