package com.synera.android.models.PayPal;

/** Same fields as the placed order's billing address; callers of this package use it under this name. */
public class ShippingAdderess extends com.synera.android.models.OrderPlacedResponse.BillingAddress {
}
