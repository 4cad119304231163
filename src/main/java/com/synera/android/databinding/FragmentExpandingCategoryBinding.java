/*
 * Binds the fragment_expanding_category layout to two fields, an AnimatedExpandableListView and a
 * TextView for a menu name, under a RelativeLayout root. Both inflate overloads route through
 * bind, which checks listView first and menuNameTextView second and throws naming the first id it
 * cannot find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.AnimatedExpandableListView;

public final class FragmentExpandingCategoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast applied in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedExpandableListView listView;

  @NonNull
  public final TextView menuNameTextView;

  private FragmentExpandingCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedExpandableListView listView, @NonNull TextView menuNameTextView) {
    this.rootView = rootView;
    this.listView = listView;
    this.menuNameTextView = menuNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to the parent after inflation only when attachToParent is true, and in that
   * case parent must be non-null.
   */
  @NonNull
  public static FragmentExpandingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expanding_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandingCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break here skips the return and reaches the throw with the failing id; if both views are
    // missing, listView is reported because it is checked first.
    missingId: {
      id = R.id.listView;
      AnimatedExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      TextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after both lookups, so a root of another type
      // fails with ClassCastException at this point.
      return new FragmentExpandingCategoryBinding((RelativeLayout) rootView, listView,
          menuNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
