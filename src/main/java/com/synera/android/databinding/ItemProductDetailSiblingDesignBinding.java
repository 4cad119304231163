/*
 * Gives typed access to the item_product_detail_sibling_design layout: a ConstraintLayout root
 * that holds a nested ConstraintLayout, an ImageView and a TextView. The inflate overloads all end
 * in bind, which resolves the three children by ID in a fixed order; the first missing one stops
 * the lookups and is reported by name in a NullPointerException.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ItemProductDetailSiblingDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found under the root by its own ID, so it is a distinct view from
   * the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cvSiblingItemSelected;

  @NonNull
  public final ImageView ivSiblingItemImage;

  @NonNull
  public final TextView tvSiblingItemColor;

  private ItemProductDetailSiblingDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvSiblingItemSelected, @NonNull ImageView ivSiblingItemImage,
      @NonNull TextView tvSiblingItemColor) {
    this.rootView = rootView;
    this.cvSiblingItemSelected = cvSiblingItemSelected;
    this.ivSiblingItemImage = ivSiblingItemImage;
    this.tvSiblingItemColor = tvSiblingItemColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailSiblingDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and its XML layout params
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailSiblingDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_sibling_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailSiblingDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if cvSiblingItemSelected exists but ivSiblingItemImage does not, id is left as
    // R.id.ivSiblingItemImage and tvSiblingItemColor is never looked up.
    missingId: {
      id = R.id.cvSiblingItemSelected;
      ConstraintLayout cvSiblingItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvSiblingItemSelected == null) {
        break missingId;
      }

      id = R.id.ivSiblingItemImage;
      ImageView ivSiblingItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSiblingItemImage == null) {
        break missingId;
      }

      id = R.id.tvSiblingItemColor;
      TextView tvSiblingItemColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingItemColor == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new ItemProductDetailSiblingDesignBinding((ConstraintLayout) rootView,
          cvSiblingItemSelected, ivSiblingItemImage, tvSiblingItemColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
