/*
 * Binds the widget_frontpage_block layout, whose root is a SquareRelativeLayout holding a
 * WrapContentDraweeView with id block_image and a TextView with id block_title. The inflate
 * overloads build the tree and delegate to bind. bind resolves the two children and also exposes
 * the root a second time through blockLayout, so blockLayout and getRoot() return the same object.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.SquareRelativeLayout;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class WidgetFrontpageBlockBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final WrapContentDraweeView blockImage;

  @NonNull
  public final SquareRelativeLayout blockLayout;

  @NonNull
  public final TextView blockTitle;

  private WidgetFrontpageBlockBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull WrapContentDraweeView blockImage, @NonNull SquareRelativeLayout blockLayout,
      @NonNull TextView blockTitle) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.blockLayout = blockLayout;
    this.blockTitle = blockTitle;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFrontpageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFrontpageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. The view is
    // attached by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_frontpage_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFrontpageBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is block_image, then the root cast, then block_title. A missing block_image is
    // therefore reported before the root type is ever checked.
    missingId: {
      id = R.id.block_image;
      WrapContentDraweeView blockImage = ViewBindings.findChildViewById(rootView, id);
      if (blockImage == null) {
        break missingId;
      }

      // blockLayout is the root itself, taken by a cast rather than a child lookup. If the root is
      // not a SquareRelativeLayout, this throws ClassCastException before block_title is looked
      // up.
      SquareRelativeLayout blockLayout = (SquareRelativeLayout) rootView;

      id = R.id.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      return new WidgetFrontpageBlockBinding((SquareRelativeLayout) rootView, blockImage,
          blockLayout, blockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
