// Stand-in for Stripe: takes the publishable key (no Stripe service here, so nothing reads it).
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {
    public static void init(Context context, String publishableKey) {
    }
}
