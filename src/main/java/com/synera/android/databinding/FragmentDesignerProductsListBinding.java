/*
 * Binds the designer products list layout to typed fields. Its RelativeLayout root holds an
 * included layout, a linear layout and a horizontal scroll view. bind searches for the three
 * children in order and returns an instance, or throws a NullPointerException naming the first id
 * that was not found.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentDesignerProductsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  /**
   * productsLL and productsListHorizontalScrollView are found by separate lookups, so each needs
   * its own id in the layout regardless of how they are nested.
   */
  @NonNull
  public final LinearLayout productsLL;

  @NonNull
  public final HorizontalScrollView productsListHorizontalScrollView;

  private FragmentDesignerProductsListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull LinearLayout productsLL,
      @NonNull HorizontalScrollView productsListHorizontalScrollView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.productsLL = productsLL;
    this.productsListHorizontalScrollView = productsListHorizontalScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The flag is honoured by addView below, which throws if parent
    // is null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_designer_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerProductsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and leads to the exception, which reports
    // whichever id was assigned last.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The included root is wrapped by its own binding before productsLL is searched for.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.productsLL;
      LinearLayout productsLL = ViewBindings.findChildViewById(rootView, id);
      if (productsLL == null) {
        break missingId;
      }

      id = R.id.productsListHorizontalScrollView;
      HorizontalScrollView productsListHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productsListHorizontalScrollView == null) {
        break missingId;
      }

      return new FragmentDesignerProductsListBinding((RelativeLayout) rootView,
          binding_connectionContainer, productsLL, productsListHorizontalScrollView);
    }
    // Example: if productsLL is missing, id is R.id.productsLL, the scroll view is never searched
    // for, and the message names productsLL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
