/*
 * Inflates a wishlist menu item with a RelativeLayout root and binds its ImageView and RippleView
 * into final fields. Both inflate overloads route into bind, which checks img_view and then
 * rippleView_WishList. It throws a NullPointerException naming the first id not found, so a
 * binding is built only when both views are present.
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

public final class MenuHomeItemWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RippleView rippleViewWishList;

  private MenuHomeItemWishlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgView,
      @NonNull RippleView rippleViewWishList) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.rippleViewWishList = rippleViewWishList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeItemWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeItemWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root for bind; with true it would
    // return parent.
    View root = inflater.inflate(R.layout.menu_home_item_wishlist, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeItemWishlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a failed check, id keeps the id of the missing view, and the break skips the return.
    missingId: {
      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.rippleView_WishList;
      RippleView rippleViewWishList = ViewBindings.findChildViewById(rootView, id);
      if (rippleViewWishList == null) {
        break missingId;
      }

      // Reached only if both views were found; the root must be a RelativeLayout, or the cast
      // throws.
      return new MenuHomeItemWishlistBinding((RelativeLayout) rootView, imgView,
          rippleViewWishList);
    }
    // For example, when img_view is missing, the second lookup never runs and the message names
    // img_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
