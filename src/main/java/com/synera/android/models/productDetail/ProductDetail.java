package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.cart.ImpMessage;
import com.synera.android.models.ratings.Review;
import java.util.ArrayList;
import java.util.List;

public class ProductDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("designable_type")
    @Expose
    private String designableType;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("discount_percent")
    @Expose
    private Double discountPercent;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("master_image")
    @Expose
    private String masterImage;
    @SerializedName("images")
    @Expose
    private ArrayList<Image> images;
    @SerializedName("variants")
    @Expose
    private List<Variant> variants;
    @SerializedName("specifications")
    @Expose
    private Specifications specifications;
    @SerializedName("variant_size_chart")
    @Expose
    private VariantSizeChart variantSizeChart;
    @SerializedName("addon_types")
    @Expose
    private List<AddonType> addonTypes;
    @SerializedName("addon_products")
    @Expose
    private ArrayList<AddonProduct> addonProducts;
    @SerializedName("categories")
    @Expose
    private List<Category> categories;
    @SerializedName("designer")
    @Expose
    private Designer designer;
    @SerializedName("designer_rating")
    @Expose
    private Double designerRating;
    @SerializedName("average_rating")
    @Expose
    private Object averageRating;
    @SerializedName("total_review")
    @Expose
    private Integer totalReview;
    @SerializedName("latest_reviews")
    @Expose
    private List<Review> latestReviews;
    @SerializedName("review_opinion")
    @Expose
    private String reviewOpinion;
    @SerializedName("current_offers")
    @Expose
    private List<CurrentOffer> currentOffers;
    @SerializedName("product_offer")
    @Expose
    private ProductOffer productOffer;
    @SerializedName("promotion_offer_end_time")
    @Expose
    private Long promotionOfferEndTime;
    @SerializedName("ready_to_ship")
    @Expose
    private Boolean readyToShip;
    @SerializedName("rts_conditional_msg")
    @Expose
    private String rtsConditionalMsg;
    @SerializedName("estimated_delivery_days_count")
    @Expose
    private Integer estimatedDeliveryDaysCount;
    @SerializedName("shipping_charges_info")
    @Expose
    private String shippingChargesInfo;
    @SerializedName("package_details")
    @Expose
    private String packageDetails;
    @SerializedName("price_message")
    @Expose
    private ImpMessage priceMessage;
    @SerializedName("stitching_available")
    @Expose
    private Boolean stitchingAvailable;
    @SerializedName("synera_certified")
    @Expose
    private Boolean syneraCertified;
    @SerializedName("video_available")
    @Expose
    private Boolean video_available;
    @SerializedName("design_share_url")
    @Expose
    private String designShareUrl;
    @SerializedName("wishlist_id")
    @Expose
    private Integer wishlistId;
    @SerializedName("wishlist_count")
    @Expose
    private Integer wishlistCount;
    @SerializedName("brand_name")
    @Expose
    private String brand_name;
    @SerializedName("business_name")
    @Expose
    private String business_name;
    @SerializedName("business_address")
    @Expose
    private String business_address;
    @SerializedName("country_of_origin")
    @Expose
    private String country_of_origin;

    public static class Designer {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("positive_reviews")
        @Expose
        private String positiveReviews;
        @SerializedName("image")
        @Expose
        private String image;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPositiveReviews() {
            return positiveReviews;
        }

        public String getImage() {
            return image;
        }
    }

    public static class ProductOffer {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("msg")
        @Expose
        private String msg;
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("tnc")
        @Expose
        private String[] tnc;

        public String getType() {
            return type;
        }

        public String getMsg() {
            return msg;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String[] getTnc() {
            return tnc;
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesignableType() {
        return designableType;
    }

    public void setDesignableType(String designableType) {
        this.designableType = designableType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    public String getMasterImage() {
        return masterImage;
    }

    public void setMasterImage(String masterImage) {
        this.masterImage = masterImage;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    public Specifications getSpecifications() {
        return specifications;
    }

    public void setSpecifications(Specifications specifications) {
        this.specifications = specifications;
    }

    public VariantSizeChart getVariantSizeChart() {
        return variantSizeChart;
    }

    public void setVariantSizeChart(VariantSizeChart variantSizeChart) {
        this.variantSizeChart = variantSizeChart;
    }

    public List<AddonType> getAddonTypes() {
        return addonTypes;
    }

    public void setAddonTypes(List<AddonType> addonTypes) {
        this.addonTypes = addonTypes;
    }

    public ArrayList<AddonProduct> getAddonProducts() {
        return addonProducts;
    }

    public void setAddonProducts(ArrayList<AddonProduct> addonProducts) {
        this.addonProducts = addonProducts;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public Designer getDesigner() {
        return designer;
    }

    public void setDesigner(Designer designer) {
        this.designer = designer;
    }

    public Double getDesignerRating() {
        return designerRating;
    }

    public void setDesignerRating(Double designerRating) {
        this.designerRating = designerRating;
    }

    public Object getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Object averageRating) {
        this.averageRating = averageRating;
    }

    public Integer getTotalReview() {
        return totalReview;
    }

    public void setTotalReview(Integer totalReview) {
        this.totalReview = totalReview;
    }

    public List<Review> getLatestReviews() {
        return latestReviews;
    }

    public void setLatestReviews(List<Review> latestReviews) {
        this.latestReviews = latestReviews;
    }

    public String getReviewOpinion() {
        return reviewOpinion;
    }

    public void setReviewOpinion(String reviewOpinion) {
        this.reviewOpinion = reviewOpinion;
    }

    public List<CurrentOffer> getCurrentOffers() {
        return currentOffers;
    }

    public void setCurrentOffers(List<CurrentOffer> currentOffers) {
        this.currentOffers = currentOffers;
    }

    public ProductOffer getProductOffer() {
        return productOffer;
    }

    public void setProductOffer(ProductOffer productOffer) {
        this.productOffer = productOffer;
    }

    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    public void setPromotionOfferEndTime(Long promotionOfferEndTime) {
        this.promotionOfferEndTime = promotionOfferEndTime;
    }

    public Boolean getReadyToShip() {
        return readyToShip;
    }

    public void setReadyToShip(Boolean readyToShip) {
        this.readyToShip = readyToShip;
    }

    public String getRtsConditionalMsg() {
        return rtsConditionalMsg;
    }

    public void setRtsConditionalMsg(String rtsConditionalMsg) {
        this.rtsConditionalMsg = rtsConditionalMsg;
    }

    public Integer getEstimatedDeliveryDaysCount() {
        return estimatedDeliveryDaysCount;
    }

    public void setEstimatedDeliveryDaysCount(Integer estimatedDeliveryDaysCount) {
        this.estimatedDeliveryDaysCount = estimatedDeliveryDaysCount;
    }

    public String getShippingChargesInfo() {
        return shippingChargesInfo;
    }

    public void setShippingChargesInfo(String shippingChargesInfo) {
        this.shippingChargesInfo = shippingChargesInfo;
    }

    public String getPackageDetails() {
        return packageDetails;
    }

    public void setPackageDetails(String packageDetails) {
        this.packageDetails = packageDetails;
    }

    public ImpMessage getPriceMessage() {
        return priceMessage;
    }

    public void setPriceMessage(ImpMessage priceMessage) {
        this.priceMessage = priceMessage;
    }

    public Boolean getStitchingAvailable() {
        return stitchingAvailable;
    }

    public void setStitchingAvailable(Boolean stitchingAvailable) {
        this.stitchingAvailable = stitchingAvailable;
    }

    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    public void setSyneraCertified(Boolean syneraCertified) {
        this.syneraCertified = syneraCertified;
    }

    public Boolean getVideo_available() {
        return video_available;
    }

    public void setVideo_available(Boolean video_available) {
        this.video_available = video_available;
    }

    public String getDesignShareUrl() {
        return designShareUrl;
    }

    public void setDesignShareUrl(String designShareUrl) {
        this.designShareUrl = designShareUrl;
    }

    public Integer getWishlistId() {
        return wishlistId;
    }

    public void setWishlistId(Integer wishlistId) {
        this.wishlistId = wishlistId;
    }

    public Integer getWishlistCount() {
        return wishlistCount;
    }

    public void setWishlistCount(Integer wishlistCount) {
        this.wishlistCount = wishlistCount;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public String getCountry_of_origin() {
        return country_of_origin;
    }

    public void setCountry_of_origin(String country_of_origin) {
        this.country_of_origin = country_of_origin;
    }
}
