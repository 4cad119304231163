/*
 * Binds seven required child views of the fragment_net_banking layout, with a LinearLayout root,
 * into public final fields, including one of the app's own SpinnerReselect widgets. The inflate
 * overloads inflate the layout, optionally add it to a parent, and hand the root to bind. bind
 * checks each id in order and throws a NullPointerException naming the first view it cannot find,
 * so a returned binding holds non-null references only.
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
import com.synera.android.ui.widgets.SpinnerReselect;

public final class FragmentNetBankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  @NonNull
  public final Button getBankDetailsButton;

  @NonNull
  public final TextView netBankingErrorText;

  /**
   * Typed as the app's SpinnerReselect, so the element at netBankingSpinner must be that class or
   * a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SpinnerReselect netBankingSpinner;

  @NonNull
  public final RippleView netbankingPaynowRippleview;

  @NonNull
  public final TextView paymentOptionsHead;

  private FragmentNetBankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull RelativeLayout backBtnLayout, @NonNull Button getBankDetailsButton,
      @NonNull TextView netBankingErrorText, @NonNull SpinnerReselect netBankingSpinner,
      @NonNull RippleView netbankingPaynowRippleview, @NonNull TextView paymentOptionsHead) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.getBankDetailsButton = getBankDetailsButton;
    this.netBankingErrorText = netBankingErrorText;
    this.netBankingSpinner = netBankingSpinner;
    this.netbankingPaynowRippleview = netbankingPaynowRippleview;
    this.paymentOptionsHead = paymentOptionsHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below so that bind always
    // receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.fragment_net_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetBankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The lookups search the whole subtree below the root, so their order decides only which
      // missing id gets reported first, not whether nested views are found.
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

      id = R.id.getBankDetailsButton;
      Button getBankDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (getBankDetailsButton == null) {
        break missingId;
      }

      id = R.id.netBankingErrorText;
      TextView netBankingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (netBankingErrorText == null) {
        break missingId;
      }

      id = R.id.netBankingSpinner;
      SpinnerReselect netBankingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (netBankingSpinner == null) {
        break missingId;
      }

      // These last two ids are snake_case while their fields are camelCase; renaming the layout id
      // requires changing the id used here.
      id = R.id.netbanking_paynow_rippleview;
      RippleView netbankingPaynowRippleview = ViewBindings.findChildViewById(rootView, id);
      if (netbankingPaynowRippleview == null) {
        break missingId;
      }

      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, which the child lookups
      // above never verify.
      return new FragmentNetBankingBinding((LinearLayout) rootView, backBtn, backBtnLayout,
          getBankDetailsButton, netBankingErrorText, netBankingSpinner, netbankingPaynowRippleview,
          paymentOptionsHead);
    }
    // Reached only by a break: if backBtn and backBtnLayout exist but getBankDetailsButton is
    // absent, id still holds that id and the message ends with package:id/getBankDetailsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
