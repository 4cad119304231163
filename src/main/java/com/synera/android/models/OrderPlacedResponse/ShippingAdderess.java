package com.synera.android.models.OrderPlacedResponse;

/** Same fields as the placed order's billing address; callers of this package use it under this name. */
public class ShippingAdderess extends BillingAddress {
}
