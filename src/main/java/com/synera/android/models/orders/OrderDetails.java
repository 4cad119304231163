/*
 * Parses an order: its id, the three currency keys, the refund types offered and a list of
 * designer orders.
 */
package com.synera.android.models.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class OrderDetails {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * These are the same three currency keys that each LineItem carries.
     */
    @SerializedName("hex_symbol")
    @Expose
    private String hexSymbol;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("string_symbol")
    @Expose
    private String strCurrencySymbol;
    /**
     * An array, not a list; a missing "refund_type" leaves it null, so read its length only after
     * a null check.
     */
    @SerializedName("refund_type")
    @Expose
    private String[] refundType;
    @SerializedName("designer_orders")
    @Expose
    private List<DesignerOrder> designerOrders;

    public String getId() {
        return id;
    }

    public String getHexSymbol() {
        return hexSymbol;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getStrCurrencySymbol() {
        return strCurrencySymbol;
    }

    public String[] getRefundType() {
        return refundType;
    }

    public List<DesignerOrder> getDesignerOrders() {
        return designerOrders;
    }
}
