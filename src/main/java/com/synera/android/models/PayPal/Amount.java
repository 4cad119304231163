package com.synera.android.models.PayPal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an amount breakdown. Every field is a boxed Integer, so a key that is missing or
 * null in the JSON stays null, and callers must check before unboxing. A fractional JSON number
 * here makes Gson fail to parse it.
 */
public class Amount {

    @SerializedName("fee")
    @Expose
    private Integer fee;
    @SerializedName("gross")
    @Expose
    private Integer gross;
    /**
     * The JSON key is spelled "handing", and the field and accessors keep that spelling. Renaming
     * the key breaks the mapping.
     */
    @SerializedName("handing")
    @Expose
    private Integer handing;
    @SerializedName("insurance")
    @Expose
    private Integer insurance;
    @SerializedName("item")
    @Expose
    private Integer item;
    @SerializedName("net")
    @Expose
    private Integer net;
    /**
     * Maps the "ship_disc" key. The Java name differs from the JSON name, so only the annotation
     * links the two.
     */
    @SerializedName("ship_disc")
    @Expose
    private Integer shipDisc;
    @SerializedName("shipping")
    @Expose
    private Integer shipping;
    @SerializedName("tax")
    @Expose
    private Integer tax;
    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * 
     * @return
     *     The fee
     */
    public Integer getFee() {
        return fee;
    }

    /**
     * 
     * @return
     *     The gross
     */
    public Integer getGross() {
        return gross;
    }

    /**
     * 
     * @return
     *     The handing
     */
    public Integer getHanding() {
        return handing;
    }

    /**
     * 
     * @return
     *     The insurance
     */
    public Integer getInsurance() {
        return insurance;
    }

    /**
     * 
     * @return
     *     The item
     */
    public Integer getItem() {
        return item;
    }

    /**
     * 
     * @return
     *     The net
     */
    public Integer getNet() {
        return net;
    }

    /**
     * 
     * @return
     *     The shipDisc
     */
    public Integer getShipDisc() {
        return shipDisc;
    }

    /**
     * 
     * @return
     *     The shipping
     */
    public Integer getShipping() {
        return shipping;
    }

    /**
     * 
     * @return
     *     The tax
     */
    public Integer getTax() {
        return tax;
    }

    /**
     * 
     * @return
     *     The total
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * 
     * @param fee
     *     The fee
     */
    public void setFee(Integer fee) {
        this.fee = fee;
    }

    /**
     * 
     * @param gross
     *     The gross
     */
    public void setGross(Integer gross) {
        this.gross = gross;
    }

    /**
     * 
     * @param handing
     *     The handing
     */
    public void setHanding(Integer handing) {
        this.handing = handing;
    }

    /**
     * 
     * @param insurance
     *     The insurance
     */
    public void setInsurance(Integer insurance) {
        this.insurance = insurance;
    }

    /**
     * 
     * @param item
     *     The item
     */
    public void setItem(Integer item) {
        this.item = item;
    }

    /**
     * 
     * @param net
     *     The net
     */
    public void setNet(Integer net) {
        this.net = net;
    }

    /**
     * 
     * @param shipDisc
     *     The ship_disc
     */
    public void setShipDisc(Integer shipDisc) {
        this.shipDisc = shipDisc;
    }

    /**
     * 
     * @param shipping
     *     The shipping
     */
    public void setShipping(Integer shipping) {
        this.shipping = shipping;
    }

    /**
     * 
     * @param tax
     *     The tax
     */
    public void setTax(Integer tax) {
        this.tax = tax;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(Integer total) {
        this.total = total;
    }

}
