/*
 * Binds the grid_designer_follower layout into one object whose final fields hold its LinearLayout
 * root and nine child views. Both inflate overloads inflate the layout and end in bind; a caller
 * with an already inflated root can call bind directly. bind finds every child by id and throws
 * before building the object if any child is absent. As a result, an instance only exists with
 * every field non-null, and no field changes after construction.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class GridDesignerFollowerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button follow;

  @NonNull
  public final RippleView followRippleContainer;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followingCountTextView;

  @NonNull
  public final TextView followingDesignCountTextView;

  @NonNull
  public final SimpleDraweeView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RippleView userTwoRippleContainer;

  /**
   * Private, so only bind creates instances, and bind calls it only after all nine lookups
   * succeed.
   */
  private GridDesignerFollowerBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull Button follow, @NonNull RippleView followRippleContainer,
      @NonNull TextView followers, @NonNull TextView followingCountTextView,
      @NonNull TextView followingDesignCountTextView, @NonNull SimpleDraweeView userImage,
      @NonNull TextView userName, @NonNull RippleView userTwoRippleContainer) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.follow = follow;
    this.followRippleContainer = followRippleContainer;
    this.followers = followers;
    this.followingCountTextView = followingCountTextView;
    this.followingDesignCountTextView = followingDesignCountTextView;
    this.userImage = userImage;
    this.userName = userName;
    this.userTwoRippleContainer = userTwoRippleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridDesignerFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridDesignerFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. That way parent still supplies layout params,
    // and the inflater returns the new root rather than parent, so bind searches the right view. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid_designer_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridDesignerFollowerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the missing one can be named.
    int id;
    // Every failed lookup breaks to the throw below, and only the return leaves the block
    // normally. Lookups run in a fixed order, so if follow and followers are both absent, the
    // error names follow.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_ripple_container;
      RippleView followRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (followRippleContainer == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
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

      id = R.id.user_image;
      SimpleDraweeView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_two_ripple_container;
      RippleView userTwoRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTwoRippleContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a LinearLayout, even when
      // every child was found.
      return new GridDesignerFollowerBinding((LinearLayout) rootView, dividerView, follow,
          followRippleContainer, followers, followingCountTextView, followingDesignCountTextView,
          userImage, userName, userTwoRippleContainer);
    }
    // getResourceName gives the package:type/entry form, such as one ending in id/follow, which
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
