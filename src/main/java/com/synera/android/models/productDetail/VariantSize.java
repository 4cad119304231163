/*
 * Holds one row of a size chart, a size label and a list of column strings, both filled by Gson
 * from the keys columns and size.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VariantSize {

    /**
     * Explicitly null rather than an empty list, so a missing columns key makes getColumns return
     * null.
     */
    @Expose
    @SerializedName("columns")
    private List<String> columns = null;
    @Expose
    @SerializedName("size")
    private String size;

    /**
     *
     * @return
     * The columns
     */
    public List<String> getColumns() {
        return columns;
    }

    /**
     *
     * @return
     * The size
     */
    public String getSize() {
        return size;
    }

    /**
     *
     * @param columns
     * The columns
     */
    public void setColumns(List<String> columns) {
        this.columns = columns;
    }

    /**
     *
     * @param size
     * The size
     */
    public void setSize(String size) {
        this.size = size;
    }

}
