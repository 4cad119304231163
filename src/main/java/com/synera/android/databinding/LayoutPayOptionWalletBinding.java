/*
 * Binds a one-view layout, a radio button that serves as the root, so callers can use it without
 * findViewById. The inflate overloads and bind share the same final step of casting the root.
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

public final class LayoutPayOptionWalletBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Identical reference to rootView.
   */
  @NonNull
  public final RadioButton walletPayRadioButton;

  private LayoutPayOptionWalletBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton walletPayRadioButton) {
    this.rootView = rootView;
    this.walletPayRadioButton = walletPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself rather than the parent, which is what
    // bind needs. Attaching is done below.
    View root = inflater.inflate(R.layout.layout_pay_option_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionWalletBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type raises ClassCastException.
    RadioButton walletPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionWalletBinding((RadioButton) rootView, walletPayRadioButton);
  }
}
