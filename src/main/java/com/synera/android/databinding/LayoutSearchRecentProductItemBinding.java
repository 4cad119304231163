/*
 * Binds a card layout holding one required TopCropImageView child. bind searches beneath the given
 * root for that child and throws with the resource name when it is absent; otherwise it wraps root
 * and child. Both inflate overloads end there.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.TopCropImageView;

public final class LayoutSearchRecentProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TopCropImageView ivSearchRecentProductItemImage;

  private LayoutSearchRecentProductItemBinding(@NonNull CardView rootView,
      @NonNull TopCropImageView ivSearchRecentProductItemImage) {
    this.rootView = rootView;
    this.ivSearchRecentProductItemImage = ivSearchRecentProductItemImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchRecentProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchRecentProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_recent_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchRecentProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup break out to the shared error code below, with id
    // still holding the id that was missing.
    missingId: {
      id = R.id.ivSearchRecentProductItemImage;
      // Searches descendants of rootView, not the root itself, so the image must sit below the
      // card in the layout.
      TopCropImageView ivSearchRecentProductItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRecentProductItemImage == null) {
        break missingId;
      }

      return new LayoutSearchRecentProductItemBinding((CardView) rootView,
          ivSearchRecentProductItemImage);
    }
    // getResourceName yields the full name, e.g. package:id/ivSearchRecentProductItemImage, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
