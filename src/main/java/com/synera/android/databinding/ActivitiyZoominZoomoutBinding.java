/*
 * Binds the four views of the full-screen image layout by id and exposes them as final fields.
 * inflate builds the layout and hands its root to bind. bind looks each view up in turn and either
 * returns a binding that holds all four or throws, naming the first id it could not find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.synera.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Holds the views of activitiy_zoomin_zoomout (the full-screen image pager) under a
 * RelativeLayout root.
 */
public final class ActivitiyZoominZoomoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DotsIndicator aziDotsIndicator;

  @NonNull
  public final ViewPager2 aziViewpager;

  @NonNull
  public final ImageView crossImageView;

  @NonNull
  public final TextView unableToLoadImageTextView;

  private ActivitiyZoominZoomoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DotsIndicator aziDotsIndicator, @NonNull ViewPager2 aziViewpager,
      @NonNull ImageView crossImageView, @NonNull TextView unableToLoadImageTextView) {
    this.rootView = rootView;
    this.aziDotsIndicator = aziDotsIndicator;
    this.aziViewpager = aziViewpager;
    this.crossImageView = crossImageView;
    this.unableToLoadImageTextView = unableToLoadImageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiyZoominZoomoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiyZoominZoomoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so bind receives the inflated
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activitiy_zoomin_zoomout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiyZoominZoomoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, and break leaves the block with id still naming
    // the view that was not found. For example, if crossImageView is absent, id is
    // R.id.crossImageView when control reaches the throw.
    missingId: {
      id = R.id.azi_dots_indicator;
      DotsIndicator aziDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (aziDotsIndicator == null) {
        break missingId;
      }

      id = R.id.azi_viewpager;
      ViewPager2 aziViewpager = ViewBindings.findChildViewById(rootView, id);
      if (aziViewpager == null) {
        break missingId;
      }

      id = R.id.crossImageView;
      ImageView crossImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossImageView == null) {
        break missingId;
      }

      id = R.id.unableToLoadImageTextView;
      TextView unableToLoadImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (unableToLoadImageTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivitiyZoominZoomoutBinding((RelativeLayout) rootView, aziDotsIndicator,
          aziViewpager, crossImageView, unableToLoadImageTextView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
