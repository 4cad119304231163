/*
 * Wraps a view inflated from list_item_return_orders, a RelativeLayout root, in an object whose
 * final fields point at sixteen descendants: text views, an image, a CheckBox, a Spinner, a
 * RippleView and nested layouts. Both inflate methods end in bind, which can also be called on a
 * view inflated elsewhere. bind resolves the children by id in a fixed order and calls the private
 * constructor only after all are found, so every public field is non-null in any instance. The
 * first missing child aborts with a NullPointerException that names its id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemReturnOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind requires the layout's root element to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final WrapContentDraweeView imgProduct;

  /**
   * Found by id below the root, so it is a descendant and never the root itself, even though both
   * are RelativeLayouts. The same holds for returnReasonLayout.
   */
  @NonNull
  public final RelativeLayout itemSelection;

  @NonNull
  public final LinearLayout lineItemAddonsLL;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final Spinner orderCancelReasonSpinner;

  @NonNull
  public final TextView orderCancelReasonTextView;

  @NonNull
  public final RippleView productRippleView;

  @NonNull
  public final RelativeLayout returnReasonLayout;

  /**
   * Its checked state is read and set through CompoundButton methods such as isChecked and
   * setChecked.
   */
  @NonNull
  public final CheckBox selectProductRadioButton;

  @NonNull
  public final TextView txtAddons;

  @NonNull
  public final TextView txtDesigner;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final LinearLayout variantsLL;

  /**
   * Private; only bind calls it, after checking every argument against null.
   */
  private ListItemReturnOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull WrapContentDraweeView imgProduct,
      @NonNull RelativeLayout itemSelection, @NonNull LinearLayout lineItemAddonsLL,
      @NonNull ImageView syneraCertifiedImageView, @NonNull Spinner orderCancelReasonSpinner,
      @NonNull TextView orderCancelReasonTextView, @NonNull RippleView productRippleView,
      @NonNull RelativeLayout returnReasonLayout, @NonNull CheckBox selectProductRadioButton,
      @NonNull TextView txtAddons, @NonNull TextView txtDesigner, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.currentPriceTextView = currentPriceTextView;
    this.imgProduct = imgProduct;
    this.itemSelection = itemSelection;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.orderCancelReasonSpinner = orderCancelReasonSpinner;
    this.orderCancelReasonTextView = orderCancelReasonTextView;
    this.productRippleView = productRippleView;
    this.returnReasonLayout = returnReasonLayout;
    this.selectProductRadioButton = selectProductRadioButton;
    this.txtAddons = txtAddons;
    this.txtDesigner = txtDesigner;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.variantsLL = variantsLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static ListItemReturnOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReturnOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent. The inflater is told not to
    // attach, so it still uses parent for layout params. It then returns the layout's root, which
    // bind needs, rather than the parent it would return when attaching.
    View root = inflater.inflate(R.layout.list_item_return_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReturnOrdersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the first absent child in lookup order is named. If txtTitle and txtTotal are both
    // missing, the block is left at txtTitle with id still holding R.id.txtTitle, and txtTotal is
    // never checked.
    missingId: {
      id = R.id.currentPriceTextView;
      TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      WrapContentDraweeView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.itemSelection;
      RelativeLayout itemSelection = ViewBindings.findChildViewById(rootView, id);
      if (itemSelection == null) {
        break missingId;
      }

      id = R.id.lineItemAddonsLL;
      LinearLayout lineItemAddonsLL = ViewBindings.findChildViewById(rootView, id);
      if (lineItemAddonsLL == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.orderCancelReasonSpinner;
      // The variable's type fixes what the view must be. A view with this id that is not a Spinner
      // throws ClassCastException here rather than producing the missing-view message.
      Spinner orderCancelReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonSpinner == null) {
        break missingId;
      }

      id = R.id.orderCancelReasonTextView;
      TextView orderCancelReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelReasonTextView == null) {
        break missingId;
      }

      id = R.id.productRippleView;
      RippleView productRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productRippleView == null) {
        break missingId;
      }

      id = R.id.returnReasonLayout;
      RelativeLayout returnReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonLayout == null) {
        break missingId;
      }

      id = R.id.selectProductRadioButton;
      CheckBox selectProductRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectProductRadioButton == null) {
        break missingId;
      }

      id = R.id.txtAddons;
      TextView txtAddons = ViewBindings.findChildViewById(rootView, id);
      if (txtAddons == null) {
        break missingId;
      }

      id = R.id.txtDesigner;
      TextView txtDesigner = ViewBindings.findChildViewById(rootView, id);
      if (txtDesigner == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.variantsLL;
      LinearLayout variantsLL = ViewBindings.findChildViewById(rootView, id);
      if (variantsLL == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ListItemReturnOrdersBinding((RelativeLayout) rootView, currentPriceTextView,
          imgProduct, itemSelection, lineItemAddonsLL, syneraCertifiedImageView,
          orderCancelReasonSpinner, orderCancelReasonTextView, productRippleView,
          returnReasonLayout, selectProductRadioButton, txtAddons, txtDesigner, txtQuantity,
          txtTitle, txtTotal, variantsLL);
    }
    // getResourceName maps id back to its package:type/entry name. A missing variantsLL therefore
    // yields a message ending in id/variantsLL instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
