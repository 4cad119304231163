package com.synera.android.models.feeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.productDetail.Image;

import java.util.ArrayList;

/**
 * One design card in the feed, parsed by Gson. Every field is boxed or a reference, so any key
 * that is absent stays null and has to be checked before unboxing or use.
 */
public class FeedDesign {

    @SerializedName("average_rating")
    @Expose
    private Float averageRating;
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
    @SerializedName("design_share_url")
    @Expose
    private String designShareUrl;
    @SerializedName("designer")
    @Expose
    private String designer;
    @SerializedName("designer_id")
    @Expose
    private Integer designerId;
    @SerializedName("designer_image")
    @Expose
    private String designerImage;
    @SerializedName("designer_rating")
    @Expose
    private Double designerRating;
    @SerializedName("discount_percent")
    @Expose
    private Integer discountPercent;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("grade")
    @Expose
    private Integer grade;
    /**
     * Three separate currency-symbol fields exist (hex, string and plain), and each is filled only
     * from its own key.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images = new ArrayList<Image>();
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Long promotionOfferEndTime;
    @SerializedName("product_offer")
    @Expose
    private ProductOffer productOffer;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("string_symbol")
    @Expose
    private String stringSymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The Java name differs from its key: "total_designer_designs" is mapped to totalDesigns, so
     * renaming the key in the annotation changes what gets parsed.
     */
    @SerializedName("total_designer_designs")
    @Expose
    private Integer totalDesigns;
    @SerializedName("total_review")
    @Expose
    private Integer totalReview;
    /**
     * Has no SerializedName, so Gson matches the JSON key "type" by the field name. Renaming this
     * field changes which key is read.
     */
    @Expose
    private String type;
    @SerializedName("wishlist_count")
    @Expose
    private Integer wishlistCount;
    @SerializedName("wishlist_id")
    @Expose
    private Object wishlistId;

    /**
     * @return The averageRating
     */
    public Float getAverageRating() {
        return averageRating;
    }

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
     * @return The designShareUrl
     */
    public String getDesignShareUrl() {
        return designShareUrl;
    }

    /**
     * @return The designer
     */
    public String getDesigner() {
        return designer;
    }

    /**
     * @return The designerId
     */
    public Integer getDesignerId() {
        return designerId;
    }

    /**
     * @return The designerImage
     */
    public String getDesignerImage() {
        return designerImage;
    }

    /**
     * @return The designerRating
     */
    public Double getDesignerRating() {
        return designerRating;
    }

    /**
     * @return The discountPercent
     */
    public Integer getDiscountPercent() {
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
     * @return The images
     */
    public ArrayList<Image> getImages() {
        // Returns the live list, so changes by the caller affect this design.
        return images;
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
     * @return The promotionOfferEndTime
     */
    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    /**
     * @return The productOffer
     */
    public ProductOffer getProductOffer() {
        return productOffer;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @return The stringSymbol
     */
    public String getStringSymbol() {
        return stringSymbol;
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
     * @return The totalDesigns
     */
    public Integer getTotalDesigns() {
        return totalDesigns;
    }

    /**
     * @return The totalReview
     */
    public Object getTotalReview() {
        // Declared to return Object even though the field is Integer, so callers have to cast to
        // get the number. The setter, by contrast, takes an Integer.
        return totalReview;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @return The wishlistCount
     */
    public Integer getWishlistCount() {
        return wishlistCount;
    }

    /**
     * @return The wishlistId
     */
    public Object getWishlistId() {
        return wishlistId;
    }

    /**
     * @param averageRating The average_rating
     */
    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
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
     * @param designShareUrl The design_share_url
     */
    public void setDesignShareUrl(String designShareUrl) {
        this.designShareUrl = designShareUrl;
    }

    /**
     * @param designer The designer
     */
    public void setDesigner(String designer) {
        this.designer = designer;
    }

    /**
     * @param designerId The designer_id
     */
    public void setDesignerId(Integer designerId) {
        this.designerId = designerId;
    }

    /**
     * @param designerImage The designer_image
     */
    public void setDesignerImage(String designerImage) {
        this.designerImage = designerImage;
    }

    /**
     * @param designerRating The designer_rating
     */
    public void setDesignerRating(Double designerRating) {
        this.designerRating = designerRating;
    }

    /**
     * @param discountPercent The discount_percent
     */
    public void setDiscountPercent(Integer discountPercent) {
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
     * @param images The images
     */
    public void setImages(ArrayList<Image> images) {
        this.images = images;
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
     * @param promotionOfferEndTime The promotion_offer_end_time
     */
    public void setPromotionOfferEndTime(Long promotionOfferEndTime) {
        this.promotionOfferEndTime = promotionOfferEndTime;
    }

    /**
     * @param productOffer The product_offer
     */
    public void setProductOffer(ProductOffer productOffer) {
        this.productOffer = productOffer;
    }

    /**
     * @param state The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @param stringSymbol The string_symbol
     */
    public void setStringSymbol(String stringSymbol) {
        this.stringSymbol = stringSymbol;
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
     * @param totalDesigns The total_designer_designs
     */
    public void setTotalDesigns(Integer totalDesigns) {
        this.totalDesigns = totalDesigns;
    }

    /**
     * @param totalReview The total_review
     */
    public void setTotalReview(Integer totalReview) {
        this.totalReview = totalReview;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param wishlistCount The wishlist_count
     */
    public void setWishlistCount(Integer wishlistCount) {
        this.wishlistCount = wishlistCount;
    }

    /**
     * @param wishlistId The wishlist_id
     */
    public void setWishlistId(Object wishlistId) {
        this.wishlistId = wishlistId;
    }

}
