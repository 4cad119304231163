package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Size {

    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("columns")
    @Expose
    private List<String> columns;

    public String getSize() {
        return size;
    }

    public List<String> getColumns() {
        return columns;
    }
}
