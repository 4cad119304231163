/*
 * Gives typed access to a layout whose root RelativeLayout is the one bound view, exposed as
 * netbankingOrderNowRelativeLayout and through getRoot. Each inflate call ends in bind, which
 * simply casts the root, so the two references are the same object for the binding's lifetime.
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

public final class LayoutNetbankingOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout netbankingOrderNowRelativeLayout;

  private LayoutNetbankingOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout netbankingOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.netbankingOrderNowRelativeLayout = netbankingOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetbankingOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetbankingOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attaching happens through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_netbanking_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetbankingOrdernowBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException named rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout netbankingOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutNetbankingOrdernowBinding((RelativeLayout) rootView, netbankingOrderNowRelativeLayout);
  }
}
