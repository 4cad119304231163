/*
 * Binds the layout_wallet_ordernow layout, where the root view is the only view exposed. With no
 * children to find, bind just null-checks and casts the root, so walletOrderNowRelativeLayout and
 * getRoot return one RelativeLayout. Both inflate overloads pass their result to bind.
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

public final class LayoutWalletOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout walletOrderNowRelativeLayout;

  private LayoutWalletOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout walletOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.walletOrderNowRelativeLayout = walletOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params without
    // auto-attaching; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_wallet_ordernow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletOrdernowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself; any root type other than RelativeLayout fails this cast with
    // ClassCastException.
    RelativeLayout walletOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutWalletOrdernowBinding((RelativeLayout) rootView,
        walletOrderNowRelativeLayout);
  }
}
