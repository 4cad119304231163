// Stand-in for Stripe: saved payment methods list (never shown here); click/accessibility bodies.
package com.stripe.android.view;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class PaymentMethodsAdapter {
    public static void a(PaymentMethodsAdapter adapter, View view) {
    }

    public static boolean e(PaymentMethodsAdapter adapter, ViewHolder.PaymentMethodViewHolder holder, View view,
                            AccessibilityViewCommand.CommandArguments arguments) {
        return false;
    }

    public abstract static class ViewHolder {
        public static class PaymentMethodViewHolder extends ViewHolder {
        }
    }
}
