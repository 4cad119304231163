// Stand-in for Stripe: shipping methods list (never shown here); click body.
package com.stripe.android.view;

import android.view.View;

public class ShippingMethodAdapter {
    public static void a(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, View view) {
    }

    public static class ShippingMethodViewHolder {
    }
}
