/*
 * Callback that receives a new wishlist state as a boolean.
 */
package com.synera.android.interfaces;

public interface WishlistStateListener {
    void onWishlistStateChanged(boolean isWishlisted);
}
