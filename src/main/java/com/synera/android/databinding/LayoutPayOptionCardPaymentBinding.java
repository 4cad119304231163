/*
 * Wraps a one-view layout in which the root RadioButton is also the creditCardPayRadioButton
 * field. Each inflate call ends in bind, which rejects a null root with a NullPointerException
 * named rootView and then casts the root, so binding never searches for children.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synera.android.R;

public final class LayoutPayOptionCardPaymentBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton creditCardPayRadioButton;

  private LayoutPayOptionCardPaymentBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton creditCardPayRadioButton) {
    this.rootView = rootView;
    this.creditCardPayRadioButton = creditCardPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_option_card_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionCardPaymentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the button. A root that is not a
    // RadioButton throws ClassCastException.
    RadioButton creditCardPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionCardPaymentBinding((RadioButton) rootView, creditCardPayRadioButton);
  }
}
