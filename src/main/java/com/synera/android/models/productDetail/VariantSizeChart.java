/*
 * Groups a size chart: heads is a list of strings, image is a string, and sizes is a list of
 * VariantSize rows, each read by Gson from its matching JSON key.
 */
package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VariantSizeChart {

    /**
     * The lists start null, not empty, so callers must check them before iterating.
     */
    @Expose
    @SerializedName("heads")
    private List<String> heads = null;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * The JSON key is "Sizes" with a capital S; Gson matches keys case-sensitively, so a lowercase
     * sizes key would leave this field null.
     */
    @Expose
    @SerializedName("Sizes")
    private List<VariantSize> sizes = null;

    /**
     *
     * @return
     * The heads
     */
    public List<String> getHeads() {
        return heads;
    }

    /**
     *
     * @return
     * The image
     */
    public String getImage() {
        return image;
    }

    /**
     *
     * @return
     * The sizes
     */
    public List<VariantSize> getSizes() {
        return sizes;
    }

    /**
     *
     * @param heads
     * The heads
     */
    public void setHeads(List<String> heads) {
        this.heads = heads;
    }

    /**
     *
     * @param image
     * The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     *
     * @param sizes
     * The Sizes
     */
    public void setSizes(List<VariantSize> sizes) {
        this.sizes = sizes;
    }

}
