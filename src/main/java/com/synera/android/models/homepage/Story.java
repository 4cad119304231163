/*
 * Holds one story entry that Gson fills from JSON, mapping each snake_case key in @SerializedName
 * onto a field, with a nested Sizes object for its size-specific strings. Values are stored
 * exactly as received: nothing here computes prices, discounts or ratings from one another, and no
 * setter validates its argument. Boxed fields (Integer, Double, Boolean) are null when their key
 * is absent, while the one primitive field, is_variant, falls back to false. Gson builds instances
 * through the no-argument constructor, and the 32-argument constructor copies every field except
 * is_variant.
 */
package com.synera.android.models.homepage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Story {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number like 12 arrives as
     * Double 12.0, a string stays a String, and null stays null. Callers must check the type
     * before casting.
     */
    @SerializedName("total_review")
    @Expose
    private Object totalReview;
    /**
     * The blank line is harmless; both annotations still apply to syneraCertified.
     */
    @SerializedName("synera_certified")
    @Expose

    private Boolean syneraCertified;
    /**
     * Boxed Boolean, so an absent or JSON-null key gives null, and unboxing it, as in if
     * (getPremium()), would throw NullPointerException.
     */
    @SerializedName("premium")
    @Expose
    private Boolean premium;
    /**
     * category_name and category_id are stored separately, and nothing keeps the name matching the
     * id.
     */
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("design_path")
    @Expose
    private String designPath;
    /**
     * hex_symbol, symbol and string_symbol are three independent strings; none is derived from or
     * checked against the others.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("string_symbol")
    @Expose
    private String stringSymbol;
    /**
     * Prices are Doubles held as received. price, inrPrice, discountPrice and inrDiscountPrice are
     * adjacent Double parameters in the long constructor, so their order there must match this
     * field order.
     */
    @SerializedName("price")
    @Expose
    private Double price;

    /**
     * Primitive boolean, so a missing or null is_variant_present leaves it false. It is also the
     * only field the long constructor does not set, so objects built that way report false until
     * setIs_variant is called.
     */
    @SerializedName("is_variant_present")
    @Expose

    private boolean is_variant;
    @SerializedName("inr_price")
    @Expose
    private Double inrPrice;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("inr_discount_price")
    @Expose
    private Double inrDiscountPrice;
    /**
     * Stored as sent, not computed. A price of 1000.0 with a discountPrice of 800.0 does not make
     * this 20; it holds whatever discount_percent carried, or null.
     */
    @SerializedName("discount_percent")
    @Expose
    private Integer discountPercent;
    @SerializedName("designer")
    @Expose
    private String designer;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("cached_slug")
    @Expose
    private String cachedSlug;
    /**
     * designer_rating, rating and average_rating are three separate Doubles, and no relation is
     * kept between them.
     */
    @SerializedName("designer_rating")
    @Expose
    private Double designerRating;
    /**
     * Kept as a free-form String; no set of allowed values is enforced here.
     */
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Nullable Integer that nothing here decrements or checks, so callers must tell a stock of 0
     * apart from an absent stock (null).
     */
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Nullable Integer, so an absent likes_count gives null rather than 0.
     */
    @SerializedName("likes_count")
    @Expose
    private Integer likesCount;
    /**
     * Boxed Boolean like premium, so null must be handled before it is used as a condition.
     */
    @SerializedName("ready_to_ship")
    @Expose
    private Boolean readyToShip;
    /**
     * Typed Object, while designer_discount_end_time is a String. A JSON string here stays a
     * String and a number becomes a Double; neither is parsed into a time.
     */
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Object promotionOfferEndTime;
    @SerializedName("grade")
    @Expose
    private Integer grade;
    /**
     * A nested JSON object is decoded into a Sizes through its no-argument constructor. An absent
     * key leaves null, so getSizes().getThumb() needs a null check first.
     */
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    @SerializedName("rating")
    @Expose
    private Double rating;
    /**
     * Typed Object, so a numeric wishlist_id of 42 comes back as Double 42.0, and casting it to
     * Integer would throw ClassCastException.
     */
    @SerializedName("wishlist_id")
    @Expose
    private Object wishlistId;
    @SerializedName("designer_discount_end_time")
    @Expose
    private String designerDiscountEndTime;

    /**
     * Leaves every boxed field null and is_variant false; Gson uses this constructor before
     * filling fields from JSON.
     */
    public Story() {
    }

    /**
     * Assigns all 32 parameters positionally to the fields of the same names. Many neighbouring
     * parameters share a type, such as the four Doubles from price on, so swapped arguments
     * compile and store values in the wrong fields. is_variant is not among the parameters.
     */
    public Story(Integer id, String title, Double averageRating, Object totalReview, Boolean syneraCertified, Boolean premium, String categoryName, Integer categoryId, String designPath, String hexSymbol, String symbol, String stringSymbol, Double price, Double inrPrice, Double discountPrice, Double inrDiscountPrice, Integer discountPercent, String designer, String brand, String cachedSlug, Double designerRating, String state, Integer stock, String type, Integer likesCount, Boolean readyToShip, Object promotionOfferEndTime, Integer grade, Sizes sizes, Double rating, Object wishlistId, String designerDiscountEndTime) {
        this.id = id;
        this.title = title;
        this.averageRating = averageRating;
        this.totalReview = totalReview;
        this.syneraCertified = syneraCertified;
        this.premium = premium;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.designPath = designPath;
        this.hexSymbol = hexSymbol;
        this.symbol = symbol;
        this.stringSymbol = stringSymbol;
        this.price = price;
        this.inrPrice = inrPrice;
        this.discountPrice = discountPrice;
        this.inrDiscountPrice = inrDiscountPrice;
        this.discountPercent = discountPercent;
        this.designer = designer;
        this.brand = brand;
        this.cachedSlug = cachedSlug;
        this.designerRating = designerRating;
        this.state = state;
        this.stock = stock;
        this.type = type;
        this.likesCount = likesCount;
        this.readyToShip = readyToShip;
        this.promotionOfferEndTime = promotionOfferEndTime;
        this.grade = grade;
        this.sizes = sizes;
        this.rating = rating;
        this.wishlistId = wishlistId;
        this.designerDiscountEndTime = designerDiscountEndTime;
    }

    /**
     * 
     * @return
     *     The averageRating
     */
    public Double getAverageRating() {
        return averageRating;
    }

    /**
     * 
     * @return
     *     The brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * 
     * @return
     *     The cachedSlug
     */
    public String getCachedSlug() {
        return cachedSlug;
    }

    /**
     * 
     * @return
     *     The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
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
     *     The designPath
     */
    public String getDesignPath() {
        return designPath;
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
     *     The designerDiscountEndTime
     */
    public String getDesignerDiscountEndTime() {
        return designerDiscountEndTime;
    }

    /**
     * 
     * @return
     *     The designerRating
     */
    public Double getDesignerRating() {
        return designerRating;
    }

    /**
     * 
     * @return
     *     The discountPercent
     */
    public Integer getDiscountPercent() {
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
     *     The grade
     */
    public Integer getGrade() {
        return grade;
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
     * Returns the primitive, so unlike the Boolean getters such as getPremium it is never null.
     */
    public boolean getIs_variant() {
        return is_variant;
    }

    /**
     * 
     * @return
     *     The likesCount
     */
    public Integer getLikesCount() {
        return likesCount;
    }

    /**
     * 
     * @return
     *     The syneraCertified
     */
    public Boolean getSyneraCertified() {
        // May return null when synera_certified was absent. Boolean.TRUE.equals(...) avoids the
        // NullPointerException that unboxing would throw.
        return syneraCertified;
    }

    /**
     * 
     * @return
     *     The premium
     */
    public Boolean getPremium() {
        return premium;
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
     *     The promotionOfferEndTime
     */
    public Object getPromotionOfferEndTime() {
        return promotionOfferEndTime;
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
        // Returns the shared Sizes instance, so changes made through its setters show up in this
        // Story.
        return sizes;
    }

    /**
     * 
     * @return
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @return
     *     The stock
     */
    public Integer getStock() {
        return stock;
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
    public Object getTotalReview() {
        return totalReview;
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
     *     The wishlistId
     */
    public Object getWishlistId() {
        // Returns the stored Object unchanged, so the Double-versus-Integer check described for
        // the field applies here.
        return wishlistId;
    }

    /**
     * 
     * @param averageRating
     *     The average_rating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * 
     * @param brand
     *     The brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * 
     * @param cachedSlug
     *     The cached_slug
     */
    public void setCachedSlug(String cachedSlug) {
        this.cachedSlug = cachedSlug;
    }

    /**
     * 
     * @param categoryId
     *     The category_id
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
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
     * @param designPath
     *     The design_path
     */
    public void setDesignPath(String designPath) {
        this.designPath = designPath;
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
     * @param designerDiscountEndTime
     *     The designer_discount_end_time
     */
    public void setDesignerDiscountEndTime(String designerDiscountEndTime) {
        this.designerDiscountEndTime = designerDiscountEndTime;
    }

    /**
     * 
     * @param designerRating
     *     The designer_rating
     */
    public void setDesignerRating(Double designerRating) {
        this.designerRating = designerRating;
    }

    /**
     * 
     * @param discountPercent
     *     The discount_percent
     */
    public void setDiscountPercent(Integer discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * 
     * @param discountPrice
     *     The discount_price
     */
    public void setDiscountPrice(Double discountPrice) {
        // Replaces only discountPrice. discountPercent and inrDiscountPrice keep their old values,
        // so they must be updated separately if they are to agree.
        this.discountPrice = discountPrice;
    }

    /**
     * 
     * @param grade
     *     The grade
     */
    public void setGrade(Integer grade) {
        this.grade = grade;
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

    public void setIs_variant(boolean is_variant) {
        // Takes a primitive, so the flag can never become null; false is the only default value.
        this.is_variant = is_variant;
    }

    /**
     * 
     * @param likesCount
     *     The likes_count
     */
    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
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
     * @param premium
     *     The premium
     */
    public void setPremium(Boolean premium) {
        this.premium = premium;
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
     * @param promotionOfferEndTime
     *     The promotion_offer_end_time
     */
    public void setPromotionOfferEndTime(Object promotionOfferEndTime) {
        // Accepts any Object, so whatever type is stored here is what getPromotionOfferEndTime
        // hands back.
        this.promotionOfferEndTime = promotionOfferEndTime;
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
        // Stores the reference without copying. null is accepted, and getSizes then returns null.
        this.sizes = sizes;
    }

    /**
     * 
     * @param state
     *     The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @param stock
     *     The stock
     */
    public void setStock(Integer stock) {
        this.stock = stock;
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
    public void setTotalReview(Object totalReview) {
        this.totalReview = totalReview;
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
     * @param wishlistId
     *     The wishlist_id
     */
    public void setWishlistId(Object wishlistId) {
        // Any type may be stored, including Integer, so after this call getWishlistId may no
        // longer return the Double that Gson would produce.
        this.wishlistId = wishlistId;
    }

}
