/*
 * Binds the fragment_single_category_menu layout, rooted at a RelativeLayout, to its title text
 * view and its RecyclerView. inflate always goes through bind, which checks both ids in order and
 * throws with the name of the first one missing; a root of another type fails the final cast.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentSingleCategoryMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuNameTextView;

  @NonNull
  public final RecyclerView singleCategoryRecyclerView;

  private FragmentSingleCategoryMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuNameTextView, @NonNull RecyclerView singleCategoryRecyclerView) {
    this.rootView = rootView;
    this.menuNameTextView = menuNameTextView;
    this.singleCategoryRecyclerView = singleCategoryRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleCategoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root, while the parent, if any, only
    // provides layout parameters. If attachToParent is true with a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_single_category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleCategoryMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after the block report exactly which view was
    // missing.
    missingId: {
      id = R.id.menuNameTextView;
      TextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.singleCategoryRecyclerView;
      RecyclerView singleCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleCategoryRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after both children were found, so a missing
      // child is reported before a wrong root type.
      return new FragmentSingleCategoryMenuBinding((RelativeLayout) rootView, menuNameTextView,
          singleCategoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
