/*
 * Keeps typed references to a panel layout: a RelativeLayout root and content layout, plus four
 * frames named panel, overlay, badgeFrame and footer. The constructor takes the views already
 * resolved, and getRoot returns the root so the panel can be attached as one view.
 */
package com.fentavio.storyly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final FrameLayout footer;

  // The third and fourth views are passed in but not kept.
  public LayoutPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout frame,
      @NonNull RelativeLayout overlayLayout, @NonNull FrameLayout panel,
      @NonNull FrameLayout overlay, @NonNull FrameLayout badgeFrame, @NonNull FrameLayout footer) {
    // panel, overlay, badgeFrame and footer come from the fifth to eighth arguments; all are
    // FrameLayout, so swapping them would compile and bind the wrong views.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.panel = panel;
    this.overlay = overlay;
    this.badgeFrame = badgeFrame;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
