// Stand-in for PayU (Payu.setInstance, minified "a_2").
package com.payu.india.Payu;

import android.content.Context;

public final class a_2 {
    public static Payu a(Context context) {
        return Payu.setInstance(context);
    }
}
