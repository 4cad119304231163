// Stand-in for Google Analytics v4: an e-commerce product (a bag of fields).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    private final Map<String, String> mFields = new HashMap<>();

    private Product put(String key, Object value) {
        mFields.put(key, String.valueOf(value));
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setPrice(double price) {
        return put("pr", price);
    }

    public Product setQuantity(int quantity) {
        return put("qt", quantity);
    }

    public Product setCustomDimension(int index, String value) {
        return put("cd" + index, value);
    }

    @Override
    public String toString() {
        return mFields.toString();
    }
}
