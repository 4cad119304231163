/*
 * Holds typed references to two image views, a text view and a RippleView in the
 * row_googlepay_payment layout, rooted at a LinearLayout. inflate loads the layout and passes the
 * root to bind, which fetches each child by ID in field order and builds the binding only if all
 * four exist. The child IDs match those bound by RowWalletPaymentBinding, but the layout it
 * inflates differs.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class RowGooglepayPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final ImageView imgUpilogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RippleView walletPaynowRippleview;

  private RowGooglepayPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRadio,
      @NonNull ImageView imgUpilogo, @NonNull TextView tvName,
      @NonNull RippleView walletPaynowRippleview) {
    this.rootView = rootView;
    this.imgRadio = imgRadio;
    this.imgUpilogo = imgUpilogo;
    this.tvName = tvName;
    this.walletPaynowRippleview = walletPaynowRippleview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGooglepayPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGooglepayPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_googlepay_payment, parent, false);
    // parent must be non-null when attachToParent is true. Attaching comes before bind, so a
    // failed bind leaves the root added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGooglepayPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // A break leaves id on the failing lookup and skips the rest. For example, id is R.id.tv_name
    // when only the two images were found.
    missingId: {
      id = R.id.img_radio;
      ImageView imgRadio = ViewBindings.findChildViewById(rootView, id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.img_upilogo;
      ImageView imgUpilogo = ViewBindings.findChildViewById(rootView, id);
      if (imgUpilogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wallet_paynow_rippleview;
      RippleView walletPaynowRippleview = ViewBindings.findChildViewById(rootView, id);
      if (walletPaynowRippleview == null) {
        break missingId;
      }

      return new RowGooglepayPaymentBinding((LinearLayout) rootView, imgRadio, imgUpilogo, tvName,
          walletPaynowRippleview);
    }
    // The ID is resolved to its package:type/entry name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
