/*
 * Inflates a share menu item and binds its single RippleView container, under a RelativeLayout
 * root, into a final field. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the container's id if it is absent, so a returned binding always
 * holds it.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class MenuItemShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView shareRippleContainer;

  private MenuItemShareBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView shareRippleContainer) {
    this.rootView = rootView;
    this.shareRippleContainer = shareRippleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.menu_item_share, parent, false);
    // Precondition: a non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemShareBinding bind(@NonNull View rootView) {
      // With only one view to find, the id is used directly with no labeled block; a missing
      // container throws before any binding is built.
      RippleView shareRippleContainer = ViewBindings.findChildViewById(rootView, R.id.share_ripple_container);
      if (shareRippleContainer == null) {
          String resourceName = rootView.getResources().getResourceName(R.id.share_ripple_container);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new MenuItemShareBinding((RelativeLayout) rootView, shareRippleContainer);
  }
}
