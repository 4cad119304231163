/*
 * Wraps the layout_card_ordernow layout, exposing its RelativeLayout root both through getRoot and
 * as cardOrderNowRelativeLayout. No child views are looked up, so bind can only fail on a null
 * argument or a root that is not a RelativeLayout.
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

public final class LayoutCardOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same instance as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout cardOrderNowRelativeLayout;

  private LayoutCardOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.cardOrderNowRelativeLayout = cardOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attachment is handled separately below, so the inflater never adds the root to parent
    // itself. Passing attachToRoot true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_card_ordernow, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardOrdernowBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with the message "rootView", even though the parameter is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no id lookups. The binding's only view is the root, cast to RelativeLayout, which
    // throws ClassCastException for any other root type.
    RelativeLayout cardOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutCardOrdernowBinding((RelativeLayout) rootView, cardOrderNowRelativeLayout);
  }
}
