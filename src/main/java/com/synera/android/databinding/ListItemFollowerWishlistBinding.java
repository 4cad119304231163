/*
 * Binds the list_item_follower_wishlist layout, whose root is a LinearLayout, into an object
 * holding nine of its child views. inflate inflates the layout without attaching it, attaches it
 * by hand when asked, and passes the root to bind. bind looks the nine ids up in a fixed order and
 * constructs the binding only when all are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class ListItemFollowerWishlistBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; its type is fixed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dataContainerRL;

  /**
   * Typed as TextView here, so the view under dividerView in this layout must be a TextView or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final TextView dividerView;

  @NonNull
  public final TextView followersCountTextView;

  @NonNull
  public final TextView followingCountTextView;

  @NonNull
  public final TextView followingDesignCountTextView;

  @NonNull
  public final LinearLayout productsListLL;

  @NonNull
  public final RippleView rippleView;

  /**
   * Found under the id user_image; every other field shares its name with its id.
   */
  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ListItemFollowerWishlistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dataContainerRL, @NonNull TextView dividerView,
      @NonNull TextView followersCountTextView, @NonNull TextView followingCountTextView,
      @NonNull TextView followingDesignCountTextView, @NonNull LinearLayout productsListLL,
      @NonNull RippleView rippleView, @NonNull SimpleDraweeView userImage,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.dataContainerRL = dataContainerRL;
    this.dividerView = dividerView;
    this.followersCountTextView = followersCountTextView;
    this.followingCountTextView = followingCountTextView;
    this.followingDesignCountTextView = followingDesignCountTextView;
    this.productsListLL = productsListLL;
    this.rippleView = rippleView;
    this.userImage = userImage;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFollowerWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFollowerWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while still
    // letting the parent supply layout params.
    View root = inflater.inflate(R.layout.list_item_follower_wishlist, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFollowerWishlistBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup it still names the missing view.
    int id;
    // Any null lookup breaks to the throw after this block; the return is reached only when all
    // nine lookups succeed.
    missingId: {
      id = R.id.dataContainerRL;
      RelativeLayout dataContainerRL = ViewBindings.findChildViewById(rootView, id);
      if (dataContainerRL == null) {
        break missingId;
      }

      id = R.id.dividerView;
      TextView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.followersCountTextView;
      TextView followersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountTextView == null) {
        break missingId;
      }

      id = R.id.followingCountTextView;
      TextView followingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingCountTextView == null) {
        break missingId;
      }

      id = R.id.followingDesignCountTextView;
      TextView followingDesignCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followingDesignCountTextView == null) {
        break missingId;
      }

      id = R.id.productsListLL;
      LinearLayout productsListLL = ViewBindings.findChildViewById(rootView, id);
      if (productsListLL == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // The id uses an underscore while the field is userImage.
      id = R.id.user_image;
      SimpleDraweeView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all nine child
      // views were found.
      return new ListItemFollowerWishlistBinding((LinearLayout) rootView, dataContainerRL,
          dividerView, followersCountTextView, followingCountTextView, followingDesignCountTextView,
          productsListLL, rippleView, userImage, userNameTextView);
    }
    // Reached only through a break. For example, if user_image is the only absent id, the first
    // seven lookups succeed and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
