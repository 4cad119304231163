/*
 * Binds the layout_upipay_ordernow layout, whose root view is also its only exposed view. bind
 * does no child lookups, so googlepayOrderNowRelativeLayout and getRoot return the same
 * RelativeLayout. Both inflate overloads reach bind after inflating.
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

public final class LayoutUpipayOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout googlepayOrderNowRelativeLayout;

  private LayoutUpipayOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout googlepayOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.googlepayOrderNowRelativeLayout = googlepayOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpipayOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpipayOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root is attached separately below; parent still supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_upipay_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpipayOrdernowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field and rootView point at the same object; the cast throws ClassCastException if the
    // layout's root is not a RelativeLayout.
    RelativeLayout googlepayOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutUpipayOrdernowBinding((RelativeLayout) rootView,
        googlepayOrderNowRelativeLayout);
  }
}
