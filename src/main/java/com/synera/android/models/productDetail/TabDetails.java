package com.synera.android.models.productDetail;

import com.google.gson.annotations.Expose;

/**
 * Groups the four tab sections of a product page; any of them is null when its key is absent from
 * the response.
 */
public class TabDetails {

    @Expose
    private Payments payments;
    @Expose
    private Returns returns;
    @Expose
    private Shipping shipping;
    @Expose
    private Stitching stitching;

    /**
     * @return The payments
     */
    public Payments getPayments() {
        return payments;
    }

    /**
     * @return The returns
     */
    public Returns getReturns() {
        return returns;
    }

    /**
     * @return The shipping
     */
    public Shipping getShipping() {
        return shipping;
    }

    /**
     * @return The stitching
     */
    public Stitching getStitching() {
        return stitching;
    }

    /**
     * @param payments The payments
     */
    public void setPayments(Payments payments) {
        this.payments = payments;
    }

    /**
     * @param returns The returns
     */
    public void setReturns(Returns returns) {
        this.returns = returns;
    }

    /**
     * @param shipping The shipping
     */
    public void setShipping(Shipping shipping) {
        this.shipping = shipping;
    }

    /**
     * @param stitching The stitching
     */
    public void setStitching(Stitching stitching) {
        this.stitching = stitching;
    }

}
