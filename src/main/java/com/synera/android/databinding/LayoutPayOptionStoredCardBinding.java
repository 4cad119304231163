/*
 * Provides a typed binding for a layout whose root is a lone radio button. Every creation path
 * runs through bind, which checks for null, casts the root, and stores it twice: once as the root
 * and once as the named field.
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

public final class LayoutPayOptionStoredCardBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same object as getRoot returns.
   */
  @NonNull
  public final RadioButton storedCardPayRadioButton;

  private LayoutPayOptionStoredCardBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton storedCardPayRadioButton) {
    this.rootView = rootView;
    this.storedCardPayRadioButton = storedCardPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionStoredCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionStoredCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout parameters even when the root is
    // not attached.
    View root = inflater.inflate(R.layout.layout_pay_option_stored_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionStoredCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton storedCardPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionStoredCardBinding((RadioButton) rootView, storedCardPayRadioButton);
  }
}
