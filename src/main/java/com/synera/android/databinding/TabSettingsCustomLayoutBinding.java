/*
 * Binds the tab_settings_custom_layout resource, a RelativeLayout root holding a count TextView
 * and an ImageView, to a holder with one final field per view. The inflate overloads create the
 * tree and pass it to bind; bind can also wrap a tree that already exists. bind looks the two
 * children up in order and either returns a complete binding or throws, naming the first ID it
 * could not find.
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

public final class TabSettingsCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customSettingsCountTextView;

  @NonNull
  public final ImageView tabSettingsImageView;

  private TabSettingsCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customSettingsCountTextView, @NonNull ImageView tabSettingsImageView) {
    this.rootView = rootView;
    this.customSettingsCountTextView = customSettingsCountTextView;
    this.tabSettingsImageView = tabSettingsImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSettingsCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSettingsCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true and the parent
    // is null, the addView call below throws.
    View root = inflater.inflate(R.layout.tab_settings_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSettingsCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before testing the result, so after a break id names exactly the
      // child that was missing.
      id = R.id.customSettingsCountTextView;
      TextView customSettingsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (customSettingsCountTextView == null) {
        break missingId;
      }

      id = R.id.tabSettingsImageView;
      ImageView tabSettingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingsImageView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new TabSettingsCustomLayoutBinding((RelativeLayout) rootView,
          customSettingsCountTextView, tabSettingsImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
