/*
 * Wraps a layout whose root is a RelativeLayout with no bound children, exposing that container as
 * a typed field. Both inflate overloads finish in bind, which casts the root and creates the
 * instance.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synera.android.R;

public final class LayoutPaypalOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root container itself, so its children must be found or added through it.
   */
  @NonNull
  public final RelativeLayout paypalOrderNowRelativeLayout;

  private LayoutPaypalOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout paypalOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.paypalOrderNowRelativeLayout = paypalOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaypalOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaypalOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true it must be non-null,
    // since addView below is called on it.
    View root = inflater.inflate(R.layout.layout_paypal_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaypalOrdernowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a RelativeLayout or a subclass.
    RelativeLayout paypalOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutPaypalOrdernowBinding((RelativeLayout) rootView, paypalOrderNowRelativeLayout);
  }
}
