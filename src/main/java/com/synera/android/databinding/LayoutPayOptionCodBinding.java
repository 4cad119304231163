/*
 * Gives typed access to a layout whose only view is its root RadioButton, held privately as the
 * root and publicly as codPayRadioButton. The inflate overloads create the view and pass it to
 * bind, which casts it after a null check.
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

public final class LayoutPayOptionCodBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton codPayRadioButton;

  private LayoutPayOptionCodBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton codPayRadioButton) {
    this.rootView = rootView;
    this.codPayRadioButton = codPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionCodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false inflates the button detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_option_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionCodBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    RadioButton codPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionCodBinding((RadioButton) rootView, codPayRadioButton);
  }
}
