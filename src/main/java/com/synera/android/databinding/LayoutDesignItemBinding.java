/*
 * Wraps one inflated product-item layout, a RelativeLayout root holding five TextViews and a
 * TopCropImageView, so callers reach each child through a public final field instead of repeated
 * lookups. Both inflate overloads create the view tree and hand it to bind, which resolves every
 * child once and builds the object. After that the fields never change, and getRoot returns the
 * root the children were found under.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.TopCropImageView;

public final class LayoutDesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final TextView displayPrice;

  @NonNull
  public final TopCropImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView percentOff;

  @NonNull
  public final TextView productOffer;

  /**
   * This is private, so only bind creates instances, and it does so after each argument has been
   * found non-null.
   */
  private LayoutDesignItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView actualPrice,
      @NonNull TextView displayPrice, @NonNull TopCropImageView itemImage,
      @NonNull TextView itemTitle, @NonNull TextView percentOff, @NonNull TextView productOffer) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.displayPrice = displayPrice;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.percentOff = percentOff;
    this.productOffer = productOffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is left to the
    // addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_design_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the throw, with id still holding the lookup that failed.
    // For example, if item_image is absent, actual_price and display_price resolve, id becomes
    // R.id.item_image, and the exception names that entry.
    missingId: {
      id = R.id.actual_price;
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.id.display_price;
      TextView displayPrice = ViewBindings.findChildViewById(rootView, id);
      if (displayPrice == null) {
        break missingId;
      }

      id = R.id.item_image;
      TopCropImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.percent_off;
      TextView percentOff = ViewBindings.findChildViewById(rootView, id);
      if (percentOff == null) {
        break missingId;
      }

      id = R.id.product_offer;
      TextView productOffer = ViewBindings.findChildViewById(rootView, id);
      if (productOffer == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new LayoutDesignItemBinding((RelativeLayout) rootView, actualPrice, displayPrice,
          itemImage, itemTitle, percentOff, productOffer);
    }
    // getResourceName gives the package:type/entry form of the failing ID, so the message
    // identifies the child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
