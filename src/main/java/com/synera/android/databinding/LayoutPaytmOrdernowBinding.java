/*
 * Binds a layout made of one RelativeLayout root and no named children. After inflating or binding
 * an existing view, callers get the container through getRoot or the public field, which hold the
 * same object.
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

public final class LayoutPaytmOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout paytmOrderNowRelativeLayout;

  private LayoutPaytmOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout paytmOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.paytmOrderNowRelativeLayout = paytmOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the interface's View return type to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutPaytmOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaytmOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root, not the parent. The later addView gives the
    // attach behaviour without changing what bind receives.
    View root = inflater.inflate(R.layout.layout_paytm_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaytmOrdernowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Other view types fail here with ClassCastException.
    RelativeLayout paytmOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutPaytmOrdernowBinding((RelativeLayout) rootView, paytmOrderNowRelativeLayout);
  }
}
