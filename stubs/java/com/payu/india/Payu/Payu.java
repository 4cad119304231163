// Stand-in for PayU: the SDK singleton (only remembers the context here).
package com.payu.india.Payu;

import android.content.Context;

public class Payu {
    static Context sContext;

    public static Payu setInstance(Context context) {
        sContext = context != null ? context.getApplicationContext() : null;
        return new Payu();
    }
}
