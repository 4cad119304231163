/*
 * Wraps a Cart and a QuickCod result under the keys "cart" and "quick_cod", so one Gson parse
 * returns both; either is null when its key is missing.
 */
package com.synera.android.models.QuickCod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.synera.android.models.cart.Cart;

public class QuickCodData {

    @SerializedName("cart")
    @Expose
    private Cart cart;
    @SerializedName("quick_cod")
    @Expose
    private QuickCod quickCod;

    public Cart getCart() {
        return cart;
    }

    public QuickCod getQuickCod() {
        return quickCod;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setQuickCod(QuickCod quickCod) {
        this.quickCod = quickCod;
    }
}
