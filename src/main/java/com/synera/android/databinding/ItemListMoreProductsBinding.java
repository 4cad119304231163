/*
 * Gives typed access to the item_list_more_products layout, whose RelativeLayout root contains an
 * ImageView and a RippleView. inflate produces the view tree and passes it to bind, which looks
 * both children up by ID and throws, naming the first absent ID, if either is missing.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ItemListMoreProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView moreProductsImageView;

  /**
   * Looked up under the root by its own ID; getRoot returns the RelativeLayout, not this view.
   */
  @NonNull
  public final RippleView moreRippleView;

  private ItemListMoreProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moreProductsImageView, @NonNull RippleView moreRippleView) {
    this.rootView = rootView;
    this.moreProductsImageView = moreProductsImageView;
    this.moreRippleView = moreRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMoreProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never adds the view; the next lines do it only on
    // request and need a non-null parent then.
    View root = inflater.inflate(R.layout.item_list_more_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMoreProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // moreProductsImageView is checked before moreRippleView, so with both absent the message
    // names moreProductsImageView.
    missingId: {
      id = R.id.moreProductsImageView;
      ImageView moreProductsImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreProductsImageView == null) {
        break missingId;
      }

      id = R.id.moreRippleView;
      RippleView moreRippleView = ViewBindings.findChildViewById(rootView, id);
      if (moreRippleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type.
      return new ItemListMoreProductsBinding((RelativeLayout) rootView, moreProductsImageView,
          moreRippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
