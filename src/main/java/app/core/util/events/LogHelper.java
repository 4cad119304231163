/*
 * Stores the product's id under key as its String.valueOf text, replacing any earlier value for
 * key.
 */
package app.core.util.events;

import com.synera.android.models.productDetail.ProductDetail;
import java.util.HashMap;

public final class LogHelper {

    @SuppressWarnings("unchecked")
    public static void putProductValue(ProductDetail productDetail, HashMap map, String key) {
        map.put(key, String.valueOf(productDetail.getId()));
    }
}
