/*
 * Binds the cart_view_header layout to typed, non-null references for its fourteen child views
 * plus its RelativeLayout root. Both inflate methods end in bind, and bind also accepts a view
 * tree that was inflated elsewhere. bind checks every id in a fixed order before the private
 * constructor runs, so no instance ever holds a missing view. The references are final, so they
 * stay tied to the tree they were found in.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class CartViewHeaderBinding implements ViewBinding {
  /**
   * Root under which every child was found; getRoot returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout availableOfferLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View baseShippingDetails;

  @NonNull
  public final RelativeLayout bmgmOffer;

  @NonNull
  public final TextView bmgmOfferText;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final RelativeLayout impMessageLayout;

  @NonNull
  public final TextView impMessageText;

  @NonNull
  public final TextView lineItemsCount;

  @NonNull
  public final TextView offerHeaderTextView;

  @NonNull
  public final LinearLayout offersLL;

  @NonNull
  public final TextView offersText;

  @NonNull
  public final RelativeLayout summaryInfoLayout;

  @NonNull
  public final TextView tvShowless;

  @NonNull
  public final TextView tvShowmore;

  /**
   * Private, so bind is the only caller, and it calls this only after all fourteen lookups
   * succeed; the argument order must match bind's call.
   */
  private CartViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout availableOfferLayout, @NonNull View baseShippingDetails,
      @NonNull RelativeLayout bmgmOffer, @NonNull TextView bmgmOfferText,
      @NonNull TextView cartTotal, @NonNull RelativeLayout impMessageLayout,
      @NonNull TextView impMessageText, @NonNull TextView lineItemsCount,
      @NonNull TextView offerHeaderTextView, @NonNull LinearLayout offersLL,
      @NonNull TextView offersText, @NonNull RelativeLayout summaryInfoLayout,
      @NonNull TextView tvShowless, @NonNull TextView tvShowmore) {
    this.rootView = rootView;
    this.availableOfferLayout = availableOfferLayout;
    this.baseShippingDetails = baseShippingDetails;
    this.bmgmOffer = bmgmOffer;
    this.bmgmOfferText = bmgmOfferText;
    this.cartTotal = cartTotal;
    this.impMessageLayout = impMessageLayout;
    this.impMessageText = impMessageText;
    this.lineItemsCount = lineItemsCount;
    this.offerHeaderTextView = offerHeaderTextView;
    this.offersLL = offersLL;
    this.offersText = offersText;
    this.summaryInfoLayout = summaryInfoLayout;
    this.tvShowless = tvShowless;
    this.tvShowmore = tvShowmore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams against, so
   * the caller must supply params when adding the view.
   */
  @NonNull
  public static CartViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build fitting LayoutParams, while false stops it from
   * attaching, because attaching there would make inflate return the parent rather than this
   * layout's root. parent must be non-null whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static CartViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants, and the local variable fixes the expected class,
   * so a view with the right id but another class fails with ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public static CartViewHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so the missing id can be reported.
    int id;
    // Lookups stop at the first failure; if the first four ids are found but cart_total is not, id
    // still holds R.id.cart_total when the block is left, and that id is reported.
    missingId: {
      id = R.id.availableOfferLayout;
      RelativeLayout availableOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableOfferLayout == null) {
        break missingId;
      }

      id = R.id.baseShippingDetails;
      View baseShippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (baseShippingDetails == null) {
        break missingId;
      }

      id = R.id.bmgmOffer;
      RelativeLayout bmgmOffer = ViewBindings.findChildViewById(rootView, id);
      if (bmgmOffer == null) {
        break missingId;
      }

      id = R.id.bmgmOfferText;
      TextView bmgmOfferText = ViewBindings.findChildViewById(rootView, id);
      if (bmgmOfferText == null) {
        break missingId;
      }

      id = R.id.cart_total;
      TextView cartTotal = ViewBindings.findChildViewById(rootView, id);
      if (cartTotal == null) {
        break missingId;
      }

      id = R.id.imp_message_layout;
      RelativeLayout impMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (impMessageLayout == null) {
        break missingId;
      }

      id = R.id.imp_message_text;
      TextView impMessageText = ViewBindings.findChildViewById(rootView, id);
      if (impMessageText == null) {
        break missingId;
      }

      id = R.id.line_items_count;
      TextView lineItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsCount == null) {
        break missingId;
      }

      id = R.id.offerHeaderTextView;
      TextView offerHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerHeaderTextView == null) {
        break missingId;
      }

      id = R.id.offersLL;
      LinearLayout offersLL = ViewBindings.findChildViewById(rootView, id);
      if (offersLL == null) {
        break missingId;
      }

      id = R.id.offersText;
      TextView offersText = ViewBindings.findChildViewById(rootView, id);
      if (offersText == null) {
        break missingId;
      }

      id = R.id.summary_info_layout;
      RelativeLayout summaryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryInfoLayout == null) {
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

      // The root itself must be a RelativeLayout; a root of another type fails here only after
      // every lookup has passed.
      return new CartViewHeaderBinding((RelativeLayout) rootView, availableOfferLayout,
          baseShippingDetails, bmgmOffer, bmgmOfferText, cartTotal, impMessageLayout,
          impMessageText, lineItemsCount, offerHeaderTextView, offersLL, offersText,
          summaryInfoLayout, tvShowless, tvShowmore);
    }
    // getResourceName returns the full name, such as package:id/cart_total, so the message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
