/*
 * Gives typed access to the item_product_quantity layout: a LinearLayout root with a nested
 * LinearLayout and a TextView. bind, reached from both inflate overloads, requires both children
 * and throws naming the first missing ID.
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

public final class ItemProductQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by ID under the root; it is not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout lylQty;

  @NonNull
  public final TextView quantityText;

  private ItemProductQuantityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lylQty,
      @NonNull TextView quantityText) {
    this.rootView = rootView;
    this.lylQty = lylQty;
    this.quantityText = quantityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; attaching happens next, only on request, and fails if parent
    // is null.
    View root = inflater.inflate(R.layout.item_product_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductQuantityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // lylQty is checked before quantityText, so when both are absent the message names lylQty.
    missingId: {
      id = R.id.lylQty;
      LinearLayout lylQty = ViewBindings.findChildViewById(rootView, id);
      if (lylQty == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Only reached once both children are found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemProductQuantityBinding((LinearLayout) rootView, lylQty, quantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
