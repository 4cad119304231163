/*
 * Holds typed references to the views of the bank_deposit_fragment layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up each required child by id, stops at the first one that is absent, and
 * otherwise hands every view to the private constructor. The root must be a LinearLayout, and it
 * is exposed both through getRoot and as bankDepositFragmentLinearLayout.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class BankDepositFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final LinearLayout bankDepositFragmentLinearLayout;

  @NonNull
  public final RippleView bankDepositPay;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView paymentInfoTextView;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final TextView quantity;

  /**
   * Private, so instances come only from bind once every view has been found; the fields are final
   * and never change after this.
   */
  private BankDepositFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backBtnLayout, @NonNull LinearLayout bankDepositFragmentLinearLayout,
      @NonNull RippleView bankDepositPay, @NonNull LinearLayout orderLayout,
      @NonNull TextView paymentInfoTextView, @NonNull TextView paymentOptionsHead,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.bankDepositFragmentLinearLayout = bankDepositFragmentLinearLayout;
    this.bankDepositPay = bankDepositPay;
    this.orderLayout = orderLayout;
    this.paymentInfoTextView = paymentInfoTextView;
    this.paymentOptionsHead = paymentOptionsHead;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankDepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attaching is always refused here, so LayoutInflater still builds
    // the root's layout params from the parent; attaching is done by addView only when asked. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.bank_deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDepositFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtnLayout;
      RelativeLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLayout == null) {
        break missingId;
      }

      // This is the root itself rather than a child, so no lookup is needed. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout, and it runs only after
      // backBtn and backBtnLayout have been found.
      LinearLayout bankDepositFragmentLinearLayout = (LinearLayout) rootView;

      id = R.id.bankDepositPay;
      RippleView bankDepositPay = ViewBindings.findChildViewById(rootView, id);
      if (bankDepositPay == null) {
        break missingId;
      }

      id = R.id.order_layout;
      // findChildViewById searches below rootView, and assigning its generic result to
      // LinearLayout throws ClassCastException if the view with this id has another class.
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.paymentInfoTextView;
      TextView paymentInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoTextView == null) {
        break missingId;
      }

      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new BankDepositFragmentBinding((LinearLayout) rootView, backBtn, backBtnLayout,
          bankDepositFragmentLinearLayout, bankDepositPay, orderLayout, paymentInfoTextView,
          paymentOptionsHead, quantity);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // name of the form package:id/entry, so a missing quantity view is reported with the entry
    // quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
