/*
 * Binds the widget_circular_block layout: a LinearLayout root holding a WrapContentDraweeView with
 * id block_image and a TextView with id block_title. The inflate overloads build the view tree and
 * delegate to bind. bind resolves the image first and then the title, and stores both as final
 * fields next to the root.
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

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class WidgetCircularBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView blockImage;

  @NonNull
  public final TextView blockTitle;

  private WidgetCircularBlockBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView blockImage, @NonNull TextView blockTitle) {
    this.rootView = rootView;
    this.blockImage = blockImage;
    this.blockTitle = blockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCircularBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCircularBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_circular_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCircularBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // block_image is looked up before block_title, so if both are absent, only block_image appears
    // in the exception message.
    missingId: {
      id = R.id.block_image;
      WrapContentDraweeView blockImage = ViewBindings.findChildViewById(rootView, id);
      if (blockImage == null) {
        break missingId;
      }
      id = R.id.block_title;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout; this cast runs only after both lookups succeed, and any
      // other root type throws ClassCastException.
      return new WidgetCircularBlockBinding((LinearLayout) rootView, blockImage, blockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
