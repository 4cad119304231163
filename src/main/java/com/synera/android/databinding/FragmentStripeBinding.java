/*
 * Wraps the fragment_stripe layout as four typed child views plus a LinearLayout root. The inflate
 * overloads inflate the layout and then call bind, which can also be applied to an existing view.
 * bind finds each required child once and keeps it in a final field. If any child is missing, bind
 * throws and names the first one absent.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentStripeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout orderLayout;

    @NonNull
    public final TextView paymentInfoTextView;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final RippleView stripeRippleView;

    /**
     * Private so every instance comes from bind with all four views already found and non-null.
     */
    private FragmentStripeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout orderLayout, @NonNull TextView paymentInfoTextView,
            @NonNull TextView quantity, @NonNull RippleView stripeRippleView) {
        this.rootView = rootView;
        this.orderLayout = orderLayout;
        this.paymentInfoTextView = paymentInfoTextView;
        this.quantity = quantity;
        this.stripeRippleView = stripeRippleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStripeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, leaving the root detached and without parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStripeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The manual addView below does it only when
        // asked, while the parent still supplies layout params during inflation.
        View root = inflater.inflate(R.layout.fragment_stripe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStripeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is assigned before its lookup, so a break leaves id naming the view just
        // searched for. Checks run in declaration order: order_layout, paymentInfoTextView,
        // quantity, then stripeRippleView.
        missingId: {
            id = R.id.order_layout;
            LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }
            id = R.id.paymentInfoTextView;
            TextView paymentInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoTextView == null) {
                break missingId;
            }
            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            id = R.id.stripeRippleView;
            RippleView stripeRippleView = ViewBindings.findChildViewById(rootView, id);
            if (stripeRippleView == null) {
                break missingId;
            }
            // The cast needs the layout's top view to be a LinearLayout. Any other root type
            // throws ClassCastException here.
            return new FragmentStripeBinding((LinearLayout) rootView, orderLayout, paymentInfoTextView,
                    quantity, stripeRippleView);
        }
        // Only reached after a break. The numeric id becomes its readable resource name, which is
        // then added to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
