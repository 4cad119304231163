/*
 * Binds the fourteen child views of the list_item_track_orders_delivered layout to typed fields,
 * among them a RatingBar and separate RippleViews for the content, rate button and return button.
 * inflate builds the layout and passes its root to bind, which finds each view by ID and then
 * calls the private constructor with them and the root cast to RelativeLayout. Every view is
 * required: the first ID that cannot be found ends binding with a NullPointerException naming it.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ListItemTrackOrdersDeliveredBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only access and returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView contentRippleView;

  @NonNull
  public final TextView currentPriceTextView;

  @NonNull
  public final WrapContentDraweeView imgProduct;

  @NonNull
  public final LinearLayout lineItemAddonsLL;

  /**
   * Field name comes from the snake-case ID product_rating, while the other fields here share
   * their IDs' spelling.
   */
  @NonNull
  public final RatingBar productRating;

  @NonNull
  public final RippleView rateButtonRippleView;

  @NonNull
  public final RippleView returnButtonRippleView;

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
   * Reached only from bind, after each argument was found non-null, which is what the NonNull
   * annotations on the fields rely on.
   */
  private ListItemTrackOrdersDeliveredBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView contentRippleView, @NonNull TextView currentPriceTextView,
      @NonNull WrapContentDraweeView imgProduct, @NonNull LinearLayout lineItemAddonsLL,
      @NonNull RatingBar productRating, @NonNull RippleView rateButtonRippleView,
      @NonNull RippleView returnButtonRippleView, @NonNull RippleView rippleView,
      @NonNull TextView txtAddons, @NonNull TextView txtDesigner, @NonNull TextView txtQuantity,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull LinearLayout variantsLL) {
    this.rootView = rootView;
    this.contentRippleView = contentRippleView;
    this.currentPriceTextView = currentPriceTextView;
    this.imgProduct = imgProduct;
    this.lineItemAddonsLL = lineItemAddonsLL;
    this.productRating = productRating;
    this.rateButtonRippleView = rateButtonRippleView;
    this.returnButtonRippleView = returnButtonRippleView;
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
  public static ListItemTrackOrdersDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTrackOrdersDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the item's own root, not the parent, so
    // bind always gets this layout's root. The manual addView that follows needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_track_orders_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTrackOrdersDeliveredBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the block can report which view was missing.
    int id;
    missingId: {
      id = R.id.contentRippleView;
      // A lookup that finds nothing under rootView returns null, and the break skips every later
      // lookup and the constructor. The order of these lookups therefore decides which ID is
      // reported when several are missing; contentRippleView is checked first.
      RippleView contentRippleView = ViewBindings.findChildViewById(rootView, id);
      if (contentRippleView == null) {
        break missingId;
      }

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

      // Like the other lookups, this one is typed by its variable, so a view with this ID that is
      // not a RatingBar would fail with a ClassCastException rather than return null.
      id = R.id.product_rating;
      RatingBar productRating = ViewBindings.findChildViewById(rootView, id);
      if (productRating == null) {
        break missingId;
      }

      id = R.id.rateButtonRippleView;
      RippleView rateButtonRippleView = ViewBindings.findChildViewById(rootView, id);
      if (rateButtonRippleView == null) {
        break missingId;
      }

      id = R.id.returnButtonRippleView;
      RippleView returnButtonRippleView = ViewBindings.findChildViewById(rootView, id);
      if (returnButtonRippleView == null) {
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

      // Runs only after all fourteen lookups succeed. The cast requires the root view passed to
      // bind to be a RelativeLayout.
      return new ListItemTrackOrdersDeliveredBinding((RelativeLayout) rootView, contentRippleView,
          currentPriceTextView, imgProduct, lineItemAddonsLL, productRating, rateButtonRippleView,
          returnButtonRippleView, rippleView, txtAddons, txtDesigner, txtQuantity, txtTitle,
          txtTotal, variantsLL);
    }
    // Only a break reaches this point. If rateButtonRippleView and txtTitle are both missing, the
    // break at rateButtonRippleView comes first, so the message names only that resource, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
