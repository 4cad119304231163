/*
 * Routes one activity result to one of three handlers, chosen by the integer given at
 * construction, so a single class can serve several result callbacks. The stored target and the
 * incoming result are cast to the types the chosen handler expects, so an id paired with the wrong
 * target fails with ClassCastException only when the result arrives.
 */
package com.synera.android.ui.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

public final class ActivityResultDelegate implements ActivityResultCallback {

    public final int caseId;
    public final Object target;

    public ActivityResultDelegate(Object delegate, int id) {
        caseId = id;
        target = delegate;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Ids other than 0 and 1, negative ones included, all reach the payment sheet branch.
        switch (caseId) {
            case 0:
                PaypalFragment.forwardActivityResult((PaypalFragment) target, (ActivityResult) result);
                break;
            case 1:
                GooglePayPaymentMethodLauncher.b((GooglePayPaymentMethodLauncher.ResultCallback) target,
                        (GooglePayPaymentMethodLauncher.Result) result);
                break;
            default:
                DefaultPaymentSheetLauncher.a((PaymentSheetResultCallback) target, (PaymentSheetResult) result);
                break;
        }
    }
}
