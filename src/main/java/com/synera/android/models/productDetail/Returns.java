package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Returns {

    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("process")
    @Expose
    private String process;
    @SerializedName("refunds_or_replacements")
    @Expose
    private String refundsOrReplacements;
    @SerializedName("policy")
    @Expose
    private String policy;

    public String getTime() {
        return time;
    }

    public String getProcess() {
        return process;
    }

    public String getRefundsOrReplacements() {
        return refundsOrReplacements;
    }

    public String getPolicy() {
        return policy;
    }
}
