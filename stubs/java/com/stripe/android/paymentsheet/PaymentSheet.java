// Stand-in for Stripe: the payment sheet answers "cancelled" (nothing paid) unless a test sets nextResult.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class PaymentSheet {
    /** Test hook: the result the next presented sheet answers with; null means cancelled. */
    public static PaymentSheetResult nextResult;

    private final PaymentSheetResultCallback mCallback;

    public PaymentSheet(Fragment fragment, PaymentSheetResultCallback callback) {
        mCallback = callback;
    }

    /**
     * Unlike Stripe's, this sheet shows no payment screen and ignores its arguments: it answers
     * once with nextResult, or Canceled when that is unset, posted to the main thread.
     */
    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        final PaymentSheetResult result = nextResult != null ? nextResult : new PaymentSheetResult.Canceled();
        nextResult = null;
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onPaymentSheetResult(result));
    }

    public static final class Configuration {
        public Configuration(String merchantDisplayName, CustomerConfiguration customer, Object googlePay,
                             Object primaryButtonColor, BillingDetails defaultBillingDetails) {
        }
    }

    public static final class CustomerConfiguration {
        public CustomerConfiguration(String id, String ephemeralKeySecret) {
        }
    }

    public static final class Address {
        public Address(String city, String country, String line1, String line2, String postalCode, String state) {
        }
    }

    public static final class BillingDetails {
        public BillingDetails(Address address, String email, String name, String phone) {
        }
    }
}
