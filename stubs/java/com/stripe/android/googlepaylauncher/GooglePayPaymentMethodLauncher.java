// Stand-in for Stripe: Google Pay launcher result plumbing (Google Pay is never offered here).
package com.stripe.android.googlepaylauncher;

public class GooglePayPaymentMethodLauncher {
    public interface ResultCallback {
        void onResult(Result result);
    }

    public abstract static class Result {
    }

    public static void b(ResultCallback callback, Result result) {
        callback.onResult(result);
    }
}
