/*
 * Binds the fragment_category layout: a RelativeLayout root, a LinearLayout, a RecyclerView, and a
 * nested binding for the view with id connectionContainer. bind treats the root as
 * categoryContainer, finds connectionContainer and passes it to IncludeNoInternetBinding.bind,
 * then finds the remaining children, and the private constructor stores the results. Any missing
 * id makes bind throw an exception that names it.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoryContainer;

  /**
   * Stores the result of IncludeNoInternetBinding.bind on the view with this id, not the view
   * itself.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final LinearLayout expandcontainer;

  @NonNull
  public final RecyclerView menusRecyclerView2;

  private FragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryContainer,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull LinearLayout expandcontainer, @NonNull RecyclerView menusRecyclerView2) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.connectionContainer = connectionContainer;
    this.expandcontainer = expandcontainer;
    this.menusRecyclerView2 = menusRecyclerView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the next lines so that the inflater returns the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root also serves as categoryContainer, so this cast is its only check, and it runs
      // before any lookup.
      RelativeLayout categoryContainer = (RelativeLayout) rootView;

      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Runs before the other lookups, so anything IncludeNoInternetBinding.bind throws happens
      // before expandcontainer or menusRecyclerView2 is searched.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.expandcontainer;
      LinearLayout expandcontainer = ViewBindings.findChildViewById(rootView, id);
      if (expandcontainer == null) {
        break missingId;
      }

      id = R.id.menusRecyclerView2;
      RecyclerView menusRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (menusRecyclerView2 == null) {
        break missingId;
      }

      // The root and categoryContainer are passed as the same object.
      return new FragmentCategoryBinding((RelativeLayout) rootView, categoryContainer,
          binding_connectionContainer, expandcontainer, menusRecyclerView2);
    }
    // id holds whichever of connectionContainer, expandcontainer or menusRecyclerView2 was the
    // first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
