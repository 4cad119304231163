// Stand-in for Stripe: payment confirmation can't reach Stripe here, so nothing is paid and no result arrives.
package com.stripe.android;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.ConfirmPaymentIntentParams;

public class Stripe {
    public Stripe(Context context, String publishableKey) {
    }

    public void confirmPayment(Fragment fragment, ConfirmPaymentIntentParams params) {
        Log.w("Stripe", "payment not confirmed: Stripe is not available");
    }
}
