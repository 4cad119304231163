/*
 * Holds typed references to the views of the fragment_walletoption layout, so callers reach them
 * without repeated id lookups. Both inflate overloads end in bind. bind resolves six child views
 * by id in a fixed order and throws NullPointerException naming the first one it cannot find. The
 * constructor is private, so bind is the only way an instance is created, and every field is set
 * exactly once there.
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

public final class FragmentWalletoptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final RippleView optionPaymentButton;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView paymentInfoTextView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView totalPayment;

  private FragmentWalletoptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull RippleView optionPaymentButton,
      @NonNull LinearLayout orderLayout, @NonNull TextView paymentInfoTextView,
      @NonNull TextView quantity, @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.optionPaymentButton = optionPaymentButton;
    this.orderLayout = orderLayout;
    this.paymentInfoTextView = paymentInfoTextView;
    this.quantity = quantity;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletoptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // new view when attachToRoot is true, and bind needs the inflated root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_walletoption, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletoptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found,
    // and the later ids are not checked.
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.optionPaymentButton;
      RippleView optionPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (optionPaymentButton == null) {
        break missingId;
      }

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

      id = R.id.total_payment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentWalletoptionBinding((LinearLayout) rootView, amountLayout,
          optionPaymentButton, orderLayout, paymentInfoTextView, quantity, totalPayment);
    }
    // For example, if quantity is the first view missing, id still equals R.id.quantity here and
    // the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
