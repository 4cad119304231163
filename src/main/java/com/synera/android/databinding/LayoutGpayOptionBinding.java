/*
 * Binds a layout whose root is itself a single RadioButton, so the binding holds one view under
 * two names: the private root and the public GPayRadioButton field. inflate builds the view and
 * passes it to bind, which only casts the root; no child lookup happens.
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

public final class LayoutGpayOptionBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton GPayRadioButton;

  private LayoutGpayOptionBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton GPayRadioButton) {
    this.rootView = rootView;
    this.GPayRadioButton = GPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpayOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpayOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gpay_option, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpayOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so no child search is needed. A root of another type throws
    // ClassCastException.
    RadioButton GPayRadioButton = (RadioButton) rootView;

    return new LayoutGpayOptionBinding((RadioButton) rootView, GPayRadioButton);
  }
}
