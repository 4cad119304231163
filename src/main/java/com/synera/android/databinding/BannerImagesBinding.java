/*
 * Holds typed references to the two views of the banner_images layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout and pass it to bind. bind finds
 * bannerImageView and then bannerRippleView, and throws naming the first one that is missing.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class BannerImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView bannerImageView;

  @NonNull
  public final RippleView bannerRippleView;

  private BannerImagesBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView bannerImageView, @NonNull RippleView bannerRippleView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.bannerRippleView = bannerRippleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused during inflation so the parent only supplies layout params; addView
    // attaches the root afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImagesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.bannerImageView;
      // Assigning the generic lookup result to WrapContentDraweeView throws ClassCastException if
      // the view with this id has another class.
      WrapContentDraweeView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bannerRippleView;
      RippleView bannerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRippleView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a root that is not a LinearLayout.
      return new BannerImagesBinding((LinearLayout) rootView, bannerImageView, bannerRippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
