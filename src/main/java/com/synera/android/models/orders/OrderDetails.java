package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderDetails {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    @SerializedName("refund_type")
    @Expose
    private String[] refundType;
    @SerializedName("designer_orders")
    @Expose
    private List<DesignerOrder> designerOrders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public void setHexSymbol(String hexSymbol) {
        this.hexSymbol = hexSymbol;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public void setStrCurrencySymbol(String strCurrencySymbol) {
        this.strCurrencySymbol = strCurrencySymbol;
    }

    public String[] getRefundType() {
        return refundType;
    }

    public void setRefundType(String[] refundType) {
        this.refundType = refundType;
    }

    public List<DesignerOrder> getDesignerOrders() {
        return designerOrders;
    }

    public void setDesignerOrders(List<DesignerOrder> designerOrders) {
        this.designerOrders = designerOrders;
    }
}
