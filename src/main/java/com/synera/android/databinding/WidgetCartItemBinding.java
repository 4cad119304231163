/*
 * Binds the widget_cart_item layout, a LinearLayout root with four children: TextViews with ids
 * discount_price, item_title and quantity, and a WrapContentDraweeView with id item_image. The
 * inflate overloads build the view tree and pass it to bind, which looks the children up in that
 * order and keeps them as final fields. Callers that already hold an inflated row can skip
 * inflation and call bind directly.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class WidgetCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final WrapContentDraweeView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView quantity;

  private WidgetCartItemBinding(@NonNull LinearLayout rootView, @NonNull TextView discountPrice,
      @NonNull WrapContentDraweeView itemImage, @NonNull TextView itemTitle,
      @NonNull TextView quantity) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCartItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Four lookups run in a fixed order: discount_price, item_image, item_title, quantity. If
    // item_title and quantity are both absent, the exception names item_title, because id still
    // holds R.id.item_title when control breaks out of the block.
    missingId: {
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }
      id = R.id.item_image;
      WrapContentDraweeView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }
      // This cast runs only after all four children are found, and it needs the root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new WidgetCartItemBinding((LinearLayout) rootView, discountPrice, itemImage, itemTitle,
          quantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
