/*
 * Wraps the layout_addon_option_type layout in typed fields. Its LinearLayout root holds two
 * TextViews (title and price), a CheckBox, the RelativeLayout and LinearLayout with
 * sub_addon_spinner ids, and a message row made of a LinearLayout, an ImageView and a TextView.
 * Callers either inflate through one of the overloads or call bind on a tree they already have,
 * and both paths end in bind. bind resolves the eight children by id and passes them with the root
 * to the private constructor. A child that cannot be found stops binding with a
 * NullPointerException naming its resource.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class LayoutAddonOptionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addonOptionValuePrice;

  @NonNull
  public final TextView addonTypeOptionTitle;

  @NonNull
  public final ImageView imageViewStandardStitchingMessage;

  @NonNull
  public final CheckBox isDone;

  @NonNull
  public final TextView standardStitchingMessage;

  @NonNull
  public final LinearLayout standardStitchingMessageLL;

  @NonNull
  public final RelativeLayout subAddonSpinner;

  @NonNull
  public final LinearLayout subAddonSpinnerContainer;

  /**
   * Takes nine views in the order bind collects them. The fields are final, so a binding keeps
   * pointing at the tree it was built from for its whole life.
   */
  private LayoutAddonOptionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addonOptionValuePrice, @NonNull TextView addonTypeOptionTitle,
      @NonNull ImageView imageViewStandardStitchingMessage, @NonNull CheckBox isDone,
      @NonNull TextView standardStitchingMessage,
      @NonNull LinearLayout standardStitchingMessageLL, @NonNull RelativeLayout subAddonSpinner,
      @NonNull LinearLayout subAddonSpinnerContainer) {
    this.rootView = rootView;
    this.addonOptionValuePrice = addonOptionValuePrice;
    this.addonTypeOptionTitle = addonTypeOptionTitle;
    this.imageViewStandardStitchingMessage = imageViewStandardStitchingMessage;
    this.isDone = isDone;
    this.standardStitchingMessage = standardStitchingMessage;
    this.standardStitchingMessageLL = standardStitchingMessageLL;
    this.subAddonSpinner = subAddonSpinner;
    this.subAddonSpinnerContainer = subAddonSpinnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddonOptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree, for example when the caller adds the root to a
    // container itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddonOptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater gets false so it only borrows parent's layout params. Attachment is left to the
    // check below, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.layout_addon_option_type, parent, false);
    if (attachToRoot) {
      // A null parent with attachToRoot true reaches addView on null and throws, so that
      // combination requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddonOptionTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run top to bottom, and each one overwrites id first. If, say, the price and
      // title views exist but the ImageView is absent, id still holds
      // imageViewStandardStitchingMessage when the break fires.
      id = R.id.addon_option_value_price;
      TextView addonOptionValuePrice = ViewBindings.findChildViewById(rootView, id);
      if (addonOptionValuePrice == null) {
        break missingId;
      }

      id = R.id.addon_type_option_title;
      TextView addonTypeOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonTypeOptionTitle == null) {
        break missingId;
      }

      id = R.id.imageViewStandardStitchingMessage;
      ImageView imageViewStandardStitchingMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStandardStitchingMessage == null) {
        break missingId;
      }

      id = R.id.is_done;
      CheckBox isDone = ViewBindings.findChildViewById(rootView, id);
      if (isDone == null) {
        break missingId;
      }

      id = R.id.standardStitchingMessage;
      TextView standardStitchingMessage = ViewBindings.findChildViewById(rootView, id);
      if (standardStitchingMessage == null) {
        break missingId;
      }

      id = R.id.standardStitchingMessageLL;
      // This LinearLayout is a child found by id, not the root, so it can be missing like the
      // others. The root is only taken from rootView through the cast in the return.
      LinearLayout standardStitchingMessageLL = ViewBindings.findChildViewById(rootView, id);
      if (standardStitchingMessageLL == null) {
        break missingId;
      }

      id = R.id.sub_addon_spinner;
      RelativeLayout subAddonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subAddonSpinner == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, no break can follow and the method returns a
      // binding.
      id = R.id.sub_addon_spinner_container;
      LinearLayout subAddonSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (subAddonSpinnerContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root type fails
      // here with ClassCastException even when every child was found.
      return new LayoutAddonOptionTypeBinding((LinearLayout) rootView, addonOptionValuePrice,
          addonTypeOptionTitle, imageViewStandardStitchingMessage, isDone, standardStitchingMessage,
          standardStitchingMessageLL, subAddonSpinner, subAddonSpinnerContainer);
    }
    // Only a break from the block reaches this line. The thrown message joins the fixed prefix
    // with the package:type/entry name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
