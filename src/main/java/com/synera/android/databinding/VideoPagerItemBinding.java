/*
 * Binds the video_pager_item layout to typed references: a RelativeLayout root holding an
 * ImageView with id btn_play and a WrapContentDraweeView with id image. Either inflate builds the
 * view tree and hands it to bind, or a caller passes an already inflated view straight to bind;
 * both paths end in the same child lookups, and the object keeps no state beyond the three final
 * view references.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class VideoPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final WrapContentDraweeView image;

  private VideoPagerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPlay,
      @NonNull WrapContentDraweeView image) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without attaching. The view is then attached here by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPagerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if btn_play is found but image is not, id still holds R.id.image and the message
    // ends with its full resource name, of the form package:id/image.
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }
      id = R.id.image;
      WrapContentDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // Both children must exist before this cast runs, and the cast then requires the layout root
      // to be a RelativeLayout; any other root type throws ClassCastException here.
      return new VideoPagerItemBinding((RelativeLayout) rootView, btnPlay, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
