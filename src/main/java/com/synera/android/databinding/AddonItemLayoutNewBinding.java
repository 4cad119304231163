/*
 * Holds typed references to the views of one add-on row whose root is a LinearLayout: a name
 * container, name and price text views, and a custom stitching container. Both inflate overloads
 * only build the view tree and then hand it to bind. Existing views can also go straight to bind.
 * bind resolves every child once and throws if any is absent, so a caller never gets a partly
 * filled binding.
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

import com.synera.android.R;

public final class AddonItemLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addOnNameRL;

  @NonNull
  public final TextView addOnNameTextView;

  @NonNull
  public final TextView addOnPriceTextView;

  @NonNull
  public final LinearLayout customStitchingLL;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * succeeded.
   */
  private AddonItemLayoutNewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addOnNameRL,
      @NonNull TextView addOnNameTextView, @NonNull TextView addOnPriceTextView,
      @NonNull LinearLayout customStitchingLL) {
    this.rootView = rootView;
    this.addOnNameRL = addOnNameRL;
    this.addOnNameTextView = addOnNameTextView;
    this.addOnPriceTextView = addOnPriceTextView;
    this.customStitchingLL = customStitchingLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // attaching happens below, which means passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.addon_item_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonItemLayoutNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // names the missing view; if only the price text view is absent, the first two lookups pass
    // and the message reports the price view's id.
    missingId: {
      id = R.id.addOnNameRL;
      RelativeLayout addOnNameRL = ViewBindings.findChildViewById(rootView, id);
      if (addOnNameRL == null) {
        break missingId;
      }

      id = R.id.addOnNameTextView;
      TextView addOnNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addOnNameTextView == null) {
        break missingId;
      }

      id = R.id.addOnPriceTextView;
      TextView addOnPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (addOnPriceTextView == null) {
        break missingId;
      }

      id = R.id.customStitchingLL;
      LinearLayout customStitchingLL = ViewBindings.findChildViewById(rootView, id);
      if (customStitchingLL == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new AddonItemLayoutNewBinding((LinearLayout) rootView, addOnNameRL, addOnNameTextView,
          addOnPriceTextView, customStitchingLL);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
