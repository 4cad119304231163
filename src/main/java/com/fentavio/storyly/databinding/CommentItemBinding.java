/*
 * Keeps typed references to the views of a comment item layout: a RelativeLayout root with an
 * avatar, a frame, a linear list, an icon, and title and subtitle texts. Every view arrives
 * already resolved through the constructor and is stored unchanged; getRoot returns the root.
 */
package com.fentavio.storyly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout frame, @NonNull LinearLayout list, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView subtitle) {
    // avatar and icon share the ImageView type, and title and subtitle share TextView, so only
    // their position tells them apart.
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.list = list;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
