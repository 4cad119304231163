/*
 * Binds layout fragment_wallet_payment, a LinearLayout root with four required views. The inflate
 * overloads build the tree and pass its root to bind. bind checks the ids backBtn, backBtnLayout,
 * mRecylerView and payment_options_head in that order and throws a NullPointerException with the
 * first missing one's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentWalletPaymentBinding implements ViewBinding {
  /**
   * Set from bind's cast of the view passed in, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final RecyclerView mRecylerView;

  /**
   * Bound from id payment_options_head; the other three fields share their ids' spelling.
   */
  @NonNull
  public final TextView paymentOptionsHead;

  private FragmentWalletPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout backBtnLayout,
      @NonNull RecyclerView mRecylerView, @NonNull TextView paymentOptionsHead) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.mRecylerView = mRecylerView;
    this.paymentOptionsHead = paymentOptionsHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent instead of this layout's root, so parent only
    // supplies layout params and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_wallet_payment, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With both backBtnLayout and payment_options_head absent, only backBtnLayout is reported,
    // because the search stops at the first failure.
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

      id = R.id.mRecylerView;
      RecyclerView mRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecylerView == null) {
        break missingId;
      }

      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      // Reached only when all four views exist; the LinearLayout cast comes last.
      return new FragmentWalletPaymentBinding((LinearLayout) rootView, backBtn, backBtnLayout,
          mRecylerView, paymentOptionsHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
