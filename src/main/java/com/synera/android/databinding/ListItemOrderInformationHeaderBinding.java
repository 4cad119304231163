/*
 * Wraps the order-information header layout, keeping its RelativeLayout root and 23 descendant
 * views, among them a Spinner, an EditText, two RippleView instances and a plain View, as final
 * public references. Construction goes through bind only: it resolves each id under a root view,
 * and both inflate overloads inflate the header layout before passing its root to bind. Since the
 * private constructor runs only after every lookup succeeds, each field is non-null on any
 * instance, and a missing id or a root that is not a RelativeLayout ends in an exception instead.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * Field names follow the layout ids exactly as spelled, such as custonCancelOrderResonLL and
 * trckOrderButton, because bind refers to each one through R.id under the same name.
 */
public final class ListItemOrderInformationHeaderBinding implements ViewBinding {
  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final EditText cancelOrderCustomReason;

  /**
   * cancelOrderDivider is typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View cancelOrderDivider;

  @NonNull
  public final RelativeLayout cancelOrderRl;

  @NonNull
  public final Spinner cancelOrderSpinner;

  /**
   * RippleView is not a platform widget; bind finds it by id like any other view, so its library
   * must be present for the layout to inflate and for this class to compile.
   */
  @NonNull
  public final RippleView copyTrackingNumberRippleView;

  @NonNull
  public final LinearLayout custonCancelOrderResonLL;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ImageView downloadInvoiceIcon;

  @NonNull
  public final LinearLayout downloadInvoiceLL;

  @NonNull
  public final RelativeLayout downloadInvoiceRL;

  @NonNull
  public final TextView orderSummary;

  @NonNull
  public final RelativeLayout orderSummaryRLL;

  @NonNull
  public final RippleView returnButtonRippleView;

  @NonNull
  public final Button trckOrderButton;

  @NonNull
  public final TextView txtAddonCharges;

  @NonNull
  public final TextView txtCod;

  @NonNull
  public final TextView txtCourier;

  @NonNull
  public final TextView txtItemTotal;

  @NonNull
  public final TextView txtShipping;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTrackingNumber;

