/*
 * Binds the influencer videos layout, holding a floating action button, a RecyclerView and two
 * included layouts, each kept as its own nested binding. inflate builds
 * R.layout.fragment_influencer_videos and calls bind, which resolves four ids in order and throws
 * on the first one it cannot find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synera.android.R;

public final class FragmentInfluencerVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  /**
   * Nested binding for the add-videos include, created in bind from the include's root view.
   */
  @NonNull
  public final IncludeAddvideosBinding containerAddvideo;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInfluencerVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull IncludeAddvideosBinding containerAddvideo, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.containerAddvideo = containerAddvideo;
    this.fab = fab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfluencerVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfluencerVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent for LayoutParams but returning the inflated root keeps the value handed to bind
    // equal to the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_influencer_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfluencerVideosBinding bind(@NonNull View rootView) {
    int id;
    // The order inside the block is connectionContainer, containerAddvideo, fab, recyclerView; a
    // missing fab, say, is reported even if recyclerView is also absent, since the break happens
    // before recyclerView is looked up.
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.containerAddvideo;
      View containerAddvideo = ViewBindings.findChildViewById(rootView, id);
      if (containerAddvideo == null) {
        break missingId;
      }
      // Both includes follow the same two steps: find the root by id, then wrap it with its
      // generated binding class before moving on.
      IncludeAddvideosBinding binding_containerAddvideo = IncludeAddvideosBinding.bind(containerAddvideo);

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInfluencerVideosBinding((RelativeLayout) rootView,
          binding_connectionContainer, binding_containerAddvideo, fab, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException whose message ends with the missing id's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
