package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;

/**
 * Gson model for the stitching tab; every field is kept as the raw text sent, including charges
 * and time, so no number parsing happens here.
 */
public class Stitching {

    @Expose
    private String charges;
    @Expose
    private String instructions;
    @Expose
    private String returns;
    @Expose
    private String time;

    /**
     *
     * @return
     * The charges
     */
    public String getCharges() {
        return charges;
    }

    /**
     *
     * @return
     * The instructions
     */
    public String getInstructions() {
        return instructions;
    }

    /**
     *
     * @return
     * The returns
     */
    public String getReturns() {
        return returns;
    }

    /**
     *
     * @return
     * The time
     */
    public String getTime() {
        return time;
    }

    /**
     *
     * @param charges
     * The charges
     */
    public void setCharges(String charges) {
        this.charges = charges;
    }

    /**
     *
     * @param instructions
     * The instructions
     */
    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     *
     * @param returns
     * The returns
     */
    public void setReturns(String returns) {
        this.returns = returns;
    }

    /**
     *
     * @param time
     * The time
     */
    public void setTime(String time) {
        this.time = time;
    }

}
