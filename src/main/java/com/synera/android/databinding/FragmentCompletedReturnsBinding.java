/*
 * Binds the fragment_completed_returns layout: a nested binding for the view with id
 * connectionContainerOrderReturn, a TextView and a RecyclerView. inflate builds the tree, bind
 * looks up the three ids in order and wraps the first through IncludeNoInternetBinding.bind, and
 * the private constructor stores the results. An absent id ends bind with an exception naming it.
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

public final class FragmentCompletedReturnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding returned by IncludeNoInternetBinding.bind for the included view, not the raw
   * view.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainerOrderReturn;

  @NonNull
  public final TextView noCompletedReturnsTextView;

  @NonNull
  public final RecyclerView orderReturnRecyclerView;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private FragmentCompletedReturnsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainerOrderReturn,
      @NonNull TextView noCompletedReturnsTextView,
      @NonNull RecyclerView orderReturnRecyclerView) {
    this.rootView = rootView;
    this.connectionContainerOrderReturn = connectionContainerOrderReturn;
    this.noCompletedReturnsTextView = noCompletedReturnsTextView;
    this.orderReturnRecyclerView = orderReturnRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedReturnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedReturnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout's own root is returned; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_completed_returns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedReturnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.connectionContainerOrderReturn;
      View connectionContainerOrderReturn = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainerOrderReturn == null) {
        break missingId;
      }
      // Wraps the included view before the other lookups, so anything this call throws happens
      // before noCompletedReturnsTextView is searched.
      IncludeNoInternetBinding binding_connectionContainerOrderReturn = IncludeNoInternetBinding.bind(connectionContainerOrderReturn);

      id = R.id.noCompletedReturnsTextView;
      TextView noCompletedReturnsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCompletedReturnsTextView == null) {
        break missingId;
      }

      id = R.id.orderReturnRecyclerView;
      RecyclerView orderReturnRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderReturnRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeed.
      return new FragmentCompletedReturnsBinding((RelativeLayout) rootView,
          binding_connectionContainerOrderReturn, noCompletedReturnsTextView,
          orderReturnRecyclerView);
    }
    // Reached only by a break: if the included view is found but orderReturnRecyclerView is not,
    // id still holds orderReturnRecyclerView's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
