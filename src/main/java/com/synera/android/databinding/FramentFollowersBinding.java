/*
 * Holds typed references to the views of the frament_followers layout: a RecyclerView, a
 * NestedScrollView, a LinearLayout, a TextView and an included sub-layout. The sub-layout is
 * exposed as an IncludeNoInternetBinding. Both inflate overloads end in bind. bind resolves the
 * five views in a fixed order and throws NullPointerException naming the first missing id. The
 * constructor is private, so every instance comes from bind with all fields non-null.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FramentFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view under R.id.connectionContainer, not the raw view itself.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  /**
   * Filled from the id empty_cartLL; the field name and the id differ, so search for the id when
   * editing the layout.
   */
  @NonNull
  public final LinearLayout emptyCartLL;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollingContainer;

  private FramentFollowersBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull LinearLayout emptyCartLL,
      @NonNull TextView emptyTextView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollingContainer) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.emptyCartLL = emptyCartLL;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.scrollingContainer = scrollingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.frament_followers, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentFollowersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is updated before each search, so a break always carries the id that just failed.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Binding the included view right after it is found means the nested binding exists before
      // the remaining four lookups run.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.empty_cartLL;
      LinearLayout emptyCartLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLL == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // The id is recycler_view, while the field is recyclerView.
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

      // Returned only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new FramentFollowersBinding((RelativeLayout) rootView, binding_connectionContainer,
          emptyCartLL, emptyTextView, recyclerView, scrollingContainer);
    }
    // If emptyTextView and recyclerView are both absent, the break happens at emptyTextView, so
    // the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
