/*
 * Binds a layout whose root RadioButton is the single bound view, published as cardPayRadioButton
 * as well as through getRoot. Each inflate call builds the view from layout_pay_option_creditcard
 * and delegates to bind, which null-checks and casts the root without any child lookup.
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

public final class LayoutPayOptionCreditcardBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton cardPayRadioButton;

  private LayoutPayOptionCreditcardBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton cardPayRadioButton) {
    this.rootView = rootView;
    this.cardPayRadioButton = cardPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at inflation. The addView below attaches the view
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay_option_creditcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionCreditcardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both references end up on the same button object.
    RadioButton cardPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionCreditcardBinding((RadioButton) rootView, cardPayRadioButton);
  }
}
