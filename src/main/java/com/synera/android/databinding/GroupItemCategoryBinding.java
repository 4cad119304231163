/*
 * Binds the group_item_category layout the same way GroupItemBinding binds group_item, with a
 * RelativeLayout root, an arrowImageView image view and a textTitle text view. bind checks only
 * ids and types, so it would accept a root inflated from either layout as long as both children
 * are present and the root is a RelativeLayout.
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

import com.synera.android.R;

public final class GroupItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView textTitle;

  private GroupItemCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this line ties the class to group_item_category; parent supplies LayoutParams and is
    // attached to manually, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends up in the exception below.
    int id;
    missingId: {
      // If arrowImageView is absent the method stops here and textTitle is never checked, so the
      // message names arrowImageView.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new GroupItemCategoryBinding((RelativeLayout) rootView, arrowImageView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
