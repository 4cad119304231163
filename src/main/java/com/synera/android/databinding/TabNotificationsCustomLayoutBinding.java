/*
 * Wraps the tab_notifications_custom_layout resource, a RelativeLayout root holding a count
 * TextView and an ImageView, in a typed holder with one final field per view. Callers either
 * inflate a new tree through one of the two inflate overloads or call bind on a tree they already
 * have, and both routes end in bind. bind looks up each child in turn and builds the instance only
 * when every one is present, so a binding never carries a null field.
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

public final class TabNotificationsCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customNotificationsCountTextView;

  @NonNull
  public final ImageView tabNotificationImageView;

  private TabNotificationsCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customNotificationsCountTextView,
      @NonNull ImageView tabNotificationImageView) {
    this.rootView = rootView;
    this.customNotificationsCountTextView = customNotificationsCountTextView;
    this.tabNotificationImageView = tabNotificationImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNotificationsCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNotificationsCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only supplies layout parameters,
    // and attaching happens by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_notifications_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNotificationsCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block reports the first missing
    // child, checked in field order: the count text view before the image view.
    missingId: {
      id = R.id.customNotificationsCountTextView;
      TextView customNotificationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationsCountTextView == null) {
        break missingId;
      }

      id = R.id.tabNotificationImageView;
      ImageView tabNotificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabNotificationImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new TabNotificationsCustomLayoutBinding((RelativeLayout) rootView,
          customNotificationsCountTextView, tabNotificationImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
