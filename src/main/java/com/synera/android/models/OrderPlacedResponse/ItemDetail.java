/*
 * Describes one ordered item as Gson reads it from JSON: ids, names, counts, prices and ratings, a
 * list of Addon entries and one Variant. OrderDetails keeps a list of these under "item_details".
 * Every field other than addons has no default, so a key missing from the payload leaves null,
 * while addons starts as an empty list. The class only stores values; it neither checks nor
 * computes any field.
 */
package com.synera.android.models.OrderPlacedResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.OrderReturns.Variant;

import java.util.ArrayList;
import java.util.List;

public class ItemDetail {

    /**
     * This is a boxed Integer, so a missing key leaves null, and assigning getActualDesignQty() to
     * an int then throws a NullPointerException. The same applies to every Integer and Double
     * field below.
     */
    @SerializedName("actual_design_qty")
    @Expose
    private Integer actualDesignQty;
    /**
     * Starts empty so that an absent "addons" key yields an empty list; an explicit JSON null or
     * setAddons(null) replaces it with null.
     */
    @SerializedName("addons")
    @Expose
    private List<Addon> addons = new ArrayList<Addon>();
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * designId and designerId are Integers, so a JSON number outside the int range makes Gson fail
     * to parse the response.
     */
    @SerializedName("design_id")
    @Expose
    private Integer designId;
    @SerializedName("designer_id")
    @Expose
    private Integer designerId;
    @SerializedName("designer_name")
    @Expose
    private String designerName;
    /**
     * discount, rating and soldAtPrice are Double, so fractional values such as 12.5 map as sent.
     */
    @SerializedName("discount")
    @Expose
    private Double discount;
    @SerializedName("number_of_images")
    @Expose
    private Integer numberOfImages;
    @SerializedName("number_of_ratings")
    @Expose
    private Integer numberOfRatings;
    @SerializedName("number_of_reviews")
    @Expose
    private Integer numberOfReviews;
    /**
     * Unlike soldAtPrice, price is an Integer. A whole number such as 499 maps, but a fractional
     * value such as 499.5 makes Gson throw a parse error for the whole response.
     */
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("sold_at_price")
    @Expose
    private Double soldAtPrice;
    /**
     * source, title and type are plain strings copied from the payload with no trimming, unlike
     * Tag.setTitle, which trims.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Holds one Variant object from the OrderReturns package, not a list, so the "variants" key
     * must hold a JSON object; a JSON array there makes Gson fail.
     */
    @SerializedName("variants")
    @Expose
    private Variant variants;

    /**
     * 
     * @return
     *     The actualDesignQty
     */
    public Integer getActualDesignQty() {
        // Returns null when the key was absent, with no default put in its place, unlike
        // Tag.getClicks, which turns null into 0.
        return actualDesignQty;
    }

    /**
     * 
     * @return
     *     The addons
     */
    public List<Addon> getAddons() {
        // Returns the stored list itself, so adding or removing addons through it changes this
        // item.
        return addons;
    }

    /**
     * 
     * @return
     *     The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * 
     * @return
     *     The designId
     */
    public Integer getDesignId() {
        // Returns the raw id as sent, with no lookup; it is null when "design_id" was missing.
        return designId;
    }

    /**
     * 
     * @return
     *     The designerId
     */
    public Integer getDesignerId() {
        return designerId;
    }

    /**
     * 
     * @return
     *     The designerName
     */
    public String getDesignerName() {
        return designerName;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public Double getDiscount() {
        return discount;
    }

    /**
     * 
     * @return
     *     The numberOfImages
     */
    public Integer getNumberOfImages() {
        return numberOfImages;
    }

    /**
     * 
     * @return
     *     The numberOfRatings
     */
    public Integer getNumberOfRatings() {
        return numberOfRatings;
    }

    /**
     * 
     * @return
     *     The numberOfReviews
     */
    public Integer getNumberOfReviews() {
        return numberOfReviews;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Integer getPrice() {
        // Returns the whole-number price as sent; it is not derived from soldAtPrice or discount.
        return price;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    public Integer getQuantity() {
        return quantity;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public Double getRating() {
        return rating;
    }

    /**
     * 
     * @return
     *     The soldAtPrice
     */
    public Double getSoldAtPrice() {
        return soldAtPrice;
    }

    /**
     * 
     * @return
     *     The source
     */
    public String getSource() {
        return source;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @return
     *     The variants
     */
    public Variant getVariants() {
        return variants;
    }

    /**
     * 
     * @param actualDesignQty
     *     The actual_design_qty
     */
    public void setActualDesignQty(Integer actualDesignQty) {
        this.actualDesignQty = actualDesignQty;
    }

    /**
     * 
     * @param addons
     *     The addons
     */
    public void setAddons(List<Addon> addons) {
        // Stores the given list as is; passing null makes getAddons return null.
        this.addons = addons;
    }

    /**
     * 
     * @param categoryName
     *     The category_name
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * 
     * @param designId
     *     The design_id
     */
    public void setDesignId(Integer designId) {
        this.designId = designId;
    }

    /**
     * 
     * @param designerId
     *     The designer_id
     */
    public void setDesignerId(Integer designerId) {
        this.designerId = designerId;
    }

    /**
     * 
     * @param designerName
     *     The designer_name
     */
    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    /**
     * 
     * @param numberOfImages
     *     The number_of_images
     */
    public void setNumberOfImages(Integer numberOfImages) {
        this.numberOfImages = numberOfImages;
    }

    /**
     * 
     * @param numberOfRatings
     *     The number_of_ratings
     */
    public void setNumberOfRatings(Integer numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }

    /**
     * 
     * @param numberOfReviews
     *     The number_of_reviews
     */
    public void setNumberOfReviews(Integer numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(Double rating) {
        this.rating = rating;
    }

    /**
     * 
     * @param soldAtPrice
     *     The sold_at_price
     */
    public void setSoldAtPrice(Double soldAtPrice) {
        this.soldAtPrice = soldAtPrice;
    }

    /**
     * 
     * @param source
     *     The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        // Stores the title untrimmed and accepts null.
        this.title = title;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @param variants
     *     The variants
     */
    public void setVariants(Variant variants) {
        // Stores one Variant; passing null clears it.
        this.variants = variants;
    }

}
