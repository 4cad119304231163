/*
 * Binds the cod_fragment layout to final, non-null references for twenty-one child views under a
 * LinearLayout root. These include plain TextViews, Buttons, an EditText, a TextInputLayout and
 * three RippleView instances. Whether the tree comes from inflate or from another source, bind
 * checks every id in one fixed order before the private constructor runs. A missing view stops the
 * process with a NullPointerException that names its resource, so a caller never receives a partly
 * filled binding. Changing the layout's ids or view classes means changing the field, the lookup
 * and the constructor argument together.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.material.textfield.TextInputLayout;
import com.synera.android.R;

public final class CodFragmentBinding implements ViewBinding {
  /**
   * Root under which all twenty-one lookups were made; getRoot returns this LinearLayout.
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
  public final TextView codInfoTextView;

  @NonNull
  public final Button codPay;

  @NonNull
  public final TextView discountAmt;

  @NonNull
  public final LinearLayout orderLayout;

  /**
   * Declared as RippleView, so the view at this id in the layout must be that class or a subclass,
   * or the lookup fails with ClassCastException.
   */
  @NonNull
  public final RippleView orderNowRippleView;

  /**
   * Held separately from otpTextInputLayout; each needs its own id in the layout, and the absence
   * of either one makes bind fail.
   */
  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final TextInputLayout otpTextInputLayout;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final TextView referralDiscountAmt;

  @NonNull
  public final RelativeLayout referralDiscountRL1;

  @NonNull
  public final Button resendOtpButton;

  @NonNull
  public final Button sendOtpButton;

  /**
   * sendOtpButton and this view are looked up independently, so both ids must be present for bind
   * to succeed.
   */
  @NonNull
  public final RippleView sendOtpRippleView;

  @NonNull
  public final TextView shippingAmt;

  @NonNull
  public final TextView totalAmt;

  @NonNull
  public final TextView totalOrderAmt;

  @NonNull
  public final Button verifyOtpButton;

  @NonNull
  public final RippleView verifyOtpRippleView;

  /**
   * Private, so bind is the only caller; it passes twenty-one children plus the root in exactly
   * this parameter order, and several adjacent parameters share a type, so a reordering would
   * compile yet bind views to the wrong fields.
   */
  private CodFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView addnAmt,
      @NonNull ImageView backBtn, @NonNull RelativeLayout backBtnLayout,
      @NonNull TextView codInfoTextView, @NonNull Button codPay, @NonNull TextView discountAmt,
      @NonNull LinearLayout orderLayout, @NonNull RippleView orderNowRippleView,
      @NonNull EditText otpEditText, @NonNull TextInputLayout otpTextInputLayout,
      @NonNull TextView paymentOptionsHead, @NonNull TextView referralDiscountAmt,
      @NonNull RelativeLayout referralDiscountRL1, @NonNull Button resendOtpButton,
      @NonNull Button sendOtpButton, @NonNull RippleView sendOtpRippleView,
      @NonNull TextView shippingAmt, @NonNull TextView totalAmt, @NonNull TextView totalOrderAmt,
      @NonNull Button verifyOtpButton, @NonNull RippleView verifyOtpRippleView) {
    this.rootView = rootView;
    this.addnAmt = addnAmt;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.codInfoTextView = codInfoTextView;
    this.codPay = codPay;
    this.discountAmt = discountAmt;
    this.orderLayout = orderLayout;
    this.orderNowRippleView = orderNowRippleView;
    this.otpEditText = otpEditText;
    this.otpTextInputLayout = otpTextInputLayout;
    this.paymentOptionsHead = paymentOptionsHead;
    this.referralDiscountAmt = referralDiscountAmt;
    this.referralDiscountRL1 = referralDiscountRL1;
    this.resendOtpButton = resendOtpButton;
    this.sendOtpButton = sendOtpButton;
    this.sendOtpRippleView = sendOtpRippleView;
    this.shippingAmt = shippingAmt;
    this.totalAmt = totalAmt;
    this.totalOrderAmt = totalOrderAmt;
    this.verifyOtpButton = verifyOtpButton;
    this.verifyOtpRippleView = verifyOtpRippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes yield no LayoutParams, so the caller must
   * supply them when attaching.
   */
  @NonNull
  public static CodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams, but the inflater is told not to attach, because attaching
   * would make inflate return the parent instead of this layout's root; addView then attaches by
   * hand. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static CodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cod_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below the root; the class is fixed by the local variable, so a view with
   * the right id but the wrong class throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static CodFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so the missing id can be reported.
    int id;
    // Order matters for the report: if the first eight views are found but otpEditText is not, id
    // holds R.id.otpEditText when the block is left, and none of the later ids are checked.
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

      id = R.id.codInfoTextView;
      TextView codInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (codInfoTextView == null) {
        break missingId;
      }

      id = R.id.codPay;
      Button codPay = ViewBindings.findChildViewById(rootView, id);
      if (codPay == null) {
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

      id = R.id.otpEditText;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otpTextInputLayout;
      TextInputLayout otpTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpTextInputLayout == null) {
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

      id = R.id.resendOtpButton;
      Button resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.sendOtpButton;
      Button sendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpButton == null) {
        break missingId;
      }

      id = R.id.sendOtpRippleView;
      RippleView sendOtpRippleView = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpRippleView == null) {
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

      id = R.id.verifyOtpButton;
      Button verifyOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpButton == null) {
        break missingId;
      }

      id = R.id.verifyOtpRippleView;
      RippleView verifyOtpRippleView = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpRippleView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails here, after all
      // twenty-one lookups.
      return new CodFragmentBinding((LinearLayout) rootView, addnAmt, backBtn, backBtnLayout,
          codInfoTextView, codPay, discountAmt, orderLayout, orderNowRippleView, otpEditText,
          otpTextInputLayout, paymentOptionsHead, referralDiscountAmt, referralDiscountRL1,
          resendOtpButton, sendOtpButton, sendOtpRippleView, shippingAmt, totalAmt, totalOrderAmt,
          verifyOtpButton, verifyOtpRippleView);
    }
    // The full resource name, of the form package:id/otpEditText, goes into the message in place
    // of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
