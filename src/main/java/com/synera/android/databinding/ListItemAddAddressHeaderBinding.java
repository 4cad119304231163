/*
 * Binds the list_item_add_address_header layout: a RelativeLayout root with one required
 * RippleView. Both inflate overloads inflate without attaching and then call bind. bind finds
 * viewAddressAddAddressRippleView under the root and builds the binding, or throws a
 * NullPointerException naming the ID if it is missing.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ListItemAddAddressHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView viewAddressAddAddressRippleView;

  private ListItemAddAddressHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView viewAddressAddAddressRippleView) {
    this.rootView = rootView;
    this.viewAddressAddAddressRippleView = viewAddressAddAddressRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is left to addView; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_add_address_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddAddressHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // With one lookup, the only ID that can reach the error below is
      // R.id.viewAddressAddAddressRippleView.
      id = R.id.viewAddressAddAddressRippleView;
      RippleView viewAddressAddAddressRippleView = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressAddAddressRippleView == null) {
        break missingId;
      }

      // Casting the root requires the layout's root to be a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ListItemAddAddressHeaderBinding((RelativeLayout) rootView,
          viewAddressAddAddressRippleView);
    }
    // getResourceName gives the full resource name of the missing ID, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
