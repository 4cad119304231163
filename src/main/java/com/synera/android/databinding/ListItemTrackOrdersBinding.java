/*
 * Binds the fourteen child views of the list_item_track_orders layout to public final fields,
 * including a certified-badge image, a non-returnable label, discount and net-price text and a
 * product RippleView. inflate creates the layout and forwards its root to bind; bind resolves
 * every ID in a fixed order and only then calls the private constructor. A missing view stops
 * binding with a NullPointerException that names the first absent ID, so the layout must contain
 * all fourteen views.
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

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemTrackOrdersBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout so callers need no cast.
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

  /**
   * Named in camel case from the snake-case ID non_returnable_textview, unlike most fields here,
   * which match their IDs exactly; searching the layout for the field name will not find it.
   */
  @NonNull
  public final TextView nonReturnableTextview;

  @NonNull
  public final RippleView productRippleView;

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
   * Private so that bind is the only way in, and bind calls it only after all fourteen lookups
   * returned a view.
   */
  private ListItemTrackOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentPriceTextView, @NonNull WrapContentDraweeView imgProduct,
      @NonNull LinearLayout lineItemAddonsLL, @NonNull ImageView syneraCertifiedImageView,
      @NonNull TextView nonReturnableTextview, @NonNull RippleView productRippleView,
      @NonNull TextView txtAddons, @NonNull TextView txtDesigner, @NonNull TextView txtDiscount,
      @NonNull TextView txtNetPrice, @NonNull TextView txtQuantity, @NonNull TextView txtTitle,
      @NonNull TextView txtTotal, @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.currentPriceTextView = currentPriceTextView;
    this.imgProduct = imgProduct;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.nonReturnableTextview = nonReturnableTextview;
    this.productRippleView = productRippleView;
    this.txtAddons = txtAddons;
    this.txtDesigner = txtDesigner;
    this.txtDiscount = txtDiscount;
    this.txtNetPrice = txtNetPrice;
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
  public static ListItemTrackOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrackOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated item rather than the parent. The optional
    // attach happens afterwards and dereferences parent, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_track_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackOrdersBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once the block is left early, it names the view that was not
    // found.
    int id;
    // The labeled block turns each failed lookup into a jump past the constructor call to the
    // shared error path, with no nested ifs.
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

      // The only snake-case ID in this layout; its lookup order still decides which missing view
      // is reported when several are absent.
      id = R.id.non_returnable_textview;
      TextView nonReturnableTextview = ViewBindings.findChildViewById(rootView, id);
      if (nonReturnableTextview == null) {
        break missingId;
      }

      id = R.id.productRippleView;
      RippleView productRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productRippleView == null) {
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

      // Runs only when every lookup succeeded. The cast assumes the root is a RelativeLayout; a
      // root of another type throws a ClassCastException here instead of the missing-view error.
      return new ListItemTrackOrdersBinding((RelativeLayout) rootView, currentPriceTextView,
          imgProduct, lineItemAddonsLL, syneraCertifiedImageView, nonReturnableTextview,
          productRippleView, txtAddons, txtDesigner, txtDiscount, txtNetPrice, txtQuantity, txtTitle,
          txtTotal, variantsLL);
    }
    // getResourceName turns the saved id into its full name. For example, if txtDiscount and
    // txtNetPrice are both absent, the break at txtDiscount comes first, so only txtDiscount's
    // name appears after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
