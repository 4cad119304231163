/*
 * Binds the order item layout: a RelativeLayout root holding a product image, a certified badge
 * image, four RelativeLayout containers, and five TextViews for discount, net price, product name,
 * product price and quantity. The inflate overloads inflate the layout and give the root to bind.
 * bind looks up all eleven child views in a fixed order and passes them, with the root, to the
 * private constructor. Once built, every field refers to a view in that one tree and none is null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class HsvItemOrderImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout discountRl;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final RelativeLayout netPriceRl;

  /**
   * bind casts the view with this id to WrapContentDraweeView, so a different view type in the
   * layout throws ClassCastException there.
   */
  @NonNull
  public final WrapContentDraweeView productImageView;

  @NonNull
  public final RelativeLayout productPriceRl;

  @NonNull
  public final RelativeLayout quantityRl;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtNetPrice;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null.
   */
  private HsvItemOrderImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout discountRl, @NonNull ImageView syneraCertifiedImageView,
      @NonNull RelativeLayout netPriceRl, @NonNull WrapContentDraweeView productImageView,
      @NonNull RelativeLayout productPriceRl, @NonNull RelativeLayout quantityRl,
      @NonNull TextView txtDiscount, @NonNull TextView txtNetPrice,
      @NonNull TextView txtProductName, @NonNull TextView txtProductPrice,
      @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.discountRl = discountRl;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.netPriceRl = netPriceRl;
    this.productImageView = productImageView;
    this.productPriceRl = productPriceRl;
    this.quantityRl = quantityRl;
    this.txtDiscount = txtDiscount;
    this.txtNetPrice = txtNetPrice;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsvItemOrderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsvItemOrderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. The single addView
    // below attaches it when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.hsv_item_order_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsvItemOrderImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first one that returns null breaks out. Later views
    // are therefore not checked, and only that first missing id is reported. For example, if both
    // txtDiscount and txtQuantity were absent, the message would name txtDiscount.
    missingId: {
      id = R.id.discount_rl;
      RelativeLayout discountRl = ViewBindings.findChildViewById(rootView, id);
      if (discountRl == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      id = R.id.net_price_rl;
      RelativeLayout netPriceRl = ViewBindings.findChildViewById(rootView, id);
      if (netPriceRl == null) {
        break missingId;
      }

      id = R.id.productImageView;
      WrapContentDraweeView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.product_price_rl;
      RelativeLayout productPriceRl = ViewBindings.findChildViewById(rootView, id);
      if (productPriceRl == null) {
        break missingId;
      }

      id = R.id.quantity_rl;
      RelativeLayout quantityRl = ViewBindings.findChildViewById(rootView, id);
      if (quantityRl == null) {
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

      id = R.id.txtProductName;
      TextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException.
      return new HsvItemOrderImageBinding((RelativeLayout) rootView, discountRl,
          syneraCertifiedImageView, netPriceRl, productImageView, productPriceRl, quantityRl,
          txtDiscount, txtNetPrice, txtProductName, txtProductPrice, txtQuantity);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
