/*
 * Binds a notification banner layout: a RelativeLayout root holding an ImageButton, an inner
 * RelativeLayout and two TextViews, each kept in a public final field. The inflate overloads build
 * the tree and pass it to bind, which resolves all four children under the root or throws, naming
 * the first one absent. The private constructor sets the fields once, and getRoot returns the root
 * they were found under.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class LayoutNotificationBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cancelNotification;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textHeader;

  /**
   * Only bind calls this, after each argument has been found non-null.
   */
  private LayoutNotificationBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cancelNotification, @NonNull RelativeLayout layoutContainer,
      @NonNull TextView textBody, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.cancelNotification = cancelNotification;
    this.layoutContainer = layoutContainer;
    this.textBody = textBody;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id left at that child's ID, skipping the
    // return. For example, if text_body is missing, the first two lookups succeed, the exception
    // names the text_body entry, and text_header is never checked.
    missingId: {
      id = R.id.cancel_notification;
      ImageButton cancelNotification = ViewBindings.findChildViewById(rootView, id);
      if (cancelNotification == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new LayoutNotificationBannerBinding((RelativeLayout) rootView, cancelNotification,
          layoutContainer, textBody, textHeader);
    }
    // The resource name, in package:type/entry form, identifies which required child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
