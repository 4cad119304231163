/*
 * Binds the list_item_category layout to typed references. The inflate methods create the tree and
 * pass it to bind, which looks up two child ids and treats the root itself as layMain. A missing
 * child ends in a NullPointerException that names its id, and a root that is not a LinearLayout
 * fails with ClassCastException.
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

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView menuTextView;

  private ListItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout layMain,
      @NonNull TextView menuTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.layMain = layMain;
    this.menuTextView = menuTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // layMain is the root itself, so it needs no lookup or null check, and layMain and getRoot
      // return the same object. findChildViewById searches only below rootView, so it would not
      // find the root in any case.
      LinearLayout layMain = (LinearLayout) rootView;

      id = R.id.menuTextView;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      return new ListItemCategoryBinding((LinearLayout) rootView, arrowImageView, layMain,
          menuTextView);
    }
    // Reached only after a break. id then holds the id of whichever view was missing first, with
    // arrowImageView checked before menuTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
