/*
 * Binds the twelve required child views of the fragment_notification_list layout, whose root must
 * be a RelativeLayout, into public final fields that include a list, a progress indicator, a
 * permission switch and an empty-state group. inflate(inflater) inflates with no parent, while the
 * three-argument overload uses parent for layout params and attaches only on request. Both end in
 * bind, which looks each id up in declaration order and throws a NullPointerException naming the
 * first missing view, so a returned binding never holds null fields.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

public final class FragmentNotificationListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind narrows the passed root to RelativeLayout when
   * building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noNotifications;

  @NonNull
  public final RelativeLayout noNotificationsContainer;

  @NonNull
  public final ImageView noNotificationsImage;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final RelativeLayout notificationPermissionContainer;

  @NonNull
  public final RelativeLayout notificationPermissionRl;

  /**
   * Typed as the platform android.widget.Switch, so the element at notification_permission_switch
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final Switch notificationPermissionSwitch;

  /**
   * This NestedScrollView is a descendant found by lookup, not the root; the root is the
   * RelativeLayout held above.
   */
  @NonNull
  public final NestedScrollView notificationsNestedSrollView;

  /**
   * The app's own MaterialProgressBar type, bound at progress_bar; progressBarContainer below is
   * looked up separately as a LinearLayout.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  /**
   * Bound as a bare RecyclerView; this class sets no adapter or layout manager on it, so a caller
   * must set them before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button startShoppingButton;

  private FragmentNotificationListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noNotifications, @NonNull RelativeLayout noNotificationsContainer,
      @NonNull ImageView noNotificationsImage, @NonNull ImageView notificationIcon,
      @NonNull RelativeLayout notificationPermissionContainer,
      @NonNull RelativeLayout notificationPermissionRl, @NonNull Switch notificationPermissionSwitch,
      @NonNull NestedScrollView notificationsNestedSrollView, @NonNull MaterialProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull RecyclerView recyclerView,
      @NonNull Button startShoppingButton) {
    this.rootView = rootView;
    this.noNotifications = noNotifications;
    this.noNotificationsContainer = noNotificationsContainer;
    this.noNotificationsImage = noNotificationsImage;
    this.notificationIcon = notificationIcon;
    this.notificationPermissionContainer = notificationPermissionContainer;
    this.notificationPermissionRl = notificationPermissionRl;
    this.notificationPermissionSwitch = notificationPermissionSwitch;
    this.notificationsNestedSrollView = notificationsNestedSrollView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.startShoppingButton = startShoppingButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added afterwards only when attachToParent is true, and
    // a null parent with attachToParent true fails at addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Ids here are mostly snake_case while fields are camelCase, so each id must match the
      // layout's android:id exactly, independent of the field name.
      id = R.id.no_notifications;
      TextView noNotifications = ViewBindings.findChildViewById(rootView, id);
      if (noNotifications == null) {
        break missingId;
      }

      id = R.id.no_notifications_container;
      RelativeLayout noNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.no_notifications_image;
      ImageView noNotificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsImage == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_permission_container;
      RelativeLayout notificationPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionContainer == null) {
        break missingId;
      }

      id = R.id.notification_permission_rl;
      RelativeLayout notificationPermissionRl = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionRl == null) {
        break missingId;
      }

      id = R.id.notification_permission_switch;
      Switch notificationPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionSwitch == null) {
        break missingId;
      }

      // The id spelling matches the field name exactly, so renaming one without the other breaks
      // the lookup.
      id = R.id.notificationsNestedSrollView;
      NestedScrollView notificationsNestedSrollView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNestedSrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startShoppingButton;
      Button startShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (startShoppingButton == null) {
        break missingId;
      }

      // A root of the wrong type passes all twelve child lookups, since they search below the
      // root, and only fails here with a ClassCastException.
      return new FragmentNotificationListBinding((RelativeLayout) rootView, noNotifications,
          noNotificationsContainer, noNotificationsImage, notificationIcon,
          notificationPermissionContainer, notificationPermissionRl, notificationPermissionSwitch,
          notificationsNestedSrollView, progressBar, progressBarContainer, recyclerView,
          startShoppingButton);
    }
    // Reached only via a break: if the first six views exist and notification_permission_switch is
    // absent, id still holds that id, the message ends with
    // package:id/notification_permission_switch, and the remaining five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
