/*
 * Holds typed references to the views of the fragment_paypal layout, so callers reach the back
 * button, order area, payment texts and pay buttons without calling findViewById themselves. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * tree that is already inflated. bind looks up each required child in a fixed order. It either
 * builds the binding from all of them or throws, naming the first id it could not find. Every
 * field is final and set once, and the object keeps no other state.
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

public final class FragmentPaypalBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot(); because bind casts to LinearLayout, the layout's top
   * view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final TextView paymentInfoTextView;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final RippleView paypalButton;

  @NonNull
  public final TextView quantity;

  /**
   * Only bind calls this, after each view has been found, so every public field is non-null for
   * the object's whole life.
   */
  private FragmentPaypalBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backBtnLayout, @NonNull LinearLayout orderLayout,
      @NonNull Button payNowButton, @NonNull TextView paymentInfoTextView,
      @NonNull TextView paymentOptionsHead, @NonNull RippleView paypalButton,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.orderLayout = orderLayout;
    this.payNowButton = payNowButton;
    this.paymentInfoTextView = paymentInfoTextView;
    this.paymentOptionsHead = paymentOptionsHead;
    this.paypalButton = paypalButton;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it with no check.
   */
  @NonNull
  public static FragmentPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that parent, while false
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaypalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // when several views are absent, this lookup order decides which one is reported.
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

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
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

      id = R.id.paypalButton;
      RippleView paypalButton = ViewBindings.findChildViewById(rootView, id);
      if (paypalButton == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      return new FragmentPaypalBinding((LinearLayout) rootView, backBtn, backBtnLayout,
          orderLayout, payNowButton, paymentInfoTextView, paymentOptionsHead, paypalButton,
          quantity);
    }
    // Example: if pay_now_button is absent, the four earlier lookups succeed, id equals
    // R.id.pay_now_button at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
