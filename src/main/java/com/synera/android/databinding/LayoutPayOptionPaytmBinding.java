/*
 * Gives a typed handle to a layout whose whole tree is one radio button. Inflation and binding
 * share one path: each inflate call hands the new root to bind, which casts it.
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

public final class LayoutPayOptionPaytmBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Aliases rootView, so getRoot and this field return the same button.
   */
  @NonNull
  public final RadioButton paytmPayRadioButton;

  private LayoutPayOptionPaytmBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton paytmPayRadioButton) {
    this.rootView = rootView;
    this.paytmPayRadioButton = paytmPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionPaytmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The flag is honored by the explicit addView, so the same bind
    // call runs either way.
    View root = inflater.inflate(R.layout.layout_pay_option_paytm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionPaytmBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton paytmPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionPaytmBinding((RadioButton) rootView, paytmPayRadioButton);
  }
}
