/*
 * Binds a layout whose root is a single RadioButton, published both through getRoot and as
 * bankDepositPayRadioButton. The inflate overloads create the view from
 * layout_pay_option_bank_deposite and hand it to bind, which checks for null and casts. There are
 * no child views to resolve.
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

public final class LayoutPayOptionBankDepositeBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton bankDepositPayRadioButton;

  private LayoutPayOptionBankDepositeBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton bankDepositPayRadioButton) {
    this.rootView = rootView;
    this.bankDepositPayRadioButton = bankDepositPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionBankDepositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionBankDepositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the button and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pay_option_bank_deposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionBankDepositeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to the same button, and a root of another type throws ClassCastException.
    RadioButton bankDepositPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionBankDepositeBinding((RadioButton) rootView, bankDepositPayRadioButton);
  }
}
