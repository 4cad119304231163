/*
 * Holds typed references to the two views of the grid_country layout, a TextView and a RippleView,
 * under a LinearLayout root. Both inflate overloads end in bind. bind checks countryName first and
 * then countryTextRippleContainer, and throws NullPointerException naming whichever is missing
 * first.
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

public final class GridCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final RippleView countryTextRippleContainer;

  private GridCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView countryName,
      @NonNull RippleView countryTextRippleContainer) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.countryTextRippleContainer = countryTextRippleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.grid_country, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCountryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.countryTextRippleContainer;
      RippleView countryTextRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryTextRippleContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new GridCountryBinding((LinearLayout) rootView, countryName,
          countryTextRippleContainer);
    }
    // If both views are missing, the break happens at countryName, so only R.id.countryName's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
