package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Payments {

    @SerializedName("in_india")
    @Expose
    private List<String> inIndia;
    @SerializedName("out_of_india")
    @Expose
    private List<String> outOfIndia;

    public List<String> getInIndia() {
        return inIndia;
    }

    public List<String> getOutOfIndia() {
        return outOfIndia;
    }
}
