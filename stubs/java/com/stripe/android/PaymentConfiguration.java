// Stand-in for Stripe: keeps the publishable key (no Stripe service here).
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {
    private static String sPublishableKey;

    public static void init(Context context, String publishableKey) {
        sPublishableKey = publishableKey;
    }

    public static String getPublishableKey() {
        return sPublishableKey;
    }
}
