package com.synera.android.Utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.models.productDetail.ProductDetail;

import java.util.Map;

/**
 * The app's crash-log and event helpers.
 */
public final class CrashLogAndPriceHelpers {

    /** Logs tag, message and exception, after what the builder holds, to Crashlytics. */
    public static void appendTaggedExceptionAndLog(StringBuilder builder, String tag, String message, Throwable e, FirebaseCrashlytics crashlytics) {
        // No separators are added, so tag, message and exception run together; the builder keeps
        // the appended text.
        crashlytics.log(builder.append(tag).append(message).append(e.toString()).toString());
    }

    /** Puts the product's discount price, after the currency symbol, under key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putDiscountPrice(ProductDetail productDetail, String symbol, Map map, String key) {
        // The price follows the symbol with no space: "Rs" and 499 give "Rs499"; a null symbol
        // throws NullPointerException.
        map.put(key, symbol.concat(String.valueOf(productDetail.getDiscountPrice())));
    }
}
