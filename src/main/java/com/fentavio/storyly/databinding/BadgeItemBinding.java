/*
 * Keeps typed references to the views of a badge item layout: a RelativeLayout root, two images, a
 * frame and two text views. The constructor receives every view already resolved and stores it
 * unchanged, and getRoot returns the root for whoever needs the whole layout.
 */
package com.fentavio.storyly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView caption;

  public BadgeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout frame, @NonNull TextView label, @NonNull ImageView badge,
      @NonNull TextView caption) {
    // icon and badge are both ImageView, and label and caption are both TextView, so swapping
    // those arguments would compile but bind the wrong views.
    this.rootView = rootView;
    this.icon = icon;
    this.frame = frame;
    this.label = label;
    this.badge = badge;
    this.caption = caption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
