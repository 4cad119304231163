// Stand-in for Google Analytics v4: hit builders that collect parameters into a map.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Each product or impression becomes one string under a numbered key, not one parameter per field
 * as in Google Analytics.
 */
public class HitBuilders {
    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> mParams = new HashMap<>();
        private int mProducts;
        private int mImpressions;

        protected T set(String key, String value) {
            mParams.put(key, value);
            return (T) this;
        }

        public T addProduct(Product product) {
            mProducts++;
            return set("pr" + mProducts, product.toString());
        }

        public T addImpression(Product product, String listName) {
            mImpressions++;
            return set("il" + mImpressions, listName + " " + product);
        }

        public T setProductAction(ProductAction action) {
            return set("pa", action.toString());
        }

        public Map<String, String> build() {
            return new HashMap<>(mParams);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("t", "event");
        }
    }
}
