/*
 * Maps a coupon JSON object: its code and description strings, plus a nested "designer" object
 * that Gson parses into the same DesignerDetails type used for full designer profiles.
 */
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

    public String getDescription() {
        return description;
    }

    public DesignerDetails getDesigner() {
        return designer;
    }
}
