/*
 * Gson wrapper whose wishlist key holds the Wishlist object, returned by getWishlist, or null when
 * the key is absent.
 */
package com.synera.android.models.Wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishlistResults {

    @SerializedName("wishlist")
    @Expose
    private Wishlist wishlist;

    public Wishlist getWishlist() {
        return wishlist;
    }
}
