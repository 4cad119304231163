/*
 * Gives typed access to a layout whose single bound view is its RelativeLayout root. Creation
 * always ends in bind, so a view inflated elsewhere from the same layout can be wrapped the same
 * way.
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

public final class LayoutPaypalcardOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same reference as rootView, and no child views are looked up.
   */
  @NonNull
  public final RelativeLayout paypalCardOrderNowRelativeLayout;

  private LayoutPaypalcardOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout paypalCardOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.paypalCardOrderNowRelativeLayout = paypalCardOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaypalcardOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-specific layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaypalcardOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_paypalcard_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaypalcardOrdernowBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a named message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout paypalCardOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutPaypalcardOrdernowBinding((RelativeLayout) rootView, paypalCardOrderNowRelativeLayout);
  }
}
