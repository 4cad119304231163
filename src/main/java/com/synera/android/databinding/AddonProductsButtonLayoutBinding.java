/*
 * Binds a small layout whose LinearLayout root is itself the container and holds one TextView used
 * as a variant button. bind checks only that single child by id; the root is exposed twice,
 * through getRoot and horizentolMainLayout.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class AddonProductsButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root by casting, not by a lookup.
   */
  @NonNull
  public final LinearLayout horizentolMainLayout;

  @NonNull
  public final TextView variantButton;

  private AddonProductsButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizentolMainLayout, @NonNull TextView variantButton) {
    this.rootView = rootView;
    this.horizentolMainLayout = horizentolMainLayout;
    this.variantButton = variantButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonProductsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonProductsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_products_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonProductsButtonLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root cannot be found as its own descendant, so it is cast here; a root that is not a
      // LinearLayout throws ClassCastException before any id is set.
      LinearLayout horizentolMainLayout = (LinearLayout) rootView;

      // The one child that can be missing; id is assigned before the only break, so the error path
      // always has a value to report.
      id = R.id.variantButton;
      TextView variantButton = ViewBindings.findChildViewById(rootView, id);
      if (variantButton == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as horizentolMainLayout.
      return new AddonProductsButtonLayoutBinding((LinearLayout) rootView, horizentolMainLayout,
          variantButton);
    }
    // Only a missing variant button leads here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
