/*
 * Binds the list_item_wishlist_header layout, whose LinearLayout root doubles as showShareDialogLL
 * and holds one required child, shareOverflow. inflate builds the tree and calls bind, which looks
 * up that child and passes the root twice to the constructor.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ListItemWishlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareOverflow;

  /**
   * Refers to the same object as rootView, since bind passes the root for both; a listener set on
   * either is set on the one view.
   */
  @NonNull
  public final LinearLayout showShareDialogLL;

  private ListItemWishlistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareOverflow, @NonNull LinearLayout showShareDialogLL) {
    this.rootView = rootView;
    this.shareOverflow = shareOverflow;
    this.showShareDialogLL = showShareDialogLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, when asked,
    // uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_wishlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWishlistHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.shareOverflow;
      ImageView shareOverflow = ViewBindings.findChildViewById(rootView, id);
      if (shareOverflow == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, because the child search covers only
      // descendants.
      LinearLayout showShareDialogLL = (LinearLayout) rootView;

      return new ListItemWishlistHeaderBinding((LinearLayout) rootView, shareOverflow,
          showShareDialogLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
