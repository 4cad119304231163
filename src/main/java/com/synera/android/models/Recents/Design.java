/*
 * Describes one design listing as Gson reads it from JSON. It holds the id and slug, the brand,
 * designer and category names, several price and discount amounts, symbol strings, ratings and a
 * review count, an offer, sizes, a state and some flags. The class holds data only: the getters
 * and setters pass values through unchanged, and nothing here computes a discount or converts a
 * price, so any such figure comes straight from the JSON.
 */
package com.synera.android.models.Recents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Design {

    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("cached_slug")
    @Expose
    private String cachedSlug;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("design_path")
    @Expose
    private String designPath;
    @SerializedName("designer")
    @Expose
    private String designer;
    @SerializedName("designer_rating")
    @Expose
    private Double designerRating;
    /**
     * The discount and price amounts are independent fields; nothing checks that discountPrice
     * agrees with price and discountPercent.
     */
    @SerializedName("discount_percent")
    @Expose
    private Double discountPercent;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    /**
     * grade is an Integer taken as sent, and its range is not checked here.
     */
    @SerializedName("grade")
    @Expose
    private Integer grade;
    /**
     * hexSymbol, strCurrencySymbol and symbol are three separate strings read from three JSON
     * keys, and nothing here chooses between them.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    /**
     * The Integer id is null if the key is absent, so unboxing it to int for lookups needs a check
     * first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The inr_ amounts come from their own keys and are not derived from price or discountPrice.
     */
    @SerializedName("inr_discount_price")
    @Expose
    private Double inrDiscountPrice;
    @SerializedName("inr_price")
    @Expose
    private Double inrPrice;
    /**
     * Boxed flags such as syneraCertified and readyToShip are null when their keys are missing,
     * and unboxing null throws NullPointerException.
     */
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("product_offer")
    @Expose
    private ProductOffer productOffer;
    /**
     * Long, so a large integer from the JSON fits without overflow; it is null when no end time is
     * sent.
     */
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Long promotionOfferEndTime;
    /**
     * The field name differs from its JSON key because it is filled from "average_rating".
     * Renaming the field is harmless, but changing the annotation changes which key is read.
     */
    @SerializedName("average_rating")
    @Expose
    private Float rating;
    @SerializedName("ready_to_ship")
    @Expose
    private Boolean readyToShip;
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Filled from "string_symbol", not from a key named like the field.
     */
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_review")
    @Expose
    private Integer totalReview;

    public String getBrand() {
        return brand;
    }

    public String getCachedSlug() {
        return cachedSlug;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDesignPath() {
        return designPath;
    }

    public String getDesigner() {
        return designer;
    }

    /**
     * The setter takes a Double but this getter returns Object, so callers must cast the result to
     * Double to use it as a number.
     */
    public Object getDesignerRating() {
        return designerRating;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public Integer getGrade() {
        return grade;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public Integer getId() {
        return id;
    }

    public Double getInrDiscountPrice() {
        return inrDiscountPrice;
    }

    public Double getInrPrice() {
        return inrPrice;
    }

    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    public Double getPrice() {
        return price;
    }

    public ProductOffer getProductOffer() {
        return productOffer;
    }

    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    /**
     * Returns Float, which is narrower than the Double used for designerRating, so a JSON number
     * is rounded to float precision when read.
     */
    public Float getRating() {
        return rating;
    }

    public Boolean getReadyToShip() {
        return readyToShip;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public String getState() {
        return state;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalReview() {
        return totalReview;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCachedSlug(String cachedSlug) {
        this.cachedSlug = cachedSlug;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDesignPath(String designPath) {
        this.designPath = designPath;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public void setDesignerRating(Double designerRating) {
        this.designerRating = designerRating;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInrDiscountPrice(Double inrDiscountPrice) {
        this.inrDiscountPrice = inrDiscountPrice;
    }

    public void setInrPrice(Double inrPrice) {
        this.inrPrice = inrPrice;
    }

    public void setSyneraCertified(Boolean syneraCertified) {
        this.syneraCertified = syneraCertified;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductOffer(ProductOffer productOffer) {
        this.productOffer = productOffer;
    }

    public void setPromotionOfferEndTime(Long promotionOfferEndTime) {
        this.promotionOfferEndTime = promotionOfferEndTime;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setReadyToShip(Boolean readyToShip) {
        this.readyToShip = readyToShip;
    }

    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalReview(Integer totalReview) {
        this.totalReview = totalReview;
    }
}
