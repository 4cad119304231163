package com.synera.android.models.ordernotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class for  designs list.
 */

public class Design {
    /**
     * Every field is a String, even prices and quantity, so the JSON text is kept as sent and a
     * caller must parse it before doing arithmetic.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    /**
     * Starts as an empty list so a missing "line_item_addons" key yields an empty list, not null;
     * an explicit JSON null still replaces it with null.
     */
    @SerializedName("line_item_addons")
    @Expose
    private List<DesignAddOn> designAddOns = new ArrayList<DesignAddOn>();
    @SerializedName("design_id")
    @Expose
    private String designId;
    @SerializedName("image")
    @Expose
    private String designImage;
    @SerializedName("title")
    @Expose
    private String designTitle;
    /**
     * A single object, not a list, although the JSON key is plural; a JSON array here would fail
     * to deserialize.
     */
    @SerializedName("line_item_variants")
    @Expose
    private DesignVariants designVariants;
    @SerializedName("designer_id")
    @Expose
    private String designerId;
    @SerializedName("designer_name")
    @Expose
    private String designerName;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    /**
     * Held apart from currencySymbol, so both symbols arrive separately and neither is derived
     * from the other.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("line_item_id")
    @Expose
    private String lineItemId;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Kept as text, so whatever the server sends, such as "true" or "1", is not checked or turned
     * into a boolean here.
     */
    @SerializedName("returnable")
    @Expose
    private String returnable;
    @SerializedName("total")
    @Expose
    private String total;

    /**
     * @return The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @return The designAddOns
     */
    public List<DesignAddOn> getDesignAddOns() {
        // Returns the live list, so changes made by a caller show up in this object.
        return designAddOns;
    }

    /**
     * @return The designId
     */
    public String getDesignId() {
        return designId;
    }

    /**
     * @return The designImage
     */
    public String getDesignImage() {
        return designImage;
    }

    /**
     * @return The designTitle
     */
    public String getDesignTitle() {
        return designTitle;
    }

    /**
     * @return The designVariants
     */
    public DesignVariants getDesignVariants() {
        return designVariants;
    }

    /**
     * @return The designerId
     */
    public String getDesignerId() {
        return designerId;
    }

    /**
     * @return The designerName
     */
    public String getDesignerName() {
        return designerName;
    }

    /**
     * @return The discountPrice
     */
    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     * @return The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

    /**
     * @return The lineItemId
     */
    public String getLineItemId() {
        return lineItemId;
    }

    /**
     * @return The note
     */
    public String getNote() {
        return note;
    }

    /**
     * @return The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @return The quantity
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * @return The returnable
     */
    public String getReturnable() {
        return returnable;
    }

    /**
     * @return The total
     */
    public String getTotal() {
        return total;
    }

    /**
     * @param currencySymbol The currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * @param designAddOns The line_item_addons
     */
    public void setDesignAddOns(List<DesignAddOn> designAddOns) {
        // Accepts null, which replaces the empty default list, so readers of getDesignAddOns must
        // then handle null.
        this.designAddOns = designAddOns;
    }

    /**
     * @param designId The design_id
     */
    public void setDesignId(String designId) {
        this.designId = designId;
    }

    /**
     * @param designImage The image
     */
    public void setDesignImage(String designImage) {
        this.designImage = designImage;
    }

    /**
     * @param designTitle The title
     */
    public void setDesignTitle(String designTitle) {
        this.designTitle = designTitle;
    }

    /**
     * @param designVariants The line_item_variants
     */
    public void setDesignVariants(DesignVariants designVariants) {
        this.designVariants = designVariants;
    }

    /**
     * @param designerId The designer_id
     */
    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    /**
     * @param designerName The designer_name
     */
    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    /**
     * @param discountPrice The discount_price
     */
    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * @param hexSymbol The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    /**
     * @param lineItemId The line_item_id
     */
    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    /**
     * @param note The note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * @param price The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * @param quantity The quantity
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * @param returnable The returnable
     */
    public void setReturnable(String returnable) {
        this.returnable = returnable;
    }

    /**
     * @param total The total
     */
    public void setTotal(String total) {
        this.total = total;
    }

}
