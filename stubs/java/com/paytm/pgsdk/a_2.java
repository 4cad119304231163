// Stand-in for Paytm (PaytmPGService, minified "a_2"): Paytm can't be reached, so a transaction answers "cancelled" unless a test sets a success response.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    /** Test hook: when set, the next transaction succeeds with this response. */
    public static Bundle nextSuccessResponse;

    /** Checksum-generation URL. */
    public String d;
    /** Process-transaction URL. */
    public String e_3;
    private Object mOrder;
    private Object mUrls;

    /** Production service. */
    public static synchronized a_2 b() {
        return new a_2();
    }

    /** Staging service. */
    public static synchronized a_2 c() {
        return new a_2();
    }

    /** initialize(order, certificate/URLs) */
    public void d(Object order, Object urls) {
        mOrder = order;
        mUrls = urls;
    }

    /** startPaymentTransaction */
    public void e(Activity activity, b callback) {
        // Paytm opens a payment page here; this stub only posts a callback.
        final Bundle success = nextSuccessResponse;
        nextSuccessResponse = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success != null) callback.onTransactionSuccess(success);
            else callback.onBackPressedCancelTransaction();
        });
    }
}
