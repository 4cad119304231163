package com.synera.android.models.weeklyHotSelling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of the weekly hot-selling list. Each field is filled from the JSON key
 * named in its SerializedName, so a Java field can be renamed freely while the key must stay.
 * Expose matters only when the Gson instance excludes fields without that annotation; a field
 * added here without Expose would then stay null.
 */
public class Design {

    /**
     * All numeric fields are boxed types, so a missing or JSON null key leaves them null instead
     * of zero. Callers that unbox, for example doing arithmetic on getPrice(), throw a
     * NullPointerException on such a response.
     */
    @Expose
    @SerializedName("average_rating")
    private Double averageRating;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("cached_slug")
    private String cachedSlug;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("design_path")
    private String designPath;
    @Expose
    @SerializedName("designer")
    private String designer;
    @Expose
    @SerializedName("designer_rating")
    private Double designerRating;
    /**
     * Kept as its own field beside discountPrice and price. Nothing here derives one from the
     * other, so a response may carry values that do not agree.
     */
    @Expose
    @SerializedName("discount_percent")
    private Double discountPercent;
    @Expose
    @SerializedName("discount_price")
    private Double discountPrice;
    @Expose
    @SerializedName("grade")
    private Integer grade;
    @Expose
    @SerializedName("hex_symbol")
    private String hexSymbol;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("price")
    private Double price;
    /**
     * Typed as String, unlike the other counts, so a JSON number or string both parse. Callers
     * that need a number must parse it themselves and handle null or non-numeric text.
     */
    @Expose
    @SerializedName("sell_count")
    private String sellCount;
    /**
     * Nested object. It is null when the key is absent, so image lookups must check it before
     * calling its getters.
     */
    @Expose
    @SerializedName("sizes")
    private Sizes sizes;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * The field name differs from its key "string_symbol". Only the SerializedName value ties the
     * two together, so it must keep matching the server's key.
     */
    @Expose
    @SerializedName("string_symbol")
    private String strCurrencySymbol;
    /**
     * Three separate symbol fields are kept: hex_symbol, string_symbol and symbol. Each is read
     * from its own key and none is filled from another.
     */
    @Expose
    @SerializedName("symbol")
    private String symbol;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("total_review")
    private Integer totalReview;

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
     * @param averageRating
     *     The average_rating
     */
    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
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
     * @param brand
     *     The brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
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
     * @param cachedSlug
     *     The cached_slug
     */
    public void setCachedSlug(String cachedSlug) {
        this.cachedSlug = cachedSlug;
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
     * @param categoryName
     *     The category_name
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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
     * @param designPath
     *     The design_path
     */
    public void setDesignPath(String designPath) {
        this.designPath = designPath;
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
     * @param designer
     *     The designer
     */
    public void setDesigner(String designer) {
        this.designer = designer;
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
     * @param designerRating
     *     The designer_rating
     */
    public void setDesignerRating(Double designerRating) {
        this.designerRating = designerRating;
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
     * @param discountPercent
     *     The discount_percent
     */
    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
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
     * @param discountPrice
     *     The discount_price
     */
    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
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
     * @param grade
     *     The grade
     */
    public void setGrade(Integer grade) {
        this.grade = grade;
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
     * @param hexSymbol
     *     The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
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
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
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
     * @param price
     *     The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The sellCount
     */
    public String getSellCount() {
        return sellCount;
    }

    /**
     * 
     * @param sellCount
     *     The sell_count
     */
    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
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
     * @param sizes
     *     The sizes
     */
    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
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
     * @param state
     *     The state
     */
    public void setState(String state) {
        this.state = state;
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
     * @param strCurrencySymbol
     *     The string_symbol
     */
    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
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
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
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
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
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
     * @param totalReview
     *     The total_review
     */
    public void setTotalReview(Integer totalReview) {
        this.totalReview = totalReview;
    }

}
