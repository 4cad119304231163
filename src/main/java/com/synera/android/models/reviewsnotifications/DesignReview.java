package com.synera.android.models.reviewsnotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.searchResults.Sizes;

public class DesignReview {

    /**
     * Boxed types are used throughout so that a key missing from the JSON leaves the field null
     * instead of zero or false. Callers must null-check before unboxing, or a NullPointerException
     * follows.
     */
    @SerializedName("average_rating")
    @Expose
    private Double averageRating;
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
     * The percent is an Integer here but a Double in searchResults.Design. A fractional value such
     * as 12.5 in this payload would make Gson fail rather than round.
     */
    @SerializedName("discount_percent")
    @Expose
    private Integer discountPercent;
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
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * This reuses the search results Sizes model, so a change to that class changes how this
     * payload parses too.
     */
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * JSON "string_symbol" maps to a field with a different Java name. Keep the annotation in step
     * with the server key, not with the field name.
     */
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    /**
     * This is stored as the text the server sends, so the client does no date arithmetic on it.
     */
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("total_review")
    @Expose
    private Integer totalReview;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * This is the rating given by the user in "user_id", which is separate from averageRating and
     * designerRating.
     */
    @SerializedName("user_rating")
    @Expose
    private Integer userRating;
    @SerializedName("user_review")
    @Expose
    private String userReview;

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
     *     The price
     */
    public Double getPrice() {
        return price;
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
     *     The state
     */
    public String getState() {
        return state;
    }

    /**
     * 
     * @return
     *     The strCurrencySymbol
     */
    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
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
     *     The timeAgo
     */
    public String getTimeAgo() {
        return timeAgo;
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
     *     The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * 
     * @return
     *     The userRating
     */
    public Integer getUserRating() {
        return userRating;
    }

    /**
     * 
     * @return
     *     The userReview
     */
    public String getUserReview() {
        return userReview;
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
     * @param price
     *     The price
     */
    public void setPrice(Double price) {
        this.price = price;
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
     * @param state
     *     The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 
     * @param strCurrencySymbol
     *     The string_symbol
     */
    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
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
     * @param timeAgo
     *     The time_ago
     */
    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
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
     * @param userId
     *     The user_id
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * 
     * @param userRating
     *     The user_rating
     */
    public void setUserRating(Integer userRating) {
        this.userRating = userRating;
    }

    /**
     * 
     * @param userReview
     *     The user_review
     */
    public void setUserReview(String userReview) {
        this.userReview = userReview;
    }

}
