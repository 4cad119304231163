/*
 * Binds the designer followers layout to typed fields. Its RelativeLayout root holds an included
 * layout, an empty-list text, a list and a nested scroll container. bind finds the four children
 * in order and builds an instance, or throws a NullPointerException naming the first missing id.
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

public final class FragmentDesignerFollowersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView noFollowers;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollingContainer;

  private FragmentDesignerFollowersBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull TextView noFollowers,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollingContainer) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.noFollowers = noFollowers;
    this.recyclerView = recyclerView;
    this.scrollingContainer = scrollingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. addView below attaches it and
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.fragment_designer_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerFollowersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out here, so the constructor is reached only when all four
    // views exist.
    missingId: {
      // This layout is searched for R.id.connection_container, not R.id.connectionContainer as in
      // the sibling bindings, so the include in this layout must carry that id.
      id = R.id.connection_container;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.no_followers;
      TextView noFollowers = ViewBindings.findChildViewById(rootView, id);
      if (noFollowers == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException even when
      // every child was found.
      return new FragmentDesignerFollowersBinding((RelativeLayout) rootView,
          binding_connectionContainer, noFollowers, recyclerView, scrollingContainer);
    }
    // id is the last one assigned before the break; if only recycler_view is absent, the message
    // names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
