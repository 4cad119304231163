package com.synera.android.models.Payu;

/** Same fields as the PayPal order's item; callers of this package use it under this name. */
public class ItemDetail extends com.synera.android.models.PayPal.ItemDetail {
}
