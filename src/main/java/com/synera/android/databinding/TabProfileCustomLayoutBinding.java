/*
 * Gives typed access to the tab_profile_custom_layout resource, a RelativeLayout root with a
 * single required ImageView. inflate builds the view tree, optionally adds it to a parent, and
 * delegates to bind. bind checks that the image view exists before calling the private
 * constructor, so every instance refers to a complete tree.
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

public final class TabProfileCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabProfileImageView;

  private TabProfileCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabProfileImageView) {
    this.rootView = rootView;
    this.tabProfileImageView = tabProfileImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabProfileCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabProfileCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added to the parent at most once, by the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_profile_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabProfileCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; if it is absent, control jumps to the throw and id still
      // holds this ID.
      id = R.id.tabProfileImageView;
      ImageView tabProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabProfileImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TabProfileCustomLayoutBinding((RelativeLayout) rootView, tabProfileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
