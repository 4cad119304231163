/*
 * Binds the card payment layout into typed fields: a LinearLayout root holding amount and order
 * sections, a payment info label, quantity and total labels, and a payment control. inflate
 * creates the view and defers to bind. bind resolves the six required children by ID one after
 * another and throws, naming the first one not found.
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

public final class FragmentCardPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up through R.id.amount_layout; likewise orderLayout uses R.id.order_layout and
   * totalPayment uses R.id.total_payment.
   */
  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final RippleView cardPaymentButton;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView paymentInfoTextView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView totalPayment;

  /**
   * Private; bind supplies only views it has already found, so no null checks repeat here.
   */
  private FragmentCardPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull RippleView cardPaymentButton,
      @NonNull LinearLayout orderLayout, @NonNull TextView paymentInfoTextView,
      @NonNull TextView quantity, @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.cardPaymentButton = cardPaymentButton;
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
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is this layout's root; attaching, if
    // requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_card_payment, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the ID being searched, so the break leaves it pointing at the first absent
    // view. With quantity missing, id is R.id.quantity and total_payment is not searched.
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.cardPaymentButton;
      RippleView cardPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentButton == null) {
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

      // The LinearLayout cast fails with ClassCastException if the layout root is a different view
      // type.
      return new FragmentCardPaymentBinding((LinearLayout) rootView, amountLayout, cardPaymentButton,
          orderLayout, paymentInfoTextView, quantity, totalPayment);
    }
    // Builds the message from the resource name of id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
