/*
 * Wraps a layout whose root is one radio button, giving callers a typed reference instead of an id
 * lookup. Both inflate overloads end in bind, which casts the root and builds the instance.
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

public final class LayoutPayOptionNetBankingBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Refers to the same object as rootView, since the root is the only view bound.
   */
  @NonNull
  public final RadioButton netbankingPayRadioButton;

  private LayoutPayOptionNetBankingBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton netbankingPayRadioButton) {
    this.rootView = rootView;
    this.netbankingPayRadioButton = netbankingPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionNetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters. Attaching
    // happens below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pay_option_net_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionNetBankingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    RadioButton netbankingPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionNetBankingBinding((RadioButton) rootView, netbankingPayRadioButton);
  }
}
