/*
 * Wraps the layout_bankdeposit_ordernow layout, whose only exposed view is its RelativeLayout
 * root. Inflating goes through bind, which looks up no children; it only checks for null and casts
 * the root. As a result, both rootView and bankDepositOrderNowRelativeLayout refer to the same
 * RelativeLayout.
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

public final class LayoutBankdepositOrdernowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, under the name used for the root element.
   */
  @NonNull
  public final RelativeLayout bankDepositOrderNowRelativeLayout;

  private LayoutBankdepositOrdernowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bankDepositOrderNowRelativeLayout) {
    this.rootView = rootView;
    this.bankDepositOrderNowRelativeLayout = bankDepositOrderNowRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankdepositOrdernowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankdepositOrdernowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater gets false, so the parent supplies layout params only. Attachment is decided by
    // the flag below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bankdeposit_ordernow, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankdepositOrdernowBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView" before the cast,
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This needs the inflated root to be a RelativeLayout; otherwise a ClassCastException is
    // thrown and no binding is built.
    RelativeLayout bankDepositOrderNowRelativeLayout = (RelativeLayout) rootView;

    return new LayoutBankdepositOrdernowBinding((RelativeLayout) rootView,
        bankDepositOrderNowRelativeLayout);
  }
}
