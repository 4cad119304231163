/*
 * Holds the FrameLayout root of a frame item layout and its content FrameLayout as passed to the
 * constructor; getRoot returns the root.
 */
package com.fentavio.storyly.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public FrameItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
