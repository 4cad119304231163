/*
 * Binds layout fragment_video_detail, whose FrameLayout root holds a RecyclerView and two included
 * layouts. bind finds the three ids in order and turns each included view into its own binding
 * through IncludeNoInternetBinding.bind and ItemVideoDetailBinding.bind. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding of the layout included under id video_details; its views are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final ItemVideoDetailBinding videoDetails;

  private FragmentVideoDetailBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull RecyclerView recyclerView, @NonNull ItemVideoDetailBinding videoDetails) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.recyclerView = recyclerView;
    this.videoDetails = videoDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attachment is done separately so that bind
    // receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video_details;
      // Typed as View because only the nested binding built from it is stored. Any exception from
      // ItemVideoDetailBinding.bind escapes without the missing-id message.
      View videoDetails = ViewBindings.findChildViewById(rootView, id);
      if (videoDetails == null) {
        break missingId;
      }
      ItemVideoDetailBinding binding_videoDetails = ItemVideoDetailBinding.bind(videoDetails);

      // The FrameLayout cast runs after every lookup, so a root of another type fails with
      // ClassCastException.
      return new FragmentVideoDetailBinding((FrameLayout) rootView, binding_connectionContainer,
          recyclerView, binding_videoDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
