/*
 * Binds the payment options screen: a LinearLayout root with fifteen typed children. They cover an
 * offers card and list, show-more and show-less toggles, a payment RadioGroup, wallet rows with
 * pay and remove buttons, and money amount and title texts. inflate builds the tree and passes it
 * to bind, the sole creator of instances. bind looks up each child in a fixed order and stops at
 * the first one absent, so a binding is returned only with every field set.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class PayoptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvJuspayoffers;

  @NonNull
  public final RelativeLayout mirawMoneyOptionsRL;

  @NonNull
  public final TextView syneraMoneyAmountTextView;

  @NonNull
  public final TextView syneraMoneyTitle;

  @NonNull
  public final RadioGroup paymentLL;

  @NonNull
  public final RelativeLayout paymentMethodInfoView;

  @NonNull
  public final TextView paymentOptionsHead;

  @NonNull
  public final RecyclerView rvPaymentOffers;

  @NonNull
  public final TextView tvShowless;

  @NonNull
  public final TextView tvShowmore;

  /**
   * RippleView comes from an external library. The layout must use that class for this id, or the
   * assignment in bind fails.
   */
  @NonNull
  public final RippleView walletOPtionRippleView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View walletOptionView;

  @NonNull
  public final RelativeLayout walletOptionsRL;

  @NonNull
  public final Button walletPayButton;

  @NonNull
  public final Button walletRemoveButton;

  /**
   * Private. bind is its only caller and passes views it has already checked for null, in the
   * order the fields are declared.
   */
  private PayoptionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvJuspayoffers, @NonNull RelativeLayout mirawMoneyOptionsRL,
      @NonNull TextView syneraMoneyAmountTextView, @NonNull TextView syneraMoneyTitle,
      @NonNull RadioGroup paymentLL, @NonNull RelativeLayout paymentMethodInfoView,
      @NonNull TextView paymentOptionsHead, @NonNull RecyclerView rvPaymentOffers,
      @NonNull TextView tvShowless, @NonNull TextView tvShowmore,
      @NonNull RippleView walletOPtionRippleView, @NonNull View walletOptionView,
      @NonNull RelativeLayout walletOptionsRL, @NonNull Button walletPayButton,
      @NonNull Button walletRemoveButton) {
    this.rootView = rootView;
    this.cvJuspayoffers = cvJuspayoffers;
    this.mirawMoneyOptionsRL = mirawMoneyOptionsRL;
    this.syneraMoneyAmountTextView = syneraMoneyAmountTextView;
    this.syneraMoneyTitle = syneraMoneyTitle;
    this.paymentLL = paymentLL;
    this.paymentMethodInfoView = paymentMethodInfoView;
    this.paymentOptionsHead = paymentOptionsHead;
    this.rvPaymentOffers = rvPaymentOffers;
    this.tvShowless = tvShowless;
    this.tvShowmore = tvShowmore;
    this.walletOPtionRippleView = walletOPtionRippleView;
    this.walletOptionView = walletOptionView;
    this.walletOptionsRL = walletOptionsRL;
    this.walletPayButton = walletPayButton;
    this.walletRemoveButton = walletRemoveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The addView below keeps inflation and
    // attaching as separate steps, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.payoptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoptionsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_juspayoffers;
      // Each lookup assigns id first so that, on a break, id still names the view just searched.
      // For example, if tv_showmore is missing, nine lookups have succeeded, id holds
      // R.id.tv_showmore, and the remaining five are skipped.
      CardView cvJuspayoffers = ViewBindings.findChildViewById(rootView, id);
      if (cvJuspayoffers == null) {
        break missingId;
      }

      id = R.id.mirawMoneyOptionsRL;
      RelativeLayout mirawMoneyOptionsRL = ViewBindings.findChildViewById(rootView, id);
      if (mirawMoneyOptionsRL == null) {
        break missingId;
      }

      id = R.id.syneraMoneyAmountTextView;
      TextView syneraMoneyAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (syneraMoneyAmountTextView == null) {
        break missingId;
      }

      id = R.id.syneraMoneyTitle;
      TextView syneraMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (syneraMoneyTitle == null) {
        break missingId;
      }

      id = R.id.paymentLL;
      // The generic lookup casts to RadioGroup at this assignment. A view of another type with
      // this id throws ClassCastException instead of the missing-view message.
      RadioGroup paymentLL = ViewBindings.findChildViewById(rootView, id);
      if (paymentLL == null) {
        break missingId;
      }

      id = R.id.paymentMethodInfoView;
      RelativeLayout paymentMethodInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfoView == null) {
        break missingId;
      }

      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      id = R.id.rv_payment_offers;
      // The lookup only finds the RecyclerView; nothing here sets an adapter or layout manager on
      // it.
      RecyclerView rvPaymentOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentOffers == null) {
        break missingId;
      }

      id = R.id.tv_showless;
      TextView tvShowless = ViewBindings.findChildViewById(rootView, id);
      if (tvShowless == null) {
        break missingId;
      }

      id = R.id.tv_showmore;
      TextView tvShowmore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowmore == null) {
        break missingId;
      }

      id = R.id.walletOPtionRippleView;
      RippleView walletOPtionRippleView = ViewBindings.findChildViewById(rootView, id);
      if (walletOPtionRippleView == null) {
        break missingId;
      }

      id = R.id.wallet_option_view;
      View walletOptionView = ViewBindings.findChildViewById(rootView, id);
      if (walletOptionView == null) {
        break missingId;
      }

      id = R.id.walletOptionsRL;
      RelativeLayout walletOptionsRL = ViewBindings.findChildViewById(rootView, id);
      if (walletOptionsRL == null) {
        break missingId;
      }

      id = R.id.walletPayButton;
      Button walletPayButton = ViewBindings.findChildViewById(rootView, id);
      if (walletPayButton == null) {
        break missingId;
      }

      id = R.id.walletRemoveButton;
      Button walletRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (walletRemoveButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the pay and remove buttons, would compile and silently bind the wrong views.
      return new PayoptionsFragmentBinding((LinearLayout) rootView, cvJuspayoffers,
          mirawMoneyOptionsRL, syneraMoneyAmountTextView, syneraMoneyTitle, paymentLL,
          paymentMethodInfoView, paymentOptionsHead, rvPaymentOffers, tvShowless, tvShowmore,
          walletOPtionRippleView, walletOptionView, walletOptionsRL, walletPayButton,
          walletRemoveButton);
    }
    // Resolves the numeric id to its resource name, so the message identifies the first missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
