/*
 * Binds the state-selection layout, a RelativeLayout root with an included no-internet section, a
 * no-results text, a RecyclerView and a search EditText, into typed fields. inflate creates the
 * view tree and defers to bind. bind resolves each child by ID in the same order as the
 * constructor parameters, wraps the included section in an IncludeNoInternetBinding, and throws
 * naming the first missing ID. The child IDs match the country layout's except for the search
 * field, which here is stateSearchQuery.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentSelectStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView noSearchResults;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found as an EditText, so a view with this ID of another type fails when the lookup result is
   * assigned.
   */
  @NonNull
  public final EditText stateSearchQuery;

  private FragmentSelectStateBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull TextView noSearchResults,
      @NonNull RecyclerView recyclerView, @NonNull EditText stateSearchQuery) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.noSearchResults = noSearchResults;
    this.recyclerView = recyclerView;
    this.stateSearchQuery = stateSearchQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind searches the layout root.
    // addView attaches it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // An exception from IncludeNoInternetBinding.bind propagates out of this method and skips
      // the missing-ID message.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.no_search_results;
      TextView noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateSearchQuery;
      EditText stateSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (stateSearchQuery == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new FragmentSelectStateBinding((RelativeLayout) rootView, binding_connectionContainer,
          noSearchResults, recyclerView, stateSearchQuery);
    }
    // Reached only through a break, when id holds the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
