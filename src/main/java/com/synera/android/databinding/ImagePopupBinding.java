/*
 * Binds the image popup layout: a RelativeLayout root holding one WrapContentDraweeView,
 * wrapimageView. The inflate overloads inflate the layout and hand its root to bind. bind finds
 * the image view and builds the holder, or throws naming the id if the view is absent.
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

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ImagePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapContentDraweeView wrapimageView;

  private ImagePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapContentDraweeView wrapimageView) {
    this.rootView = rootView;
    this.wrapimageView = wrapimageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching, if asked for, happens once
    // in addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.image_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wrapimageView;
      WrapContentDraweeView wrapimageView = ViewBindings.findChildViewById(rootView, id);
      if (wrapimageView == null) {
        break missingId;
      }

      // Casting the root means the layout's top view must be a RelativeLayout, or a
      // ClassCastException follows.
      return new ImagePopupBinding((RelativeLayout) rootView, wrapimageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
