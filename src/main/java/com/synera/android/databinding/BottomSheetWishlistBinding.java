/*
 * Binds the bottom_sheet_wishlist layout and exposes its one required TextView as removeTextView,
 * with the LinearLayout root returned by getRoot. Both inflate overloads end in bind, which
 * creates the instance only if that TextView is found under the root.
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

public final class BottomSheetWishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView removeTextView;

  private BottomSheetWishlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView removeTextView) {
    this.rootView = rootView;
    this.removeTextView = removeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens on the next lines, so the
    // method still gets the inflated root back rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWishlistBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.removeTextView;
      TextView removeTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, which is what lets getRoot return that
      // narrower type; another root type throws ClassCastException.
      return new BottomSheetWishlistBinding((LinearLayout) rootView, removeTextView);
    }
    // Reached only when the lookup failed. The message carries the resource name of the missing
    // id, in the form package:id/removeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
