// Stand-in for PayU Custom Browser (analytics helper, minified "a_2"): events go to logcat only.
package com.payu.custombrowser.analytics;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

public final class a_2 {
    public static void a(Activity activity, String event, HashMap map, String key) {
        Log.d("PayU", event + " " + map);
    }
}