  /**
   * Parameter order must match the call in bind; most arguments are TextView, so swapping two of
   * them would still compile but bind the wrong text.
   */
  private ListItemOrderInformationHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelOrderButton, @NonNull EditText cancelOrderCustomReason,
      @NonNull View cancelOrderDivider, @NonNull RelativeLayout cancelOrderRl,
      @NonNull Spinner cancelOrderSpinner, @NonNull RippleView copyTrackingNumberRippleView,
      @NonNull LinearLayout custonCancelOrderResonLL, @NonNull TextView discountTextView,
      @NonNull ImageView downloadInvoiceIcon, @NonNull LinearLayout downloadInvoiceLL,
      @NonNull RelativeLayout downloadInvoiceRL, @NonNull TextView orderSummary,
      @NonNull RelativeLayout orderSummaryRLL, @NonNull RippleView returnButtonRippleView,
      @NonNull Button trckOrderButton, @NonNull TextView txtAddonCharges, @NonNull TextView txtCod,
      @NonNull TextView txtCourier, @NonNull TextView txtItemTotal, @NonNull TextView txtShipping,
      @NonNull TextView txtState, @NonNull TextView txtTotal, @NonNull TextView txtTrackingNumber) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.cancelOrderCustomReason = cancelOrderCustomReason;
    this.cancelOrderDivider = cancelOrderDivider;
    this.cancelOrderRl = cancelOrderRl;
    this.cancelOrderSpinner = cancelOrderSpinner;
    this.copyTrackingNumberRippleView = copyTrackingNumberRippleView;
    this.custonCancelOrderResonLL = custonCancelOrderResonLL;
    this.discountTextView = discountTextView;
    this.downloadInvoiceIcon = downloadInvoiceIcon;
    this.downloadInvoiceLL = downloadInvoiceLL;
    this.downloadInvoiceRL = downloadInvoiceRL;
    this.orderSummary = orderSummary;
    this.orderSummaryRLL = orderSummaryRLL;
    this.returnButtonRippleView = returnButtonRippleView;
    this.trckOrderButton = trckOrderButton;
    this.txtAddonCharges = txtAddonCharges;
    this.txtCod = txtCod;
    this.txtCourier = txtCourier;
    this.txtItemTotal = txtItemTotal;
    this.txtShipping = txtShipping;
    this.txtState = txtState;
    this.txtTotal = txtTotal;
    this.txtTrackingNumber = txtTrackingNumber;
  }

  /**
   * Returns the root passed to bind after its cast, the view callers attach to the screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private final RelativeLayout rootView;

  /**
   * Checks the 23 ids in the order listed and leaves the block at the first missing one. If
   * cancelOrderSpinner were absent, the first four lookups would pass, id would hold
   * R.id.cancelOrderSpinner, and the thrown message would end with that resource name; the views
   * after it, including txtTrackingNumber, are never examined.
   */
  @NonNull
  public static ListItemOrderInformationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelOrderButton;
      Button cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.cancelOrderCustomReason;
      EditText cancelOrderCustomReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderCustomReason == null) {
        break missingId;
      }

      id = R.id.cancelOrderDivider;
      // Requested as a plain View, so this lookup succeeds for a view of any type that carries
      // this id.
      View cancelOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderDivider == null) {
        break missingId;
      }

      id = R.id.cancelOrderRl;
      RelativeLayout cancelOrderRl = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderRl == null) {
        break missingId;
      }

      id = R.id.cancelOrderSpinner;
      Spinner cancelOrderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderSpinner == null) {
        break missingId;
      }

      id = R.id.copyTrackingNumberRippleView;
      RippleView copyTrackingNumberRippleView = ViewBindings.findChildViewById(rootView, id);
      if (copyTrackingNumberRippleView == null) {
        break missingId;
      }

      id = R.id.custonCancelOrderResonLL;
      LinearLayout custonCancelOrderResonLL = ViewBindings.findChildViewById(rootView, id);
      if (custonCancelOrderResonLL == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.downloadInvoiceIcon;
      ImageView downloadInvoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceIcon == null) {
        break missingId;
      }

      id = R.id.downloadInvoiceLL;
      LinearLayout downloadInvoiceLL = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceLL == null) {
        break missingId;
      }

      id = R.id.downloadInvoiceRL;
      RelativeLayout downloadInvoiceRL = ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceRL == null) {
        break missingId;
      }

      id = R.id.orderSummary;
      TextView orderSummary = ViewBindings.findChildViewById(rootView, id);
      if (orderSummary == null) {
        break missingId;
      }

      id = R.id.orderSummaryRLL;
      RelativeLayout orderSummaryRLL = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryRLL == null) {
        break missingId;
      }

      id = R.id.returnButtonRippleView;
      RippleView returnButtonRippleView = ViewBindings.findChildViewById(rootView, id);
      if (returnButtonRippleView == null) {
        break missingId;
      }

      id = R.id.trckOrderButton;
      Button trckOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (trckOrderButton == null) {
        break missingId;
      }

      id = R.id.txtAddonCharges;
      TextView txtAddonCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtAddonCharges == null) {
        break missingId;
      }

      id = R.id.txtCod;
      TextView txtCod = ViewBindings.findChildViewById(rootView, id);
      if (txtCod == null) {
        break missingId;
      }

      id = R.id.txtCourier;
      TextView txtCourier = ViewBindings.findChildViewById(rootView, id);
      if (txtCourier == null) {
        break missingId;
      }

      id = R.id.txtItemTotal;
      TextView txtItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTotal == null) {
        break missingId;
      }

      id = R.id.txtShipping;
      TextView txtShipping = ViewBindings.findChildViewById(rootView, id);
      if (txtShipping == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTrackingNumber;
      TextView txtTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackingNumber == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups; a root of another type throws
      // ClassCastException even though every child was found.
      return new ListItemOrderInformationHeaderBinding((RelativeLayout) rootView, cancelOrderButton,
          cancelOrderCustomReason, cancelOrderDivider, cancelOrderRl, cancelOrderSpinner,
          copyTrackingNumberRippleView, custonCancelOrderResonLL, discountTextView,
          downloadInvoiceIcon, downloadInvoiceLL, downloadInvoiceRL, orderSummary, orderSummaryRLL,
          returnButtonRippleView, trckOrderButton, txtAddonCharges, txtCod, txtCourier, txtItemTotal,
          txtShipping, txtState, txtTotal, txtTrackingNumber);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step sets
    // it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the returned root wherever it
   * belongs.
   */
  @NonNull
  public static ListItemOrderInformationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderInformationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the header's own root for
    // bind, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.list_item_order_information_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // A header layout lacking any required id fails here, at inflation time, rather than later
    // when a field is read.
    return bind(root);
  }
}
