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

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getDesignableType() {
        return designableType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getState() {
        return state;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getPrice() {
        return price;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public String getMasterImage() {
        return masterImage;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    public List<Variant> getVariants() {
        return variants;
    }

    public Specifications getSpecifications() {
        return specifications;
    }

    public VariantSizeChart getVariantSizeChart() {
        return variantSizeChart;
    }

    public List<AddonType> getAddonTypes() {
        return addonTypes;
    }

    public ArrayList<AddonProduct> getAddonProducts() {
        return addonProducts;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Designer getDesigner() {
        return designer;
    }

    public Double getDesignerRating() {
        return designerRating;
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

    public String getReviewOpinion() {
        return reviewOpinion;
    }

    public List<CurrentOffer> getCurrentOffers() {
        return currentOffers;
    }

    public ProductOffer getProductOffer() {
        return productOffer;
    }

    public Long getPromotionOfferEndTime() {
        return promotionOfferEndTime;
    }

    public Boolean getReadyToShip() {
        return readyToShip;
    }

    public String getRtsConditionalMsg() {
        return rtsConditionalMsg;
    }

    public Integer getEstimatedDeliveryDaysCount() {
        return estimatedDeliveryDaysCount;
    }

    public String getShippingChargesInfo() {
        return shippingChargesInfo;
    }

    public String getPackageDetails() {
        return packageDetails;
    }

    public ImpMessage getPriceMessage() {
        return priceMessage;
    }

    public Boolean getStitchingAvailable() {
        return stitchingAvailable;
    }

    public Boolean getSyneraCertified() {
        return syneraCertified;
    }

    public Boolean getVideo_available() {
        return video_available;
    }

    public String getDesignShareUrl() {
        return designShareUrl;
    }

    public Integer getWishlistId() {
        return wishlistId;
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

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public String getCountry_of_origin() {
        return country_of_origin;
    }
}
