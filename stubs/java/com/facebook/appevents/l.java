// Stand-in for the Facebook SDK (AppEventsLogger impl, minified "l"): app events are logged to logcat only.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class l {
    public static final String c_3 = "AppEventsLogger";

    public l(Context context, String applicationId) {
    }

    /** logEvent */
    public void e(String eventName, Bundle parameters) {
        Log.d(c_3, eventName + " " + parameters);
    }

    /** flush */
    public void d() {
    }

    /** logPurchase */
    public void h(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit) {
        Log.d(c_3, "purchase " + amount + " " + currency + " " + parameters);
    }

    public static class a_2 {
        /** activateApp */
        public static void b(Application application, String applicationId) {
            com.facebook.q.sContext = application;
        }
    }
}
