/*
 * Binds the cbd_fragment layout to final, non-null references for eight child views under a
 * LinearLayout root. inflate builds the tree and then delegates to bind, which looks up each id in
 * turn and constructs the binding only when every lookup succeeds. An instance therefore always
 * carries a complete set of views from a single tree.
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

import com.synera.android.R;

public final class CbdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final Button cbdPay;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView paymentInfoTextView;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final TextView quantity;

  /**
   * Only bind calls this, after all eight views were found, so no field is ever null.
   */
  private CbdFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backBtnLayout, @NonNull Button cbdPay, @NonNull TextView learnMore,
      @NonNull LinearLayout orderLayout, @NonNull TextView paymentInfoTextView,
      @NonNull TextView paymentOptionsHead, @NonNull TextView quantity) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.cbdPay = cbdPay;
    this.learnMore = learnMore;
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

  /**
   * No parent is given, so the root's layout_ attributes are not turned into LayoutParams; whoever
   * adds the view must supply them.
   */
  @NonNull
  public static CbdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only to size LayoutParams; attaching happens by hand so that
   * bind receives the layout's own root and not the parent. attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static CbdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cbd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbdFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so the missing id can be reported.
    int id;
    // Checks run in field order and stop at the first miss; if backBtn through
    // payment_options_head are all found but quantity is not, id still equals R.id.quantity when
    // control leaves the block.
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

      id = R.id.cbdPay;
      Button cbdPay = ViewBindings.findChildViewById(rootView, id);
      if (cbdPay == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.order_layout;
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

      // Casting requires the inflated root to be a LinearLayout, a check that runs only after
      // every child lookup has passed.
      return new CbdFragmentBinding((LinearLayout) rootView, backBtn, backBtnLayout, cbdPay,
          learnMore, orderLayout, paymentInfoTextView, paymentOptionsHead, quantity);
    }
    // Turns the numeric id into its full resource name so that the exception names the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
