/*
 * Parses one choice within an AddonType: p_name, description, price, msg, rts and timing fields,
 * stitching details, a size chart and the option types that hang under it. It adds one field of
 * its own, the selected standard stitching size, which Gson leaves out when it requires @Expose.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AddonTypeValue {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("p_name")
    @Expose
    private String pName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Boxed Double, so it is null when absent, unlike hasChild, which defaults to false.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("rts")
    @Expose
    private String rts;
    @SerializedName("rts_prod_time")
    @Expose
    private Integer rts_prod_time;
    @SerializedName("delivery_days")
    @Expose
    private Integer delivery_days;
    @SerializedName("prod_time")
    @Expose
    private Integer prodTime;
    /**
     * Primitive, so a missing "has_child" reads as false; its setter lets callers change it after
     * parsing.
     */
    @SerializedName("has_child")
    @Expose
    private boolean hasChild;
    @SerializedName("show_stitching_bust_message")
    @Expose
    private Boolean showStitchingBustMessage;
    @SerializedName("stitching_info_image")
    @Expose
    private String stitchingInfoImage;
    @SerializedName("size_chart")
    @Expose
    private SizeChart sizeChart;
    /**
     * Two separate keys: "standard_stiching_sizes" yields plain strings and
     * "standard_stitch_sizes" yields StandardStitchSizes objects. Gson fills each only from its
     * own key, so one can be null while the other is set.
     */
    @SerializedName("standard_stiching_sizes")
    @Expose
    private List<String> standardStichingSizes;
    @SerializedName("standard_stitch_sizes")
    @Expose
    private List<StandardStitchSizes> standard_stitch_sizes;
    /**
     * The setter lets callers replace the parsed list after parsing.
     */
    @SerializedName("addon_option_types")
    @Expose
    private List<AddonOptionType> addonOptionTypes;
    private String selectedStandardStitchingSize;

    public Integer getId() {
        return id;
    }

    public String getPName() {
        return pName;
    }

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    public String getMsg() {
        return msg;
    }

    public String getRts() {
        return rts;
    }

    public Integer getRts_prod_time() {
        return rts_prod_time;
    }

    public Integer getDelivery_days() {
        return delivery_days;
    }

    public Integer getProdTime() {
        return prodTime;
    }

    public boolean getHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public Boolean getShowStitchingBustMessage() {
        return showStitchingBustMessage;
    }

    public String getStitchingInfoImage() {
        return stitchingInfoImage;
    }

    public SizeChart getSizeChart() {
        return sizeChart;
    }

    public List<String> getStandardStichingSizes() {
        return standardStichingSizes;
    }

    public List<StandardStitchSizes> getStandard_stitch_sizes() {
        return standard_stitch_sizes;
    }

    public List<AddonOptionType> getAddonOptionTypes() {
        return addonOptionTypes;
    }

    public void setAddonOptionTypes(List<AddonOptionType> addonOptionTypes) {
        this.addonOptionTypes = addonOptionTypes;
    }

    public String getSelectedStandardStitchingSize() {
        return selectedStandardStitchingSize;
    }

    public void setSelectedStandardStitchingSize(String selectedStandardStitchingSize) {
        this.selectedStandardStitchingSize = selectedStandardStitchingSize;
    }
}
