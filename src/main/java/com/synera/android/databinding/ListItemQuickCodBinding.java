/*
 * Wraps a view inflated from list_item_quick_cod in an object whose final fields point at
 * seventeen of its descendants, so callers reach them without repeated findViewById calls. Both
 * inflate methods end in bind, and bind can also be called directly on a view inflated elsewhere.
 * bind resolves each child by id in a fixed order. It calls the private constructor only after all
 * seventeen are found, so no instance ever holds a null field. The first child that cannot be
 * found aborts with a NullPointerException naming its id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemQuickCodBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back by getRoot. bind casts it to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableItemTextView;

  @NonNull
  public final LinearLayout cartContent;

  @NonNull
  public final TextView cartStockCountTextView;

  @NonNull
  public final TextView codNotAvailable;

  @NonNull
  public final TextView designerTextView;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final TextView outOfStockTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView productDescriptionTextView;

  @NonNull
  public final RippleView productImageRippleView;

  @NonNull
  public final WrapContentDraweeView productImageView;

  @NonNull
  public final TextView quantitySpinner;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final ImageButton removeImageButton;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final TextView subTotalTextView;

  @NonNull
  public final LinearLayout variantLayout;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null before calling it.
   */
  private ListItemQuickCodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableItemTextView, @NonNull LinearLayout cartContent,
      @NonNull TextView cartStockCountTextView, @NonNull TextView codNotAvailable,
      @NonNull TextView designerTextView, @NonNull ImageView syneraCertifiedImageView,
      @NonNull TextView outOfStockTextView, @NonNull TextView priceTextView,
      @NonNull TextView productDescriptionTextView,
      @NonNull RippleView productImageRippleView,
      @NonNull WrapContentDraweeView productImageView, @NonNull TextView quantitySpinner,
      @NonNull TextView quantityTextView, @NonNull ImageButton removeImageButton,
      @NonNull TextView subTotalText, @NonNull TextView subTotalTextView,
      @NonNull LinearLayout variantLayout) {
    this.rootView = rootView;
    this.availableItemTextView = availableItemTextView;
    this.cartContent = cartContent;
    this.cartStockCountTextView = cartStockCountTextView;
    this.codNotAvailable = codNotAvailable;
    this.designerTextView = designerTextView;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.outOfStockTextView = outOfStockTextView;
    this.priceTextView = priceTextView;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productImageRippleView = productImageRippleView;
    this.productImageView = productImageView;
    this.quantitySpinner = quantitySpinner;
    this.quantityTextView = quantityTextView;
    this.removeImageButton = removeImageButton;
    this.subTotalText = subTotalText;
    this.subTotalTextView = subTotalTextView;
    this.variantLayout = variantLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root keeps none
   * until some container sets them.
   */
  @NonNull
  public static ListItemQuickCodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because parent.addView is called
   * on it directly.
   */
  @NonNull
  public static ListItemQuickCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. Passing parent with false still lets it build
    // layout params for the root. Attaching here would make inflate return the parent, but bind
    // must receive the layout's own root.
    View root = inflater.inflate(R.layout.list_item_quick_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQuickCodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in field order, so only the first absent child is reported. For example, if
    // cod_not_available and variantLayout are both missing, id still holds cod_not_available when
    // the block is left, and the message names that one.
    missingId: {
      id = R.id.availableItemTextView;
      // findChildViewById returns null when no view below rootView has this id. The result is
      // assigned to a typed variable, so a view with the right id but an incompatible class throws
      // ClassCastException instead of reaching the missing-view error.
      TextView availableItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableItemTextView == null) {
        break missingId;
      }

      id = R.id.cart_content;
      LinearLayout cartContent = ViewBindings.findChildViewById(rootView, id);
      if (cartContent == null) {
        break missingId;
      }

      id = R.id.cartStockCountTextView;
      TextView cartStockCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartStockCountTextView == null) {
        break missingId;
      }

      id = R.id.cod_not_available;
      TextView codNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (codNotAvailable == null) {
        break missingId;
      }

      id = R.id.designerTextView;
      TextView designerTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerTextView == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.outOfStockTextView;
      TextView outOfStockTextView = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.productDescriptionTextView;
      TextView productDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.productImageRippleView;
      RippleView productImageRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productImageRippleView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      WrapContentDraweeView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.quantitySpinner;
      TextView quantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (quantitySpinner == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.removeImageButton;
      ImageButton removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      id = R.id.subTotalText;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.subTotalTextView;
      TextView subTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTotalTextView == null) {
        break missingId;
      }

      id = R.id.variantLayout;
      LinearLayout variantLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes. A root that is not a LinearLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new ListItemQuickCodBinding((LinearLayout) rootView, availableItemTextView, cartContent,
          cartStockCountTextView, codNotAvailable, designerTextView, syneraCertifiedImageView,
          outOfStockTextView, priceTextView, productDescriptionTextView, productImageRippleView,
          productImageView, quantitySpinner, quantityTextView, removeImageButton, subTotalText,
          subTotalTextView, variantLayout);
    }
    // getResourceName turns the int id back into its full name in package:type/entry form. A
    // missing cart_content therefore produces a message ending in id/cart_content rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned, so a caller that wants to survive a malformed layout has to
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
