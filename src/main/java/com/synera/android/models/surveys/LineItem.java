/*
 * Describes one ordered item in the feedback payload as Gson maps it: a numeric design id, the
 * designer and title strings, a Sizes object from the cart models, and whether stitching is
 * required.
 */
package com.synera.android.models.surveys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.cart.Sizes;

public class LineItem {

    /**
     * Boxed Integer, so it is null when "design_id" is absent.
     */
    @SerializedName("design_id")
    @Expose
    private Integer designId;
    @Expose
    private String designer;
    @Expose
    private Sizes sizes;
    /**
     * Read from the shortened key "stitching_req", and null rather than false when that key is
     * missing.
     */
    @SerializedName("stitching_req")
    @Expose
    private Boolean stitchingRequired;
    @Expose
    private String title;

    /**
     * 
     * @return
     *     The designId
     */
    public Integer getDesignId() {
        return designId;
    }

    /**
     * 
     * @return
     *     The designer
     */
    public String getDesigner() {
        return designer;
    }

    /**
     * 
     * @return
     *     The sizes
     */
    public Sizes getSizes() {
        return sizes;
    }

    /**
     * 
     * @return
     *     The stitchingRequired
     */
    public Boolean getStitchingRequired() {
        return stitchingRequired;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param designId
     *     The design_id
     */
    public void setDesignId(Integer designId) {
        this.designId = designId;
    }

    /**
     * 
     * @param designer
     *     The designer
     */
    public void setDesigner(String designer) {
        this.designer = designer;
    }

    /**
     * 
     * @param sizes
     *     The sizes
     */
    public void setSizes(Sizes sizes) {
        this.sizes = sizes;
    }

    /**
     * 
     * @param stitchingRequired
     *     The stitching_req
     */
    public void setStitchingRequired(Boolean stitchingRequired) {
        this.stitchingRequired = stitchingRequired;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
