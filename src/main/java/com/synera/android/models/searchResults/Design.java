/*
 * Gson binding for one design in a search result, as held in the designs list of Search. It
 * carries two price pairs (price and discount_price, and inr_price and inr_discount_price), three
 * currency-symbol strings, rating and review counts, nested Sizes and ProductOffer objects, a
 * promotion end time and a wishlist id. Every field carries @Expose, and five of them (designer,
 * id, price, sizes, title) have no @SerializedName, so their JSON keys are the field names
 * themselves. toString renders every field on one line.
 */
package com.synera.android.models.searchResults;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Design {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("design_href")
    @Expose
    private String designHref;
    @Expose
    private String designer;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double,
     * text a String, an object a map, and null stays null. Callers must check the runtime type
     * before using it.
     */
    @SerializedName("designer_rating")
    @Expose
    private Object designerRating;
    /**
     * Double, so a fractional value such as 12.5 parses; Gson would reject that value for an
     * Integer field.
     */
    @SerializedName("discount_percent")
    @Expose
    private Double discountPercent;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @Expose
    private Integer id;
    /**
     * inr_price and inr_discount_price are separate keys from price and discount_price. Nothing in
     * this class converts between the pairs, so each field holds only what the response sent.
     */
    @SerializedName("inr_discount_price")
    @Expose
    private Double inrDiscountPrice;
    @SerializedName("inr_price")
    @Expose
    private Double inrPrice;
    /**
     * Boxed Boolean with three states: true, false, or null when synera_certified is absent.
     * Unboxing it in a condition throws NullPointerException on null, and readyToShip behaves the
     * same way.
     */
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    @Expose
    private Double price;
    @SerializedName("product_offer")
    @Expose
    private ProductOffer productOffer;
    /**
     * Held as a Long, so values beyond the int range still parse; it stays null when the key is
     * absent. Search also has a field bound to the same key.
     */
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Long promotionOfferEndTime;
    /**
     * Float, so the value is kept at float precision: widening it to double, as in arithmetic with
     * Doubles, shows the rounding, for example 4.3f becomes 4.300000190734863.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;
    @SerializedName("ready_to_ship")
    @Expose
    private Boolean readyToShip;
    @Expose
    private Sizes sizes;
    /**
     * The key string_symbol is bound here to stringSymbol, while Search and DesignReview bind the
     * same key to a field named strCurrencySymbol.
     */
    @SerializedName("string_symbol")
    @Expose
    private String stringSymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @Expose
    private String title;
    @SerializedName("total_review")
    @Expose
    private Integer totalReview;
    /**
     * Boxed Long read from wishlist_id; it is null when the key is absent or null, which no
     * numeric id can be confused with.
     */
    @SerializedName("wishlist_id")
    @Expose
    private Long wishListId;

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
     *     The designHref
     */
    public String getDesignHref() {
        return designHref;
    }

    /**
     * 
     * @return
     *     The designer
     */
    public String getDesigner() {
        return designer;
    }

    /**
     * 
     * @return
     *     The designerRating
     */
    public Object getDesignerRating() {
        return designerRating;
    }

    /**
     * 
     * @return
     *     The discountPercent
     */
    public Double getDiscountPercent() {
        return discountPercent;
    }

    /**
     * 
     * @return
     *     The discountPrice
     */
    public Double getDiscountPrice() {
        return discountPrice;
    }

    /**
     * 
     * @return
     *     The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The inrDiscountPrice
     */
    public Double getInrDiscountPrice() {
        return inrDiscountPrice;
    }

    /**
     * 
     * @return
     *     The inrPrice
     */
    public Double getInrPrice() {
        return inrPrice;
    }

    /**
     * 
     * @return
     *     The syneraCertified
     */
    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Double getPrice() {
        return price;
    }

    /**
     * 
     * @return
     *     The productOffer
     */
    public ProductOffer getProductOffer() {
        return productOffer;
    }

    /**
     * 
     * @return
     *     The promotionOfferEndTime
     */
    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public Float getRating() {
        return rating;
    }

    /**
     * 
     * @return
     *     The readyToShip
     */
    public Boolean getReadyToShip() {
        return readyToShip;
    }

    /**
     * 
     * @return
     *     The sizes
     */
    public Sizes getSizes() {
        return sizes;
    }

    /**
     * 
     * @return
     *     The stringSymbol
     */
    public String getStringSymbol() {
        return stringSymbol;
    }

    /**
     * 
     * @return
     *     The symbol
     */
    public String getSymbol() {
        return symbol;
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
     *     The totalReview
     */
    public Integer getTotalReview() {
        return totalReview;
    }

    /**
     * 
     * @return
     *     The wishListId
     */
    public Long getWishListId() {
        return wishListId;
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
     * @param designHref
     *     The design_href
     */
    public void setDesignHref(String designHref) {
        this.designHref = designHref;
    }

    /**
     * 
     * @param designer
     *     The designer
     */
    public void setDesigner(String designer) {
        this.designer = designer;
    }

    /**
     * 
     * @param designerRating
     *     The designer_rating
     */
    public void setDesignerRating(Object designerRating) {
        this.designerRating = designerRating;
    }

    /**
     * 
     * @param discountPercent
     *     The discount_percent
     */
    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * 
     * @param discountPrice
     *     The discount_price
     */
    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * 
     * @param hexSymbol
     *     The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @param inrDiscountPrice
     *     The inr_discount_price
     */
    public void setInrDiscountPrice(Double inrDiscountPrice) {
        this.inrDiscountPrice = inrDiscountPrice;
    }

    /**
     * 
     * @param inrPrice
     *     The inr_price
     */
    public void setInrPrice(Double inrPrice) {
        this.inrPrice = inrPrice;
    }

    /**
     * 
     * @param syneraCertified
     *     The synera_certified
     */
    public void setSyneraCertified(Boolean syneraCertified) {
        this.syneraCertified = syneraCertified;
    }

    /**
     * 
     * @param price
     *     The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * 
     * @param productOffer
     *     The product_offer
     */
    public void setProductOffer(ProductOffer productOffer) {
        this.productOffer = productOffer;
    }

    /**
     * 
     * @param promotionOfferEndTime
     *     The promotion_offer_end_time
     */
    public void setPromotionOfferEndTime(Long promotionOfferEndTime) {
        this.promotionOfferEndTime = promotionOfferEndTime;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(Float rating) {
        this.rating = rating;
    }

    /**
     * 
     * @param readyToShip
     *     The ready_to_ship
     */
    public void setReadyToShip(Boolean readyToShip) {
        this.readyToShip = readyToShip;
    }

    /**
     * 
     * @param sizes
     *     The sizes
     */
    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

    /**
     * 
     * @param stringSymbol
     *     The string_symbol
     */
    public void setStringSymbol(String stringSymbol) {
        this.stringSymbol = stringSymbol;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param totalReview
     *     The total_review
     */
    public void setTotalReview(Integer totalReview) {
        this.totalReview = totalReview;
    }

    /**
     * 
     * @param wishListId
     *     The wishlist_id
     */
    public void setWishListId(Long wishListId) {
        this.wishListId = wishListId;
    }
    /**
     * Builds the text by plain concatenation, listing the fields in a different order from their
     * declarations. A null field prints as null, and String fields are wrapped in single quotes,
     * so a null title gives 'null'. Nested sizes and productOffer add their own toString output,
     * and a numeric designerRating appears as a Double, so 4 prints as 4.0. Example: with id 7,
     * title Kurta, no designHref and price 1299.0, the result begins Design{id=7, title='Kurta',
     * designHref='null', price=1299.0.
     */
    @Override
    public String toString() {
        return "Design{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", designHref='" + designHref + '\'' +
                ", price=" + price +
                ", inrPrice=" + inrPrice +
                ", rating=" + rating +
                ", designerRating=" + designerRating +
                ", hexSymbol='" + hexSymbol + '\'' +
                ", symbol='" + symbol + '\'' +
                ", stringSymbol='" + stringSymbol + '\'' +
                ", discountPrice=" + discountPrice +
                ", inrDiscountPrice=" + inrDiscountPrice +
                ", discountPercent=" + discountPercent +
                ", designer='" + designer + '\'' +
                ", sizes=" + sizes +
                ", categoryName='" + categoryName + '\'' +
                ", promotionOfferEndTime=" + promotionOfferEndTime +
                ", syneraCertified=" + syneraCertified +
                ", productOffer=" + productOffer +
                ", totalReview=" + totalReview +
                ", readyToShip=" + readyToShip +
                ", wishListId=" + wishListId +
                '}';
    }
}
