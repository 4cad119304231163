/*
 * Models one cart line item as exchanged through Gson: identifiers, design details, several price
 * and currency strings, quantity, stock, state, free-form notes, a list of add-ons and a chosen
 * variant. Prices and totals stay Strings, so any arithmetic must parse them first. The add-on
 * list starts empty, and the variant points to a Variant whose own option list also starts empty.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PushCart {

    /**
     * Mapped from line_item_id rather than id, and boxed so that a missing key reads as null
     * instead of 0.
     */
    @Expose
    @SerializedName("line_item_id")
    private Integer id;
    @Expose
    @SerializedName("design_id")
    private Integer designId;
    @Expose
    private String title;
    @Expose
    @SerializedName("designer_name")
    private String designer;
    @Expose
    @SerializedName("design_image")
    private String image;
    @Expose
    @SerializedName("symbol")
    private String currencySymbol;
    /**
     * Read from the string_symbol key, separate from symbol; nothing in this class links the two
     * fields.
     */
    @Expose
    @SerializedName("string_symbol")
    private String strCurrencySymbol;
    private String price;
    @Expose
    private String total;
    @Expose
    @SerializedName("discount_price")
    private String discountPrice;
    @Expose
    @SerializedName("actual_price")
    private String actualPrice;
    @Expose
    @SerializedName("reduced_amount")
    private String reducedAmount;
    @Expose
    @SerializedName("hex_symbol")
    private String hexSymbol;

    @Expose
    private List<LineItemAddons> lineItemAddons= new ArrayList<>();
    @Expose
    private Integer quantity;
    @Expose
    private String state;
    /**
     * Typed as Object so Gson keeps whatever JSON shape arrives: a string stays a String, an
     * object becomes a map, an array a list and a number a Double.
     */
    @Expose
    private Object notes;
    @Expose
    @SerializedName("snapshot_price")
    private String snapshotPrice;
    /**
     * Boxed like quantity, so null means the payload gave no stock rather than zero stock.
     */
    @Expose
    private Integer stock;
    @Expose
    private Variant variant;


    public String getActualPrice() {
        return actualPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getDesignId() {
        return designId;
    }

    public String getDesigner() {
        return designer;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the live list, so adding to it changes this item's add-ons directly.
     */
    public List<LineItemAddons> getLineItemAddons() {
        return lineItemAddons;
    }

    /**
     * Callers must check the runtime type before casting, since the stored value follows the JSON
     * shape.
     */
    public Object getNotes() {
        return notes;
    }

    public String getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getReducedAmount() {
        return reducedAmount;
    }

    public String getSnapshotPrice() {
        return snapshotPrice;
    }

    public String getState() {
        return state;
    }

    public Integer getStock() {
        return stock;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public Variant getVariant() {
        return variant;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDesignId(Integer designId) {
        this.designId = designId;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLineItemAddons(List<LineItemAddons> lineItemAddons) {
        this.lineItemAddons = lineItemAddons;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setReducedAmount(String reducedAmount) {
        this.reducedAmount = reducedAmount;
    }

    public void setSnapshotPrice(String snapshotPrice) {
        this.snapshotPrice = snapshotPrice;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }
}
