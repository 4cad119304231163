// Stand-in for Google Analytics v4: an e-commerce action (a bag of fields).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> mFields = new HashMap<>();

    public ProductAction(String action) {
        mFields.put("pa", action);
    }

    private ProductAction put(String key, Object value) {
        mFields.put(key, String.valueOf(value));
        return this;
    }

    public ProductAction setTransactionId(String id) {
        return put("ti", id);
    }

    public ProductAction setTransactionRevenue(double revenue) {
        return put("tr", revenue);
    }

    public ProductAction setTransactionShipping(double shipping) {
        return put("ts", shipping);
    }

    @Override
    public String toString() {
        return mFields.toString();
    }
}
