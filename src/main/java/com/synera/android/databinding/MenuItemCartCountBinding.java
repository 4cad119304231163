/*
 * Inflates a menu item showing a count, binding its TextView, ImageView and RippleView under a
 * RelativeLayout root into final fields. The inflate overloads both call bind. bind checks the
 * three ids in declaration order and throws a NullPointerException naming the first absent one, so
 * callers can use every field of a returned binding without null checks.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class MenuItemCartCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cartCountTextView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RippleView rippleView;

  private MenuItemCartCountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cartCountTextView, @NonNull ImageView imgView,
      @NonNull RippleView rippleView) {
    this.rootView = rootView;
    this.cartCountTextView = cartCountTextView;
    this.imgView = imgView;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemCartCountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root tag's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemCartCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root comes back for bind; attaching happens separately
    // through addView.
    View root = inflater.inflate(R.layout.menu_item_cart_count, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemCartCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id set to that view's id, which routes
    // control to the throw below.
    missingId: {
      id = R.id.cartCountTextView;
      TextView cartCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartCountTextView == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // Only runs after all three lookups succeed; the cast needs a RelativeLayout root.
      return new MenuItemCartCountBinding((RelativeLayout) rootView, cartCountTextView, imgView,
          rippleView);
    }
    // Example: with cartCountTextView present and rippleView missing, id is R.id.rippleView at the
    // break, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
