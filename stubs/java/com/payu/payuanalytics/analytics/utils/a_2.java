// Stand-in for PayU analytics (storage helper, minified "a_2"): shared-preferences access.
package com.payu.payuanalytics.analytics.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public static SharedPreferences a(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored string, "" when there is none. */
    public static String c(Context context, String name, String key) {
        if (context == null || name == null) return "";
        return a(context, name).getString(key, "");
    }
}
