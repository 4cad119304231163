package com.synera.android.models.PayPal;

import java.util.List;

public class PaymentCaptureOrderParams {

    /**
     * Stays null when the key is missing, because no default list is assigned.
     */
    private List<Link> links;
    private String status;

    /**
     * 
     * @return
     *     The links
     */
    public List<Link> getLinks() {
        return links;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param links
     *     The links
     */
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
