/*
 * Wraps a layout consisting of one radio button and exposes it as a typed field. The one-argument
 * inflate delegates to the three-argument one, which inflates, optionally attaches, and passes the
 * root to bind.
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

public final class LayoutPayOptionStorecardJuspayBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Holds the root itself, since there is no separate child to find.
   */
  @NonNull
  public final RadioButton savecardJuspayRadioButton;

  private LayoutPayOptionStorecardJuspayBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton savecardJuspayRadioButton) {
    this.rootView = rootView;
    this.savecardJuspayRadioButton = savecardJuspayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionStorecardJuspayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the result has no parent and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionStorecardJuspayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_option_storecard_juspay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionStorecardJuspayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any other view type. The same reference then fills
    // both constructor arguments.
    RadioButton savecardJuspayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionStorecardJuspayBinding((RadioButton) rootView, savecardJuspayRadioButton);
  }
}
