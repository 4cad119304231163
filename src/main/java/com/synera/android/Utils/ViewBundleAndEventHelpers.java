package com.synera.android.Utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synera.android.managers.EventManager;
import com.synera.android.models.productDetail.ProductDetail;

import java.util.HashMap;

/**
 * The app's view, bundle and event helpers.
 */
public final class ViewBundleAndEventHelpers {

    /** Bundle of string pairs: key, value, key, value... */
    public static Bundle bundleOfStrings(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // An odd count drops the last key: ("a", "1", "b") gives only a=1; an empty call gives an
        // empty bundle.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /** Logs the event message with the product id and returns a new event map. */
    @SuppressWarnings("rawtypes")
    public static HashMap logWithProductIdAndNewMap(ProductDetail productDetail, StringBuilder message) {
        // The product id follows the message with no separator, and the builder keeps it.
        EventManager.log(message.append(productDetail.getId()).toString());
        return new HashMap();
    }

    /**
     * colorRes is a resource id, not a colour value; ContextCompat resolves it on every API level.
     */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
