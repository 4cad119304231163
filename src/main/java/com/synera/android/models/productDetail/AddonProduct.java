/*
 * Parses a product offered as an add-on: id, title, master image, prices, state and its variants,
 * all read straight from the keys in the annotations.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AddonProduct {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("master_image")
    @Expose
    private String masterImage;
    /**
     * All three price fields are boxed Doubles, so each can be null on its own when its key is
     * absent; check before any arithmetic.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("discount_price")
    @Expose
    private Double discountPrice;
    @SerializedName("discount_percent")
    @Expose
    private Double discountPercent;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Uses the Variant type from this package.
     */
    @SerializedName("variants")
    @Expose
    private List<Variant> variants;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMasterImage() {
        return masterImage;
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

    public String getState() {
        return state;
    }

    public List<Variant> getVariants() {
        return variants;
    }
}
