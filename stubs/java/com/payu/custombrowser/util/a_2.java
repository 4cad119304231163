// Stand-in for PayU Custom Browser (CBUtil, minified "a_2"): post-data lookup and shared state.
package com.payu.custombrowser.util;

import android.content.SharedPreferences;

public final class a_2 {
    public static SharedPreferences a_5;
    public static String b_3;
    public static String c_3;

    /** The value of a key in "k1=v1&k2=v2" post data, or "" when absent. */
    public static String h(String postData, String key) {
        if (postData == null || key == null) return "";
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) return pair.substring(eq + 1);
        }
        return "";
    }
}
