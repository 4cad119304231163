/*
 * Binds the jus_pay_savecard_button layout: a LinearLayout root holding a RippleView container and
 * a Button, exposed as fields. inflate creates the views and calls bind. bind checks the container
 * ID first and the button ID second, then casts the root. Either missing ID ends in an exception
 * that names it.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class JusPaySavecardButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView makePaymentButtonRippleContainer;

  @NonNull
  public final Button makePaymentJuspay;

  private JusPaySavecardButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView makePaymentButtonRippleContainer, @NonNull Button makePaymentJuspay) {
    this.rootView = rootView;
    this.makePaymentButtonRippleContainer = makePaymentButtonRippleContainer;
    this.makePaymentJuspay = makePaymentJuspay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JusPaySavecardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the inflated item root, not parent, even when attaching. parent must be non-null if
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static JusPaySavecardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jus_pay_savecard_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JusPaySavecardButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.make_payment_button_ripple_container;
      RippleView makePaymentButtonRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButtonRippleContainer == null) {
        break missingId;
      }

      // Reached only after the container was found, so a missing button is reported as
      // makePayment_juspay. A layout missing both views reports only the container's ID.
      id = R.id.makePayment_juspay;
      Button makePaymentJuspay = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentJuspay == null) {
        break missingId;
      }

      return new JusPaySavecardButtonBinding((LinearLayout) rootView,
          makePaymentButtonRippleContainer, makePaymentJuspay);
    }
    // id still holds the ID whose lookup failed, and its resource name is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
