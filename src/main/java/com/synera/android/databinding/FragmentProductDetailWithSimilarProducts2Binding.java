/*
 * Gives typed access to the views of the fragment_product_detail_with_similar_products2 layout,
 * whose root is a NestedScrollView. inflate builds the tree, adds it to the parent when asked, and
 * passes the root to bind. bind resolves eight required children by id in a fixed order and throws
 * at the first one that is absent. The connectionContainer child is wrapped in its own
 * IncludeNoInternetBinding, so that field exposes a binding object rather than a View.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentProductDetailWithSimilarProducts2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding built from the included layout's root, not the view itself.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout container3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private; bind builds every instance after its lookups have all returned non-null views.
   */
  private FragmentProductDetailWithSimilarProducts2Binding(@NonNull NestedScrollView rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull FrameLayout container2,
      @NonNull FrameLayout container3, @NonNull RecyclerView recyclerView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.container2 = container2;
    this.container3 = container3;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailWithSimilarProducts2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from the inflater and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailWithSimilarProducts2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only informs LayoutParams, and the addView below
    // attaches according to attachToParent.
    View root = inflater.inflate(R.layout.fragment_product_detail_with_similar_products2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailWithSimilarProducts2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup means a break leaves it on the failing view; if only tv3 is
    // absent, id ends as R.id.tv3 and tv4 is never looked up.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The included layout's root is handed to IncludeNoInternetBinding.bind before the remaining
      // lookups run.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every lookup; a root of another type
      // throws ClassCastException.
      return new FragmentProductDetailWithSimilarProducts2Binding((NestedScrollView) rootView,
          binding_connectionContainer, container2, container3, recyclerView, tv1, tv2, tv3, tv4);
    }
    // The message uses the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
