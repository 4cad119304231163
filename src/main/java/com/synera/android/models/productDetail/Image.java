package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("is_master")
    @Expose
    private Boolean isMaster;
    @SerializedName("sizes")
    @Expose
    private Sizes sizes;

    public Boolean getIsMaster() {
        return isMaster;
    }

    public Sizes getSizes() {
        return sizes;
    }

    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }
}
