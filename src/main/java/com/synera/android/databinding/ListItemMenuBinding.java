/*
 * Binds the list_item_menu layout. inflate builds the view tree from the resource, and bind finds
 * the arrow image and the menu text by id under the root. bind either returns a binding or throws
 * a NullPointerException naming the first id it could not find.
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

public final class ListItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView menuTextView;

  private ListItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull TextView menuTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.menuTextView = menuTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root rather than the
    // parent. When attachToParent is set, the view is added afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.list_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // arrowImageView is looked up before menuTextView, so if both are absent only arrowImageView
    // is named. The break skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.menuTextView;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups pass, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ListItemMenuBinding((RelativeLayout) rootView, arrowImageView, menuTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
