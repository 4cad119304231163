/*
 * Inflates or binds the item_share_option layout and keeps typed references to its app-name text
 * view and icon image view, so callers skip their own lookups. Both inflate overloads end in bind.
 * bind finds each required child in a fixed order, casts the root to LinearLayout and throws if a
 * child is absent. getRoot then returns that same root.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class ItemShareOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareAppNameTextView;

  @NonNull
  public final ImageView shareIconImageView;

  private ItemShareOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareAppNameTextView, @NonNull ImageView shareIconImageView) {
    this.rootView = rootView;
    this.shareAppNameTextView = shareAppNameTextView;
    this.shareIconImageView = shareIconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating detached lets the inflater build layout params from it. The
   * returned root is then the item itself rather than the parent. If attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID to the error below.
    int id;
    missingId: {
      id = R.id.shareAppNameTextView;
      TextView shareAppNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppNameTextView == null) {
        break missingId;
      }

      id = R.id.shareIconImageView;
      ImageView shareIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareIconImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. A root that is not a
      // ViewGroup never gets here, because findChildViewById searches no children there, so the
      // first lookup fails and names shareAppNameTextView.
      return new ItemShareOptionBinding((LinearLayout) rootView, shareAppNameTextView,
          shareIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
