/*
 * Maps a settings JSON object onto nine Boolean flags, each bound to its snake_case key through
 * @SerializedName and exposed through plain getters and setters. Gson fills the fields directly by
 * reflection, so the setters serve other code that builds or edits an instance.
 */
package com.synera.android.models.Settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {

    /**
     * Flags are Boolean wrappers, not boolean, so a key missing from the JSON leaves null;
     * unboxing such a result, as in if (settings.getDesignerCoupon()), throws
     * NullPointerException, while Boolean.TRUE.equals(settings.getDesignerCoupon()) treats null as
     * false.
     */
    @SerializedName("designer_coupon")
    @Expose
    private Boolean designerCoupon;
    @SerializedName("designer_new_uploads")
    @Expose
    private Boolean designerNewUploads;
    @SerializedName("designer_weekly_hot_selling")
    @Expose
    private Boolean designerWeeklyHotSelling;
    @SerializedName("price_drop_cart")
    @Expose
    private Boolean priceDropCart;
    @SerializedName("price_drop_wishlist")
    @Expose
    private Boolean priceDropWishlist;
    @SerializedName("quantity_drop_cart")
    @Expose
    private Boolean quantityDropCart;
    @SerializedName("quantity_drop_wishlist")
    @Expose
    private Boolean quantityDropWishlist;
    @SerializedName("user_rated_designs")
    @Expose
    private Boolean userRatedDesigns;
    @SerializedName("user_wishlist")
    @Expose
    private Boolean userWishlist;

    /**
     * @return The designerCoupon
     */
    public Boolean getDesignerCoupon() {
        return designerCoupon;
    }

    /**
     * @return The designerNewUploads
     */
    public Boolean getDesignerNewUploads() {
        return designerNewUploads;
    }

    /**
     * @return The designerWeeklyHotSelling
     */
    public Boolean getDesignerWeeklyHotSelling() {
        return designerWeeklyHotSelling;
    }

    /**
     * @return The priceDropCart
     */
    public Boolean getPriceDropCart() {
        return priceDropCart;
    }

    /**
     * @return The priceDropWishlist
     */
    public Boolean getPriceDropWishlist() {
        return priceDropWishlist;
    }

    /**
     * @return The quantityDropCart
     */
    public Boolean getQuantityDropCart() {
        return quantityDropCart;
    }

    /**
     * @return The quantityDropWishlist
     */
    public Boolean getQuantityDropWishlist() {
        return quantityDropWishlist;
    }

    /**
     * @return The userRatedDesigns
     */
    public Boolean getUserRatedDesigns() {
        return userRatedDesigns;
    }

    /**
     * @return The userWishlist
     */
    public Boolean getUserWishlist() {
        // Getters return the stored value unchanged, which is null when the key was absent or null
        // in the response.
        return userWishlist;
    }

    /**
     * @param designerCoupon The designer_coupon
     */
    public void setDesignerCoupon(Boolean designerCoupon) {
        // Setters store the value as given, including null; Gson leaves null fields out on output
        // unless serializeNulls is enabled, so a flag set to null drops its key from the JSON.
        this.designerCoupon = designerCoupon;
    }

    /**
     * @param designerNewUploads The designer_new_uploads
     */
    public void setDesignerNewUploads(Boolean designerNewUploads) {
        this.designerNewUploads = designerNewUploads;
    }

    /**
     * @param designerWeeklyHotSelling The designer_weekly_hot_selling
     */
    public void setDesignerWeeklyHotSelling(Boolean designerWeeklyHotSelling) {
        this.designerWeeklyHotSelling = designerWeeklyHotSelling;
    }

    /**
     * @param priceDropCart The price_drop_cart
     */
    public void setPriceDropCart(Boolean priceDropCart) {
        this.priceDropCart = priceDropCart;
    }

    /**
     * @param priceDropWishlist The price_drop_wishlist
     */
    public void setPriceDropWishlist(Boolean priceDropWishlist) {
        this.priceDropWishlist = priceDropWishlist;
    }

    /**
     * @param quantityDropCart The quantity_drop_cart
     */
    public void setQuantityDropCart(Boolean quantityDropCart) {
        this.quantityDropCart = quantityDropCart;
    }

    /**
     * @param quantityDropWishlist The quantity_drop_wishlist
     */
    public void setQuantityDropWishlist(Boolean quantityDropWishlist) {
        this.quantityDropWishlist = quantityDropWishlist;
    }

    /**
     * @param userRatedDesigns The user_rated_designs
     */
    public void setUserRatedDesigns(Boolean userRatedDesigns) {
        this.userRatedDesigns = userRatedDesigns;
    }

    /**
     * @param userWishlist The user_wishlist
     */
    public void setUserWishlist(Boolean userWishlist) {
        this.userWishlist = userWishlist;
    }
}
