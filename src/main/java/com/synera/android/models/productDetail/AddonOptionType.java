/*
 * Parses one add-on option type: its p_name, option type, price, selectable values, stitching
 * images and messages, plus state that callers keep on it during selection. It is the third level
 * of the add-on tree: AddonType holds AddonTypeValue items, each of those holds these, and each of
 * these holds AddonOptionValue items.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AddonOptionType {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Gson maps p_name to pName by reading fields directly, so the accessors' names do not affect
     * parsing.
     */
    @SerializedName("p_name")
    @Expose
    private String pName;
    @SerializedName("option_type")
    @Expose
    private String optionType;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("addon_option_values")
    @Expose
    private List<AddonOptionValue> addonOptionValues;
    @SerializedName("image_selecting_range")
    @Expose
    private List<Double> imageSelectingRange;
    @SerializedName("stitching_height_images")
    @Expose
    private List<String> stitchingHeightImages;
    @SerializedName("stitching_messages")
    @Expose
    private List<String> stitchingMessages;
    @SerializedName("default")
    @Expose
    private boolean default_;
    private String check = "";
    private String selectedId;
    private boolean firstTime;
    private int position;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getPrice() {
        return price;
    }

    public List<AddonOptionValue> getAddonOptionValues() {
        return addonOptionValues;
    }

    public void setAddonOptionValues(List<AddonOptionValue> addonOptionValues) {
        this.addonOptionValues = addonOptionValues;
    }

    public List<Double> getImageSelectingRange() {
        return imageSelectingRange;
    }

    public List<String> getStitchingHeightImages() {
        return stitchingHeightImages;
    }

    public List<String> getStitchingMessages() {
        return stitchingMessages;
    }

    public boolean isDefault() {
        return default_;
    }

    public void setDefault(boolean default_) {
        this.default_ = default_;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
