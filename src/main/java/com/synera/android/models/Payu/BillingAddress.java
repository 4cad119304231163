package com.synera.android.models.Payu;

/** Same fields as the placed order's billing address; callers of this package use it under this name. */
public class BillingAddress extends com.synera.android.models.OrderPlacedResponse.BillingAddress {
}
