/*
 * Models one variant of a product as Gson reads it: pricing, stock, a warehouse flag, a delivery
 * estimate and its list of option type values. All numeric and flag fields are boxed, so any key
 * absent from the JSON leaves them null, and code that unboxes them, such as comparing price with
 * discountPrice, must check for null first.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Variant {

    /**
     * Kept apart from price; nothing here checks that it is lower than price or that it is present
     * at all.
     */
    @Expose
    @SerializedName("discount_price")
    private Double discountPrice;
    @Expose
    private Integer id;
    @Expose
    @SerializedName("in_warehouse")
    private Boolean inWarehouse;
    /**
     * Starts as an empty list, so a response without option_type_values still yields a list that
     * can be iterated, though the setter may replace it with null.
     */
    @Expose
    @SerializedName("option_type_values")
    private List<OptionTypeValue> optionTypeValues = new ArrayList<OptionTypeValue>();
    @Expose
    private Double price;
    /**
     * Integer, not int, so zero and missing stay distinct: 0 means the JSON sent 0, and null means
     * no value was sent.
     */
    @Expose
    private Integer quantity;
    @Expose
    @SerializedName("variant_estimated_delivery_days")
    private Integer variantEstimatedDeliveryDays;

    /**
     * @return The discountPrice
     */
    public Double getDiscountPrice() {
        return discountPrice;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The inWarehouse
     */
    public Boolean getInWarehouse() {
        return inWarehouse;
    }

    /**
     * @return The optionTypeValues
     */
    public List<OptionTypeValue> getOptionTypeValues() {
        // Returns the live list, so edits by the caller change this variant.
        return optionTypeValues;
    }

    /**
     * @return The price
     */
    public Double getPrice() {
        return price;
    }

    /**
     * @return The quantity
     */
    public Integer getQuantity() {
        return quantity;
    }

    /**
     * @return The variantEstimatedDeliveryDays
     */
    public Integer getVariantEstimatedDeliveryDays() {
        return variantEstimatedDeliveryDays;
    }

    /**
     * @param discountPrice The discount_price
     */
    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param inWarehouse The in_warehouse
     */
    public void setInWarehouse(Boolean inWarehouse) {
        this.inWarehouse = inWarehouse;
    }

    /**
     * @param optionTypeValues The option_type_values
     */
    public void setOptionTypeValues(List<OptionTypeValue> optionTypeValues) {
        this.optionTypeValues = optionTypeValues;
    }

    /**
     * @param price The price
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * @param quantity The quantity
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * @param variantEstimatedDeliveryDays The variant_estimated_delivery_days
     */
    public void setVariantEstimatedDeliveryDays(Integer variantEstimatedDeliveryDays) {
        this.variantEstimatedDeliveryDays = variantEstimatedDeliveryDays;
    }

}
