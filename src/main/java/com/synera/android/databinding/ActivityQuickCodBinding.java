/*
 * Wraps the quick-COD screen layout, whose root is a CoordinatorLayout, and exposes a container
 * frame, a RelativeLayout and a toolbar as final fields. inflate passes the inflated root to bind.
 * bind checks the three IDs in order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException with the name of the first missing ID.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ActivityQuickCodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Although named coordinatorLayout, this child is bound as a RelativeLayout. The layout must
   * declare a RelativeLayout or subclass for this ID.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityQuickCodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull RelativeLayout coordinatorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickCodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root for bind. Passing
    // true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_quick_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickCodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      RelativeLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reachable once container, coordinatorLayout and toolbar have all been found. The root
      // itself must be a CoordinatorLayout for this cast to succeed.
      return new ActivityQuickCodBinding((CoordinatorLayout) rootView, container, coordinatorLayout,
          toolbar);
    }
    // For example, a missing toolbar yields a message ending in ":id/toolbar" after the two
    // earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
