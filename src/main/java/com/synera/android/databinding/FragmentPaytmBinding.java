/*
 * Binds the fragment_paytm layout: its amount and order layouts, the back button, the payment and
 * quantity texts, the total payment text and the Paytm ripple view. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing tree. bind
 * resolves every child in sequence and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id. No mutable state is
 * kept; each field is assigned once in the private constructor.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentPaytmBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot(); it must be a LinearLayout, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView paymentInfoTextView;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final RippleView paytmRippleView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView totalPayment;

  private FragmentPaytmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amountLayout,
      @NonNull ImageView backBtn, @NonNull RelativeLayout backBtnLayout,
      @NonNull LinearLayout orderLayout, @NonNull TextView paymentInfoTextView,
      @NonNull TextView paymentOptionsHead, @NonNull RippleView paytmRippleView,
      @NonNull TextView quantity, @NonNull TextView totalPayment) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.orderLayout = orderLayout;
    this.paymentInfoTextView = paymentInfoTextView;
    this.paymentOptionsHead = paymentOptionsHead;
    this.paytmRippleView = paytmRippleView;
    this.quantity = quantity;
    this.totalPayment = totalPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is not attached, and the inflater has no parent from which to build
   * its layout params.
   */
  @NonNull
  public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here; attachment, when asked for, happens through addView
    // so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_paytm, parent, false);
    // parent must not be null on this path, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaytmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block serves as the failure exit: any null lookup breaks out with id still set to
    // the id just searched, skipping construction.
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtnLayout;
      RelativeLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLayout == null) {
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

      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      id = R.id.paytmRippleView;
      RippleView paytmRippleView = ViewBindings.findChildViewById(rootView, id);
      if (paytmRippleView == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // Last of the nine lookups, so total_payment is reported only when every earlier view was
      // found.
      id = R.id.total_payment;
      TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
      if (totalPayment == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; the child lookups above do not
      // check the root's type.
      return new FragmentPaytmBinding((LinearLayout) rootView, amountLayout, backBtn, backBtnLayout,
          orderLayout, paymentInfoTextView, paymentOptionsHead, paytmRippleView, quantity,
          totalPayment);
    }
    // Turns the failing int id into its resource name, so the exception text points to the exact
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
