/*
 * Keeps typed references to a footer item layout: a LinearLayout root, three frames and one label.
 * The constructor stores the views it is given, with no lookups, and getRoot exposes the root for
 * callers that place the footer.
 */
package com.fentavio.storyly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FooterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final FrameLayout frameC;

  @NonNull
  public final FrameLayout frameD;

  @NonNull
  public final TextView label;

  public FooterItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameB,
      @NonNull FrameLayout frameC, @NonNull FrameLayout frameD, @NonNull TextView label) {
    this.rootView = rootView;
    this.frameB = frameB;
    this.frameC = frameC;
    this.frameD = frameD;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
