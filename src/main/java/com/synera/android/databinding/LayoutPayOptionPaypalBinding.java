/*
 * Binds a layout made of a single radio button, which is both the root and the only exposed field.
 * Callers inflate through either overload or bind an existing view, and every path ends in bind.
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

public final class LayoutPayOptionPaypalBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton paypalPayRadioButton;

  private LayoutPayOptionPaypalBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton paypalPayRadioButton) {
    this.rootView = rootView;
    this.paypalPayRadioButton = paypalPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its XML layout parameters are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_option_paypal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because the view is added here
      // rather than by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionPaypalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton paypalPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionPaypalBinding((RadioButton) rootView, paypalPayRadioButton);
  }
}
