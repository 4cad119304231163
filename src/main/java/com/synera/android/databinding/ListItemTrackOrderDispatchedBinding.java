/*
 * Binds the views of the list_item_track_order_dispatched layout to typed fields. inflate builds
 * the layout and passes its root to bind, which finds ten child views by ID and hands them, with
 * the root cast to RelativeLayout, to the private constructor. Every field is required, so an
 * instance exists only when all ten lookups succeed; otherwise bind throws. Callers either inflate
 * a fresh item or bind a view already inflated from this layout.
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

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemTrackOrderDispatchedBinding implements ViewBinding {
  /**
   * Root of the inflated item, kept private and exposed only through getRoot with its
   * RelativeLayout type.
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
  public final RippleView rippleView;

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
   * Only bind calls this, after each view has been checked for null, so none of the fields ever
   * holds null.
   */
  private ListItemTrackOrderDispatchedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull WrapContentDraweeView imgProduct,
      @NonNull LinearLayout lineItemAddonsLL, @NonNull RippleView rippleView,
      @NonNull TextView txtAddons, @NonNull TextView txtDesigner, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.currentPriceTextView = currentPriceTextView;
    this.imgProduct = imgProduct;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.rippleView = rippleView;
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

  @NonNull
  public static ListItemTrackOrderDispatchedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrackOrderDispatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item's own root rather than the
    // parent, which bind needs; parent still supplies layout parameters. Attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_track_order_dispatched, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackOrderDispatchedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup came back null.
    int id;
    missingId: {
      id = R.id.currentPriceTextView;
      // findChildViewById searches below rootView and returns null when nothing there has the ID;
      // a null leaves the block at once, so later IDs are skipped and the first missing view in
      // this order is the one reported.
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

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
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

      // The cast needs the bound view to be a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new ListItemTrackOrderDispatchedBinding((RelativeLayout) rootView,
          currentPriceTextView, imgProduct, lineItemAddonsLL, rippleView, txtAddons, txtDesigner,
          txtQuantity, txtTitle, txtTotal, variantsLL);
    }
    // Reached only through a break. If txtTotal alone is absent, id equals R.id.txtTotal and the
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
