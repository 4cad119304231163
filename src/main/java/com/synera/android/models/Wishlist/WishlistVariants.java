/*
 * Gson model of one variant entry: a price and discount price, an id, a warehouse flag, a
 * quantity, an estimated delivery day count, and a list of option_type_values entries. All fields
 * are filled by Gson from JSON keys and read back through plain getters and setters; the class has
 * no logic of its own.
 */
package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WishlistVariants {

    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("in_warehouse")
    @Expose
    private Boolean inWarehouse;
    @Expose
    private Double price;
    @Expose
    private Integer quantity;
    @SerializedName("variant_estimated_delivery_days")
    @Expose
    private Integer variantEstimatedDeliveryDays;
    @SerializedName("option_type_values")
    @Expose
    private List<option_type_values> woptionTypeValues = new ArrayList<option_type_values>();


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
     *     The inWarehouse
     */
    public Boolean getInWarehouse() {
        return inWarehouse;
    }

    /**
     * 
     * @param inWarehouse
     *     The in_warehouse
     */
    public void setInWarehouse(Boolean inWarehouse) {
        this.inWarehouse = inWarehouse;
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
     *     The quantity
     */
    public Integer getQuantity() {
        return quantity;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @return
     *     The variantEstimatedDeliveryDays
     */
    public Integer getVariantEstimatedDeliveryDays() {
        return variantEstimatedDeliveryDays;
    }

    /**
     * 
     * @param variantEstimatedDeliveryDays
     *     The variant_estimated_delivery_days
     */
    public void setVariantEstimatedDeliveryDays(Integer variantEstimatedDeliveryDays) {
        this.variantEstimatedDeliveryDays = variantEstimatedDeliveryDays;
    }

    /**
     *
     * @return
     * The option_type_values
     */
    public List<option_type_values> getWoptionTypeValues() {
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // object's state.
        return woptionTypeValues;
    }

    /**
     *
     * @param woptionTypeValues
     * The option_type_values
     */
    public void setWoptionTypeValues(List<option_type_values> woptionTypeValues) {
        this.woptionTypeValues = woptionTypeValues;
    }

}
