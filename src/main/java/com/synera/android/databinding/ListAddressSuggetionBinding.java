/*
 * Binds the list_address_suggetion layout: a LinearLayout root holding two TextViews and a
 * RippleView, all of them required. inflate builds the view tree without attaching it, optionally
 * adds the root to the parent, then hands it to bind. bind looks up each child by ID and fails
 * fast if any is absent, so a returned binding always has every field set.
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

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ListAddressSuggetionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetailsTextView;

  @NonNull
  public final RippleView addressRippleView;

  @NonNull
  public final TextView addressTitleTextView;

  private ListAddressSuggetionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetailsTextView, @NonNull RippleView addressRippleView,
      @NonNull TextView addressTitleTextView) {
    this.rootView = rootView;
    this.addressDetailsTextView = addressDetailsTextView;
    this.addressRippleView = addressRippleView;
    this.addressTitleTextView = addressTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAddressSuggetionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAddressSuggetionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.list_address_suggetion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAddressSuggetionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // Lookups run in field order, so only the first missing view is reported.
      id = R.id.addressDetailsTextView;
      TextView addressDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsTextView == null) {
        break missingId;
      }

      id = R.id.addressRippleView;
      RippleView addressRippleView = ViewBindings.findChildViewById(rootView, id);
      if (addressRippleView == null) {
        break missingId;
      }

      id = R.id.addressTitleTextView;
      TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ListAddressSuggetionBinding((LinearLayout) rootView, addressDetailsTextView,
          addressRippleView, addressTitleTextView);
    }
    // getResourceName turns the int ID into its full package:type/entry name; for example, a
    // missing addressRippleView gives a name ending in id/addressRippleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
