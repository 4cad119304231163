/*
 * Binds a layout whose root RelativeLayout is the only bound view, exposing it as
 * gpayOrderNowRelativeLayout as well as through getRoot. inflate creates the tree using the parent
 * only for layout params, attaches it if asked, then hands it to bind, which casts the root and
 * does no child lookups.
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

public final class LayoutGpayOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gpayOrderNowRelativeLayout;

  private LayoutGpayOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gpayOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.gpayOrderNowRelativeLayout = gpayOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpayOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpayOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The explicit addView below does
    // that instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_gpay_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpayOrdernowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same view object.
    RelativeLayout gpayOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutGpayOrdernowBinding((RelativeLayout) rootView, gpayOrderNowRelativeLayout);
  }
}
