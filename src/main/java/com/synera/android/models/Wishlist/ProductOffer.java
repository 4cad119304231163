package com.synera.android.models.Wishlist;

/** Same fields as the search result's product offer; callers of this package use it under this name. */
public class ProductOffer extends com.synera.android.models.searchResults.ProductOffer {
}
