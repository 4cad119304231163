/*
 * Top-level wrapper that Gson fills from a JSON object with a "cart" key and a "cart_wallet" key,
 * and either getter returns null when its key is missing.
 */
package com.synera.android.models.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartItems {
    @Expose
    @SerializedName("cart")
    private Cart cart;

    @Expose
    @SerializedName("cart_wallet")
    private CartWallet cartWallet;

    public Cart getCart() {
        return cart;
    }

    public CartWallet getCartWallet() {
        return cartWallet;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setCartWallet(CartWallet cartWallet) {
        this.cartWallet = cartWallet;
    }
}
