/*
 * Binds the list_item_track_orders_new layout to typed fields, so callers reach its child views
 * without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up fifteen required children by id and hands them,
 * with the root cast to RelativeLayout, to the private constructor. Every field is assigned once
 * there and never changes, so a binding stays tied to the one tree it was made from. A tree
 * lacking any required child makes bind throw a NullPointerException naming that child's id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemTrackOrdersNewBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind casts it to RelativeLayout, so a layout
   * whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final WrapContentDraweeView imgProduct;

  @NonNull
  public final LinearLayout lineItemAddonsLL;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final TextView nonReturnableTextview;

  @NonNull
  public final RelativeLayout productRippleView;

  @NonNull
  public final TextView stitchingForm;

  @NonNull
  public final TextView txtAddons;

  @NonNull
  public final TextView txtDesigner;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtNetPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final LinearLayout variantsLL;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * view from the same tree as rootView and none is null.
   */
  private ListItemTrackOrdersNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull WrapContentDraweeView imgProduct,
      @NonNull LinearLayout lineItemAddonsLL, @NonNull ImageView syneraCertifiedImageView,
      @NonNull TextView nonReturnableTextview, @NonNull RelativeLayout productRippleView,
      @NonNull TextView stitchingForm, @NonNull TextView txtAddons, @NonNull TextView txtDesigner,
      @NonNull TextView txtDiscount, @NonNull TextView txtNetPrice, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.currentPriceTextView = currentPriceTextView;
    this.imgProduct = imgProduct;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.nonReturnableTextview = nonReturnableTextview;
    this.productRippleView = productRippleView;
    this.stitchingForm = stitchingForm;
    this.txtAddons = txtAddons;
    this.txtDesigner = txtDesigner;
    this.txtDiscount = txtDiscount;
    this.txtNetPrice = txtNetPrice;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.variantsLL = variantsLL;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can add the root to a container or use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no layout params are built for the root from a parent and the root is
   * left detached; the caller must add it to a container.
   */
  @NonNull
  public static ListItemTrackOrdersNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrackOrdersNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; parent is still passed so the root gets layout params suited to that parent.
    View root = inflater.inflate(R.layout.list_item_track_orders_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one inflated elsewhere; the lookups
   * search the root's descendants, not the root itself.
   */
  @NonNull
  public static ListItemTrackOrdersNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.currentPriceTextView;
      // A child with this id but another view type fails on this assignment with a
      // ClassCastException, because the generic lookup result is cast to the declared type.
      TextView currentPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      WrapContentDraweeView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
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

      // The resource id is non_returnable_textview while the field is nonReturnableTextview;
      // renaming the id in the layout means changing this lookup too.
      id = R.id.non_returnable_textview;
      TextView nonReturnableTextview = ViewBindings.findChildViewById(rootView, id);
      if (nonReturnableTextview == null) {
        break missingId;
      }

      id = R.id.productRippleView;
      RelativeLayout productRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productRippleView == null) {
        break missingId;
      }

      id = R.id.stitchingForm;
      TextView stitchingForm = ViewBindings.findChildViewById(rootView, id);
      if (stitchingForm == null) {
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

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtNetPrice;
      TextView txtNetPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNetPrice == null) {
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

      // Reached only when all fifteen lookups succeed; the root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new ListItemTrackOrdersNewBinding((RelativeLayout) rootView, currentPriceTextView,
          imgProduct, lineItemAddonsLL, syneraCertifiedImageView, nonReturnableTextview,
          productRippleView, stitchingForm, txtAddons, txtDesigner, txtDiscount, txtNetPrice,
          txtQuantity, txtTitle, txtTotal, variantsLL);
    }
    // Control reaches here only through a break, and id still holds the first id not found in
    // lookup order; if txtAddons and txtTotal were both missing, the message would name txtAddons.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
