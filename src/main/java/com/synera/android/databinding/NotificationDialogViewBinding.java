/*
 * Wraps the notification dialog layout so callers reach its root ConstraintLayout and five child
 * views through typed final fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and then hand it to bind. bind is the only place an instance is created, so every
 * path ends in the same checks. bind resolves the children in a fixed order and either returns a
 * binding with every field set or throws, so no field is left null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class NotificationDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNotification;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView tvDialogSubTitle;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before it gets here.
   */
  private NotificationDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNotification, @NonNull ImageView ivClear,
      @NonNull ImageView notificationIcon, @NonNull TextView tvDialogSubTitle,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.buttonNotification = buttonNotification;
    this.ivClear = ivClear;
    this.notificationIcon = notificationIcon;
    this.tvDialogSubTitle = tvDialogSubTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button_notification;
      Button buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sub_title;
      TextView tvDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five children were found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view
      // exception.
      return new NotificationDialogViewBinding((ConstraintLayout) rootView, buttonNotification,
          ivClear, notificationIcon, tvDialogSubTitle, tvDialogTitle);
    }
    // getResourceName turns the integer id back into its resource name for the message. For
    // example, a missing iv_clear stops the block after two lookups and the message names
    // iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
