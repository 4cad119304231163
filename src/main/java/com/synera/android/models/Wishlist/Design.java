package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.productDetail.Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one design in a wishlist response. Every field is a boxed type except stock, so a
 * key missing from the JSON leaves null in those fields and 0 in stock.
 */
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
    /**
     * Sent by the server together with discountPrice. Nothing in this class works one out from the
     * other, so the two can disagree.
     */
    @SerializedName("discount_percent")
    @Expose
    private Double discountPercent;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("grade")
    @Expose
    private Integer grade;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Rupee prices kept apart from price and discountPrice, which are in the currency named by
     * symbol and strCurrencySymbol.
     */
    @SerializedName("inr_discount_price")
    @Expose
    private Double inrDiscountPrice;
    @SerializedName("inr_price")
    @Expose
    private Double inrPrice;
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Filled from the JSON key average_rating, not rating, so renaming this field leaves the
     * mapping as it is.
     */
    @SerializedName("average_rating")
    @Expose
    private Float rating;
    @SerializedName("ready_to_ship")
    @Expose
    private Boolean readyToShip;
    /**
     * Sizes is a class in this package, separate from the variant list below, and Gson fills the
     * two independently.
     */
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * With no SerializedName, Gson reads the key "stock" from the field name itself, so renaming
     * this field changes the JSON key it reads.
     */
    @Expose
    private int stock;
    /**
     * The JSON key is string_symbol. It is kept beside hexSymbol and symbol, and the three are
     * never checked against each other here.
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
    /**
     * Mapped from the JSON key variants and holds productDetail Variant, not WishlistVariants. It
     * starts as an empty list, so with the key absent it stays empty, but an explicit JSON null
     * makes it null.
     */
    @SerializedName("variants")
    @Expose
    private List<Variant> sizevariants = new ArrayList<Variant>();
    @SerializedName("wishlist_id")
    @Expose
    private Integer wishlistId;

    /**
     * @return The brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * @return The cachedSlug
     */
    public String getCachedSlug() {
        return cachedSlug;
    }

    /**
     * @return The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @return The designPath
     */
    public String getDesignPath() {
        return designPath;
    }

    /**
     * @return The designer
     */
    public String getDesigner() {
        return designer;
    }

    /**
     * @return The discountPercent
     */
    public Double getDiscountPercent() {
        return discountPercent;
    }

    /**
     * @return The discountPrice
     */
    public Double getDiscountPrice() {
        return discountPrice;
    }

    /**
     * @return The grade
     */
    public Integer getGrade() {
        return grade;
    }

    /**
     * @return The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The inrDiscountPrice
     */
    public Double getInrDiscountPrice() {
        return inrDiscountPrice;
    }

    /**
     * @return The inrPrice
     */
    public Double getInrPrice() {
        return inrPrice;
    }

    /**
     * @return The syneraCertified
     */
    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    /**
     * @return The price
     */
    public Double getPrice() {
        return price;
    }

    /**
     * @return The rating
     */
    public Float getRating() {
        return rating;
    }


    /**
     * @return The readyToShip
     */
    public Boolean getReadyToShip() {
        return readyToShip;
    }

    /**
     * @return The sizes
     */
    public Sizes getSizes() {
        return sizes;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @return The stock
     */
    public int getStock() {
        return stock;
    }

    /**
     * @return The strCurrencySymbol
     */
    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    /**
     * @return The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return The totalReview
     */
    public Integer getTotalReview() {
        return totalReview;
    }

    /**
     * @return The sizevariants
     */
    public List<Variant> getVariants() {
        return sizevariants;
    }

    /**
     * @return The wishlistId
     */
    public Integer getWishlistId() {
        return wishlistId;
    }

    /**
     * @param brand The brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * @param cachedSlug The cached_slug
     */
    public void setCachedSlug(String cachedSlug) {
        this.cachedSlug = cachedSlug;
    }

    /**
     * @param categoryName The category_name
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * @param designPath The design_path
     */
    public void setDesignPath(String designPath) {
        this.designPath = designPath;
    }

    /**
     * @param designer The designer
     */
    public void setDesigner(String designer) {
        this.designer = designer;
    }

    /**
     * @param discountPercent The discount_percent
     */
    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * @param discountPrice The discount_price
     */
    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * @param grade The grade
     */
    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    /**
     * @param hexSymbol The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param inrDiscountPrice The inr_discount_price
     */
    public void setInrDiscountPrice(Double inrDiscountPrice) {
        this.inrDiscountPrice = inrDiscountPrice;
    }

    /**
     * @param inrPrice The inr_price
     */
    public void setInrPrice(Double inrPrice) {
        this.inrPrice = inrPrice;
    }

    /**
     * @param syneraCertified The synera_certified
     */
    public void setSyneraCertified(Boolean syneraCertified) {
        this.syneraCertified = syneraCertified;
    }

    /**
     * @param price The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * @param rating The rating
     */
    public void setRating(Float rating) {
        this.rating = rating;
    }


    /**
     * @param readyToShip The ready_to_ship
     */
    public void setReadyToShip(Boolean readyToShip) {
        this.readyToShip = readyToShip;
    }

    /**
     * @param sizes The sizes
     */
    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @param stock The stock
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * @param strCurrencySymbol The string_symbol
     */
    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    /**
     * @param symbol The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param totalReview The total_review
     */
    public void setTotalReview(Integer totalReview) {
        this.totalReview = totalReview;
    }

    /**
     * @param sizevariants The variants
     */
    public void setVariants(List<Variant> sizevariants) {
        this.sizevariants = sizevariants;
    }

    /**
     * @param wishlistId The wishlist_id
     */
    public void setWishlistId(Integer wishlistId) {
        this.wishlistId = wishlistId;
    }

    /**
     * A boxed Long, so null means the JSON gave no end time. The unit is whatever the server
     * sends, as nothing here converts it.
     */
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Long promotionOfferEndTime;

    /**
     * ProductOffer is a class in this package. It stays null when the response has no
     * product_offer.
     */
    @SerializedName("product_offer")
    @Expose
    private ProductOffer productOffer;

    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    public void setPromotionOfferEndTime(Long promotionOfferEndTime) {
        this.promotionOfferEndTime = promotionOfferEndTime;
    }

    public ProductOffer getProductOffer() {
        return productOffer;
    }

    public void setProductOffer(ProductOffer productOffer) {
        this.productOffer = productOffer;
    }
}
