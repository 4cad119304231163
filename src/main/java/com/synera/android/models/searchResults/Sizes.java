package com.synera.android.models.searchResults;

/** Same fields as the order's image sizes; callers of this package use it under this name. */
public class Sizes extends com.synera.android.models.orders.Sizes {
}
