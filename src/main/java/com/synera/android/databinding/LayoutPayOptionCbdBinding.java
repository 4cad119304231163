/*
 * Binds a layout made of one RadioButton root, exposed as cbdPayRadioButton and through getRoot.
 * inflate builds the view and delegates to bind, which only checks that the root is non-null and
 * casts it.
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

public final class LayoutPayOptionCbdBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton cbdPayRadioButton;

  private LayoutPayOptionCbdBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton cbdPayRadioButton) {
    this.rootView = rootView;
    this.cbdPayRadioButton = cbdPayRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayOptionCbdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayOptionCbdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the layout params without adding
    // the view. The addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_option_cbd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayOptionCbdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root.
    RadioButton cbdPayRadioButton = (RadioButton) rootView;

    return new LayoutPayOptionCbdBinding((RadioButton) rootView, cbdPayRadioButton);
  }
}
