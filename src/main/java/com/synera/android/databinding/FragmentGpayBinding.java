/*
 * Gives typed access to the thirteen required views of the fragment_gpay layout, which is rooted
 * at a LinearLayout. The views are several amount TextViews, an ImageView with its RelativeLayout,
 * a Button, an inner LinearLayout with a RippleView, and a RelativeLayout row with its own amount
 * text. The inflate overloads inflate the layout and hand the root to bind. bind finds every child
 * by id in a fixed order and throws on the first one that is absent; once a binding is built, its
 * fields never change.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentGpayBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout only after all thirteen
   * children are found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addnAmt;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final Button btnGPay;

  @NonNull
  public final TextView discountAmt;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final RippleView orderNowRippleView;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final TextView referralDiscountAmt;

  @NonNull
  public final RelativeLayout referralDiscountRL1;

  @NonNull
  public final TextView shippingAmt;

  @NonNull
  public final TextView totalAmt;

  @NonNull
  public final TextView totalOrderAmt;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking it is non-null.
   */
  private FragmentGpayBinding(@NonNull LinearLayout rootView, @NonNull TextView addnAmt,
      @NonNull ImageView backBtn, @NonNull RelativeLayout backBtnLayout, @NonNull Button btnGPay,
      @NonNull TextView discountAmt, @NonNull LinearLayout orderLayout,
      @NonNull RippleView orderNowRippleView, @NonNull TextView paymentOptionsHead,
      @NonNull TextView referralDiscountAmt, @NonNull RelativeLayout referralDiscountRL1,
      @NonNull TextView shippingAmt, @NonNull TextView totalAmt, @NonNull TextView totalOrderAmt) {
    this.rootView = rootView;
    this.addnAmt = addnAmt;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.btnGPay = btnGPay;
    this.discountAmt = discountAmt;
    this.orderLayout = orderLayout;
    this.orderNowRippleView = orderNowRippleView;
    this.paymentOptionsHead = paymentOptionsHead;
    this.referralDiscountAmt = referralDiscountAmt;
    this.referralDiscountRL1 = referralDiscountRL1;
    this.shippingAmt = shippingAmt;
    this.totalAmt = totalAmt;
    this.totalOrderAmt = totalOrderAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. No parent is known, so the root's layout_
    // attributes are not turned into layout params; the caller adds the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root layout params from
    // parent. Adding is left to the step below, which calls parent.addView and so needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each search, so on a break it still names the view that was not found. For example,
    // if discount_amt is missing after the first four lookups succeed, the message names
    // discount_amt and the later ids are never searched.
    missingId: {
      id = R.id.addn_amt;
      TextView addnAmt = ViewBindings.findChildViewById(rootView, id);
      if (addnAmt == null) {
        break missingId;
      }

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

      id = R.id.btn_GPay;
      Button btnGPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGPay == null) {
        break missingId;
      }

      id = R.id.discount_amt;
      TextView discountAmt = ViewBindings.findChildViewById(rootView, id);
      if (discountAmt == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderNowRippleView;
      RippleView orderNowRippleView = ViewBindings.findChildViewById(rootView, id);
      if (orderNowRippleView == null) {
        break missingId;
      }

      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      id = R.id.referral_discount_amt;
      TextView referralDiscountAmt = ViewBindings.findChildViewById(rootView, id);
      if (referralDiscountAmt == null) {
        break missingId;
      }

      id = R.id.referralDiscountRL1;
      RelativeLayout referralDiscountRL1 = ViewBindings.findChildViewById(rootView, id);
      if (referralDiscountRL1 == null) {
        break missingId;
      }

      id = R.id.shipping_amt;
      TextView shippingAmt = ViewBindings.findChildViewById(rootView, id);
      if (shippingAmt == null) {
        break missingId;
      }

      id = R.id.total_amt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      id = R.id.total_order_amt;
      TextView totalOrderAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderAmt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed, so every field of the new binding is
      // non-null, as annotated.
      return new FragmentGpayBinding((LinearLayout) rootView, addnAmt, backBtn, backBtnLayout,
          btnGPay, discountAmt, orderLayout, orderNowRippleView, paymentOptionsHead,
          referralDiscountAmt, referralDiscountRL1, shippingAmt, totalAmt, totalOrderAmt);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
