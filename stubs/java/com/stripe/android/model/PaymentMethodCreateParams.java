// Stand-in for Stripe: card payment-method parameters (opaque here).
package com.stripe.android.model;

public class PaymentMethodCreateParams {
}
