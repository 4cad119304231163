// Stand-in for Stripe: delivers a sheet result to its callback.
package com.stripe.android.paymentsheet;

public class DefaultPaymentSheetLauncher {
    public static void a(PaymentSheetResultCallback callback, PaymentSheetResult result) {
        callback.onPaymentSheetResult(result);
    }
}
