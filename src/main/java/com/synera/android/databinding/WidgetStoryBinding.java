/*
 * Binds the widget_story layout to typed final fields: a LinearLayout root with an image view and
 * a WrapContentDraweeView. Both inflate methods end in bind, which looks up each child by id and
 * throws if one is absent, so every field of a returned binding is non-null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class WidgetStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  @NonNull
  public final WrapContentDraweeView productImageView;

  private WidgetStoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView syneraCertifiedImageView,
      @NonNull WrapContentDraweeView productImageView) {
    this.rootView = rootView;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
    this.productImageView = productImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. parent, if given, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is set only on the failure path, just before the break. The effect is the same: id
      // holds the first missing child, checked in field order.
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, R.id.syneraCertifiedImageView);
      if (syneraCertifiedImageView == null) {
        id = R.id.syneraCertifiedImageView;
        break missingId;
      }

      WrapContentDraweeView productImageView = ViewBindings.findChildViewById(rootView, R.id.productImageView);
      if (productImageView == null) {
        id = R.id.productImageView;
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new WidgetStoryBinding((LinearLayout) rootView, syneraCertifiedImageView,
          productImageView);
    }
    // Reached only through a break; the exception names the missing view by resource name, not by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
