package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of a wishlist push. The field names differ from Design, so the same field can come from
 * different JSON keys.
 */
public class PushWishList {

    /**
     * Carried as a String, unlike the Double price below. Any arithmetic needs parsing first, and
     * parsing fails on text that is not a number.
     */
    @SerializedName("actual_price")
    @Expose
    private String actualPrice;
    @SerializedName("cached_slug")
    @Expose
    private String cachedSlug;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Read from designer_name, whereas Design.designer is read from designer.
     */
    @SerializedName("designer_name")
    @Expose
    private String designer;
    @SerializedName("discount_percent")
    @Expose
    private Double discountPercent;
    /**
     * A String here but a Double in Design, so code shared between the two classes cannot pass
     * this value across without conversion.
     */
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    /**
     * A String here, while Design.grade is an Integer.
     */
    @SerializedName("grade")
    @Expose
    private String grade;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    /**
     * Takes design_id from this payload, so it matches Design.id, not wishlistId.
     */
    @SerializedName("design_id")
    @Expose
    private Integer id;
    /**
     * The only image field among these models. Design has no direct counterpart for it.
     */
    @SerializedName("design_image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("average_rating")
    @Expose
    private Float rating;
    /**
     * A String taken as sent. Nothing here works it out from actualPrice and discountPrice.
     */
    @SerializedName("reduced_amount")
    @Expose
    private String reducedAmount;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Has no SerializedName, so Gson reads the key "stock" from the field name. A missing key
     * leaves it at 0, and 0 is indistinguishable from real zero stock.
     */
    @Expose
    private int stock;
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("wishlist_id")
    @Expose
    private Integer wishlistId;

    /**
     *
     * @return
     * The actualPrice
     */
    public String getActualPrice() {
        return actualPrice;
    }

    /**
     *
     * @return
     * The cachedSlug
     */
    public String getCachedSlug() {
        return cachedSlug;
    }

    /**
     *
     * @return
     * The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     *
     * @return
     * The designer
     */
    public String getDesigner() {
        return designer;
    }

    /**
     *
     * @return
     * The discountPercent
     */
    public Double getDiscountPercent() {
        return discountPercent;
    }

    /**
     *
     * @return
     * The discountPrice
     */
    public String getDiscountPrice() {
        return discountPrice;
    }

    /**
     *
     * @return
     * The grade
     */
    public String getGrade() {
        return grade;
    }

    /**
     *
     * @return
     * The hexSymbol
     */
    public String getHexSymbol() {
        return hexSymbol;
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @return
     * The image
     */
    public String getImage() {
        return image;
    }

    /**
     *
     * @return
     * The price
     */
    public Double getPrice() {
        return price;
    }

    /**
     *
     * @return
     * The rating
     */
    public Float getRating() {
        return rating;
    }

    /**
     *
     * @return
     * The reducedAmount
     */
    public String getReducedAmount() {
        return reducedAmount;
    }

    /**
     *
     * @return
     * The state
     */
    public String getState() {
        return state;
    }

    /**
     *
     * @return
     * The stock
     */
    public int getStock() {
        return stock;
    }

    /**
     *
     * @return
     * The strCurrencySymbol
     */
    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    /**
     *
     * @return
     * The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @return
     * The wishlistId
     */
    public Integer getWishlistId() {
        return wishlistId;
    }

    /**
     *
     * @param actualPrice
     * The actual_price
     */
    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    /**
     *
     * @param cachedSlug
     * The cached_slug
     */
    public void setCachedSlug(String cachedSlug) {
        this.cachedSlug = cachedSlug;
    }

    /**
     *
     * @param categoryName
     * The category_name
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     *
     * @param designer
     * The designer_name
     */
    public void setDesigner(String designer) {
        this.designer = designer;
    }

    /**
     *
     * @param discountPercent
     * The discount_percent
     */
    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     *
     * @param discountPrice
     * The discount_price
     */
    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     *
     * @param grade
     * The grade
     */
    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     *
     * @param hexSymbol
     * The hex_symbol
     */
    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    /**
     *
     * @param id
     * The design_id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @param image
     * The design_image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     *
     * @param price
     * The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     *
     * @param rating
     * The average_rating
     */
    public void setRating(Float rating) {
        this.rating = rating;
    }

    /**
     *
     * @param reducedAmount
     * The reduced_amount
     */
    public void setReducedAmount(String reducedAmount) {
        this.reducedAmount = reducedAmount;
    }

    /**
     *
     * @param state
     * The state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     *
     * @param stock
     * The stock
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     *
     * @param strCurrencySymbol
     * The string_symbol
     */
    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    /**
     *
     * @param symbol
     * The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @param wishlistId
     * The wishlist_id
     */
    public void setWishlistId(Integer wishlistId) {
        this.wishlistId = wishlistId;
    }

}
