/*
 * Holds typed references to a stitching options block with a LinearLayout root: a shadow view, a
 * size chart button, a horizontal scroll view, the options container inside the layout and a title
 * text view. The inflate overloads create the view tree and pass it to bind. bind resolves all
 * five children by id and throws for the first one missing.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class AddonStandardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the resource id left_shadow; the field name is the camel-case form of that id.
   */
  @NonNull
  public final View leftShadow;

  @NonNull
  public final Button sizeChartButton;

  @NonNull
  public final HorizontalScrollView stitchingOptionHorizontalScrollView;

  @NonNull
  public final LinearLayout stitchingOptionsLL;

  @NonNull
  public final TextView stitchingTitle;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private AddonStandardItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View leftShadow,
      @NonNull Button sizeChartButton,
      @NonNull HorizontalScrollView stitchingOptionHorizontalScrollView,
      @NonNull LinearLayout stitchingOptionsLL, @NonNull TextView stitchingTitle) {
    this.rootView = rootView;
    this.leftShadow = leftShadow;
    this.sizeChartButton = sizeChartButton;
    this.stitchingOptionHorizontalScrollView = stitchingOptionHorizontalScrollView;
    this.stitchingOptionsLL = stitchingOptionsLL;
    this.stitchingTitle = stitchingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonStandardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonStandardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; a true attach flag
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.addon_standard_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonStandardItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break skips the rest of the lookups and the constructor, leaving id set to the view that
    // failed.
    missingId: {
      // The snake-case id is looked up here, but the error message would report the resource's own
      // name, left_shadow.
      id = R.id.left_shadow;
      View leftShadow = ViewBindings.findChildViewById(rootView, id);
      if (leftShadow == null) {
        break missingId;
      }

      id = R.id.sizeChartButton;
      Button sizeChartButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartButton == null) {
        break missingId;
      }

      id = R.id.stitchingOptionHorizontalScrollView;
      // The lookup returns the type the variable asks for, so a view with this id must be a
      // HorizontalScrollView or a subclass of it.
      HorizontalScrollView stitchingOptionHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stitchingOptionHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.stitchingOptionsLL;
      LinearLayout stitchingOptionsLL = ViewBindings.findChildViewById(rootView, id);
      if (stitchingOptionsLL == null) {
        break missingId;
      }

      id = R.id.stitchingTitle;
      TextView stitchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (stitchingTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root must be a LinearLayout or the
      // cast throws.
      return new AddonStandardItemLayoutBinding((LinearLayout) rootView, leftShadow, sizeChartButton,
          stitchingOptionHorizontalScrollView, stitchingOptionsLL, stitchingTitle);
    }
    // getResourceName gives the missing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
