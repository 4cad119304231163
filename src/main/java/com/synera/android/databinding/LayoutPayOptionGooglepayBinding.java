/*
 * Binds the layout_pay_option_googlepay layout, whose root is a lone RadioButton exposed as
 * upipayRadioButton and through getRoot. The inflate overloads inflate the view and delegate to
 * bind, which throws NullPointerException for a null root and otherwise casts it, so both fields
 * always hold the same view.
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

public final class LayoutPayOptionGooglepayBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton upipayRadioButton;

  private LayoutPayOptionGooglepayBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton upipayRadioButton) {
    this.rootView = rootView;
    this.upipayRadioButton = upipayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionGooglepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionGooglepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_option_googlepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so attaching does not change what is
    // bound.
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionGooglepayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException.
    RadioButton upipayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionGooglepayBinding((RadioButton) rootView, upipayRadioButton);
  }
}
