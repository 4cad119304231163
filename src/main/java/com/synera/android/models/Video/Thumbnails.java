package com.synera.android.models.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the thumbnail sizes. Each size the API leaves out is null, so fall back through
 * the sizes rather than assuming any one exists.
 */
public class Thumbnails {

    @SerializedName("default")
    @Expose
    private Default _default;
    @SerializedName("high")
    @Expose
    private High high;
    @SerializedName("maxres")
    @Expose
    private Maxres maxres;
    @SerializedName("medium")
    @Expose
    private Medium medium;
    @SerializedName("standard")
    @Expose
    private Standard standard;

    /**
     * 
     * @return
     *     The _default
     */
    public Default getDefault() {
        return _default;
    }

    /**
     * 
     * @return
     *     The high
     */
    public High getHigh() {
        return high;
    }

    /**
     * 
     * @return
     *     The maxres
     */
    public Maxres getMaxres() {
        return maxres;
    }

    /**
     * 
     * @return
     *     The medium
     */
    public Medium getMedium() {
        return medium;
    }

    /**
     * 
     * @return
     *     The standard
     */
    public Standard getStandard() {
        return standard;
    }

    /**
     * 
     * @param _default
     *     The default
     */
    public void setDefault(Default _default) {
        this._default = _default;
    }

    /**
     * 
     * @param high
     *     The high
     */
    public void setHigh(High high) {
        this.high = high;
    }

    /**
     * 
     * @param maxres
     *     The maxres
     */
    public void setMaxres(Maxres maxres) {
        this.maxres = maxres;
    }

    /**
     * 
     * @param medium
     *     The medium
     */
    public void setMedium(Medium medium) {
        this.medium = medium;
    }

    /**
     * 
     * @param standard
     *     The standard
     */
    public void setStandard(Standard standard) {
        this.standard = standard;
    }

}
