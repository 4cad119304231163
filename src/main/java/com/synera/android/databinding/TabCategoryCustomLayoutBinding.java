/*
 * Wraps the tab_category_custom_layout view tree, a RelativeLayout root with one ImageView, in a
 * binding object. inflate creates the tree and calls bind. bind finds the image by id or throws
 * naming it, so callers never get a binding with a null view.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class TabCategoryCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabCategoryImageView;

  private TabCategoryCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabCategoryImageView) {
    this.rootView = rootView;
    this.tabCategoryImageView = tabCategoryImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCategoryCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCategoryCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_category_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCategoryCustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabCategoryImageView;
      ImageView tabCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabCategoryImageView == null) {
        break missingId;
      }

      // This line is reached only when the image was found; the cast of rootView requires the root
      // to be a RelativeLayout.
      return new TabCategoryCustomLayoutBinding((RelativeLayout) rootView, tabCategoryImageView);
    }
    // At this point id still holds R.id.tabCategoryImageView, the only id tried, and
    // getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
