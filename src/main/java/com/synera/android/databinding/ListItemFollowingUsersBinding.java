/*
 * Binds the list_item_following_users layout, whose root is a RelativeLayout, into an object
 * holding nine of its child views. inflate inflates the layout without attaching it, attaches it
 * by hand when asked, and passes the root to bind. bind looks the nine ids up in a fixed order and
 * builds the binding only when every one is found; otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class ListItemFollowingUsersBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; the cast in bind fixes its type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any kind of view under the dividerView id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final Button followButton;

  /**
   * Found under the id follow_button_rippleView, and userImage under user_image; the other fields
   * share their ids' names.
   */
  @NonNull
  public final RippleView followButtonRippleView;

  @NonNull
  public final TextView followersCountTextView;

  @NonNull
  public final TextView followingCountTextView;

  @NonNull
  public final TextView followingDesignCountTextView;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Private, so instances come only from bind after each of the nine lookups has returned a view.
   */
  private ListItemFollowingUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerView, @NonNull Button followButton,
      @NonNull RippleView followButtonRippleView, @NonNull TextView followersCountTextView,
      @NonNull TextView followingCountTextView, @NonNull TextView followingDesignCountTextView,
      @NonNull RippleView rippleView, @NonNull SimpleDraweeView userImage,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.followButton = followButton;
    this.followButtonRippleView = followButtonRippleView;
    this.followersCountTextView = followersCountTextView;
    this.followingCountTextView = followingCountTextView;
    this.followingDesignCountTextView = followingDesignCountTextView;
    this.rippleView = rippleView;
    this.userImage = userImage;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFollowingUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFollowingUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_following_users, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFollowingUsersBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it still names the missing view after a failed lookup
    // breaks out.
    int id;
    // Any null lookup breaks to the throw after this block; the return is reached only when all
    // nine lookups succeed, so no field is ever null.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // The only id here that mixes underscores with camel case.
      id = R.id.follow_button_rippleView;
      RippleView followButtonRippleView = ViewBindings.findChildViewById(rootView, id);
      if (followButtonRippleView == null) {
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

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a RelativeLayout, even when every child view
      // was found.
      return new ListItemFollowingUsersBinding((RelativeLayout) rootView, dividerView, followButton,
          followButtonRippleView, followersCountTextView, followingCountTextView,
          followingDesignCountTextView, rippleView, userImage, userNameTextView);
    }
    // Reached only through a break. For example, if follow_button_rippleView is absent, the first
    // two lookups succeed and the message ends with that id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
