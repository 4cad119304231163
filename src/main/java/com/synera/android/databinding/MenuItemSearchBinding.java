/*
 * Inflates a search menu item and binds the ImageView and RippleView under its RelativeLayout root
 * into final fields. Both inflate overloads hand the root to bind. bind checks img_view and then
 * rippleViewSearch, throwing a NullPointerException with the first missing id's resource name, so
 * a returned binding always has both views.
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

public final class MenuItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RippleView rippleViewSearch;

  private MenuItemSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgView,
      @NonNull RippleView rippleViewSearch) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.rippleViewSearch = rippleViewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which is the view bind must
    // search and cast.
    View root = inflater.inflate(R.layout.menu_item_search, parent, false);
    // When attaching, parent is required; a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this label bypasses the return, and id keeps the id of the view that was not
    // found.
    missingId: {
      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.rippleViewSearch;
      RippleView rippleViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (rippleViewSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new MenuItemSearchBinding((RelativeLayout) rootView, imgView, rippleViewSearch);
    }
    // If img_view is the missing view, the break happens before rippleViewSearch is looked up, and
    // the message names img_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
