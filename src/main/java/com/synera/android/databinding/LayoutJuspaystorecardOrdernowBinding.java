/*
 * Binds a layout made of one RelativeLayout, which bind returns both as the root and as
 * savecardJuspayOrderNowRelativeLayout. The inflate overloads create the tree from
 * layout_juspaystorecard_ordernow and delegate to bind. bind checks only for null and for the
 * root's type, since there are no children to look up.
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

public final class LayoutJuspaystorecardOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout savecardJuspayOrderNowRelativeLayout;

  private LayoutJuspaystorecardOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout savecardJuspayOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.savecardJuspayOrderNowRelativeLayout = savecardJuspayOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJuspaystorecardOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJuspaystorecardOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_juspaystorecard_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJuspaystorecardOrdernowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here rather than a
    // missing-view error.
    RelativeLayout savecardJuspayOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutJuspaystorecardOrdernowBinding((RelativeLayout) rootView, savecardJuspayOrderNowRelativeLayout);
  }
}
