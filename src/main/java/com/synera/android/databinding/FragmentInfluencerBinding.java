/*
 * Binds the influencer layout: a list, a nested scroll container, an empty-state text, an upload
 * prompt row and the included no-internet section. inflate creates the view tree from
 * R.layout.fragment_influencer and passes it to bind, which looks up five ids in order and builds
 * the binding only when all are present, otherwise throwing with the name of the first missing
 * one.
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

public final class FragmentInfluencerBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts its argument to RelativeLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollingContainer;

  @NonNull
  public final LinearLayout uploadFirstvideo;

  private FragmentInfluencerBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull TextView emptyTextView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollingContainer,
      @NonNull LinearLayout uploadFirstvideo) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.scrollingContainer = scrollingContainer;
    this.uploadFirstvideo = uploadFirstvideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfluencerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfluencerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, comes back because attachToRoot is false; attaching happens
    // afterwards, and only on request.
    View root = inflater.inflate(R.layout.fragment_influencer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfluencerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // The include's root view goes to IncludeNoInternetBinding.bind, and the nested binding it
      // returns is what gets stored in connectionContainer.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      // Field names are camelCase forms of snake_case ids here: recyclerView is found under
      // R.id.recycler_view, scrollingContainer under R.id.scrolling_container and uploadFirstvideo
      // under R.id.upload_firstvideo, so renaming an id in the layout means changing the matching
      // lookup.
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

      id = R.id.upload_firstvideo;
      LinearLayout uploadFirstvideo = ViewBindings.findChildViewById(rootView, id);
      if (uploadFirstvideo == null) {
        break missingId;
      }

      return new FragmentInfluencerBinding((RelativeLayout) rootView, binding_connectionContainer,
          emptyTextView, recyclerView, scrollingContainer, uploadFirstvideo);
    }
    // id still holds the last id tried; if emptyTextView were absent, the message would end with
    // its resource name, since connectionContainer had already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
