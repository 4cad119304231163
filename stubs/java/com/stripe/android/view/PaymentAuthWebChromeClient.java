// Stand-in for Stripe: the JS alert/confirm dialog button bodies of the auth web view.
package com.stripe.android.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class PaymentAuthWebChromeClient {
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    public static void b(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }
}
