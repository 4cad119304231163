/*
 * Binds the bottomsheet_remove_cart layout, exposing 29 views of a product row as public fields:
 * product image and text, price and MRP texts, size and quantity areas, and remove and wishlist
 * buttons. Either inflate overload inflates the layout and passes its root to bind, and bind may
 * also be called on a root inflated elsewhere. bind looks up every id in a fixed order and calls
 * the private constructor only if all 29 lookups return a view, so no field of a built instance is
 * null. If any view is missing, nothing is built and an exception names the first missing id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class BottomsheetRemoveCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public and final with no setters, so callers read the views directly and cannot
   * swap them. Each field is non-null because bind checks it before calling the constructor.
   */
  @NonNull
  public final LinearLayout addonlayout;

  @NonNull
  public final TextView availableItemTextView;

  @NonNull
  public final TextView designerTextView;

  /**
   * The field name is the camel-case form of the layout id lineitem_data. priceLayout, qtyText,
   * quantityLayout and quantityText below follow the same pattern, and bind looks them up by their
   * underscored R.id constants.
   */
  @NonNull
  public final LinearLayout lineitemData;

  @NonNull
  public final TextView mainMRPText;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final TextView orignalPriceTextView;

  @NonNull
  public final TextView pText;

  @NonNull
  public final RelativeLayout previousRL;

  @NonNull
  public final TextView previousTextView;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView productDescriptionTextView;

  /**
   * The declared view type must match the widget the layout puts at this id. Otherwise the
   * assignment in bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RippleView productImageRippleView;

  /**
   * Typed as the project's WrapContentDraweeView widget, so callers can use that class's methods
   * without casting.
   */
  @NonNull
  public final WrapContentDraweeView productImageView;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final RelativeLayout quantityLayout;

  /**
   * Despite its name, this field is a RelativeLayout, so it has the container API only and no
   * adapter or selection methods.
   */
  @NonNull
  public final RelativeLayout quantitySpinner;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final ImageButton removeImageButton;

  @NonNull
  public final TextView removeTextView;

  @NonNull
  public final Button removeWishButton;

  @NonNull
  public final RelativeLayout rlSize;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final TextView sizeListTextView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final LinearLayout variantLayout;

  /**
   * Only stores the views; all checks happen in bind, which is why the constructor is private and
   * bind is the only way to get an instance.
   */
  private BottomsheetRemoveCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addonlayout, @NonNull TextView availableItemTextView,
      @NonNull TextView designerTextView, @NonNull LinearLayout lineitemData,
      @NonNull TextView mainMRPText, @NonNull TextView mainTextView,
      @NonNull ImageView syneraCertifiedImageView, @NonNull TextView orignalPriceTextView,
      @NonNull TextView pText, @NonNull RelativeLayout previousRL,
      @NonNull TextView previousTextView, @NonNull RelativeLayout priceLayout,
      @NonNull TextView productDescriptionTextView, @NonNull RippleView productImageRippleView,
      @NonNull WrapContentDraweeView productImageView, @NonNull TextView qtyText,
      @NonNull RelativeLayout quantityLayout, @NonNull RelativeLayout quantitySpinner,
      @NonNull TextView quantityText, @NonNull Button removeButton,
      @NonNull ImageButton removeImageButton, @NonNull TextView removeTextView,
      @NonNull Button removeWishButton, @NonNull RelativeLayout rlSize,
      @NonNull RelativeLayout sizeLayout, @NonNull TextView sizeListTextView,
      @NonNull TextView sizeText, @NonNull RelativeLayout test,
      @NonNull LinearLayout variantLayout) {
    this.rootView = rootView;
    this.addonlayout = addonlayout;
    this.availableItemTextView = availableItemTextView;
    this.designerTextView = designerTextView;
    this.lineitemData = lineitemData;
    this.mainMRPText = mainMRPText;
    this.mainTextView = mainTextView;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.orignalPriceTextView = orignalPriceTextView;
    this.pText = pText;
    this.previousRL = previousRL;
    this.previousTextView = previousTextView;
    this.priceLayout = priceLayout;
    this.productDescriptionTextView = productDescriptionTextView;
    this.productImageRippleView = productImageRippleView;
    this.productImageView = productImageView;
    this.qtyText = qtyText;
    this.quantityLayout = quantityLayout;
    this.quantitySpinner = quantitySpinner;
    this.quantityText = quantityText;
    this.removeButton = removeButton;
    this.removeImageButton = removeImageButton;
    this.removeTextView = removeTextView;
    this.removeWishButton = removeWishButton;
    this.rlSize = rlSize;
    this.sizeLayout = sizeLayout;
    this.sizeListTextView = sizeListTextView;
    this.sizeText = sizeText;
    this.test = test;
    this.variantLayout = variantLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRemoveCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root keeps the layout params set in its own XML and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRemoveCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root and not the parent.
    // When attachToParent is true, the root is added on the next line, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.bottomsheet_remove_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRemoveCartBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first failure. When several views are
      // missing, only the earliest in this sequence is reported.
      id = R.id.addonlayout;
      LinearLayout addonlayout = ViewBindings.findChildViewById(rootView, id);
      if (addonlayout == null) {
        break missingId;
      }

      id = R.id.availableItemTextView;
      TextView availableItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableItemTextView == null) {
        break missingId;
      }

      id = R.id.designerTextView;
      TextView designerTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerTextView == null) {
        break missingId;
      }

      // The R constant keeps the layout's underscores (lineitem_data), while the field uses
      // lineitemData; a change to the id must update this constant.
      id = R.id.lineitem_data;
      LinearLayout lineitemData = ViewBindings.findChildViewById(rootView, id);
      if (lineitemData == null) {
        break missingId;
      }

      id = R.id.mainMRPText;
      TextView mainMRPText = ViewBindings.findChildViewById(rootView, id);
      if (mainMRPText == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.orignalPriceTextView;
      TextView orignalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (orignalPriceTextView == null) {
        break missingId;
      }

      id = R.id.pText;
      TextView pText = ViewBindings.findChildViewById(rootView, id);
      if (pText == null) {
        break missingId;
      }

      id = R.id.previousRL;
      RelativeLayout previousRL = ViewBindings.findChildViewById(rootView, id);
      if (previousRL == null) {
        break missingId;
      }

      id = R.id.previousTextView;
      TextView previousTextView = ViewBindings.findChildViewById(rootView, id);
      if (previousTextView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.productDescriptionTextView;
      TextView productDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.productImageRippleView;
      // The lookup is generic, so the cast to this field's type happens in the assignment. A
      // different widget at this id fails with ClassCastException, not with the missing-view
      // message.
      RippleView productImageRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productImageRippleView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      WrapContentDraweeView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.qty_text;
      TextView qtyText = ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      RelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantitySpinner;
      // Declared as a RelativeLayout; if the layout places some other widget under
      // quantitySpinner, this assignment throws ClassCastException.
      RelativeLayout quantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (quantitySpinner == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.removeImageButton;
      ImageButton removeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (removeImageButton == null) {
        break missingId;
      }

      id = R.id.removeTextView;
      TextView removeTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeTextView == null) {
        break missingId;
      }

      id = R.id.removeWishButton;
      Button removeWishButton = ViewBindings.findChildViewById(rootView, id);
      if (removeWishButton == null) {
        break missingId;
      }

      id = R.id.rlSize;
      RelativeLayout rlSize = ViewBindings.findChildViewById(rootView, id);
      if (rlSize == null) {
        break missingId;
      }

      id = R.id.sizeLayout;
      RelativeLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sizeListTextView;
      TextView sizeListTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeListTextView == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.test;
      RelativeLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.variantLayout;
      LinearLayout variantLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantLayout == null) {
        break missingId;
      }

      // Reached only after all 29 checks pass. The root cast then requires the layout's top-level
      // view to be a LinearLayout, or ClassCastException is thrown.
      return new BottomsheetRemoveCartBinding((LinearLayout) rootView, addonlayout,
          availableItemTextView, designerTextView, lineitemData, mainMRPText, mainTextView,
          syneraCertifiedImageView, orignalPriceTextView, pText, previousRL, previousTextView,
          priceLayout, productDescriptionTextView, productImageRippleView, productImageView,
          qtyText, quantityLayout, quantitySpinner, quantityText, removeButton, removeImageButton,
          removeTextView, removeWishButton, rlSize, sizeLayout, sizeListTextView, sizeText, test,
          variantLayout);
    }
    // Example: if every view up to quantityLayout is found but quantitySpinner is absent, the
    // break leaves id at R.id.quantitySpinner. The message then names it, in the form
    // package:id/quantitySpinner, and quantity_text and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
