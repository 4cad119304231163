/*
 * Binds the country-selection layout, a RelativeLayout root with an included no-internet section,
 * a search EditText, a no-results text and a RecyclerView, into typed fields. inflate creates the
 * view tree and passes it to bind. bind looks up each child by ID in order, wraps the included
 * section in an IncludeNoInternetBinding, and throws naming the first ID that is absent. Only a
 * fully resolved set of views reaches the private constructor.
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

public final class FragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  /**
   * Found as an EditText, so a view with this ID that is not an EditText fails when the lookup
   * result is assigned.
   */
  @NonNull
  public final EditText countrySearchQuery;

  @NonNull
  public final TextView noSearchResults;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSelectCountryBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull EditText countrySearchQuery,
      @NonNull TextView noSearchResults, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.countrySearchQuery = countrySearchQuery;
    this.noSearchResults = noSearchResults;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes bind receive the layout root. addView attaches it
    // afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Exceptions thrown inside IncludeNoInternetBinding.bind leave this method directly, without
      // the missing-ID message.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.countrySearchQuery;
      EditText countrySearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchQuery == null) {
        break missingId;
      }

      id = R.id.no_search_results;
      TextView noSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResults == null) {
        break missingId;
      }

      // The layout ID is recyclerView, unlike the recycler_view ID in the search layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new FragmentSelectCountryBinding((RelativeLayout) rootView, binding_connectionContainer,
          countrySearchQuery, noSearchResults, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
