package com.synera.android.models.coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.designers.DesignerDetails;

public class Coupon {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("designer")
    @Expose
    private DesignerDetails designer;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DesignerDetails getDesigner() {
        return designer;
    }

    public void setDesigner(DesignerDetails designer) {
        this.designer = designer;
    }
}
