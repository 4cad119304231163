/*
 * Gives typed access to the four child views of the designer products reviews layout: a
 * no-internet include, a noReviews TextView, a RecyclerView and a NestedScrollView. inflate builds
 * the layout and hands its root to bind. bind looks each child up in turn and either constructs
 * the binding or throws, naming the first missing id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentDesignerProductsReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.connection_container. That is a different resource from the
   * connectionContainer id used by the listing and designers list layouts, so changing one
   * layout's id does not affect the others.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView noReviews;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollingContainer;

  private FragmentDesignerProductsReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull TextView noReviews,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollingContainer) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.noReviews = noReviews;
    this.recyclerView = recyclerView;
    this.scrollingContainer = scrollingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerProductsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerProductsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's own root.
    // Attaching follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_designer_products_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerProductsReviewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id left at the missing view's id. The code after the block
    // turns that id into a resource name for the exception.
    missingId: {
      id = R.id.connection_container;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.no_reviews;
      TextView noReviews = ViewBindings.findChildViewById(rootView, id);
      if (noReviews == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrolling_container;
      NestedScrollView scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout or a subclass, otherwise
      // it throws ClassCastException.
      return new FragmentDesignerProductsReviewsBinding((RelativeLayout) rootView,
          binding_connectionContainer, noReviews, recyclerView, scrollingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
